/*
 * OrderItem3 extends OrderLine with sale by weight and supplies default getters that price the
 * line from price, weight and modifier values. The getter unitAmount builds the price of one unit,
 * amount and paidAmount scale it by quantity and paidQuantity, and total is what remains unpaid.
 * Every BigDecimal result is rounded HALF_UP to currency.decimals.
 */
package app.order

import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode

interface OrderItem3 : OrderLine {

    val soldByWeight: Boolean
    val weight: BigDecimal?

    companion object Defaults {
        private const val SCALE = 64

        val FLAG_WEIGHT
            get() = SCALE
    }

    /**
     * Rounded after multiplying, so with unitAmount 3.335 and quantity 2 the result is 6.67 at two
     * decimals.
     */
    override val amount: BigDecimal get() = unitAmount.multiply(quantity.toBigDecimal()).setScale(currency.decimals, RoundingMode.HALF_UP)

    override val paidAmount: BigDecimal get() = unitAmount.multiply(paidQuantity.toBigDecimal()).setScale(currency.decimals, RoundingMode.HALF_UP)


    /**
     * This is the unpaid part: for amount 20.00 and paidAmount 5.00 it gives 15.00.
     */
    override val total: BigDecimal get() {
        return amount.subtract(paidAmount)
    }

    /**
     * The steps run in a fixed order: the weight first, then every fixed modifier price, then the
     * percentages, each taken on the running amount.
     */
    private val unitAmount: BigDecimal
        get() {
            // prezzo base per unità o a peso
            var updatedAmount = price
            if (soldByWeight) {
                // A weighed item with no weight is worth ZERO, and the modifiers are skipped.
                val weight = weight ?: return BigDecimal.ZERO
                updatedAmount = updatedAmount.multiply(weight).setScale(
                    currency.decimals,
                    RoundingMode.HALF_UP
                )
            }
            // A null modifier list leaves the base or weighed price as it is.
            val values = modifierValueList ?: return updatedAmount

            // modificatori per prezzi fissi
            for (value: OrderItemModifierValue in values) {
                if (value.price != null) {
                    updatedAmount = updatedAmount.add(value.price)
                }
            }

            // modificatori percentuali
            for (value: OrderItemModifierValue in values) {
                if (value.percentagePrice != null) {
                    // Percentages compound: starting from 10.00 with a fixed +2.00, one 10%
                    // modifier gives 12.00 + 1.20 = 13.20, and a second gives 13.20 + 1.32 =
                    // 14.52.
                    val increment = updatedAmount.multiply(value.percentagePrice)
                        .divide(100.toBigDecimal(), MathContext.DECIMAL128).setScale(
                            currency.decimals,
                            RoundingMode.HALF_UP
                        )
                    updatedAmount = updatedAmount.add(increment)
                }
            }
            return updatedAmount
        }

}
