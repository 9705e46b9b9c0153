package data.access

import app.order.Order
import h5.r_2
import h5.l_2
import h5.a_2

/**
 * getOrder returns an l_2, while listOrders returns an r_2.
 */
interface OrderService {
    fun saveOrder(order: Order): a_2
    fun listOrders(): r_2<Order>
    fun getOrder(): l_2<Order>
}
