package app.order

import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode

/**
 * Represents a product in an order.
 *
 * This interface extends [OrderLine] and includes additional properties and methods
 * specific to products.
 */
interface OrderProduct : OrderLine {

    companion object {
        val FLAG_MENU_ENTRIES = 128
    }

    /**
     * Amount of the order line: unit amount times quantity.
     */
    override val amount: BigDecimal
        get() = ProductDefaults.getTotal(this)

    /**
     * Paid amount of the order line: unit amount times paid quantity.
     */
    override val paidAmount: BigDecimal
        get() = ProductDefaults.getPaidTotal(this)

    /**
     * Amount of the order line not yet paid.
     */
    override val total: BigDecimal
        get() = ProductDefaults.getDifference(this)

    /**
     * List of menu entries associated with the order line.
     */
    val menuEntries: List<MenuEntry2>

    /**
     * List of components associated with the order line.
     */
    val outgoingMovementList: List<OutgoingMovement>

    val menuNumber: Int

    /**
     * Default implementations for the methods and properties of the order line.
     */
    object ProductDefaults {

        /**
         * Rounded once, after multiplying: unit 2.345 times 3 is 7.035, stored as 7.04 with two
         * currency decimals.
         */
        fun getTotal(t: OrderProduct): BigDecimal {
            return computeUnitAmount(t)
                .multiply(BigDecimal(t.quantity))
                .setScale(t.currency.decimals, RoundingMode.HALF_UP)
        }

        fun getPaidTotal(t: OrderProduct): BigDecimal {
            return computeUnitAmount(t)
                .multiply(BigDecimal(t.paidQuantity))
                .setScale(t.currency.decimals, RoundingMode.HALF_UP)
        }

        /**
         * Subtracts the two separately rounded totals, so it is zero when paidQuantity equals
         * quantity.
         */
        fun getDifference(t: OrderProduct): BigDecimal {
            return t.amount.subtract(t.paidAmount)
        }

        /**
         * Computes the unit amount of the order line.
         */
        private fun computeUnitAmount(t: OrderProduct): BigDecimal {
            // Flat modifier prices go in first, then each percentage applies to the running
            // amount, so percentages compound. For example, 10 + 2 then 10% gives 13.20, and a
            // second 10% gives 14.52.
            var amount = t.price
            t.modifierValueList?.forEach { modifier ->
                modifier.price?.let { amount = amount.add(it) }
            }
            t.modifierValueList?.forEach { modifier ->
                modifier.percentagePrice?.let { percentage ->
                    amount = amount.add(
                        amount.multiply(percentage)
                            .divide(BigDecimal.valueOf(100), MathContext.DECIMAL128)
                            .setScale(t.currency.decimals, RoundingMode.HALF_UP)
                    )
                }
            }
            // Live menu entries are added last, so modifier percentages never apply to them.
            t.menuEntries.filter { it.live }.forEach { amount = amount.add(it.amount) }
            return amount
        }
    }

}
