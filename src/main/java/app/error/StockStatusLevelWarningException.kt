/*
 * Unchecked exception carrying its message and the related StockStatus; equality compares both.
 */
package app.error

import app.order.StockStatus

data class StockStatusLevelWarningException(
    val msg: String,
    val stockStatus: StockStatus
): RuntimeException(msg)
