package app.dao

import app.db.PriceDb
import h5.r_2

abstract class PriceDao: BaseDao<PriceDb>() {

    abstract fun deleteOutdated(lastSyncTime: Long)

    abstract fun pricesByIdItem(itemIds: Set<String>): r_2<List<PriceDb>>

    /**
     * Both lookups take Sets; this one is keyed by skuIds, not itemIds.
     */
    abstract fun pricesByIdSku(skuIds: Set<String>): r_2<List<PriceDb>>
}
