/*
 * Record for one value of an option, with a neutral, positive or negative type and a position.
 */
package app.db

data class OptionValueDb(
    val id: String,
    val idOption: String,
    val value: String,
    val valueType: ValueType,
    val position: Int,
    val lastSyncTime: Long
) {
    enum class ValueType {
        NEUTRAL,
        POSITIVE,
        NEGATIVE
    }
}
