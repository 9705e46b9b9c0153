/*
 * Pulls the remote table list with the current session token, looks up the users named by each
 * table's order, and rewrites tables, reservations, reservation answers, order locks and orders in
 * one database transaction. Every row written in one sync carries the same lastSyncTime stamp, and
 * EVENT_TABLE_LIST_UPDATED is broadcast afterwards. The write path runs syncTablesStatus,
 * fetchTables, syncTableUsers, persistTablesWithUsers, storeTables and writeTableData in that
 * order. Reads start at findTables, findTable or findTablesByTicketStatus, which pick a tableDao
 * query and turn each TableWithOrderInfoDb row into an OrderItemDetail with the current currency
 * and the table's next reservation. The two sides share no in-memory state, only the database that
 * the DAOs read and write.
 */
package app.repository

import android.app.Application
import android.content.Intent
import api.model.OrderNw
import api.model.OrderLock
import api.model.TableNw
import api.model.toDb
import app.booking.TableWithOrderInfoDb
import app.fenlevia.FenleviaService
import app.dao.BaseOrderLockDao
import app.dao.BaseTableDao
import app.dao.OrderDao
import app.dao.ReservationAnswerDao
import app.dao.ReservationDao
import app.db.OrderDb
import app.db.ReservationAnswerDb
import app.db.ReservationDb
import app.db.TableDb
import app.error.ItemNotFoundException
import app.order.AuthInfo
import app.order.Currency
import app.order.OrderItemDetail
import app.order.Reservation
import app.order.Bill.ProcessingStatus
import app.order.Bill.TableStatus
import app.order.TableSortOrder.AscendingForName
import app.order.TableSortOrder.AscendingForSeatsAvailable
import app.order.TableSortOrder.DescendingForName
import app.order.TableSortOrder.DescendingForSeatsAvailable
import app.order.TableStatusListQuery
import app.order.TableStatusListQuery.TableOwnerFilter
import app.order.User
import app.util.RandomIdGenerator
import com.torvifen.comandi.data.database.UserDatabase
import data.access.ChangeStore
import data.access.ProfileRepository
import data.access.StatusSource
import data.access.TaskRepository
import io.reactivex.Scheduler
import h5.r_2
import java.math.BigDecimal
import io.reactivex.schedulers.Schedulers
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * Keeps local tables, reservations, answers, order locks and orders in step with the tables from
 * FenleviaService, and answers table queries from the local DAOs.
 */
class TableRepository(

        private val databaseScheduler: Scheduler,

        private val application: Application,

        private val authInfoRepository: ChangeStore,

        private val fenleviaService: FenleviaService,

        private val userDatabase: UserDatabase,

        private val tableDao: BaseTableDao,

        private val orderDao: OrderDao,

        private val reservationDao: ReservationDao,

        private val reservationAnswerDao: ReservationAnswerDao,

        private val orderLockDao: BaseOrderLockDao,

        private val currencyRepository: StatusSource,

        private val userDataRepository: UserRepository,

        private val reservationRepository: ProfileRepository

) : TaskRepository {

    /**
     * Entry point of a sync: the auth info from authInfoRepository.listChanges() is handed through
     * i to fetchTables, which needs its sessionToken for the remote call.
     */
    override fun syncTablesStatus(): h5.a_2 {
        return authInfoRepository
                .listChanges()
                .i(this::fetchTables)
    }

    /**
     * Picks one DAO query from three choices: the owner filter, whether idRoom and name are
     * set, and the sort order. Every resulting table is then combined with the currency and with
     * the reservations fetched for the non-null idNextReservation values.
     */
    override fun findTables(query: TableStatusListQuery): r_2<List<OrderItemDetail>> {
        // The owner filter picks the family of DAO methods, the null checks on name and idRoom
        // pick the filter arguments, and sortOrder picks the ordering. For example, FREE with name
        // "T1", idRoom null and DescendingForSeatsAvailable ends at
        // getFreeTablesDescendingSeatsAndTables("T1"). Each when on sortOrder lists all four sort
        // values, so adding a sort value means adding a method in every group.
        val tables = when (query.ownerFilter) {
            // No owner restriction. The four sub-cases are: neither filter, room only, name only,
            // and both room and name.
            TableOwnerFilter.ALL -> when {
                query.name == null -> when {
                    query.idRoom == null -> when (query.sortOrder) {
                        AscendingForName -> tableDao.getTablesAscendingName()
                                .u(databaseScheduler)
                        DescendingForName -> tableDao.getTablesDescendingName()
                                .u(databaseScheduler)
                        AscendingForSeatsAvailable -> tableDao.getTablesAscendingSeats()
                                .u(databaseScheduler)
                        DescendingForSeatsAvailable -> tableDao.getTablesDescendingSeats()
                                .u(databaseScheduler)
                    }
                    else -> when (query.sortOrder) {
                        AscendingForName -> tableDao.getTablesAscendingNameAndRoom(query.idRoom)
                                .u(databaseScheduler)
                        DescendingForName -> tableDao.getTablesDescendingNameAndRoom(query.idRoom)
                                .u(databaseScheduler)
                        AscendingForSeatsAvailable -> tableDao.getTablesAscendingSeatsAndRoom(query.idRoom)
                                .u(databaseScheduler)
                        DescendingForSeatsAvailable -> tableDao.getTablesDescendingSeatsAndRoom(query.idRoom)
                                .u(databaseScheduler)
                    }
                }
                // Reached only when name is set. Here idRoom is null, so only the name is passed
                // to the DAO.
                query.idRoom == null -> when (query.sortOrder) {
                    AscendingForName -> tableDao.getTablesAscendingNameAndTables(query.name)
                            .u(databaseScheduler)
                    DescendingForName -> tableDao.getTablesDescendingNameAndTables(query.name)
                            .u(databaseScheduler)
                    AscendingForSeatsAvailable -> tableDao.getTablesAscendingSeatsAndTables(query.name)
                            .u(databaseScheduler)
                    DescendingForSeatsAvailable -> tableDao.getTablesDescendingSeatsAndTables(query.name)
                            .u(databaseScheduler)
                }
                else -> when (query.sortOrder) {
                    AscendingForName -> tableDao.getTablesAscendingNameAndTablesAndRooms(query.idRoom, query.name)
                            .u(databaseScheduler)
                    DescendingForName -> tableDao.getTablesDescendingNameAndTablesAndRooms(query.idRoom, query.name)
                            .u(databaseScheduler)
                    AscendingForSeatsAvailable -> tableDao.getTablesAscendingSeatsAndTablesAndRooms(query.idRoom, query.name)
                            .u(databaseScheduler)
                    DescendingForSeatsAvailable -> tableDao.getTablesDescendingSeatsAndTablesAndRooms(query.idRoom, query.name)
                            .u(databaseScheduler)
                }
            }
            // Same four-way split as ALL, but every call goes to the getOccupied family of DAO
            // methods.
            TableOwnerFilter.BUSY -> when {
                query.name == null -> when {
                    query.idRoom == null -> when (query.sortOrder) {
                        AscendingForName -> tableDao.getOccupiedTablesAscendingName()
                                .u(databaseScheduler)
                        DescendingForName -> tableDao.getOccupiedTablesDescendingName()
                                .u(databaseScheduler)
                        AscendingForSeatsAvailable -> tableDao.getOccupiedTablesAscendingSeats()
                                .u(databaseScheduler)
                        DescendingForSeatsAvailable -> tableDao.getOccupiedTablesDescendingSeats()
                                .u(databaseScheduler)
                    }
                    else -> when (query.sortOrder) {
                        AscendingForName -> tableDao.getOccupiedTablesAscendingNameAndRoom(query.idRoom)
                                .u(databaseScheduler)
                        DescendingForName -> tableDao.getOccupiedTablesDescendingNameAndRoom(query.idRoom)
                                .u(databaseScheduler)
                        AscendingForSeatsAvailable -> tableDao.getOccupiedTablesAscendingSeatsAndRoom(query.idRoom)
                                .u(databaseScheduler)
                        DescendingForSeatsAvailable -> tableDao.getOccupiedTablesDescendingSeatsAndRoom(query.idRoom)
                                .u(databaseScheduler)
                    }
                }
                query.idRoom == null -> when (query.sortOrder) {
                    AscendingForName -> tableDao.getOccupiedTablesAscendingNameAndTables(query.name)
                            .u(databaseScheduler)
                    DescendingForName -> tableDao.getOccupiedTablesDescendingNameAndTables(query.name)
                            .u(databaseScheduler)
                    AscendingForSeatsAvailable -> tableDao.getOccupiedTablesAscendingSeatsAndTables(query.name)
                            .u(databaseScheduler)
                    DescendingForSeatsAvailable -> tableDao.getOccupiedTablesDescendingSeatsAndTables(query.name)
                            .u(databaseScheduler)
                }
                else -> when (query.sortOrder) {
                    AscendingForName -> tableDao.getOccupiedTablesAscendingNameAndTablesAndRooms(query.idRoom, query.name)
                            .u(databaseScheduler)
                    DescendingForName -> tableDao.getOccupiedTablesDescendingNameAndTablesAndRooms(query.idRoom, query.name)
                            .u(databaseScheduler)
                    AscendingForSeatsAvailable -> tableDao.getOccupiedTablesAscendingSeatsAndTablesAndRooms(query.idRoom, query.name)
                            .u(databaseScheduler)
                    DescendingForSeatsAvailable -> tableDao.getOccupiedTablesDescendingSeatsAndTablesAndRooms(query.idRoom, query.name)
                            .u(databaseScheduler)
                }
            }
            // Unlike the other filters, MINE needs the current user, so it first reads the auth
            // info and hands it to one of the findMy helpers. Those helpers choose the sort order
            // themselves and use idUser from the auth info.
            TableOwnerFilter.MINE ->
                when {
                    // The null checks here guarantee the non-null assertions inside each findMy
                    // helper: findMyTablesByRoom is only called with idRoom set,
                    // findMyTablesByTable with name set, and findMyTablesByRoomAndTable with both
                    // set.
                    query.name == null -> when {
                        query.idRoom == null -> authInfoRepository
                                .listChanges()
                                .h { findMyTables(query, it) }
                        else -> authInfoRepository
                                .listChanges()
                                .h { findMyTablesByRoom(query, it) }
                    }
                    query.idRoom == null -> authInfoRepository
                            .listChanges()
                            .h { findMyTablesByTable(query, it) }
                    else -> authInfoRepository
                            .listChanges()
                            .h { findMyTablesByRoomAndTable(query, it) }
                }
            // Same four-way split as ALL, but every call goes to the getFree family of DAO
            // methods.
            TableOwnerFilter.FREE -> when {
                query.name == null -> when {
                    query.idRoom == null -> when (query.sortOrder) {
                        AscendingForName -> tableDao.getFreeTablesAscendingName()
                                .u(databaseScheduler)
                        DescendingForName -> tableDao.getFreeTablesDescendingName()
                                .u(databaseScheduler)
                        AscendingForSeatsAvailable -> tableDao.getFreeTablesAscendingSeats()
                                .u(databaseScheduler)
                        DescendingForSeatsAvailable -> tableDao.getFreeTablesDescendingSeats()
                                .u(databaseScheduler)
                    }
                    else -> when (query.sortOrder) {
                        AscendingForName -> tableDao.getFreeTablesAscendingNameAndRoom(query.idRoom)
                                .u(databaseScheduler)
                        DescendingForName -> tableDao.getFreeTablesDescendingNameAndRoom(query.idRoom)
                                .u(databaseScheduler)
                        AscendingForSeatsAvailable -> tableDao.getFreeTablesAscendingSeatsAndRoom(query.idRoom)
                                .u(databaseScheduler)
                        DescendingForSeatsAvailable -> tableDao.getFreeTablesDescendingSeatsAndRoom(query.idRoom)
                                .u(databaseScheduler)
                    }
                }
                // Reached only when name is set and idRoom is null, so only the name is passed to
                // the DAO.
                query.idRoom == null -> when (query.sortOrder) {

                    AscendingForName -> tableDao.getFreeTablesAscendingNameAndTables(query.name)
                            .u(databaseScheduler)
                    DescendingForName -> tableDao.getFreeTablesDescendingNameAndTables(query.name)
                            .u(databaseScheduler)
                    AscendingForSeatsAvailable -> tableDao.getFreeTablesAscendingSeatsAndTables(query.name)
                            .u(databaseScheduler)
                    DescendingForSeatsAvailable -> tableDao.getFreeTablesDescendingSeatsAndTables(query.name)
                            .u(databaseScheduler)
                }
                else -> when (query.sortOrder) {
                    AscendingForName -> tableDao.getFreeTablesAscendingNameAndTablesAndRooms(query.idRoom, query.name)
                            .u(databaseScheduler)
                    DescendingForName -> tableDao.getFreeTablesDescendingNameAndTablesAndRooms(query.idRoom, query.name)
                            .u(databaseScheduler)
                    AscendingForSeatsAvailable -> tableDao.getFreeTablesAscendingSeatsAndTablesAndRooms(query.idRoom, query.name)
                            .u(databaseScheduler)
                    DescendingForSeatsAvailable -> tableDao.getFreeTablesDescendingSeatsAndTablesAndRooms(query.idRoom, query.name)
                            .u(databaseScheduler)
                }
            }

        }

        // get reservations
        val reservations = tables
                .h { tableList ->
                    reservationRepository.findProfilesByIds(
                            tableList
                                    .mapNotNull { it.idNextReservation }
                    )
                }

        // get currencies and assign it
        return r_2.B(tables, currencyRepository.getCurrency(), reservations) { tableStatusList, currency, reservationList ->
            tableStatusList.map { table: TableWithOrderInfoDb ->
                table.buildTable(currency, reservationList)
            }
        }
    }

    /**
     * Requests the remote table list with the session token and subscribes that request on
     * Schedulers.io(). flatMapCompletable then passes each received table list to syncTableUsers,
     * and the result is wrapped in h5.a_2.
     */
    private fun fetchTables(authInfo: AuthInfo): h5.a_2 {
        return h5.a_2(fenleviaService.getTables(authInfo.sessionToken)
                .subscribeOn(Schedulers.io())
                .flatMapCompletable(this::syncTableUsers))
    }


    /**
     * Matches this row to its reservation by idNextReservation. If reservations is null,
     * idNextReservation is null, or no id matches, the reservation passed on is null. For example,
     * idNextReservation "r7" with a list holding r3 and r7 picks r7.
     */
    private fun TableWithOrderInfoDb.buildTable(currency: Currency, reservations: List<Reservation>?): OrderItemDetail =
            buildTableFromReservation(
                    currency, this,
                    reservations?.find {
                        it.id == this.idNextReservation
                    })

    /**
     * Builds the OrderItemDetail for one row. seatsAvailable goes into quantity, hasChild into
     * active and the reservation into category. The two status enums are converted by name.
     */
    private fun buildTableFromReservation(
            currency: Currency,
            table: TableWithOrderInfoDb,
            reservation: Reservation?
    ) =
            OrderItemDetail(
                    id = table.id,
                    name = table.name,
                    quantity = table.seatsAvailable,
                    active = table.hasChild,
                    category = reservation,
                    idOrder = table.idOrder,
                    tableStatus = when (table.status) {
                        // A table with no status is reported as FREE. Otherwise the status name
                        // must exist in TableStatus, or the valueOf call throws
                        // IllegalArgumentException.
                        null -> TableStatus.FREE
                        else -> TableStatus.valueOf(table.status.toString())
                    },
                    ticketStatus = when {
                        // A missing ticket status stays null instead of getting a default. A
                        // present one is converted by name into ProcessingStatus and throws if
                        // that name is not one of its constants.
                        table.orderTicketStatus != null -> ProcessingStatus.valueOf(table.orderTicketStatus.toString())
                        else -> null
                    },
                    user = table.user,
                    amount = table.amount,
                    seatsBusy = table.seatsBusy,
                    openingTime = table.openingTime,
                    nextCourse = table.nextCourse,
                    note = table.note,
                    currency = currency
            )

    /**
     * Looks up one table by id and combines it with the currency and with the reservation from
     * findReservationByTable. A reservation the lookup does not return becomes null through
     * orNull().
     */
    override fun findTable(idTable: String): r_2<OrderItemDetail> {

        // The argument given to g is a failure carrying ItemNotFoundException with the message
        // "idTable not found".
        return r_2.B(
                currencyRepository.getCurrency(),
                tableDao.getTableById(idTable)
                        .f(databaseScheduler)
                        .g(
                                r_2.f<TableWithOrderInfoDb>(ItemNotFoundException("idTable not found"))
                        ),
                reservationRepository.findReservationByTable(idTable))
        { currency, table, reservation ->
            buildTableFromReservation(currency, table, reservation.orNull())
        }
    }


    /**
     * Returns the tables whose order has the given ticket status, built the same way as in
     * findTables.
     */
    override fun findTablesByTicketStatus(orderTicketStatus: ProcessingStatus): r_2<List<OrderItemDetail>> {
        val currencySingle = currencyRepository.getCurrency()
        // ProcessingStatus is converted to OrderDb.TicketStatus by constant name, so both enums
        // must share that name, or valueOf throws IllegalArgumentException.
        val tableSingle = tableDao.getTablesByTicketStatus(OrderDb.TicketStatus.valueOf(orderTicketStatus.toString()))
                .u(databaseScheduler)
        // Reservations are looked up only for the ids in idNextReservation that are not null,
        // taken from the same table result.
        val reservationSingle = tableSingle
                .h { toGet ->
                    reservationRepository
                            .findProfilesByIds(
                                    toGet
                                            .mapNotNull { it.idNextReservation })
                }
        // Currency, table rows and reservations are combined, and each row becomes an
        // OrderItemDetail through buildTable.
        val tables = r_2.B(currencySingle, tableSingle, reservationSingle) { currency, tableOrderList, reservations ->
            tableOrderList.map { tab -> tab.buildTable(currency, reservations) }
        }
        return tables
    }


    /**
     * Builds one id per table, in table order, from the idUser of the table's order and passes the
     * list to getUsersByIds. The users it returns go, along with the full table list, to
     * persistTablesWithUsers.
     */
    private fun syncTableUsers(tableListNw: List<TableNw>): h5.a_2 {
        return userDataRepository
                .getUsersByIds(tableListNw.map { val order: OrderNw? = it.order
                    order?.idUser ?: "" })
                .i { users ->
                    persistTablesWithUsers(tableListNw, users)
                }
    }

    /**
     * The database work happens in storeTables, inside the lambda given to l, with
     * databaseScheduler passed to y.
     */
    private fun persistTablesWithUsers(
            tableListNw: List<TableNw>,
            users: List<User>
    ): h5.a_2 {
        return h5.a_2
                .l {
                    storeTables(tableListNw, users)
                }
                .y(databaseScheduler)
    }

    /**
     * store orders and tables with relations received from fenlevia
     */
    private fun storeTables(
            tableListNw: List<TableNw>,
            users: List<User>
    ) {

        // All table, reservation, answer, lock and order writes share one transaction, so readers
        // never see tables from one sync next to orders from another.
        userDatabase.runInTransaction { writeTableData(tableListNw, users) }

        // The broadcast line runs only after runInTransaction has returned, so listeners that
        // requery on EVENT_TABLE_LIST_UPDATED read the finished write. If writeTableData throws,
        // this line is not reached.
        LocalBroadcastManager
                .getInstance(application)
                .sendBroadcast(Intent("EVENT_TABLE_LIST_UPDATED"))
    }

    /**
     * Must run inside the transaction opened by storeTables. It writes tables, then reservations,
     * then reservation answers, then order locks, then orders, all stamped with one seed.
     */
    private fun writeTableData(
            tableListNw: List<TableNw>,
            users: List<User>
    ) {
        // A single timestamp is reused as lastSyncTime for every table, reservation and order row
        // in this sync. It is also the value handed to each deleteStale call, so all of them test
        // against the same stamp.
        val seed = System.currentTimeMillis()

        // Groups the child tables by their parent id, so a table counts as a parent when any other
        // table names it in idParent. For example, A, B (idParent A) and C (idParent A) give {A:
        // [B, C]}, so A gets hasChild true and B and C get false.
        val childTables = tableListNw
                .filter { it.idParent != null }
                .groupBy { table -> table.idParent }

        /*
        * insert tables
        */
        val tablesDb = tableListNw
                .map { table ->
                    val isParentTable = childTables.containsKey(table.id)
                    // Only the id of nextReservation is kept on the table row. The reservation
                    // itself is written to the reservation table below.
                    TableDb(
                            id = table.id,
                            idRoom = table.idRoom,
                            idParent = table.idParent,
                            name = table.name,
                            seatsAvailable = table.seatsAvailable,
                            hasChild = isParentTable,
                            idNextReservation = table.nextReservation?.id,
                            lastSyncTime = seed
                    )
                }
        // The upsert runs before deleteStaleTables, so every table from this sync already carries
        // seed when the stale check receives it. Reversing the two calls would run the check
        // against rows stamped by the previous sync.
        tableDao.upsertAll(tablesDb)
        // Uses the same seed as the upsert above. The reservation and order deletes below follow
        // the same upsert-then-delete order.
        tableDao.deleteStaleTables(seed)

        /*
        * insert reservations
        */
        val reservationsDb = tableListNw
                .map { table ->
                    table.nextReservation?.let { reservation ->
                        ReservationDb(
                                id = reservation.id,
                                status = reservation.status,
                                name = reservation.name,
                                contact = reservation.contact,
                                search = reservation.search,
                                note = reservation.note,
                                guests = reservation.guests,
                                startDate = reservation.startDate,
                                lastSyncTime = seed
                        )
                    }
                }
                .filterNotNull()

        // Holds one row per table that has a nextReservation. Tables without one gave null, which
        // filterNotNull dropped.
        reservationDao.upsertAll(reservationsDb)
        // Runs after the upsert for the same reason as deleteStaleTables: rows from this sync must
        // already carry seed.
        reservationDao.deleteStaleReservations(seed)

        /*
        * insert reservations answers
        */
        val reservationAnswersDb = tableListNw.map { table ->
            table.nextReservation?.let { reservation ->
                val reservationAnswers =
                        reservation.answers?.map { answer ->
                            ReservationAnswerDb(
                                    id = RandomIdGenerator.generateId(),
                                    idReservation = reservation.id,
                                    response = answer.response,
                                    idReservationQuestion = answer.idReservationQuestion
                            )
                        }

                // The old answers of the reservation are cleared before the new ones go in. Each
                // answer gets a fresh RandomIdGenerator id on every sync, so it never matches an
                // earlier row, and insert-or-ignore alone would leave the previous set beside the
                // new one.
                reservationAnswerDao.deleteAnswersByReservation(reservation.id)

                // A reservation whose answers list is null ends with no answers stored, because
                // the delete above has already run.
                if (reservationAnswers != null) {
                    reservationAnswerDao.insertAllOrIgnore(
                            reservationAnswers
                    )
                }
            }
        }

        /*
        * insert orders in orderLock table
        */

        /* local orders by id */
        val orders = orderDao.getOrders().associateBy { it.id }

        /* check if local orders are edited */
        val editedOrdersId = tableListNw
                .filter { it.order != null }
                .filter {
                    // Looks up the server order in the local orders read before any order write in
                    // this sync.
                    val order = orders[it.order?.id]

                    // Keeps a server order unless a local row exists with lastSyncTime exactly 0.
                    // For example, an order with no local row gives null, and null is not 0L, so
                    // it is kept. A local row stamped 5 is kept too. A local row stamped 0 is
                    // skipped, so its lock and order row are not overwritten here.
                    order?.lastSyncTime != 0L
                }
                .mapNotNull { it.order }

        // An order without an orderLock gives null here, and those are dropped before
        // upsertAll.
        val orderLocks = editedOrdersId.map { order: OrderNw ->
            order.orderLock
        }

        // update orderLock table
        orderLockDao.upsertAll(
                orderLocks
                        .map { orderLock: OrderLock? ->
                            orderLock
                                    ?.toDb()
                        }
                        .filterNotNull()
        )


        /*
        * insert orders in tab order table
        */
        val ordersDb = editedOrdersId.map { order ->
            order.idTable?.let {
                // Orders without idTable produce no row. idUser is kept only if that user came
                // back from getUsersByIds, otherwise it is null. nextCourse is copied from the
                // existing local row, not from the server, and is null for an order with no local
                // row. created and updateFlag always start at false and 0.
                OrderDb(
                        id = order.id,
                        idTable = it,
                        code = order.code,
                        idUser = users.find { user ->
                            user.id == order.idUser
                        }?.id,
                        idCoverCharge = order.idCoverCharge,
                        idSalesMode = order.idSalesMode,
                        idOrderLock = order.orderLock?.id,
                        created = false,
                        seatsBusy = order.seatsBusy?.toInt() ?: 0,
                        openingTime = order.openingTime,
                        lastServiceTime = order.lastServiceTime,
                        status = when (order.status) {
                            // Orders without a status default to WAITING_FOR_ORDER. Any other
                            // status must match an OrderDb.OrderStatus constant by name, or
                            // valueOf throws.
                            null -> OrderDb.OrderStatus.WAITING_FOR_ORDER
                            else -> OrderDb.OrderStatus.valueOf(order.status.toString())
                        },
                        orderTicketStatus = when (order.orderTicketStatus) {
                            // A missing ticket status becomes INVALID. A present one is converted
                            // to OrderDb.TicketStatus by name and throws if that name is not a
                            // constant.
                            null -> OrderDb.TicketStatus.INVALID
                            else -> OrderDb.TicketStatus.valueOf(order.orderTicketStatus.toString())
                        },
                        note = order.note,
                        amount = order.amount ?: BigDecimal.ZERO,
                        currentCourse = order.currentCourse,
                        nextCourse = orders[order.id]?.nextCourse,
                        waitCourse = order.waitCourse,
                        maxCourse = order.maxCourse,
                        paidCovers = order.paidCovers,
                        nextMenuNumber = order.nextMenuNumber,
                        updateFlag = 0,
                        lastSyncTime = seed,
                        variation = order.variation,
                        percentageVariation = order.percentageVariation,
                        variationType = order.variationType,
                        unpaidAmount = order.unpaidAmount,
                        idReservation = order.reservation?.id,
                        externalRoomId = order.externalRoomId,
                        externalRoomGuest = order.externalRoomGuest
                )
            }
        }
                .filterNotNull()

        // Writes only the orders kept by the filter above that also have an idTable.
        orderDao.upsertAll(ordersDb)
        // Uses the same seed as the table and reservation deletes, after the upsert.
        orderDao.deleteStaleOrders(seed)
    }


    /**
     * Reached from the MINE branch when neither name nor idRoom is set. It filters by the user's
     * idUser only and picks the DAO method from the sort order.
     */
    private fun findMyTables(tableQuery: TableStatusListQuery, authInfo: AuthInfo): r_2<List<TableWithOrderInfoDb>> {
        return when (tableQuery.sortOrder) {
            AscendingForName -> tableDao.getTablesAscendingNameAndIdUser(authInfo.idUser)
                    .u(databaseScheduler)
            DescendingForName -> tableDao.getTablesDescendingNameAndIdUser(authInfo.idUser)
                    .u(databaseScheduler)
            AscendingForSeatsAvailable -> tableDao.getTablesAscendingSeatsAndIdUser(authInfo.idUser)
                    .u(databaseScheduler)
            DescendingForSeatsAvailable -> tableDao.getTablesDescendingSeatsAndIdUser(authInfo.idUser)
                    .u(databaseScheduler)
        }
    }

    /**
     * Adds the room filter to the MINE query. idRoom is asserted non-null, which holds because
     * findTables calls this helper only when idRoom is set and name is null. A direct call with a
     * null idRoom would throw NullPointerException.
     */
    private fun findMyTablesByRoom(tableQuery: TableStatusListQuery, authInfo: AuthInfo): r_2<List<TableWithOrderInfoDb>> {
        return when (tableQuery.sortOrder) {
            AscendingForName -> tableDao.getTablesAscendingNameAndRoomAndIdUser(authInfo.idUser, tableQuery.idRoom!!)
                    .u(databaseScheduler)
            DescendingForName -> tableDao.getTablesDescendingNameAndRoomAndIdUser(authInfo.idUser, tableQuery.idRoom!!)
                    .u(databaseScheduler)
            AscendingForSeatsAvailable -> tableDao.getTablesAscendingSeatsAndRoomAndIdUser(authInfo.idUser, tableQuery.idRoom!!)
                    .u(databaseScheduler)
            DescendingForSeatsAvailable -> tableDao.getTablesDescendingSeatsAndRoomAndIdUser(authInfo.idUser, tableQuery.idRoom!!)
                    .u(databaseScheduler)
        }
    }

    /**
     * Adds the table name filter to the MINE query. name is asserted non-null, which findTables
     * guarantees by calling this helper only when name is set and idRoom is null.
     */
    private fun findMyTablesByTable(tableQuery: TableStatusListQuery, authInfo: AuthInfo): r_2<List<TableWithOrderInfoDb>> {
        return when (tableQuery.sortOrder) {
            AscendingForName -> tableDao.getTablesAscendingNameAndTableAndIdUser(authInfo.idUser, tableQuery.name!!)
                    .u(databaseScheduler)
            DescendingForName -> tableDao.getTablesDescendingNameAndTableAndIdUser(authInfo.idUser, tableQuery.name!!)
                    .u(databaseScheduler)
            AscendingForSeatsAvailable -> tableDao.getTablesAscendingSeatsAndTableAndIdUser(authInfo.idUser, tableQuery.name!!)
                    .u(databaseScheduler)
            DescendingForSeatsAvailable -> tableDao.getTablesDescendingSeatsAndTableAndIdUser(authInfo.idUser, tableQuery.name!!)
                    .u(databaseScheduler)
        }
    }

    /**
     * Filters by user, room and name together. Both non-null assertions hold because findTables
     * reaches this helper only when name and idRoom are both set. The DAO receives idUser, then
     * idRoom, then name.
     */
    private fun findMyTablesByRoomAndTable(tableQuery: TableStatusListQuery, authInfo: AuthInfo): r_2<List<TableWithOrderInfoDb>> {
        return when (tableQuery.sortOrder) {
            AscendingForName -> tableDao.getTablesAscendingNameAndTableAndRoomAndIdUser(authInfo.idUser, tableQuery.idRoom!!, tableQuery.name!!)
                    .u(databaseScheduler)
            DescendingForName -> tableDao.getTablesDescendingNameAndTableAndRoomAndIdUser(authInfo.idUser, tableQuery.idRoom!!, tableQuery.name!!)
                    .u(databaseScheduler)
            AscendingForSeatsAvailable -> tableDao.getTablesAscendingSeatsAndTableAndRoomAndIdUser(authInfo.idUser, tableQuery.idRoom!!, tableQuery.name!!)
                    .u(databaseScheduler)
            DescendingForSeatsAvailable -> tableDao.getTablesDescendingSeatsAndTableAndRoomAndIdUser(authInfo.idUser, tableQuery.idRoom!!, tableQuery.name!!)
                    .u(databaseScheduler)
        }
    }
}
