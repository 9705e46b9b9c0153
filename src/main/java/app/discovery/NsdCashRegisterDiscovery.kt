/*
 * Finds cash registers on the local network with Android network service discovery for one service
 * type, in two modes. For the list stream, startPeriodicDiscovery restarts discovery with a fresh
 * listener each time periodicTimer calls it, resolves every found service and republishes a
 * name-keyed map of registers, removing lost services. For a replacement, startSingleDiscovery
 * restarts a separate listener each time singleTimeout calls it and publishes only a resolved
 * service whose name matches the register given to replacementFor. The subscribe and dispose
 * handlers start and stop the two timers and listeners.
 */
package app.discovery

import android.app.Application
import android.content.Context
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.util.Log
import app.cashregister.CashRegisterNw
import app.order.CashRegister
import data.access.ImageStore
import g6.a_2
import h5.l_2
import k5.b_2
import java.util.concurrent.TimeUnit

class NsdCashRegisterDiscovery(private val application: Application,
                               connectedCashRegisterRepository: ImageStore) : CashRegisterDiscovery {
    private val repository = connectedCashRegisterRepository
    private val logTag = "cmclient"

    private val nsdManager = application.getSystemService(Context.NSD_SERVICE) as NsdManager
    /**
     * Keyed by service name, so a service found again on a later run overwrites its entry instead
     * of adding a duplicate; every change publishes a fresh list copy of the values.
     */
    private val registersByName = mutableMapOf<String, CashRegisterNw>()
    /**
     * The callback ignores the counter; each call performs a full stop-and-restart of periodic
     * discovery.
     */
    private val periodicTimer = l_2.w(0, 6, TimeUnit.SECONDS)
            .k { startPeriodicDiscovery(it) }

    private val discoverySubject = a_2.N<List<CashRegisterNw>>()
    private val discoveryStream = discoverySubject
            .l { onDiscoverySubscribe(it) }
            .h { onDiscoveryDispose() }
            .F()
            .E(1)
            .M()

    /**
     * Same restart pattern as periodicTimer, with arguments 0 and 15 seconds, calling
     * startSingleDiscovery and also running stopSingleDiscovery from its .h handler.
     */
    private val singleTimeout = l_2.w(0, 15, TimeUnit.SECONDS)
            .k { startSingleDiscovery(it) }
            .h { stopSingleDiscovery() }

    private val singleSubject = a_2.N<CashRegisterNw>()
    private val singleStream = singleSubject
            .l { onSingleSubscribe(it) }
            .h { onSingleDispose() }
            .F()
            .E(1)
            .M()

    private var periodicListener: NsdManager.DiscoveryListener? = null
    private var singleListener: NsdManager.DiscoveryListener? = null
    private var discoveryTimer: b_2? = null
    private var singleDiscoveryTimer: b_2? = null

    /**
     * Read by resolveForSingle at resolve time, so the name to match is whatever replacementFor
     * stored last; while it is null no replacement is ever emitted.
     */
    private var oldRegister: CashRegister? = null

    val oldCashRegister: CashRegister?
        get() = oldRegister

    override fun getCashRegisters(): l_2<List<CashRegisterNw>> = discoveryStream

    override fun replacementFor(oldCashRegister: CashRegister): l_2<CashRegisterNw> {
        this.oldRegister = oldCashRegister
        return singleStream
    }

    private fun onDiscoverySubscribe(disposable: b_2) {
        // Keeps the handle from G() so onDiscoveryDispose can call e() on it; a second subscribe
        // overwrites the stored handle.
        discoveryTimer = periodicTimer.G()
    }

    private fun onDiscoveryDispose() {
        Log.d(logTag, "Discover single dispose timer")
        discoveryTimer?.e()
        // stopServiceDiscovery throws IllegalArgumentException for a listener that is not
        // registered, such as one whose start failed, and that is ignored here.
        periodicListener?.let {
            try {
                nsdManager.stopServiceDiscovery(it)
            } catch (e: Exception) {
            }
        }
    }

    private fun onSingleSubscribe(disposable: b_2) {
        Log.d(logTag, "Discover single do on subscribe")
        singleDiscoveryTimer = singleTimeout.G()
    }

    private fun onSingleDispose() {
        Log.d(logTag, "Discover single do on dispose")
        singleDiscoveryTimer?.e()
    }

    private fun startSingleDiscovery(counter: Long) {
        // Stopping the previous run first keeps one single-mode discovery active at a time; the
        // catch absorbs the exception raised when that listener is no longer registered.
        singleListener?.let {
            try {
                Log.d(logTag, "Discover single doOnNext stop discovery")
                nsdManager.stopServiceDiscovery(it)
            } catch (e: Exception) {
            }
        }

        singleListener = object : NsdManager.DiscoveryListener {
            // Single-mode failure callbacks only log; recovery relies on the next timer call
            // starting a fresh listener.
            override fun onStartDiscoveryFailed(serviceType: String?, errorCode: Int) {
                Log.d(logTag, "Discover single onStartDiscoveryFailed")
            }

            override fun onStopDiscoveryFailed(serviceType: String?, errorCode: Int) {
                Log.d(logTag, "Discover single onStopDiscoveryFailed")
            }

            override fun onDiscoveryStarted(serviceType: String?) {
                Log.d(logTag, "Discover single onDiscoveryStarted")
            }

            override fun onDiscoveryStopped(serviceType: String?) {
                Log.d(logTag, "Discover single onDiscoveryStopped")
            }

            override fun onServiceFound(info: NsdServiceInfo?) {
                Log.d(logTag, "Discover single onServiceFound")
                resolveForSingle(info)
            }

            override fun onServiceLost(info: NsdServiceInfo?) {

            }
        }

        nsdManager.discoverServices("_fenlevia._tcp.", NsdManager.PROTOCOL_DNS_SD, singleListener)
    }

    private fun stopSingleDiscovery() {
        // singleListener stays set after stopping, so the next startSingleDiscovery stops it again
        // and the catch absorbs the resulting exception.
        singleListener?.let {
            try {
                Log.d(logTag, "Discover single doOnDispose stop discovery")
                nsdManager.stopServiceDiscovery(it)
            } catch (e: Exception) {
            }
        }
    }

    private fun startPeriodicDiscovery(counter: Long) {
        // Same stop-then-restart as single mode, so periodic runs never overlap on this listener.
        periodicListener?.let {
            try {
                nsdManager.stopServiceDiscovery(it)
            } catch (e: Exception) {
            }
        }

        periodicListener = object : NsdManager.DiscoveryListener {
            override fun onStartDiscoveryFailed(serviceType: String?, errorCode: Int) {
                // Tries to unregister this listener after a failure; any exception from that is
                // ignored, and the next timer call creates a new listener anyway.
                try {
                    nsdManager.stopServiceDiscovery(this)
                } catch (e: Exception) {
                }
            }

            override fun onStopDiscoveryFailed(serviceType: String?, errorCode: Int) {
                try {
                    nsdManager.stopServiceDiscovery(this)
                } catch (e: Exception) {
                }
            }

            override fun onDiscoveryStarted(serviceType: String?) {

            }

            override fun onDiscoveryStopped(serviceType: String?) {

            }

            override fun onServiceFound(info: NsdServiceInfo?) {
                resolveAndAdd(info)
            }

            override fun onServiceLost(info: NsdServiceInfo?) {
                // Null info is ignored; otherwise the name is dropped and the remaining registers
                // republished, even if that name was never resolved.
                info?.let {
                    registersByName.remove(it.serviceName)
                    discoverySubject.d(registersByName.values.toList())
                }
            }
        }

        nsdManager.discoverServices("_fenlevia._tcp.", NsdManager.PROTOCOL_DNS_SD, periodicListener)
    }

    private fun resolveAndAdd(info: NsdServiceInfo?) {
        nsdManager.resolveService(info, object : NsdManager.ResolveListener {
            override fun onResolveFailed(info: NsdServiceInfo?, errorCode: Int) {
                // the next periodic discovery finds the service again and resolves it then
                Log.d(logTag, "Discover periodic onResolveFailed $errorCode")
            }

            override fun onServiceResolved(info: NsdServiceInfo?) {
                info?.let {
                    registersByName[it.serviceName] = CashRegisterNw(it.serviceName, it.host.hostAddress, it.port)
                    discoverySubject.d(registersByName.values.toList())
                }
            }
        })
    }

    private fun resolveForSingle(info: NsdServiceInfo?) {
        nsdManager.resolveService(info, object : NsdManager.ResolveListener {
            override fun onResolveFailed(info: NsdServiceInfo?, errorCode: Int) {
                Log.d(logTag, "Discover single onResolveFailed")
            }

            override fun onServiceResolved(info: NsdServiceInfo?) {
                info?.let {
                    Log.d(logTag, "Discover single onServiceResolved")
                    val oldName = oldCashRegister?.name
                    // Example: with the old register named Front, a resolved Front is emitted
                    // while Back is ignored; a null old name emits nothing.
                    if (oldName != null && oldName == it.serviceName)
                        singleSubject.d(CashRegisterNw(it.serviceName, it.host.hostAddress, it.port))
                }
            }
        })
    }
}
