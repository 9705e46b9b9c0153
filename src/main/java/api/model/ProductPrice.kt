/*
 * Holds one price entry with an absolute price, a percentage price and a sales-mode id, all
 * nullable except id.
 */
package api.model

import java.math.BigDecimal

data class ProductPrice(
    val id: String,
    val price: BigDecimal?,
    val percentagePrice: BigDecimal?,
    val idSalesMode: String?,
) {
    override fun toString(): String =
        "PriceNw(id=$id, price=$price, percentagePrice=$percentagePrice, idSalesMode=$idSalesMode)"
}
