/*
 * Immutable payload carrying an order's full state: its table, user, courses, amounts, variations,
 * items and tags. Most fields are nullable, but id, created, status, nextMenuNumber and orderItems
 * must always be given.
 */
package api.model

import java.math.BigDecimal
import java.util.Date

data class UpdateOrderNw (
    val id: String,
    val idTable: String?,
    val code: String?,
    val created: Boolean,
    val seatsBusy: Int?,
    val idUser: String?,
    val idCoverCharge: String?,
    val idSalesMode: String?,
    val openingTime: Date?,
    val lastServiceTime: Date?,
    val status: OrderNw.OrderStatus,
    val note: String?,
    val amount: BigDecimal?,
    val maxCourse: Int?,
    val currentCourse: Int?,
    val waitCourse: Int?,
    val nextMenuNumber: Int,
    val variation: BigDecimal?,
    val percentageVariation: BigDecimal?,
    val variationType: String?,
    val orderItems: List<OrderItemNw>,
    val orderTags: List<OrderTagNw>?,
    val idReservation: String?,
    val externalRoomId: String?,
    val externalRoomGuest: String?
)
