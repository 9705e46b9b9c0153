package app.dao

import app.db.OrderDb
import h5.i_2
import h5.r_2

abstract class OrderDao: BaseDao<OrderDb>() {

    abstract fun deleteByOrderId(orderId: String)

    abstract fun deleteAll()

    /**
     * Takes the Long row id, not the String order id.
     */
    abstract fun deleteById(id: Long)

    abstract fun countAll(): r_2<Int>

    abstract fun getByOrderId(orderId: String): i_2<OrderDb?>

    abstract fun getStatus(orderId: String): i_2<String?>

    /**
     * Returns a plain List; observeOrders wraps the same type in r_2.
     */
    abstract fun getOrders(): List<OrderDb>

    abstract fun countOpen(): r_2<Int>

    abstract fun observeOrders(): r_2<List<OrderDb>>

    abstract fun updateTicketStatus(orderId: String, status: OrderDb.TicketStatus)

    abstract fun closeAll()

    abstract fun countPending(): r_2<Int>
}
