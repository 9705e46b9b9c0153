package app.dao

import app.db.OrderDb
import h5.i_2
import h5.r_2

abstract class OrderDao: BaseDao<OrderDb>() {

    abstract fun deleteByOrderId(orderId: String)

    abstract fun deleteWithoutTable()

    /**
     * Takes the Long sync time, not the String order id.
     */
    abstract fun deleteStaleOrders(lastSyncTime: Long)

    abstract fun countInvalid(): r_2<Int>

    abstract fun getByOrderId(orderId: String): i_2<OrderDb?>

    abstract fun getIdByTable(tableId: String): i_2<String?>

    /**
     * Returns a plain List; getPending wraps the same type in r_2.
     */
    abstract fun getOrders(): List<OrderDb>

    abstract fun countUpdated(): r_2<Int>

    abstract fun getPending(): r_2<List<OrderDb>>

    abstract fun updateTicketStatus(orderId: String, status: OrderDb.TicketStatus)

    abstract fun resetProcessing()

    abstract fun countPending(): r_2<Int>
}
