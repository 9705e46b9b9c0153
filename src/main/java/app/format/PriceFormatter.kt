/*
 * Renders a price cut toward zero to its currency's decimals, so 12.349 at two decimals gives
 * "12.34".
 */
package app.format

import app.order.Currency
import java.math.BigDecimal
import java.math.RoundingMode

object PriceFormatter {

    fun formatPrice(currency: Currency, price: BigDecimal): String {
        return price.setScale(currency.decimals, RoundingMode.DOWN).toString()
    }
}
