/*
 * Describes a lock on an order that a device holds, with an optional user and room. It records the
 * lock kind, how far the operation has got, its working state and lock time, plus optional
 * payment, email and receipt type.
 */
package app.order

import java.util.Date

data class OrderLock(
    val id: String,
    val idUser: String?,
    val idDevice: String,
    val deviceDesc: String?,
    val ownerIdDevice: String?,
    val type: LockType,
    val operation: LockOperation,
    val state: LockState,
    val lockTime: Date,
    val idRoom: String?,
    val payment: OrderPayment?,
    val paymentEmail: String?,
    val paymentDocumentType: ReceiptType?,
) {
    enum class LockType { EDIT, MOVE, PAY, PAY_SEPARATE, PAY_SHARED, DELETED, CLOSED, PAY_EXTERNAL }
    enum class LockOperation { PENDING, STARTED, COMPLETED, CANCELED }
    enum class LockState { WORKING, RELEASING, SENDING }
}
