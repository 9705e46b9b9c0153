package app.dao

import app.db.OrderTag
import app.model.TagInfo
import h5.r_2

abstract class OrderTagDao: BaseDao<OrderTag>() {

    abstract fun getByOrderId(orderId: String): r_2<List<OrderTag>>

    /**
     * Returns TagInfo results, not OrderTag rows, for a Set of order ids.
     */
    abstract fun getTagsByOrderIds(orderIds: Set<String>): r_2<List<TagInfo>>
}
