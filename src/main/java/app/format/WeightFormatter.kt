/*
 * Formats a weight with a period, up to two decimals and no thousands separator: 1234.50 gives
 * "1234.5".
 */
package app.format

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object WeightFormatter {

    fun formatWeight(weight: BigDecimal): String {
        return DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH)).format(weight)
    }

}
