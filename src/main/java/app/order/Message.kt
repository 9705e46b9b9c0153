/*
 * Message is an immutable value holder for one message addressed to a user, with equality over all
 * nine constructor properties. equals and hashCode read the same fields, so two messages that are
 * equal always hash alike, and toString prints every field.
 */
package app.order

import java.util.Date

/**
 * Each property is a read-only val, so a Message's hash stays fixed while it sits in a hash-based
 * set or map, unless the Date it holds is changed in place.
 */
class Message(
    val id: String,
    val type: MessageType,
    val date: Date,
    val description: String,
    val idSenderECR: Int,
    val idReceiverUser: String,
    val isUnread: Boolean,
    val notificationId: Int?,
    val live: Boolean
) {
    enum class MessageType {
        CALL, GENERIC, PREPARED
    }

    /**
     * Fields are compared one by one and the first mismatch returns false; date uses Date.equals,
     * which compares the millisecond instant.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Message) return false

        if (id != other.id) return false
        if (type != other.type) return false
        if (date != other.date) return false
        if (description != other.description) return false
        if (idSenderECR != other.idSenderECR) return false
        if (idReceiverUser != other.idReceiverUser) return false
        if (isUnread != other.isUnread) return false
        if (notificationId != other.notificationId) return false
        if (live != other.live) return false

        return true
    }

    /**
     * Hashes are combined as result = 31 * result + fieldHash in the same order as equals;
     * idSenderECR is added as its raw Int value, and each Boolean adds 1 for true or 0 for false.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + idSenderECR
        result = 31 * result + idReceiverUser.hashCode()
        result = 31 * result + (if (isUnread) 1 else 0)
        // A null notificationId adds 0, so null and a notificationId whose hash is 0 add the same
        // amount here, though equals still tells them apart.
        result = 31 * result + (notificationId?.hashCode() ?: 0)
        result = 31 * result + (if (live) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "Message(id=$id, type=$type, date=$date, description=$description, idSenderECR=$idSenderECR, idReceiverUser=$idReceiverUser, unread=$isUnread, notificationId=$notificationId, live=$live)"
    }

}
