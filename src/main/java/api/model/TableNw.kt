/*
 * Table record within a room that may have a parent table, and carries a nullable current order
 * and next reservation.
 */
package api.model

data class TableNw(
        val id: String,
        val idRoom: String,
        val idParent: String?,
        val name: String,
        val seatsAvailable: Int,
        val order: OrderNw?,
        val nextReservation: ReservationNw?
        )
