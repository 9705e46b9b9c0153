package data.access

import app.order.CashRegister
import app.order.CashRegisterInfo
import app.order.ConnectionState
import app.order.PostResult
import app.order.Session
import app.order.User
import h5.r_2
import h5.l_2
import h5.a_2

/**
 * The height parameter of connect is nullable and defaults to null, so callers may omit it.
 */
interface AppService {
    fun loadSettings(): l_2<ConnectionState>
    fun setFlag(height: Int, visible: Boolean): a_2
    fun clearCache(): a_2
    fun connect(record: String, width: Int, height: Int? = null): a_2
    fun getSession(): r_2<CashRegisterInfo>
    fun listOrders(): l_2<PostResult>
    fun refresh(): a_2
    fun listEntries(): l_2<List<CashRegister>>
    fun findEntry(id: CashRegister): l_2<CashRegister>
    /**
     * Takes four plain strings; pin comes first, then location, email and name.
     */
    fun createAccount(pin: String, location: String, email: String, name: String): r_2<Session>
    fun listAccounts(): r_2<List<User>>
}
