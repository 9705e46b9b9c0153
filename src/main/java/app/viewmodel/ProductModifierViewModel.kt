/*
 * Backs a product editing screen. The order, order tag, config and settings streams are turned
 * into LiveData, and most public methods start a single OrderItemManager or OrderInteractor call.
 * A few of these report through saveAction or priceAction; the rest report nothing. The modifier
 * list is driven by query: for each new text, switchMap calls loadModifiers, which loads the
 * current order item and then that item's SKU modifiers for the text. Subscriptions sit in two
 * k5.a_2 containers, one of which is replaced on every query, and onCleared handles both.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import app.order.Bill
import app.order.Config
import app.order.OrderTag
import app.order.Modifier
import app.order.ModifierValue
import app.order.OrderItem3
import app.order.Settings
import com.torvifen.comandi.presentation.viewmodel.OrderCompileViewModel.CurrentOrderTag
import app.order2.ConfigUseCase
import app.order2.OrderInteractor
import app.order2.OrderItemManager
import app.order2.SettingsUseCase
import app.order2.SkuModifierUseCase
import app.util.ClearableLiveData
import app.util.PlainLiveData
import app.util.subscribeToResultValue
import java.math.BigDecimal
import state.Result
import io.reactivex.android.schedulers.AndroidSchedulers

class ProductModifierViewModel(
        private val currentProductUC: OrderItemManager,
        private val currentOrderUC: OrderInteractor,
        private val modifierUC: SkuModifierUseCase,
        private val settingsUC: SettingsUseCase,
        private val configUC: ConfigUseCase
) : ViewModel() {

    private val disposables = k5.a_2()

    /**
     * A var, because loadModifiers replaces it with a new k5.a_2 for every query, giving each
     * query's getOrderItems subscription its own container.
     */
    private var queryDisposables = k5.a_2()

    /**
     * Assigned in init from switchMap; it reflects whichever LiveData loadModifiers returned for
     * the latest query.
     */
    val modifierList: LiveData<List<Modifier>>

    private val query = MutableLiveData<String>()

    private val _settingsValue = MutableLiveData<Settings>()

    val settingsValue: LiveData<Settings> get() = _settingsValue

    private val _productData = MutableLiveData<OrderItem3>()

    private val orderEntries = MutableLiveData<List<OrderTag>>()


    private val _orderTag = MutableLiveData<CurrentOrderTag>()
    val orderTag: LiveData<CurrentOrderTag> get() = _orderTag

    private val currentOrder2 = MutableLiveData<Bill>()

    private val _saveAction = PlainLiveData<Result>()
    val saveAction: ClearableLiveData<Result> get() = _saveAction

    private val _priceAction = PlainLiveData<Result>()
    val priceAction: ClearableLiveData<Result> get() = _priceAction

    private val _enabledFlag = MutableLiveData<Boolean>()
    val enabledFlag : MutableLiveData<Boolean> get() = _enabledFlag

    init {

        // Set before switchMap is built, so the first observer of modifierList triggers a load;
        // postValue delivers the text later, on the main thread.
        query.postValue("")
        modifierList = query.switchMap {
            loadModifiers(it)
        }

        disposables.c(
                currentOrderUC
                        .observeCurrentOrder()
                        .K(AndroidSchedulers.mainThread())
                        .H { updateOrder(it) }
        )

        disposables.c(
                currentOrderUC
                        .observeOrderTags()
                        .K(AndroidSchedulers.mainThread())
                        .H { postOrderTag(it) }
        )

        // The config becomes its subAccountsEnabled flag, and falseOnError maps any Throwable to
        // false.
        disposables.c(
                configUC.getConfig().m(::toEnabledState)
                        .n(AndroidSchedulers.mainThread())
                        .p(::falseOnError)
                        .r(::postEnabled)
        )
    }



    val currentOrder: LiveData<Bill> get() = currentOrder2


    /**
     * Returns a new LiveData on every call, so switchMap stops observing the one made for the
     * previous query. Results for an old query still land in its own LiveData, which no one
     * observes any more.
     */
    private fun loadModifiers(query: String): LiveData<List<Modifier>>? {

        val productMods = MutableLiveData<List<Modifier>>()

        queryDisposables.d()
        queryDisposables = k5.a_2()
        queryDisposables.c(
                currentProductUC.getOrderItems()
                        .K(AndroidSchedulers.mainThread())
                        .H { loadModifierList(query,productMods,it) }
        )

        return productMods

    }

    /**
     * Records the product in productData before asking for the modifiers of its idSku with the
     * query text. This subscription goes into disposables, not into the per-query container.
     */
    private fun loadModifierList(query: String, mods: MutableLiveData<List<Modifier>>, product: OrderItem3) {

        _productData.postValue(product)

        disposables.c(
                modifierUC.getSkuModifiers(product.idSku, query)
                        .n(AndroidSchedulers.mainThread())
                        .r { postModifiers(mods, it) }
        )

    }

    private fun postModifiers(mods: MutableLiveData<List<Modifier>>, it: List<Modifier>) {
        mods.postValue(it)
    }

    val productData: LiveData<OrderItem3> get() = _productData

    private fun updateOrder(order: Bill) {
        orderEntries.postValue(order.orderTags)
        currentOrder2.postValue(order)
    }

    /**
     * t may be null, and null is posted as it is, so orderTag observers must handle an absent tag.
     */
    private fun postOrderTag(t: CurrentOrderTag?) {
        _orderTag.postValue(t)
    }

    private fun toEnabledState(config: Config): Boolean {

        return config.subAccountsEnabled
    }

    private fun falseOnError(it: Throwable):Boolean = false

    private fun postEnabled(openState: Boolean) {
        _enabledFlag.postValue(openState)
    }

    private fun postSettings(it: Settings) {
        _settingsValue.postValue(it)
    }

    fun selectProduct(idOrderItem: String) {
        disposables.c(currentProductUC.getOrderItemById(idOrderItem)
                .p(AndroidSchedulers.mainThread())
                .u())
    }

    /**
     * settingsValue stays empty until this is called.
     */
    fun loadSettings() {
        disposables.c(
                settingsUC.getSettings()
                        .n(AndroidSchedulers.mainThread())
                        .r { postSettings(it) }
        )
    }

    /**
     * Only completion or failure matters. With no error handler, a failure goes to RxJavaPlugins.
     */
    fun removeModifierValueAndSave(modifierValue: ModifierValue) {
        disposables.c(
                currentProductUC.removeModifierValue(modifierValue)
                        .u()
        )
    }

    fun saveProduct(preauth: Boolean, course: OrderTag?) {
        disposables.c(
                currentProductUC.updateStockForOrderItem(preauth, course)
                        .subscribeToResultValue(_saveAction)
        )
    }

    fun applyOrderTag(orderTag: CurrentOrderTag) {
        disposables.c(
                currentOrderUC.addOrderTag(orderTag).u()
        )
    }

    /**
     * Because postValue is used, several queries set before the main thread runs leave only the
     * last text for switchMap. The texts in between are never loaded.
     */
    fun setQuery(query: String) {
        this.query.postValue(query)
    }

    /**
     * Passes the possibly null text to setOrderItemNote; no outcome is reported to any LiveData.
     */
    fun removeProductOption(it: String?) {

        disposables.c(
                currentProductUC.setOrderItemNote(it)
                        .u()

        )

    }

    fun removeProductById(it: OrderTag?) {

        disposables.c(
                currentProductUC.setOrderItemState(it)
                        .u()

        )

    }

    fun clearQuery() {
        query.postValue("")
    }

    fun updatePrice(price: BigDecimal) {

        disposables.c(currentProductUC
                .setOrderItemPrice(price)
                .subscribeToResultValue(_priceAction)
        )

    }

    fun updateWeight(newWeight: BigDecimal?) {

        disposables.c(
                currentProductUC.setOrderItemWeight(newWeight)
                        .u()
        )

    }

    /**
     * Both containers are handled here because the current query's getOrderItems subscription
     * lives only in queryDisposables.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.d()
        queryDisposables.d()
    }

    /**
     * Calls addModifierValue, whereas removeModifierValueAndSave calls removeModifierValue.
     */
    fun removeModifierValue(modifierValue: ModifierValue) {

        disposables.c(
                currentProductUC.addModifierValue(modifierValue)
                        .u()

        )

    }
}
