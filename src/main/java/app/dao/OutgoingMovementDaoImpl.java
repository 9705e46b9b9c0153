/*
 * Keeps outgoing movement rows in the outgoing_movements table, with quantity stored as converted
 * text and live as the integer 1 or 0. The constructor builds an INSERT OR IGNORE and an UPDATE OR
 * IGNORE keyed by id, and the single-row and list writers reuse them inside their own RoomDatabase
 * transactions. Both queries return only rows with live = 1, one for a set of idStockStatus values
 * and one for a single idOrder. Each returns a Callable that maps every cursor row back into
 * OutgoingMovementDb and closes the cursor on each run. The live filter depends on the write path
 * storing true as exactly 1, which both adapters do.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import app.converters.TypeConverters;

import app.db.OutgoingMovementDb;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

public final class OutgoingMovementDaoImpl extends OutgoingMovementDao {
  private final RoomDatabase __db;

  /**
   * Insert template shared by insertOrIgnore and insertAllOrIgnore.
   */
  private final s0.h_2<OutgoingMovementDb> __insertionAdapterOfOutgoingMovement;

  private final s0.g_2<OutgoingMovementDb> __updateAdapterOfOutgoingMovement;

  /**
   * Converts quantity to text on write and back with parseBigDecimal on read; the two methods must
   * stay inverses for a quantity to read back unchanged.
   */
  private final TypeConverters __typeConverters = new TypeConverters();

  public OutgoingMovementDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOutgoingMovement = new s0.h_2<OutgoingMovementDb>(__db) {
      @Override
      public String d() {
        // The column list fixes the parameter indexes below: id 1, idOrderItem 2, idOrder 3,
        // idStockStatus 4, quantity 5, live 6. OR IGNORE skips a row that would break a
        // constraint, such as a duplicate key.
        return "INSERT OR IGNORE INTO `outgoing_movements` (`id`,`idOrderItem`,`idOrder`,`idStockStatus`,`quantity`,`live`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void g(final w0.n_2 statement, final OutgoingMovementDb entity) {
        // All four String ids are checked for null separately; none is assumed to be present.
        if (entity.getId() == null) {
          statement.p(1);
        } else {
          statement.j(1, entity.getId());
        }
        if (entity.getIdOrderItem() == null) {
          statement.p(2);
        } else {
          statement.j(2, entity.getIdOrderItem());
        }
        if (entity.getIdOrder() == null) {
          statement.p(3);
        } else {
          statement.j(3, entity.getIdOrder());
        }
        if (entity.getIdStockStatus() == null) {
          statement.p(4);
        } else {
          statement.j(4, entity.getIdStockStatus());
        }
        final String _tmp;
        // The null check is made on the converted text, not on the BigDecimal itself.
        _tmp = __typeConverters.bigDecimalToString(entity.getQuantity());
        if (_tmp == null) {
          statement.p(5);
        } else {
          statement.j(5, _tmp);
        }
        final int _tmp_1;
        // true is written as 1 and false as 0. The live = 1 filter in both queries relies on a
        // live movement never being stored as any other nonzero number.
        _tmp_1 = entity.getLive() ? 1 : 0;
        statement.z(6, _tmp_1);
      }
    };
    this.__updateAdapterOfOutgoingMovement = new s0.g_2<OutgoingMovementDb>(__db) {
      @Override
      public String d() {
        // Setting live to false through update drops that movement from the results of both
        // queries, because they filter on live = 1.
        return "UPDATE OR IGNORE `outgoing_movements` SET `id` = ?,`idOrderItem` = ?,`idOrder` = ?,`idStockStatus` = ?,`quantity` = ?,`live` = ? WHERE `id` = ?";
      }

      @Override
      public void g(final w0.n_2 statement, final OutgoingMovementDb entity) {
        if (entity.getId() == null) {
          statement.p(1);
        } else {
          statement.j(1, entity.getId());
        }
        if (entity.getIdOrderItem() == null) {
          statement.p(2);
        } else {
          statement.j(2, entity.getIdOrderItem());
        }
        if (entity.getIdOrder() == null) {
          statement.p(3);
        } else {
          statement.j(3, entity.getIdOrder());
        }
        if (entity.getIdStockStatus() == null) {
          statement.p(4);
        } else {
          statement.j(4, entity.getIdStockStatus());
        }
        final String _tmp;
        _tmp = __typeConverters.bigDecimalToString(entity.getQuantity());
        if (_tmp == null) {
          statement.p(5);
        } else {
          statement.j(5, _tmp);
        }
        final int _tmp_1;
        _tmp_1 = entity.getLive() ? 1 : 0;
        statement.z(6, _tmp_1);
        // Index 7 is the WHERE placeholder and receives the same id again, so the existing row
        // with this id is the one rewritten.
        if (entity.getId() == null) {
          statement.p(7);
        } else {
          statement.j(7, entity.getId());
        }
      }
    };
  }

  /**
   * Reports no converter classes; the TypeConverters instance is created directly in a field
   * instead.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<Long> insertAllOrIgnore(final List<? extends OutgoingMovementDb> outgoingMovements) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the list, so a throw on any movement rolls back the movements of
      // the batch inserted before it.
      final List<Long> _result = __insertionAdapterOfOutgoingMovement.j(outgoingMovements);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Each movement is matched by its own id; unmatched ids change nothing, and the whole list
   * commits together.
   */
  @Override
  public void updateAll(final List<? extends OutgoingMovementDb> outgoingMovements) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfOutgoingMovement.i(outgoingMovements);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsertAll(final List<? extends OutgoingMovementDb> outgoingMovements) {
    // Runs the inherited implementation inside one transaction
    __db.beginTransaction();
    try {
      // Every insert and update the inherited method makes becomes visible at once when
      // endTransaction commits.
      super.upsertAll(outgoingMovements);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Builds the SQL when the method is called, because the IN list grows with the set. The Callable
   * reruns that same bound statement on every call().
   */
  @Override
  public h5.r_2<List<OutgoingMovementDb>> findByStockStatusIds(
      final Set<String> idStockStatuses) {
    final StringBuilder _stringBuilder = u0.f_2.b();
    // The live condition has no placeholder, so only the list takes arguments. With two stock
    // status ids, the argument count is 2 and they are bound at indexes 1 and 2.
    _stringBuilder.append("SELECT * FROM outgoing_movements WHERE live = 1 AND idStockStatus IN (");
    final int _inputSize = idStockStatuses.size();
    u0.f_2.a(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final s0.m_2 _statement = s0.m_2.e(_sql, _argCount);
    int _argIndex = 1;
    // Arguments follow the set's iteration order, and a null element takes its own branch instead
    // of being passed as a String.
    for (String _item : idStockStatuses) {
      if (_item == null) {
        _statement.p(_argIndex);
      } else {
        _statement.j(_argIndex, _item);
      }
      _argIndex++;
    }
    return s0.n_2.a(new Callable<List<OutgoingMovementDb>>() {
      @Override
      public List<OutgoingMovementDb> call() {
        // The cursor opened here is closed in the finally below, even if mapping a row throws.
        final Cursor _cursor = u0.c_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = u0.b_2.e(_cursor, "id");
          final int _cursorIndexOfIdOrderItem = u0.b_2.e(_cursor, "idOrderItem");
          final int _cursorIndexOfIdOrder = u0.b_2.e(_cursor, "idOrder");
          final int _cursorIndexOfIdStockStatus = u0.b_2.e(_cursor, "idStockStatus");
          final int _cursorIndexOfQuantity = u0.b_2.e(_cursor, "quantity");
          final int _cursorIndexOfLive = u0.b_2.e(_cursor, "live");
          // getCount presizes the list; when nothing matches, an empty list is returned, never
          // null.
          final List<OutgoingMovementDb> _result = new ArrayList<OutgoingMovementDb>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final OutgoingMovementDb _item_1;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpIdOrderItem;
            if (_cursor.isNull(_cursorIndexOfIdOrderItem)) {
              _tmpIdOrderItem = null;
            } else {
              _tmpIdOrderItem = _cursor.getString(_cursorIndexOfIdOrderItem);
            }
            final String _tmpIdOrder;
            if (_cursor.isNull(_cursorIndexOfIdOrder)) {
              _tmpIdOrder = null;
            } else {
              _tmpIdOrder = _cursor.getString(_cursorIndexOfIdOrder);
            }
            final String _tmpIdStockStatus;
            if (_cursor.isNull(_cursorIndexOfIdStockStatus)) {
              _tmpIdStockStatus = null;
            } else {
              _tmpIdStockStatus = _cursor.getString(_cursorIndexOfIdStockStatus);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfQuantity)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfQuantity);
            }
            final BigDecimal _tmpQuantity;
            // When the column is null, the converter receives null, and whatever it returns is
            // stored in the entity as is.
            _tmpQuantity = __typeConverters.parseBigDecimal(_tmp);
            final boolean _tmpLive;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfLive);
            // Any nonzero value would read as true, but the SQL already limits rows to live = 1,
            // so every movement returned here has live true.
            _tmpLive = _tmp_1 != 0;
            _item_1 = new OutgoingMovementDb(_tmpId,_tmpIdOrderItem,_tmpIdOrder,_tmpIdStockStatus,_tmpQuantity,_tmpLive);
            _result.add(_item_1);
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
   * Returns the live movements of one order in no set order, since the SQL has no ORDER BY; the
   * idOrder value is bound once, when the method is called.
   */
  @Override
  public h5.r_2<List<OutgoingMovementDb>> findLiveByIdOrder(final String idOrder) {
    // Unlike findByStockStatusIds, the SQL is fixed here, with a single placeholder for idOrder.
    final String _sql = "SELECT * FROM outgoing_movements WHERE live = 1 AND idOrder = ?";
    final s0.m_2 _statement = s0.m_2.e(_sql, 1);
    int _argIndex = 1;
    if (idOrder == null) {
      _statement.p(_argIndex);
    } else {
      _statement.j(_argIndex, idOrder);
    }
    return s0.n_2.a(new Callable<List<OutgoingMovementDb>>() {
      @Override
      public List<OutgoingMovementDb> call() {
        final Cursor _cursor = u0.c_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = u0.b_2.e(_cursor, "id");
          final int _cursorIndexOfIdOrderItem = u0.b_2.e(_cursor, "idOrderItem");
          final int _cursorIndexOfIdOrder = u0.b_2.e(_cursor, "idOrder");
          final int _cursorIndexOfIdStockStatus = u0.b_2.e(_cursor, "idStockStatus");
          final int _cursorIndexOfQuantity = u0.b_2.e(_cursor, "quantity");
          final int _cursorIndexOfLive = u0.b_2.e(_cursor, "live");
          final List<OutgoingMovementDb> _result = new ArrayList<OutgoingMovementDb>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final OutgoingMovementDb _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpIdOrderItem;
            if (_cursor.isNull(_cursorIndexOfIdOrderItem)) {
              _tmpIdOrderItem = null;
            } else {
              _tmpIdOrderItem = _cursor.getString(_cursorIndexOfIdOrderItem);
            }
            final String _tmpIdOrder;
            if (_cursor.isNull(_cursorIndexOfIdOrder)) {
              _tmpIdOrder = null;
            } else {
              _tmpIdOrder = _cursor.getString(_cursorIndexOfIdOrder);
            }
            final String _tmpIdStockStatus;
            if (_cursor.isNull(_cursorIndexOfIdStockStatus)) {
              _tmpIdStockStatus = null;
            } else {
              _tmpIdStockStatus = _cursor.getString(_cursorIndexOfIdStockStatus);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfQuantity)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfQuantity);
            }
            final BigDecimal _tmpQuantity;
            _tmpQuantity = __typeConverters.parseBigDecimal(_tmp);
            final boolean _tmpLive;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfLive);
            // The same nonzero test as in findByStockStatusIds; the live = 1 filter makes every
            // result true.
            _tmpLive = _tmp_1 != 0;
            _item = new OutgoingMovementDb(_tmpId,_tmpIdOrderItem,_tmpIdOrder,_tmpIdStockStatus,_tmpQuantity,_tmpLive);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement built outside call() is shared by every run, so its o() call is tied to the
      // Callable being collected, not to any single query.
      @Override
      protected void finalize() {
        _statement.o();
      }
    });
  }

  @Override
  public long insertOrIgnore(final OutgoingMovementDb onlineItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Single-row insert in its own transaction; a conflicting movement is skipped by OR IGNORE
      // rather than raising an error.
      final long _result = __insertionAdapterOfOutgoingMovement.i(onlineItem);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final OutgoingMovementDb outgoingMovement) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Matches the row by the movement's id; if no row has that id, nothing changes.
      __updateAdapterOfOutgoingMovement.h(outgoingMovement);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
