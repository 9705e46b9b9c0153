package app.repository

import android.app.Application
import android.content.Intent
import api.model.OrderItemNw
import api.model.OrderItemOptionValue
import api.model.OrderNw
import api.model.OrderTagNw
import api.model.StockStatusNw
import api.model.UpdateOrderNw
import api.model.toDb
import app.booking.OrderItemOptions
import app.dao.BaseOrderLockDao
import app.dao.EcrLastUpdateDao
import app.dao.OrderDao
import app.dao.OrderItemDao
import app.dao.OrderItemOptionValueDao
import app.dao.OrderTagDao
import app.dao.OutgoingMovementDao
import app.dao.ReservationAnswerDao
import app.dao.ReservationDao
import app.dao.StockStatusDao
import app.db.EcrLastUpdateDb
import app.db.OrderDb
import app.db.OrderItemDb
import app.db.OrderItemOptionValueDb
import app.db.OrderLockDb
import app.db.OrderTagDb
import app.db.OutgoingMovementDb
import app.db.ReservationAnswerDb
import app.db.ReservationDb
import app.db.StockStatusDb
import app.db.toDo
import app.error.ItemNotFoundException
import app.fenlevia.FenleviaService
import app.fenlevia.error.ApiException
import app.order.Bill
import app.order.ImmutableMenu
import app.order.ImmutableMenuEntry
import app.order.ImmutableOrder
import app.order.ImmutableProduct
import app.order.MenuEntry2
import app.order.OptionValue
import app.order.OrderItem2
import app.order.OrderItem3
import app.order.OrderItemModifierValue
import app.order.OrderLine
import app.order.OrderLock
import app.order.OrderProduct
import app.order.OrderTag
import app.order.OutgoingMovement
import app.order.Sku
import app.order.toApiOrderLock
import app.order.toDbOrderLock
import app.util.AndroidIdProvider
import app.util.Optional
import app.util.RandomIdGenerator
import com.google.gson.Gson
import com.torvifen.comandi.data.database.UserDatabase
import data.access.ChangeStore
import data.access.DraftService
import data.access.MessageRepository
import data.access.PageRepository
import data.access.ProfileRepository
import data.access.RecordRepository
import data.access.ReportQuery
import data.access.StatusSource
import data.access.UserRepository
import h5.a_2
import io.reactivex.Scheduler
import h5.r_2
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import java.math.BigDecimal
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * The order repository: keeps the current and the pending orders (not yet sent, or sent with an
 * error) in the session database and syncs them with the cash register. A local draft is stored
 * with lastSyncTime 0, so the tables sync leaves it alone; an order the cash register answered is
 * stored with the time it arrived. Every change is announced with EVENT_ORDERS_UPDATED.
 */
class OrderDataRepository(
    private val databaseScheduler: Scheduler,
    private val application: Application,
    private val fenleviaService: FenleviaService,
    private val authInfoRepository: ChangeStore,
    private val userDatabase: UserDatabase,
    private val orderDao: OrderDao,
    private val orderItemDao: OrderItemDao,
    private val orderItemOptionValueDao: OrderItemOptionValueDao,
    private val orderTagDao: OrderTagDao,
    private val outgoingMovementDao: OutgoingMovementDao,
    private val orderLockDao: BaseOrderLockDao,
    private val ecrLastUpdateDao: EcrLastUpdateDao,
    private val stockStatusDao: StockStatusDao,
    private val reservationDao: ReservationDao,
    private val reservationAnswerDao: ReservationAnswerDao,
    private val tableRepository: UserRepository,
    private val userRepository: RecordRepository,
    private val coverChargeRepository: MessageRepository,
    private val salesModeRepository: PageRepository,
    private val currencyRepository: StatusSource,
    private val reservationRepository: ProfileRepository,
    private val skuRepository: ReportQuery
) : DraftService {

    /** Stores the order as a local draft (not yet sent): its rows replace the stored ones. */
    override fun saveDraft(draft: Bill): a_2 = local {
        val now = 0L
        // Editing drops the lock from the order, so the stored one is kept.
        val idOrderLock = draft.orderLock?.id ?: orderDao.getByOrderId(draft.id).blockingGet()?.idOrderLock
        draft.orderLock?.let { orderLockDao.upsert(it.toDbOrderLock()) }
        orderTagDao.upsertAll(draft.orderTags.orEmpty().map { it.toDb() })
        orderDao.deleteByOrderId(draft.id)
        orderDao.insertOrIgnore(draft.toDb(idOrderLock, now))
        val lines = draft.orderItemList
        orderItemDao.insertAllOrIgnore(lines.map { it.toDb(draft.id, null, null, now) })
        val entries = lines.filterIsInstance<OrderProduct>().flatMap { menu -> menu.menuEntries.map { it to menu.id } }
        orderItemDao.insertAllOrIgnore(entries.map { (entry, idMenu) -> entry.toDb(draft.id, idMenu, entry, now) })
        orderItemOptionValueDao.insertAllOrIgnore((lines + entries.map { it.first }).flatMap { line ->
            line.modifierValueList.orEmpty().map { OrderItemOptionValueDb(it.id, line.id, it.value.id, it.price, it.percentagePrice, now) }
        })
        outgoingMovementDao.insertAllOrIgnore(draft.outgoingMovementList.map {
            OutgoingMovementDb(it.id, it.idOrderItem, draft.id, it.idStockStatus, it.quantity, it.live)
        })
    }

    /** Saves the local draft on the cash register (SAVE_ORDER); its answer replaces the draft. */
    override fun deleteDraft(id: String): a_2 = send(id) { token, bill ->
        fenleviaService.saveOrder(token, bill.toUpdateOrder()).flatMap { storeOrder(it, null, null, false) }
    }

    /** The body the draft is sent with, as JSON. */
    override fun getDraftBody(id: String): r_2<String> = r_2(readBill(id).map { Gson().toJson(it.toUpdateOrder()) })

    /** Sets the seats of the stored order. */
    override fun setDraftCount(id: String, count: Int): a_2 = updateOrder(id) { it.copy(seatsBusy = count) }

    /**
     * Downloads the order (GET_ORDER, which locks it for this device) and stores it, keeping the
     * local draft where it holds changes not sent yet.
     */
    override fun findDraft(id: String): r_2<Bill> = r_2(session { token ->
        ecrLastUpdate().flatMap { fenleviaService.getOrder(token, id, it) }
    }.flatMap { storeOrder(it.order, it.ecrLastUpdate, it.stockStatusList, true) })

    /** Drops the orders without a table (left from an earlier run). */
    override fun clearDrafts(): a_2 = local { orderDao.deleteWithoutTable() }

    /** Orders the cash register refused (INVALID). */
    override fun getDraftTotal(): r_2<Int> = r_2(orderDao.countInvalid().subscribeOn(databaseScheduler))

    /** Orders changed and not sent yet (UPDATED). */
    override fun getDraftCount(): r_2<Int> = r_2(orderDao.countUpdated().subscribeOn(databaseScheduler))

    /** Marks the order as changed again (UPDATED). */
    override fun renameDraft(id: String): a_2 = status(id, OrderDb.TicketStatus.UPDATED)

    /**
     * Sends the local order with its ticket (PRINT_TICKET_UPDATE_ORDER) and stores the answer, the
     * stock and ecrLastUpdate.
     */
    override fun publishDraft(id: String): a_2 = send(id) { token, bill ->
        ecrLastUpdate().flatMap { fenleviaService.printTicketUpdateOrder(token, bill.toUpdateOrder(), it) }
            .flatMap { storeOrder(it.order, it.ecrLastUpdate, it.stockStatusList, false) }
    }

    /** Releases the locks queued for release (RELEASING, or SENDING of this device). */
    override fun archiveDrafts(): a_2 = a_2(
        orderLockDao.findActiveByDevice(AndroidIdProvider.getAndroidId(application) ?: "")
            .subscribeOn(databaseScheduler)
            .flatMapCompletable { locks -> releaseLocks(locks).ignoreElement() })

    /** Drops the stored lock with this id. */
    override fun tagDraft(note: String): a_2 = local { orderLockDao.deleteById(note) }

    /**
     * Releases the locks on the cash register (RELEASE_LOCKS). They are queued first (RELEASING), so
     * those not released are retried by archiveDrafts; their ids make the error.
     */
    override fun saveDrafts(drafts: List<OrderLock>): a_2 {
        val locks = drafts.map { it.toDbOrderLock().copy(state = OrderLockDb.OrderLockState.RELEASING) }
        return local { orderLockDao.upsertAll(locks) }.c(a_2(releaseLocks(locks).flatMapCompletable {
            if (it.isEmpty()) Completable.complete() else Completable.error(RuntimeException("order locks not released: $it"))
        }))
    }

    /** Drops every local draft, with all the changes not sent. */
    override fun resetDrafts(): a_2 = local {
        orderDao.getOrders().filter { it.lastSyncTime == 0L }.forEach { orderDao.deleteByOrderId(it.id) }
    }

    /** Orders waiting to be sent (PENDING). */
    override fun getPendingCount(): r_2<Int> = r_2(orderDao.countPending().subscribeOn(databaseScheduler))

    /** Marks the order as being sent (PROCESSING). */
    override fun lockDraft(id: String): a_2 = status(id, OrderDb.TicketStatus.PROCESSING)

    /** Sets the next course of the order named by priority. */
    override fun setPriority(priority: String, id: Int): a_2 = updateOrder(priority) { it.copy(nextCourse = id) }

    /** Queues the order for sending again (PENDING). */
    override fun unlockDraft(id: String): a_2 = status(id, OrderDb.TicketStatus.PENDING)

    /** Orders left PROCESSING by an interrupted send wait to be sent again (PENDING). */
    override fun syncDrafts(): a_2 = local { orderDao.resetProcessing() }

    /** The stored order. */
    override fun loadDraft(id: String): r_2<Bill> = r_2(readBill(id))

    /** Takes three strings in this order: id, target, then source: the order moves to the target table. */
    override fun mergeDraft(id: String, target: String, source: String): a_2 =
        updateOrder(id) { if (it.idTable == source) it.copy(idTable = target) else it }

    /** Releases the lock the stored order holds. */
    override fun shareDraft(id: String): a_2 = a_2(readBill(id).flatMapCompletable { bill ->
        bill.orderLock?.let { saveDrafts(listOf(it)) } ?: Completable.complete()
    })

    /** Sets the note of the order; title marks it as a change to send. */
    override fun setDraftFlag(id: String, value: String, title: Boolean): a_2 = updateOrder(id) {
        it.copy(note = value, updateFlag = if (title) it.updateFlag or Bill.FLAG_BILL_NOTE else it.updateFlag)
    }

    /** Drops the stored order. */
    override fun removeDraft(id: String): a_2 = local { orderDao.deleteByOrderId(id) }

    /**
     * Sends the local drafts waiting to be sent (PENDING), one after another; one that fails stays
     * listed. Orders the tables sync reports PENDING are the cash register's and stay as they are.
     */
    override fun processDrafts(): a_2 = a_2(orderDao.getPending().subscribeOn(databaseScheduler).flatMapCompletable { orders ->
        Completable.concat(orders.filter { it.lastSyncTime == 0L }.map { publishDraft(it.id).onErrorComplete() })
    })

    /** The id of the stored order on the table, if any. */
    fun findOrderIdForTable(idTable: String): Maybe<String?> =
        orderDao.getIdByTable(idTable).subscribeOn(databaseScheduler)

    /**
     * Stores an order the cash register sent with the stock and ecrLastUpdate that came with it.
     * With resolve, a local draft of the order holding changes not sent yet stays as it is.
     */
    fun storeOrder(order: OrderNw, ecrLastUpdate: BigDecimal?, stockList: List<StockStatusNw>?, resolve: Boolean): Single<Bill> {
        val now = System.currentTimeMillis()
        val items = order.orderItems.orEmpty()
        val entries = items.flatMap { item -> item.menuEntriesOrderItems.orEmpty().map { it to item.id } }
        val lock = order.orderLock?.toDb()
        val orderDb = order.toDb(now)
        val itemsDb = items.map { it.toDb(order.id, null, now) }
        val itemOptions = items.flatMap { it.optionValuesDb(now) }
        val entriesDb = entries.map { (entry, idMenu) -> entry.toDb(order.id, idMenu, now) }
        val entryOptions = entries.flatMap { it.first.optionValuesDb(now) }
        val tags = order.orderTags.orEmpty().map { OrderTagDb(it.id, it.description, it.position, it.idOrder, it.seatsNumber) }
        val itemTags = (items + entries.map { it.first }).mapNotNull { it.orderTag }.distinctBy { it.id }
            .map { OrderTagDb(it.id, it.description, it.position, it.idOrder, it.seatsNumber) }
        val ecr = ecrLastUpdate?.let { EcrLastUpdateDb(it) }
        val stock = stockList.orEmpty().map {
            StockStatusDb(it.id, it.idSku, it.stockLevel, it.rsOutgoingQuantity, it.stockLevelDelta, it.warningLevel,
                it.incomingQuantity, it.outgoingQuantity, now)
        }
        val reservation = order.reservation?.let {
            ReservationDb(it.id, it.status, it.name, it.contact, it.search, it.note, it.guests, it.startDate, now)
        }
        val answers = order.reservation?.answers.orEmpty().map {
            ReservationAnswerDb(RandomIdGenerator.generateId(), order.reservation!!.id, it.response, it.idReservationQuestion)
        }
        val local: Maybe<Bill> = if (resolve) orderDao.getByOrderId(order.id).subscribeOn(databaseScheduler)
            .flatMapSingleElement { readBill(order.id) } else Maybe.empty()
        @Suppress("UNCHECKED_CAST")
        val resolveOrder = ModuleApplyFunction(this, lock, orderDb, itemsDb, itemOptions, entriesDb, entryOptions, tags, itemTags,
            ecr, stock, reservation, answers) as io.reactivex.functions.Function<Bill, String>
        return local.observeOn(databaseScheduler).map(resolveOrder)
            .switchIfEmpty(Single.fromCallable {
                resolveLocalOrder(this, lock, orderDb, itemsDb, itemOptions, entriesDb, entryOptions, tags, itemTags, ecr, stock,
                    reservation, answers, null)
            }.subscribeOn(databaseScheduler))
            .flatMap { readBill(it) }
    }

    /** Writes the rows of an order from the cash register; keepLocal writes only its lock, stock and ecrLastUpdate. */
    private fun writeServerOrder(
        keepLocal: Boolean, lock: OrderLockDb?, order: OrderDb, items: List<OrderItemDb>, itemOptions: List<OrderItemOptionValueDb>,
        entries: List<OrderItemDb>, entryOptions: List<OrderItemOptionValueDb>, tags: List<OrderTagDb>, itemTags: List<OrderTagDb>,
        ecr: EcrLastUpdateDb?, stock: List<StockStatusDb>, reservation: ReservationDb?, answers: List<ReservationAnswerDb>
    ) {
        userDatabase.runInTransaction {
            lock?.let { orderLockDao.upsert(it) }
            ecr?.let { ecrLastUpdateDao.upsert(it) }
            stockStatusDao.upsertAll(stock)
            if (keepLocal) {
                orderDao.getByOrderId(order.id).blockingGet()?.let { orderDao.update(it.copy(idOrderLock = lock?.id)) }
            } else {
                reservation?.let {
                    reservationDao.upsert(it)
                    reservationAnswerDao.deleteAnswersByReservation(it.id)
                    reservationAnswerDao.insertAllOrIgnore(answers)
                }
                orderTagDao.upsertAll(tags + itemTags)
                orderDao.deleteByOrderId(order.id)
                orderDao.insertOrIgnore(order)
                orderItemDao.insertAllOrIgnore(items + entries)
                orderItemOptionValueDao.insertAllOrIgnore(itemOptions + entryOptions)
            }
        }
        announce()
    }

    /** The stored order with its lines, tags, movements and lock, joined to the menu and the tables. */
    private fun readBill(id: String): Single<Bill> = Single.fromCallable {
        val order = orderDao.getByOrderId(id).blockingGet() ?: throw ItemNotFoundException("idOrder not found")
        val items = orderItemDao.getOrderItemsByOrderId(id).blockingGet()
        val entries = if (items.isEmpty()) emptyList() else orderItemDao.getByMenuOrderItemIds(items.map { it.id }.toSet()).blockingGet()
        val lines = items + entries
        val options = if (lines.isEmpty()) emptyList() else orderItemOptionValueDao.findByOrderItemIds(lines.map { it.id }.toSet()).blockingGet()
        StoredOrder(order, items, entries, options, orderTagDao.findByOrderId(id).blockingGet(),
            outgoingMovementDao.findLiveByIdOrder(id).blockingGet(), order.idOrderLock?.let { orderLockDao.findById(it).blockingGet() })
    }.subscribeOn(databaseScheduler).flatMap { stored ->
        val order = stored.order
        Single.zip(listOf(
            order.idTable?.let { t -> tableRepository.findUser(t).map { Optional.of(it) }.onErrorReturnItem(Optional.absent()) }
                ?: Single.just(Optional.absent<app.order.NamedItem>()),
            order.idUser?.let { userRepository.findRecords(it).onErrorReturnItem(Optional.absent()) }
                ?: Single.just(Optional.absent<app.order.User>()),
            coverChargeRepository.findMessage(order.idCoverCharge),
            salesModeRepository.findPageByName(order.idSalesMode),
            currencyRepository.getCurrency(),
            reservationRepository.findProfiles(order.idReservation),
            skuRepository.mapByKeys((stored.items + stored.entries).map { it.idSku }.toSet())
        )) { values -> stored.toBill(values) }
    }

    private class StoredOrder(
        val order: OrderDb, val items: List<OrderItemDb>, val entries: List<OrderItemDb>, val options: List<OrderItemOptions>,
        val tags: List<OrderTagDb>, val movements: List<OutgoingMovementDb>, val lock: OrderLockDb?
    ) {
        @Suppress("UNCHECKED_CAST")
        fun toBill(values: Array<Any>): Bill {
            val currency = values[4] as app.order.Currency
            val skus = values[6] as Map<String, Sku>
            val tagList = tags.map { OrderTag(it.id, it.idOrder, it.position, it.description, it.seatsNumber) }
            val modifiers = options.filter { it.optionValue.isNotEmpty() }.groupBy({ it.orderItemOptionValue.idOrderItem }) { o ->
                val v = o.optionValue[0]
                OrderItemModifierValue(o.orderItemOptionValue.id, o.orderItemOptionValue.idOrderItem, o.orderItemOptionValue.price,
                    o.orderItemOptionValue.percentagePrice,
                    OptionValue(v.id, v.idOption, v.value, OptionValue.OptionValueType.valueOf(v.valueType.name), v.position))
            }
            val movementList = movements.map { OutgoingMovement(it.id, it.idOrderItem, it.idStockStatus, it.quantity, it.live) }
            val lines = items.map { i ->
                val sku = skus[i.idSku]
                val tag = tagList.find { it.id == i.idOrderTag }
                if (i.menu) {
                    val menuEntries = entries.filter { it.idMenuOrderItem == i.id }.map { e ->
                        val entrySku = skus[e.idSku]
                        ImmutableMenuEntry(e.id, e.idSalesMode, e.idUser, e.idOrder, e.idSku, entrySku?.description ?: "",
                            entrySku?.item?.soldByWeight ?: false, entrySku?.stockStatus?.id, e.quantity, e.paidQuantity,
                            e.preparedQuantity, e.course, e.rowNumber, e.note, modifiers[e.id], i.id, e.idMenuCourse ?: "",
                            e.multiplier ?: 1, e.weight, e.price, currency, e.live, e.created, e.updated, e.variation,
                            e.percentageVariation, e.variationType, e.composition, e.componentPrice, e.composition,
                            tagList.find { it.id == e.idOrderTag })
                    }
                    val ids = menuEntries.map { it.id } + i.id
                    ImmutableMenu(i.id, i.idSalesMode, i.idUser, i.idOrder, i.idSku, sku?.description ?: "", sku?.stockStatus?.id,
                        i.quantity, i.paidQuantity, i.preparedQuantity, i.course, i.rowNumber, i.note, modifiers[i.id], i.price,
                        currency, i.menuNumber ?: 0, menuEntries, movementList.filter { it.idOrderItem in ids }, i.live, i.created,
                        i.updated, i.variation, i.percentageVariation, i.variationType, i.composition, i.componentPrice, tag)
                } else {
                    ImmutableProduct(i.id, i.idSalesMode, i.idUser, i.idOrder, i.idSku, sku?.description ?: "",
                        sku?.item?.soldByWeight ?: false, sku?.stockStatus?.id, i.quantity, i.paidQuantity, i.preparedQuantity,
                        i.course, i.rowNumber, i.note, modifiers[i.id], i.price, currency, i.weight, i.live, i.created, i.updated,
                        i.variation, i.percentageVariation, i.variationType, i.composition, i.componentPrice, tag)
                }
            }
            return ImmutableOrder(order.id, (values[0] as Optional<app.order.NamedItem>).orNull(), order.code,
                (values[1] as Optional<app.order.User>).orNull(), (values[2] as Optional<app.order.CoverCharge>).orNull(),
                (values[3] as Optional<app.order.SalesMode>).orNull(), currency, order.created, order.seatsBusy, order.openingTime,
                order.lastServiceTime, Bill.TableStatus.valueOf(order.status.name), Bill.ProcessingStatus.valueOf(order.orderTicketStatus.name),
                order.note, order.amount, order.currentCourse, order.nextCourse, order.waitCourse, order.maxCourse, order.paidCovers,
                order.nextMenuNumber, lines, movementList, order.updateFlag, 0, lock?.toDo(), order.variation,
                order.percentageVariation, order.variationType, order.unpaidAmount, tagList,
                (values[5] as Optional<app.order.Reservation>).orNull(), order.externalRoomId, order.externalRoomGuest)
        }
    }

    /**
     * Sends the order with call: a local draft as stored, else the cash register's copy, downloaded
     * first. The order is PROCESSING meanwhile; a refusal of the cash register leaves it INVALID,
     * any other failure PENDING (processDrafts sends it again).
     */
    private fun send(id: String, call: (String, Bill) -> Single<Bill>): a_2 = a_2(
        orderDao.getByOrderId(id).subscribeOn(databaseScheduler)
            .flatMapSingleElement { if (it.lastSyncTime == 0L) readBill(id) else findDraft(id) }
            .switchIfEmpty(readBill(id))
            .flatMapCompletable { bill ->
                lockDraft(id)
                    .andThen(session { call(it, bill) })
                    .ignoreElement()
                    .onErrorResumeNext { error ->
                        (if (error is ApiException) status(id, OrderDb.TicketStatus.INVALID) else unlockDraft(id))
                            .andThen(Completable.error(error))
                    }
            })

    /** Releases the locks; gives the ids not released. The released ones leave the database. */
    private fun releaseLocks(locks: List<OrderLockDb>): Single<List<String>> =
        if (locks.isEmpty()) Single.just(emptyList()) else session { token ->
            fenleviaService.releaseOrderLocks(token, locks.map { it.toDo().toApiOrderLock() })
        }.flatMap { response ->
            local { response.releasedLocks.forEach { orderLockDao.deleteById(it) } }.toSingleDefault(response.unreleasedLocks)
        }

    private fun <T> session(call: (String) -> Single<T>): Single<T> = authInfoRepository.listChanges().flatMap { call(it.sessionToken) }

    /** The ecrLastUpdate of the stored menu and stock (0 before the first sync). */
    fun ecrLastUpdate(): Single<BigDecimal> =
        ecrLastUpdateDao.getLastUpdate().subscribeOn(databaseScheduler).map { it.ecrLastUpdate }.toSingle(BigDecimal.ZERO)

    private fun status(id: String, status: OrderDb.TicketStatus): a_2 = local { orderDao.updateTicketStatus(id, status) }

    private fun updateOrder(id: String, change: (OrderDb) -> OrderDb): a_2 = local {
        orderDao.getByOrderId(id).blockingGet()?.let { orderDao.update(change(it)) }
    }

    /** Runs the database work in one transaction on the database scheduler, then announces the change. */
    private fun local(work: () -> Unit): a_2 =
        a_2.l { userDatabase.runInTransaction(work); announce() }.y(databaseScheduler)

    private fun announce() {
        LocalBroadcastManager.getInstance(application).sendBroadcast(Intent("EVENT_ORDERS_UPDATED"))
    }

    companion object {
        /**
         * Writes an order the cash register sent over the stored one. Where the stored order (local)
         * holds changes not sent yet (a draft created here, or flags still set), only the lock, the
         * stock and ecrLastUpdate are taken; local is null where nothing is stored. Gives the id.
         */
        @JvmStatic
        fun resolveLocalOrder(
            repository: OrderDataRepository, lock: OrderLockDb?, order: OrderDb, items: List<OrderItemDb>,
            itemOptions: List<OrderItemOptionValueDb>, entries: List<OrderItemDb>, entryOptions: List<OrderItemOptionValueDb>,
            tags: List<OrderTagDb>, itemTags: List<OrderTagDb>, ecr: EcrLastUpdateDb?, stock: List<StockStatusDb>,
            reservation: ReservationDb?, answers: List<ReservationAnswerDb>, local: Bill?
        ): String {
            val keepLocal = local != null && (local.created || local.notSyncUpdateFlag != 0)
            repository.writeServerOrder(keepLocal, lock, order, items, itemOptions, entries, entryOptions, tags, itemTags, ecr, stock,
                reservation, answers)
            return order.id
        }
    }
}

private fun OrderNw.toDb(now: Long) = OrderDb(
    id, idTable, code, idUser, idCoverCharge, idSalesMode, orderLock?.id, false, seatsBusy ?: 0, openingTime, lastServiceTime,
    OrderDb.OrderStatus.valueOf(status.name), OrderDb.TicketStatus.valueOf(orderTicketStatus.name), note, amount ?: BigDecimal.ZERO,
    currentCourse, orderItems.orEmpty().filter { it.live && it.course > (currentCourse ?: 0) }.minOfOrNull { it.course },
    waitCourse, maxCourse, paidCovers, nextMenuNumber, 0, now, variation, percentageVariation, variationType, unpaidAmount,
    reservation?.id, externalRoomId, externalRoomGuest
)

private fun OrderItemNw.toDb(idOrder: String, idMenu: String?, now: Long) = OrderItemDb(
    id, idSku, idSalesMode, idUser, idOrder, idMenu, idMenuCourse, idOrderTag ?: orderTag?.id, quantity, menu, updated, menuNumber,
    multiplier, weight, paidQuantity, live, price, course, preparedQuantity, rowNumber, note, false, now, variation,
    percentageVariation, variationType, composition, componentPrice
)

private fun OrderItemNw.optionValuesDb(now: Long) =
    orderItemOptionValues.orEmpty().map { OrderItemOptionValueDb(it.id, id, it.idOptionValue, it.price, it.percentagePrice, now) }

private fun Bill.toDb(idOrderLock: String?, now: Long) = OrderDb(
    id, table?.id, code, user?.id, coverCharge?.id, salesMode?.id, idOrderLock, created, seatsBusy, openingTime, lastServiceTime,
    OrderDb.OrderStatus.valueOf(status.name), OrderDb.TicketStatus.valueOf(orderTicketStatus.name), note, amount, currentCourse,
    nextCourse, waitCourse, maxCourse, paidCovers, nextMenuNumber, notSyncUpdateFlag, now, amountVariation, percentageVariation,
    variationType, unpaidAmount, reservation?.id, externalRoomId, externalRoomGuest
)

/** A line, or (with entry) a menu entry of the menu idMenu. */
private fun OrderItem2.toDb(idOrder: String, idMenu: String?, entry: MenuEntry2?, now: Long) = OrderItemDb(
    id, idSku, idSalesMode, idUser, idOrder, idMenu, entry?.idMenuCourse, orderTag?.id, quantity, this is OrderProduct, updated,
    (this as? OrderProduct)?.menuNumber, entry?.multiplier, (this as? OrderItem3)?.weight ?: entry?.weight, paidQuantity, live, price,
    course, preparedQuantity, rowNumber, note, created, now, variation, percentageVariation, variationType, composition, componentPrice
)

private fun OrderTag.toDb() = OrderTagDb(id, description, position, idOrder, seatsNumber)

private fun OrderTag.toNw() = OrderTagNw(id, position, description, idOrder, seatsNumber)

private fun OrderItem2.toNw(): OrderItemNw = OrderItemNw(
    id, quantity, (this as? MenuEntry2)?.idMenuCourse, this is OrderProduct, updated, (this as? OrderProduct)?.menuNumber,
    (this as? MenuEntry2)?.multiplier, (this as? OrderItem3)?.weight ?: (this as? MenuEntry2)?.weight, paidQuantity, live, price,
    idSku, course, idSalesMode, idUser, (this as? OrderProduct)?.menuEntries?.map { it.toNw() },
    modifierValueList?.map { OrderItemOptionValue(it.id, it.value.id, it.price, it.percentagePrice) }, preparedQuantity, rowNumber,
    note, variation, percentageVariation, variationType, composition, componentPrice, orderTag?.id, orderTag?.toNw()
)

/** The order as the cash register takes it (UpdateOrder). */
fun Bill.toUpdateOrder() = UpdateOrderNw(
    id, table?.id, code, created, seatsBusy, user?.id, coverCharge?.id, salesMode?.id, openingTime, lastServiceTime,
    OrderNw.OrderStatus.valueOf(status.name), note, amount, maxCourse, currentCourse, waitCourse, nextMenuNumber, amountVariation,
    percentageVariation, variationType, orderItemList.map { it.toNw() }, orderTags?.map { it.toNw() }, reservation?.id,
    externalRoomId, externalRoomGuest
)
