/*
 * Lists queued ConnectionState values and adds one to the queue.
 */
package data.access

import app.order.ConnectionState
import h5.l_2
import h5.a_2

interface QueueService {
    fun listQueue(): l_2<ConnectionState>
    fun enqueue(value: ConnectionState): a_2
}
