/*
 * Passes the Fenlevia repository's cash register entries and user accounts straight through to
 * callers.
 */
package app.order2

import app.order.CashRegister
import app.order.User
import data.access.AppService
import h5.l_2
import h5.r_2

class FenleviaStore(
        private val fenleviaRepository: AppService
) {

    fun observeFenleviaEntries(): l_2<List<CashRegister>> {
        return fenleviaRepository.listEntries()
    }

    fun observeFenleviaUsers(): r_2<List<User>> {
        return fenleviaRepository.listAccounts()
    }

}
