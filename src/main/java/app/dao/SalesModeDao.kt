/*
 * Stores SalesModeDb rows, reads one nullable by id or the full list, and deletes by Long sync
 * time.
 */
package app.dao

import app.db.SalesModeDb
import h5.i_2
import h5.r_2

abstract class SalesModeDao: BaseDao<SalesModeDb>() {

    abstract fun deleteOutdated(lastSyncTime: Long)

    abstract fun salesMode(id: String): i_2<SalesModeDb?>

    abstract fun salesModeList(): r_2<List<SalesModeDb>>
}
