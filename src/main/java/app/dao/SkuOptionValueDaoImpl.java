/*
 * Writes and reads sku_option_values rows through Room. An insert-or-ignore adapter and an
 * update-or-ignore adapter keyed by id bind the four columns of a SkuOptionValueDb. Each write
 * method runs its adapter in a transaction that commits only after setTransactionSuccessful, so a
 * failure rolls back the whole call. findByOptionValueIds hands a callable to RxRoom.createSingle;
 * on each subscription it lists every row whose idOptionValue is in the given set.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import app.db.SkuOptionValueDb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import h5.r_2;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RxRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import s0.m_2;
import androidx.room.util.DBUtil;
import u0.b_2;
import u0.f_2;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SkuOptionValueDaoImpl extends SkuOptionValueDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<SkuOptionValueDb> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<SkuOptionValueDb> updateAdapter;

  public SkuOptionValueDaoImpl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<SkuOptionValueDb>(__db) {
      @Override
      public String createQuery() {
        // Four positions in column order. A row that breaks a constraint, such as a duplicate id,
        // is skipped rather than failing the transaction.
        return "INSERT OR IGNORE INTO `sku_option_values` (`id`,`idOptionValue`,`idSku`,`lastSyncTime`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SkuOptionValueDb value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getIdOptionValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIdOptionValue());
        }
        if (value.getIdSku() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIdSku());
        }
        stmt.bindLong(4, value.getLastSyncTime());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<SkuOptionValueDb>(__db) {
      @Override
      public String createQuery() {
        // id is bound at position 1 and again at position 5 for WHERE with the same value, so an
        // update never re-keys a row, and an unknown id changes nothing.
        return "UPDATE OR IGNORE `sku_option_values` SET `id` = ?,`idOptionValue` = ?,`idSku` = ?,`lastSyncTime` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SkuOptionValueDb value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getIdOptionValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIdOptionValue());
        }
        if (value.getIdSku() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIdSku());
        }
        stmt.bindLong(4, value.getLastSyncTime());
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getId());
        }
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Returns one row ID per element in order, with -1 wherever OR IGNORE skipped the row. Any
   * exception rolls back every insert of the call.
   */
  @Override
  public List<Long> insertAllOrIgnore(List<? extends SkuOptionValueDb> skus) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      final List<Long> _result = insertionAdapter.insertAndReturnIdsList(skus);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Updates each element by id inside one transaction; the affected count is not returned.
   */
  @Override
  public void updateAll(List<? extends SkuOptionValueDb> skuOptionValues) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      updateAdapter.handleMultiple(skuOptionValues);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Puts the inherited upsert into one transaction so its steps succeed or roll back together; no
   * suspending-transaction assertion runs here.
   */
  @Override
  public void upsertAll(List<? extends SkuOptionValueDb> skuOptionValues) {
    db.beginTransaction();
    try {
      super.upsertAll(skuOptionValues);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Each id receives the next index from 1, so {a, b, c} gives an argument count of 3. The set's
   * iteration order does not affect an IN match.
   */
  @Override
  public r_2<List<SkuOptionValueDb>> findByOptionValueIds(Set<String> ids) {
    final StringBuilder _stringBuilder = f_2.b();
    _stringBuilder.append("SELECT * FROM sku_option_values WHERE idOptionValue IN (");
    final int _inputSize = ids.size();
    f_2.a(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final m_2 _statement = m_2.e(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _statement.p(_argIndex);
      } else {
        _statement.j(_argIndex, _item);
      }
      _argIndex++;
    }
    return new r_2<>(RxRoom.createSingle(new Callable<List<SkuOptionValueDb>>() {
      // Called by the garbage collector, not after each run, so repeated subscriptions reuse the
      // prepared statement.
      @Override
      protected void finalize() {
        _statement.o();
      }

      @Override
      public List<SkuOptionValueDb> call() {
        // Rows are read straight from the cursor, and the finally block closes it even when
        // mapping throws.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column positions are resolved once by name and reused for each row.
          final int _cursorIndexOfId = b_2.e(_cursor, "id");
          final int _cursorIndexOfIdOptionValue = b_2.e(_cursor, "idOptionValue");
          final int _cursorIndexOfIdSku = b_2.e(_cursor, "idSku");
          final int _cursorIndexOfLastSyncTime = b_2.e(_cursor, "lastSyncTime");
          final List<SkuOptionValueDb> _result = new ArrayList<SkuOptionValueDb>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SkuOptionValueDb _item_1;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpIdOptionValue;
            if (_cursor.isNull(_cursorIndexOfIdOptionValue)) {
              _tmpIdOptionValue = null;
            } else {
              _tmpIdOptionValue = _cursor.getString(_cursorIndexOfIdOptionValue);
            }
            final String _tmpIdSku;
            if (_cursor.isNull(_cursorIndexOfIdSku)) {
              _tmpIdSku = null;
            } else {
              _tmpIdSku = _cursor.getString(_cursorIndexOfIdSku);
            }
            final long _tmpLastSyncTime;
            // lastSyncTime is a primitive and is read without a NULL check.
            _tmpLastSyncTime = _cursor.getLong(_cursorIndexOfLastSyncTime);
            _item_1 = new SkuOptionValueDb(_tmpId,_tmpIdOptionValue,_tmpIdSku,_tmpLastSyncTime);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    }));
  }

  /**
   * Returns the new row ID, or -1 when the insert was ignored.
   */
  @Override
  public long insertOrIgnore(SkuOptionValueDb value) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      final long _result = insertionAdapter.insertAndReturnId(value);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Updates one row by id inside its own transaction; the affected count is discarded.
   */
  @Override
  public void update(SkuOptionValueDb value) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      updateAdapter.handle(value);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }
}
