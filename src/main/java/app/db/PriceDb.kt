/*
 * Immutable record of one price entry, with nullable links and amounts plus a sync timestamp.
 */
package app.db

import java.math.BigDecimal

data class PriceDb(
    val id: String,
    val idItem: String?,
    val idSku: String?,
    val idOptionValueBinding: String?,
    val price: BigDecimal?,
    val percentagePrice: BigDecimal?,
    val idSalesMode: String?,
    val lastSyncTime : Long
)
