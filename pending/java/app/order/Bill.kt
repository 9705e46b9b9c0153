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
     * The type of sales mode for this bill.
     */
    val orderType: SalesMode
    /**
     * The unique identifier of this bill.
     */
    val id: String

    /**
     * The unique system identifier of this bill.
     */
    val code: String
    /**
     * The alias associated with this bill.
     */
    val alias: NamedItem?
    /**
     * The sequence number of this bill.
     */
    val sequence: Int?

    /**
     * The version of this bill.
     */
    val version: Int
    /**
     * The tags associated with this bill.
     */
    val courses: List<OrderTag>

    /**
     * The current status of the bill.
     */
    val status: TableStatus

    /**
     * The user who placed the bill.
     */
    val customer: User

    /**
     * The total paid for this bill.
     */
    val paidTotal: BigDecimal

    /**
     * The items included in this bill.
     */
    val items: List<OrderLine>

    /**
     * The time when the bill was last updated.
     */
    val updatedAt: Date

    /**
     * The waiter assigned to this bill.
     */
    val waiter: OrderLock?

    /**
     * The currency used on this bill.
     */
    val currency: Currency2

    /**
     * The optional cover charge for this bill.
     */
    val coverCharge: CoverCharge?

    /**
     * The priority assigned to this bill.
     */
    val priority: Int?

    /**
     * The reservation associated with this bill.
     */
    val tableGroup: Reservation?

    /**
     * The number of seats at this bill.
     */
    val seats: Int

    /**
     * The outgoing movements of this bill.
     */
    val movements: List<OutgoingMovement?>

    /**
     * The number of covers at the bill.
     */
    val covers: Int

    /**
     * The processing status of the bill.
     */
    val processingStatus: ProcessingStatus

    /**
     * The amount variation at the bill.
     */
    val amountVariation: BigDecimal?

    /**
     * The name of the table to which this bill is associated.
     */
    val tableName: String?

    /**
     * The number of this bill.
     */
    val number: Int

    /**
     * The percentage variation at the bill.
     */
    val percentageVariation: BigDecimal?

    /**
     * The waiting time for this bill.
     */
    val waitingTime: Int?

    /**
     * The description of a bill.
     */
    val description: String

    /**
     * The timestamp when the bill was placed.
     */
    val createdAt: Date

    /**
     * The flags of this bill.
     */
    val flags: Int

    /**
     * The room identifier of this bill.
     */
    val roomId: Int?

    /**
     * The total amount of the bill.
     */
    val total: BigDecimal

    /**
     * The subtitle of the bill.
     */
    val subtitle: String

    /**
     * The title of the bill.
     */
    val title: String

    /**
     * Whether the bill is closed.
     */
    val isClosed: Boolean

    /**
     * Retrieves the name of the item.
     * @return The alias name, else the table name, else an empty string.
     */
    val name: String
        get() {
            // Prefers the alias name over the table name, and gives an empty string when neither
            // is set.
            return alias?.itemName ?: tableName ?: ""
        }

    /**
     * The paid amount: cover charges plus what has been paid on the items.
     * @return The paid amount.
     */
    fun computeTotalPaid(): BigDecimal {
        val coverChargePrice = coverCharge?.price ?: BigDecimal.ZERO
        // Cover charge times covers is rounded to the currency's decimals before line amounts are
        // added. For example, 1.255 × 2 = 2.510 becomes 2.51 with 2 decimals.
        var total = coverChargePrice * covers.toBigDecimal()
        total = total.setScale(currency.decimals, RoundingMode.HALF_UP)
        items.filter {
            // Only lines with isVoid true and a positive paid amount count. compareTo ignores
            // scale, so 0.00 is treated as zero.
            it.isVoid && it.paidAmount.compareTo(BigDecimal.ZERO) > 0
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
        var total = coverChargePrice * seats.toBigDecimal()
        total = total.setScale(currency.decimals, RoundingMode.HALF_UP)
        items.filter {
            it.isVoid
        }.forEach {
            // A line with no variation adds only its base price.
            total = total + it.basePrice + (it.variation ?: BigDecimal.ZERO)
        }

        return total
    }

    /**
     * The remaining amount to pay considering what has already been paid.
     */
    fun getRemainingAmount(): BigDecimal {
        // Goes negative when paidTotal exceeds total.
        return total - paidTotal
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
        val flagOne = 0x01
        val flagSixtyFour = 0x40
        val flagSixteen = 0x10
        val flagEight = 0x08
        val flagThirtyTwo = 0x20
        val flagTwo = 0x02
        val flagFour = 0x04
    }
}
