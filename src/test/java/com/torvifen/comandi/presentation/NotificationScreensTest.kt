/*
 * Drives the notifications hub and the reservations screen end to end through ScreenDriver, with
 * data seeded by standIn commands or posted by a second FenleviaClient. Each test first calls
 * login(), which also creates the ConnectionService from the intent the app itself started. The
 * hub is then opened from the toolbar badge, and the test switches tabs: 0 for messages, 1 for
 * pending orders and 2 for orders in error. Assertions read RecyclerView rows through driver.rows,
 * system notifications through Robolectric's shadow NotificationManager, and standIn's "tables"
 * dump. The service controller is kept in a field so stop() can destroy it before the driver
 * closes.
 */
package com.torvifen.comandi.presentation

import android.app.Notification
import android.app.NotificationManager
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import app.di.DatabaseModule
import app.fenlevia.FenleviaClient
import app.repository.AuthInfoRepository
import app.repository.UserRepository
import com.google.android.material.tabs.TabLayout
import com.torvifen.comandi.R
import com.torvifen.comandi.service.ConnectionService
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

/** The notifications hub (messages, pending orders, orders in error) and the reservations, from the tables against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class NotificationScreensTest {
    /**
     * JUnit builds a new instance for each test method, so every test gets its own driver, app and
     * standIn.
     */
    private val driver = ScreenDriver()
    private val app = driver.app
    private val standIn = driver.standIn
    /**
     * The shadow's allNotifications is the list that messageNotifications() filters and that the
     * message tests count.
     */
    private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

    /**
     * Set by login(); it stays null if a test fails before the service is built, and stop() allows
     * for that.
     */
    private var service: org.robolectric.android.controller.ServiceController<ConnectionService>? = null

    /**
     * The service is destroyed before driver.close() so that it is torn down while the driver's
     * app and standIn still exist.
     */
    @After fun stop() {
        service?.destroy()
        driver.close()
    }

    /** Logs Luca in with the connection service running, as the device runs it, so that the register's messages arrive. */
    private fun login() {
        // Connecting makes the app start ConnectionService. Robolectric only records that start,
        // so the intent is read back from the shadow application on the next line.
        driver.connectThroughDiscovery()
        val started = shadowOf(app).nextStartedService
        // The service is created with the very intent the app sent, as the device would create it,
        // so that it receives the register's messages during the rest of the test.
        service = Robolectric.buildService(ConnectionService::class.java, started).create()
        driver.pickUser("Luca")
        // Login is finished only when the tables status screen is the current destination; the
        // first argument is the text reported if that never happens.
        driver.waitFor("no tables") { driver.destination() == R.id.screen_tables_status }
    }

    private fun openHubFromTheBadge() {
        // The badge's menu item only shows when there is something to report. Right after login,
        // standIn already holds one message (see the first two tests), so the badge appears
        // without anything being posted.
        driver.waitFor("no badge") { driver.view().findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.menu_notifications).isVisible }
        // The click goes to the btnNotifications view, which only exists once the item above is
        // visible.
        driver.view().findViewById<View>(R.id.btnNotifications).performClick()
        driver.waitFor("no hub") { driver.destination() == R.id.screen_notifications }
        // Idling after the navigation lets the hub add its first tab fragment, so tabView() finds
        // a view in R.id.container.
        driver.idle()
    }

    private fun tab(position: Int) {
        // Selecting a tab replaces the fragment in R.id.container; the idle lets that swap finish
        // before tabView() is read.
        driver.view().findViewById<TabLayout>(R.id.tabs).getTabAt(position)!!.select()
        driver.idle()
    }

    /** The view of the hub's open tab. */
    private fun tabView(): View = driver.screen().childFragmentManager.findFragmentById(R.id.container)!!.requireView()

    /**
     * Used both to fetch rows and to check their count. For example, rows(R.id.rv_tables, 0) after
     * a resend checks that the pending list has emptied.
     */
    private fun rows(list: Int, count: Int) = driver.rows(tabView().findViewById(list), count)

    /**
     * Yields null for a notification that has no EXTRA_TEXT, so such entries map to null in
     * messageNotifications().
     */
    private fun Notification.text() = extras.getCharSequence(Notification.EXTRA_TEXT)?.toString()

    /**
     * Message notifications are told apart from the app's other notifications only by their small
     * icon resource.
     */
    private fun messageNotifications() = notifications.allNotifications.filter { it.smallIcon.resId == R.drawable.ic_message_black_24dp }.map { it.text() }

    /** The dialog with this tag that the open tab shows. */
    private fun dialog(tag: String): DialogFragment {
        // Dialogs opened by a tab belong to that tab fragment's childFragmentManager, not to the
        // hub screen's.
        val tab = driver.screen().childFragmentManager.findFragmentById(R.id.container)!!
        driver.waitFor("no $tag") { (tab.childFragmentManager.findFragmentByTag(tag) as DialogFragment?)?.dialog?.isShowing == true }
        // The fragment is looked up again after the wait because the condition only observes it.
        return tab.childFragmentManager.findFragmentByTag(tag) as DialogFragment
    }

    /** The resolve dialog's button with this text, for the row of the orders in error. */
    private fun resolve(row: View, action: Int) {
        // The row's action button opens ResolveDialog; the idle lets the dialog attach before its
        // view is searched.
        row.findViewById<View>(R.id.actionButton).performClick()
        driver.idle()
        val buttons = mutableListOf<TextView>()
        // Depth-first walk of the dialog's view tree that gathers every TextView whose text equals
        // the string resource `action`.
        fun collect(v: View) { if (v is TextView && v.text == app.getString(action)) buttons += v; (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).forEach { collect(g.getChildAt(it)) } } }
        collect(dialog("ResolveDialog").requireView())
        // single() fails the test if no button, or more than one button, shows that text.
        buttons.single().performClick()
        driver.idle()
    }

    @Test
    fun theBadgeAndAMessagesNotificationOpenTheHubAtTheMessagesAndItsTabsShowTheOrders() {
        login()
        openHubFromTheBadge()
        // Opening from the badge selects tab 0, the messages.
        assertEquals(0, driver.view().findViewById<TabLayout>(R.id.tabs).selectedTabPosition)
        // The one message present at login, before anything is posted.
        rows(R.id.recyclerView, 1)
        tab(1)
        rows(R.id.rv_tables, 0)
        tab(2)
        rows(R.id.tableList, 0)
        // Leaving the hub makes the notification tap below navigate back to it rather than find it
        // already open.
        driver.navigation().popBackStack()
        driver.idle()

        standIn.postMessages("Il tavolo 5 chiede il conto")
        driver.waitFor("no notification") { "Il tavolo 5 chiede il conto" in messageNotifications() }
        // The tapped notification is found by its text. The shadow of its contentIntent gives back
        // the Intent the PendingIntent wraps.
        val tap = shadowOf(notifications.allNotifications.single { it.text() == "Il tavolo 5 chiede il conto" }.contentIntent).savedIntent
        // The intent is delivered to the running activity through onNewIntent, so the activity has
        // to route it to the hub itself.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(driver.activity, tap)
        driver.idle()
        assertEquals(R.id.screen_notifications, driver.destination())
        // Two rows now: the message present at login and the one just posted.
        assertTrue(rows(R.id.recyclerView, 2).any { it.findViewById<TextView>(R.id.messageText).text == "Il tavolo 5 chiede il conto" })
    }

    @Test
    fun theRegistersMessagesAreListedUnreadAndAreReadOneByOneOrAllTogether() {
        login()
        for (text in listOf("Manca il pane al 3", "Il tavolo 5 chiede il conto")) {
            standIn.postMessages(text)
            driver.waitFor("no notification") { text in messageNotifications() }
        }
        // One message present at login plus the two posted gives 3 notifications.
        assertEquals(3, messageNotifications().size)
        openHubFromTheBadge()
        // A bold message text marks an unread message; the list follows row order.
        fun bold() = rows(R.id.recyclerView, 3).map { it.findViewById<TextView>(R.id.messageText).typeface == Typeface.DEFAULT_BOLD }
        assertEquals(listOf(true, true, true), bold())

        // The text is read before the click so that the message's notification can be checked as
        // gone afterwards.
        val read = rows(R.id.recyclerView, 3)[0].findViewById<TextView>(R.id.messageText).text.toString()
        rows(R.id.recyclerView, 3)[0].performClick()
        // Only the tapped row turns regular, and the row order does not change.
        driver.waitFor("the message is still unread") { bold() == listOf(false, true, true) }
        driver.waitFor("its notification stays") { read !in messageNotifications() }
        // Three notifications minus the one read leaves 2.
        assertEquals(2, messageNotifications().size)

        // clearButton marks every remaining message read and removes their notifications.
        tabView().findViewById<View>(R.id.clearButton).performClick()
        driver.waitFor("messages are still unread") { bold() == listOf(false, false, false) }
        driver.waitFor("notifications stay") { messageNotifications().isEmpty() }
        driver.navigation().popBackStack()
        driver.idle()
        // Back on the tables, the badge hides once no message is unread; this test also seeds no
        // pending or failed orders.
        driver.waitFor("the badge stays") { !driver.view().findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.menu_notifications).isVisible }
    }

    @Test
    fun aPendingOrderIsListedAndResentToTheRegister() {
        // Seeded before login so that the pending ticket is in the data the app loads when logging
        // in; in standIn's data it shows on table 3.
        standIn.command("ticket 1001 PENDING")
        login()
        openHubFromTheBadge()
        tab(1)
        val row = rows(R.id.rv_tables, 1)[0]
        assertEquals("3", row.findViewById<TextView>(R.id.tableNameText).text)
        assertEquals(app.getString(R.string.OrderTicketPending), row.findViewById<TextView>(R.id.ticketStatusText).text)
        // The action button resends the order. The empty list and the PROCESSED ticket in
        // standIn's T3 line confirm that the resend reached the register.
        row.findViewById<View>(R.id.actionButton).performClick()
        rows(R.id.rv_tables, 0)
        assertTrue(standIn.command("tables").lines().single { it.startsWith("T3") }.contains("ticket PROCESSED"))
    }

    @Test
    fun aPendingOrderInUseElsewhereTurnsToErrorAndOneClosedElsewhereIsDroppedAfterTheNotice() {
        // Two pending orders, shown as two rows (tables 3 and 21) in the pending tab.
        standIn.command("ticket O1 PENDING")
        standIn.command("ticket O2 PENDING")
        login()
        openHubFromTheBadge()
        tab(1)
        // 153: table 21 is in use on the bar's tablet; the order waits among those in error
        rows(R.id.rv_tables, 2).single { it.findViewById<TextView>(R.id.tableNameText).text == "21" }.findViewById<View>(R.id.actionButton).performClick()
        // After table 21's resend fails, only table 3's row stays pending.
        assertEquals("3", rows(R.id.rv_tables, 1)[0].findViewById<TextView>(R.id.tableNameText).text)
        tab(2)
        // Table 21's order now sits in the error tab.
        assertEquals("21", rows(R.id.tableList, 1)[0].findViewById<TextView>(R.id.tableNameText).text)
        tab(1)
        // 155: another device frees table 3 by its order's code; the notice's OK drops the order here
        val other = FenleviaClient()
        // A second client on standIn's port. Each call has a 5-second timeout, so a register that
        // never answers fails the test instead of hanging it.
        other.connect("127.0.0.1", standIn.port(), null).timeout(5, SECONDS).blockingAwait()
        val token = other.login("U2", null, "other-device", "Altro").timeout(5, SECONDS).blockingGet().sessionToken
        // The other device's session frees T3 by the order's code, so the app's copy of O1 is
        // stale when its resend is tapped below.
        other.freeTable(token, "O1", "T3", "1001").timeout(5, SECONDS).blockingAwait()
        rows(R.id.rv_tables, 1)[0].findViewById<View>(R.id.actionButton).performClick()
        val notice = dialog("ErrorOrderClosedDialog").requireView()
        // The notice names the table, formatted into ErrorOrderClosed with "3".
        assertEquals(app.getString(R.string.ErrorOrderClosed, "3"), notice.findViewById<TextView>(R.id.tvMessage).text)
        notice.findViewById<View>(R.id.btnPositive).performClick()
        // Pressing OK on the notice drops the order, leaving the pending list empty.
        rows(R.id.rv_tables, 0)
        other.disconnect().blockingAwait()
    }

    @Test
    fun resendingWithTheSessionEndedOnTheRegisterAsksToLogInAgain() {
        standIn.command("ticket O1 PENDING")
        login()
        openHubFromTheBadge()
        tab(1)
        // Builds the app's own user database and repositories to read the session token that login
        // stored.
        val users = DatabaseModule().provideUserDatabase(app)
        val io = Schedulers.io()
        val token = AuthInfoRepository(io, app, users.getAuthInfoDao(), UserRepository(io, users.getUserDao(), users.getPermissionDao()))
            .listChanges().blockingGet().sessionToken
        val other = FenleviaClient()
        other.connect("127.0.0.1", standIn.port(), null).timeout(5, SECONDS).blockingAwait()
        // Ending that token on standIn's side means the app's next request is refused as expired.
        other.logout(token).timeout(5, SECONDS).blockingAwait()
        // The resend is the request that meets the ended session; the OK on SessionExpiredDialog
        // must lead back to choosing a user.
        rows(R.id.rv_tables, 1)[0].findViewById<View>(R.id.actionButton).performClick()
        dialog("SessionExpiredDialog").requireView().findViewById<View>(R.id.btnPositive).performClick()
        driver.waitFor("no user choice") { driver.destination() == R.id.screen_select_user }
        other.disconnect().blockingAwait()
    }

    @Test
    fun anOrderInErrorIsRetriedDeletedOrTakenToTheMoveScreen() {
        // Both tickets marked INVALID, so their orders start in the error tab.
        standIn.command("ticket 1001 INVALID")
        standIn.command("ticket 1002 INVALID")
        login()
        openHubFromTheBadge()
        tab(2)
        val first = rows(R.id.tableList, 2)
        // Table 21 is listed first and table 3 second.
        assertEquals(listOf("21", "3"), first.map { it.findViewById<TextView>(R.id.tableNameText).text.toString() })
        assertEquals(app.getString(R.string.OrderTicketSendFailed), first[0].findViewById<TextView>(R.id.ticketStatusText).text)
        // table 3 is sent again and leaves the list; table 21, in use elsewhere, stays
        resolve(first[1], R.string.Retry)
        // Only table 21's row remains once table 3 has been retried successfully.
        rows(R.id.tableList, 1)
        resolve(rows(R.id.tableList, 1)[0], R.string.Retry)
        // The retry on table 21 is refused; its failure reaches the user only as a toast, and the
        // row stays.
        driver.waitFor("no error") { ShadowToast.getTextOfLatestToast() == "Ordine in uso su Tablet bar" }
        resolve(rows(R.id.tableList, 1)[0], R.string.Move)
        assertEquals(R.id.screen_move_order, driver.destination())
        // The move screen gets the order's id as the idOrder argument; table 21's order is O2.
        assertEquals("O2", driver.navigation().currentBackStackEntry!!.arguments!!.getString("idOrder"))
        driver.navigation().popBackStack()
        driver.idle()
        // Delete is the last resolution tried; it empties the error list.
        resolve(rows(R.id.tableList, 1)[0], R.string.Delete)
        rows(R.id.tableList, 0)
    }

    @Test
    fun theReservationsThatCameWithTheTablesAreSearchedByNameAndTheButtonGoesToTheTables() {
        login()
        // The reservations are opened from the tables screen's fabReservations button.
        driver.view().findViewById<View>(R.id.fabReservations).performClick()
        driver.waitFor("no reservations") { driver.destination() == R.id.screen_reservations }
        driver.idle()
        val list = driver.view().findViewById<RecyclerView>(R.id.recyclerView)
        // Each name is shown through the ReservationName format string, in the order Famiglia
        // Rossi, then Bianchi.
        assertEquals(listOf("Famiglia Rossi", "Bianchi").map { app.getString(R.string.ReservationName, it) },
            driver.rows(list, 2).map { it.findViewById<TextView>(R.id.textName).text.toString() })
        val search = driver.view().findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.menu_search)
        search.expandActionView()
        (search.actionView as SearchView).setQuery("bian", false)
        driver.idle()
        assertEquals(app.getString(R.string.ReservationName, "Bianchi"), driver.rows(list, 1)[0].findViewById<TextView>(R.id.textName).text)
        search.collapseActionView()
        // Collapsing the search view clears the filter, so both rows are back.
        driver.rows(list, 2)
        // The screen's other fab returns to the tables status screen.
        driver.view().findViewById<View>(R.id.fab).performClick()
        driver.waitFor("no tables") { driver.destination() == R.id.screen_tables_status }
    }
}
