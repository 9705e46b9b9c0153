/*
 * Declares the table queries on BaseDao<TableDb>, so upsert and upsertAll come from BaseDao and
 * rest on the abstract insert and update methods. Most methods form a grid of sort variants, each
 * offered with no key, a room id, a name string, or both. That grid exists once with a plain
 * prefix, once with Occupied and once with Free, and the plain prefix also has forms keyed by user
 * id. Every key is a plain String, so a swapped argument still compiles; callers pick the method
 * whose parameters match the filters they hold.
 */
package app.dao

import app.booking.TableWithOrderInfoDb
import app.booking.TableWithRoomInfoDb
import app.db.OrderDb
import app.db.TableDb
import h5.i_2
import h5.r_2

/**
 * Every list query returns TableWithOrderInfoDb results; only tableById, tables and getTablesByRoom
 * return TableDb rows.
 */
abstract class BaseTableDao: BaseDao<TableDb>() {

    /**
     * Takes the room id and the name text as Strings, in that order.
     */
    abstract fun getTablesAscendingNameAndTablesAndRooms(idRoom: String, name: String): r_2<List<TableWithOrderInfoDb>>

    /**
     * Uses the same (idRoom, name) order as the ascending form above; passing the two Strings the
     * other way round still compiles.
     */
    abstract fun getTablesDescendingNameAndTablesAndRooms(idRoom: String, name: String): r_2<List<TableWithOrderInfoDb>>

    abstract fun getTablesAscendingSeatsAndTablesAndRooms(idRoom: String, name: String): r_2<List<TableWithOrderInfoDb>>

    abstract fun getTablesDescendingSeatsAndTablesAndRooms(idRoom: String, name: String): r_2<List<TableWithOrderInfoDb>>

    abstract fun getOccupiedTablesAscendingNameAndTablesAndRooms(idRoom: String, name: String): r_2<List<TableWithOrderInfoDb>>

    /**
     * Room-only forms take just idRoom; the four sort variants share this one-String signature.
     */
    abstract fun getTablesAscendingNameAndRoom(idRoom: String): r_2<List<TableWithOrderInfoDb>>

    abstract fun getTablesDescendingNameAndRoom(idRoom: String): r_2<List<TableWithOrderInfoDb>>

    abstract fun getTablesAscendingSeatsAndRoom(idRoom: String): r_2<List<TableWithOrderInfoDb>>

    abstract fun getTablesDescendingSeatsAndRoom(idRoom: String): r_2<List<TableWithOrderInfoDb>>

    /**
     * Name-only forms take the name text alone, with no room or user id.
     */
    abstract fun getTablesAscendingNameAndTables(name: String): r_2<List<TableWithOrderInfoDb>>

    abstract fun getTablesDescendingNameAndTables(name: String): r_2<List<TableWithOrderInfoDb>>

    abstract fun getTablesAscendingSeatsAndTables(name: String): r_2<List<TableWithOrderInfoDb>>

    abstract fun getTablesDescendingSeatsAndTables(name: String): r_2<List<TableWithOrderInfoDb>>

    /**
     * The only list query keyed by OrderDb.TicketStatus rather than by String ids.
     */
    abstract fun getTablesByTicketStatus(status: OrderDb.TicketStatus): r_2<List<TableWithOrderInfoDb>>

    /**
     * This Occupied form keeps the same (idRoom, name) parameter order as the plain and Free
     * room-and-name forms.
     */
    abstract fun getOccupiedTablesDescendingNameAndTablesAndRooms(idRoom: String, name: String): r_2<List<TableWithOrderInfoDb>>

    /**
     * First parameter is the room id, second the name text; order matters.
     */
    abstract fun getOccupiedTablesAscendingSeatsAndTablesAndRooms(idRoom: String, name: String): r_2<List<TableWithOrderInfoDb>>

    abstract fun getOccupiedTablesDescendingSeatsAndTablesAndRooms(idRoom: String, name: String): r_2<List<TableWithOrderInfoDb>>

    /**
     * Free forms repeat the room-and-name, room-only, name-only and no-argument shapes, but have
     * no user-id forms.
     */
    abstract fun getFreeTablesAscendingNameAndTablesAndRooms(idRoom: String, name: String): r_2<List<TableWithOrderInfoDb>>

    abstract fun getOccupiedTablesAscendingNameAndRoom(idRoom: String): r_2<List<TableWithOrderInfoDb>>

    abstract fun getOccupiedTablesDescendingNameAndRoom(idRoom: String): r_2<List<TableWithOrderInfoDb>>

    abstract fun getOccupiedTablesAscendingSeatsAndRoom(idRoom: String): r_2<List<TableWithOrderInfoDb>>

    abstract fun getOccupiedTablesDescendingSeatsAndRoom(idRoom: String): r_2<List<TableWithOrderInfoDb>>

    abstract fun getOccupiedTablesAscendingNameAndTables(name: String): r_2<List<TableWithOrderInfoDb>>

    abstract fun getOccupiedTablesDescendingNameAndTables(name: String): r_2<List<TableWithOrderInfoDb>>

    abstract fun getOccupiedTablesAscendingSeatsAndTables(name: String): r_2<List<TableWithOrderInfoDb>>

    abstract fun getOccupiedTablesDescendingSeatsAndTables(name: String): r_2<List<TableWithOrderInfoDb>>

    /**
     * No-argument forms take no key, so they cannot be narrowed by room, name or user.
     */
    abstract fun getTablesAscendingName(): r_2<List<TableWithOrderInfoDb>>

    abstract fun getTablesDescendingName(): r_2<List<TableWithOrderInfoDb>>

    abstract fun getTablesAscendingSeats(): r_2<List<TableWithOrderInfoDb>>

    abstract fun getTablesDescendingSeats(): r_2<List<TableWithOrderInfoDb>>

    abstract fun getFreeTablesDescendingNameAndTablesAndRooms(idRoom: String, name: String): r_2<List<TableWithOrderInfoDb>>

    abstract fun getFreeTablesAscendingSeatsAndTablesAndRooms(idRoom: String, name: String): r_2<List<TableWithOrderInfoDb>>

    /**
     * Takes the Long sync time, while tableById takes a String id.
     */
    abstract fun deleteStaleTables(lastSyncTime: Long)

    abstract fun getFreeTablesDescendingSeatsAndTablesAndRooms(idRoom: String, name: String): r_2<List<TableWithOrderInfoDb>>

    /**
     * Wraps a nullable TableDb in i_2, so callers must handle a missing row.
     */
    abstract fun tableById(id: String): i_2<TableDb?>

    /**
     * Here idUser comes before idRoom, while the room-and-name forms start with idRoom.
     */
    abstract fun getTablesAscendingNameAndRoomAndIdUser(idUser: String, idRoom: String): r_2<List<TableWithOrderInfoDb>>

    /**
     * Returns every root TableDb row (one with no idParent), without any key.
     */
    abstract fun tables(): r_2<List<TableDb>>

    abstract fun getFreeTablesAscendingNameAndRoom(idRoom: String): r_2<List<TableWithOrderInfoDb>>

    /**
     * The parameter is called roomId here, not idRoom as in the other room queries.
     */
    abstract fun getTablesByRoom(roomId: String): r_2<List<TableDb>>

    abstract fun getFreeTablesDescendingNameAndRoom(idRoom: String): r_2<List<TableWithOrderInfoDb>>

    /**
     * Result type is not nullable, unlike tableById.
     */
    abstract fun getTableById(id: String): i_2<TableWithOrderInfoDb>

    abstract fun getFreeTablesAscendingSeatsAndRoom(idRoom: String): r_2<List<TableWithOrderInfoDb>>

    /**
     * Descending-name counterpart of the user-and-room form, with the same (idUser, idRoom) order.
     */
    abstract fun getTablesDescendingNameAndRoomAndIdUser(idUser: String, idRoom: String): r_2<List<TableWithOrderInfoDb>>

    abstract fun getFreeTablesDescendingSeatsAndRoom(idRoom: String): r_2<List<TableWithOrderInfoDb>>

    abstract fun getTablesAscendingSeatsAndRoomAndIdUser(idUser: String, idRoom: String): r_2<List<TableWithOrderInfoDb>>

    abstract fun getFreeTablesAscendingNameAndTables(name: String): r_2<List<TableWithOrderInfoDb>>

    abstract fun getTablesDescendingSeatsAndRoomAndIdUser(idUser: String, idRoom: String): r_2<List<TableWithOrderInfoDb>>

    abstract fun getFreeTablesDescendingNameAndTables(name: String): r_2<List<TableWithOrderInfoDb>>

    /**
     * Takes idUser and then the name text, with no room id in this shape.
     */
    abstract fun getTablesAscendingNameAndTableAndIdUser(idUser: String, name: String): r_2<List<TableWithOrderInfoDb>>

    abstract fun getFreeTablesAscendingSeatsAndTables(name: String): r_2<List<TableWithOrderInfoDb>>

    abstract fun getFreeTablesDescendingSeatsAndTables(name: String): r_2<List<TableWithOrderInfoDb>>

    abstract fun getTablesAscendingNameAndIdUser(idUser: String): r_2<List<TableWithOrderInfoDb>>

    abstract fun getTablesDescendingNameAndIdUser(idUser: String): r_2<List<TableWithOrderInfoDb>>

    /**
     * Occupied no-argument forms are declared in between the user-keyed forms; all four share the
     * empty signature.
     */
    abstract fun getOccupiedTablesAscendingName(): r_2<List<TableWithOrderInfoDb>>

    abstract fun getTablesAscendingSeatsAndIdUser(idUser: String): r_2<List<TableWithOrderInfoDb>>

    abstract fun getOccupiedTablesDescendingName(): r_2<List<TableWithOrderInfoDb>>

    abstract fun getTablesDescendingSeatsAndIdUser(idUser: String): r_2<List<TableWithOrderInfoDb>>

    abstract fun getOccupiedTablesAscendingSeats(): r_2<List<TableWithOrderInfoDb>>

    /**
     * Three-String form ordered idUser, idRoom, name; because all three are Strings, a wrong order
     * is not caught by the compiler.
     */
    abstract fun getTablesAscendingNameAndTableAndRoomAndIdUser(idUser: String, idRoom: String, name: String): r_2<List<TableWithOrderInfoDb>>

    abstract fun getOccupiedTablesDescendingSeats(): r_2<List<TableWithOrderInfoDb>>

    /**
     * Same three-String (idUser, idRoom, name) order as the ascending-name form above.
     */
    abstract fun getTablesDescendingNameAndTableAndRoomAndIdUser(idUser: String, idRoom: String, name: String): r_2<List<TableWithOrderInfoDb>>

    /**
     * Free no-argument forms; like the plain and Occupied ones, they take no key at all.
     */
    abstract fun getFreeTablesAscendingName(): r_2<List<TableWithOrderInfoDb>>

    abstract fun getTablesAscendingSeatsAndTableAndRoomAndIdUser(idUser: String, idRoom: String, name: String): r_2<List<TableWithOrderInfoDb>>

    abstract fun getFreeTablesDescendingName(): r_2<List<TableWithOrderInfoDb>>

    abstract fun getTablesDescendingSeatsAndTableAndRoomAndIdUser(idUser: String, idRoom: String, name: String): r_2<List<TableWithOrderInfoDb>>

    abstract fun getFreeTablesAscendingSeats(): r_2<List<TableWithOrderInfoDb>>

    /**
     * Descending-name form keyed by user and name; its arguments are idUser first, then name.
     */
    abstract fun getTablesDescendingNameAndTableAndIdUser(idUser: String, name: String): r_2<List<TableWithOrderInfoDb>>

    abstract fun getFreeTablesDescendingSeats(): r_2<List<TableWithOrderInfoDb>>

    abstract fun getTablesAscendingSeatsAndTableAndIdUser(idUser: String, name: String): r_2<List<TableWithOrderInfoDb>>

    /**
     * Returns TableWithRoomInfoDb with a non-nullable type for a String id.
     */
    abstract fun getTableWithRoomById(id: String): i_2<TableWithRoomInfoDb>

    /**
     * Last of the user-and-name forms, with the same (idUser, name) order as
     * getTablesAscendingNameAndTableAndIdUser.
     */
    abstract fun getTablesDescendingSeatsAndTableAndIdUser(idUser: String, name: String): r_2<List<TableWithOrderInfoDb>>
}
