/*
 * Keeps the app linked to a cash register by reacting to each connection status from the app
 * service. On CONNECTED it starts table and draft sync, listens for posted results and refreshes
 * the register on a 12-second timer. On DISCONNECTED it drops that register work and reconnects,
 * either straight to a stored ManualConfiguration address or by waiting for Wi-Fi and connecting,
 * with a lookup as fallback. Posted messages are saved and shown as notifications whose ids are
 * written back, so each message is notified once. Every status is also enqueued for
 * observeConnectionStatus, and disconnect clears the cache and all running work.
 */
package app.order2

import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.error.ItemNotFoundException
import app.order.CashRegister
import app.order.ConnectedCashRegister
import app.order.ConnectionState
import app.order.Message
import app.order.PostResult
import com.torvifen.comandi.R
import com.torvifen.comandi.presentation.activity.NavigationActivity
import data.access.AppService
import data.access.DraftService
import data.access.ImageStore
import data.access.QueueService
import data.access.TaskRepository
import data.access.SettingsRepository
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import io.reactivex.schedulers.Schedulers

class ConnectionUseCase(
    private val application: Application,
    private val fenleviaRepository: AppService,
    private val connectedCashRegisterRepository: ImageStore,
    private val connectionStatusRepository: QueueService,
    private val orderRepository: DraftService,
    private val tableStatusRepository: TaskRepository,
    private val messageRepository: SettingsRepository
    ) {
    private val logTag = "cmclient"

    /**
     * Holds the sync, reconnect, status and message work; only stopNotifications clears it, so
     * this work outlives a single DISCONNECTED status.
     */
    private val connectionDisposables = k5.a_2()
    /**
     * Holds only the post-result listener and the 12-second keep-alive, which the DISCONNECTED
     * branch clears on its own without touching the other holder.
     */
    private val cashRegisterDisposables = k5.a_2()
    /**
     * Seeded from the clock truncated to Int, which keeps only the low 32 bits of the milliseconds
     * and so may start negative; getAndIncrement gives each new notification the next id, N then
     * N+1.
     */
    private var notificationIdCounter = AtomicInteger(System.currentTimeMillis().toInt())

    /**
     * Entry point for the connection loop and the only caller of observeConnection.
     */
    fun start(): h5.a_2 {
        return h5.a_2.l { observeConnection() }
    }

    private fun observeConnection() {
        // Reacts to each status from loadSettings; only CONNECTED and DISCONNECTED start work, and
        // other states are just recorded at the end.
        connectionDisposables.c(fenleviaRepository.loadSettings().B(Schedulers.io()).H { connectionStatus ->
            Log.d(logTag, "ConnectionUC connection status: $connectionStatus")
            when (connectionStatus) {
                ConnectionState.CONNECTED -> {
                    // Table status sync, draft sync and draft archiving are chained in that order
                    // as one unit, while draft processing is added beside it separately.
                    connectionDisposables.c(tableStatusRepository.syncTablesStatus().c(orderRepository.syncDrafts()).c(orderRepository.archiveDrafts()).q().u())
                    connectionDisposables.c(
                        orderRepository.processDrafts().q().u()
                    )
                    // Register-side listeners go into cashRegisterDisposables so a later
                    // DISCONNECTED can stop them without touching the rest.
                    cashRegisterDisposables.c(fenleviaRepository.observePostResults().B(Schedulers.io()).H(::handleCashRegisterInfo))
                    // Passes 12 seconds to h5.l_2.y and sends each emitted value to
                    // keepCashRegisterAlive, which ignores the value and calls refresh.
                    cashRegisterDisposables.c(h5.l_2.y(12L, TimeUnit.SECONDS).B(Schedulers.io()).H(::keepCashRegisterAlive))
                }
                ConnectionState.DISCONNECTED -> {
                    // Stops the post-result listener and keep-alive before reconnecting.
                    cashRegisterDisposables.d()
                    // Reads the stored register to pick a path: the name ManualConfiguration means
                    // a direct connect to the stored address and port, and any other name goes
                    // through the Wi-Fi wait.
                    connectionDisposables.c(connectedCashRegisterRepository.listImages()
                        .i { prevConnectedCashRegister ->
                            if (prevConnectedCashRegister.name == "ManualConfiguration") {
                                Log.d(logTag, "ConnectionUC manual connection start")
                                requestConnection(prevConnectedCashRegister)
                                    .t { error ->
                                        Log.d(logTag, "ConnectionUC manual retry")
                                        // Each failed manual attempt is delayed by 5 seconds
                                        // before the retry logged above.
                                        error.delay(5L, TimeUnit.SECONDS)
                                    }
                            } else {
                                Log.d(logTag, "ConnectionUC discovery and connect")
                                discoverCashRegister(prevConnectedCashRegister)
                            }
                        }
                        .r {
                            (it as java.lang.Throwable).printStackTrace()
                            Log.d(logTag, "ConnectionUC on error complete getConnectedCashRegister: $Unit")
                            // The predicate is true only for ItemNotFoundException; every error's
                            // stack trace is printed before it is tested.
                            it is ItemNotFoundException
                        }
                        .u())
                }
                else -> {}
            }
            // Every status, including ones neither branch handles, is enqueued after the branch
            // work, and observeConnectionStatus reads these.
            connectionDisposables.c(connectionStatusRepository.enqueue(connectionStatus).u())
        })
    }

    private fun handleCashRegisterInfo(postResult: PostResult) {
        // Other result types are ignored; for messages, saving the list, confirming the post with
        // true and raising notifications are chained in that order.
        if (postResult is PostResult.PostMessages) {
            connectionDisposables.c(
                messageRepository.saveSettings(postResult.messageList).c(fenleviaRepository.confirmPost(postResult.id, true)).c(notifyNewMessages()).u()
            )
        }
    }

    private fun keepCashRegisterAlive(l: Long?) {
        fenleviaRepository.refresh().q().u()
    }

    private fun showNotification(notificationId: Int, message: Message): h5.a_2 {
        return h5.a_2.l { postNotification(message, notificationId) }.y(Schedulers.newThread())
            .c(messageRepository.setNotificationId(message.id, notificationId))
    }

    /**
     * Builds and posts one notification per message under the given id, and tapping it opens
     * NavigationActivity with the navigateTo extra.
     */
    private fun postNotification(message: Message, notificationId: Int) {
        val notificationBuilder = NotificationCompat.Builder(application, "connection_channel")
        val intent = Intent(application, NavigationActivity::class.java)
        intent.putExtra("navigateTo", "NAVIGATE_TO_NOTIFICATION_MESSAGES")
        // Request code 2 with FLAG_UPDATE_CURRENT makes every message notification share one
        // PendingIntent whose extras are replaced each time; FLAG_IMMUTABLE is required on Android
        // 12 and later.
        val pendingIntent = PendingIntent.getActivity(
            application, 2, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val notification = notificationBuilder
            .setContentTitle(application.getString(R.string.notification_new_message))
            .setContentText(message.description)
            .setSmallIcon(R.drawable.ic_message_black_24dp)
            .setAutoCancel(true)
            .setColor(Color.WHITE)
            .setContentIntent(pendingIntent)
            .build()
        NotificationManagerCompat.from(application).notify(notificationId, notification)
    }

    private fun notifyNewMessages(): h5.a_2 {
        // Only unread messages with no notification id are notified; e.g. three messages where one
        // is read and one already has an id give a single notification with the counter's next
        // value.
        return messageRepository.listSettings().i { messageList ->
            h5.a_2.o(messageList.filter { message -> message.isUnread && message.notificationId == null }.map { message ->
                showNotification(
                    notificationIdCounter.getAndIncrement(), message
                )
            })
        }
    }

    private fun discoverCashRegister(connectedCashRegister: ConnectedCashRegister): h5.a_2 {
        return h5.a_2.l {
            // LOLLIPOP is API 21, so the Wi-Fi wait runs only on API 22 and later, and older
            // devices connect at once.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                Log.d(logTag, "ConnectionUC waiting for wifi")
                val cm = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val builder = NetworkRequest.Builder()
                builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI)

                // The lambda returns as soon as the request is registered; connecting happens
                // later in onAvailable.
                cm.requestNetwork(builder.build(), object : ConnectivityManager.NetworkCallback() {
                    override fun onAvailable(network: Network) {
                        Log.d(logTag, "ConnectionUC wifi detected ")
                        // Unregistering first makes the callback act once, so later Wi-Fi changes
                        // start no extra connects.
                        cm.unregisterNetworkCallback(this)
                        connectCashRegister(connectedCashRegister)
                    }
                })
            } else {
                connectCashRegister(connectedCashRegister)
            }
        }
    }

    private fun requestConnection(connectedCashRegister: ConnectedCashRegister): h5.a_2 {
        // Connects to the stored address and port with no lookup; only the ManualConfiguration
        // path uses it.
        return fenleviaRepository.connect(
            connectedCashRegister.address,
            connectedCashRegister.port,
            connectedCashRegister.id
        )
    }

    private fun stopNotifications() {
        connectionDisposables.d()
        cashRegisterDisposables.d()
        NotificationManagerCompat.from(application).cancelAll()
    }

    fun disconnect(): h5.a_2 {
        return fenleviaRepository.clearCache().g {
            stopNotifications()
        }
    }

    fun observeConnectionStatus(): h5.l_2<ConnectionState> {
        return connectionStatusRepository.listQueue()
    }

    /**
     * Tries the stored address first, and only when that fails looks the register up by name,
     * address and port and connects to whatever address is found.
     */
    private fun connectCashRegister(connectedCashRegister: ConnectedCashRegister): Boolean {
        return connectionDisposables.c(
            fenleviaRepository.connect(
                connectedCashRegister.address, connectedCashRegister.port, connectedCashRegister.id
            ).r {
                // Direct connection failed: look the cash register up again and connect to the address found
                val ip = connectedCashRegister.address
                // The lookup goes into the same holder, so stopNotifications also ends a running
                // search.
                connectionDisposables.c(
                    fenleviaRepository.findCashRegister(
                        CashRegister(connectedCashRegister.name, ip, connectedCashRegister.port)
                    ).B(Schedulers.io()).t { cashRegisterInfo ->
                        Log.d(logTag, "ConnectionUC connect: ${cashRegisterInfo.address} ${cashRegisterInfo.port}")
                        // Keeps the stored register id even when address and port come from the
                        // lookup.
                        val connection = fenleviaRepository.connect(
                            cashRegisterInfo.address, cashRegisterInfo.port, connectedCashRegister.id
                        ).d(
                            try {
                                // Saves the register with the found address and port so the next
                                // direct attempt uses them; after this save the result is false.
                                connectedCashRegisterRepository.saveImage(
                                    connectedCashRegister.copy(
                                        address = cashRegisterInfo.address, port = cashRegisterInfo.port
                                    )
                                ).d(h5.r_2.l(false))
                            } catch (exception: Exception) {
                                // Only exceptions thrown while building the save step land here,
                                // giving true.
                                h5.r_2.l(true)
                            }
                        ).o { error ->
                            Log.d(logTag, "ConnectionUC: Fenlevia connected $error")
                            // Any error from connecting or saving is logged and turned into true
                            // instead of failing the chain.
                            h5.r_2.l(true)
                        }
                        // Keep searching while the result is true
                        try {
                            connection.b()
                        } catch (exception: Exception) {
                            // If evaluating the connection throws, the result is true as well.
                            true
                        }
                    }
                )
            }.v {
                Log.d(logTag, "ConnectionUC connected directly")
            }
        )
    }
}
