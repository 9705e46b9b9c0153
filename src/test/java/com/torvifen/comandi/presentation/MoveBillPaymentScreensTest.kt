/*
 * Tests the order utilities reached by long-pressing a table: moving an order, viewing its bill,
 * and paying it, each against the running register. The qualifiers in @Config fix the screen size
 * the screens are laid out for. The helpers chain: rows reads every row of a list, row picks one
 * by table name, utility long-presses a table and picks an action from OptionsActionDialog, and
 * backAtTables waits for the return. Results are checked on screen and through the text
 * driver.tableLine gives for a table id, while otherDevice opens a second session on the register
 * with its own FenleviaClient, so changes can be made behind the app's back.
 */
package com.torvifen.comandi.presentation

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.fenlevia.FenleviaClient
import app.nexi.NexiPayment
import com.google.android.material.tabs.TabLayout
import com.torvifen.comandi.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.math.BigDecimal
import java.util.concurrent.TimeUnit.SECONDS

/** Moving an order, its bill and its payment, reached from the tables' long-press utilities against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class MoveBillPaymentScreensTest {
    private val driver = ScreenDriver()
    private val app = driver.app

    @After fun stop() = driver.close()

    /**
     * Asks the driver for as many rows as the adapter holds, so the count follows the data that is
     * loaded.
     */
    private fun rows(list: Int) = driver.view().findViewById<RecyclerView>(list).let { driver.rows(it, it.adapter!!.itemCount) }

    /**
     * single() fails if no row, or more than one, has this table name.
     */
    private fun row(list: Int, name: String) = rows(list).single { it.findViewById<TextView>(R.id.tableNameText).text == name }

    /** From the tables, long-press the table and pick the utility. */
    private fun utility(table: String, text: Int, screen: Int) {
        row(R.id.recyclerView, table).performLongClick()
        // Idling lets OptionsActionDialog appear before it is looked up.
        driver.idle()
        val actions = driver.dialog("OptionsActionDialog").findViewById<android.view.ViewGroup>(R.id.llMainActionWrapper)
        (0 until actions.childCount).map { actions.getChildAt(it) as TextView }.single { it.text == app.getString(text) }.performClick()
        driver.waitFor("no screen $screen") { driver.destination() == screen }
        // Idled once more after arriving, so the new screen's first posted work has run before the
        // test acts.
        driver.idle()
    }

    private fun backAtTables() {
        driver.waitFor("not back at the tables") { driver.destination() == R.id.screen_tables_status }
        driver.idle()
    }

    /** Mario on another tablet: a session of his own on the stand-in. */
    private fun otherDevice(): Pair<FenleviaClient, String> {
        val client = FenleviaClient()
        // A connection of its own to the same register; the null third argument is passed as it
        // stands.
        client.connect("127.0.0.1", driver.standIn.port(), null).timeout(5, SECONDS).blockingAwait()
        // Logs in as U1 with another device id and name, so the register holds a second session
        // for the same user.
        return client to client.login("U1", "1234", "tablet-sala", "Tablet sala").timeout(5, SECONDS).blockingGet().sessionToken
    }

    @Test
    fun anOrderMovesToAFreeTableOfTheRoomChosenWithItsTicketAndNotToABusyOne() {
        driver.loginToTables("Giulia")
        utility("3", R.string.UtilityMoveOrder, R.id.screen_move_order)
        // The tab whose text is Terrazza is selected; single() fails if there is no such tab or
        // more than one.
        driver.view().findViewById<TabLayout>(R.id.tabs).let { tabs -> (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.single { it.text == "Terrazza" }.select() }
        // The room's list is loaded once it holds its three tables.
        driver.waitFor("not the room's tables") { driver.view().findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount == 3 }
        row(R.id.recycler_view, "21").performClick()
        driver.idle()
        // The ticket prompt is answered with its left button; the move is then refused, because
        // table 21 is busy.
        driver.dialog("RequestPrintOrderTicketDialog").findViewById<View>(R.id.btnLeftAction).performClick()
        // Refused with CannotMoveOrder; its dialog is closed and the app returns to the tables.
        assertEquals(app.getString(R.string.CannotMoveOrder), driver.dialog("ErrorCannotMoveOrderDialog").findViewById<TextView>(R.id.tvMessage).text)
        driver.dialog("ErrorCannotMoveOrderDialog").findViewById<View>(R.id.btnPositive).performClick()
        backAtTables()

        utility("3", R.string.UtilityMoveOrder, R.id.screen_move_order)
        // Table 20 is free, so this move goes through.
        row(R.id.recycler_view, "20").performClick()
        driver.idle()
        driver.dialog("RequestPrintOrderTicketDialog").findViewById<View>(R.id.btnLeftAction).performClick()
        backAtTables()
        // The register now lists O1 as SERVED under T7.
        assertTrue(driver.tableLine("T7").contains("O1 SERVED"))
        // Polled, because the tables list refreshes after returning; the moved order's quantity
        // appears on row 20.
        driver.waitFor("the moved order is not on its new table") { row(R.id.recyclerView, "20").findViewById<TextView>(R.id.quantityText).text == "3" }
    }

    @Test
    fun anOrderClosedElsewhereWhileItsMoveIsChosenIsRefusedAsInvalid() {
        driver.loginToTables("Giulia")
        utility("3", R.string.UtilityMoveOrder, R.id.screen_move_order)
        val (other, token) = otherDevice()
        // Frees the table holding O1 through the other session while the move screen is still
        // open.
        other.freeTable(token, "O1", "T3", "1001").timeout(5, SECONDS).blockingAwait()
        row(R.id.recycler_view, "4").performClick()
        driver.idle()
        // This time the right button answers the ticket prompt; the move still fails, because the
        // order is gone.
        driver.dialog("RequestPrintOrderTicketDialog").findViewById<View>(R.id.btnRightAction).performClick()
        assertEquals(app.getString(R.string.ErrorOrderInvalid), driver.dialog("ErrorOrderInvalidDialog").findViewById<TextView>(R.id.tvMessage).text)
        driver.dialog("ErrorOrderInvalidDialog").findViewById<View>(R.id.btnPositive).performClick()
        backAtTables()
    }

    @Test
    fun theBillListsTheOrderItsPayPrintsThePreBillAndItsSplitLeavesTheOrder() {
        driver.loginToTables("Giulia")
        utility("3", R.string.UtilityViewBill, R.id.screen_bill)
        val lines = rows(R.id.rv_bill)
        // The bill has five rows, and the first three are the order's items in this order.
        assertEquals(5, lines.size)
        assertEquals(listOf("Bruschetta", "Acqua naturale", "Spaghetti alla carbonara"), lines.take(3).map { it.findViewById<TextView>(R.id.itemCategory).text.toString() })
        // The third item's price is shown with two decimals.
        assertEquals("36.00", lines[2].findViewById<TextView>(R.id.itemPrice).text.toString())
        assertEquals("Tavolo 3", driver.view().findViewById<Toolbar>(R.id.amb_inner_toolbar_JetPack).subtitle)
        // While the bill is open, the register marks the order as locked.
        assertTrue(driver.tableLine("T3").contains("locked by"))
        driver.view().findViewById<View>(R.id.btnSplit).performClick()
        backAtTables()
        // Splitting leaves the bill, and the lock must be released afterwards.
        driver.waitFor("the order stays locked") { !driver.tableLine("T3").contains("locked by") }

        utility("3", R.string.UtilityViewBill, R.id.screen_bill)
        driver.view().findViewById<View>(R.id.btnPay).performClick()
        backAtTables()
        // Paying from the bill moves O1 to WAITING_FOR_BILL instead of closing it.
        assertTrue(driver.tableLine("T3").contains("O1 WAITING_FOR_BILL"))
    }

    @Test
    fun aCashPaymentWithAnEmailReceiptIsPaidAtTheRegisterAndFreesTheTableAfterABadAddressIsFlagged() {
        driver.loginToTables("Giulia")
        utility("3", R.string.UtilityPayOrder, R.id.screen_pay)
        // The payment screen is ready once its three payment rows have loaded.
        driver.waitFor("no payments") { rows(R.id.recycler).size == 3 }
        driver.view().findViewById<EditText>(R.id.etEmail).setText("giulia@")
        driver.view().findViewById<View>(R.id.btnConfirmReceipt).performClick()
        driver.dialog("PaymentConfirmWithReceiptDialog").findViewById<View>(R.id.btnRightAction).performClick()
        // An incomplete address is flagged on etEmail after confirming, and the screen stays open.
        assertEquals(app.getString(R.string.invalid_field), driver.view().findViewById<EditText>(R.id.etEmail).error)
        driver.view().findViewById<EditText>(R.id.etEmail).setText("giulia@example.it")
        // Once the address is valid, the button's label switches to the e-receipt text.
        assertEquals(app.getString(R.string.ConfirmPaymentWithEReceipt), driver.view().findViewById<TextView>(R.id.btnConfirmReceipt).text)
        driver.view().findViewById<View>(R.id.btnConfirmReceipt).performClick()
        driver.dialog("PaymentConfirmWithReceiptDialog").findViewById<View>(R.id.btnRightAction).performClick()
        backAtTables()
        // Once paid, the order no longer appears on T3.
        driver.waitFor("not paid") { !driver.tableLine("T3").contains("O1") }
    }

    @Test
    fun aFailedTerminalResultKeepsThePaymentAndTheCardAppsApprovalPaysIt() {
        driver.loginToTables("Giulia")
        utility("3", R.string.UtilityPayOrder, R.id.screen_pay)
        // The second payment row is picked before confirming.
        rows(R.id.recycler)[1].performClick()
        // with the PAX app installed, confirming starts it, asked to print the card receipt itself: the app prints none
        ComponentName("com.pax.cards", "com.pax.cards.PaymentActivity").let {
            shadowOf(app.packageManager).addActivityIfNotPresent(it)
            // The filter makes a VIEW intent with the pax scheme and the payment host resolve to
            // the registered activity.
            shadowOf(app.packageManager).addIntentFilterForActivity(it, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("pax"); addDataAuthority("payment", null) })
        }
        driver.view().findViewById<View>(R.id.btnConfirm).performClick()
        driver.dialog("PaymentConfirmDialog").findViewById<View>(R.id.btnRightAction).performClick()
        // nextStartedActivity is the intent the app fired; receiptByEcr is read from its data URI.
        assertEquals("false", shadowOf(app).nextStartedActivity.data!!.getQueryParameter("receiptByEcr"))
        // the payment app answers request 6454 without a completed payment
        shadowOf(driver.activity).internalCallDispatchActivityResult(null, 6454, Activity.RESULT_OK, Intent().putExtra("PAYMENT", NexiPayment()))
        driver.waitFor("no failure") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.payment_failure) }
        assertEquals(R.id.screen_pay, driver.destination())
        // The failed result leaves the order on the table.
        assertTrue(driver.tableLine("T3").contains("O1"))
        // the PAX app's approval comes back as a new intent
        val approved = Intent(Intent.ACTION_VIEW, Uri.parse("comandi://pax_result?result=APPROVED"))
        // onNewIntent is protected in Activity, so reflection calls it directly on the running
        // activity with the approval URI.
        Activity::class.java.getDeclaredMethod("onNewIntent", Intent::class.java).apply { isAccessible = true }.invoke(driver.activity, approved)
        backAtTables()
        driver.waitFor("not paid") { !driver.tableLine("T3").contains("O1") }
    }

    @Test
    fun aPaymentOfAnOrderInUseOnAnotherTabletFails() {
        driver.loginToTables("Giulia")
        val (other, token) = otherDevice()
        // The other session fetches O1 first, so the order is already in use when this tablet
        // tries to pay.
        other.getOrder(token, "O1", BigDecimal.ZERO).timeout(5, SECONDS).blockingGet()
        utility("3", R.string.UtilityPayOrder, R.id.screen_pay)
        driver.waitFor("no payments") { rows(R.id.recycler).size == 3 }
        driver.view().findViewById<View>(R.id.btnConfirm).performClick()
        driver.dialog("PaymentConfirmDialog").findViewById<View>(R.id.btnRightAction).performClick()
        driver.waitFor("no error") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.ErrorOrderPayError) }
        backAtTables()
        // The refused payment leaves the order SERVED on T3.
        assertTrue(driver.tableLine("T3").contains("O1 SERVED"))
    }
}
