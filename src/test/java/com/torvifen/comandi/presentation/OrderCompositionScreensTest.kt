/*
 * Composes orders on table 1 through the real screens. Each test logs in, gives the table two
 * seats, opens the order and then taps categories, items, set menu courses and dialog buttons,
 * finding views by their exact visible text. Results are checked in the order lines list, the
 * toolbar's running total, the screens' view model LiveData, and standIn's "tables" dump after
 * sending. The helpers share nothing beyond the per-test driver, so each test starts from the
 * launcher again.
 */
package com.torvifen.comandi.presentation

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.navigation2.ItemsFragment
import app.viewmodel.ModifierViewModel
import app.viewmodel.OrderEditorViewModel
import app.viewmodel.ProductModifierViewModel
import com.google.android.material.tabs.TabLayout
import com.torvifen.comandi.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Composing an order and a set menu, from the app's start against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi") // a phone, as the launcher runs the app
class OrderCompositionScreensTest {
    /**
     * A new driver for each test, because JUnit builds a new instance for every test method.
     */
    private val driver = ScreenDriver()

    /**
     * Closing after every test releases the driver's app and standIn before the next test builds
     * its own.
     */
    @After fun stop() = driver.close()

    /** Every view under the root whose text is exactly this. */
    private fun withText(root: View, text: String): List<View> = when {
        root is TextView && root.text.toString() == text -> listOf(root)
        root is ViewGroup -> (0 until root.childCount).flatMap { withText(root.getChildAt(it), text) }
        else -> emptyList()
    }

    /** Taps the shown view with this text in the screen's list (by default its tab pager): a grid cell or list row. */
    private fun tap(text: String, list: Int = if (driver.destination() == R.id.screen_menu_compile) R.id.tabs else R.id.viewPager) {
        val pager = driver.view().findViewById<View>(list)
        // The pager keeps offscreen pages whose views carry the same texts, so only a shown match
        // counts.
        driver.waitFor("no \"$text\"") { withText(pager, text).any { it.isShown } }
        var v: View = withText(pager, text).first { it.isShown }
        // A label is usually not clickable itself, so the walk climbs to the first clickable
        // ancestor, such as the cell or the row.
        while (!v.isClickable) v = v.parent as View
        v.performClick()
        // The idle lets the navigation or list update caused by the click settle before the next
        // lookup.
        driver.idle()
    }

    /** Opens the free table 1 from the tables screen, then goes on to the compile screen as the order setup does. */
    private fun openCompileOnTable1(user: String = "Luca") {
        // Mario's login asks for a password, so it is done step by step; any other user goes
        // through loginToTables.
        if (user == "Mario") {
            driver.connectThroughDiscovery()
            driver.pickUser("Mario")
            driver.enterPassword("1234")
            driver.waitFor("no tables") { driver.destination() == R.id.screen_tables_status }
        } else driver.loginToTables(user)
        // Table "1" is tapped in the tables screen's list rather than in a pager.
        tap("1", R.id.recyclerView)
        driver.waitFor("the table stays closed") { driver.destination() == R.id.screen_order_setup }
        driver.dialog("AskSeatNumberDialog").findViewById<android.widget.EditText>(R.id.edtInput).setText("2")
        // The seats text then reading "2" confirms that btnLeft accepted the value typed into the
        // dialog.
        driver.dialog("AskSeatNumberDialog").findViewById<View>(R.id.btnLeft).performClick()
        // The two seats are the two covers at 2.00 counted in the set menu totals below.
        driver.waitFor("no seats") { driver.text(R.id.txtSeats) == "2" }
        driver.view().findViewById<View>(R.id.btnOpenAndOrder).performClick()
        driver.waitFor("no composition") { driver.destination() == R.id.screen_order_compile }
        // orderGroup becomes visible once the opened order has loaded on the compile screen.
        driver.waitFor("no order") { driver.view().findViewById<View>(R.id.orderGroup).visibility == View.VISIBLE }
    }

    private fun sendToTheTables() {
        driver.view().findViewById<View>(R.id.sendButton).performClick()
        // Sending returns to the tables status screen, which is the sign that the send finished.
        driver.waitFor("not sent") { driver.destination() == R.id.screen_tables_status }
    }

    /**
     * Looked up on each call because the compile screen's view is rebuilt after every navigation
     * back to it.
     */
    private fun orderLines() = driver.view().findViewById<RecyclerView>(R.id.orderRecyclerView)

    @Test
    fun itemsPickedFromACategoryAreLinesOfTheOrderAndSendingTakesThemToTheRegister() {
        openCompileOnTable1()
        tap("Primi")
        tap("Spaghetti alla carbonara")
        // A second tap on the same item; the test then only checks that a line exists, not its
        // quantity.
        tap("Spaghetti alla carbonara")
        driver.waitFor("no line") { withText(orderLines(), "Spaghetti alla carbonara").isNotEmpty() }
        sendToTheTables()
        // The table's line is also the failure message, so a failed assertion shows what standIn
        // holds for T1.
        assertTrue(driver.tableLine("T1"), driver.tableLine("T1").contains("SERVED"))
    }

    @Test
    fun aSetMenuComposedCourseByCourseWithItsOwnPriceIsSavedIntoTheOrder() {
        openCompileOnTable1("Mario")
        tap("Menu")
        tap("Menu pranzo")
        driver.waitFor("no set menu") { driver.destination() == R.id.screen_menu_compile }
        // A course's label carries its rule, here one choice, and opens that course's items.
        tap("Primo: scegline 1")
        tap("Risotto ai funghi")
        val entries = driver.view().findViewById<RecyclerView>(R.id.listView)
        driver.waitFor("no entry") { withText(entries, "Risotto ai funghi").isNotEmpty() }
        // Back leaves the course's item list for the list of courses while staying on the set menu
        // screen.
        driver.activity.onBackPressed() // back to the courses
        tap("Bevanda: da 1 a 2")
        tap("Caffè")
        driver.waitFor("no second entry") { withText(entries, "Caffè").isNotEmpty() }
        driver.view().findViewById<EditText>(R.id.priceEditText).setText("12.50")
        val menu = ViewModelProvider(driver.screen())[OrderEditorViewModel::class.java].getCurrentMenu()
        // The typed price reaches the view model's current menu; toPlainString keeps the scale, so
        // the check is against "12.50".
        driver.waitFor("no price") { menu.value?.price?.toPlainString() == "12.50" }
        // resetButton saves the set menu into the order and returns to the compile screen.
        driver.view().findViewById<View>(R.id.resetButton).performClick()
        driver.waitFor("not saved") { driver.destination() == R.id.screen_order_compile }
        // The set menu line is only listed on tab 0.
        driver.view().findViewById<TabLayout>(R.id.tabLayout).getTabAt(0)!!.select() // the set menus' tab
        driver.idle()
        driver.waitFor("no menu line") { withText(orderLines(), "Menu pranzo (0)").isNotEmpty() }
        // 12.50 and two covers at 2.00
        driver.waitFor("no price") { driver.view().findViewById<Toolbar>(R.id.toolbar).title.toString().endsWith("16.50") }
    }

    @Test
    fun aSetMenuEntrysModifierAndNoteAreEditedOnItsScreenAndReachTheRegister() {
        openCompileOnTable1()
        tap("Menu")
        tap("Menu pranzo")
        driver.waitFor("no set menu") { driver.destination() == R.id.screen_menu_compile }
        tap("Primo: scegline 1")
        tap("Risotto ai funghi")
        tap("Risotto ai funghi", R.id.listView) // the entry's row opens its own screen
        driver.waitFor("no entry screen") { driver.destination() == R.id.screen_menu_entry_compile &&
            driver.screen().view?.findViewById<View>(R.id.groupContent)?.visibility == View.VISIBLE }
        // The screen's LiveData for the entry being edited, read below to confirm the extra and
        // the note.
        val entry = ViewModelProvider(driver.screen())[ModifierViewModel::class.java].getCurrentMenuItem()
        driver.rows(driver.view().findViewById(R.id.recyclerModifiers), 1)[0].performClick() // Parmigiano extra, 1.00
        // The tapped modifier is on the entry once its modifierValueList is no longer empty.
        driver.waitFor("no extra") { entry.value?.modifierValueList.orEmpty().isNotEmpty() }
        driver.view().findViewById<EditText>(R.id.edtNote).setText("Poco sale")
        driver.waitFor("no note") { entry.value?.note == "Poco sale" }
        driver.view().findViewById<View>(R.id.btnSave).performClick()
        // The view is also awaited because the set menu screen rebuilds its view after coming back
        // from the entry screen.
        driver.waitFor("not saved") { driver.destination() == R.id.screen_menu_compile && driver.screen().view != null }
        driver.waitFor("the entry has no note") { withText(driver.view().findViewById(R.id.listView), "Poco sale").isNotEmpty() }
        driver.activity.onBackPressed() // back to the courses
        tap("Bevanda: da 1 a 2")
        tap("Caffè")
        driver.waitFor("no second entry") { withText(driver.view().findViewById(R.id.listView), "Caffè").isNotEmpty() }
        driver.view().findViewById<View>(R.id.resetButton).performClick()
        driver.waitFor("menu not saved") { driver.destination() == R.id.screen_order_compile }
        // 15.00, the extra at 1.00 and two covers at 2.00
        driver.waitFor("extra not counted") { driver.view().findViewById<Toolbar>(R.id.toolbar).title.toString().endsWith("20.00") }
        sendToTheTables()
        val tables = driver.standIn.command("tables")
        // Checked as a substring of standIn's tables dump; the full string is the failure message.
        assertTrue(tables, tables.contains(" x S4 at 13.00 OV4 note Poco sale"))
    }

    @Test
    fun aSearchFindsTheItemByNameAndItsLongPressAsksForTheQuantity() {
        openCompileOnTable1()
        val search = driver.view().findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.menu_search)
        search.expandActionView()
        (search.actionView as SearchView).setQuery("carb", true)
        val pager = driver.view().findViewById<View>(R.id.viewPager)
        // The filter has worked only when the carbonara shows and the risotto, from another
        // category, no longer does.
        driver.waitFor("not found") { withText(pager, "Spaghetti alla carbonara").any { it.isShown } && withText(pager, "Risotto ai funghi").none { it.isShown } }
        var item: View = withText(pager, "Spaghetti alla carbonara").first { it.isShown }
        // The walk climbs to the first long-clickable ancestor, which is the view that opens the
        // quantity dialog.
        while (!item.isLongClickable) item = item.parent as View
        item.performLongClick()
        driver.idle()
        // The quantity dialog belongs to the ItemsFragment's child manager, not to the compile
        // screen's.
        val items = driver.screen().childFragmentManager.fragments.single { it is ItemsFragment }
        val quantity = (items.childFragmentManager.findFragmentByTag("ItemQuantityDialog") as DialogFragment).requireView()
        quantity.findViewById<EditText>(R.id.edtInput).setText("3")
        quantity.findViewById<View>(R.id.btnRight).performClick()
        // Loose check: a "3" anywhere in the order lines passes, alongside the item's name.
        driver.waitFor("no line of 3") { withText(orderLines(), "Spaghetti alla carbonara").isNotEmpty() && withText(orderLines(), "3").isNotEmpty() }
    }

    @Test
    fun anItemSoldByWeightIsWeighedOnItsLineAndSentWithItsWeight() {
        openCompileOnTable1()
        tap("Secondi")
        tap("Branzino al forno (al kg)")
        // The order line drops the grid's "(al kg)" suffix, so it is tapped by the bare name in
        // orderRecyclerView.
        tap("Branzino al forno", R.id.orderRecyclerView)
        driver.waitFor("no line screen") { driver.destination() == R.id.screen_product_compile &&
            driver.screen().view?.findViewById<View>(R.id.contentGroup)?.visibility == View.VISIBLE }
        driver.view().findViewById<EditText>(R.id.edtWeight).setText("0.8")
        val line = ViewModelProvider(driver.screen())[ProductModifierViewModel::class.java].productData
        // The typed weight reaches productData before saving; toPlainString keeps it as "0.8".
        driver.waitFor("no weight") { line.value?.weight?.toPlainString() == "0.8" }
        driver.view().findViewById<View>(R.id.btnSave).performClick()
        // The line must show 0.8 on the rebuilt compile screen before the order is sent.
        driver.waitFor("not weighed") { driver.destination() == R.id.screen_order_compile && driver.screen().view != null && withText(orderLines(), "0.8").isNotEmpty() }
        sendToTheTables()
        val tables = driver.standIn.command("tables")
        assertTrue(tables, tables.contains("1 x S6 weight 0.8 at 55.00"))
    }

    @Test
    fun aLowStockAsksFirstAndTheLineIsAddedOnlyOnceConfirmed() {
        openCompileOnTable1()
        tap("Dolci")
        tap("Tiramisù")
        val items = driver.screen().childFragmentManager.fragments.single { it is ItemsFragment }
        // Tapping a low-stock item opens a warning dialog in the ItemsFragment's child manager
        // instead of adding a line.
        driver.waitFor("no stock warning") { items.childFragmentManager.findFragmentByTag("AddSkuWarningItemStockDialog") != null }
        // Until the warning is confirmed, the order holds no Tiramisù line.
        assertTrue(withText(orderLines(), "Tiramisù").isEmpty())
        val warning = items.childFragmentManager.findFragmentByTag("AddSkuWarningItemStockDialog") as DialogFragment
        warning.requireView().findViewById<View>(R.id.btnPositive).performClick()
        driver.waitFor("no line") { withText(orderLines(), "Tiramisù").isNotEmpty() }
    }

    @Test
    fun aSetMenuShortOfARequiredCourseIsNotSaved() {
        openCompileOnTable1()
        tap("Menu")
        tap("Menu pranzo")
        driver.waitFor("no set menu") { driver.destination() == R.id.screen_menu_compile }
        tap("Primo: scegline 1")
        tap("Risotto ai funghi")
        driver.waitFor("no entry") { withText(driver.view().findViewById(R.id.listView), "Risotto ai funghi").isNotEmpty() }
        driver.view().findViewById<View>(R.id.resetButton).performClick()
        // With only the first course filled, the drink course ("da 1 a 2") is short, so saving
        // shows ErrorMenuConstraints and the screen stays.
        driver.waitFor("no error") { ShadowToast.getTextOfLatestToast() == driver.app.getString(R.string.ErrorMenuConstraints) }
        assertEquals(R.id.screen_menu_compile, driver.destination())
        // the first course's only entry removed and the drink added: the first course is now short
        val entries = driver.view().findViewById<RecyclerView>(R.id.listView)
        var row = withText(entries, "Risotto ai funghi").single()
        // The walk climbs to the RecyclerView's direct child, so deleteButton is found within that
        // entry's own row.
        while (row.parent !== entries) row = row.parent as View
        row.findViewById<View>(R.id.deleteButton).performClick()
        driver.waitFor("not removed") { withText(entries, "Risotto ai funghi").none { it.isShown } }
        driver.activity.onBackPressed() // back to the courses
        tap("Bevanda: da 1 a 2")
        tap("Caffè")
        driver.waitFor("no drink") { withText(entries, "Caffè").isNotEmpty() }
        // Clearing the toasts keeps the first attempt's identical toast from satisfying the next
        // wait.
        ShadowToast.reset()
        driver.view().findViewById<View>(R.id.resetButton).performClick()
        driver.waitFor("no error") { ShadowToast.getTextOfLatestToast() == driver.app.getString(R.string.ErrorMenuConstraints) }
        // Now the first course is short, so the save is refused again and the screen stays.
        assertEquals(R.id.screen_menu_compile, driver.destination())
    }

    @Test
    fun theAttributeFilterNarrowsTheSkusOfAMultivariantItem() {
        openCompileOnTable1()
        tap("Bevande")
        tap("Acqua")
        // Opening the multivariant item lists its SKUs, including the sparkling one.
        driver.waitFor("no SKUs") { withText(driver.view(), "Acqua frizzante").any { it.isShown } }
        val toolbar = driver.view().findViewById<Toolbar>(R.id.toolbar)
        // The filter is run through the toolbar menu item, as a tap on it would run it.
        toolbar.menu.performIdentifierAction(R.id.menu_filter, 0)
        driver.idle()
        // The attribute dialog is attached to the compile screen's child manager.
        val filter = driver.screen().childFragmentManager.findFragmentByTag("AttributeFilterDialog") as DialogFragment
        driver.waitFor("no values") { withText(filter.requireView(), "Naturale").isNotEmpty() }
        withText(filter.requireView(), "Naturale").single().performClick()
        // Choosing Naturale hides the sparkling SKU, and the still water can then be tapped.
        driver.waitFor("not filtered") { withText(driver.view(), "Acqua frizzante").none { it.isShown } }
        tap("Acqua naturale")
        driver.waitFor("no line") { withText(orderLines(), "Acqua naturale").isNotEmpty() }
    }

    /** A carbonara line added and long-pressed: the utility dialog's view. */
    private fun utilityDialogOfALine(): View {
        openCompileOnTable1()
        tap("Primi")
        tap("Spaghetti alla carbonara")
        driver.waitFor("no line") { withText(orderLines(), "Spaghetti alla carbonara").isNotEmpty() }
        // The long press goes to the row's foreground view; the first child of orderLines is the
        // only line added.
        orderLines().getChildAt(0).findViewById<View>(R.id.foreground).performLongClick()
        driver.idle()
        // The utility dialog is attached to the compile screen's child manager.
        return (driver.screen().childFragmentManager.findFragmentByTag("UtilityDialog") as DialogFragment).requireView()
    }

    @Test
    fun aLineLongPressedIsMovedToTheCourseChosenInTheUtilityDialog() {
        val utility = utilityDialogOfALine()
        // The button's label comes from CourseNumber formatted with 2, and single() requires
        // exactly one such button.
        withText(utility, driver.app.getString(R.string.CourseNumber, 2)).single().performClick()
        driver.waitFor("the line stays") { withText(orderLines(), "Spaghetti alla carbonara").isEmpty() }
        driver.view().findViewById<TabLayout>(R.id.tabLayout).getTabAt(2)!!.select()
        // The line leaves the open tab and shows under tab 2, where course 2 is listed.
        driver.waitFor("not in course 2") { withText(orderLines(), "Spaghetti alla carbonara").isNotEmpty() }
    }

    @Test
    fun theUtilityDialogsButtonsHaveRoomOnTheScreen() {
        val utility = utilityDialogOfALine()
        // the dialog's window wraps its content: buttons sized only by their constraints would get no width
        driver.waitFor("the buttons have no width") { listOf(R.id.noCourseButton, R.id.cancelButton).all { utility.findViewById<View>(it).width > 0 } }
    }
}
