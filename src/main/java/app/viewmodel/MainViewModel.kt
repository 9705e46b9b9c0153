/*
 * Backs the main table screen: a query object held in queryInfo drives, through switchMap, a fresh
 * table-status lookup whose results surface as orders, and each filter setter swaps in a modified
 * copy of that query. Order, table, settings, badge and user actions start Rx streams whose
 * subscriptions all go into one CompositeDisposable, and their outcomes are delivered through
 * per-action event LiveData exposed read-only. Local broadcasts registered in init re-run the
 * query, reload settings or reload badge counts. onCleared disposes the streams and unregisters
 * the receivers.
 */
package app.viewmodel

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.order.BadgeCounts
import app.order.OrderItemDetail
import app.order.Room
import app.order.Settings
import app.order.TableSortOrder
import app.order.User
import app.order2.BadgeCountsProvider
import app.order2.ConfigUseCase
import app.order2.LoginManager
import app.order2.OrderInteractor
import app.order2.OrderUseCase
import app.order2.SettingsUseCase
import app.order2.TableStatusManager
import app.ui.model.TableStatusListQueryUi
import app.util.ClearableLiveData
import app.util.PlainLiveData
import app.util.subscribeToResult
import app.util.subscribeToResultLive
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import state.Result
import state.TypedResult

class MainViewModel(
        private val tablesStatusUC: TableStatusManager,
        private val settingsUC: SettingsUseCase,
        private val notificationUC: BadgeCountsProvider,
        private val orderUC: OrderUseCase,
        private val currentOrderUC: OrderInteractor,
        private val authenticatedUserUC: LoginManager,
        configUC: ConfigUseCase,
        private val application: Application
) : ViewModel() {

    /**
     * Holds every subscription started by this ViewModel; onCleared clears it so no stream keeps
     * posting into LiveData after the screen is gone.
     */
    private val disposables = CompositeDisposable()
    private val settingsLiveData = MutableLiveData<Settings>()
    private val queryInfo = MutableLiveData<TableStatusListQueryUi>()
    /**
     * Each new queryInfo value makes switchMap call queryOrders and observe the returned LiveData
     * instead of the previous one, so older lookups no longer reach orders; nothing is queried
     * until orders has an active observer.
     */
    private val orderList = queryInfo.switchMap { queryOrders(it) }
    private val notificationLiveData = MutableLiveData<BadgeCounts>()
    private val userLiveData = MutableLiveData<User>()
    /**
     * Per-action outcome channels, each filled by subscribeToResult or subscribeToResultLive for
     * one kind of request and exposed below under the ClearableLiveData type.
     */
    private val tableSelectEvent = PlainLiveData<TypedResult<String>>()
    private val orderByCodeEvent = PlainLiveData<Result>()
    private val _logoutEvent = PlainLiveData<Result>()
    private val tablesUpdateEvent = PlainLiveData<Result>()
    private val settingsUpdateEvent = PlainLiveData<Result>()
    private val orderSyncEvent = PlainLiveData<Result>()

    private val printPreBillEvent = PlainLiveData<Result>()
    private val orderDetailEvent = PlainLiveData<Result>()
    private val orderItemEvent = PlainLiveData<Result>()
    private val orderCurrentEvent = PlainLiveData<Result>()
    private val orderDownloadEvent = PlainLiveData<Result>()

    private val loadingLiveData = MutableLiveData<Boolean>()

    val tableSelect: ClearableLiveData<TypedResult<String>>
        get() = tableSelectEvent

    val orderByCode: ClearableLiveData<Result>
        get() = orderByCodeEvent

    val logoutEvent: ClearableLiveData<Result>
        get() = _logoutEvent

    val notifications: LiveData<BadgeCounts>
        get() = notificationLiveData

    val orderCurrent: ClearableLiveData<Result>
        get() = orderCurrentEvent

    val orderDownload: ClearableLiveData<Result>
        get() = orderDownloadEvent

    val printPreBill: ClearableLiveData<Result>
        get() = printPreBillEvent

    val query: LiveData<TableStatusListQueryUi>
        get() = queryInfo

    val tablesUpdate: ClearableLiveData<Result>
        get() = tablesUpdateEvent

    val orderDetail: ClearableLiveData<Result>
        get() = orderDetailEvent
    val settings: LiveData<Settings>
        get() = settingsLiveData
    val orderSync: ClearableLiveData<Result>
        get() = orderSyncEvent
    val orders: LiveData<List<OrderItemDetail>>
        get() = orderList
    val user: LiveData<User>
        get() = userLiveData
    val loading: MutableLiveData<Boolean>
        get() = loadingLiveData
    val orderItem: ClearableLiveData<Result>
        get() = orderItemEvent
    private val freeTableEvent = PlainLiveData<Result>()
    val freeTable: ClearableLiveData<Result>
        get() = freeTableEvent

    private val tablesReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            resetQueryFilters()
        }
    }
    private val settingsReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            refreshSettings()
        }
    }

    private val notificationsReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            refreshNotifications()
        }
    }

    /**
     * Extra value handed to subscribeToResult by syncOrder, so the order id and table name travel
     * along with the sync outcome.
     */
    data class SyncOrderInput(val idOrder: String, val tableName: String)

    init {
        /**
         * LocalBroadcastManager delivers only in-process broadcasts; EVENT_ORDERS_UPDATED is
         * registered here and again for notificationsReceiver, so one such broadcast both re-runs
         * the table query and reloads badge counts.
         */
        LocalBroadcastManager.getInstance(application).registerReceiver(
            tablesReceiver,
            IntentFilter().apply {
                addAction("EVENT_TABLE_LIST_UPDATED")
                addAction("EVENT_ORDERS_UPDATED")
            }
        )
        LocalBroadcastManager.getInstance(application).registerReceiver(
            settingsReceiver,
                IntentFilter("EVENT_SETTINGS_UPDATED")

        )

        LocalBroadcastManager.getInstance(application).registerReceiver(
            notificationsReceiver,
                IntentFilter().apply {
                    addAction("EVENT_MESSAGES_UPDATED")
                    addAction("EVENT_ORDERS_UPDATED")
                }
        )
        /**
         * Starting query with status filter ALL, sort AscendingForName and both nullable fields
         * null; it must exist before any setter runs, because they read queryInfo.value with !!
         * and nothing here sets it back to null.
         */
        queryInfo.value = TableStatusListQueryUi(
                TableStatusListQueryUi.StatusFilter.ALL,
                null,
                TableSortOrder.AscendingForName,
                null
        )

        loadingLiveData.value = false

        // flag from config
        disposables.add(configUC.getConfig()
                .map { it.debitCardEnabled }
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn { false }
                .subscribe { enabled: Boolean -> loadingLiveData.value = enabled  })
    }

    private fun postNotifications(notifications: BadgeCounts) {
        this.notificationLiveData.value = notifications
    }

    private fun postSettings(settings: Settings) {
        this.settingsLiveData.value = settings
    }

    private fun postUser(user: User) {
        this.userLiveData.value = user
    }

    /**
     * Builds a new LiveData for each query and posts the table-status results into it on the main
     * thread; its subscription stays in disposables until onCleared.
     */
    private fun queryOrders(query: TableStatusListQueryUi): LiveData<List<OrderItemDetail>> {
        val result = MutableLiveData<List<OrderItemDetail>>()
        disposables.add(tablesStatusUC.getTablesByQuery(query)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { tables: List<OrderItemDetail> -> postOrders(result, tables) })
        return result
    }

    private fun postOrders(result: MutableLiveData<List<OrderItemDetail>>, tables: List<OrderItemDetail>) {
        result.value = tables
    }

    /**
     * The download-and-persist outcome reaches orderDownload; printPreBill runs the same download
     * as its first step.
     */
    fun loadCurrentOrder(idOrder: String) {
        disposables.add(currentOrderUC.downloadAndPersistOrder(idOrder)
                .subscribeToResult(orderDownloadEvent))
    }

    fun selectTable(idTable: String, isNewOrder: Boolean) {
        // isNewOrder is passed through to subscribeToResultLive together with the stream that
        // looks up the order id for the table.
        disposables.add(currentOrderUC.getOrderIdForTable(idTable).subscribeToResultLive(tableSelectEvent, isNewOrder))
    }

    fun loadOrder(idOrder: String) {
        disposables.add(currentOrderUC.submitOrder(idOrder)
                        .observeOn(AndroidSchedulers.mainThread())
                .subscribeToResult(orderCurrentEvent))

    }

    fun refreshNotifications() {
        disposables.add(
                notificationUC.observeBadgeCounts()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { badgeCounts: BadgeCounts -> postNotifications(badgeCounts) }
        )
    }

    fun refreshSettings() {
        disposables.add(settingsUC.getSettings()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { entry: Settings -> postSettings(entry) })
    }

    fun refreshUser() {
        disposables.add(
                authenticatedUserUC.getAuthenticatedUser()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { user: User -> postUser(user) }
        )
    }

    fun logout() {
        // onErrorComplete turns a failure of the first step into completion, so initDatabase still
        // runs and the chain can only fail through initDatabase.
        disposables.add(authenticatedUserUC.loadFenleviaDataOnStart()
                        .onErrorComplete()
                        .andThen(authenticatedUserUC.initDatabase())
                .subscribeToResult(_logoutEvent))
    }

    fun openOrderByCode(code: String) {
        disposables.add(currentOrderUC.openOrderByCode(code).observeOn(AndroidSchedulers.mainThread())
                .subscribeToResult(orderByCodeEvent))
    }

    fun printPreBill(idOrder: String) {
        // andThen subscribes to printing only after the download completes; if the download fails,
        // printing never starts and the chain ends in that error.
        disposables.add(
            currentOrderUC.downloadAndPersistOrder(idOrder)
                    .andThen(orderUC.printPreBill(idOrder))
                    .subscribeToResult(printPreBillEvent)
        )
    }

    fun refreshTables() {
        disposables.add(tablesStatusUC.getAllTables()
                .subscribeToResult(tablesUpdateEvent))
    }

    /**
     * Keeps every filter as it is: copy() yields an equal query, but setting it still dispatches,
     * so switchMap runs queryOrders again with the same criteria; tablesReceiver uses this to
     * refresh the list.
     */
    fun resetQueryFilters() {
        val value = queryInfo.value!!
        queryInfo.value = value.copy()
    }

    fun loadOrderDetail(idOrder: String) {
        disposables.add(orderUC.getOrderDetail(idOrder)
                .subscribeToResult(orderDetailEvent))
    }

    /**
     * Each setter copies the current query with one field replaced, which triggers a new lookup;
     * for example setSortOrder keeps the status filter, name and room and swaps only sort.
     */
    fun setSortOrder(sort: TableSortOrder) {
        val value = queryInfo.value!!
        queryInfo.value = value.copy(
                sort = sort
        )
    }

    fun syncOrder(idOrder: String, tableName: String) {
        // The outcome of orderUC.syncOrder goes to orderSync together with a SyncOrderInput built
        // from the same two arguments.
        disposables.add(orderUC.syncOrder(idOrder).subscribeToResult(orderSyncEvent, SyncOrderInput(idOrder, tableName)))
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
        // LocalBroadcastManager is an application-wide singleton, so without unregistering it
        // would keep referencing these receivers and calling into this ViewModel after it is
        // cleared.
        LocalBroadcastManager.getInstance(application).unregisterReceiver(tablesReceiver)
        LocalBroadcastManager.getInstance(application).unregisterReceiver(settingsReceiver)

        LocalBroadcastManager.getInstance(application).unregisterReceiver(notificationsReceiver)
    }

    fun closeOpenOrders() {
        // subscribe() has no callbacks here, so completion of closeOpenOrders is reported to no
        // LiveData.
        disposables.add(orderUC.closeOpenOrders()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe())
    }
    fun loadOrderItems(idOrder: String) {
        disposables.add(orderUC.getOrderItems(idOrder)
                .subscribeToResult(orderItemEvent))
    }
    fun setSearchText(name: String?) {
        val query = queryInfo.value!!
        queryInfo.value = query.copy(
                name = name
        )
    }
    fun setOwner(owner: TableStatusListQueryUi.StatusFilter) {
        val query = queryInfo.value!!
        queryInfo.value = query.copy(
                owner = owner
        )

    }
    fun setTableFilter(room: Room?) {
        val query = queryInfo.value!!
        queryInfo.value = query.copy(
                room = room
        )
    }
    fun freeTable(idOrder: String, idTable: String, orderCode: String) {
        // The free-table outcome is observed on the main thread and delivered through freeTable.
        disposables.add(orderUC.freeTable(idOrder, idTable, orderCode)
                        .observeOn(AndroidSchedulers.mainThread())
                .subscribeToResult(freeTableEvent))
    }
}
