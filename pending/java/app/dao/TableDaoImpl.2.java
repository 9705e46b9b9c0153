package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import app.booking.TableOrderInfo;
import app.converters.TypeConverters;
import app.db.OrderDb;
import app.db.TableDb;
import app.dbutil.CursorUtil2;
import app.query.InsertionAdapter;
import app.query.ReactiveQueryHelper;
import app.query.RoomSQLiteQuery;
import app.reactive.FlowableResult;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Read-only queries over top-level tables joined to their orders and the users on those orders.
 * All seven query methods select the same fourteen columns in the same order and map rows the same
 * way. They differ only in the WHERE filter and the ORDER BY clause.
 */
public final class TableDaoImpl extends BaseTableDao {

    /**
     * One converter instance is shared by every query in this DAO. It turns stored text and
     * numbers into order statuses, ticket statuses, amounts and dates.
     */
    private final TypeConverters converters = new TypeConverters();
    private final RoomDatabase database;
    private final InsertionAdapter<TableDb> tableInsertionAdapter;

    /**
     * Returns the top-level tables that have an order placed by the given user, sorted by table
     * name from Z to A. An empty result gives an empty list, never null.
     */
    @Override
    public FlowableResult<List<TableOrderInfo>> findUserTablesNameDesc(final String userId) {
        // Because the WHERE clause tests users.id, both outer joins behave like inner joins here.
        // A table with no order, or whose order has no matching user, has a NULL users.id and is
        // dropped. A table with several orders from this user yields one row per order.
        // "tables.idParent IS NULL" keeps only rows without a parent. In SQLite a NULL name sorts
        // last under DESC.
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
                + "        WHERE users.id = ? AND tables.idParent IS NULL\n"
                + "        ORDER BY tables.name DESC\n"
                + "    ";
        // The 1 is the number of '?' placeholders in _sql. It must change if placeholders are
        // added.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // Comparing with a bound NULL is never true in SQL, so a null userId always produces an
        // empty list rather than an error.
        if (userId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, userId);
        }
        // The statement is bound once, outside the callable. Every run of call() therefore uses
        // the same userId.
        return ReactiveQueryHelper.fromCallable(new Callable<List<TableOrderInfo>>() {
            @Override
            public List<TableOrderInfo> call() {
                final Cursor _cursor = CursorUtil2.query(database, _statement, false, null);
                try {
                    // getCount() only presizes the list. The loop below still decides the
                    // contents, and zero rows give an empty list.
                    final List<TableOrderInfo> _result = new ArrayList<TableOrderInfo>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Cursor columns are read by position, 0 to 13, in the order of the SELECT
                        // list. Reordering or inserting a selected column shifts every index below
                        // it.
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
                        // seatsAvailable is read as a primitive int with no null check, so a NULL
                        // in the column would read as 0.
                        _tmpSeatsAvailable = _cursor.getInt(2);
                        final boolean _tmpHasChild;
                        final int _tmp;
                        _tmp = _cursor.getInt(3);
                        // Any nonzero stored value counts as true, so 1 and 2 both mean true. 0 or
                        // NULL means false.
                        _tmpHasChild = _tmp != 0;
                        final String _tmpIdOrder;
                        // The order columns (4 to 6 and 8 to 12) are NULL whenever the outer join
                        // found no order. Each of them is null-checked for that reason.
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
                        // A missing status is passed to the converter as null. The converter
                        // decides what a row without an order gets.
                        _tmpStatus = converters.parseOrderStatus(_tmp_1);
                        final OrderDb.TicketStatus _tmpOrderTicketStatus;
                        final String _tmp_2;
                        if (_cursor.isNull(6)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(6);
                        }
                        _tmpOrderTicketStatus = converters.parseTicketStatus(_tmp_2);
                        // The username comes from the users join. It is null whenever the joins
                        // found no user.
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
                        // The amount is read as text and parsed into BigDecimal, not read as a
                        // floating-point number. A NULL amount reaches the converter as null.
                        _tmpAmount = converters.parseBigDecimal(_tmp_3);
                        // Integer rather than int, so a row without an order keeps null here
                        // instead of becoming 0. The same applies to nextCourse below.
                        final Integer _tmpSeatsBusy;
                        if (_cursor.isNull(9)) {
                            _tmpSeatsBusy = null;
                        } else {
                            _tmpSeatsBusy = _cursor.getInt(9);
                        }
                        final Date _tmpOpeningTime;
                        // openingTime is stored as a number. It is read as a boxed Long so that
                        // NULL survives into longToDate.
                        final Long _tmp_4;
                        if (_cursor.isNull(10)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getLong(10);
                        }
                        _tmpOpeningTime = converters.longToDate(_tmp_4);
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
                        // The argument order must match the TableOrderInfo constructor exactly.
                        // Several neighbouring arguments share a type, so a swap would still
                        // compile.
                        _result.add(new TableOrderInfo(_tmpId,_tmpName,_tmpSeatsAvailable,_tmpHasChild,_tmpIdOrder,_tmpStatus,_tmpOrderTicketStatus,_tmpUser,_tmpAmount,_tmpSeatsBusy,_tmpOpeningTime,_tmpNextCourse,_tmpNote,_tmpIdNextReservation));
                    }
                    return _result;
                } finally {
                    // Closing in finally releases the cursor even when a converter throws partway
                    // through the rows.
                    _cursor.close();
                }
            }

            // The statement is released when the callable is finalized, not at the end of call().
            // This keeps the bound statement usable for every invocation of call().
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
    /**
     * Same user filter, duplicates and row mapping as findUserTablesNameDesc. Rows are ordered by
     * seat count from smallest to largest, and tables with equal seats by name A to Z.
     */
    @Override
    public FlowableResult<List<TableOrderInfo>> findUserTablesSeatsAscNameAsc(final String userId) {
        // The name is only a tie-breaker after seatsAvailable. In SQLite, NULL seat counts and
        // names sort first under ASC.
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
                + "        WHERE users.id = ? AND tables.idParent IS NULL\n"
                + "        ORDER BY tables.seatsAvailable ASC, tables.name ASC\n"
                + "    ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null userId matches no row, so the result is an empty list.
        if (userId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, userId);
        }
        return ReactiveQueryHelper.fromCallable(new Callable<List<TableOrderInfo>>() {
            // Column indices and conversions match findUserTablesNameDesc. A change to the SELECT
            // list must be made in every query method.
            @Override
            public List<TableOrderInfo> call() {
                final Cursor _cursor = CursorUtil2.query(database, _statement, false, null);
                try {
                    final List<TableOrderInfo> _result = new ArrayList<TableOrderInfo>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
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
                        _tmpStatus = converters.parseOrderStatus(_tmp_1);
                        final OrderDb.TicketStatus _tmpOrderTicketStatus;
                        final String _tmp_2;
                        if (_cursor.isNull(6)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(6);
                        }
                        _tmpOrderTicketStatus = converters.parseTicketStatus(_tmp_2);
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
                        _tmpAmount = converters.parseBigDecimal(_tmp_3);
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
                        _tmpOpeningTime = converters.longToDate(_tmp_4);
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
                        _result.add(new TableOrderInfo(_tmpId,_tmpName,_tmpSeatsAvailable,_tmpHasChild,_tmpIdOrder,_tmpStatus,_tmpOrderTicketStatus,_tmpUser,_tmpAmount,_tmpSeatsBusy,_tmpOpeningTime,_tmpNextCourse,_tmpNote,_tmpIdNextReservation));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The release is tied to finalization so the statement outlives each run of call().
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Same user filter and row mapping as findUserTablesNameDesc. Tables with the most seats come
     * first, and ties are broken by name A to Z.
     */
    @Override
    public FlowableResult<List<TableOrderInfo>> findUserTablesSeatsDescNameAsc(final String userId) {
        // Only the seat order is reversed here; the name tie-breaker stays ascending. For example,
        // seats 6 "B", 6 "A" and 4 "C" come out as A, B, C.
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
                + "        WHERE users.id = ? AND tables.idParent IS NULL\n"
                + "        ORDER BY tables.seatsAvailable DESC, tables.name ASC\n"
                + "    ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // Binding NULL keeps the placeholder count valid, but the equality test then fails for
        // every row.
        if (userId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, userId);
        }
        return ReactiveQueryHelper.fromCallable(new Callable<List<TableOrderInfo>>() {
            @Override
            public List<TableOrderInfo> call() {
                final Cursor _cursor = CursorUtil2.query(database, _statement, false, null);
                try {
                    final List<TableOrderInfo> _result = new ArrayList<TableOrderInfo>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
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
                        _tmpStatus = converters.parseOrderStatus(_tmp_1);
                        final OrderDb.TicketStatus _tmpOrderTicketStatus;
                        final String _tmp_2;
                        if (_cursor.isNull(6)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(6);
                        }
                        _tmpOrderTicketStatus = converters.parseTicketStatus(_tmp_2);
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
                        _tmpAmount = converters.parseBigDecimal(_tmp_3);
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
                        _tmpOpeningTime = converters.longToDate(_tmp_4);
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
                        _result.add(new TableOrderInfo(_tmpId,_tmpName,_tmpSeatsAvailable,_tmpHasChild,_tmpIdOrder,_tmpStatus,_tmpOrderTicketStatus,_tmpUser,_tmpAmount,_tmpSeatsBusy,_tmpOpeningTime,_tmpNextCourse,_tmpNote,_tmpIdNextReservation));
                    }
                    return _result;
                } finally {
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
     * Returns top-level tables whose name contains the given text, sorted by name A to Z. Unlike
     * the find methods, there is no user filter.
     */
    @Override
    public FlowableResult<List<TableOrderInfo>> searchTablesNameAsc(final String name) {
        // With no WHERE test on orders or users, the outer joins keep tables without an order, and
        // those rows carry NULL order and user columns. A table with several orders appears once
        // per order. The input is wrapped as '%'||?||'%', so an empty string matches every
        // non-null name. A '%' or '_' typed by the caller acts as a wildcard. SQLite LIKE ignores
        // case only for ASCII letters.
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
                + "        WHERE tables.name LIKE '%'||?||'%' AND tables.idParent IS NULL\n"
                + "        ORDER BY tables.name ASC\n"
                + "    ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // Concatenating NULL gives NULL, and LIKE NULL is never true. A null name therefore
        // returns an empty list, while "" returns every top-level table with a name.
        if (name == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, name);
        }
        return ReactiveQueryHelper.fromCallable(new Callable<List<TableOrderInfo>>() {
            @Override
            public List<TableOrderInfo> call() {
                // The cursor mapping matches findUserTablesNameDesc. Here the null checks on
                // columns 4 to 12 matter more, because tables without orders are kept.
                final Cursor _cursor = CursorUtil2.query(database, _statement, false, null);
                try {
                    final List<TableOrderInfo> _result = new ArrayList<TableOrderInfo>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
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
                        _tmpStatus = converters.parseOrderStatus(_tmp_1);
                        final OrderDb.TicketStatus _tmpOrderTicketStatus;
                        final String _tmp_2;
                        if (_cursor.isNull(6)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(6);
                        }
                        _tmpOrderTicketStatus = converters.parseTicketStatus(_tmp_2);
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
                        _tmpAmount = converters.parseBigDecimal(_tmp_3);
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
                        _tmpOpeningTime = converters.longToDate(_tmp_4);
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
                        _result.add(new TableOrderInfo(_tmpId,_tmpName,_tmpSeatsAvailable,_tmpHasChild,_tmpIdOrder,_tmpStatus,_tmpOrderTicketStatus,_tmpUser,_tmpAmount,_tmpSeatsBusy,_tmpOpeningTime,_tmpNextCourse,_tmpNote,_tmpIdNextReservation));
                    }
                    return _result;
                } finally {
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
     * Same containment search as searchTablesNameAsc, ordered by name Z to A. NULL names cannot
     * match LIKE, so none appear.
     */
    @Override
    public FlowableResult<List<TableOrderInfo>> searchTablesNameDesc(final String name) {
        // Only the ORDER BY differs from searchTablesNameAsc. The filter, joins and duplicates per
        // order are the same.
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
                + "        WHERE tables.name LIKE '%'||?||'%' AND tables.idParent IS NULL\n"
                + "        ORDER BY tables.name DESC\n"
                + "    ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null name gives an empty list, the same as in searchTablesNameAsc.
        if (name == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, name);
        }
        return ReactiveQueryHelper.fromCallable(new Callable<List<TableOrderInfo>>() {
            @Override
            public List<TableOrderInfo> call() {
                final Cursor _cursor = CursorUtil2.query(database, _statement, false, null);
                try {
                    final List<TableOrderInfo> _result = new ArrayList<TableOrderInfo>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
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
                        _tmpStatus = converters.parseOrderStatus(_tmp_1);
                        final OrderDb.TicketStatus _tmpOrderTicketStatus;
                        final String _tmp_2;
                        if (_cursor.isNull(6)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(6);
                        }
                        _tmpOrderTicketStatus = converters.parseTicketStatus(_tmp_2);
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
                        _tmpAmount = converters.parseBigDecimal(_tmp_3);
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
                        _tmpOpeningTime = converters.longToDate(_tmp_4);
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
                        _result.add(new TableOrderInfo(_tmpId,_tmpName,_tmpSeatsAvailable,_tmpHasChild,_tmpIdOrder,_tmpStatus,_tmpOrderTicketStatus,_tmpUser,_tmpAmount,_tmpSeatsBusy,_tmpOpeningTime,_tmpNextCourse,_tmpNote,_tmpIdNextReservation));
                    }
                    return _result;
                } finally {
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
     * Containment search by name, ordered by seat count from smallest to largest, then by name A
     * to Z among equal seat counts.
     */
    @Override
    public FlowableResult<List<TableOrderInfo>> searchTablesSeatsAscNameAsc(final String name) {
        // A table with several orders produces several adjacent rows, since they share both sort
        // keys.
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
                + "        WHERE tables.name LIKE '%'||?||'%' AND tables.idParent IS NULL\n"
                + "        ORDER BY tables.seatsAvailable ASC, tables.name ASC\n"
                + "    ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // Null matches nothing, and an empty string matches every named top-level table.
        if (name == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, name);
        }
        return ReactiveQueryHelper.fromCallable(new Callable<List<TableOrderInfo>>() {
            @Override
            public List<TableOrderInfo> call() {
                final Cursor _cursor = CursorUtil2.query(database, _statement, false, null);
                try {
                    final List<TableOrderInfo> _result = new ArrayList<TableOrderInfo>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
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
                        _tmpStatus = converters.parseOrderStatus(_tmp_1);
                        final OrderDb.TicketStatus _tmpOrderTicketStatus;
                        final String _tmp_2;
                        if (_cursor.isNull(6)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(6);
                        }
                        _tmpOrderTicketStatus = converters.parseTicketStatus(_tmp_2);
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
                        _tmpAmount = converters.parseBigDecimal(_tmp_3);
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
                        _tmpOpeningTime = converters.longToDate(_tmp_4);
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
                        _result.add(new TableOrderInfo(_tmpId,_tmpName,_tmpSeatsAvailable,_tmpHasChild,_tmpIdOrder,_tmpStatus,_tmpOrderTicketStatus,_tmpUser,_tmpAmount,_tmpSeatsBusy,_tmpOpeningTime,_tmpNextCourse,_tmpNote,_tmpIdNextReservation));
                    }
                    return _result;
                } finally {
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
     * Containment search by name, with the most seats first and ties broken by name A to Z.
     */
    @Override
    public FlowableResult<List<TableOrderInfo>> searchTablesSeatsDescNameAsc(final String name) {
        // The seat order is descending but the name tie-breaker stays ascending, as in
        // findUserTablesSeatsDescNameAsc.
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
                + "        WHERE tables.name LIKE '%'||?||'%' AND tables.idParent IS NULL\n"
                + "        ORDER BY tables.seatsAvailable DESC, tables.name ASC\n"
                + "    ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // Null matches nothing, and an empty string matches every named top-level table.
        if (name == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, name);
        }
        return ReactiveQueryHelper.fromCallable(new Callable<List<TableOrderInfo>>() {
            @Override
            public List<TableOrderInfo> call() {
                final Cursor _cursor = CursorUtil2.query(database, _statement, false, null);
                try {
                    final List<TableOrderInfo> _result = new ArrayList<TableOrderInfo>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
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
                        _tmpStatus = converters.parseOrderStatus(_tmp_1);
                        final OrderDb.TicketStatus _tmpOrderTicketStatus;
                        final String _tmp_2;
                        if (_cursor.isNull(6)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(6);
                        }
                        _tmpOrderTicketStatus = converters.parseTicketStatus(_tmp_2);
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
                        _tmpAmount = converters.parseBigDecimal(_tmp_3);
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
                        _tmpOpeningTime = converters.longToDate(_tmp_4);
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
                        _result.add(new TableOrderInfo(_tmpId,_tmpName,_tmpSeatsAvailable,_tmpHasChild,_tmpIdOrder,_tmpStatus,_tmpOrderTicketStatus,_tmpUser,_tmpAmount,_tmpSeatsBusy,_tmpOpeningTime,_tmpNextCourse,_tmpNote,_tmpIdNextReservation));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Released on finalization, like the other queries, so the bound name stays in place
            // for every call().
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

}
