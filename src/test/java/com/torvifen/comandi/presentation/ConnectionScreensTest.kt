package com.torvifen.comandi.presentation

import android.Manifest
import android.content.Context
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
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.comandi.R
import com.torvifen.comandi.presentation.activity.NavigationActivity
import fenlevia.CashRegisterStandIn
import org.junit.After
import org.junit.Assert.assertEquals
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
    private val driver = ScreenDriver()
    private val app = driver.app
    private val standIn = driver.standIn
    private val activity get() = driver.activity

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
        waitFor("no tables") { destination() == R.id.screen_tables_status }
    }

    @Test
    fun aWrongPasswordShowsTheServersErrorAndTheRightOneGoesToTheTables() {
        connectThroughDiscovery()
        pickUser("Mario")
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
        waitFor("no users") { view().findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount == 3 }
        view().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_exit, 0)
        waitFor("no register choice") { destination() == R.id.screen_select_cash_register }
    }

    @Test
    fun theRegisterConfiguredByHandFlagsAnEmptyAddressThenConnectsAndGoesToTheUserChoice() {
        launch()
        waitFor("the splash stays") { destination() == R.id.screen_select_cash_register }
        view().findViewById<View>(R.id.configureManuallyButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.screen_configure_manually, destination())
        view().findViewById<View>(R.id.cancel_button).performClick()
        assertEquals(app.getString(R.string.invalid_field), view().findViewById<TextInputLayout>(R.id.address_layout).error)
        // with the camera allowed, its icon opens the QR reader
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        view().findViewById<View>(R.id.camera_icon).performClick()
        waitFor("no QR reader") { destination() == R.id.screen_configure_manually_qr }
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("no form") { destination() == R.id.screen_configure_manually }
        view().findViewById<EditText>(R.id.address).setText("127.0.0.1")
        view().findViewById<EditText>(R.id.port).setText(standIn.port().toString())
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
        waitFor("no settings") { view().findViewById<View>(R.id.groupSettings).visibility == View.VISIBLE }
        val before = view().findViewById<Switch>(R.id.switchAskSeatsNumber).isChecked
        view().findViewById<Switch>(R.id.switchAskSeatsNumber).performClick()
        view().findViewById<RadioButton>(R.id.rdbTextBold).performClick()
        navigation.popBackStack()
        shadowOf(Looper.getMainLooper()).idle()
        navigation.navigate(R.id.action_go_to_screen_settings)
        shadowOf(Looper.getMainLooper()).idle()
        waitFor("the setting is lost") { view().findViewById<View>(R.id.groupSettings).visibility == View.VISIBLE &&
            view().findViewById<Switch>(R.id.switchAskSeatsNumber).isChecked != before }
        assertEquals(true, view().findViewById<RadioButton>(R.id.rdbTextBold).isChecked)
    }
}
