package data.access

import app.order.Account
import h5.r_2

/**
 * Both methods take a String id; listing returns a list of accounts.
 */
interface AccountRepository {
    fun listAccounts(id: String): r_2<List<Account>>
    fun findAccount(id: String): r_2<Account>
}
