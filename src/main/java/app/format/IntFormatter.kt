/*
 * Renders an Int in decimal through toString, with no grouping, so -1500 gives "-1500".
 */
package app.format

object IntFormatter {

    fun toText(amount: Int): String = amount.toString()
}
