/*
 * Message record from a sender ECR id to a receiver user, holding unread and live flags and an
 * optional notification id.
 */
package app.db

import java.util.Date

data class MessageDb(
    val id: String,
    val type: MessageType,
    val date: Date,
    val description: String,
    val idSenderECR: Int,
    val idReceiverUser: String,
    val unread: Boolean,
    val notificationId: Int?,
    val live: Boolean
) {
    enum class MessageType {
        CALL,
        GENERIC,
        PREPARED
    }
}
