/*
 * Stored outgoing quantity of an order item, linked to a stock status.
 */
package app.db

import java.math.BigDecimal

data class OutgoingMovementDb(
        val id: String,
        val idOrderItem: String,
        val idOrder: String,
        val idStockStatus: String,
        val quantity: BigDecimal,
        val live: Boolean
)
