package com.torvifen.comandi.presentation

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.comandi.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Composing an order and a set menu, from the app's start against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class OrderCompositionScreensTest {
    private val driver = ScreenDriver()

    @After fun stop() = driver.close()

    /** Every view under the root whose text is exactly this. */
    private fun withText(root: View, text: String): List<View> = when {
        root is TextView && root.text.toString() == text -> listOf(root)
        root is ViewGroup -> (0 until root.childCount).flatMap { withText(root.getChildAt(it), text) }
        else -> emptyList()
    }

    /** Taps the shown view with this text (a grid cell or list row: its clickable ancestor). */
    private fun tap(text: String) {
        driver.waitFor("no \"$text\"") { withText(driver.view(), text).any { it.isShown } }
        var v: View = withText(driver.view(), text).first { it.isShown }
        while (!v.isClickable) v = v.parent as View
        v.performClick()
        driver.idle()
    }

    /** Opens the free table 1 from the tables screen, then goes on to the compile screen as the order setup does. */
    private fun openCompileOnTable1() {
        driver.loginToTables()
        tap("1")
        driver.waitFor("the table stays closed") { driver.destination() == R.id.screen_order_setup }
        driver.dialog("AskSeatNumberDialog").findViewById<android.widget.EditText>(R.id.edtInput).setText("2")
        driver.dialog("AskSeatNumberDialog").findViewById<View>(R.id.btnLeft).performClick()
        driver.idle()
        driver.view().findViewById<View>(R.id.btnOpenAndOrder).performClick()
        driver.waitFor("no composition") { driver.destination() == R.id.screen_order_compile }
        driver.waitFor("no order") { driver.view().findViewById<View>(R.id.orderGroup).visibility == View.VISIBLE }
    }

    private fun orderLines() = driver.view().findViewById<RecyclerView>(R.id.orderRecyclerView)

    @Test
    fun itemsPickedFromACategoryAreLinesOfTheOrderAndSendingTakesThemToTheRegister() {
        openCompileOnTable1()
        tap("Primi")
        tap("Spaghetti alla carbonara")
        tap("Spaghetti alla carbonara")
        driver.waitFor("no line") { withText(orderLines(), "Spaghetti alla carbonara").isNotEmpty() }
        driver.view().findViewById<View>(R.id.sendButton).performClick()
        driver.waitFor("not sent") { driver.destination() == R.id.screen_tables_status }
        val t1 = driver.standIn.command("tables").lines().first { it.startsWith("T1 ") }
        assertTrue(t1, t1.contains("SERVED"))
    }
}
