/*
 * Holds an attribute's id, position, option and list of values.
 */
package app.order

data class Attribute(
  val id: String,
  val position: Int,
  val option: Option,
  val valueList: List<AttributeValue>
)
