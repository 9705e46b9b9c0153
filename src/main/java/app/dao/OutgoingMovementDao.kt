package app.dao

import app.db.OutgoingMovementDb
import h5.r_2

abstract class OutgoingMovementDao: BaseDao<OutgoingMovementDb>() {

    /**
     * Ids come as a Set; findLiveByIdOrder filters by a single order instead.
     */
    abstract fun findByStockStatusIds(ids: Set<String>): r_2<List<OutgoingMovementDb>>

    abstract fun findLiveByIdOrder(orderId: String): r_2<List<OutgoingMovementDb>>
}
