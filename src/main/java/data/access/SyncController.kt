/*
 * Declares start, error reporting, CashRegisterInfo saving and clearing calls.
 */
package data.access

import app.order.CashRegisterInfo
import h5.a_2

interface SyncController {
    fun start()
    fun reportError(error: Throwable): a_2
    fun saveState(state: CashRegisterInfo): a_2
    fun clear(): a_2
}
