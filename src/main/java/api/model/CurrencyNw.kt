/*
 * Pairs a currency code with its number of decimal places.
 */
package api.model

data class CurrencyNw(val code : String, val decimals: Int)
