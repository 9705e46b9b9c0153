/*
 * Carries a table's id, name, seat count and child flag with nullable order fields such as status,
 * amount, busy seats and opening time, plus an optional next-reservation id.
 */
package app.booking

import app.db.OrderDb
import java.math.BigDecimal
import java.util.Date

data class TableWithOrderInfoDb(
    val id:String,
    val name: String,
    val seatsAvailable: Int,
    val hasChild: Boolean,
    val idOrder: String?,
    val status: OrderDb.OrderStatus?,
    val orderTicketStatus: OrderDb.TicketStatus?,
    val user: String?,
    val amount: BigDecimal?,
    val seatsBusy: Int?,
    val openingTime: Date?,
    val nextCourse: Int?,
    val note: String?,
    val idNextReservation:String?
)
