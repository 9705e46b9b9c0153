/*
 * A modifier option applied to an order item, with an optional fixed price and an optional
 * percentage price.
 */
package app.order

import java.math.BigDecimal

data class OrderItemModifierValue(
    val id: String,
    val idOrderItem: String,
    val price: BigDecimal?,
    val percentagePrice: BigDecimal?,
    val value: OptionValue
)
