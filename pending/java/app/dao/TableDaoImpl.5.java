package app.dao;

import android.database.Cursor;

import app.booking.TableOrderInfo;
import androidx.room.RoomDatabase;
import app.converters.TypeConverters;
import app.db.OrderDb;
import app.db.TableDb;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * DAO over the tables table. Every list query joins tables with orders and users and maps the same
 * 14 columns into TableOrderInfo. Only the WHERE filter and the ORDER BY differ between them.
 */
public final class TableDaoImpl extends BaseTableDao {
  private final RoomDatabase database;

  private final s0.h_2<TableDb> insertionAdapter;

  private final s0.g_2<TableDb> updateAdapter;

  private final s0.o_2 deleteStatement;

  private final TypeConverters converters = new TypeConverters();

  @Override
  public h5.r_2<List<TableOrderInfo>> getTablesOrderedByNameDesc() {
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
    return s0.n_2.a(new Callable<List<TableOrderInfo>>() {
      @Override
      public List<TableOrderInfo> call() {
        final Cursor _cursor = u0.c_2.b(database, _statement, false, null);
        try {
          // These fixed positions follow the order of the SELECT list. Reordering or inserting a
          // column there shifts every index below, and the TableOrderInfo arguments at the end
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
          final List<TableOrderInfo> _result = new ArrayList<TableOrderInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TableOrderInfo _item;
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
            // The argument order must match the TableOrderInfo constructor exactly. All four list
            // queries build the item the same way.
            _item = new TableOrderInfo(_tmpId, _tmpName, _tmpSeatsAvailable, _tmpHasChild, _tmpIdOrder, _tmpStatus_1, _tmpOrderTicketStatus_1, _tmpUser, _tmpAmount, _tmpSeatsBusy, _tmpOpeningTime, _tmpNextCourse, _tmpNote, _tmpIdNextReservation);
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
  public h5.r_2<List<TableOrderInfo>> getTablesOrderedBySeatsAscName() {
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
    return s0.n_2.a(new Callable<List<TableOrderInfo>>() {
      @Override
      public List<TableOrderInfo> call() {
        final Cursor _cursor = u0.c_2.b(database, _statement, false, null);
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
          final List<TableOrderInfo> _result = new ArrayList<TableOrderInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TableOrderInfo _item;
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
            // The argument order must match the TableOrderInfo constructor, as in every list query
            // here.
            _item = new TableOrderInfo(_tmpId, _tmpName, _tmpSeatsAvailable, _tmpHasChild, _tmpIdOrder, _tmpStatus_1, _tmpOrderTicketStatus_1, _tmpUser, _tmpAmount, _tmpSeatsBusy, _tmpOpeningTime, _tmpNextCourse, _tmpNote, _tmpIdNextReservation);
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
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      updateAdapter.i(tables);
      // Marking success must stay the last step in the try block. An exception before it makes
      // endTransaction roll back everything written so far.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public h5.r_2<List<TableOrderInfo>> getTablesOrderedBySeatsDescName() {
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
    return s0.n_2.a(new Callable<List<TableOrderInfo>>() {
      @Override
      public List<TableOrderInfo> call() {
        final Cursor _cursor = u0.c_2.b(database, _statement, false, null);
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
          final List<TableOrderInfo> _result = new ArrayList<TableOrderInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TableOrderInfo _item;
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
            _item = new TableOrderInfo(_tmpId, _tmpName, _tmpSeatsAvailable, _tmpHasChild, _tmpIdOrder, _tmpStatus_1, _tmpOrderTicketStatus_1, _tmpUser, _tmpAmount, _tmpSeatsBusy, _tmpOpeningTime, _tmpNextCourse, _tmpNote, _tmpIdNextReservation);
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
  public h5.r_2<List<TableOrderInfo>> findAvailableTablesInRoomByNameAsc(final String roomId,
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
    return s0.n_2.a(new Callable<List<TableOrderInfo>>() {
      @Override
      public List<TableOrderInfo> call() {
        final Cursor _cursor = u0.c_2.b(database, _statement, false, null);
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
          final List<TableOrderInfo> _result = new ArrayList<TableOrderInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TableOrderInfo _item;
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
            _item = new TableOrderInfo(_tmpId, _tmpName, _tmpSeatsAvailable, _tmpHasChild, _tmpIdOrder, _tmpStatus_1, _tmpOrderTicketStatus_1, _tmpUser, _tmpAmount, _tmpSeatsBusy, _tmpOpeningTime, _tmpNextCourse, _tmpNote, _tmpIdNextReservation);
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
    database.beginTransaction();
    try {
      super.upsertAll(tables);
      // This must stay after the parent call. An exception thrown by the parent skips it, and
      // endTransaction then rolls back.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * The filter is the same as findAvailableTablesInRoomByNameAsc, with names sorted descending.
   * Binding rules and NULL handling are identical.
   */
  @Override
  public h5.r_2<List<TableOrderInfo>> findAvailableTablesInRoomByNameDesc(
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
    return s0.n_2.a(new Callable<List<TableOrderInfo>>() {
      @Override
      public List<TableOrderInfo> call() {
        final Cursor _cursor = u0.c_2.b(database, _statement, false, null);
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
          final List<TableOrderInfo> _result = new ArrayList<TableOrderInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TableOrderInfo _item;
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
            _item = new TableOrderInfo(_tmpId, _tmpName, _tmpSeatsAvailable, _tmpHasChild, _tmpIdOrder, _tmpStatus_1, _tmpOrderTicketStatus_1, _tmpUser, _tmpAmount, _tmpSeatsBusy, _tmpOpeningTime, _tmpNextCourse, _tmpNote, _tmpIdNextReservation);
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
   * This runs the prepared statement held in deleteStatement with id bound to position 1, inside
   * its own transaction.
   */
  @Override
  public void updateIdNextReservation(final long id) {
    // This Room check must run before any statement work or transaction begins.
    database.assertNotSuspendingTransaction();
    final w0.n_2 _stmt = deleteStatement.a();
    // Binding happens before the transaction starts and touches no rows; the statement only
    // executes inside the try block.
    _stmt.z(1, id);
    database.beginTransaction();
    try {
      _stmt.l();
      // If execution throws, this line is skipped and endTransaction rolls the change back.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // The statement is handed back in finally, after the transaction ends. That way it is
      // returned on success and on failure alike.
      deleteStatement.f(_stmt);
    }
  }

  /**
   * This uses the same filter as the name-based availability queries, ordered by fewest seats
   * first and then by name ascending.
   */
  @Override
  public h5.r_2<List<TableOrderInfo>> findAvailableTablesInRoomBySeats(final String roomId,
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
    return s0.n_2.a(new Callable<List<TableOrderInfo>>() {
      @Override
      public List<TableOrderInfo> call() {
        final Cursor _cursor = u0.c_2.b(database, _statement, false, null);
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
          final List<TableOrderInfo> _result = new ArrayList<TableOrderInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TableOrderInfo _item;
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
            _item = new TableOrderInfo(_tmpId, _tmpName, _tmpSeatsAvailable, _tmpHasChild, _tmpIdOrder, _tmpStatus_1, _tmpOrderTicketStatus_1, _tmpUser, _tmpAmount, _tmpSeatsBusy, _tmpOpeningTime, _tmpNextCourse, _tmpNote, _tmpIdNextReservation);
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
  public h5.i_2<TableDb> findTableById(final String id) {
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
        final Cursor _cursor = u0.c_2.b(database, _statement, false, null);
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

}
