package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.order.Bill
import app.order.Config
import app.order.Course
import app.order.Modifier
import app.order.ModifierValue
import app.order.Product
import app.order.Settings
import app.tag.OrderTag
import app.order2.ConfigUseCase
import app.order2.OrderInteractor
import app.order2.OrderItemManager
import app.order2.SettingsUseCase
import app.order2.SkuModifierUseCase
import app.util.ClearableLiveData
import app.util.PlainLiveData
import app.util.subscribeToResult
import io.reactivex.android.schedulers.AndroidSchedulers
import app.disposable.CompositeDisposable
import java.math.BigDecimal
import state.Result

/**
 * Drives the product modifier screen: it filters modifiers by a text query and follows the current
 * order, order tag and config.
 */
class ProductModifierViewModel(
        private val currentProductUC: OrderItemManager,
        private val currentOrderUC: OrderInteractor,
        private val modifierUC: SkuModifierUseCase,
        private val settingsUC: SettingsUseCase,
        private val configUC: ConfigUseCase
) : ViewModel() {

    private val disposables = CompositeDisposable()

    /**
     * Assigned in init from query through switchMap, so it has no initializer here.
     */
    val modifierList: LiveData<List<Modifier>>

    private val query = MutableLiveData<String>()

    private val _settingsValue = MutableLiveData<Settings>()

    val settingsValue: LiveData<Settings> get() = _settingsValue

    private val _productData = MutableLiveData<Product>()

    private val orderEntries = MutableLiveData<List<Course>>()


    private val _orderTag = MutableLiveData<OrderTag>()
    val orderTag: LiveData<OrderTag> get() = _orderTag

    private val currentOrder2 = MutableLiveData<Bill>()

    private val _saveAction = PlainLiveData<Result>()
    val saveAction: ClearableLiveData<Result> get() = _saveAction

    private val _priceAction = PlainLiveData<Result>()
    val priceAction: ClearableLiveData<Result> get() = _priceAction

    private val _enabledFlag = MutableLiveData<Boolean>()
    val enabledFlag : MutableLiveData<Boolean> get() = _enabledFlag

    init {

        // Seeds the query with an empty string so switchMap has a value and loads modifiers as
        // soon as modifierList is observed. Since postValue is used, the seed arrives on the main
        // thread later.
        query.postValue("")
        // Each query yields a fresh LiveData. switchMap forwards only the latest one, so results
        // still arriving for an older query are not shown.
        modifierList = Transformations.switchMap(query) {
            loadModifiers(it)
        }

        disposables.add(
                currentOrderUC
                        .observeCurrentOrder()
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe { updateOrder(it) }
        )

        disposables.add(
                currentOrderUC
                        .observeOrderTags()
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe { postOrderTag(it) }
        )

        // A config error becomes false and ends the stream, so later config changes are not seen.
        disposables.add(
                configUC.config.map(::toEnabledState)
                        .observeOn(AndroidSchedulers.mainThread())
                        .onErrorReturn(::falseOnError)
                        .subscribe(::postEnabled)
        )
    }



    val currentOrder: LiveData<Bill> get() = currentOrder2


    /**
     * Returns at once with an empty LiveData that is filled when orderItems emits. It never
     * returns null.
     */
    private fun loadModifiers(query: String): LiveData<List<Modifier>>? {

        val productMods = MutableLiveData<List<Modifier>>()

        // Every orderItems emission reloads the modifiers for that product under this query.
        disposables.add(
                currentProductUC.orderItems
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe { loadModifierList(query,productMods,it) }
        )

        return productMods

    }

    private fun loadModifierList(query: String, mods: MutableLiveData<List<Modifier>>, product: Product) {

        // productData therefore tracks whichever product orderItems emitted last.
        _productData.postValue(product)

        disposables.add(
                modifierUC.getSkuModifiers(product.skuId, query)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { postModifiers(mods, it) }
        )

    }

    private fun postModifiers(mods: MutableLiveData<List<Modifier>>, it: List<Modifier>) {
        mods.postValue(it)
    }

    val productData: LiveData<Product> get() = _productData

    private fun updateOrder(order: Bill) {
        orderEntries.postValue(order.courses)
        currentOrder2.postValue(order)
    }

    /**
     * A null tag is posted as it is, clearing orderTag for observers.
     */
    private fun postOrderTag(t: OrderTag?) {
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

    /**
     * The looked-up item is not used here, and nothing is posted by this call.
     */
    fun selectProduct(idOrderItem: String) {
        disposables.add(currentProductUC.getOrderItemById(idOrderItem)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe())
    }

    /**
     * Each call adds another subscription. Settings reach observers through settingsValue.
     */
    fun loadSettings() {
        disposables.add(
                settingsUC.settings
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { postSettings(it) }
        )
    }

    /**
     * toCompletable drops the emitted value, so only completion or failure matters. With no error
     * handler, a failure goes to RxJavaPlugins.
     */
    fun removeModifierValueAndSave(modifierValue: ModifierValue) {
        disposables.add(
                currentProductUC.removeModifierValue(modifierValue)
                        .toCompletable()
                        .subscribe()
        )
    }

    /**
     * course may be null. The outcome is reported through saveAction.
     */
    fun saveProduct(preauth: Boolean, course: Course?) {
        disposables.add(
                currentProductUC.save(preauth, course)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeToResult(_saveAction)
        )
    }

    fun applyOrderTag(orderTag: OrderTag) {
        disposables.add(
                currentOrderUC.addOrderTag(orderTag).subscribe()
        )
    }

    /**
     * Uses postValue, so several quick calls before the main thread runs give one reload, for the
     * last query only.
     */
    fun setQuery(query: String) {
        this.query.postValue(query)
    }

    fun removeProductById(it: String?) {

        disposables.add(
                currentProductUC.setOrderItemNote(it)
                        .toCompletable()
                        .subscribe()

        )

    }

    fun removeProductOption(it: Course?) {

        disposables.add(
                currentProductUC.setOrderItemState(it)
                        .toCompletable()
                        .subscribe()

        )

    }

    fun clearQuery() {
        query.postValue("")
    }

    fun updatePrice(price: BigDecimal) {

        disposables.add(currentProductUC
                .setOrderItemPrice(price)
                .subscribeToResult(_priceAction)
        )

    }

    fun updateWeight(newWeight: BigDecimal?) {

        disposables.add(
                currentProductUC.setOrderItemWeight(newWeight)
                        .toCompletable()
                        .subscribe()
        )

    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    fun removeModifierValue(modifierValue: ModifierValue) {

        disposables.add(
                currentProductUC.addModifierValue(modifierValue)
                        .toCompletable()
                        .subscribe()

        )

    }
}
