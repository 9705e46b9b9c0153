package app.dao

import app.booking.TableWithOrderInfoDb
import app.booking.TableWithRoomInfoDb
import app.db.OrderDb
import app.db.TableDb
import h5.i_2
import h5.r_2

/**
 * Every find query returns TableWithOrderInfoDb results; only getTable, getAllTables and getTablesByRoom
 * return TableDb rows.
 */
abstract class BaseTableDao: BaseDao<TableDb>() {

    /**
     * Takes now and time as Strings, not Date values, in that order.
     */
    abstract fun findTableOrdersByKeys1(now: String, time: String): r_2<List<TableWithOrderInfoDb>>

    /**
     * Both keys are Strings, so swapped arguments still compile.
     */
    abstract fun findTableOrdersByKeys2(key1: String, key2: String): r_2<List<TableWithOrderInfoDb>>

    abstract fun findTableOrdersByKeys3(key1: String, key2: String): r_2<List<TableWithOrderInfoDb>>

    abstract fun findTableOrdersByKeys4(key1: String, key2: String): r_2<List<TableWithOrderInfoDb>>

    abstract fun findTableOrdersByKeys5(key1: String, key2: String): r_2<List<TableWithOrderInfoDb>>

    abstract fun findTableOrdersByKey1(key: String): r_2<List<TableWithOrderInfoDb>>

    abstract fun findTableOrdersByKey2(key: String): r_2<List<TableWithOrderInfoDb>>

    abstract fun findTableOrdersByKey3(key: String): r_2<List<TableWithOrderInfoDb>>

    abstract fun findTableOrdersByKey4(key: String): r_2<List<TableWithOrderInfoDb>>

    abstract fun findTableOrdersByKey5(key: String): r_2<List<TableWithOrderInfoDb>>

    abstract fun findTableOrdersByKey6(key: String): r_2<List<TableWithOrderInfoDb>>

    abstract fun findTableOrdersByKey7(key: String): r_2<List<TableWithOrderInfoDb>>

    abstract fun findTableOrdersByKey8(key: String): r_2<List<TableWithOrderInfoDb>>

    /**
     * The only lookup keyed by a TicketStatus value instead of a String.
     */
    abstract fun findTableOrdersByStatus(status: OrderDb.TicketStatus): r_2<List<TableWithOrderInfoDb>>

    abstract fun findTableOrdersByKeys6(key1: String, key2: String): r_2<List<TableWithOrderInfoDb>>

    /**
     * First parameter is the reservation string, second the time; order matters.
     */
    abstract fun findTableOrdersByKeys7(reservation: String, time: String): r_2<List<TableWithOrderInfoDb>>

    abstract fun findTableOrdersByKeys8(key1: String, key2: String): r_2<List<TableWithOrderInfoDb>>

    abstract fun findTableOrdersByKeys9(key1: String, key2: String): r_2<List<TableWithOrderInfoDb>>

    abstract fun findTableOrdersByKey9(key: String): r_2<List<TableWithOrderInfoDb>>

    abstract fun findTableOrdersByKey10(key: String): r_2<List<TableWithOrderInfoDb>>

    abstract fun findTableOrdersByKey11(key: String): r_2<List<TableWithOrderInfoDb>>

    abstract fun findTableOrdersByKey12(key: String): r_2<List<TableWithOrderInfoDb>>

    abstract fun findTableOrdersByKey13(key: String): r_2<List<TableWithOrderInfoDb>>

    abstract fun findTableOrdersByKey14(key: String): r_2<List<TableWithOrderInfoDb>>

    abstract fun findTableOrdersByKey15(key: String): r_2<List<TableWithOrderInfoDb>>

    abstract fun findTableOrdersByKey16(key: String): r_2<List<TableWithOrderInfoDb>>

    /**
     * Takes no arguments, unlike the keyed variants.
     */
    abstract fun findAllTableOrders1(): r_2<List<TableWithOrderInfoDb>>

    abstract fun findAllTableOrders2(): r_2<List<TableWithOrderInfoDb>>

    abstract fun findAllTableOrders3(): r_2<List<TableWithOrderInfoDb>>

    abstract fun findAllTableOrders4(): r_2<List<TableWithOrderInfoDb>>

    abstract fun findTableOrdersByKeys10(key1: String, key2: String): r_2<List<TableWithOrderInfoDb>>

    abstract fun findTableOrdersByKeys11(key1: String, key2: String): r_2<List<TableWithOrderInfoDb>>

    /**
     * Takes the Long row id, while getTable takes a String id.
     */
    abstract fun deleteById(id: Long)

    abstract fun findTableOrdersByKeys12(key1: String, key2: String): r_2<List<TableWithOrderInfoDb>>

    /**
     * Result may be null when no table has the id.
     */
    abstract fun getTable(id: String): i_2<TableDb?>

    abstract fun findTableOrdersByKeys13(key1: String, key2: String): r_2<List<TableWithOrderInfoDb>>

    /**
     * Returns every TableDb row without any key.
     */
    abstract fun getAllTables(): r_2<List<TableDb>>

    abstract fun findTableOrdersByKey17(key: String): r_2<List<TableWithOrderInfoDb>>

    /**
     * Room id is a String here, not a Long.
     */
    abstract fun getTablesByRoom(roomId: String): r_2<List<TableDb>>

    abstract fun findTableOrdersByKey18(key: String): r_2<List<TableWithOrderInfoDb>>

    /**
     * Result type is not nullable, unlike getTable.
     */
    abstract fun getTableOrderInfo(id: String): i_2<TableWithOrderInfoDb>

    abstract fun findTableOrdersByKey19(key: String): r_2<List<TableWithOrderInfoDb>>

    abstract fun findTableOrdersByKeys14(key1: String, key2: String): r_2<List<TableWithOrderInfoDb>>

    abstract fun findTableOrdersByKey20(key: String): r_2<List<TableWithOrderInfoDb>>

    abstract fun findTableOrdersByKeys15(key1: String, key2: String): r_2<List<TableWithOrderInfoDb>>

    abstract fun findTableOrdersByKey21(key: String): r_2<List<TableWithOrderInfoDb>>

    abstract fun findTableOrdersByKeys16(key1: String, key2: String): r_2<List<TableWithOrderInfoDb>>

    abstract fun findTableOrdersByKey22(key: String): r_2<List<TableWithOrderInfoDb>>

    abstract fun findTableOrdersByKeys17(key1: String, key2: String): r_2<List<TableWithOrderInfoDb>>

    abstract fun findTableOrdersByKey23(key: String): r_2<List<TableWithOrderInfoDb>>

    abstract fun findTableOrdersByKey24(key: String): r_2<List<TableWithOrderInfoDb>>

    abstract fun findTableOrdersByKey25(key: String): r_2<List<TableWithOrderInfoDb>>

    abstract fun findTableOrdersByKey26(key: String): r_2<List<TableWithOrderInfoDb>>

    abstract fun findAllTableOrders5(): r_2<List<TableWithOrderInfoDb>>

    abstract fun findTableOrdersByKey27(key: String): r_2<List<TableWithOrderInfoDb>>

    abstract fun findAllTableOrders6(): r_2<List<TableWithOrderInfoDb>>

    abstract fun findTableOrdersByKey28(key: String): r_2<List<TableWithOrderInfoDb>>

    abstract fun findAllTableOrders7(): r_2<List<TableWithOrderInfoDb>>

    /**
     * Three String keys in the named order; swapping them compiles without any error.
     */
    abstract fun findTableOrdersByThreeKeys1(key1: String, key2: String, key3: String): r_2<List<TableWithOrderInfoDb>>

    abstract fun findAllTableOrders8(): r_2<List<TableWithOrderInfoDb>>

    abstract fun findTableOrdersByThreeKeys2(key1: String, key2: String, key3: String): r_2<List<TableWithOrderInfoDb>>

    abstract fun findAllTableOrders9(): r_2<List<TableWithOrderInfoDb>>

    abstract fun findTableOrdersByThreeKeys3(key1: String, key2: String, key3: String): r_2<List<TableWithOrderInfoDb>>

    abstract fun findAllTableOrders10(): r_2<List<TableWithOrderInfoDb>>

    abstract fun findTableOrdersByThreeKeys4(key1: String, key2: String, key3: String): r_2<List<TableWithOrderInfoDb>>

    abstract fun findAllTableOrders11(): r_2<List<TableWithOrderInfoDb>>

    abstract fun findTableOrdersByKeys18(key1: String, key2: String): r_2<List<TableWithOrderInfoDb>>

    abstract fun findAllTableOrders12(): r_2<List<TableWithOrderInfoDb>>

    abstract fun findTableOrdersByKeys19(key1: String, key2: String): r_2<List<TableWithOrderInfoDb>>

    /**
     * Returns TableWithRoomInfoDb with a non-nullable type for a String id.
     */
    abstract fun getRoomInfo(id: String): i_2<TableWithRoomInfoDb>

    abstract fun findTableOrdersByKeys20(key1: String, key2: String): r_2<List<TableWithOrderInfoDb>>
}
