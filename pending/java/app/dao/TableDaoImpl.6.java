package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import app.booking.TableOrderInfo;
import app.converters.TypeConverters;
import app.db.OrderDb;
import app.db.TableDb;
import h5.i_2;
import h5.r_2;
import s0.g_2;
import s0.h_2;
import s0.m_2;
import s0.n_2;
import u0.b_2;
import u0.c_2;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-backed queries over the tables table, some joined to orders and users. Each method binds
 * its arguments once, when it is called, and wraps a Callable that runs the same bound statement
 * each time call() runs.
 */
public final class TableDaoImpl extends BaseTableDao {
  private final RoomDatabase __db;

  private final h_2<TableDb> __insertionAdapterOfTableDb;

  private final g_2<TableDb> __updateAdapterOfTableDb;

  /**
   * One converter instance serves every query of this DAO. The status, ticket status, amount and
   * openingTime columns pass through it on every row.
   */
  private final TypeConverters __converters = new TypeConverters();

  /**
   * Free top-level tables of one room whose name contains s, with the most seats first and ties
   * sorted by name as text ("10" before "9"). "Free" is decided per joined row, not per table. A
   * table appears when it has no order row at all, or when one of its order rows has a NULL
   * status. A table with one NULL-status order and one set-status order still appears, once, for
   * the NULL row.
   */
  @Override
  public r_2<List<TableOrderInfo>> findFreeTablesByRoomAndName(String prevRoom,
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
    return n_2.a(new Callable<List<TableOrderInfo>>() {
      @Override
      public List<TableOrderInfo> call() throws Exception {
        // call() rebinds nothing, so every run repeats the query with the arguments given to the
        // enclosing method.
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
        // The finally block closes the cursor even when a converter throws partway through the
        // rows.
        try {
          // Presized to the row count, so the list does not grow while the rows are read.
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
            _tmpStatus = __converters.parseOrderStatus(_tmp_1);
            final OrderDb.TicketStatus _tmpOrderTicketStatus;
            final String _tmp_2;
            if (_cursor.isNull(6)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(6);
            }
            _tmpOrderTicketStatus = __converters.parseTicketStatus(_tmp_2);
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
            _tmpAmount = __converters.parseBigDecimal(_tmp_3);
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
            _tmpOpeningTime = __converters.longToDate(_tmp_4);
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
            // The argument order must match the TableOrderInfo constructor, which has 14 values in
            // the same order as the SELECT list.
            _result.add(new TableOrderInfo(_tmpId,_tmpName,_tmpSeatsAvailable,_tmpHasChild,_tmpIdOrder,_tmpStatus,_tmpOrderTicketStatus,_tmpUser,_tmpAmount,_tmpSeatsBusy,_tmpOpeningTime,_tmpNextCourse,_tmpNote,_tmpIdNextReservation));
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
  public r_2<List<TableDb>> getRootTables() {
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
  public r_2<List<TableOrderInfo>> getFreeTablesByRoom(String prevRoom) {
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
    return n_2.a(new Callable<List<TableOrderInfo>>() {
      @Override
      public List<TableOrderInfo> call() throws Exception {
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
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
            _tmpStatus = __converters.parseOrderStatus(_tmp_1);
            final OrderDb.TicketStatus _tmpOrderTicketStatus;
            final String _tmp_2;
            if (_cursor.isNull(6)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(6);
            }
            _tmpOrderTicketStatus = __converters.parseTicketStatus(_tmp_2);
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
            _tmpAmount = __converters.parseBigDecimal(_tmp_3);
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
            _tmpOpeningTime = __converters.longToDate(_tmp_4);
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
  public r_2<List<TableOrderInfo>> getFreeTablesByRoomDesc(String prevRoom) {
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
    return n_2.a(new Callable<List<TableOrderInfo>>() {
      @Override
      public List<TableOrderInfo> call() throws Exception {
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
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
            _tmpStatus = __converters.parseOrderStatus(_tmp_1);
            final OrderDb.TicketStatus _tmpOrderTicketStatus;
            final String _tmp_2;
            if (_cursor.isNull(6)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(6);
            }
            _tmpOrderTicketStatus = __converters.parseTicketStatus(_tmp_2);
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
            _tmpAmount = __converters.parseBigDecimal(_tmp_3);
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
            _tmpOpeningTime = __converters.longToDate(_tmp_4);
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
  public i_2<TableOrderInfo> getTableById(String prevId) {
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
    return i_2.c(new Callable<TableOrderInfo>() {
      @Override
      public TableOrderInfo call() throws Exception {
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
        try {
          final TableOrderInfo _result;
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
            _tmpStatus = __converters.parseOrderStatus(_tmp_1);
            final OrderDb.TicketStatus _tmpOrderTicketStatus;
            final String _tmp_2;
            if (_cursor.isNull(6)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(6);
            }
            _tmpOrderTicketStatus = __converters.parseTicketStatus(_tmp_2);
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
            _tmpAmount = __converters.parseBigDecimal(_tmp_3);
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
            _tmpOpeningTime = __converters.longToDate(_tmp_4);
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
            _result = new TableOrderInfo(_tmpId,_tmpName,_tmpSeatsAvailable,_tmpHasChild,_tmpIdOrder,_tmpStatus,_tmpOrderTicketStatus,_tmpUser,_tmpAmount,_tmpSeatsBusy,_tmpOpeningTime,_tmpNextCourse,_tmpNote,_tmpIdNextReservation);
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
  public r_2<List<TableOrderInfo>> getFreeTablesByRoomBySeats(String prevRoom) {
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
    return n_2.a(new Callable<List<TableOrderInfo>>() {
      @Override
      public List<TableOrderInfo> call() throws Exception {
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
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
            _tmpStatus = __converters.parseOrderStatus(_tmp_1);
            final OrderDb.TicketStatus _tmpOrderTicketStatus;
            final String _tmp_2;
            if (_cursor.isNull(6)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(6);
            }
            _tmpOrderTicketStatus = __converters.parseTicketStatus(_tmp_2);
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
            _tmpAmount = __converters.parseBigDecimal(_tmp_3);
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
            _tmpOpeningTime = __converters.longToDate(_tmp_4);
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
  public r_2<List<TableOrderInfo>> searchTablesByRoomAndName(String prevRoom, String s) {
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
    return n_2.a(new Callable<List<TableOrderInfo>>() {
      @Override
      public List<TableOrderInfo> call() throws Exception {
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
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
            _tmpStatus = __converters.parseOrderStatus(_tmp_1);
            final OrderDb.TicketStatus _tmpOrderTicketStatus;
            final String _tmp_2;
            if (_cursor.isNull(6)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(6);
            }
            _tmpOrderTicketStatus = __converters.parseTicketStatus(_tmp_2);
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
            _tmpAmount = __converters.parseBigDecimal(_tmp_3);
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
            _tmpOpeningTime = __converters.longToDate(_tmp_4);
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
        _statement.o();
      }
    });
  }
}
