package app.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.booking.TableOrderInfo;
import app.converters.TypeConverters;
import app.db.OrderDb;
import app.db.TableDb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room data access for the `tables` table. The writes go through prepared adapters. Every read
 * joins tables with orders and users and maps each row into a TableOrderInfo.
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
    public h5.r_2<List<TableOrderInfo>> findRootTablesByRoom(final String idOwner, final String idRoom) {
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
        return s0.n_2.a(new Callable<List<TableOrderInfo>>() {
            @Override
            public List<TableOrderInfo> call() {
                // No cursor copy and no cancellation signal: the rows are read straight from the
                // cursor returned by the query.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Presized to the row count. An empty result gives an empty list, never null.
                    final List<TableOrderInfo> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final TableOrderInfo _item;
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
                        _item = new TableOrderInfo(_tmpId,_tmpName,_tmpSeatsAvailable,_tmpHasChild,_tmpIdOrder,_tmpStatus,_tmpOrderTicketStatus,_tmpUser,_tmpAmount,_tmpSeatsBusy,_tmpOpeningTime,_tmpNextCourse,_tmpNote,_tmpIdNextReservation);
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
    public h5.r_2<List<TableOrderInfo>> searchRootTablesByNameAsc(final String idOwner,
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
        return s0.n_2.a(new Callable<List<TableOrderInfo>>() {
            @Override
            public List<TableOrderInfo> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<TableOrderInfo> _result = new ArrayList<>(_cursor.getCount());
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
                        _item = new TableOrderInfo(_tmpId,_tmpName,_tmpSeatsAvailable,_tmpHasChild,_tmpIdOrder,_tmpStatus,_tmpOrderTicketStatus,_tmpUser,_tmpAmount,_tmpSeatsBusy,_tmpOpeningTime,_tmpNextCourse,_tmpNote,_tmpIdNextReservation);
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
    public h5.r_2<List<TableOrderInfo>> searchRootTablesByNameDesc(final String idOwner,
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
        return s0.n_2.a(new Callable<List<TableOrderInfo>>() {
            @Override
            public List<TableOrderInfo> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<TableOrderInfo> _result = new ArrayList<>(_cursor.getCount());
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
                        _item = new TableOrderInfo(_tmpId,_tmpName,_tmpSeatsAvailable,_tmpHasChild,_tmpIdOrder,_tmpStatus,_tmpOrderTicketStatus,_tmpUser,_tmpAmount,_tmpSeatsBusy,_tmpOpeningTime,_tmpNextCourse,_tmpNote,_tmpIdNextReservation);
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
    public h5.r_2<List<TableOrderInfo>> searchRootTablesBySeatsAsc(final String idOwner,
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
        return s0.n_2.a(new Callable<List<TableOrderInfo>>() {
            @Override
            public List<TableOrderInfo> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<TableOrderInfo> _result = new ArrayList<>(_cursor.getCount());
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
                        _item = new TableOrderInfo(_tmpId,_tmpName,_tmpSeatsAvailable,_tmpHasChild,_tmpIdOrder,_tmpStatus,_tmpOrderTicketStatus,_tmpUser,_tmpAmount,_tmpSeatsBusy,_tmpOpeningTime,_tmpNextCourse,_tmpNote,_tmpIdNextReservation);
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
    public h5.r_2<List<TableOrderInfo>> searchRootTablesBySeatsDesc(final String idOwner,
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
        return s0.n_2.a(new Callable<List<TableOrderInfo>>() {
            @Override
            public List<TableOrderInfo> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<TableOrderInfo> _result = new ArrayList<>(_cursor.getCount());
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
                        _item = new TableOrderInfo(_tmpId,_tmpName,_tmpSeatsAvailable,_tmpHasChild,_tmpIdOrder,_tmpStatus,_tmpOrderTicketStatus,_tmpUser,_tmpAmount,_tmpSeatsBusy,_tmpOpeningTime,_tmpNextCourse,_tmpNote,_tmpIdNextReservation);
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
    public long insert(final TableDb table) {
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
    public h5.r_2<List<TableOrderInfo>> findRootTablesByUser(final String idOwner) {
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
        return s0.n_2.a(new Callable<List<TableOrderInfo>>() {
            @Override
            public List<TableOrderInfo> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<TableOrderInfo> _result = new ArrayList<>(_cursor.getCount());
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
                        _item = new TableOrderInfo(_tmpId,_tmpName,_tmpSeatsAvailable,_tmpHasChild,_tmpIdOrder,_tmpStatus,_tmpOrderTicketStatus,_tmpUser,_tmpAmount,_tmpSeatsBusy,_tmpOpeningTime,_tmpNextCourse,_tmpNote,_tmpIdNextReservation);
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

}
