package app.dao

import app.booking.TableOrderInfo
import app.booking.TableRoomInfo
import app.db.OrderDb
import app.db.TableDb
import h5.i_2
import h5.r_2

/**
 * Every find query returns TableOrderInfo results; only getTable, getAllTables and getTablesByRoom
 * return TableDb rows.
 */
abstract class BaseTableDao: BaseDao<TableDb>() {

    /**
     * Takes now and time as Strings, not Date values, in that order.
     */
    abstract fun findTableOrdersByKeys1(now: String, time: String): r_2<List<TableOrderInfo>>

    /**
     * Both keys are Strings, so swapped arguments still compile.
     */
    abstract fun findTableOrdersByKeys2(key1: String, key2: String): r_2<List<TableOrderInfo>>

    abstract fun findTableOrdersByKeys3(key1: String, key2: String): r_2<List<TableOrderInfo>>

    abstract fun findTableOrdersByKeys4(key1: String, key2: String): r_2<List<TableOrderInfo>>

    abstract fun findTableOrdersByKeys5(key1: String, key2: String): r_2<List<TableOrderInfo>>

    abstract fun findTableOrdersByKey1(key: String): r_2<List<TableOrderInfo>>

    abstract fun findTableOrdersByKey2(key: String): r_2<List<TableOrderInfo>>

    abstract fun findTableOrdersByKey3(key: String): r_2<List<TableOrderInfo>>

    abstract fun findTableOrdersByKey4(key: String): r_2<List<TableOrderInfo>>

    abstract fun findTableOrdersByKey5(key: String): r_2<List<TableOrderInfo>>

    abstract fun findTableOrdersByKey6(key: String): r_2<List<TableOrderInfo>>

    abstract fun findTableOrdersByKey7(key: String): r_2<List<TableOrderInfo>>

    abstract fun findTableOrdersByKey8(key: String): r_2<List<TableOrderInfo>>

    /**
     * The only lookup keyed by a TicketStatus value instead of a String.
     */
    abstract fun findTableOrdersByStatus(status: OrderDb.TicketStatus): r_2<List<TableOrderInfo>>

    abstract fun findTableOrdersByKeys6(key1: String, key2: String): r_2<List<TableOrderInfo>>

    /**
     * First parameter is the reservation string, second the time; order matters.
     */
    abstract fun findTableOrdersByKeys7(reservation: String, time: String): r_2<List<TableOrderInfo>>

    abstract fun findTableOrdersByKeys8(key1: String, key2: String): r_2<List<TableOrderInfo>>

    abstract fun findTableOrdersByKeys9(key1: String, key2: String): r_2<List<TableOrderInfo>>

    abstract fun findTableOrdersByKey9(key: String): r_2<List<TableOrderInfo>>

    abstract fun findTableOrdersByKey10(key: String): r_2<List<TableOrderInfo>>

    abstract fun findTableOrdersByKey11(key: String): r_2<List<TableOrderInfo>>

    abstract fun findTableOrdersByKey12(key: String): r_2<List<TableOrderInfo>>

    abstract fun findTableOrdersByKey13(key: String): r_2<List<TableOrderInfo>>

    abstract fun findTableOrdersByKey14(key: String): r_2<List<TableOrderInfo>>

    abstract fun findTableOrdersByKey15(key: String): r_2<List<TableOrderInfo>>

    abstract fun findTableOrdersByKey16(key: String): r_2<List<TableOrderInfo>>

    /**
     * Takes no arguments, unlike the keyed variants.
     */
    abstract fun findAllTableOrders1(): r_2<List<TableOrderInfo>>

    abstract fun findAllTableOrders2(): r_2<List<TableOrderInfo>>

    abstract fun findAllTableOrders3(): r_2<List<TableOrderInfo>>

    abstract fun findAllTableOrders4(): r_2<List<TableOrderInfo>>

    abstract fun findTableOrdersByKeys10(key1: String, key2: String): r_2<List<TableOrderInfo>>

    abstract fun findTableOrdersByKeys11(key1: String, key2: String): r_2<List<TableOrderInfo>>

    /**
     * Takes the Long row id, while getTable takes a String id.
     */
    abstract fun deleteById(id: Long)

    abstract fun findTableOrdersByKeys12(key1: String, key2: String): r_2<List<TableOrderInfo>>

    /**
     * Result may be null when no table has the id.
     */
    abstract fun getTable(id: String): i_2<TableDb?>

    abstract fun findTableOrdersByKeys13(key1: String, key2: String): r_2<List<TableOrderInfo>>

    /**
     * Returns every TableDb row without any key.
     */
    abstract fun getAllTables(): r_2<List<TableDb>>

    abstract fun findTableOrdersByKey17(key: String): r_2<List<TableOrderInfo>>

    /**
     * Room id is a String here, not a Long.
     */
    abstract fun getTablesByRoom(roomId: String): r_2<List<TableDb>>

    abstract fun findTableOrdersByKey18(key: String): r_2<List<TableOrderInfo>>

    /**
     * Result type is not nullable, unlike getTable.
     */
    abstract fun getTableOrderInfo(id: String): i_2<TableOrderInfo>

    abstract fun findTableOrdersByKey19(key: String): r_2<List<TableOrderInfo>>

    abstract fun findTableOrdersByKeys14(key1: String, key2: String): r_2<List<TableOrderInfo>>

    abstract fun findTableOrdersByKey20(key: String): r_2<List<TableOrderInfo>>

    abstract fun findTableOrdersByKeys15(key1: String, key2: String): r_2<List<TableOrderInfo>>

    abstract fun findTableOrdersByKey21(key: String): r_2<List<TableOrderInfo>>

    abstract fun findTableOrdersByKeys16(key1: String, key2: String): r_2<List<TableOrderInfo>>

    abstract fun findTableOrdersByKey22(key: String): r_2<List<TableOrderInfo>>

    abstract fun findTableOrdersByKeys17(key1: String, key2: String): r_2<List<TableOrderInfo>>

    abstract fun findTableOrdersByKey23(key: String): r_2<List<TableOrderInfo>>

    abstract fun findTableOrdersByKey24(key: String): r_2<List<TableOrderInfo>>

    abstract fun findTableOrdersByKey25(key: String): r_2<List<TableOrderInfo>>

    abstract fun findTableOrdersByKey26(key: String): r_2<List<TableOrderInfo>>

    abstract fun findAllTableOrders5(): r_2<List<TableOrderInfo>>

    abstract fun findTableOrdersByKey27(key: String): r_2<List<TableOrderInfo>>

    abstract fun findAllTableOrders6(): r_2<List<TableOrderInfo>>

    abstract fun findTableOrdersByKey28(key: String): r_2<List<TableOrderInfo>>

    abstract fun findAllTableOrders7(): r_2<List<TableOrderInfo>>

    /**
     * Three String keys in the named order; swapping them compiles without any error.
     */
    abstract fun findTableOrdersByThreeKeys1(key1: String, key2: String, key3: String): r_2<List<TableOrderInfo>>

    abstract fun findAllTableOrders8(): r_2<List<TableOrderInfo>>

    abstract fun findTableOrdersByThreeKeys2(key1: String, key2: String, key3: String): r_2<List<TableOrderInfo>>

    abstract fun findAllTableOrders9(): r_2<List<TableOrderInfo>>

    abstract fun findTableOrdersByThreeKeys3(key1: String, key2: String, key3: String): r_2<List<TableOrderInfo>>

    abstract fun findAllTableOrders10(): r_2<List<TableOrderInfo>>

    abstract fun findTableOrdersByThreeKeys4(key1: String, key2: String, key3: String): r_2<List<TableOrderInfo>>

    abstract fun findAllTableOrders11(): r_2<List<TableOrderInfo>>

    abstract fun findTableOrdersByKeys18(key1: String, key2: String): r_2<List<TableOrderInfo>>

    abstract fun findAllTableOrders12(): r_2<List<TableOrderInfo>>

    abstract fun findTableOrdersByKeys19(key1: String, key2: String): r_2<List<TableOrderInfo>>

    /**
     * Returns TableRoomInfo with a non-nullable type for a String id.
     */
    abstract fun getRoomInfo(id: String): i_2<TableRoomInfo>

    abstract fun findTableOrdersByKeys20(key1: String, key2: String): r_2<List<TableOrderInfo>>
}
