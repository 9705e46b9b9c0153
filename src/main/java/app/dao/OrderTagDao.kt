package app.dao

import app.db.OrderTagDb
import app.order.OrderTag
import h5.r_2

abstract class OrderTagDao: BaseDao<OrderTagDb>() {

    abstract fun findByOrderId(orderId: String): r_2<List<OrderTagDb>>

    /**
     * Returns app.order.OrderTag results, not OrderTagDb rows, for a Set of tag ids.
     */
    abstract fun findByIds(ids: Set<String>): r_2<List<OrderTag>>
}
