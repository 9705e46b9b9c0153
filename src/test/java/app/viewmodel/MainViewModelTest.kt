/*
 * Runs MainViewModel on the real use cases and repositories against a CashRegisterStandIn, with
 * the user, session and app databases from DatabaseModule. loginAndSync connects, logs U1 in and
 * only then builds the view model, so the rows it lists come from data already synced. Results
 * reach the test through LiveData: settled idles Robolectric's main looper and polls until a value
 * passes a check. order() reads the Bill kept by CurrentOrderHolder, the same current instance the
 * view model's OrderInteractor is given. The single test walks a free, a busy and a waiting table
 * in turn.
 */
package app.viewmodel

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import app.di.DatabaseModule
import app.discovery.StaticCashRegisterDiscovery
import app.fenlevia.FenleviaClient
import app.order.Bill
import app.order.OrderItemDetail
import app.order2.BadgeCountsProvider
import app.order2.ConfigUseCase
import app.order2.LoginManager
import app.order2.OrderInteractor
import app.order2.OrderUseCase
import app.order2.SettingsUseCase
import app.order2.TableStatusManager
import app.repository.AuthInfoRepository
import app.repository.ConfigRepository
import app.repository.CoverChargeRepository
import app.repository.CurrencyRepositoryImpl
import app.repository.CurrentMenuStore
import app.repository.CurrentOrderHolder
import app.repository.DatabaseCleaner
import app.repository.FenleviaRepository
import app.repository.MenuSyncer
import app.repository.MessageRepository
import app.repository.OrderDataRepository
import app.repository.PriceRepository
import app.repository.ReservationRepository
import app.repository.SalesModeRepository
import app.repository.SettingsRepository
import app.repository.SkuRepository
import app.repository.StockStatusRepository
import app.repository.TableRepository
import app.repository.TableRepositoryImpl
import app.repository.UserRepository
import fenlevia.CashRegisterStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import state.Result
import state.TypedResult
import java.nio.file.Paths
import java.util.concurrent.TimeUnit.SECONDS
import io.reactivex.schedulers.Schedulers

/**
 * The tables screen's view model against the cash-register stand-in, built on the real use cases and
 * repositories; Mario (U1) is logged in through LoginManager, which syncs the menu and the tables.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainViewModelTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var standIn: CashRegisterStandIn
    private val client = FenleviaClient()
    private val module = DatabaseModule()
    /**
     * All three databases are opened per test instance and closed in close; sessionDb goes to
     * DatabaseCleaner, and appDb only backs the settings DAO.
     */
    private val db = module.provideUserDatabase(app)
    private val sessionDb = module.provideSessionDatabase(app)
    private val appDb = module.provideAppDatabase(app)
    private val io = Schedulers.io()
    private val fenleviaRepository = FenleviaRepository(client, StaticCashRegisterDiscovery())
    private val users = UserRepository(io, db.getUserDao(), db.getPermissionDao())
    private val auth = AuthInfoRepository(io, app, db.getAuthInfoDao(), users)
    private val currency = CurrencyRepositoryImpl(io, db.getCurrencyDao())
    /**
     * One holder shared by the stock repository, OrderInteractor and order(), so an order the view
     * model makes current is the one the assertions read.
     */
    private val current = CurrentOrderHolder(app)
    private val reservations = ReservationRepository(io, db.getReservationDao(), db.getReservationAnswerDao(),
        db.getReservationQuestionDao(), db.getTableDao(), db.getOrderDao())
    private val tableStatus = TableRepository(io, app, auth, client, db, db.getTableDao(), db.getOrderDao(), db.getReservationDao(),
        db.getReservationAnswerDao(), db.getOrderLockDao(), currency, users, reservations)
    /**
     * Two table repositories: TableRepository, given client and auth, serves LoginManager and
     * TableStatusManager, while TableRepositoryImpl works on the table DAO and reservations only
     * and is the one OrderDataRepository gets.
     */
    private val tables = TableRepositoryImpl(io, db.getTableDao(), reservations)
    private val salesModes = SalesModeRepository(io, db.getSalesModeDao())
    private val coverCharges = CoverChargeRepository(io, db.getCoverChargeDao())
    private val stock = StockStatusRepository(io, db.getStockStatusDao(), db.getOutgoingMovementDao(), current, CurrentMenuStore())
    private val skus = SkuRepository(io, db.getSkuDao(), db.getItemDao(), db.getSkuOptionValueDao(), PriceRepository(io, db.getPriceDao()),
        currency, stock)
    /**
     * Takes most of the other repositories and is shared by BadgeCountsProvider, OrderUseCase and
     * OrderInteractor in the view model.
     */
    private val orders = OrderDataRepository(io, app, client, auth, db, db.getOrderDao(), db.getOrderItemDao(),
        db.getOrderItemOptionValueDao(), db.getOrderTagDao(), db.getOutgoingMovementDao(), db.getOrderLockDao(),
        db.getEcrLastUpdateDao(), db.getStockStatusDao(), db.getReservationDao(), db.getReservationAnswerDao(), tables, users,
        coverCharges, salesModes, currency, reservations, skus)
    private val config = ConfigRepository(io, db.getConfigDao())
    private val settings = SettingsRepository(io, app, module.provideSettingsDao(appDb))
    private val menuSyncer = MenuSyncer(io, auth, client, db, db.getCurrencyDao(), db.getEcrLastUpdateDao(), db.getConfigDao(),
        db.getCoverChargeDao(), db.getSalesModeDao(), db.getRoomDao(), db.getOptionDao(), db.getOptionValueDao(), db.getCategoryDao(),
        db.getOptionBindingDao(), db.getOptionValueBindingDao(), db.getItemDao(), db.getPriceDao(), db.getSkuDao(),
        db.getSkuOptionValueDao(), db.getStockStatusDao(), db.getCourseDao(), db.getCourseChoiceDao(), db.getUserDao(),
        db.getPermissionDao(), db.getReservationQuestionDao())
    /**
     * The login uses this menuSyncer and tableStatus, so whatever it syncs lands in db, which
     * every other repository here reads.
     */
    private val login = LoginManager(app, DatabaseCleaner(io, db, sessionDb), fenleviaRepository, auth, settings, menuSyncer,
        tableStatus, auth, fenleviaRepository)
    /**
     * lateinit because it is built in loginAndSync after login, not with the other fields.
     */
    private lateinit var viewModel: MainViewModel

    @Before
    fun loginAndSync() {
        standIn = CashRegisterStandIn.start(0, Paths.get("stubs/fenlevia/cash-register.json"))
        standIn.setVerbose(false)
        // The connection must be up before login, which reaches the server through
        // fenleviaRepository; both block with timeouts, so a stuck server fails the setup.
        fenleviaRepository.connect("127.0.0.1", standIn.port()).timeout(5, SECONDS).blockingAwait()
        login.login("U1", "1234").timeout(10, SECONDS).blockingAwait()
        // Built only after login returns, so anything the view model loads when it is created
        // already finds a logged-in user and synced data.
        viewModel = MainViewModel(TableStatusManager(tableStatus), SettingsUseCase(settings),
            BadgeCountsProvider(MessageRepository(io, app, db.getMessageDao()), orders), OrderUseCase(orders, auth, client),
            OrderInteractor(orders, current, auth, client, tables, salesModes, coverCharges, currency, config, stock), login,
            ConfigUseCase(config), app)
    }

    @After
    fun close() {
        // clearCache runs while the server still listens; then the server and all three databases
        // are closed.
        fenleviaRepository.clearCache().blockingAwait()
        standIn.close()
        db.close()
        sessionDb.close()
        appDb.close()
    }

    /** The live data's value once [done] holds, the main looper run in between as the screen's would be. */
    private fun <T> settled(live: LiveData<T>, done: (T?) -> Boolean): T {
        // At most 200 rounds with a 25 ms sleep each, about 5 s plus the idled work, before the
        // AssertionError.
        repeat(200) {
            // Runs the main looper's queued tasks, so values posted to the LiveData from the io
            // scheduler are delivered before it is read.
            shadowOf(Looper.getMainLooper()).idle()
            // done must reject null, since a null it accepts fails on !! rather than being
            // returned.
            live.value.let { if (done(it)) return it!! }
            Thread.sleep(25)
        }
        throw AssertionError("no result: ${live.value}")
    }

    private fun selected(): TypedResult.Success<String> =
        settled(viewModel.tableSelect) { it != null && it !is TypedResult.Loading } as TypedResult.Success<String>

    private fun order(): Bill = current.getCurrentOrder().blockingGet()

    @Test
    fun aFreeTableOpensTheSetupABusyOneItsSummaryAndAWaitingOneItsBill() {
        // A no-op observer keeps orders active for the whole test, as the screen would; settled
        // only reads the value and never observes.
        viewModel.orders.observeForever {}
        // Waits for a non-empty list, then keys each row by its id, which is the table id here:
        // T1, T3 and T8 are looked up below.
        val byTable = settled(viewModel.orders) { it != null && it.isNotEmpty() }.associateBy(OrderItemDetail::id)
        assertEquals(Bill.TableStatus.FREE, byTable.getValue("T1").tableStatus)

        // Free: a new order on the table, and the summary is asked to open the setup first.
        viewModel.selectTable(idTable = "T1", isNewOrder = true)
        val free = selected()
        assertEquals(true, free.input)
        // The new order is current: its id equals the selection's data, it sits on T1, and it has
        // no items yet.
        assertEquals(listOf(free.data, "T1", 0), listOf(order().id, order().table!!.id, order().orderItemList.size))

        // Busy: the table's order is downloaded and made current for the summary.
        viewModel.tableSelect.clearValue()
        viewModel.selectTable(idTable = "T3", isNewOrder = false)
        val busy = selected()
        // For a busy table the data is the existing order O1 and input is false, unlike the true
        // asked of a free table; the downloaded order becomes current.
        assertEquals(listOf<Any?>("O1", false, "O1"), listOf(busy.data, busy.input, order().id))
        assertTrue(order().orderItemList.isNotEmpty())

        // Bill: the order is downloaded and made current for the bill screen.
        viewModel.loadCurrentOrder(byTable.getValue("T8").idOrder!!)
        // Stops on Error as well, so a failed download fails this assertion at once instead of
        // waiting out the poll.
        assertTrue(settled(viewModel.orderDownload) { it is Result.Success || it is Result.Error } is Result.Success)
        assertEquals(listOf<Any?>("O2", Bill.TableStatus.WAITING_FOR_BILL), listOf(order().id, order().status))
    }
}
