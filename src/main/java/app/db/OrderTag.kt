/*
 * Stored tag of an order, with position and optional seat count.
 */
package app.db

data class OrderTagDb(
        val id: String,
        val description: String,
        val position: Int,
        val idOrder: String,
        val seatsNumber: Int?
)
