/*
 * Immutable value linking one order item to one option value, with nullable absolute and
 * percentage prices and a sync timestamp.
 */
package app.db

import java.math.BigDecimal

data class OrderItemOptionValueDb(
    val id: String,
    val idOrderItem: String,
    val idOptionValue: String,
    val price: BigDecimal?,
    val percentagePrice: BigDecimal?,
    val lastSyncTime: Long
)
