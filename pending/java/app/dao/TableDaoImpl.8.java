package app.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.DBUtil;

import io.reactivex.Single;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import app.booking.TableOrderInfo;
import app.converters.TypeConverters;
import app.db.OrderDb;
import app.db.TableDb;

/**
 * Room-backed queries that list top-level tables together with the order joined to each one. All
 * six queries select the same fourteen columns and map them to TableOrderInfo in the same way.
 * They differ only in the WHERE filter and the ORDER BY.
 */
public final class TableDaoImpl extends BaseTableDao {
    private final RoomDatabase database;

    /**
     * One converter instance is shared by every query in this class.
     */
    private final TypeConverters converters = new TypeConverters();

    private final EntityInsertionAdapter<TableDb> tableInsertionAdapter;

    @Override
    public Single<List<TableOrderInfo>> getTablesByRoom(String roomId) {
        // Columns are read back by position, 0 to 13, so the order of this SELECT list is part of
        // the mapping. Adding, removing or reordering a column means renumbering every index in
        // the loop and the TableOrderInfo constructor call. The left joins keep tables that have
        // no order, and for those rows every orders and users column arrives as NULL. A table
        // referenced by more than one order row comes back once for each such row. Only tables
        // with idParent IS NULL are listed, so child tables never appear on their own. tables.name
        // sorts as text under SQLite's default binary collation, so "Table 10" comes before "Table
        // 2", and upper-case names come before lower-case ones.
        final String _sql = "\n"
                + "        SELECT\n"
                + "            tables.id as id,\n"
                + "            tables.name as name,\n"
                + "            tables.seatsAvailable as seatsAvailable,\n"
                + "            tables.hasChild as hasChild,\n"
                + "            orders.id as idOrder,\n"
                + "            orders.status as status,\n"
                + "            orders.orderTicketStatus as orderTicketStatus,\n"
                + "            users.username as user,\n"
                + "            orders.amount as amount,\n"
                + "            orders.seatsBusy as seatsBusy,\n"
                + "            orders.openingTime as openingTime,\n"
                + "            orders.nextCourse as nextCourse,\n"
                + "            orders.note as note,\n"
                + "            tables.idNextReservation as idNextReservation\n"
                + "        FROM\n"
                + "        tables LEFT OUTER JOIN orders ON tables.id = orders.idTable\n"
                + "        LEFT OUTER JOIN users ON users.id = orders.idUser\n"
                + "        WHERE tables.idRoom = ? AND tables.idParent IS NULL\n"
                + "        ORDER BY tables.name ASC\n"
                + "    ";
        // The argument count must equal the number of ? placeholders in the SQL, which is one
        // here.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // SQLite binding indexes start at 1.
        int _argIndex = 1;
        // A null roomId is bound as NULL. In SQL, "tables.idRoom = NULL" is never true, so the
        // Single then emits an empty list rather than an error.
        if (roomId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, roomId);
        }
        // The query runs inside call(), when the Single is subscribed, not when this method
        // returns.
        return RxRoom.createSingle(new Callable<List<TableOrderInfo>>() {
            @Override
            public List<TableOrderInfo> call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // getCount sizes the list up front so it does not regrow. With no matching
                    // rows the result is an empty list, not null.
                    final List<TableOrderInfo> _result = new ArrayList<TableOrderInfo>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final TableOrderInfo _item;
                        final String _tmpId;
                        if (_cursor.isNull(0)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(0);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(1)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(1);
                        }
                        final int _tmpSeatsAvailable;
                        // seatsAvailable and hasChild come from the tables row, which every result
                        // row has, so they are read without a null check, unlike the joined order
                        // columns.
                        _tmpSeatsAvailable = _cursor.getInt(2);
                        final boolean _tmpHasChild;
                        final int _tmp;
                        _tmp = _cursor.getInt(3);
                        // hasChild is stored as an integer: any nonzero value becomes true and 0
                        // becomes false.
                        _tmpHasChild = _tmp != 0;
                        final String _tmpIdOrder;
                        if (_cursor.isNull(4)) {
                            _tmpIdOrder = null;
                        } else {
                            _tmpIdOrder = _cursor.getString(4);
                        }
                        final OrderDb.OrderStatus _tmpStatus;
                        // The raw status text is handed to the converter even when it is null, so
                        // the converter decides what a table without an order gets here. The
                        // ticket status below follows the same rule.
                        final String _tmp_1;
                        if (_cursor.isNull(5)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(5);
                        }
                        _tmpStatus = converters.toOrderStatus(_tmp_1);
                        final OrderDb.TicketStatus _tmpOrderTicketStatus;
                        final String _tmp_2;
                        if (_cursor.isNull(6)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(6);
                        }
                        _tmpOrderTicketStatus = converters.toTicketStatus(_tmp_2);
                        // user is null when the table has no order, or when no users row matches
                        // orders.idUser.
                        final String _tmpUser;
                        if (_cursor.isNull(7)) {
                            _tmpUser = null;
                        } else {
                            _tmpUser = _cursor.getString(7);
                        }
                        final BigDecimal _tmpAmount;
                        // amount is read as text and turned into a BigDecimal by the converter. A
                        // NULL column is passed on to the converter as null.
                        final String _tmp_3;
                        if (_cursor.isNull(8)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(8);
                        }
                        _tmpAmount = converters.toBigDecimal(_tmp_3);
                        // seatsBusy and nextCourse are boxed Integer because rows for tables
                        // without an order carry NULL here, and that keeps "no order" distinct
                        // from 0.
                        final Integer _tmpSeatsBusy;
                        if (_cursor.isNull(9)) {
                            _tmpSeatsBusy = null;
                        } else {
                            _tmpSeatsBusy = _cursor.getInt(9);
                        }
                        final Date _tmpOpeningTime;
                        // openingTime is read as a long and converted to a Date. The boxed Long
                        // carries NULL through to the converter for tables without an order.
                        final Long _tmp_4;
                        if (_cursor.isNull(10)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getLong(10);
                        }
                        _tmpOpeningTime = converters.toDate(_tmp_4);
                        final Integer _tmpNextCourse;
                        if (_cursor.isNull(11)) {
                            _tmpNextCourse = null;
                        } else {
                            _tmpNextCourse = _cursor.getInt(11);
                        }
                        final String _tmpNote;
                        if (_cursor.isNull(12)) {
                            _tmpNote = null;
                        } else {
                            _tmpNote = _cursor.getString(12);
                        }
                        // idNextReservation comes from the tables row, so it can be set even when
                        // the table has no order.
                        final String _tmpIdNextReservation;
                        if (_cursor.isNull(13)) {
                            _tmpIdNextReservation = null;
                        } else {
                            _tmpIdNextReservation = _cursor.getString(13);
                        }
                        // The constructor arguments follow the column order of the SELECT list one
                        // for one.
                        _item = new TableOrderInfo(_tmpId, _tmpName, _tmpSeatsAvailable, _tmpHasChild, _tmpIdOrder, _tmpStatus, _tmpOrderTicketStatus, _tmpUser, _tmpAmount, _tmpSeatsBusy, _tmpOpeningTime, _tmpNextCourse, _tmpNote, _tmpIdNextReservation);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing in finally releases the cursor even when a converter throws partway
                    // through a row. The exception then reaches the Single as an error.
                    _cursor.close();
                }
            }

            // The bound statement belongs to this callable and goes back to Room's pool only when
            // the callable is finalized. It therefore stays bound for as long as the returned
            // Single exists, and every run of call() reuses it.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Free top-level tables in any room whose name contains the given text, most seats first, then
     * by name.
     */
    @Override
    public Single<List<TableOrderInfo>> getFreeTablesByName(String name) {
        // The name filter is a substring match: '%'||?||'%' turns "4" into '%4%', so both "Table
        // 4" and "Table 14" match. An empty name gives '%%', which matches every table. A null
        // name makes the whole pattern null, which matches nothing. SQLite's LIKE ignores case
        // only for ASCII letters, and a '%' or '_' inside name acts as a wildcard. As in the other
        // free-table queries, "free" means orders.status IS NULL after the left join.
        final String _sql = "\n"
                + "        SELECT\n"
                + "            tables.id as id,\n"
                + "            tables.name as name,\n"
                + "            tables.seatsAvailable as seatsAvailable,\n"
                + "            tables.hasChild as hasChild,\n"
                + "            orders.id as idOrder,\n"
                + "            orders.status as status,\n"
                + "            orders.orderTicketStatus as orderTicketStatus,\n"
                + "            users.username as user,\n"
                + "            orders.amount as amount,\n"
                + "            orders.seatsBusy as seatsBusy,\n"
                + "            orders.openingTime as openingTime,\n"
                + "            orders.nextCourse as nextCourse,\n"
                + "            orders.note as note,\n"
                + "            tables.idNextReservation as idNextReservation\n"
                + "        FROM\n"
                + "        tables LEFT OUTER JOIN orders ON tables.id = orders.idTable\n"
                + "        LEFT OUTER JOIN users ON users.id = orders.idUser\n"
                + "        WHERE orders.status IS NULL AND tables.name LIKE '%'||?||'%' AND tables.idParent IS NULL\n"
                + "        ORDER BY tables.seatsAvailable DESC, tables.name ASC\n"
                + "    ";
        // One placeholder, the name fragment that goes inside the LIKE pattern.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null name is bound as NULL, so the LIKE pattern becomes null and no row matches.
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }
        return RxRoom.createSingle(new Callable<List<TableOrderInfo>>() {
            @Override
            public List<TableOrderInfo> call() {
                // Each run reads the fourteen columns in the same positions as getTablesByRoom.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final List<TableOrderInfo> _result = new ArrayList<TableOrderInfo>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final TableOrderInfo _item;
                        final String _tmpId;
                        if (_cursor.isNull(0)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(0);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(1)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(1);
                        }
                        final int _tmpSeatsAvailable;
                        _tmpSeatsAvailable = _cursor.getInt(2);
                        final boolean _tmpHasChild;
                        final int _tmp;
                        _tmp = _cursor.getInt(3);
                        _tmpHasChild = _tmp != 0;
                        final String _tmpIdOrder;
                        if (_cursor.isNull(4)) {
                            _tmpIdOrder = null;
                        } else {
                            _tmpIdOrder = _cursor.getString(4);
                        }
                        final OrderDb.OrderStatus _tmpStatus;
                        final String _tmp_1;
                        if (_cursor.isNull(5)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(5);
                        }
                        _tmpStatus = converters.toOrderStatus(_tmp_1);
                        final OrderDb.TicketStatus _tmpOrderTicketStatus;
                        final String _tmp_2;
                        if (_cursor.isNull(6)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(6);
                        }
                        _tmpOrderTicketStatus = converters.toTicketStatus(_tmp_2);
                        final String _tmpUser;
                        if (_cursor.isNull(7)) {
                            _tmpUser = null;
                        } else {
                            _tmpUser = _cursor.getString(7);
                        }
                        final BigDecimal _tmpAmount;
                        final String _tmp_3;
                        if (_cursor.isNull(8)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(8);
                        }
                        _tmpAmount = converters.toBigDecimal(_tmp_3);
                        final Integer _tmpSeatsBusy;
                        if (_cursor.isNull(9)) {
                            _tmpSeatsBusy = null;
                        } else {
                            _tmpSeatsBusy = _cursor.getInt(9);
                        }
                        final Date _tmpOpeningTime;
                        final Long _tmp_4;
                        if (_cursor.isNull(10)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getLong(10);
                        }
                        _tmpOpeningTime = converters.toDate(_tmp_4);
                        final Integer _tmpNextCourse;
                        if (_cursor.isNull(11)) {
                            _tmpNextCourse = null;
                        } else {
                            _tmpNextCourse = _cursor.getInt(11);
                        }
                        final String _tmpNote;
                        if (_cursor.isNull(12)) {
                            _tmpNote = null;
                        } else {
                            _tmpNote = _cursor.getString(12);
                        }
                        final String _tmpIdNextReservation;
                        if (_cursor.isNull(13)) {
                            _tmpIdNextReservation = null;
                        } else {
                            _tmpIdNextReservation = _cursor.getString(13);
                        }
                        _item = new TableOrderInfo(_tmpId, _tmpName, _tmpSeatsAvailable, _tmpHasChild, _tmpIdOrder, _tmpStatus, _tmpOrderTicketStatus, _tmpUser, _tmpAmount, _tmpSeatsBusy, _tmpOpeningTime, _tmpNextCourse, _tmpNote, _tmpIdNextReservation);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closed in finally so a failing converter does not leak the cursor.
                    _cursor.close();
                }
            }

            // Releases the bound name statement only when this callable is finalized.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Same rows as getTablesByRoom, ordered by name descending.
     */
    @Override
    public Single<List<TableOrderInfo>> getTablesByRoomNameDesc(String roomId) {
        // With text ordering reversed, "Table 2" now comes before "Table 10". Tables with equal
        // names have no tie-break, so their relative order is not fixed.
        final String _sql = "\n"
                + "        SELECT\n"
                + "            tables.id as id,\n"
                + "            tables.name as name,\n"
                + "            tables.seatsAvailable as seatsAvailable,\n"
                + "            tables.hasChild as hasChild,\n"
                + "            orders.id as idOrder,\n"
                + "            orders.status as status,\n"
                + "            orders.orderTicketStatus as orderTicketStatus,\n"
                + "            users.username as user,\n"
                + "            orders.amount as amount,\n"
                + "            orders.seatsBusy as seatsBusy,\n"
                + "            orders.openingTime as openingTime,\n"
                + "            orders.nextCourse as nextCourse,\n"
                + "            orders.note as note,\n"
                + "            tables.idNextReservation as idNextReservation\n"
                + "        FROM\n"
                + "        tables LEFT OUTER JOIN orders ON tables.id = orders.idTable\n"
                + "        LEFT OUTER JOIN users ON users.id = orders.idUser\n"
                + "        WHERE tables.idRoom = ? AND tables.idParent IS NULL\n"
                + "        ORDER BY tables.name DESC\n"
                + "    ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null roomId matches no table and yields an empty list.
        if (roomId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, roomId);
        }
        return RxRoom.createSingle(new Callable<List<TableOrderInfo>>() {
            @Override
            public List<TableOrderInfo> call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final List<TableOrderInfo> _result = new ArrayList<TableOrderInfo>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final TableOrderInfo _item;
                        final String _tmpId;
                        if (_cursor.isNull(0)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(0);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(1)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(1);
                        }
                        final int _tmpSeatsAvailable;
                        _tmpSeatsAvailable = _cursor.getInt(2);
                        final boolean _tmpHasChild;
                        final int _tmp;
                        _tmp = _cursor.getInt(3);
                        _tmpHasChild = _tmp != 0;
                        final String _tmpIdOrder;
                        if (_cursor.isNull(4)) {
                            _tmpIdOrder = null;
                        } else {
                            _tmpIdOrder = _cursor.getString(4);
                        }
                        final OrderDb.OrderStatus _tmpStatus;
                        final String _tmp_1;
                        if (_cursor.isNull(5)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(5);
                        }
                        _tmpStatus = converters.toOrderStatus(_tmp_1);
                        final OrderDb.TicketStatus _tmpOrderTicketStatus;
                        final String _tmp_2;
                        if (_cursor.isNull(6)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(6);
                        }
                        _tmpOrderTicketStatus = converters.toTicketStatus(_tmp_2);
                        final String _tmpUser;
                        if (_cursor.isNull(7)) {
                            _tmpUser = null;
                        } else {
                            _tmpUser = _cursor.getString(7);
                        }
                        final BigDecimal _tmpAmount;
                        final String _tmp_3;
                        if (_cursor.isNull(8)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(8);
                        }
                        _tmpAmount = converters.toBigDecimal(_tmp_3);
                        final Integer _tmpSeatsBusy;
                        if (_cursor.isNull(9)) {
                            _tmpSeatsBusy = null;
                        } else {
                            _tmpSeatsBusy = _cursor.getInt(9);
                        }
                        final Date _tmpOpeningTime;
                        final Long _tmp_4;
                        if (_cursor.isNull(10)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getLong(10);
                        }
                        _tmpOpeningTime = converters.toDate(_tmp_4);
                        final Integer _tmpNextCourse;
                        if (_cursor.isNull(11)) {
                            _tmpNextCourse = null;
                        } else {
                            _tmpNextCourse = _cursor.getInt(11);
                        }
                        final String _tmpNote;
                        if (_cursor.isNull(12)) {
                            _tmpNote = null;
                        } else {
                            _tmpNote = _cursor.getString(12);
                        }
                        final String _tmpIdNextReservation;
                        if (_cursor.isNull(13)) {
                            _tmpIdNextReservation = null;
                        } else {
                            _tmpIdNextReservation = _cursor.getString(13);
                        }
                        _item = new TableOrderInfo(_tmpId, _tmpName, _tmpSeatsAvailable, _tmpHasChild, _tmpIdOrder, _tmpStatus, _tmpOrderTicketStatus, _tmpUser, _tmpAmount, _tmpSeatsBusy, _tmpOpeningTime, _tmpNextCourse, _tmpNote, _tmpIdNextReservation);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closed in finally so a failing converter does not leak the cursor.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Free top-level tables across every room, ordered by name ascending. No room filter applies
     * here.
     */
    @Override
    public Single<List<TableOrderInfo>> getFreeTables() {
        // "Free" means orders.status IS NULL after the left join. That holds for a table with no
        // order row at all, and also for a table whose joined order row has a null status. Because
        // the filter is applied per joined row, a table with several order rows can be kept for
        // some rows and dropped for others.
        final String _sql = "\n"
                + "        SELECT\n"
                + "            tables.id as id,\n"
                + "            tables.name as name,\n"
                + "            tables.seatsAvailable as seatsAvailable,\n"
                + "            tables.hasChild as hasChild,\n"
                + "            orders.id as idOrder,\n"
                + "            orders.status as status,\n"
                + "            orders.orderTicketStatus as orderTicketStatus,\n"
                + "            users.username as user,\n"
                + "            orders.amount as amount,\n"
                + "            orders.seatsBusy as seatsBusy,\n"
                + "            orders.openingTime as openingTime,\n"
                + "            orders.nextCourse as nextCourse,\n"
                + "            orders.note as note,\n"
                + "            tables.idNextReservation as idNextReservation\n"
                + "        FROM\n"
                + "        tables LEFT OUTER JOIN orders ON tables.id = orders.idTable\n"
                + "        LEFT OUTER JOIN users ON users.id = orders.idUser\n"
                + "        WHERE orders.status IS NULL AND tables.idParent IS NULL\n"
                + "        ORDER BY tables.name ASC\n"
                + "    ";
        // The SQL has no placeholders, so the statement is acquired with zero arguments and
        // nothing is bound.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createSingle(new Callable<List<TableOrderInfo>>() {
            @Override
            public List<TableOrderInfo> call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final List<TableOrderInfo> _result = new ArrayList<TableOrderInfo>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final TableOrderInfo _item;
                        final String _tmpId;
                        if (_cursor.isNull(0)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(0);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(1)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(1);
                        }
                        final int _tmpSeatsAvailable;
                        _tmpSeatsAvailable = _cursor.getInt(2);
                        final boolean _tmpHasChild;
                        final int _tmp;
                        _tmp = _cursor.getInt(3);
                        _tmpHasChild = _tmp != 0;
                        final String _tmpIdOrder;
                        if (_cursor.isNull(4)) {
                            _tmpIdOrder = null;
                        } else {
                            _tmpIdOrder = _cursor.getString(4);
                        }
                        final OrderDb.OrderStatus _tmpStatus;
                        final String _tmp_1;
                        if (_cursor.isNull(5)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(5);
                        }
                        _tmpStatus = converters.toOrderStatus(_tmp_1);
                        final OrderDb.TicketStatus _tmpOrderTicketStatus;
                        final String _tmp_2;
                        if (_cursor.isNull(6)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(6);
                        }
                        _tmpOrderTicketStatus = converters.toTicketStatus(_tmp_2);
                        final String _tmpUser;
                        if (_cursor.isNull(7)) {
                            _tmpUser = null;
                        } else {
                            _tmpUser = _cursor.getString(7);
                        }
                        final BigDecimal _tmpAmount;
                        final String _tmp_3;
                        if (_cursor.isNull(8)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(8);
                        }
                        _tmpAmount = converters.toBigDecimal(_tmp_3);
                        final Integer _tmpSeatsBusy;
                        if (_cursor.isNull(9)) {
                            _tmpSeatsBusy = null;
                        } else {
                            _tmpSeatsBusy = _cursor.getInt(9);
                        }
                        final Date _tmpOpeningTime;
                        final Long _tmp_4;
                        if (_cursor.isNull(10)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getLong(10);
                        }
                        _tmpOpeningTime = converters.toDate(_tmp_4);
                        final Integer _tmpNextCourse;
                        if (_cursor.isNull(11)) {
                            _tmpNextCourse = null;
                        } else {
                            _tmpNextCourse = _cursor.getInt(11);
                        }
                        final String _tmpNote;
                        if (_cursor.isNull(12)) {
                            _tmpNote = null;
                        } else {
                            _tmpNote = _cursor.getString(12);
                        }
                        final String _tmpIdNextReservation;
                        if (_cursor.isNull(13)) {
                            _tmpIdNextReservation = null;
                        } else {
                            _tmpIdNextReservation = _cursor.getString(13);
                        }
                        _item = new TableOrderInfo(_tmpId, _tmpName, _tmpSeatsAvailable, _tmpHasChild, _tmpIdOrder, _tmpStatus, _tmpOrderTicketStatus, _tmpUser, _tmpAmount, _tmpSeatsBusy, _tmpOpeningTime, _tmpNextCourse, _tmpNote, _tmpIdNextReservation);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closed in finally so a failing converter does not leak the cursor.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Tables of one room, fewest seats first. Ties are broken by name ascending.
     */
    @Override
    public Single<List<TableOrderInfo>> getTablesByRoomSeatsAsc(String roomId) {
        // Example: tables "B" with 2 seats, "A" with 4 and "C" with 4 come back as B, A, C.
        final String _sql = "\n"
                + "        SELECT\n"
                + "            tables.id as id,\n"
                + "            tables.name as name,\n"
                + "            tables.seatsAvailable as seatsAvailable,\n"
                + "            tables.hasChild as hasChild,\n"
                + "            orders.id as idOrder,\n"
                + "            orders.status as status,\n"
                + "            orders.orderTicketStatus as orderTicketStatus,\n"
                + "            users.username as user,\n"
                + "            orders.amount as amount,\n"
                + "            orders.seatsBusy as seatsBusy,\n"
                + "            orders.openingTime as openingTime,\n"
                + "            orders.nextCourse as nextCourse,\n"
                + "            orders.note as note,\n"
                + "            tables.idNextReservation as idNextReservation\n"
                + "        FROM\n"
                + "        tables LEFT OUTER JOIN orders ON tables.id = orders.idTable\n"
                + "        LEFT OUTER JOIN users ON users.id = orders.idUser\n"
                + "        WHERE tables.idRoom = ? AND tables.idParent IS NULL\n"
                + "        ORDER BY tables.seatsAvailable ASC, tables.name ASC\n"
                + "    ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null roomId matches no table and yields an empty list.
        if (roomId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, roomId);
        }
        return RxRoom.createSingle(new Callable<List<TableOrderInfo>>() {
            @Override
            public List<TableOrderInfo> call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final List<TableOrderInfo> _result = new ArrayList<TableOrderInfo>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final TableOrderInfo _item;
                        final String _tmpId;
                        if (_cursor.isNull(0)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(0);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(1)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(1);
                        }
                        final int _tmpSeatsAvailable;
                        _tmpSeatsAvailable = _cursor.getInt(2);
                        final boolean _tmpHasChild;
                        final int _tmp;
                        _tmp = _cursor.getInt(3);
                        _tmpHasChild = _tmp != 0;
                        final String _tmpIdOrder;
                        if (_cursor.isNull(4)) {
                            _tmpIdOrder = null;
                        } else {
                            _tmpIdOrder = _cursor.getString(4);
                        }
                        final OrderDb.OrderStatus _tmpStatus;
                        final String _tmp_1;
                        if (_cursor.isNull(5)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(5);
                        }
                        _tmpStatus = converters.toOrderStatus(_tmp_1);
                        final OrderDb.TicketStatus _tmpOrderTicketStatus;
                        final String _tmp_2;
                        if (_cursor.isNull(6)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(6);
                        }
                        _tmpOrderTicketStatus = converters.toTicketStatus(_tmp_2);
                        final String _tmpUser;
                        if (_cursor.isNull(7)) {
                            _tmpUser = null;
                        } else {
                            _tmpUser = _cursor.getString(7);
                        }
                        final BigDecimal _tmpAmount;
                        final String _tmp_3;
                        if (_cursor.isNull(8)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(8);
                        }
                        _tmpAmount = converters.toBigDecimal(_tmp_3);
                        final Integer _tmpSeatsBusy;
                        if (_cursor.isNull(9)) {
                            _tmpSeatsBusy = null;
                        } else {
                            _tmpSeatsBusy = _cursor.getInt(9);
                        }
                        final Date _tmpOpeningTime;
                        final Long _tmp_4;
                        if (_cursor.isNull(10)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getLong(10);
                        }
                        _tmpOpeningTime = converters.toDate(_tmp_4);
                        final Integer _tmpNextCourse;
                        if (_cursor.isNull(11)) {
                            _tmpNextCourse = null;
                        } else {
                            _tmpNextCourse = _cursor.getInt(11);
                        }
                        final String _tmpNote;
                        if (_cursor.isNull(12)) {
                            _tmpNote = null;
                        } else {
                            _tmpNote = _cursor.getString(12);
                        }
                        final String _tmpIdNextReservation;
                        if (_cursor.isNull(13)) {
                            _tmpIdNextReservation = null;
                        } else {
                            _tmpIdNextReservation = _cursor.getString(13);
                        }
                        _item = new TableOrderInfo(_tmpId, _tmpName, _tmpSeatsAvailable, _tmpHasChild, _tmpIdOrder, _tmpStatus, _tmpOrderTicketStatus, _tmpUser, _tmpAmount, _tmpSeatsBusy, _tmpOpeningTime, _tmpNextCourse, _tmpNote, _tmpIdNextReservation);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closed in finally so a failing converter does not leak the cursor.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Same rows as getFreeTables, ordered by name descending.
     */
    @Override
    public Single<List<TableOrderInfo>> getFreeTablesNameDesc() {
        final String _sql = "\n"
                + "        SELECT\n"
                + "            tables.id as id,\n"
                + "            tables.name as name,\n"
                + "            tables.seatsAvailable as seatsAvailable,\n"
                + "            tables.hasChild as hasChild,\n"
                + "            orders.id as idOrder,\n"
                + "            orders.status as status,\n"
                + "            orders.orderTicketStatus as orderTicketStatus,\n"
                + "            users.username as user,\n"
                + "            orders.amount as amount,\n"
                + "            orders.seatsBusy as seatsBusy,\n"
                + "            orders.openingTime as openingTime,\n"
                + "            orders.nextCourse as nextCourse,\n"
                + "            orders.note as note,\n"
                + "            tables.idNextReservation as idNextReservation\n"
                + "        FROM\n"
                + "        tables LEFT OUTER JOIN orders ON tables.id = orders.idTable\n"
                + "        LEFT OUTER JOIN users ON users.id = orders.idUser\n"
                + "        WHERE orders.status IS NULL AND tables.idParent IS NULL\n"
                + "        ORDER BY tables.name DESC\n"
                + "    ";
        // The SQL has no placeholders, so the statement is acquired with zero arguments.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createSingle(new Callable<List<TableOrderInfo>>() {
            @Override
            public List<TableOrderInfo> call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final List<TableOrderInfo> _result = new ArrayList<TableOrderInfo>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final TableOrderInfo _item;
                        final String _tmpId;
                        if (_cursor.isNull(0)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(0);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(1)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(1);
                        }
                        final int _tmpSeatsAvailable;
                        _tmpSeatsAvailable = _cursor.getInt(2);
                        final boolean _tmpHasChild;
                        final int _tmp;
                        _tmp = _cursor.getInt(3);
                        _tmpHasChild = _tmp != 0;
                        final String _tmpIdOrder;
                        if (_cursor.isNull(4)) {
                            _tmpIdOrder = null;
                        } else {
                            _tmpIdOrder = _cursor.getString(4);
                        }
                        final OrderDb.OrderStatus _tmpStatus;
                        final String _tmp_1;
                        if (_cursor.isNull(5)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(5);
                        }
                        _tmpStatus = converters.toOrderStatus(_tmp_1);
                        final OrderDb.TicketStatus _tmpOrderTicketStatus;
                        final String _tmp_2;
                        if (_cursor.isNull(6)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(6);
                        }
                        _tmpOrderTicketStatus = converters.toTicketStatus(_tmp_2);
                        final String _tmpUser;
                        if (_cursor.isNull(7)) {
                            _tmpUser = null;
                        } else {
                            _tmpUser = _cursor.getString(7);
                        }
                        final BigDecimal _tmpAmount;
                        final String _tmp_3;
                        if (_cursor.isNull(8)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(8);
                        }
                        _tmpAmount = converters.toBigDecimal(_tmp_3);
                        final Integer _tmpSeatsBusy;
                        if (_cursor.isNull(9)) {
                            _tmpSeatsBusy = null;
                        } else {
                            _tmpSeatsBusy = _cursor.getInt(9);
                        }
                        final Date _tmpOpeningTime;
                        final Long _tmp_4;
                        if (_cursor.isNull(10)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getLong(10);
                        }
                        _tmpOpeningTime = converters.toDate(_tmp_4);
                        final Integer _tmpNextCourse;
                        if (_cursor.isNull(11)) {
                            _tmpNextCourse = null;
                        } else {
                            _tmpNextCourse = _cursor.getInt(11);
                        }
                        final String _tmpNote;
                        if (_cursor.isNull(12)) {
                            _tmpNote = null;
                        } else {
                            _tmpNote = _cursor.getString(12);
                        }
                        final String _tmpIdNextReservation;
                        if (_cursor.isNull(13)) {
                            _tmpIdNextReservation = null;
                        } else {
                            _tmpIdNextReservation = _cursor.getString(13);
                        }
                        _item = new TableOrderInfo(_tmpId, _tmpName, _tmpSeatsAvailable, _tmpHasChild, _tmpIdOrder, _tmpStatus, _tmpOrderTicketStatus, _tmpUser, _tmpAmount, _tmpSeatsBusy, _tmpOpeningTime, _tmpNextCourse, _tmpNote, _tmpIdNextReservation);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closed in finally so a failing converter does not leak the cursor.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Tables of one room, most seats first. Ties are still broken by name ascending, not
     * descending.
     */
    @Override
    public Single<List<TableOrderInfo>> getTablesByRoomSeatsDesc(String roomId) {
        // Example: tables "B" with 2 seats, "A" with 4 and "C" with 4 come back as A, C, B.
        final String _sql = "\n"
                + "        SELECT\n"
                + "            tables.id as id,\n"
                + "            tables.name as name,\n"
                + "            tables.seatsAvailable as seatsAvailable,\n"
                + "            tables.hasChild as hasChild,\n"
                + "            orders.id as idOrder,\n"
                + "            orders.status as status,\n"
                + "            orders.orderTicketStatus as orderTicketStatus,\n"
                + "            users.username as user,\n"
                + "            orders.amount as amount,\n"
                + "            orders.seatsBusy as seatsBusy,\n"
                + "            orders.openingTime as openingTime,\n"
                + "            orders.nextCourse as nextCourse,\n"
                + "            orders.note as note,\n"
                + "            tables.idNextReservation as idNextReservation\n"
                + "        FROM\n"
                + "        tables LEFT OUTER JOIN orders ON tables.id = orders.idTable\n"
                + "        LEFT OUTER JOIN users ON users.id = orders.idUser\n"
                + "        WHERE tables.idRoom = ? AND tables.idParent IS NULL\n"
                + "        ORDER BY tables.seatsAvailable DESC, tables.name ASC\n"
                + "    ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null roomId matches no table and yields an empty list.
        if (roomId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, roomId);
        }
        return RxRoom.createSingle(new Callable<List<TableOrderInfo>>() {
            @Override
            public List<TableOrderInfo> call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final List<TableOrderInfo> _result = new ArrayList<TableOrderInfo>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final TableOrderInfo _item;
                        final String _tmpId;
                        if (_cursor.isNull(0)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(0);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(1)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(1);
                        }
                        final int _tmpSeatsAvailable;
                        _tmpSeatsAvailable = _cursor.getInt(2);
                        final boolean _tmpHasChild;
                        final int _tmp;
                        _tmp = _cursor.getInt(3);
                        _tmpHasChild = _tmp != 0;
                        final String _tmpIdOrder;
                        if (_cursor.isNull(4)) {
                            _tmpIdOrder = null;
                        } else {
                            _tmpIdOrder = _cursor.getString(4);
                        }
                        final OrderDb.OrderStatus _tmpStatus;
                        final String _tmp_1;
                        if (_cursor.isNull(5)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(5);
                        }
                        _tmpStatus = converters.toOrderStatus(_tmp_1);
                        final OrderDb.TicketStatus _tmpOrderTicketStatus;
                        final String _tmp_2;
                        if (_cursor.isNull(6)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(6);
                        }
                        _tmpOrderTicketStatus = converters.toTicketStatus(_tmp_2);
                        final String _tmpUser;
                        if (_cursor.isNull(7)) {
                            _tmpUser = null;
                        } else {
                            _tmpUser = _cursor.getString(7);
                        }
                        final BigDecimal _tmpAmount;
                        final String _tmp_3;
                        if (_cursor.isNull(8)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(8);
                        }
                        _tmpAmount = converters.toBigDecimal(_tmp_3);
                        final Integer _tmpSeatsBusy;
                        if (_cursor.isNull(9)) {
                            _tmpSeatsBusy = null;
                        } else {
                            _tmpSeatsBusy = _cursor.getInt(9);
                        }
                        final Date _tmpOpeningTime;
                        final Long _tmp_4;
                        if (_cursor.isNull(10)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getLong(10);
                        }
                        _tmpOpeningTime = converters.toDate(_tmp_4);
                        final Integer _tmpNextCourse;
                        if (_cursor.isNull(11)) {
                            _tmpNextCourse = null;
                        } else {
                            _tmpNextCourse = _cursor.getInt(11);
                        }
                        final String _tmpNote;
                        if (_cursor.isNull(12)) {
                            _tmpNote = null;
                        } else {
                            _tmpNote = _cursor.getString(12);
                        }
                        final String _tmpIdNextReservation;
                        if (_cursor.isNull(13)) {
                            _tmpIdNextReservation = null;
                        } else {
                            _tmpIdNextReservation = _cursor.getString(13);
                        }
                        _item = new TableOrderInfo(_tmpId, _tmpName, _tmpSeatsAvailable, _tmpHasChild, _tmpIdOrder, _tmpStatus, _tmpOrderTicketStatus, _tmpUser, _tmpAmount, _tmpSeatsBusy, _tmpOpeningTime, _tmpNextCourse, _tmpNote, _tmpIdNextReservation);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closed in finally so a failing converter does not leak the cursor.
                    _cursor.close();
                }
            }

            // Releases the bound room statement only when this callable is finalized.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
