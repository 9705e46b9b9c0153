package data.access

import app.order.OrderProduct
import h5.r_2
import h5.l_2
import h5.a_2

/**
 * Tokens are OrderProduct values and are saved one at a time.
 */
interface TokenService {
    fun getTokens(): r_2<OrderProduct>
    fun listTokens(): l_2<OrderProduct>
    fun saveToken(token: OrderProduct): a_2
}
