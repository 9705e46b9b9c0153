package app.order2

import app.error.ItemNotFoundException
import app.error.StockStatusLevelEmptyException
import app.error.StockStatusLevelWarningException
import app.fenlevia.FenleviaService
import app.order.Bill
import app.order.Config
import app.order.ImmutableOrder
import app.order.MutableProduct
import app.order.OrderItemBase
import app.order.OrderLine
import app.order.OrderLock
import app.order.OrderPayment
import app.order.OrderTag
import app.order.MutableMenu
import app.util.toMutableItem
import com.torvifen.comandi.presentation.viewmodel.OrderCompileViewModel.CurrentOrderTag
import app.order.ReceiptType
import app.order.RoomItem
import app.order.StockStatus
import app.order.User
import app.repository.OrderDataRepository
import app.repository.toUpdateOrder
import app.util.RandomIdGenerator
import app.util.toMutable
import app.util.toMutableOrder
import app.util.toOrder
import data.access.ChangeStore
import data.access.ConfigSource
import data.access.LookupRepository
import data.access.MessageRepository
import data.access.OrderService
import data.access.PageRepository
import data.access.StatusSource
import data.access.UserRepository
import h5.a_2
import h5.l_2
import h5.r_2
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function4
import io.reactivex.subjects.BehaviorSubject
import java.math.BigDecimal
import java.util.Date

/**
 * The current order: opens it (from the cash register or new for a free table), edits it in the
 * current-order holder, and sends, prints, pays or leaves it through the order repository and the
 * cash register.
 */
class OrderInteractor(
    private val orderRepository: OrderDataRepository,
    private val currentOrderRepository: OrderService,
    private val authInfoRepository: ChangeStore,
    private val fenleviaService: FenleviaService,
    private val tableRepository: UserRepository,
    private val salesModeRepository: PageRepository,
    private val coverChargeRepository: MessageRepository,
    private val currencyRepository: StatusSource,
    private val configRepository: ConfigSource,
    private val stockRepository: LookupRepository
) {
    private val orderTagSubject = BehaviorSubject.create<CurrentOrderTag>()

    fun observeCurrentOrder(): l_2<Bill> = currentOrderRepository.getOrder()

    /** The order tag new lines go to. */
    fun observeOrderTags(): l_2<CurrentOrderTag> = l_2(orderTagSubject.hide())

    fun addOrderTag(orderTag: CurrentOrderTag): a_2 = a_2.l { orderTagSubject.onNext(orderTag) }

    /**
     * The order on the table, downloaded and made current (one created here and not yet on the cash
     * register is taken as stored); a free table gets a new order.
     */
    fun getOrderIdForTable(idTable: String): r_2<String> = r_2(orderRepository.findOrderIdForTable(idTable)
        .flatMapSingleElement { id ->
            orderRepository.loadDraft(id).flatMap { stored ->
                if (stored.created) currentOrderRepository.saveCurrentOrder(stored).toSingleDefault(stored) else openOrder(id)
            }.map { it.id }
        }
        .switchIfEmpty(newOrder(idTable)))

    /** Downloads the order (GET_ORDER), stores it and makes it current (the bill). */
    fun downloadAndPersistOrder(idOrder: String): a_2 = a_2(openOrder(idOrder).ignoreElement())

    /** Downloads the order to pay and makes it current. */
    fun submitOrder(idOrder: String): a_2 = a_2(openOrder(idOrder).ignoreElement())

    /** Makes the stored order current again. */
    fun initCurrentOrder(idOrder: String): a_2 = orderRepository.loadDraft(idOrder).i { currentOrderRepository.saveCurrentOrder(it) }

    /** Opens (or creates) the debit-card order with this code and makes it current. */
    fun openOrderByCode(code: String): a_2 = a_2(session { token ->
        orderRepository.ecrLastUpdate().flatMap { fenleviaService.getOrCreateDebitCardOrder(token, code, it) }
    }.flatMap { orderRepository.storeOrder(it.order, it.ecrLastUpdate, it.stockStatusList, true) }
        .flatMapCompletable { currentOrderRepository.saveCurrentOrder(it) })

    /** Saves the changes of the current order on the cash register and keeps it current. */
    fun loadCurrentOrder(): a_2 = withCurrent { order ->
        saveChanges(order).c(orderRepository.loadDraft(order.id).i { currentOrderRepository.saveCurrentOrder(it) })
    }

    /** Sends the current order with its ticket and leaves it (its lock is released). */
    fun closeCurrentOrder(): a_2 = withCurrent { order ->
        orderRepository.saveDraft(order).c(orderRepository.publishDraft(order.id)).c(releaseLock(order.id))
    }

    /** Saves the current order on the cash register without a ticket and leaves it. */
    fun cancelCurrentOrder(): a_2 = withCurrent { order -> saveChanges(order).c(releaseLock(order.id)) }

    /** Leaves the table (LEAVE_TABLE); an order without lines is dropped, the table is free again. */
    fun voidCurrentOrder(): a_2 = withCurrent { order ->
        a_2(session { token -> fenleviaService.leaveTable(token, order.toUpdateOrder()).toSingleDefault(token) }.ignoreElement())
            .c(order.orderLock?.let { orderRepository.tagDraft(it.id) } ?: a_2.l {})
            .c(if (order.orderItemList.isEmpty()) orderRepository.removeDraft(order.id) else a_2.l {})
    }

    /** Prints the pre-bill of the current order (PRINT_PRE_BILL). */
    fun printBill(): a_2 = withCurrent { order ->
        fromCashRegister { token -> fenleviaService.printPreBill(token, order.toUpdateOrder()) }
    }

    /**
     * Leaves the current order without saving: its lock is released and a local draft of it, with
     * the changes not sent, is dropped.
     */
    fun payCurrentOrder(): a_2 = withCurrent { order ->
        releaseLock(order.id).c(a_2(orderRepository.loadDraft(order.id).flatMapCompletable { stored ->
            if (stored.created || stored.notSyncUpdateFlag != 0) orderRepository.removeDraft(order.id) else Completable.complete()
        }.onErrorComplete { it is ItemNotFoundException }))
    }

    /** Reprints the ticket of the current order (REPRINT_ORDER_TICKET): the summary's reprint utility. */
    fun deleteCurrentOrderLock(): a_2 = withCurrent { order ->
        a_2(session { fenleviaService.reprintOrderTicket(it, order.id).toSingleDefault(it) }.ignoreElement())
    }

    /**
     * Pays the current order (PAY_ORDER); its lock is then released as a completed payment that
     * carries the payment, the document type and the e-mail. Without a payment, the payment screen
     * is left and the lock released.
     */
    fun releaseOrder(payment: OrderPayment? = null, documentType: ReceiptType? = null, email: String? = null): a_2 =
        withCurrent { order ->
            if (payment == null) releaseLock(order.id)
            else fromCashRegister { token -> fenleviaService.payOrder(token, order.toUpdateOrder()) }.c(
                order.orderLock?.let {
                    orderRepository.saveDrafts(listOf(it.copy(type = OrderLock.LockType.PAY, operation = OrderLock.LockOperation.COMPLETED,
                        payment = payment, paymentEmail = email, paymentDocumentType = documentType)))
                } ?: a_2.l {})
        }

    /** Prints the start of the course (PRINT_START_COURSE). */
    fun setOrderRound(course: Int): a_2 = withCurrent { order ->
        fromCashRegister { token -> fenleviaService.printStartCourse(token, order.id, course) }
    }

    /** Prints the hold of the course (PRINT_WAIT_COURSE). */
    fun setCoverCount(course: Int): a_2 = withCurrent { order ->
        fromCashRegister { token -> fenleviaService.printWaitCourse(token, order.id, course) }
    }

    /** New lines go to the next course. */
    fun addRound(): a_2 = withCurrent { order ->
        currentOrderRepository.saveCurrentOrder(order.toOrder().copy(nextCourse = (order.nextCourse ?: order.currentCourse ?: 0) + 1))
    }

    /** New lines go to the course before (not below the first). */
    fun removeRound(): a_2 = withCurrent { order ->
        currentOrderRepository.saveCurrentOrder(order.toOrder().copy(nextCourse = maxOf(1, (order.nextCourse ?: order.currentCourse ?: 1) - 1)))
    }

    /** One more of the line; with checkStock, a stock under its warning level (or empty) is an error first. */
    fun addOrderItem(idOrderItem: String, checkStock: Boolean): a_2 = checked(idOrderItem, checkStock).c(
        editLine(idOrderItem) { line, user -> line.changeQuantity(line.quantity + 1, user) })

    fun decrementOrderItem(idOrderItem: String): a_2 =
        editLine(idOrderItem) { line, user -> if (line.quantity > 0) line.changeQuantity(line.quantity - 1, user) }

    /** Drops the line: one not sent yet goes from the order, a sent one is voided. */
    fun voidOrderItemEntry(idOrderItem: String): a_2 = editLines { lines, user ->
        lines.mapNotNull { line ->
            if (line.id != idOrderItem) line
            else if (line.created) null
            else line.toMutable().also { it.changeLive(false, user) }
        }
    }

    fun setOrderItemPrice(idOrderItem: String, price: BigDecimal): a_2 =
        editLine(idOrderItem) { line, user -> line.changePrice(price, user) }

    /** Sets the price (where it changes) and the weight of the line; checkStock as in addOrderItem. */
    fun setOrderItemPriceAndWeight(idOrderItem: String, price: BigDecimal, weight: BigDecimal?, checkStock: Boolean): a_2 =
        checked(idOrderItem, checkStock).c(editLine(idOrderItem) { line, user ->
            if (line.price.compareTo(price) != 0) line.changePrice(price, user)
            (line as? MutableProduct)?.updateWeight(weight, user)
        })

    /** Moves the line, or the entry idMenuEntry of the menu line, to the course. */
    fun setOrderItemCourse(idOrderItem: String, course: Int, idMenuEntry: String? = null): a_2 = editLine(idOrderItem) { line, user ->
        if (idMenuEntry == null) line.changeCourse(course, user)
        else (line as MutableMenu).let { menu -> menu.replaceEntriesAndMovements(menu.menuEntries.map {
            if (it.id == idMenuEntry) it.toMutableItem().also { entry -> entry.changeCourse(course, user) } else it }, menu.outgoingMovementList) }
    }

    /** Sets the order tags (sub-accounts) of the current order. */
    fun setOrderTags(orderTags: List<OrderTag>): a_2 = withCurrent { order ->
        authInfoRepository.listChangeSets().i { user -> currentOrderRepository.saveCurrentOrder(order.toMutableOrder().updateOrderTags(orderTags, user)) }
    }

    private fun openOrder(idOrder: String): Single<Bill> =
        orderRepository.findDraft(idOrder).flatMap { currentOrderRepository.saveCurrentOrder(it).toSingleDefault(it) }

    /** A new order for a free table, with the room's sales mode (else the current one) and cover charge. */
    private fun newOrder(idTable: String): Single<String> = Single.zip(
        tableRepository.findProfile(idTable), authInfoRepository.listChangeSets(), currencyRepository.getCurrency(),
        configRepository.getConfig(), Function4 { table: RoomItem, user: User, currency: app.order.Currency, config: Config ->
            Triple(table, user, currency) to config.idCurrentSalesMode
        }
    ).flatMap { (values, idCurrentSalesMode) ->
        val (table, user, currency) = values
        Single.zip(salesModeRepository.findPageByName(table.roomName ?: idCurrentSalesMode), coverChargeRepository.findMessage(table.roomNote),
            BiFunction { salesMode: app.util.Optional<app.order.SalesMode>, coverCharge: app.util.Optional<app.order.CoverCharge> ->
                ImmutableOrder(RandomIdGenerator.generateId(), table, null, user, coverCharge.orNull(), salesMode.orNull(), currency,
                    true, 0, Date(), null, Bill.TableStatus.WAITING_FOR_ORDER, Bill.ProcessingStatus.PENDING, null, BigDecimal.ZERO,
                    null, 1, null, null, 0, 1, emptyList(), emptyList(), 0, 0, null, null, null, null, null, emptyList(), null, null, null)
            })
    }.flatMap { order -> currentOrderRepository.saveCurrentOrder(order).toSingleDefault(order.id) }

    /** Stores the order as a draft and saves it on the cash register (SAVE_ORDER). */
    private fun saveChanges(order: Bill): a_2 = orderRepository.saveDraft(order).c(orderRepository.deleteDraft(order.id))

    /** Releases the lock the stored order holds; an order never stored holds none. */
    private fun releaseLock(idOrder: String): a_2 = orderRepository.shareDraft(idOrder).r { it is ItemNotFoundException }

    /** Stores the order the cash register answers and makes it current. */
    private fun fromCashRegister(call: (String) -> Single<api.model.OrderNw>): a_2 = a_2(session(call)
        .flatMap { orderRepository.storeOrder(it, null, null, false) }
        .flatMapCompletable { currentOrderRepository.saveCurrentOrder(it) })

    private fun checked(idOrderItem: String, checkStock: Boolean): a_2 = if (!checkStock) a_2.l {} else withCurrent { order ->
        stockRepository.findLookup(order.orderItemList.find { it.id == idOrderItem }?.idStockStatus).i { found ->
            val stock: StockStatus? = found.orNull()
            when (stock?.getStatus()) {
                StockStatus.StockState.EMPTY -> a_2.k(StockStatusLevelEmptyException("stock empty", stock))
                StockStatus.StockState.WARNING -> a_2.k(StockStatusLevelWarningException("stock under its warning level", stock))
                else -> a_2.l {}
            }
        }
    }

    private fun editLine(idOrderItem: String, change: (OrderItemBase, User) -> Unit): a_2 = editLines { lines, user ->
        lines.map { if (it.id == idOrderItem) it.toMutable().also { line -> change(line, user) } else it }
    }

    /** Changes the lines of the current order as the user logged in. */
    private fun editLines(change: (List<OrderLine>, User) -> List<OrderLine>): a_2 = withCurrent { order ->
        authInfoRepository.listChangeSets().i { user ->
            currentOrderRepository.saveCurrentOrder(
                order.toMutableOrder().updateOrderItems(change(order.orderItemList, user), order.outgoingMovementList, user))
        }
    }

    private fun withCurrent(work: (Bill) -> Completable): a_2 = currentOrderRepository.getCurrentOrder().i { work(it) }

    private fun <T> session(call: (String) -> Single<T>): Single<T> = authInfoRepository.listChanges().flatMap { call(it.sessionToken) }
}
