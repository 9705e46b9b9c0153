package app.dao;

import android.database.Cursor;

import androidx.room.q_2;
import app.booking.TableOrderInfo;
import app.converters.TypeConverters;
import app.db.OrderDb;
import app.db.TableDb;
import h5.r_2;
import s0.h_2;
import s0.m_2;
import s0.n_2;
import u0.c_2;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads tables joined with their orders and users into TableOrderInfo rows, and inserts TableDb
 * rows. Every query method selects the same 14 columns in the same order, so the index-based
 * cursor reads below are identical across methods. A column added or moved in one SELECT has to be
 * added or moved in all of them, and in every index read.
 */
public final class TableDaoImpl extends BaseTableDao {

    /**
     * One converter instance is held per DAO and shared by every query. It turns the stored text
     * and long values for status, ticket status, amount and opening time into their Java types.
     */
    private final TypeConverters converters = new TypeConverters();
    private final q_2 database;
    /**
     * Typed to TableDb and used only by insertAllOrIgnore.
     */
    private final h_2<TableDb> insertionAdapter;

    /**
     * Lists top-level tables of one room that have an order with a status, fewest seats first.
     * Tables with equal seat counts are ordered by name ascending. The query is not run here; it
     * runs each time the returned value's Callable is invoked.
     */
    @Override
    public r_2<List<TableOrderInfo>> getTablesInRoomOrderedBySeatsAsc(String roomId) {
        // The WHERE test on orders.status discards every row where the LEFT JOIN found no order,
        // so tables without an order never appear. A table with several matching orders appears
        // once per order. "idParent IS NULL" keeps only tables that have no parent. The aliases
        // fix the column positions 0 to 13 that call() reads by index.
        String _sql = "\n" +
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
                "        WHERE orders.status IS NOT NULL AND tables.idRoom = ? AND tables.idParent IS NULL\n" +
                "        ORDER BY tables.seatsAvailable ASC, tables.name ASC\n" +
                "    ";
        // The second argument equals the number of '?' placeholders in the SQL: 1 here, 0 in
        // getAllTablesOrderedByName.
        final m_2 _statement = m_2.e(_sql, 1);
        int _argIndex = 1;
        // A null roomId is bound as SQL NULL. "idRoom = NULL" is never true in SQL, so a null room
        // yields an empty list, not every room.
        if (roomId == null) {
            _statement.p(_argIndex);
        } else {
            _statement.j(_argIndex, roomId);
        }
        return n_2.a(new Callable<List<TableOrderInfo>>() {
            @Override
            public List<TableOrderInfo> call() {
                // The cursor is opened against the statement bound above. Every run of call()
                // reuses that same binding, so a new roomId needs a new method call.
                final Cursor _cursor = c_2.b(database, _statement, false, null);
                try {
                    // Sized from the row count, so the list does not grow while rows are added.
                    // For zero rows, an empty list is returned, not null.
                    final List<TableOrderInfo> _result = new ArrayList<TableOrderInfo>(_cursor.getCount());
                    // Indices follow the SELECT order: 0 id, 1 name, 2 seatsAvailable, 3 hasChild,
                    // 4 idOrder, 5 status, 6 orderTicketStatus, 7 user, 8 amount, 9 seatsBusy, 10
                    // openingTime, 11 nextCourse, 12 note, 13 idNextReservation.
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
                        // Read straight into an int with no null check, unlike the columns around
                        // it, so this column is treated as always present.
                        _tmpSeatsAvailable = _cursor.getInt(2);
                        final boolean _tmpHasChild;
                        final int _tmp;
                        _tmp = _cursor.getInt(3);
                        // Any non-zero stored value counts as true. For example, 1 and 2 both give
                        // true, and only 0 gives false.
                        _tmpHasChild = _tmp != 0;
                        final String _tmpIdOrder;
                        if (_cursor.isNull(4)) {
                            _tmpIdOrder = null;
                        } else {
                            _tmpIdOrder = _cursor.getString(4);
                        }
                        final OrderDb.OrderStatus _tmpStatus;
                        final String _tmp_1;
                        // The WHERE clause drops rows with a null orders.status, so this null
                        // branch is never taken for rows of this query. It keeps the mapping the
                        // same as for the other nullable columns.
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
                        // The user is null when the order has no idUser or no users row matches
                        // it. The row is still returned, because users is LEFT JOINed.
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
                        // The amount is read as text, not as a number, and handed to converters to
                        // become a BigDecimal. A stored null is passed on as null.
                        _tmpAmount = converters.toBigDecimal(_tmp_3);
                        final Integer _tmpSeatsBusy;
                        if (_cursor.isNull(9)) {
                            _tmpSeatsBusy = null;
                        } else {
                            // Boxed Integer, so a missing seatsBusy stays null instead of becoming
                            // 0.
                            _tmpSeatsBusy = _cursor.getInt(9);
                        }
                        final Date _tmpOpeningTime;
                        final Long _tmp_4;
                        if (_cursor.isNull(10)) {
                            _tmp_4 = null;
                        } else {
                            // The opening time is read as a long and given to converters.toDate. A
                            // stored null is passed on as null.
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
                        // The arguments are positional, and several neighbours share a type: id,
                        // name, idOrder, user, note and idNextReservation are all String. Swapping
                        // two of them still compiles but fills the wrong fields.
                        final TableOrderInfo _item = new TableOrderInfo(_tmpId,_tmpName,_tmpSeatsAvailable,_tmpHasChild,_tmpIdOrder,_tmpStatus,_tmpOrderTicketStatus,_tmpUser,_tmpAmount,_tmpSeatsBusy,_tmpOpeningTime,_tmpNextCourse,_tmpNote,_tmpIdNextReservation);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Runs even when a converter throws partway through the rows, so the cursor is
                    // closed on every path.
                    _cursor.close();
                }
            }

            // finalize runs only when this Callable is garbage-collected, not after each query.
            // The statement therefore stays in use for every call() made before then.
            @Override
            protected void finalize() {
                _statement.o();
            }
        });
    }

    /**
     * Same as getTablesInRoomOrderedBySeatsAsc, but with the most seats first. Ties are still
     * broken by name ascending, not descending.
     */
    @Override
    public r_2<List<TableOrderInfo>> getTablesInRoomOrderedBySeatsDesc(String roomId) {
        // Differs from the ascending query only in "seatsAvailable DESC". Rows without an order
        // status and child tables are excluded in the same way.
        String _sql = "\n" +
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
                "        WHERE orders.status IS NOT NULL AND tables.idRoom = ? AND tables.idParent IS NULL\n" +
                "        ORDER BY tables.seatsAvailable DESC, tables.name ASC\n" +
                "    ";
        final m_2 _statement = m_2.e(_sql, 1);
        int _argIndex = 1;
        // A null roomId matches no room and gives an empty list.
        if (roomId == null) {
            _statement.p(_argIndex);
        } else {
            _statement.j(_argIndex, roomId);
        }
        return n_2.a(new Callable<List<TableOrderInfo>>() {
            @Override
            public List<TableOrderInfo> call() {
                final Cursor _cursor = c_2.b(database, _statement, false, null);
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
                        // Same argument order as the other methods. The TableOrderInfo
                        // constructor's parameter order has to stay in step with all of them.
                        final TableOrderInfo _item = new TableOrderInfo(_tmpId,_tmpName,_tmpSeatsAvailable,_tmpHasChild,_tmpIdOrder,_tmpStatus,_tmpOrderTicketStatus,_tmpUser,_tmpAmount,_tmpSeatsBusy,_tmpOpeningTime,_tmpNextCourse,_tmpNote,_tmpIdNextReservation);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.o();
            }
        });
    }

    /**
     * Finds top-level tables whose name contains the given text and that have an order with a
     * status, ordered by name ascending. Rows with equal names have no defined order between them,
     * and a table with several orders appears once per order.
     */
    @Override
    public r_2<List<TableOrderInfo>> searchTablesOrderedByNameAsc(String name) {
        // "'%'||?||'%'" makes this a substring match. SQLite's LIKE ignores case for ASCII letters
        // by default, so "tab" also matches "Table 3". A '%' or '_' inside the search text acts as
        // a wildcard, not a literal character. An empty search text matches every non-null name. A
        // table whose name is NULL never matches.
        String _sql = "\n" +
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
                "        WHERE orders.status IS NOT NULL AND tables.name LIKE '%'||?||'%' AND tables.idParent IS NULL\n" +
                "        ORDER BY tables.name ASC\n" +
                "    ";
        final m_2 _statement = m_2.e(_sql, 1);
        int _argIndex = 1;
        // With a null name, "'%'||NULL||'%'" evaluates to NULL and LIKE is never true, so a null
        // search returns no rows rather than all tables.
        if (name == null) {
            _statement.p(_argIndex);
        } else {
            _statement.j(_argIndex, name);
        }
        return n_2.a(new Callable<List<TableOrderInfo>>() {
            @Override
            public List<TableOrderInfo> call() {
                // The binding made above is fixed for the life of this Callable. Changing the
                // search text means calling the method again.
                final Cursor _cursor = c_2.b(database, _statement, false, null);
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
                        final TableOrderInfo _item = new TableOrderInfo(_tmpId,_tmpName,_tmpSeatsAvailable,_tmpHasChild,_tmpIdOrder,_tmpStatus,_tmpOrderTicketStatus,_tmpUser,_tmpAmount,_tmpSeatsBusy,_tmpOpeningTime,_tmpNextCourse,_tmpNote,_tmpIdNextReservation);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.o();
            }
        });
    }

    /**
     * Same filter as searchTablesOrderedByNameAsc, ordered by name descending, with no secondary
     * key for rows that share a name.
     */
    @Override
    public r_2<List<TableOrderInfo>> searchTablesOrderedByNameDesc(String name) {
        // Only the ORDER BY direction differs from the ascending name search.
        String _sql = "\n" +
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
                "        WHERE orders.status IS NOT NULL AND tables.name LIKE '%'||?||'%' AND tables.idParent IS NULL\n" +
                "        ORDER BY tables.name DESC\n" +
                "    ";
        final m_2 _statement = m_2.e(_sql, 1);
        int _argIndex = 1;
        // A null name matches no rows, as in the other search methods.
        if (name == null) {
            _statement.p(_argIndex);
        } else {
            _statement.j(_argIndex, name);
        }
        return n_2.a(new Callable<List<TableOrderInfo>>() {
            @Override
            public List<TableOrderInfo> call() {
                final Cursor _cursor = c_2.b(database, _statement, false, null);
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
                        final TableOrderInfo _item = new TableOrderInfo(_tmpId,_tmpName,_tmpSeatsAvailable,_tmpHasChild,_tmpIdOrder,_tmpStatus,_tmpOrderTicketStatus,_tmpUser,_tmpAmount,_tmpSeatsBusy,_tmpOpeningTime,_tmpNextCourse,_tmpNote,_tmpIdNextReservation);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.o();
            }
        });
    }

    /**
     * Substring name search ordered by fewest seats first. Equal seat counts fall back to name
     * ascending.
     */
    @Override
    public r_2<List<TableOrderInfo>> searchTablesOrderedBySeatsAsc(String name) {
        // This has the same LIKE rules as the name searches: wildcard characters in the text are
        // active, an empty text matches every non-null name, and NULL names are skipped.
        String _sql = "\n" +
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
                "        WHERE orders.status IS NOT NULL AND tables.name LIKE '%'||?||'%' AND tables.idParent IS NULL\n" +
                "        ORDER BY tables.seatsAvailable ASC, tables.name ASC\n" +
                "    ";
        final m_2 _statement = m_2.e(_sql, 1);
        int _argIndex = 1;
        // A null name yields an empty list.
        if (name == null) {
            _statement.p(_argIndex);
        } else {
            _statement.j(_argIndex, name);
        }
        return n_2.a(new Callable<List<TableOrderInfo>>() {
            @Override
            public List<TableOrderInfo> call() {
                final Cursor _cursor = c_2.b(database, _statement, false, null);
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
                        final TableOrderInfo _item = new TableOrderInfo(_tmpId,_tmpName,_tmpSeatsAvailable,_tmpHasChild,_tmpIdOrder,_tmpStatus,_tmpOrderTicketStatus,_tmpUser,_tmpAmount,_tmpSeatsBusy,_tmpOpeningTime,_tmpNextCourse,_tmpNote,_tmpIdNextReservation);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.o();
            }
        });
    }

    /**
     * Substring name search ordered by most seats first. Equal seat counts are still ordered by
     * name ascending.
     */
    @Override
    public r_2<List<TableOrderInfo>> searchTablesOrderedBySeatsDesc(String name) {
        // Only "seatsAvailable DESC" differs from searchTablesOrderedBySeatsAsc.
        String _sql = "\n" +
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
                "        WHERE orders.status IS NOT NULL AND tables.name LIKE '%'||?||'%' AND tables.idParent IS NULL\n" +
                "        ORDER BY tables.seatsAvailable DESC, tables.name ASC\n" +
                "    ";
        final m_2 _statement = m_2.e(_sql, 1);
        int _argIndex = 1;
        // A null name yields an empty list.
        if (name == null) {
            _statement.p(_argIndex);
        } else {
            _statement.j(_argIndex, name);
        }
        return n_2.a(new Callable<List<TableOrderInfo>>() {
            @Override
            public List<TableOrderInfo> call() {
                final Cursor _cursor = c_2.b(database, _statement, false, null);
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
                        final TableOrderInfo _item = new TableOrderInfo(_tmpId,_tmpName,_tmpSeatsAvailable,_tmpHasChild,_tmpIdOrder,_tmpStatus,_tmpOrderTicketStatus,_tmpUser,_tmpAmount,_tmpSeatsBusy,_tmpOpeningTime,_tmpNextCourse,_tmpNote,_tmpIdNextReservation);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.o();
            }
        });
    }

    /**
     * Despite "All", this applies the same filters as the other queries. Tables without an order
     * status and tables with a parent are left out. A table with several orders appears once per
     * order.
     */
    @Override
    public r_2<List<TableOrderInfo>> getAllTablesOrderedByName() {
        // This is the only query without a placeholder, so no binding step follows.
        String _sql = "\n" +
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
                "        WHERE orders.status IS NOT NULL AND tables.idParent IS NULL\n" +
                "        ORDER BY tables.name ASC\n" +
                "    ";
        // 0 matches the absence of '?' in this SQL.
        final m_2 _statement = m_2.e(_sql, 0);
        return n_2.a(new Callable<List<TableOrderInfo>>() {
            @Override
            public List<TableOrderInfo> call() {
                final Cursor _cursor = c_2.b(database, _statement, false, null);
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
                        final TableOrderInfo _item = new TableOrderInfo(_tmpId,_tmpName,_tmpSeatsAvailable,_tmpHasChild,_tmpIdOrder,_tmpStatus,_tmpOrderTicketStatus,_tmpUser,_tmpAmount,_tmpSeatsBusy,_tmpOpeningTime,_tmpNextCourse,_tmpNote,_tmpIdNextReservation);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.o();
            }
        });
    }

    /**
     * Hands the whole list to the insertion adapter in a single step and returns the list it
     * produces.
     */
    @Override
    public List<Long> insertAllOrIgnore(List<? extends TableDb> tables) {
        // These two calls come before the try. If either throws, the finally block below is not
        // reached.
        database.d();
        database.e();
        try {
            // If the adapter throws, the next line is skipped and the exception propagates after
            // the finally block runs.
            List<Long> _result = insertionAdapter.j(tables);
            // Reached only when the insertion returned normally. A failed insertion never gets
            // here.
            database.C();
            return _result;
        } finally {
            // Runs on both the success and the failure path, after database.e() has returned.
            database.j();
        }
    }
}
