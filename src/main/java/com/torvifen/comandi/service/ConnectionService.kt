/*
 * Foreground service that starts the connection use case and keeps its notification in step with
 * the connection state. onCreate registers a local receiver for "USER_STOP_SERVICE", enters the
 * foreground under id 9876 and subscribes to state changes and to start(). Every later state
 * update reposts under that same id, replacing the foreground notification. The receiver stops the
 * service and sets userStopped, which onDestroy reads: on Android O and later a destruction not
 * asked for by the user schedules a restart a second later, while a user stop, or any stop on an
 * older release, disconnects.
 */
package com.torvifen.comandi.service

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.IBinder
import android.os.SystemClock
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.order.ConnectionState
import app.order2.ConnectionUseCase
import com.torvifen.comandi.R
import com.torvifen.comandi.presentation.activity.NavigationActivity
import dagger.android.DaggerService
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class ConnectionService : DaggerService() {
    private val disposables = CompositeDisposable()
    private var userStopped = false
    private val stopReceiver = StopServiceReceiver()

    @Inject
    lateinit var connectionUC: ConnectionUseCase

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        LocalBroadcastManager.getInstance(application).registerReceiver(stopReceiver, IntentFilter("USER_STOP_SERVICE"))
        Log.d("cmclient", "ConnectionService: ON CREATE")
        // Runs first in onCreate so a service started as a foreground service shows its
        // notification before any state arrives; it starts with the disconnected text.
        startForeground(9876, createNotification(R.string.notification_connection_status_disconnected, R.drawable.ic_disconnected))
        // Only onNext is handled, and handleConnectionState runs on the thread that emits.
        disposables.add(connectionUC.observeConnectionStatus().subscribeOn(Schedulers.io()).subscribe(::handleConnectionState))
        disposables.add(connectionUC.start().subscribe())
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("cmclient", "ConnectionService: ON DESTROY")
        // Disposes both subscriptions before choosing between disconnecting and scheduling a
        // restart.
        disposables.clear()
        LocalBroadcastManager.getInstance(application).unregisterReceiver(stopReceiver)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            connectionUC.disconnect().subscribe()
        }
        else {
            if(userStopped) {
                userStopped = false
                connectionUC.disconnect().subscribe()
            }
            else {
                // Not stopped by the user: restart the service a second later
                val restartService = PendingIntent.getForegroundService(this, 1, Intent(applicationContext, ConnectionService::class.java), PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
                applicationContext.getSystemService(Context.ALARM_SERVICE)
                val alarmService: AlarmManager = applicationContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                // ELAPSED_REALTIME does not wake the device, so the one-shot restart fires at the
                // first chance after 1000 ms of elapsed time.
                alarmService.set(
                    AlarmManager.ELAPSED_REALTIME,
                    SystemClock.elapsedRealtime() + 1000,
                    restartService
                )
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.d("cmclient", "ConnectionService: ON START COMMAND")
        // START_STICKY asks the system to recreate the service after its process is killed; the
        // intent, which may then be null, is not read.
        return START_STICKY
    }

    private fun createNotification(text: Int, icon: Int): Notification {
        val notification = NotificationCompat.Builder(this, "connection_channel")
        // Tapping the notification opens NavigationActivity; FLAG_UPDATE_CURRENT updates the
        // extras of an existing PendingIntent with request code 1.
        val pendingIntent = PendingIntent.getActivity(applicationContext, 1, Intent(application, NavigationActivity::class.java), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        notification.setContentTitle(getString(R.string.notification_connection_status)).setContentText(getString(text)).setOngoing(false).setAutoCancel(true)
        notification.setSmallIcon(icon)
        notification.setContentIntent(pendingIntent)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // PRIORITY_MAX is set only from Android N, and on O and later the channel's importance
            // decides instead.
            notification.priority = NotificationCompat.PRIORITY_MAX
        }
        return notification.build()
    }

    private fun handleConnectionState(connectionState: ConnectionState) {
        when (connectionState) {
            ConnectionState.CONNECTED -> showNotification(createNotification(R.string.notification_connection_status_connected, R.drawable.ic_connected))
            // Any other state leaves the current notification unchanged.
            ConnectionState.DISCONNECTED -> showNotification(createNotification(R.string.notification_connection_status_disconnected, R.drawable.ic_disconnected))
            else -> Unit
        }
    }

    private fun showNotification(notification: Notification) = (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(9876, notification)

    inner class StopServiceReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            context?.stopService(
                Intent(
                    context,
                    ConnectionService::class.java
                )
            )
            // onDestroy reads this flag to disconnect instead of scheduling a restart, then resets
            // it.
            userStopped = true
        }
    }

    companion object
}
