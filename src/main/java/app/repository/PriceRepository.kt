/*
 * Looks up prices by a set of item ids or sku ids and groups them into a map from that id to its
 * Price list, each Price built from price, percentagePrice and idSalesMode.
 */
package app.repository

import app.dao.PriceDao
import app.db.PriceDb
import app.order.Price
import data.access.BatchQuery
import io.reactivex.Scheduler
import h5.r_2

class PriceRepository(
    private val databaseScheduler: Scheduler,
    private val priceDao: PriceDao
) : BatchQuery {

    /**
     * An empty set never reaches priceDao; emptyMap() is handed to r_2.l instead.
     */
    override fun queryBatch(idItemSet: Set<String>): r_2<Map<String, List<Price>>> = if (idItemSet.isNotEmpty()) {
        priceDao
            .pricesByIdItem(idItemSet)
            .u(databaseScheduler)
            .m {
                // groupBy keys on idItem with !!, so a row with null idItem throws
                // NullPointerException; each list keeps the rows' order.
                it
                    .groupBy { priceEntity -> priceEntity.idItem!! }
                    .mapValues { entry -> entry.value.map(this::toPrice) }
            }
    } else {
        r_2.l(emptyMap())
    }

    override fun queryBatchAlt(idSkuSet: Set<String>): r_2<Map<String, List<Price>>> = if (idSkuSet.isNotEmpty()) {
        priceDao
            .pricesByIdSku(idSkuSet)
            .u(databaseScheduler)
            .m {
                it
                    .groupBy { priceEntity -> priceEntity.idSku!! }
                    .mapValues { entry -> entry.value.map(this::toPrice) }
            }
    } else {
        r_2.l(emptyMap())
    }

    private fun toPrice(priceDb: PriceDb) = Price(priceDb.price, priceDb.percentagePrice, priceDb.idSalesMode)
}
