/*
 * Models a message from an ECR sender to a receiving user, classified by one of three types.
 */
package api.model

import java.util.Date

data class MessageNw(
        val id: String,
        val type: MessageType,
        val date: Date,
        val description: String,
        val idSenderECR: Int,
        val idReceiverUser: String
) {
    enum class MessageType {
        CALL, GENERIC, PREPARED
    }
}
