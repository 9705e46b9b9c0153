package api.model

/**
 * Represents an option value with a specific type.
 *
 * @property id The unique identifier for the option value.
 * @property value The string value of the option.
 * @property valueType The type of the option value (NEUTRAL, POSITIVE, NEGATIVE).
 * @property position The position of the option value.
 */
data class OptionValueNw(
    val id: String,
    val value: String,
    val valueType: OptionValueType,
    val position: Int
) {
    /**
     * Enum class representing the possible types of option values.
     */
    enum class OptionValueType {
        /**
         * Declaration order fixes each constant's ordinal and compareTo ordering, so reordering
         * these changes any ordinal-based comparison.
         */
        NEUTRAL, POSITIVE, NEGATIVE
    }
}
