/*
 * Checks which stored price a sku uses for a sales mode, and how a stock status turns its
 * quantities into a level. The sku's own prices come before the item's, and a price tied to the
 * sales mode comes before a generic one. With the boolean true, a generic price is moved from the
 * item's 22 tax rate to the mode's rate; a mode-specific price is kept as stored.
 */
package app.order

import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal

class PriceAndStockTest {
    /**
     * Tax rate 22, which generic prices are divided out of.
     */
    private fun item(vararg prices: Price) = Item("i1", "c1", "Vino", "#ffffff", false, false, false,
        BigDecimal("22"), EUR, false, false, prices.toList(), emptyList(), "", "")

    /**
     * Tax rate 10, which generic prices are converted to.
     */
    private val bar = SalesMode("sm1", "Bar", BigDecimal("10"))

    @Test
    fun salesModePriceIsTakenAsStoredAndAGenericOneMovesToTheModesTaxRate() {
        val sku = Sku("k1", "Rosso", item(Price(BigDecimal("12.20"), null, null)),
            listOf(Price(BigDecimal("9.00"), null, "sm2")), null)
        // sm2's own 9.00 is returned unchanged, even though sm2's rate is 4.
        assertEquals(BigDecimal("9.00"), sku.priceFor(SalesMode("sm2", "Sala", BigDecimal("4")), true))
        // 12.20 / 1.22 x 1.10, from the item's generic price
        assertEquals(BigDecimal("11.00"), sku.priceFor(bar, true))
        // With false the generic 12.20 stays as stored.
        assertEquals(BigDecimal("12.20"), sku.priceFor(bar, false))
    }

    @Test
    fun skuGenericPriceComesBeforeTheItemsAndNoPriceGivesZero() {
        val sku = Sku("k1", "Rosso", item(Price(BigDecimal("12.20"), null, null)),
            listOf(Price(BigDecimal("6.10"), null, null)), null)
        // The sku's generic 6.10 wins over the item's 12.20: 6.10 / 1.22 x 1.10 = 5.50.
        assertEquals(BigDecimal("5.50"), sku.priceFor(bar, true))
        // An item with no prices resolves to zero rather than failing.
        assertEquals(BigDecimal.ZERO, item().resolvePrice(bar, true))
    }

    @Test
    fun availableStockSetsTheLevel() {
        fun status(level: String, warning: String?) = StockStatus("st1", BigDecimal(level), BigDecimal("2"),
            BigDecimal("0"), warning?.let(::BigDecimal), BigDecimal.ZERO, BigDecimal.ZERO,
            listOf(OutgoingMovement("m1", "l1", "st1", BigDecimal("3.5"), true)))
        // 10 + 0 + 2 - 3.5
        assertEquals(BigDecimal("8.500"), status("10", null).getAvailableStock())
        // Without a warning threshold, 8.5 available is AVAILABLE.
        assertEquals(StockStatus.StockState.AVAILABLE, status("10", null).getStatus())
        // A threshold of 9 over 8.5 available gives WARNING.
        assertEquals(StockStatus.StockState.WARNING, status("10", "9").getStatus())
        // 1.5 + 0 + 2 - 3.5 = 0 available gives EMPTY.
        assertEquals(StockStatus.StockState.EMPTY, status("1.5", "9").getStatus())
    }
}
