/*
 * Starts the real Application under Robolectric and checks what start-up leaves behind: the crash
 * reporter, two notification channels, the RxJava error handler, the injected ViewModel factory,
 * and where the splash screen leads. launch() finds the launcher activity through the package
 * manager's launch intent, sets a forgiving FragmentFactory, and drives the activity to resumed.
 * afterTheSplash() then pumps the paused main looper until navigation leaves the splash. The two
 * logged-in tests first write a register and a session into the app's databases through its own
 * repositories, using a token that login() gets from a CashRegisterStandIn loaded from the JSON
 * stub, so the splash finds them at launch.
 */
package com.torvifen.comandi

import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import app.di.DatabaseModule
import app.order.AuthInfo
import app.order.ConnectedCashRegister
import app.discovery.StaticCashRegisterDiscovery
import app.fenlevia.FenleviaClient
import app.repository.AuthInfoRepository
import app.repository.ConnectedCashRegisterRepository
import app.repository.FenleviaRepository
import app.repository.UserRepository
import app.viewmodel.ViewModelFactory2
import com.bugsnag.android.Bugsnag
import com.torvifen.comandi.presentation.activity.NavigationActivity
import com.torvifen.comandi.service.ConnectionService
import fenlevia.CashRegisterStandIn
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.nio.file.Paths
import java.time.Duration
import java.util.concurrent.TimeUnit.SECONDS
import io.reactivex.schedulers.Schedulers

/** The app as its manifest starts it: the Application, its Dagger graph, the launcher and the splash screen. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    /**
     * The Application that Robolectric built from the manifest; every test reads system services,
     * databases and shadows from this one instance.
     */
    private val app = RuntimeEnvironment.getApplication()

    /** Starts the manifest's launcher activity; a screen not yet in the build stands as an empty fragment. */
    private fun launch(): ActivityController<NavigationActivity> {
        // The launch intent comes from the manifest's launcher entry, so the test follows
        // whichever activity is declared there; the !! fails the test if none is declared.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The cast is unchecked, so a launcher of another class only fails later, where get() is
        // used as a NavigationActivity.
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<NavigationActivity>, intent).create()
        // Set between create() and start(), so it covers fragments instantiated from then on; any
        // InstantiationException, such as a missing class or one without a public no-argument
        // constructor, becomes a blank Fragment, and navigation still reaches the destination id
        // that the tests compare.
        controller.get().supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                try { super.instantiate(classLoader, className) } catch (e: Fragment.InstantiationException) { Fragment() }
        }
        // Work posted to the main looper during resume does not run yet; it waits until the looper
        // is idled, which afterTheSplash does.
        return controller.start().resume()
    }

    /**
     * Finds the NavController through the host fragment in app_nav_host_fragment; the !! fails the
     * test if the layout has no such fragment.
     */
    private fun navigation(activity: NavigationActivity) =
        NavHostFragment.findNavController(activity.supportFragmentManager.findFragmentById(R.id.app_nav_host_fragment)!!)

    /** The destination that the splash screen goes to once its status has come and its animation has run. */
    private fun afterTheSplash(activity: NavigationActivity): Int {
        val navigation = navigation(activity)
        // A wall-clock deadline 10 000 ms from now, separate from the looper's simulated clock.
        val end = System.currentTimeMillis() + 10_000
        while (navigation.currentDestination!!.id == R.id.screen_splash) {
            check(System.currentTimeMillis() < end) { "the splash screen stays" }
            // Each turn moves the paused looper's clock on by 100 ms, which runs delayed posts
            // such as the splash animation. The 20 ms real sleep lets results from background
            // threads arrive before the next check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        // The first destination other than the splash, read once the loop has ended.
        return navigation.currentDestination!!.id
    }

    /** Mario's session token, as the login screen gets it from the register. */
    private fun login(port: Int): String {
        // A repository of its own, separate from the app's injected graph; each call below is
        // bounded by 5 seconds, so a silent register fails the test instead of hanging it.
        val register = FenleviaRepository(FenleviaClient(), StaticCashRegisterDiscovery())
        register.connect("127.0.0.1", port).timeout(5, SECONDS).blockingAwait()
        try {
            // Only the session token of the reply is returned; the rest of the account data is
            // dropped.
            return register.createAccount("U1", "1234", "test-device", "Test").timeout(5, SECONDS).blockingGet().sessionToken
        } finally {
            // In finally, so the cache is cleared whether or not createAccount succeeded.
            register.clearCache().blockingAwait()
        }
    }

    @Test
    fun theManifestsApplicationStartsTheCrashReporterTheChannelsAndTheRxErrorHandler() {
        // The application object must be this package's Application class, the one the manifest
        // names.
        assertTrue(app is Application)
        assertNotNull(Bugsnag.getClient())
        val notifications = app.getSystemService(NotificationManager::class.java)
        // getNotificationChannel returns null for an unknown id, so a missing channel fails here
        // with a NullPointerException rather than with an assertion.
        assertEquals(NotificationManager.IMPORTANCE_LOW, notifications.getNotificationChannel("connection_channel").importance)
        assertEquals(NotificationManager.IMPORTANCE_DEFAULT, notifications.getNotificationChannel("messages_channel").importance)
        // an undeliverable error goes to the thread's handler unwrapped, unless it is a lost connection's
        val seen = mutableListOf<Throwable>()
        val thread = Thread.currentThread()
        val before = thread.uncaughtExceptionHandler
        // The handler collects instead of rethrowing, so both onError calls complete and the list
        // shows exactly which errors got through.
        thread.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> seen += e }
        try {
            // A wrapped IOException must be swallowed, so nothing reaches seen.
            RxJavaPlugins.onError(UndeliverableException(IOException("closed")))
            val fault = IllegalStateException("fault")
            RxJavaPlugins.onError(UndeliverableException(fault))
            // Exactly one entry, and it is the very fault instance, not its UndeliverableException
            // wrapper.
            assertEquals(listOf<Throwable>(fault), seen)
        } finally {
            // Restores the previous handler so later code on this thread keeps its normal
            // handling.
            thread.uncaughtExceptionHandler = before
        }
    }

    @Test
    fun theLauncherIsInjectedWithAFactoryThatCreatesEveryViewModelItOffers() {
        // viewModelFactory is a member of the launched activity, so it holds a factory only if
        // injection ran during create.
        val factory = launch().get().viewModelFactory
        // single() requires ViewModelFactory2 to have exactly one constructor. The first type
        // argument of each generic parameter type is taken as a ViewModel class that the factory
        // must be able to build.
        for (parameter in ViewModelFactory2::class.java.constructors.single().genericParameterTypes) {
            @Suppress("UNCHECKED_CAST")
            val viewModel = (parameter as ParameterizedType).actualTypeArguments[0] as Class<ViewModel>
            // Every such class must come back as an instance of itself; a class the factory cannot
            // build fails here.
            assertTrue(viewModel.isInstance(factory.create(viewModel)))
        }
    }

    @Test
    fun aFreshInstallGoesFromTheSplashToTheRegisterChoice() {
        // With nothing stored yet, the splash ends on the register choice.
        assertEquals(R.id.screen_select_cash_register, afterTheSplash(launch().get()))
    }

    @Test
    fun aStoredRegisterAndSessionGoFromTheSplashToTheTablesAndStartTheConnectionAndAMessageTapOpensTheMessages() {
        // The register is loaded from the JSON stub and closed in finally, even when an assertion
        // fails.
        val standIn = CashRegisterStandIn.start(0, Paths.get("stubs/fenlevia/cash-register.json"))
        try {
            val io = Schedulers.io()
            val session = DatabaseModule().provideSessionDatabase(app)
            ConnectedCashRegisterRepository(io, session.connectedCashRegisterDao())
                .saveImage(ConnectedCashRegister(1, "ManualConfiguration", "127.0.0.1", standIn.port(), "Trattoria da Nino")).blockingAwait()
            val users = DatabaseModule().provideUserDatabase(app)
            // Stores AuthInfo for U1 with a token the register really issued; blockingAwait makes
            // sure the row is written before launch.
            AuthInfoRepository(io, app, users.getAuthInfoDao(), UserRepository(io, users.getUserDao(), users.getPermissionDao()))
                .saveChange(AuthInfo("U1", login(standIn.port()))).blockingAwait()

            val launcher = launch()
            assertEquals(R.id.screen_tables_status, afterTheSplash(launcher.get()))
            // nextStartedService takes the first service intent that Robolectric recorded; it must
            // name ConnectionService.
            assertEquals(ConnectionService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
            // a message notification's tap opens the notifications screen
            launcher.newIntent(Intent(app, NavigationActivity::class.java).putExtra("navigateTo", "NAVIGATE_TO_NOTIFICATION_MESSAGES"))
            // The destination is checked without idling the looper, so the navigation must already
            // have happened inside newIntent.
            assertEquals(R.id.screen_notifications, navigation(launcher.get()).currentDestination!!.id)
        } finally {
            standIn.close()
        }
    }
    @Test
    fun afterLoginTheTablesScreenShowsItsGridByTheSettingAndTheVersion() {
        // The same setup as the previous test: a stored register and a valid session, so the
        // splash leads straight to the tables.
        val standIn = CashRegisterStandIn.start(0, Paths.get("stubs/fenlevia/cash-register.json"))
        try {
            val io = Schedulers.io()
            ConnectedCashRegisterRepository(io, DatabaseModule().provideSessionDatabase(app).connectedCashRegisterDao())
                .saveImage(ConnectedCashRegister(1, "ManualConfiguration", "127.0.0.1", standIn.port(), "Trattoria da Nino")).blockingAwait()
            val users = DatabaseModule().provideUserDatabase(app)
            AuthInfoRepository(io, app, users.getAuthInfoDao(), UserRepository(io, users.getUserDao(), users.getPermissionDao()))
                .saveChange(AuthInfo("U1", login(standIn.port()))).blockingAwait()
            val activity = launch().get()
            assertEquals(R.id.screen_tables_status, afterTheSplash(activity))
            // The visible screen is the host's primary navigation fragment, found through its
            // child fragment manager; requireView fails if that fragment has no view yet.
            val screen = activity.supportFragmentManager.findFragmentById(R.id.app_nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!.requireView()
            // the stored settings' home page is a grid of 3 columns
            assertEquals(3, (screen.findViewById<RecyclerView>(R.id.recyclerView).layoutManager as GridLayoutManager).spanCount)
            // The version label only has to contain the version string; any text around it is
            // allowed.
            assertTrue(screen.findViewById<TextView>(R.id.txtVersion).text.contains("7.0.4"))
        } finally {
            standIn.close()
        }
    }
}
