/*
 * Stores OrderItemOptionValueDb rows but reads OrderItemOptions results for a Set of order item
 * ids.
 */
package app.dao

import app.booking.OrderItemOptions
import app.db.OrderItemOptionValueDb
import h5.r_2

abstract class OrderItemOptionValueDao: BaseDao<OrderItemOptionValueDb>() {

    abstract fun findByOrderItemIds(orderItemIds: Set<String>): r_2<List<OrderItemOptions>>
}
