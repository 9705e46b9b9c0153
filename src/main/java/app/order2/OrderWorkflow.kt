/*
 * Holds the order being edited in orderSubject and exposes setup data, field edits, saving and
 * finalization. initializeUserOrder seeds orderSubject with a mutable copy of the current order.
 * Outside that method, only the setters write to orderSubject. Each setter and save path is
 * guarded by orderSubject.Q(). saveCurrentOrder and finalizeOrder throw "order is not initialized"
 * when the guard is false, while setters skip the edit silently. Every setter fetches the user
 * from listChangeSets and passes it to the MutableOrder update method, so each edit is attributed
 * to a user.
 */
package app.order2

import app.order.Bill
import app.order.CoverCharge
import app.order.MutableOrder
import app.order.PmsRoom
import app.order.Reservation
import app.order.SalesMode
import app.order.SetupOrderUi
import app.repository.FenleviaRepository
import app.repository.ConfigRepository
import app.util.toMutableOrder
import data.access.ChangeStore
import data.access.DraftService
import data.access.ItemRepository
import data.access.MessageRepository
import data.access.OrderService
import data.access.PageRepository
import data.access.ProfileRepository
import h5.a_2
import h5.l_2
import h5.r_2
import io.reactivex.schedulers.Schedulers

class OrderWorkflow(
        private val authInfoRepository: ChangeStore,
        private val salesModeRepository: PageRepository,
        private val coverChargeRepository: MessageRepository,
        private val orderRepository: DraftService,
        private val settingsRepository: ItemRepository,
        private val currentOrderRepository: OrderService,
        private val reservationRepository: ProfileRepository,
        private val configDataRepository: ConfigRepository,
        private val fenleviaDataRepository: FenleviaRepository
) {

    /**
     * Holds the order under edit; each read pairs Q() with P()!!, so the !! depends on Q() having
     * returned true just before.
     */
    private val orderSubject = g6.a_2.N<Bill>()
    // Shared stream that replays the latest order to each new subscriber
    private val orderReplay = orderSubject.F().E(1).M()

    fun observeOrderConfig(): r_2<SetupOrderUi> {
        // reservationPresent is true when a reservation exists for the order's table; an order
        // without a table passes a null id to findReservationByTable.
        val withInternalReservations = currentOrderRepository.getCurrentOrder().h { order ->
            reservationRepository.findReservationByTable(order.table?.id).m { it.isPresent }
        }
        val orderFlow = withInternalReservations;
        // The lambda's parameters follow the order of the five sources, so the Boolean from
        // withInternalReservations arrives as reservationPresent. Only askSeatsNumber and
        // pmsEnabled are taken out of the settings and config objects.
        return r_2.z(
                salesModeRepository.listPages(),
                coverChargeRepository.listMessages(),
                settingsRepository.listItems(),
                orderFlow,
                configDataRepository.getConfig()
        ) { salesModeList, coverChargeList, settings, reservationPresent, config ->
            SetupOrderUi(salesModeList, coverChargeList, settings.askSeatsNumber, reservationPresent, config.pmsEnabled)
        };
    }


    /**
     * Reads the current order and passes its toMutableOrder() copy to orderSubject.d inside a_2.l,
     * with Schedulers.newThread() given to y.
     */
    fun initializeUserOrder(): a_2 {
        return authInfoRepository.listChangeSets().i { user ->
            currentOrderRepository.getCurrentOrder().i { order ->
                a_2.l {
                    orderSubject.d(order.toMutableOrder())
                }.y(Schedulers.newThread())
            }
        }
    }

    /**
     * Reads the held order inside r_2.k, throwing RuntimeException when Q() is false, then hands
     * it to currentOrderRepository.saveCurrentOrder; Schedulers.newThread() is passed to u.
     */
    fun saveCurrentOrder(): a_2 {
        return r_2.k<Bill> {
            if (!orderSubject.Q()) {
                throw RuntimeException("order is not initialized")
            }
            orderSubject.P()!!
        }
                .u(Schedulers.newThread())
                .i { order ->
                    currentOrderRepository.saveCurrentOrder(order)
                }
    }

    fun finalizeOrder(): a_2 {
        return r_2.k<Bill> {
            if (!orderSubject.Q()) {
                throw RuntimeException("order is not initialized")
            }
            orderSubject.P()!!
        }
                .u(Schedulers.newThread())
                .i { order ->
                    currentOrderRepository.saveCurrentOrder(order).c(
                            orderRepository.saveDraft(order)
                    ).c(
                            orderRepository.deleteDraft(order.id)
                    ).c(
                            orderRepository.loadDraft(order.id)
                                    .i { orderDraft ->
                                        currentOrderRepository.saveCurrentOrder(orderDraft)
                                    }
                    )
                }
    }

    /**
     * Setter pattern: a held MutableOrder is reused as is, and any other Bill is converted with
     * toMutableOrder. The update result then goes to orderSubject.d. A null customer is passed on
     * to updateCoverCharge.
     */
    fun setCustomer(customer: CoverCharge?): a_2 {
        return authInfoRepository.listChangeSets().i { user ->
            a_2.l {
                if (orderSubject.Q()) {
                    val currentOrder = orderSubject.P()!!
                    val mutableOrder = if (currentOrder is MutableOrder) {
                        currentOrder
                    } else {
                        currentOrder.toMutableOrder()
                    }
                    orderSubject.d(mutableOrder.updateCoverCharge(customer, user))
                }
            }.y(Schedulers.newThread())
        }
    }

    /**
     * Unlike the other setters, an unchanged note never reaches orderSubject.d.
     */
    fun setNote(note: String?): a_2 {
        return authInfoRepository.listChangeSets().i { user ->
            a_2.l {
                if (orderSubject.Q()) {
                    val currentOrder = orderSubject.P()!!
                    // Skips the update when the note equals the current one; null against a null
                    // note also counts as unchanged.
                    if (note != currentOrder.note) {
                        val mutableOrder = if (currentOrder is MutableOrder) {
                            currentOrder
                        } else {
                            currentOrder.toMutableOrder()
                        }
                        orderSubject.d(mutableOrder.updateNote(note, user))
                    }
                }
            }.y(Schedulers.newThread())
        }
    }

    /**
     * A null PmsRoom is passed on to updateExternalRoom rather than skipped.
     */
    fun setItem(item: PmsRoom?): a_2 {
        return authInfoRepository.listChangeSets().i { user ->
            a_2.l {
                if (orderSubject.Q()) {
                    val currentOrder = orderSubject.P()!!
                    val mutableOrder = if (currentOrder is MutableOrder) {
                        currentOrder
                    } else {
                        currentOrder.toMutableOrder()
                    }
                    orderSubject.d(mutableOrder.updateExternalRoom(item, user))
                }
            }.y(Schedulers.newThread())
        }
    }

    fun setOption(option: Reservation?): a_2 {
        return authInfoRepository.listChangeSets().i { user ->
            a_2.l {
                if (orderSubject.Q()) {
                    val currentOrder = orderSubject.P()!!
                    // A null reservation leaves the order untouched, with no call to
                    // updateReservation.
                    if (option != null) {
                        val mutableOrder = if (currentOrder is MutableOrder) {
                            currentOrder
                        } else {
                            currentOrder.toMutableOrder()
                        }
                        orderSubject.d(mutableOrder.updateReservation(option, user))
                    }
                }
            }.y(Schedulers.newThread())
        }
    }

    /**
     * A null SalesMode reaches updateSalesMode as well.
     */
    fun setPayment(payment: SalesMode?): a_2 {
        return authInfoRepository.listChangeSets().i { user ->
            a_2.l {
                if (orderSubject.Q()) {
                    val currentOrder = orderSubject.P()!!
                    val mutableOrder = if (currentOrder is MutableOrder) {
                        currentOrder
                    } else {
                        currentOrder.toMutableOrder()
                    }
                    orderSubject.d(mutableOrder.updateSalesMode(payment, user))
                }
            }.y(Schedulers.newThread())
        }
    }

    fun setSeat(seat: Int): a_2 {
        return authInfoRepository.listChangeSets().i { user ->
            a_2.l {
                if (orderSubject.Q()) {
                    val currentOrder = orderSubject.P()!!
                    // Negative seat counts are ignored: -1 makes no change, while 0 is applied.
                    if (seat >= 0) {
                        val mutableOrder = if (currentOrder is MutableOrder) {
                            currentOrder
                        } else {
                            currentOrder.toMutableOrder()
                        }
                        orderSubject.d(mutableOrder.updateSeatsBusy(seat, user))
                    }
                }
            }.y(Schedulers.newThread())
        }
    }

    /**
     * Every caller gets the same orderReplay instance, built once from orderSubject.
     */
    fun orderChanges(): l_2<Bill> {
        return orderReplay
    }

    /**
     * Fetches PMS rooms with the sessionToken of the auth value from listChanges;
     * Schedulers.newThread() is passed to u.
     */
    fun loadFenleviaItems(): r_2<List<PmsRoom>> {
        return authInfoRepository.listChanges()
                .h { auth ->
                    fenleviaDataRepository.getPmsRooms(auth.sessionToken);
                }
                .u(Schedulers.newThread())
    }
}
