/*
 * Reads and writes rows of the option_value_bindings table, and returns each binding together with
 * its option values and prices. Writes go through two adapters built in the constructor. Each
 * write runs inside its own database transaction, so a batch either commits as a whole or is
 * rolled back when a call throws. Each query method reads the matching bindings in two passes over
 * one cursor. The first pass registers an empty list for each option-value id and each binding id,
 * and loadOptionValues and loadPrices then fill those lists in place; the second pass pairs every
 * row with them. The loaders only add to lists that already exist, so every key must be registered
 * before they run.
 */
package app.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import app.booking.OptionValueSet;
import app.converters.TypeConverters;
import app.db.OptionValueBindingDb;
import app.db.OptionValueDb;
import app.db.PriceDb;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OptionValueBindingDaoImpl extends OptionValueBindingDao {
  private final RoomDatabase database;

  // Turns text read by the loaders into the option value-type enum and into BigDecimal price
  // amounts; nothing in this class converts values on the write side.
  private final TypeConverters converters = new TypeConverters();

  private final s0.h_2<OptionValueBindingDb> insertAdapter;

  private final s0.g_2<OptionValueBindingDb> updateAdapter;

  public OptionValueBindingDaoImpl(RoomDatabase database) {
    this.database = database;
    // With INSERT OR IGNORE, a row that would violate a constraint such as a duplicate id is
    // skipped rather than written, and the batch carries on with the next entity.
    this.insertAdapter = new s0.h_2<OptionValueBindingDb>(database) {
      @Override
      public String d() {
        return "INSERT OR IGNORE INTO `option_value_bindings` (`id`,`idOptionValue`,`idItem`,`idCategory`,`isDefault`,`lastSyncTime`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void g(w0.n_2 stmt, OptionValueBindingDb entity) {
        if (entity.getId() == null) {
          stmt.p(1);
        } else {
          stmt.j(1, entity.getId());
        }
        if (entity.getIdOptionValue() == null) {
          stmt.p(2);
        } else {
          stmt.j(2, entity.getIdOptionValue());
        }
        if (entity.getIdItem() == null) {
          stmt.p(3);
        } else {
          stmt.j(3, entity.getIdItem());
        }
        if (entity.getIdCategory() == null) {
          stmt.p(4);
        } else {
          stmt.j(4, entity.getIdCategory());
        }
        // The boolean is stored as the integer 1 or 0. The readers below map any nonzero value
        // back to true.
        final int _tmp = entity.isDefault() ? 1 : 0;
        stmt.z(5, _tmp);
        stmt.z(6, entity.getLastSyncTime());
      }
    };
    this.updateAdapter = new s0.g_2<OptionValueBindingDb>(database) {
      @Override
      public String d() {
        // The update writes every column, id included, and finds the row through the WHERE
        // placeholder. OR IGNORE skips an update that would break a constraint, and the rest of
        // the batch still runs.
        return "UPDATE OR IGNORE `option_value_bindings` SET `id` = ?,`idOptionValue` = ?,`idItem` = ?,`idCategory` = ?,`isDefault` = ?,`lastSyncTime` = ? WHERE `id` = ?";
      }

      @Override
      public void g(w0.n_2 stmt, OptionValueBindingDb entity) {
        if (entity.getId() == null) {
          stmt.p(1);
        } else {
          stmt.j(1, entity.getId());
        }
        if (entity.getIdOptionValue() == null) {
          stmt.p(2);
        } else {
          stmt.j(2, entity.getIdOptionValue());
        }
        if (entity.getIdItem() == null) {
          stmt.p(3);
        } else {
          stmt.j(3, entity.getIdItem());
        }
        if (entity.getIdCategory() == null) {
          stmt.p(4);
        } else {
          stmt.j(4, entity.getIdCategory());
        }
        final int _tmp = entity.isDefault() ? 1 : 0;
        stmt.z(5, _tmp);
        stmt.z(6, entity.getLastSyncTime());
        // Placeholder 7 repeats the same id that is set at placeholder 1, so an update can only
        // rewrite the row that already carries that id; it cannot move a row to a new id.
        if (entity.getId() == null) {
          stmt.p(7);
        } else {
          stmt.j(7, entity.getId());
        }
      }
    };
  }

  // Fills each list in _map with the option_values rows whose id equals that list's key. The
  // caller owns the map and has already created the lists, so the results appear in the caller's
  // structures. Rows whose id has no entry are dropped, and an empty map returns before any query
  // runs.
  private void loadOptionValues(final ArrayMap<String, ArrayList<OptionValueDb>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are loaded in chunks of 999 bound arguments.
    if (_map.size() > 999) {
      // The sub-maps hold the caller's own list objects, not copies. Rows that a recursive call
      // adds therefore land in the original map, and after all chunks have run this call returns
      // without a query of its own.
      ArrayMap<String, ArrayList<OptionValueDb>> _tmpInnerMap = new ArrayMap<String, ArrayList<OptionValueDb>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // With 2100 keys the loop flushes at 999 and again at 1998, and the trailing check below
        // flushes the last 102. Each recursive call sees at most 999 keys, so it takes the query
        // path rather than splitting again.
        if (_tmpIndex == 999) {
          loadOptionValues(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<OptionValueDb>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadOptionValues(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = u0.f_2.b();
    _stringBuilder.append("SELECT `id`,`idOption`,`value`,`valueType`,`position`,`lastSyncTime` FROM `option_values` WHERE `id` IN (");
    final int _inputSize = __mapKeySet.size();
    u0.f_2.a(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final s0.m_2 _stmt = s0.m_2.e(_sql, _argCount);
    // Keys are bound from index 1 in the key set's iteration order. The count matches _inputSize,
    // which also set the argument count passed to the statement above.
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.p(_argIndex);
      } else {
        _stmt.j(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = u0.c_2.b(database, _stmt, false, null);
    try {
      // The key column is located by name. If the lookup yields -1, the method returns with every
      // list left as it was, and the finally block still closes the cursor.
      final int _itemKeyIndex = u0.b_2.d(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These positions are fixed because they follow the explicit column order of the SELECT
      // above. Reordering that list without changing these numbers would read the wrong columns.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfIdOption = 1;
      final int _cursorIndexOfValue = 2;
      final int _cursorIndexOfValueType = 3;
      final int _cursorIndexOfPosition = 4;
      final int _cursorIndexOfLastSyncTime = 5;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (!_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = _cursor.getString(_itemKeyIndex);
          // A row whose id is not a key in the map gets a null list and is ignored, so rows
          // outside the requested set are never added.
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
            // The value type is stored as text and converted here; a NULL column reaches
            // parseValueType as null.
            _tmpValueType = converters.parseValueType(_tmp);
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

  // Works like loadOptionValues, including the 999-key chunking, but matches prices on
  // idOptionValueBinding. One key can therefore collect several prices, one list entry per
  // matching row.
  private void loadPrices(final ArrayMap<String, ArrayList<PriceDb>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are loaded in chunks of 999 bound arguments.
    if (_map.size() > 999) {
      ArrayMap<String, ArrayList<PriceDb>> _tmpInnerMap = new ArrayMap<String, ArrayList<PriceDb>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          loadPrices(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<PriceDb>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadPrices(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = u0.f_2.b();
    // The prices are keyed by the binding's id, not by its option value. The callers build this
    // map from the bindings' id column for that reason.
    _stringBuilder.append("SELECT `id`,`idItem`,`idSku`,`idOptionValueBinding`,`price`,`percentagePrice`,`idSalesMode`,`lastSyncTime` FROM `prices` WHERE `idOptionValueBinding` IN (");
    final int _inputSize = __mapKeySet.size();
    u0.f_2.a(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final s0.m_2 _stmt = s0.m_2.e(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.p(_argIndex);
      } else {
        _stmt.j(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = u0.c_2.b(database, _stmt, false, null);
    try {
      // The map key is read from the idOptionValueBinding column. The fixed positions 0 to 7 that
      // follow mirror the SELECT list order.
      final int _itemKeyIndex = u0.b_2.d(_cursor, "idOptionValueBinding");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfIdItem = 1;
      final int _cursorIndexOfIdSku = 2;
      final int _cursorIndexOfIdOptionValueBinding = 3;
      final int _cursorIndexOfPrice = 4;
      final int _cursorIndexOfPercentagePrice = 5;
      final int _cursorIndexOfIdSalesMode = 6;
      final int _cursorIndexOfLastSyncTime = 7;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (!_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = _cursor.getString(_itemKeyIndex);
          final ArrayList<PriceDb> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpIdItem;
            if (_cursor.isNull(_cursorIndexOfIdItem)) {
              _tmpIdItem = null;
            } else {
              _tmpIdItem = _cursor.getString(_cursorIndexOfIdItem);
            }
            final String _tmpIdSku;
            if (_cursor.isNull(_cursorIndexOfIdSku)) {
              _tmpIdSku = null;
            } else {
              _tmpIdSku = _cursor.getString(_cursorIndexOfIdSku);
            }
            final String _tmpIdOptionValueBinding;
            if (_cursor.isNull(_cursorIndexOfIdOptionValueBinding)) {
              _tmpIdOptionValueBinding = null;
            } else {
              _tmpIdOptionValueBinding = _cursor.getString(_cursorIndexOfIdOptionValueBinding);
            }
            final BigDecimal _tmpPrice;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPrice);
            }
            // Both amounts are stored as text and parsed into BigDecimal through the shared
            // converters; a NULL column is passed in as null.
            _tmpPrice = converters.parseBigDecimal(_tmp);
            final BigDecimal _tmpPercentagePrice;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPercentagePrice)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfPercentagePrice);
            }
            _tmpPercentagePrice = converters.parseBigDecimal(_tmp_1);
            final String _tmpIdSalesMode;
            if (_cursor.isNull(_cursorIndexOfIdSalesMode)) {
              _tmpIdSalesMode = null;
            } else {
              _tmpIdSalesMode = _cursor.getString(_cursorIndexOfIdSalesMode);
            }
            final long _tmpLastSyncTime;
            _tmpLastSyncTime = _cursor.getLong(_cursorIndexOfLastSyncTime);
            final PriceDb _item_1 = new PriceDb(_tmpId,_tmpIdItem,_tmpIdSku,_tmpIdOptionValueBinding,_tmpPrice,_tmpPercentagePrice,_tmpIdSalesMode,_tmpLastSyncTime);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Reports that this DAO needs no converter classes supplied from outside; the instance it uses
  // is created in the field above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<Long> insertAllOrIgnore(final List<? extends OptionValueBindingDb> bindings) {
    // The whole list is written inside one transaction. If the adapter throws, endTransaction runs
    // without setTransactionSuccessful and no row from this call is kept.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      List<Long> _result = insertAdapter.j(bindings);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<? extends OptionValueBindingDb> bindings) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      updateAdapter.i(bindings);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  // Whatever writes the superclass method makes share this one transaction. They commit together
  // only when it returns normally.
  @Override
  public void upsertAll(final List<? extends OptionValueBindingDb> bindings) {
    database.beginTransaction();
    try {
      super.upsertAll(bindings);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  // The category is bound at once, but no query runs until the returned wrapper invokes call(); a
  // null category takes the other binding branch.
  @Override
  public h5.r_2<List<OptionValueSet>> optionValueBindingsByCategory(final String category) {
    final String _sql = "SELECT * FROM option_value_bindings WHERE idCategory = ?";
    final s0.m_2 _statement = s0.m_2.e(_sql, 1);
    int _argIndex = 1;
    if (category == null) {
      _statement.p(_argIndex);
    } else {
      _statement.j(_argIndex, category);
    }
    return s0.n_2.a(new Callable<List<OptionValueSet>>() {
      @Override
      protected void finalize() {
        _statement.o();
      }

      @Override
      public List<OptionValueSet> call() {
        // The binding query and the two loader queries run inside one transaction, so all three
        // read the same database state. The transaction is marked successful only after the whole
        // result has been built.
        database.beginTransaction();
        try {
          final List<OptionValueSet> _result;
          final Cursor _cursor = u0.c_2.b(database, _statement, true, null);
          try {
            final int _cursorIndexOfId = u0.b_2.e(_cursor, "id");
            final int _cursorIndexOfIdOptionValue = u0.b_2.e(_cursor, "idOptionValue");
            final int _cursorIndexOfIdItem = u0.b_2.e(_cursor, "idItem");
            final int _cursorIndexOfIdCategory = u0.b_2.e(_cursor, "idCategory");
            final int _cursorIndexOfDefault = u0.b_2.e(_cursor, "isDefault");
            final int _cursorIndexOfLastSyncTime = u0.b_2.e(_cursor, "lastSyncTime");
            final ArrayMap<String, ArrayList<OptionValueDb>> _collectionOptionValue = new ArrayMap<String, ArrayList<OptionValueDb>>();
            final ArrayMap<String, ArrayList<PriceDb>> _collectionPrice = new ArrayMap<String, ArrayList<PriceDb>>();
            // First pass: for each distinct idOptionValue and each distinct binding id, one empty
            // list is registered; the get == null check stops duplicates from replacing a list.
            // Rows (b1, v1) and (b2, v1) give an option-value map of {v1} and a price map of {b1,
            // b2}.
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (!_cursor.isNull(_cursorIndexOfIdOptionValue)) {
                _tmpKey = _cursor.getString(_cursorIndexOfIdOptionValue);
                if (_collectionOptionValue.get(_tmpKey) == null) {
                  _collectionOptionValue.put(_tmpKey, new ArrayList<OptionValueDb>());
                }
              }
              final String _tmpKey_1;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
                if (_collectionPrice.get(_tmpKey_1) == null) {
                  _collectionPrice.put(_tmpKey_1, new ArrayList<PriceDb>());
                }
              }
            }
            // Rewinds to before the first row, so that the second loop starts again at row 0.
            // Without this, moveToNext would fail at once and the result would be empty.
            _cursor.moveToPosition(-1);
            loadOptionValues(_collectionOptionValue);
            loadPrices(_collectionPrice);
            _result = new ArrayList<OptionValueSet>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final OptionValueSet _item;
              final OptionValueBindingDb _tmpOptionValueBinding;
              // The binding is null only when all six columns are NULL. Otherwise it is built, and
              // each NULL string column becomes a null field.
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfIdOptionValue) && _cursor.isNull(_cursorIndexOfIdItem) && _cursor.isNull(_cursorIndexOfIdCategory) && _cursor.isNull(_cursorIndexOfDefault) && _cursor.isNull(_cursorIndexOfLastSyncTime)) {
                _tmpOptionValueBinding = null;
              } else {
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
                final String _tmpIdItem;
                if (_cursor.isNull(_cursorIndexOfIdItem)) {
                  _tmpIdItem = null;
                } else {
                  _tmpIdItem = _cursor.getString(_cursorIndexOfIdItem);
                }
                final String _tmpIdCategory;
                if (_cursor.isNull(_cursorIndexOfIdCategory)) {
                  _tmpIdCategory = null;
                } else {
                  _tmpIdCategory = _cursor.getString(_cursorIndexOfIdCategory);
                }
                final boolean _tmpIsDefault;
                final int _tmp;
                // Any nonzero stored value counts as true, which matches the 1 or 0 that the
                // adapters write.
                _tmp = _cursor.getInt(_cursorIndexOfDefault);
                _tmpIsDefault = _tmp != 0;
                final long _tmpLastSyncTime;
                _tmpLastSyncTime = _cursor.getLong(_cursorIndexOfLastSyncTime);
                _tmpOptionValueBinding = new OptionValueBindingDb(_tmpId,_tmpIdOptionValue,_tmpIdItem,_tmpIdCategory,_tmpIsDefault,_tmpLastSyncTime);
              }
              // A row with a NULL key, or with a key that has no entry, gets a fresh empty list
              // rather than null. Rows that share an idOptionValue receive the very same ArrayList
              // instance, so a change to one set's optionValue shows in the other.
              ArrayList<OptionValueDb> _tmpOptionValueCollection = null;
              if (!_cursor.isNull(_cursorIndexOfIdOptionValue)) {
                final String _tmpKey = _cursor.getString(_cursorIndexOfIdOptionValue);
                _tmpOptionValueCollection = _collectionOptionValue.get(_tmpKey);
              }
              if (_tmpOptionValueCollection == null) {
                _tmpOptionValueCollection = new ArrayList<OptionValueDb>();
              }
              ArrayList<PriceDb> _tmpPriceCollection = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
                _tmpPriceCollection = _collectionPrice.get(_tmpKey_1);
              }
              if (_tmpPriceCollection == null) {
                _tmpPriceCollection = new ArrayList<PriceDb>();
              }
              // The relation fields are assigned directly, and the rows come back in cursor order,
              // one OptionValueSet per binding row.
              _item = new OptionValueSet();
              _item.optionValueBinding = _tmpOptionValueBinding;
              _item.optionValue = _tmpOptionValueCollection;
              _item.price = _tmpPriceCollection;
              _result.add(_item);
            }
            database.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  // Same two-pass read as optionValueBindingsByCategory, filtered on idItem instead of idCategory.
  @Override
  public h5.r_2<List<OptionValueSet>> optionValueBindingsByItem(final String item) {
    final String _sql = "SELECT * FROM option_value_bindings WHERE idItem = ?";
    final s0.m_2 _statement = s0.m_2.e(_sql, 1);
    int _argIndex = 1;
    if (item == null) {
      _statement.p(_argIndex);
    } else {
      _statement.j(_argIndex, item);
    }
    // As in the category query, only the statement is prepared here; the cursor, the loaders and
    // the transaction all run inside call().
    return s0.n_2.a(new Callable<List<OptionValueSet>>() {
      @Override
      protected void finalize() {
        _statement.o();
      }

      @Override
      public List<OptionValueSet> call() {
        database.beginTransaction();
        try {
          final List<OptionValueSet> _result;
          final Cursor _cursor = u0.c_2.b(database, _statement, true, null);
          try {
            final int _cursorIndexOfId = u0.b_2.e(_cursor, "id");
            final int _cursorIndexOfIdOptionValue = u0.b_2.e(_cursor, "idOptionValue");
            final int _cursorIndexOfIdItem = u0.b_2.e(_cursor, "idItem");
            final int _cursorIndexOfIdCategory = u0.b_2.e(_cursor, "idCategory");
            final int _cursorIndexOfDefault = u0.b_2.e(_cursor, "isDefault");
            final int _cursorIndexOfLastSyncTime = u0.b_2.e(_cursor, "lastSyncTime");
            final ArrayMap<String, ArrayList<OptionValueDb>> _collectionOptionValue = new ArrayMap<String, ArrayList<OptionValueDb>>();
            final ArrayMap<String, ArrayList<PriceDb>> _collectionPrice = new ArrayMap<String, ArrayList<PriceDb>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (!_cursor.isNull(_cursorIndexOfIdOptionValue)) {
                _tmpKey = _cursor.getString(_cursorIndexOfIdOptionValue);
                if (_collectionOptionValue.get(_tmpKey) == null) {
                  _collectionOptionValue.put(_tmpKey, new ArrayList<OptionValueDb>());
                }
              }
              final String _tmpKey_1;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
                if (_collectionPrice.get(_tmpKey_1) == null) {
                  _collectionPrice.put(_tmpKey_1, new ArrayList<PriceDb>());
                }
              }
            }
            // Rewinding is needed here for the same reason as in the category query: the second
            // loop must start again at row 0.
            _cursor.moveToPosition(-1);
            loadOptionValues(_collectionOptionValue);
            loadPrices(_collectionPrice);
            _result = new ArrayList<OptionValueSet>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final OptionValueSet _item;
              final OptionValueBindingDb _tmpOptionValueBinding;
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfIdOptionValue) && _cursor.isNull(_cursorIndexOfIdItem) && _cursor.isNull(_cursorIndexOfIdCategory) && _cursor.isNull(_cursorIndexOfDefault) && _cursor.isNull(_cursorIndexOfLastSyncTime)) {
                _tmpOptionValueBinding = null;
              } else {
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
                final String _tmpIdItem;
                if (_cursor.isNull(_cursorIndexOfIdItem)) {
                  _tmpIdItem = null;
                } else {
                  _tmpIdItem = _cursor.getString(_cursorIndexOfIdItem);
                }
                final String _tmpIdCategory;
                if (_cursor.isNull(_cursorIndexOfIdCategory)) {
                  _tmpIdCategory = null;
                } else {
                  _tmpIdCategory = _cursor.getString(_cursorIndexOfIdCategory);
                }
                final boolean _tmpIsDefault;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfDefault);
                _tmpIsDefault = _tmp != 0;
                final long _tmpLastSyncTime;
                _tmpLastSyncTime = _cursor.getLong(_cursorIndexOfLastSyncTime);
                _tmpOptionValueBinding = new OptionValueBindingDb(_tmpId,_tmpIdOptionValue,_tmpIdItem,_tmpIdCategory,_tmpIsDefault,_tmpLastSyncTime);
              }
              ArrayList<OptionValueDb> _tmpOptionValueCollection = null;
              if (!_cursor.isNull(_cursorIndexOfIdOptionValue)) {
                final String _tmpKey = _cursor.getString(_cursorIndexOfIdOptionValue);
                _tmpOptionValueCollection = _collectionOptionValue.get(_tmpKey);
              }
              if (_tmpOptionValueCollection == null) {
                _tmpOptionValueCollection = new ArrayList<OptionValueDb>();
              }
              ArrayList<PriceDb> _tmpPriceCollection = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
                _tmpPriceCollection = _collectionPrice.get(_tmpKey_1);
              }
              if (_tmpPriceCollection == null) {
                _tmpPriceCollection = new ArrayList<PriceDb>();
              }
              _item = new OptionValueSet();
              _item.optionValueBinding = _tmpOptionValueBinding;
              _item.optionValue = _tmpOptionValueCollection;
              _item.price = _tmpPriceCollection;
              _result.add(_item);
            }
            database.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  // Writes a single binding inside its own transaction and returns the long that the insert
  // adapter gives for it.
  @Override
  public long insertOrIgnore(final OptionValueBindingDb binding) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      long _result = insertAdapter.i(binding);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  // Updates a single binding inside its own transaction; like the batch update, it matches the row
  // on the entity's current id.
  @Override
  public void update(final OptionValueBindingDb binding) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      updateAdapter.h(binding);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
