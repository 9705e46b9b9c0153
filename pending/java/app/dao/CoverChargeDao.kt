package app.dao

import app.db.CoverChargeDb
import h5.i_2
import h5.r_2

abstract class CoverChargeDao: BaseDao<CoverChargeDb>() {

    abstract fun getById(id: String): i_2<CoverChargeDb?>

    abstract fun getAll(): r_2<List<CoverChargeDb>>

    /**
     * Deletes by Long row id; getById looks up by String id.
     */
    abstract fun deleteById(id: Long)
}
