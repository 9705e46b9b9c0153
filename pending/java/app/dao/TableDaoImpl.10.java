package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import app.booking.TableOrderInfo;
import app.booking.TableRoomInfo;
import app.converters.TypeConverters;
import app.db.OrderDb;
import app.db.TableDb;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-style data access for dining tables. Each list query returns the same 14 columns, read by
 * position into TableOrderInfo. The single-table lookup returns 9 columns, read into
 * TableRoomInfo.
 */
public final class TableDaoImpl extends BaseTableDao {

    /**
     * Turns stored text and numbers into status enums, BigDecimal and Date while rows are read.
     * One instance serves every query in this class.
     */
    private final TypeConverters converters = new TypeConverters();

    /**
     * Every query below opens its cursor against this database from inside call(), not when the
     * query method is invoked.
     */
    private final RoomDatabase database;

    private final s0.h_2<TableDb> insertionAdapter;

    private final s0.g_2<TableDb> updateAdapter;

    /**
     * Lists root tables (idParent IS NULL) in one room that carry an order of the given user and
     * whose name contains partOfName. Results are sorted by seats, most first, then by name.
     */
    @Override
    public h5.r_2<List<TableOrderInfo>> searchRootTablesByUserRoomAndName(String idUser, String idRoom,
                                                                          String partOfName) {
        // The WHERE clause tests users.id, so rows where the outer joins found no order or no user
        // are dropped. Only tables with an order of this user come back, despite the LEFT OUTER
        // JOINs. A table with two orders of this user appears twice, once per order. SQLite's LIKE
        // ignores ASCII case, so "ab" matches "Tab 1" and "KEBAB". A '%' or '_' inside partOfName
        // acts as a wildcard, not a literal character. If partOfName is null, '%'||NULL||'%' is
        // NULL and no row matches. If idUser or idRoom is null, "= ?" never holds and the list is
        // empty. Names sort with SQLite's default binary collation, so "B" comes before "a".
        final String sql = "\n" +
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
                "        WHERE users.id = ? AND tables.idRoom = ? AND tables.name LIKE '%'||?||'%' AND tables.idParent " +
                "IS NULL\n" +
                "        ORDER BY tables.seatsAvailable DESC, tables.name ASC\n" +
                "    ";
        // The 3 must equal the number of ? placeholders in the SQL. Parameters are numbered from 1
        // in the order they appear: 1 user, 2 room, 3 name fragment.
        final s0.m_2 _statement = s0.m_2.e(sql, 3);
        // A null argument takes its own branch instead of being bound as a string. Either way, a
        // null user, room or name fragment leaves the result empty, as explained above.
        if (idUser == null) {
            _statement.p(1);
        } else {
            _statement.j(1, idUser);
        }
        if (idRoom == null) {
            _statement.p(2);
        } else {
            _statement.j(2, idRoom);
        }
        if (partOfName == null) {
            _statement.p(3);
        } else {
            _statement.j(3, partOfName);
        }
        // The statement is bound once, here, and captured by the Callable. Every run of call()
        // repeats the query with these same arguments.
        return s0.n_2.a(new Callable<List<TableOrderInfo>>() {
            // Cleanup of the statement runs from finalize. It is therefore tied to garbage
            // collection of this Callable, not to the end of any single query.
            @Override
            protected void finalize() {
                _statement.o();
            }

            @Override
            public List<TableOrderInfo> call() {
                // Cursor columns are numbered from 0 and follow the SELECT list order. Reordering
                // or inserting a selected column shifts every index read below.
                final Cursor _cursor = u0.c_2.b(database, _statement, false, null);
                try {
                    // The list is sized to the row count. With no matching row it stays empty and
                    // is returned as an empty list, never null.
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
                        // seatsAvailable and hasChild are read without a null check, so these two
                        // table columns are expected to hold values.
                        final int _tmpSeatsAvailable;
                        _tmpSeatsAvailable = _cursor.getInt(2);
                        final boolean _tmpHasChild;
                        final int _tmp;
                        _tmp = _cursor.getInt(3);
                        // Any nonzero stored value counts as true, so 1 and 2 both give true and
                        // only 0 gives false.
                        _tmpHasChild = _tmp != 0;
                        final String _tmpIdOrder;
                        // Order columns (4–12) and the username are null for a table without an
                        // order. Each is checked for null first so the null survives into
                        // TableOrderInfo.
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
                        // The raw status text, possibly null, is handed to the converter; its
                        // mapping to OrderDb.OrderStatus decides the enum.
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
                        // The amount is read as text and then turned into a BigDecimal by the
                        // converter, so the stored form must be text that parseBigDecimal accepts.
                        final BigDecimal _tmpAmount;
                        final String _tmp_3;
                        if (_cursor.isNull(8)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(8);
                        }
                        _tmpAmount = converters.parseBigDecimal(_tmp_3);
                        // seatsBusy and nextCourse are boxed Integers so that a missing order
                        // yields null rather than 0.
                        final Integer _tmpSeatsBusy;
                        if (_cursor.isNull(9)) {
                            _tmpSeatsBusy = null;
                        } else {
                            _tmpSeatsBusy = _cursor.getInt(9);
                        }
                        // openingTime is stored as a long and turned into a Date by longToDate. A
                        // null column passes null to the converter.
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
                        // The argument order must match the TableOrderInfo constructor: table
                        // fields, then order fields, then idNextReservation last.
                        _result.add(new TableOrderInfo(_tmpId, _tmpName, _tmpSeatsAvailable, _tmpHasChild, _tmpIdOrder,
                                _tmpStatus, _tmpOrderTicketStatus, _tmpUser, _tmpAmount, _tmpSeatsBusy, _tmpOpeningTime
                                , _tmpNextCourse, _tmpNote, _tmpIdNextReservation));
                    }
                    return _result;
                } finally {
                    // Closing in finally releases the cursor even when a converter throws partway
                    // through the rows.
                    _cursor.close();
                }
            }
        });
    }

    /**
     * All root tables in every room, whether or not they have an order, sorted by seats, fewest
     * first, then by name. With no user filter, the LEFT OUTER JOINs keep tables without an order;
     * those rows carry nulls in the order and user columns. A table with several orders appears
     * once per order.
     */
    @Override
    public h5.r_2<List<TableOrderInfo>> getRootTablesOrderedBySeatsAsc() {
        final String sql = "\n" +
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
                "        ORDER BY tables.seatsAvailable ASC, tables.name ASC\n" +
                "    ";
        // 0 matches the SQL, which has no ? placeholders, so nothing is bound.
        final s0.m_2 _statement = s0.m_2.e(sql, 0);
        // The Callable and its cleanup work as in searchRootTablesByUserRoomAndName. The 14
        // columns are read in the same order.
        return s0.n_2.a(new Callable<List<TableOrderInfo>>() {
            @Override
            protected void finalize() {
                _statement.o();
            }

            @Override
            public List<TableOrderInfo> call() {
                final Cursor _cursor = u0.c_2.b(database, _statement, false, null);
                try {
                    // With no root table the result is an empty list.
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
                        _result.add(new TableOrderInfo(_tmpId, _tmpName, _tmpSeatsAvailable, _tmpHasChild, _tmpIdOrder,
                                _tmpStatus, _tmpOrderTicketStatus, _tmpUser, _tmpAmount, _tmpSeatsBusy, _tmpOpeningTime
                                , _tmpNextCourse, _tmpNote, _tmpIdNextReservation));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Root tables of one room holding an order of the given user, sorted by name A to Z under
     * binary collation. Tables without an order of this user are dropped because users.id is
     * tested in WHERE. A null user or room gives an empty list.
     */
    @Override
    public h5.r_2<List<TableOrderInfo>> getRootTablesByUserAndRoomOrderedByName(String idUser, String idRoom) {
        final String sql = "\n" +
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
                "        WHERE users.id = ? AND tables.idRoom = ? AND tables.idParent IS NULL\n" +
                "        ORDER BY tables.name ASC\n" +
                "    ";
        // 2 placeholders: 1 is the user, 2 is the room.
        final s0.m_2 _statement = s0.m_2.e(sql, 2);
        if (idUser == null) {
            _statement.p(1);
        } else {
            _statement.j(1, idUser);
        }
        if (idRoom == null) {
            _statement.p(2);
        } else {
            _statement.j(2, idRoom);
        }
        // Same column order and null handling as the other 14-column queries.
        return s0.n_2.a(new Callable<List<TableOrderInfo>>() {
            @Override
            protected void finalize() {
                _statement.o();
            }

            @Override
            public List<TableOrderInfo> call() {
                final Cursor _cursor = u0.c_2.b(database, _statement, false, null);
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
                        _result.add(new TableOrderInfo(_tmpId, _tmpName, _tmpSeatsAvailable, _tmpHasChild, _tmpIdOrder,
                                _tmpStatus, _tmpOrderTicketStatus, _tmpUser, _tmpAmount, _tmpSeatsBusy, _tmpOpeningTime
                                , _tmpNextCourse, _tmpNote, _tmpIdNextReservation));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    /**
     * All root tables, sorted by seats, most first, then by name. Tables without an order are
     * kept, with null order fields, and a table with several orders repeats.
     */
    @Override
    public h5.r_2<List<TableOrderInfo>> getRootTablesOrderedBySeatsDesc() {
        final String sql = "\n" +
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
                "        ORDER BY tables.seatsAvailable DESC, tables.name ASC\n" +
                "    ";
        // No placeholders, so nothing is bound.
        final s0.m_2 _statement = s0.m_2.e(sql, 0);
        // Same Callable and cursor reading as the other 14-column queries.
        return s0.n_2.a(new Callable<List<TableOrderInfo>>() {
            @Override
            protected void finalize() {
                _statement.o();
            }

            @Override
            public List<TableOrderInfo> call() {
                final Cursor _cursor = u0.c_2.b(database, _statement, false, null);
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
                        _result.add(new TableOrderInfo(_tmpId, _tmpName, _tmpSeatsAvailable, _tmpHasChild, _tmpIdOrder,
                                _tmpStatus, _tmpOrderTicketStatus, _tmpUser, _tmpAmount, _tmpSeatsBusy, _tmpOpeningTime
                                , _tmpNextCourse, _tmpNote, _tmpIdNextReservation));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Same filter as getRootTablesByUserAndRoomOrderedByName, but sorted by name Z to A with no
     * tie-break. Rows with equal names may come back in any order.
     */
    @Override
    public h5.r_2<List<TableOrderInfo>> getRootTablesByUserAndRoomOrderedByNameDesc(String idUser,
                                                                                    String idRoom) {
        final String sql = "\n" +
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
                "        WHERE users.id = ? AND tables.idRoom = ? AND tables.idParent IS NULL\n" +
                "        ORDER BY tables.name DESC\n" +
                "    ";
        // 2 placeholders: 1 is the user, 2 is the room. A null in either gives an empty list.
        final s0.m_2 _statement = s0.m_2.e(sql, 2);
        if (idUser == null) {
            _statement.p(1);
        } else {
            _statement.j(1, idUser);
        }
        if (idRoom == null) {
            _statement.p(2);
        } else {
            _statement.j(2, idRoom);
        }
        // Same column order and null handling as the other 14-column queries.
        return s0.n_2.a(new Callable<List<TableOrderInfo>>() {
            @Override
            protected void finalize() {
                _statement.o();
            }

            @Override
            public List<TableOrderInfo> call() {
                final Cursor _cursor = u0.c_2.b(database, _statement, false, null);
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
                        _result.add(new TableOrderInfo(_tmpId, _tmpName, _tmpSeatsAvailable, _tmpHasChild, _tmpIdOrder,
                                _tmpStatus, _tmpOrderTicketStatus, _tmpUser, _tmpAmount, _tmpSeatsBusy, _tmpOpeningTime
                                , _tmpNextCourse, _tmpNote, _tmpIdNextReservation));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Loads one table with its room's name, sales mode and cover charge. The result is null when
     * no row matches.
     */
    @Override
    public h5.i_2<TableRoomInfo> getTableWithRoomById(String id) {
        // The INNER JOIN drops a table whose idRoom has no matching row in rooms, so such a table
        // also yields null. This query has no order or user join, so each table matches at most
        // one room row here.
        final String sql = "\n" +
                "        SELECT\n" +
                "            tables.id as id,\n" +
                "            tables.name as name,\n" +
                "            tables.seatsAvailable as seatsAvailable,\n" +
                "            tables.hasChild as hasChild,\n" +
                "            tables.idRoom as idRoom,\n" +
                "            rooms.name as nameRoom,\n" +
                "            rooms.idSalesMode as idSalesModeRoom,\n" +
                "            rooms.idCoverCharge as idCoverChargeRoom,\n" +
                "            tables.idNextReservation as idNextReservation\n" +
                "        FROM\n" +
                "        tables INNER JOIN rooms ON tables.idRoom = rooms.id\n" +
                "        WHERE tables.id = ?\n" +
                "    ";
        // One placeholder, the table id. A null id never equals tables.id, so the lookup then
        // yields null.
        final s0.m_2 _statement = s0.m_2.e(sql, 1);
        if (id == null) {
            _statement.p(1);
        } else {
            _statement.j(1, id);
        }
        // The statement is bound once and reused by every run of call(). Its cleanup is tied to
        // garbage collection through finalize, as in the list queries.
        return h5.i_2.c(new Callable<TableRoomInfo>() {
            @Override
            protected void finalize() {
                _statement.o();
            }

            @Override
            public TableRoomInfo call() {
                // Columns here are numbered 0–8 in SELECT order, a different layout from the
                // 14-column list queries.
                final Cursor _cursor = u0.c_2.b(database, _statement, false, null);
                try {
                    final TableRoomInfo _result;
                    // Only the first row is read. Any further rows are ignored.
                    if (_cursor.moveToFirst()) {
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
                        final String _tmpIdRoom;
                        if (_cursor.isNull(4)) {
                            _tmpIdRoom = null;
                        } else {
                            _tmpIdRoom = _cursor.getString(4);
                        }
                        final String _tmpNameRoom;
                        if (_cursor.isNull(5)) {
                            _tmpNameRoom = null;
                        } else {
                            _tmpNameRoom = _cursor.getString(5);
                        }
                        final String _tmpIdSalesMode;
                        if (_cursor.isNull(6)) {
                            _tmpIdSalesMode = null;
                        } else {
                            _tmpIdSalesMode = _cursor.getString(6);
                        }
                        final String _tmpIdCoverCharge;
                        if (_cursor.isNull(7)) {
                            _tmpIdCoverCharge = null;
                        } else {
                            _tmpIdCoverCharge = _cursor.getString(7);
                        }
                        final String _tmpIdNextReservation;
                        if (_cursor.isNull(8)) {
                            _tmpIdNextReservation = null;
                        } else {
                            _tmpIdNextReservation = _cursor.getString(8);
                        }
                        // idSalesModeRoom and idCoverChargeRoom come from rooms, not tables, and
                        // fill the seventh and eighth constructor arguments.
                        _result = new TableRoomInfo(_tmpId, _tmpName, _tmpSeatsAvailable, _tmpHasChild, _tmpIdRoom,
                                _tmpNameRoom, _tmpIdSalesMode, _tmpIdCoverCharge, _tmpIdNextReservation);
                    } else {
                        // No matching row, or a table whose room is missing, gives null rather
                        // than an exception.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Root tables of one room holding an order of the given user, sorted by seats, fewest first,
     * then by name. The WHERE test on users.id drops tables without such an order. A null user or
     * room gives an empty list.
     */
    @Override
    public h5.r_2<List<TableOrderInfo>> getRootTablesByUserAndRoomOrderedBySeats(String idUser, String idRoom) {
        final String sql = "\n" +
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
                "        WHERE users.id = ? AND tables.idRoom = ? AND tables.idParent IS NULL\n" +
                "        ORDER BY tables.seatsAvailable ASC, tables.name ASC\n" +
                "    ";
        // 2 placeholders: 1 is the user, 2 is the room.
        final s0.m_2 _statement = s0.m_2.e(sql, 2);
        if (idUser == null) {
            _statement.p(1);
        } else {
            _statement.j(1, idUser);
        }
        if (idRoom == null) {
            _statement.p(2);
        } else {
            _statement.j(2, idRoom);
        }
        // Same column order and null handling as the other 14-column queries.
        return s0.n_2.a(new Callable<List<TableOrderInfo>>() {
            @Override
            protected void finalize() {
                _statement.o();
            }

            @Override
            public List<TableOrderInfo> call() {
                final Cursor _cursor = u0.c_2.b(database, _statement, false, null);
                try {
                    // No matching row gives an empty list, not null.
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
                        _result.add(new TableOrderInfo(_tmpId, _tmpName, _tmpSeatsAvailable, _tmpHasChild, _tmpIdOrder,
                                _tmpStatus, _tmpOrderTicketStatus, _tmpUser, _tmpAmount, _tmpSeatsBusy, _tmpOpeningTime
                                , _tmpNextCourse, _tmpNote, _tmpIdNextReservation));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }
}
