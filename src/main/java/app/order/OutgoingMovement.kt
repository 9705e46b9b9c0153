/*
 * Links an order item and stock status to a decimal quantity.
 */
package app.order

import java.math.BigDecimal

data class OutgoingMovement(
    val id: String,
    val idOrderItem: String,
    val idStockStatus: String,
    val quantity: BigDecimal,
    val live: Boolean
)
