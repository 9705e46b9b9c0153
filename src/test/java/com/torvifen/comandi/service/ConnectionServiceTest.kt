package com.torvifen.comandi.service

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.di.DatabaseModule
import app.order.ConnectedCashRegister
import app.order.ConnectionState
import app.repository.ConnectedCashRegisterRepository
import app.repository.DatabaseCleaner
import com.torvifen.comandi.R
import com.torvifen.comandi.presentation.activity.NavigationActivity
import fenlevia.CashRegisterStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.nio.file.Paths
import java.util.Collections
import io.reactivex.schedulers.Schedulers

/**
 * The connection service as the app starts it, against the cash-register stand-in on a free
 * loopback port; the register is stored as the manual configuration stores it.
 */
@RunWith(RobolectricTestRunner::class)
class ConnectionServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Shadows of the system services, read to see what the service posted and scheduled.
     */
    private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
    private val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
    /**
     * Holds the stored register; stopAsTheUser hands the same instance to DatabaseCleaner.
     */
    private val sessionDatabase = DatabaseModule().provideSessionDatabase(app)
    private lateinit var standIn: CashRegisterStandIn

    @Before
    fun storeTheRegister() {
        standIn = CashRegisterStandIn.start(0, Paths.get("stubs/fenlevia/cash-register.json"))
        standIn.setVerbose(false)
        saveTheRegister()
    }

    private fun saveTheRegister() {
        val registers = ConnectedCashRegisterRepository(Schedulers.io(), sessionDatabase.connectedCashRegisterDao())
        registers.saveImage(ConnectedCashRegister(1, "ManualConfiguration", "127.0.0.1", standIn.port(), "Trattoria da Nino")).blockingAwait()
    }

    @After
    fun close() = standIn.close()

    private fun until(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            // Unlike the view-model test's helper, this one idles before sleeping and fails
            // through check, not an assertion.
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The user's stop is the logout's: it clears the stored register before it asks for the stop. */
    private fun stopAsTheUser() {
        // The cleaner empties the stored register, so the third test has to store it again before
        // a new service can connect.
        DatabaseCleaner(Schedulers.io(), DatabaseModule().provideUserDatabase(app), sessionDatabase).stop().blockingAwait()
        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent("USER_STOP_SERVICE"))
        // Idling delivers the local broadcast, which is handed over through the main looper.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun Notification.text() = extras.getCharSequence(Notification.EXTRA_TEXT)?.toString()

    @Test
    fun theStatusTurnsConnectedAndEachRegisterMessageIsNotifiedOpeningTheMessages() {
        val service = Robolectric.buildService(ConnectionService::class.java).create()
        assertEquals(R.drawable.ic_disconnected, notifications.getNotification(9876).smallIcon.resId)
        until { notifications.getNotification(9876).smallIcon.resId == R.drawable.ic_connected }
        assertEquals(app.getString(R.string.notification_connection_status_connected), notifications.getNotification(9876).text())

        standIn.postMessages("Il tavolo 3 chiede il conto")
        until { notifications.allNotifications.any { it.text() == "Il tavolo 3 chiede il conto" } }
        val message = notifications.allNotifications.single { it.text() == "Il tavolo 3 chiede il conto" }
        assertEquals(R.drawable.ic_message_black_24dp, message.smallIcon.resId)
        val opens = shadowOf(message.contentIntent).savedIntent
        assertEquals(NavigationActivity::class.java.name, opens.component!!.className)
        assertEquals("NAVIGATE_TO_NOTIFICATION_MESSAGES", opens.getStringExtra("navigateTo"))
        // One acknowledged message means the service answered the single message posted.
        until { standIn.acknowledgedMessages() == 1 }
        service.destroy()
    }

    @Test
    fun theUsersStopDisconnectsWhileAnyOtherStopSchedulesARestart() {
        val service = Robolectric.buildService(ConnectionService::class.java).create()
        until { standIn.clientCount() == 1 }
        stopAsTheUser()
        // The stop request is read from the application shadow, before the service is destroyed.
        assertEquals(ConnectionService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        service.destroy()
        until { standIn.clientCount() == 0 }
        assertNull(alarms.nextScheduledAlarm)

        // A create and destroy with no user stop in between leaves an alarm whose PendingIntent
        // starts ConnectionService again.
        Robolectric.buildService(ConnectionService::class.java).create().destroy()
        assertEquals(ConnectionService::class.java.name, shadowOf(alarms.nextScheduledAlarm!!.operation).savedIntent.component!!.className)
    }

    @Test
    fun afterTheUsersStopAndANewConnectionAMessageIsAnsweredAndNotifiedOnce() {
        val first = Robolectric.buildService(ConnectionService::class.java).create()
        until { notifications.getNotification(9876).smallIcon.resId == R.drawable.ic_connected }
        stopAsTheUser()
        first.destroy()
        until { standIn.clientCount() == 0 }

        // The status the app shows starts from the last connection's, so the new connection is
        // the first CONNECTED that follows a DISCONNECTED.
        val statuses = Collections.synchronizedList(mutableListOf<ConnectionState>())
        val watching = first.get().connectionUC.observeConnectionStatus().H { statuses.add(it) }
        saveTheRegister()
        val second = Robolectric.buildService(ConnectionService::class.java).create()
        // For example, [CONNECTED, DISCONNECTED, CONNECTED] pairs to (CONNECTED, DISCONNECTED) and
        // (DISCONNECTED, CONNECTED), and the second pair ends the wait.
        until { synchronized(statuses) { (ConnectionState.DISCONNECTED to ConnectionState.CONNECTED) in statuses.zipWithNext() } }
        standIn.postMessages("Tavolo 4 pronto")
        until { standIn.acknowledgedMessages() >= 1 && notifications.allNotifications.any { it.text() == "Tavolo 4 pronto" } }
        // The half-second pause and the extra idle give any second answer or second notification
        // time to arrive before the exact counts are checked.
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, standIn.acknowledgedMessages())
        assertEquals(1, notifications.allNotifications.count { it.text() == "Tavolo 4 pronto" })
        watching.e()
        second.destroy()
    }
}
