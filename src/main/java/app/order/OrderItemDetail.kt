package app.order

import java.math.BigDecimal
import java.util.Date

/**
 * Overrides the NamedItem properties and passes the same values up, so both views of the object
 * agree. currency is required here, unlike the nullable currency on OrderItem2.
 */
class OrderItemDetail(
    override val id: String,
    override val name: String,
    override val quantity: Int,
    override val active: Boolean,
    override val category: Reservation?,
    val printName: String?,
    val statusDetail: Bill.TableStatus?,
    val linkedTable: Bill.ProcessingStatus?,
    val notesDetail: String?,
    val priceDetail: BigDecimal?,
    val maxQuantity: Int?,
    val createdDate: Date?,
    val seatNumber: Int?,
    val printLabel: String?,
    val currency: Currency,
) : NamedItem(id, name, quantity, active, category)
