/*
 * Contract for streams that list reachable cash registers or find a replacement for one known
 * register.
 */
package app.discovery

import app.cashregister.CashRegisterNw
import app.order.CashRegister
import h5.l_2

interface CashRegisterDiscovery {
    fun replacementFor(oldCashRegister: CashRegister): l_2<CashRegisterNw>
    fun getCashRegisters(): l_2<List<CashRegisterNw>>
}
