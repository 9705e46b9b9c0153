/*
 * Adapts FenleviaService and CashRegisterDiscovery to the AppService interface. Each
 * FenleviaService call is subscribed on Schedulers.io(), so its network work leaves the caller's
 * thread. Its network model is then turned into the matching app.order type by one of the to*
 * converters. The converters use only their argument, and the class holds no mutable state, so
 * calls can be made in any order. Users and PMS rooms are sorted before they reach the caller;
 * discovered cash registers are not.
 */
package app.repository

import api.model.MessageNw
import api.model.PermissionNw
import api.model.PmsRoomNw
import api.model.PostMessagesResult
import api.model.SessionNw
import api.model.UserNw
import app.cashregister.CashRegisterNw
import app.fenlevia.FenleviaService
import app.discovery.CashRegisterDiscovery
import app.order.CashRegister
import app.order.CashRegisterInfo
import app.order.ConnectionState
import app.order.Message
import app.order.Permission
import app.order.PmsRoom
import app.order.PostResult
import app.order.Session
import app.order.User
import data.access.AppService
import io.reactivex.schedulers.Schedulers

/**
 * Implements AppService over FenleviaService and CashRegisterDiscovery, turning each network
 * model into its app.order counterpart with the to* converters below.
 */
class FenleviaRepository(
    private val fenleviaService: FenleviaService,
    private val cashRegisterDiscovery: CashRegisterDiscovery,
) : AppService
{
    override fun loadSettings(): h5.l_2<ConnectionState> =
        h5.l_2(fenleviaService.getConnectionStatus()
            .subscribeOn(Schedulers.io())
            .map{ toConnectionStatus(it) })

    // Passes the post id and flag unchanged to sendMessagesResponse; no conversion is involved,
    // only the io scheduler is set.
    override fun confirmPost(id: Int, flag: Boolean): h5.a_2 =
        h5.a_2(fenleviaService.sendMessagesResponse(id, flag)
            .subscribeOn(Schedulers.io()))

    override fun clearCache(): h5.a_2 =
        h5.a_2(fenleviaService.disconnect()
            .subscribeOn(Schedulers.io()))

    override fun connect(address: String, port: Int, id: Int?): h5.a_2 =
        h5.a_2(fenleviaService.connect(address, port, id)
            .subscribeOn(Schedulers.io()))

    override fun getSession(): h5.r_2<CashRegisterInfo> =
        h5.r_2(fenleviaService.getCashRegisterInfo()
            .subscribeOn(Schedulers.io())
            .map { toCashRegisterInfo(it) })

    override fun observePostResults(): h5.l_2<PostResult> =
        h5.l_2(fenleviaService.getIncomingRequests()
            .subscribeOn(Schedulers.io())
            .map { toIncomingRequest(it) })

    override fun refresh(): h5.a_2 =
        h5.a_2(fenleviaService.ping()
            .subscribeOn(Schedulers.io()))

    // Each discovered list is converted element by element with toCashRegister and keeps the order
    // discovery gave it.
    override fun listEntries(): h5.l_2<List<CashRegister>> =
        cashRegisterDiscovery.getCashRegisters()
            .K(Schedulers.io())
            .A { it.map { cashRegister -> toCashRegister(cashRegister) } }

    // Only the replacement that discovery returns for oldCashRegister is converted;
    // oldCashRegister itself is just passed along.
    override fun findCashRegister(oldCashRegister: CashRegister): h5.l_2<CashRegister> =
        cashRegisterDiscovery.replacementFor(oldCashRegister)
            .K(Schedulers.io())
            .A { toCashRegister(it) }

    // password and deviceID may be null and are forwarded unchanged to login; toSession keeps only
    // the session token of the reply.
    override fun createAccount(
        idUser: String,
        password: String?,
        deviceID: String?,
        deviceName: String,
    ): h5.r_2<Session> =
        h5.r_2(fenleviaService.login(idUser, password, deviceID, deviceName)
            .subscribeOn(Schedulers.io())
            .map { toSession(it) })

    override fun listAccounts(): h5.r_2<List<User>> =
        h5.r_2(fenleviaService.getUsers()
            .subscribeOn(Schedulers.io())
            .map {
                // Sorts after conversion by username, ignoring case. For example, "bob", "Alice",
                // "carl" become "Alice", "bob", "carl". The sort is stable, so names that differ
                // only in case keep server order.
                it.map { user -> toUser(user) }
                    .sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { user ->  user.username })
            })

    fun toCashRegister(cashRegister: CashRegisterNw): CashRegister =
        CashRegister(cashRegister.name, cashRegister.address, cashRegister.port)

    // Copies the fields by position, so the argument order must match the
    // app.order.CashRegisterInfo constructor; swapping two parameters of the same type would still
    // compile but mix up their values.
    fun toCashRegisterInfo(cashRegisterInfo: api.model.CashRegisterInfo): app.order.CashRegisterInfo =
        app.order.CashRegisterInfo(
            cashRegisterInfo.apiVersion,
            cashRegisterInfo.cnUser,
            cashRegisterInfo.cnEmail,
            cashRegisterInfo.cnLicenseCode,
            cashRegisterInfo.cnDemo,
            cashRegisterInfo.systemInformation,
            cashRegisterInfo.comandiServiceVersion,
            cashRegisterInfo.ownIdCurrentCashRegister,
            cashRegisterInfo.cnSalesPointName,
            cashRegisterInfo.idCurrentCashRegister,
            cashRegisterInfo.cnSalesPointId,
            cashRegisterInfo.cnLicenseId,
            cashRegisterInfo.cnName,
            cashRegisterInfo.appVersion,
            cashRegisterInfo.ecrSyncServiceVersion,
            cashRegisterInfo.cnAlwaysShowStock,
            cashRegisterInfo.resetResearchOnProductAdd,
        )

    // Maps by name: connectionStatus.toString() must equal a constant name of ConnectionState,
    // otherwise valueOf throws IllegalArgumentException and the stream from loadSettings fails.
    fun toConnectionStatus(connectionStatus: api.model.ConnectionState): ConnectionState =
        ConnectionState.valueOf(connectionStatus.toString())

    // The type is mapped by name in the same way as toConnectionStatus. The last three constructor
    // arguments are fixed to true, null and true for every message rather than read from
    // MessageNw.
    fun toMessage(message: MessageNw): Message =
        Message(
            message.id,
            Message.MessageType.valueOf(message.type.toString()),
            message.date,
            message.description,
            message.idSenderECR,
            message.idReceiverUser,
            true,
            null,
            true
        )

    fun toPermission(permission: PermissionNw): Permission = Permission(permission.id, permission.permission)

    fun toPmsRoom(pmsRoom: PmsRoomNw): PmsRoom = PmsRoom(pmsRoom.id, pmsRoom.guest)

    // Keeps the request id and converts every message with toMessage, in the same order.
    fun toIncomingRequest(request: api.model.PostMessagesResult): PostResult =
        when (request) {
            is api.model.PostMessagesResult.PostMessagesNw ->
                PostResult.PostMessages(
                    request.id,
                    request.messageList.map { message -> toMessage(message) }
                )
        }

    fun toSession(session: SessionNw): Session = Session(session.sessionToken)

    // A null permissions list becomes an empty list, so User never receives null permissions.
    fun toUser(user: UserNw): User =
        User(
            user.id,
            user.username,
            user.passwordRequired,
            user.permissions?.map { toPermission(it) }.orEmpty()
        )

    override fun logout(sessionToken: String): h5.a_2 =
        h5.a_2(fenleviaService.logout(sessionToken)
            .subscribeOn(Schedulers.io()))

    // For example, ids "R12", "B3" and "Lobby" sort as "Lobby", "B3", "R12". Only the first run of
    // digits counts, and compareValues puts the null of an id without digits first. Ids with the
    // same number keep server order.
    override fun getPmsRooms(sessionToken: String): h5.r_2<List<PmsRoom>> =
        h5.r_2(fenleviaService.getExternalPmsRooms(sessionToken)
            .subscribeOn(Schedulers.io())
            .map {
                // Sorts rooms by the first number found in their id
                it.map { entity -> toPmsRoom(entity) }
                    .sortedWith { a, b -> compareValues(Regex("(\\d+)").find(a.roomId)?.groups?.get(1)?.value?.toInt(), Regex("(\\d+)").find(b.roomId)?.groups?.get(1)?.value?.toInt()) }
            })
}
