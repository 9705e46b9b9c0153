/*
 * Drives the app's connection screens end to end through a ScreenDriver, which holds the
 * application, the launched activity, the register the app connects to, and the teardown after
 * each test. The private one-line helpers only forward to the driver, so the tests read as a list
 * of steps. Most tests start from the register choice reached after the splash and act by clicking
 * views of the current screen. After each action they either idle the paused main looper or poll
 * with waitFor until the destination, a toast or a dialog shows the expected result. dismissDialog
 * reads and closes message dialogs, and scan injects QR results without a camera.
 */
package com.torvifen.comandi.presentation

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.Switch
import androidx.appcompat.widget.Toolbar
import com.google.android.material.textfield.TextInputLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import android.os.Handler
import android.os.Message
import com.bugsnag.android.Bugsnag
import com.bugsnag.android.OnErrorCallback
import com.google.android.material.navigation.NavigationView
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.CompoundBarcodeView
import java.net.ServerSocket
import com.torvifen.comandi.R
import com.torvifen.comandi.presentation.activity.NavigationActivity
import fenlevia.CashRegisterStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.InetAddress
import java.nio.file.Paths
import java.time.Duration

/** The register choice, the user choice and the connection screens, from the app's start against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ConnectionScreensTest {
    /**
     * JUnit 4 creates a new instance for each test method, so every test gets a fresh driver,
     * which stop() closes afterwards.
     */
    private val driver = ScreenDriver()
    private val app = driver.app
    private val standIn = driver.standIn
    /**
     * A getter rather than a stored value, because the activity only exists once launch() has run.
     */
    private val activity get() = driver.activity

    /**
     * Runs after every test, failing ones included.
     */
    @After fun stop() = driver.close()

    private fun launch() = driver.launch()
    private fun destination() = driver.destination()
    private fun screen() = driver.screen()
    private fun view() = driver.view()
    private fun waitFor(what: String, condition: () -> Boolean) = driver.waitFor(what, condition)
    private fun connectThroughDiscovery() = driver.connectThroughDiscovery()
    private fun pickUser(name: String) = driver.pickUser(name)
    private fun enterPassword(password: String) = driver.enterPassword(password)

    @Test
    fun theAnnouncedRegisterIsListedAndPickingItConnectsAndGoesToTheUserChoice() {
        connectThroughDiscovery()
    }

    @Test
    fun aUserWithoutPasswordLogsInAtOnceAndGoesToTheTables() {
        connectThroughDiscovery()
        pickUser("Luca")
        // The user has no password, so picking the user alone must lead to the tables; waitFor
        // polls until it does or fails with the given text.
        waitFor("no tables") { destination() == R.id.screen_tables_status }
    }

    @Test
    fun aWrongPasswordShowsTheServersErrorAndTheRightOneGoesToTheTables() {
        connectThroughDiscovery()
        pickUser("Mario")
        // A wrong password first. The server's error arrives as a toast and the app stays on the
        // user choice, so the user has to be picked again before the right password is entered.
        enterPassword("0000")
        waitFor("no error") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.ErrorWrongPassword) }
        assertEquals(R.id.screen_select_user, destination())
        pickUser("Mario")
        enterPassword("1234")
        waitFor("no tables") { destination() == R.id.screen_tables_status }
    }

    @Test
    fun theExitMenuOfTheUserChoiceLeavesTheRegisterAndGoesBackToTheRegisterChoice() {
        connectThroughDiscovery()
        // Waits until the list holds its three users, so the toolbar used next belongs to a fully
        // loaded screen.
        waitFor("no users") { view().findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount == 3 }
        // performIdentifierAction runs the menu item's action as a tap on it would.
        view().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_exit, 0)
        waitFor("no register choice") { destination() == R.id.screen_select_cash_register }
    }

    @Test
    fun theRegisterConfiguredByHandFlagsAnEmptyAddressThenConnectsAndGoesToTheUserChoice() {
        launch()
        // With no stored register, the splash ends on the register choice.
        waitFor("the splash stays") { destination() == R.id.screen_select_cash_register }
        view().findViewById<View>(R.id.configureManuallyButton).performClick()
        // Idling runs the navigation that the click posted, before the destination is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.screen_configure_manually, destination())
        // With the address still empty, clicking cancel_button only puts invalid_field on the
        // address layout; the destination does not change.
        view().findViewById<View>(R.id.cancel_button).performClick()
        assertEquals(app.getString(R.string.invalid_field), view().findViewById<TextInputLayout>(R.id.address_layout).error)
        // with the camera allowed, its icon opens the QR reader
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        view().findViewById<View>(R.id.camera_icon).performClick()
        waitFor("no QR reader") { destination() == R.id.screen_configure_manually_qr }
        // Back from the QR reader returns to the same form.
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("no form") { destination() == R.id.screen_configure_manually }
        view().findViewById<EditText>(R.id.address).setText("127.0.0.1")
        view().findViewById<EditText>(R.id.port).setText(standIn.port().toString())
        // With an address and the register's port filled in, the same button now connects.
        view().findViewById<View>(R.id.cancel_button).performClick()
        waitFor("no user choice") { destination() == R.id.screen_select_user }
    }

    @Test
    fun theConnectedRegisterShowsAddressSalesPointAndUserAndItsExitGoesBackToTheRegisterChoice() {
        connectThroughDiscovery()
        pickUser("Luca")
        waitFor("no tables") { destination() == R.id.screen_tables_status }
        NavHostFragment.findNavController(activity.supportFragmentManager.findFragmentById(R.id.app_nav_host_fragment)!!)
            .navigate(R.id.action_go_to_screen_connected_cash_register)
        shadowOf(Looper.getMainLooper()).idle()
        // The header fills in asynchronously, so the test polls for the user name before checking
        // the address.
        waitFor("no header") { view().findViewById<TextView>(R.id.userText).text == "Luca" }
        assertEquals("127.0.0.1", view().findViewById<TextView>(R.id.addressText).text)
        view().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_exit, 0)
        waitFor("no register choice") { destination() == R.id.screen_select_cash_register }
    }

    @Test
    fun aSettingChangedOnTheSettingsScreenIsThereWhenTheScreenOpensAgain() {
        launch()
        waitFor("the splash stays") { destination() == R.id.screen_select_cash_register }
        val navigation = NavHostFragment.findNavController(activity.supportFragmentManager.findFragmentById(R.id.app_nav_host_fragment)!!)
        navigation.navigate(R.id.action_go_to_screen_settings)
        shadowOf(Looper.getMainLooper()).idle()
        // The switch's starting state is read only after groupSettings is visible.
        waitFor("no settings") { view().findViewById<View>(R.id.groupSettings).visibility == View.VISIBLE }
        val before = view().findViewById<Switch>(R.id.switchAskSeatsNumber).isChecked
        var saved = 0 // each change reads the stored settings and writes them back: the next waits for it
        // Registered with LocalBroadcastManager, so it hears EVENT_SETTINGS_UPDATED sent within
        // the app process.
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { saved++ }
        }, IntentFilter("EVENT_SETTINGS_UPDATED"))
        view().findViewById<Switch>(R.id.switchAskSeatsNumber).performClick()
        waitFor("not saved") { saved == 1 }
        // The radio change is not waited on here; reopening the screen below shows whether it was
        // stored.
        view().findViewById<RadioButton>(R.id.rdbTextBold).performClick()
        // Popping and navigating again builds a new settings screen, which has to read the stored
        // values afresh.
        navigation.popBackStack()
        shadowOf(Looper.getMainLooper()).idle()
        navigation.navigate(R.id.action_go_to_screen_settings)
        shadowOf(Looper.getMainLooper()).idle()
        // Both conditions must hold together: the group is shown and the switch has flipped from
        // its first state.
        waitFor("the setting is lost") { view().findViewById<View>(R.id.groupSettings).visibility == View.VISIBLE &&
            view().findViewById<Switch>(R.id.switchAskSeatsNumber).isChecked != before }
        assertEquals(true, view().findViewById<RadioButton>(R.id.rdbTextBold).isChecked)
    }

    /** The message dialog that the screen shows under this tag, with its text; its button closes it. */
    private fun dismissDialog(tag: String, manager: androidx.fragment.app.FragmentManager = screen().parentFragmentManager): String {
        // The cast fails the test if no DialogFragment carries this tag. The default manager is
        // the current screen's parent manager; the session expiry test passes the screen's child
        // manager instead.
        val dialog = manager.findFragmentByTag(tag) as DialogFragment
        val text = dialog.requireView().findViewById<TextView>(R.id.tvMessage).text.toString()
        // The positive button closes the dialog; idling lets the dismissal finish before the text
        // is returned.
        dialog.requireView().findViewById<View>(R.id.btnPositive).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return text
    }

    /** As the scanner's decoder hands a decoded text to the barcode view shown. */
    private fun scan(text: String) {
        val barcode = view().findViewById<CompoundBarcodeView>(R.id.barcodeScanner).barcodeView
        // Reflection reads BarcodeView's private resultCallback, the Handler.Callback that
        // receives decode messages; getDeclaredField throws NoSuchFieldException if the field is
        // absent.
        val decoded = BarcodeView::class.java.getDeclaredField("resultCallback").apply { isAccessible = true }.get(barcode) as Handler.Callback
        // A zxing_decode_succeeded message with a QR BarcodeResult; only the text and the format
        // are set, and the raw bytes, points and source image are null.
        decoded.handleMessage(Message.obtain(null, com.google.zxing.client.android.R.id.zxing_decode_succeeded,
            BarcodeResult(Result(text, null, null, BarcodeFormat.QR_CODE), null)))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aScannedQrCodeFillsTheFormWhichConnectsAndABadCodeIsToldAndScanningGoesOn() {
        // The camera permission is granted before launch, so the camera icon opens the reader
        // directly.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        launch()
        waitFor("the splash stays") { destination() == R.id.screen_select_cash_register }
        view().findViewById<View>(R.id.configureManuallyButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        view().findViewById<View>(R.id.camera_icon).performClick()
        waitFor("no QR reader") { destination() == R.id.screen_configure_manually_qr }
        // Text that is not the expected JSON: the toast repeats the raw text and the reader stays
        // open for another scan.
        scan("Cassa 1")
        assertEquals("Invalid qr code format: Cassa 1", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.screen_configure_manually_qr, destination())
        // A JSON object with the address and the started register's port; the reader goes back to
        // the form and fills both fields.
        scan("""{"address":"127.0.0.1","port":${standIn.port()}}""")
        waitFor("no form") { destination() == R.id.screen_configure_manually }
        // The fields fill in after the navigation, so the port is polled; the address is then
        // checked directly.
        waitFor("the form is not filled") { view().findViewById<EditText>(R.id.port).text.toString() == standIn.port().toString() }
        assertEquals("127.0.0.1", view().findViewById<EditText>(R.id.address).text.toString())
        view().findViewById<View>(R.id.cancel_button).performClick()
        waitFor("no user choice") { destination() == R.id.screen_select_user }
    }

    @Test
    fun aRegisterOfAnotherServiceVersionIsRefusedWithItsDialogAndPickedAgainOnceItMatches() {
        // The register now reports another service version; setVersion(null) below undoes this,
        // after which the same row connects.
        standIn.setVersion("19.0")
        launch()
        waitFor("the splash stays") { destination() == R.id.screen_select_cash_register }
        driver.announceStandIn()
        // rows(…, 2) expects the list to hold two rows; the second one, index 1, is clicked.
        driver.rows(view().findViewById(R.id.recyclerView), 2)[1].performClick()
        // A non-null view means the dialog has been shown and its view created, so dismissDialog
        // can read it.
        waitFor("no dialog") { screen().parentFragmentManager.findFragmentByTag("IncompatibleVersionDialog")?.view != null }
        assertEquals(app.getString(R.string.IncompatibleVersion), dismissDialog("IncompatibleVersionDialog"))
        assertEquals(R.id.screen_select_cash_register, destination())
        standIn.setVersion(null)
        driver.rows(view().findViewById(R.id.recyclerView), 2)[1].performClick()
        waitFor("no user choice") { destination() == R.id.screen_select_user }
    }

    @Test
    fun theFormShowsTheDialogsOfARefusedConnectionAndOfAnotherServiceVersionAndStays() {
        // The port is bound and then released at once by use, so a connection to it finds no
        // listener.
        val closedPort = ServerSocket(0).use { it.localPort }
        launch()
        waitFor("the splash stays") { destination() == R.id.screen_select_cash_register }
        view().findViewById<View>(R.id.configureManuallyButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        view().findViewById<EditText>(R.id.address).setText("127.0.0.1")
        view().findViewById<EditText>(R.id.port).setText(closedPort.toString())
        view().findViewById<View>(R.id.cancel_button).performClick()
        waitFor("no dialog") { screen().parentFragmentManager.findFragmentByTag("IncompatibleVersionDialog")?.view != null }
        // A refused connection uses the same dialog tag as a version mismatch, but carries the
        // ErrorCommunicationTimeout text.
        assertEquals(app.getString(R.string.ErrorCommunicationTimeout), dismissDialog("IncompatibleVersionDialog"))
        // The loading indicator must be hidden again after the failure.
        assertEquals(View.GONE, view().findViewById<View>(R.id.loading).visibility)
        // the form's own version gate
        standIn.setVersion("21.0")
        view().findViewById<EditText>(R.id.port).setText(standIn.port().toString())
        view().findViewById<View>(R.id.cancel_button).performClick()
        waitFor("no dialog") { screen().parentFragmentManager.findFragmentByTag("IncompatibleVersionDialog")?.view != null }
        assertEquals(app.getString(R.string.IncompatibleVersion), dismissDialog("IncompatibleVersionDialog"))
        // After a version mismatch the form stays open, so the values can be corrected.
        assertEquals(R.id.screen_configure_manually, destination())
    }

    @Test
    fun aSessionTheRegisterNoLongerKnowsShowsTheExpiryDialogWhoseButtonLeadsToTheUserChoice() {
        driver.loginToTables("Giulia")
        // After this command the register no longer knows the session, so the next request from
        // the tables is refused.
        standIn.command("expire")
        // Among the eight table rows, exactly one named 3 is tapped; single() fails on none or
        // several.
        driver.rows(view().findViewById(R.id.recyclerView), 8).single { it.findViewById<TextView>(R.id.tableNameText).text == "3" }.performClick()
        // Unlike the other dialogs, the expiry dialog sits in the screen's child fragment manager.
        waitFor("no expiry dialog") { screen().childFragmentManager.findFragmentByTag("SessionExpiredDialog")?.view != null }
        // The expected text is a literal, not a resource, so it matches only the app's Italian
        // wording.
        assertEquals("Sessione scaduta", dismissDialog("SessionExpiredDialog", screen().childFragmentManager))
        waitFor("no user choice") { destination() == R.id.screen_select_user }
    }

    @Test
    fun anUnexpectedErrorOfAScreenIsShownAndReportedToTheCrashReporter() {
        val reported = mutableListOf<Throwable>()
        val capture = OnErrorCallback { reported += it.originalError!!; false } // kept from delivery
        // The callback is added to the crash reporter for the whole process, so finally removes it
        // again.
        Bugsnag.addOnError(capture)
        try {
            standIn.setVersion("20.0-rc1") // a version the app cannot read
            launch()
            waitFor("the splash stays") { destination() == R.id.screen_select_cash_register }
            driver.announceStandIn()
            driver.rows(view().findViewById(R.id.recyclerView), 2)[1].performClick()
            waitFor("nothing reported") { reported.isNotEmpty() }
            // Exactly one error reaches the crash reporter, and it is the NumberFormatException
            // raised while reading the version.
            assertTrue(reported.single() is NumberFormatException)
            // The toast shows that exception's own message.
            assertEquals(reported.single().message, ShadowToast.getTextOfLatestToast())
            assertEquals(R.id.screen_select_cash_register, destination())
        } finally {
            Bugsnag.removeOnError(capture)
        }
    }

    @Test
    fun theTablesLayoutChosenInTheSettingsIsTheOneTheTablesScreenShows() {
        driver.loginToTables()
        // A lambda, so each call finds the list in the current view, because returning to the
        // tables builds a new view.
        val tables = { view().findViewById<RecyclerView>(R.id.recyclerView) }
        // Polls until the stored setting has been applied: a grid of 3 columns.
        waitFor("no grid") { (tables().layoutManager as? GridLayoutManager)?.spanCount == 3 }
        // Opened without animation, so the navigation menu can be used at once.
        view().findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(GravityCompat.START, false)
        view().findViewById<NavigationView>(R.id.navigationView).menu.performIdentifierAction(R.id.action_settings, 0)
        waitFor("no settings") { destination() == R.id.screen_settings }
        waitFor("settings not loaded") { view().findViewById<View>(R.id.groupSettings)?.visibility == View.VISIBLE }
        // btnHomePageList selects the list layout for the tables screen.
        view().findViewById<View>(R.id.btnHomePageList).performClick()
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("no tables") { destination() == R.id.screen_tables_status }
        // Any layout manager other than GridLayoutManager passes; a null manager, before the list
        // is set up, keeps polling.
        waitFor("still a grid") { tables().layoutManager != null && tables().layoutManager !is GridLayoutManager }
    }
}
