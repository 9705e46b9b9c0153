/*
 * Downloads the menu, the staff list and the cash-register settings, then writes them into local
 * tables. flush hands each AuthInfo from the ChangeStore to fetchAndSync. fetchAndSync starts the
 * three requests and passes their three results to scheduleSave. scheduleSave runs persistMenu
 * inside userDatabase.runInTransaction. persistMenu maps each network object to its Db row and
 * stamps all rows with one shared time value. Parent rows such as categories, items and skus are
 * mapped before the bindings, prices and stock rows nested in them.
 */
package app.repository

import app.fenlevia.FenleviaService
import app.dao.OptionDao
import app.dao.CategoryDao
import app.dao.ConfigDao
import app.dao.CourseChoiceDao
import app.dao.CourseDao
import app.dao.CoverChargeDao
import app.dao.CurrencyDao
import app.dao.EcrLastUpdateDao
import app.dao.ItemDao
import app.dao.OptionBindingDao
import app.dao.OptionValueBindingDao
import app.dao.OptionValueDao
import app.dao.PermissionDao
import app.dao.PriceDao
import app.dao.ReservationQuestionDao
import app.dao.RoomDao
import app.dao.SalesModeDao
import app.dao.SkuDao
import app.dao.SkuOptionValueDao
import app.dao.StockStatusDao
import app.dao.UserDao
import app.db.CategoryDb
import app.db.ConfigDb
import app.db.CourseChoiceDb
import app.db.CourseDb
import app.db.CoverChargeDb
import app.db.CurrencyDb
import app.db.EcrLastUpdateDb
import app.db.ItemDb
import app.db.OptionBindingDb
import app.db.OptionDb
import app.db.OptionValueBindingDb
import app.db.OptionValueDb
import app.db.OrderPaymentDb
import app.db.PermissionDb
import app.db.PriceDb
import app.db.ReservationQuestionDb
import app.db.RoomDb
import app.db.SalesModeDb
import app.db.SkuDb
import app.db.SkuOptionValueDb
import app.db.StockStatusDb
import app.db.UserDb
import app.order.AuthInfo
import api.model.CashRegisterInfo
import api.model.MenuNw
import api.model.UserNw
import com.torvifen.comandi.data.database.UserDatabase
import data.access.ChangeStore
import data.access.TokenFlush
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/**
 * Pulls the menu, the user list and the cash-register settings from FenleviaService and mirrors
 * them into the local DAOs.
 */
class MenuSyncer(
    private val databaseScheduler: Scheduler,
    private val authInfoRepository: ChangeStore,
    private val fenleviaService: FenleviaService,
    private val userDatabase: UserDatabase,
    private val currencyDao: CurrencyDao,
    private val ecrLastUpdateDao: EcrLastUpdateDao,
    private val configDao: ConfigDao,
    private val coverChargeDao: CoverChargeDao,
    private val salesModeDao: SalesModeDao,
    private val roomDao: RoomDao,
    private val optionDao: OptionDao,
    private val optionValueDao: OptionValueDao,
    private val categoryDao: CategoryDao,
    private val optionBindingDao: OptionBindingDao,
    private val optionValueBindingDao: OptionValueBindingDao,
    private val itemDao: ItemDao,
    private val priceDao: PriceDao,
    private val skuDao: SkuDao,
    private val skuOptionValueDao: SkuOptionValueDao,
    private val stockStatusDao: StockStatusDao,
    private val courseDao: CourseDao,
    private val courseChoiceDao: CourseChoiceDao,
    private val userDao: UserDao,
    private val permissionDao: PermissionDao,
    private val reservationQuestionDao: ReservationQuestionDao
) : TokenFlush {

    /**
     * Implements TokenFlush. Every AuthInfo the lambda receives from
     * authInfoRepository.listChanges is passed unchanged to fetchAndSync, and fetchAndSync's
     * result becomes the lambda's result.
     */
    override fun flush(): h5.a_2 {
        return authInfoRepository.listChanges().i { authInfo: AuthInfo ->
            fetchAndSync(authInfo)
        }
    }

    /**
     * Only getMenu uses the session token; getUsers and getCashRegisterInfo take no arguments.
     * Each request is subscribed on RxJava's io scheduler, so the network calls run off the
     * caller's thread.
     */
    private fun fetchAndSync(authInfo: AuthInfo): h5.e_2 {
        val fetchMenu: h5.r_2<MenuNw> = h5.r_2(fenleviaService.getMenu(authInfo.sessionToken).subscribeOn(
            Schedulers.io()))
        val fetchPersonal: h5.r_2<List<UserNw>> = h5.r_2(fenleviaService.getUsers().subscribeOn(Schedulers.io()))
        val fetchCashRegister: h5.r_2<CashRegisterInfo> = h5.r_2(fenleviaService.getCashRegisterInfo().subscribeOn(Schedulers.io()))

        // The lambda needs one value from each request, so it only runs with a menu, a user list
        // and the register info together. The Boolean from scheduleSave is not inspected here.
        return h5.r_2.B(fetchMenu, fetchPersonal, fetchCashRegister) { menuNw: MenuNw, userListNw: List<UserNw>, cashRegisterInfoNw: CashRegisterInfo -> scheduleSave(menuNw, userListNw, cashRegisterInfoNw) }.u(databaseScheduler).v()
    }

    /**
     * Returns true once persistMenu completes. If persistMenu throws, for example from a valueOf
     * on an unknown enum name, the exception propagates out of this method and nothing is
     * returned.
     */
    private fun scheduleSave(menuNw: MenuNw, userListNw: List<UserNw>, cashRegisterInfoNw: CashRegisterInfo): Boolean {
        // All upserts and deletes in persistMenu are issued inside this single runInTransaction
        // call.
        userDatabase.runInTransaction { persistMenu(userListNw, menuNw, cashRegisterInfoNw) }
        return true
    }

    // Every row written here carries the same timestamp; older rows are then removed by that timestamp.
    private fun persistMenu(userListNw: List<UserNw>, menuNw: MenuNw, cashRegisterInfoNw: CashRegisterInfo) {
        // One clock read serves the whole sync. If it reads 1000, every row below is stamped 1000,
        // and a user still stamped 900 from an earlier sync is the kind of row
        // deleteOutdated(1000) targets.
        val timestamp: Long = System.currentTimeMillis()
        val userDbList: List<UserDb> = userListNw.map({ user: UserNw -> UserDb(user.id, user.username, user.passwordRequired, timestamp) })
        this.userDao.upsertAll(userDbList)
        this.userDao.deleteOutdated(timestamp)
        // Permissions are flattened from their owning users, and a user with a null permissions
        // list contributes none. Each row gets 0 as its first argument, the server permission id
        // second and the owning user's id third.
        val permissionList = mutableListOf<PermissionDb>()
        userListNw.forEach { user: UserNw ->
            (user.permissions ?: emptyList()).forEach { permission ->
                permissionList.add(PermissionDb(0, permission.id, user.id, permission.permission, timestamp))
            }
        }
        permissionDao.upsertAll(permissionList)
        permissionDao.deleteOutdated(timestamp)
        // Currency and ecrLastUpdate are single upserts with no deleteOutdated. EcrLastUpdateDb
        // takes only the server value, not the timestamp.
        currencyDao.upsert(CurrencyDb(menuNw.currency.code, menuNw.currency.decimals, timestamp))
        ecrLastUpdateDao.upsert(EcrLastUpdateDb(menuNw.ecrLastUpdate))
        // Merges menu and cash-register fields into one config row. Each nullable flag defaults to
        // false, but a null payments list stays null. Each payment is matched to an
        // OrderPaymentDb.PaymentType by its toString, and an unmatched name makes valueOf throw
        // IllegalArgumentException.
        configDao.upsert(ConfigDb(menuNw.changePriceAfterEditVATRate, menuNw.idCurrentSalesMode, cashRegisterInfoNw.cnAlwaysShowStock, menuNw.payments?.map { OrderPaymentDb.PaymentType.valueOf(it.toString()) }, menuNw.debitCardEnabled ?: false, menuNw.subAccountsEnabled ?: false, cashRegisterInfoNw.resetResearchOnProductAdd ?: false, menuNw.reservationsEnabled ?: false, menuNw.pmsEnabled ?: false))
        // Cover charges, sales modes and rooms follow the same pattern: a null list becomes empty,
        // the rows are upserted, then rows from older syncs are deleted by timestamp.
        coverChargeDao.upsertAll((menuNw.coverCharges ?: emptyList()).map { coverCharge -> CoverChargeDb(coverCharge.id, coverCharge.description, coverCharge.price, timestamp) })
        coverChargeDao.deleteOutdated(timestamp)
        salesModeDao.upsertAll((menuNw.salesModes ?: emptyList()).map { salesMode ->
            SalesModeDb(salesMode.id, salesMode.description, salesMode.taxRate, timestamp)
        })
        salesModeDao.deleteOutdated(timestamp)
        roomDao.upsertAll((menuNw.rooms ?: emptyList()).map { RoomDb(it.id, it.name, it.idSalesMode, it.idCoverCharge, timestamp) })
        roomDao.deleteOutdated(timestamp)
        val options = menuNw.options ?: emptyList()
        optionDao.upsertAll(options.map { OptionDb(it.id, it.description, timestamp) })
        optionDao.deleteOutdated(timestamp)
        // Collects values from every option with a non-null list, and each row carries its parent
        // option's id. The value type is matched by name through valueOf, which throws on an
        // unknown name. No deleteOutdated call follows for option values.
        val optionValues = options.filter(){ option -> option.optionValues != null }.flatMap { option ->
            (option.optionValues ?: emptyList()).map { optionValue -> OptionValueDb(optionValue.id, option.id, optionValue.value, OptionValueDb.ValueType.valueOf(optionValue.valueType.toString()), optionValue.position, timestamp) }
        }
        optionValueDao.upsertAll(optionValues)
        val categories = menuNw.categories ?: emptyList()
        categoryDao.upsertAll(categories.map { category -> CategoryDb(category.id, category.description, category.position, timestamp) })
        categoryDao.deleteOutdated(timestamp)
        // For category-level bindings the item slot is null and the category id fills the slot
        // after it. Item-level bindings below use the reverse layout, and both sets go through
        // optionBindingDao.
        val categoryOptionBindings = categories.filter(){ category -> !category.optionBindings.isNullOrEmpty() }.flatMap { category ->
            (category.optionBindings ?: emptyList()).map { optionBinding ->
                OptionBindingDb(
                    optionBinding.id, optionBinding.idOption, null, category.id,
                    OptionBindingDb.BindingType.valueOf(optionBinding.bindingType.toString()),
                    optionBinding.position,
                    timestamp
                )
            }
        }
        optionBindingDao.upsertAll(categoryOptionBindings)
        // Category option-value bindings use the same slot layout as the option bindings above,
        // and a null isDefault is stored as false.
        val categoryOptionValueBindings = categories.filter(){ category -> !category.optionValueBindings.isNullOrEmpty() }.flatMap { category ->
            (category.optionValueBindings ?: emptyList()).map { optionValueBinding -> OptionValueBindingDb(optionValueBinding.id, optionValueBinding.idOptionValue, null, category.id, optionValueBinding.isDefault ?: false, timestamp) }
        }
        optionValueBindingDao.upsertAll(categoryOptionValueBindings)
        // Prices on category option-value bindings are keyed only by the binding id in the fourth
        // slot, with the item and sku slots null. The null check and the isNullOrEmpty test
        // overlap, so any binding with at least one price passes.
        val categoryPrices = categories.filter(){ category -> !category.optionValueBindings.isNullOrEmpty() }.flatMap { category ->
            (category.optionValueBindings ?: emptyList()).filter( { (it.prices != null) and !it.prices.isNullOrEmpty() }).flatMap { binding ->
                (binding.prices ?: emptyList()).map { price-> PriceDb(price.id, null, null, binding.id, price.price, price.percentagePrice, price.idSalesMode, timestamp) }
            }
        }
        priceDao.upsertAll(categoryPrices)
        // Joins the item label and all sku labels with commas. An item Pizza with skus Small and
        // Large gives Pizza,Small,Large, and an item with an empty sku list gives Pizza, with a
        // trailing comma.
        val flatMap = categories.flatMap { category ->
            (category.items ?: emptyList()).map { item ->
                val builder = StringBuilder()
                            .append(item.descriptionLabel)
                            .append(',')
                            .append(item.skus
                                .map { sku -> sku.descriptionLabel }
                                .joinToString(","))
                // The joined label text is passed to ItemDb right after the timestamp.
                ItemDb(item.id, category.id, item.descriptionLabel, item.color, item.menu, item.multivariant, item.soldByWeight, item.taxRate, item.position, item.starred, item.starredPosition, timestamp, builder.toString(), item.soldOnlyInComposition, item.composition)
            }
        }
        itemDao.upsertAll(flatMap)
        itemDao.deleteOutdated(timestamp)
        // Flattens all items across categories and is reused for item bindings, item prices and
        // skus. An item's category id is only kept in the ItemDb rows built above.
        val list = categories.flatMap { it.items ?: emptyList() }
        val itemOptionBindings = list.filter(){ item -> !item.optionBindings.isNullOrEmpty() }.flatMap { item ->
            (item.optionBindings ?: emptyList()).map { optionBinding ->
                OptionBindingDb(
                    optionBinding.id, optionBinding.idOption, item.id, null,
                    OptionBindingDb.BindingType.valueOf(optionBinding.bindingType.toString()),
                    optionBinding.position,
                    timestamp
                )
            }
        }
        optionBindingDao.upsertAll(itemOptionBindings)
        val itemOptionValueBindings = list.filter( { (it.optionValueBindings != null) and !it.optionValueBindings.isNullOrEmpty() }).flatMap { item ->
            (item.optionValueBindings ?: emptyList()).map {optionValueBinding -> OptionValueBindingDb(optionValueBinding.id, optionValueBinding.idOptionValue, item.id, null, optionValueBinding.isDefault ?: false, timestamp) }
        }
        optionValueBindingDao.upsertAll(itemOptionValueBindings)
        val itemPrices = list.filter(){ item -> !item.optionValueBindings.isNullOrEmpty() }.flatMap { item ->
            (item.optionValueBindings ?: emptyList()).filter( { (it.prices != null) and !it.prices.isNullOrEmpty() }).flatMap {
                    // The !! cannot fail here, because the filter just above only lets through
                    // bindings whose prices list is non-null.
                    optionValueBinding -> optionValueBinding.prices!!.map {
                        price -> PriceDb(price.id, null, null, optionValueBinding.id, price.price, price.percentagePrice, price.idSalesMode, timestamp) }
            }
        }
        priceDao.upsertAll(itemPrices)
        // Base item prices put the item id in the second slot and leave the sku and binding slots
        // null.
        val prices = list.flatMap { itemPrice ->
            itemPrice.prices.map { price -> PriceDb(price.id, itemPrice.id, null, null, price.price, price.percentagePrice, price.idSalesMode, timestamp) }
        }
        priceDao.upsertAll(prices)
        // Each sku row records its item id and, when present, its stock status id.
        val skuList = list.flatMap { item ->
            (item.skus ?: emptyList()).map { sku -> SkuDb(sku.id, item.id, sku.descriptionLabel, sku.code, sku.position, sku.stockStatus?.id, timestamp) }
        }
        skuDao.upsertAll(skuList)
        val skus = list.flatMap { it.skus ?: emptyList() }
        val skuOptionValues = skus.filter(){ sku -> !sku.skuOptionValues.isNullOrEmpty() }.flatMap { sku ->
            (sku.skuOptionValues ?: emptyList()).map { skuOptionValue -> SkuOptionValueDb(skuOptionValue.id, skuOptionValue.idOptionValue, sku.id, timestamp) }
        }
        skuOptionValueDao.upsertAll(skuOptionValues)
        // Sku prices fill the third slot. The four price batches therefore differ only in whether
        // the item, sku or binding id is set.
        val skuPrices = skus.flatMap { sku ->
            (sku.prices ?: emptyList()).map { price -> PriceDb(price.id, null, sku.id, null, price.price, price.percentagePrice, price.idSalesMode, timestamp) }
        }
        priceDao.upsertAll(skuPrices)
        // Outdated prices are deleted once, after all four price batches have been upserted.
        // Because every batch shares this timestamp, one call covers binding, item and sku prices
        // alike.
        priceDao.deleteOutdated(timestamp)
        // Stock rows are built only for skus that carry a stockStatus; mapNotNull drops the rest.
        val stockStatusList = skus.mapNotNull { sku -> sku.stockStatus }.map { stockStatus -> StockStatusDb(stockStatus.id, stockStatus.idSku, stockStatus.stockLevel, stockStatus.rsOutgoingQuantity, stockStatus.stockLevelDelta, stockStatus.warningLevel, stockStatus.incomingQuantity, stockStatus.outgoingQuantity, timestamp) }
        stockStatusDao.upsertAll(stockStatusList)
        val courses = menuNw.courses ?: emptyList()
        courseDao.upsertAll(courses.map { course -> CourseDb(course.id, course.idItem, course.descr, course.max, course.min, course.position, course.orderTicketCourseNumber, timestamp) })
        courseDao.deleteOutdated(timestamp)
        // Each choice row takes its parent course id, and the choice price is passed after the
        // timestamp.
        courseChoiceDao.upsertAll(courses.flatMap { course ->
            (course.courseChoices ?: emptyList()).map { choice -> CourseChoiceDb(choice.id, course.id, choice.multiplier, choice.idItem, choice.idCategory, timestamp, choice.price) }
        })
        // Reservation questions are upserted without a timestamp, so the deleteOutdated pattern
        // used above does not reach them.
        reservationQuestionDao.upsertAll((menuNw.reservationQuestions ?: emptyList()).map { ReservationQuestionDb(it.id, it.question, it.order) })
    }
}
