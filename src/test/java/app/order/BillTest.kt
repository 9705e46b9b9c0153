/*
 * Checks bill arithmetic and seat-change rules on orders built with the OrderFixtures helpers,
 * where every cover costs 2.50. getRemainingAmount subtracts what is already paid, getVariation
 * returns the order-level surcharge or discount as a signed amount, and the mutable order records
 * an unsaved seat change in its flags until the change is undone. Labels come from app resources,
 * so the test runs under Robolectric.
 */
package app.order

import android.app.Application
import app.error.OrderAccessException
import app.util.toMutableOrder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BillTest {
    @Test
    fun remainingAmountTakesOffPaidCoversAndThePaidPartOfLiveLines() {
        // paid: 2.50 x 2 covers + 1 of 3 units at 4.00; the voided line's payment does not count
        val order = order(
            listOf(product("4.00", quantity = 3, paidQuantity = 1), product("10.00", paidQuantity = 1, live = false)),
            amount = "30.00", paidCovers = 2
        )
        // 30.00 - 5.00 for covers - 4.00 for one unit = 21.00.
        assertEquals(BigDecimal("21.00"), order.getRemainingAmount())
    }

    @Test
    fun amountVariationWinsAndADiscountComesBackNegative() {
        // A nonzero amount variation is used and the percentage ignored; 5 comes back as -5.
        assertEquals(BigDecimal("-5"), order(amountVariation = "5", percentageVariation = "10").getVariation())
        // A negative amount variation comes back positive.
        assertEquals(BigDecimal("3"), order(amountVariation = "-3").getVariation())
        // A zero variation yields null, not zero.
        assertEquals(null, order(amountVariation = "0").getVariation())
    }

    @Test
    fun percentageVariationAppliesToCoversOnSeatsAndLiveLinesNetOfTheirVariation() {
        // base: 2.50 x 2 seats + 10.00 - 1.00 line discount = 14.00; the voided line is left out
        val order = order(listOf(product("10.00", variation = "1.00"), product("50.00", live = false)),
            seatsBusy = 2, percentageVariation = "10")
        // 10% of the 14.00 base is 1.40, returned negated.
        assertEquals(BigDecimal("-1.40"), order.getVariation())
        val context = RuntimeEnvironment.getApplication()
        assertEquals("Sconto 10%", order.getVariationLabel(context))
        // A negative percentage gets the other label and is shown without its sign.
        assertEquals("Maggiorazione 5%", order(percentageVariation = "-5").getVariationLabel(context))
    }

    @Test
    fun seatsChangeOnAnothersOrderNeedsPermissionAndStaysFlaggedUntilUndone() {
        val order = order(listOf(product("10.00")), amount = "15.00", seatsBusy = 2).toMutableOrder()
        // u2 is not the owner u1 and holds no permission, so changing seats throws.
        assertThrows(OrderAccessException.EditOthersOrderException::class.java) {
            order.updateSeatsBusy(4, user("u2"))
        }
        val manager = user("u3", "EDIT_OTHERS_ORDER")
        // u3 holds EDIT_OTHERS_ORDER, so the same change goes through.
        order.updateSeatsBusy(4, manager)
        assertEquals(Bill.FLAG_BILL_SEATS, order.notSavedUpdateFlag)
        assertEquals(Bill.ProcessingStatus.UPDATED, order.orderTicketStatus)
        // 15.00 plus two extra seats at 2.50 = 20.00.
        assertEquals(BigDecimal("20.00"), order.amount)
        // Returning to the original 2 seats clears the flag and restores PROCESSED.
        order.updateSeatsBusy(2, manager)
        assertEquals(0, order.notSavedUpdateFlag)
        assertEquals(Bill.ProcessingStatus.PROCESSED, order.orderTicketStatus)
    }
}
