package app.order

import android.content.Context
import app.util.applyPercentage
import com.torvifen.comandi.R
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Date

/**
 * An interface that represents a bill in a restaurant.
 */
interface Bill {
    /**
     * The sales mode of this bill.
     */
    val salesMode: SalesMode?
    /**
     * The unique identifier of this bill.
     */
    val id: String

    /**
     * The note of this bill.
     */
    val note: String?
    /**
     * The table associated with this bill.
     */
    val table: NamedItem?
    /**
     * The next course of this bill.
     */
    val nextCourse: Int?

    /**
     * The number the next menu of this bill gets.
     */
    val nextMenuNumber: Int
    /**
     * The tags associated with this bill.
     */
    val orderTags: List<OrderTag>?

    /**
     * The current status of the bill.
     */
    val status: TableStatus

    /**
     * The user who placed the bill.
     */
    val user: User?

    /**
     * The amount still unpaid, as the cash register reports it.
     */
    val unpaidAmount: BigDecimal?

    /**
     * The items included in this bill.
     */
    val orderItemList: List<OrderLine>

    /**
     * The time when the bill was opened.
     */
    val openingTime: Date?

    /**
     * The lock held on this bill.
     */
    val orderLock: OrderLock?

    /**
     * The currency used on this bill.
     */
    val currency: Currency

    /**
     * The optional cover charge for this bill.
     */
    val coverCharge: CoverCharge?

    /**
     * The course this bill waits for.
     */
    val waitCourse: Int?

    /**
     * The reservation associated with this bill.
     */
    val reservation: Reservation?

    /**
     * The number of seats at this bill.
     */
    val seatsBusy: Int

    /**
     * The outgoing movements of this bill.
     */
    val outgoingMovementList: List<OutgoingMovement>

    /**
     * The number of paid covers at the bill.
     */
    val paidCovers: Int

    /**
     * The processing status of the bill.
     */
    val orderTicketStatus: ProcessingStatus

    /**
     * The amount variation at the bill.
     */
    val amountVariation: BigDecimal?

    /**
     * The code of this bill.
     */
    val code: String?

    /**
     * The highest course of this bill.
     */
    val maxCourse: Int?

    /**
     * The percentage variation at the bill.
     */
    val percentageVariation: BigDecimal?

    /**
     * The current course of this bill.
     */
    val currentCourse: Int?

    /**
     * The type of the variation at the bill.
     */
    val variationType: String?

    /**
     * The time of the last service at the bill.
     */
    val lastServiceTime: Date?

    /**
     * The flags of the changes not saved yet.
     */
    val notSavedUpdateFlag: Int

    /**
     * The flags of the changes not sent to the cash register yet.
     */
    val notSyncUpdateFlag: Int

    /**
     * The total amount of the bill.
     */
    val amount: BigDecimal

    /**
     * The guest of the external (PMS) room of the bill.
     */
    val externalRoomGuest: String?

    /**
     * The external (PMS) room of the bill.
     */
    val externalRoomId: String?

    /**
     * Whether the bill was created on this device.
     */
    val created: Boolean

    /**
     * Retrieves the name of the item.
     * @return The table name, else the code, else an empty string.
     */
    val name: String
        get() {
            // Prefers the table name over the code, and gives an empty string when neither
            // is set.
            return table?.name ?: code ?: ""
        }

    /**
     * The paid amount: cover charges plus what has been paid on the items.
     * @return The paid amount.
     */
    fun computeTotalPaid(): BigDecimal {
        val coverChargePrice = coverCharge?.price ?: BigDecimal.ZERO
        // Cover charge times covers is rounded to the currency's decimals before line amounts are
        // added. For example, 1.255 × 2 = 2.510 becomes 2.51 with 2 decimals.
        var total = coverChargePrice * paidCovers.toBigDecimal()
        total = total.setScale(currency.decimals, RoundingMode.HALF_UP)
        orderItemList.filter {
            // Only lines with live true and a positive paid amount count. compareTo ignores
            // scale, so 0.00 is treated as zero.
            it.live && it.paidAmount.compareTo(BigDecimal.ZERO) > 0
        }.forEach {
            // Line amounts are added without rescaling, so the result's scale can exceed the
            // currency's decimals.
            total += it.paidAmount
        }
        return total
    }

    /**
     * The base amount the percentage variation applies to.
     */
    private fun computeBaseAmount(): BigDecimal {
        val coverChargePrice = coverCharge?.price ?: BigDecimal.ZERO
        // Unlike computeTotalPaid, this multiplies by seats rather than covers.
        var total = coverChargePrice * seatsBusy.toBigDecimal()
        total = total.setScale(currency.decimals, RoundingMode.HALF_UP)
        orderItemList.filter {
            it.live
        }.forEach {
            // A line with no variation adds only its base price.
            total = total + it.amount + (it.computeVariation() ?: BigDecimal.ZERO)
        }

        return total
    }

    /**
     * The remaining amount to pay considering what has already been paid.
     */
    fun getRemainingAmount(): BigDecimal {
        // Goes negative when the paid total exceeds the amount.
        return amount - computeTotalPaid()
    }

    /**
     * Computes the variation on the whole bill.
     * @return The bill variation.
     */
    fun getVariation(): BigDecimal? {
        // Elvis binds tighter than the comparison, so a null variation counts as 0 and falls
        // through. A positive amount is checked first and wins over any percentage. Positive
        // values are discounts and come back negated; negative values are surcharges and come back
        // as absolute values. For example, amountVariation 5 gives -5.
        return if (amountVariation?.compareTo(BigDecimal.ZERO)?:0 > 0) {
            -amountVariation!!
        } else if (percentageVariation?.compareTo(BigDecimal.ZERO)?:0 > 0) {
            -applyPercentage(computeBaseAmount(), percentageVariation!!)
        } else if (amountVariation?.compareTo(BigDecimal.ZERO)?:0 < 0) {
            // For example, amountVariation -3 gives 3.
            amountVariation!!.abs()
        } else if (percentageVariation?.compareTo(BigDecimal.ZERO)?:0 < 0) {
            applyPercentage(computeBaseAmount(), percentageVariation!!.abs())
        } else {
            // Returned when both variations are null or zero.
            null
        }
    }

    /**
     * Description of the bill variation.
     * @return The variation description.
     */
    fun getVariationLabel(context: Context): String? {
        // The branch order must stay the same as in getVariation so the label matches the returned
        // value.
        return if (amountVariation?.compareTo(BigDecimal.ZERO)?:0 > 0) {
            context.getString(R.string.order_item_discount_variation)
        } else if (percentageVariation?.compareTo(BigDecimal.ZERO)?:0 > 0) {
            // Percentage labels receive the absolute percentage; the sign is carried by the choice
            // of string.
            context.getString(R.string.order_item_discount_percentage_variation, percentageVariation!!.abs())
        } else if (amountVariation?.compareTo(BigDecimal.ZERO)?:0 < 0) {
            context.getString(R.string.order_item_surcharge_variation)
        } else if (percentageVariation?.compareTo(BigDecimal.ZERO)?:0 < 0) {
            context.getString(R.string.order_item_surcharge_percentage_variation, percentageVariation!!.abs())
        } else {
            null
        }
    }

    /**
     * Represents the status of a table.
     */
    enum class TableStatus {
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
     * The processing status of a bill.
     */
    enum class ProcessingStatus {
        PROCESSED,
        UPDATED,
        PENDING,
        PROCESSING,
        INVALID
    }

    /**
     * Bit flag values.
     */
    companion object {
        /**
         * Each constant is a distinct single bit, so they can be combined and tested with bitwise
         * operations against flags.
         */
        val FLAG_BILL_COVER_CHARGE_UPDATE = 0x01
        val FLAG_BILL_ITEMS = 0x40
        val FLAG_BILL_PMS = 0x10
        val FLAG_BILL_TABLE = 0x08
        val FLAG_BILL_NOTE = 0x20
        val FLAG_BILL_SALES_MODE = 0x02
        val FLAG_BILL_SEATS = 0x04
    }
}
