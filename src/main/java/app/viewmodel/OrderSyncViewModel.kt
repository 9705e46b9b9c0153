package app.viewmodel

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.order.OrderItemDetail
import app.order2.OrderUseCase
import app.order2.TableStatusManager
import app.util.ClearableLiveData
import app.util.PlainLiveData
import app.util.subscribeToResultValue
import io.reactivex.android.schedulers.AndroidSchedulers
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * Holds the order list and action results for the sync screen, and reloads orders whenever an
 * "EVENT_ORDERS_UPDATED" broadcast arrives while this ViewModel is alive.
 */
class OrderSyncViewModel(
    private val tablesStatusUC: TableStatusManager,
    private val orderUC: OrderUseCase,
    private val application: Application
) : ViewModel() {

    // --- Dependencies and Lifecycle ---

    private val disposables = k5.a_2()

    /**
     * When a call to the use case is terminated, activity is informed of
     * results by watching this LiveData object.
     */
    private val orders = MutableLiveData<List<OrderItemDetail>>()
    private val tableResult = PlainLiveData<state.Result>()
    /**
     * tableResult is fed only by assignTable and orderResult only by cancelOrder, so observers can
     * tell the two outcomes apart.
     */
    private val orderResult = PlainLiveData<state.Result>()

    // --- Broadcast Receiver for External Events ---

    private val ordersReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Any intent delivered here triggers a reload. The intent's extras are never read.
            reloadOrders()
        }
    }

    /**
     * Registered against the application rather than an activity, so the receiver lives as long as
     * this ViewModel. onCleared is the only place it is unregistered.
     */
    init {
        // Register receiver to listen for "orders updated" events
        LocalBroadcastManager.getInstance(application).registerReceiver(ordersReceiver, IntentFilter(
            "EVENT_ORDERS_UPDATED"
        ))
    }

    /**
     * Unset the subscription when the ViewModel is destroyed
     */
    override fun onCleared() {
        super.onCleared()
        disposables.d()

        // Always unregister the broadcast receiver to prevent leaks
        LocalBroadcastManager.getInstance(application).unregisterReceiver(ordersReceiver)
    }

    // --- Action Functions ---

    /**
     * Cancels a specific order.
     */
    fun cancelOrder(idOrder: String) {
        disposables.c(orderUC.cancelOrder(idOrder).subscribeToResultValue(orderResult))
    }

    // --- LiveData Accessors ---

    /**
     * LiveData that receives the result state after an order cancellation attempt.
     */
    fun getOrderResult(): ClearableLiveData<state.Result> = orderResult

    /**
     * LiveData that receives the result state after assigning/updating a table for an order.
     */
    fun getTableResult(): ClearableLiveData<state.Result> = tableResult

    /**
     * LiveData that holds the list of currently synced/pending orders for synchronization.
     */
    fun getOrders(): LiveData<List<OrderItemDetail>> = orders

    /**
     * Loads a list of the pending and updated orders.
     */
    fun reloadOrders() {
        // Each call adds a new subscription without replacing earlier ones, so several quick
        // broadcasts can each post a list in turn.
        disposables.c(tablesStatusUC.getPendingAndUpdatedTables()
            .n(AndroidSchedulers.mainThread())
            .r { this.postOrders(it) }
        )
    }

    // --- Domain Methods ---

    /**
     * Assigns or updates the table associated with a specific order.
     */
    fun assignTable(idOrder: String, tableName: String) {
        // SyncOrderInput passes both the id and the table name on to tableResult, while
        // updateTable itself receives only the id.
        disposables.c(orderUC.updateTable(idOrder).subscribeToResultValue(
            tableResult,
            SyncOrderInput(idOrder, tableName)
        ))
    }

    // --- Private Post Methods ---

    /**
     * Posts the list of orders to the internal mutable LiveData.
     */
    private fun postOrders(orders: List<OrderItemDetail>) {
        // This is the only place the orders list is written.
        this.orders.setValue(orders)
    }


    data class SyncOrderInput(
        val idOrder: String,
        val tableName: String
    )
}
