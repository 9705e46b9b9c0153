package data.access

import app.order.CashRegister
import app.order.CashRegisterInfo
import app.order.ConnectionState
import app.order.PmsRoom
import app.order.PostResult
import app.order.Session
import app.order.User
import h5.r_2
import h5.l_2
import h5.a_2

/**
 * The id parameter of connect is nullable and defaults to null, so callers may omit it.
 */
interface AppService {
    fun loadSettings(): l_2<ConnectionState>
    fun confirmPost(id: Int, flag: Boolean): a_2
    fun clearCache(): a_2
    fun connect(address: String, port: Int, id: Int? = null): a_2
    fun getSession(): r_2<CashRegisterInfo>
    fun observePostResults(): l_2<PostResult>
    fun refresh(): a_2
    fun listEntries(): l_2<List<CashRegister>>
    fun findCashRegister(oldCashRegister: CashRegister): l_2<CashRegister>
    /**
     * Takes the user id, the password (null when the user needs none), the device id (null when the
     * device has none) and name.
     */
    fun createAccount(idUser: String, password: String?, deviceID: String?, deviceName: String): r_2<Session>
    fun listAccounts(): r_2<List<User>>
    fun logout(sessionToken: String): a_2
    fun getPmsRooms(sessionToken: String): r_2<List<PmsRoom>>
}
