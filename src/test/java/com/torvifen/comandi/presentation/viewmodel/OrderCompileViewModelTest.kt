package com.torvifen.comandi.presentation.viewmodel

import android.app.Application
import android.os.Looper
import app.di.DatabaseModule
import app.discovery.StaticCashRegisterDiscovery
import app.fenlevia.FenleviaClient
import app.order.AuthInfo
import app.order.OrderTag
import app.order2.AttributeFacade
import app.order2.CategoryUseCase
import app.order2.ConfigUseCase
import app.order2.CurrentMenuUseCase
import app.order2.ItemManager
import app.order2.OrderInteractor
import app.order2.SettingsUseCase
import app.order2.SkuSearcher
import app.repository.AuthInfoRepository
import app.repository.CategoryRepositoryImpl
import app.repository.ConfigRepository
import app.repository.CourseChoiceItemRepository
import app.repository.CourseRepository
import app.repository.CoverChargeRepository
import app.repository.CurrencyRepositoryImpl
import app.repository.CurrentMenuEntryStore
import app.repository.CurrentMenuStore
import app.repository.CurrentOrderHolder
import app.repository.FenleviaRepository
import app.repository.ItemOptionRepository
import app.repository.ItemOptionRepository2
import app.repository.ItemRepository
import app.repository.MenuSyncer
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
import java.nio.file.Paths
import java.util.concurrent.TimeUnit.SECONDS
import io.reactivex.schedulers.Schedulers

/**
 * The compose job through OrderCompileViewModel over the real use cases, on a new order of the free
 * table T1, against the cash-register stand-in (Mario, U1, logged in and the menu synced).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderCompileViewModelTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var standIn: CashRegisterStandIn
    private val client = FenleviaClient()
    /**
     * One database for every repository below, so the rows the setup's sync writes are the rows
     * the use cases read.
     */
    private val db = DatabaseModule().provideUserDatabase(app)
    /**
     * The repositories do their work on this scheduler, off the main thread, which is why the
     * tests poll instead of reading values at once.
     */
    private val io = Schedulers.io()
    private val fenleviaRepository = FenleviaRepository(client, StaticCashRegisterDiscovery())
    private val users = UserRepository(io, db.getUserDao(), db.getPermissionDao())
    private val auth = AuthInfoRepository(io, app, db.getAuthInfoDao(), users)
    private val currency = CurrencyRepositoryImpl(io, db.getCurrencyDao())
    /**
     * Shared by stock, interactor and orderItems; the assertions read the order through this same
     * holder.
     */
    private val current = CurrentOrderHolder(app)
    private val menu = CurrentMenuStore()
    private val reservations = ReservationRepository(io, db.getReservationDao(), db.getReservationAnswerDao(),
        db.getReservationQuestionDao(), db.getTableDao(), db.getOrderDao())
    private val tables = TableRepositoryImpl(io, db.getTableDao(), reservations)
    private val salesModes = SalesModeRepository(io, db.getSalesModeDao())
    private val coverCharges = CoverChargeRepository(io, db.getCoverChargeDao())
    private val config = ConfigRepository(io, db.getConfigDao())
    private val stock = StockStatusRepository(io, db.getStockStatusDao(), db.getOutgoingMovementDao(), current, menu)
    private val prices = PriceRepository(io, db.getPriceDao())
    private val skus = SkuRepository(io, db.getSkuDao(), db.getItemDao(), db.getSkuOptionValueDao(), prices, currency, stock)
    private val items = ItemRepository(io, db.getItemDao(), prices, currency, skus)
    private val orders = OrderDataRepository(io, app, client, auth, db, db.getOrderDao(), db.getOrderItemDao(),
        db.getOrderItemOptionValueDao(), db.getOrderTagDao(), db.getOutgoingMovementDao(), db.getOrderLockDao(),
        db.getEcrLastUpdateDao(), db.getStockStatusDao(), db.getReservationDao(), db.getReservationAnswerDao(), tables, users,
        coverCharges, salesModes, currency, reservations, skus)
    private val interactor = OrderInteractor(orders, current, auth, client, tables, salesModes, coverCharges, currency, config, stock)
    private val orderItems = CurrentMenuUseCase(app, auth, current, menu, CurrentMenuEntryStore(), salesModes, config, stock, skus,
        CourseRepository(io, db.getCourseDao()), CourseChoiceItemRepository(io, db.getCourseChoiceDao(), items),
        ItemOptionRepository2(io, db.getOptionBindingDao(), db.getOptionValueBindingDao(), db.getItemDao()))
    /**
     * Built only in the setup, because it needs an open order and a synced menu first.
     */
    private lateinit var viewModel: OrderCompileViewModel

    @Before
    fun loginSyncAndOpenTableT1() {
        // Port 0 takes a free port; the register's data is loaded from the JSON path, resolved
        // against the working directory.
        standIn = CashRegisterStandIn.start(0, Paths.get("stubs/fenlevia/cash-register.json"))
        standIn.setVerbose(false)
        fenleviaRepository.connect("127.0.0.1", standIn.port()).timeout(5, SECONDS).blockingAwait()
        val session = fenleviaRepository.createAccount("U1", "1234", "test-device", "Test").timeout(5, SECONDS).blockingGet()
        // The session token from createAccount is stored here, and later calls that take auth get
        // it from this repository.
        auth.saveChange(AuthInfo("U1", session.sessionToken)).blockingAwait()
        // flush fills the menu tables (items, SKUs, prices, courses, ...) the repositories read;
        // without it the SKU S3 used below would not be in the database.
        MenuSyncer(io, auth, client, db, db.getCurrencyDao(), db.getEcrLastUpdateDao(), db.getConfigDao(), db.getCoverChargeDao(),
            db.getSalesModeDao(), db.getRoomDao(), db.getOptionDao(), db.getOptionValueDao(), db.getCategoryDao(),
            db.getOptionBindingDao(), db.getOptionValueBindingDao(), db.getItemDao(), db.getPriceDao(), db.getSkuDao(),
            db.getSkuOptionValueDao(), db.getStockStatusDao(), db.getCourseDao(), db.getCourseChoiceDao(), db.getUserDao(),
            db.getPermissionDao(), db.getReservationQuestionDao()).flush().timeout(10, SECONDS).blockingAwait()
        // Table statuses come from the register, so T1 is a known table before an order is asked
        // for it.
        TableRepository(io, app, auth, client, db, db.getTableDao(), db.getOrderDao(), db.getReservationDao(),
            db.getReservationAnswerDao(), db.getOrderLockDao(), currency, users, reservations).syncTablesStatus().timeout(10, SECONDS).blockingAwait()
        // The returned id is discarded; only the effect matters, since the tests later read T1's
        // order through current.
        interactor.getOrderIdForTable("T1").timeout(10, SECONDS).blockingGet()
        viewModel = OrderCompileViewModel(interactor, orderItems, CategoryUseCase(CategoryRepositoryImpl(io, db.getCategoryDao())),
            ItemManager(items), SkuSearcher(skus),
            AttributeFacade(ItemOptionRepository(io, db.getOptionBindingDao(), db.getOptionValueBindingDao(), db.getItemDao())),
            ConfigUseCase(config), SettingsUseCase(SettingsRepository(io, app, DatabaseModule().provideAppDatabase(app).settingsDao())), app)
        // Waits until quantity has a value, so each test starts after the view model's first
        // values reached the main thread.
        until { viewModel.quantity.value != null }
    }

    @After
    fun close() {
        fenleviaRepository.clearCache().blockingAwait()
        standIn.close()
        db.close()
    }

    /** Runs the main looper until the condition holds (the use cases answer on other threads). */
    private fun until(condition: () -> Boolean) {
        // A 10-second deadline; when it passes, the assertion fails with "timed out" instead of
        // looping forever.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(10)
            // Runs whatever the background threads posted to the main looper, where the LiveData
            // values checked by the condition are set.
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun added(): Result {
        // Any other value of addSkuEvent, null included, keeps the wait going; the first success
        // or error ends it.
        until { viewModel.addSkuEvent.value.let { it is Result.Success || it is Result.Error } }
        return viewModel.addSkuEvent.value!!
    }

    @Test
    fun anAddedSkuIsALineOfTheCurrentOrderWithItsQuantityInTheSelectedCourse() {
        viewModel.setQuantity(2)
        viewModel.addSku("S3", 3, true, null)

        // setQuantity(2) followed by addSku with 3 gives a line of quantity 3 in course 2, so the
        // value given to setQuantity ends up as the line's course.
        assertEquals(Result.success(OrderCompileViewModel.AddSkuInput("S3", 3)), added())
        // single fails if the add made no line or more than one.
        val line = current.getCurrentOrder().blockingGet().orderItemList.single()
        assertEquals(listOf("S3", "Spaghetti alla carbonara", 3, 2), listOf(line.idSku, line.description, line.quantity, line.course))
    }

    @Test
    fun theOrderTagSelectedWhileAddingGoesWithTheLine() {
        val tag = OrderTag("OT1", current.getCurrentOrder().blockingGet().id, 0, "A", 2)
        // The tag goes through deleteOrderTag, and what the view model publishes as
        // currentOrderTag afterwards is what the add below uses.
        viewModel.deleteOrderTag(OrderCompileViewModel.CurrentOrderTag(tag, true))
        until { viewModel.currentOrderTag.value != null }

        val selected = viewModel.currentOrderTag.value!!
        // takeIf passes null for an inactive selection, so the line gets a tag only when the
        // selected one is active.
        viewModel.addSingleSku("S3", true, selected.orderTag.takeIf { selected.isActive })
        added()
        assertEquals(tag, current.getCurrentOrder().blockingGet().orderItemList.single().orderTag)
    }
}
