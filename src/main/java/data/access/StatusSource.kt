package data.access

import app.order.Currency
import h5.r_2

/**
 * Exposes the single Currency value.
 */
interface StatusSource {
    fun getCurrency(): r_2<Currency>
}
