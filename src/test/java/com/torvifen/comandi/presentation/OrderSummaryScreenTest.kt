/*
 * Exercises the order summary of busy table 3 with a tall phone configuration, so all six rows of
 * the order fit on screen and get bound. Most tests open the summary through openSummary. One test
 * logs in with a password user. Rows are reached by fixed positions, and the toolbar title carries
 * the running total. Totals start at 54.50, and each test checks the outcome in the register's
 * line for T3 after returning to the tables screen.
 */
package com.torvifen.comandi.presentation

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.comandi.R
import app.fenlevia.FenleviaClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit.SECONDS

/** The order summary of the busy table 3 (order O1: covers, two courses, three lines), against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class OrderSummaryScreenTest {
    /**
     * A new driver and register for each test, so changes made by one test never carry into
     * another.
     */
    private val driver = ScreenDriver()

    @After fun stop() = driver.close()

    /**
     * Looked up on every call because the screen's view is replaced after each navigation.
     */
    private fun list() = driver.view().findViewById<RecyclerView>(R.id.orderItemList)

    /** Rows: covers, course 1, Bruschetta, Acqua naturale, course 2, Spaghetti. */
    private fun rows() = driver.rows(list(), 6)

    /**
     * Returns null while the row is not bound, so a waitFor on it keeps retrying instead of
     * failing.
     */
    private fun quantity(row: Int) = list().findViewHolderForAdapterPosition(row)?.itemView?.findViewById<TextView>(R.id.quantityText)?.text

    /**
     * Opens the utilities dialog and taps the action whose label matches exactly. mapNotNull skips
     * children without the button, and single fails on zero or several matches.
     */
    private fun utility(label: String) {
        driver.view().findViewById<View>(R.id.utilsButton).performClick()
        val actions = driver.dialog("OptionsActionDialog").findViewById<ViewGroup>(R.id.llMainActionWrapper)
        (0 until actions.childCount).mapNotNull { actions.getChildAt(it).findViewById<TextView>(R.id.btnMainAction) }.single { it.text == label }.performClick()
        driver.idle()
    }

    /**
     * Each action that ends the summary is expected to land on the tables screen within waitFor's
     * time limit.
     */
    private fun backToTables() = driver.waitFor("still on the summary") { driver.destination() == R.id.screen_tables_status }

    @Test
    fun aLineIsIncreasedAndTheOrderSentWithItsTicket() {
        driver.openSummary("3")
        assertEquals("Tavolo 3 - € 54.50", driver.view().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).title)
        rows()[2].findViewById<View>(R.id.increaseButton).performClick()
        // The Bruschetta line goes from 2 to 3 units.
        driver.waitFor("not increased") { quantity(2) == "3" }
        driver.view().findViewById<View>(R.id.sendButton).performClick()
        backToTables()
        // 54.50 + 5.00 for one more Bruschetta = 59.50. The 5.00 unit price is the hint checked in
        // the price test.
        assertTrue(driver.tableLine("T3"), driver.tableLine("T3").contains("SERVED 59.50"))
    }

    @Test
    fun leavingWithChangesAsksToSaveThem() {
        driver.openSummary("3")
        rows()[3].findViewById<View>(R.id.increaseButton).performClick()
        // The water line goes from 1 to 2 units.
        driver.waitFor("not increased") { quantity(3) == "2" }
        // The toolbar's back arrow.
        val toolbar = driver.view().findViewById<ViewGroup>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is android.widget.ImageButton }.performClick()
        // The right action saves the pending change before leaving.
        driver.dialog("SavePendingChangesDialog").findViewById<View>(R.id.btnRightAction).performClick()
        backToTables()
        // Saved without a ticket: one more water at 2.50.
        assertTrue(driver.tableLine("T3"), driver.tableLine("T3").contains("SERVED 57.00"))
    }

    @Test
    fun aSentLinesPriceIsChangedAndTheOrderSaved() {
        // Logs in through the password dialog instead of loginToTables, which only covers users
        // without a password.
        driver.connectThroughDiscovery()
        driver.pickUser("Mario")
        driver.enterPassword("1234")
        driver.waitFor("no tables") { driver.destination() == R.id.screen_tables_status }
        driver.tapTable("3")
        driver.waitFor("no summary") { driver.destination() == R.id.screen_order_summary && driver.screen().view != null }
        rows()[2].findViewById<View>(R.id.itemLayout).performClick()
        val price = driver.dialog("OrderItemPriceDialog")
        // The hint shows the line's current unit price, and the field starts empty.
        assertEquals("5.00", price.findViewById<EditText>(R.id.edtInput).hint)
        price.findViewById<EditText>(R.id.edtInput).setText("6")
        price.findViewById<View>(R.id.btnRight).performClick()
        // 54.50 + 2 units × (6.00 − 5.00) = 56.50, so the new price applies to both units of the
        // line.
        driver.waitFor("price not set") { driver.view().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).title == "Tavolo 3 - € 56.50" }
        // The save utility stores the price without sending the order.
        utility("Salva ordine")
        backToTables()
        assertTrue(driver.tableLine("T3"), driver.tableLine("T3").contains("SERVED 56.50"))
    }

    @Test
    fun theNextCourseIsStartedOrHeld() {
        driver.openSummary("3")
        // The test expects tapping the select button on the course 2 header to hold that course.
        rows()[4].findViewById<View>(R.id.selectCourseButton).performClick()
        backToTables()
        driver.tapTable("3")
        driver.waitFor("no summary") { driver.destination() == R.id.screen_order_summary && driver.screen().view != null }
        // The header's view type tells a held course from a started one, and this check waits for
        // the held layout.
        driver.waitFor("course 2 not held") { list().adapter?.itemCount == 6 && list().adapter!!.getItemViewType(4) == R.layout.listitem_order_waiting_course_header }
        // On the held header, the seats button is expected to start the course.
        rows()[4].findViewById<View>(R.id.seatsButton).performClick()
        backToTables()
        driver.tapTable("3")
        driver.waitFor("no summary") { driver.destination() == R.id.screen_order_summary && driver.screen().view != null }
        driver.waitFor("course 2 not started") { list().adapter?.itemCount == 6 && list().adapter!!.getItemViewType(4) == R.layout.listitem_order_current_course_header }
    }

    @Test
    fun theUtilitiesReprintPrintThePreBillAndOpenTheBill() {
        driver.openSummary("3")
        // Reprinting leaves the app on the summary.
        utility("Ristampa comanda")
        assertEquals(R.id.screen_order_summary, driver.destination())
        // Printing the pre-bill leaves the summary and moves the order to WAITING_FOR_BILL.
        utility("Stampa preconto")
        backToTables()
        assertTrue(driver.tableLine("T3"), driver.tableLine("T3").contains("WAITING_FOR_BILL"))
        driver.tapTable("3")
        driver.waitFor("no summary") { driver.destination() == R.id.screen_order_summary && driver.screen().view != null }
        // The bill action opens the bill screen directly.
        utility("Vedi conto")
        assertEquals(R.id.screen_bill, driver.destination())
    }

    @Test
    fun anEmptyOrderLeavesTheTableFree() {
        driver.loginToTables()
        driver.tapTable("1")
        driver.waitFor("no setup") { driver.destination() == R.id.screen_order_setup }
        // Accepts the seat dialog without typing a count.
        driver.dialog("AskSeatNumberDialog").findViewById<View>(R.id.btnLeft).performClick()
        driver.view().findViewById<View>(R.id.btnOpen).performClick()
        backToTables()
        // The table now has an order but no lines, and no amount is asserted.
        assertTrue(driver.tableLine("T1"), driver.tableLine("T1").contains("WAITING_FOR_ORDER"))
        driver.tapTable("1")
        // The wait requires the leave button to be visible, so the test fails if the button is not
        // offered for the empty order.
        driver.waitFor("no summary") { driver.destination() == R.id.screen_order_summary && driver.screen().view?.findViewById<View>(R.id.leaveTableButton)?.visibility == View.VISIBLE }
        driver.view().findViewById<View>(R.id.leaveTableButton).performClick()
        // The right action confirms the warning.
        driver.dialog("WarningLeaveTableDialog").findViewById<View>(R.id.btnRightAction).performClick()
        backToTables()
        // The exact line shows that the table has no order, status, amount or lock left.
        assertEquals("T1   1      R1       ", driver.tableLine("T1"))
    }

    @Test
    fun sendingAnOrderClosedMeanwhileSaysSoAndLeavesIt() {
        driver.openSummary("3")
        // The till (same device, another session) discards the order: the cash register answers 155.
        val till = FenleviaClient()
        till.connect("127.0.0.1", driver.standIn.port(), null).timeout(5, SECONDS).blockingAwait()
        val token = till.login("U2", null, null, "Cassa").timeout(5, SECONDS).blockingGet().sessionToken
        till.freeTable(token, "O1", "T3", "1001").timeout(5, SECONDS).blockingAwait()
        till.disconnect().blockingAwait()
        driver.view().findViewById<View>(R.id.sendButton).performClick()
        val closed = driver.dialog("ErrorOrderClosedDialog")
        // The app reports the closed order in a dialog instead of sending.
        assertEquals("Ordine del tavolo 3 già chiuso", closed.findViewById<TextView>(R.id.tvMessage).text)
        closed.findViewById<View>(R.id.btnPositive).performClick()
        backToTables()
        // After the dialog is acknowledged, table 3 has no order left.
        assertEquals("T3   3      R1       ", driver.tableLine("T3"))
    }

    @Test
    fun sendingAnOrderInUseElsewhereLeavesItUntouched() {
        // Order O2 on table 21 is held by another device: the cash register answers 153.
        driver.openSummary("21", "Luca")
        driver.view().findViewById<View>(R.id.sendButton).performClick()
        backToTables()
        // The summary was opened on table "21", which is T8 in the register. Its line must keep
        // the same status, amount, ticket and lock that it had before the send.
        assertTrue(driver.tableLine("T8"), driver.tableLine("T8").endsWith("WAITING_FOR_BILL 45.00 ticket PROCESSED locked by tablet-bar"))
    }
}
