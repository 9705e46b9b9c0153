package app.order2

import app.fenlevia.FenleviaService
import app.repository.OrderDataRepository
import app.repository.toUpdateOrder
import data.access.ChangeStore
import h5.a_2
import io.reactivex.Single

/**
 * The operations on one order picked from a list (tables, pending and refused orders): resend,
 * drop, pre-bill, reprint, move, free the table.
 */
class OrderUseCase(
    private val orderRepository: OrderDataRepository,
    private val authInfoRepository: ChangeStore,
    private val fenleviaService: FenleviaService
) {
    /** Resends the stored order (tables screen, "retry"). */
    fun syncOrder(idOrder: String): a_2 = orderRepository.publishDraft(idOrder)

    /** Resends a pending order (pending orders, "send"). */
    fun updateTable(idOrder: String): a_2 = orderRepository.publishDraft(idOrder)

    /** Resends a refused order (refused orders, "retry"). */
    fun resolveOrderStatus(idOrder: String): a_2 = orderRepository.publishDraft(idOrder)

    /** Drops the local copy of the order (tables screen, "delete", or closed elsewhere). */
    fun getOrderItems(idOrder: String): a_2 = orderRepository.removeDraft(idOrder)

    /** Drops the local copy of a pending order the cash register closed or is paying. */
    fun cancelOrder(idOrder: String): a_2 = orderRepository.removeDraft(idOrder)

    /** Drops the local copy of a refused order. */
    fun resolveOrder(idOrder: String): a_2 = orderRepository.removeDraft(idOrder)

    /** Releases the locks left queued by the orders this device left. */
    fun closeOpenOrders(): a_2 = orderRepository.archiveDrafts()

    /** Prints the pre-bill of the stored order (PRINT_PRE_BILL). */
    fun printPreBill(idOrder: String): a_2 = a_2(orderRepository.loadDraft(idOrder).flatMap { order ->
        session { fenleviaService.printPreBill(it, order.toUpdateOrder()) }
    }.flatMap { orderRepository.storeOrder(it, null, null, false) }.ignoreElement())

    /** Reprints the order ticket (REPRINT_ORDER_TICKET). */
    fun getOrderDetail(idOrder: String): a_2 = a_2(session { fenleviaService.reprintOrderTicket(it, idOrder).toSingleDefault(it) }
        .ignoreElement())

    /** Frees the table by the order's code (FREE_TABLE); the order is dropped. */
    fun freeTable(idOrder: String, idTable: String, code: String): a_2 = a_2(
        session { fenleviaService.freeTable(it, idOrder, idTable, code).toSingleDefault(it) }.ignoreElement()
    ).c(orderRepository.removeDraft(idOrder))

    /** Moves the order to the table (MOVE_ORDER), printing a ticket when asked; then locally too. */
    fun moveOrder(idOrder: String, idTable: String, printOrderTicket: Boolean): a_2 =
        orderRepository.loadDraft(idOrder).i { order ->
            val source = order.table?.id ?: ""
            a_2(session { fenleviaService.moveOrder(it, source, idOrder, idTable, printOrderTicket).toSingleDefault(it) }.ignoreElement())
                .c(orderRepository.mergeDraft(idOrder, idTable, source))
        }

    private fun <T> session(call: (String) -> Single<T>): Single<T> = authInfoRepository.listChanges().flatMap { call(it.sessionToken) }
}
