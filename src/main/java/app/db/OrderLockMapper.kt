package app.db

import app.order.OrderLock
import app.order.ReceiptType

/**
 * Converts the stored data model to domain model
 */
fun OrderLockDb.toDo(): OrderLock =
        OrderLock(
                id,
                idUser,
                idDevice,
                deviceDesc,
                ownerIdDevice,
                OrderLock.LockType.valueOf(type.toString()),
                OrderLock.LockOperation.valueOf(operation.toString()),
                OrderLock.LockState.valueOf(state.toString()),
                lockTime,
                idRoom,
                payment?.toDo(),
                paymentEmail,
                paymentDocumentType?.let { ReceiptType.valueOf(it) }
        )
