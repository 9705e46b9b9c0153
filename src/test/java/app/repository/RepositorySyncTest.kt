/*
 * Drives the data layer end to end: each test connects FenleviaRepository to a CashRegisterStandIn
 * loaded from the stub JSON, and most then log in and run MenuSyncer, so the repositories read
 * back what the sync wrote. The client, the database and every repository are fields built when
 * JUnit creates the instance, so each test gets its own set, and close tears them down. The order
 * is fixed: connect, then createAccount, then saveChange of the session, then flush. The sync
 * depends on that stored session and fails with a 401 once the server has logged it out.
 */
package app.repository

import android.app.Application
import app.di.DatabaseModule
import app.discovery.StaticCashRegisterDiscovery
import app.fenlevia.FenleviaClient
import app.fenlevia.error.ApiException
import app.order.AuthInfo
import app.order.ConnectionState
import app.order.TableSortOrder
import app.order.TableStatusListQuery
import app.order.TableStatusListQuery.TableOwnerFilter
import fenlevia.CashRegisterStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.nio.file.Paths
import java.util.concurrent.TimeUnit.SECONDS
import io.reactivex.schedulers.Schedulers

/**
 * The repositories as the app joins them: the real client against the cash-register stand-in on
 * a free loopback port, and the user database as DatabaseModule opens it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RepositorySyncTest {
    private val application: Application = RuntimeEnvironment.getApplication()
    private lateinit var standIn: CashRegisterStandIn
    private val client = FenleviaClient()
    /**
     * A fresh instance is built for each test, so this database is opened per test and closed in
     * close, and nothing one test syncs carries into the next through this field.
     */
    private val db = DatabaseModule().provideUserDatabase(application)
    private val scheduler = Schedulers.io()
    /**
     * The one object holding the connection: connect, createAccount, logout, refresh and
     * clearCache all go through it, while MenuSyncer and TableRepository are handed client
     * themselves.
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

    @Before
    fun connect() {
        // Port 0 lets the server take any free port, which port() then reports; the relative path
        // resolves against the working directory the tests run in.
        standIn = CashRegisterStandIn.start(0, Paths.get("stubs/fenlevia/cash-register.json"))
        standIn.setVerbose(false)
        // Blocks up to 5 s, so a server that never accepts fails the setup with a timeout instead
        // of hanging.
        fenleviaRepository.connect("127.0.0.1", standIn.port()).timeout(5, SECONDS).blockingAwait()
    }

    @After
    fun close() {
        // Runs while the server still listens, ending the client's side before standIn.close takes
        // the port away; the keep-alive test shows clearCache moves the state to DISCONNECTED.
        fenleviaRepository.clearCache().blockingAwait()
        standIn.close()
        db.close()
    }

    /** Login as the app does it: the session from the cash register is stored, then the menu is pulled. */
    private fun loginAndSyncMenu(): String {
        // createAccount answers with a session for U1 and password 1234; its token is the one
        // value the later steps need, and the 401 test logs it out.
        val session = fenleviaRepository.createAccount("U1", "1234", "test-device", "Test").timeout(5, SECONDS).blockingGet()
        // Must come before flush, because among MenuSyncer's constructor arguments
        // authInfoRepository is its only source of the session.
        authInfoRepository.saveChange(AuthInfo("U1", session.sessionToken)).blockingAwait()
        // Given 10 s, twice the connect timeout, since the flush writes the whole menu, users,
        // config and stock through the DAOs listed in menuSyncer.
        menuSyncer.flush().timeout(10, SECONDS).blockingAwait()
        return session.sessionToken
    }

    @Test
    fun loginStoresTheMenuUsersAndConfigForTheRepositories() {
        loginAndSyncMenu()

        // The category query sorts by position descending (its SQL says so on purpose).
        assertEquals(listOf("Menu", "Dolci", "Bevande", "Secondi", "Primi", "Antipasti"),
            CategoryRepositoryImpl(scheduler, db.getCategoryDao()).listFrames().blockingGet().map { it.description })
        val priceRepository = PriceRepository(scheduler, db.getPriceDao())
        val stockStatusRepository = StockStatusRepository(scheduler, db.getStockStatusDao(), db.getOutgoingMovementDao(),
            CurrentOrderHolder(application), CurrentMenuStore())
        // Built here, not as fields, since only this test uses them; SkuRepository needs the
        // price, currency and stock repositories, and ItemRepository reuses the same
        // priceRepository and skuRepository.
        val skuRepository = SkuRepository(scheduler, db.getSkuDao(), db.getItemDao(), db.getSkuOptionValueDao(), priceRepository,
            currencyRepository, stockStatusRepository)
        val items = ItemRepository(scheduler, db.getItemDao(), priceRepository, currencyRepository, skuRepository).findCatalog("C1")
            .blockingGet()
        // Items too come highest position first (ItemDb's sort key counts down from Int.MAX_VALUE).
        assertEquals(listOf("Tagliere di salumi", "Bruschetta"), items.map { it.description })
        // items[1] is Bruschetta under the descending order just asserted, and it has exactly one
        // SKU, S1.
        assertEquals(listOf("S1"), items[1].skuList.map { it.id })
        // The SKU lookup joins back to its item: S2 belongs to I2.
        assertEquals("I2", skuRepository.getSku("S2").blockingGet().item.id)
        assertEquals("Mario", authInfoRepository.listChangeSets().blockingGet().username)
        // An id the sync never wrote gives a result whose isPresent is false rather than an error.
        assertEquals(false, userRepository.findRecords("U9").blockingGet().isPresent)
        // the next sync (a menu update) replaces the users' permissions instead of adding a copy
        val permissions = db.getPermissionDao().permissionsByUserId("U1").u(scheduler).blockingGet()
        menuSyncer.flush().timeout(10, SECONDS).blockingAwait()
        assertEquals(permissions.size, db.getPermissionDao().permissionsByUserId("U1").u(scheduler).blockingGet().size)
        assertEquals("EUR", currencyRepository.getCurrency().blockingGet().code)
        // The config row holds what the sync wrote from the stub: the current sales mode SM1 and
        // cnAlwaysShowStock set.
        val config = ConfigRepository(scheduler, db.getConfigDao()).getConfig().blockingGet()
        assertEquals("SM1", config.idCurrentSalesMode)
        assertTrue(config.cnAlwaysShowStock)
    }

    @Test
    fun tablesSyncShowsTheBusyTableOfTheOpenOrder() {
        loginAndSyncMenu()
        // Given to TableRepository as its last argument; both work on the same table, order and
        // reservation DAOs.
        val reservationRepository = ReservationRepository(scheduler, db.getReservationDao(), db.getReservationAnswerDao(),
            db.getReservationQuestionDao(), db.getTableDao(), db.getOrderDao())
        val tableRepository = TableRepository(scheduler, application, authInfoRepository, client, db, db.getTableDao(),
            db.getOrderDao(), db.getReservationDao(), db.getReservationAnswerDao(), db.getOrderLockDao(), currencyRepository,
            userRepository, reservationRepository)

        // Writes the downloaded table statuses into the database; findTables below reads back only
        // what this stored.
        tableRepository.syncTablesStatus().timeout(10, SECONDS).blockingAwait()

        // BUSY tables for "R1", sorted by name ascending; of the stub's tables only T3 matches,
        // and its row carries the open order O1.
        val busy = tableRepository.findTables(TableStatusListQuery(TableOwnerFilter.BUSY, "R1", TableSortOrder.AscendingForName, null))
            .blockingGet()
        assertEquals(listOf("T3"), busy.map { it.id })
        assertEquals("O1", busy[0].idOrder)
    }

    @Test
    fun keepAliveKeepsTheConnectionAndDisconnectEndsIt() {
        // Needs no login, only the connection from connect; after it the first state loadSettings
        // emits is CONNECTED.
        fenleviaRepository.refresh().timeout(5, SECONDS).blockingAwait()
        assertEquals(ConnectionState.CONNECTED, fenleviaRepository.loadSettings().blockingFirst())
        fenleviaRepository.clearCache().timeout(5, SECONDS).blockingAwait()
        // filter skips any state emitted before the change, such as a CONNECTED still current, so
        // blockingFirst waits up to 5 s for DISCONNECTED instead of failing on the first value.
        assertEquals(ConnectionState.DISCONNECTED, fenleviaRepository.loadSettings()
            .filter { it == ConnectionState.DISCONNECTED }.timeout(5, SECONDS).blockingFirst())
    }

    @Test
    fun anExpiredSessionSurfacesAsApiException401() {
        val token = loginAndSyncMenu()
        // Ends the session on the server while the token stays stored in authInfoRepository, so
        // the next flush sends a session the server no longer accepts.
        fenleviaRepository.logout(token).timeout(5, SECONDS).blockingAwait()

        // flush is a Completable, and RxJava 2's Completable.blockingGet returns its error instead
        // of throwing it, or null on success; a null would fail the is-check below.
        val error = menuSyncer.flush().timeout(10, SECONDS).blockingGet()
        assertTrue(error is ApiException)
        // The 401 is read from the apiError the exception carries.
        assertEquals(401, (error as ApiException).apiError.errorCode)
    }
}
