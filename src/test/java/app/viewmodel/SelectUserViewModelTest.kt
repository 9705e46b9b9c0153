/*
 * Drives SelectUserViewModel through a real LoginManager and CashRegisterConnector against a
 * CashRegisterStandIn: a right password, a wrong one, and an expired session after login. Every
 * collaborator is a field, so each test instance builds its own databases and view model, while
 * the connection is only made in connect. Each test calls login after that. outcome reads the view
 * model's LiveData events, idling the main looper until a value other than null or Loading
 * appears.
 */
package app.viewmodel

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import app.di.DatabaseModule
import app.discovery.StaticCashRegisterDiscovery
import app.fenlevia.FenleviaClient
import app.fenlevia.error.ApiException
import app.order2.CashRegisterConnector
import app.order2.FenleviaStore
import app.order2.LoginManager
import app.repository.AuthInfoRepository
import app.repository.BugsnagCrashReporter
import app.repository.ConnectedCashRegisterRepository
import app.repository.CurrencyRepositoryImpl
import app.repository.DatabaseCleaner
import app.repository.FenleviaRepository
import app.repository.MenuSyncer
import app.repository.ReservationRepository
import app.repository.SettingsRepository
import app.repository.TableRepository
import app.repository.UserRepository
import fenlevia.CashRegisterStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * The waiter's login screen state as SelectUserViewModel drives the real use cases, against the
 * cash-register stand-in on a free loopback port.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelectUserViewModelTest {
    private val application: Application = RuntimeEnvironment.getApplication()
    private lateinit var standIn: CashRegisterStandIn
    private val client = FenleviaClient()
    private val module = DatabaseModule()
    private val db = module.provideUserDatabase(application)
    private val sessionDb = module.provideSessionDatabase(application)
    private val appDb = module.provideAppDatabase(application)
    private val scheduler = Schedulers.io()
    private val fenleviaRepository = FenleviaRepository(client, StaticCashRegisterDiscovery())
    private val userRepository = UserRepository(scheduler, db.getUserDao(), db.getPermissionDao())
    private val authInfoRepository = AuthInfoRepository(scheduler, application, db.getAuthInfoDao(), userRepository)
    private val currencyRepository = CurrencyRepositoryImpl(scheduler, db.getCurrencyDao())
    /**
     * One cleaner over the user and session databases, handed both to LoginManager and to
     * CashRegisterConnector.
     */
    private val databaseCleaner = DatabaseCleaner(scheduler, db, sessionDb)
    private val menuSyncer = MenuSyncer(
        scheduler, authInfoRepository, client, db, db.getCurrencyDao(), db.getEcrLastUpdateDao(), db.getConfigDao(),
        db.getCoverChargeDao(), db.getSalesModeDao(), db.getRoomDao(), db.getOptionDao(), db.getOptionValueDao(),
        db.getCategoryDao(), db.getOptionBindingDao(), db.getOptionValueBindingDao(), db.getItemDao(), db.getPriceDao(),
        db.getSkuDao(), db.getSkuOptionValueDao(), db.getStockStatusDao(), db.getCourseDao(), db.getCourseChoiceDao(),
        db.getUserDao(), db.getPermissionDao(), db.getReservationQuestionDao(),
    )
    /**
     * Its ReservationRepository is built inline, since nothing else in this test uses it.
     */
    private val tableRepository = TableRepository(scheduler, application, authInfoRepository, client, db, db.getTableDao(),
        db.getOrderDao(), db.getReservationDao(), db.getReservationAnswerDao(), db.getOrderLockDao(), currencyRepository,
        userRepository, ReservationRepository(scheduler, db.getReservationDao(), db.getReservationAnswerDao(),
            db.getReservationQuestionDao(), db.getTableDao(), db.getOrderDao()))
    /**
     * Built with the instance, before connect has run; the tests call it only after connect.
     */
    private val viewModel = SelectUserViewModel(
        FenleviaStore(fenleviaRepository),
        LoginManager(application, databaseCleaner, fenleviaRepository, authInfoRepository,
            SettingsRepository(scheduler, application, module.provideSettingsDao(appDb)), menuSyncer, tableRepository,
            authInfoRepository, fenleviaRepository),
        CashRegisterConnector(application, databaseCleaner, fenleviaRepository,
            ConnectedCashRegisterRepository(scheduler, sessionDb.connectedCashRegisterDao()), BugsnagCrashReporter(application)),
    )

    @Before
    fun connect() {
        standIn = CashRegisterStandIn.start(0, Paths.get("stubs/fenlevia/cash-register.json"))
        standIn.setVerbose(false)
        fenleviaRepository.connect("127.0.0.1", standIn.port()).timeout(5, SECONDS).blockingAwait()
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

    /** The event's outcome, once the main thread has handed it on. */
    private fun outcome(event: LiveData<Result>): Result {
        // A 10 s deadline, checked after each read, so a value that arrives in the last round is
        // still returned.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            // Flushes the main looper so results posted from the io scheduler reach event.value.
            shadowOf(Looper.getMainLooper()).idle()
            val result = event.value
            if (result != null && result !is Result.Loading) return result
            // Throws IllegalStateException carrying the last value seen, which shows whether it
            // stayed null or Loading.
            check(System.currentTimeMillis() < end) { "no outcome: $result" }
            Thread.sleep(20)
        }
    }

    @Test
    fun loginWithTheRightPasswordReachesTheTables() {
        viewModel.login("U1", "1234")

        // Success on tablesStatusEvent comes only once the whole login, table sync included, has
        // finished.
        assertTrue(outcome(viewModel.tablesStatusEvent) is Result.Success)
        // The stored auth info names the user Mario, the name the server gave U1.
        assertEquals("Mario", authInfoRepository.listChangeSets().blockingGet().username)
    }

    @Test
    fun aWrongPasswordGivesTheServersError() {
        viewModel.login("U1", "0000")

        // The cast fails the test if the login ends in Success.
        val error = outcome(viewModel.tablesStatusEvent) as Result.Error
        // The event carries the ApiException itself, with the server's error code 150.
        assertEquals(150, (error.throwable as ApiException).apiError.errorCode)
    }

    @Test
    fun anExpiredSessionClearsTheWaitersDataBeforeLeaving() {
        viewModel.login("U1", "1234")
        // Waits for the login to end, whatever its outcome, so its writes are done before the
        // session is cleared.
        outcome(viewModel.tablesStatusEvent)

        viewModel.sessionExpired()

        // Success on userEvent is awaited first, so the auth-info check below runs only after the
        // clearing has ended.
        assertTrue(outcome(viewModel.userEvent) is Result.Success)
        assertFalse(authInfoRepository.listChanges().m { true }.q(false).blockingGet())
    }
}
