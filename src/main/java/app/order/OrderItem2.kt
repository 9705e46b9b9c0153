/*
 * Defines the read-only contract for an order line: identity, quantity, course, state flags,
 * pricing and currency. A companion object holds single-bit masks that mark which fields carry
 * unsaved changes. Two default methods check variation and percentageVariation in the same fixed
 * order. One computes the signed price change, and the other picks the matching localized label,
 * so both always report the same case.
 */
package app.order

import android.content.Context
import app.util.applyPercentage
import com.torvifen.comandi.R
import java.math.BigDecimal

interface OrderItem2 {

    /**
     * One bit of a line's _notSavedUpdateFlag for each field a change can touch; FLAG_LIVE is in
     * OrderLine, FLAG_WEIGHT in OrderItem3 and FLAG_MENU_ENTRIES in OrderProduct.
     */
    companion object OrderItemFlags {
        /**
         * Each mask is a distinct bit, so several masks can be OR-ed into one int and each can
         * still be tested on its own.
         */
        val FLAG_QUANTITY: Int
            get() = FLAG_ONE
        private const val FLAG_ONE = 0x1
        val FLAG_COURSE: Int
            get() = FLAG_TWO
        private const val FLAG_TWO = 0x2
        val FLAG_NOTE: Int
            get() = FLAG_FOUR
        private const val FLAG_FOUR = 0x4
        /**
         * The value 0x10 sits above FLAG_PRICE's 0x8, so it does not overlap FLAG_NOTE's 0x4.
         */
        val FLAG_MODIFIERS: Int
            get() = FLAG_FOUR_ALT
        private const val FLAG_FOUR_ALT = 0x10
        val FLAG_PRICE: Int
            get() = FLAG_EIGHT
        private const val FLAG_EIGHT = 0x8
        val FLAG_ORDER_TAG: Int
            get() = FLAG_FOUR_B
        private const val FLAG_FOUR_B = 0x100
    }

    val id: String
    val idSku: String
    val idStockStatus: String?
    val description: String
    val quantity: Int
    val course: Int

    val orderTag: OrderTag?
    val preparedQuantity: Int
    val created: Boolean
    val live: Boolean
    val updated: Boolean

    val modifierValueList: List<OrderItemModifierValue>?
    val idUser: String?
    val idSalesMode: String?
    val paidQuantity: Int
    val variationType: String?
    val price: BigDecimal
    val amount: BigDecimal
    val componentPrice: BigDecimal?
    val variation: BigDecimal?
    val percentageVariation: BigDecimal?
    val idOrder: String
    val note: String?
    val rowNumber: Int
    val composition: Boolean

    val currency: Currency

    /** Signed price change of the item's variation: negative for a discount, positive for a surcharge. */
    fun computeVariation(): BigDecimal? {
        // The checks run discount-first: a positive fixed variation, then a positive percentage,
        // then a negative fixed variation, then a negative percentage; a zero matches none of
        // them. For example, variation -3 with percentageVariation 10 returns
        // applyPercentage(amount, 10) negated rather than 3, and variation 2 on its own returns
        // -2.
        variation?.let {
            if (it > BigDecimal.ZERO) return it.negate()
        }
        percentageVariation?.let {
            // The percentage is applied to amount, not price.
            if (it > BigDecimal.ZERO) return applyPercentage(amount, it).negate()
        }
        variation?.let {
            if (it < BigDecimal.ZERO) return it.abs()
        }
        percentageVariation?.let {
            if (it < BigDecimal.ZERO) return applyPercentage(amount, it.abs())
        }
        return null
    }

    /**
     * Follows computeVariation's branch order so the label matches the returned value; percentage
     * labels get the absolute percentage as their format argument, and fixed-variation labels get
     * none.
     */
    fun describeVariation(context: Context): String? {
        variation?.let {
            if (it > BigDecimal.ZERO) return context.getString(R.string.order_item_discount_variation)
        }
        percentageVariation?.let {
            if (it > BigDecimal.ZERO) return context.getString(R.string.order_item_discount_percentage_variation, it.abs())
        }
        variation?.let {
            if (it < BigDecimal.ZERO) return context.getString(R.string.order_item_surcharge_variation)
        }
        percentageVariation?.let {
            if (it < BigDecimal.ZERO) return context.getString(R.string.order_item_surcharge_percentage_variation, it.abs())
        }
        return null
    }
}
