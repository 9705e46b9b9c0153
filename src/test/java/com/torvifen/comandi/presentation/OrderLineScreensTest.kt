/*
 * Edits one line of the order on table 3 and checks what is saved. editSpaghetti opens the table's
 * summary, then navigates straight to the line's edit screen with the order item "OI3". There the
 * tests change modifiers, the note and order tags. Results are read from the summary's toolbar
 * total, standIn's T3 line after sending, and the tags bar found by the "ORDER_TAGS_FRAGMENT" tag,
 * including after recreating the activity and reopening the table.
 */
package com.torvifen.comandi.presentation

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.torvifen.comandi.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** One line of the order on table 3 edited (modifiers, note, order tag) and saved with the order, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class OrderLineScreensTest {
    private val driver = ScreenDriver()

    @After fun stop() = driver.close()

    private fun modifiers() = driver.view().findViewById<RecyclerView>(R.id.modifierRecycler)

    /**
     * Looked up on each call because the tags bar is attached anew whenever the screen is rebuilt;
     * the !! fails the test if it is absent.
     */
    private fun tags() = driver.screen().childFragmentManager.findFragmentByTag("ORDER_TAGS_FRAGMENT")!!

    /** The line Spaghetti alla carbonara (3 at 11.00, with Parmigiano extra at 1.00) opened on its edit screen. */
    private fun editSpaghetti() {
        driver.openSummary("3")
        // The edit screen is reached by navigating with the idOrderItem argument rather than by
        // tapping the line.
        driver.navigate(R.id.screen_product_compile, Bundle().apply { putString("idOrderItem", "OI3") })
        // contentGroup turns visible once the line has loaded.
        driver.waitFor("no line") { driver.screen().view?.findViewById<View>(R.id.contentGroup)?.visibility == View.VISIBLE }
        assertEquals("Spaghetti alla carbonara", driver.view().findViewById<Toolbar>(R.id.toolbar).title)
    }

    /** Creates an order tag through the tags bar's dialog. */
    private fun newTag(fragment: Fragment, description: String, seats: String) {
        fragment.requireView().findViewById<View>(R.id.newOrderTagButton).performClick()
        driver.idle()
        // The new-tag dialog belongs to the tags bar fragment's child manager.
        val dialog = (fragment.childFragmentManager.findFragmentByTag("dialog_new_order_tag") as DialogFragment).requireView()
        dialog.findViewById<EditText>(R.id.editTextDescription).setText(description)
        dialog.findViewById<EditText>(R.id.editTextSeatsNumber).setText(seats)
        dialog.findViewById<View>(R.id.btnConfirm).performClick()
        driver.idle()
    }

    @Test
    fun aLinesModifiersAndNoteAreChangedAndSaved() {
        editSpaghetti()
        // The positive tab holds the extra already on the line: tapping it takes it off.
        driver.rows(modifiers(), 1)[0].performClick()
        // Selection is read from the adapter's view type for position 0, the layout used for
        // unselected or selected values.
        driver.waitFor("extra not taken off") { modifiers().adapter!!.getItemViewType(0) == R.layout.griditem_modifier_value_unselected }
        // Tab 1 lists the "Senza" variants.
        driver.view().findViewById<TabLayout>(R.id.modifierTabs).let { it.selectTab(it.getTabAt(1)) }
        val without = driver.rows(modifiers(), 1)[0]
        assertEquals("Senza cipolla", without.findViewById<TextView>(R.id.labelText).text)
        without.performClick()
        driver.waitFor("variant not added") { modifiers().adapter!!.getItemViewType(0) == R.layout.griditem_modifier_value_selected }
        driver.view().findViewById<EditText>(R.id.edtNote).setText("Ben cotti")
        driver.view().findViewById<View>(R.id.btnSave).performClick()
        driver.waitFor("still on the line") { driver.destination() == R.id.screen_order_summary }
        // Three spaghetti without the extra at 1.00.
        driver.waitFor("total not changed") { driver.view().findViewById<Toolbar>(R.id.toolbar).title == "Tavolo 3 - € 51.50" }
        driver.view().findViewById<View>(R.id.sendButton).performClick()
        driver.waitFor("still on the summary") { driver.destination() == R.id.screen_tables_status }
        // The total after sending has to match the summary's total of 51.50.
        assertTrue(driver.tableLine("T3"), driver.tableLine("T3").contains("SERVED 51.50"))
    }

    @Test
    fun aNewOrderTagGoesToTheLineAndIsSavedWithTheOrder() {
        editSpaghetti()
        driver.waitFor("no tags bar") { tags().view != null }
        newTag(tags(), "Bambini", "2")
        val chip = tags().requireView().findViewById<TextView>(R.id.orderTagText)
        // The new tag is shown as the bar's chip.
        assertEquals("Bambini", chip.text)
        driver.view().findViewById<View>(R.id.btnSave).performClick()
        driver.waitFor("still on the line") { driver.destination() == R.id.screen_order_summary }
        // The summary now filters by the order's tags, and the line shows its tag.
        driver.waitFor("no tags on the summary") { driver.screen().childFragmentManager.findFragmentByTag("ORDER_TAGS_FRAGMENT")?.view?.findViewById<TextView>(R.id.orderTagText)?.text == "Bambini" }
        driver.recreate() // a rotation keeps the screen and its tags bar
        driver.waitFor("no tags after the rotation") { driver.screen().childFragmentManager.findFragmentByTag("ORDER_TAGS_FRAGMENT")?.view?.findViewById<TextView>(R.id.orderTagText)?.text == "Bambini" }
        driver.view().findViewById<View>(R.id.utilsButton).performClick()
        val actions = driver.dialog("OptionsActionDialog").findViewById<android.view.ViewGroup>(R.id.llMainActionWrapper)
        (0 until actions.childCount).mapNotNull { actions.getChildAt(it).findViewById<TextView>(R.id.btnMainAction) }.single { it.text == "Salva ordine" }.performClick()
        driver.waitFor("still on the summary") { driver.destination() == R.id.screen_tables_status }
        // The table is reopened to read the tags of the order as saved, not the copy still held in
        // memory.
        driver.tapTable("3")
        driver.waitFor("the saved order has no tag") { driver.destination() == R.id.screen_order_summary &&
            driver.screen().childFragmentManager.findFragmentByTag("ORDER_TAGS_FRAGMENT")?.view?.findViewById<TextView>(R.id.orderTagText)?.text == "Bambini" }
    }

    @Test
    fun aTagWithMoreSeatsThanTheOrderIsRefused() {
        editSpaghetti()
        driver.waitFor("no tags bar") { tags().view != null }
        newTag(tags(), "Tutti", "9")
        // The new-tag request, with 9 seats, ends in the SHOW_RATIONALE dialog of the tags bar.
        assertTrue(tags().childFragmentManager.findFragmentByTag("SHOW_RATIONALE") != null)
        // No chip view exists, so the refused tag was not added to the line.
        assertEquals(null, tags().requireView().findViewById<TextView>(R.id.orderTagText))
    }
}
