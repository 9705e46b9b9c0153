/*
 * Holds one order as an immutable data class, where most fields may be null, plus two nested enums
 * for the order's status and its ticket status.
 */
package api.model

import java.math.BigDecimal
import java.util.Date

/**
 * The generated equals compares the BigDecimal fields with BigDecimal.equals, so amounts 1.0 and
 * 1.00 make two otherwise identical orders unequal.
 */
data class OrderNw(
        val id: String,
        val idTable: String?,
        val code: String?,
        val status: OrderStatus,
        val orderItems: List<OrderItemNw>?,
        val currentCourse: Int?,
        val waitCourse: Int?,
        val amount: BigDecimal?,
        val openingTime: Date?,
        val maxCourse: Int?,
        val paidCovers: Int,
        val idSalesMode: String?,
        val idUser: String,
        val seatsBusy: Int?,
        val nextMenuNumber: Int,
        val orderTicketStatus: OrderTicketStatus,
        val idCoverCharge: String?,
        val lastServiceTime: Date?,
        val note: String?,
        val orderLock: OrderLock?,
        val variation: BigDecimal?,
        val percentageVariation: BigDecimal?,
        val variationType: String?,
        val unpaidAmount: BigDecimal?,
        val orderTags: List<OrderTagNw>?,
        val reservation: ReservationNw?,
        val externalRoomId: String?,
        val externalRoomGuest: String?) {

    enum class OrderStatus {
        FREE,
        SERVED,
        NO_SEGUE,
        RESERVED,
        WAITING_FOR_BILL,
        WAITING_FOR_ORDER,
        IN_PAYMENT,
        PAID,
        WAITING_FOR_DOCUMENT
    }

    /**
     * This is kept apart from OrderStatus, so an order carries an order status and a ticket status
     * at the same time.
     */
    enum class OrderTicketStatus {
        PROCESSED,
        UPDATED,
        PENDING,
        PROCESSING,
        INVALID
    }
}
