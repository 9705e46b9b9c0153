/*
 * Produces a ComandiStatus stream saying whether a cash register is connected and a user is
 * authenticated. The stream is chained after orderRepository.clearDrafts() and pairs the register
 * and user sources through r_2.C. ConnectionService is started for a status whose connected flag
 * is true.
 */
package app.order2

import android.app.Application
import android.content.Intent
import app.order.ComandiStatus
import com.torvifen.comandi.service.ConnectionService
import data.access.ChangeStore
import data.access.DraftService
import data.access.ImageStore
import h5.r_2

class ConnectionStatusProvider(
        private val application: Application,
        private val connectedCashRegisterRepository: ImageStore,
        private val authenticatedUserRepository: ChangeStore,
        private val orderRepository: DraftService
) {

    fun observeConnectionStatus(): r_2<ComandiStatus> {
        return orderRepository.clearDrafts().d(
                r_2.C(
                        connectedCashRegisterRepository.listImages().m { true }.q(false), authenticatedUserRepository.listChanges().m { true }.q(false)
                ) { connected: Boolean, authenticated: Boolean ->
                    ComandiStatus(connected, authenticated)
                }
        ).e({ status ->
            if (status.connected) {
                // startForegroundService exists only from API 26 (O), so older releases fall back
                // to startService, the same branch used in CashRegisterConnector.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    application.startForegroundService(Intent(application, ConnectionService::class.java))
                } else {
                    application.startService(Intent(application, ConnectionService::class.java))
                }
            }
        })
    }
}
