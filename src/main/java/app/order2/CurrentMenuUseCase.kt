/*
 * Builds and edits a menu held as the current menu, and moves it into the current order. Each
 * public method gets the user from authInfoRepository, loads the current menu or order, and passes
 * them down a chain of private methods. Each step fetches one more piece (SKU, course, modifiers,
 * sales mode, config, stock status), and the last step builds the new entries and stock movements
 * and saves. Movements are positive when stock is taken and negative when it is returned. They are
 * appended to the menu's outgoing movement list, and sendMovementEvent is chained on the save.
 * With the stock check on, an addition that would leave stock negative or under its warning level
 * throws before anything is saved.
 */
package app.order2

import android.app.Application
import android.content.Intent
import app.util.Optional
import app.util.RandomIdGenerator
import app.util.toMutableItem
import app.util.asMutableMenu
import app.util.toMutableOrder
import com.torvifen.comandi.R
import data.access.AccountRepository
import data.access.ChangeStore
import data.access.ConfigSource
import data.access.ReportQuery
import data.access.LookupRepository
import data.access.OrderService
import data.access.PageRepository
import data.access.ScheduleService
import data.access.TagSearch
import data.access.ThreadSearch
import data.access.TokenService
import app.error.StockStatusLevelEmptyException
import app.error.StockStatusLevelWarningException
import app.order.Bill
import app.order.Config
import app.order.Course
import app.order.CourseChoice
import app.order.Item
import app.order.ImmutableMenu
import app.order.ImmutableMenuEntry
import app.order.ImmutableProduct
import app.order.MenuEntry2
import app.order.Modifier
import app.order.ModifierValue
import app.order.MutableMenu
import app.order.MutableMenuEntry
import app.order.MutableOrder
import app.order.OptionValue
import app.order.OrderItemModifierValue
import app.order.OrderProduct
import app.order.OrderTag
import app.order.OutgoingMovement
import app.order.SalesMode
import app.order.Sku
import app.order.StockStatus
import app.order.User
import h5.a_2
import h5.l_2
import h5.r_2
import java.math.BigDecimal
import java.math.RoundingMode
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * Holds no mutable fields of its own. Every method reads the current menu or order afresh from its
 * repository, and the twelve constructor values are only read.
 */
class CurrentMenuUseCase(
        private val application: Application,
        private val authInfoRepository: ChangeStore,
        private val currentOrderRepository: OrderService,
        private val currentMenuRepository: TokenService,
        private val currentMenuEntryRepository: ScheduleService,
        private val salesModeRepository: PageRepository,
        private val configRepository: ConfigSource,
        private val stockStatusRepository: LookupRepository,
        private val skuRepository: ReportQuery,
        private val courseRepository: AccountRepository,
        private val courseChoiceRepository: TagSearch,
        private val modifierRepository: ThreadSearch
) {

    /**
     * Finishes the current menu: it fetches the user, then the current menu and the current order,
     * and hands all three to removeMenuFromOrder, which checks the course minimums and writes the
     * order.
     */
    fun save(): a_2 {
        return authInfoRepository.listChangeSets()
                .i {
                    removeMenuItems(it)
                }
    }

    private fun removeMenuItems(user: User): a_2 {
        return currentMenuRepository.getCurrentMenu()
                .i {
                    removeMenuItemsFromMenu(it, user)
                }
    }

    private fun removeMenuItemsFromMenu(
            menu: OrderProduct,
            user: User
    ): a_2 {
        return currentOrderRepository.getCurrentOrder()
                .i {
                    removeMenuFromOrder(menu, user, it)
                }
    }

    // Moves the current menu into the order; its pending stock movements go to the order.
    private fun removeMenuFromOrder(
            menu: OrderProduct,
            user: User,
            order: Bill
    ): a_2 {

        // The menu's movements are set aside and cleared on the copy placed in the order, so they
        // end up once, on the order's own movement list, and not also inside the menu item.
        val pendingOutgoingMovementList = menu.outgoingMovementList
        val newMenu = menu.asMutableMenu()
                .copy(_outgoingMovementList = emptyList())

        // A menu already in the order with the same id, as when it was opened through
        // getOrderMenu, is replaced, and a new one is appended. The cast means an item with this
        // id that is not an OrderProduct throws ClassCastException.
        val existingMenu = order.orderItemList.find { it.id == menu.id } as OrderProduct?
        val newOrderItems = if (existingMenu != null) {
            // minus drops the first item equal to the old menu, and the replacement is added at
            // the end, so an edited menu moves to the end of the item list.
            order.orderItemList.minus(existingMenu) + newMenu
        } else {
            order.orderItemList + newMenu
        }

        // updateOrderItems is called on a MutableOrder, so any other Bill is converted first.
        val mutableOrder = when (order) {
            is MutableOrder -> order
            else -> order.toMutableOrder()
        }

        // The SKU is fetched only to reach its item id, whose courses supply the minimum
        // quantities checked below.
        return skuRepository.getSku(newMenu.idSku)
                .i {
                    courseRepository.getCourses(
                            it.item
                              .id
                    )
                     .i { courseList ->


                         val constraintError = run {
                             // Every course needs at least minQuantity across the entries with its
                             // id. Only live entries are summed. Example:
                             // minQuantity 2 with entries of quantity 1 and 1 passes, and a single
                             // entry of 1 fails. The loop stops at the first failing course. An
                             // empty course list never fails.
                             val menuEntries = newMenu.menuEntries
                             var constraintError = false
                             for (course in courseList) {
                                 var quantity = 0
                                 for (menuEntry in menuEntries) {
                                     if (menuEntry.live && menuEntry.idMenuCourse == course.id) {
                                         quantity = quantity.plus(menuEntry.quantity)
                                     }
                                 }
                                 if (quantity < course.minQuantity) {
                                     constraintError = true
                                     break
                                 }
                             }

                             constraintError
                         }

                         // Failing a minimum throws with the localized ErrorMenuConstraints text,
                         // and nothing is written to the order.
                         if (constraintError) {
                             throw RuntimeException(
                                     application.getString(R.string.ErrorMenuConstraints)
                             )
                         }

                         // The order receives the new item list and its existing movements plus
                         // the menu's pending ones, with user passed along.
                         currentOrderRepository.saveCurrentOrder(
                                 mutableOrder.updateOrderItems(
                                         newOrderItems, order.outgoingMovementList + pendingOutgoingMovementList, user
                                 )
                         )

                     }

                }
    }

    /**
     * Converts the menu to a mutable copy, changes its price as user, and saves that copy back as
     * the current menu.
     */
    private fun setPriceForMenu(price: BigDecimal, user: User, menu: OrderProduct): a_2 {

        val mutableOrderItem = menu.asMutableMenu()

        mutableOrderItem.changePrice(price, user)

        return currentMenuRepository.saveCurrentMenu(mutableOrderItem)

    }

    /**
     * Sets the price of the current menu after fetching the user.
     */
    fun setPrice(price: BigDecimal): a_2 {

        return authInfoRepository.listChangeSets()
                .i {
                    setPriceForMenus(price, it)
                }


    }

    private fun setPriceForMenus(price: BigDecimal, user: User): a_2 {
        return currentMenuRepository.getCurrentMenu()
                .i { menu ->
                    setPriceForMenu(price, user, menu)
                }
    }

    /**
     * Adds idSku to the current menu under course idCourse. The request passes through getSku,
     * getCourse, the user, the current menu, the modifiers, the sales mode and the config, and
     * then buildMenuEntry builds the entry and saveMenuEntry stores it. decimalQuantity is used
     * only for weighable items and adjustedPrice only in composite menus.
     */
    fun addSkuForCourse(
            idSku: String, index: Int, qty: Int, idCourse: String, isStockCheckEnabled: Boolean,
            decimalQuantity: BigDecimal?, adjustedPrice: BigDecimal?
    ): a_2 {
        return skuRepository.getSku(idSku).i { sku ->

            addSkuForChoice(sku, qty, idCourse, index, decimalQuantity, adjustedPrice, isStockCheckEnabled)

        }
    }

    private fun addSkuForChoice(
            sku: Sku,
            qty: Int,
            idCourse: String,
            index: Int,
            decimalQuantity: BigDecimal?, adjustedPrice: BigDecimal?,
            isStockCheckEnabled: Boolean
    ): a_2 {

        // idCourse is looked up here for its limits and also passed down to be stored as the
        // entry's course id.
        return courseRepository.getCourse(idCourse).i {

            addSkuForUser(sku, it, qty, idCourse, index, decimalQuantity, adjustedPrice, isStockCheckEnabled)
        }

    }

    private fun addSkuForUser(
            sku: Sku,
            course: Course,
            qty: Int,
            idCourse: String,
            index: Int,
            decimalQuantity: BigDecimal?,
            adjustedPrice: BigDecimal?,
            isStockCheckEnabled: Boolean
    ): a_2 {
        return authInfoRepository.listChangeSets().i { user ->
            currentMenuRepository.getCurrentMenu().i { menu ->
                addSkuToMenu(sku, course, qty, idCourse, index, decimalQuantity, adjustedPrice, isStockCheckEnabled, menu)
            }
        }
    }

    private fun addSkuToMenu(
            sku: Sku,
            course: Course,
            qty: Int,
            idCourse: String,
            index: Int,
            decimalQuantity: BigDecimal?,
            adjustedPrice: BigDecimal?,
            isStockCheckEnabled: Boolean,
            menu: OrderProduct
    ): a_2 {
        // Modifiers are fetched for the SKU's item, and only their default values end up on the
        // new entry.
        return modifierRepository.getModifiers(sku.item.id, null).i { modifiers ->
            addSkuWithModifiers(
                    menu,
                    course,
                    sku,
                    qty,
                    idCourse,
                    index,
                    decimalQuantity,
                    adjustedPrice,
                    isStockCheckEnabled,
                    modifiers
            )
        }
    }

    private fun addSkuWithModifiers(
            menu: OrderProduct,
            course: Course,
            sku: Sku,
            qty: Int,
            idCourse: String,
            index: Int,
            decimalQuantity: BigDecimal?,
            adjustedPrice: BigDecimal?,
            isStockCheckEnabled: Boolean,
            modifiers: List<Modifier>
    ): a_2 {
        // The sales mode is found by the menu's idSalesMode and may be absent. An empty Optional
        // becomes null when the price is computed.
        return salesModeRepository.findPageByName(menu.idSalesMode).i { salesMode ->
            addSkuWithSalesMode(
                    menu,
                    course,
                    modifiers,
                    sku,
                    qty,
                    idCourse,
                    index,
                    decimalQuantity,
                    adjustedPrice,
                    isStockCheckEnabled,
                    salesMode
            )
        }
    }

    private fun addSkuWithSalesMode(
            menu: OrderProduct,
            course: Course,
            modifiers: List<Modifier>,
            sku: Sku,
            qty: Int,
            idCourse: String,
            index: Int,
            decimalQuantity: BigDecimal?,
            adjustedPrice: BigDecimal?,
            isStockCheckEnabled: Boolean,
            salesModeOptional: Optional<SalesMode>
    ): a_2 {
        // The config supplies salesModeDepartment, which is used for pricing in buildMenuEntry.
        return configRepository.getConfig().i { config ->
            buildMenuEntry(
                    menu,
                    course,
                    modifiers,
                    sku,
                    salesModeOptional,
                    qty,
                    idCourse,
                    index,
                    decimalQuantity,
                    adjustedPrice,
                    isStockCheckEnabled,
                    config
            )
        }
    }

    private fun buildMenuEntry(
            menu: OrderProduct,
            course: Course,
            modifiers: List<Modifier>,
            sku: Sku,
            salesModeOptional: Optional<SalesMode>,
            qty: Int,
            idCourse: String,
            index: Int,
            decimalQuantity: BigDecimal?,
            adjustedPrice: BigDecimal?,
            isStockCheckEnabled: Boolean,
            config: Config
    ): a_2 {
        val menuEntries = menu.menuEntries
        // Counts the quantity already in this course over live entries only. For example, live
        // entries of 2 and 1 make 3, so with maxQuantity 3 the addition is refused.
        var quantity = 0
        for (menuEntry in menuEntries) {
            if (menuEntry.live) {
                if (menuEntry.idMenuCourse == course.id) {
                    quantity = quantity.plus(menuEntry.quantity)
                }
            }
        }

        // the course already holds its maximum quantity
        if (course.maxQuantity != 0 && quantity >= course.maxQuantity) {
            // Nothing is saved on this path. A maxQuantity of 0 lets the check pass for any count.
            return a_2.e()
        }

        // The entry id is made first so that each modifier value can point back to it through
        // idOrderItem.
        val id = RandomIdGenerator.generateId()
        // Each modifier keeps only its default values, and modifiers left with none are dropped.
        // For example, values A (default) and B leave just A, and the remaining values are then
        // flattened into one list.
        val realModifierList = modifiers.map { modifier ->

            val modifierValues = modifier.valueList
                                         .filter { it.isDefault }

            modifier.copy(valueList = modifierValues)

        }
                                        .filter { it.valueList.isNotEmpty() }
        val modifierValueRealList = mutableListOf<ModifierValue>()

        for (modifier in realModifierList) {
            modifierValueRealList.addAll(modifier.valueList)
        }

        // Each default value becomes an order modifier value with a fresh id. The option type is
        // carried across by its name through valueOf.
        val itemModifierList = modifierValueRealList.map { modifierValue ->
            OrderItemModifierValue(
                    id = RandomIdGenerator.generateId(),
                    idOrderItem = id,
                    price = modifierValue.price,
                    percentagePrice = modifierValue.percentagePrice,
                    value = OptionValue(
                            id = modifierValue.value.id,
                            description = modifierValue.value.description,
                            idOption = modifierValue.value.idOption,
                            type = OptionValue.OptionValueType.valueOf(
                                    modifierValue.value.type.toString()
                            ),
                            position = modifierValue.value.position
                    )
            )
        }

        // The price comes from the SKU for the sales mode, or for null when there is none, and the
        // configured salesModeDepartment.
        val price2 = sku.priceFor(salesModeOptional.orNull(), config.salesModeDepartment)

        // stockStatus may be null. The entry then has no idStockStatus, and saveMenuEntry makes no
        // movement for it.
        val stockItem = sku.stockStatus

        // In a composite menu the entry takes the menu's sequence, otherwise the course's. The
        // position is the entry count plus one, inactive entries included. A weighable entry gets
        // decimalQuantity, or 1 when none is given. componentPrice is set only in composite menus,
        // as adjustedPrice or else the SKU price.
        val menuEntry =
                ImmutableMenuEntry(
                        id,
                        menu.idSalesMode,
                        menu.idUser,
                        menu.idOrder,
                        sku.id,
                        sku.description,
                        sku.item
                           .soldByWeight,
                        stockItem?.id,
                        qty,
                        0,
                        0,
                        if (menu.composition) menu.course else course.position,
                        menu.menuEntries
                            .size + 1,
                        null,
                        itemModifierList,
                        menu.id,
                        idCourse,
                        index,
                        if (sku.item
                               .soldByWeight
                        ) decimalQuantity ?: BigDecimal.ONE else null,
                        price2,
                        menu.currency,
                        true,
                        true,
                        false,
                        componentPrice = if (menu.composition) adjustedPrice ?: price2 else null,
                        inComposition = menu.composition,
                        orderTag = menu.orderTag
                )

        // The stock status is looked up by the entry's idStockStatus. The Optional result is used
        // only by the check in saveMenuEntry.
        val stockStatusObservable = stockStatusRepository.findLookup(menuEntry.idStockStatus)

        return stockStatusObservable.i { stockStatusOptional ->
            saveMenuEntry(
                    menu,
                    menuEntry,
                    isStockCheckEnabled,
                    stockStatusOptional
            )
        }
    }

    private fun saveMenuEntry(
            menu: OrderProduct,
            menuEntry: MenuEntry2,
            isStockCheckEnabled: Boolean,
            stockStatusOptional: Optional<StockStatus>
    ): a_2 {
        // The new entry is appended to a new list, and nothing is written until saveCurrentMenu
        // below.
        val menuEntries = menu.menuEntries + menuEntry
        val pendingOutgoingMovementList = mutableListOf<OutgoingMovement>()

        // items sold by weight move quantity times weight
        if (menuEntry.idStockStatus != null) {
            if (menuEntry.soldByWeight) {
                // For example, quantity 2, multiplier 1 and weight 0.5 give 1.0, stored as 1.000.
                // A missing weight gives 0.
                val decimalQuantity = BigDecimal(menuEntry.quantity * menuEntry.multiplier) *
                                      (menuEntry.weight ?: BigDecimal.ZERO)
                pendingOutgoingMovementList.add(
                        OutgoingMovement(
                                RandomIdGenerator.generateId(),
                                menuEntry.id,
                                menuEntry.idStockStatus!!,
                                decimalQuantity.setScale(3, RoundingMode.HALF_UP),
                                true
                        )
                )
            } else {
                // A non-weighable entry moves quantity times multiplier whole units, so 3 times 2
                // gives 6.
                pendingOutgoingMovementList.add(
                        OutgoingMovement(
                                RandomIdGenerator.generateId(),
                                menuEntry.id,
                                menuEntry.idStockStatus!!,
                                BigDecimal(menuEntry.quantity * menuEntry.multiplier),
                                true
                        )
                )
            }
        }

        // With the check on and a stock status found, only the movements for that stock are added
        // to a copy of it, and the copy's available stock is tested. The stock status itself is
        // not saved here.
        if (isStockCheckEnabled && stockStatusOptional.isPresent) {
            val stockStatus = stockStatusOptional.get()

            val pendingOutgoingMovementListFiltered = pendingOutgoingMovementList.filter {
                it.idStockStatus == stockStatus.id
            }

            val newStockStatus = stockStatus.copy(
                    outgoingMovementList = stockStatus.outgoingMovementList + pendingOutgoingMovementListFiltered
            )

            val level = newStockStatus.getAvailableStock()

            // A level of -1 throws here, and exactly 0 passes this test.
            if (level < BigDecimal.ZERO) {
                throw StockStatusLevelEmptyException("stock level empty", stockStatus)
            }

            if (newStockStatus.warningLevel != null) {
                // With warningLevel 5, a level of 4 throws and a level of 5 passes. Both
                // exceptions carry the stock status as it was before the new movements, and both
                // stop the save.
                if (newStockStatus.warningLevel!! > level) {
                    throw StockStatusLevelWarningException(
                            "stock level under the warning level",
                            stockStatus
                    )
                }
            }

        }

        // replaceEntriesAndMovements is called on a MutableMenu, so any other menu is converted
        // first.
        val mutableMenu = when (menu) {
            is MutableMenu -> menu
            else -> menu.asMutableMenu()
        }

        // Saves every entry together with the old movements plus the new ones. sendMovementEvent
        // is chained on the save.
        return currentMenuRepository.saveCurrentMenu(
                        mutableMenu
                            .replaceEntriesAndMovements(menuEntries, mutableMenu.outgoingMovementList + pendingOutgoingMovementList)
                )
                .g {

                    sendMovementEvent(pendingOutgoingMovementList)

                }
    }

    /**
     * Broadcasts EVENT_ORDER_OUTGOING_MOVEMENT_UPDATED through LocalBroadcastManager, which
     * reaches receivers in this app process. When there are no movements, nothing is sent.
     */
    private fun sendMovementEvent(pendingOutgoingMovementList: List<OutgoingMovement>) {
        if (pendingOutgoingMovementList.isNotEmpty()) {
            LocalBroadcastManager.getInstance(application)
                  .sendBroadcast(Intent("EVENT_ORDER_OUTGOING_MOVEMENT_UPDATED"))
        }
    }

    /**
     * Lowers an entry of the current menu by one unit. The entry is found by id through
     * findMenuEntry, which throws for an unknown id.
     */
    fun decrementOrderItemQuantity(
            idOrderItem: String
    ): a_2 {

        return authInfoRepository.listChangeSets()
                .i { user ->
                    decrementOrderItemForUser(
                            idOrderItem,
                            user
                    )
                }


    }

    private fun decrementOrderItemForUser(
            idOrderItem: String,
            user: User
    ): a_2 {
        return currentMenuRepository.getCurrentMenu()
                .i {
                    decrementMenuItem(idOrderItem, user, it)
                }
    }

    private fun decrementMenuItem(
            idOrderItem: String,
            user: User,
            menu: OrderProduct
    ): a_2 {
        return findMenuEntry(
                idOrderItem,
                menu
        )
                .i { menuEntry ->
                    decrementMenuEntry(user, menu, menuEntry)
                }

    }

    private fun decrementMenuEntry(
            user: User,
            menu: OrderProduct,
            menuEntry: MenuEntry2
    ): a_2 {

        // The quantity never drops below 1 here, and never below paidQuantity. Quantity 3 with
        // paidQuantity 2 becomes 2. Quantity 3 with paidQuantity 3, or quantity 1, is left as
        // is and nothing is saved. Taking an entry out goes through removeOrderItem.
        if (menuEntry.quantity > 1 &&
            menuEntry.quantity > menuEntry.paidQuantity
        ) {
            val mutableMenuEntry = menuEntry.toMutableItem()

            mutableMenuEntry.changeQuantity(menuEntry.quantity - 1, user)

            // The old entry is swapped for the changed copy, which moves to the end of the list.
            val menuEntries = menu.menuEntries
                                  .minus(menuEntry)
                                  .plus(mutableMenuEntry)

            // Only one unit goes back to stock, so the movement uses minus the multiplier and not
            // the quantity.
            val pendingOutgoingMovementList = mutableListOf<OutgoingMovement>()

            if (menuEntry.idStockStatus != null) {
                if (menuEntry.soldByWeight) {
                    // For example, multiplier 2 and weight 0.25 give -0.50, stored as -0.500. A
                    // whole-unit entry with multiplier 2 gives -2.
                    val decimalQuantity = BigDecimal(menuEntry.multiplier * -1) *
                                          (menuEntry.weight ?: BigDecimal.ZERO)
                    pendingOutgoingMovementList.add(
                            OutgoingMovement(
                                    RandomIdGenerator.generateId(),
                                    menuEntry.id,
                                    menuEntry.idStockStatus!!,
                                    decimalQuantity.setScale(3, RoundingMode.HALF_UP),
                                    true
                            )
                    )
                } else {
                    pendingOutgoingMovementList.add(
                            OutgoingMovement(
                                    RandomIdGenerator.generateId(),
                                    menuEntry.id,
                                    menuEntry.idStockStatus!!,
                                    BigDecimal(menuEntry.multiplier * -1),
                                    true
                            )
                    )
                }
            }

            val mutableMenu =
                when (menu) {
                    is MutableMenu -> menu
                    else -> menu.asMutableMenu()
                }

            return currentMenuRepository.saveCurrentMenu(
                            mutableMenu
                                    .replaceEntriesAndMovements(menuEntries, mutableMenu.outgoingMovementList + pendingOutgoingMovementList)
                    )
                    .g {

                        sendMovementEvent(pendingOutgoingMovementList)

                    }
        } else return a_2.e()
    }

    /**
     * Takes an entry out of the current menu. It finds the entry by id, loads the choices of its
     * course, and deactivates it in removeCourseChoice.
     */
    fun removeOrderItem(idOrderItem: String): a_2 {

        return authInfoRepository.listChangeSets()
                .i {
                    removeOrderItemForUser(it, idOrderItem)
                }

    }

    private fun removeOrderItemForUser(user: User, idOrderItem: String): a_2 {
        return currentMenuRepository.getCurrentMenu()
                .i {
                    removeOrderItemFromMenu(idOrderItem, user, it)
                }
    }

    private fun removeOrderItemFromMenu(
            idOrderItem: String,
            user: User,
            menu: OrderProduct
    ): a_2 {
        return findMenuEntry(
                idOrderItem,
                menu
        )
                .i { menuEntry ->

                    removeMenuEntry(menu, user, menuEntry)
                }

    }

    private fun removeMenuEntry(
            menu: OrderProduct,
            user: User,
            menuEntry: MenuEntry2
    ): a_2 {
        // Choices are searched by the entry's course id and then filtered again by idCourse in
        // removeCourseChoice.
        return courseChoiceRepository.searchTags(menuEntry.idMenuCourse)
                .i { courseChoiceList ->
                    removeCourseChoice(menu, menuEntry, user, courseChoiceList)
                }
    }

    private fun removeCourseChoice(
            menu: OrderProduct,
            menuEntry: MenuEntry2,
            user: User,
            courseChoiceList: List<CourseChoice>
    ): a_2 {
        // Only live entries count for the guard below. An entry already deactivated is not in this
        // list, so it skips the guard.
        val menuEntries = menu.menuEntries
                              .filter { it.live }
        val courseChoices = courseChoiceList.filter { it.idCourse == menuEntry.idMenuCourse }

        // the only entry of a course with a single choice is kept
        if (menuEntries.contains(menuEntry)) {
            // Despite its name, this list still holds the entry itself, so a size of 1 means it is
            // the course's only live entry. Two live entries, or a course with two choices, let
            // the removal go ahead.
            val listWithoutCurrent = menuEntries.filter { it.idMenuCourse == menuEntry.idMenuCourse }
            if (listWithoutCurrent.size <= 1 && courseChoices.size <= 1) {
                return a_2.e()
            }
        }

        val mutableMenuEntry = menuEntry.toMutableItem()

        // The entry is deactivated, not deleted, so it stays in menuEntries. Counts that filter on
        // live then skip it.
        mutableMenuEntry.changeLive(false, user)

        // The whole entry list, deactivated entries included, is written back with the changed
        // copy in place of the old entry.
        val menuEntriesFinal = menu.menuEntries
                                   .minus(menuEntry)
                                   .plus(mutableMenuEntry)
        val pendingOutgoingMovementList = mutableListOf<OutgoingMovement>()

        if (menuEntry.idStockStatus != null) {
            if (menuEntry.soldByWeight) {
                // The movement returns the full quantity. Quantity 3 with multiplier 1 gives -3,
                // and a weighable entry of quantity 1, multiplier 1 and weight 0.4 gives -0.400.
                val decimalQuantity = BigDecimal(menuEntry.quantity * menuEntry.multiplier) *
                                      (menuEntry.weight ?: BigDecimal.ZERO)
                pendingOutgoingMovementList.add(
                        OutgoingMovement(
                                RandomIdGenerator.generateId(),
                                menuEntry.id,
                                menuEntry.idStockStatus!!,
                                decimalQuantity.setScale(3, RoundingMode.HALF_UP).negate(),
                                true
                        )
                )
            } else {
                pendingOutgoingMovementList.add(
                        OutgoingMovement(
                                RandomIdGenerator.generateId(),
                                menuEntry.id,
                                menuEntry.idStockStatus!!,
                                BigDecimal(menuEntry.quantity * menuEntry.multiplier).negate(),
                                true
                        )
                )
            }
        }
        val mutableMenu =
            when (menu) {
                is MutableMenu -> menu
                else -> menu.asMutableMenu()
            }

        // There is no stock check on this path, because every movement made here is negative.
        return currentMenuRepository.saveCurrentMenu(
                        mutableMenu
                                .replaceEntriesAndMovements(menuEntriesFinal, mutableMenu.outgoingMovementList + pendingOutgoingMovementList)
                )
                .g {

                    sendMovementEvent(pendingOutgoingMovementList)

                }
    }

    private fun findMenuEntry(
            idOrderItem: String,
            menu: OrderProduct
    ): r_2<MenuEntry2> {

        return r_2.k {
            findMenuEntryOrThrow(menu, idOrderItem)
        }
    }

    private fun findMenuEntryOrThrow(
            menu: OrderProduct,
            idOrderItem: String
    ): MenuEntry2 {
        // Searches every entry by id, deactivated ones included. A missing id throws
        // RuntimeException with the text "invalid id".
        return menu.menuEntries
                   .find { it.id == idOrderItem } ?: throw RuntimeException("invalid id")
    }

    /**
     * Raises an entry by one unit after checking its course's maxQuantity and, when
     * isStockCheckEnabled is set, the stock.
     */
    fun incrementOrderItemQuantity(
            idOrderItem: String,
            isStockCheckEnabled: Boolean
    ): a_2 {

        return authInfoRepository.listChangeSets()
                .i { user ->
                    incrementOrderItemForUser(
                            idOrderItem,
                            isStockCheckEnabled,
                            user
                    )
                }


    }

    private fun incrementOrderItemForUser(
            idOrderItem: String,
            isStockCheckEnabled: Boolean,
            user: User
    ): a_2 {

        return currentMenuRepository.getCurrentMenu()
                .i { menu ->
                    incrementOrderItemInMenu(idOrderItem, user, isStockCheckEnabled, menu)
                }
    }

    private fun incrementOrderItemInMenu(
            idOrderItem: String,
            user: User,
            isStockCheckEnabled: Boolean,
            menu: OrderProduct
    ): a_2 {
        return findMenuEntry(
                idOrderItem,
                menu
        )
                .i { menuEntry ->
                    incrementMenuEntry(menu, user, isStockCheckEnabled, menuEntry)
                }

    }

    private fun incrementMenuEntry(
            menu: OrderProduct,
            user: User,
            isStockCheckEnabled: Boolean,
            menuEntry: MenuEntry2
    ): a_2 {
        return courseRepository.getCourse(menuEntry.idMenuCourse)
                .i { course ->

                    incrementCheckCourse(menu, menuEntry, user, isStockCheckEnabled, course)
                }
    }

    private fun incrementCheckCourse(
            menu: OrderProduct,
            menuEntry: MenuEntry2,
            user: User,
            isStockCheckEnabled: Boolean,
            course: Course
    ): a_2 {
        val menuEntries = menu.menuEntries
        // Uses the same live-entry count as buildMenuEntry. Live entries of 1 and 2 with
        // maxQuantity 3 make 3, so the increment is refused and nothing is saved, while
        // maxQuantity 0 lets any count pass.
        val quantity = menuEntries.filter { it.live && it.idMenuCourse == course.id }
                                  .sumOf { it.quantity }

        if (course.maxQuantity != 0 && quantity >= course.maxQuantity) {
            return a_2.e()
        }

        // The stock status is found by the id stored on the entry, not read again from the SKU.
        val stockStatusObservable = stockStatusRepository.findLookup(menuEntry.idStockStatus)

        return stockStatusObservable.i { stockStatusOptional ->
            incrementStockAndSave(menuEntry,
                    user,
                    menu,
                    isStockCheckEnabled,
                    stockStatusOptional)
        }
    }

    private fun incrementStockAndSave(
            menuEntry: MenuEntry2,
            user: User,
            menu: OrderProduct,
            isStockCheckEnabled: Boolean,
            stockStatusOptional: Optional<StockStatus>
    ): a_2 {
        val mutableMenuEntry = menuEntry.toMutableItem()

        // There is no paidQuantity rule or bound of its own here. Only the course limit checked in
        // incrementCheckCourse can refuse the increment.
        mutableMenuEntry.changeQuantity(menuEntry.quantity + 1, user)

        val menuEntries = menu.menuEntries
                              .minus(menuEntry)
                              .plus(mutableMenuEntry)
        val pendingOutgoingMovementList = mutableListOf<OutgoingMovement>()

        if (menuEntry.idStockStatus != null) {
            if (menuEntry.soldByWeight) {
                // One more unit takes one multiplier's worth, so multiplier 1 and weight 0.75 give
                // 0.750.
                val decimalQuantity = BigDecimal(menuEntry.multiplier * 1) *
                                      (menuEntry.weight ?: BigDecimal.ZERO)
                pendingOutgoingMovementList.add(
                        OutgoingMovement(
                                RandomIdGenerator.generateId(),
                                menuEntry.id,
                                menuEntry.idStockStatus!!,
                                decimalQuantity.setScale(3, RoundingMode.HALF_UP),
                                true
                        )
                )
            } else {
                pendingOutgoingMovementList.add(
                        OutgoingMovement(
                                RandomIdGenerator.generateId(),
                                menuEntry.id,
                                menuEntry.idStockStatus!!,
                                BigDecimal(menuEntry.multiplier * 1),
                                true
                        )
                )
            }
        }

        // Runs the same test as saveMenuEntry, against only this one-unit movement.
        if (isStockCheckEnabled && stockStatusOptional.isPresent) {
            val stockStatus = stockStatusOptional.get()

            val pendingOutgoingMovementListFiltered = pendingOutgoingMovementList.filter {
                it.idStockStatus == stockStatus.id
            }

            val newStockStatus = stockStatus.copy(
                    outgoingMovementList = stockStatus.outgoingMovementList + pendingOutgoingMovementListFiltered
            )

            val level = newStockStatus.getAvailableStock()

            if (level < BigDecimal.ZERO) {
                throw StockStatusLevelEmptyException("stock level empty", stockStatus)
            }

            if (newStockStatus.warningLevel != null) {
                if (newStockStatus.warningLevel!! > level) {
                    throw StockStatusLevelWarningException(
                            "stock level under the warning level",
                            stockStatus
                    )
                }
            }

        }

        val mutableMenu =

            when (menu) {
                is MutableMenu -> menu
                else -> menu.asMutableMenu()
            }

        return currentMenuRepository.saveCurrentMenu(
                        mutableMenu
                                .replaceEntriesAndMovements(menuEntries, mutableMenu.outgoingMovementList + pendingOutgoingMovementList)
                )
                .g {

                    sendMovementEvent(pendingOutgoingMovementList)

                }
    }

    /**
     * Returns the repository's stream of the current menu unchanged.
     */
    fun observeCurrentMenu(): l_2<OrderProduct> {
        return currentMenuRepository.observeCurrentMenu()
    }

    /**
     * Copies an existing menu from the current order into the current-menu slot for editing. save
     * later puts it back by replacing the item with the same id.
     */
    fun getOrderMenu(idOrderItem: String): a_2 {
        return currentOrderRepository.getCurrentOrder()
                .i { order ->
                    removeOrderItemOrGetMenu(idOrderItem, order)
                }
    }

    private fun removeOrderItemOrGetMenu(
            idOrderItem: String,
            order: Bill
    ): a_2 {
        // An unknown id and an item that is not an OrderProduct both throw the same "invalid
        // idOrderItem" error.
        val orderItem = order.orderItemList
                             .find { it.id == idOrderItem }
                        ?: throw RuntimeException("invalid idOrderItem")

        return when (orderItem) {
            is OrderProduct -> currentMenuRepository.saveCurrentMenu(orderItem)
            else -> throw RuntimeException("invalid idOrderItem")
        }
    }

    /**
     * Builds a new menu for item from its courses and saves it as the current menu. The order is
     * only read here, for its ids, sales mode, currency and counters.
     */
    fun addItemToOrder(item: Item, sequence: Int, orderTag: OrderTag?): a_2 {
        return authInfoRepository.listChangeSets().i { user ->
            addOrderItemForUser(item, sequence, orderTag, user)
        }

    }

    private fun addOrderItemForUser(item: Item, sequence: Int, orderTag: OrderTag?, user: User): a_2 {
        return currentOrderRepository.getCurrentOrder().i { order ->
            addOrderItemToOrder(item, sequence, orderTag, user, order)
        }
    }

    private fun addOrderItemToOrder(item: Item, sequence: Int, orderTag: OrderTag?, user: User, order: Bill): a_2 {

        // The sales-mode lookup and getConfig both feed the lambda that calls createMenu, and its
        // result is handed to saveSingleMenu.
        return r_2.C(salesModeRepository.findPageByName(order.salesMode?.id), configRepository.getConfig()) { salesModeOptional: Optional<SalesMode>,
                                                                                                         config: Config
            ->

            createMenu(item, salesModeOptional, config, order, sequence, orderTag, user)

        }
                  .i { singleMenu ->
                      saveSingleMenu(singleMenu)
                  }
    }

    /**
     * Declared as an extension on CurrentMenuUseCase inside the class itself, so it is called on
     * the implicit this like an ordinary member.
     */
    private fun CurrentMenuUseCase.createMenu(
            item: Item,
            salesModeOptional: Optional<SalesMode>,
            config: Config,
            order: Bill,
            sequence: Int,
            orderTag: OrderTag?,
            user: User
    ): r_2<OrderProduct> {
        // The menu id is made first so that every entry built in mapCourseChoicesToOrderItems can
        // carry it.
        val menuId = RandomIdGenerator.generateId()
        return courseRepository.getCourses(item.id)
                .h { courseList ->
                    zipCourseChoices(courseList, item, salesModeOptional, config, order, sequence, menuId, orderTag)
                }
                .q(emptyList<MenuEntry2>())
                .m { menuEntriesOrderItems ->
                    createMenuFromEntries(item, menuId, order, user, sequence, salesModeOptional, config, orderTag, menuEntriesOrderItems)
                }

    }

    private fun zipCourseChoices(
            courseList: List<Course>,
            item: Item,
            salesModeOptional: Optional<SalesMode>,
            config: Config,
            order: Bill,
            sequence: Int,
            menuId: String,
            orderTag: OrderTag?
    ): r_2<List<MenuEntry2>> {
        // Makes one searchTags call per course, in the order of courseList.
        val courseChoiceSingles = courseList
                .map { course ->
                    courseChoiceRepository.searchTags(course.id)


                }
        return r_2.D(courseChoiceSingles) { courseChoiceLists ->


            mapCourseChoicesToOrderItems(courseList, item, salesModeOptional, config, order, sequence, menuId, orderTag, courseChoiceLists)
        }
    }

    // Every course must offer exactly one choice, which becomes an entry of the new menu.
    private fun mapCourseChoicesToOrderItems(
            courseList: List<Course>,
            item: Item,
            salesModeOptional: Optional<SalesMode>,
            config: Config,
            order: Bill,
            sequence: Int,
            menuId: String,
            orderTag: OrderTag?,
            array: Array<out Any>
    ): List<MenuEntry2> {
        // Courses are keyed by id so that each choice finds its course. A choice whose idCourse is
        // missing from the map throws at the !! below.
        val courseMap = courseList.associateBy { it.id }
        var index = 0

        return array.map { variantList ->
            @Suppress("UNCHECKED_CAST")
            val variantListN = variantList as List<CourseChoice>
            // Zero choices or several choices throw a bare RuntimeException, which fails the whole
            // menu. For example, a course offering two choices cannot be created here.
            if (1 != variantListN.size) {
                throw RuntimeException()
            }

            val courseChoice = variantListN
                    .first()

            val choiceItem = courseChoice.item

            // A composite menu refuses weighable choices, and below, no choice may itself be a
            // menu.
            if (item.composition && courseChoice.item
                                                .soldByWeight
            ) {
                throw RuntimeException()
            }

            if (choiceItem.menu) {
                throw RuntimeException()
            }

            // The choice's first SKU is used. An item with no SKUs makes first() throw
            // NoSuchElementException.
            val sku = courseChoice.item
                                  .skuList
                                  .first()
            val course = courseMap[courseChoice.idCourse]!!
            // Priced the same way as buildMenuEntry, using the sales mode or null and
            // salesModeDepartment.
            val price = sku.priceFor(salesModeOptional.orNull(), config.salesModeDepartment)

            // Entries start at quantity 1, or 1 for a weighable one. Their positions count up from
            // 0 in course order. componentPrice is the choice's price when set, otherwise the SKU
            // price.
            val orderItem = ImmutableMenuEntry(
                    RandomIdGenerator.generateId(),
                    order.salesMode?.id,
                    order.user
                         ?.id,
                    order.id,
                    sku.id,
                    sku.description,
                    sku.item
                       .soldByWeight,
                    sku.stockStatus?.id,
                    1,
                    0,
                    0,
                    if (item.composition) sequence else course.position,
                    index++,
                    null,
                    null,
                    menuId,
                    course.id,
                    courseChoice.multiplier,
                    if (sku.item
                           .soldByWeight
                    ) BigDecimal.ONE else null,
                    price,
                    order.currency,
                    true,
                    true,
                    false,
                    componentPrice = if (item.composition) courseChoice
                            .price ?: price else null,
                    inComposition = item.composition,
                    orderTag = orderTag
            )

            orderItem
        }
    }

    private fun createMenuFromEntries(
            item: Item,
            menuId: String,
            order: Bill,
            user: User,
            sequence: Int,
            salesModeOptional: Optional<SalesMode>,
            config: Config,
            orderTag: OrderTag?,
            menuEntriesOrderItems: List<MenuEntry2>
    ): OrderProduct {
        // Each entry with a stock status adds a movement of quantity times multiplier, multiplied
        // again by weight for a weighable entry. These movements are stored on the menu, not on
        // the entries.
        val pendingOutgoingMovementList = mutableListOf<OutgoingMovement>()

        for (menuEntry in menuEntriesOrderItems) {

            if (menuEntry.idStockStatus != null) {
                if (menuEntry.soldByWeight) {
                    val decimalQuantity = BigDecimal(menuEntry.quantity * menuEntry.multiplier) *
                                          (menuEntry.weight ?: BigDecimal.ZERO)
                    pendingOutgoingMovementList.add(
                            OutgoingMovement(
                                    RandomIdGenerator.generateId(),
                                    menuEntry.id,
                                    menuEntry.idStockStatus!!,
                                    decimalQuantity.setScale(3, RoundingMode.HALF_UP),
                                    true
                            )
                    )
                } else {
                    pendingOutgoingMovementList.add(
                            OutgoingMovement(
                                    RandomIdGenerator.generateId(),
                                    menuEntry.id,
                                    menuEntry.idStockStatus!!,
                                    BigDecimal(menuEntry.quantity * menuEntry.multiplier),
                                    true
                            )
                    )
                }
            }
        }
        // The menu line uses the item's first SKU for its id, description, stock status and price.
        // An item with no SKUs throws NoSuchElementException.
        val amountItem = item.skuList
                             .first()

        // The menu starts at quantity 1 and sits one past the order's current item count. It takes
        // order.nextMenuNumber, and sequence is used only for composite items, otherwise 0.
        val menu = ImmutableMenu(
                menuId,
                order.salesMode?.id,
                user.id,
                order.id,
                amountItem.id,
                amountItem.description,
                amountItem.stockStatus?.id,
                1,
                0,
                0,
                if (item.composition) sequence else 0,
                order.orderItemList
                     .size + 1,
                null,
                null,
                amountItem.priceFor(salesModeOptional.orNull(), config.salesModeDepartment),
                amountItem.item
                          .currency,
                order.nextMenuNumber,
                menuEntriesOrderItems,
                pendingOutgoingMovementList,
                true,
                true,
                false,
                null,
                null,
                null,
                amountItem.item
                          .composition,
                orderTag = orderTag
        )

        return menu
    }



    /**
     * Saves the created menu as the current menu.
     */
    private fun saveSingleMenu(singleMenu: r_2<OrderProduct>): a_2 {
        return singleMenu.i { menu ->
            currentMenuRepository.saveCurrentMenu(menu)
        }
    }

    /**
     * Sets orderTag on the current menu and on each of its entries, as user. A null orderTag is
     * passed through as it is.
     */
    fun applyDiscount(orderTag: OrderTag?): a_2 {
        return authInfoRepository.listChangeSets()
                .i {
                    applyDiscountToMenus(orderTag, it)
                }
    }

    private fun applyDiscountToMenu(
            orderTag: OrderTag?,
            user: User,
            menu: OrderProduct
    ): a_2 {

        val mutableMenu = menu.asMutableMenu()
        mutableMenu.changeOrderTag(orderTag, user)
        // Every entry, deactivated ones included, gets the tag. Each entry is also saved on its
        // own through saveSchedule inside the loop, before the menu is saved.
        val mutableMenuEntries = mutableListOf<MutableMenuEntry>()
        for (menuEntry in menu.menuEntries) {
            val mutableMenuEntry = menuEntry.toMutableItem()
            mutableMenuEntry.changeOrderTag(orderTag, user)
            mutableMenuEntries += mutableMenuEntry
            currentMenuEntryRepository.saveSchedule(mutableMenuEntry)
        }

        // The changed entries replace the old ones, and the movements are kept unchanged.
        mutableMenu.replaceEntriesAndMovements(mutableMenuEntries, menu.outgoingMovementList)

        return currentMenuRepository.saveCurrentMenu(mutableMenu)
    }

    private fun applyDiscountToMenus(orderTag: OrderTag?, user: User): a_2 {

        return currentMenuRepository.getCurrentMenu()
                .i { menu ->
                    applyDiscountToMenu(orderTag, user, menu)
                }
    }


    /**
     * Adds quantity of the SKU to the current order as a new line of the course, with the item's
     * default modifier values and the order tag; with checkStock, a stock it would empty or drop under
     * its warning level is an error first (as for a menu entry).
     */
    fun addSkuToOrder(idSku: String, quantity: Int, course: Int, checkStock: Boolean, orderTag: OrderTag?): a_2 =
        authInfoRepository.listChangeSets().i { user -> currentOrderRepository.getCurrentOrder().i { order -> skuRepository.getSku(idSku).i { sku ->
            r_2.B(modifierRepository.getModifiers(sku.item.id, null), salesModeRepository.findPageByName(order.salesMode?.id),
                configRepository.getConfig()) { modifiers: List<Modifier>, salesMode: Optional<SalesMode>, config: Config ->
                Triple(modifiers, salesMode, config)
            }.i { (modifiers, salesMode, config) ->
                val id = RandomIdGenerator.generateId()
                // Applies the same default-value rule as buildMenuEntry in one pass. Only default
                // values are kept, each with a fresh id that points at the line id.
                val modifierValues = modifiers.flatMap { it.valueList.filter { value -> value.isDefault } }.map {
                    OrderItemModifierValue(RandomIdGenerator.generateId(), id, it.price, it.percentagePrice, OptionValue(it.value.id,
                        it.value.description, it.value.idOption, OptionValue.OptionValueType.valueOf(it.value.type.toString()), it.value.position))
                }
                // A weighable line always starts at weight 1 here, since this method takes no
                // decimal quantity.
                val weight = if (sku.item.soldByWeight) BigDecimal.ONE else null
                // The line is placed one past the order's current item count. course goes into the
                // slot where menu entries keep their course position.
                val line = ImmutableProduct(id, order.salesMode?.id, user.id, order.id, sku.id, sku.description, sku.item.soldByWeight,
                    sku.stockStatus?.id, quantity, 0, 0, course, order.orderItemList.size + 1, null, modifierValues,
                    sku.priceFor(salesMode.orNull(), config.salesModeDepartment), order.currency, weight, true, true, false, null, null,
                    null, false, null, orderTag)
                // A line with a stock status moves quantity times weight, with no multiplier. For
                // example, quantity 3 that is not weighable gives 3.000, because weight falls back
                // to 1.
                val movements = line.idStockStatus?.let {
                    listOf(OutgoingMovement(RandomIdGenerator.generateId(), id, it,
                        (BigDecimal(quantity) * (weight ?: BigDecimal.ONE)).setScale(3, RoundingMode.HALF_UP), true))
                } ?: emptyList()
                stockStatusRepository.findLookup(line.idStockStatus).i { found ->
                    val stock = found.orNull()
                    // Runs the same empty and warning tests as saveMenuEntry. A null stock status
                    // or checkStock false skips them.
                    if (checkStock && stock != null) {
                        val level = stock.copy(outgoingMovementList = stock.outgoingMovementList + movements).getAvailableStock()
                        if (level < BigDecimal.ZERO) throw StockStatusLevelEmptyException("stock level empty", stock)
                        if (stock.warningLevel != null && stock.warningLevel!! > level)
                            throw StockStatusLevelWarningException("stock level under the warning level", stock)
                    }
                    // The line and its movements go straight into the order, not through the
                    // current menu, and the order is converted with toMutableOrder here.
                    currentOrderRepository.saveCurrentOrder(order.toMutableOrder()
                        .updateOrderItems(order.orderItemList + line, order.outgoingMovementList + movements, user))
                        .g { sendMovementEvent(movements) }
                }
            } } }
        }
}
