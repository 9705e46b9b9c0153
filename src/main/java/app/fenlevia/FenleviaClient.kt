/*
 * Runs a client for a remote service over one TCP socket, exchanging JSON messages that each carry
 * a 4-byte little-endian length prefix, and exposes every service call as an RxJava Single or
 * Completable. connect opens the socket and runs a blocking CASH_REGISTER_INFO handshake that
 * checks the cash register id and the service version. It then starts a background reader on a
 * single-thread scheduler and sets CONNECTED. Each call takes a new id, writes its request and
 * waits for the RESPONSE with that id, which the reader hands over through pendingResponses or
 * earlyResponses. Incoming POST_MESSAGES requests go to a separate stream. The socket, both maps
 * and the status are guarded by synchronizing on the client instance.
 */
package app.fenlevia

import android.util.Log
import api.model.CashRegisterInfo
import api.model.ConnectionState
import api.model.ErrorNw
import api.model.GetOrderResponseNw
import api.model.MenuNw
import api.model.MessageNw
import api.model.OrderNw
import api.model.OrderLock
import api.model.PmsRoomNw
import api.model.PrintTicketUpdateOrderResponse
import api.model.ReleaseOrderLockResponse
import api.model.PostMessagesResult
import api.model.SessionNw
import api.model.TableNw
import api.model.UpdateOrderNw
import api.model.UserNw
import app.body.GetDebitCardOrderBody
import app.body.GetOrderBody
import app.body.LeaveTableBody
import app.body.LoginRequestBody
import app.body.MoveOrderBody
import app.body.OrderIdentityBody
import app.body.PayOrderBody
import app.body.PrintPreBillBody
import app.body.PrintStartCourseBody
import app.body.PrintTicketUpdateOrderBody
import app.body.PrintWaitCourseBody
import app.body.ReleaseLockBody
import app.body.ReprintOrderTicketBody
import app.body.SaveOrderBody
import app.body.TokenBody
import app.fenlevia.error.ApiException
import app.fenlevia.error.DisconnectedException
import app.error.CashRegisterNotMatchException
import app.error.VersionUnsupportedException
import app.message.Message
import app.util.NamedThreadFactory
import app.util.VersionComparator
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Single
import io.reactivex.SingleEmitter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.reflect.TypeToken
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.EOFException
import java.io.IOException
import java.lang.reflect.Type
import java.math.BigDecimal
import java.net.InetSocketAddress
import java.net.Socket
import java.net.SocketException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Date
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import io.reactivex.schedulers.Schedulers

/**
 * Holds one connection at a time. A new connect replaces the socket, but the id counter, the
 * status subject and the incoming-request subject carry over from one connection to the next.
 */
class FenleviaClient : FenleviaService {

    companion object {

    }

    private val tag = "cmclient"

    /**
     * The wire carries whole seconds, so a value of 90 becomes a Date of 90000 ms.
     */
    private fun deserializeDate(k: JsonElement, type: Type, i: JsonDeserializationContext): Date {
        return Date(k.asLong * 1000)
    }

    /**
     * Integer division drops the sub-second part: a Date of 1999 ms is sent as 1.
     */
    private fun serializeDate(date: Date, type: Type, q: JsonSerializationContext): JsonElement {
        return JsonPrimitive(date.time / 1000)
    }

    /**
     * Replaced by each connectSocket under the lock; readers capture the instance they started
     * with and compare it against this field.
     */
    private var socket = Socket()

    /**
     * Starts as DISCONNECTED, so a new subscriber gets the current state at once; sendRequest,
     * awaitResponse and requestResponse also read its value to refuse work while disconnected.
     */
    private val connectionStatusSubject:BehaviorSubject<ConnectionState> = BehaviorSubject.createDefault(ConnectionState.DISCONNECTED)

    private val connectionStatusObservable:Observable<ConnectionState> = connectionStatusSubject.hide()

    /**
     * A PublishSubject, so a subscriber only gets requests that arrive after it subscribes.
     */
    private val requestSubject = PublishSubject.create<PostMessagesResult>()

    private val incomingRequestObservable:Observable<PostMessagesResult> = requestSubject.hide()

    /**
     * With one thread, a reader started by a later connect only begins running once the earlier
     * reader's blocking loop has returned.
     */
    private val scheduler = Schedulers.from(Executors.newSingleThreadExecutor(
        NamedThreadFactory("fenlevia_client_read_scheduler")
    ))

    /**
     * Maps a request id to the emitter of the caller still waiting for it; entries are added by
     * awaitResponse or requestResponse and removed by handleResponse or by updateStatus on
     * disconnect.
     */
    private val pendingResponses = mutableMapOf<Int,SingleEmitter<JsonObject>>()

    //map to handle race condition
    private val earlyResponses = mutableMapOf<Int,JsonObject>()

    /**
     * Shared by the handshake and all calls and never reset, so ids keep growing across
     * reconnects; getAndIncrement wraps to negative values after Int.MAX_VALUE.
     */
    private val requestIdCounter = AtomicInteger()

    private val gson: Gson = getGson()

    /**
     * The read loop and dispatch form one stream. Any read or parse error is turned into
     * DISCONNECTED by onReadError instead of being passed on as an error; a loop that ends because
     * the socket was closed between two frames gives DISCONNECTED as well.
     */
    private val messageReader:Completable = Observable
        .create<JsonObject> {
            // Blocks the scheduler thread for the whole life of the connection, emitting one
            // JsonObject per frame.
            readMessages(it)
        }
        .flatMapCompletable {
            // Handlers are subscribed on the trampoline, so they run inline on the reader thread
            // and frames are dispatched strictly in arrival order.
            handleIncoming(it)
        }
        .doOnComplete { updateStatus(ConnectionState.DISCONNECTED) }
        .onErrorComplete {
            onReadError(it)
        }

    /**
     * Registers the serializer and the deserializer as separate adapters for Date; both take
     * effect, so dates are seconds on the wire in both directions.
     */
    private fun getGson(): Gson = GsonBuilder()
        .registerTypeAdapter(Date::class.java, JsonDeserializer(this::deserializeDate))
        .registerTypeAdapter(Date::class.java, JsonSerializer(this::serializeDate)).create()

    /**
     * Runs before the reader exists, so it reads the socket itself and blocks the calling thread,
     * bounded by the socket's read timeout. It is only called from connectSocket, under the lock.
     */
    private fun fetchCashRegisterInfo():CashRegisterInfo {

            val id = requestIdCounter.getAndIncrement()

            val request = Message(id, "CASH_REGISTER_INFO", "REQUEST")

            val jsonRequest = gson.toJson(request)

            Log.d(tag, "send msg: $jsonRequest")

            val msgByteArray = jsonRequest.toByteArray()

            // every message is preceded by its length as a 4-byte little-endian int
            val byteLength = ByteBuffer.allocate(4)
                .order(ByteOrder.LITTLE_ENDIAN)
                .putInt(msgByteArray.size)
                .array()

            socket.getOutputStream().write(byteLength)
            socket.getOutputStream().write(msgByteArray)
            socket.getOutputStream().flush()

            val dataInputStream = DataInputStream(socket.getInputStream())

            var json: JsonObject

        // Frames that are not the RESPONSE with this id are read and dropped, so a REQUEST
        // arriving during the handshake is lost.
        do {
                val byteMessage = readFramedMessage(dataInputStream)

                val strMessage = String(byteMessage)

                Log.d(tag, "received msg: $strMessage")

                json = gson.fromJson(strMessage, JsonObject::class.java)

                // A frame without "type" or "id" makes get return null, and the asString or asInt
                // call then throws, which fails connect.
                val jsonType = json.get("type").asString

                val jsonId = json.get("id").asInt

                val isRightResponse = jsonType == "RESPONSE" && jsonId == id

            } while (!isRightResponse)

            // Unlike mapResponse, this does not read the "error" object; any unsuccessful reply
            // becomes a plain RuntimeException.
            if (json.get("success").asBoolean && json.has("body")) {
                return gson.fromJson(
                    json.get("body").asJsonObject,
                    CashRegisterInfo::class.java
                )
            } else {
                throw RuntimeException("invalid response")
            }
    }

    /**
     * The whole sequence holds the lock, so sendRequest, updateStatus and the readers' socket
     * checks wait until the new socket is in place and has been checked.
     */
    private fun connectSocket(address: String, port: Int, idCashRegister:Int?) {
        synchronized(this){
            // soTimeout bounds every blocking read. A connection with no incoming bytes for 17 s
            // makes the reader fail, which sets DISCONNECTED. The connect attempt itself is
            // limited to 3 s.
            // A connection that is still open is ended first, which closes its socket and fails
            // the callers still waiting on it.
            updateStatus(ConnectionState.DISCONNECTED)
            socket.close()
            socket = Socket()
            socket.soTimeout = TimeUnit.SECONDS.toMillis(17).toInt()
            socket.connect(
                InetSocketAddress(address, port),
                TimeUnit.SECONDS.toMillis(3).toInt()
            )

            // A timeout, a malformed reply or an unsuccessful reply here throws out of connect
            // while the status is still DISCONNECTED.
            val cri = fetchCashRegisterInfo()

            // A null idCashRegister skips this check and accepts any cash register.
            if(idCashRegister != null &&
                cri.idCurrentCashRegister != idCashRegister
            ) {
                Log.d(tag, "Fenlevia client: this cash register doesn't match the idCashRegister specified in the connect")
                throw CashRegisterNotMatchException("this cash register doesn't match the idCashRegister specified in the connect")
            }

            // Only an exact match passes: compareVersions must return 0, so both older and newer
            // service versions are rejected.
            if(VersionComparator.compareVersions(cri.comandiServiceVersion, "20.0") != 0) {
                Log.d(tag, "Fenlevia client: Fenlevia service version unsupported")
                throw VersionUnsupportedException("Fenlevia service version unsupported")
            }

            Log.d(tag, "Fenlevia client: Fenlevia connected")

            // The reader is only started after both checks pass, so during the handshake
            // fetchCashRegisterInfo is the only code reading the socket.
            messageReader
                .subscribeOn(scheduler)
                .subscribe()

            // Until this line the status stays DISCONNECTED, so calls made during connect fail
            // with DisconnectedException instead of writing to a half-set-up socket.
            updateStatus(ConnectionState.CONNECTED)
        }
    }

    /**
     * Runs without the lock. By then connectSocket has already set DISCONNECTED, so only the
     * socket needs closing.
     */
    private fun closeSocketOnError(e: Throwable) {
        Log.d(tag, "Fenlevia client: doOnError socket close")
        socket.close()
    }

    /**
     * This does not change the status itself. DISCONNECTED comes from updateStatus, after the
     * reader stops.
     */
    private fun closeSocket() {
        synchronized(this) {
            socket.close()
        }
    }

    /**
     * The id is the server's own request id; it is passed on so the app can answer with
     * sendMessagesResponse under the same id. A body that is not a JSON array throws, and the
     * reader stream turns that into DISCONNECTED.
     */
    private fun handleRequest(id:Int, message: JsonObject): Completable {
        return Completable.fromAction {
            if (message.get("service").asString == "POST_MESSAGES") {
                val listMessagesType = object : TypeToken<ArrayList<MessageNw>>(){}.type
                val listMessages : List<MessageNw> = gson.fromJson(message.get("body").asJsonArray, listMessagesType)
                requestSubject.onNext(PostMessagesResult.PostMessagesNw(id = id, messageList = listMessages))
            } else {
                Log.w(tag, "invalid request received")
            }
        }
    }

    /**
     * A reply can arrive after sendRequest has written the frame but before the waiting Single is
     * subscribed; in that case it is parked in earlyResponses for the waiter to pick up.
     */
    private fun handleResponse(id: Int, message: JsonObject) : Completable {
        return Completable.fromAction {
            synchronized(this) {
                // If the caller has already disposed its Single, onSuccess has no effect, and the
                // entry is still removed.
                if (pendingResponses.containsKey(id)) {
                    pendingResponses[id]!!.onSuccess(message)
                    pendingResponses.remove(id)
                } else {
                    earlyResponses[id] = message
                }
            }
        }
    }

    /**
     * Used by calls that return nothing; only success or failure of the reply matters.
     */
    private fun awaitResponse(id: Int) : Completable {
        return Single.create<JsonObject>{
            synchronized(this) {
                // updateStatus has already failed and cleared pendingResponses at that point, so
                // registering now would leave the caller waiting for a reply that never comes.
                if (connectionStatusSubject.value == ConnectionState.DISCONNECTED) {
                    it.onError(DisconnectedException())
                } else if (earlyResponses.containsKey(id)) {
                    it.onSuccess(earlyResponses[id]!!)
                    earlyResponses.remove(id)
                } else {
                    // There is no timeout here; the wait ends only when handleResponse delivers
                    // the reply or updateStatus fails it on disconnect.
                    pendingResponses[id] = it
                }
            }
        }
            .flatMapCompletable {
                ackResponse(it)
            }
    }

    /**
     * A reply with "success" true completes even if it also has an "error". A reply without
     * "success" throws inside create, and create turns that into an error.
     */
    private fun ackResponse(jsonObject: JsonObject) : Completable {
         return Completable.create { emitter ->
            if(jsonObject.get("success").asBoolean) {
                emitter.onComplete()
            } else if (jsonObject.has("error")) {
                val errorInfo = gson.fromJson(jsonObject.get("error").asJsonObject, ErrorNw::class.java)
                emitter.onError(ApiException(errorInfo))
            } else {
                emitter.onError(RuntimeException("invalid response"))
            }
        }
            .subscribeOn(Schedulers.trampoline())
    }

    /**
     * Registers the waiter the same way awaitResponse does, then turns the reply body into T with
     * action through mapResponse.
     */
    private fun<T : Any> requestResponse(id: Int, action: (JsonElement) -> T) : Single<T> {
        return Single.create<JsonObject> {
            synchronized(this) {
                if (connectionStatusSubject.value == ConnectionState.DISCONNECTED) {
                    it.onError(DisconnectedException())
                } else {
                    if (earlyResponses.containsKey(id)) {
                        it.onSuccess(earlyResponses[id]!!)
                        earlyResponses.remove(id)
                    } else {
                        pendingResponses[id] = it
                    }
                }
            }
        }
            .flatMap {
                mapResponse(action, it)
            }
    }

    /**
     * The cases are: {"success":true,"body":...} gives action(body); success true without a body,
     * or a reply with neither success nor error, gives RuntimeException;
     * {"success":false,"error":{...}} gives ApiException.
     */
    private fun<T : Any> mapResponse(action: (JsonElement) -> T, jsonObject: JsonObject): Single<T> {
        return Single.create<T> {
            if(jsonObject.has("success") && jsonObject.get("success").asBoolean) {
                if(jsonObject.has("body")) {
                    val body = jsonObject.get("body")
                    // An exception from action, such as calling asJsonArray on a body that is an
                    // object, is caught by create and becomes the Single's error.
                    it.onSuccess(action(body))
                } else {
                    it.onError(RuntimeException("invalid response"))
                }
            } else if (jsonObject.has("error")) {
                val errorInfo = gson.fromJson(jsonObject.get("error").asJsonObject, ErrorNw::class.java)
                it.onError(ApiException(errorInfo))
            } else {
                it.onError(RuntimeException("invalid response"))
            }
        }
            .subscribeOn(Schedulers.trampoline())
    }

    private fun readMessages(it: ObservableEmitter<JsonObject>) {

        // Each reader keeps to the socket it started with. When a later connect has replaced it,
        // the reader stops quietly and leaves the status to the new connection.
        val readSocket = socket

        // The loop ends normally only when the socket is found closed between two frames.
        while (!readSocket.isClosed) {

            // DataInputStream does not buffer, so wrapping the same stream again for each frame
            // loses no bytes between frames.
            val dataInputStream = DataInputStream(readSocket.getInputStream())

            val byteMessage = try {
                readFramedMessage(dataInputStream)
            } catch (e: IOException) {
                // The lock makes this check wait for a connect in progress, so a reader whose
                // socket was closed by a reconnect sees the replaced field and returns without an
                // error.
                if (synchronized(this) { readSocket !== socket }) return
                // Read timeouts and EOF land here too; the error ends the stream and onReadError
                // sets DISCONNECTED.
                throw e
            }

            val strMessage = String(byteMessage)

            Log.d(tag, "received msg: $strMessage")

            // A frame that is not a JSON object makes fromJson throw, which ends the stream and
            // disconnects.
            it.onNext(gson.fromJson(strMessage, JsonObject::class.java))
        }

        // Same check as in the catch: a reader whose socket was replaced ends without completing,
        // so its doOnComplete cannot mark the new connection DISCONNECTED.
        if (synchronized(this) { readSocket !== socket }) return

        it.onComplete()
    }

    /**
     * readFully throws EOFException if the stream ends before all four header bytes arrive. Header
     * bytes 05 00 00 00 give a length of 5; a length of 0 returns an empty array.
     */
    private fun readFramedMessage(input: DataInputStream): ByteArray {
        val byteMessageLengthArray = ByteArray(4)

        input.readFully(byteMessageLengthArray)

        val messageLength = ByteBuffer.wrap(byteMessageLengthArray)
            .order(ByteOrder.LITTLE_ENDIAN).int

        // A header with the top bit set, such as FF FF FF FF, reads as a negative length and is
        // rejected.
        if (messageLength < 0) {
            throw IOException("invalid message length: $messageLength")
        }

        // the buffer grows with the bytes actually received, not with the announced length
        val chunk = ByteArray(8192)
        val output = ByteArrayOutputStream(minOf(messageLength, chunk.size))
        var remaining = messageLength
        while (remaining > 0) {
            // read may return fewer bytes than asked for, so the loop continues until the
            // announced length is reached; 20000 bytes arrive in reads of at most 8192, 8192 and
            // 3616.
            val read = input.read(chunk, 0, minOf(remaining, chunk.size))
            // The stream ending in the middle of a frame counts as an error, not as a clean close.
            if (read < 0) {
                throw EOFException()
            }
            output.write(chunk, 0, read)
            remaining -= read
        }
        return output.toByteArray()
    }

    /**
     * Message types other than RESPONSE and REQUEST are ignored. A message without "type" throws
     * here, outside any Completable, and fails the reader stream just the same.
     */
    private fun handleIncoming(message: JsonObject): Completable {
        val jsonType = message.get("type").asString

        return when {
            jsonType == "RESPONSE" -> {
                handleResponse(message.get("id").asInt, message)
                    .subscribeOn(Schedulers.trampoline())
            }
            jsonType == "REQUEST" -> {
                handleRequest(message.get("id").asInt, message)
                    .subscribeOn(Schedulers.trampoline())
            }
            else -> {
                Completable.complete()
            }
        }
    }

    /**
     * Ignores which error happened; every read or dispatch failure ends as DISCONNECTED, and
     * returning true keeps the error from reaching subscribe.
     */
    private fun onReadError(it: Throwable): Boolean {
        updateStatus(ConnectionState.DISCONNECTED)
        return true
    }

    /**
     * The Completable is deferred: nothing is serialized or written until it is subscribed.
     */
    private fun sendRequest(request: Message): Completable {
        return Completable.fromAction {
            val json = gson.toJson(request)

            Log.d(tag, "send msg: $json")

            val msgByteArray = json.toByteArray()

            val byteLength = ByteBuffer.allocate(4)
                .order(ByteOrder.LITTLE_ENDIAN)
                .putInt(msgByteArray.size)
                .array()

            // The status check and all three writes share one lock, so frames from concurrent
            // callers never interleave and a reconnect cannot swap the socket in the middle of a
            // frame.
            synchronized(this) {
                if(connectionStatusSubject.value == ConnectionState.DISCONNECTED) {
                    throw DisconnectedException()
                }

                socket.getOutputStream().write(byteLength)
                socket.getOutputStream().write(msgByteArray)
                socket.getOutputStream().flush()
            }

        }
        .onErrorResumeNext {
                // Writing to a closed or reset socket raises SocketException, which callers see as
                // DisconnectedException; other errors pass through unchanged.
                if(it is SocketException) {
                    Completable.error(DisconnectedException())
                } else {
                    Completable.error(it)
                }
            }

    }

    /**
     * The log line reads the status outside the lock; only the comparison and the update are
     * guarded.
     */
    private fun updateStatus(connectionState: ConnectionState) {
        Log.d(tag, "updateStatus ${connectionStatusSubject.value} $connectionState")
        synchronized(this) {
            // Repeating the current state does nothing, so extra DISCONNECTED calls neither notify
            // observers again nor close the socket again.
            if (connectionStatusSubject.value != connectionState) {
                // Status observers are notified while the client lock is held.
                connectionStatusSubject.onNext(connectionState)

                // Every caller still waiting for a reply fails with DisconnectedException. The
                // incoming-request stream stays open, so it serves the next connection too.
                if (connectionState == ConnectionState.DISCONNECTED) {
                    for (entry in pendingResponses.entries) {
                        // Callers that have already disposed their Single are skipped.
                        if (!entry.value.isDisposed) {
                            entry.value.onError(DisconnectedException())
                        }
                    }
                    // Closing the socket makes a reader still blocked in read fail and end.
                    socket.close()
                    pendingResponses.clear()
                }
            }
        }
    }

    override fun getExternalPmsRooms(sessionToken: String): Single<List<PmsRoomNw>> {
        // Each public call takes its id when the method is called, not when the result is
        // subscribed, so subscribing the same result twice sends the same id twice. The reply
        // Single is only subscribed after the write completes, which is the gap that
        // earlyResponses covers.
        val id = requestIdCounter.getAndIncrement()

        return sendRequest(
            Message(
                id = id,
                service = "GET_EXTERNAL_ROOMS",
                type = "REQUEST",
                body = TokenBody(sessionToken)
            )
        ).andThen(
            requestResponse(id) {
                val listPmsRoomsType = object : TypeToken<ArrayList<PmsRoomNw>>(){}.type
                // The body must be a JSON array; an object fails asJsonArray and becomes the
                // Single's error.
                gson.fromJson<List<PmsRoomNw>>(it.asJsonArray, listPmsRoomsType)
            }
                .subscribeOn(Schedulers.trampoline())
        )
    }

    /**
     * Follows the same send-then-wait pattern; the reply body is parsed as an OrderNw.
     */
    override fun printWaitCourse(sessionToken: String, idOrder: String, idCourse: Int): Single<OrderNw> {
        val id = requestIdCounter.getAndIncrement()

        return sendRequest(
            Message(
                id = id,
                service = "PRINT_WAIT_COURSE",
                type = "REQUEST",
                body = PrintWaitCourseBody(sessionToken, idOrder, idCourse)
            )
        ).andThen(
            requestResponse(id) {
                gson.fromJson(
                    it.asJsonObject,
                    OrderNw::class.java
                )
            }
                .subscribeOn(Schedulers.trampoline())
        )
    }

    override fun getConnectionStatus(): Observable<ConnectionState>{
        return connectionStatusObservable
    }

    /**
     * Answers a request the server sent, reusing its id and sending type RESPONSE; the Completable
     * ends once the frame is written, with no reply awaited.
     */
    override fun sendMessagesResponse(requestId: Int, success: Boolean) : Completable {
        return sendRequest(
            Message(
                id = requestId,
                service = "POST_MESSAGES",
                type = "RESPONSE",
                success = success
            )
        )
    }

    /**
     * Completes once the server answers with success; any body in the reply is ignored.
     */
    override fun ping(): Completable {
        val id = requestIdCounter.getAndIncrement()
        return sendRequest(
            Message(
                id = id,
                service = "PING",
                type = "REQUEST"
            )
        ).andThen(
            awaitResponse(id)
                .subscribeOn(Schedulers.trampoline())
        )
    }

    /**
     * The socket connect and the handshake block whichever thread subscribes to this Completable.
     */
    override fun connect(address: String, port: Int, idCashRegister:Int?): Completable {
        return Completable.fromAction{
            connectSocket(address, port, idCashRegister)
        }
            .doOnError {
                // Any failure in connectSocket, including a cash-register or version mismatch,
                // also closes the socket that was just opened.
                closeSocketOnError(it)
            }
    }

    /**
     * Unlike fetchCashRegisterInfo, this runs while connected and gets its reply through the
     * reader.
     */
    override fun getCashRegisterInfo(): Single<CashRegisterInfo> {
        val id = requestIdCounter.getAndIncrement()
        return sendRequest(
            Message(
                id = id,
                service = "CASH_REGISTER_INFO",
                type = "REQUEST"
            )
        ).andThen(
            requestResponse(id) {
                val jsonObj = it.asJsonObject
                var obj = gson.fromJson(jsonObj, CashRegisterInfo::class.java)
                // A reply with "alwaysShowStock": true gives cnAlwaysShowStock true; without that
                // key the value parsed by Gson stays as it is.
                if (jsonObj.has("alwaysShowStock")) {
                    obj = obj.copy(cnAlwaysShowStock = jsonObj.get("alwaysShowStock").asBoolean)
                }

                obj
            }.subscribeOn(Schedulers.trampoline())
        )
    }

    override fun getIncomingRequests(): Observable<PostMessagesResult> {
        return incomingRequestObservable
    }

    /**
     * The returned status stream changes to DISCONNECTED only once the reader notices the closed
     * socket and calls updateStatus.
     */
    override fun disconnect() : Completable {
        return Completable
            .fromAction {
                closeSocket()
            }
    }

    /**
     * password and deviceID may be null and are passed as they are into the request body.
     */
    override fun login(idUser: String, password: String?, deviceID: String?, deviceName: String) : Single<SessionNw> {
        val id = requestIdCounter.getAndIncrement()
        return sendRequest(
            Message(
                id = id,
                service = "LOGIN",
                type = "REQUEST",
                body = LoginRequestBody(idUser, password, deviceID, deviceName)
            )
        ).andThen(
            requestResponse(id) {
                gson.fromJson(it.asJsonObject, SessionNw::class.java)
            }.subscribeOn(Schedulers.trampoline())
        )
    }

    override fun printStartCourse(sessionToken: String, idOrder: String, idCourse: Int): Single<OrderNw> {
        val id = requestIdCounter.getAndIncrement()

        return sendRequest(
            Message(
                id = id,
                service = "PRINT_START_COURSE",
                type = "REQUEST",
                body = PrintStartCourseBody(sessionToken, idOrder, idCourse)
            )
        ).andThen(
            requestResponse(id) {
                gson.fromJson(
                    it.asJsonObject,
                    OrderNw::class.java
                )
            }
                .subscribeOn(Schedulers.trampoline())
        )
    }

    /**
     * Sends the whole UpdateOrderNw and gets back the order as the server stored it.
     */
    override fun saveOrder(sessionToken: String, updateOrder: UpdateOrderNw) : Single<OrderNw> {
        val id = requestIdCounter.getAndIncrement()
        return sendRequest(
            Message(
                id = id,
                service = "SAVE_ORDER",
                type = "REQUEST",
                body = SaveOrderBody(sessionToken, updateOrder)
            )
        ).andThen(
            requestResponse(id) {
                gson.fromJson(
                    it.asJsonObject,
                    OrderNw::class.java
                )
            }.subscribeOn(Schedulers.trampoline())
        )
    }

    /**
     * ecrLastUpdate goes into the body as a BigDecimal, next to the session token and the code.
     */
    override fun getOrCreateDebitCardOrder(
        sessionToken: String,
        code: String,
        ecrLastUpdate: BigDecimal
    ): Single<GetOrderResponseNw> {
        val id = requestIdCounter.getAndIncrement()

        return sendRequest(
            Message(
                id = id,
                service = "GET_OR_CREATE_DEBIT_CARD_ORDER",
                type = "REQUEST",
                body = GetDebitCardOrderBody(sessionToken, code, ecrLastUpdate)
            )
        ).andThen(
            requestResponse(id) {
                gson.fromJson(
                    it.asJsonObject,
                    GetOrderResponseNw::class.java
                )
            }
                .subscribeOn(Schedulers.trampoline())
        )
    }

    /**
     * The session token is sent in a TokenBody; only success or failure of the reply is reported.
     */
    override fun logout(sessionToken: String) : Completable {
        val id = requestIdCounter.getAndIncrement()

        return sendRequest(
            Message(
                id = id,
                service = "LOGOUT",
                type = "REQUEST",
                body = TokenBody(sessionToken)
            )
        ).andThen(
            awaitResponse(id)
                .subscribeOn(Schedulers.trampoline())
        )
    }

    /**
     * Every OrderLock in the list is sent in one request, and one ReleaseOrderLockResponse comes
     * back for all of them.
     */
    override fun releaseOrderLocks(
        sessionToken: String,
        locks: List<OrderLock>
    ): Single<ReleaseOrderLockResponse> {
        val id = requestIdCounter.getAndIncrement()

        return sendRequest(
            Message(
                id = id,
                service = "RELEASE_LOCKS",
                type = "REQUEST",
                body = ReleaseLockBody(sessionToken, locks)
            )
        ).andThen(
            requestResponse(id) {
                gson.fromJson(
                    it.asJsonObject,
                    ReleaseOrderLockResponse::class.java
                )
            }
                .subscribeOn(Schedulers.trampoline())
        )
    }

    /**
     * The reply is parsed as a PrintTicketUpdateOrderResponse, not as an OrderNw.
     */
    override fun printTicketUpdateOrder(sessionToken: String, updateOrder: UpdateOrderNw, ecrLastUpdate: BigDecimal): Single<PrintTicketUpdateOrderResponse> {
        val id = requestIdCounter.getAndIncrement()

        return sendRequest(
            Message(
                id = id,
                service = "PRINT_TICKET_UPDATE_ORDER",
                type = "REQUEST",
                body = PrintTicketUpdateOrderBody(sessionToken, updateOrder, ecrLastUpdate)
            )
        ).andThen(
            requestResponse(id) {
                gson.fromJson(
                    it.asJsonObject,
                    PrintTicketUpdateOrderResponse::class.java
                )
            }
                .subscribeOn(Schedulers.trampoline())
        )
    }

    override fun getMenu(sessionToken: String) : Single<MenuNw> {
        val id = requestIdCounter.getAndIncrement()
        return sendRequest(Message(
            id = id,
            service = "GET_MENU",
            type = "REQUEST",
            body = TokenBody(sessionToken)
        )).andThen(requestResponse(id) {
                gson.fromJson(it.asJsonObject, MenuNw::class.java)
            }.subscribeOn(Schedulers.trampoline())
        )
    }

    /**
     * Same reply type as getOrCreateDebitCardOrder, but the order is looked up by idOrder.
     */
    override fun getOrder(sessionToken: String, idOrder: String, ecrLastUpdate:BigDecimal) : Single<GetOrderResponseNw> {
        val id = requestIdCounter.getAndIncrement()
        return sendRequest(
            Message(
                id = id,
                service = "GET_ORDER",
                type = "REQUEST",
                body = GetOrderBody(sessionToken, idOrder, ecrLastUpdate)
            )
        ).andThen(
            requestResponse(id) {
                gson.fromJson(it.asJsonObject, GetOrderResponseNw::class.java)
            }
                .subscribeOn(Schedulers.trampoline())
        )
    }

    /**
     * setDefaultRoom is passed through in the body; the call only reports success or failure.
     */
    override fun moveOrder(sessionToken:String, idSourceTable:String, idSourceOrder:String, idDestTable:String, setDefaultRoom:Boolean) : Completable {
        val id = requestIdCounter.getAndIncrement()
        return sendRequest(
            Message(
                id = id,
                service = "MOVE_ORDER",
                type = "REQUEST",
                body = MoveOrderBody(sessionToken, idSourceTable, idSourceOrder, idDestTable, setDefaultRoom)
            )
        ).andThen(
            awaitResponse(id)
                .subscribeOn(Schedulers.trampoline())
        )
    }

    /**
     * Sends no session token, unlike the other list calls; the body must be a JSON array of users.
     */
    override fun getUsers() : Single<List<UserNw>> {
        val id = requestIdCounter.getAndIncrement()
        return sendRequest(
            Message(
                id = id,
                service = "GET_USERS",
                type = "REQUEST"
            )
        ).andThen(
            requestResponse(id) {
                val listUsersType = object : TypeToken<ArrayList<UserNw>>(){}.type
                gson.fromJson<List<UserNw>>(it.asJsonArray, listUsersType)
            }
                .subscribeOn(Schedulers.trampoline())
        )
    }

    override fun printPreBill(sessionToken: String, updateOrder: UpdateOrderNw) : Single<OrderNw> {
        val id = requestIdCounter.getAndIncrement()
        return sendRequest(
            Message(
                id = id,
                service = "PRINT_PRE_BILL",
                type = "REQUEST",
                body = PrintPreBillBody(sessionToken, updateOrder)
            )
        ).andThen(
            requestResponse(id) {
                gson.fromJson(
                    it.asJsonObject,
                    OrderNw::class.java
                )
            }
                .subscribeOn(Schedulers.trampoline())
        )
    }

    /**
     * Unlike printPreBill, which takes the same arguments, this waits for success only and returns
     * no order.
     */
    override fun leaveTable(sessionToken: String, updateOrder: UpdateOrderNw) : Completable {
        val id = requestIdCounter.getAndIncrement()
        return sendRequest(
            Message(
                id = id,
                service = "LEAVE_TABLE",
                type = "REQUEST",
                body = LeaveTableBody(sessionToken, updateOrder)
            )
        ).andThen(
            awaitResponse(id)
                .subscribeOn(Schedulers.trampoline())
        )
    }

    /**
     * The order is identified by idOrder, idTable and orderCode together, all sent in one
     * OrderIdentityBody.
     */
    override fun freeTable(sessionToken: String, idOrder: String, idTable: String, orderCode: String) : Completable {
        val id = requestIdCounter.getAndIncrement()
        return sendRequest(
            Message(
                id = id,
                service = "FREE_TABLE",
                type = "REQUEST",
                body = OrderIdentityBody(sessionToken, idOrder, idTable, orderCode)
            )
        ).andThen(
            awaitResponse(id)
                .subscribeOn(Schedulers.trampoline())
        )
    }

    /**
     * A successful reply yields the order parsed from the body; an unsuccessful one fails with
     * ApiException or RuntimeException as mapResponse decides.
     */
    override fun payOrder(sessionToken: String, order: UpdateOrderNw) : Single<OrderNw> {
        val id = requestIdCounter.getAndIncrement()
        return sendRequest(
            Message(
                id = id,
                service = "PAY_ORDER",
                type = "REQUEST",
                body = PayOrderBody(sessionToken, order)
            )
        ).andThen(
            requestResponse(id) {
                gson.fromJson(
                    it.asJsonObject,
                    OrderNw::class.java
                )
            }.subscribeOn(Schedulers.trampoline())
        )
    }

    /**
     * The body must be a JSON array; each element is parsed as a TableNw.
     */
    override fun getTables(sessionToken: String) : Single<List<TableNw>>  {

        val id = requestIdCounter.getAndIncrement()
        return sendRequest(
            Message(
                id = id,
                service = "GET_TABLES",
                type = "REQUEST",
                body = TokenBody(sessionToken)
            )
        ).andThen(
            requestResponse(id) {
                val listTablesType = object : TypeToken<ArrayList<TableNw>>(){}.type
                gson.fromJson<List<TableNw>>(it.asJsonArray, listTablesType)
            }
                .subscribeOn(Schedulers.trampoline())
        )
    }

    /**
     * Only success or failure of the reply is reported; no order is returned.
     */
    override fun reprintOrderTicket(sessionToken: String, idOrder: String): Completable {
        val id = requestIdCounter.getAndIncrement()
        return sendRequest(
            Message(
                id = id,
                service = "REPRINT_ORDER_TICKET",
                type = "REQUEST",
                body = ReprintOrderTicketBody(sessionToken, idOrder)
            )
        ).andThen(
            awaitResponse(id)
                .subscribeOn(Schedulers.trampoline())
        )
    }
}
