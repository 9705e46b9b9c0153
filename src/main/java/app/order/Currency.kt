/*
 * Pairs a currency code with its decimal places and looks up its display symbol.
 */
package app.order

data class Currency(val code:String, val decimals: Int){
    fun symbol2(): String = java.util.Currency.getInstance(code).symbol
}
