/*
 * Keeps an editable order, or bill, holding each editable value twice: a current copy that the
 * update methods change and a baseline copy fixed at construction. Every update method locks on
 * the instance and checks the caller's permissions against the order's user and its table status.
 * It then writes the new value and, for most fields, compares it with the baseline to set or clear
 * one bit in both the not-synced and not-saved flag masks. The not-saved mask decides whether the
 * ticket status reads UPDATED or falls back to the baseline status. Updates that touch pricing
 * inputs recompute the total through the companion's sumAmount, and the item update also
 * recomputes the next course and the next menu number.
 */
package app.order

import app.error.OrderAccessException
import app.error.OrderAccessException.EditOrderAfterPrintedBillException
import app.error.OrderAccessException.EditOthersOrderException
import app.error.OrderAccessException.PermissionDeniedException
import app.order.Bill.Companion.FLAG_BILL_COVER_CHARGE_UPDATE
import app.order.Bill.Companion.FLAG_BILL_ITEMS
import app.order.Bill.Companion.FLAG_BILL_NOTE
import app.order.Bill.Companion.FLAG_BILL_PMS
import app.order.Bill.Companion.FLAG_BILL_SALES_MODE
import app.order.Bill.Companion.FLAG_BILL_SEATS
import app.order.Bill.Companion.FLAG_BILL_TABLE
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Date

/**
 * Parameters with one leading underscore hold the current state; those with two hold the baseline
 * that changes are compared against. Because this is a data class, equals, hashCode and copy cover
 * every constructor parameter, baseline included. So two orders with equal current values but
 * different baselines are not equal.
 */
data class MutableOrder constructor(
    private var _id: String,
    private var _table: NamedItem?,
    private val _code: String?,
    private var _user: User?,
    private var _coverCharge: CoverCharge?,
    private var _salesMode: SalesMode?,
    private var _currency: Currency,
    private var _created: Boolean,
    private var _seatsBusy: Int,
    private var _openingTime: Date?,
    private var _lastServiceTime: Date?,
    private var _status: Bill.TableStatus,
    private var _orderTicketStatus: Bill.ProcessingStatus,
    private var _note: String?,
    private var _amount: BigDecimal,
    private var _currentCourse: Int?,
    private var _nextCourse: Int?,
    private var _waitCourse: Int?,
    private var _maxCourse: Int?,
    private var _paidCovers:Int,
    private var _nextMenuNumber: Int,
    private var _orderItemList: List<OrderLine>,
    private var _outgoingMovementList: List<OutgoingMovement>,
    private var _orderTags: List<OrderTag>?,
    private var _notSyncUpdateFlag: Int,
    private var _notSavedUpdateFlag: Int,
    private var _variation: BigDecimal?,
    private var _percentageVariation: BigDecimal?,
    private var _variationType: String?,
    private var _unpaidAmount: BigDecimal?,
    private var _reservation: Reservation?,
    private var _externalRoomId: String?,
    private var _externalRoomGuest: String?,
    private val __id: String,
    private val __table: NamedItem?,
    private val __code: String?,
    private val __user: User?,
    private val __coverCharge: CoverCharge?,
    private val __salesMode: SalesMode?,
    private val __currency: Currency,
    private val __created: Boolean,
    private val __seatsBusy: Int,
    private val __openingTime: Date?,
    private val __lastServiceTime:Date?,
    private val __status: Bill.TableStatus,
    private val __orderTicketStatus: Bill.ProcessingStatus,
    private val __note: String?,
    private val __amount: BigDecimal,
    private val __currentCourse: Int?,
    private val __nextCourse: Int?,
    private val __waitCourse: Int?,
    private val __maxCourse: Int?,
    private val __paidCovers:Int,
    private val __nextMenuNumber: Int,
    private val __orderItemList: List<OrderItem2>,
    private val __outgoingMovementList: List<OutgoingMovement>,
    private val __externalRoomId: String?,
    private val __notSyncUpdateFlag: Int,
    private val __notSavedUpdateFlag: Int
) : Bill {

    // Each Bill property below except orderLock returns the current copy of its field, never the
    // baseline, so it reflects every update made so far on this instance.
    override val outgoingMovementList: List<OutgoingMovement>
        get() = _outgoingMovementList

    override val amount: BigDecimal
        get() = _amount
    override val lastServiceTime: Date?
        get() = _lastServiceTime
    override val openingTime: Date?
        get() = _openingTime
    override val orderItemList: List<OrderLine>
        get() = _orderItemList
    override val orderTags: List<OrderTag>?
        get() = _orderTags
    override val seatsBusy: Int
        get() = _seatsBusy
    override val paidCovers: Int
        get() = _paidCovers
    override val coverCharge: CoverCharge?
        get() = _coverCharge
    override val currency: Currency
        get() = _currency
    override val id: String
        get() = _id
    override val nextMenuNumber: Int
        get() = _nextMenuNumber
    override val notSavedUpdateFlag: Int
        get() = _notSavedUpdateFlag
    override val notSyncUpdateFlag: Int
        get() = _notSyncUpdateFlag
    override val status: Bill.TableStatus
        get() = _status
    override val orderTicketStatus: Bill.ProcessingStatus
        get() = _orderTicketStatus
    override val created: Boolean
        get() = _created
    override val maxCourse: Int?
        get() = _maxCourse
    override val nextCourse: Int?
        get() = _nextCourse
    override val currentCourse: Int?
        get() = _currentCourse
    override val externalRoomId: String?
        get() = _externalRoomId
    override val externalRoomGuest: String?
        get() = _externalRoomGuest
    override val salesMode: SalesMode?
        get() = _salesMode
    override val user: User?
        get() = _user
    // Always null here; this class holds no lock value of its own.
    override val orderLock: OrderLock?
        get() = null
    override val note: String?
        get() = _note
    override val code: String?
        get() = _code
    override val table: NamedItem?
        get() = _table
    override val reservation: Reservation?
        get() = _reservation
    override val unpaidAmount: BigDecimal?
        get() = _unpaidAmount
    override val percentageVariation: BigDecimal?
        get() = _percentageVariation
    // Backed by _variation, the order-level variation, exposed under a different name than its
    // field.
    override val amountVariation: BigDecimal?
        get() = _variation
    override val variationType: String?
        get() = _variationType
    override val waitCourse: Int?
        get() = _waitCourse

    // Replaces the cover charge and recomputes the total, which depends on price times seats busy.
    // Throws EditOthersOrderException when the caller is not the order's user and lacks
    // EDIT_OTHERS_ORDER. Throws EditOrderAfterPrintedBillException when the table is
    // WAITING_FOR_BILL and the caller lacks EDIT_ORDER_AFTER_PRINTED_BILL. Returns this same
    // instance.
    fun updateCoverCharge(coverCharge: CoverCharge?, user: User): Bill {
        synchronized(this) {
            // Ownership is compared by id. When the order has no user, the caller's id is compared
            // against null, so a caller with a non-null id then needs EDIT_OTHERS_ORDER.
            if (user.id != _user?.id) {
                user.permissionList.find { it.permission == "EDIT_OTHERS_ORDER" }
                    ?: throw OrderAccessException.EditOthersOrderException(
                        user, this, "user doesn't have the permission to perform this action"
                    )
            }

            // Reads the current status, so once an order is waiting for its bill only holders of
            // EDIT_ORDER_AFTER_PRINTED_BILL may edit it.
            if (this.status == Bill.TableStatus.WAITING_FOR_BILL) {
                user.permissionList.find { it.permission == "EDIT_ORDER_AFTER_PRINTED_BILL" }
                    ?: throw OrderAccessException.EditOrderAfterPrintedBillException(
                        user, this, "user doesn't have the permission to perform this action"
                    )
            }
            // Assigned only after both checks pass, so a thrown exception leaves the order
            // unchanged.
            this._coverCharge = coverCharge
            // The bit follows the difference from the baseline, not the act of editing: restoring
            // the original cover charge, compared with equals, clears the bit again.
            if (_coverCharge != __coverCharge) {
                _notSyncUpdateFlag = _notSyncUpdateFlag or FLAG_BILL_COVER_CHARGE_UPDATE
                _notSavedUpdateFlag = _notSavedUpdateFlag or FLAG_BILL_COVER_CHARGE_UPDATE
            } else {
                _notSyncUpdateFlag = _notSyncUpdateFlag and FLAG_BILL_COVER_CHARGE_UPDATE.inv()
                _notSavedUpdateFlag = _notSavedUpdateFlag and FLAG_BILL_COVER_CHARGE_UPDATE.inv()
            }
            // UPDATED while any not-saved bit from any field is still set; otherwise the status
            // reverts to the baseline status.
            this._orderTicketStatus =
                if (this._notSavedUpdateFlag != 0) Bill.ProcessingStatus.UPDATED else __orderTicketStatus


            // Must run after the assignment above so the new price is used; a null cover charge
            // counts as zero.
            this._amount = sumAmount(
                _coverCharge?.price ?: BigDecimal.ZERO, _seatsBusy,
                _orderItemList,
                currency.decimals,
                getVariation()
            )
        }
        return this
    }


    // Changes the number of occupied seats under the same two permission checks, then recomputes
    // the total because the cover charge is charged per seat. Returns this same instance.
    fun updateSeatsBusy(seatsBusy: Int, user: User): Bill {
        synchronized(this) {
            if (user.id != _user?.id) {
                user.permissionList.find { it.permission == "EDIT_OTHERS_ORDER" }
                    ?: throw OrderAccessException.EditOthersOrderException(
                        user, this, "user doesn't have the permission to perform this action"
                    )
            }
            if (this.status == Bill.TableStatus.WAITING_FOR_BILL) {
                user.permissionList.find { it.permission == "EDIT_ORDER_AFTER_PRINTED_BILL" }
                    ?: throw OrderAccessException.EditOrderAfterPrintedBillException(
                        user, this, "user doesn't have the permission to perform this action"
                    )
            }

            this._seatsBusy = seatsBusy
            if (_seatsBusy != __seatsBusy) {
                _notSyncUpdateFlag = _notSyncUpdateFlag or FLAG_BILL_SEATS
                _notSavedUpdateFlag = _notSavedUpdateFlag or FLAG_BILL_SEATS
            } else {
                _notSyncUpdateFlag = _notSyncUpdateFlag and FLAG_BILL_SEATS.inv()
                _notSavedUpdateFlag = _notSavedUpdateFlag and FLAG_BILL_SEATS.inv()
            }
            // Example: with a baseline of 2 seats, setting 4 sets the seats bit and gives UPDATED.
            // Setting 2 again clears it and, if no other bit is set, restores the baseline status.
            this._orderTicketStatus =
                if (this._notSavedUpdateFlag != 0) Bill.ProcessingStatus.UPDATED else __orderTicketStatus



            // Example: a cover price of 2.50 with seats raised from 2 to 4 moves the cover part of
            // the total from 5.00 to 10.00, before line amounts and variations are added.
            this._amount = sumAmount(
                _coverCharge?.price ?: BigDecimal.ZERO, _seatsBusy,
                _orderItemList,
                currency.decimals, getVariation())
        }

        return this
    }

    // Replaces the tag list after the usual two permission checks. Unlike most updates, it sets no
    // flag and leaves the ticket status and the total as they were.
    fun updateOrderTags(orderTagList: List<OrderTag>, user: User): Bill {
        synchronized(this) {
            if (user.id != this._user?.id) {
                user.permissionList.find { it.permission == "EDIT_OTHERS_ORDER" }
                    ?: throw OrderAccessException.EditOthersOrderException(
                        user, this, "user doesn't have the permission to perform this action"
                    )
            }
            //verify if the given user can do this operation
            if (this.status == Bill.TableStatus.WAITING_FOR_BILL) {
                user.permissionList.find { it.permission == "EDIT_ORDER_AFTER_PRINTED_BILL" }
                    ?: throw OrderAccessException.EditOrderAfterPrintedBillException(
                        user, this, "user doesn't have the permission to perform this action"
                    )
            }
            this._orderTags = orderTagList
        }
        return this
    }

    // Needs CHANGE_SALES_MODE in addition to the two usual checks. A missing permission throws
    // PermissionDeniedException before anything is written. The total is not recomputed here.
    fun updateSalesMode(salesMode: SalesMode?, user: User): Bill {
        synchronized(this) {
            if (user.id != _user?.id) {
                user.permissionList.find { it.permission == "EDIT_OTHERS_ORDER" }
                    ?: throw OrderAccessException.EditOthersOrderException(
                        user, this, "user doesn't have the permission to perform this action"
                    )
            }
            if (this.status == Bill.TableStatus.WAITING_FOR_BILL) {
                user.permissionList.find { it.permission == "EDIT_ORDER_AFTER_PRINTED_BILL" }
                    ?: throw OrderAccessException.EditOrderAfterPrintedBillException(
                        user, this, "user doesn't have the permission to perform this action"
                    )
            }
            val canChange = user.permissionList.find { it.permission == "CHANGE_SALES_MODE" }
                ?: throw PermissionDeniedException(
                    "CHANGE_SALES_MODE",
                    user,
                    "user doesn't have the permission to perform this action"
                )
            // Written only after all three permission checks have passed.
            this._salesMode = salesMode
            if (_salesMode != __salesMode) {
                _notSyncUpdateFlag = _notSyncUpdateFlag or FLAG_BILL_SALES_MODE
                _notSavedUpdateFlag = _notSavedUpdateFlag or FLAG_BILL_SALES_MODE
            } else {
                _notSyncUpdateFlag = _notSyncUpdateFlag and FLAG_BILL_SALES_MODE.inv()
                _notSavedUpdateFlag = _notSavedUpdateFlag and FLAG_BILL_SALES_MODE.inv()
            }

            this._orderTicketStatus =
                if (this._notSavedUpdateFlag != 0) Bill.ProcessingStatus.UPDATED else __orderTicketStatus

            // Returns from inside the lock, after the flags and the status are set.
            return this
        }
    }

    // Moves the order to another table after the usual checks; the total is left untouched. The
    // argument is non-null, although the stored field is nullable.
    fun updateTable(table: NamedItem, user: User): Bill {
        synchronized(this) {
            // The also block only names the user as it; its result is discarded.
            user.also {
                if (it.id != _user?.id) {
                    it.permissionList.find { p -> p.permission == "EDIT_OTHERS_ORDER" }
                        ?: throw EditOthersOrderException(
                            user, this, "user doesn't have the permission to perform this action"
                        )
                }
                if (this.status == Bill.TableStatus.WAITING_FOR_BILL) {
                    it.permissionList.find { p -> p.permission == "EDIT_ORDER_AFTER_PRINTED_BILL" }
                        ?: throw EditOrderAfterPrintedBillException(
                            user, this, "user doesn't have the permission to perform this action"
                        )
                }
                // Assigned before the comparison below, which reads this field.
                this._table = table

                if (_table != __table) {
                    _notSyncUpdateFlag = _notSyncUpdateFlag or FLAG_BILL_TABLE
                    _notSavedUpdateFlag = _notSavedUpdateFlag or FLAG_BILL_TABLE
                } else {
                    _notSyncUpdateFlag = _notSyncUpdateFlag and FLAG_BILL_TABLE.inv()
                    _notSavedUpdateFlag = _notSavedUpdateFlag and FLAG_BILL_TABLE.inv()
                }
                this._orderTicketStatus =
                    if (this._notSavedUpdateFlag != 0) Bill.ProcessingStatus.UPDATED else __orderTicketStatus
            }
        }
        return this
    }

    // Copies the room id and guest from the given room, or clears both when room is null. Only the
    // room id is compared with the baseline, so a change of guest alone does not set the PMS bit.
    fun updateExternalRoom(room: PmsRoom?, user: User): Bill {
        synchronized(this) {
            user.also {
                if (it.id != _user?.id) {
                    it.permissionList.find { p -> p.permission == "EDIT_OTHERS_ORDER" }
                        ?: throw EditOthersOrderException(
                            user, this, "user doesn't have the permission to perform this action"
                        )
                }
                if (this.status == Bill.TableStatus.WAITING_FOR_BILL) {
                    it.permissionList.find { p -> p.permission == "EDIT_ORDER_AFTER_PRINTED_BILL" }
                        ?: throw EditOrderAfterPrintedBillException(
                            user, this, "user doesn't have the permission to perform this action"
                        )
                }


                this._externalRoomId = room?.roomId
                this._externalRoomGuest = room?.guest

                if (_externalRoomId != __externalRoomId) {
                    _notSyncUpdateFlag = _notSyncUpdateFlag or FLAG_BILL_PMS
                    _notSavedUpdateFlag = _notSavedUpdateFlag or FLAG_BILL_PMS
                } else {
                    _notSyncUpdateFlag = _notSyncUpdateFlag and FLAG_BILL_PMS.inv()
                    _notSavedUpdateFlag = _notSavedUpdateFlag and FLAG_BILL_PMS.inv()
                }
                this._orderTicketStatus =
                    if (this._notSavedUpdateFlag != 0) Bill.ProcessingStatus.UPDATED else __orderTicketStatus
            }
        }
        return this
    }

    // Replaces the reservation after the usual checks. Like updateOrderTags, it sets no flag and
    // keeps the ticket status.
    fun updateReservation(reservation: Reservation?, user: User): Bill {
        synchronized(this) {
            if (user.id != _user?.id) {
                user.permissionList.find { it.permission == "EDIT_OTHERS_ORDER" }
                    ?: throw OrderAccessException.EditOthersOrderException(
                        user, this, "user doesn't have the permission to perform this action"
                    )
            }
            if (this.status == Bill.TableStatus.WAITING_FOR_BILL) {
                user.permissionList.find { it.permission == "EDIT_ORDER_AFTER_PRINTED_BILL" }
                    ?: throw OrderAccessException.EditOrderAfterPrintedBillException(
                        user, this, "user doesn't have the permission to perform this action"
                    )
            }

            this._reservation = reservation
        }

        return this

    }

    // Sets or clears the note under the usual checks. Setting it back to the baseline text clears
    // FLAG_BILL_NOTE again.
    fun updateNote(note: String?, user: User): Bill {
        synchronized(this) {
            if (user.id != _user?.id) {
                user.permissionList.find { it.permission == "EDIT_OTHERS_ORDER" }
                    ?: throw OrderAccessException.EditOthersOrderException(
                        user, this, "user doesn't have the permission to perform this action"
                    )
            }
            if (this.status == Bill.TableStatus.WAITING_FOR_BILL) {
                user.permissionList.find { it.permission == "EDIT_ORDER_AFTER_PRINTED_BILL" }
                    ?: throw OrderAccessException.EditOrderAfterPrintedBillException(
                        user, this, "user doesn't have the permission to perform this action"
                    )
            }

            this._note = note
            // Compared with equals, so a null note against a null baseline counts as unchanged.
            if (_note != __note) {
                _notSyncUpdateFlag = _notSyncUpdateFlag or FLAG_BILL_NOTE
                _notSavedUpdateFlag = _notSavedUpdateFlag or FLAG_BILL_NOTE
            } else {
                _notSyncUpdateFlag = _notSyncUpdateFlag and FLAG_BILL_NOTE.inv()
                _notSavedUpdateFlag = _notSavedUpdateFlag and FLAG_BILL_NOTE.inv()
            }
            this._orderTicketStatus =
                if (this._notSavedUpdateFlag != 0) Bill.ProcessingStatus.UPDATED else __orderTicketStatus
        }
        return this
    }

    // Replaces the lines and the outgoing movements together. Flags, status, total, next course
    // and next menu number are then derived from the new lines. The items bit is decided by the
    // lines' own updated and created markers, not by comparing them with a baseline list.
    fun updateOrderItems(
        orderItemList: List<OrderLine>,
        outgoingMovementList: List<OutgoingMovement>,
        user: User
    ): Bill {
        synchronized(this) {
            if (user.id != _user?.id) {
                user.permissionList.find { it.permission == "EDIT_OTHERS_ORDER" }
                    ?: throw OrderAccessException.EditOthersOrderException(
                        user, this, "user doesn't have the permission to perform this action"
                    )
            }
            if (this.status == Bill.TableStatus.WAITING_FOR_BILL) {
                user.permissionList.find { it.permission == "EDIT_ORDER_AFTER_PRINTED_BILL" }
                    ?: throw OrderAccessException.EditOrderAfterPrintedBillException(
                        user, this, "user doesn't have the permission to perform this action"
                    )
            }

            // Both lists are stored as given and replace the previous ones entirely.
            this._orderItemList = orderItemList
            this._outgoingMovementList = outgoingMovementList

            // any changed or new line marks the items as updated
            if (orderItemList.any { it.updated || it.created }) {
                _notSyncUpdateFlag = _notSyncUpdateFlag or FLAG_BILL_ITEMS
                _notSavedUpdateFlag = _notSavedUpdateFlag or FLAG_BILL_ITEMS
            } else {
                _notSyncUpdateFlag = _notSyncUpdateFlag and FLAG_BILL_ITEMS.inv()
                _notSavedUpdateFlag = _notSavedUpdateFlag and FLAG_BILL_ITEMS.inv()
            }
            this._orderTicketStatus =
                if (this._notSavedUpdateFlag != 0) Bill.ProcessingStatus.UPDATED else __orderTicketStatus

            // Reads coverCharge and seatsBusy through the Bill properties, which return the same
            // current fields, and sums the newly given list.
            this._amount = sumAmount(
                coverCharge?.price, seatsBusy,
                orderItemList,
                currency.decimals,
                getVariation()
            )
            // The search starts from the current course, taken as 0 when unset. It reads the new
            // list, so it must run after the list is replaced.
            this._nextCourse = findNextCourse(currentCourse ?: 0, orderItemList)
            // Example: products with menu numbers 1 and 3 give 4; a list with no OrderProduct
            // gives 1.
            this._nextMenuNumber = maxMenuNumberPlusOne(orderItemList)
            // Returns inside the lock, after every derived value has been refreshed.
            return this
        }
    }

    // Helpers that compute from their arguments alone, so the update methods must pass in the
    // values they have just assigned.
    companion object OrderTotals {
        /**
         * Looks only at OrderProduct lines, whether live or not, and returns one above the highest
         * menu number, or 1 when there are none.
         */
        private fun maxMenuNumberPlusOne(orderItems: List<OrderLine>): Int {
            val size = orderItems.filterIsInstance<OrderProduct>()
            return (size.maxByOrNull { it.menuNumber }?.menuNumber ?: 0) + 1
        }

        /**
         * Returns the lowest course strictly above i among live lines, or null
         * when none qualifies. Example: i = 1 with courses 1, 3 and 2 gives 2.
         */
        private fun findNextCourse(i: Int, orderItems: List<OrderLine>) =
            orderItems.filter { it.live && it.course > i }.minByOrNull { it.course }?.course


        // cover charge per seat, plus the counted lines, plus the variation
        private fun sumAmount(
            coverCharge: BigDecimal?,
            seatsBusy: Int,
            orderItems: List<OrderLine>,
            decimals: Int,
            variation: BigDecimal?
        ): BigDecimal {
            // Only the cover part is rounded to the currency's decimals, using HALF_UP. Example: a
            // price of 1.333 with 3 seats gives 3.999, which rounds to 4.00 at 2 decimals. Line
            // amounts and variations are then added without rounding, so the result takes the
            // largest scale among its terms.
            var resolvedTotal =
                (coverCharge ?: BigDecimal.ZERO).multiply(BigDecimal(seatsBusy))
                    .setScale(decimals, RoundingMode.HALF_UP)
            // Only live lines count toward the total. Each adds its amount plus its variation, with
            // a null variation taken as zero.
            orderItems.filter { item -> item.live }
                .forEach { orItem ->
                    resolvedTotal += orItem.amount + (orItem.computeVariation() ?: BigDecimal.ZERO)
                }
            // The order-level variation comes last; null adds nothing.
            resolvedTotal += variation ?: BigDecimal.ZERO
            // The result is returned as summed, with no lower bound applied.
            return resolvedTotal
        }

    }

}
