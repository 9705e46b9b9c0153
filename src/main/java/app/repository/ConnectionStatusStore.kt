/*
 * enqueue passes each ConnectionState to statusSubject while holding this store's lock; listQueue
 * returns the same connectionStatus, built from statusSubject once at construction.
 */
package app.repository

import app.order.ConnectionState
import data.access.QueueService
import h5.l_2

class ConnectionStatusStore : QueueService {

    private val statusSubject: g6.a_2<ConnectionState> = g6.a_2.N()
    private val connectionStatus: l_2<ConnectionState> = statusSubject.F()

    override fun listQueue(): l_2<ConnectionState> = connectionStatus

    override fun enqueue(status: ConnectionState): h5.a_2 = h5.a_2.l {
        synchronized(this) {
            statusSubject.d(status)
        }
    }
}
