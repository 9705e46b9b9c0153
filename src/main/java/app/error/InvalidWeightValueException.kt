/*
 * Unchecked exception whose message is also kept as msg, compared by data-class equality.
 */
package app.error

data class InvalidWeightValueException(val msg: String): RuntimeException(msg)
