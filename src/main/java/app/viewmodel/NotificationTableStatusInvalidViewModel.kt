/*
 * Keeps the list of invalid table statuses and lets the user resolve single orders.
 * loadTablesStatus loads the list, and it also runs every time a local broadcast with action
 * EVENT_ORDERS_UPDATED is received. The receiver is registered in init and unregistered in
 * onCleared. The two resolve calls report into separate result LiveData, so an observer can tell
 * which action finished.
 */
package app.viewmodel

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.order.OrderItemDetail
import app.order2.OrderUseCase
import app.order2.TableStatusManager
import app.util.ClearableLiveData
import app.util.PlainLiveData
import app.util.subscribeToResultValue
import state.Result
import io.reactivex.android.schedulers.AndroidSchedulers
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class NotificationTableStatusInvalidViewModel(
	private val tablesStatusUC: TableStatusManager,
	private val orderUC: OrderUseCase,
	private val application: Application
) : ViewModel() {

    private val disposables = k5.a_2()

    private val tablesStatusLiveData = MutableLiveData<List<OrderItemDetail>>()
    private val _statusResult = PlainLiveData<Result>()
    private val _otherStatusResult = PlainLiveData<Result>()

    override fun onCleared() {
        super.onCleared()
        disposables.d()
        LocalBroadcastManager.getInstance(application).unregisterReceiver(tablesStatusReceiver)
    }

    /**
     * Has to be declared before init, because initializers run top to bottom and registerReceiver
     * would otherwise get a null receiver.
     */
    private val tablesStatusReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // LocalBroadcastManager delivers this on the main thread. Each broadcast starts a
            // fresh load, whose subscription is added to disposables alongside the earlier ones.
            loadTablesStatus()
        }
    }

    init {
        LocalBroadcastManager.getInstance(application).registerReceiver(tablesStatusReceiver,
                IntentFilter("EVENT_ORDERS_UPDATED"))
    }

    val tablesStatus: LiveData<List<OrderItemDetail>>
        get() = tablesStatusLiveData

    /**
     * statusResult exposes _statusResult, which resolveOrderStatus writes. otherStatusResult
     * exposes _otherStatusResult, which resolveOrder writes.
     */
    val statusResult: ClearableLiveData<Result>
        get() = _statusResult

    val otherStatusResult: ClearableLiveData<Result>
        get() = _otherStatusResult

    fun loadTablesStatus() {
		disposables.c(
            tablesStatusUC.getInvalidTables()
                .n(AndroidSchedulers.mainThread())
                .r { tablesStatus -> tablesStatusLiveData.value = tablesStatus
                }
        )
    }

    fun resolveOrderStatus(idOrder: String) {
        disposables.c(orderUC.resolveOrderStatus(idOrder).subscribeToResultValue(_statusResult))
    }

    fun resolveOrder(idOrder: String) {
        disposables.c(orderUC.resolveOrder(idOrder).subscribeToResultValue(_otherStatusResult))
    }
}
