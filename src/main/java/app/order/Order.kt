/*
 * Represents an order as a data class implementing Bill, bundling its table, user, sales mode,
 * currency, course counters, amounts, lines and outgoing movements. Construction does no
 * validation, so every nullable field and count is accepted as passed.
 */
package app.order

import java.math.BigDecimal
import java.util.Date

/**
 * The generated equals and hashCode compare every property, including orderItemList and
 * outgoingMovementList element by element. Two orders with the same id but different lines are
 * therefore unequal.
 */
data class ImmutableOrder(
    override val id: String,
    override val table: NamedItem?,
    override val code: String?,
    override val user: User?,
    override val coverCharge: CoverCharge?,
    override val salesMode: SalesMode?,
    override val currency: Currency,
    override val created: Boolean,
    override val seatsBusy: Int,
    override val openingTime: Date?,
    override val lastServiceTime: Date?,
    override val status: Bill.TableStatus,
    override val orderTicketStatus: Bill.ProcessingStatus,
    override val note: String?,
    override val amount: BigDecimal,
    override val currentCourse: Int?,
    override val nextCourse: Int?,
    override val waitCourse: Int?,
    override val maxCourse: Int?,
    override val paidCovers: Int,
    override val nextMenuNumber: Int,
    override val orderItemList: List<OrderLine>,
    override val outgoingMovementList: List<OutgoingMovement>,
    override val notSyncUpdateFlag: Int,
    override val notSavedUpdateFlag: Int,
    override val orderLock: OrderLock?,
    override val amountVariation: BigDecimal?,
    override val percentageVariation: BigDecimal?,
    override val variationType: String?,
    override val unpaidAmount: BigDecimal?,
    override val orderTags: List<OrderTag>?,
    override val reservation: Reservation?,
    override val externalRoomId: String?,
    override val externalRoomGuest: String?
) : Bill
