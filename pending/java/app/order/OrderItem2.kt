package app.order

import android.content.Context
import app.util.applyPercentage
import com.torvifen.comandi.R
import java.math.BigDecimal

interface OrderItem2 {

    /**
     * flagFour, flagFourAlt and flagFourB all have the value 0x4, so a mask test cannot tell them
     * apart.
     */
    companion object OrderItemFlags {
        val flagOne: Int
            get() = FLAG_ONE
        private const val FLAG_ONE = 0x1
        val flagTwo: Int
            get() = FLAG_TWO
        private const val FLAG_TWO = 0x2
        val flagFour: Int
            get() = FLAG_FOUR
        private const val FLAG_FOUR = 0x4
        val flagFourAlt: Int
            get() = FLAG_FOUR_ALT
        private const val FLAG_FOUR_ALT = 0x4
        val flagEight: Int
            get() = FLAG_EIGHT
        private const val FLAG_EIGHT = 0x8
        val flagFourB: Int
            get() = FLAG_FOUR_B
        private const val FLAG_FOUR_B = 0x4
    }

    val id: String
    val name: String
    val subtitle: String?
    val category: String
    val seats: Int
    val multiplier: Int

    val status: OrderTag?
    val position: Int
    val isEnabled: Boolean
    val isVoid: Boolean
    val isEditable: Boolean

    val modifierValues: List<OrderItemModifierValue>
    val description: String?
    val notes: String?
    val quantity: Int
    val image: String?
    val unitPrice: BigDecimal
    val basePrice: BigDecimal
    val percentagePrice: BigDecimal
    val priceVariation: BigDecimal?
    val percentageVariation: BigDecimal?
    val note: String?
    val idRoom: String?
    val sortOrder: Int
    val isFixed: Boolean

    val currency: Currency?

    /** Signed price change of the item's variation: negative for a discount, positive for a surcharge. */
    fun computeVariation(): BigDecimal? {
        priceVariation?.let {
            if (it > BigDecimal.ZERO) return it.negate()
        }
        percentageVariation?.let {
            // The percentage is applied to basePrice, not unitPrice.
            if (it > BigDecimal.ZERO) return applyPercentage(basePrice, it).negate()
        }
        priceVariation?.let {
            if (it < BigDecimal.ZERO) return it.abs()
        }
        percentageVariation?.let {
            if (it < BigDecimal.ZERO) return applyPercentage(basePrice, it.abs())
        }
        return null
    }

    /**
     * Uses the same precedence as computeVariation, so the label matches the amount. Keep both in
     * step.
     */
    fun describeVariation(context: Context): String? {
        priceVariation?.let {
            if (it > BigDecimal.ZERO) return context.getString(R.string.order_item_discount_variation)
        }
        percentageVariation?.let {
            // The percentage is shown as its absolute value, and the sign is expressed by choosing
            // a discount or surcharge string.
            if (it > BigDecimal.ZERO) return context.getString(R.string.order_item_discount_percentage_variation, it.abs())
        }
        priceVariation?.let {
            if (it < BigDecimal.ZERO) return context.getString(R.string.order_item_surcharge_variation)
        }
        percentageVariation?.let {
            if (it < BigDecimal.ZERO) return context.getString(R.string.order_item_surcharge_percentage_variation, it.abs())
        }
        return null
    }
}
