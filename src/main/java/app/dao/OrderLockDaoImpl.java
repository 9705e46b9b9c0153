/*
 * Reads and writes OrderLockDb rows in the order_locks table for BaseOrderLockDao. The constructor
 * builds an insert adapter and an update adapter, which take SQL from d() and fill numbered
 * positions from an entity in g(), plus a delete statement that supplies only SQL. All three share
 * one TypeConverters instance for the enum, date and payment columns. Every write method wraps its
 * work between __db.e() and a finally-block __db.j(), and reaches __db.C() only when the work
 * returns without throwing. The two finders bind their argument at once but run the query later
 * inside a Callable, rebuilding each row through the same converters.
 */
package app.dao;

import android.database.Cursor;

import app.converters.TypeConverters;
import app.db.OrderLockDb;
import app.db.OrderPaymentDb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps OrderLockDb to the order_locks table's 13 columns. Every write here uses OR IGNORE, so a row
 * that breaks a constraint is skipped rather than raising an error or replacing the stored row.
 */
public final class OrderLockDaoImpl extends BaseOrderLockDao {
  /**
   * Shared by both adapters and the delete statement, each of which receives it in its
   * constructor, and passed to u0.c_2.b whenever a finder's Callable runs.
   */
  private final androidx.room.q_2 __db;

  /**
   * Used only by insertAllOrIgnore (through j) and insertOrIgnore (through i).
   */
  private final s0.h_2<OrderLockDb> __insertionAdapterOfOrderLock;

  /**
   * Used only by updateAll (through i) and update (through h).
   */
  private final s0.g_2<OrderLockDb> __updateAdapterOfOrderLock;

  /**
   * Used only by deleteById, which takes a statement with a() and hands it back with f() in its
   * finally block.
   */
  private final s0.o_2 __preparedStmtOfDeleteById;

  /**
   * Created here rather than supplied from outside, which matches getRequiredConverters returning
   * an empty list. Whatever a to-string or toJson call writes is later read back by the matching
   * parse or longToDate call on this same instance, so each pair has to round-trip.
   */
  private final TypeConverters __typeConverters = new TypeConverters();

  public OrderLockDaoImpl(final androidx.room.q_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrderLock = new s0.h_2<OrderLockDb>(__db) {
      @Override
      public String d() {
        // The column order here fixes the meaning of positions 1 to 13 in g below. Adding a column
        // means changing this list, both g methods, the cursor reads in both finders and the
        // OrderLockDb constructor calls together.
        return "INSERT OR IGNORE INTO `order_locks` (`id`,`idUser`,`idDevice`,`deviceDesc`,`ownerIdDevice`,`type`,`operation`,`state`,`lockTime`,`idRoom`,`payment`,`paymentEmail`,`paymentDocumentType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void g(final w0.n_2 stmt,
          final OrderLockDb value) {
        // Every column follows the same pattern: a null value goes through p at its position and a
        // non-null one goes through j at that position. The position must match the column's place
        // in the list returned by d().
        if (value.getId() == null) {
          stmt.p(1);
        } else {
          stmt.j(1, value.getId());
        }
        if (value.getIdUser() == null) {
          stmt.p(2);
        } else {
          stmt.j(2, value.getIdUser());
        }
        if (value.getIdDevice() == null) {
          stmt.p(3);
        } else {
          stmt.j(3, value.getIdDevice());
        }
        if (value.getDeviceDesc() == null) {
          stmt.p(4);
        } else {
          stmt.j(4, value.getDeviceDesc());
        }
        if (value.getOwnerIdDevice() == null) {
          stmt.p(5);
        } else {
          stmt.j(5, value.getOwnerIdDevice());
        }
        // type, operation and state are stored as the converter's string form. findActiveByDevice
        // compares state against the literals 'RELEASING' and 'SENDING', so those rows are found
        // only if lockStateToString writes exactly those strings.
        final String _tmp = __typeConverters.lockTypeToString(value.getType());
        if (_tmp == null) {
          stmt.p(6);
        } else {
          stmt.j(6, _tmp);
        }
        final String _tmp_1 = __typeConverters.lockOperationToString(value.getOperation());
        if (_tmp_1 == null) {
          stmt.p(7);
        } else {
          stmt.j(7, _tmp_1);
        }
        final String _tmp_2 = __typeConverters.lockStateToString(value.getState());
        if (_tmp_2 == null) {
          stmt.p(8);
        } else {
          stmt.j(8, _tmp_2);
        }
        // lockTime is the only column bound through z, as a Long. The finders read it back with
        // getLong before passing it to longToDate, so the stored form is whatever dateToLong
        // produces, and a null from dateToLong leaves the column null.
        final Long _tmp_3 = __typeConverters.dateToLong(value.getLockTime());
        if (_tmp_3 == null) {
          stmt.p(9);
        } else {
          stmt.z(9, _tmp_3);
        }
        if (value.getIdRoom() == null) {
          stmt.p(10);
        } else {
          stmt.j(10, value.getIdRoom());
        }
        // The payment object is flattened to a single string column by toJson. Both finders
        // rebuild it with parseItem, so any field that toJson leaves out does not come back on
        // read.
        final String _tmp_4 = __typeConverters.toJson(value.getPayment());
        if (_tmp_4 == null) {
          stmt.p(11);
        } else {
          stmt.j(11, _tmp_4);
        }
        if (value.getPaymentEmail() == null) {
          stmt.p(12);
        } else {
          stmt.j(12, value.getPaymentEmail());
        }
        if (value.getPaymentDocumentType() == null) {
          stmt.p(13);
        } else {
          stmt.j(13, value.getPaymentDocumentType());
        }
      }
    };
    this.__updateAdapterOfOrderLock = new s0.g_2<OrderLockDb>(__db) {
      @Override
      public String d() {
        // Position 14 is the WHERE id. It comes from the same getId as position 1, so id is
        // rewritten to its current value. An entity with a null id updates nothing, because id =
        // NULL is never true in SQL.
        return "UPDATE OR IGNORE `order_locks` SET `id` = ?,`idUser` = ?,`idDevice` = ?,`deviceDesc` = ?,`ownerIdDevice` = ?,`type` = ?,`operation` = ?,`state` = ?,`lockTime` = ?,`idRoom` = ?,`payment` = ?,`paymentEmail` = ?,`paymentDocumentType` = ? WHERE `id` = ?";
      }

      @Override
      public void g(final w0.n_2 stmt,
          final OrderLockDb value) {
        // Positions 1 to 13 repeat the insert adapter's g line for line. If the two drift apart,
        // insert and update would store different forms of the same entity.
        if (value.getId() == null) {
          stmt.p(1);
        } else {
          stmt.j(1, value.getId());
        }
        if (value.getIdUser() == null) {
          stmt.p(2);
        } else {
          stmt.j(2, value.getIdUser());
        }
        if (value.getIdDevice() == null) {
          stmt.p(3);
        } else {
          stmt.j(3, value.getIdDevice());
        }
        if (value.getDeviceDesc() == null) {
          stmt.p(4);
        } else {
          stmt.j(4, value.getDeviceDesc());
        }
        if (value.getOwnerIdDevice() == null) {
          stmt.p(5);
        } else {
          stmt.j(5, value.getOwnerIdDevice());
        }
        final String _tmp = __typeConverters.lockTypeToString(value.getType());
        if (_tmp == null) {
          stmt.p(6);
        } else {
          stmt.j(6, _tmp);
        }
        final String _tmp_1 = __typeConverters.lockOperationToString(value.getOperation());
        if (_tmp_1 == null) {
          stmt.p(7);
        } else {
          stmt.j(7, _tmp_1);
        }
        final String _tmp_2 = __typeConverters.lockStateToString(value.getState());
        if (_tmp_2 == null) {
          stmt.p(8);
        } else {
          stmt.j(8, _tmp_2);
        }
        final Long _tmp_3 = __typeConverters.dateToLong(value.getLockTime());
        if (_tmp_3 == null) {
          stmt.p(9);
        } else {
          stmt.z(9, _tmp_3);
        }
        if (value.getIdRoom() == null) {
          stmt.p(10);
        } else {
          stmt.j(10, value.getIdRoom());
        }
        final String _tmp_4 = __typeConverters.toJson(value.getPayment());
        if (_tmp_4 == null) {
          stmt.p(11);
        } else {
          stmt.j(11, _tmp_4);
        }
        if (value.getPaymentEmail() == null) {
          stmt.p(12);
        } else {
          stmt.j(12, value.getPaymentEmail());
        }
        if (value.getPaymentDocumentType() == null) {
          stmt.p(13);
        } else {
          stmt.j(13, value.getPaymentDocumentType());
        }
        // The second getId binding feeds the WHERE clause at position 14; the statement has 14
        // placeholders, one more than the insert.
        if (value.getId() == null) {
          stmt.p(14);
        } else {
          stmt.j(14, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteById = new s0.o_2(__db) {
      @Override
      public String d() {
        // SQLite treats == as =, so a null id matches no row and the delete removes nothing.
        final String _query = "DELETE FROM order_locks WHERE id == ?";
        return _query;
      }
    };
  }

  /**
   * An empty list declares no converter classes for outside supply; conversions go through the
   * TypeConverters field instead.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<Long> insertAllOrIgnore(final List<? extends OrderLockDb> items) {
    // __db.d() precedes __db.e() here and in deleteById, updateAll, insertOrIgnore and update, but
    // not in the two upsert methods. The list from j is returned only after __db.C() has run. If j
    // throws, C() is skipped but j() on __db still runs in finally.
    this.__db.d();
    this.__db.e();
    try {
      final List<Long> _result = this.__insertionAdapterOfOrderLock.j(items);
      this.__db.C();
      return _result;
    } finally {
      this.__db.j();
    }
  }

  /**
   * Same bracket as insertAllOrIgnore, with nothing returned. Under UPDATE OR IGNORE, an item
   * whose id matches no row changes nothing and raises no error.
   */
  @Override
  public void updateAll(final List<? extends OrderLockDb> items) {
    this.__db.d();
    this.__db.e();
    try {
      this.__updateAdapterOfOrderLock.i(items);
      this.__db.C();
    } finally {
      this.__db.j();
    }
  }

  @Override
  public void upsertAll(final List<? extends OrderLockDb> items) {
    // Unlike the other writes, no __db.d() comes first. The inherited upsertAll runs entirely
    // inside this bracket, so C() follows only if that whole call finishes without throwing.
    __db.e();
    try {
      super.upsertAll(items);
      __db.C();
    } finally {
      __db.j();
    }
  }

  @Override
  public void deleteById(final String id) {
    this.__db.d();
    // The statement is taken and bound before __db.e(). The finally block returns it through f()
    // even when l() throws, after __db.j().
    final w0.n_2 _stmt = this.__preparedStmtOfDeleteById.a();
    int _argIndex = 1;
    if (id == null) {
      _stmt.p(_argIndex);
    } else {
      _stmt.j(_argIndex, id);
    }
    this.__db.e();
    try {
      _stmt.l();
      this.__db.C();
    } finally {
      this.__db.j();
      this.__preparedStmtOfDeleteById.f(_stmt);
    }
  }

  @Override
  public h5.i_2<OrderLockDb> findById(final String id) {
    // The id is bound now, on the caller's thread. The SELECT runs only when the Callable handed
    // to h5.i_2.c is invoked, and every invocation reuses this one bound statement.
    final String _sql = "SELECT * FROM order_locks WHERE id == ?";
    final s0.m_2 _statement = s0.m_2.e(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.p(_argIndex);
    } else {
      _statement.j(_argIndex, id);
    }
    return h5.i_2.c(new Callable<OrderLockDb>() {
      @Override
      public OrderLockDb call() {
        // Columns are located by name before any row is read, so the column order of SELECT * does
        // not matter. The finally block closes the cursor whether mapping succeeds or throws.
        final Cursor _cursor = u0.c_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = u0.b_2.e(_cursor, "id");
          final int _cursorIndexOfIdUser = u0.b_2.e(_cursor, "idUser");
          final int _cursorIndexOfIdDevice = u0.b_2.e(_cursor, "idDevice");
          final int _cursorIndexOfDeviceDesc = u0.b_2.e(_cursor, "deviceDesc");
          final int _cursorIndexOfOwnerIdDevice = u0.b_2.e(_cursor, "ownerIdDevice");
          final int _cursorIndexOfType = u0.b_2.e(_cursor, "type");
          final int _cursorIndexOfOperation = u0.b_2.e(_cursor, "operation");
          final int _cursorIndexOfState = u0.b_2.e(_cursor, "state");
          final int _cursorIndexOfLockTime = u0.b_2.e(_cursor, "lockTime");
          final int _cursorIndexOfIdRoom = u0.b_2.e(_cursor, "idRoom");
          final int _cursorIndexOfPayment = u0.b_2.e(_cursor, "payment");
          final int _cursorIndexOfPaymentEmail = u0.b_2.e(_cursor, "paymentEmail");
          final int _cursorIndexOfPaymentDocumentType = u0.b_2.e(_cursor, "paymentDocumentType");
          final OrderLockDb _result;
          // Only the first row is mapped; any further rows are ignored. An empty result makes
          // call() return null rather than throw.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpIdUser;
            if (_cursor.isNull(_cursorIndexOfIdUser)) {
              _tmpIdUser = null;
            } else {
              _tmpIdUser = _cursor.getString(_cursorIndexOfIdUser);
            }
            final String _tmpIdDevice;
            if (_cursor.isNull(_cursorIndexOfIdDevice)) {
              _tmpIdDevice = null;
            } else {
              _tmpIdDevice = _cursor.getString(_cursorIndexOfIdDevice);
            }
            final String _tmpDeviceDesc;
            if (_cursor.isNull(_cursorIndexOfDeviceDesc)) {
              _tmpDeviceDesc = null;
            } else {
              _tmpDeviceDesc = _cursor.getString(_cursorIndexOfDeviceDesc);
            }
            final String _tmpOwnerIdDevice;
            if (_cursor.isNull(_cursorIndexOfOwnerIdDevice)) {
              _tmpOwnerIdDevice = null;
            } else {
              _tmpOwnerIdDevice = _cursor.getString(_cursorIndexOfOwnerIdDevice);
            }
            final OrderLockDb.OrderLockType _tmpType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType);
            }
            // The raw string, possibly null, is passed straight to the converter. What a null or
            // unknown value becomes is up to parseLockType, and likewise for the other parse calls.
            _tmpType = __typeConverters.parseLockType(_tmp);
            final OrderLockDb.OrderLockOperation _tmpOperation;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfOperation)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfOperation);
            }
            _tmpOperation = __typeConverters.parseLockOperation(_tmp_1);
            final OrderLockDb.OrderLockState _tmpState;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfState);
            }
            _tmpState = __typeConverters.parseLockState(_tmp_2);
            final Date _tmpLockTime;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfLockTime)) {
              _tmp_3 = null;
            } else {
              // getLong matches the z binding used on write. A stored null skips getLong, and
              // longToDate then receives null.
              _tmp_3 = _cursor.getLong(_cursorIndexOfLockTime);
            }
            _tmpLockTime = __typeConverters.longToDate(_tmp_3);
            final String _tmpIdRoom;
            if (_cursor.isNull(_cursorIndexOfIdRoom)) {
              _tmpIdRoom = null;
            } else {
              _tmpIdRoom = _cursor.getString(_cursorIndexOfIdRoom);
            }
            final OrderPaymentDb _tmpPayment;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfPayment)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfPayment);
            }
            _tmpPayment = __typeConverters.parseItem(_tmp_4);
            final String _tmpPaymentEmail;
            if (_cursor.isNull(_cursorIndexOfPaymentEmail)) {
              _tmpPaymentEmail = null;
            } else {
              _tmpPaymentEmail = _cursor.getString(_cursorIndexOfPaymentEmail);
            }
            final String _tmpPaymentDocumentType;
            if (_cursor.isNull(_cursorIndexOfPaymentDocumentType)) {
              _tmpPaymentDocumentType = null;
            } else {
              _tmpPaymentDocumentType = _cursor.getString(_cursorIndexOfPaymentDocumentType);
            }
            // The arguments follow the same thirteen-column order as the insert binding, so a
            // swapped pair of same-typed strings, such as idUser and idDevice, would compile but
            // read the wrong columns.
            _result = new OrderLockDb(_tmpId,_tmpIdUser,_tmpIdDevice,_tmpDeviceDesc,_tmpOwnerIdDevice,_tmpType,_tmpOperation,_tmpState,_tmpLockTime,_tmpIdRoom,_tmpPayment,_tmpPaymentEmail,_tmpPaymentDocumentType);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // o() on the statement is left to finalize instead of following each call(), so repeated
      // invocations of this Callable keep using the statement bound above.
      @Override
      protected void finalize() {
        _statement.o();
      }
    });
  }

  @Override
  public h5.r_2<List<OrderLockDb>> findActiveByDevice(final String id) {
    // Rows are kept only when state equals one of the two literal strings and idDevice equals the
    // argument. A null argument matches nothing, because idDevice == NULL is never true.
    final String _sql = "SELECT * FROM order_locks WHERE (state == 'RELEASING' OR state == 'SENDING') AND idDevice == ?";
    final s0.m_2 _statement = s0.m_2.e(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.p(_argIndex);
    } else {
      _statement.j(_argIndex, id);
    }
    // The query runs only when this Callable is invoked, through s0.n_2.a rather than the wrapper
    // findById uses, and each run reads the table as it is at that moment.
    return s0.n_2.a(new Callable<List<OrderLockDb>>() {
      @Override
      public List<OrderLockDb> call() {
        final Cursor _cursor = u0.c_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = u0.b_2.e(_cursor, "id");
          final int _cursorIndexOfIdUser = u0.b_2.e(_cursor, "idUser");
          final int _cursorIndexOfIdDevice = u0.b_2.e(_cursor, "idDevice");
          final int _cursorIndexOfDeviceDesc = u0.b_2.e(_cursor, "deviceDesc");
          final int _cursorIndexOfOwnerIdDevice = u0.b_2.e(_cursor, "ownerIdDevice");
          final int _cursorIndexOfType = u0.b_2.e(_cursor, "type");
          final int _cursorIndexOfOperation = u0.b_2.e(_cursor, "operation");
          final int _cursorIndexOfState = u0.b_2.e(_cursor, "state");
          final int _cursorIndexOfLockTime = u0.b_2.e(_cursor, "lockTime");
          final int _cursorIndexOfIdRoom = u0.b_2.e(_cursor, "idRoom");
          final int _cursorIndexOfPayment = u0.b_2.e(_cursor, "payment");
          final int _cursorIndexOfPaymentEmail = u0.b_2.e(_cursor, "paymentEmail");
          final int _cursorIndexOfPaymentDocumentType = u0.b_2.e(_cursor, "paymentDocumentType");
          // The list is sized from the cursor's row count. No matching rows gives an empty list,
          // never null; for example, three matches give a list of three in cursor order.
          final List<OrderLockDb> _result = new ArrayList<OrderLockDb>(_cursor.getCount());
          // moveToNext from the position before the first row visits each row once and stops after
          // the last.
          while (_cursor.moveToNext()) {
            final OrderLockDb _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpIdUser;
            if (_cursor.isNull(_cursorIndexOfIdUser)) {
              _tmpIdUser = null;
            } else {
              _tmpIdUser = _cursor.getString(_cursorIndexOfIdUser);
            }
            final String _tmpIdDevice;
            if (_cursor.isNull(_cursorIndexOfIdDevice)) {
              _tmpIdDevice = null;
            } else {
              _tmpIdDevice = _cursor.getString(_cursorIndexOfIdDevice);
            }
            final String _tmpDeviceDesc;
            if (_cursor.isNull(_cursorIndexOfDeviceDesc)) {
              _tmpDeviceDesc = null;
            } else {
              _tmpDeviceDesc = _cursor.getString(_cursorIndexOfDeviceDesc);
            }
            final String _tmpOwnerIdDevice;
            if (_cursor.isNull(_cursorIndexOfOwnerIdDevice)) {
              _tmpOwnerIdDevice = null;
            } else {
              _tmpOwnerIdDevice = _cursor.getString(_cursorIndexOfOwnerIdDevice);
            }
            final OrderLockDb.OrderLockType _tmpType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType);
            }
            _tmpType = __typeConverters.parseLockType(_tmp);
            final OrderLockDb.OrderLockOperation _tmpOperation;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfOperation)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfOperation);
            }
            _tmpOperation = __typeConverters.parseLockOperation(_tmp_1);
            final OrderLockDb.OrderLockState _tmpState;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfState);
            }
            _tmpState = __typeConverters.parseLockState(_tmp_2);
            final Date _tmpLockTime;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfLockTime)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfLockTime);
            }
            _tmpLockTime = __typeConverters.longToDate(_tmp_3);
            final String _tmpIdRoom;
            if (_cursor.isNull(_cursorIndexOfIdRoom)) {
              _tmpIdRoom = null;
            } else {
              _tmpIdRoom = _cursor.getString(_cursorIndexOfIdRoom);
            }
            final OrderPaymentDb _tmpPayment;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfPayment)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfPayment);
            }
            _tmpPayment = __typeConverters.parseItem(_tmp_4);
            final String _tmpPaymentEmail;
            if (_cursor.isNull(_cursorIndexOfPaymentEmail)) {
              _tmpPaymentEmail = null;
            } else {
              _tmpPaymentEmail = _cursor.getString(_cursorIndexOfPaymentEmail);
            }
            final String _tmpPaymentDocumentType;
            if (_cursor.isNull(_cursorIndexOfPaymentDocumentType)) {
              _tmpPaymentDocumentType = null;
            } else {
              _tmpPaymentDocumentType = _cursor.getString(_cursorIndexOfPaymentDocumentType);
            }
            _item = new OrderLockDb(_tmpId,_tmpIdUser,_tmpIdDevice,_tmpDeviceDesc,_tmpOwnerIdDevice,_tmpType,_tmpOperation,_tmpState,_tmpLockTime,_tmpIdRoom,_tmpPayment,_tmpPaymentEmail,_tmpPaymentDocumentType);
            // Each row becomes its own new OrderLockDb, so no two list elements share an instance.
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

  @Override
  public long insertOrIgnore(final OrderLockDb entity) {
    // The single-entity form of insertAllOrIgnore, with the same d/e/C/j order. It returns the
    // long from i on the insertion adapter once C() has run.
    this.__db.d();
    this.__db.e();
    try {
      final long _result = this.__insertionAdapterOfOrderLock.i(entity);
      this.__db.C();
      return _result;
    } finally {
      this.__db.j();
    }
  }

  @Override
  public void update(final OrderLockDb entity) {
    // The single-entity form of updateAll. It uses h on the update adapter, so an entity whose id
    // matches no row leaves the table unchanged.
    this.__db.d();
    this.__db.e();
    try {
      this.__updateAdapterOfOrderLock.h(entity);
      this.__db.C();
    } finally {
      this.__db.j();
    }
  }

  @Override
  public void upsert(final OrderLockDb entity) {
    // Like upsertAll, this skips __db.d(). The inherited upsert runs inside the e/j bracket, and
    // C() is reached only if it returns normally.
    __db.e();
    try {
      super.upsert(entity);
      __db.C();
    } finally {
      __db.j();
    }
  }
}
