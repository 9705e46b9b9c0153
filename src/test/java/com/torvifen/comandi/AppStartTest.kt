package com.torvifen.comandi

import android.app.NotificationManager
import com.bugsnag.android.Bugsnag
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.IOException

/** The app as its manifest starts it: the Application, its Dagger graph and what onCreate sets up. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theManifestsApplicationStartsTheCrashReporterTheChannelsAndTheRxErrorHandler() {
        assertTrue(app is Application)
        assertNotNull(Bugsnag.getClient())
        val notifications = app.getSystemService(NotificationManager::class.java)
        assertEquals(NotificationManager.IMPORTANCE_LOW, notifications.getNotificationChannel("connection_channel").importance)
        assertEquals(NotificationManager.IMPORTANCE_DEFAULT, notifications.getNotificationChannel("messages_channel").importance)
        // an undeliverable error goes to the thread's handler unwrapped, unless it is a lost connection's
        val seen = mutableListOf<Throwable>()
        val thread = Thread.currentThread()
        val before = thread.uncaughtExceptionHandler
        thread.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> seen += e }
        try {
            RxJavaPlugins.onError(UndeliverableException(IOException("closed")))
            val fault = IllegalStateException("fault")
            RxJavaPlugins.onError(UndeliverableException(fault))
            assertEquals(listOf<Throwable>(fault), seen)
        } finally {
            thread.uncaughtExceptionHandler = before
        }
    }
}
