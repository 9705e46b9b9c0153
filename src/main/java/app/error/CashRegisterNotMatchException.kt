/*
 * Unchecked exception whose message is also kept as msg, compared by data-class equality.
 */
package app.error

data class CashRegisterNotMatchException(val msg: String): RuntimeException(msg)
