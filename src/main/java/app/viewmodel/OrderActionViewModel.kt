/*
 * Exposes the current order, and the outcome of each order action, to the UI. Each public method
 * starts one call on OrderInteractor or CurrentMenuUseCase and hands the stream to
 * subscribeToResult, together with the PlainLiveData for that action. Two subscriptions started in
 * init keep order in step with observeCurrentOrder, and keep orderOpen in step with the config's
 * subAccountsEnabled flag. Every subscription goes into one CompositeDisposable, which onCleared
 * clears. refreshOrder reads order, so it does something only after the first bill has arrived.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.order.Bill
import app.order.Config
import com.torvifen.comandi.presentation.viewmodel.OrderCompileViewModel.CurrentOrderTag
import app.order2.ConfigUseCase
import app.order2.CurrentMenuUseCase
import app.order2.OrderInteractor
import app.util.ClearableLiveData
import app.util.PlainLiveData
import app.util.subscribeToResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.math.BigDecimal
import state.Result

class OrderActionViewModel(
        private val currentOrderUC: OrderInteractor,
        private val currentMenuUC: CurrentMenuUseCase,
        private val configUC: ConfigUseCase
) : ViewModel() {

    /**
     * Holds every subscription made here, including the two from init, so that onCleared can end
     * them in one call.
     */
    private val disposables = CompositeDisposable()

    val order: LiveData<Bill> get() = _order

    private val _order = MutableLiveData<Bill>()
    private val selectedOrderTag = MutableLiveData<CurrentOrderTag>()

    /**
     * Each action pairs a private PlainLiveData with a public view typed as ClearableLiveData.
     * Each PlainLiveData is written by exactly one method, except _sendOrderAction, which two
     * methods write.
     */
    private val _newOrderAction = PlainLiveData<Result>()
    val newOrderAction: ClearableLiveData<Result> get() = _newOrderAction

    /**
     * The public name differs from the field: clearOrderAction reports the outcome of closeOrder,
     * which calls removeRound.
     */
    private val closeOrderAction = PlainLiveData<Result>()
    val clearOrderAction: ClearableLiveData<Result> get() = closeOrderAction

    private val _addEntryAction = PlainLiveData<Result>()
    val addEntryAction: ClearableLiveData<Result> get() = _addEntryAction

    private val _removeEntryAction = PlainLiveData<Result>()
    val removeEntryAction: ClearableLiveData<Result> get() = _removeEntryAction

    private val _editEntryAction = PlainLiveData<Result>()
    val editEntryAction: ClearableLiveData<Result> get() = _editEntryAction

    private val _updatePriceAction = PlainLiveData<Result>()
    val updatePriceAction: ClearableLiveData<Result> get() = _updatePriceAction

    private val _updateEntryPriceAction = PlainLiveData<Result>()
    val updateEntryPriceAction: ClearableLiveData<Result> get() = _updateEntryPriceAction

    /**
     * Shared by sendOrder and resendOrder, so an observer cannot tell from this LiveData alone
     * which of the two produced a result.
     */
    private val _sendOrderAction = PlainLiveData<Result>()
    val sendOrderAction: ClearableLiveData<Result> get() = _sendOrderAction

    private val _orderActionState = PlainLiveData<Result>()
    val orderActionState: ClearableLiveData<Result> get() = _orderActionState


    private val _printAction = PlainLiveData<Result>()
    val printAction: ClearableLiveData<Result> get() = _printAction

    private val _guestCountAction = PlainLiveData<Result>()
    val guestCountAction: ClearableLiveData<Result> get() = _guestCountAction

    private val _deleteAction = PlainLiveData<Result>()
    val deleteAction: ClearableLiveData<Result> get() = _deleteAction

    private val _paymentAction = PlainLiveData<Result>()
    val paymentAction: ClearableLiveData<Result> get() = _paymentAction

    private val _splitAction = PlainLiveData<Result>()
    val splitAction: ClearableLiveData<Result> get() = _splitAction

    private val _cancelAction = PlainLiveData<Result>()
    val cancelAction: ClearableLiveData<Result> get() = _cancelAction

    private val _selectItemAction = PlainLiveData<Result>()
    val selectItemAction: ClearableLiveData<Result> get() = _selectItemAction

    private val _refreshOrderAction = PlainLiveData<Result>()
    val refreshOrderAction: ClearableLiveData<Result> get() = _refreshOrderAction

    /**
     * Exposed as MutableLiveData, so code outside the ViewModel can also set it; init sets it from
     * the config.
     */
    private val _orderOpen = MutableLiveData<Boolean>()
    val orderOpen: MutableLiveData<Boolean> get() = _orderOpen


    init {
        disposables.add(
                currentOrderUC
                        .observeCurrentOrder()
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe { postOrder(it) }
        )

        // The config is reduced to its subAccountsEnabled flag. onErrorReturn comes after map and
        // observeOn, so any error upstream becomes false and orderOpen is false rather than unset.
        // Example: a config with subAccountsEnabled = true posts true.
        disposables.add(
            configUC.getConfig().map(::toOpenState)
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(::falseOnError)

                .subscribe(::postOpenState)
        )
    }

    /**
     * postValue delivers the bill on the main thread whatever thread emitted it. Several bills
     * posted before the main thread runs collapse into the last one.
     */
    private fun postOrder(it: Bill) {
        _order.postValue(it)

    }

    private fun toOpenState(config: Config): Boolean {
        return config.subAccountsEnabled
    }

    private fun falseOnError(it: Throwable):Boolean = false

    private fun postOpenState(openState: Boolean) {

        _orderOpen.postValue(openState)

    }


    fun addEntry(idOrderEntry: String, value: Boolean) {
        disposables.add(
                currentOrderUC.addOrderItem(idOrderEntry, value)
                        .subscribeToResult(_addEntryAction,idOrderEntry)

        )

    }

    fun createOrder() {
        disposables.add(
                currentOrderUC.addRound()
                        .subscribeToResult(_newOrderAction)
        )
    }

    /**
     * Goes through CurrentMenuUseCase rather than OrderInteractor, and observes on the main thread
     * before the outcome reaches selectItemAction.
     */
    fun selectItem(idOrderItem: String) {
        disposables.add(currentMenuUC.getOrderMenu(idOrderItem)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeToResult(_selectItemAction))
    }

    /**
     * Reloads the order by the id of the bill last held in order. If no bill has arrived yet,
     * order.value is null and nothing is started or reported.
     */
    fun refreshOrder() {
        order.value?.let {
            disposables.add(
                    currentOrderUC
                            .initCurrentOrder(it.id)
                        .observeOn(AndroidSchedulers.mainThread())
                            .subscribeToResult(_refreshOrderAction)
            )


        }
    }

    fun cancelOrder() {
        disposables.add(currentOrderUC.voidCurrentOrder()
                .subscribeToResult(_cancelAction)
        )
    }

    /**
     * payOrder calls printBill and reports to paymentAction, while printOrder further down calls
     * payCurrentOrder and reports to printAction.
     */
    fun payOrder() {
        disposables.add(
                currentOrderUC.printBill()
                        .subscribeToResult(_paymentAction)
        )
    }

    /**
     * The outcome of deleteCurrentOrderLock is reported through splitAction.
     */
    fun deleteOrderLock() {
        disposables.add(
                currentOrderUC.deleteCurrentOrderLock()
                        .subscribeToResult(_splitAction)
        )
    }

    /**
     * The action string is not passed to loadCurrentOrder; it goes only to subscribeToResult, with
     * _orderActionState.
     */
    fun performAction(action: String) {
        disposables.add(
                currentOrderUC.loadCurrentOrder().subscribeToResult(_orderActionState,action)
        )
    }


    fun sendOrder() {
        disposables.add(currentOrderUC.closeCurrentOrder().subscribeToResult(_sendOrderAction))
    }

    fun resendOrder() {
        disposables.add(currentOrderUC.cancelCurrentOrder().subscribeToResult(_sendOrderAction))
    }

    /**
     * addOrderTag is subscribed without any LiveData, so callers receive no outcome.
     */
    fun applyOrderTag(orderTag: CurrentOrderTag) {

        disposables.add(
                currentOrderUC.addOrderTag(orderTag).subscribe()
        )

    }

    fun setGuestCount(p1: Int) {
        disposables.add(
                currentOrderUC.setOrderRound(p1)
                        .subscribeToResult(_guestCountAction)
        )
    }

    fun updatePrice(idOrderEntry: String, price: BigDecimal) {
        disposables.add(
                currentOrderUC.setOrderItemPrice(idOrderEntry, price)
                        .subscribeToResult(_updatePriceAction)
        )
    }

    /**
     * The discount, which may be null, and the type flag go to setOrderItemPriceAndWeight. The
     * entry id, price and discount are also passed to subscribeToResult as one array.
     */
    fun updateEntryDiscount(idOrderEntry: String, price: BigDecimal, newDiscount: BigDecimal?, newDiscountType: Boolean) {
        disposables.add(
                currentOrderUC.setOrderItemPriceAndWeight(idOrderEntry, price, newDiscount, newDiscountType)
                        .subscribeToResult(_updateEntryPriceAction, arrayOf(idOrderEntry, price, newDiscount))
        )
    }


    /**
     * The people count goes to setCoverCount; the outcome is reported through deleteAction.
     */
    fun deleteEntry(people: Int) {
        disposables.add(
                currentOrderUC.setCoverCount(people)
                        .subscribeToResult(_deleteAction)
        )
    }

    /**
     * clear disposes every subscription held in disposables, including the two from init, when the
     * ViewModel is destroyed.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    fun removeEntry(idOrderEntry: String) {
        disposables.add(
                currentOrderUC.decrementOrderItem(idOrderEntry)
                        .subscribeToResult(_removeEntryAction)
        )

    }

    fun closeOrder() {
        disposables.add(
                currentOrderUC.removeRound()
                        .subscribeToResult(closeOrderAction)
        )
    }

    fun printOrder() {
        disposables.add(
                currentOrderUC.payCurrentOrder()
                        .subscribeToResult(_printAction)
        )
    }

    fun editEntry(idOrderEntry: String) {
        disposables.add(
                currentOrderUC.voidOrderItemEntry(idOrderEntry)
                        .subscribeToResult(_editEntryAction)
        )
    }
}
