package data.access

import app.order.OrderProduct
import h5.r_2
import h5.l_2
import h5.a_2

/**
 * The current menu is an OrderProduct value and is saved one at a time.
 */
interface TokenService {
    fun getCurrentMenu(): r_2<OrderProduct>
    fun observeCurrentMenu(): l_2<OrderProduct>
    fun saveCurrentMenu(menu: OrderProduct): a_2
}
