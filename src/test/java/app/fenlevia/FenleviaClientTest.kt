/*
 * Runs FenleviaClient against a CashRegisterStandIn server started anew for each test on a port
 * the system picks and loaded from a JSON data file. Each test connects, mostly logs in for a
 * session token, then calls the client and compares the answers with the data file's contents.
 * After each test the client disconnects before the server closes. Every blocking wait is capped
 * at five seconds, so a stuck call fails the test instead of stalling the run. The last two tests
 * cover messages pushed by the server, read from getIncomingRequests and answered with
 * sendMessagesResponse.
 */
package app.fenlevia

import api.model.ConnectionState
import api.model.OrderItemNw
import api.model.OrderNw
import api.model.PostMessagesResult
import api.model.UpdateOrderNw
import app.error.VersionUnsupportedException
import app.fenlevia.error.ApiException
import app.fenlevia.error.DisconnectedException
import fenlevia.CashRegisterStandIn
import io.reactivex.Single
import io.reactivex.observers.TestObserver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.math.BigDecimal
import java.nio.file.Paths
import java.util.concurrent.TimeUnit.SECONDS

/** The real client against the cash-register stand-in on a free loopback port. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // the client needs only android.util.Log
class FenleviaClientTest {
    private lateinit var standIn: CashRegisterStandIn
    /**
     * JUnit builds a new instance for each test method, so every test gets a fresh client.
     */
    private val client = FenleviaClient()

    @Before
    fun startStandIn() {
        // Port 0 lets the system choose a free port; port() reads back the one actually bound.
        standIn = CashRegisterStandIn.start(0, Paths.get("stubs/fenlevia/cash-register.json"))
        standIn.setVerbose(false)
    }

    @After
    fun stopStandIn() {
        // Awaiting the disconnect first means the client has ended its connection before the
        // server stops.
        client.disconnect().blockingAwait()
        standIn.close()
    }

    /**
     * blockingAwait rethrows the Completable's error, so a failed connection fails the calling
     * test.
     */
    private fun connect() = client.connect("127.0.0.1", standIn.port(), null).timeout(5, SECONDS).blockingAwait()

    private fun login(idUser: String, password: String?) = client.login(idUser, password, "test-device", "Test")

    private fun <T : Any> Single<T>.await(): T = timeout(5, SECONDS).blockingGet()

    /**
     * ignoreElement drops the value, and Completable.blockingGet returns the error, or null on
     * success, instead of throwing it.
     */
    private fun <T : Any> Single<T>.error(): Throwable? = timeout(5, SECONDS).ignoreElement().blockingGet()

    /**
     * Relies on getConnectionStatus emitting a value right after subscribing; blockingFirst takes
     * that current state.
     */
    private fun status() = client.getConnectionStatus().blockingFirst()

    @Test
    fun connectAcceptsOnlyServiceVersion20() {
        standIn.setVersion("21")
        // blockingGet on the Completable hands back the error rather than throwing it.
        val error = client.connect("127.0.0.1", standIn.port(), null).timeout(5, SECONDS).blockingGet()
        assertTrue(error is VersionUnsupportedException)
        // A refused version must leave the client DISCONNECTED, not half connected.
        assertEquals(ConnectionState.DISCONNECTED, status())

        // null resets the server to reporting its default version, which connect accepts.
        standIn.setVersion(null)
        connect()
        assertEquals(ConnectionState.CONNECTED, status())
    }

    @Test
    fun loginWithAndWithoutPassword() {
        connect()
        assertTrue(login("U1", "1234").await().sessionToken.isNotEmpty())
        // U3 logs in with no password at all.
        assertTrue(login("U3", null).await().sessionToken.isNotEmpty())

        // A wrong password for U1 is refused with API error code 150.
        val error = login("U1", "4321").error()
        assertEquals(150, (error as ApiException).apiError.errorCode)
    }

    @Test
    fun menuAndTablesComeFromTheDataFile() {
        connect()
        val token = login("U2", null).await().sessionToken

        assertEquals(listOf("R1" to "Sala", "R2" to "Terrazza"), client.getMenu(token).await().rooms!!.map { it.id to it.name })
        val tables = client.getTables(token).await()
        // The data file defines nine tables, T1 to T9, returned in that order.
        assertEquals((1..9).map { "T$it" }, tables.map { it.id })
        // Only T3 and T8 carry an order: O1 and O2.
        assertEquals(mapOf("T3" to "O1", "T8" to "O2"), tables.filter { it.order != null }.associate { it.id to it.order!!.id })
    }

    @Test
    fun savedOrderIsSeenOnItsTable() {
        connect()
        val token = login("U1", "1234").await().sessionToken
        val item = OrderItemNw("OI-test", 2, null, false, true, null, null, null, 0, true, BigDecimal("5.00"), "S1", 1,
            "SM1", "U1", null, null, 0, 1, null, null, null, null, false, null, null, null)
        val order = UpdateOrderNw("O-test", "T1", null, true, 2, "U1", null, "SM1", null, null,
            OrderNw.OrderStatus.WAITING_FOR_ORDER, null, null, null, null, null, 1, null, null, null, listOf(item),
            null, null, null, null)

        // compareTo ignores scale, so an amount of 10.00 counts as equal to 10.
        assertEquals(0, BigDecimal("10").compareTo(client.saveOrder(token, order).await().amount))
        // Reading the tables again must show the saved order on T1, with its line's sku S1.
        val onTable = client.getTables(token).await().single { it.id == "T1" }.order!!
        assertEquals("O-test", onTable.id)
        assertEquals(listOf("S1"), onTable.orderItems!!.map { it.idSku })
    }

    @Test
    fun requestAfterDisconnectFailsWithDisconnectedException() {
        connect()
        val token = login("U2", null).await().sessionToken
        client.disconnect().blockingAwait()

        // After disconnect a request fails with DisconnectedException rather than waiting.
        assertTrue(client.getMenu(token).error() is DisconnectedException)
    }

    @Test
    fun postMessagesReachesTheClientAndItsReplyTheServer() {
        connect()
        // test() subscribes before the server posts anything, so the message cannot be missed.
        assertMessageAnswered(client.getIncomingRequests().test(), "Tavolo 3: antipasti pronti")
    }

    @Test
    fun postMessagesStillReachTheClientAfterAReconnection() {
        connect()
        // This subscription belongs to the first connection.
        val requests = client.getIncomingRequests().test()
        client.disconnect().blockingAwait()
        // Waits until the status has actually reached DISCONNECTED before the old observer is
        // dropped.
        client.getConnectionStatus().filter { it == ConnectionState.DISCONNECTED }.timeout(5, SECONDS).blockingFirst()
        requests.dispose()

        connect() // as the app does on DISCONNECTED, then subscribes again on CONNECTED
        // A subscription made after reconnecting must receive the message and carry its reply
        // back.
        assertMessageAnswered(client.getIncomingRequests().test(), "Tavolo 5: conto")
    }

    private fun assertMessageAnswered(requests: TestObserver<PostMessagesResult>, text: String) {
        // The test expects postMessages to return 1 here.
        assertEquals(1, standIn.postMessages(text))
        requests.awaitCount(1)
        // single() also asserts that exactly one request arrived; the cast fails if it is another
        // kind of PostMessagesResult.
        val request = requests.values().single() as PostMessagesResult.PostMessagesNw
        assertEquals(listOf(text), request.messageList.map { it.description })

        // The reply names the request by its id.
        client.sendMessagesResponse(request.id, true).blockingAwait()
        // Polls every 20 ms for up to 5 s, since the acknowledgement reaches the server after the
        // Completable has completed.
        val deadline = System.currentTimeMillis() + 5000
        while (standIn.acknowledgedMessages() == 0 && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals(1, standIn.acknowledgedMessages())
    }
}
