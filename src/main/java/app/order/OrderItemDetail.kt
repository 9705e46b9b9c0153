/*
 * Detailed view of an order entry that extends NamedItem with an optional order id, table and
 * ticket status, user, amount, busy seats, opening time, next course and note; currency is
 * required.
 */
package app.order

import java.math.BigDecimal
import java.util.Date

class OrderItemDetail(
    override val id: String,
    override val name: String,
    override val quantity: Int,
    override val active: Boolean,
    override val category: Reservation?,
    val idOrder: String?,
    val tableStatus: Bill.TableStatus?,
    val ticketStatus: Bill.ProcessingStatus?,
    val user: String?,
    val amount: BigDecimal?,
    val seatsBusy: Int?,
    val openingTime: Date?,
    val nextCourse: Int?,
    val note: String?,
    val currency: Currency,
) : NamedItem(id, name, quantity, active, category)
