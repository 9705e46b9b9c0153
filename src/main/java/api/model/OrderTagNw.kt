/*
 * Holds one tag on an order, with its position and an optional seat count.
 */
package api.model

data class OrderTagNw(
        val id: String,
        val position: Int,
        val description: String,
        val idOrder: String,
        val seatsNumber: Int?)
