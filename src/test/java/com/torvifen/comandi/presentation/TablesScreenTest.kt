/*
 * Exercises the tables home screen after login through a fresh ScreenDriver and register per test.
 * The tests cover filtering by tab, name search, room and sort, and what tapping a table or
 * long-pressing one opens. They also cover freeing a table by its order code, debit card scans,
 * the message badge, logout and an expired session. Most waits go through names() and row(), which
 * block until the list has a given number of bound rows, so every filter change is also awaited.
 * Some steps reach private fields of SwipeRefreshLayout and BarcodeView by reflection to fire a
 * refresh or a scan result as the widget would.
 */
package com.torvifen.comandi.presentation

import android.Manifest
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import com.torvifen.comandi.R
import com.torvifen.comandi.service.ConnectionService
import app.di.DatabaseModule
import app.fenlevia.FenleviaClient
import app.repository.AuthInfoRepository
import app.repository.UserRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit.SECONDS
import io.reactivex.schedulers.Schedulers

/** The tables home after login: its list and filters, opening a table, the long-press utilities, freeing by code, debit cards. */
@RunWith(RobolectricTestRunner::class)
class TablesScreenTest {
    /**
     * The driver starts a new register for each test. `app` is the Robolectric application it runs
     * under.
     */
    private val driver = ScreenDriver()
    private val app = driver.app

    @After fun stop() = driver.close()

    /**
     * Looked up on every call because the tables screen gets a new view after each return from
     * another screen.
     */
    private fun list() = driver.view().findViewById<RecyclerView>(R.id.recyclerView)

    /**
     * Waits for exactly `count` rows, so it also waits for a filter or search to take effect, then
     * reads the names in display order.
     */
    private fun names(count: Int) = driver.rows(list(), count).map { it.findViewById<TextView>(R.id.tableNameText).text.toString() }

    /**
     * Uses whatever row count the adapter has now and fails unless exactly one row has this name.
     */
    private fun row(name: String) = driver.rows(list(), list().adapter!!.itemCount).single { it.findViewById<TextView>(R.id.tableNameText).text == name }

    /**
     * Searches the view tree depth first for a TextView with exactly this text. runCatching drops
     * the miss from each branch, so only a miss over the whole tree throws.
     */
    private fun View.withText(text: String): View = if (this is TextView && this.text == text) this
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { runCatching { g.getChildAt(it).withText(text) }.getOrNull() } }
            ?: throw NoSuchElementException(text)

    /**
     * Runs the toolbar menu item as if it were tapped, then lets the resulting dialog or
     * navigation happen.
     */
    private fun menu(id: Int) = driver.view().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(id, 0).also { driver.idle() }

    /** Long-presses the table and picks the utility. */
    private fun utility(table: String, text: Int) {
        // A long press opens the options dialog, and the action is found by its string resource
        // rather than by position.
        row(table).performLongClick()
        driver.idle()
        driver.dialog("OptionsActionDialog").withText(app.getString(text)).performClick()
        driver.idle()
    }

    /**
     * Checks only the most recent toast, so an older toast with the same text would not count.
     */
    private fun toast(text: String) = driver.waitFor("no toast $text") { ShadowToast.getTextOfLatestToast() == text }

    private fun backToTables() {
        // Pops back to the tables screen and keeps it on the stack.
        driver.navigation().popBackStack(R.id.screen_tables_status, false)
        driver.idle()
    }

    @Test
    fun afterLoginTheTablesAreTheRegistersAndTheTabsSearchRoomAndSortNarrowAndOrderThem() {
        driver.loginToTables("Giulia")
        // Names are ordered as strings, so "20", "21" and "22" come before "3".
        assertEquals(listOf("1", "2", "20", "21", "22", "3", "4", "5"), names(8))
        assertEquals("Giulia", driver.view().findViewById<NavigationView>(R.id.navigationView).getHeaderView(0).findViewById<TextView>(R.id.txtUser).text)
        assertTrue(driver.view().findViewById<TextView>(R.id.txtVersion).text.contains("7.0.4"))
        val tabs = driver.view().findViewById<TabLayout>(R.id.tabLayout)
        tabs.getTabAt(2)!!.select()
        // Tab 2 narrows the list to tables 21 and 3, and tab 3 narrows it to table 3 alone.
        assertEquals(listOf("21", "3"), names(2))
        tabs.getTabAt(3)!!.select()
        assertEquals(listOf("3"), names(1))
        tabs.getTabAt(1)!!.select()
        // Tab 1 shows the other six tables: 8 − 2 on tab 2 = 6.
        assertEquals(listOf("1", "2", "20", "22", "4", "5"), names(6))
        tabs.getTabAt(0)!!.select()
        // Back on tab 0, this waits for all eight rows again.
        names(8)

        driver.view().findViewById<View>(R.id.btnTableName).performClick()
        driver.dialog("TableNameDialog").findViewById<EditText>(R.id.edtTableName).setText("2")
        driver.dialog("TableNameDialog").findViewById<View>(R.id.btnConfirm).performClick()
        // Searching "2" keeps every name containing it: 2, 20, 21 and 22.
        assertEquals(listOf("2", "20", "21", "22"), names(4))
        driver.view().findViewById<View>(R.id.btnTableName).performClick()
        // An empty search clears the name filter.
        driver.dialog("TableNameDialog").findViewById<EditText>(R.id.edtTableName).setText("")
        driver.dialog("TableNameDialog").findViewById<View>(R.id.btnConfirm).performClick()
        names(8)

        menu(R.id.menu_filter)
        // Waits for the three room rows before picking one by its text.
        driver.rows(driver.dialog("FilterByRoomDialog").findViewById(R.id.recyclerView), 3)
        driver.dialog("FilterByRoomDialog").withText("Terrazza").performClick()
        assertEquals(listOf("20", "21", "22"), names(3))
        // The chosen room also shows as the toolbar subtitle.
        assertEquals("Terrazza", driver.view().findViewById<Toolbar>(R.id.toolbar).subtitle)
        menu(R.id.menu_sort)
        driver.dialog("SortDialog").findViewById<View>(R.id.rdbNameDesc).performClick()
        driver.idle()
        // The name-descending option reverses the room's three tables.
        assertEquals(listOf("22", "21", "20"), names(3))
    }

    @Test
    fun aFreeTableOpensANewOrderToSetUpABusyOneItsSummaryAndASearchForOneTableOpensIt() {
        driver.loginToTables("Giulia")
        // Table 1 is free, so tapping it opens the setup of a new order.
        row("1").performClick()
        driver.waitFor("no new order") { driver.destination() == R.id.screen_order_setup }
        backToTables()
        row("3").performClick()
        driver.waitFor("no summary") { driver.destination() == R.id.screen_order_summary }
        // A busy table goes to its summary with setupRequired false.
        assertEquals(false, driver.navigation().currentBackStackEntry!!.arguments!!.getBoolean("setupRequired"))
        backToTables()
        // a search that finds one table opens it
        driver.view().findViewById<View>(R.id.btnTableName).performClick()
        driver.dialog("TableNameDialog").findViewById<EditText>(R.id.edtTableName).setText("4")
        driver.dialog("TableNameDialog").findViewById<View>(R.id.btnConfirm).performClick()
        // Only table 4 matches "4", so the search opens it directly and skips the list. It lands
        // on the setup because table 4 is free.
        driver.waitFor("the single table is not opened") { driver.destination() == R.id.screen_order_setup }
    }

    @Test
    fun theLongPressUtilitiesShowTheBillPrintThePreBillMoveAndPay() {
        driver.loginToTables("Giulia")
        utility("3", R.string.UtilityViewBill)
        driver.waitFor("no bill") { driver.destination() == R.id.screen_bill }
        backToTables()
        utility("3", R.string.UtilityPrintPreBill)
        // The pre-bill is checked on the register, where order O1 turns to WAITING_FOR_BILL.
        driver.waitFor("no pre-bill") { driver.standIn.command("tables").contains("O1 WAITING_FOR_BILL") }
        // The next long press waits until the progress layer is gone.
        driver.waitFor("still busy") { !driver.view().findViewById<View>(R.id.layoutProgress).isVisible }
        utility("3", R.string.UtilityReprintOrderTicket)
        driver.waitFor("still busy") { !driver.view().findViewById<View>(R.id.layoutProgress).isVisible }
        utility("3", R.string.UtilityMoveOrder)
        driver.waitFor("no move") { driver.destination() == R.id.screen_move_order }
        // The move screen receives the order id as its argument.
        assertEquals("O1", driver.navigation().currentBackStackEntry!!.arguments!!.getString("idOrder"))
        backToTables()
        utility("3", R.string.UtilityPayOrder)
        driver.waitFor("no payment") { driver.destination() == R.id.screen_pay }
    }

    @Test
    fun aTableIsFreedByItsOrderCodeOnlyWithTheRightCodeAndTheRefreshShowsItFree() {
        driver.loginToTables("Giulia")
        // The input is prefilled with "T.3", and each attempt submits the code it is given.
        val freeTable = { code: String ->
            utility("3", R.string.UtilityFreeTable)
            val input = driver.dialog("OrderCodeDialog")
            assertEquals("T.3", input.findViewById<EditText>(R.id.edtInput).text.toString())
            input.findViewById<EditText>(R.id.edtInput).setText(code)
            input.findViewById<View>(R.id.btnRight).performClick()
        }
        // Submitting the prefilled text is refused with the Error211 toast.
        freeTable("T.3")
        toast(app.getString(R.string.Error211))
        freeTable("1001")
        // Waits until the register no longer lists order O1. The trailing space keeps a longer id
        // beginning with O1 from matching.
        driver.waitFor("not freed") { !driver.standIn.command("tables").contains("O1 ") }
        // Calls the SwipeRefreshLayout's private listener by reflection, firing the same refresh
        // that a swipe would.
        val refresh = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (refresh.get(driver.view().findViewById(R.id.swipeRefreshLayout)) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        driver.view().findViewById<TabLayout>(R.id.tabLayout).getTabAt(2)!!.select()
        // With table 3 freed, tab 2 now holds only 21.
        assertEquals(listOf("21"), names(1))
    }

    @Test
    fun aScannedDebitCardOpensItsOrderAndABlockedCardIsRefused() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        driver.loginToTables("Giulia")
        // The test waits until the debit card menu item is visible before scanning.
        driver.waitFor("no debit card menu") { driver.view().findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.menu_debit_card).isVisible }
        // Opens the camera dialog and hands BarcodeView's private result callback a
        // decode-succeeded message with a QR result. This is the path a real decode would take.
        val scan = { code: String ->
            menu(R.id.menu_debit_card)
            val view = driver.dialog("CameraDialog").findViewById<com.journeyapps.barcodescanner.CompoundBarcodeView>(R.id.barcodeScanner).barcodeView
            val callback = BarcodeView::class.java.getDeclaredField("resultCallback").apply { isAccessible = true }.get(view) as android.os.Handler.Callback
            callback.handleMessage(Message.obtain(null, com.google.zxing.client.android.R.id.zxing_decode_succeeded,
                BarcodeResult(com.google.zxing.Result(code, null, null, BarcodeFormat.QR_CODE), null)))
            driver.idle()
        }
        scan("CARD-002")
        // CARD-002 is refused with the invalid card toast.
        toast(app.getString(R.string.ErrorInvalidDebitCard))
        scan("CARD-001")
        // CARD-001 opens its order's summary.
        driver.waitFor("no debit card order") { driver.destination() == R.id.screen_order_summary }
    }
    @Test
    fun theBadgeCountsTheUnreadMessagesAndOpensThemAndTheDrawersLogoutEndsTheSession() {
        driver.loginToTables("Giulia")
        val notifications = { driver.view().findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.menu_notifications) }
        // the connection service, as the app starts it, takes the register's messages
        val service = Robolectric.buildService(ConnectionService::class.java).create()
        // Reads the small icon of the notification with id 9876. The next wait expects the
        // connected icon there.
        val status = { shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).getNotification(9876)?.smallIcon?.resId }
        driver.waitFor("no connection") { status() == R.drawable.ic_connected }
        driver.standIn.postMessages("Il branzino è finito")
        // The badge appears once the register posts a message and shows the unread count.
        driver.waitFor("no badge of the register's message") { notifications().isVisible && notifications().actionView!!.findViewById<TextView>(R.id.txtBadge).text == "1" }
        driver.standIn.postMessages("Tavolo 3 chiede il conto")
        // A second message raises the count from 1 to 2.
        driver.waitFor("the badge does not count the new message") { notifications().actionView!!.findViewById<TextView>(R.id.txtBadge).text == "2" }
        notifications().actionView!!.findViewById<View>(R.id.btnNotifications).performClick()
        driver.waitFor("no messages") { driver.destination() == R.id.screen_notifications }
        // The messages screen receives NAVIGATE_TO_NOTIFICATION_MESSAGES as its target.
        assertEquals("NAVIGATE_TO_NOTIFICATION_MESSAGES", driver.navigation().currentBackStackEntry!!.arguments!!.getString("navigateTo"))
        backToTables()
        // The register shows one session while the user is logged in and none after the drawer's
        // logout.
        assertTrue(driver.standIn.command("tables").contains("sessions: 1"))
        driver.view().findViewById<NavigationView>(R.id.navigationView).menu.performIdentifierAction(R.id.action_logout, 0)
        driver.waitFor("no user choice") { driver.destination() == R.id.screen_select_user }
        assertTrue(driver.standIn.command("tables").contains("sessions: 0"))
        // Destroys the service built above.
        service.destroy()
    }

    @Test
    fun aRefreshWithAnExpiredSessionAsksToLogInAgain() {
        driver.loginToTables("Giulia")
        // Reads the session token the app stored, using the same database and repositories the app
        // uses.
        val users = DatabaseModule().provideUserDatabase(app)
        val token = AuthInfoRepository(Schedulers.io(), app, users.getAuthInfoDao(), UserRepository(Schedulers.io(), users.getUserDao(), users.getPermissionDao()))
            .listChanges().blockingGet().sessionToken
        // A separate client logs that token out on the register, so the app's next call uses an
        // ended session.
        FenleviaClient().run {
            connect("127.0.0.1", driver.standIn.port(), null).timeout(5, SECONDS).blockingAwait()
            logout(token).timeout(5, SECONDS).blockingAwait()
        }
        val refresh = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (refresh.get(driver.view().findViewById(R.id.swipeRefreshLayout)) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        assertEquals("Sessione scaduta", driver.dialog("SessionExpiredDialog").findViewById<TextView>(R.id.tvMessage).text)
        driver.dialog("SessionExpiredDialog").findViewById<View>(R.id.btnPositive).performClick()
        // Confirming the dialog returns the app to user choice.
        driver.waitFor("no user choice") { driver.destination() == R.id.screen_select_user }
    }
}
