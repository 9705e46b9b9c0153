/*
 * Pairs an id with an option value, one entry of Attribute.valueList.
 */
package app.order

data class AttributeValue(
  val id: String,
  val value: OptionValue
)
