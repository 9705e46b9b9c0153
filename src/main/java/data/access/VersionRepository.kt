/*
 * Lists OrderItem3 values, saves one, and reads a single one back.
 */
package data.access

import app.order.OrderItem3
import h5.r_2
import h5.l_2
import h5.a_2

interface VersionRepository {
    fun listVersions(): l_2<OrderItem3>
    fun saveVersion(version: OrderItem3): a_2
    fun getVersion(): r_2<OrderItem3>
}
