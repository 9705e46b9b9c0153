/*
 * Drives the order jobs through OrderInteractor and OrderUseCase over a real user database and
 * hand-wired repositories, against a CashRegisterStandIn server. Before each test U1 logs in, the
 * session is stored in auth, the menu is flushed into the database and the tables are synced.
 * Tests then open orders for tables, edit the current order that CurrentOrderHolder keeps, send it
 * and read back the busy tables after a fresh sync. Going offline means clearing the repository
 * cache and reconnecting means calling connect. Failures are checked by the ApiException error
 * code the server returns; every wait has a timeout.
 */
package app.order2

import android.app.Application
import app.di.DatabaseModule
import app.discovery.StaticCashRegisterDiscovery
import app.fenlevia.FenleviaClient
import app.fenlevia.error.ApiException
import app.order.AuthInfo
import app.order.Bill
import app.order.ImmutableProduct
import app.order.OrderItemDetail
import app.order.OrderPayment
import app.order.ReceiptType
import app.order.TableSortOrder
import app.order.TableStatusListQuery
import app.order.TableStatusListQuery.TableOwnerFilter
import app.repository.AuthInfoRepository
import app.repository.ConfigRepository
import app.repository.CoverChargeRepository
import app.repository.CurrencyRepositoryImpl
import app.repository.CurrentMenuStore
import app.repository.CurrentOrderHolder
import app.repository.FenleviaRepository
import app.repository.MenuSyncer
import app.repository.OrderDataRepository
import app.repository.PriceRepository
import app.repository.ReservationRepository
import app.repository.SalesModeRepository
import app.repository.SkuRepository
import app.repository.StockStatusRepository
import app.repository.TableRepository
import app.repository.TableRepositoryImpl
import app.repository.UserRepository
import app.util.toMutableOrder
import fenlevia.CashRegisterStandIn
import io.reactivex.Completable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.math.BigDecimal
import java.nio.file.Paths
import java.util.concurrent.TimeUnit.SECONDS
import io.reactivex.schedulers.Schedulers

/**
 * The order jobs through the order use cases and the order repository as the app joins them, against
 * the cash-register stand-in; Mario (U1) is logged in, the menu and the tables are synced.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderJobsTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var standIn: CashRegisterStandIn
    private val client = FenleviaClient()
    /**
     * Only the user database is built; the session and app databases play no part here.
     */
    private val db = DatabaseModule().provideUserDatabase(app)
    private val io = Schedulers.io()
    private val fenleviaRepository = FenleviaRepository(client, StaticCashRegisterDiscovery())
    private val users = UserRepository(io, db.getUserDao(), db.getPermissionDao())
    private val auth = AuthInfoRepository(io, app, db.getAuthInfoDao(), users)
    private val currency = CurrencyRepositoryImpl(io, db.getCurrencyDao())
    /**
     * Holds the order being edited; the interactor and the stock repository share this one
     * instance.
     */
    private val current = CurrentOrderHolder(app)
    private val reservations = ReservationRepository(io, db.getReservationDao(), db.getReservationAnswerDao(),
        db.getReservationQuestionDao(), db.getTableDao(), db.getOrderDao())
    /**
     * This repository pulls table status from the server and answers the busy-table queries.
     */
    private val tableStatus = TableRepository(io, app, auth, client, db, db.getTableDao(), db.getOrderDao(), db.getReservationDao(),
        db.getReservationAnswerDao(), db.getOrderLockDao(), currency, users, reservations)
    /**
     * A second table repository over the same DAO, with no client, used by the order repository
     * and the interactor.
     */
    private val tables = TableRepositoryImpl(io, db.getTableDao(), reservations)
    private val salesModes = SalesModeRepository(io, db.getSalesModeDao())
    private val coverCharges = CoverChargeRepository(io, db.getCoverChargeDao())
    private val stock = StockStatusRepository(io, db.getStockStatusDao(), db.getOutgoingMovementDao(), current, CurrentMenuStore())
    private val skus = SkuRepository(io, db.getSkuDao(), db.getItemDao(), db.getSkuOptionValueDao(), PriceRepository(io, db.getPriceDao()),
        currency, stock)
    private val orders = OrderDataRepository(io, app, client, auth, db, db.getOrderDao(), db.getOrderItemDao(),
        db.getOrderItemOptionValueDao(), db.getOrderTagDao(), db.getOutgoingMovementDao(), db.getOrderLockDao(),
        db.getEcrLastUpdateDao(), db.getStockStatusDao(), db.getReservationDao(), db.getReservationAnswerDao(), tables, users,
        coverCharges, salesModes, currency, reservations, skus)
    private val interactor = OrderInteractor(orders, current, auth, client, tables, salesModes, coverCharges, currency,
        ConfigRepository(io, db.getConfigDao()), stock)
    private val useCase = OrderUseCase(orders, auth, client)

    @Before
    fun loginAndSync() {
        standIn = CashRegisterStandIn.start(0, Paths.get("stubs/fenlevia/cash-register.json"))
        standIn.setVerbose(false)
        connect()
        // createAccount logs U1 in and returns the session.
        val session = fenleviaRepository.createAccount("U1", "1234", "test-device", "Test").timeout(5, SECONDS).blockingGet()
        // Storing the token lets every repository take it from auth.
        auth.saveChange(AuthInfo("U1", session.sessionToken)).blockingAwait()
        // flush writes the server's menu into the database; lines and prices later resolve against
        // it.
        MenuSyncer(io, auth, client, db, db.getCurrencyDao(), db.getEcrLastUpdateDao(), db.getConfigDao(), db.getCoverChargeDao(),
            db.getSalesModeDao(), db.getRoomDao(), db.getOptionDao(), db.getOptionValueDao(), db.getCategoryDao(),
            db.getOptionBindingDao(), db.getOptionValueBindingDao(), db.getItemDao(), db.getPriceDao(), db.getSkuDao(),
            db.getSkuOptionValueDao(), db.getStockStatusDao(), db.getCourseDao(), db.getCourseChoiceDao(), db.getUserDao(),
            db.getPermissionDao(), db.getReservationQuestionDao()).flush().timeout(10, SECONDS).blockingAwait()
        // Syncing tables makes O1 on T3 and O2 on T8 known locally.
        await(tableStatus.syncTablesStatus())
    }

    @After
    fun close() {
        fenleviaRepository.clearCache().blockingAwait()
        standIn.close()
        db.close()
    }

    /**
     * Also called in the middle of a test to reconnect after clearCache.
     */
    private fun connect() = fenleviaRepository.connect("127.0.0.1", standIn.port()).timeout(5, SECONDS).blockingAwait()

    private fun await(job: Completable) = job.timeout(10, SECONDS).blockingAwait()

    /**
     * Reads whichever order the last interactor call made current.
     */
    private fun order(): Bill = current.getCurrentOrder().blockingGet()

    /**
     * Returns the job's error, or null when it completes.
     */
    private fun error(job: Completable): Throwable? = job.timeout(10, SECONDS).blockingGet()

    /**
     * A job that succeeds yields null and the cast makes the test fail.
     */
    private fun apiError(job: Completable) = (error(job) as ApiException).apiError.errorCode

    /** The busy tables after a tables sync. */
    private fun busy(): List<OrderItemDetail> {
        // Resyncing first makes the busy list reflect the server, not only local writes.
        await(tableStatus.syncTablesStatus())
        return tableStatus.findTables(TableStatusListQuery(TableOwnerFilter.BUSY, null, TableSortOrder.AscendingForName, null)).blockingGet()
    }

    /** A line of the sku added to the current order, as the compile screen adds it. */
    private fun addLine(idSku: String, price: String) {
        val order = order()
        // The id is "L" plus the sku, the sku id serves as description too, and the order's id and
        // currency are copied in.
        val line = ImmutableProduct("L$idSku", "SM1", "U1", order.id, idSku, idSku, false, null, 1, 0, 0, 1, 1, null, null,
            BigDecimal(price), order.currency, null, true, true, false, null, null, null, false, null, null)
        // Whatever listChangeSets returns is passed to updateOrderItems as the editing user.
        val user = auth.listChangeSets().blockingGet()
        // The new line is appended and nothing removed; only the local current order changes, the
        // server is not contacted.
        await(current.saveCurrentOrder(order.toMutableOrder().updateOrderItems(order.orderItemList + line, emptyList(), user)))
    }

    @Test
    fun aBusyTableOpensWithItsLinesLockedHereThenCoursesStartHoldAndReprint() {
        // Opening busy T3 returns its order O1 and makes it current.
        assertEquals("O1", interactor.getOrderIdForTable("T3").blockingGet())
        val order = order()
        assertEquals(listOf("Bruschetta", "Acqua naturale", "Spaghetti alla carbonara"), order.orderItemList.map { it.description })
        // The third line carries exactly one modifier value, OV4.
        assertEquals("OV4", order.orderItemList[2].modifierValueList!!.single().value.id)
        assertEquals(listOf("3", "Giulia", "Coperto"), listOf(order.table!!.name, order.user!!.username, order.coverCharge!!.description))
        // The lock's device id is the one given to createAccount, so the order is locked to this
        // device.
        assertEquals("test-device", order.orderLock!!.idDevice)

        await(interactor.setOrderRound(2))
        assertEquals(2, order().currentCourse)
        await(interactor.setCoverCount(3))
        assertEquals(3, order().waitCourse)
        await(useCase.getOrderDetail("O1"))
    }

    @Test
    fun aNewOrderIsSentAndItsTableShowsBusyWithTheTicketProcessed() {
        // A free table gets a new order, marked created and set to sales mode SM1.
        val id = interactor.getOrderIdForTable("T1").blockingGet()
        assertTrue(order().created)
        assertEquals("SM1", order().salesMode!!.id)
        addLine("S3", "11.00")
        await(interactor.closeCurrentOrder())

        val table = busy().single { it.id == "T1" }
        assertEquals(id, table.idOrder)
        assertEquals(Bill.ProcessingStatus.PROCESSED, table.ticketStatus)
        // Nothing stays pending once the send succeeded.
        assertEquals(0, orders.getPendingCount().blockingGet())
    }

    @Test
    fun thePreBillIsPrintedFromTheTablesAndThePaymentFreesTheTable() {
        // The order has to be downloaded before the pre-bill is printed; the stored draft then
        // shows WAITING_FOR_BILL.
        await(interactor.downloadAndPersistOrder("O1").andThen(useCase.printPreBill("O1")))
        assertEquals(Bill.TableStatus.WAITING_FOR_BILL, orders.loadDraft("O1").blockingGet().status)

        await(interactor.submitOrder("O1"))
        // Paying the whole amount in cash with a receipt marks the order PAID and frees T3.
        await(interactor.releaseOrder(OrderPayment("P1", "O1", order().amount, BigDecimal.ZERO, OrderPayment.PaymentType.CASH),
            ReceiptType.RECEIPT, null))
        assertEquals(Bill.TableStatus.PAID, order().status)
        assertTrue(busy().none { it.id == "T3" })
    }

    @Test
    fun leavingAnEmptySavedOrderFreesTheTable() {
        interactor.getOrderIdForTable("T2").blockingGet()
        // Saving the empty order makes T2 busy and gives the order a code.
        await(interactor.loadCurrentOrder())
        assertEquals(listOf("T2", "T3", "T8"), busy().map { it.id }.sorted())
        assertTrue(order().code != null)

        // Voiding the empty saved order frees T2 again.
        await(interactor.voidCurrentOrder())
        assertEquals(listOf("T3", "T8"), busy().map { it.id }.sorted())
    }

    @Test
    fun aTableIsFreedByItsOrderCodeOnlyWithTheRightCode() {
        // The wrong code T.3 is refused with 211; the right code 1001 frees T3.
        assertEquals(211, apiError(useCase.freeTable("O1", "T3", "T.3")))
        await(useCase.freeTable("O1", "T3", "1001"))
        assertTrue(busy().none { it.id == "T3" })
    }

    @Test
    fun anOrderMovesToAFreeTableThereAndHere() {
        await(interactor.downloadAndPersistOrder("O1"))
        // Moving O1 to the free T4 makes T4 busy with O1.
        await(useCase.moveOrder("O1", "T4", true))
        assertEquals("T4", orders.loadDraft("O1").blockingGet().table!!.id)
        assertEquals("O1", busy().single { it.id == "T4" }.idOrder)
        // Moving to T8, which holds O2, is refused with 220.
        assertEquals(220, apiError(useCase.moveOrder("O1", "T8", false)))
    }

    @Test
    fun aDebitCardOrderOpensByItsCodeAndABlockedCardIsRefused() {
        // Opening by code gives an order with that code and no table.
        await(interactor.openOrderByCode("CARD-001"))
        assertEquals("CARD-001", order().code)
        assertNull(order().table)
        // CARD-002 is refused with 555.
        assertEquals(555, apiError(interactor.openOrderByCode("CARD-002")))
    }

    @Test
    fun aDraftSentWhileDisconnectedWaitsAndProcessDraftsSendsIt() {
        // Saved on the cash register without its ticket: PENDING there, and not a draft to send.
        interactor.getOrderIdForTable("T2").blockingGet()
        addLine("S7", "2.50")
        await(interactor.loadCurrentOrder())
        interactor.getOrderIdForTable("T1").blockingGet()
        addLine("S1", "5.00")
        // Clearing the cache ends the connection, so the send below fails.
        fenleviaRepository.clearCache().blockingAwait()
        assertTrue(error(interactor.closeCurrentOrder()) != null)
        // Both orders count as pending after the failed send.
        assertEquals(2, orders.getPendingCount().blockingGet())

        connect()
        // After reconnecting, processDrafts sends the T1 order; T2's stays PENDING on the cash
        // register.
        await(orders.processDrafts())
        val tickets = busy().associate { it.id to it.ticketStatus }
        assertEquals(Bill.ProcessingStatus.PROCESSED, tickets["T1"])
        assertEquals(Bill.ProcessingStatus.PENDING, tickets["T2"])
    }

    @Test
    fun badgeCountsCountUpdatedPendingAndRefusedOrders() {
        await(interactor.downloadAndPersistOrder("O1"))
        // Adding to O1's first line leaves O1 changed but not sent.
        await(interactor.addOrderItem(order().orderItemList[0].id, false))
        await(orders.saveDraft(order()))
        // O2 is in use on another device: the cash register refuses it.
        await(interactor.downloadAndPersistOrder("O2"))
        await(interactor.addOrderItem(order().orderItemList[0].id, false))
        await(orders.saveDraft(order()))
        // Publishing O2 is refused with 153 and left in the counts.
        assertEquals(153, apiError(orders.publishDraft("O2")))
        interactor.getOrderIdForTable("T2").blockingGet()
        await(orders.saveDraft(order()))
        // Each of the three counts comes out 1 for these three orders.
        assertEquals(listOf(1, 1, 1), listOf(orders.getDraftCount(), orders.getPendingCount(), orders.getDraftTotal()).map { it.blockingGet() })
    }

    @Test
    fun anExpiredSessionSurfacesAs401() {
        // Logging out with the stored token ends the session on the server while the app still
        // holds it.
        fenleviaRepository.logout(auth.listChanges().blockingGet().sessionToken).timeout(5, SECONDS).blockingAwait()
        assertEquals(401, apiError(interactor.downloadAndPersistOrder("O1")))
    }
}
