package app.dao

import app.db.CoverChargeDb
import h5.i_2
import h5.r_2

abstract class CoverChargeDao: BaseDao<CoverChargeDb>() {

    abstract fun coverChargeById(id: String): i_2<CoverChargeDb?>

    abstract fun coverCharges(): r_2<List<CoverChargeDb>>

    /**
     * Deletes by Long sync time; coverChargeById looks up by String id.
     */
    abstract fun deleteOutdated(lastSyncTime: Long)
}
