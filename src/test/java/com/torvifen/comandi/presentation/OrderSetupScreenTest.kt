/*
 * Drives the order setup screen through Robolectric, with a fresh ScreenDriver per test that
 * launches the app and runs the cash register it connects to. A test reaches the setup in one of
 * two ways. It can tap a free or reserved table on the tables screen. It can also navigate onto an
 * open order's summary with setupRequired set to false, which opens the setup as that order's
 * header. Each test checks the screen and also the register's "tables" listing, whose line for a
 * table holds its order status and amount.
 */
package com.torvifen.comandi.presentation

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.comandi.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The order setup: a free table's new order, and an open order's header, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class OrderSetupScreenTest {
    /**
     * Each test instance builds its own driver, so every test gets its own register on a free
     * port, loaded again from the stub file.
     */
    private val driver = ScreenDriver()

    /**
     * Stops the register after each test so no server is left running into the next one.
     */
    @After fun stop() = driver.close()

    /** A free table opens on the setup: seats asked first, then note and PMS room; "open" saves it and goes back. */
    private fun setUpTableOne() {
        driver.loginToTables()
        driver.tapTable("1")
        driver.waitFor("no setup") { driver.destination() == R.id.screen_order_setup }
        // The seats dialog comes before the note and room fields are used. dialog() waits for its
        // view, so the input is not set before the dialog shows.
        val seats = driver.dialog("AskSeatNumberDialog")
        seats.findViewById<EditText>(R.id.edtInput).setText("3")
        seats.findViewById<View>(R.id.btnLeft).performClick()
        // Lets the dialog's result reach the setup screen before the note is typed.
        driver.idle()
        driver.view().findViewById<EditText>(R.id.edtNote).setText("Allergia noci")
        driver.view().findViewById<View>(R.id.lblPmsRoom).performClick()
        // Picks the last of four room rows. The wait below expects that row to show as "Camera
        // 102" in the room field.
        driver.rows(driver.dialog("OpenPmsRoomDialog").findViewById<RecyclerView>(R.id.rvRooms), 4)[3].performClick()
        driver.waitFor("the room is not shown") { driver.text(R.id.txtPmsRoom) == "Camera 102" }
        assertEquals("3", driver.text(R.id.txtSeats))
    }

    /** The header of the open order on table 3 (Giulia's), from its summary. */
    private fun openTableThreesHeader(user: String) {
        driver.openSummary("3", user)
        // With setupRequired false, the setup opens on the summary's existing order rather than
        // starting a new one.
        driver.navigate(R.id.screen_order_setup, android.os.Bundle().apply { putBoolean("setupRequired", false) })
    }

    @Test
    fun aFreeTableIsSetUpAndOpened() {
        setUpTableOne()
        driver.view().findViewById<View>(R.id.btnOpen).performClick()
        driver.waitFor("still on the setup") { driver.destination() == R.id.screen_tables_status }
        // Three covers at 2.00 each.
        assertTrue(driver.tableLine("T1"), driver.tableLine("T1").contains("WAITING_FOR_ORDER 6.00"))
    }

    @Test
    fun openAndOrderGoesOnToTheComposition() {
        setUpTableOne()
        driver.view().findViewById<View>(R.id.btnOpenAndOrder).performClick()
        driver.waitFor("no composition") { driver.destination() == R.id.screen_order_compile }
        assertTrue(driver.tableLine("T1"), driver.tableLine("T1").contains("WAITING_FOR_ORDER 6.00"))
        // the order is open: going back from the composition leads to its summary, not to a second setup
        driver.view().findViewById<View>(R.id.cancelButton).performClick()
        driver.waitFor("no summary") { driver.destination() == R.id.screen_order_summary }
    }

    @Test
    fun aReservedTableAsksToLinkItsReservationAndTakesItsGuestsAsSeats() {
        driver.loginToTables()
        driver.tapTable("5")
        driver.waitFor("no setup") { driver.destination() == R.id.screen_order_setup }
        driver.view().findViewById<View>(R.id.btnOpen).performClick()
        driver.idle()
        // Takes the first action in the reservation dialog's list. The next step expects this
        // action to link the reservation and ask for seats.
        driver.dialog("OpenOrderReservationActionDialog").findViewById<View>(R.id.llMainActionWrapper)
            .let { (it as android.view.ViewGroup).getChildAt(0).findViewById<View>(R.id.btnMainAction) }.performClick()
        val seats = driver.dialog("AskSeatNumberDialogReservation")
        // The seat count is filled in from the reservation's guests, not typed, so the test only
        // confirms it.
        assertEquals("7", seats.findViewById<EditText>(R.id.edtInput).text.toString())
        seats.findViewById<View>(R.id.btnRight).performClick()
        driver.waitFor("no composition") { driver.destination() == R.id.screen_order_compile }
        // Seven guests at 2.00 each.
        assertTrue(driver.tableLine("T5"), driver.tableLine("T5").contains("WAITING_FOR_ORDER 14.00"))
    }

    @Test
    fun anOpenOrdersHeaderIsEditedAndConfirmed() {
        openTableThreesHeader("Giulia")
        driver.waitFor("no header") { driver.text(R.id.txtSeats) == "3" }
        val note = driver.view().findViewById<EditText>(R.id.edtNote)
        assertEquals("Tavolo vicino alla finestra", note.text.toString())
        note.setText("Tavolo vicino alla porta")
        // The changed field is marked until the order is saved.
        driver.waitFor("the note is not marked") { (driver.view().findViewById<View>(R.id.lblNote).background as? ColorDrawable)?.color ?: 0 != 0 }
        driver.view().findViewById<View>(R.id.btnConfirm).performClick()
        // Confirming the header returns to the summary it was opened from.
        driver.waitFor("still on the setup") { driver.destination() == R.id.screen_order_summary }
    }

    @Test
    fun anothersOrderHeaderOpensWithItsNoteAndNoRefusal() {
        // The same header is opened by a user other than the one who set up the order.
        openTableThreesHeader("Luca")
        driver.waitFor("no note") { driver.text(R.id.edtNote) == "Tavolo vicino alla finestra" }
        // Runs pending work so that any late toast would be recorded before the check.
        driver.idle()
        // The test expects no toast at all, so any message fails it, a refusal or not.
        assertEquals(null, ShadowToast.getTextOfLatestToast())
    }
}
