/*
 * Declares, as RxJava types, the requests the app can send to the cash register and the streams it
 * gets back. Connection calls come first: connect, disconnect, a stream of connection states, and
 * a stream of incoming requests that are answered by request id through sendMessagesResponse.
 * login returns a SessionNw, and every call from logout on takes that session token as its first
 * argument. Calls that read or write orders either complete without a value or emit the cash
 * register's order reply.
 */
package app.fenlevia

import api.model.CashRegisterInfo
import api.model.ConnectionState
import api.model.GetOrderResponseNw
import api.model.MenuNw
import api.model.OrderLock
import api.model.OrderNw
import api.model.PmsRoomNw
import api.model.PostMessagesResult
import api.model.PrintTicketUpdateOrderResponse
import api.model.ReleaseOrderLockResponse
import api.model.SessionNw
import api.model.TableNw
import api.model.UpdateOrderNw
import api.model.UserNw
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.math.BigDecimal

/**
 * The calls the app makes to the cash register. FenleviaClient speaks them over TCP.
 */
interface FenleviaService {
    /**
     * idCashRegister is nullable, so a connection can be opened without naming a cash register.
     */
    fun connect(address: String, port: Int, idCashRegister: Int?): Completable
    fun disconnect(): Completable
    fun getConnectionStatus(): Observable<ConnectionState>
    fun getIncomingRequests(): Observable<PostMessagesResult>
    fun sendMessagesResponse(requestId: Int, success: Boolean): Completable
    fun ping(): Completable
    fun getCashRegisterInfo(): Single<CashRegisterInfo>
    fun getUsers(): Single<List<UserNw>>
    fun login(idUser: String, password: String?, deviceID: String?, deviceName: String): Single<SessionNw>
    fun logout(sessionToken: String): Completable
    fun getMenu(sessionToken: String): Single<MenuNw>
    fun getTables(sessionToken: String): Single<List<TableNw>>
    fun getExternalPmsRooms(sessionToken: String): Single<List<PmsRoomNw>>
    /**
     * ecrLastUpdate goes with an order read or ticket print; OrderInteractor reads it from the
     * order repository before it calls getOrCreateDebitCardOrder.
     */
    fun getOrder(sessionToken: String, idOrder: String, ecrLastUpdate: BigDecimal): Single<GetOrderResponseNw>
    fun getOrCreateDebitCardOrder(sessionToken: String, code: String, ecrLastUpdate: BigDecimal): Single<GetOrderResponseNw>
    fun saveOrder(sessionToken: String, updateOrder: UpdateOrderNw): Single<OrderNw>
    fun printTicketUpdateOrder(sessionToken: String, updateOrder: UpdateOrderNw, ecrLastUpdate: BigDecimal): Single<PrintTicketUpdateOrderResponse>
    fun printPreBill(sessionToken: String, updateOrder: UpdateOrderNw): Single<OrderNw>
    fun payOrder(sessionToken: String, order: UpdateOrderNw): Single<OrderNw>
    fun leaveTable(sessionToken: String, updateOrder: UpdateOrderNw): Completable
    fun freeTable(sessionToken: String, idOrder: String, idTable: String, orderCode: String): Completable
    fun moveOrder(sessionToken: String, idSourceTable: String, idSourceOrder: String, idDestTable: String, setDefaultRoom: Boolean): Completable
    /**
     * Takes a list, so several order locks are released in one call and answered by one
     * ReleaseOrderLockResponse.
     */
    fun releaseOrderLocks(sessionToken: String, locks: List<OrderLock>): Single<ReleaseOrderLockResponse>
    fun reprintOrderTicket(sessionToken: String, idOrder: String): Completable
    fun printStartCourse(sessionToken: String, idOrder: String, idCourse: Int): Single<OrderNw>
    fun printWaitCourse(sessionToken: String, idOrder: String, idCourse: Int): Single<OrderNw>
}
