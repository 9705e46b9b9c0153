/*
 * Builds table view items from the table DAO and the reservation repository. findUser and
 * findProfile each combine a single-table query, which carries an ItemNotFoundException through g,
 * with a reservation lookup via r_2.C. listUsers loads a list of tables, then fetches the
 * reservations they reference in one call.
 */
package app.repository

import app.booking.TableWithRoomInfoDb
import app.dao.BaseTableDao
import app.db.TableDb
import app.error.ItemNotFoundException
import app.order.NamedItem
import app.order.Reservation
import app.order.RoomItem
import data.access.ProfileRepository
import data.access.UserRepository
import io.reactivex.Scheduler
import h5.r_2

class TableRepositoryImpl(
    private val databaseScheduler: Scheduler,
    private val tableDao: BaseTableDao,
    private val reservationRepository: ProfileRepository,
) : UserRepository {

    override fun findUser(idTable: String): r_2<NamedItem> {

        fun toTableWithReservation(table: TableDb, reservation: Reservation?): NamedItem {
            return NamedItem(
                table.id, table.name, table.seatsAvailable,
                table.hasChild, reservation
            )
        }

        // reservation0 below is requested for the same idTable argument and does not depend on the
        // outcome of this table query.
        val table0 = tableDao.tableById(idTable)
            .f(databaseScheduler)
            .g(r_2.f(ItemNotFoundException("idTable not found")))

        val reservation0 = reservationRepository.findReservationByTable(idTable)
            .u(databaseScheduler)

        // The reservation arrives wrapped; orNull() unwraps it to a nullable value
        return r_2.C(
            table0, reservation0,
            { table, reservation -> toTableWithReservation(table, reservation.orNull()) }
        )
    }

    override fun findProfile(idTable: String): r_2<RoomItem> {

        // Beyond the table fields, RoomItem copies the joined room's id, name, sales mode id and
        // cover charge id.
        fun toTableWithRoom(table: TableWithRoomInfoDb, reservation: Reservation?): RoomItem {
            return RoomItem(
                table.id, table.name, table.seatsAvailable,
                table.hasChild, reservation,
                table.idRoom, table.nameRoom, table.idSalesModeRoom, table.idCoverChargeRoom
            )
        }

        val table0 = tableDao.getTableWithRoomById(idTable)
            .f(databaseScheduler)
            .g(r_2.f(ItemNotFoundException("idTable not found")))

        // Unlike findUser, this lookup is chained on table0 through h and uses table.id from the
        // loaded row rather than the idTable argument.
        val reservation0 = table0.h { table ->
            reservationRepository.findReservationByTable(table.id)
        }.u(databaseScheduler)

        // The reservation arrives wrapped; orNull() unwraps it to a nullable value
        return r_2.C(
            table0, reservation0,
            { table, reservation -> toTableWithRoom(table, reservation.orNull()) }
        )
    }

    override fun listUsers(table: String?): r_2<List<NamedItem>> {

        // Each item gets the first reservation whose id equals the table's idNextReservation, or
        // null when none matches.
        fun toTable(table: TableDb, reservations: List<Reservation>): NamedItem {
            return NamedItem(
                table.id,
                table.name,
                table.seatsAvailable,
                table.hasChild,
                reservations.find { reservation -> reservation.id == table.idNextReservation }
            )
        }

        // A null filter reads through tables(), otherwise getTablesByRoom(table); both branches then build items the
        // same way.
        return if (table == null) {
            // mapNotNull skips tables with no next reservation and keeps duplicates. For example,
            // values r1, null and r1 request [r1, r1].
            tableDao.tables()
                .h { tables ->
                    reservationRepository.findProfilesByIds(tables.mapNotNull { it.idNextReservation })
                        .m { reservations ->
                            tables.map { toTable(it, reservations) }
                        }
                }.u(databaseScheduler)
        } else {
            // This is the same chain as the branch above, except that the table string is passed
            // to getTablesByRoom.
            tableDao.getTablesByRoom(table)
                .h { tables ->
                    reservationRepository.findProfilesByIds(tables.mapNotNull { it.idNextReservation })
                        .m { reservations ->
                            tables.map { toTable(it, reservations) }
                        }
                }.u(databaseScheduler)
        }
    }
}
