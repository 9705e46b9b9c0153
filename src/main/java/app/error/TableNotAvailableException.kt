/*
 * Unchecked exception carrying its message and the related OrderItemDetail; equality compares
 * both.
 */
package app.error

import app.order.OrderItemDetail

data class TableNotAvailableException(
    val msg: String,
    val table: OrderItemDetail
): RuntimeException(msg)
