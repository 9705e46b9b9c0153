package data.access

import app.order.Currency2
import h5.r_2

/**
 * Exposes a single Currency2 value as the status.
 */
interface StatusSource {
    fun getStatus(): r_2<Currency2>
}
