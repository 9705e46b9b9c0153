/*
 * Holds an item variant with its price list. priceFor tries a price tied to the given sales mode,
 * then a generic price, then defers to item.resolvePrice.
 */
package app.order

import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode

data class Sku(val id: String,
               val description: String,
               val item: Item,
               val priceList: List<Price>,
               val stockStatus: StockStatus?) {

    fun priceFor(salesMode: SalesMode?, applyTaxRate: Boolean): BigDecimal {

        // Only entries with a non-null price count, so a matching entry whose price is null is
        // skipped.
        val p1 = if (salesMode != null)
            priceList.find { it.idSalesMode == salesMode.id && it.price != null }
        else null
        // A generic entry has a null idSalesMode; the search runs only when no mode-specific price
        // matched.
        val p2= if (p1 == null)
            priceList.find { it.idSalesMode == null && it.price != null }
        else null
        if (p1 != null)
            return p1.price!!
        else if (p2 != null) {
            // the generic price is moved from the item's tax rate to the sales mode's one
            if (applyTaxRate && salesMode != null && salesMode.taxRate != null)
                // Example: a generic price of 110 with item tax 10 and mode tax 22 gives 110 /
                // 1.10 = 100, then 100 × 1.22 = 122, rounded HALF_UP to the currency's decimals.
                return p2.price!!.divide((BigDecimal.ONE + item.taxRate.divide(BigDecimal(100), MathContext.DECIMAL128)), MathContext.DECIMAL128).multiply(
                    BigDecimal.ONE.add(salesMode.taxRate!!.divide(BigDecimal(100), MathContext.DECIMAL128), MathContext.DECIMAL128)).setScale(item.currency.decimals, RoundingMode.HALF_UP)
            else
                return p2.price!!
        } else
            return item.resolvePrice(salesMode, applyTaxRate)
    }
}
