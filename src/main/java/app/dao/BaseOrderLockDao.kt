package app.dao

import app.db.OrderLockDb
import h5.i_2
import h5.r_2

abstract class BaseOrderLockDao: BaseDao<OrderLockDb>() {

    abstract fun deleteById(id: String)

    abstract fun findById(id: String): i_2<OrderLockDb?>

    /**
     * Returns a list for the device, while findById yields one lock or null.
     */
    abstract fun findActiveByDevice(idDevice: String): r_2<List<OrderLockDb>>
}
