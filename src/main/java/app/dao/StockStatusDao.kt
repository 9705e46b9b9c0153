/*
 * Stores StockStatusDb rows and reads one nullable by id, or a list for a Set of SKU ids.
 */
package app.dao

import app.db.StockStatusDb
import h5.i_2
import h5.r_2

abstract class StockStatusDao: BaseDao<StockStatusDb>() {

    abstract fun findById(id: String): i_2<StockStatusDb?>

    abstract fun findByIdSkus(skuIds: Set<String>): r_2<List<StockStatusDb>>
}
