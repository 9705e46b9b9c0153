package com.torvifen.comandi.presentation.viewmodel

import android.app.Application
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.order.Attribute
import app.order.AttributeValue
import app.order.Bill
import app.order.Category
import app.order.Config
import app.order.Item
import app.order.OrderProduct
import app.order.OrderTag
import app.order.Settings
import app.order.Sku
import app.order2.AttributeFacade
import app.order2.CategoryUseCase
import app.order2.ConfigUseCase
import app.order2.CurrentMenuUseCase
import app.order2.ItemManager
import app.order2.OrderInteractor
import app.order2.SettingsUseCase
import app.order2.SkuSearcher
import app.ui.model.ListQueryUi
import app.ui.model.SkuListQueryUi
import app.util.ClearableLiveData
import app.util.PlainLiveData
import app.util.subscribeToResultValue
import h5.r_2
import state.Result
import java.io.Serializable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The order composition screen and its tabs: the catalogue (categories, items, SKUs with their
 * attribute filter), the selected course, the order tag new lines go to, and the edits of the
 * current order's lines.
 */
class OrderCompileViewModel(
    private val currentOrderUC: OrderInteractor,
    private val orderItemUC: CurrentMenuUseCase,
    private val categoryUC: CategoryUseCase,
    private val itemUC: ItemManager,
    private val skuUC: SkuSearcher,
    private val attributeUC: AttributeFacade,
    private val configUC: ConfigUseCase,
    private val settingsUC: SettingsUseCase,
    private val application: Application
) : ViewModel() {

    /** The order tag new lines go to; only an active one is given to them. */
    data class CurrentOrderTag(val orderTag: OrderTag, val isActive: Boolean)

    /** The views of an order tag's chip. */
    data class OrderTagComponents(
        val container: ConstraintLayout,
        val description: TextView,
        val seatsIcon: TextView,
        val seatsNumber: TextView
    )

    /** An order tag's chip on the tags bar, selected or not. */
    data class OrderTagView(var orderTag: OrderTag, var isActive: Boolean, @Transient val button: OrderTagComponents) : Serializable {
        fun toCurrentOrderTag() = CurrentOrderTag(orderTag, isActive)
    }

    /** The input of an add, carried by its result. */
    data class AddSkuInput(val idSku: String, val quantity: Int)

    data class InputCloneMenuEntry(val idMenu: String, val idMenuEntry: String)

    private val disposables = k5.a_2()

    val currentOrder = MutableLiveData<Bill>()
    val currentOrderTag = MutableLiveData<CurrentOrderTag>()
    val selectedOrderTag: LiveData<OrderTag> = currentOrderTag.map { it.orderTag }
    val selectedMenu = MutableLiveData<Settings>()
    val configState = MutableLiveData<Config>()
    /** Whether the order tags bar shows (the sub-accounts option). */
    val progressFlag = MutableLiveData<Boolean>()
    /** The course new lines go to, and the highest course offered. */
    val quantity = MutableLiveData<Int>()
    val maxPosition = MutableLiveData<Int>()
    /** The categories. */
    val orderTags = MutableLiveData<List<Category>>()

    val itemQuery = MutableLiveData<ListQueryUi?>()
    val skuQuery = MutableLiveData<SkuListQueryUi?>()
    val itemList: LiveData<List<Item>> = itemQuery.switchMap { load(itemsFor(it)) }
    val skuList: LiveData<List<Sku>> = skuQuery.switchMap { load(skusFor(it)) }
    val attributeList: LiveData<List<Attribute>> = skuQuery.switchMap {
        load(if (it == null) r_2.l(emptyList()) else attributeUC.fetchAttributes(it.item.id))
    }

    /** Set after a line is added from a text search, so the search is reset. */
    val activeFlag = PlainLiveData<Boolean>()

    private val _addSkuEvent = PlainLiveData<Result>()
    val addSkuEvent: ClearableLiveData<Result> get() = _addSkuEvent
    private val _orderTagEvent = PlainLiveData<Result>()
    val orderTagEvent: ClearableLiveData<Result> get() = _orderTagEvent
    private val _updateEntryEvent = PlainLiveData<Result>()
    val updateEntryEvent: ClearableLiveData<Result> get() = _updateEntryEvent
    private val _removeEntryEvent = PlainLiveData<Result>()
    val removeEntryEvent: ClearableLiveData<Result> get() = _removeEntryEvent
    private val _removeItemEvent = PlainLiveData<Result>()
    val removeItemEvent: ClearableLiveData<Result> get() = _removeItemEvent
    private val _cloneEntryEvent = PlainLiveData<Result>()
    val cloneEntryEvent: ClearableLiveData<Result> get() = _cloneEntryEvent
    private val _cloneMenuEvent = PlainLiveData<Result>()
    val cloneMenuEvent: ClearableLiveData<Result> get() = _cloneMenuEvent
    private val _clearOrderEvent = PlainLiveData<Result>()
    val clearOrderEvent: ClearableLiveData<Result> get() = _clearOrderEvent
    private val _resetEvent = PlainLiveData<Result>()
    val resetEvent: ClearableLiveData<Result> get() = _resetEvent

    init {
        disposables.c(currentOrderUC.observeCurrentOrder().B(AndroidSchedulers.mainThread()).H { applyOrder(it) })
        disposables.c(currentOrderUC.observeOrderTags().B(AndroidSchedulers.mainThread()).H { currentOrderTag.value = it })
        disposables.c(configUC.getConfig().m { it.subAccountsEnabled }.n(AndroidSchedulers.mainThread()).p { false }.r { progressFlag.value = it })
    }

    /** The first order sets the course to its next one; the courses offered reach its highest line. */
    private fun applyOrder(order: Bill) {
        currentOrder.value = order
        if (quantity.value == null) quantity.value = order.nextCourse ?: order.currentCourse ?: 1
        maxPosition.value = maxOf(maxPosition.value ?: 0, quantity.value!!, order.maxCourse ?: 0,
            order.orderItemList.maxOfOrNull { it.course } ?: 0)
    }

    private fun <T> load(source: r_2<T>): LiveData<T> = MutableLiveData<T>().also { data ->
        disposables.c(source.n(AndroidSchedulers.mainThread()).r { data.value = it })
    }

    private fun itemsFor(query: ListQueryUi?): r_2<List<Item>> = when (query) {
        is ListQueryUi.ByCategory -> if (query.query.isNullOrEmpty()) itemUC.getItemsByCategory(query.category.id)
            else itemUC.searchItemsInCategory(query.category.id, query.query)
        is ListQueryUi.ByStarred -> if (query.query.isNullOrEmpty()) itemUC.getAllItems() else itemUC.searchItemsByName(query.query)
        is ListQueryUi.ByQuery -> itemUC.searchItems(query.query)
        null -> r_2.l(emptyList())
    }

    private fun skusFor(query: SkuListQueryUi?): r_2<List<Sku>> = when {
        query == null -> r_2.l(emptyList())
        query.optionValueMap.isEmpty() && query.query.isNullOrEmpty() -> skuUC.observeSkusByItem(query.item.id)
        query.optionValueMap.isEmpty() -> skuUC.searchSkusByItem(query.item.id, query.query!!)
        query.query.isNullOrEmpty() -> skuUC.observeSkusByOptions(query.item.id, query.optionValueMap)
        else -> skuUC.filterSkus(query.item.id, query.query, query.optionValueMap)
    }

    fun loadConfig() {
        disposables.c(configUC.getConfig().n(AndroidSchedulers.mainThread()).r { configState.value = it })
    }

    fun loadSettings() {
        disposables.c(settingsUC.getSettings().n(AndroidSchedulers.mainThread()).r { selectedMenu.value = it })
    }

    /** Loads the categories. */
    fun loadOrderTags() {
        disposables.c(categoryUC.getCategories().n(AndroidSchedulers.mainThread()).r { orderTags.value = it })
    }

    /** The order tags of the current order. */
    fun getOrderTagsList(): LiveData<List<OrderTag>> = currentOrder.map { it.orderTags ?: emptyList() }

    fun saveOrderTags(orderTags: List<OrderTag>) {
        disposables.c(currentOrderUC.setOrderTags(orderTags).u())
    }

    /** Makes the tag the one new lines go to. */
    fun deleteOrderTag(orderTag: CurrentOrderTag) {
        disposables.c(currentOrderUC.addOrderTag(orderTag).u())
    }

    fun setQuantity(course: Int) {
        quantity.value = course
    }

    /** Offers one more course and selects it. */
    fun incrementPosition() {
        maxPosition.value = (maxPosition.value ?: 0) + 1
        quantity.value = maxPosition.value
    }

    fun updateFontScale(ratio: Float) {
        disposables.c(settingsUC.setRatio(ratio).u())
    }

    fun setItemQuery(query: ListQueryUi) {
        itemQuery.value = query
    }

    fun setSearchQuery(query: String) {
        itemQuery.value = ListQueryUi.ByQuery(query)
    }

    fun clearItemQuery() {
        itemQuery.value = null
    }

    fun setSkuQuery(query: SkuListQueryUi) {
        skuQuery.value = query
    }

    fun clearSkuQuery() {
        skuQuery.value = null
    }

    /** Sets only what changes: the screen collapses its search view on a cleared query, which clears again. */
    fun clearFilters() {
        if (skuQuery.value != null) skuQuery.value = null
        if (itemQuery.value != null) itemQuery.value = null
    }

    fun addAttributeValue(attributeValue: AttributeValue) {
        val query = skuQuery.value!!
        val values = query.optionValueMap.toMutableMap()
        values[attributeValue.value.idOption] = (values[attributeValue.value.idOption] ?: emptySet()) + attributeValue.value.id
        skuQuery.value = query.copy(optionValueMap = values)
    }

    fun removeAttributeValue(attributeValue: AttributeValue) {
        val query = skuQuery.value!!
        val values = query.optionValueMap.toMutableMap()
        val left = (values[attributeValue.value.idOption] ?: emptySet()) - attributeValue.value.id
        if (left.isNotEmpty()) values[attributeValue.value.idOption] = left else values.remove(attributeValue.value.idOption)
        skuQuery.value = query.copy(optionValueMap = values)
    }

    /** Adds quantity of the SKU to the selected course; checkStock first refuses a stock it would empty or drop too low. */
    fun addSku(idSku: String, quantity: Int, isSuspended: Boolean, orderTag: OrderTag?) {
        val fromSearch = itemQuery.value is ListQueryUi.ByQuery
        disposables.c(orderItemUC.addSkuToOrder(idSku, quantity, this.quantity.value ?: 0, isSuspended, orderTag)
            .p(AndroidSchedulers.mainThread()).g { if (fromSearch) activeFlag.setValue(true) }
            .subscribeToResultValue(_addSkuEvent, AddSkuInput(idSku, quantity)))
    }

    fun addSingleSku(idSku: String, isSuspended: Boolean, orderTag: OrderTag?) = addSku(idSku, 1, isSuspended, orderTag)

    /** A menu (or a composition) is started as the current menu, to be composed on its screen. */
    fun addItemToOrder(item: Item, orderTag: OrderTag?) {
        disposables.c(orderItemUC.addItemToOrder(item, quantity.value ?: 0, orderTag).subscribeToResultValue(_orderTagEvent))
    }

    /** A menu line of the order is opened again as the current menu. */
    fun initOrderItem(idOrderItem: String) {
        disposables.c(orderItemUC.getOrderMenu(idOrderItem).subscribeToResultValue(_orderTagEvent))
    }

    fun updateOrderEntry(idOrderItem: String, checkStock: Boolean) {
        disposables.c(currentOrderUC.addOrderItem(idOrderItem, checkStock).subscribeToResultValue(_updateEntryEvent, idOrderItem))
    }

    fun removeOrderEntry(idOrderItem: String) {
        disposables.c(currentOrderUC.decrementOrderItem(idOrderItem).subscribeToResultValue(_removeEntryEvent, idOrderItem))
    }

    fun removeOrderItem(idOrderItem: String) {
        disposables.c(currentOrderUC.voidOrderItemEntry(idOrderItem).subscribeToResultValue(_removeItemEvent, idOrderItem))
    }

    /** The line is repeated as a new line of its SKU, quantity, course and tag. */
    fun toggleOrderEntry(idOrderItem: String, checkStock: Boolean) {
        val line = currentOrder.value?.orderItemList?.find { it.id == idOrderItem } ?: return
        disposables.c(orderItemUC.addSkuToOrder(line.idSku, line.quantity, line.course, checkStock, line.orderTag)
            .subscribeToResultValue(_cloneEntryEvent, idOrderItem))
    }

    /** The entry is repeated in its menu course, and the menu saved back into the order. */
    fun setMenuEntryCourse(idMenu: String, idMenuEntry: String, checkStock: Boolean) {
        val menu = currentOrder.value?.orderItemList?.find { it.id == idMenu } as? OrderProduct ?: return
        val entry = menu.menuEntries.find { it.id == idMenuEntry } ?: return
        disposables.c(orderItemUC.getOrderMenu(idMenu)
            .c(orderItemUC.addSkuForCourse(entry.idSku, entry.multiplier, 1, entry.idMenuCourse, checkStock, entry.weight, entry.componentPrice))
            .c(orderItemUC.save())
            .subscribeToResultValue(_cloneMenuEvent, InputCloneMenuEntry(idMenu, idMenuEntry)))
    }

    fun setOrderEntryQuantity(idOrderItem: String, course: Int) {
        disposables.c(currentOrderUC.setOrderItemCourse(idOrderItem, course).subscribeToResultValue(_updateEntryEvent, idOrderItem))
    }

    fun setMenuEntryQuantity(idMenu: String, idMenuEntry: String, course: Int) {
        disposables.c(currentOrderUC.setOrderItemCourse(idMenu, course, idMenuEntry).subscribeToResultValue(_updateEntryEvent, idMenu))
    }

    /** Sends the order with its ticket and leaves it. */
    fun clearOrder() {
        disposables.c(currentOrderUC.closeCurrentOrder().subscribeToResultValue(_clearOrderEvent))
    }

    /** Leaves the order that the cash register closed or took to payment, without its changes. */
    fun resetOrder() {
        disposables.c(currentOrderUC.payCurrentOrder().subscribeToResultValue(_resetEvent))
    }

    override fun onCleared() {
        super.onCleared()
        disposables.d()
    }
}
