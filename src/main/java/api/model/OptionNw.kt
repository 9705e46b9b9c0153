/*
 * Immutable option record holding an id, a description and a nullable list of option values.
 */
package api.model

data class OptionNw(
    val id: String,
    val description: String,
    val optionValues: List<OptionValueNw>?
)
