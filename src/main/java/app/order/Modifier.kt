/*
 * Holds a modifier's id, position, option and value list, with data-class equality.
 */
package app.order

data class Modifier(
    val id: String,
    val position: Int,
    val option: Option,
    val valueList: List<ModifierValue>
)
