package data.access

import app.viewmodel.CurrentOrderViewModel2
import h5.l_2
import h5.a_2

/**
 * Events are CurrentOrderViewModel2.CurrentOrderTag values, both sent and listed.
 */
interface EventSink {
    fun sendEvent(event: CurrentOrderViewModel2.CurrentOrderTag): a_2
    fun listEvents(): l_2<CurrentOrderViewModel2.CurrentOrderTag>
}
