/*
 * Unchecked exception whose message is also kept as msg, compared by data-class equality.
 */
package app.error

data class UpdateWeightNotAllowedException(val msg: String): RuntimeException(msg)
