/*
 * Answers both discovery calls with one fixed register entry, ignoring the old register passed to
 * replacementFor; each result is built with l_2.v and given Schedulers.computation() through K.
 */
package app.discovery

import app.cashregister.CashRegisterNw
import app.order.CashRegister
import io.reactivex.schedulers.Schedulers
import h5.l_2

class StaticCashRegisterDiscovery : CashRegisterDiscovery {
    override fun getCashRegisters(): l_2<List<CashRegisterNw>> =
            l_2.v(listOf(CashRegisterNw("iPad Pro", "192.168.1.6", 61681)))
                    .K(Schedulers.computation())

    override fun replacementFor(oldCashRegister: CashRegister): l_2<CashRegisterNw> =
            l_2.v(CashRegisterNw("iPad Pro", "192.168.1.6", 61681))
                    .K(Schedulers.computation())
}
