package api.model

import app.db.OrderLockDb
import java.util.Date

fun OrderLock.toDb(): OrderLockDb {
    // valueOf throws IllegalArgumentException when the database enum has no constant of the same
    // name.
    val dbType = OrderLockDb.OrderLockType.valueOf(this.type.toString())
    val dbOperation = OrderLockDb.OrderLockOperation.valueOf(this.operation.toString())
    val dbState = OrderLockDb.OrderLockState.valueOf(this.state.toString())

    val lockTime: Date = this.lockTime

    // Only one payment of the list is stored in the database
    val dbPayment = this.payments?.first()?.toDb()
    // dbPayment is null whenever payments is null, since the safe call skips first().
    return OrderLockDb(
        this.id,
        this.idUser,
        this.idDevice,
        this.deviceDesc,
        this.ownerIdDevice,
        dbType,
        dbOperation,
        dbState,
        lockTime,
        this.idRoom,
        dbPayment,
        this.paymentEmail,
        this.paymentDocumentType
    )
}
