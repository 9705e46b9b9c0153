/*
 * Holds the order being worked on in currentOrderSubject and guards every access with this
 * object's monitor. saveCurrentOrder stores a new value, and getCurrentOrder reads it, throwing
 * RuntimeException when P() gives null. getOrder hands out one cached stream built from the
 * subject, and its release block swaps in a fresh subject and announces the released order.
 */
package app.repository

import android.app.Application
import android.content.Intent
import app.order.Bill
import app.util.toOrder
import data.access.OrderService
import h5.a_2
import h5.l_2
import h5.r_2
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * Current order holder.
 */
class CurrentOrderHolder(
    private val application: Application
) : OrderService {
    override fun saveCurrentOrder(order: Bill): a_2 {
        return a_2.l {
            // Same lock as getCurrentOrder and getOrder, since releasing the order swaps
            // currentOrderSubject for a new one.
            synchronized(this@CurrentOrderHolder) {
                currentOrderSubject.d(order.toOrder())
            }
        }
    }

    /**
     * Replaced by a fresh subject in getOrder's release block, so code must read this field under
     * the lock each time rather than keep a reference to it.
     */
    private var currentOrderSubject: g6.a_2<Bill> = g6.a_2.N()

    /**
     * Cached so that all getOrder callers share one stream; the release block sets it back to null
     * so the next call builds a new one over the fresh subject.
     */
    private var currentOrderObservable: l_2<Bill>? = null

    override fun getCurrentOrder(): r_2<Bill> {
        return r_2.k {
            synchronized(this) {
                currentOrderSubject.P() ?: throw RuntimeException("current order not initialized")
            }
        }
    }

    override fun getOrder(): l_2<Bill> {
        synchronized(this) {
            if (currentOrderObservable == null) {
                currentOrderObservable = currentOrderSubject.h {
                    // Reset the subject and announce the released order
                    synchronized(this) {
                        val order = currentOrderSubject.P()
                        currentOrderSubject.a()
                        currentOrderSubject = g6.a_2.N()
                        currentOrderObservable = null

                        // The broadcast goes out only when a current order existed, and it carries
                        // that order's id under ID_ORDER.
                        if (order != null) {
                            val intent = Intent("EVENT_CURRENT_ORDER_RELEASE")
                            intent.putExtra("ID_ORDER", order.id)
                            LocalBroadcastManager.getInstance(application)
                                .sendBroadcast(intent)
                        }
                    }
                }.F().E(1).M()
            }
            return currentOrderObservable!!
        }
    }
}
