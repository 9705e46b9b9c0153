/*
 * Formats a quantity with a period and at most two decimals, dropping trailing zeros: 2.50 gives
 * "2.5" and 3.00 gives "3".
 */
package app.format

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object QuantityFormatter {

    fun formatQuantity(quantity: BigDecimal): String {
        return DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH)).format(quantity)
    }

}
