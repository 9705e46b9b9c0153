/*
 * Describes a tag on an order by position, description and optional seat count.
 */
package app.order

data class OrderTag(
    val id: String,
    val idOrder: String,
    val position: Int,
    val description: String,
    val seatsNumber: Int?
)
