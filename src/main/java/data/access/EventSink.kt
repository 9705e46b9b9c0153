package data.access

import com.torvifen.comandi.presentation.viewmodel.OrderCompileViewModel.CurrentOrderTag
import h5.l_2
import h5.a_2

/**
 * Events are CurrentOrderTag values, both sent and listed.
 */
interface EventSink {
    fun sendEvent(event: CurrentOrderTag): a_2
    fun listEvents(): l_2<CurrentOrderTag>
}
