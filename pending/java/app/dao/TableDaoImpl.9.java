package app.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.DBUtil;

import app.booking.TableOrderInfo;
import converters.Converters;
import app.db.OrderDb;
import app.db.TableDb;
import io.reactivex.Single;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-backed implementation of the table queries in BaseTableDao. Every query selects the same 14
 * columns in the same order, and each method maps them by position into the TableOrderInfo
 * constructor.
 */
public final class TableDaoImpl extends BaseTableDao {
    /**
     * Every query below runs against this database when its Single is subscribed, not when the
     * method is called.
     */
    private final RoomDatabase database;

    private final EntityInsertionAdapter<TableDb> insertionAdapter;

    /**
     * One converter instance is shared by every query and every subscription of this DAO.
     */
    private final Converters __converters = new Converters();

    /**
     * Lists tables that have no idParent and whose joined order row has a NULL status. Rows come
     * fewest seats first, and tables with equal seats come by name A to Z. No parameters are
     * bound.
     */
    @Override
    public Single<List<TableOrderInfo>> findFreeTablesSeatsAsc() {
        // The LEFT OUTER JOINs give one row per table and order pair. A table with no order still
        // appears once, with every orders and users column NULL. Those NULLs are what
        // "orders.status IS NULL" matches, as well as any joined order whose own status is NULL. A
        // table with several orders produces one row per order. The column order of this SELECT
        // fixes the cursor indices 0 to 13 read below, so moving or adding a column means
        // renumbering every read.
        final String _sql = "\n" +
                "        SELECT\n" +
                "            tables.id as id,\n" +
                "            tables.name as name,\n" +
                "            tables.seatsAvailable as seatsAvailable,\n" +
                "            tables.hasChild as hasChild,\n" +
                "            orders.id as idOrder,\n" +
                "            orders.status as status,\n" +
                "            orders.orderTicketStatus as orderTicketStatus,\n" +
                "            users.username as user,\n" +
                "            orders.amount as amount,\n" +
                "            orders.seatsBusy as seatsBusy,\n" +
                "            orders.openingTime as openingTime,\n" +
                "            orders.nextCourse as nextCourse,\n" +
                "            orders.note as note,\n" +
                "            tables.idNextReservation as idNextReservation\n" +
                "        FROM\n" +
                "        tables LEFT OUTER JOIN orders ON tables.id = orders.idTable\n" +
                "        LEFT OUTER JOIN users ON users.id = orders.idUser\n" +
                "        WHERE orders.status IS NULL AND tables.idParent IS NULL\n" +
                "        ORDER BY tables.seatsAvailable ASC, tables.name ASC\n" +
                "    ";
        // The second argument is the number of ? placeholders in the SQL. It is 0 here, and it
        // must change if a placeholder is added.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Nothing is queried until subscription. Each subscriber runs the query again on the same
        // statement, so it sees the data as it is at that moment.
        return RxRoom.createSingle(new Callable<List<TableOrderInfo>>() {
            @Override
            public List<TableOrderInfo> call() {
                // The cursor is opened inside call(), so it runs on whatever scheduler the Single
                // is subscribed on.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // The list starts at the cursor's row count, so it never has to grow while
                    // rows are added. An empty result gives an empty list, never null.
                    final List<TableOrderInfo> _result = new ArrayList<TableOrderInfo>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final String _tmpId;
                        // Index 0 is "id", in SELECT order. The text columns are read through
                        // isNull so a SQL NULL stays a Java null rather than being turned into a
                        // value.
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
                        // seatsAvailable is read as a primitive int with no NULL check, so a NULL
                        // in that column comes through as 0.
                        _tmpSeatsAvailable = _cursor.getInt(2);
                        final boolean _tmpHasChild;
                        // hasChild is stored as an integer. Any non-zero value reads as true, and
                        // 0 or NULL reads as false.
                        _tmpHasChild = _cursor.getInt(3) != 0;
                        final String _tmpIdOrder;
                        // Columns 4 to 12 come from orders and users. For a table with no joined
                        // order they are all NULL, which is why they are read into nullable types.
                        if (_cursor.isNull(4)) {
                            _tmpIdOrder = null;
                        } else {
                            _tmpIdOrder = _cursor.getString(4);
                        }
                        final String _tmp;
                        if (_cursor.isNull(5)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(5);
                        }
                        final OrderDb.OrderStatus _tmpStatus;
                        // The raw status text, or null, goes to the converter unchanged, and the
                        // converter alone decides the enum value.
                        _tmpStatus = __converters.parseOrderStatus(_tmp);
                        final String _tmp_1;
                        if (_cursor.isNull(6)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(6);
                        }
                        final OrderDb.TicketStatus _tmpOrderTicketStatus;
                        // Column 6 is handled the same way as status, through its own
                        // ticket-status converter.
                        _tmpOrderTicketStatus = __converters.parseTicketStatus(_tmp_1);
                        final String _tmpUser;
                        if (_cursor.isNull(7)) {
                            _tmpUser = null;
                        } else {
                            // Column 7 is users.username, taken from the order's user. It is not
                            // the users.id used as a filter in the by-room queries.
                            _tmpUser = _cursor.getString(7);
                        }
                        final String _tmp_2;
                        if (_cursor.isNull(8)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(8);
                        }
                        final BigDecimal _tmpAmount;
                        // The amount is read as text and given to parseBigDecimal, so the stored
                        // value passes through no double on its way in.
                        _tmpAmount = __converters.parseBigDecimal(_tmp_2);
                        // seatsBusy and nextCourse are boxed Integers so a table with no order
                        // gives null instead of 0.
                        final Integer _tmpSeatsBusy;
                        if (_cursor.isNull(9)) {
                            _tmpSeatsBusy = null;
                        } else {
                            _tmpSeatsBusy = _cursor.getInt(9);
                        }
                        final Long _tmp_3;
                        if (_cursor.isNull(10)) {
                            _tmp_3 = null;
                        } else {
                            // openingTime is stored as a long and goes to longToDate as a nullable
                            // Long, so a missing order gives a null Long rather than 0.
                            _tmp_3 = _cursor.getLong(10);
                        }
                        final java.util.Date _tmpOpeningTime;
                        _tmpOpeningTime = __converters.longToDate(_tmp_3);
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
                        // The constructor arguments are positional and must keep the same order as
                        // the 14 SELECT columns.
                        _result.add(new TableOrderInfo(_tmpId,_tmpName,_tmpSeatsAvailable,_tmpHasChild,_tmpIdOrder,_tmpStatus,_tmpOrderTicketStatus,_tmpUser,_tmpAmount,_tmpSeatsBusy,_tmpOpeningTime,_tmpNextCourse,_tmpNote,_tmpIdNextReservation));
                    }
                    return _result;
                } finally {
                    // The cursor is closed in finally, so it is released even when a converter
                    // throws partway through a row.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled statement is handed back to Room only when this callable is
                // finalized. Until then, every subscription reuses it.
                _statement.release();
            }
        });
    }

    /**
     * Lists tables in room idRoom whose name contains filter and whose joined order belongs to
     * user idUser, sorted by name A to Z. The row mapping is the same as in
     * findFreeTablesSeatsAsc.
     */
    @Override
    public Single<List<TableOrderInfo>> findTablesByRoomNameAsc(final String idUser,
                                                                final String idRoom,
                                                                final String filter) {
        // "users.id = ?" is only true for rows that have a joined order with a user. Tables with
        // no order therefore never appear here, despite the LEFT JOINs. LIKE '%'||?||'%' matches
        // the filter anywhere in the name. Any % or _ inside filter acts as a wildcard. In SQLite,
        // LIKE ignores ASCII case by default.
        final String _sql = "\n" +
                "        SELECT\n" +
                "            tables.id as id,\n" +
                "            tables.name as name,\n" +
                "            tables.seatsAvailable as seatsAvailable,\n" +
                "            tables.hasChild as hasChild,\n" +
                "            orders.id as idOrder,\n" +
                "            orders.status as status,\n" +
                "            orders.orderTicketStatus as orderTicketStatus,\n" +
                "            users.username as user,\n" +
                "            orders.amount as amount,\n" +
                "            orders.seatsBusy as seatsBusy,\n" +
                "            orders.openingTime as openingTime,\n" +
                "            orders.nextCourse as nextCourse,\n" +
                "            orders.note as note,\n" +
                "            tables.idNextReservation as idNextReservation\n" +
                "        FROM\n" +
                "        tables LEFT OUTER JOIN orders ON tables.id = orders.idTable\n" +
                "        LEFT OUTER JOIN users ON users.id = orders.idUser\n" +
                "        WHERE users.id = ? AND tables.idRoom = ? AND tables.name LIKE '%'||?||'%' AND tables.idParent IS NULL\n" +
                "        ORDER BY tables.name ASC\n" +
                "    ";
        // There are 3 placeholders, bound by 1-based position in the order they appear: user id,
        // then room id, then name filter.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // A null idUser is bound as SQL NULL. Since "= NULL" is never true, no rows come back.
        if (idUser == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, idUser);
        }
        _argIndex = 2;
        if (idRoom == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, idRoom);
        }
        _argIndex = 3;
        // A null filter makes '%'||NULL||'%' NULL, so the LIKE never matches and the result is
        // empty. An empty string matches every non-NULL name.
        if (filter == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, filter);
        }
        // The bound values are fixed at this point, so later subscriptions use the same arguments.
        return RxRoom.createSingle(new Callable<List<TableOrderInfo>>() {
            @Override
            public List<TableOrderInfo> call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final List<TableOrderInfo> _result = new ArrayList<TableOrderInfo>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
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
                        _tmpHasChild = _cursor.getInt(3) != 0;
                        final String _tmpIdOrder;
                        if (_cursor.isNull(4)) {
                            _tmpIdOrder = null;
                        } else {
                            _tmpIdOrder = _cursor.getString(4);
                        }
                        final String _tmp;
                        if (_cursor.isNull(5)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(5);
                        }
                        final OrderDb.OrderStatus _tmpStatus;
                        _tmpStatus = __converters.parseOrderStatus(_tmp);
                        final String _tmp_1;
                        if (_cursor.isNull(6)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(6);
                        }
                        final OrderDb.TicketStatus _tmpOrderTicketStatus;
                        _tmpOrderTicketStatus = __converters.parseTicketStatus(_tmp_1);
                        final String _tmpUser;
                        if (_cursor.isNull(7)) {
                            _tmpUser = null;
                        } else {
                            _tmpUser = _cursor.getString(7);
                        }
                        final String _tmp_2;
                        if (_cursor.isNull(8)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(8);
                        }
                        final BigDecimal _tmpAmount;
                        _tmpAmount = __converters.parseBigDecimal(_tmp_2);
                        final Integer _tmpSeatsBusy;
                        if (_cursor.isNull(9)) {
                            _tmpSeatsBusy = null;
                        } else {
                            _tmpSeatsBusy = _cursor.getInt(9);
                        }
                        final Long _tmp_3;
                        if (_cursor.isNull(10)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getLong(10);
                        }
                        final Date _tmpOpeningTime;
                        _tmpOpeningTime = __converters.longToDate(_tmp_3);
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
                        // The arguments stay in SELECT column order, the same as in the other
                        // queries.
                        _result.add(new TableOrderInfo(_tmpId,_tmpName,_tmpSeatsAvailable,_tmpHasChild,_tmpIdOrder,_tmpStatus,_tmpOrderTicketStatus,_tmpUser,_tmpAmount,_tmpSeatsBusy,_tmpOpeningTime,_tmpNextCourse,_tmpNote,_tmpIdNextReservation));
                    }
                    return _result;
                } finally {
                    // The cursor is closed on both normal return and exception.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The statement, with its bound arguments, goes back to Room's pool only when this
                // callable is finalized.
                _statement.release();
            }
        });
    }

    /**
     * Same filter as findFreeTablesSeatsAsc, but rows with the most seats come first. Ties are
     * still ordered by name A to Z, not Z to A.
     */
    @Override
    public Single<List<TableOrderInfo>> findFreeTablesSeatsDesc() {
        // Only the ORDER BY differs from findFreeTablesSeatsAsc. The WHERE clause and column order
        // must stay in step with the indices read below.
        final String _sql = "\n" +
                "        SELECT\n" +
                "            tables.id as id,\n" +
                "            tables.name as name,\n" +
                "            tables.seatsAvailable as seatsAvailable,\n" +
                "            tables.hasChild as hasChild,\n" +
                "            orders.id as idOrder,\n" +
                "            orders.status as status,\n" +
                "            orders.orderTicketStatus as orderTicketStatus,\n" +
                "            users.username as user,\n" +
                "            orders.amount as amount,\n" +
                "            orders.seatsBusy as seatsBusy,\n" +
                "            orders.openingTime as openingTime,\n" +
                "            orders.nextCourse as nextCourse,\n" +
                "            orders.note as note,\n" +
                "            tables.idNextReservation as idNextReservation\n" +
                "        FROM\n" +
                "        tables LEFT OUTER JOIN orders ON tables.id = orders.idTable\n" +
                "        LEFT OUTER JOIN users ON users.id = orders.idUser\n" +
                "        WHERE orders.status IS NULL AND tables.idParent IS NULL\n" +
                "        ORDER BY tables.seatsAvailable DESC, tables.name ASC\n" +
                "    ";
        // The placeholder count is 0. It must match the SQL if a filter parameter is ever added.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createSingle(new Callable<List<TableOrderInfo>>() {
            @Override
            public List<TableOrderInfo> call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // The list is sized to the row count, and an empty result gives an empty list.
                    final List<TableOrderInfo> _result = new ArrayList<TableOrderInfo>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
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
                        // A NULL seatsAvailable reads as 0 here as well.
                        _tmpSeatsAvailable = _cursor.getInt(2);
                        final boolean _tmpHasChild;
                        _tmpHasChild = _cursor.getInt(3) != 0;
                        final String _tmpIdOrder;
                        if (_cursor.isNull(4)) {
                            _tmpIdOrder = null;
                        } else {
                            _tmpIdOrder = _cursor.getString(4);
                        }
                        final String _tmp;
                        if (_cursor.isNull(5)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(5);
                        }
                        final OrderDb.OrderStatus _tmpStatus;
                        _tmpStatus = __converters.parseOrderStatus(_tmp);
                        final String _tmp_1;
                        if (_cursor.isNull(6)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(6);
                        }
                        final OrderDb.TicketStatus _tmpOrderTicketStatus;
                        _tmpOrderTicketStatus = __converters.parseTicketStatus(_tmp_1);
                        final String _tmpUser;
                        if (_cursor.isNull(7)) {
                            _tmpUser = null;
                        } else {
                            _tmpUser = _cursor.getString(7);
                        }
                        final String _tmp_2;
                        if (_cursor.isNull(8)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(8);
                        }
                        final BigDecimal _tmpAmount;
                        _tmpAmount = __converters.parseBigDecimal(_tmp_2);
                        final Integer _tmpSeatsBusy;
                        if (_cursor.isNull(9)) {
                            _tmpSeatsBusy = null;
                        } else {
                            _tmpSeatsBusy = _cursor.getInt(9);
                        }
                        final Long _tmp_3;
                        if (_cursor.isNull(10)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getLong(10);
                        }
                        final java.util.Date _tmpOpeningTime;
                        _tmpOpeningTime = __converters.longToDate(_tmp_3);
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
                        // The arguments are in SELECT column order.
                        _result.add(new TableOrderInfo(_tmpId,_tmpName,_tmpSeatsAvailable,_tmpHasChild,_tmpIdOrder,_tmpStatus,_tmpOrderTicketStatus,_tmpUser,_tmpAmount,_tmpSeatsBusy,_tmpOpeningTime,_tmpNextCourse,_tmpNote,_tmpIdNextReservation));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled statement is released on finalization of the callable.
                _statement.release();
            }
        });
    }

    /**
     * Same filters as findTablesByRoomNameAsc, but sorted by name Z to A. idOfUser is matched
     * against users.id, so tables with no order by that user are left out.
     */
    @Override
    public Single<List<TableOrderInfo>> findTablesByRoomNameDesc(final String idOfUser,
                                                                 final String idRoom,
                                                                 final String name) {
        // Only the ORDER BY direction differs from findTablesByRoomNameAsc. The placeholders still
        // appear in the order user id, room id, name.
        final String _sql = "\n" +
                "        SELECT\n" +
                "            tables.id as id,\n" +
                "            tables.name as name,\n" +
                "            tables.seatsAvailable as seatsAvailable,\n" +
                "            tables.hasChild as hasChild,\n" +
                "            orders.id as idOrder,\n" +
                "            orders.status as status,\n" +
                "            orders.orderTicketStatus as orderTicketStatus,\n" +
                "            users.username as user,\n" +
                "            orders.amount as amount,\n" +
                "            orders.seatsBusy as seatsBusy,\n" +
                "            orders.openingTime as openingTime,\n" +
                "            orders.nextCourse as nextCourse,\n" +
                "            orders.note as note,\n" +
                "            tables.idNextReservation as idNextReservation\n" +
                "        FROM\n" +
                "        tables LEFT OUTER JOIN orders ON tables.id = orders.idTable\n" +
                "        LEFT OUTER JOIN users ON users.id = orders.idUser\n" +
                "        WHERE users.id = ? AND tables.idRoom = ? AND tables.name LIKE '%'||?||'%' AND tables.idParent IS NULL\n" +
                "        ORDER BY tables.name DESC\n" +
                "    ";
        // There are 3 placeholders, bound by 1-based position.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // A null idOfUser is bound as NULL, and the result is then always empty.
        if (idOfUser == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, idOfUser);
        }
        _argIndex = 2;
        if (idRoom == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, idRoom);
        }
        _argIndex = 3;
        // A null name also gives an empty result, because the LIKE pattern becomes NULL.
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }
        return RxRoom.createSingle(new Callable<List<TableOrderInfo>>() {
            @Override
            public List<TableOrderInfo> call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // The list is sized to the row count and is never null.
                    final List<TableOrderInfo> _result = new ArrayList<TableOrderInfo>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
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
                        _tmpHasChild = _cursor.getInt(3) != 0;
                        final String _tmpIdOrder;
                        if (_cursor.isNull(4)) {
                            _tmpIdOrder = null;
                        } else {
                            _tmpIdOrder = _cursor.getString(4);
                        }
                        final String _tmp;
                        if (_cursor.isNull(5)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(5);
                        }
                        final OrderDb.OrderStatus _tmpStatus;
                        _tmpStatus = __converters.parseOrderStatus(_tmp);
                        final String _tmp_1;
                        if (_cursor.isNull(6)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(6);
                        }
                        final OrderDb.TicketStatus _tmpOrderTicketStatus;
                        _tmpOrderTicketStatus = __converters.parseTicketStatus(_tmp_1);
                        final String _tmpUser;
                        if (_cursor.isNull(7)) {
                            _tmpUser = null;
                        } else {
                            _tmpUser = _cursor.getString(7);
                        }
                        final String _tmp_2;
                        if (_cursor.isNull(8)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(8);
                        }
                        final BigDecimal _tmpAmount;
                        _tmpAmount = __converters.parseBigDecimal(_tmp_2);
                        final Integer _tmpSeatsBusy;
                        if (_cursor.isNull(9)) {
                            _tmpSeatsBusy = null;
                        } else {
                            _tmpSeatsBusy = _cursor.getInt(9);
                        }
                        final Long _tmp_3;
                        if (_cursor.isNull(10)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getLong(10);
                        }
                        final Date _tmpOpeningTime;
                        _tmpOpeningTime = __converters.longToDate(_tmp_3);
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
                        // The arguments are in SELECT column order.
                        _result.add(new TableOrderInfo(_tmpId,_tmpName,_tmpSeatsAvailable,_tmpHasChild,_tmpIdOrder,_tmpStatus,_tmpOrderTicketStatus,_tmpUser,_tmpAmount,_tmpSeatsBusy,_tmpOpeningTime,_tmpNextCourse,_tmpNote,_tmpIdNextReservation));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The statement is returned to the pool only when this callable is finalized.
                _statement.release();
            }
        });
    }

    /**
     * Lists every table with no idParent, free or not, sorted by name A to Z. A table with several
     * joined orders appears once per order.
     */
    @Override
    public Single<List<TableOrderInfo>> findAllTablesNameAsc() {
        // There is no status filter here. Rows for tables with an order carry that order's
        // columns, and the rest carry NULLs.
        final String _sql = "\n" +
                "        SELECT\n" +
                "            tables.id as id,\n" +
                "            tables.name as name,\n" +
                "            tables.seatsAvailable as seatsAvailable,\n" +
                "            tables.hasChild as hasChild,\n" +
                "            orders.id as idOrder,\n" +
                "            orders.status as status,\n" +
                "            orders.orderTicketStatus as orderTicketStatus,\n" +
                "            users.username as user,\n" +
                "            orders.amount as amount,\n" +
                "            orders.seatsBusy as seatsBusy,\n" +
                "            orders.openingTime as openingTime,\n" +
                "            orders.nextCourse as nextCourse,\n" +
                "            orders.note as note,\n" +
                "            tables.idNextReservation as idNextReservation\n" +
                "        FROM\n" +
                "        tables LEFT OUTER JOIN orders ON tables.id = orders.idTable\n" +
                "        LEFT OUTER JOIN users ON users.id = orders.idUser\n" +
                "        WHERE tables.idParent IS NULL\n" +
                "        ORDER BY tables.name ASC\n" +
                "    ";
        // No arguments are bound.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createSingle(new Callable<List<TableOrderInfo>>() {
            @Override
            public List<TableOrderInfo> call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // The list is sized to the row count, and an empty table set gives an empty
                    // list.
                    final List<TableOrderInfo> _result = new ArrayList<TableOrderInfo>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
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
                        _tmpHasChild = _cursor.getInt(3) != 0;
                        final String _tmpIdOrder;
                        if (_cursor.isNull(4)) {
                            _tmpIdOrder = null;
                        } else {
                            _tmpIdOrder = _cursor.getString(4);
                        }
                        final String _tmp;
                        if (_cursor.isNull(5)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(5);
                        }
                        final OrderDb.OrderStatus _tmpStatus;
                        _tmpStatus = __converters.parseOrderStatus(_tmp);
                        final String _tmp_1;
                        if (_cursor.isNull(6)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(6);
                        }
                        final OrderDb.TicketStatus _tmpOrderTicketStatus;
                        _tmpOrderTicketStatus = __converters.parseTicketStatus(_tmp_1);
                        final String _tmpUser;
                        if (_cursor.isNull(7)) {
                            _tmpUser = null;
                        } else {
                            _tmpUser = _cursor.getString(7);
                        }
                        final String _tmp_2;
                        if (_cursor.isNull(8)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(8);
                        }
                        final BigDecimal _tmpAmount;
                        _tmpAmount = __converters.parseBigDecimal(_tmp_2);
                        final Integer _tmpSeatsBusy;
                        if (_cursor.isNull(9)) {
                            _tmpSeatsBusy = null;
                        } else {
                            _tmpSeatsBusy = _cursor.getInt(9);
                        }
                        final Long _tmp_3;
                        if (_cursor.isNull(10)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getLong(10);
                        }
                        final java.util.Date _tmpOpeningTime;
                        _tmpOpeningTime = __converters.longToDate(_tmp_3);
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
                        // The arguments are in SELECT column order.
                        _result.add(new TableOrderInfo(_tmpId,_tmpName,_tmpSeatsAvailable,_tmpHasChild,_tmpIdOrder,_tmpStatus,_tmpOrderTicketStatus,_tmpUser,_tmpAmount,_tmpSeatsBusy,_tmpOpeningTime,_tmpNextCourse,_tmpNote,_tmpIdNextReservation));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled statement is released on finalization of the callable.
                _statement.release();
            }
        });
    }

    /**
     * Same filters as findTablesByRoomNameAsc, sorted by fewest seats first and then by name A to
     * Z. The parameter named user is bound to users.id, not to the username column.
     */
    @Override
    public Single<List<TableOrderInfo>> findTablesByRoomSeatsAsc(final String user,
                                                                 final String idRoom,
                                                                 final String name) {
        // "users.id = ?" drops tables that have no order by this user. The name parameter is
        // matched as a substring, with % and _ acting as wildcards.
        final String _sql = "\n" +
                "        SELECT\n" +
                "            tables.id as id,\n" +
                "            tables.name as name,\n" +
                "            tables.seatsAvailable as seatsAvailable,\n" +
                "            tables.hasChild as hasChild,\n" +
                "            orders.id as idOrder,\n" +
                "            orders.status as status,\n" +
                "            orders.orderTicketStatus as orderTicketStatus,\n" +
                "            users.username as user,\n" +
                "            orders.amount as amount,\n" +
                "            orders.seatsBusy as seatsBusy,\n" +
                "            orders.openingTime as openingTime,\n" +
                "            orders.nextCourse as nextCourse,\n" +
                "            orders.note as note,\n" +
                "            tables.idNextReservation as idNextReservation\n" +
                "        FROM\n" +
                "        tables LEFT OUTER JOIN orders ON tables.id = orders.idTable\n" +
                "        LEFT OUTER JOIN users ON users.id = orders.idUser\n" +
                "        WHERE users.id = ? AND tables.idRoom = ? AND tables.name LIKE '%'||?||'%' AND tables.idParent IS NULL\n" +
                "        ORDER BY tables.seatsAvailable ASC, tables.name ASC\n" +
                "    ";
        // There are 3 placeholders, bound in SQL order: user, idRoom, name.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // A null user binds NULL, and then no row can match.
        if (user == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, user);
        }
        _argIndex = 2;
        if (idRoom == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, idRoom);
        }
        _argIndex = 3;
        // A null name binds NULL, so the LIKE is never true and the list comes back empty.
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }
        return RxRoom.createSingle(new Callable<List<TableOrderInfo>>() {
            @Override
            public List<TableOrderInfo> call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // The list is sized to the row count and is never null.
                    final List<TableOrderInfo> _result = new ArrayList<TableOrderInfo>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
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
                        _tmpHasChild = _cursor.getInt(3) != 0;
                        final String _tmpIdOrder;
                        if (_cursor.isNull(4)) {
                            _tmpIdOrder = null;
                        } else {
                            _tmpIdOrder = _cursor.getString(4);
                        }
                        final String _tmp;
                        if (_cursor.isNull(5)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(5);
                        }
                        final OrderDb.OrderStatus _tmpStatus;
                        _tmpStatus = __converters.parseOrderStatus(_tmp);
                        final String _tmp_1;
                        if (_cursor.isNull(6)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(6);
                        }
                        final OrderDb.TicketStatus _tmpOrderTicketStatus;
                        _tmpOrderTicketStatus = __converters.parseTicketStatus(_tmp_1);
                        final String _tmpUser;
                        if (_cursor.isNull(7)) {
                            _tmpUser = null;
                        } else {
                            _tmpUser = _cursor.getString(7);
                        }
                        final String _tmp_2;
                        if (_cursor.isNull(8)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(8);
                        }
                        final BigDecimal _tmpAmount;
                        _tmpAmount = __converters.parseBigDecimal(_tmp_2);
                        final Integer _tmpSeatsBusy;
                        if (_cursor.isNull(9)) {
                            _tmpSeatsBusy = null;
                        } else {
                            _tmpSeatsBusy = _cursor.getInt(9);
                        }
                        final Long _tmp_3;
                        if (_cursor.isNull(10)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getLong(10);
                        }
                        final Date _tmpOpeningTime;
                        _tmpOpeningTime = __converters.longToDate(_tmp_3);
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
                        // The arguments are in SELECT column order.
                        _result.add(new TableOrderInfo(_tmpId,_tmpName,_tmpSeatsAvailable,_tmpHasChild,_tmpIdOrder,_tmpStatus,_tmpOrderTicketStatus,_tmpUser,_tmpAmount,_tmpSeatsBusy,_tmpOpeningTime,_tmpNextCourse,_tmpNote,_tmpIdNextReservation));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled statement is released on finalization of the callable.
                _statement.release();
            }
        });
    }

    /**
     * Lists every table with no idParent, sorted by name Z to A. As in findAllTablesNameAsc, there
     * is one row per joined order.
     */
    @Override
    public Single<List<TableOrderInfo>> findAllTablesNameDesc() {
        // Only the ORDER BY direction differs from findAllTablesNameAsc.
        final String _sql = "\n" +
                "        SELECT\n" +
                "            tables.id as id,\n" +
                "            tables.name as name,\n" +
                "            tables.seatsAvailable as seatsAvailable,\n" +
                "            tables.hasChild as hasChild,\n" +
                "            orders.id as idOrder,\n" +
                "            orders.status as status,\n" +
                "            orders.orderTicketStatus as orderTicketStatus,\n" +
                "            users.username as user,\n" +
                "            orders.amount as amount,\n" +
                "            orders.seatsBusy as seatsBusy,\n" +
                "            orders.openingTime as openingTime,\n" +
                "            orders.nextCourse as nextCourse,\n" +
                "            orders.note as note,\n" +
                "            tables.idNextReservation as idNextReservation\n" +
                "        FROM\n" +
                "        tables LEFT OUTER JOIN orders ON tables.id = orders.idTable\n" +
                "        LEFT OUTER JOIN users ON users.id = orders.idUser\n" +
                "        WHERE tables.idParent IS NULL\n" +
                "        ORDER BY tables.name DESC\n" +
                "    ";
        // No placeholders, so no arguments are bound.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createSingle(new Callable<List<TableOrderInfo>>() {
            @Override
            public List<TableOrderInfo> call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // The list is sized to the row count and is never null.
                    final List<TableOrderInfo> _result = new ArrayList<TableOrderInfo>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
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
                        _tmpHasChild = _cursor.getInt(3) != 0;
                        final String _tmpIdOrder;
                        if (_cursor.isNull(4)) {
                            _tmpIdOrder = null;
                        } else {
                            _tmpIdOrder = _cursor.getString(4);
                        }
                        final String _tmp;
                        if (_cursor.isNull(5)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(5);
                        }
                        final OrderDb.OrderStatus _tmpStatus;
                        _tmpStatus = __converters.parseOrderStatus(_tmp);
                        final String _tmp_1;
                        if (_cursor.isNull(6)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(6);
                        }
                        final OrderDb.TicketStatus _tmpOrderTicketStatus;
                        _tmpOrderTicketStatus = __converters.parseTicketStatus(_tmp_1);
                        final String _tmpUser;
                        if (_cursor.isNull(7)) {
                            _tmpUser = null;
                        } else {
                            _tmpUser = _cursor.getString(7);
                        }
                        final String _tmp_2;
                        if (_cursor.isNull(8)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(8);
                        }
                        final BigDecimal _tmpAmount;
                        _tmpAmount = __converters.parseBigDecimal(_tmp_2);
                        final Integer _tmpSeatsBusy;
                        if (_cursor.isNull(9)) {
                            _tmpSeatsBusy = null;
                        } else {
                            _tmpSeatsBusy = _cursor.getInt(9);
                        }
                        final Long _tmp_3;
                        if (_cursor.isNull(10)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getLong(10);
                        }
                        final java.util.Date _tmpOpeningTime;
                        _tmpOpeningTime = __converters.longToDate(_tmp_3);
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
                        // The arguments are in SELECT column order.
                        _result.add(new TableOrderInfo(_tmpId,_tmpName,_tmpSeatsAvailable,_tmpHasChild,_tmpIdOrder,_tmpStatus,_tmpOrderTicketStatus,_tmpUser,_tmpAmount,_tmpSeatsBusy,_tmpOpeningTime,_tmpNextCourse,_tmpNote,_tmpIdNextReservation));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled statement is returned only when this callable is finalized.
                _statement.release();
            }
        });
    }

}
