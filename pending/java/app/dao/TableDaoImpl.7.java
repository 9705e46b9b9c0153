package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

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
 * Each query returns the same fourteen columns in the same order and maps them into
 * TableOrderInfo. The queries differ only in their WHERE filter and ORDER BY. All of them require
 * tables.idParent IS NULL, so only top-level tables are listed.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TableDaoImpl extends BaseTableDao {
  private final RoomDatabase database;
  private final h_2<TableDb> insertionAdapter;
  // A single converter instance is shared by the call() of every query.
  private final TypeConverters converters = new TypeConverters();

  // Returns the free top-level tables of one room, largest first, with ties in ascending name
  // order. For example, seats 6 "B", 6 "A", 4 "C" come back as A, B, C. Under SQLite's default
  // binary collation names compare character by character, so "T10" sorts before "T9".
  @Override
  public r_2<List<TableOrderInfo>> getFreeTablesByRoom2(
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
    return n_2.a(new Callable<List<TableOrderInfo>>() {
      @SuppressWarnings("deprecation")
      @Override
      public List<TableOrderInfo> call() {
        final Cursor _cursor = c_2.b(database, _statement, false, null);
        try {
          // getCount() only presizes the list. A query with no matching rows returns an empty
          // list, never null.
          final List<TableOrderInfo> _result = new ArrayList<TableOrderInfo>(_cursor.getCount());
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
            // The arguments must stay in the order the TableOrderInfo constructor expects. The two
            // statuses, amount and openingTime are passed as converted values, not as the raw
            // column values.
            _result.add(new TableOrderInfo(_tmpId,_tmpName,_tmpSeatsAvailable,_tmpHasChild,_tmpIdOrder,_tmpOrderStatus1,_tmpOrderTicketStatus1,_tmpUser,_tmpAmount,_tmpSeatsBusy,_tmpOpeningTime,_tmpNextCourse,_tmpNote,_tmpIdNextReservation));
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
  public r_2<List<TableOrderInfo>> searchTablesInRoom2(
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
    return n_2.a(new Callable<List<TableOrderInfo>>() {
      @SuppressWarnings("deprecation")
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
            _result.add(new TableOrderInfo(_tmpId,_tmpName,_tmpSeatsAvailable,_tmpHasChild,_tmpIdOrder,_tmpOrderStatus1,_tmpOrderTicketStatus1,_tmpUser,_tmpAmount,_tmpSeatsBusy,_tmpOpeningTime,_tmpNextCourse,_tmpNote,_tmpIdNextReservation));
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
  public r_2<List<TableOrderInfo>> searchFreeTablesByName2(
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
    return n_2.a(new Callable<List<TableOrderInfo>>() {
      @SuppressWarnings("deprecation")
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
            _result.add(new TableOrderInfo(_tmpId,_tmpName,_tmpSeatsAvailable,_tmpHasChild,_tmpIdOrder,_tmpOrderStatus1,_tmpOrderTicketStatus1,_tmpUser,_tmpAmount,_tmpSeatsBusy,_tmpOpeningTime,_tmpNextCourse,_tmpNote,_tmpIdNextReservation));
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
  public r_2<List<TableOrderInfo>> searchTablesInRoomBySeatsAsc(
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
    return n_2.a(new Callable<List<TableOrderInfo>>() {
      @SuppressWarnings("deprecation")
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
            _result.add(new TableOrderInfo(_tmpId,_tmpName,_tmpSeatsAvailable,_tmpHasChild,_tmpIdOrder,_tmpOrderStatus1,_tmpOrderTicketStatus1,_tmpUser,_tmpAmount,_tmpSeatsBusy,_tmpOpeningTime,_tmpNextCourse,_tmpNote,_tmpIdNextReservation));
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
  public r_2<List<TableOrderInfo>> searchFreeTablesByNameDesc(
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
    return n_2.a(new Callable<List<TableOrderInfo>>() {
      @SuppressWarnings("deprecation")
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
            _result.add(new TableOrderInfo(_tmpId,_tmpName,_tmpSeatsAvailable,_tmpHasChild,_tmpIdOrder,_tmpOrderStatus1,_tmpOrderTicketStatus1,_tmpUser,_tmpAmount,_tmpSeatsBusy,_tmpOpeningTime,_tmpNextCourse,_tmpNote,_tmpIdNextReservation));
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
  public r_2<List<TableOrderInfo>> searchTablesInRoomBySeatsDesc(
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
    return n_2.a(new Callable<List<TableOrderInfo>>() {
      @SuppressWarnings("deprecation")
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
            _result.add(new TableOrderInfo(_tmpId,_tmpName,_tmpSeatsAvailable,_tmpHasChild,_tmpIdOrder,_tmpOrderStatus1,_tmpOrderTicketStatus1,_tmpUser,_tmpAmount,_tmpSeatsBusy,_tmpOpeningTime,_tmpNextCourse,_tmpNote,_tmpIdNextReservation));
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
  public r_2<List<TableOrderInfo>> searchFreeTablesByNameBySeats(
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
    return n_2.a(new Callable<List<TableOrderInfo>>() {
      @SuppressWarnings("deprecation")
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
            _result.add(new TableOrderInfo(_tmpId,_tmpName,_tmpSeatsAvailable,_tmpHasChild,_tmpIdOrder,_tmpOrderStatus1,_tmpOrderTicketStatus1,_tmpUser,_tmpAmount,_tmpSeatsBusy,_tmpOpeningTime,_tmpNextCourse,_tmpNote,_tmpIdNextReservation));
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
