/*
 * Converts a domain OrderLock into its database and API forms. Each enum is mapped by name through
 * valueOf(toString()), so every constant must exist under the same name in the target enum, or
 * valueOf throws IllegalArgumentException.
 */
package app.order

import api.model.OrderLock as ApiOrderLock
import app.db.OrderLockDb as DbOrderLock

/** Mappers between remote/local lock types */

fun OrderLock.toDbOrderLock(): DbOrderLock = DbOrderLock(
    id,
    idUser,
    idDevice,
    deviceDesc,
    ownerIdDevice,
    DbOrderLock.OrderLockType.valueOf(type.toString()),
    DbOrderLock.OrderLockOperation.valueOf(operation.toString()),
    DbOrderLock.OrderLockState.valueOf(state.toString()),
    lockTime,
    idRoom,
    payment?.toLocalPayment(),
    paymentEmail,
    paymentDocumentType?.let { it.toString() },
)

/**
 * The API form carries the payment as a one-element list, or as null when there is no payment.
 */
fun OrderLock.toApiOrderLock(): ApiOrderLock = ApiOrderLock(
    id,
    idUser,
    idDevice,
    deviceDesc,
    ownerIdDevice,
    ApiOrderLock.LockType.valueOf(type.toString()),
    ApiOrderLock.OperationStatus.valueOf(operation.toString()),
    ApiOrderLock.LockState.valueOf(state.toString()),
    lockTime,
    idRoom,
    payment?.let { listOf(it.toRemotePayment()) },
    paymentEmail,
    paymentDocumentType?.let { it.toString() }
)
