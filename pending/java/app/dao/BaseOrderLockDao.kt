package app.dao

import app.db.OrderLock
import h5.i_2
import h5.r_2

abstract class BaseOrderLockDao: BaseDao<OrderLock>() {

    abstract fun deleteByOrderId(orderId: String)

    abstract fun getLock(orderId: String): i_2<OrderLock?>

    /**
     * Returns a list for the order, while getLock yields one lock or null.
     */
    abstract fun getLocks(orderId: String): r_2<List<OrderLock>>
}
