package data.access

import app.order.Bill
import h5.r_2
import h5.l_2
import h5.a_2

/**
 * getOrder returns an l_2, while getCurrentOrder returns an r_2.
 */
interface OrderService {
    fun saveCurrentOrder(order: Bill): a_2
    fun getCurrentOrder(): r_2<Bill>
    fun getOrder(): l_2<Bill>
}
