/*
 * Passes CurrentOrderTag values from sendEvent to listeners through orderTagSubject, while
 * listEvents builds one orderTagStream from that subject and returns the same instance to every
 * caller until the stream resets itself. Both paths lock the repository, so a tag is never pushed
 * between reading and replacing the subject.
 */
package app.repository

import android.app.Application
import android.content.Intent
import com.torvifen.comandi.presentation.viewmodel.OrderCompileViewModel.CurrentOrderTag
import data.access.EventSink
import g6.a_2
import h5.l_2
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class OrderTagRepository(private val application: Application) : EventSink {

    private var orderTagStream: l_2<CurrentOrderTag>? = null
    private var orderTagSubject: a_2<CurrentOrderTag> = a_2.N()

    override fun sendEvent(orderTag: CurrentOrderTag): h5.a_2 =
        h5.a_2.l {
            synchronized(this@OrderTagRepository) {
                orderTagSubject.d(orderTag)
            }
        }

    /**
     *  safe sharing struct
     *  connect shared source, release on 0 subscribers
     */
    override fun listEvents(): l_2<CurrentOrderTag> =
        synchronized(this) {

            /**
             * publish shared single source
             */

            if (orderTagStream == null) {
                orderTagStream = orderTagSubject.h {
                    synchronized(this) {
                        // The reset clears orderTagStream and swaps in a fresh subject, so the
                        // next listEvents call builds everything anew. If P() returned a last tag,
                        // its id is sent as a local broadcast.
                        val lastOrderTag: CurrentOrderTag? =
                            orderTagSubject.P()
                        orderTagSubject.a()
                        orderTagSubject = a_2.N()
                        orderTagStream = null
                        if (lastOrderTag != null) {
                            val intent = Intent("EVENT_CURRENT_ORDER_TAG_RELEASE")
                            intent.putExtra("ID_ORDER_TAG", lastOrderTag.orderTag.id)
                            LocalBroadcastManager.getInstance(application).sendBroadcast(intent)
                        }
                    }
                }
                    .F()
                    .E(1)
                    .M()
            }

            orderTagStream!!
        }
}
