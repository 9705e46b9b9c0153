/*
 * Runs LoginManager's login end to end: real Room databases from DatabaseModule, repositories
 * wired by hand, and FenleviaClient talking to a CashRegisterStandIn server loaded from the shared
 * data file. The databases and repositories are built with the test instance, the server is
 * started and connected in @Before, and all of them are closed in @After. After login the test
 * checks the stored session's user and that the tables sync marked as busy the table holding an
 * order.
 */
package app.order2

import android.app.Application
import app.di.DatabaseModule
import app.discovery.StaticCashRegisterDiscovery
import app.fenlevia.FenleviaClient
import app.order.TableSortOrder
import app.order.TableStatusListQuery
import app.order.TableStatusListQuery.TableOwnerFilter
import app.repository.AuthInfoRepository
import app.repository.CurrencyRepositoryImpl
import app.repository.DatabaseCleaner
import app.repository.FenleviaRepository
import app.repository.MenuSyncer
import app.repository.ReservationRepository
import app.repository.SettingsRepository
import app.repository.TableRepository
import app.repository.UserRepository
import app.util.AndroidIdProvider
import fenlevia.CashRegisterStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.nio.file.Paths
import java.util.concurrent.TimeUnit.SECONDS
import io.reactivex.schedulers.Schedulers

/** The waiter's login as LoginManager joins the repositories, against the cash-register stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginManagerTest {
    private val application: Application = RuntimeEnvironment.getApplication()
    private lateinit var standIn: CashRegisterStandIn
    private val client = FenleviaClient()
    private val module = DatabaseModule()
    /**
     * Three separate databases; close closes each of them.
     */
    private val db = module.provideUserDatabase(application)
    private val sessionDb = module.provideSessionDatabase(application)
    private val appDb = module.provideAppDatabase(application)
    /**
     * The io scheduler, the same one AppModule provides for database work.
     */
    private val scheduler = Schedulers.io()
    /**
     * The address is passed to connect directly, with no discovery.
     */
    private val fenleviaRepository = FenleviaRepository(client, StaticCashRegisterDiscovery())
    private val userRepository = UserRepository(scheduler, db.getUserDao(), db.getPermissionDao())
    private val authInfoRepository = AuthInfoRepository(scheduler, application, db.getAuthInfoDao(), userRepository)
    private val currencyRepository = CurrencyRepositoryImpl(scheduler, db.getCurrencyDao())
    private val menuSyncer = MenuSyncer(
        scheduler, authInfoRepository, client, db, db.getCurrencyDao(), db.getEcrLastUpdateDao(), db.getConfigDao(),
        db.getCoverChargeDao(), db.getSalesModeDao(), db.getRoomDao(), db.getOptionDao(), db.getOptionValueDao(),
        db.getCategoryDao(), db.getOptionBindingDao(), db.getOptionValueBindingDao(), db.getItemDao(), db.getPriceDao(),
        db.getSkuDao(), db.getSkuOptionValueDao(), db.getStockStatusDao(), db.getCourseDao(), db.getCourseChoiceDao(),
        db.getUserDao(), db.getPermissionDao(), db.getReservationQuestionDao(),
    )
    private val tableRepository = TableRepository(scheduler, application, authInfoRepository, client, db, db.getTableDao(),
        db.getOrderDao(), db.getReservationDao(), db.getReservationAnswerDao(), db.getOrderLockDao(), currencyRepository,
        userRepository, ReservationRepository(scheduler, db.getReservationDao(), db.getReservationAnswerDao(),
            db.getReservationQuestionDao(), db.getTableDao(), db.getOrderDao()))
    /**
     * authInfoRepository and fenleviaRepository each fill two of the constructor's parameters.
     */
    private val loginManager = LoginManager(
        application, DatabaseCleaner(scheduler, db, sessionDb), fenleviaRepository, authInfoRepository,
        SettingsRepository(scheduler, application, module.provideSettingsDao(appDb)), menuSyncer, tableRepository,
        authInfoRepository, fenleviaRepository,
    )

    @Before
    fun connect() {
        standIn = CashRegisterStandIn.start(0, Paths.get("stubs/fenlevia/cash-register.json"))
        standIn.setVerbose(false)
        // Connecting before the test means login finds a connected client.
        fenleviaRepository.connect("127.0.0.1", standIn.port()).timeout(5, SECONDS).blockingAwait()
    }

    @After
    fun close() {
        // clearCache also drops the connection (OrderJobsTest goes offline this way) before the
        // server closes.
        fenleviaRepository.clearCache().blockingAwait()
        standIn.close()
        db.close()
        sessionDb.close()
        appDb.close()
    }

    @Test
    fun loginWithoutDeviceIdStoresTheSessionThenSyncsMenuAndTables() {
        // Robolectric gives no Android id, so the login below must succeed with none.
        assertNull(AndroidIdProvider.getAndroidId(application))

        // Ten seconds, since login also runs the menu and table syncs.
        loginManager.login("U1", "1234").timeout(10, SECONDS).blockingAwait()

        // Mario is U1's name in the data file.
        assertEquals("Mario", loginManager.getAuthenticatedUser().blockingGet().username)
        // Busy tables in room R1, sorted by name.
        val busy = tableRepository.findTables(TableStatusListQuery(TableOwnerFilter.BUSY, "R1", TableSortOrder.AscendingForName, null))
            .blockingGet()
        // T8 also holds an order but falls outside the R1 filter.
        assertEquals(listOf("T3"), busy.map { it.id })
    }
}
