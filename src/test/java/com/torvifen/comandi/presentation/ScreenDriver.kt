package com.torvifen.comandi.presentation

import android.content.Context
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.comandi.R
import com.torvifen.comandi.presentation.activity.NavigationActivity
import fenlevia.CashRegisterStandIn
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.net.InetAddress
import java.nio.file.Paths
import java.time.Duration

/** Drives the app from its launcher against a stand-in on a free port, as the screen tests share it. */
class ScreenDriver : AutoCloseable {
    val app = RuntimeEnvironment.getApplication()
    val standIn = CashRegisterStandIn.start(0, Paths.get("stubs/fenlevia/cash-register.json"))
    lateinit var activity: NavigationActivity
    private lateinit var controller: ActivityController<NavigationActivity>

    override fun close() = standIn.close()

    /** The launcher as the manifest starts it; a screen not yet in the build stands as an empty fragment. */
    fun launch() {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        controller = Robolectric.buildActivity(NavigationActivity::class.java, intent).create()
        controller.get().supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                try { super.instantiate(classLoader, className) } catch (e: Fragment.InstantiationException) { Fragment() }
        }
        activity = controller.start().resume().visible().get()
    }

    /** The activity destroyed and created again from its saved state, as on a rotation. */
    fun recreate() {
        activity = controller.recreate().get()
        idle()
    }

    fun navigation() = NavHostFragment.findNavController(activity.supportFragmentManager.findFragmentById(R.id.app_nav_host_fragment)!!)

    fun destination() = navigation().currentDestination!!.id

    fun navigate(id: Int, args: Bundle? = null) {
        navigation().navigate(id, args)
        idle()
    }

    fun screen() = activity.supportFragmentManager.findFragmentById(R.id.app_nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    fun view() = screen().requireView()

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until the condition holds. */
    fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { what }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** Waits for the list's rows and gives the row views. */
    fun rows(list: RecyclerView, count: Int): List<View> {
        waitFor("the list has not $count rows") { list.adapter?.itemCount == count && (0 until count).all { list.findViewHolderForAdapterPosition(it) != null } }
        return (0 until count).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    /** The network announces the stand-in as a register: found, then resolved to its loopback address. */
    fun announceStandIn() {
        val nsd = shadowOf(app.getSystemService(Context.NSD_SERVICE) as NsdManager)
        waitFor("no discovery") { nsd.getDiscoveryListeners("_fenlevia._tcp.").orEmpty().isNotEmpty() }
        val found = NsdServiceInfo().apply { serviceName = "Cassa bar"; serviceType = "_fenlevia._tcp." }
        nsd.getDiscoveryListeners("_fenlevia._tcp.").orEmpty().forEach { it.onServiceFound(found) }
        val resolved = NsdServiceInfo().apply { serviceName = "Cassa bar"; serviceType = "_fenlevia._tcp."; host = InetAddress.getLoopbackAddress(); port = standIn.port() }
        nsd.getResolveListeners(found).orEmpty().forEach { it.onServiceResolved(resolved) }
    }

    /** From a fresh start to the user choice through the register that the network announces. */
    fun connectThroughDiscovery() {
        launch()
        waitFor("the splash stays") { destination() == R.id.screen_select_cash_register }
        announceStandIn()
        rows(view().findViewById(R.id.recyclerView), 2)[1].performClick()
        waitFor("no user choice") { destination() == R.id.screen_select_user }
    }

    /** Taps the user row with this name. */
    fun pickUser(name: String) {
        rows(view().findViewById(R.id.recyclerView), 3).single { it.findViewById<TextView>(R.id.userNameText).text == name }.performClick()
        idle()
    }

    fun enterPassword(password: String) {
        val dialog = screen().childFragmentManager.findFragmentByTag("passwordDialog") as DialogFragment
        dialog.requireView().findViewById<EditText>(R.id.edtPassword).setText(password)
        dialog.requireView().findViewById<View>(R.id.btnConfirm).performClick()
    }

    /** From a fresh start to the tables screen, logged in as a user without a password (Luca or Giulia). */
    fun loginToTables(user: String = "Luca") {
        connectThroughDiscovery()
        pickUser(user)
        waitFor("no tables") { destination() == R.id.screen_tables_status }
    }
}
