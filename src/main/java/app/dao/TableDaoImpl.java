package app.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.booking.TableWithOrderInfoDb;
import app.converters.TypeConverters;
import app.db.OrderDb;
import app.db.TableDb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import app.booking.TableWithRoomInfoDb;
import h5.i_2;
import h5.r_2;
import io.reactivex.Single;
import java.math.BigDecimal;
import s0.m_2;
import s0.n_2;
import u0.b_2;
import u0.c_2;

/**
 * Room data access for the `tables` table. The writes go through prepared adapters. Every read
 * joins tables with orders and users and maps each row into a TableWithOrderInfoDb.
 */
public final class TableDaoImpl extends BaseTableDao {

    /**
     * One converter instance serves every read here. It turns stored status text, amount text and
     * epoch longs into typed values, and it can receive null whenever the column is NULL.
     */
    private final TypeConverters converters = new TypeConverters();

    private final RoomDatabase __db;

    /**
     * Built once in the constructor and reused for every insert. The column order in its query
     * fixes the bind indices used below.
     */
    private final EntityInsertionAdapter<TableDb> __insertionAdapterOfTableDb;

    private final EntityDeletionOrUpdateAdapter<TableDb> __updateAdapterOfTableDb;

    private final SharedSQLiteStatement __preparedStmtOfInvalidateTables;

    public TableDaoImpl(RoomDatabase __db) {
        this.__db = __db;

        // Keeps every call to insert on the same prepared statement text.
        this.__insertionAdapterOfTableDb = new EntityInsertionAdapter<TableDb>(__db) {
            @Override
            public String createQuery() {
                // OR IGNORE means a row that breaks a constraint, such as an existing id, is
                // skipped without an error instead of replacing the stored row.
                return "INSERT OR IGNORE INTO `tables` (`id`,`idRoom`,`idParent`,`name`,`seatsAvailable`,`hasChild`,`idNextReservation`,`lastSyncTime`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TableDb value) {
                // Bind indices 1 to 8 follow the column list in the query above. Reordering either
                // side without the other writes values into the wrong columns. A null string is
                // bound as SQL NULL.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getIdRoom() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getIdRoom());
                }
                if (value.getIdParent() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getIdParent());
                }
                if (value.getName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getName());
                }
                // seatsAvailable and lastSyncTime are primitives, so they are always bound and can
                // never be NULL from this path.
                stmt.bindLong(5, value.getSeatsAvailable());
                // The boolean is stored as 1 or 0. The reads below treat any non-zero value as
                // true.
                final int _tmp = value.getHasChild() ? 1 : 0;
                stmt.bindLong(6, _tmp);
                if (value.getIdNextReservation() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getIdNextReservation());
                }
                stmt.bindLong(8, value.getLastSyncTime());
            }
        };
        // Built once and reused for every update. It rewrites all eight columns of the row whose
        // id matches.
        this.__updateAdapterOfTableDb = new EntityDeletionOrUpdateAdapter<TableDb>(__db) {
            @Override
            public String createQuery() {
                // OR IGNORE skips an update that would break a constraint rather than failing. The
                // SET list includes id, but it receives the same value as the WHERE key.
                return "UPDATE OR IGNORE `tables` SET `id` = ?,`idRoom` = ?,`idParent` = ?,`name` = ?,`seatsAvailable` = ?,`hasChild` = ?,`idNextReservation` = ?,`lastSyncTime` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TableDb value) {
                // Indices 1 to 8 must keep the same order as the SET list in the query.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getIdRoom() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getIdRoom());
                }
                if (value.getIdParent() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getIdParent());
                }
                if (value.getName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getName());
                }
                stmt.bindLong(5, value.getSeatsAvailable());
                final int _tmp = value.getHasChild() ? 1 : 0;
                stmt.bindLong(6, _tmp);
                if (value.getIdNextReservation() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getIdNextReservation());
                }
                stmt.bindLong(8, value.getLastSyncTime());
                // Parameter 9 is the WHERE key. It reuses the entity's own id, so the row keeps
                // its key. A null id binds NULL, and `id = NULL` matches no row, so nothing is
                // updated.
                if (value.getId() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getId());
                }
            }
        };
        this.__preparedStmtOfInvalidateTables = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM tables WHERE lastSyncTime != 0 AND lastSyncTime != ?";
                return _query;
            }
        };
    }

    // This DAO needs no extra type converters.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Root tables of one room that have an order of idOwner, with that order's details. Larger
     * tables come first, and ties are ordered by name.
     */
    @Override
    public h5.r_2<List<TableWithOrderInfoDb>> getTablesDescendingSeatsAndRoomAndIdUser(final String idOwner, final String idRoom) {
        // The joins are LEFT OUTER, but the filter on users.id drops every table with no order or
        // with an order of another user, since users.id is then NULL or different. A table with
        // several of the owner's orders appears once per order. `idParent IS NULL` keeps only
        // top-level tables.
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
                + "        WHERE users.id = ? AND tables.idRoom = ? AND tables.idParent IS NULL\n"
                + "        ORDER BY tables.seatsAvailable DESC, tables.name ASC\n"
                + "    ";
        // The argument count must equal the number of `?` placeholders in the SQL (here 2). The
        // query object comes from Room's shared pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        // Placeholders are 1-based and bound in the order they appear: owner first, then room.
        int _argIndex = 1;
        // A null owner binds NULL. `users.id = NULL` is never true, so the result is then an empty
        // list.
        if (idOwner == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, idOwner);
        }
        _argIndex = 2;
        if (idRoom == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, idRoom);
        }
        // The arguments are bound once, before the Callable exists. Each call() runs the same
        // bound statement.
        return s0.n_2.a(new Callable<List<TableWithOrderInfoDb>>() {
            @Override
            public List<TableWithOrderInfoDb> call() {
                // No cursor copy and no cancellation signal: the rows are read straight from the
                // cursor returned by the query.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Presized to the row count. An empty result gives an empty list, never null.
                    final List<TableWithOrderInfoDb> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final TableWithOrderInfoDb _item;
                        final String _tmpId;
                        // Column indices 0 to 13 follow the SELECT list order. Adding, removing or
                        // moving a selected column means shifting every index below.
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
                        // seatsAvailable comes from the tables side, read as a primitive. A NULL
                        // there would read as 0.
                        _tmpSeatsAvailable = _cursor.getInt(2);
                        final boolean _tmpHasChild;
                        final int _tmp;
                        _tmp = _cursor.getInt(3);
                        // Any non-zero value counts as true, not only 1.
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
                        // The status text, or null, is handed to the converter. What a null or
                        // unknown value becomes is decided there.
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
                        final java.math.BigDecimal _tmpAmount;
                        final String _tmp_3;
                        if (_cursor.isNull(8)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(8);
                        }
                        // The amount is stored as text and read with getString, so the decimal
                        // digits reach the converter exactly as stored.
                        _tmpAmount = converters.parseBigDecimal(_tmp_3);
                        // Kept boxed so that a NULL seat count stays null rather than becoming 0.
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
                        // The opening time is stored as a long and turned into a Date by the
                        // converter. A NULL column passes null.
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
                        // The constructor arguments are positional and must stay in the SELECT
                        // order.
                        _item = new TableWithOrderInfoDb(_tmpId,_tmpName,_tmpSeatsAvailable,_tmpHasChild,_tmpIdOrder,_tmpStatus,_tmpOrderTicketStatus,_tmpUser,_tmpAmount,_tmpSeatsBusy,_tmpOpeningTime,_tmpNextCourse,_tmpNote,_tmpIdNextReservation);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closed in finally, so the cursor is released even when a converter or
                    // constructor throws partway through the rows.
                    _cursor.close();
                }
            }

            // The pooled statement is returned only when the Callable itself is collected, not
            // after call(). This keeps the bound arguments valid for every call() on it.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * The owner's root tables whose name contains the query, ordered by name A to Z.
     */
    @Override
    public h5.r_2<List<TableWithOrderInfoDb>> getTablesAscendingNameAndTableAndIdUser(final String idOwner,
            final String query) {
        // `'%'||?||'%'` makes a substring match. SQLite's default LIKE ignores case for ASCII
        // letters only, and `%` or `_` inside the query act as wildcards. An empty query matches
        // every non-null name. The owner filter behaves as in findRootTablesByRoom.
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
                + "        WHERE users.id = ? AND tables.name LIKE '%'||?||'%' AND tables.idParent IS NULL\n"
                + "        ORDER BY tables.name ASC\n"
                + "    ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (idOwner == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, idOwner);
        }
        // The second placeholder is the search text inside the LIKE pattern.
        _argIndex = 2;
        // A null query binds NULL. Concatenating NULL yields NULL, and LIKE NULL matches nothing,
        // so the list is empty.
        if (query == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, query);
        }
        // The Callable maps rows exactly as in findRootTablesByRoom. Column indices follow the
        // same SELECT list.
        return s0.n_2.a(new Callable<List<TableWithOrderInfoDb>>() {
            @Override
            public List<TableWithOrderInfoDb> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<TableWithOrderInfoDb> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final TableWithOrderInfoDb _item;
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
                        final java.math.BigDecimal _tmpAmount;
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
                        _item = new TableWithOrderInfoDb(_tmpId,_tmpName,_tmpSeatsAvailable,_tmpHasChild,_tmpIdOrder,_tmpStatus,_tmpOrderTicketStatus,_tmpUser,_tmpAmount,_tmpSeatsBusy,_tmpOpeningTime,_tmpNextCourse,_tmpNote,_tmpIdNextReservation);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The pooled statement is returned once the Callable is collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Same filter as searchRootTablesByNameAsc, with names ordered Z to A.
     */
    @Override
    public h5.r_2<List<TableWithOrderInfoDb>> getTablesDescendingNameAndTableAndIdUser(final String idOwner,
            final String query) {
        // Only the ORDER BY direction differs from the ascending search. Both must keep the same
        // SELECT list for the shared column indices.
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
                + "        WHERE users.id = ? AND tables.name LIKE '%'||?||'%' AND tables.idParent IS NULL\n"
                + "        ORDER BY tables.name DESC\n"
                + "    ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (idOwner == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, idOwner);
        }
        _argIndex = 2;
        // A null query yields no rows, and an empty one matches every non-null name.
        if (query == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, query);
        }
        return s0.n_2.a(new Callable<List<TableWithOrderInfoDb>>() {
            @Override
            public List<TableWithOrderInfoDb> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<TableWithOrderInfoDb> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final TableWithOrderInfoDb _item;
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
                        final java.math.BigDecimal _tmpAmount;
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
                        _item = new TableWithOrderInfoDb(_tmpId,_tmpName,_tmpSeatsAvailable,_tmpHasChild,_tmpIdOrder,_tmpStatus,_tmpOrderTicketStatus,_tmpUser,_tmpAmount,_tmpSeatsBusy,_tmpOpeningTime,_tmpNextCourse,_tmpNote,_tmpIdNextReservation);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The pooled statement is returned once the Callable is collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Name search over the owner's root tables, smallest tables first.
     */
    @Override
    public h5.r_2<List<TableWithOrderInfoDb>> getTablesAscendingSeatsAndTableAndIdUser(final String idOwner,
            final String query) {
        // Name is the tie-break. For example, tables with 2, 4 and 4 seats named "B", "C", "A"
        // come back as B, A, C.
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
                + "        WHERE users.id = ? AND tables.name LIKE '%'||?||'%' AND tables.idParent IS NULL\n"
                + "        ORDER BY tables.seatsAvailable ASC, tables.name ASC\n"
                + "    ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (idOwner == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, idOwner);
        }
        _argIndex = 2;
        // A null query yields no rows, and an empty one matches every non-null name.
        if (query == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, query);
        }
        return s0.n_2.a(new Callable<List<TableWithOrderInfoDb>>() {
            @Override
            public List<TableWithOrderInfoDb> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<TableWithOrderInfoDb> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final TableWithOrderInfoDb _item;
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
                        final java.math.BigDecimal _tmpAmount;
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
                        _item = new TableWithOrderInfoDb(_tmpId,_tmpName,_tmpSeatsAvailable,_tmpHasChild,_tmpIdOrder,_tmpStatus,_tmpOrderTicketStatus,_tmpUser,_tmpAmount,_tmpSeatsBusy,_tmpOpeningTime,_tmpNextCourse,_tmpNote,_tmpIdNextReservation);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The pooled statement is returned once the Callable is collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Name search over the owner's root tables, largest first, with ties by name ascending. This
     * is the same order as findRootTablesByRoom.
     */
    @Override
    public h5.r_2<List<TableWithOrderInfoDb>> getTablesDescendingSeatsAndTableAndIdUser(final String idOwner,
            final String query) {
        // Only the seat direction is reversed relative to the ascending search. The name tie-break
        // stays ascending.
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
                + "        WHERE users.id = ? AND tables.name LIKE '%'||?||'%' AND tables.idParent IS NULL\n"
                + "        ORDER BY tables.seatsAvailable DESC, tables.name ASC\n"
                + "    ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (idOwner == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, idOwner);
        }
        _argIndex = 2;
        // A null query yields no rows, and an empty one matches every non-null name.
        if (query == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, query);
        }
        return s0.n_2.a(new Callable<List<TableWithOrderInfoDb>>() {
            @Override
            public List<TableWithOrderInfoDb> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<TableWithOrderInfoDb> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final TableWithOrderInfoDb _item;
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
                        final java.math.BigDecimal _tmpAmount;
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
                        _item = new TableWithOrderInfoDb(_tmpId,_tmpName,_tmpSeatsAvailable,_tmpHasChild,_tmpIdOrder,_tmpStatus,_tmpOrderTicketStatus,_tmpUser,_tmpAmount,_tmpSeatsBusy,_tmpOpeningTime,_tmpNextCourse,_tmpNote,_tmpIdNextReservation);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The pooled statement is returned once the Callable is collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Inserts one row in its own transaction. It returns the new rowid, or -1 when OR IGNORE
     * skipped the row, for example because the id already exists.
     */
    @Override
    public long insertOrIgnore(final TableDb table) {
        // Room throws here when the call comes from inside a suspending transaction. Checking
        // before beginTransaction means no transaction is opened in that case.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final long _result = __insertionAdapterOfTableDb.insertAndReturnId(table);
            // Reached only when the insert did not throw. Without it, endTransaction rolls the
            // insert back.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            // Always ends the transaction. If setTransactionSuccessful was not reached, the write
            // is rolled back.
            __db.endTransaction();
        }
    }

    /**
     * Rewrites the row with the same id in its own transaction. A missing row or an ignored
     * conflict changes nothing and raises no error.
     */
    @Override
    public void update(final TableDb table) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The count of changed rows returned by handle is discarded, so callers cannot tell
            // whether a row matched.
            __updateAdapterOfTableDb.handle(table);
            // Commits only when handle returned normally.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * All root tables, across every room, that have an order of idOwner. The list is ordered by
     * name A to Z.
     */
    @Override
    public h5.r_2<List<TableWithOrderInfoDb>> getTablesAscendingNameAndIdUser(final String idOwner) {
        // Same joins and owner filter as the other reads, without a room or name condition.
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
                + "        ORDER BY tables.name ASC\n"
                + "    ";
        // One placeholder, so the query is acquired with one argument.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null owner binds NULL and yields an empty list.
        if (idOwner == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, idOwner);
        }
        return s0.n_2.a(new Callable<List<TableWithOrderInfoDb>>() {
            @Override
            public List<TableWithOrderInfoDb> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<TableWithOrderInfoDb> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final TableWithOrderInfoDb _item;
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
                        final java.math.BigDecimal _tmpAmount;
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
                        _item = new TableWithOrderInfoDb(_tmpId,_tmpName,_tmpSeatsAvailable,_tmpHasChild,_tmpIdOrder,_tmpStatus,_tmpOrderTicketStatus,_tmpUser,_tmpAmount,_tmpSeatsBusy,_tmpOpeningTime,_tmpNextCourse,_tmpNote,_tmpIdNextReservation);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The pooled statement is returned once the Callable is collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /*
     * Read-only queries over top-level tables joined to their orders and the users on those orders.
     * All seven query methods select the same fourteen columns in the same order and map rows the same
     * way. They differ only in the WHERE filter and the ORDER BY clause.
     */

    /**
     * Returns the top-level tables that have an order placed by the given user, sorted by table
     * name from Z to A. An empty result gives an empty list, never null.
     */
    @Override
    public r_2<List<TableWithOrderInfoDb>> getTablesDescendingNameAndIdUser(final String userId) {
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
        return new r_2<>(RxRoom.createSingle(new Callable<List<TableWithOrderInfoDb>>() {
            @Override
            public List<TableWithOrderInfoDb> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // getCount() only presizes the list. The loop below still decides the
                    // contents, and zero rows give an empty list.
                    final List<TableWithOrderInfoDb> _result = new ArrayList<TableWithOrderInfoDb>(_cursor.getCount());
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
                        // The argument order must match the TableWithOrderInfoDb constructor exactly.
                        // Several neighbouring arguments share a type, so a swap would still
                        // compile.
                        _result.add(new TableWithOrderInfoDb(_tmpId,_tmpName,_tmpSeatsAvailable,_tmpHasChild,_tmpIdOrder,_tmpStatus,_tmpOrderTicketStatus,_tmpUser,_tmpAmount,_tmpSeatsBusy,_tmpOpeningTime,_tmpNextCourse,_tmpNote,_tmpIdNextReservation));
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
        }));
    }
    /**
     * Same user filter, duplicates and row mapping as findUserTablesNameDesc. Rows are ordered by
     * seat count from smallest to largest, and tables with equal seats by name A to Z.
     */
    @Override
    public r_2<List<TableWithOrderInfoDb>> getTablesAscendingSeatsAndIdUser(final String userId) {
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
        return new r_2<>(RxRoom.createSingle(new Callable<List<TableWithOrderInfoDb>>() {
            // Column indices and conversions match findUserTablesNameDesc. A change to the SELECT
            // list must be made in every query method.
            @Override
            public List<TableWithOrderInfoDb> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<TableWithOrderInfoDb> _result = new ArrayList<TableWithOrderInfoDb>(_cursor.getCount());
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
                        _result.add(new TableWithOrderInfoDb(_tmpId,_tmpName,_tmpSeatsAvailable,_tmpHasChild,_tmpIdOrder,_tmpStatus,_tmpOrderTicketStatus,_tmpUser,_tmpAmount,_tmpSeatsBusy,_tmpOpeningTime,_tmpNextCourse,_tmpNote,_tmpIdNextReservation));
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
        }));
    }

    /**
     * Same user filter and row mapping as findUserTablesNameDesc. Tables with the most seats come
     * first, and ties are broken by name A to Z.
     */
    @Override
    public r_2<List<TableWithOrderInfoDb>> getTablesDescendingSeatsAndIdUser(final String userId) {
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
        return new r_2<>(RxRoom.createSingle(new Callable<List<TableWithOrderInfoDb>>() {
            @Override
            public List<TableWithOrderInfoDb> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<TableWithOrderInfoDb> _result = new ArrayList<TableWithOrderInfoDb>(_cursor.getCount());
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
                        _result.add(new TableWithOrderInfoDb(_tmpId,_tmpName,_tmpSeatsAvailable,_tmpHasChild,_tmpIdOrder,_tmpStatus,_tmpOrderTicketStatus,_tmpUser,_tmpAmount,_tmpSeatsBusy,_tmpOpeningTime,_tmpNextCourse,_tmpNote,_tmpIdNextReservation));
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
        }));
    }

    /**
     * Returns top-level tables whose name contains the given text, sorted by name A to Z. Unlike
     * the find methods, there is no user filter.
     */
    @Override
    public r_2<List<TableWithOrderInfoDb>> getTablesAscendingNameAndTables(final String name) {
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
        return new r_2<>(RxRoom.createSingle(new Callable<List<TableWithOrderInfoDb>>() {
            @Override
            public List<TableWithOrderInfoDb> call() {
                // The cursor mapping matches findUserTablesNameDesc. Here the null checks on
                // columns 4 to 12 matter more, because tables without orders are kept.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<TableWithOrderInfoDb> _result = new ArrayList<TableWithOrderInfoDb>(_cursor.getCount());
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
                        _result.add(new TableWithOrderInfoDb(_tmpId,_tmpName,_tmpSeatsAvailable,_tmpHasChild,_tmpIdOrder,_tmpStatus,_tmpOrderTicketStatus,_tmpUser,_tmpAmount,_tmpSeatsBusy,_tmpOpeningTime,_tmpNextCourse,_tmpNote,_tmpIdNextReservation));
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
        }));
    }

    /**
     * Same containment search as searchTablesNameAsc, ordered by name Z to A. NULL names cannot
     * match LIKE, so none appear.
     */
    @Override
    public r_2<List<TableWithOrderInfoDb>> getTablesDescendingNameAndTables(final String name) {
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
        return new r_2<>(RxRoom.createSingle(new Callable<List<TableWithOrderInfoDb>>() {
            @Override
            public List<TableWithOrderInfoDb> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<TableWithOrderInfoDb> _result = new ArrayList<TableWithOrderInfoDb>(_cursor.getCount());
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
                        _result.add(new TableWithOrderInfoDb(_tmpId,_tmpName,_tmpSeatsAvailable,_tmpHasChild,_tmpIdOrder,_tmpStatus,_tmpOrderTicketStatus,_tmpUser,_tmpAmount,_tmpSeatsBusy,_tmpOpeningTime,_tmpNextCourse,_tmpNote,_tmpIdNextReservation));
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
        }));
    }

    /**
     * Containment search by name, ordered by seat count from smallest to largest, then by name A
     * to Z among equal seat counts.
     */
    @Override
    public r_2<List<TableWithOrderInfoDb>> getTablesAscendingSeatsAndTables(final String name) {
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
        return new r_2<>(RxRoom.createSingle(new Callable<List<TableWithOrderInfoDb>>() {
            @Override
            public List<TableWithOrderInfoDb> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<TableWithOrderInfoDb> _result = new ArrayList<TableWithOrderInfoDb>(_cursor.getCount());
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
                        _result.add(new TableWithOrderInfoDb(_tmpId,_tmpName,_tmpSeatsAvailable,_tmpHasChild,_tmpIdOrder,_tmpStatus,_tmpOrderTicketStatus,_tmpUser,_tmpAmount,_tmpSeatsBusy,_tmpOpeningTime,_tmpNextCourse,_tmpNote,_tmpIdNextReservation));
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
        }));
    }

    /**
     * Containment search by name, with the most seats first and ties broken by name A to Z.
     */
    @Override
    public r_2<List<TableWithOrderInfoDb>> getTablesDescendingSeatsAndTables(final String name) {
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
        return new r_2<>(RxRoom.createSingle(new Callable<List<TableWithOrderInfoDb>>() {
            @Override
            public List<TableWithOrderInfoDb> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<TableWithOrderInfoDb> _result = new ArrayList<TableWithOrderInfoDb>(_cursor.getCount());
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
                        _result.add(new TableWithOrderInfoDb(_tmpId,_tmpName,_tmpSeatsAvailable,_tmpHasChild,_tmpIdOrder,_tmpStatus,_tmpOrderTicketStatus,_tmpUser,_tmpAmount,_tmpSeatsBusy,_tmpOpeningTime,_tmpNextCourse,_tmpNote,_tmpIdNextReservation));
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
        }));
    }

  // Read queries that load top-level tables joined with their orders and waiters as TableWithOrderInfoDb rows.

  /**
   * Lists top-level tables (idParent IS NULL) across all rooms that have an order in the given
   * ticket status, sorted by table name. Unlike the room queries, it does not require
   * orders.status to be set.
   */
  @Override
  public r_2<List<TableWithOrderInfoDb>> getTablesByTicketStatus(
      final OrderDb.TicketStatus status) {
    // The test on orders.orderTicketStatus drops every table that the LEFT OUTER JOIN left without
    // an order. Those rows carry NULL in that column, and NULL never equals the bound value. Only
    // tables with at least one order in the given ticket status come back, one row per matching
    // order, so a table with two such orders appears twice.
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
            + "        WHERE tables.idParent IS NULL AND orders.orderTicketStatus = ?\n"
            + "        ORDER BY tables.name ASC\n"
            + "    ";
    // The 1 matches the single ? in _sql. The count and the bind indices below must change
    // together with the placeholders.
    final m_2 statement = m_2.e(_sql, 1);
    String _tmp = converters.ticketStatusToString(status);
    // A null from ticketStatusToString leaves the placeholder NULL. A comparison with NULL is
    // never true in SQL, so the result list is empty rather than holding tables that have no
    // ticket status.
    if (_tmp == null) {
      statement.p(1);
    } else {
      statement.j(1, _tmp);
    }
    return n_2.a(new java.util.concurrent.Callable<java.util.List<TableWithOrderInfoDb>>() {
      @Override
      public List<TableWithOrderInfoDb> call() {
        // The query text and its bound arguments are fixed before this callable is created.
        // Nothing in call() rebinds them, so each execution reads the rows with the same room,
        // filter or status.
        final Cursor _cursor = c_2.b(__db, statement, false, null);
        try {
          // These fixed positions follow the order of the SELECT list, from id at 0 to
          // idNextReservation at 13. Reordering or inserting a column in _sql shifts every later
          // read onto the wrong column. String reads do not fail on other types, so the mix-up can
          // pass without an exception.
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfName = 1;
          final int _cursorIndexOfSeatsAvailable = 2;
          final int _cursorIndexOfHasChild = 3;
          // Index 4 holds orders.id, selected as idOrder. It is the order's id, not a second table
          // id.
          final int _cursorIndexOfId1 = 4;
          final int _cursorIndexOfStatus = 5;
          final int _cursorIndexOfOrderTicketStatus = 6;
          final int _cursorIndexOfUser = 7;
          final int _cursorIndexOfAmount = 8;
          final int _cursorIndexOfSeatsBusy = 9;
          final int _cursorIndexOfOpeningTime = 10;
          final int _cursorIndexOfNextCourse = 11;
          final int _cursorIndexOfNote = 12;
          final int _cursorIndexOfIdNextReservation = 13;
          // The list is sized to the cursor's row count, and the loop adds exactly one item per
          // row. An empty result gives an empty list, never null.
          final List<TableWithOrderInfoDb> _result = new ArrayList<TableWithOrderInfoDb>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TableWithOrderInfoDb _item;
            final String _tmpIdTable;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpIdTable = null;
            } else {
              _tmpIdTable = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpSeatsAvailable;
            _tmpSeatsAvailable = _cursor.getInt(_cursorIndexOfSeatsAvailable);
            final boolean _tmpHasChild;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasChild);
            // Any nonzero stored integer counts as true, so 1 and 2 both give hasChild true. Only
            // 0 gives false.
            _tmpHasChild = _tmp != 0;
            final String _tmpIdOrder;
            if (_cursor.isNull(_cursorIndexOfId1)) {
              _tmpIdOrder = null;
            } else {
              _tmpIdOrder = _cursor.getString(_cursorIndexOfId1);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final OrderDb.OrderStatus _tmpOrderStatus;
            // The raw text, possibly null, goes to the converter. How a null or unknown name maps
            // to an OrderStatus is decided in TypeConverters, not here.
            _tmpOrderStatus = converters.parseOrderStatus(_tmpStatus);
            final String _tmpOrderTicketStatus;
            if (_cursor.isNull(_cursorIndexOfOrderTicketStatus)) {
              _tmpOrderTicketStatus = null;
            } else {
              _tmpOrderTicketStatus = _cursor.getString(_cursorIndexOfOrderTicketStatus);
            }
            final OrderDb.TicketStatus _tmpTicketStatus;
            _tmpTicketStatus = converters.parseTicketStatus(_tmpOrderTicketStatus);
            // users.username is NULL when the order has no idUser or points to no users row,
            // because that join is also outer. The constructor then receives a null username for
            // an otherwise complete order.
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUser)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUser);
            }
            final String _tmpAmount;
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _tmpAmount = null;
            } else {
              _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
            }
            final BigDecimal _tmpAmount1;
            // The amount is fetched as a string and parsed to BigDecimal. A value stored as the
            // text "12.50" therefore reaches the parser unchanged instead of passing through a
            // double.
            _tmpAmount1 = converters.parseBigDecimal(_tmpAmount);
            // seatsBusy and nextCourse are boxed Integers, so a NULL column stays distinguishable
            // from a stored 0.
            final Integer _tmpSeatsBusy;
            if (_cursor.isNull(_cursorIndexOfSeatsBusy)) {
              _tmpSeatsBusy = null;
            } else {
              _tmpSeatsBusy = _cursor.getInt(_cursorIndexOfSeatsBusy);
            }
            // openingTime stays boxed so that a missing time reaches longToDate as null instead of
            // 0. A 0 would otherwise look like a real instant.
            final Long _tmpOpeningTime;
            if (_cursor.isNull(_cursorIndexOfOpeningTime)) {
              _tmpOpeningTime = null;
            } else {
              _tmpOpeningTime = _cursor.getLong(_cursorIndexOfOpeningTime);
            }
            final Date _tmpOpeningTime1;
            _tmpOpeningTime1 = converters.longToDate(_tmpOpeningTime);
            final Integer _tmpNextCourse;
            if (_cursor.isNull(_cursorIndexOfNextCourse)) {
              _tmpNextCourse = null;
            } else {
              _tmpNextCourse = _cursor.getInt(_cursorIndexOfNextCourse);
            }
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final String _tmpIdNextReservation;
            if (_cursor.isNull(_cursorIndexOfIdNextReservation)) {
              _tmpIdNextReservation = null;
            } else {
              _tmpIdNextReservation = _cursor.getString(_cursorIndexOfIdNextReservation);
            }
            // The argument order must match the TableWithOrderInfoDb constructor. The status, ticket
            // status, amount and opening time go in as converted values, not as the raw column
            // text or number.
            _item = new TableWithOrderInfoDb(_tmpIdTable,_tmpName,_tmpSeatsAvailable,_tmpHasChild,_tmpIdOrder,_tmpOrderStatus,_tmpTicketStatus,_tmpUsername,_tmpAmount1,_tmpSeatsBusy,_tmpOpeningTime1,_tmpNextCourse,_tmpNote,_tmpIdNextReservation);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally releases the cursor even when a converter throws partway through
          // the rows. In that case the exception propagates and no partial list is returned.
          _cursor.close();
        }
      }

      // This runs only when the callable is garbage collected, not when call() returns. Until
      // then, every call() on this callable reuses the one statement built above with the
      // arguments bound at that time.
      @Override
      protected void finalize() {
        statement.o();
      }
    });
  }

  /**
   * Same columns and row mapping as findTablesByTicketStatus, limited to one room and to tables
   * whose name contains filter, sorted by name from A to Z.
   */
  @Override
  public r_2<List<TableWithOrderInfoDb>> getOccupiedTablesAscendingNameAndTablesAndRooms(
      final String roomId, final String filter) {
    // orders.status IS NOT NULL removes tables with no joined order, so tables without an order
    // are not listed even though the join is outer. The filter is spliced into a LIKE pattern
    // between two % signs, so "4" matches both "T4" and "14". A % or _ inside the filter also acts
    // as a wildcard, because nothing escapes it. SQLite's LIKE ignores ASCII case by default. A
    // table joined to several orders yields several rows.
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
            + "        WHERE orders.status IS NOT NULL AND tables.idRoom = ? AND tables.name LIKE '%'||?||'%' AND tables.idParent IS NULL\n"
            + "        ORDER BY tables.name ASC\n"
            + "    ";
    // The 2 matches the two ? placeholders. Index 1 is the room and index 2 the name filter, in
    // the order they appear in the WHERE clause.
    final m_2 statement = m_2.e(_sql, 2);
    // With roomId null, tables.idRoom = NULL is never true and the list comes back empty. It does
    // not mean "any room".
    if (roomId == null) {
      statement.p(1);
    } else {
      statement.j(1, roomId);
    }
    // A null filter turns the pattern '%'||NULL||'%' into NULL, and LIKE against NULL is never
    // true, so no rows are returned.
    if (filter == null) {
      statement.p(2);
    } else {
      statement.j(2, filter);
    }
    return n_2.a(new java.util.concurrent.Callable<java.util.List<TableWithOrderInfoDb>>() {
      @Override
      public List<TableWithOrderInfoDb> call() {
        final Cursor _cursor = c_2.b(__db, statement, false, null);
        try {
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfName = 1;
          final int _cursorIndexOfSeatsAvailable = 2;
          final int _cursorIndexOfHasChild = 3;
          final int _cursorIndexOfId1 = 4;
          final int _cursorIndexOfStatus = 5;
          final int _cursorIndexOfOrderTicketStatus = 6;
          final int _cursorIndexOfUser = 7;
          final int _cursorIndexOfAmount = 8;
          final int _cursorIndexOfSeatsBusy = 9;
          final int _cursorIndexOfOpeningTime = 10;
          final int _cursorIndexOfNextCourse = 11;
          final int _cursorIndexOfNote = 12;
          final int _cursorIndexOfIdNextReservation = 13;
          final List<TableWithOrderInfoDb> _result = new ArrayList<TableWithOrderInfoDb>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TableWithOrderInfoDb _item;
            final String _tmpIdTable;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpIdTable = null;
            } else {
              _tmpIdTable = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpSeatsAvailable;
            _tmpSeatsAvailable = _cursor.getInt(_cursorIndexOfSeatsAvailable);
            final boolean _tmpHasChild;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasChild);
            _tmpHasChild = _tmp != 0;
            final String _tmpIdOrder;
            if (_cursor.isNull(_cursorIndexOfId1)) {
              _tmpIdOrder = null;
            } else {
              _tmpIdOrder = _cursor.getString(_cursorIndexOfId1);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final OrderDb.OrderStatus _tmpOrderStatus;
            _tmpOrderStatus = converters.parseOrderStatus(_tmpStatus);
            final String _tmpOrderTicketStatus;
            if (_cursor.isNull(_cursorIndexOfOrderTicketStatus)) {
              _tmpOrderTicketStatus = null;
            } else {
              _tmpOrderTicketStatus = _cursor.getString(_cursorIndexOfOrderTicketStatus);
            }
            final OrderDb.TicketStatus _tmpTicketStatus;
            _tmpTicketStatus = converters.parseTicketStatus(_tmpOrderTicketStatus);
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUser)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUser);
            }
            final String _tmpAmount;
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _tmpAmount = null;
            } else {
              _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
            }
            final BigDecimal _tmpAmount1;
            _tmpAmount1 = converters.parseBigDecimal(_tmpAmount);
            final Integer _tmpSeatsBusy;
            if (_cursor.isNull(_cursorIndexOfSeatsBusy)) {
              _tmpSeatsBusy = null;
            } else {
              _tmpSeatsBusy = _cursor.getInt(_cursorIndexOfSeatsBusy);
            }
            final Long _tmpOpeningTime;
            if (_cursor.isNull(_cursorIndexOfOpeningTime)) {
              _tmpOpeningTime = null;
            } else {
              _tmpOpeningTime = _cursor.getLong(_cursorIndexOfOpeningTime);
            }
            final Date _tmpOpeningTime1;
            _tmpOpeningTime1 = converters.longToDate(_tmpOpeningTime);
            final Integer _tmpNextCourse;
            if (_cursor.isNull(_cursorIndexOfNextCourse)) {
              _tmpNextCourse = null;
            } else {
              _tmpNextCourse = _cursor.getInt(_cursorIndexOfNextCourse);
            }
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final String _tmpIdNextReservation;
            if (_cursor.isNull(_cursorIndexOfIdNextReservation)) {
              _tmpIdNextReservation = null;
            } else {
              _tmpIdNextReservation = _cursor.getString(_cursorIndexOfIdNextReservation);
            }
            _item = new TableWithOrderInfoDb(_tmpIdTable,_tmpName,_tmpSeatsAvailable,_tmpHasChild,_tmpIdOrder,_tmpOrderStatus,_tmpTicketStatus,_tmpUsername,_tmpAmount1,_tmpSeatsBusy,_tmpOpeningTime1,_tmpNextCourse,_tmpNote,_tmpIdNextReservation);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        statement.o();
      }
    });
  }

  /**
   * Same as searchTablesByRoomAsc, except that rows come sorted by name from Z to A.
   */
  @Override
  public r_2<List<TableWithOrderInfoDb>> getOccupiedTablesDescendingNameAndTablesAndRooms(
      final String roomId, final String filter) {
    // Only the ORDER BY differs from searchTablesByRoomAsc. The SELECT list must stay identical so
    // that the fixed column indices below still apply.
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
            + "        WHERE orders.status IS NOT NULL AND tables.idRoom = ? AND tables.name LIKE '%'||?||'%' AND tables.idParent IS NULL\n"
            + "        ORDER BY tables.name DESC\n"
            + "    ";
    final m_2 statement = m_2.e(_sql, 2);
    if (roomId == null) {
      statement.p(1);
    } else {
      statement.j(1, roomId);
    }
    if (filter == null) {
      statement.p(2);
    } else {
      statement.j(2, filter);
    }
    return n_2.a(new java.util.concurrent.Callable<java.util.List<TableWithOrderInfoDb>>() {
      @Override
      public List<TableWithOrderInfoDb> call() {
        final Cursor _cursor = c_2.b(__db, statement, false, null);
        try {
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfName = 1;
          final int _cursorIndexOfSeatsAvailable = 2;
          final int _cursorIndexOfHasChild = 3;
          final int _cursorIndexOfId1 = 4;
          final int _cursorIndexOfStatus = 5;
          final int _cursorIndexOfOrderTicketStatus = 6;
          final int _cursorIndexOfUser = 7;
          final int _cursorIndexOfAmount = 8;
          final int _cursorIndexOfSeatsBusy = 9;
          final int _cursorIndexOfOpeningTime = 10;
          final int _cursorIndexOfNextCourse = 11;
          final int _cursorIndexOfNote = 12;
          final int _cursorIndexOfIdNextReservation = 13;
          final List<TableWithOrderInfoDb> _result = new ArrayList<TableWithOrderInfoDb>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TableWithOrderInfoDb _item;
            final String _tmpIdTable;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpIdTable = null;
            } else {
              _tmpIdTable = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpSeatsAvailable;
            _tmpSeatsAvailable = _cursor.getInt(_cursorIndexOfSeatsAvailable);
            final boolean _tmpHasChild;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasChild);
            _tmpHasChild = _tmp != 0;
            final String _tmpIdOrder;
            if (_cursor.isNull(_cursorIndexOfId1)) {
              _tmpIdOrder = null;
            } else {
              _tmpIdOrder = _cursor.getString(_cursorIndexOfId1);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final OrderDb.OrderStatus _tmpOrderStatus;
            _tmpOrderStatus = converters.parseOrderStatus(_tmpStatus);
            final String _tmpOrderTicketStatus;
            if (_cursor.isNull(_cursorIndexOfOrderTicketStatus)) {
              _tmpOrderTicketStatus = null;
            } else {
              _tmpOrderTicketStatus = _cursor.getString(_cursorIndexOfOrderTicketStatus);
            }
            final OrderDb.TicketStatus _tmpTicketStatus;
            _tmpTicketStatus = converters.parseTicketStatus(_tmpOrderTicketStatus);
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUser)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUser);
            }
            final String _tmpAmount;
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _tmpAmount = null;
            } else {
              _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
            }
            final BigDecimal _tmpAmount1;
            _tmpAmount1 = converters.parseBigDecimal(_tmpAmount);
            final Integer _tmpSeatsBusy;
            if (_cursor.isNull(_cursorIndexOfSeatsBusy)) {
              _tmpSeatsBusy = null;
            } else {
              _tmpSeatsBusy = _cursor.getInt(_cursorIndexOfSeatsBusy);
            }
            final Long _tmpOpeningTime;
            if (_cursor.isNull(_cursorIndexOfOpeningTime)) {
              _tmpOpeningTime = null;
            } else {
              _tmpOpeningTime = _cursor.getLong(_cursorIndexOfOpeningTime);
            }
            final Date _tmpOpeningTime1;
            _tmpOpeningTime1 = converters.longToDate(_tmpOpeningTime);
            final Integer _tmpNextCourse;
            if (_cursor.isNull(_cursorIndexOfNextCourse)) {
              _tmpNextCourse = null;
            } else {
              _tmpNextCourse = _cursor.getInt(_cursorIndexOfNextCourse);
            }
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final String _tmpIdNextReservation;
            if (_cursor.isNull(_cursorIndexOfIdNextReservation)) {
              _tmpIdNextReservation = null;
            } else {
              _tmpIdNextReservation = _cursor.getString(_cursorIndexOfIdNextReservation);
            }
            _item = new TableWithOrderInfoDb(_tmpIdTable,_tmpName,_tmpSeatsAvailable,_tmpHasChild,_tmpIdOrder,_tmpOrderStatus,_tmpTicketStatus,_tmpUsername,_tmpAmount1,_tmpSeatsBusy,_tmpOpeningTime1,_tmpNextCourse,_tmpNote,_tmpIdNextReservation);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        statement.o();
      }
    });
  }

  /**
   * Sorted by seatsAvailable ascending with ties broken by name. A 2-seat table comes before any
   * 4-seat table, and two 4-seat tables "A" and "B" stay in alphabetical order.
   */
  @Override
  public r_2<List<TableWithOrderInfoDb>> getOccupiedTablesAscendingSeatsAndTablesAndRooms(
      final String roomId, final String filter) {
    // The name tiebreak fixes the order among tables with the same seatsAvailable. Rows of one
    // table with several orders still tie, and their relative order is not defined.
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
            + "        WHERE orders.status IS NOT NULL AND tables.idRoom = ? AND tables.name LIKE '%'||?||'%' AND tables.idParent IS NULL\n"
            + "        ORDER BY tables.seatsAvailable ASC, tables.name ASC\n"
            + "    ";
    final m_2 statement = m_2.e(_sql, 2);
    if (roomId == null) {
      statement.p(1);
    } else {
      statement.j(1, roomId);
    }
    if (filter == null) {
      statement.p(2);
    } else {
      statement.j(2, filter);
    }
    return n_2.a(new java.util.concurrent.Callable<java.util.List<TableWithOrderInfoDb>>() {
      @Override
      public List<TableWithOrderInfoDb> call() {
        final Cursor _cursor = c_2.b(__db, statement, false, null);
        try {
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfName = 1;
          final int _cursorIndexOfSeatsAvailable = 2;
          final int _cursorIndexOfHasChild = 3;
          final int _cursorIndexOfId1 = 4;
          final int _cursorIndexOfStatus = 5;
          final int _cursorIndexOfOrderTicketStatus = 6;
          final int _cursorIndexOfUser = 7;
          final int _cursorIndexOfAmount = 8;
          final int _cursorIndexOfSeatsBusy = 9;
          final int _cursorIndexOfOpeningTime = 10;
          final int _cursorIndexOfNextCourse = 11;
          final int _cursorIndexOfNote = 12;
          final int _cursorIndexOfIdNextReservation = 13;
          final List<TableWithOrderInfoDb> _result = new ArrayList<TableWithOrderInfoDb>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TableWithOrderInfoDb _item;
            final String _tmpIdTable;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpIdTable = null;
            } else {
              _tmpIdTable = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpSeatsAvailable;
            _tmpSeatsAvailable = _cursor.getInt(_cursorIndexOfSeatsAvailable);
            final boolean _tmpHasChild;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasChild);
            _tmpHasChild = _tmp != 0;
            final String _tmpIdOrder;
            if (_cursor.isNull(_cursorIndexOfId1)) {
              _tmpIdOrder = null;
            } else {
              _tmpIdOrder = _cursor.getString(_cursorIndexOfId1);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final OrderDb.OrderStatus _tmpOrderStatus;
            _tmpOrderStatus = converters.parseOrderStatus(_tmpStatus);
            final String _tmpOrderTicketStatus;
            if (_cursor.isNull(_cursorIndexOfOrderTicketStatus)) {
              _tmpOrderTicketStatus = null;
            } else {
              _tmpOrderTicketStatus = _cursor.getString(_cursorIndexOfOrderTicketStatus);
            }
            final OrderDb.TicketStatus _tmpTicketStatus;
            _tmpTicketStatus = converters.parseTicketStatus(_tmpOrderTicketStatus);
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUser)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUser);
            }
            final String _tmpAmount;
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _tmpAmount = null;
            } else {
              _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
            }
            final BigDecimal _tmpAmount1;
            _tmpAmount1 = converters.parseBigDecimal(_tmpAmount);
            final Integer _tmpSeatsBusy;
            if (_cursor.isNull(_cursorIndexOfSeatsBusy)) {
              _tmpSeatsBusy = null;
            } else {
              _tmpSeatsBusy = _cursor.getInt(_cursorIndexOfSeatsBusy);
            }
            final Long _tmpOpeningTime;
            if (_cursor.isNull(_cursorIndexOfOpeningTime)) {
              _tmpOpeningTime = null;
            } else {
              _tmpOpeningTime = _cursor.getLong(_cursorIndexOfOpeningTime);
            }
            final Date _tmpOpeningTime1;
            _tmpOpeningTime1 = converters.longToDate(_tmpOpeningTime);
            final Integer _tmpNextCourse;
            if (_cursor.isNull(_cursorIndexOfNextCourse)) {
              _tmpNextCourse = null;
            } else {
              _tmpNextCourse = _cursor.getInt(_cursorIndexOfNextCourse);
            }
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final String _tmpIdNextReservation;
            if (_cursor.isNull(_cursorIndexOfIdNextReservation)) {
              _tmpIdNextReservation = null;
            } else {
              _tmpIdNextReservation = _cursor.getString(_cursorIndexOfIdNextReservation);
            }
            _item = new TableWithOrderInfoDb(_tmpIdTable,_tmpName,_tmpSeatsAvailable,_tmpHasChild,_tmpIdOrder,_tmpOrderStatus,_tmpTicketStatus,_tmpUsername,_tmpAmount1,_tmpSeatsBusy,_tmpOpeningTime1,_tmpNextCourse,_tmpNote,_tmpIdNextReservation);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        statement.o();
      }
    });
  }

  /**
   * Largest seatsAvailable first, while the name stays ascending within equal seat counts. This
   * gives 6 "A", 6 "B", then 4 "A".
   */
  @Override
  public r_2<List<TableWithOrderInfoDb>> getOccupiedTablesDescendingSeatsAndTablesAndRooms(
      final String roomId, final String filter) {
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
            + "        WHERE orders.status IS NOT NULL AND tables.idRoom = ? AND tables.name LIKE '%'||?||'%' AND tables.idParent IS NULL\n"
            + "        ORDER BY tables.seatsAvailable DESC, tables.name ASC\n"
            + "    ";
    final m_2 statement = m_2.e(_sql, 2);
    if (roomId == null) {
      statement.p(1);
    } else {
      statement.j(1, roomId);
    }
    if (filter == null) {
      statement.p(2);
    } else {
      statement.j(2, filter);
    }
    return n_2.a(new java.util.concurrent.Callable<java.util.List<TableWithOrderInfoDb>>() {
      @Override
      public List<TableWithOrderInfoDb> call() {
        final Cursor _cursor = c_2.b(__db, statement, false, null);
        try {
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfName = 1;
          final int _cursorIndexOfSeatsAvailable = 2;
          final int _cursorIndexOfHasChild = 3;
          final int _cursorIndexOfId1 = 4;
          final int _cursorIndexOfStatus = 5;
          final int _cursorIndexOfOrderTicketStatus = 6;
          final int _cursorIndexOfUser = 7;
          final int _cursorIndexOfAmount = 8;
          final int _cursorIndexOfSeatsBusy = 9;
          final int _cursorIndexOfOpeningTime = 10;
          final int _cursorIndexOfNextCourse = 11;
          final int _cursorIndexOfNote = 12;
          final int _cursorIndexOfIdNextReservation = 13;
          final List<TableWithOrderInfoDb> _result = new ArrayList<TableWithOrderInfoDb>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TableWithOrderInfoDb _item;
            final String _tmpIdTable;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpIdTable = null;
            } else {
              _tmpIdTable = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpSeatsAvailable;
            _tmpSeatsAvailable = _cursor.getInt(_cursorIndexOfSeatsAvailable);
            final boolean _tmpHasChild;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasChild);
            _tmpHasChild = _tmp != 0;
            final String _tmpIdOrder;
            if (_cursor.isNull(_cursorIndexOfId1)) {
              _tmpIdOrder = null;
            } else {
              _tmpIdOrder = _cursor.getString(_cursorIndexOfId1);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final OrderDb.OrderStatus _tmpOrderStatus;
            _tmpOrderStatus = converters.parseOrderStatus(_tmpStatus);
            final String _tmpOrderTicketStatus;
            if (_cursor.isNull(_cursorIndexOfOrderTicketStatus)) {
              _tmpOrderTicketStatus = null;
            } else {
              _tmpOrderTicketStatus = _cursor.getString(_cursorIndexOfOrderTicketStatus);
            }
            final OrderDb.TicketStatus _tmpTicketStatus;
            _tmpTicketStatus = converters.parseTicketStatus(_tmpOrderTicketStatus);
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUser)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUser);
            }
            final String _tmpAmount;
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _tmpAmount = null;
            } else {
              _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
            }
            final BigDecimal _tmpAmount1;
            _tmpAmount1 = converters.parseBigDecimal(_tmpAmount);
            final Integer _tmpSeatsBusy;
            if (_cursor.isNull(_cursorIndexOfSeatsBusy)) {
              _tmpSeatsBusy = null;
            } else {
              _tmpSeatsBusy = _cursor.getInt(_cursorIndexOfSeatsBusy);
            }
            final Long _tmpOpeningTime;
            if (_cursor.isNull(_cursorIndexOfOpeningTime)) {
              _tmpOpeningTime = null;
            } else {
              _tmpOpeningTime = _cursor.getLong(_cursorIndexOfOpeningTime);
            }
            final Date _tmpOpeningTime1;
            _tmpOpeningTime1 = converters.longToDate(_tmpOpeningTime);
            final Integer _tmpNextCourse;
            if (_cursor.isNull(_cursorIndexOfNextCourse)) {
              _tmpNextCourse = null;
            } else {
              _tmpNextCourse = _cursor.getInt(_cursorIndexOfNextCourse);
            }
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final String _tmpIdNextReservation;
            if (_cursor.isNull(_cursorIndexOfIdNextReservation)) {
              _tmpIdNextReservation = null;
            } else {
              _tmpIdNextReservation = _cursor.getString(_cursorIndexOfIdNextReservation);
            }
            _item = new TableWithOrderInfoDb(_tmpIdTable,_tmpName,_tmpSeatsAvailable,_tmpHasChild,_tmpIdOrder,_tmpOrderStatus,_tmpTicketStatus,_tmpUsername,_tmpAmount1,_tmpSeatsBusy,_tmpOpeningTime1,_tmpNextCourse,_tmpNote,_tmpIdNextReservation);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        statement.o();
      }
    });
  }

  /**
   * Tables in one room with a non-null order status and no name filter, sorted by name ascending.
   * There is only one placeholder, the room.
   */
  @Override
  public r_2<List<TableWithOrderInfoDb>> getOccupiedTablesAscendingNameAndRoom(
      final String roomId) {
    // Names are compared as text, so "T10" sorts before "T2". Tables sharing a name have no set
    // order among themselves, nor do the several rows of one table that has more than one order.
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
            + "        WHERE orders.status IS NOT NULL AND tables.idRoom = ? AND tables.idParent IS NULL\n"
            + "        ORDER BY tables.name ASC\n"
            + "    ";
    final m_2 statement = m_2.e(_sql, 1);
    if (roomId == null) {
      statement.p(1);
    } else {
      statement.j(1, roomId);
    }
    return n_2.a(new java.util.concurrent.Callable<java.util.List<TableWithOrderInfoDb>>() {
      @Override
      public List<TableWithOrderInfoDb> call() {
        final Cursor _cursor = c_2.b(__db, statement, false, null);
        try {
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfName = 1;
          final int _cursorIndexOfSeatsAvailable = 2;
          final int _cursorIndexOfHasChild = 3;
          final int _cursorIndexOfId1 = 4;
          final int _cursorIndexOfStatus = 5;
          final int _cursorIndexOfOrderTicketStatus = 6;
          final int _cursorIndexOfUser = 7;
          final int _cursorIndexOfAmount = 8;
          final int _cursorIndexOfSeatsBusy = 9;
          final int _cursorIndexOfOpeningTime = 10;
          final int _cursorIndexOfNextCourse = 11;
          final int _cursorIndexOfNote = 12;
          final int _cursorIndexOfIdNextReservation = 13;
          final List<TableWithOrderInfoDb> _result = new ArrayList<TableWithOrderInfoDb>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TableWithOrderInfoDb _item;
            final String _tmpIdTable;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpIdTable = null;
            } else {
              _tmpIdTable = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpSeatsAvailable;
            _tmpSeatsAvailable = _cursor.getInt(_cursorIndexOfSeatsAvailable);
            final boolean _tmpHasChild;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasChild);
            _tmpHasChild = _tmp != 0;
            final String _tmpIdOrder;
            if (_cursor.isNull(_cursorIndexOfId1)) {
              _tmpIdOrder = null;
            } else {
              _tmpIdOrder = _cursor.getString(_cursorIndexOfId1);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final OrderDb.OrderStatus _tmpOrderStatus;
            _tmpOrderStatus = converters.parseOrderStatus(_tmpStatus);
            final String _tmpOrderTicketStatus;
            if (_cursor.isNull(_cursorIndexOfOrderTicketStatus)) {
              _tmpOrderTicketStatus = null;
            } else {
              _tmpOrderTicketStatus = _cursor.getString(_cursorIndexOfOrderTicketStatus);
            }
            final OrderDb.TicketStatus _tmpTicketStatus;
            _tmpTicketStatus = converters.parseTicketStatus(_tmpOrderTicketStatus);
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUser)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUser);
            }
            final String _tmpAmount;
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _tmpAmount = null;
            } else {
              _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
            }
            final BigDecimal _tmpAmount1;
            _tmpAmount1 = converters.parseBigDecimal(_tmpAmount);
            final Integer _tmpSeatsBusy;
            if (_cursor.isNull(_cursorIndexOfSeatsBusy)) {
              _tmpSeatsBusy = null;
            } else {
              _tmpSeatsBusy = _cursor.getInt(_cursorIndexOfSeatsBusy);
            }
            final Long _tmpOpeningTime;
            if (_cursor.isNull(_cursorIndexOfOpeningTime)) {
              _tmpOpeningTime = null;
            } else {
              _tmpOpeningTime = _cursor.getLong(_cursorIndexOfOpeningTime);
            }
            final Date _tmpOpeningTime1;
            _tmpOpeningTime1 = converters.longToDate(_tmpOpeningTime);
            final Integer _tmpNextCourse;
            if (_cursor.isNull(_cursorIndexOfNextCourse)) {
              _tmpNextCourse = null;
            } else {
              _tmpNextCourse = _cursor.getInt(_cursorIndexOfNextCourse);
            }
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final String _tmpIdNextReservation;
            if (_cursor.isNull(_cursorIndexOfIdNextReservation)) {
              _tmpIdNextReservation = null;
            } else {
              _tmpIdNextReservation = _cursor.getString(_cursorIndexOfIdNextReservation);
            }
            _item = new TableWithOrderInfoDb(_tmpIdTable,_tmpName,_tmpSeatsAvailable,_tmpHasChild,_tmpIdOrder,_tmpOrderStatus,_tmpTicketStatus,_tmpUsername,_tmpAmount1,_tmpSeatsBusy,_tmpOpeningTime1,_tmpNextCourse,_tmpNote,_tmpIdNextReservation);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        statement.o();
      }
    });
  }

  /**
   * Same as findTablesByRoomAsc, with names in descending order.
   */
  @Override
  public r_2<List<TableWithOrderInfoDb>> getOccupiedTablesDescendingNameAndRoom(
      final String roomId) {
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
            + "        WHERE orders.status IS NOT NULL AND tables.idRoom = ? AND tables.idParent IS NULL\n"
            + "        ORDER BY tables.name DESC\n"
            + "    ";
    final m_2 statement = m_2.e(_sql, 1);
    if (roomId == null) {
      statement.p(1);
    } else {
      statement.j(1, roomId);
    }
    return n_2.a(new java.util.concurrent.Callable<java.util.List<TableWithOrderInfoDb>>() {
      @Override
      public List<TableWithOrderInfoDb> call() {
        final Cursor _cursor = c_2.b(__db, statement, false, null);
        try {
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfName = 1;
          final int _cursorIndexOfSeatsAvailable = 2;
          final int _cursorIndexOfHasChild = 3;
          final int _cursorIndexOfId1 = 4;
          final int _cursorIndexOfStatus = 5;
          final int _cursorIndexOfOrderTicketStatus = 6;
          final int _cursorIndexOfUser = 7;
          final int _cursorIndexOfAmount = 8;
          final int _cursorIndexOfSeatsBusy = 9;
          final int _cursorIndexOfOpeningTime = 10;
          final int _cursorIndexOfNextCourse = 11;
          final int _cursorIndexOfNote = 12;
          final int _cursorIndexOfIdNextReservation = 13;
          final List<TableWithOrderInfoDb> _result = new ArrayList<TableWithOrderInfoDb>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TableWithOrderInfoDb _item;
            final String _tmpIdTable;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpIdTable = null;
            } else {
              _tmpIdTable = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpSeatsAvailable;
            _tmpSeatsAvailable = _cursor.getInt(_cursorIndexOfSeatsAvailable);
            final boolean _tmpHasChild;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasChild);
            _tmpHasChild = _tmp != 0;
            final String _tmpIdOrder;
            if (_cursor.isNull(_cursorIndexOfId1)) {
              _tmpIdOrder = null;
            } else {
              _tmpIdOrder = _cursor.getString(_cursorIndexOfId1);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final OrderDb.OrderStatus _tmpOrderStatus;
            _tmpOrderStatus = converters.parseOrderStatus(_tmpStatus);
            final String _tmpOrderTicketStatus;
            if (_cursor.isNull(_cursorIndexOfOrderTicketStatus)) {
              _tmpOrderTicketStatus = null;
            } else {
              _tmpOrderTicketStatus = _cursor.getString(_cursorIndexOfOrderTicketStatus);
            }
            final OrderDb.TicketStatus _tmpTicketStatus;
            _tmpTicketStatus = converters.parseTicketStatus(_tmpOrderTicketStatus);
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUser)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUser);
            }
            final String _tmpAmount;
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _tmpAmount = null;
            } else {
              _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
            }
            final BigDecimal _tmpAmount1;
            _tmpAmount1 = converters.parseBigDecimal(_tmpAmount);
            final Integer _tmpSeatsBusy;
            if (_cursor.isNull(_cursorIndexOfSeatsBusy)) {
              _tmpSeatsBusy = null;
            } else {
              _tmpSeatsBusy = _cursor.getInt(_cursorIndexOfSeatsBusy);
            }
            final Long _tmpOpeningTime;
            if (_cursor.isNull(_cursorIndexOfOpeningTime)) {
              _tmpOpeningTime = null;
            } else {
              _tmpOpeningTime = _cursor.getLong(_cursorIndexOfOpeningTime);
            }
            final Date _tmpOpeningTime1;
            _tmpOpeningTime1 = converters.longToDate(_tmpOpeningTime);
            final Integer _tmpNextCourse;
            if (_cursor.isNull(_cursorIndexOfNextCourse)) {
              _tmpNextCourse = null;
            } else {
              _tmpNextCourse = _cursor.getInt(_cursorIndexOfNextCourse);
            }
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final String _tmpIdNextReservation;
            if (_cursor.isNull(_cursorIndexOfIdNextReservation)) {
              _tmpIdNextReservation = null;
            } else {
              _tmpIdNextReservation = _cursor.getString(_cursorIndexOfIdNextReservation);
            }
            _item = new TableWithOrderInfoDb(_tmpIdTable,_tmpName,_tmpSeatsAvailable,_tmpHasChild,_tmpIdOrder,_tmpOrderStatus,_tmpTicketStatus,_tmpUsername,_tmpAmount1,_tmpSeatsBusy,_tmpOpeningTime1,_tmpNextCourse,_tmpNote,_tmpIdNextReservation);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        statement.o();
      }
    });
  }

    /*
     * Reads tables joined with their orders and users into TableWithOrderInfoDb rows, and inserts TableDb
     * rows. Every query method selects the same 14 columns in the same order, so the index-based
     * cursor reads below are identical across methods. A column added or moved in one SELECT has to be
     * added or moved in all of them, and in every index read.
     */

    /**
     * Lists top-level tables of one room that have an order with a status, fewest seats first.
     * Tables with equal seat counts are ordered by name ascending. The query is not run here; it
     * runs each time the returned value's Callable is invoked.
     */
    @Override
    public r_2<List<TableWithOrderInfoDb>> getOccupiedTablesAscendingSeatsAndRoom(String roomId) {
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
        return n_2.a(new Callable<List<TableWithOrderInfoDb>>() {
            @Override
            public List<TableWithOrderInfoDb> call() {
                // The cursor is opened against the statement bound above. Every run of call()
                // reuses that same binding, so a new roomId needs a new method call.
                final Cursor _cursor = c_2.b(__db, _statement, false, null);
                try {
                    // Sized from the row count, so the list does not grow while rows are added.
                    // For zero rows, an empty list is returned, not null.
                    final List<TableWithOrderInfoDb> _result = new ArrayList<TableWithOrderInfoDb>(_cursor.getCount());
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
                        _tmpAmount = converters.parseBigDecimal(_tmp_3);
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
                        // The arguments are positional, and several neighbours share a type: id,
                        // name, idOrder, user, note and idNextReservation are all String. Swapping
                        // two of them still compiles but fills the wrong fields.
                        final TableWithOrderInfoDb _item = new TableWithOrderInfoDb(_tmpId,_tmpName,_tmpSeatsAvailable,_tmpHasChild,_tmpIdOrder,_tmpStatus,_tmpOrderTicketStatus,_tmpUser,_tmpAmount,_tmpSeatsBusy,_tmpOpeningTime,_tmpNextCourse,_tmpNote,_tmpIdNextReservation);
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
    public r_2<List<TableWithOrderInfoDb>> getOccupiedTablesDescendingSeatsAndRoom(String roomId) {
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
        return n_2.a(new Callable<List<TableWithOrderInfoDb>>() {
            @Override
            public List<TableWithOrderInfoDb> call() {
                final Cursor _cursor = c_2.b(__db, _statement, false, null);
                try {
                    final List<TableWithOrderInfoDb> _result = new ArrayList<TableWithOrderInfoDb>(_cursor.getCount());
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
                        // Same argument order as the other methods. The TableWithOrderInfoDb
                        // constructor's parameter order has to stay in step with all of them.
                        final TableWithOrderInfoDb _item = new TableWithOrderInfoDb(_tmpId,_tmpName,_tmpSeatsAvailable,_tmpHasChild,_tmpIdOrder,_tmpStatus,_tmpOrderTicketStatus,_tmpUser,_tmpAmount,_tmpSeatsBusy,_tmpOpeningTime,_tmpNextCourse,_tmpNote,_tmpIdNextReservation);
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
    public r_2<List<TableWithOrderInfoDb>> getOccupiedTablesAscendingNameAndTables(String name) {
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
        return n_2.a(new Callable<List<TableWithOrderInfoDb>>() {
            @Override
            public List<TableWithOrderInfoDb> call() {
                // The binding made above is fixed for the life of this Callable. Changing the
                // search text means calling the method again.
                final Cursor _cursor = c_2.b(__db, _statement, false, null);
                try {
                    final List<TableWithOrderInfoDb> _result = new ArrayList<TableWithOrderInfoDb>(_cursor.getCount());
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
                        final TableWithOrderInfoDb _item = new TableWithOrderInfoDb(_tmpId,_tmpName,_tmpSeatsAvailable,_tmpHasChild,_tmpIdOrder,_tmpStatus,_tmpOrderTicketStatus,_tmpUser,_tmpAmount,_tmpSeatsBusy,_tmpOpeningTime,_tmpNextCourse,_tmpNote,_tmpIdNextReservation);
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
    public r_2<List<TableWithOrderInfoDb>> getOccupiedTablesDescendingNameAndTables(String name) {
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
        return n_2.a(new Callable<List<TableWithOrderInfoDb>>() {
            @Override
            public List<TableWithOrderInfoDb> call() {
                final Cursor _cursor = c_2.b(__db, _statement, false, null);
                try {
                    final List<TableWithOrderInfoDb> _result = new ArrayList<TableWithOrderInfoDb>(_cursor.getCount());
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
                        final TableWithOrderInfoDb _item = new TableWithOrderInfoDb(_tmpId,_tmpName,_tmpSeatsAvailable,_tmpHasChild,_tmpIdOrder,_tmpStatus,_tmpOrderTicketStatus,_tmpUser,_tmpAmount,_tmpSeatsBusy,_tmpOpeningTime,_tmpNextCourse,_tmpNote,_tmpIdNextReservation);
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
    public r_2<List<TableWithOrderInfoDb>> getOccupiedTablesAscendingSeatsAndTables(String name) {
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
        return n_2.a(new Callable<List<TableWithOrderInfoDb>>() {
            @Override
            public List<TableWithOrderInfoDb> call() {
                final Cursor _cursor = c_2.b(__db, _statement, false, null);
                try {
                    final List<TableWithOrderInfoDb> _result = new ArrayList<TableWithOrderInfoDb>(_cursor.getCount());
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
                        final TableWithOrderInfoDb _item = new TableWithOrderInfoDb(_tmpId,_tmpName,_tmpSeatsAvailable,_tmpHasChild,_tmpIdOrder,_tmpStatus,_tmpOrderTicketStatus,_tmpUser,_tmpAmount,_tmpSeatsBusy,_tmpOpeningTime,_tmpNextCourse,_tmpNote,_tmpIdNextReservation);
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
    public r_2<List<TableWithOrderInfoDb>> getOccupiedTablesDescendingSeatsAndTables(String name) {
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
        return n_2.a(new Callable<List<TableWithOrderInfoDb>>() {
            @Override
            public List<TableWithOrderInfoDb> call() {
                final Cursor _cursor = c_2.b(__db, _statement, false, null);
                try {
                    final List<TableWithOrderInfoDb> _result = new ArrayList<TableWithOrderInfoDb>(_cursor.getCount());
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
                        final TableWithOrderInfoDb _item = new TableWithOrderInfoDb(_tmpId,_tmpName,_tmpSeatsAvailable,_tmpHasChild,_tmpIdOrder,_tmpStatus,_tmpOrderTicketStatus,_tmpUser,_tmpAmount,_tmpSeatsBusy,_tmpOpeningTime,_tmpNextCourse,_tmpNote,_tmpIdNextReservation);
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
    public r_2<List<TableWithOrderInfoDb>> getOccupiedTablesAscendingName() {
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
        return n_2.a(new Callable<List<TableWithOrderInfoDb>>() {
            @Override
            public List<TableWithOrderInfoDb> call() {
                final Cursor _cursor = c_2.b(__db, _statement, false, null);
                try {
                    final List<TableWithOrderInfoDb> _result = new ArrayList<TableWithOrderInfoDb>(_cursor.getCount());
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
                        final TableWithOrderInfoDb _item = new TableWithOrderInfoDb(_tmpId,_tmpName,_tmpSeatsAvailable,_tmpHasChild,_tmpIdOrder,_tmpStatus,_tmpOrderTicketStatus,_tmpUser,_tmpAmount,_tmpSeatsBusy,_tmpOpeningTime,_tmpNextCourse,_tmpNote,_tmpIdNextReservation);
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
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // If the adapter throws, the next line is skipped and the exception propagates after
            // the finally block runs.
            List<Long> _result = __insertionAdapterOfTableDb.insertAndReturnIdsList(tables);
            // Reached only when the insertion returned normally. A failed insertion never gets
            // here.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            // Runs on both the success and the failure path, after __db.beginTransaction() has returned.
            __db.endTransaction();
        }
    }

    /*
     * DAO over the tables table. Every list query joins tables with orders and users and maps the same
     * 14 columns into TableWithOrderInfoDb. Only the WHERE filter and the ORDER BY differ between them.
     */

  @Override
  public h5.r_2<List<TableWithOrderInfoDb>> getOccupiedTablesDescendingName() {
    // The joins are LEFT OUTER, but the test orders.status IS NOT NULL drops every table that has
    // no matching order. So only tables with an order that has a status are listed. A table with
    // several such orders appears once per order. users stays optional: user is null when
    // orders.idUser matches no user. Child tables (idParent set) are never listed.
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
            + "        WHERE orders.status IS NOT NULL AND tables.idParent IS NULL\n"
            + "        ORDER BY tables.name DESC\n"
            + "    ";
    // The 0 is the number of ? placeholders in _sql. It must be raised if a parameter is added to
    // this query.
    final s0.m_2 _statement = s0.m_2.e(_sql, 0);
    // The query does not run in this method. This method only builds the statement, and the read
    // happens inside call().
    return s0.n_2.a(new Callable<List<TableWithOrderInfoDb>>() {
      @Override
      public List<TableWithOrderInfoDb> call() {
        final Cursor _cursor = u0.c_2.b(__db, _statement, false, null);
        try {
          // These fixed positions follow the order of the SELECT list. Reordering or inserting a
          // column there shifts every index below, and the TableWithOrderInfoDb arguments at the end
          // with them.
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfName = 1;
          final int _cursorIndexOfSeatsAvailable = 2;
          final int _cursorIndexOfHasChild = 3;
          final int _cursorIndexOfIdOrder = 4;
          final int _cursorIndexOfStatus = 5;
          final int _cursorIndexOfOrderTicketStatus = 6;
          final int _cursorIndexOfUser = 7;
          final int _cursorIndexOfAmount = 8;
          final int _cursorIndexOfSeatsBusy = 9;
          final int _cursorIndexOfOpeningTime = 10;
          final int _cursorIndexOfNextCourse = 11;
          final int _cursorIndexOfNote = 12;
          final int _cursorIndexOfIdNextReservation = 13;
          // The list is presized from the cursor row count. No matching rows give an empty list,
          // never null.
          final List<TableWithOrderInfoDb> _result = new ArrayList<TableWithOrderInfoDb>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TableWithOrderInfoDb _item;
            final String _tmpId;
            // Each nullable column is tested with isNull before reading, so a SQL NULL becomes a
            // Java null.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpSeatsAvailable;
            // seatsAvailable is read with no null check and kept as a primitive int.
            _tmpSeatsAvailable = _cursor.getInt(_cursorIndexOfSeatsAvailable);
            final boolean _tmpHasChild;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasChild);
            // Any non-zero integer counts as true; only 0 is false.
            _tmpHasChild = _tmp != 0;
            final String _tmpIdOrder;
            if (_cursor.isNull(_cursorIndexOfIdOrder)) {
              _tmpIdOrder = null;
            } else {
              _tmpIdOrder = _cursor.getString(_cursorIndexOfIdOrder);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final OrderDb.OrderStatus _tmpStatus_1;
            // status is stored as text and converted here. The converter receives null whenever
            // the column is NULL.
            _tmpStatus_1 = converters.parseOrderStatus(_tmpStatus);
            final String _tmpOrderTicketStatus;
            if (_cursor.isNull(_cursorIndexOfOrderTicketStatus)) {
              _tmpOrderTicketStatus = null;
            } else {
              _tmpOrderTicketStatus = _cursor.getString(_cursorIndexOfOrderTicketStatus);
            }
            final OrderDb.TicketStatus _tmpOrderTicketStatus_1;
            // The ticket status is stored as text and converted the same way, with null passed
            // through to the converter.
            _tmpOrderTicketStatus_1 = converters.parseTicketStatus(_tmpOrderTicketStatus);
            final String _tmpUser;
            if (_cursor.isNull(_cursorIndexOfUser)) {
              _tmpUser = null;
            } else {
              _tmpUser = _cursor.getString(_cursorIndexOfUser);
            }
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAmount);
            }
            final BigDecimal _tmpAmount;
            // amount is read as text, not as a number, and only then turned into a BigDecimal by
            // the converter.
            _tmpAmount = converters.parseBigDecimal(_tmp_1);
            final Integer _tmpSeatsBusy;
            // seatsBusy and nextCourse are boxed Integers, so a NULL stays null instead of
            // collapsing into a number.
            if (_cursor.isNull(_cursorIndexOfSeatsBusy)) {
              _tmpSeatsBusy = null;
            } else {
              _tmpSeatsBusy = _cursor.getInt(_cursorIndexOfSeatsBusy);
            }
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfOpeningTime)) {
              _tmp_2 = null;
            } else {
              // openingTime is stored as a long and converted to a Date. NULL is handed to the
              // converter as null.
              _tmp_2 = _cursor.getLong(_cursorIndexOfOpeningTime);
            }
            final Date _tmpOpeningTime;
            _tmpOpeningTime = converters.longToDate(_tmp_2);
            final Integer _tmpNextCourse;
            if (_cursor.isNull(_cursorIndexOfNextCourse)) {
              _tmpNextCourse = null;
            } else {
              _tmpNextCourse = _cursor.getInt(_cursorIndexOfNextCourse);
            }
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final String _tmpIdNextReservation;
            if (_cursor.isNull(_cursorIndexOfIdNextReservation)) {
              _tmpIdNextReservation = null;
            } else {
              _tmpIdNextReservation = _cursor.getString(_cursorIndexOfIdNextReservation);
            }
            // The argument order must match the TableWithOrderInfoDb constructor exactly. All four list
            // queries build the item the same way.
            _item = new TableWithOrderInfoDb(_tmpId, _tmpName, _tmpSeatsAvailable, _tmpHasChild, _tmpIdOrder, _tmpStatus_1, _tmpOrderTicketStatus_1, _tmpUser, _tmpAmount, _tmpSeatsBusy, _tmpOpeningTime, _tmpNextCourse, _tmpNote, _tmpIdNextReservation);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally, so a throwing converter still releases it. Any partly
          // built list is then discarded.
          _cursor.close();
        }
      }

      // Releases the pooled query once the callable is collected.
      @Override
      protected void finalize() {
        _statement.o();
      }
    });
  }

  @Override
  public h5.r_2<List<TableWithOrderInfoDb>> getOccupiedTablesAscendingSeats() {
    // These are the same rows as getTablesOrderedByNameDesc; only the sort differs. Fewest seats
    // come first, and the name breaks ties in ascending order.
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
            + "        WHERE orders.status IS NOT NULL AND tables.idParent IS NULL\n"
            + "        ORDER BY tables.seatsAvailable ASC, tables.name ASC\n"
            + "    ";
    final s0.m_2 _statement = s0.m_2.e(_sql, 0);
    return s0.n_2.a(new Callable<List<TableWithOrderInfoDb>>() {
      @Override
      public List<TableWithOrderInfoDb> call() {
        final Cursor _cursor = u0.c_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfName = 1;
          final int _cursorIndexOfSeatsAvailable = 2;
          final int _cursorIndexOfHasChild = 3;
          final int _cursorIndexOfIdOrder = 4;
          final int _cursorIndexOfStatus = 5;
          final int _cursorIndexOfOrderTicketStatus = 6;
          final int _cursorIndexOfUser = 7;
          final int _cursorIndexOfAmount = 8;
          final int _cursorIndexOfSeatsBusy = 9;
          final int _cursorIndexOfOpeningTime = 10;
          final int _cursorIndexOfNextCourse = 11;
          final int _cursorIndexOfNote = 12;
          final int _cursorIndexOfIdNextReservation = 13;
          // The list is presized from the row count and is empty, never null, when nothing
          // matches.
          final List<TableWithOrderInfoDb> _result = new ArrayList<TableWithOrderInfoDb>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TableWithOrderInfoDb _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpSeatsAvailable;
            _tmpSeatsAvailable = _cursor.getInt(_cursorIndexOfSeatsAvailable);
            final boolean _tmpHasChild;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasChild);
            _tmpHasChild = _tmp != 0;
            final String _tmpIdOrder;
            if (_cursor.isNull(_cursorIndexOfIdOrder)) {
              _tmpIdOrder = null;
            } else {
              _tmpIdOrder = _cursor.getString(_cursorIndexOfIdOrder);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final OrderDb.OrderStatus _tmpStatus_1;
            _tmpStatus_1 = converters.parseOrderStatus(_tmpStatus);
            final String _tmpOrderTicketStatus;
            if (_cursor.isNull(_cursorIndexOfOrderTicketStatus)) {
              _tmpOrderTicketStatus = null;
            } else {
              _tmpOrderTicketStatus = _cursor.getString(_cursorIndexOfOrderTicketStatus);
            }
            final OrderDb.TicketStatus _tmpOrderTicketStatus_1;
            _tmpOrderTicketStatus_1 = converters.parseTicketStatus(_tmpOrderTicketStatus);
            final String _tmpUser;
            if (_cursor.isNull(_cursorIndexOfUser)) {
              _tmpUser = null;
            } else {
              _tmpUser = _cursor.getString(_cursorIndexOfUser);
            }
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAmount);
            }
            final BigDecimal _tmpAmount;
            _tmpAmount = converters.parseBigDecimal(_tmp_1);
            final Integer _tmpSeatsBusy;
            if (_cursor.isNull(_cursorIndexOfSeatsBusy)) {
              _tmpSeatsBusy = null;
            } else {
              _tmpSeatsBusy = _cursor.getInt(_cursorIndexOfSeatsBusy);
            }
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfOpeningTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfOpeningTime);
            }
            final Date _tmpOpeningTime;
            _tmpOpeningTime = converters.longToDate(_tmp_2);
            final Integer _tmpNextCourse;
            if (_cursor.isNull(_cursorIndexOfNextCourse)) {
              _tmpNextCourse = null;
            } else {
              _tmpNextCourse = _cursor.getInt(_cursorIndexOfNextCourse);
            }
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final String _tmpIdNextReservation;
            if (_cursor.isNull(_cursorIndexOfIdNextReservation)) {
              _tmpIdNextReservation = null;
            } else {
              _tmpIdNextReservation = _cursor.getString(_cursorIndexOfIdNextReservation);
            }
            // The argument order must match the TableWithOrderInfoDb constructor, as in every list query
            // here.
            _item = new TableWithOrderInfoDb(_tmpId, _tmpName, _tmpSeatsAvailable, _tmpHasChild, _tmpIdOrder, _tmpStatus_1, _tmpOrderTicketStatus_1, _tmpUser, _tmpAmount, _tmpSeatsBusy, _tmpOpeningTime, _tmpNextCourse, _tmpNote, _tmpIdNextReservation);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query once the callable is collected.
      @Override
      protected void finalize() {
        _statement.o();
      }
    });
  }

  /**
   * The whole list is updated inside one transaction. If any row fails, none of the updates are
   * kept.
   */
  @Override
  public void updateAll(final List<? extends TableDb> tables) {
    // This Room check must run before the blocking transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTableDb.handleMultiple(tables);
      // Marking success must stay the last step in the try block. An exception before it makes
      // endTransaction roll back everything written so far.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public h5.r_2<List<TableWithOrderInfoDb>> getOccupiedTablesDescendingSeats() {
    // These are the same rows as getTablesOrderedByNameDesc; only the sort differs. Most seats
    // come first, and the name breaks ties in ascending order.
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
            + "        WHERE orders.status IS NOT NULL AND tables.idParent IS NULL\n"
            + "        ORDER BY tables.seatsAvailable DESC, tables.name ASC\n"
            + "    ";
    final s0.m_2 _statement = s0.m_2.e(_sql, 0);
    return s0.n_2.a(new Callable<List<TableWithOrderInfoDb>>() {
      @Override
      public List<TableWithOrderInfoDb> call() {
        final Cursor _cursor = u0.c_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfName = 1;
          final int _cursorIndexOfSeatsAvailable = 2;
          final int _cursorIndexOfHasChild = 3;
          final int _cursorIndexOfIdOrder = 4;
          final int _cursorIndexOfStatus = 5;
          final int _cursorIndexOfOrderTicketStatus = 6;
          final int _cursorIndexOfUser = 7;
          final int _cursorIndexOfAmount = 8;
          final int _cursorIndexOfSeatsBusy = 9;
          final int _cursorIndexOfOpeningTime = 10;
          final int _cursorIndexOfNextCourse = 11;
          final int _cursorIndexOfNote = 12;
          final int _cursorIndexOfIdNextReservation = 13;
          final List<TableWithOrderInfoDb> _result = new ArrayList<TableWithOrderInfoDb>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TableWithOrderInfoDb _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpSeatsAvailable;
            _tmpSeatsAvailable = _cursor.getInt(_cursorIndexOfSeatsAvailable);
            final boolean _tmpHasChild;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasChild);
            _tmpHasChild = _tmp != 0;
            final String _tmpIdOrder;
            if (_cursor.isNull(_cursorIndexOfIdOrder)) {
              _tmpIdOrder = null;
            } else {
              _tmpIdOrder = _cursor.getString(_cursorIndexOfIdOrder);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final OrderDb.OrderStatus _tmpStatus_1;
            // The WHERE clause of this query is not involved here. This is the occupied-tables
            // query, so the status is never NULL at this point.
            _tmpStatus_1 = converters.parseOrderStatus(_tmpStatus);
            final String _tmpOrderTicketStatus;
            if (_cursor.isNull(_cursorIndexOfOrderTicketStatus)) {
              _tmpOrderTicketStatus = null;
            } else {
              _tmpOrderTicketStatus = _cursor.getString(_cursorIndexOfOrderTicketStatus);
            }
            final OrderDb.TicketStatus _tmpOrderTicketStatus_1;
            _tmpOrderTicketStatus_1 = converters.parseTicketStatus(_tmpOrderTicketStatus);
            final String _tmpUser;
            if (_cursor.isNull(_cursorIndexOfUser)) {
              _tmpUser = null;
            } else {
              _tmpUser = _cursor.getString(_cursorIndexOfUser);
            }
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAmount);
            }
            final BigDecimal _tmpAmount;
            _tmpAmount = converters.parseBigDecimal(_tmp_1);
            final Integer _tmpSeatsBusy;
            if (_cursor.isNull(_cursorIndexOfSeatsBusy)) {
              _tmpSeatsBusy = null;
            } else {
              _tmpSeatsBusy = _cursor.getInt(_cursorIndexOfSeatsBusy);
            }
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfOpeningTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfOpeningTime);
            }
            final Date _tmpOpeningTime;
            _tmpOpeningTime = converters.longToDate(_tmp_2);
            final Integer _tmpNextCourse;
            if (_cursor.isNull(_cursorIndexOfNextCourse)) {
              _tmpNextCourse = null;
            } else {
              _tmpNextCourse = _cursor.getInt(_cursorIndexOfNextCourse);
            }
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final String _tmpIdNextReservation;
            if (_cursor.isNull(_cursorIndexOfIdNextReservation)) {
              _tmpIdNextReservation = null;
            } else {
              _tmpIdNextReservation = _cursor.getString(_cursorIndexOfIdNextReservation);
            }
            _item = new TableWithOrderInfoDb(_tmpId, _tmpName, _tmpSeatsAvailable, _tmpHasChild, _tmpIdOrder, _tmpStatus_1, _tmpOrderTicketStatus_1, _tmpUser, _tmpAmount, _tmpSeatsBusy, _tmpOpeningTime, _tmpNextCourse, _tmpNote, _tmpIdNextReservation);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query once the callable is collected.
      @Override
      protected void finalize() {
        _statement.o();
      }
    });
  }

  @Override
  public h5.r_2<List<TableWithOrderInfoDb>> getFreeTablesAscendingNameAndTablesAndRooms(final String roomId,
                                                                         final String v) {
    // Here "available" means the joined order status is NULL. That keeps tables the LEFT JOIN
    // paired with no order, and also any table paired with an order whose status is NULL. A table
    // with several orders can appear once per qualifying order. Only top-level tables (idParent IS
    // NULL) in the given room qualify.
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
            + "        WHERE orders.status IS NULL AND tables.idRoom = ? AND tables.name LIKE '%'||?||'%' AND tables.idParent IS NULL\n"
            + "        ORDER BY tables.name ASC\n"
            + "    ";
    // The 2 is the number of ? placeholders in _sql, and it must change if a placeholder is added
    // or removed. Position 1 is the room and position 2 is the name fragment. Both are bound here,
    // once, before the callable exists. Every later run of the callable reuses these values, and
    // other arguments need a new call of this method.
    final s0.m_2 _statement = s0.m_2.e(_sql, 2);
    // In SQL, tables.idRoom = NULL is never true. If NULL ends up bound for the room, the query
    // returns no rows.
    if (roomId == null) {
      _statement.p(1);
    } else {
      _statement.j(1, roomId);
    }
    // The fragment is spliced into '%'||?||'%' without escaping, so a '%' or '_' inside v acts as
    // a wildcard. SQLite LIKE ignores case for ASCII letters by default. If NULL is bound, the
    // concatenated pattern is NULL and no name matches.
    if (v == null) {
      _statement.p(2);
    } else {
      _statement.j(2, v);
    }
    return s0.n_2.a(new Callable<List<TableWithOrderInfoDb>>() {
      @Override
      public List<TableWithOrderInfoDb> call() {
        final Cursor _cursor = u0.c_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfName = 1;
          final int _cursorIndexOfSeatsAvailable = 2;
          final int _cursorIndexOfHasChild = 3;
          final int _cursorIndexOfIdOrder = 4;
          final int _cursorIndexOfStatus = 5;
          final int _cursorIndexOfOrderTicketStatus = 6;
          final int _cursorIndexOfUser = 7;
          final int _cursorIndexOfAmount = 8;
          final int _cursorIndexOfSeatsBusy = 9;
          final int _cursorIndexOfOpeningTime = 10;
          final int _cursorIndexOfNextCourse = 11;
          final int _cursorIndexOfNote = 12;
          final int _cursorIndexOfIdNextReservation = 13;
          final List<TableWithOrderInfoDb> _result = new ArrayList<TableWithOrderInfoDb>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TableWithOrderInfoDb _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpSeatsAvailable;
            _tmpSeatsAvailable = _cursor.getInt(_cursorIndexOfSeatsAvailable);
            final boolean _tmpHasChild;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasChild);
            _tmpHasChild = _tmp != 0;
            final String _tmpIdOrder;
            if (_cursor.isNull(_cursorIndexOfIdOrder)) {
              _tmpIdOrder = null;
            } else {
              _tmpIdOrder = _cursor.getString(_cursorIndexOfIdOrder);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final OrderDb.OrderStatus _tmpStatus_1;
            // This query only keeps rows whose status IS NULL, so the converter always receives
            // null here.
            _tmpStatus_1 = converters.parseOrderStatus(_tmpStatus);
            final String _tmpOrderTicketStatus;
            if (_cursor.isNull(_cursorIndexOfOrderTicketStatus)) {
              _tmpOrderTicketStatus = null;
            } else {
              _tmpOrderTicketStatus = _cursor.getString(_cursorIndexOfOrderTicketStatus);
            }
            final OrderDb.TicketStatus _tmpOrderTicketStatus_1;
            _tmpOrderTicketStatus_1 = converters.parseTicketStatus(_tmpOrderTicketStatus);
            final String _tmpUser;
            if (_cursor.isNull(_cursorIndexOfUser)) {
              _tmpUser = null;
            } else {
              _tmpUser = _cursor.getString(_cursorIndexOfUser);
            }
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAmount);
            }
            final BigDecimal _tmpAmount;
            _tmpAmount = converters.parseBigDecimal(_tmp_1);
            final Integer _tmpSeatsBusy;
            if (_cursor.isNull(_cursorIndexOfSeatsBusy)) {
              _tmpSeatsBusy = null;
            } else {
              _tmpSeatsBusy = _cursor.getInt(_cursorIndexOfSeatsBusy);
            }
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfOpeningTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfOpeningTime);
            }
            final Date _tmpOpeningTime;
            _tmpOpeningTime = converters.longToDate(_tmp_2);
            final Integer _tmpNextCourse;
            if (_cursor.isNull(_cursorIndexOfNextCourse)) {
              _tmpNextCourse = null;
            } else {
              _tmpNextCourse = _cursor.getInt(_cursorIndexOfNextCourse);
            }
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final String _tmpIdNextReservation;
            if (_cursor.isNull(_cursorIndexOfIdNextReservation)) {
              _tmpIdNextReservation = null;
            } else {
              _tmpIdNextReservation = _cursor.getString(_cursorIndexOfIdNextReservation);
            }
            _item = new TableWithOrderInfoDb(_tmpId, _tmpName, _tmpSeatsAvailable, _tmpHasChild, _tmpIdOrder, _tmpStatus_1, _tmpOrderTicketStatus_1, _tmpUser, _tmpAmount, _tmpSeatsBusy, _tmpOpeningTime, _tmpNextCourse, _tmpNote, _tmpIdNextReservation);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query once the callable is collected.
      @Override
      protected void finalize() {
        _statement.o();
      }
    });
  }

  /**
   * The parent upsertAll runs inside one transaction here, so whatever it writes commits or rolls
   * back as a unit.
   */
  @Override
  public void upsertAll(List<? extends TableDb> tables) {
    __db.beginTransaction();
    try {
      super.upsertAll(tables);
      // This must stay after the parent call. An exception thrown by the parent skips it, and
      // endTransaction then rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The filter is the same as findAvailableTablesInRoomByNameAsc, with names sorted descending.
   * Binding rules and NULL handling are identical.
   */
  @Override
  public h5.r_2<List<TableWithOrderInfoDb>> getFreeTablesDescendingNameAndTablesAndRooms(
      final String roomId, final String v) {
    // "Available" again means the joined order status is NULL. Only top-level tables in the given
    // room whose name contains the fragment are returned.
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
            + "        WHERE orders.status IS NULL AND tables.idRoom = ? AND tables.name LIKE '%'||?||'%' AND tables.idParent IS NULL\n"
            + "        ORDER BY tables.name DESC\n"
            + "    ";
    // The 2 must match the two ? placeholders: room first, then the name fragment. Both are bound
    // once, here, for every later run of the callable.
    final s0.m_2 _statement = s0.m_2.e(_sql, 2);
    if (roomId == null) {
      _statement.p(1);
    } else {
      _statement.j(1, roomId);
    }
    // The name fragment is spliced into the LIKE pattern unescaped, so '%' and '_' in v act as
    // wildcards. A NULL pattern matches no row.
    if (v == null) {
      _statement.p(2);
    } else {
      _statement.j(2, v);
    }
    return s0.n_2.a(new Callable<List<TableWithOrderInfoDb>>() {
      @Override
      public List<TableWithOrderInfoDb> call() {
        final Cursor _cursor = u0.c_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfName = 1;
          final int _cursorIndexOfSeatsAvailable = 2;
          final int _cursorIndexOfHasChild = 3;
          final int _cursorIndexOfIdOrder = 4;
          final int _cursorIndexOfStatus = 5;
          final int _cursorIndexOfOrderTicketStatus = 6;
          final int _cursorIndexOfUser = 7;
          final int _cursorIndexOfAmount = 8;
          final int _cursorIndexOfSeatsBusy = 9;
          final int _cursorIndexOfOpeningTime = 10;
          final int _cursorIndexOfNextCourse = 11;
          final int _cursorIndexOfNote = 12;
          final int _cursorIndexOfIdNextReservation = 13;
          final List<TableWithOrderInfoDb> _result = new ArrayList<TableWithOrderInfoDb>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TableWithOrderInfoDb _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpSeatsAvailable;
            _tmpSeatsAvailable = _cursor.getInt(_cursorIndexOfSeatsAvailable);
            final boolean _tmpHasChild;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasChild);
            _tmpHasChild = _tmp != 0;
            final String _tmpIdOrder;
            if (_cursor.isNull(_cursorIndexOfIdOrder)) {
              _tmpIdOrder = null;
            } else {
              _tmpIdOrder = _cursor.getString(_cursorIndexOfIdOrder);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final OrderDb.OrderStatus _tmpStatus_1;
            _tmpStatus_1 = converters.parseOrderStatus(_tmpStatus);
            final String _tmpOrderTicketStatus;
            if (_cursor.isNull(_cursorIndexOfOrderTicketStatus)) {
              _tmpOrderTicketStatus = null;
            } else {
              _tmpOrderTicketStatus = _cursor.getString(_cursorIndexOfOrderTicketStatus);
            }
            final OrderDb.TicketStatus _tmpOrderTicketStatus_1;
            _tmpOrderTicketStatus_1 = converters.parseTicketStatus(_tmpOrderTicketStatus);
            final String _tmpUser;
            if (_cursor.isNull(_cursorIndexOfUser)) {
              _tmpUser = null;
            } else {
              _tmpUser = _cursor.getString(_cursorIndexOfUser);
            }
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAmount);
            }
            final BigDecimal _tmpAmount;
            _tmpAmount = converters.parseBigDecimal(_tmp_1);
            final Integer _tmpSeatsBusy;
            if (_cursor.isNull(_cursorIndexOfSeatsBusy)) {
              _tmpSeatsBusy = null;
            } else {
              _tmpSeatsBusy = _cursor.getInt(_cursorIndexOfSeatsBusy);
            }
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfOpeningTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfOpeningTime);
            }
            final Date _tmpOpeningTime;
            _tmpOpeningTime = converters.longToDate(_tmp_2);
            final Integer _tmpNextCourse;
            if (_cursor.isNull(_cursorIndexOfNextCourse)) {
              _tmpNextCourse = null;
            } else {
              _tmpNextCourse = _cursor.getInt(_cursorIndexOfNextCourse);
            }
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final String _tmpIdNextReservation;
            if (_cursor.isNull(_cursorIndexOfIdNextReservation)) {
              _tmpIdNextReservation = null;
            } else {
              _tmpIdNextReservation = _cursor.getString(_cursorIndexOfIdNextReservation);
            }
            _item = new TableWithOrderInfoDb(_tmpId, _tmpName, _tmpSeatsAvailable, _tmpHasChild, _tmpIdOrder, _tmpStatus_1, _tmpOrderTicketStatus_1, _tmpUser, _tmpAmount, _tmpSeatsBusy, _tmpOpeningTime, _tmpNextCourse, _tmpNote, _tmpIdNextReservation);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query once the callable is collected.
      @Override
      protected void finalize() {
        _statement.o();
      }
    });
  }

  /**
   * This runs the prepared statement held in __preparedStmtOfInvalidateTables with id bound to position 1, inside
   * its own transaction.
   */
  @Override
  public void deleteStaleTables(final long lastSyncTime) {
    // This Room check must run before any statement work or transaction begins.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfInvalidateTables.acquire();
    // Binding happens before the transaction starts and touches no rows; the statement only
    // executes inside the try block.
    _stmt.bindLong(1, lastSyncTime);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // If execution throws, this line is skipped and endTransaction rolls the change back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is handed back in finally, after the transaction ends. That way it is
      // returned on success and on failure alike.
      __preparedStmtOfInvalidateTables.release(_stmt);
    }
  }

  /**
   * This uses the same filter as the name-based availability queries, ordered by fewest seats
   * first and then by name ascending.
   */
  @Override
  public h5.r_2<List<TableWithOrderInfoDb>> getFreeTablesAscendingSeatsAndTablesAndRooms(final String roomId,
                                                                       final String v) {
    // A table counts as available when its joined order status is NULL. A table with several
    // orders can still appear once per qualifying order.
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
            + "        WHERE orders.status IS NULL AND tables.idRoom = ? AND tables.name LIKE '%'||?||'%' AND tables.idParent IS NULL\n"
            + "        ORDER BY tables.seatsAvailable ASC, tables.name ASC\n"
            + "    ";
    // The 2 must match the two ? placeholders: room first, then the name fragment. Both are bound
    // once, here, and reused by every run of the callable.
    final s0.m_2 _statement = s0.m_2.e(_sql, 2);
    // In SQL, tables.idRoom = NULL is never true, so a NULL room yields no rows.
    if (roomId == null) {
      _statement.p(1);
    } else {
      _statement.j(1, roomId);
    }
    if (v == null) {
      _statement.p(2);
    } else {
      _statement.j(2, v);
    }
    return s0.n_2.a(new Callable<List<TableWithOrderInfoDb>>() {
      @Override
      public List<TableWithOrderInfoDb> call() {
        final Cursor _cursor = u0.c_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfName = 1;
          final int _cursorIndexOfSeatsAvailable = 2;
          final int _cursorIndexOfHasChild = 3;
          final int _cursorIndexOfIdOrder = 4;
          final int _cursorIndexOfStatus = 5;
          final int _cursorIndexOfOrderTicketStatus = 6;
          final int _cursorIndexOfUser = 7;
          final int _cursorIndexOfAmount = 8;
          final int _cursorIndexOfSeatsBusy = 9;
          final int _cursorIndexOfOpeningTime = 10;
          final int _cursorIndexOfNextCourse = 11;
          final int _cursorIndexOfNote = 12;
          final int _cursorIndexOfIdNextReservation = 13;
          final List<TableWithOrderInfoDb> _result = new ArrayList<TableWithOrderInfoDb>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TableWithOrderInfoDb _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpSeatsAvailable;
            _tmpSeatsAvailable = _cursor.getInt(_cursorIndexOfSeatsAvailable);
            final boolean _tmpHasChild;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasChild);
            _tmpHasChild = _tmp != 0;
            final String _tmpIdOrder;
            if (_cursor.isNull(_cursorIndexOfIdOrder)) {
              _tmpIdOrder = null;
            } else {
              _tmpIdOrder = _cursor.getString(_cursorIndexOfIdOrder);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final OrderDb.OrderStatus _tmpStatus_1;
            _tmpStatus_1 = converters.parseOrderStatus(_tmpStatus);
            final String _tmpOrderTicketStatus;
            if (_cursor.isNull(_cursorIndexOfOrderTicketStatus)) {
              _tmpOrderTicketStatus = null;
            } else {
              _tmpOrderTicketStatus = _cursor.getString(_cursorIndexOfOrderTicketStatus);
            }
            final OrderDb.TicketStatus _tmpOrderTicketStatus_1;
            _tmpOrderTicketStatus_1 = converters.parseTicketStatus(_tmpOrderTicketStatus);
            final String _tmpUser;
            if (_cursor.isNull(_cursorIndexOfUser)) {
              _tmpUser = null;
            } else {
              _tmpUser = _cursor.getString(_cursorIndexOfUser);
            }
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAmount);
            }
            final BigDecimal _tmpAmount;
            _tmpAmount = converters.parseBigDecimal(_tmp_1);
            final Integer _tmpSeatsBusy;
            if (_cursor.isNull(_cursorIndexOfSeatsBusy)) {
              _tmpSeatsBusy = null;
            } else {
              _tmpSeatsBusy = _cursor.getInt(_cursorIndexOfSeatsBusy);
            }
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfOpeningTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfOpeningTime);
            }
            final Date _tmpOpeningTime;
            _tmpOpeningTime = converters.longToDate(_tmp_2);
            final Integer _tmpNextCourse;
            if (_cursor.isNull(_cursorIndexOfNextCourse)) {
              _tmpNextCourse = null;
            } else {
              _tmpNextCourse = _cursor.getInt(_cursorIndexOfNextCourse);
            }
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final String _tmpIdNextReservation;
            if (_cursor.isNull(_cursorIndexOfIdNextReservation)) {
              _tmpIdNextReservation = null;
            } else {
              _tmpIdNextReservation = _cursor.getString(_cursorIndexOfIdNextReservation);
            }
            _item = new TableWithOrderInfoDb(_tmpId, _tmpName, _tmpSeatsAvailable, _tmpHasChild, _tmpIdOrder, _tmpStatus_1, _tmpOrderTicketStatus_1, _tmpUser, _tmpAmount, _tmpSeatsBusy, _tmpOpeningTime, _tmpNextCourse, _tmpNote, _tmpIdNextReservation);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query once the callable is collected.
      @Override
      protected void finalize() {
        _statement.o();
      }
    });
  }

  /**
   * At most one table is returned. Only the first cursor row is read, so if several rows share the
   * id, the first by name wins. No matching row gives null.
   */
  @Override
  public h5.i_2<TableDb> tableById(final String id) {
    final String _sql = "SELECT * FROM tables WHERE tables.id = ? ORDER BY name";
    // The 1 matches the single placeholder for the table id.
    final s0.m_2 _statement = s0.m_2.e(_sql, 1);
    // tables.id = NULL is never true in SQL, so binding NULL here finds no row.
    if (id == null) {
      _statement.p(1);
    } else {
      _statement.j(1, id);
    }
    return h5.i_2.c(new Callable<TableDb>() {
      @Override
      public TableDb call() {
        final Cursor _cursor = u0.c_2.b(__db, _statement, false, null);
        try {
          // SELECT * gives no fixed column order, so positions are resolved from the column names.
          // The list queries above hard-code theirs instead.
          final int _cursorIndexOfId = u0.b_2.e(_cursor, "id");
          final int _cursorIndexOfIdRoom = u0.b_2.e(_cursor, "idRoom");
          final int _cursorIndexOfIdParent = u0.b_2.e(_cursor, "idParent");
          final int _cursorIndexOfName = u0.b_2.e(_cursor, "name");
          final int _cursorIndexOfSeatsAvailable = u0.b_2.e(_cursor, "seatsAvailable");
          final int _cursorIndexOfHasChild = u0.b_2.e(_cursor, "hasChild");
          final int _cursorIndexOfIdNextReservation = u0.b_2.e(_cursor, "idNextReservation");
          final int _cursorIndexOfLastSyncTime = u0.b_2.e(_cursor, "lastSyncTime");
          final TableDb _result;
          // moveToFirst reads only the first row; any further rows are ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpIdRoom;
            if (_cursor.isNull(_cursorIndexOfIdRoom)) {
              _tmpIdRoom = null;
            } else {
              _tmpIdRoom = _cursor.getString(_cursorIndexOfIdRoom);
            }
            final String _tmpIdParent;
            if (_cursor.isNull(_cursorIndexOfIdParent)) {
              _tmpIdParent = null;
            } else {
              _tmpIdParent = _cursor.getString(_cursorIndexOfIdParent);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpSeatsAvailable;
            // seatsAvailable is read with no null check and kept as a primitive int.
            _tmpSeatsAvailable = _cursor.getInt(_cursorIndexOfSeatsAvailable);
            final boolean _tmpHasChild;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasChild);
            // Any non-zero integer counts as true; only 0 is false.
            _tmpHasChild = _tmp != 0;
            final String _tmpIdNextReservation;
            if (_cursor.isNull(_cursorIndexOfIdNextReservation)) {
              _tmpIdNextReservation = null;
            } else {
              _tmpIdNextReservation = _cursor.getString(_cursorIndexOfIdNextReservation);
            }
            final long _tmpLastSyncTime;
            // lastSyncTime is read as a primitive long with no null check.
            _tmpLastSyncTime = _cursor.getLong(_cursorIndexOfLastSyncTime);
            // The argument order must match the TableDb constructor: id, room, parent, name,
            // seats, child flag, next reservation, sync time.
            _result = new TableDb(_tmpId,_tmpIdRoom,_tmpIdParent,_tmpName,_tmpSeatsAvailable,_tmpHasChild,_tmpIdNextReservation,_tmpLastSyncTime);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed in finally even when reading a column throws.
          _cursor.close();
        }
      }

      // Releases the pooled query once the callable is collected.
      @Override
      protected void finalize() {
        _statement.o();
      }
    });
  }

    /*
     * Room-backed queries over the tables table, some joined to orders and users. Each method binds
     * its arguments once, when it is called, and wraps a Callable that runs the same bound statement
     * each time call() runs.
     */

  /**
   * Free top-level tables of one room whose name contains s, with the most seats first and ties
   * sorted by name as text ("10" before "9"). "Free" is decided per joined row, not per table. A
   * table appears when it has no order row at all, or when one of its order rows has a NULL
   * status. A table with one NULL-status order and one set-status order still appears, once, for
   * the NULL row.
   */
  @Override
  public r_2<List<TableWithOrderInfoDb>> getFreeTablesDescendingSeatsAndTablesAndRooms(String prevRoom,
      String s) {
    // Each column's place in this SELECT list is the index call() reads it by, from id = 0 to
    // idNextReservation = 13. Inserting, removing or moving a column here shifts every read below.
    final String _sql = 
        "\n        SELECT\n            tables.id as id,\n"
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
        + "        WHERE orders.status IS NULL AND tables.idRoom = ? AND tables.name LIKE '%'||?||'%' AND tables.idParent IS NULL\n"
        + "        ORDER BY tables.seatsAvailable DESC, tables.name ASC\n"
        + "    ";
    final m_2 _statement = m_2.e(_sql, 2);
    // Bind indexes start at 1 and follow the order of the ? marks in _sql: the room first, then
    // the name fragment.
    int _argIndex = 1;
    if (prevRoom == null) {
      _statement.p(_argIndex);
    } else {
      _statement.j(_argIndex, prevRoom);
    }
    // s goes between two '%' inside the SQL. So s = "" gives '%%', which matches every non-NULL
    // name, and s = "2" matches "2", "12" and "T2". A '%' or '_' inside s also acts as a LIKE
    // wildcard. SQLite LIKE ignores case only for ASCII letters.
    _argIndex = 2;
    if (s == null) {
      _statement.p(_argIndex);
    } else {
      _statement.j(_argIndex, s);
    }
    return n_2.a(new Callable<List<TableWithOrderInfoDb>>() {
      @Override
      public List<TableWithOrderInfoDb> call() throws Exception {
        // call() rebinds nothing, so every run repeats the query with the arguments given to the
        // enclosing method.
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
        // The finally block closes the cursor even when a converter throws partway through the
        // rows.
        try {
          // Presized to the row count, so the list does not grow while the rows are read.
          final List<TableWithOrderInfoDb> _result = new ArrayList<TableWithOrderInfoDb>(_cursor.getCount());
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
            // seatsAvailable and hasChild are read with no null check, so these columns are
            // expected to be non-NULL.
            final int _tmpSeatsAvailable;
            _tmpSeatsAvailable = _cursor.getInt(2);
            final boolean _tmpHasChild;
            final int _tmp;
            _tmp = _cursor.getInt(3);
            // Any non-zero value counts as true, so 1 and 2 both give true.
            _tmpHasChild = _tmp != 0;
            final String _tmpIdOrder;
            if (_cursor.isNull(4)) {
              _tmpIdOrder = null;
            } else {
              _tmpIdOrder = _cursor.getString(4);
            }
            // The order columns come from the LEFT OUTER JOIN and are NULL for a table with no
            // order. That null goes straight to the converter.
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
            // user is also NULL when the order has no idUser or points to no users row.
            final String _tmpUser;
            if (_cursor.isNull(7)) {
              _tmpUser = null;
            } else {
              _tmpUser = _cursor.getString(7);
            }
            // amount is read as text and handed to the converter as a string, not read as a
            // number.
            final BigDecimal _tmpAmount;
            final String _tmp_3;
            if (_cursor.isNull(8)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(8);
            }
            _tmpAmount = converters.parseBigDecimal(_tmp_3);
            // seatsBusy and nextCourse stay boxed so a missing order gives null rather than 0.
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
            // The argument order must match the TableWithOrderInfoDb constructor, which has 14 values in
            // the same order as the SELECT list.
            _result.add(new TableWithOrderInfoDb(_tmpId,_tmpName,_tmpSeatsAvailable,_tmpHasChild,_tmpIdOrder,_tmpStatus,_tmpOrderTicketStatus,_tmpUser,_tmpAmount,_tmpSeatsBusy,_tmpOpeningTime,_tmpNextCourse,_tmpNote,_tmpIdNextReservation));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement goes to o() only when this callable is finalized, not after each call. Until
      // then, repeated calls keep using it.
      @Override
      protected void finalize() {
        _statement.o();
      }
    });
  }

  /**
   * All top-level tables of every room, sorted by name as text. There is no join, so the rows
   * carry no order state.
   */
  @Override
  public r_2<List<TableDb>> tables() {
    final String _sql = "SELECT * FROM tables WHERE tables.idParent IS NULL ORDER BY name";
    final m_2 _statement = m_2.e(_sql, 0);
    return n_2.a(new Callable<List<TableDb>>() {
      @Override
      public List<TableDb> call() throws Exception {
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = b_2.e(_cursor, "id");
          final int _cursorIndexOfRoomId = b_2.e(_cursor, "idRoom");
          final int _cursorIndexOfParentId = b_2.e(_cursor, "idParent");
          final int _cursorIndexOfName = b_2.e(_cursor, "name");
          final int _cursorIndexOfSeatsAvailable = b_2.e(_cursor, "seatsAvailable");
          final int _cursorIndexOfHasChild = b_2.e(_cursor, "hasChild");
          final int _cursorIndexOfNextReservationId = b_2.e(_cursor, "idNextReservation");
          final int _cursorIndexOfLastSyncTime = b_2.e(_cursor, "lastSyncTime");
          final List<TableDb> _result = new ArrayList<TableDb>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TableDb _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpRoomId;
            if (_cursor.isNull(_cursorIndexOfRoomId)) {
              _tmpRoomId = null;
            } else {
              _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
            }
            final String _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpSeatsAvailable;
            _tmpSeatsAvailable = _cursor.getInt(_cursorIndexOfSeatsAvailable);
            final boolean _tmpHasChild;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasChild);
            _tmpHasChild = _tmp != 0;
            final String _tmpNextReservationId;
            if (_cursor.isNull(_cursorIndexOfNextReservationId)) {
              _tmpNextReservationId = null;
            } else {
              _tmpNextReservationId = _cursor.getString(_cursorIndexOfNextReservationId);
            }
            // lastSyncTime is read with no null check, like seatsAvailable.
            final long _tmpLastSyncTime;
            _tmpLastSyncTime = _cursor.getLong(_cursorIndexOfLastSyncTime);
            // The WHERE clause keeps only rows whose idParent is NULL, so _tmpParentId is null for
            // every item here.
            _item = new TableDb(_tmpId,_tmpRoomId,_tmpParentId,_tmpName,_tmpSeatsAvailable,_tmpHasChild,_tmpNextReservationId,_tmpLastSyncTime);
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
   * Free top-level tables of one room, sorted by name only. It uses the same per-row "free" rule
   * and the same 14-column positional mapping as findFreeTablesByRoomAndName. A table with two
   * NULL-status orders appears twice.
   */
  @Override
  public r_2<List<TableWithOrderInfoDb>> getFreeTablesAscendingNameAndRoom(String prevRoom) {
    final String _sql = 
        "\n        SELECT\n            tables.id as id,\n"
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
        + "        WHERE orders.status IS NULL AND tables.idRoom = ? AND tables.idParent IS NULL\n"
        + "        ORDER BY tables.name ASC\n"
        + "    ";
    final m_2 _statement = m_2.e(_sql, 1);
    // The one ? in _sql is the room id, at index 1.
    int _argIndex = 1;
    if (prevRoom == null) {
      _statement.p(_argIndex);
    } else {
      _statement.j(_argIndex, prevRoom);
    }
    return n_2.a(new Callable<List<TableWithOrderInfoDb>>() {
      @Override
      public List<TableWithOrderInfoDb> call() throws Exception {
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
        try {
          final List<TableWithOrderInfoDb> _result = new ArrayList<TableWithOrderInfoDb>(_cursor.getCount());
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
            _result.add(new TableWithOrderInfoDb(_tmpId,_tmpName,_tmpSeatsAvailable,_tmpHasChild,_tmpIdOrder,_tmpStatus,_tmpOrderTicketStatus,_tmpUser,_tmpAmount,_tmpSeatsBusy,_tmpOpeningTime,_tmpNextCourse,_tmpNote,_tmpIdNextReservation));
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
   * Top-level tables of one room as plain TableDb rows, whatever their orders. Sorted by name as
   * text.
   */
  @Override
  public r_2<List<TableDb>> getTablesByRoom(String prevRoom) {
    final String _sql = "SELECT * FROM tables WHERE idRoom = ? AND tables.idParent IS NULL ORDER BY name";
    final m_2 _statement = m_2.e(_sql, 1);
    int _argIndex = 1;
    if (prevRoom == null) {
      _statement.p(_argIndex);
    } else {
      _statement.j(_argIndex, prevRoom);
    }
    return n_2.a(new Callable<List<TableDb>>() {
      @Override
      public List<TableDb> call() throws Exception {
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = b_2.e(_cursor, "id");
          final int _cursorIndexOfRoomId = b_2.e(_cursor, "idRoom");
          final int _cursorIndexOfParentId = b_2.e(_cursor, "idParent");
          final int _cursorIndexOfName = b_2.e(_cursor, "name");
          final int _cursorIndexOfSeatsAvailable = b_2.e(_cursor, "seatsAvailable");
          final int _cursorIndexOfHasChild = b_2.e(_cursor, "hasChild");
          final int _cursorIndexOfNextReservationId = b_2.e(_cursor, "idNextReservation");
          final int _cursorIndexOfLastSyncTime = b_2.e(_cursor, "lastSyncTime");
          final List<TableDb> _result = new ArrayList<TableDb>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TableDb _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpRoomId;
            if (_cursor.isNull(_cursorIndexOfRoomId)) {
              _tmpRoomId = null;
            } else {
              _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
            }
            final String _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpSeatsAvailable;
            _tmpSeatsAvailable = _cursor.getInt(_cursorIndexOfSeatsAvailable);
            final boolean _tmpHasChild;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasChild);
            _tmpHasChild = _tmp != 0;
            final String _tmpNextReservationId;
            if (_cursor.isNull(_cursorIndexOfNextReservationId)) {
              _tmpNextReservationId = null;
            } else {
              _tmpNextReservationId = _cursor.getString(_cursorIndexOfNextReservationId);
            }
            final long _tmpLastSyncTime;
            _tmpLastSyncTime = _cursor.getLong(_cursorIndexOfLastSyncTime);
            _item = new TableDb(_tmpId,_tmpRoomId,_tmpParentId,_tmpName,_tmpSeatsAvailable,_tmpHasChild,_tmpNextReservationId,_tmpLastSyncTime);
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
   * Same rows as getFreeTablesByRoom, but names sort in reverse text order: "9", "2", "10".
   */
  @Override
  public r_2<List<TableWithOrderInfoDb>> getFreeTablesDescendingNameAndRoom(String prevRoom) {
    final String _sql = 
        "\n        SELECT\n            tables.id as id,\n"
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
        + "        WHERE orders.status IS NULL AND tables.idRoom = ? AND tables.idParent IS NULL\n"
        + "        ORDER BY tables.name DESC\n"
        + "    ";
    final m_2 _statement = m_2.e(_sql, 1);
    int _argIndex = 1;
    if (prevRoom == null) {
      _statement.p(_argIndex);
    } else {
      _statement.j(_argIndex, prevRoom);
    }
    return n_2.a(new Callable<List<TableWithOrderInfoDb>>() {
      @Override
      public List<TableWithOrderInfoDb> call() throws Exception {
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
        try {
          final List<TableWithOrderInfoDb> _result = new ArrayList<TableWithOrderInfoDb>(_cursor.getCount());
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
            _result.add(new TableWithOrderInfoDb(_tmpId,_tmpName,_tmpSeatsAvailable,_tmpHasChild,_tmpIdOrder,_tmpStatus,_tmpOrderTicketStatus,_tmpUser,_tmpAmount,_tmpSeatsBusy,_tmpOpeningTime,_tmpNextCourse,_tmpNote,_tmpIdNextReservation));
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
   * One table by id, whether occupied or free and whether top-level or child, since there is no
   * status or idParent filter. With one order, the row carries that order. With several, only the
   * first cursor row is used, and with no ORDER BY nothing fixes which one that is. An unknown id
   * gives a null result.
   */
  @Override
  public i_2<TableWithOrderInfoDb> getTableById(String prevId) {
    final String _sql = 
        "\n        SELECT\n            tables.id as id,\n"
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
        + "        WHERE tables.id = ?\n"
        + "    ";
    final m_2 _statement = m_2.e(_sql, 1);
    int _argIndex = 1;
    if (prevId == null) {
      _statement.p(_argIndex);
    } else {
      _statement.j(_argIndex, prevId);
    }
    return i_2.c(new Callable<TableWithOrderInfoDb>() {
      @Override
      public TableWithOrderInfoDb call() throws Exception {
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
        try {
          final TableWithOrderInfoDb _result;
          // moveToFirst is false on an empty result, which leads to the null branch below.
          if(_cursor.moveToFirst()) {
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
            // Any further rows for the same table are left unread.
            _result = new TableWithOrderInfoDb(_tmpId,_tmpName,_tmpSeatsAvailable,_tmpHasChild,_tmpIdOrder,_tmpStatus,_tmpOrderTicketStatus,_tmpUser,_tmpAmount,_tmpSeatsBusy,_tmpOpeningTime,_tmpNextCourse,_tmpNote,_tmpIdNextReservation);
          } else {
            _result = null;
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
   * Free top-level tables of one room, fewest seats first, with ties sorted by name as text. A
   * 2-seat table comes before a 4-seat one. Two 4-seat tables named "9" and "10" come out as "10",
   * then "9".
   */
  @Override
  public r_2<List<TableWithOrderInfoDb>> getFreeTablesAscendingSeatsAndRoom(String prevRoom) {
    final String _sql = 
        "\n        SELECT\n            tables.id as id,\n"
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
        + "        WHERE orders.status IS NULL AND tables.idRoom = ? AND tables.idParent IS NULL\n"
        + "        ORDER BY tables.seatsAvailable ASC, tables.name ASC\n"
        + "    ";
    final m_2 _statement = m_2.e(_sql, 1);
    int _argIndex = 1;
    if (prevRoom == null) {
      _statement.p(_argIndex);
    } else {
      _statement.j(_argIndex, prevRoom);
    }
    return n_2.a(new Callable<List<TableWithOrderInfoDb>>() {
      @Override
      public List<TableWithOrderInfoDb> call() throws Exception {
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
        try {
          final List<TableWithOrderInfoDb> _result = new ArrayList<TableWithOrderInfoDb>(_cursor.getCount());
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
            _result.add(new TableWithOrderInfoDb(_tmpId,_tmpName,_tmpSeatsAvailable,_tmpHasChild,_tmpIdOrder,_tmpStatus,_tmpOrderTicketStatus,_tmpUser,_tmpAmount,_tmpSeatsBusy,_tmpOpeningTime,_tmpNextCourse,_tmpNote,_tmpIdNextReservation));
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
   * Every top-level table of the room whose name contains s, occupied or free, because unlike
   * findFreeTablesByRoomAndName there is no status filter. A table with several orders appears
   * once per order row, and one with none appears once with null order fields.
   */
  @Override
  public r_2<List<TableWithOrderInfoDb>> getTablesAscendingNameAndTablesAndRooms(String prevRoom, String s) {
    final String _sql = 
        "\n        SELECT\n            tables.id as id,\n"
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
        + "        WHERE tables.idRoom = ? AND tables.name LIKE '%'||?||'%' AND tables.idParent IS NULL\n"
        + "        ORDER BY tables.name ASC\n"
        + "    ";
    // Two ? marks: the room, then the name fragment.
    final m_2 _statement = m_2.e(_sql, 2);
    int _argIndex = 1;
    if (prevRoom == null) {
      _statement.p(_argIndex);
    } else {
      _statement.j(_argIndex, prevRoom);
    }
    // The same LIKE rule as findFreeTablesByRoomAndName applies: s = "" matches every non-NULL
    // name, and '%' or '_' in s act as wildcards.
    _argIndex = 2;
    if (s == null) {
      _statement.p(_argIndex);
    } else {
      _statement.j(_argIndex, s);
    }
    return n_2.a(new Callable<List<TableWithOrderInfoDb>>() {
      @Override
      public List<TableWithOrderInfoDb> call() throws Exception {
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
        try {
          final List<TableWithOrderInfoDb> _result = new ArrayList<TableWithOrderInfoDb>(_cursor.getCount());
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
            _result.add(new TableWithOrderInfoDb(_tmpId,_tmpName,_tmpSeatsAvailable,_tmpHasChild,_tmpIdOrder,_tmpStatus,_tmpOrderTicketStatus,_tmpUser,_tmpAmount,_tmpSeatsBusy,_tmpOpeningTime,_tmpNextCourse,_tmpNote,_tmpIdNextReservation));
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

  // Returns the free top-level tables of one room, largest first, with ties in ascending name
  // order. For example, seats 6 "B", 6 "A", 4 "C" come back as A, B, C. Under SQLite's default
  // binary collation names compare character by character, so "T10" sorts before "T9".
  /*
   * Each query returns the same fourteen columns in the same order and maps them into
   * TableWithOrderInfoDb. The queries differ only in their WHERE filter and ORDER BY. All of them require
   * tables.idParent IS NULL, so only top-level tables are listed.
   */

  @Override
  public r_2<List<TableWithOrderInfoDb>> getFreeTablesDescendingSeatsAndRoom(
      String idRoomMain) {
    // Free means the joined order has no status. The LEFT OUTER JOIN fills the order columns with
    // NULL for a table without orders, and WHERE runs after the join, so such tables remain. Rows
    // for orders that carry a status are dropped. A table joined to several orders yields one row
    // per order, not one row per table.
    final String _sql =
        "\n"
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
                + "        WHERE orders.status IS NULL AND tables.idRoom = ? AND tables.idParent IS NULL\n"
                + "        ORDER BY tables.seatsAvailable DESC, tables.name ASC\n"
                + "    ";
    // The 1 equals the number of ? placeholders in _sql. Keep the two in step when the query
    // changes.
    final m_2 _statement = m_2.e(_sql, 1);
    // A null room id takes this branch. Because tables.idRoom = NULL is never true in SQL, the
    // query then returns an empty list, not the tables of every room.
    if (idRoomMain == null) {
      _statement.p(1);
    } else {
      _statement.j(1, idRoomMain);
    }
    // Nothing reads the database in this method; the query runs each time call() runs. The
    // arguments are bound once above, so every run sees the same idRoomMain.
    return n_2.a(new Callable<List<TableWithOrderInfoDb>>() {
      @SuppressWarnings("deprecation")
      @Override
      public List<TableWithOrderInfoDb> call() {
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
        try {
          // getCount() only presizes the list. A query with no matching rows returns an empty
          // list, never null.
          final List<TableWithOrderInfoDb> _result = new ArrayList<TableWithOrderInfoDb>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpId;
            // Every index read below follows the order of the SELECT list, 0 to 13. Inserting,
            // removing or reordering a column in _sql shifts every index after it.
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
            // seatsAvailable and hasChild come from tables, the left side of the join, so they are
            // read without a null check. On Android's SQLite cursor a stored NULL reads as 0 here,
            // and as false for hasChild.
            final int _tmpSeatsAvailable;
            _tmpSeatsAvailable = _cursor.getInt(2);
            final boolean _tmpHasChild;
            final int _tmp;
            _tmp = _cursor.getInt(3);
            // Any non-zero value counts as true, so a stored 2 also gives hasChild = true.
            _tmpHasChild = _tmp != 0;
            // Columns 4 to 12 come from orders and users. They are NULL whenever the table has no
            // joined order, so each one is checked before it is read and kept in a nullable type.
            final String _tmpIdOrder;
            if (_cursor.isNull(4)) {
              _tmpIdOrder = null;
            } else {
              _tmpIdOrder = _cursor.getString(4);
            }
            final String _tmpOrderStatus;
            if (_cursor.isNull(5)) {
              _tmpOrderStatus = null;
            } else {
              _tmpOrderStatus = _cursor.getString(5);
            }
            final OrderDb.OrderStatus _tmpOrderStatus1;
            // The free-table query keeps only rows where status IS NULL, so this converter gets
            // null on every row here.
            _tmpOrderStatus1 = converters.parseOrderStatus(_tmpOrderStatus);
            final String _tmpOrderTicketStatus;
            if (_cursor.isNull(6)) {
              _tmpOrderTicketStatus = null;
            } else {
              _tmpOrderTicketStatus = _cursor.getString(6);
            }
            final OrderDb.TicketStatus _tmpOrderTicketStatus1;
            _tmpOrderTicketStatus1 = converters.parseTicketStatus(_tmpOrderTicketStatus);
            // user is NULL when there is no order, and also when the order's idUser has no
            // matching users row, because the second join is outer as well.
            final String _tmpUser;
            if (_cursor.isNull(7)) {
              _tmpUser = null;
            } else {
              _tmpUser = _cursor.getString(7);
            }
            // amount is read as text and handed to parseBigDecimal, so no double is involved on
            // this side. A NULL amount reaches the converter as null.
            final String _tmp_1;
            if (_cursor.isNull(8)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(8);
            }
            final BigDecimal _tmpAmount;
            _tmpAmount = converters.parseBigDecimal(_tmp_1);
            // Integer rather than int keeps "no order" (null) apart from an order with 0 busy
            // seats.
            final Integer _tmpSeatsBusy;
            if (_cursor.isNull(9)) {
              _tmpSeatsBusy = null;
            } else {
              _tmpSeatsBusy = _cursor.getInt(9);
            }
            // openingTime is read as a long and turned into a Date by the converter. A NULL column
            // reaches longToDate as null.
            final Long _tmp_2;
            if (_cursor.isNull(10)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(10);
            }
            final Date _tmpOpeningTime;
            _tmpOpeningTime = converters.longToDate(_tmp_2);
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
            // The arguments must stay in the order the TableWithOrderInfoDb constructor expects. The two
            // statuses, amount and openingTime are passed as converted values, not as the raw
            // column values.
            _result.add(new TableWithOrderInfoDb(_tmpId,_tmpName,_tmpSeatsAvailable,_tmpHasChild,_tmpIdOrder,_tmpOrderStatus1,_tmpOrderTicketStatus1,_tmpUser,_tmpAmount,_tmpSeatsBusy,_tmpOpeningTime,_tmpNextCourse,_tmpNote,_tmpIdNextReservation));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // This runs only when the garbage collector reclaims the Callable, at no predictable time.
      // Until then _statement stays referenced, and call() never passes it to o itself.
      @Override
      protected void finalize() {
        _statement.o();
      }
    });
  }

  // Returns all top-level tables of one room whose name contains name, occupied or not, in
  // descending name order.
  @Override
  public r_2<List<TableWithOrderInfoDb>> getTablesDescendingNameAndTablesAndRooms(
      String idRoomMain, String name) {
    // There is no status filter here, so occupied tables are returned with their order, user and
    // amount filled in. The name is matched as a substring: "2" matches "2", "12" and "T20". No
    // ESCAPE clause is given, so any "%" or "_" in name acts as a wildcard.
    final String _sql =
        "\n"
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
                + "        WHERE tables.idRoom = ? AND tables.name LIKE '%'||?||'%' AND tables.idParent IS NULL\n"
                + "        ORDER BY tables.name DESC\n"
                + "    ";
    // Two placeholders: the room id binds first and the name second. Swapping them would compare
    // names against room ids.
    final m_2 _statement = m_2.e(_sql, 2);
    int _argIndex = 1;
    if (idRoomMain == null) {
      _statement.p(_argIndex);
    } else {
      _statement.j(_argIndex, idRoomMain);
    }
    _argIndex = 2;
    // A null name makes '%'||?||'%' evaluate to NULL, and LIKE NULL matches no row, so the result
    // is an empty list. An empty string instead gives '%%', which matches every table whose name
    // is not NULL.
    if (name == null) {
      _statement.p(_argIndex);
    } else {
      _statement.j(_argIndex, name);
    }
    return n_2.a(new Callable<List<TableWithOrderInfoDb>>() {
      @SuppressWarnings("deprecation")
      @Override
      public List<TableWithOrderInfoDb> call() {
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
        try {
          final List<TableWithOrderInfoDb> _result = new ArrayList<TableWithOrderInfoDb>(_cursor.getCount());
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
            final String _tmpOrderStatus;
            if (_cursor.isNull(5)) {
              _tmpOrderStatus = null;
            } else {
              _tmpOrderStatus = _cursor.getString(5);
            }
            final OrderDb.OrderStatus _tmpOrderStatus1;
            _tmpOrderStatus1 = converters.parseOrderStatus(_tmpOrderStatus);
            final String _tmpOrderTicketStatus;
            if (_cursor.isNull(6)) {
              _tmpOrderTicketStatus = null;
            } else {
              _tmpOrderTicketStatus = _cursor.getString(6);
            }
            final OrderDb.TicketStatus _tmpOrderTicketStatus1;
            _tmpOrderTicketStatus1 = converters.parseTicketStatus(_tmpOrderTicketStatus);
            final String _tmpUser;
            if (_cursor.isNull(7)) {
              _tmpUser = null;
            } else {
              _tmpUser = _cursor.getString(7);
            }
            final String _tmp_1;
            if (_cursor.isNull(8)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(8);
            }
            final BigDecimal _tmpAmount;
            _tmpAmount = converters.parseBigDecimal(_tmp_1);
            final Integer _tmpSeatsBusy;
            if (_cursor.isNull(9)) {
              _tmpSeatsBusy = null;
            } else {
              _tmpSeatsBusy = _cursor.getInt(9);
            }
            final Long _tmp_2;
            if (_cursor.isNull(10)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(10);
            }
            final Date _tmpOpeningTime;
            _tmpOpeningTime = converters.longToDate(_tmp_2);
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
            _result.add(new TableWithOrderInfoDb(_tmpId,_tmpName,_tmpSeatsAvailable,_tmpHasChild,_tmpIdOrder,_tmpOrderStatus1,_tmpOrderTicketStatus1,_tmpUser,_tmpAmount,_tmpSeatsBusy,_tmpOpeningTime,_tmpNextCourse,_tmpNote,_tmpIdNextReservation));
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

  // Returns free tables whose name contains name, across all rooms since there is no idRoom
  // filter, in ascending name order.
  @Override
  public r_2<List<TableWithOrderInfoDb>> getFreeTablesAscendingNameAndTables(
      String name) {
    final String _sql =
        "\n"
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
                + "        ORDER BY tables.name ASC\n"
                + "    ";
    final m_2 _statement = m_2.e(_sql, 1);
    // A null name yields an empty list, as in searchTablesInRoom2.
    if (name == null) {
      _statement.p(1);
    } else {
      _statement.j(1, name);
    }
    return n_2.a(new Callable<List<TableWithOrderInfoDb>>() {
      @SuppressWarnings("deprecation")
      @Override
      public List<TableWithOrderInfoDb> call() {
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
        try {
          final List<TableWithOrderInfoDb> _result = new ArrayList<TableWithOrderInfoDb>(_cursor.getCount());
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
            final String _tmpOrderStatus;
            if (_cursor.isNull(5)) {
              _tmpOrderStatus = null;
            } else {
              _tmpOrderStatus = _cursor.getString(5);
            }
            final OrderDb.OrderStatus _tmpOrderStatus1;
            // status is always NULL in this free-table query, so the converter always gets null.
            _tmpOrderStatus1 = converters.parseOrderStatus(_tmpOrderStatus);
            final String _tmpOrderTicketStatus;
            if (_cursor.isNull(6)) {
              _tmpOrderTicketStatus = null;
            } else {
              _tmpOrderTicketStatus = _cursor.getString(6);
            }
            final OrderDb.TicketStatus _tmpOrderTicketStatus1;
            _tmpOrderTicketStatus1 = converters.parseTicketStatus(_tmpOrderTicketStatus);
            final String _tmpUser;
            if (_cursor.isNull(7)) {
              _tmpUser = null;
            } else {
              _tmpUser = _cursor.getString(7);
            }
            final String _tmp_1;
            if (_cursor.isNull(8)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(8);
            }
            final BigDecimal _tmpAmount;
            _tmpAmount = converters.parseBigDecimal(_tmp_1);
            final Integer _tmpSeatsBusy;
            if (_cursor.isNull(9)) {
              _tmpSeatsBusy = null;
            } else {
              _tmpSeatsBusy = _cursor.getInt(9);
            }
            final Long _tmp_2;
            if (_cursor.isNull(10)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(10);
            }
            final Date _tmpOpeningTime;
            _tmpOpeningTime = converters.longToDate(_tmp_2);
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
            _result.add(new TableWithOrderInfoDb(_tmpId,_tmpName,_tmpSeatsAvailable,_tmpHasChild,_tmpIdOrder,_tmpOrderStatus1,_tmpOrderTicketStatus1,_tmpUser,_tmpAmount,_tmpSeatsBusy,_tmpOpeningTime,_tmpNextCourse,_tmpNote,_tmpIdNextReservation));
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

  // Uses the same filter as searchTablesInRoom2, but returns the smallest tables first, with ties
  // in ascending name order.
  @Override
  public r_2<List<TableWithOrderInfoDb>> getTablesAscendingSeatsAndTablesAndRooms(
      String idRoomMain, String name) {
    final String _sql =
        "\n"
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
                + "        WHERE tables.idRoom = ? AND tables.name LIKE '%'||?||'%' AND tables.idParent IS NULL\n"
                + "        ORDER BY tables.seatsAvailable ASC, tables.name ASC\n"
                + "    ";
    final m_2 _statement = m_2.e(_sql, 2);
    int _argIndex = 1;
    // A null room id or name yields an empty list for the same SQL reasons as in
    // searchTablesInRoom2.
    if (idRoomMain == null) {
      _statement.p(_argIndex);
    } else {
      _statement.j(_argIndex, idRoomMain);
    }
    _argIndex = 2;
    if (name == null) {
      _statement.p(_argIndex);
    } else {
      _statement.j(_argIndex, name);
    }
    return n_2.a(new Callable<List<TableWithOrderInfoDb>>() {
      @SuppressWarnings("deprecation")
      @Override
      public List<TableWithOrderInfoDb> call() {
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
        try {
          final List<TableWithOrderInfoDb> _result = new ArrayList<TableWithOrderInfoDb>(_cursor.getCount());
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
            final String _tmpOrderStatus;
            if (_cursor.isNull(5)) {
              _tmpOrderStatus = null;
            } else {
              _tmpOrderStatus = _cursor.getString(5);
            }
            final OrderDb.OrderStatus _tmpOrderStatus1;
            _tmpOrderStatus1 = converters.parseOrderStatus(_tmpOrderStatus);
            final String _tmpOrderTicketStatus;
            if (_cursor.isNull(6)) {
              _tmpOrderTicketStatus = null;
            } else {
              _tmpOrderTicketStatus = _cursor.getString(6);
            }
            final OrderDb.TicketStatus _tmpOrderTicketStatus1;
            _tmpOrderTicketStatus1 = converters.parseTicketStatus(_tmpOrderTicketStatus);
            final String _tmpUser;
            if (_cursor.isNull(7)) {
              _tmpUser = null;
            } else {
              _tmpUser = _cursor.getString(7);
            }
            final String _tmp_1;
            if (_cursor.isNull(8)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(8);
            }
            final BigDecimal _tmpAmount;
            _tmpAmount = converters.parseBigDecimal(_tmp_1);
            final Integer _tmpSeatsBusy;
            if (_cursor.isNull(9)) {
              _tmpSeatsBusy = null;
            } else {
              _tmpSeatsBusy = _cursor.getInt(9);
            }
            final Long _tmp_2;
            if (_cursor.isNull(10)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(10);
            }
            final Date _tmpOpeningTime;
            _tmpOpeningTime = converters.longToDate(_tmp_2);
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
            _result.add(new TableWithOrderInfoDb(_tmpId,_tmpName,_tmpSeatsAvailable,_tmpHasChild,_tmpIdOrder,_tmpOrderStatus1,_tmpOrderTicketStatus1,_tmpUser,_tmpAmount,_tmpSeatsBusy,_tmpOpeningTime,_tmpNextCourse,_tmpNote,_tmpIdNextReservation));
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

  // Uses the same filter as searchFreeTablesByName2, across all rooms, but returns names in
  // descending order.
  @Override
  public r_2<List<TableWithOrderInfoDb>> getFreeTablesDescendingNameAndTables(
      String nameTable) {
    final String _sql =
        "\n"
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
                + "        ORDER BY tables.name DESC\n"
                + "    ";
    final m_2 _statement = m_2.e(_sql, 1);
    // A null nameTable yields an empty list, because the LIKE pattern becomes NULL.
    if (nameTable == null) {
      _statement.p(1);
    } else {
      _statement.j(1, nameTable);
    }
    return n_2.a(new Callable<List<TableWithOrderInfoDb>>() {
      @SuppressWarnings("deprecation")
      @Override
      public List<TableWithOrderInfoDb> call() {
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
        try {
          final List<TableWithOrderInfoDb> _result = new ArrayList<TableWithOrderInfoDb>(_cursor.getCount());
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
            final String _tmpOrderStatus;
            if (_cursor.isNull(5)) {
              _tmpOrderStatus = null;
            } else {
              _tmpOrderStatus = _cursor.getString(5);
            }
            final OrderDb.OrderStatus _tmpOrderStatus1;
            // status is always NULL in this free-table query.
            _tmpOrderStatus1 = converters.parseOrderStatus(_tmpOrderStatus);
            final String _tmpOrderTicketStatus;
            if (_cursor.isNull(6)) {
              _tmpOrderTicketStatus = null;
            } else {
              _tmpOrderTicketStatus = _cursor.getString(6);
            }
            final OrderDb.TicketStatus _tmpOrderTicketStatus1;
            _tmpOrderTicketStatus1 = converters.parseTicketStatus(_tmpOrderTicketStatus);
            final String _tmpUser;
            if (_cursor.isNull(7)) {
              _tmpUser = null;
            } else {
              _tmpUser = _cursor.getString(7);
            }
            final String _tmp_1;
            if (_cursor.isNull(8)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(8);
            }
            final BigDecimal _tmpAmount;
            _tmpAmount = converters.parseBigDecimal(_tmp_1);
            final Integer _tmpSeatsBusy;
            if (_cursor.isNull(9)) {
              _tmpSeatsBusy = null;
            } else {
              _tmpSeatsBusy = _cursor.getInt(9);
            }
            final Long _tmp_2;
            if (_cursor.isNull(10)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(10);
            }
            final Date _tmpOpeningTime;
            _tmpOpeningTime = converters.longToDate(_tmp_2);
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
            _result.add(new TableWithOrderInfoDb(_tmpId,_tmpName,_tmpSeatsAvailable,_tmpHasChild,_tmpIdOrder,_tmpOrderStatus1,_tmpOrderTicketStatus1,_tmpUser,_tmpAmount,_tmpSeatsBusy,_tmpOpeningTime,_tmpNextCourse,_tmpNote,_tmpIdNextReservation));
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

  // Uses the same filter as searchTablesInRoom2 and the same ordering as getFreeTablesByRoom2
  // (seats descending, then name ascending). Occupied tables are included.
  @Override
  public r_2<List<TableWithOrderInfoDb>> getTablesDescendingSeatsAndTablesAndRooms(
      String idRoomMain, String name) {
    final String _sql =
        "\n"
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
                + "        WHERE tables.idRoom = ? AND tables.name LIKE '%'||?||'%' AND tables.idParent IS NULL\n"
                + "        ORDER BY tables.seatsAvailable DESC, tables.name ASC\n"
                + "    ";
    final m_2 _statement = m_2.e(_sql, 2);
    int _argIndex = 1;
    // A null room id or name yields an empty list.
    if (idRoomMain == null) {
      _statement.p(_argIndex);
    } else {
      _statement.j(_argIndex, idRoomMain);
    }
    _argIndex = 2;
    if (name == null) {
      _statement.p(_argIndex);
    } else {
      _statement.j(_argIndex, name);
    }
    return n_2.a(new Callable<List<TableWithOrderInfoDb>>() {
      @SuppressWarnings("deprecation")
      @Override
      public List<TableWithOrderInfoDb> call() {
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
        try {
          final List<TableWithOrderInfoDb> _result = new ArrayList<TableWithOrderInfoDb>(_cursor.getCount());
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
            final String _tmpOrderStatus;
            if (_cursor.isNull(5)) {
              _tmpOrderStatus = null;
            } else {
              _tmpOrderStatus = _cursor.getString(5);
            }
            final OrderDb.OrderStatus _tmpOrderStatus1;
            _tmpOrderStatus1 = converters.parseOrderStatus(_tmpOrderStatus);
            final String _tmpOrderTicketStatus;
            if (_cursor.isNull(6)) {
              _tmpOrderTicketStatus = null;
            } else {
              _tmpOrderTicketStatus = _cursor.getString(6);
            }
            final OrderDb.TicketStatus _tmpOrderTicketStatus1;
            _tmpOrderTicketStatus1 = converters.parseTicketStatus(_tmpOrderTicketStatus);
            final String _tmpUser;
            if (_cursor.isNull(7)) {
              _tmpUser = null;
            } else {
              _tmpUser = _cursor.getString(7);
            }
            final String _tmp_1;
            if (_cursor.isNull(8)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(8);
            }
            final BigDecimal _tmpAmount;
            _tmpAmount = converters.parseBigDecimal(_tmp_1);
            final Integer _tmpSeatsBusy;
            if (_cursor.isNull(9)) {
              _tmpSeatsBusy = null;
            } else {
              _tmpSeatsBusy = _cursor.getInt(9);
            }
            final Long _tmp_2;
            if (_cursor.isNull(10)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(10);
            }
            final Date _tmpOpeningTime;
            _tmpOpeningTime = converters.longToDate(_tmp_2);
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
            _result.add(new TableWithOrderInfoDb(_tmpId,_tmpName,_tmpSeatsAvailable,_tmpHasChild,_tmpIdOrder,_tmpOrderStatus1,_tmpOrderTicketStatus1,_tmpUser,_tmpAmount,_tmpSeatsBusy,_tmpOpeningTime,_tmpNextCourse,_tmpNote,_tmpIdNextReservation));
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

  // Uses the same filter as searchFreeTablesByName2, across all rooms, with the smallest tables
  // first and ties in ascending name order.
  @Override
  public r_2<List<TableWithOrderInfoDb>> getFreeTablesAscendingSeatsAndTables(
      String table) {
    final String _sql =
        "\n"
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
                + "        ORDER BY tables.seatsAvailable ASC, tables.name ASC\n"
                + "    ";
    final m_2 _statement = m_2.e(_sql, 1);
    // A null table yields an empty list, because the LIKE pattern becomes NULL.
    if (table == null) {
      _statement.p(1);
    } else {
      _statement.j(1, table);
    }
    return n_2.a(new Callable<List<TableWithOrderInfoDb>>() {
      @SuppressWarnings("deprecation")
      @Override
      public List<TableWithOrderInfoDb> call() {
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
        try {
          final List<TableWithOrderInfoDb> _result = new ArrayList<TableWithOrderInfoDb>(_cursor.getCount());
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
            final String _tmpOrderStatus;
            if (_cursor.isNull(5)) {
              _tmpOrderStatus = null;
            } else {
              _tmpOrderStatus = _cursor.getString(5);
            }
            final OrderDb.OrderStatus _tmpOrderStatus1;
            // status is always NULL in this free-table query.
            _tmpOrderStatus1 = converters.parseOrderStatus(_tmpOrderStatus);
            final String _tmpOrderTicketStatus;
            if (_cursor.isNull(6)) {
              _tmpOrderTicketStatus = null;
            } else {
              _tmpOrderTicketStatus = _cursor.getString(6);
            }
            final OrderDb.TicketStatus _tmpOrderTicketStatus1;
            _tmpOrderTicketStatus1 = converters.parseTicketStatus(_tmpOrderTicketStatus);
            final String _tmpUser;
            if (_cursor.isNull(7)) {
              _tmpUser = null;
            } else {
              _tmpUser = _cursor.getString(7);
            }
            final String _tmp_1;
            if (_cursor.isNull(8)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(8);
            }
            final BigDecimal _tmpAmount;
            _tmpAmount = converters.parseBigDecimal(_tmp_1);
            final Integer _tmpSeatsBusy;
            if (_cursor.isNull(9)) {
              _tmpSeatsBusy = null;
            } else {
              _tmpSeatsBusy = _cursor.getInt(9);
            }
            final Long _tmp_2;
            if (_cursor.isNull(10)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(10);
            }
            final Date _tmpOpeningTime;
            _tmpOpeningTime = converters.longToDate(_tmp_2);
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
            _result.add(new TableWithOrderInfoDb(_tmpId,_tmpName,_tmpSeatsAvailable,_tmpHasChild,_tmpIdOrder,_tmpOrderStatus1,_tmpOrderTicketStatus1,_tmpUser,_tmpAmount,_tmpSeatsBusy,_tmpOpeningTime,_tmpNextCourse,_tmpNote,_tmpIdNextReservation));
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

    /*
     * Room-backed queries that list top-level tables together with the order joined to each one. All
     * six queries select the same fourteen columns and map them to TableWithOrderInfoDb in the same way.
     * They differ only in the WHERE filter and the ORDER BY.
     */

    @Override
    public r_2<List<TableWithOrderInfoDb>> getTablesAscendingNameAndRoom(String roomId) {
        // Columns are read back by position, 0 to 13, so the order of this SELECT list is part of
        // the mapping. Adding, removing or reordering a column means renumbering every index in
        // the loop and the TableWithOrderInfoDb constructor call. The left joins keep tables that have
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
        return new r_2<>(RxRoom.createSingle(new Callable<List<TableWithOrderInfoDb>>() {
            @Override
            public List<TableWithOrderInfoDb> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // getCount sizes the list up front so it does not regrow. With no matching
                    // rows the result is an empty list, not null.
                    final List<TableWithOrderInfoDb> _result = new ArrayList<TableWithOrderInfoDb>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final TableWithOrderInfoDb _item;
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
                        _tmpStatus = converters.parseOrderStatus(_tmp_1);
                        final OrderDb.TicketStatus _tmpOrderTicketStatus;
                        final String _tmp_2;
                        if (_cursor.isNull(6)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(6);
                        }
                        _tmpOrderTicketStatus = converters.parseTicketStatus(_tmp_2);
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
                        _tmpAmount = converters.parseBigDecimal(_tmp_3);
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
                        _item = new TableWithOrderInfoDb(_tmpId, _tmpName, _tmpSeatsAvailable, _tmpHasChild, _tmpIdOrder, _tmpStatus, _tmpOrderTicketStatus, _tmpUser, _tmpAmount, _tmpSeatsBusy, _tmpOpeningTime, _tmpNextCourse, _tmpNote, _tmpIdNextReservation);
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
        }));
    }

    /**
     * Free top-level tables in any room whose name contains the given text, most seats first, then
     * by name.
     */
    @Override
    public r_2<List<TableWithOrderInfoDb>> getFreeTablesDescendingSeatsAndTables(String name) {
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
        return new r_2<>(RxRoom.createSingle(new Callable<List<TableWithOrderInfoDb>>() {
            @Override
            public List<TableWithOrderInfoDb> call() {
                // Each run reads the fourteen columns in the same positions as getTablesByRoom.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<TableWithOrderInfoDb> _result = new ArrayList<TableWithOrderInfoDb>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final TableWithOrderInfoDb _item;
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
                        _item = new TableWithOrderInfoDb(_tmpId, _tmpName, _tmpSeatsAvailable, _tmpHasChild, _tmpIdOrder, _tmpStatus, _tmpOrderTicketStatus, _tmpUser, _tmpAmount, _tmpSeatsBusy, _tmpOpeningTime, _tmpNextCourse, _tmpNote, _tmpIdNextReservation);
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
        }));
    }

    /**
     * Same rows as getTablesByRoom, ordered by name descending.
     */
    @Override
    public r_2<List<TableWithOrderInfoDb>> getTablesDescendingNameAndRoom(String roomId) {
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
        return new r_2<>(RxRoom.createSingle(new Callable<List<TableWithOrderInfoDb>>() {
            @Override
            public List<TableWithOrderInfoDb> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<TableWithOrderInfoDb> _result = new ArrayList<TableWithOrderInfoDb>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final TableWithOrderInfoDb _item;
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
                        _item = new TableWithOrderInfoDb(_tmpId, _tmpName, _tmpSeatsAvailable, _tmpHasChild, _tmpIdOrder, _tmpStatus, _tmpOrderTicketStatus, _tmpUser, _tmpAmount, _tmpSeatsBusy, _tmpOpeningTime, _tmpNextCourse, _tmpNote, _tmpIdNextReservation);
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
        }));
    }

    /**
     * Free top-level tables across every room, ordered by name ascending. No room filter applies
     * here.
     */
    @Override
    public r_2<List<TableWithOrderInfoDb>> getFreeTablesAscendingName() {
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
        return new r_2<>(RxRoom.createSingle(new Callable<List<TableWithOrderInfoDb>>() {
            @Override
            public List<TableWithOrderInfoDb> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<TableWithOrderInfoDb> _result = new ArrayList<TableWithOrderInfoDb>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final TableWithOrderInfoDb _item;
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
                        _item = new TableWithOrderInfoDb(_tmpId, _tmpName, _tmpSeatsAvailable, _tmpHasChild, _tmpIdOrder, _tmpStatus, _tmpOrderTicketStatus, _tmpUser, _tmpAmount, _tmpSeatsBusy, _tmpOpeningTime, _tmpNextCourse, _tmpNote, _tmpIdNextReservation);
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
        }));
    }

    /**
     * Tables of one room, fewest seats first. Ties are broken by name ascending.
     */
    @Override
    public r_2<List<TableWithOrderInfoDb>> getTablesAscendingSeatsAndRoom(String roomId) {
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
        return new r_2<>(RxRoom.createSingle(new Callable<List<TableWithOrderInfoDb>>() {
            @Override
            public List<TableWithOrderInfoDb> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<TableWithOrderInfoDb> _result = new ArrayList<TableWithOrderInfoDb>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final TableWithOrderInfoDb _item;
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
                        _item = new TableWithOrderInfoDb(_tmpId, _tmpName, _tmpSeatsAvailable, _tmpHasChild, _tmpIdOrder, _tmpStatus, _tmpOrderTicketStatus, _tmpUser, _tmpAmount, _tmpSeatsBusy, _tmpOpeningTime, _tmpNextCourse, _tmpNote, _tmpIdNextReservation);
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
        }));
    }

    /**
     * Same rows as getFreeTables, ordered by name descending.
     */
    @Override
    public r_2<List<TableWithOrderInfoDb>> getFreeTablesDescendingName() {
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
        return new r_2<>(RxRoom.createSingle(new Callable<List<TableWithOrderInfoDb>>() {
            @Override
            public List<TableWithOrderInfoDb> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<TableWithOrderInfoDb> _result = new ArrayList<TableWithOrderInfoDb>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final TableWithOrderInfoDb _item;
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
                        _item = new TableWithOrderInfoDb(_tmpId, _tmpName, _tmpSeatsAvailable, _tmpHasChild, _tmpIdOrder, _tmpStatus, _tmpOrderTicketStatus, _tmpUser, _tmpAmount, _tmpSeatsBusy, _tmpOpeningTime, _tmpNextCourse, _tmpNote, _tmpIdNextReservation);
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
        }));
    }

    /**
     * Tables of one room, most seats first. Ties are still broken by name ascending, not
     * descending.
     */
    @Override
    public r_2<List<TableWithOrderInfoDb>> getTablesDescendingSeatsAndRoom(String roomId) {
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
        return new r_2<>(RxRoom.createSingle(new Callable<List<TableWithOrderInfoDb>>() {
            @Override
            public List<TableWithOrderInfoDb> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<TableWithOrderInfoDb> _result = new ArrayList<TableWithOrderInfoDb>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final TableWithOrderInfoDb _item;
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
                        _item = new TableWithOrderInfoDb(_tmpId, _tmpName, _tmpSeatsAvailable, _tmpHasChild, _tmpIdOrder, _tmpStatus, _tmpOrderTicketStatus, _tmpUser, _tmpAmount, _tmpSeatsBusy, _tmpOpeningTime, _tmpNextCourse, _tmpNote, _tmpIdNextReservation);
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
        }));
    }

    /*
     * Room-backed implementation of the table queries in BaseTableDao. Every query selects the same 14
     * columns in the same order, and each method maps them by position into the TableWithOrderInfoDb
     * constructor.
     */

    /**
     * Lists tables that have no idParent and whose joined order row has a NULL status. Rows come
     * fewest seats first, and tables with equal seats come by name A to Z. No parameters are
     * bound.
     */
    @Override
    public r_2<List<TableWithOrderInfoDb>> getFreeTablesAscendingSeats() {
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
        return new r_2<>(RxRoom.createSingle(new Callable<List<TableWithOrderInfoDb>>() {
            @Override
            public List<TableWithOrderInfoDb> call() {
                // The cursor is opened inside call(), so it runs on whatever scheduler the Single
                // is subscribed on.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // The list starts at the cursor's row count, so it never has to grow while
                    // rows are added. An empty result gives an empty list, never null.
                    final List<TableWithOrderInfoDb> _result = new ArrayList<TableWithOrderInfoDb>(_cursor.getCount());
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
                        _tmpStatus = converters.parseOrderStatus(_tmp);
                        final String _tmp_1;
                        if (_cursor.isNull(6)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(6);
                        }
                        final OrderDb.TicketStatus _tmpOrderTicketStatus;
                        // Column 6 is handled the same way as status, through its own
                        // ticket-status converter.
                        _tmpOrderTicketStatus = converters.parseTicketStatus(_tmp_1);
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
                        _tmpAmount = converters.parseBigDecimal(_tmp_2);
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
                        _tmpOpeningTime = converters.longToDate(_tmp_3);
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
                        _result.add(new TableWithOrderInfoDb(_tmpId,_tmpName,_tmpSeatsAvailable,_tmpHasChild,_tmpIdOrder,_tmpStatus,_tmpOrderTicketStatus,_tmpUser,_tmpAmount,_tmpSeatsBusy,_tmpOpeningTime,_tmpNextCourse,_tmpNote,_tmpIdNextReservation));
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
        }));
    }

    /**
     * Lists tables in room idRoom whose name contains filter and whose joined order belongs to
     * user idUser, sorted by name A to Z. The row mapping is the same as in
     * findFreeTablesSeatsAsc.
     */
    @Override
    public r_2<List<TableWithOrderInfoDb>> getTablesAscendingNameAndTableAndRoomAndIdUser(final String idUser,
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
        return new r_2<>(RxRoom.createSingle(new Callable<List<TableWithOrderInfoDb>>() {
            @Override
            public List<TableWithOrderInfoDb> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<TableWithOrderInfoDb> _result = new ArrayList<TableWithOrderInfoDb>(_cursor.getCount());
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
                        _tmpStatus = converters.parseOrderStatus(_tmp);
                        final String _tmp_1;
                        if (_cursor.isNull(6)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(6);
                        }
                        final OrderDb.TicketStatus _tmpOrderTicketStatus;
                        _tmpOrderTicketStatus = converters.parseTicketStatus(_tmp_1);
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
                        _tmpAmount = converters.parseBigDecimal(_tmp_2);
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
                        _tmpOpeningTime = converters.longToDate(_tmp_3);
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
                        _result.add(new TableWithOrderInfoDb(_tmpId,_tmpName,_tmpSeatsAvailable,_tmpHasChild,_tmpIdOrder,_tmpStatus,_tmpOrderTicketStatus,_tmpUser,_tmpAmount,_tmpSeatsBusy,_tmpOpeningTime,_tmpNextCourse,_tmpNote,_tmpIdNextReservation));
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
        }));
    }

    /**
     * Same filter as findFreeTablesSeatsAsc, but rows with the most seats come first. Ties are
     * still ordered by name A to Z, not Z to A.
     */
    @Override
    public r_2<List<TableWithOrderInfoDb>> getFreeTablesDescendingSeats() {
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
        return new r_2<>(RxRoom.createSingle(new Callable<List<TableWithOrderInfoDb>>() {
            @Override
            public List<TableWithOrderInfoDb> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // The list is sized to the row count, and an empty result gives an empty list.
                    final List<TableWithOrderInfoDb> _result = new ArrayList<TableWithOrderInfoDb>(_cursor.getCount());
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
                        _tmpStatus = converters.parseOrderStatus(_tmp);
                        final String _tmp_1;
                        if (_cursor.isNull(6)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(6);
                        }
                        final OrderDb.TicketStatus _tmpOrderTicketStatus;
                        _tmpOrderTicketStatus = converters.parseTicketStatus(_tmp_1);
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
                        _tmpAmount = converters.parseBigDecimal(_tmp_2);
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
                        _tmpOpeningTime = converters.longToDate(_tmp_3);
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
                        _result.add(new TableWithOrderInfoDb(_tmpId,_tmpName,_tmpSeatsAvailable,_tmpHasChild,_tmpIdOrder,_tmpStatus,_tmpOrderTicketStatus,_tmpUser,_tmpAmount,_tmpSeatsBusy,_tmpOpeningTime,_tmpNextCourse,_tmpNote,_tmpIdNextReservation));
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
        }));
    }

    /**
     * Same filters as findTablesByRoomNameAsc, but sorted by name Z to A. idOfUser is matched
     * against users.id, so tables with no order by that user are left out.
     */
    @Override
    public r_2<List<TableWithOrderInfoDb>> getTablesDescendingNameAndTableAndRoomAndIdUser(final String idOfUser,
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
        return new r_2<>(RxRoom.createSingle(new Callable<List<TableWithOrderInfoDb>>() {
            @Override
            public List<TableWithOrderInfoDb> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // The list is sized to the row count and is never null.
                    final List<TableWithOrderInfoDb> _result = new ArrayList<TableWithOrderInfoDb>(_cursor.getCount());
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
                        _tmpStatus = converters.parseOrderStatus(_tmp);
                        final String _tmp_1;
                        if (_cursor.isNull(6)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(6);
                        }
                        final OrderDb.TicketStatus _tmpOrderTicketStatus;
                        _tmpOrderTicketStatus = converters.parseTicketStatus(_tmp_1);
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
                        _tmpAmount = converters.parseBigDecimal(_tmp_2);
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
                        _tmpOpeningTime = converters.longToDate(_tmp_3);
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
                        _result.add(new TableWithOrderInfoDb(_tmpId,_tmpName,_tmpSeatsAvailable,_tmpHasChild,_tmpIdOrder,_tmpStatus,_tmpOrderTicketStatus,_tmpUser,_tmpAmount,_tmpSeatsBusy,_tmpOpeningTime,_tmpNextCourse,_tmpNote,_tmpIdNextReservation));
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
        }));
    }

    /**
     * Lists every table with no idParent, free or not, sorted by name A to Z. A table with several
     * joined orders appears once per order.
     */
    @Override
    public r_2<List<TableWithOrderInfoDb>> getTablesAscendingName() {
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
        return new r_2<>(RxRoom.createSingle(new Callable<List<TableWithOrderInfoDb>>() {
            @Override
            public List<TableWithOrderInfoDb> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // The list is sized to the row count, and an empty table set gives an empty
                    // list.
                    final List<TableWithOrderInfoDb> _result = new ArrayList<TableWithOrderInfoDb>(_cursor.getCount());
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
                        _tmpStatus = converters.parseOrderStatus(_tmp);
                        final String _tmp_1;
                        if (_cursor.isNull(6)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(6);
                        }
                        final OrderDb.TicketStatus _tmpOrderTicketStatus;
                        _tmpOrderTicketStatus = converters.parseTicketStatus(_tmp_1);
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
                        _tmpAmount = converters.parseBigDecimal(_tmp_2);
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
                        _tmpOpeningTime = converters.longToDate(_tmp_3);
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
                        _result.add(new TableWithOrderInfoDb(_tmpId,_tmpName,_tmpSeatsAvailable,_tmpHasChild,_tmpIdOrder,_tmpStatus,_tmpOrderTicketStatus,_tmpUser,_tmpAmount,_tmpSeatsBusy,_tmpOpeningTime,_tmpNextCourse,_tmpNote,_tmpIdNextReservation));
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
        }));
    }

    /**
     * Same filters as findTablesByRoomNameAsc, sorted by fewest seats first and then by name A to
     * Z. The parameter named user is bound to users.id, not to the username column.
     */
    @Override
    public r_2<List<TableWithOrderInfoDb>> getTablesAscendingSeatsAndTableAndRoomAndIdUser(final String user,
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
        return new r_2<>(RxRoom.createSingle(new Callable<List<TableWithOrderInfoDb>>() {
            @Override
            public List<TableWithOrderInfoDb> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // The list is sized to the row count and is never null.
                    final List<TableWithOrderInfoDb> _result = new ArrayList<TableWithOrderInfoDb>(_cursor.getCount());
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
                        _tmpStatus = converters.parseOrderStatus(_tmp);
                        final String _tmp_1;
                        if (_cursor.isNull(6)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(6);
                        }
                        final OrderDb.TicketStatus _tmpOrderTicketStatus;
                        _tmpOrderTicketStatus = converters.parseTicketStatus(_tmp_1);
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
                        _tmpAmount = converters.parseBigDecimal(_tmp_2);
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
                        _tmpOpeningTime = converters.longToDate(_tmp_3);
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
                        _result.add(new TableWithOrderInfoDb(_tmpId,_tmpName,_tmpSeatsAvailable,_tmpHasChild,_tmpIdOrder,_tmpStatus,_tmpOrderTicketStatus,_tmpUser,_tmpAmount,_tmpSeatsBusy,_tmpOpeningTime,_tmpNextCourse,_tmpNote,_tmpIdNextReservation));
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
        }));
    }

    /**
     * Lists every table with no idParent, sorted by name Z to A. As in findAllTablesNameAsc, there
     * is one row per joined order.
     */
    @Override
    public r_2<List<TableWithOrderInfoDb>> getTablesDescendingName() {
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
        return new r_2<>(RxRoom.createSingle(new Callable<List<TableWithOrderInfoDb>>() {
            @Override
            public List<TableWithOrderInfoDb> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // The list is sized to the row count and is never null.
                    final List<TableWithOrderInfoDb> _result = new ArrayList<TableWithOrderInfoDb>(_cursor.getCount());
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
                        _tmpStatus = converters.parseOrderStatus(_tmp);
                        final String _tmp_1;
                        if (_cursor.isNull(6)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(6);
                        }
                        final OrderDb.TicketStatus _tmpOrderTicketStatus;
                        _tmpOrderTicketStatus = converters.parseTicketStatus(_tmp_1);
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
                        _tmpAmount = converters.parseBigDecimal(_tmp_2);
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
                        _tmpOpeningTime = converters.longToDate(_tmp_3);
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
                        _result.add(new TableWithOrderInfoDb(_tmpId,_tmpName,_tmpSeatsAvailable,_tmpHasChild,_tmpIdOrder,_tmpStatus,_tmpOrderTicketStatus,_tmpUser,_tmpAmount,_tmpSeatsBusy,_tmpOpeningTime,_tmpNextCourse,_tmpNote,_tmpIdNextReservation));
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
        }));
    }

    /*
     * Room-style data access for dining tables. Each list query returns the same 14 columns, read by
     * position into TableWithOrderInfoDb. The single-table lookup returns 9 columns, read into
     * TableWithRoomInfoDb.
     */

    /**
     * Lists root tables (idParent IS NULL) in one room that carry an order of the given user and
     * whose name contains partOfName. Results are sorted by seats, most first, then by name.
     */
    @Override
    public h5.r_2<List<TableWithOrderInfoDb>> getTablesDescendingSeatsAndTableAndRoomAndIdUser(String idUser, String idRoom,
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
        return s0.n_2.a(new Callable<List<TableWithOrderInfoDb>>() {
            // Cleanup of the statement runs from finalize. It is therefore tied to garbage
            // collection of this Callable, not to the end of any single query.
            @Override
            protected void finalize() {
                _statement.o();
            }

            @Override
            public List<TableWithOrderInfoDb> call() {
                // Cursor columns are numbered from 0 and follow the SELECT list order. Reordering
                // or inserting a selected column shifts every index read below.
                final Cursor _cursor = u0.c_2.b(__db, _statement, false, null);
                try {
                    // The list is sized to the row count. With no matching row it stays empty and
                    // is returned as an empty list, never null.
                    final List<TableWithOrderInfoDb> _result = new ArrayList<TableWithOrderInfoDb>(_cursor.getCount());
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
                        // TableWithOrderInfoDb.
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
                        // The argument order must match the TableWithOrderInfoDb constructor: table
                        // fields, then order fields, then idNextReservation last.
                        _result.add(new TableWithOrderInfoDb(_tmpId, _tmpName, _tmpSeatsAvailable, _tmpHasChild, _tmpIdOrder,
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
    public h5.r_2<List<TableWithOrderInfoDb>> getTablesAscendingSeats() {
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
        return s0.n_2.a(new Callable<List<TableWithOrderInfoDb>>() {
            @Override
            protected void finalize() {
                _statement.o();
            }

            @Override
            public List<TableWithOrderInfoDb> call() {
                final Cursor _cursor = u0.c_2.b(__db, _statement, false, null);
                try {
                    // With no root table the result is an empty list.
                    final List<TableWithOrderInfoDb> _result = new ArrayList<TableWithOrderInfoDb>(_cursor.getCount());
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
                        _result.add(new TableWithOrderInfoDb(_tmpId, _tmpName, _tmpSeatsAvailable, _tmpHasChild, _tmpIdOrder,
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
    public h5.r_2<List<TableWithOrderInfoDb>> getTablesAscendingNameAndRoomAndIdUser(String idUser, String idRoom) {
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
        return s0.n_2.a(new Callable<List<TableWithOrderInfoDb>>() {
            @Override
            protected void finalize() {
                _statement.o();
            }

            @Override
            public List<TableWithOrderInfoDb> call() {
                final Cursor _cursor = u0.c_2.b(__db, _statement, false, null);
                try {
                    final List<TableWithOrderInfoDb> _result = new ArrayList<TableWithOrderInfoDb>(_cursor.getCount());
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
                        _result.add(new TableWithOrderInfoDb(_tmpId, _tmpName, _tmpSeatsAvailable, _tmpHasChild, _tmpIdOrder,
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
    public h5.r_2<List<TableWithOrderInfoDb>> getTablesDescendingSeats() {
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
        return s0.n_2.a(new Callable<List<TableWithOrderInfoDb>>() {
            @Override
            protected void finalize() {
                _statement.o();
            }

            @Override
            public List<TableWithOrderInfoDb> call() {
                final Cursor _cursor = u0.c_2.b(__db, _statement, false, null);
                try {
                    final List<TableWithOrderInfoDb> _result = new ArrayList<TableWithOrderInfoDb>(_cursor.getCount());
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
                        _result.add(new TableWithOrderInfoDb(_tmpId, _tmpName, _tmpSeatsAvailable, _tmpHasChild, _tmpIdOrder,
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
    public h5.r_2<List<TableWithOrderInfoDb>> getTablesDescendingNameAndRoomAndIdUser(String idUser,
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
        return s0.n_2.a(new Callable<List<TableWithOrderInfoDb>>() {
            @Override
            protected void finalize() {
                _statement.o();
            }

            @Override
            public List<TableWithOrderInfoDb> call() {
                final Cursor _cursor = u0.c_2.b(__db, _statement, false, null);
                try {
                    final List<TableWithOrderInfoDb> _result = new ArrayList<TableWithOrderInfoDb>(_cursor.getCount());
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
                        _result.add(new TableWithOrderInfoDb(_tmpId, _tmpName, _tmpSeatsAvailable, _tmpHasChild, _tmpIdOrder,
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
    public h5.i_2<TableWithRoomInfoDb> getTableWithRoomById(String id) {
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
        return h5.i_2.c(new Callable<TableWithRoomInfoDb>() {
            @Override
            protected void finalize() {
                _statement.o();
            }

            @Override
            public TableWithRoomInfoDb call() {
                // Columns here are numbered 0–8 in SELECT order, a different layout from the
                // 14-column list queries.
                final Cursor _cursor = u0.c_2.b(__db, _statement, false, null);
                try {
                    final TableWithRoomInfoDb _result;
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
                        _result = new TableWithRoomInfoDb(_tmpId, _tmpName, _tmpSeatsAvailable, _tmpHasChild, _tmpIdRoom,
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
    public h5.r_2<List<TableWithOrderInfoDb>> getTablesAscendingSeatsAndRoomAndIdUser(String idUser, String idRoom) {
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
        return s0.n_2.a(new Callable<List<TableWithOrderInfoDb>>() {
            @Override
            protected void finalize() {
                _statement.o();
            }

            @Override
            public List<TableWithOrderInfoDb> call() {
                final Cursor _cursor = u0.c_2.b(__db, _statement, false, null);
                try {
                    // No matching row gives an empty list, not null.
                    final List<TableWithOrderInfoDb> _result = new ArrayList<TableWithOrderInfoDb>(_cursor.getCount());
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
                        _result.add(new TableWithOrderInfoDb(_tmpId, _tmpName, _tmpSeatsAvailable, _tmpHasChild, _tmpIdOrder,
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
