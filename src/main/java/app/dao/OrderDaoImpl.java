/*
 * Stores OrderDb objects in the orders table of a Room database and reads them back. Writes go
 * through an insertion adapter and an update adapter, or through one of five fixed SQL statements
 * built in the constructor. The two adapters bind the same 30 columns in the same order, using one
 * shared TypeConverters instance. Every write except upsertAll first runs
 * assertNotSuspendingTransaction, and every write runs inside beginTransaction,
 * setTransactionSuccessful and an endTransaction in finally. getOrders reads at once on the
 * calling thread, while the other reads bind any arguments immediately but query only when their
 * returned Callable is called. Three readers rebuild OrderDb through the same 30-argument
 * constructor, and the ticket-status queries compare orderTicketStatus with text literals that
 * must equal the converter's output.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import app.converters.TypeConverters;
import app.db.OrderDb;
import app.db.OrderDb.OrderStatus;
import app.db.OrderDb.TicketStatus;

import h5.i_2;
import h5.r_2;
import s0.f_2;
import s0.g_2;
import s0.h_2;
import s0.m_2;
import s0.o_2;
import u0.b_2;
import u0.c_2;
import w0.n_2;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * DAO for the orders table. Each write opens its own Room transaction, and reads either run at
 * once (getOrders) or run when their Callable is called.
 */
public final class OrderDaoImpl extends OrderDao {
  /**
   * Every transaction, assertion and cursor in this class goes through this one database. It is
   * assigned first in the constructor, before any adapter or statement is built, because each of
   * them is handed this same instance.
   */
  private final RoomDatabase __db;

  /**
   * Serves insertOrIgnore and insertAllOrIgnore with INSERT OR IGNORE.
   */
  private final h_2<OrderDb> __insertionAdapterOfOrderDb;

  /**
   * Serves update and updateAll with UPDATE OR IGNORE keyed on id.
   */
  private final g_2<OrderDb> __updateAdapterOfOrderDb;

  /**
   * Built once in the constructor and shared by every deleteStaleOrders call. Its single
   * placeholder takes the sync time as a long.
   */
  private final o_2 __preparedStmtOfDeleteSynced;

  /**
   * Shared by every deleteByOrderId call. Its one placeholder is the order id, bound either
   * through j or, when the id is null, through p.
   */
  private final o_2 __preparedStmtOfDeleteById;

  /**
   * Shared by every updateTicketStatus call. It has two placeholders, status first and id second,
   * so the binding order in that method must follow the SQL string.
   */
  private final o_2 __preparedStmtOfUpdateTicketStatus;

  /**
   * Shared by every resetProcessing call. Its SQL has no placeholders, so nothing is bound before
   * it runs.
   */
  private final o_2 __preparedStmtOfResetProcessing;

  /**
   * Shared by every deleteWithoutTable call. Like the reset statement, it takes no parameters from
   * the caller.
   */
  private final o_2 __preparedStmtOfDeleteWithoutTable;

  /**
   * One converter instance is shared by every binder and reader in this class. Writes and reads
   * must use matching conversions for values to round-trip.
   */
  private final TypeConverters __typeConverters = new TypeConverters();

  /**
   * Field initializers run before this body, so __typeConverters already exists when the binders
   * below are created and first used. Each adapter and statement receives the same database and
   * defines its SQL text in d().
   */
  public OrderDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous subclass supplies the SQL text in d() and binds one OrderDb per row in g().
    // insertOrIgnore and insertAllOrIgnore are its only callers in this class.
    this.__insertionAdapterOfOrderDb = new h_2<OrderDb>(__db) {
      @Override
      public String d() {
        // OR IGNORE skips any row that breaks a constraint instead of failing, so a duplicate does
        // not abort insertAllOrIgnore's batch and the stored row keeps its old values. The column
        // list fixes parameter indices 1 to 30. Adding or reordering a column means changing this
        // string, the update string, both binders and every OrderDb construction below.
        return "INSERT OR IGNORE INTO `orders` (`id`,`idTable`,`code`,`idUser`,`idCoverCharge`,`idSalesMode`,`idOrderLock`,`created`,`seatsBusy`,`openingTime`,`lastServiceTime`,`status`,`orderTicketStatus`,`note`,`amount`,`currentCourse`,`nextCourse`,`waitCourse`,`maxCourse`,`paidCovers`,`nextMenuNumber`,`updateFlag`,`lastSyncTime`,`variation`,`percentageVariation`,`variationType`,`unpaidAmount`,`idReservation`,`externalRoomId`,`externalRoomGuest`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds all 30 columns of one order to indices 1 to 30, in the order of the column list in
      // d(). Text values go to j and integer values to z, and each nullable value that is null
      // goes to p instead. For an order with id "A1" and a null idTable, index 1 takes the j
      // branch with "A1" and index 2 takes the p branch.
      @Override
      public void g(n_2 statement, OrderDb value) {
        if (value.getId() == null) {
          statement.p(1);
        } else {
          statement.j(1, value.getId());
        }
        if (value.getIdTable() == null) {
          statement.p(2);
        } else {
          statement.j(2, value.getIdTable());
        }
        if (value.getCode() == null) {
          statement.p(3);
        } else {
          statement.j(3, value.getCode());
        }
        if (value.getIdUser() == null) {
          statement.p(4);
        } else {
          statement.j(4, value.getIdUser());
        }
        if (value.getIdCoverCharge() == null) {
          statement.p(5);
        } else {
          statement.j(5, value.getIdCoverCharge());
        }
        if (value.getIdSalesMode() == null) {
          statement.p(6);
        } else {
          statement.j(6, value.getIdSalesMode());
        }
        if (value.getIdOrderLock() == null) {
          statement.p(7);
        } else {
          statement.j(7, value.getIdOrderLock());
        }
        // A boolean is stored as 1 or 0. On read any nonzero value becomes true.
        final int _tmp = value.getCreated() ? 1 : 0;
        statement.z(8, _tmp);
        // seatsBusy, paidCovers, nextMenuNumber, updateFlag and lastSyncTime are primitives, so
        // they have no null branch, unlike the boxed course fields.
        statement.z(9, value.getSeatsBusy());
        // Dates go through the converter as Long. A null from the converter takes the p branch
        // instead of being written as a number.
        final Long _tmp_1 = __typeConverters.dateToLong(value.getOpeningTime());
        if (_tmp_1 == null) {
          statement.p(10);
        } else {
          statement.z(10, _tmp_1);
        }
        // lastServiceTime follows the same Date-to-Long path through the converter as openingTime,
        // landing at index 11 instead of 10.
        final Long _tmp_2 = __typeConverters.dateToLong(value.getLastServiceTime());
        if (_tmp_2 == null) {
          statement.p(11);
        } else {
          statement.z(11, _tmp_2);
        }
        // The OrderStatus enum becomes text through the converter before binding, and
        // parseOrderStatus turns it back on read. The two conversions must stay in step, or a
        // stored status will not come back as the same enum value.
        final String _tmp_3 = __typeConverters.orderStatusToString(value.getStatus());
        if (_tmp_3 == null) {
          statement.p(12);
        } else {
          statement.j(12, _tmp_3);
        }
        // This text is what the count, pending and reset queries compare against their 'INVALID',
        // 'PENDING', 'PROCESSING' and 'UPDATED' literals. If ticketStatusToString ever wrote a
        // different spelling, those queries would stop matching the row.
        final String _tmp_4 = __typeConverters.ticketStatusToString(value.getOrderTicketStatus());
        if (_tmp_4 == null) {
          statement.p(13);
        } else {
          statement.j(13, _tmp_4);
        }
        // note is plain text with no conversion, so it is bound exactly as the getter returns it.
        if (value.getNote() == null) {
          statement.p(14);
        } else {
          statement.j(14, value.getNote());
        }
        // Money values are stored as converter-produced strings, so SQL comparisons on them act on
        // text, not on numbers.
        final String _tmp_5 = __typeConverters.bigDecimalToString(value.getAmount());
        if (_tmp_5 == null) {
          statement.p(15);
        } else {
          statement.j(15, _tmp_5);
        }
        // Course fields are boxed Integers. A null course is kept apart from course 0.
        if (value.getCurrentCourse() == null) {
          statement.p(16);
        } else {
          statement.z(16, value.getCurrentCourse());
        }
        if (value.getNextCourse() == null) {
          statement.p(17);
        } else {
          statement.z(17, value.getNextCourse());
        }
        if (value.getWaitCourse() == null) {
          statement.p(18);
        } else {
          statement.z(18, value.getWaitCourse());
        }
        if (value.getMaxCourse() == null) {
          statement.p(19);
        } else {
          statement.z(19, value.getMaxCourse());
        }
        statement.z(20, value.getPaidCovers());
        statement.z(21, value.getNextMenuNumber());
        statement.z(22, value.getUpdateFlag());
        // lastSyncTime is the column deleteStaleOrders tests. An order inserted with 0 here is
        // never removed by that delete, whatever sync time is passed.
        statement.z(23, value.getLastSyncTime());
        final String _tmp_6 = __typeConverters.bigDecimalToString(value.getVariation());
        // variation, percentageVariation and unpaidAmount use the same BigDecimal-to-text
        // conversion as amount. All four are read back through parseBigDecimal.
        if (_tmp_6 == null) {
          statement.p(24);
        } else {
          statement.j(24, _tmp_6);
        }
        final String _tmp_7 = __typeConverters.bigDecimalToString(value.getPercentageVariation());
        if (_tmp_7 == null) {
          statement.p(25);
        } else {
          statement.j(25, _tmp_7);
        }
        // variationType is stored as raw text. Unlike status and orderTicketStatus, it does not
        // pass through a converter, so whatever string the order holds is what the column gets.
        if (value.getVariationType() == null) {
          statement.p(26);
        } else {
          statement.j(26, value.getVariationType());
        }
        final String _tmp_8 = __typeConverters.bigDecimalToString(value.getUnpaidAmount());
        if (_tmp_8 == null) {
          statement.p(27);
        } else {
          statement.j(27, _tmp_8);
        }
        // The last three columns are plain text. Index 30 is the final placeholder, so a 31st
        // column would need a new column name and ? in d() as well as a new binding here.
        if (value.getIdReservation() == null) {
          statement.p(28);
        } else {
          statement.j(28, value.getIdReservation());
        }
        if (value.getExternalRoomId() == null) {
          statement.p(29);
        } else {
          statement.j(29, value.getExternalRoomId());
        }
        if (value.getExternalRoomGuest() == null) {
          statement.p(30);
        } else {
          statement.j(30, value.getExternalRoomGuest());
        }
      }
    };
    // Serves update and updateAll. Its SQL sets every column, id included, and matches on id, so
    // all 30 stored values are replaced by those of the given order.
    this.__updateAdapterOfOrderDb = new g_2<OrderDb>(__db) {
      @Override
      public String d() {
        // OR IGNORE makes a row whose update hits a constraint conflict keep its old values, with
        // no error raised. The id is set to the same value it is matched on, so the key itself
        // never changes through this statement.
        return "UPDATE OR IGNORE `orders` SET `id` = ?,`idTable` = ?,`code` = ?,`idUser` = ?,`idCoverCharge` = ?,`idSalesMode` = ?,`idOrderLock` = ?,`created` = ?,`seatsBusy` = ?,`openingTime` = ?,`lastServiceTime` = ?,`status` = ?,`orderTicketStatus` = ?,`note` = ?,`amount` = ?,`currentCourse` = ?,`nextCourse` = ?,`waitCourse` = ?,`maxCourse` = ?,`paidCovers` = ?,`nextMenuNumber` = ?,`updateFlag` = ?,`lastSyncTime` = ?,`variation` = ?,`percentageVariation` = ?,`variationType` = ?,`unpaidAmount` = ?,`idReservation` = ?,`externalRoomId` = ?,`externalRoomGuest` = ? WHERE `id` = ?";
      }

      // Indices 1 to 30 are bound exactly as in the insertion binder, and then the id is bound
      // again at 31 for the WHERE clause. Both binders must change together, because a column
      // added to one and not the other would shift every later index. For an order with id "A1",
      // both index 1 and index 31 receive "A1".
      @Override
      public void g(n_2 statement, OrderDb value) {
        if (value.getId() == null) {
          statement.p(1);
        } else {
          statement.j(1, value.getId());
        }
        if (value.getIdTable() == null) {
          statement.p(2);
        } else {
          statement.j(2, value.getIdTable());
        }
        if (value.getCode() == null) {
          statement.p(3);
        } else {
          statement.j(3, value.getCode());
        }
        if (value.getIdUser() == null) {
          statement.p(4);
        } else {
          statement.j(4, value.getIdUser());
        }
        if (value.getIdCoverCharge() == null) {
          statement.p(5);
        } else {
          statement.j(5, value.getIdCoverCharge());
        }
        if (value.getIdSalesMode() == null) {
          statement.p(6);
        } else {
          statement.j(6, value.getIdSalesMode());
        }
        if (value.getIdOrderLock() == null) {
          statement.p(7);
        } else {
          statement.j(7, value.getIdOrderLock());
        }
        // Same 1/0 encoding as the insert binder, so a row written by either statement reads back
        // the same way.
        final int _tmp = value.getCreated() ? 1 : 0;
        statement.z(8, _tmp);
        statement.z(9, value.getSeatsBusy());
        final Long _tmp_1 = __typeConverters.dateToLong(value.getOpeningTime());
        if (_tmp_1 == null) {
          statement.p(10);
        } else {
          statement.z(10, _tmp_1);
        }
        final Long _tmp_2 = __typeConverters.dateToLong(value.getLastServiceTime());
        if (_tmp_2 == null) {
          statement.p(11);
        } else {
          statement.z(11, _tmp_2);
        }
        final String _tmp_3 = __typeConverters.orderStatusToString(value.getStatus());
        if (_tmp_3 == null) {
          statement.p(12);
        } else {
          statement.j(12, _tmp_3);
        }
        // Ticket status is rebound on every full update. update and updateAll therefore overwrite
        // any status set earlier by updateTicketStatus or resetProcessing with whatever the order
        // object holds.
        final String _tmp_4 = __typeConverters.ticketStatusToString(value.getOrderTicketStatus());
        if (_tmp_4 == null) {
          statement.p(13);
        } else {
          statement.j(13, _tmp_4);
        }
        if (value.getNote() == null) {
          statement.p(14);
        } else {
          statement.j(14, value.getNote());
        }
        final String _tmp_5 = __typeConverters.bigDecimalToString(value.getAmount());
        if (_tmp_5 == null) {
          statement.p(15);
        } else {
          statement.j(15, _tmp_5);
        }
        if (value.getCurrentCourse() == null) {
          statement.p(16);
        } else {
          statement.z(16, value.getCurrentCourse());
        }
        if (value.getNextCourse() == null) {
          statement.p(17);
        } else {
          statement.z(17, value.getNextCourse());
        }
        if (value.getWaitCourse() == null) {
          statement.p(18);
        } else {
          statement.z(18, value.getWaitCourse());
        }
        if (value.getMaxCourse() == null) {
          statement.p(19);
        } else {
          statement.z(19, value.getMaxCourse());
        }
        // Primitive columns are bound directly, as on insert, so they can never take the p branch
        // here either.
        statement.z(20, value.getPaidCovers());
        statement.z(21, value.getNextMenuNumber());
        statement.z(22, value.getUpdateFlag());
        // lastSyncTime is rewritten by a full update too, which decides whether a later
        // deleteStaleOrders keeps the row.
        statement.z(23, value.getLastSyncTime());
        final String _tmp_6 = __typeConverters.bigDecimalToString(value.getVariation());
        if (_tmp_6 == null) {
          statement.p(24);
        } else {
          statement.j(24, _tmp_6);
        }
        final String _tmp_7 = __typeConverters.bigDecimalToString(value.getPercentageVariation());
        if (_tmp_7 == null) {
          statement.p(25);
        } else {
          statement.j(25, _tmp_7);
        }
        if (value.getVariationType() == null) {
          statement.p(26);
        } else {
          statement.j(26, value.getVariationType());
        }
        final String _tmp_8 = __typeConverters.bigDecimalToString(value.getUnpaidAmount());
        if (_tmp_8 == null) {
          statement.p(27);
        } else {
          statement.j(27, _tmp_8);
        }
        if (value.getIdReservation() == null) {
          statement.p(28);
        } else {
          statement.j(28, value.getIdReservation());
        }
        if (value.getExternalRoomId() == null) {
          statement.p(29);
        } else {
          statement.j(29, value.getExternalRoomId());
        }
        if (value.getExternalRoomGuest() == null) {
          statement.p(30);
        } else {
          statement.j(30, value.getExternalRoomGuest());
        }
        // parameter of the WHERE clause
        if (value.getId() == null) {
          statement.p(31);
        } else {
          statement.j(31, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteSynced = new o_2(__db) {
      @Override
      public String d() {
        // Deletes every row whose lastSyncTime is neither 0 nor the given value. Rows at 0 are
        // always kept, and so are rows stamped with the current value. With syncTime = 500 and
        // rows at 0, 500 and 300, only the row at 300 is removed. Passing 0 as syncTime deletes
        // every row with a nonzero lastSyncTime.
        final String _query = "DELETE FROM orders WHERE lastSyncTime != 0 AND lastSyncTime != ?";
        return _query;
      }
    };
    // Removes every row whose id equals the bound value. An id with no matching row leaves the
    // table as it was.
    this.__preparedStmtOfDeleteById = new o_2(__db) {
      @Override
      public String d() {
        final String _query = "DELETE FROM orders WHERE id = ?";
        return _query;
      }
    };
    // Changes only orderTicketStatus. All other columns of the matched row keep their values,
    // unlike with the full-row update adapter.
    this.__preparedStmtOfUpdateTicketStatus = new o_2(__db) {
      @Override
      public String d() {
        final String _query = "UPDATE orders SET orderTicketStatus = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfResetProcessing = new o_2(__db) {
      @Override
      public String d() {
        // Moves every PROCESSING row back to PENDING in one statement, whatever its id. The
        // literals here and in the count and pending queries must equal what ticketStatusToString
        // writes into orderTicketStatus, or these filters match no rows.
        final String _query = "UPDATE orders SET orderTicketStatus = 'PENDING' WHERE orderTicketStatus = 'PROCESSING'";
        return _query;
      }
    };
    // Targets orders stored with no table. getIdByTable cannot reach these rows, since its idTable
    // = ? filter is never true for a NULL idTable.
    this.__preparedStmtOfDeleteWithoutTable = new o_2(__db) {
      @Override
      public String d() {
        final String _query = "DELETE FROM orders WHERE idTable IS NULL";
        return _query;
      }
    };
  }

  /**
   * The list is empty. This class builds its own TypeConverters instance in the field initializer
   * above.
   */
  public static List<Class<?>> getRequiredConverters() {
    // Collections.emptyList returns an immutable list, so a caller cannot add converters to it.
    return Collections.emptyList();
  }

  /**
   * Inserts the whole list in one transaction. If any row throws, endTransaction runs without
   * setTransactionSuccessful and the batch rolls back. Rows skipped by OR IGNORE do not throw.
   */
  @Override
  public List<Long> insertAllOrIgnore(final List<? extends OrderDb> orders) {
    // The suspending-transaction check runs before beginTransaction, so a rejected call never
    // opens a transaction that would then need ending.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter's result is held until setTransactionSuccessful has run. The return inside try
      // still lets the finally block end the transaction before the caller gets the list.
      List<Long> _tmpResult = __insertionAdapterOfOrderDb.j(orders);
      __db.setTransactionSuccessful();
      return _tmpResult;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates the whole list in one transaction. A row with no matching id changes nothing and does
   * not fail the batch.
   */
  @Override
  public void updateAll(final List<? extends OrderDb> orders) {
    // Same check-then-begin order as the insert methods.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every order in the list is written under the one transaction, so an exception partway
      // through leaves none of the earlier updates in place.
      __updateAdapterOfOrderDb.i(orders);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Whatever the inherited version runs commits or rolls back as one unit. Unlike the other
   * writes, there is no assertNotSuspendingTransaction call here.
   */
  @Override
  public void upsertAll(final List<? extends OrderDb> orders) {
    __db.beginTransaction();
    try {
      // An exception thrown by the inherited method skips setTransactionSuccessful, so
      // endTransaction rolls back whatever it had written.
      super.upsertAll(orders);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Binds the id before the transaction opens, then runs and commits the delete.
   */
  @Override
  public void deleteByOrderId(final String id) {
    __db.assertNotSuspendingTransaction();
    // The statement is taken from the shared holder and its id bound before beginTransaction, so
    // only the execution itself sits inside the transaction.
    final n_2 _stmt = __preparedStmtOfDeleteById.a();
    // The index is 1 because the DELETE has a single placeholder.
    int _argIndex = 1;
    if (id == null) {
      _stmt.p(_argIndex);
    } else {
      _stmt.j(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      // If l() throws, setTransactionSuccessful is skipped and endTransaction rolls the delete
      // back.
      _stmt.l();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // f() runs after endTransaction in finally, so the statement is handed back even when the
      // delete fails.
      __preparedStmtOfDeleteById.f(_stmt);
    }
  }

  /**
   * Removes every order whose idTable is NULL. IS NULL is used because `= NULL` is never true in
   * SQL.
   */
  @Override
  public void deleteWithoutTable() {
    __db.assertNotSuspendingTransaction();
    // No parameters are bound, because the IS NULL test needs no value from the caller.
    final n_2 _stmt = __preparedStmtOfDeleteWithoutTable.a();
    __db.beginTransaction();
    try {
      // Failure handling is the same as in deleteByOrderId: a throw here skips the success mark,
      // and the statement still goes back through f in finally.
      _stmt.l();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteWithoutTable.f(_stmt);
    }
  }

  /**
   * See the query above for which rows survive. The time is bound as the only parameter.
   */
  @Override
  public void deleteStaleOrders(final long syncTime) {
    __db.assertNotSuspendingTransaction();
    final n_2 _stmt = __preparedStmtOfDeleteSynced.a();
    int _argIndex = 1;
    // syncTime is bound as a long at the only placeholder and is compared against lastSyncTime,
    // which both binders write at index 23.
    _stmt.z(_argIndex, syncTime);
    __db.beginTransaction();
    try {
      // All matching rows go in one statement, so the delete is all-or-nothing.
      _stmt.l();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSynced.f(_stmt);
    }
  }

  /**
   * The SQL and statement are fixed when countInvalid is called, but nothing is read until the
   * returned Callable runs. Each run opens a new cursor on the same statement.
   */
  @Override
  public r_2<Integer> countInvalid() {
    // COUNT(*) returns exactly one non-null row even on an empty table, so the result is 0 rather
    // than the throw below.
    final String _sql = "SELECT COUNT(*) FROM orders WHERE orderTicketStatus = 'INVALID'";
    // The second argument is 0 here and 1 in the queries that have one ?, matching the number of
    // placeholders in each SQL string.
    final m_2 _statement = m_2.e(_sql, 0);
    // The Callable is only built here, not run. Each time call() runs, it reads the table as it is
    // at that moment.
    return s0.n_2.a(new Callable<Integer>() {
      @Override
      public Integer call() {
        // A new cursor is opened on the shared statement for every call() and closed in the
        // finally below.
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
        try {
          final Integer _result;
          // moveToFirst is false only when the cursor has no rows. That case and a NULL first
          // column both end in the same throw.
          if (_cursor.moveToFirst()) {
            // A NULL in the first column leads to the throw below. This cannot come from COUNT(*).
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              // getInt(0) reads the single COUNT column. With 3 rows whose orderTicketStatus is
              // 'INVALID', the result is 3.
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          if(_result == null) {
            // The throw happens inside try, so the finally still closes the cursor before the
            // exception leaves call().
            throw new f_2("Query returned empty result set: " + _statement.d());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement's o() runs only when this Callable is garbage collected, not after each
      // call(). The same bound statement is reused if call() runs more than once.
      @Override
      protected void finalize() {
        // Tied to collection of the Callable, so release time is not predictable.
        _statement.o();
      }
    });
  }

  /**
   * Returns the full order for one id, or null when none exists.
   */
  @Override
  public i_2<OrderDb> getByOrderId(final String id) {
    final String _sql = "SELECT * FROM orders WHERE id = ?";
    // The id is bound here, once, when getById is called. The query itself runs each time call()
    // runs.
    final m_2 _statement = m_2.e(_sql, 1);
    int _argIndex = 1;
    // A null id takes the p branch once here, and every later call() reuses that binding rather
    // than rebinding.
    if (id == null) {
      _statement.p(_argIndex);
    } else {
      _statement.j(_argIndex, id);
    }
    // Each call() reflects the table as it is when it runs. An order deleted after getByOrderId
    // returns makes the next call() return null.
    return i_2.c(new Callable<OrderDb>() {
      @Override
      public OrderDb call() {
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
        try {
          // Column indices are resolved once, before any row is read.
          final int _cursorIndexOfId = b_2.e(_cursor, "id");
          final int _cursorIndexOfIdTable = b_2.e(_cursor, "idTable");
          final int _cursorIndexOfCode = b_2.e(_cursor, "code");
          final int _cursorIndexOfIdUser = b_2.e(_cursor, "idUser");
          final int _cursorIndexOfIdCoverCharge = b_2.e(_cursor, "idCoverCharge");
          final int _cursorIndexOfIdSalesMode = b_2.e(_cursor, "idSalesMode");
          final int _cursorIndexOfIdOrderLock = b_2.e(_cursor, "idOrderLock");
          final int _cursorIndexOfCreated = b_2.e(_cursor, "created");
          final int _cursorIndexOfSeatsBusy = b_2.e(_cursor, "seatsBusy");
          final int _cursorIndexOfOpeningTime = b_2.e(_cursor, "openingTime");
          final int _cursorIndexOfLastServiceTime = b_2.e(_cursor, "lastServiceTime");
          final int _cursorIndexOfStatus = b_2.e(_cursor, "status");
          final int _cursorIndexOfOrderTicketStatus = b_2.e(_cursor, "orderTicketStatus");
          final int _cursorIndexOfNote = b_2.e(_cursor, "note");
          final int _cursorIndexOfAmount = b_2.e(_cursor, "amount");
          final int _cursorIndexOfCurrentCourse = b_2.e(_cursor, "currentCourse");
          final int _cursorIndexOfNextCourse = b_2.e(_cursor, "nextCourse");
          final int _cursorIndexOfWaitCourse = b_2.e(_cursor, "waitCourse");
          final int _cursorIndexOfMaxCourse = b_2.e(_cursor, "maxCourse");
          final int _cursorIndexOfPaidCovers = b_2.e(_cursor, "paidCovers");
          final int _cursorIndexOfNextMenuNumber = b_2.e(_cursor, "nextMenuNumber");
          final int _cursorIndexOfUpdateFlag = b_2.e(_cursor, "updateFlag");
          final int _cursorIndexOfLastSyncTime = b_2.e(_cursor, "lastSyncTime");
          final int _cursorIndexOfVariation = b_2.e(_cursor, "variation");
          final int _cursorIndexOfPercentageVariation = b_2.e(_cursor, "percentageVariation");
          final int _cursorIndexOfVariationType = b_2.e(_cursor, "variationType");
          final int _cursorIndexOfUnpaidAmount = b_2.e(_cursor, "unpaidAmount");
          final int _cursorIndexOfIdReservation = b_2.e(_cursor, "idReservation");
          final int _cursorIndexOfExternalRoomId = b_2.e(_cursor, "externalRoomId");
          final int _cursorIndexOfExternalRoomGuest = b_2.e(_cursor, "externalRoomGuest");
          final OrderDb _result;
          // Only the first row is read, and a missing row gives null rather than an exception,
          // unlike the count queries.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            // Each text column follows the same pattern. isNull is checked first, so a NULL comes
            // back as a Java null rather than through getString.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpIdTable;
            if (_cursor.isNull(_cursorIndexOfIdTable)) {
              _tmpIdTable = null;
            } else {
              _tmpIdTable = _cursor.getString(_cursorIndexOfIdTable);
            }
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final String _tmpIdUser;
            if (_cursor.isNull(_cursorIndexOfIdUser)) {
              _tmpIdUser = null;
            } else {
              _tmpIdUser = _cursor.getString(_cursorIndexOfIdUser);
            }
            final String _tmpIdCoverCharge;
            if (_cursor.isNull(_cursorIndexOfIdCoverCharge)) {
              _tmpIdCoverCharge = null;
            } else {
              _tmpIdCoverCharge = _cursor.getString(_cursorIndexOfIdCoverCharge);
            }
            final String _tmpIdSalesMode;
            if (_cursor.isNull(_cursorIndexOfIdSalesMode)) {
              _tmpIdSalesMode = null;
            } else {
              _tmpIdSalesMode = _cursor.getString(_cursorIndexOfIdSalesMode);
            }
            final String _tmpIdOrderLock;
            if (_cursor.isNull(_cursorIndexOfIdOrderLock)) {
              _tmpIdOrderLock = null;
            } else {
              _tmpIdOrderLock = _cursor.getString(_cursorIndexOfIdOrderLock);
            }
            final boolean _tmpCreated;
            final int _tmp;
            // created is read as an int and mapped back to boolean, the reverse of the 1/0 write.
            _tmp = _cursor.getInt(_cursorIndexOfCreated);
            _tmpCreated = _tmp != 0;
            final int _tmpSeatsBusy;
            // seatsBusy has no isNull check, matching the primitive int field it fills. The write
            // side binds it without a null branch too.
            _tmpSeatsBusy = _cursor.getInt(_cursorIndexOfSeatsBusy);
            final Date _tmpOpeningTime;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfOpeningTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfOpeningTime);
            }
            // The Long is null when the column is NULL. What Date that gives is decided by
            // longToDate, the counterpart of the dateToLong call in the binders.
            _tmpOpeningTime = __typeConverters.longToDate(_tmp_1);
            final Date _tmpLastServiceTime;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfLastServiceTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfLastServiceTime);
            }
            _tmpLastServiceTime = __typeConverters.longToDate(_tmp_2);
            final OrderStatus _tmpStatus;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfStatus);
            }
            // Status text goes back to an enum through parseOrderStatus. How unrecognised text is
            // handled is up to the converter.
            _tmpStatus = __typeConverters.parseOrderStatus(_tmp_3);
            final TicketStatus _tmpOrderTicketStatus;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfOrderTicketStatus)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfOrderTicketStatus);
            }
            // This is the column the count, pending and reset queries filter on, parsed back from
            // the same text they compare.
            _tmpOrderTicketStatus = __typeConverters.parseTicketStatus(_tmp_4);
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final BigDecimal _tmpAmount;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfAmount);
            }
            // Money columns are text in the table and become BigDecimal only here, through the
            // converter's parser.
            _tmpAmount = __typeConverters.parseBigDecimal(_tmp_5);
            final Integer _tmpCurrentCourse;
            if (_cursor.isNull(_cursorIndexOfCurrentCourse)) {
              _tmpCurrentCourse = null;
            } else {
              // A NULL course stays null and a stored 0 becomes Integer 0, keeping the distinction
              // the binder made.
              _tmpCurrentCourse = _cursor.getInt(_cursorIndexOfCurrentCourse);
            }
            final Integer _tmpNextCourse;
            if (_cursor.isNull(_cursorIndexOfNextCourse)) {
              _tmpNextCourse = null;
            } else {
              _tmpNextCourse = _cursor.getInt(_cursorIndexOfNextCourse);
            }
            final Integer _tmpWaitCourse;
            if (_cursor.isNull(_cursorIndexOfWaitCourse)) {
              _tmpWaitCourse = null;
            } else {
              _tmpWaitCourse = _cursor.getInt(_cursorIndexOfWaitCourse);
            }
            final Integer _tmpMaxCourse;
            if (_cursor.isNull(_cursorIndexOfMaxCourse)) {
              _tmpMaxCourse = null;
            } else {
              _tmpMaxCourse = _cursor.getInt(_cursorIndexOfMaxCourse);
            }
            final int _tmpPaidCovers;
            // paidCovers, nextMenuNumber and updateFlag are read with getInt and no null check,
            // matching their primitive binds at indices 20 to 22.
            _tmpPaidCovers = _cursor.getInt(_cursorIndexOfPaidCovers);
            final int _tmpNextMenuNumber;
            _tmpNextMenuNumber = _cursor.getInt(_cursorIndexOfNextMenuNumber);
            final int _tmpUpdateFlag;
            _tmpUpdateFlag = _cursor.getInt(_cursorIndexOfUpdateFlag);
            final long _tmpLastSyncTime;
            // lastSyncTime is read as a long with no null check, mirroring the primitive bind at
            // index 23.
            _tmpLastSyncTime = _cursor.getLong(_cursorIndexOfLastSyncTime);
            final BigDecimal _tmpVariation;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfVariation)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfVariation);
            }
            // variation and the money columns after it reuse parseBigDecimal, so one parser serves
            // all four amounts.
            _tmpVariation = __typeConverters.parseBigDecimal(_tmp_6);
            final BigDecimal _tmpPercentageVariation;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfPercentageVariation)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfPercentageVariation);
            }
            _tmpPercentageVariation = __typeConverters.parseBigDecimal(_tmp_7);
            final String _tmpVariationType;
            if (_cursor.isNull(_cursorIndexOfVariationType)) {
              _tmpVariationType = null;
            } else {
              // variationType is read as raw text, with no converter, mirroring how it was bound.
              _tmpVariationType = _cursor.getString(_cursorIndexOfVariationType);
            }
            final BigDecimal _tmpUnpaidAmount;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfUnpaidAmount)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfUnpaidAmount);
            }
            _tmpUnpaidAmount = __typeConverters.parseBigDecimal(_tmp_8);
            final String _tmpIdReservation;
            if (_cursor.isNull(_cursorIndexOfIdReservation)) {
              _tmpIdReservation = null;
            } else {
              _tmpIdReservation = _cursor.getString(_cursorIndexOfIdReservation);
            }
            final String _tmpExternalRoomId;
            if (_cursor.isNull(_cursorIndexOfExternalRoomId)) {
              _tmpExternalRoomId = null;
            } else {
              _tmpExternalRoomId = _cursor.getString(_cursorIndexOfExternalRoomId);
            }
            final String _tmpExternalRoomGuest;
            if (_cursor.isNull(_cursorIndexOfExternalRoomGuest)) {
              _tmpExternalRoomGuest = null;
            } else {
              _tmpExternalRoomGuest = _cursor.getString(_cursorIndexOfExternalRoomGuest);
            }
            // The constructor is positional. Argument order must follow the OrderDb field order,
            // not the cursor's column order.
            _result = new OrderDb(_tmpId,_tmpIdTable,_tmpCode,_tmpIdUser,_tmpIdCoverCharge,_tmpIdSalesMode,_tmpIdOrderLock,_tmpCreated,_tmpSeatsBusy,_tmpOpeningTime,_tmpLastServiceTime,_tmpStatus,_tmpOrderTicketStatus,_tmpNote,_tmpAmount,_tmpCurrentCourse,_tmpNextCourse,_tmpWaitCourse,_tmpMaxCourse,_tmpPaidCovers,_tmpNextMenuNumber,_tmpUpdateFlag,_tmpLastSyncTime,_tmpVariation,_tmpPercentageVariation,_tmpVariationType,_tmpUnpaidAmount,_tmpIdReservation,_tmpExternalRoomId,_tmpExternalRoomGuest);
          } else {
            // With no row for the id, the result is a null OrderDb, which is what callers of
            // getByOrderId see for an unknown order.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed after each call(), but the statement stays available for later
          // calls until finalize runs.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Same late release as in countInvalid: tied to garbage collection of this Callable rather
        // than to any call().
        _statement.o();
      }
    });
  }

  @Override
  public i_2<String> getIdByTable(final String idTable) {
    // Returns the id of one order for the table, or null when no row matches.
    final String _sql = "SELECT id FROM orders WHERE idTable = ?";
    // There is one placeholder, so the statement is created with 1 and bound immediately below.
    final m_2 _statement = m_2.e(_sql, 1);
    int _argIndex = 1;
    // A null idTable takes the p branch, and every later call() reuses that binding.
    if (idTable == null) {
      _statement.p(_argIndex);
    } else {
      _statement.j(_argIndex, idTable);
    }
    return i_2.c(new Callable<String>() {
      @Override
      public String call() {
        // Each call() opens its own cursor over the statement bound above.
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
        try {
          final String _result;
          // Several orders may share one idTable. With no ORDER BY, which row comes first is not
          // fixed, so the returned id is any one of them.
          if (_cursor.moveToFirst()) {
            // Reading column 0 works because the SELECT lists only id. A NULL id here and no
            // matching row both return null, so a caller cannot tell them apart.
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            // No order for the table leaves the result null, with no exception, unlike the count
            // queries.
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

  @Override
  public List<OrderDb> getOrders() {
    // With no WHERE clause, every order is loaded into one list in memory.
    final String _sql = "SELECT * FROM orders";
    // Built with 0 because the SQL has no ?.
    final m_2 _statement = m_2.e(_sql, 0);
    // Runs on the calling thread. The Room assertion rejects a call made while a suspending
    // transaction is open on it.
    __db.assertNotSuspendingTransaction();
    // The cursor is opened directly rather than inside a Callable, so getOrders returns only after
    // every row has been read.
    final Cursor _cursor = c_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = b_2.e(_cursor, "id");
      final int _cursorIndexOfIdTable = b_2.e(_cursor, "idTable");
      final int _cursorIndexOfCode = b_2.e(_cursor, "code");
      final int _cursorIndexOfIdUser = b_2.e(_cursor, "idUser");
      final int _cursorIndexOfIdCoverCharge = b_2.e(_cursor, "idCoverCharge");
      final int _cursorIndexOfIdSalesMode = b_2.e(_cursor, "idSalesMode");
      final int _cursorIndexOfIdOrderLock = b_2.e(_cursor, "idOrderLock");
      final int _cursorIndexOfCreated = b_2.e(_cursor, "created");
      final int _cursorIndexOfSeatsBusy = b_2.e(_cursor, "seatsBusy");
      final int _cursorIndexOfOpeningTime = b_2.e(_cursor, "openingTime");
      final int _cursorIndexOfLastServiceTime = b_2.e(_cursor, "lastServiceTime");
      final int _cursorIndexOfStatus = b_2.e(_cursor, "status");
      final int _cursorIndexOfOrderTicketStatus = b_2.e(_cursor, "orderTicketStatus");
      final int _cursorIndexOfNote = b_2.e(_cursor, "note");
      final int _cursorIndexOfAmount = b_2.e(_cursor, "amount");
      final int _cursorIndexOfCurrentCourse = b_2.e(_cursor, "currentCourse");
      final int _cursorIndexOfNextCourse = b_2.e(_cursor, "nextCourse");
      final int _cursorIndexOfWaitCourse = b_2.e(_cursor, "waitCourse");
      final int _cursorIndexOfMaxCourse = b_2.e(_cursor, "maxCourse");
      final int _cursorIndexOfPaidCovers = b_2.e(_cursor, "paidCovers");
      final int _cursorIndexOfNextMenuNumber = b_2.e(_cursor, "nextMenuNumber");
      final int _cursorIndexOfUpdateFlag = b_2.e(_cursor, "updateFlag");
      final int _cursorIndexOfLastSyncTime = b_2.e(_cursor, "lastSyncTime");
      final int _cursorIndexOfVariation = b_2.e(_cursor, "variation");
      final int _cursorIndexOfPercentageVariation = b_2.e(_cursor, "percentageVariation");
      final int _cursorIndexOfVariationType = b_2.e(_cursor, "variationType");
      final int _cursorIndexOfUnpaidAmount = b_2.e(_cursor, "unpaidAmount");
      final int _cursorIndexOfIdReservation = b_2.e(_cursor, "idReservation");
      final int _cursorIndexOfExternalRoomId = b_2.e(_cursor, "externalRoomId");
      final int _cursorIndexOfExternalRoomGuest = b_2.e(_cursor, "externalRoomGuest");
      // getCount() sizes the list to the row count up front, so adding rows does not regrow it.
      final List<OrderDb> _result = new ArrayList<OrderDb>(_cursor.getCount());
      // On an empty table moveToNext is false at once, so the loop never runs and an empty list is
      // returned, not null. With 12 rows, getCount gives 12 and the list is filled to exactly that
      // size.
      while (_cursor.moveToNext()) {
        final OrderDb _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpIdTable;
        if (_cursor.isNull(_cursorIndexOfIdTable)) {
          _tmpIdTable = null;
        } else {
          _tmpIdTable = _cursor.getString(_cursorIndexOfIdTable);
        }
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        final String _tmpIdUser;
        if (_cursor.isNull(_cursorIndexOfIdUser)) {
          _tmpIdUser = null;
        } else {
          _tmpIdUser = _cursor.getString(_cursorIndexOfIdUser);
        }
        final String _tmpIdCoverCharge;
        if (_cursor.isNull(_cursorIndexOfIdCoverCharge)) {
          _tmpIdCoverCharge = null;
        } else {
          _tmpIdCoverCharge = _cursor.getString(_cursorIndexOfIdCoverCharge);
        }
        final String _tmpIdSalesMode;
        if (_cursor.isNull(_cursorIndexOfIdSalesMode)) {
          _tmpIdSalesMode = null;
        } else {
          _tmpIdSalesMode = _cursor.getString(_cursorIndexOfIdSalesMode);
        }
        final String _tmpIdOrderLock;
        if (_cursor.isNull(_cursorIndexOfIdOrderLock)) {
          _tmpIdOrderLock = null;
        } else {
          _tmpIdOrderLock = _cursor.getString(_cursorIndexOfIdOrderLock);
        }
        final boolean _tmpCreated;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCreated);
        _tmpCreated = _tmp != 0;
        final int _tmpSeatsBusy;
        _tmpSeatsBusy = _cursor.getInt(_cursorIndexOfSeatsBusy);
        final Date _tmpOpeningTime;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfOpeningTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfOpeningTime);
        }
        _tmpOpeningTime = __typeConverters.longToDate(_tmp_1);
        final Date _tmpLastServiceTime;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLastServiceTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfLastServiceTime);
        }
        _tmpLastServiceTime = __typeConverters.longToDate(_tmp_2);
        final OrderStatus _tmpStatus;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfStatus);
        }
        _tmpStatus = __typeConverters.parseOrderStatus(_tmp_3);
        final TicketStatus _tmpOrderTicketStatus;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfOrderTicketStatus)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfOrderTicketStatus);
        }
        _tmpOrderTicketStatus = __typeConverters.parseTicketStatus(_tmp_4);
        final String _tmpNote;
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote);
        }
        final BigDecimal _tmpAmount;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfAmount);
        }
        _tmpAmount = __typeConverters.parseBigDecimal(_tmp_5);
        final Integer _tmpCurrentCourse;
        if (_cursor.isNull(_cursorIndexOfCurrentCourse)) {
          _tmpCurrentCourse = null;
        } else {
          _tmpCurrentCourse = _cursor.getInt(_cursorIndexOfCurrentCourse);
        }
        final Integer _tmpNextCourse;
        if (_cursor.isNull(_cursorIndexOfNextCourse)) {
          _tmpNextCourse = null;
        } else {
          _tmpNextCourse = _cursor.getInt(_cursorIndexOfNextCourse);
        }
        final Integer _tmpWaitCourse;
        if (_cursor.isNull(_cursorIndexOfWaitCourse)) {
          _tmpWaitCourse = null;
        } else {
          _tmpWaitCourse = _cursor.getInt(_cursorIndexOfWaitCourse);
        }
        final Integer _tmpMaxCourse;
        if (_cursor.isNull(_cursorIndexOfMaxCourse)) {
          _tmpMaxCourse = null;
        } else {
          _tmpMaxCourse = _cursor.getInt(_cursorIndexOfMaxCourse);
        }
        final int _tmpPaidCovers;
        _tmpPaidCovers = _cursor.getInt(_cursorIndexOfPaidCovers);
        final int _tmpNextMenuNumber;
        _tmpNextMenuNumber = _cursor.getInt(_cursorIndexOfNextMenuNumber);
        final int _tmpUpdateFlag;
        _tmpUpdateFlag = _cursor.getInt(_cursorIndexOfUpdateFlag);
        final long _tmpLastSyncTime;
        _tmpLastSyncTime = _cursor.getLong(_cursorIndexOfLastSyncTime);
        final BigDecimal _tmpVariation;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfVariation)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfVariation);
        }
        _tmpVariation = __typeConverters.parseBigDecimal(_tmp_6);
        final BigDecimal _tmpPercentageVariation;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfPercentageVariation)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfPercentageVariation);
        }
        _tmpPercentageVariation = __typeConverters.parseBigDecimal(_tmp_7);
        final String _tmpVariationType;
        if (_cursor.isNull(_cursorIndexOfVariationType)) {
          _tmpVariationType = null;
        } else {
          _tmpVariationType = _cursor.getString(_cursorIndexOfVariationType);
        }
        final BigDecimal _tmpUnpaidAmount;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfUnpaidAmount)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfUnpaidAmount);
        }
        _tmpUnpaidAmount = __typeConverters.parseBigDecimal(_tmp_8);
        final String _tmpIdReservation;
        if (_cursor.isNull(_cursorIndexOfIdReservation)) {
          _tmpIdReservation = null;
        } else {
          _tmpIdReservation = _cursor.getString(_cursorIndexOfIdReservation);
        }
        final String _tmpExternalRoomId;
        if (_cursor.isNull(_cursorIndexOfExternalRoomId)) {
          _tmpExternalRoomId = null;
        } else {
          _tmpExternalRoomId = _cursor.getString(_cursorIndexOfExternalRoomId);
        }
        final String _tmpExternalRoomGuest;
        if (_cursor.isNull(_cursorIndexOfExternalRoomGuest)) {
          _tmpExternalRoomGuest = null;
        } else {
          _tmpExternalRoomGuest = _cursor.getString(_cursorIndexOfExternalRoomGuest);
        }
        // The same positional order as in getById. A new column must be added in all three
        // readers.
        _item = new OrderDb(_tmpId,_tmpIdTable,_tmpCode,_tmpIdUser,_tmpIdCoverCharge,_tmpIdSalesMode,_tmpIdOrderLock,_tmpCreated,_tmpSeatsBusy,_tmpOpeningTime,_tmpLastServiceTime,_tmpStatus,_tmpOrderTicketStatus,_tmpNote,_tmpAmount,_tmpCurrentCourse,_tmpNextCourse,_tmpWaitCourse,_tmpMaxCourse,_tmpPaidCovers,_tmpNextMenuNumber,_tmpUpdateFlag,_tmpLastSyncTime,_tmpVariation,_tmpPercentageVariation,_tmpVariationType,_tmpUnpaidAmount,_tmpIdReservation,_tmpExternalRoomId,_tmpExternalRoomGuest);
        _result.add(_item);
      }
      // The list is returned from inside try, so the finally block closes the cursor and runs o()
      // before the caller sees it.
      return _result;
    } finally {
      _cursor.close();
      // Unlike the Callable-based queries, this synchronous read releases its statement right
      // after the cursor closes.
      _statement.o();
    }
  }

  @Override
  public r_2<Integer> countPending() {
    // Counts rows waiting to be processed. The literal must match the converter's output, as with
    // the reset query.
    final String _sql = "SELECT COUNT(*) FROM orders WHERE orderTicketStatus = 'PENDING'";
    final m_2 _statement = m_2.e(_sql, 0);
    return s0.n_2.a(new Callable<Integer>() {
      @Override
      public Integer call() {
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
        try {
          final Integer _result;
          // Same single-row check as countInvalid. With 4 PENDING rows call() returns 4, and with
          // none it returns 0.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          if(_result == null) {
            throw new f_2("Query returned empty result set: " + _statement.d());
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

  @Override
  public r_2<List<OrderDb>> getPending() {
    // Reads all PENDING rows when the Callable runs, so rows reset by resetProcessing show up here
    // on the next call.
    final String _sql = "SELECT * FROM orders WHERE orderTicketStatus = 'PENDING'";
    final m_2 _statement = m_2.e(_sql, 0);
    return s0.n_2.a(new Callable<List<OrderDb>>() {
      @Override
      public List<OrderDb> call() {
        // Rows are read anew on each call(). An order whose status updateTicketStatus changes away
        // from PENDING drops out of the next result.
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = b_2.e(_cursor, "id");
          final int _cursorIndexOfIdTable = b_2.e(_cursor, "idTable");
          final int _cursorIndexOfCode = b_2.e(_cursor, "code");
          final int _cursorIndexOfIdUser = b_2.e(_cursor, "idUser");
          final int _cursorIndexOfIdCoverCharge = b_2.e(_cursor, "idCoverCharge");
          final int _cursorIndexOfIdSalesMode = b_2.e(_cursor, "idSalesMode");
          final int _cursorIndexOfIdOrderLock = b_2.e(_cursor, "idOrderLock");
          final int _cursorIndexOfCreated = b_2.e(_cursor, "created");
          final int _cursorIndexOfSeatsBusy = b_2.e(_cursor, "seatsBusy");
          final int _cursorIndexOfOpeningTime = b_2.e(_cursor, "openingTime");
          final int _cursorIndexOfLastServiceTime = b_2.e(_cursor, "lastServiceTime");
          final int _cursorIndexOfStatus = b_2.e(_cursor, "status");
          final int _cursorIndexOfOrderTicketStatus = b_2.e(_cursor, "orderTicketStatus");
          final int _cursorIndexOfNote = b_2.e(_cursor, "note");
          final int _cursorIndexOfAmount = b_2.e(_cursor, "amount");
          final int _cursorIndexOfCurrentCourse = b_2.e(_cursor, "currentCourse");
          final int _cursorIndexOfNextCourse = b_2.e(_cursor, "nextCourse");
          final int _cursorIndexOfWaitCourse = b_2.e(_cursor, "waitCourse");
          final int _cursorIndexOfMaxCourse = b_2.e(_cursor, "maxCourse");
          final int _cursorIndexOfPaidCovers = b_2.e(_cursor, "paidCovers");
          final int _cursorIndexOfNextMenuNumber = b_2.e(_cursor, "nextMenuNumber");
          final int _cursorIndexOfUpdateFlag = b_2.e(_cursor, "updateFlag");
          final int _cursorIndexOfLastSyncTime = b_2.e(_cursor, "lastSyncTime");
          final int _cursorIndexOfVariation = b_2.e(_cursor, "variation");
          final int _cursorIndexOfPercentageVariation = b_2.e(_cursor, "percentageVariation");
          final int _cursorIndexOfVariationType = b_2.e(_cursor, "variationType");
          final int _cursorIndexOfUnpaidAmount = b_2.e(_cursor, "unpaidAmount");
          final int _cursorIndexOfIdReservation = b_2.e(_cursor, "idReservation");
          final int _cursorIndexOfExternalRoomId = b_2.e(_cursor, "externalRoomId");
          final int _cursorIndexOfExternalRoomGuest = b_2.e(_cursor, "externalRoomGuest");
          // Capacity comes from getCount, as in getOrders.
          final List<OrderDb> _result = new ArrayList<OrderDb>(_cursor.getCount());
          // An empty result gives an empty list, not null.
          while (_cursor.moveToNext()) {
            final OrderDb _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpIdTable;
            if (_cursor.isNull(_cursorIndexOfIdTable)) {
              _tmpIdTable = null;
            } else {
              _tmpIdTable = _cursor.getString(_cursorIndexOfIdTable);
            }
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final String _tmpIdUser;
            if (_cursor.isNull(_cursorIndexOfIdUser)) {
              _tmpIdUser = null;
            } else {
              _tmpIdUser = _cursor.getString(_cursorIndexOfIdUser);
            }
            final String _tmpIdCoverCharge;
            if (_cursor.isNull(_cursorIndexOfIdCoverCharge)) {
              _tmpIdCoverCharge = null;
            } else {
              _tmpIdCoverCharge = _cursor.getString(_cursorIndexOfIdCoverCharge);
            }
            final String _tmpIdSalesMode;
            if (_cursor.isNull(_cursorIndexOfIdSalesMode)) {
              _tmpIdSalesMode = null;
            } else {
              _tmpIdSalesMode = _cursor.getString(_cursorIndexOfIdSalesMode);
            }
            final String _tmpIdOrderLock;
            if (_cursor.isNull(_cursorIndexOfIdOrderLock)) {
              _tmpIdOrderLock = null;
            } else {
              _tmpIdOrderLock = _cursor.getString(_cursorIndexOfIdOrderLock);
            }
            final boolean _tmpCreated;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCreated);
            _tmpCreated = _tmp != 0;
            final int _tmpSeatsBusy;
            _tmpSeatsBusy = _cursor.getInt(_cursorIndexOfSeatsBusy);
            final Date _tmpOpeningTime;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfOpeningTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfOpeningTime);
            }
            _tmpOpeningTime = __typeConverters.longToDate(_tmp_1);
            final Date _tmpLastServiceTime;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfLastServiceTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfLastServiceTime);
            }
            _tmpLastServiceTime = __typeConverters.longToDate(_tmp_2);
            final OrderStatus _tmpStatus;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfStatus);
            }
            _tmpStatus = __typeConverters.parseOrderStatus(_tmp_3);
            final TicketStatus _tmpOrderTicketStatus;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfOrderTicketStatus)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfOrderTicketStatus);
            }
            _tmpOrderTicketStatus = __typeConverters.parseTicketStatus(_tmp_4);
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final BigDecimal _tmpAmount;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfAmount);
            }
            _tmpAmount = __typeConverters.parseBigDecimal(_tmp_5);
            final Integer _tmpCurrentCourse;
            if (_cursor.isNull(_cursorIndexOfCurrentCourse)) {
              _tmpCurrentCourse = null;
            } else {
              _tmpCurrentCourse = _cursor.getInt(_cursorIndexOfCurrentCourse);
            }
            final Integer _tmpNextCourse;
            if (_cursor.isNull(_cursorIndexOfNextCourse)) {
              _tmpNextCourse = null;
            } else {
              _tmpNextCourse = _cursor.getInt(_cursorIndexOfNextCourse);
            }
            final Integer _tmpWaitCourse;
            if (_cursor.isNull(_cursorIndexOfWaitCourse)) {
              _tmpWaitCourse = null;
            } else {
              _tmpWaitCourse = _cursor.getInt(_cursorIndexOfWaitCourse);
            }
            final Integer _tmpMaxCourse;
            if (_cursor.isNull(_cursorIndexOfMaxCourse)) {
              _tmpMaxCourse = null;
            } else {
              _tmpMaxCourse = _cursor.getInt(_cursorIndexOfMaxCourse);
            }
            final int _tmpPaidCovers;
            _tmpPaidCovers = _cursor.getInt(_cursorIndexOfPaidCovers);
            final int _tmpNextMenuNumber;
            _tmpNextMenuNumber = _cursor.getInt(_cursorIndexOfNextMenuNumber);
            final int _tmpUpdateFlag;
            _tmpUpdateFlag = _cursor.getInt(_cursorIndexOfUpdateFlag);
            final long _tmpLastSyncTime;
            _tmpLastSyncTime = _cursor.getLong(_cursorIndexOfLastSyncTime);
            final BigDecimal _tmpVariation;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfVariation)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfVariation);
            }
            _tmpVariation = __typeConverters.parseBigDecimal(_tmp_6);
            final BigDecimal _tmpPercentageVariation;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfPercentageVariation)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfPercentageVariation);
            }
            _tmpPercentageVariation = __typeConverters.parseBigDecimal(_tmp_7);
            final String _tmpVariationType;
            if (_cursor.isNull(_cursorIndexOfVariationType)) {
              _tmpVariationType = null;
            } else {
              _tmpVariationType = _cursor.getString(_cursorIndexOfVariationType);
            }
            final BigDecimal _tmpUnpaidAmount;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfUnpaidAmount)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfUnpaidAmount);
            }
            _tmpUnpaidAmount = __typeConverters.parseBigDecimal(_tmp_8);
            final String _tmpIdReservation;
            if (_cursor.isNull(_cursorIndexOfIdReservation)) {
              _tmpIdReservation = null;
            } else {
              _tmpIdReservation = _cursor.getString(_cursorIndexOfIdReservation);
            }
            final String _tmpExternalRoomId;
            if (_cursor.isNull(_cursorIndexOfExternalRoomId)) {
              _tmpExternalRoomId = null;
            } else {
              _tmpExternalRoomId = _cursor.getString(_cursorIndexOfExternalRoomId);
            }
            final String _tmpExternalRoomGuest;
            if (_cursor.isNull(_cursorIndexOfExternalRoomGuest)) {
              _tmpExternalRoomGuest = null;
            } else {
              _tmpExternalRoomGuest = _cursor.getString(_cursorIndexOfExternalRoomGuest);
            }
            // Same constructor argument order as in getByOrderId and getOrders.
            _item = new OrderDb(_tmpId,_tmpIdTable,_tmpCode,_tmpIdUser,_tmpIdCoverCharge,_tmpIdSalesMode,_tmpIdOrderLock,_tmpCreated,_tmpSeatsBusy,_tmpOpeningTime,_tmpLastServiceTime,_tmpStatus,_tmpOrderTicketStatus,_tmpNote,_tmpAmount,_tmpCurrentCourse,_tmpNextCourse,_tmpWaitCourse,_tmpMaxCourse,_tmpPaidCovers,_tmpNextMenuNumber,_tmpUpdateFlag,_tmpLastSyncTime,_tmpVariation,_tmpPercentageVariation,_tmpVariationType,_tmpUnpaidAmount,_tmpIdReservation,_tmpExternalRoomId,_tmpExternalRoomGuest);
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
   * Sets one order's ticket status. Placeholder 1 is the status and 2 is the id, matching the
   * order in the SQL string.
   */
  @Override
  public void updateTicketStatus(final String id, final TicketStatus status) {
    // The check runs before the shared statement is taken, so a rejected call never holds the
    // statement.
    __db.assertNotSuspendingTransaction();
    final n_2 _stmt = __preparedStmtOfUpdateTicketStatus.a();
    int _argIndex = 1;
    // The enum is converted with the same converter used by the binders, so it matches what those
    // binders wrote.
    final String _tmp = __typeConverters.ticketStatusToString(status);
    // A null status, or a converter result of null, takes the p branch at index 1.
    if (_tmp == null) {
      _stmt.p(_argIndex);
    } else {
      _stmt.j(_argIndex, _tmp);
    }
    // Index 2 is the id in the WHERE clause. For updateTicketStatus("A1", status), index 1 gets
    // the converted status text and index 2 gets "A1".
    _argIndex = 2;
    if (id == null) {
      _stmt.p(_argIndex);
    } else {
      _stmt.j(_argIndex, id);
    }
    // Binding finishes before beginTransaction, as in the delete methods, so only the execution
    // sits inside the transaction.
    __db.beginTransaction();
    try {
      // If this throws, the success mark is skipped and the row keeps its previous status.
      _stmt.l();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTicketStatus.f(_stmt);
    }
  }

  /**
   * Runs in its own transaction and touches every PROCESSING row at once.
   */
  @Override
  public void resetProcessing() {
    // This is a write, unlike getPending. It runs at once in its own transaction instead of being
    // deferred to a Callable.
    __db.assertNotSuspendingTransaction();
    final n_2 _stmt = __preparedStmtOfResetProcessing.a();
    __db.beginTransaction();
    try {
      // One UPDATE moves all PROCESSING rows, so a failure rolls back the whole reset, not just
      // some of the rows.
      _stmt.l();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfResetProcessing.f(_stmt);
    }
  }

  @Override
  public r_2<Integer> countUpdated() {
    // Counts rows marked UPDATED, with the same one-row COUNT(*) behaviour as the other counts.
    final String _sql = "SELECT COUNT(*) FROM orders WHERE orderTicketStatus = 'UPDATED'";
    final m_2 _statement = m_2.e(_sql, 0);
    return s0.n_2.a(new Callable<Integer>() {
      @Override
      public Integer call() {
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
        try {
          final Integer _result;
          // With 2 UPDATED rows call() returns 2. A table without any returns 0 rather than
          // throwing.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          if(_result == null) {
            throw new f_2("Query returned empty result set: " + _statement.d());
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
   * Inserts a single order with INSERT OR IGNORE, so a conflicting order is skipped rather than
   * replacing the stored one.
   */
  @Override
  public long insertOrIgnore(final OrderDb order) {
    // Same check-then-transaction pattern as insertAllOrIgnore, but for one order.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter's long result is kept until the transaction is marked successful and then
      // returned. The finally block ends the transaction before the caller receives it.
      long _result = __insertionAdapterOfOrderDb.i(order);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates one order matched by its id. An order whose id has no row changes nothing.
   */
  @Override
  public void update(final OrderDb order) {
    // Same shape as updateAll, for a single order.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All 30 stored columns take the order's values, with no partial update. Any field the
      // caller did not fill in still replaces the stored value.
      __updateAdapterOfOrderDb.h(order);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
