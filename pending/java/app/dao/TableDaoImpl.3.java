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

// Read queries that load top-level tables joined with their orders and waiters as TableOrderInfo rows.
public final class TableDaoImpl extends BaseTableDao {
  private final q_2 database;

  private final h_2<TableDb> insertionAdapter;

  /**
   * One converter instance per DAO serves both the argument binding and the row reading in every
   * query here.
   */
  private final TypeConverters converters=new TypeConverters();

  /**
   * Lists top-level tables (idParent IS NULL) across all rooms that have an order in the given
   * ticket status, sorted by table name. Unlike the room queries, it does not require
   * orders.status to be set.
   */
  @Override
  public r_2<List<TableOrderInfo>> findTablesByTicketStatus(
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
    return n_2.a(new java.util.concurrent.Callable<java.util.List<TableOrderInfo>>() {
      @Override
      public List<TableOrderInfo> call() {
        // The query text and its bound arguments are fixed before this callable is created.
        // Nothing in call() rebinds them, so each execution reads the rows with the same room,
        // filter or status.
        final Cursor _cursor = c_2.b(database, statement, false, null);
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
          final List<TableOrderInfo> _result = new ArrayList<TableOrderInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TableOrderInfo _item;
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
            // The argument order must match the TableOrderInfo constructor. The status, ticket
            // status, amount and opening time go in as converted values, not as the raw column
            // text or number.
            _item = new TableOrderInfo(_tmpIdTable,_tmpName,_tmpSeatsAvailable,_tmpHasChild,_tmpIdOrder,_tmpOrderStatus,_tmpTicketStatus,_tmpUsername,_tmpAmount1,_tmpSeatsBusy,_tmpOpeningTime1,_tmpNextCourse,_tmpNote,_tmpIdNextReservation);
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
  public r_2<List<TableOrderInfo>> searchTablesByRoomAsc(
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
    return n_2.a(new java.util.concurrent.Callable<java.util.List<TableOrderInfo>>() {
      @Override
      public List<TableOrderInfo> call() {
        final Cursor _cursor = c_2.b(database, statement, false, null);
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
          final List<TableOrderInfo> _result = new ArrayList<TableOrderInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TableOrderInfo _item;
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
            _item = new TableOrderInfo(_tmpIdTable,_tmpName,_tmpSeatsAvailable,_tmpHasChild,_tmpIdOrder,_tmpOrderStatus,_tmpTicketStatus,_tmpUsername,_tmpAmount1,_tmpSeatsBusy,_tmpOpeningTime1,_tmpNextCourse,_tmpNote,_tmpIdNextReservation);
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
  public r_2<List<TableOrderInfo>> searchTablesByRoomDesc(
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
    return n_2.a(new java.util.concurrent.Callable<java.util.List<TableOrderInfo>>() {
      @Override
      public List<TableOrderInfo> call() {
        final Cursor _cursor = c_2.b(database, statement, false, null);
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
          final List<TableOrderInfo> _result = new ArrayList<TableOrderInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TableOrderInfo _item;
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
            _item = new TableOrderInfo(_tmpIdTable,_tmpName,_tmpSeatsAvailable,_tmpHasChild,_tmpIdOrder,_tmpOrderStatus,_tmpTicketStatus,_tmpUsername,_tmpAmount1,_tmpSeatsBusy,_tmpOpeningTime1,_tmpNextCourse,_tmpNote,_tmpIdNextReservation);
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
  public r_2<List<TableOrderInfo>> searchTablesBySeatsAsc(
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
    return n_2.a(new java.util.concurrent.Callable<java.util.List<TableOrderInfo>>() {
      @Override
      public List<TableOrderInfo> call() {
        final Cursor _cursor = c_2.b(database, statement, false, null);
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
          final List<TableOrderInfo> _result = new ArrayList<TableOrderInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TableOrderInfo _item;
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
            _item = new TableOrderInfo(_tmpIdTable,_tmpName,_tmpSeatsAvailable,_tmpHasChild,_tmpIdOrder,_tmpOrderStatus,_tmpTicketStatus,_tmpUsername,_tmpAmount1,_tmpSeatsBusy,_tmpOpeningTime1,_tmpNextCourse,_tmpNote,_tmpIdNextReservation);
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
  public r_2<List<TableOrderInfo>> searchTablesBySeatsDesc(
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
    return n_2.a(new java.util.concurrent.Callable<java.util.List<TableOrderInfo>>() {
      @Override
      public List<TableOrderInfo> call() {
        final Cursor _cursor = c_2.b(database, statement, false, null);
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
          final List<TableOrderInfo> _result = new ArrayList<TableOrderInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TableOrderInfo _item;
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
            _item = new TableOrderInfo(_tmpIdTable,_tmpName,_tmpSeatsAvailable,_tmpHasChild,_tmpIdOrder,_tmpOrderStatus,_tmpTicketStatus,_tmpUsername,_tmpAmount1,_tmpSeatsBusy,_tmpOpeningTime1,_tmpNextCourse,_tmpNote,_tmpIdNextReservation);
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
  public r_2<List<TableOrderInfo>> findTablesByRoomAsc(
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
    return n_2.a(new java.util.concurrent.Callable<java.util.List<TableOrderInfo>>() {
      @Override
      public List<TableOrderInfo> call() {
        final Cursor _cursor = c_2.b(database, statement, false, null);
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
          final List<TableOrderInfo> _result = new ArrayList<TableOrderInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TableOrderInfo _item;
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
            _item = new TableOrderInfo(_tmpIdTable,_tmpName,_tmpSeatsAvailable,_tmpHasChild,_tmpIdOrder,_tmpOrderStatus,_tmpTicketStatus,_tmpUsername,_tmpAmount1,_tmpSeatsBusy,_tmpOpeningTime1,_tmpNextCourse,_tmpNote,_tmpIdNextReservation);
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
  public r_2<List<TableOrderInfo>> findTablesByRoomDesc(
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
    return n_2.a(new java.util.concurrent.Callable<java.util.List<TableOrderInfo>>() {
      @Override
      public List<TableOrderInfo> call() {
        final Cursor _cursor = c_2.b(database, statement, false, null);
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
          final List<TableOrderInfo> _result = new ArrayList<TableOrderInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TableOrderInfo _item;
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
            _item = new TableOrderInfo(_tmpIdTable,_tmpName,_tmpSeatsAvailable,_tmpHasChild,_tmpIdOrder,_tmpOrderStatus,_tmpTicketStatus,_tmpUsername,_tmpAmount1,_tmpSeatsBusy,_tmpOpeningTime1,_tmpNextCourse,_tmpNote,_tmpIdNextReservation);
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

}
