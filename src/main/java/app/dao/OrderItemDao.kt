/*
 * Stores OrderItemDb rows and reads them by a Set of menu order item ids or by one order id.
 */
package app.dao

import app.db.OrderItemDb
import h5.r_2

abstract class OrderItemDao: BaseDao<OrderItemDb>() {

    abstract fun getByMenuOrderItemIds(ids: Set<String>): r_2<List<OrderItemDb>>

    abstract fun getOrderItemsByOrderId(orderId: String): r_2<List<OrderItemDb>>
}
