/*
 * Keeps the state of an order-editing screen as LiveData, fed by use-case streams subscribed in
 * init and by query values that the screen sets. The course-choice query and the sku query drive
 * derived lists through switchMap: each new query value runs a loader that builds a fresh
 * LiveData, and a local broadcast sets both queries again so those lists reload. The sku query's
 * option map is rewritten value by value through addAttributeValue and removeAttributeValue. Write
 * actions forward to the menu, order and config use cases, and each action's outcome goes to its
 * own Result holder. Every subscription is passed to disposables or skuDisposables, and onCleared
 * calls d() on both before unregistering the receiver.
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
import androidx.lifecycle.switchMap
import app.order.Attribute
import app.order.AttributeValue
import app.order.Bill
import app.order.Config
import app.order.Course
import app.order.CourseChoice
import app.order.OrderProduct
import app.order.OrderTag
import app.order.Settings
import app.order.Sku
import app.order2.AttributeFacade
import app.order2.ConfigUseCase
import app.order2.CourseChoiceUseCase
import app.order2.CourseSkuLoader
import app.order2.CurrentMenuUseCase
import app.order2.OrderInteractor
import app.order2.SettingsUseCase
import app.order2.SkuSearcher
import app.ui.model.CourseChoiceSkuListQueryUi
import app.ui.model.CourseChoiceState
import app.util.ClearableLiveData
import app.util.PlainLiveData
import app.util.subscribeToResultValue
import com.torvifen.comandi.presentation.viewmodel.OrderCompileViewModel.CurrentOrderTag
import state.Result
import java.math.BigDecimal
import io.reactivex.android.schedulers.AndroidSchedulers
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class OrderEditorViewModel(
    private val application: Application,
    private val currentMenuUC: CurrentMenuUseCase,
    private val currentOrderUC: OrderInteractor,
    private val courseUC: CourseSkuLoader,
    private val settingsUC: SettingsUseCase,
    private val configUC: ConfigUseCase,
    private val courseChoiceUC: CourseChoiceUseCase,
    private val skuUC: SkuSearcher,
    private val attributeUC: AttributeFacade

) : ViewModel() {

    /**
     * Receives every subscription made here except the sku ones; onCleared calls d() on it once.
     */
    private val disposables = k5.a_2()

    /**
     * A var because loadSkus replaces it on each sku query, so the current holder only ever
     * carries the latest sku subscription.
     */
    private var skuDisposables = k5.a_2()


    private val currentMenu = MutableLiveData<OrderProduct>()
    private val courses = MutableLiveData<List<Course>>()
    private val settings = MutableLiveData<Settings>()

    private val config = MutableLiveData<Config>()
    private val orderItems = MutableLiveData<List<OrderTag>>()
    private val orderTag =
        MutableLiveData<CurrentOrderTag>()

    private val currentOrder = MutableLiveData<Bill>()
    private val courseChoiceQuery = MutableLiveData<CourseChoiceState>()

    private val skuQuery = MutableLiveData<CourseChoiceSkuListQueryUi>()
    private val addSkuRequest = PlainLiveData<Result>()
    private val updateItemRequest = PlainLiveData<Result>()
    private val deleteItemRequest = PlainLiveData<Result>()
    private val voidItemRequest = PlainLiveData<Result>()
    private val saveRequest = PlainLiveData<Result>()
    private val priceRequest = PlainLiveData<Result>()
    private val configAvailable = MutableLiveData<Boolean>()
    /**
     * Copied from created of the latest menu in applyMenu; it stays false until the first menu
     * arrives.
     */
    private var canEditOrder = false

    private fun applyCurrentOrder(it: Bill) {
        orderItems.value = it.orderTags
        currentOrder.value = it
    }

    private fun applyOrderTag(it: CurrentOrderTag) {
        orderTag.value = it
    }

    // Re-emits the current queries so the lists depending on them are reloaded.
    private val outgoingMovementReceiver = object : BroadcastReceiver() {
        // Assigning a LiveData its own value still notifies its observers, so the switchMap fields
        // behind courseChoices, skus and attributes call their loaders again; a null query reloads
        // as an empty list.
        override fun onReceive(context: Context, intent: Intent) {

            courseChoiceQuery.value = courseChoiceQuery.value
            skuQuery.value = skuQuery.value

        }

    }

    /**
     * Builds a fresh LiveData for each sku query: a null query yields an empty list at once;
     * otherwise the attributes of the query's course-choice item are fetched and written when they
     * arrive. The subscription goes into disposables, so the skuDisposables swap in loadSkus does
     * not touch it.
     */
    private fun loadAttributes(skuQuery: CourseChoiceSkuListQueryUi?): LiveData<List<Attribute>> {
        val attributes = MutableLiveData<List<Attribute>>()
        if (skuQuery != null) {
            disposables.c(
                attributeUC.fetchAttributes(skuQuery.courseChoice.item.id)
                    .n(AndroidSchedulers.mainThread())
                    .r { v -> attributes.value = v })
        } else
            attributes.value = listOf()
        return attributes
    }

    /**
     * Same pattern as loadAttributes, keyed by the course id of the state: null gives an empty
     * list; otherwise the course choices are fetched into a new LiveData.
     */
    private fun loadCourseChoices(courseChoiceState: CourseChoiceState?): LiveData<List<CourseChoice>> {
        val courseChoices = MutableLiveData<List<CourseChoice>>()
        if (courseChoiceState != null) {
            disposables.c(
                courseChoiceUC.getCourseChoices(courseChoiceState.course.id)
                    .n(AndroidSchedulers.mainThread())
                    .r { v -> courseChoices.value = v }
            )
        } else
            courseChoices.value = listOf()
        return courseChoices
    }

    private fun loadSkus(skuQuery: CourseChoiceSkuListQueryUi?): LiveData<List<Sku>> {
        val skus = MutableLiveData<List<Sku>>()
        // d() is called on the previous holder before it is replaced, so each new query starts
        // with an empty skuDisposables.
        skuDisposables.d()
        skuDisposables = k5.a_2()
        if (skuQuery != null) {

            // takeIf turns an empty map into null, which selects the by-item branch. For example,
            // {} loads every sku of the item, while a map of option o1 to {v1} filters by that
            // option value.
            skuQuery.optionValueMap.takeIf {

                it.isNotEmpty()
            }.also {

                if (it != null) {
                    skuDisposables.c(
                        skuUC.observeSkusByOptions(skuQuery.courseChoice.item.id, it)
                            .n(AndroidSchedulers.mainThread())
                            .r { v -> skus.value = v }
                    )
                } else skuDisposables.c(
                    skuUC.observeSkusByItem(skuQuery.courseChoice.item.id)
                        .n(AndroidSchedulers.mainThread())
                        .r { v -> skus.value = v }
                )
            }
        } else
            skus.value = listOf()
        return skus
    }


    init {
        // The receiver field is declared above init, and Kotlin runs property initializers and
        // init blocks in source order, so the receiver already exists when it is registered here.
        // The fields declared after init (courseChoices, skus, attributes) do not exist yet at
        // this point.
        LocalBroadcastManager.getInstance(application).registerReceiver(outgoingMovementReceiver, IntentFilter().apply {
            addAction("EVENT_ORDER_OUTGOING_MOVEMENT_UPDATED")
        })

        disposables.c(currentMenuUC.observeCurrentMenu()
            .B(AndroidSchedulers.mainThread())
            .H { applyMenu(it) })
        disposables.c(currentOrderUC.observeCurrentOrder()
            .B(AndroidSchedulers.mainThread())
            .H { applyCurrentOrder(it) })
        disposables.c(currentOrderUC.observeOrderTags()
            .B(AndroidSchedulers.mainThread())
            .H { applyOrderTag(it) })


        // Only subAccountsEnabled is taken from the config here and stored in configAvailable; the
        // full Config is stored only by refreshConfig.
        disposables.c(
            configUC.getConfig().m { it.subAccountsEnabled }
                .n(AndroidSchedulers.mainThread())
                .p { false }
                .r {
                    applyConfigAvailable(it)
                }
        )


    }

    fun getOrderTag(): LiveData<CurrentOrderTag> =
        orderTag

    /**
     * No Result holder receives the outcome of this call, unlike the item actions.
     */
    fun addOrderTag(orderTag: CurrentOrderTag) {
        disposables.c(
            currentOrderUC.addOrderTag(orderTag)
                .u()
        )
    }

    private fun applyConfigAvailable(b: Boolean) {
        configAvailable.value = b
    }

    /**
     * Courses are fetched only while courses.value is null. Because courses.value is set only when
     * postCourses runs, later menus keep the list that is already stored.
     */
    private fun applyMenu(menu: OrderProduct) {
        currentMenu.value = menu
        canEditOrder = menu.created
        if (courses.value == null) loadCourses(menu.idSku)
    }

    /**
     * Needs a current sku query, since !! throws otherwise. It copies the option map, adds the
     * value id to its option's set and stores a copy of the query, which reloads skus and
     * attributes. For example, {o1: {v1}} plus v2 of o1 becomes {o1: {v1, v2}}, and v3 of o2 adds
     * the entry o2: {v3}.
     */
    fun addAttributeValue(attributeValue: AttributeValue) {
        val skuQuery = skuQuery.value!!
        val optionValueMap = skuQuery.optionValueMap.toMutableMap()
        var avs = optionValueMap[attributeValue.value.idOption]
        if (avs == null) avs = emptySet()
        optionValueMap[attributeValue.value.idOption] = avs + attributeValue.value.id
        this.skuQuery.value = skuQuery.copy(optionValueMap = optionValueMap)
    }

    /**
     * The quantity is fixed at 1. All arguments except weighted are repeated as an AddSkuInput and
     * passed to subscribeToResultValue together with addSkuRequest.
     */
    fun addSku(
        idSku: String, multiplier: Int, idCourse: String,
        weighted: Boolean, weight: BigDecimal? = null, courseChoicePrice: BigDecimal?
    ) {
        disposables.c(
            currentMenuUC.addSkuForCourse(
                idSku,
                multiplier,
                qty = 1,
                idCourse,
                weighted,
                weight,
                courseChoicePrice
            )
                .subscribeToResultValue(
                    addSkuRequest,
                    AddSkuInput(
                        idSku,
                        multiplier,
                        idCourse,
                        weight,
                        courseChoicePrice
                    )
                )
        )
    }

    /**
     * As a data class it compares by its five fields, so two additions with equal arguments
     * produce equal inputs.
     */
    data class AddSkuInput(
        val idSku: String,
        val multiplier: Int,
        val idCourse: String,
        val weight: BigDecimal?,
        val courseChoicePrice: BigDecimal?
    )

    /**
     * Null makes courseChoices switch to an empty list.
     */
    fun clearCourseChoiceQuery() {
        courseChoiceQuery.value = null
    }

    /**
     * Null makes skus and attributes switch to empty lists; a later addAttributeValue or
     * removeAttributeValue then throws on !!.
     */
    fun clearSkuQuery() {
        skuQuery.value = null
    }

    /**
     * Goes through decrementOrderItemQuantity, while voidOrderItem goes through removeOrderItem;
     * each reports to its own holder.
     */
    fun deleteOrderItem(idOrderItem: String) {
        disposables.c(
            currentMenuUC
                .decrementOrderItemQuantity(idOrderItem)
                .subscribeToResultValue(deleteItemRequest)
        )
    }

    fun voidOrderItem(idOrderItem: String) {
        disposables.c(
            currentMenuUC
                .removeOrderItem(idOrderItem)
                .subscribeToResultValue(voidItemRequest)
        )
    }

    fun getAddSkuRequest(): ClearableLiveData<Result> =
        addSkuRequest

    fun getAttributes(): LiveData<List<Attribute>> =
        attributes

    fun getCourseChoiceQuery(): LiveData<CourseChoiceState> =
        courseChoiceQuery

    /**
     * switchMap calls loadCourseChoices for every value set on courseChoiceQuery, including a
     * repeated one, but only while courseChoices has an active observer.
     */
    private val courseChoices = courseChoiceQuery.switchMap(::loadCourseChoices)

    fun getCourseChoices(): LiveData<List<CourseChoice>> =
        courseChoices

    fun getSkuQuery(): LiveData<CourseChoiceSkuListQueryUi> =
        skuQuery

    /**
     * skus and attributes both follow skuQuery, so one query change runs both loadSkus and
     * loadAttributes.
     */
    private val skus = skuQuery.switchMap(::loadSkus)

    private val attributes = skuQuery.switchMap(::loadAttributes)

    fun getCourses(): LiveData<List<Course>> =
        courses


    fun getDeleteItemRequest(): ClearableLiveData<Result> =
        deleteItemRequest

    fun getVoidItemRequest(): ClearableLiveData<Result> =
        voidItemRequest

    fun getUpdateItemRequest(): ClearableLiveData<Result> =
        updateItemRequest

    fun getCurrentMenu(): LiveData<OrderProduct> =
        currentMenu

    fun getCurrentOrder(): LiveData<Bill> =
        currentOrder

    fun getSaveRequest(): ClearableLiveData<Result> =
        saveRequest

    fun getSettings(): LiveData<Settings> =
        settings

    fun getSkus(): LiveData<List<Sku>> =
        skus

    /**
     * Returned as MutableLiveData, so callers can write to it as well.
     */
    fun getConfigAvailable(): MutableLiveData<Boolean> =
        configAvailable

    fun getPriceRequest(): ClearableLiveData<Result> =
        priceRequest

    /**
     * Goes through incrementOrderItemQuantity and passes idOrderItem to subscribeToResultValue as
     * the extra value.
     */
    fun updateOrderItem(idOrderItem: String, selected: Boolean) {
        disposables.c(
            currentMenuUC.incrementOrderItemQuantity(idOrderItem, selected)
                .subscribeToResultValue(updateItemRequest, idOrderItem)
        )
    }

    fun isCanEditOrder(): Boolean =
        canEditOrder

    fun getConfig(): LiveData<Config> =
        config

    override fun onCleared() {
        super.onCleared()
        disposables.d()
        skuDisposables.d()
        // Unregisters with the same Application that init registered with, so the same
        // LocalBroadcastManager instance is used.
        LocalBroadcastManager.getInstance(application).unregisterReceiver(outgoingMovementReceiver)
    }

    /**
     * The only place config is set; getConfig stays empty until this has been called and its
     * result has arrived.
     */
    fun refreshConfig() {
        disposables.c(
            configUC.getConfig()
                .n(AndroidSchedulers.mainThread())
                .r { applyConfig(it) }
        )
    }

    private fun applyConfig(config: Config) {
        this.config.value = config
    }

    /**
     * The only place settings is set; getSettings stays empty until this has been called and its
     * result has arrived.
     */
    fun refreshSettings() {
        disposables.c(
            settingsUC.getSettings()
                .n(AndroidSchedulers.mainThread())
                .r { applySettings(it) }
        )
    }

    private fun applySettings(settings: Settings) {
        this.settings.value = settings
    }

    /**
     * Removing a value that is not in the set leaves it unchanged. An option whose set becomes
     * empty is dropped, so {o1: {v1}} minus v1 becomes {}, and loadSkus then falls back to every
     * sku of the item.
     */
    fun removeAttributeValue(attributeValue: AttributeValue) {
        val skuQuery = skuQuery.value!!
        val optionValueMap = skuQuery.optionValueMap.toMutableMap()
        val avs = optionValueMap[attributeValue.value.idOption] ?: emptySet()
        val newAvs = (avs - attributeValue.value.id)
        if (newAvs.isNotEmpty())
            optionValueMap[attributeValue.value.idOption] = newAvs
        else
            optionValueMap.remove(attributeValue.value.idOption)
        this.skuQuery.value = skuQuery.copy(optionValueMap = optionValueMap)
    }

    fun saveOrder() {
        disposables.c(
            currentMenuUC.save().p(AndroidSchedulers.mainThread())
                .subscribeToResultValue(saveRequest)

        )
    }

    fun setCourseChoiceQuery(query: CourseChoiceState) {
        this.courseChoiceQuery.value = query
    }

    fun setSkuQuery(query: CourseChoiceSkuListQueryUi) {
        this.skuQuery.value = query
    }

    fun addCustomPrice(price: BigDecimal) {
        disposables.c(
            currentMenuUC.setPrice(price)
                .subscribeToResultValue(priceRequest)
        )
    }

    /**
     * Passes the possibly null tag to applyDiscount; no Result holder receives the outcome.
     */
    fun addItem(item: OrderTag?) {
        disposables.c(
            currentMenuUC.applyDiscount(item)
                .q()
                .u()
        )
    }

    /**
     * menuCourse is the menu's idSku, as passed by applyMenu; postCourses stores the result.
     */
    private fun loadCourses(menuCourse: String) {
        disposables.c(
            courseUC.observeCoursesForSku(idSku = menuCourse)
                .n(AndroidSchedulers.mainThread())
                .r { postCourses(it) }
        )
    }

    private fun postCourses(courses: List<Course>) {
        this.courses.value = courses
    }

}
