/*
 * Immutable record of one order, holding its table and user links, seat and course counters, money
 * totals, sync markers and external room details, with nested enums for order and ticket state.
 */
package app.db

import java.math.BigDecimal

/**
 * With only val properties, changing a field means building a new instance, for example with the
 * generated copy.
 */
data class OrderDb(
    val id: String,
    val idTable: String?,
    val code: String?,
    val idUser: String?,
    val idCoverCharge: String?,
    val idSalesMode: String?,
    val idOrderLock: String?,
    val created: Boolean,
    val seatsBusy: Int,
    val openingTime: java.util.Date?,
    val lastServiceTime: java.util.Date?,
    val status: OrderStatus,
    val orderTicketStatus: TicketStatus,
    val note: String?,
    val amount: BigDecimal,
    val currentCourse: Int?,
    val nextCourse: Int?,
    val waitCourse: Int?,
    val maxCourse: Int?,
    val paidCovers: Int,
    val nextMenuNumber: Int,
    val updateFlag: Int,
    val lastSyncTime: Long,
    val variation: BigDecimal?,
    val percentageVariation: BigDecimal?,
    val variationType: String?,
    val unpaidAmount: BigDecimal?,
    val idReservation: String?,
    val externalRoomId: String?,
    val externalRoomGuest: String?
) {

    /**
     * Order lifecycle states; status is non-null, so every order carries exactly one.
     */
    enum class OrderStatus {
        SERVED, NO_SEGUE, RESERVED, WAITING_FOR_BILL, WAITING_FOR_ORDER, IN_PAYMENT, PAID,
        WAITING_FOR_DOCUMENT
    }

    /**
     * Ticket state, stored separately from the order status in orderTicketStatus.
     */
    enum class TicketStatus {
        PROCESSED, UPDATED, PENDING, PROCESSING, INVALID
    }
}
