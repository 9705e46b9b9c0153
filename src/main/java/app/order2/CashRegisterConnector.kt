/*
 * Connects to a cash register, records it, and starts ConnectionService; logout reverses this by
 * stopping, clearing and broadcasting a stop intent. connectCashRegister chains the connect call
 * to a session lookup, which saves a ConnectedCashRegister and the session state before the
 * service is started. Saved registers are read back through observeConnectedCashRegister.
 */
package app.order2

import android.app.Application
import android.content.Intent
import app.order.CashRegister
import app.order.ConnectedCashRegister
import com.torvifen.comandi.service.ConnectionService
import data.access.AppService
import data.access.ImageStore
import data.access.SignalService
import data.access.SyncController
import h5.a_2
import h5.r_2
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class CashRegisterConnector(
        private val application: Application,
        private val databaseRepository: SignalService,
        private val fenleviaRepository: AppService,
        private val connectedCashRegisterRepository: ImageStore,
        private val bugReportRepository: SyncController
) {

    /**
     * The saved ConnectedCashRegister takes its id and sales point name from the session, and its
     * name, address and port from cashRegisterInfo, so the record mixes both sources.
     */
    fun connectCashRegister(cashRegisterInfo: CashRegister): a_2 {
        return fenleviaRepository.connect(cashRegisterInfo.address, cashRegisterInfo.port)
                .c(fenleviaRepository.getSession().i { cashRegister ->
                    connectedCashRegisterRepository.saveImage(ConnectedCashRegister(cashRegister.idCurrentCashRegister, cashRegisterInfo.name, cashRegisterInfo.address, cashRegisterInfo.port, cashRegister.cnSalesPointName)).c(bugReportRepository.saveState(cashRegister))
                }.g {
                    // startForegroundService exists only from API 26 (O), so older releases fall
                    // back to startService.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                        application.startForegroundService(Intent(application, ConnectionService::class.java))
                    } else {
                        application.startService(Intent(application, ConnectionService::class.java))
                    }
                })
    }

    /**
     * An Intent with action USER_STOP_SERVICE is handed to LocalBroadcastManager.getInstance(application) after the stop
     * and clear steps.
     */
    fun logout(): a_2 {
        return databaseRepository.stop().c(
                bugReportRepository.clear()
        ).g {
            LocalBroadcastManager.getInstance(application)
                    .sendBroadcast(Intent("USER_STOP_SERVICE"))
        }
    }

    fun observeConnectedCashRegister(): r_2<ConnectedCashRegister> {
        return connectedCashRegisterRepository.listImages()
    }

}
