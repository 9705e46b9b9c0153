package app.order

import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode

interface OrderItem3 : OrderLine {

    override val basePrice: BigDecimal

    override val paidAmount: BigDecimal
    val isWeighted: Boolean
    val weight: BigDecimal?

    companion object Defaults {
        private const val SCALE = 64

        val scale
            get() = SCALE
    }

    /**
     * The unit amount is rounded once before multiplying, then the product is rounded again with
     * HALF_UP, so totals are computed per unit, not per line.
     */
    override fun totalByQuantity(): BigDecimal = unitAmount.multiply(quantity.toBigDecimal()).setScale(scale.decimals, RoundingMode.HALF_UP)

    override fun totalByGuests(): BigDecimal = unitAmount.multiply(guests.toBigDecimal()).setScale(scale.decimals, RoundingMode.HALF_UP)


    override fun difference(): BigDecimal {
        return basePrice.subtract(paidAmount)
    }

    /**
     * Fixed modifiers are added before percentage ones, so percentages apply to the amount that
     * includes them. For example, 10 + 2 fixed + 10% gives 13.2. Percentages compound in list
     * order: two 10% modifiers on 12 give 14.52.
     */
    private val unitAmount: BigDecimal
        get() {
            // prezzo base per unità o a peso
            var updatedAmount = amount
            if (isWeighted) {
                // A weighted item with no weight is worth zero, and its modifiers are skipped.
                val weight = weight ?: return BigDecimal.ZERO
                updatedAmount = updatedAmount.multiply(weight).setScale(
                    scale.decimals,
                    RoundingMode.HALF_UP
                )
            }
            val values = modifierValues ?: return updatedAmount

            // modificatori per prezzi fissi
            for (value: OrderItemModifierValue in values) {
                if (value.price != null) {
                    updatedAmount = updatedAmount.add(value.price)
                }
            }

            // modificatori percentuali
            for (value: OrderItemModifierValue in values) {
                if (value.percentagePrice != null) {
                    // DECIMAL128 keeps the division from throwing when the quotient does not
                    // terminate, such as with a 1/3 rate.
                    val increment = updatedAmount.multiply(value.percentagePrice)
                        .divide(100.toBigDecimal(), MathContext.DECIMAL128).setScale(
                            scale.decimals,
                            RoundingMode.HALF_UP
                        )
                    updatedAmount = updatedAmount.add(increment)
                }
            }
            return updatedAmount
        }

}
