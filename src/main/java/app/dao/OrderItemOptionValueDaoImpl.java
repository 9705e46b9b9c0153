/*
 * Stores order_item_option_values rows through Room and reads them back joined to their
 * option_values rows. The insert-or-ignore and update-or-ignore adapters bind an
 * OrderItemOptionValueDb to numbered parameters, turning both price fields into strings through
 * the shared converter. Each write method runs its adapter inside a transaction that rolls back
 * unless it reaches setTransactionSuccessful. findByOrderItemIds first queries rows for a set of
 * order-item ids and gathers the distinct idOptionValue keys in a first cursor pass. The private
 * relation helper then fills their lists, one query per chunk of keys, after which the code
 * rewinds and builds one OrderItemOptions per row. The key map is the shared state between these
 * steps: the helper appends into the same list objects that the second pass attaches to results.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import app.booking.OrderItemOptions;
import app.converters.TypeConverters;
import app.db.OrderItemOptionValueDb;
import app.db.OptionValueDb;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import androidx.collection.ArrayMap;
import h5.r_2;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RxRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import s0.m_2;
import androidx.room.util.DBUtil;
import u0.b_2;
import u0.f_2;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class OrderItemOptionValueDaoImpl extends OrderItemOptionValueDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<OrderItemOptionValueDb> insertionAdapter;

  /**
   * Shared by both adapters, the query mapper and the relation helper. BigDecimal fields go out
   * through bigDecimalToString, and the helper reads valueType through parseValueType.
   */
  private final TypeConverters converter = new TypeConverters();

  private final EntityDeletionOrUpdateAdapter<OrderItemOptionValueDb> updateAdapter;

  public OrderItemOptionValueDaoImpl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<OrderItemOptionValueDb>(__db) {
      @Override
      public String createQuery() {
        // Six positions in column order. OR IGNORE skips a row that breaks a constraint, such as a
        // duplicate id, instead of aborting the batch.
        return "INSERT OR IGNORE INTO `order_item_option_values` (`id`,`idOrderItem`,`idOptionValue`,`price`,`percentagePrice`,`lastSyncTime`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderItemOptionValueDb value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getIdOrderItem() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIdOrderItem());
        }
        if (value.getIdOptionValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIdOptionValue());
        }
        // price and percentagePrice are converted separately, so one can be NULL while the other
        // is set.
        final String _tmp;
        _tmp = converter.bigDecimalToString(value.getPrice());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = converter.bigDecimalToString(value.getPercentagePrice());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        stmt.bindLong(6, value.getLastSyncTime());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<OrderItemOptionValueDb>(__db) {
      @Override
      public String createQuery() {
        // id is bound at position 1 for SET and again at position 7 for WHERE with the same value,
        // so rows are rewritten in place without changing their key.
        return "UPDATE OR IGNORE `order_item_option_values` SET `id` = ?,`idOrderItem` = ?,`idOptionValue` = ?,`price` = ?,`percentagePrice` = ?,`lastSyncTime` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderItemOptionValueDb value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getIdOrderItem() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIdOrderItem());
        }
        if (value.getIdOptionValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIdOptionValue());
        }
        final String _tmp;
        _tmp = converter.bigDecimalToString(value.getPrice());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = converter.bigDecimalToString(value.getPercentagePrice());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        stmt.bindLong(6, value.getLastSyncTime());
        // Position 7 is the WHERE id and must match position 1.
        if (value.getId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getId());
        }
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Returns one row ID per element in input order, with -1 for each element skipped by OR IGNORE.
   * An exception leaves the transaction unmarked, so endTransaction discards every insert of the
   * call.
   */
  @Override
  public List<Long> insertAllOrIgnore(List<? extends OrderItemOptionValueDb> orderItemOptionValues) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      final List<Long> _result = insertionAdapter.insertAndReturnIdsList(orderItemOptionValues);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Applies the update to each element within one transaction. Elements whose id matches no row
   * change nothing, and the row count is not returned.
   */
  @Override
  public void updateAll(List<? extends OrderItemOptionValueDb> orderItemOptionValues) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      updateAdapter.handleMultiple(orderItemOptionValues);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Only adds a transaction around the inherited upsert, so all of its steps land or roll back
   * together; no suspending-transaction assertion runs first here.
   */
  @Override
  public void upsertAll(List<? extends OrderItemOptionValueDb> orderItemOptionValues) {
    db.beginTransaction();
    try {
      super.upsertAll(orderItemOptionValues);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * The argument count equals the number of ids, and the loop gives each id the next index,
   * starting from 1, in the set's iteration order. For example, with ids {a, b} the count is 2, a
   * takes index 1 and b takes index 2. The order does not change the result, because the ids only
   * feed an IN list.
   */
  @Override
  public r_2<List<OrderItemOptions>> findByOrderItemIds(Set<String> ids) {
    final StringBuilder _stringBuilder = f_2.b();
    _stringBuilder.append(" SELECT * FROM order_item_option_values WHERE idOrderItem IN (");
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
    return new r_2<>(RxRoom.createSingle(new Callable<List<OrderItemOptions>>() {
      // Invoked by the garbage collector, not per subscription, so every run of call reuses the
      // same prepared statement.
      @Override
      protected void finalize() {
        _statement.o();
      }

      @Override
      public List<OrderItemOptions> call() {
        // The helper's option_values query runs separately from this one. The enclosing
        // transaction makes both reads see one consistent database state.
        db.beginTransaction();
        try {
          // Both passes below walk this one cursor, which the finally block closes only after the
          // result is built.
          final Cursor _cursor = DBUtil.query(db, _statement, true, null);
          try {
            final int _cursorIndexOfId = b_2.e(_cursor, "id");
            final int _cursorIndexOfIdOrderItem = b_2.e(_cursor, "idOrderItem");
            final int _cursorIndexOfIdOptionValue = b_2.e(_cursor, "idOptionValue");
            final int _cursorIndexOfPrice = b_2.e(_cursor, "price");
            final int _cursorIndexOfPercentagePrice = b_2.e(_cursor, "percentagePrice");
            final int _cursorIndexOfLastSyncTime = b_2.e(_cursor, "lastSyncTime");
            // Keys are the distinct idOptionValue values. Each maps to a list that starts empty
            // and is filled later by the helper.
            final ArrayMap<String, ArrayList<OptionValueDb>> _collectionOptionValue = new ArrayMap<String, ArrayList<OptionValueDb>>();
            while (_cursor.moveToNext()) {
              // A row with a NULL idOptionValue adds no key, so it ends up with an empty option
              // list.
              if (!_cursor.isNull(_cursorIndexOfIdOptionValue)) {
                final String _tmpKey = _cursor.getString(_cursorIndexOfIdOptionValue);
                // Repeated keys reuse the first list, so three rows sharing one idOptionValue
                // produce a single map entry.
                ArrayList<OptionValueDb> _tmpOptionValuesCollection = _collectionOptionValue.get(_tmpKey);
                if (_tmpOptionValuesCollection == null) {
                  _tmpOptionValuesCollection = new ArrayList<OptionValueDb>();
                  _collectionOptionValue.put(_tmpKey, _tmpOptionValuesCollection);
                }
              }
            }
            // Rewinds to before the first row. Without this, the second loop would start past the
            // end and return an empty result.
            _cursor.moveToPosition(-1);
            // Must run after the key pass and before the build pass, because only this call fills
            // the lists that get attached to each result.
            __fetchRelationshipoptionValuesAsappDbOptionValueDb(_collectionOptionValue);
            final List<OrderItemOptions> _result = new ArrayList<OrderItemOptions>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final OrderItemOptionValueDb _tmpOrderItemOptionValueDb;
              // The entity is null only when all six columns are NULL. If any one column has a
              // value, the entity is built and NULL strings become null fields.
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfIdOrderItem) && _cursor.isNull(_cursorIndexOfIdOptionValue) && _cursor.isNull(_cursorIndexOfPrice) && _cursor.isNull(_cursorIndexOfPercentagePrice) && _cursor.isNull(_cursorIndexOfLastSyncTime)) {
                _tmpOrderItemOptionValueDb = null;
              } else {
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
                final String _tmpIdOptionValue;
                if (_cursor.isNull(_cursorIndexOfIdOptionValue)) {
                  _tmpIdOptionValue = null;
                } else {
                  _tmpIdOptionValue = _cursor.getString(_cursorIndexOfIdOptionValue);
                }
                final BigDecimal _tmpPrice;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfPrice)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getString(_cursorIndexOfPrice);
                }
                _tmpPrice = converter.parseBigDecimal(_tmp);
                final BigDecimal _tmpPercentagePrice;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfPercentagePrice)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getString(_cursorIndexOfPercentagePrice);
                }
                _tmpPercentagePrice = converter.parseBigDecimal(_tmp_1);
                final long _tmpLastSyncTime;
                _tmpLastSyncTime = _cursor.getLong(_cursorIndexOfLastSyncTime);
                _tmpOrderItemOptionValueDb = new OrderItemOptionValueDb(_tmpId,_tmpIdOrderItem,_tmpIdOptionValue,_tmpPrice,_tmpPercentagePrice,_tmpLastSyncTime);
              }
              // Rows sharing an idOptionValue receive the same list instance from the map, so
              // changing one result's optionValue list changes the others too.
              ArrayList<OptionValueDb> _tmpOptionValuesCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfIdOptionValue)) {
                final String _tmpKey_1 = _cursor.getString(_cursorIndexOfIdOptionValue);
                _tmpOptionValuesCollection_1 = _collectionOptionValue.get(_tmpKey_1);
              }
              // A row with a NULL idOptionValue finds no list and gets a fresh empty one, so
              // optionValue is never null.
              if (_tmpOptionValuesCollection_1 == null) {
                _tmpOptionValuesCollection_1 = new ArrayList<OptionValueDb>();
              }
              final OrderItemOptions _item_1 = new OrderItemOptions();
              _item_1.orderItemOptionValue = _tmpOrderItemOptionValueDb;
              _item_1.optionValue = _tmpOptionValuesCollection_1;
              _result.add(_item_1);
            }
            // The transaction only reads, but marking it successful lets endTransaction commit
            // rather than roll back.
            db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          db.endTransaction();
        }
      }
    }));
  }

  /**
   * Returns the new row ID, or -1 when OR IGNORE skipped the element.
   */
  @Override
  public long insertOrIgnore(OrderItemOptionValueDb value) {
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
  public void update(OrderItemOptionValueDb value) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      updateAdapter.handle(value);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Fills each list in _map with the option_values rows whose id equals that list's key. The lists
   * are changed in place, so the caller sees the results without any return value.
   */
  private void __fetchRelationshipoptionValuesAsappDbOptionValueDb(
      ArrayMap<String, ArrayList<OptionValueDb>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // An empty key set means no row carried an idOptionValue, so no query is issued.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Split oversized key sets into batches that fit the bind-parameter limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Each chunk takes up to MAX_BIND_PARAMETER_CNT keys and recurses. With the limit at 999,
      // 2100 keys run as chunks of 999, 999 and 102, and the last chunk is sent by the check after
      // the loop.
      ArrayMap<String, ArrayList<OptionValueDb>> _tmpInnerMap = new ArrayMap<String, ArrayList<OptionValueDb>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The inner map holds the same list objects as _map, so rows added while handling a chunk
        // reach the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipoptionValuesAsappDbOptionValueDb(_tmpInnerMap);
          // Starts a fresh map for the next chunk, since the recursive call has already filled the
          // lists held by the old one.
          _tmpInnerMap = new ArrayMap<String, ArrayList<OptionValueDb>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the final, partly filled chunk. It is skipped only when the key count is an exact
      // multiple of the limit.
      if(_tmpIndex > 0) {
        __fetchRelationshipoptionValuesAsappDbOptionValueDb(_tmpInnerMap);
      }
      // Returning here keeps the oversized map from being queried in a single statement.
      return;
    }
    final StringBuilder _stringBuilder = f_2.b();
    // The explicit column list fixes the positions 0 to 5 used below, so reordering it requires
    // changing those constants.
    _stringBuilder.append("SELECT `id`,`idOption`,`value`,`valueType`,`position`,`lastSyncTime` FROM `option_values` WHERE `id` IN (");
    final int _inputSize = __mapKeySet.size();
    f_2.a(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final m_2 _stmt = m_2.e(_sql, _argCount);
    // Each key gets the next index from 1, in key-set order.
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.p(_argIndex);
      } else {
        _stmt.j(_argIndex, _item);
      }
      _argIndex++;
    }
    // No cancellation signal is passed. The finally block closes the cursor on every path,
    // including the early return.
    final Cursor _cursor = DBUtil.query(db, _stmt, false, null);
    try {
      final int _itemKeyIndex = b_2.d(_cursor, "id");
      // When -1 comes back, nothing is added and every list stays empty.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfIdOption = 1;
      final int _cursorIndexOfValue = 2;
      final int _cursorIndexOfValueType = 3;
      final int _cursorIndexOfPosition = 4;
      final int _cursorIndexOfLastSyncTime = 5;
      while (_cursor.moveToNext()) {
        // Rows with a NULL id, or with an id not in _map, are skipped. Each matching row is
        // appended, so a key that matches two rows gets two entries.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          final ArrayList<OptionValueDb> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpIdOption;
            if (_cursor.isNull(_cursorIndexOfIdOption)) {
              _tmpIdOption = null;
            } else {
              _tmpIdOption = _cursor.getString(_cursorIndexOfIdOption);
            }
            final String _tmpValue;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfValue);
            }
            final OptionValueDb.ValueType _tmpValueType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfValueType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfValueType);
            }
            // valueType is stored as text and converted back by the shared converter; a NULL
            // column is passed to it as null.
            _tmpValueType = converter.parseValueType(_tmp);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final long _tmpLastSyncTime;
            _tmpLastSyncTime = _cursor.getLong(_cursorIndexOfLastSyncTime);
            final OptionValueDb _item_1 = new OptionValueDb(_tmpId,_tmpIdOption,_tmpValue,_tmpValueType,_tmpPosition,_tmpLastSyncTime);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
