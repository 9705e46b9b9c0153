/*
 * Checks how one order line prices itself and how its mutable form guards and tracks edits. Each
 * unit's price is weighed first, then fixed modifier prices are added, then percentages applied,
 * and the result is multiplied by quantity. Edits need the user's permission and set bits in
 * _notSavedUpdateFlag that clear again when the value returns to where it started.
 */
package app.order

import app.error.OrderAccessException
import app.util.asMutableProduct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import java.math.BigDecimal

class OrderLineTest {
    /**
     * A modifier carries either a fixed price or a percentage; the other is null.
     */
    private fun modifier(price: String?, percentage: String?) = OrderItemModifierValue(
        "m", "p", price?.let(::BigDecimal), percentage?.let(::BigDecimal),
        OptionValue("v", "o", "Extra", OptionValue.OptionValueType.POSITIVE, 0)
    )

    @Test
    fun productAmountWeighsFirstThenAddsFixedModifiersBeforePercentages() {
        // 10.00 x 0.5 kg = 5.00, + 2.00 = 7.00, + 10% = 7.70 per unit, x 2
        val line = product("10.00", quantity = 2, paidQuantity = 1, weight = "0.5",
            modifiers = listOf(modifier(null, "10"), modifier("2.00", null)))
        assertEquals(BigDecimal("15.40"), line.amount)
        // 7.70 is one unit, matching quantity 2 less paidQuantity 1.
        assertEquals(BigDecimal("7.70"), line.total)
    }

    @Test
    fun changesAreCheckedTrackedAndClearedWhenUndone() {
        val line = product("4.00", quantity = 3).asMutableProduct()
        val owner = user("u1", "CHANGE_PRICE")
        // Lowering the quantity from 3 to 2 is refused even for the owner holding CHANGE_PRICE.
        assertThrows(OrderAccessException.PermissionDeniedException::class.java) { line.changeQuantity(2, owner) }
        line.changeQuantity(4, owner)
        line.changePrice(BigDecimal("4.505"), owner)
        // 4.505 rounds to 4.51 at two decimals.
        assertEquals(BigDecimal("4.51"), line.price)
        assertEquals(OrderItem2.FLAG_QUANTITY or OrderItem2.FLAG_PRICE, line._notSavedUpdateFlag)
        line.changePrice(BigDecimal("4.00"), owner)
        // Returning the price to 4.00 clears only FLAG_PRICE; the quantity change remains, so the
        // line is still updated.
        assertEquals(OrderItem2.FLAG_QUANTITY, line._notSavedUpdateFlag)
        assertTrue(line.updated)
        line.changeQuantity(3, owner)
        // Back at quantity 3 no bits remain and updated turns false.
        assertEquals(0, line._notSavedUpdateFlag)
        assertFalse(line.updated)
    }
}
