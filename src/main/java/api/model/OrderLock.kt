/*
 * Describes a device's lock on an order: the kind of operation it guards, that operation's
 * progress, the lock's own state and optional payment details.
 */
package api.model

import java.util.Date

data class OrderLock(val id: String,
                     val idUser: String?,
                     val idDevice: String,
                     val deviceDesc: String?,
                     val ownerIdDevice: String?,
                     val type: LockType,
                     val operation: OperationStatus,
                     val state: LockState,
                     val lockTime: Date,
                     val idRoom: String?,
                     val payments: List<OrderPaymentNw>?,
                     val paymentEmail: String?,
                     val paymentDocumentType: String?) {
    /**
     * The mapper converts these constants to OrderLockDb enums by name through valueOf, so
     * renaming or adding one needs a matching constant there, or toDb throws
     * IllegalArgumentException.
     */
    enum class LockType {
        EDIT,
        MOVE,
        PAY,
        PAY_SEPARATE,
        PAY_SHARED,
        DELETED,
        CLOSED,
        PAY_EXTERNAL
    }

    /**
     * Also mapped to OrderLockDb by constant name, as LockType is.
     */
    enum class OperationStatus {
        PENDING,
        STARTED,
        COMPLETED,
        CANCELED
    }

    /**
     * Also mapped to OrderLockDb by constant name, as LockType is.
     */
    enum class LockState {
        WORKING,
        RELEASING,
        SENDING
    }

    override fun toString(): String =
        "OrderLockNw(id=$id, idUser=$idUser, idDevice=$idDevice, deviceDesc=$deviceDesc, " +
            "ownerIdDevice=$ownerIdDevice, type=$type, operation=$operation, state=$state, " +
            "lockTime=$lockTime, idRoom=$idRoom, payments=$payments, paymentEmail=$paymentEmail, " +
            "paymentDocumentType=$paymentDocumentType)"
}
