/*
 * Holds one option value chosen on an order item, with optional fixed and percentage prices kept
 * as BigDecimal.
 */
package api.model

import java.math.BigDecimal

data class OrderItemOptionValue(
    val id: String,
    val idOptionValue: String,
    val price: BigDecimal?,
    val percentagePrice: BigDecimal?
) {
    override fun toString(): String =
        "OrderItemOptionValueNw(id=$id, idOptionValue=$idOptionValue, price=$price, percentagePrice=$percentagePrice)"
}
