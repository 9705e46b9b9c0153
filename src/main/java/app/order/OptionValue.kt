/*
 * One value of an option, linked to it through idOption, carrying a sign type and an ordering
 * position.
 */
package app.order

data class OptionValue(val id: String,
                       val idOption: String,
                       val description: String,
                       val type: OptionValueType,
                       val position: Int) {
    enum class OptionValueType {
        NEUTRAL, POSITIVE, NEGATIVE
    }
}
