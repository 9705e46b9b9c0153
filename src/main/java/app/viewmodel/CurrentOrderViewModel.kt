package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.order.Bill
import app.order2.OrderInteractor
import app.util.ClearableLiveData
import app.util.PlainLiveData
import app.util.subscribeToResultValue
import state.Result
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * ViewModel defines the clear boundary between the UI and data layers.
 * It exposes reactive data streams, handles actions from the UI via
 * public methods, and manages the lifecycle of asynchronous operations
 * using RxJava's CompositeDisposable.
 */
 class CurrentOrderViewModel(
     private val currentOrderUC: OrderInteractor
     ) : ViewModel() {

    // --- Manages the subscriptions and cancels them when ViewModel is cleared ---
     private val disposables = k5.a_2()
    /**
     * LiveData that holds the results of each interaction.
     */
     private val currentOrderState = MutableLiveData<Bill>()
     /**
      * When a call to the use case is terminated, activity is informed of
      * results by watching this LiveData object.
      */
     private val closeOrderResult = PlainLiveData<Result>()
     /**
      * closeOrderResult receives the outcome of printBill and cancelOrderResult that of
      * cancelCurrentOrder. Keeping them separate means a cancel outcome is never read as a close.
      */
     private val cancelOrderResult = PlainLiveData<Result>()

     /**
      * Observes the current order and posts it on the main thread.
      */
     init {
         // Subscribed in init, so currentOrderState tracks observeCurrentOrder from construction
         // onwards, before the screen attaches any observer.
         disposables.c(
             currentOrderUC.observeCurrentOrder()
                 .B(AndroidSchedulers.mainThread())
                 .H(this::postCurrentOrder))
     }

    /**
     * Unset the subscription
     */
    override fun onCleared() {
        super.onCleared()
        disposables.d()
    }

     /**
      * LiveData that receives the result of the order closure.
      */
     fun getCurrentOrderState(): LiveData<Bill> = currentOrderState
     /**
      * "Closing" an order here means printing its bill. This is where the outcome of closeOrder is
      * observed.
      */
     fun getCloseOrderResult(): ClearableLiveData<Result> = closeOrderResult
     fun getCancelOrderResult(): ClearableLiveData<Result> = cancelOrderResult
     /**
      * Close the order.
      */
     fun closeOrder(){ disposables.c(currentOrderUC.printBill().subscribeToResultValue(closeOrderResult)) }
     /**
      * Cancel the current order.
      */
     fun cancelOrder(){ disposables.c(currentOrderUC.cancelCurrentOrder().subscribeToResultValue(cancelOrderResult)) }
     /**
      * The screen reloads order's elements.
      */
    private fun postCurrentOrder(order: Bill){currentOrderState.setValue(order)}
}
