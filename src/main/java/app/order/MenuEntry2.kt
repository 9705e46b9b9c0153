package app.order

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Represents a menu entry in an order.
 */
interface MenuEntry2 : OrderItem2 {

    /**
     * Factor applied after the quantity when computing the amount.
     */
    val multiplier: Int

    val idMenuOrderItem: String

    /**
     * Weight of the order line.
     */
    val weight: BigDecimal?

    override val amount: BigDecimal
        get() = MenuEntryDefaults.computeAmount(this)


    val idMenuCourse: String

    val soldByWeight: Boolean

    /**
     * Whether the component price (or the price) is added to the amount.
     */
    val inComposition: Boolean

    /**
     * Default implementations for the methods and properties of the order line.
     */
    object MenuEntryDefaults {

        /**
         * Percentage modifiers are ignored here, and rounding follows each step. Modifiers 0.50
         * plus price 1.25, quantity 2 and multiplier 3 give 10.50; weight 0.333 then gives 3.4965,
         * rounded to 3.50. A null weight counts as 1.
         */
        fun computeAmount(u: MenuEntry2): BigDecimal {
            var amount = BigDecimal.ZERO
            u.modifierValueList?.forEach { modifier ->
                modifier.price?.let { amount = amount.add(it) }
            }
            if (u.inComposition) {
                // componentPrice takes precedence over price when set.
                amount = amount.add(u.componentPrice ?: u.price)
            }
            amount = amount.multiply(BigDecimal(u.quantity))
                .setScale(u.currency.decimals, RoundingMode.HALF_UP)
            amount = amount.multiply(BigDecimal(u.multiplier))
                .setScale(u.currency.decimals, RoundingMode.HALF_UP)
            amount = amount.multiply(u.weight ?: BigDecimal.ONE)
                .setScale(u.currency.decimals, RoundingMode.HALF_UP)
            return amount
        }
    }

}
