package app.dao

import app.db.OutgoingMovement
import h5.r_2

abstract class OutgoingMovementDao: BaseDao<OutgoingMovement>() {

    /**
     * Ids come as a Set; getByOrderId filters by a single order instead.
     */
    abstract fun getByIds(ids: Set<String>): r_2<List<OutgoingMovement>>

    abstract fun getByOrderId(orderId: String): r_2<List<OutgoingMovement>>
}
