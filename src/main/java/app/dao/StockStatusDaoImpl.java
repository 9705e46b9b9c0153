/*
 * Stores and reads stock status rows in the stock_status table. A TypeConverters instance held in
 * a field converts six decimal quantities between BigDecimal and text. The constructor builds an
 * INSERT OR IGNORE helper and an UPDATE OR IGNORE helper over the shared database handle; both
 * pass each quantity through bigDecimalToString and bind lastSyncTime directly through z. The
 * write methods run their helper call between e() and j(), reaching C() only on success. findById
 * and findByIdSkus bind their arguments at once, then defer the query to a Callable that turns
 * stored text back into BigDecimal with parseBigDecimal.
 */
package app.dao;

import android.database.Cursor;

import app.converters.TypeConverters;
import app.db.StockStatusDb;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

public final class StockStatusDaoImpl extends StockStatusDao {
  /**
   * Both adapters are built on this handle, and every transaction call and cursor in the class
   * goes through it.
   */
  private final androidx.room.q_2 database;

  private final s0.h_2<StockStatusDb> insertAdapter;

  /**
   * This is initialized at its declaration, which runs before the constructor body, so it already
   * exists when the adapters that use it are created. The same instance serves both writes and
   * reads.
   */
  private final TypeConverters converters = new TypeConverters();

  private final s0.g_2<StockStatusDb> updateAdapter;

  public StockStatusDaoImpl(final androidx.room.q_2 database) {
    this.database = database;
    this.insertAdapter = new s0.h_2<StockStatusDb>(database) {
      @Override
      public String d() {
        // Nine columns map to indexes 1 to 9 in this order, and g below must bind them in that
        // same order.
        return "INSERT OR IGNORE INTO `stock_status` (`id`,`idSku`,`stockLevel`,`rsOutgoingQuantity`,`stockLevelDelta`,`warningLevel`,`incomingQuantity`,`outgoingQuantity`,`lastSyncTime`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void g(final w0.n_2 statement, final StockStatusDb entity) {
        if (entity.getId() == null) {
          statement.p(1);
        } else {
          statement.j(1, entity.getId());
        }
        if (entity.getIdSku() == null) {
          statement.p(2);
        } else {
          statement.j(2, entity.getIdSku());
        }
        final String _tmp;
        // The null check is on the converter's result, not on the BigDecimal. If
        // bigDecimalToString returns null, p is called at index 3; otherwise the string goes to j.
        // Indexes 4 to 8 repeat this pattern for the other quantities.
        _tmp = converters.bigDecimalToString(entity.getStockLevel());
        if (_tmp == null) {
          statement.p(3);
        } else {
          statement.j(3, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = converters.bigDecimalToString(entity.getRsOutgoingQuantity());
        if (_tmp_1 == null) {
          statement.p(4);
        } else {
          statement.j(4, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = converters.bigDecimalToString(entity.getStockLevelDelta());
        if (_tmp_2 == null) {
          statement.p(5);
        } else {
          statement.j(5, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = converters.bigDecimalToString(entity.getWarningLevel());
        if (_tmp_3 == null) {
          statement.p(6);
        } else {
          statement.j(6, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = converters.bigDecimalToString(entity.getIncomingQuantity());
        if (_tmp_4 == null) {
          statement.p(7);
        } else {
          statement.j(7, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = converters.bigDecimalToString(entity.getOutgoingQuantity());
        if (_tmp_5 == null) {
          statement.p(8);
        } else {
          statement.j(8, _tmp_5);
        }
        // lastSyncTime has no null check and goes straight to z at index 9. The reads take it back
        // with getLong into a primitive long.
        statement.z(9, entity.getLastSyncTime());
      }
    };
    this.updateAdapter = new s0.g_2<StockStatusDb>(database) {
      @Override
      public String d() {
        // There are ten placeholders: nine SET values, plus the id again for the WHERE clause. For
        // id "s1", indexes 1 and 10 both receive "s1", so the row keeps its id.
        return "UPDATE OR IGNORE `stock_status` SET `id` = ?,`idSku` = ?,`stockLevel` = ?,`rsOutgoingQuantity` = ?,`stockLevelDelta` = ?,`warningLevel` = ?,`incomingQuantity` = ?,`outgoingQuantity` = ?,`lastSyncTime` = ? WHERE `id` = ?";
      }

      @Override
      public void g(final w0.n_2 statement, final StockStatusDb entity) {
        if (entity.getId() == null) {
          statement.p(1);
        } else {
          statement.j(1, entity.getId());
        }
        if (entity.getIdSku() == null) {
          statement.p(2);
        } else {
          statement.j(2, entity.getIdSku());
        }
        final String _tmp;
        _tmp = converters.bigDecimalToString(entity.getStockLevel());
        if (_tmp == null) {
          statement.p(3);
        } else {
          statement.j(3, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = converters.bigDecimalToString(entity.getRsOutgoingQuantity());
        if (_tmp_1 == null) {
          statement.p(4);
        } else {
          statement.j(4, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = converters.bigDecimalToString(entity.getStockLevelDelta());
        if (_tmp_2 == null) {
          statement.p(5);
        } else {
          statement.j(5, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = converters.bigDecimalToString(entity.getWarningLevel());
        if (_tmp_3 == null) {
          statement.p(6);
        } else {
          statement.j(6, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = converters.bigDecimalToString(entity.getIncomingQuantity());
        if (_tmp_4 == null) {
          statement.p(7);
        } else {
          statement.j(7, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = converters.bigDecimalToString(entity.getOutgoingQuantity());
        if (_tmp_5 == null) {
          statement.p(8);
        } else {
          statement.j(8, _tmp_5);
        }
        statement.z(9, entity.getLastSyncTime());
        if (entity.getId() == null) {
          // A null id gives WHERE id = NULL, which matches no row, so the update does nothing for
          // that entity.
          statement.p(10);
        } else {
          statement.j(10, entity.getId());
        }
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<Long> insertAllOrIgnore(final List<? extends StockStatusDb> statusList) {
    // d() runs before e(). C() is reached only when the adapter call returns, and j() runs in
    // finally on every path. updateAll, insertOrIgnore and update follow the same order.
    database.d();
    database.e();
    try {
      final List<Long> _result = insertAdapter.j(statusList);
      database.C();
      return _result;
    } finally {
      database.j();
    }
  }

  @Override
  public void updateAll(final List<? extends StockStatusDb> statusList) {
    database.d();
    database.e();
    try {
      // One call covers the whole list, so every row's update shares this one block and none is
      // applied on its own.
      updateAdapter.i(statusList);
      database.C();
    } finally {
      database.j();
    }
  }

  @Override
  public void upsertAll(final List<? extends StockStatusDb> statusList) {
    database.e();
    try {
      // Writes made by the superclass body run between this e() and j(), and C() is reached only
      // if that body returns without throwing.
      super.upsertAll(statusList);
      database.C();
    } finally {
      database.j();
    }
  }

  @Override
  public h5.i_2<StockStatusDb> findById(final String id) {
    // There is a single placeholder, and the count 1 passed below matches it.
    final String _sql = " SELECT * FROM stock_status WHERE id = ?";
    final s0.m_2 _statement = s0.m_2.e(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.p(_argIndex);
    } else {
      _statement.j(_argIndex, id);
    }
    // Unlike the list queries, the Callable here is passed to h5.i_2.c and produces one entity or
    // null.
    return h5.i_2.c(new Callable<StockStatusDb>() {
      @Override
      public StockStatusDb call() {
        final Cursor _cursor = u0.c_2.b(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = u0.b_2.e(_cursor, "id");
          final int _cursorIndexOfIdSku = u0.b_2.e(_cursor, "idSku");
          final int _cursorIndexOfStockLevel = u0.b_2.e(_cursor, "stockLevel");
          final int _cursorIndexOfRsOutgoingQuantity = u0.b_2.e(_cursor, "rsOutgoingQuantity");
          final int _cursorIndexOfStockLevelDelta = u0.b_2.e(_cursor, "stockLevelDelta");
          final int _cursorIndexOfWarningLevel = u0.b_2.e(_cursor, "warningLevel");
          final int _cursorIndexOfIncomingQuantity = u0.b_2.e(_cursor, "incomingQuantity");
          final int _cursorIndexOfOutgoingQuantity = u0.b_2.e(_cursor, "outgoingQuantity");
          final int _cursorIndexOfLastSyncTime = u0.b_2.e(_cursor, "lastSyncTime");
          final StockStatusDb _result;
          // Only the first row is read. If several rows matched, the rest are ignored; if none
          // matched, _result is null.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpIdSku;
            if (_cursor.isNull(_cursorIndexOfIdSku)) {
              _tmpIdSku = null;
            } else {
              _tmpIdSku = _cursor.getString(_cursorIndexOfIdSku);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfStockLevel)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfStockLevel);
            }
            final BigDecimal _tmpStockLevel;
            // parseBigDecimal receives the raw text, or null when the column is NULL, and its
            // result goes into the entity unchanged; the same holds for the five quantities that
            // follow.
            _tmpStockLevel = converters.parseBigDecimal(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfRsOutgoingQuantity)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfRsOutgoingQuantity);
            }
            final BigDecimal _tmpRsOutgoingQuantity;
            _tmpRsOutgoingQuantity = converters.parseBigDecimal(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfStockLevelDelta)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfStockLevelDelta);
            }
            final BigDecimal _tmpStockLevelDelta;
            _tmpStockLevelDelta = converters.parseBigDecimal(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfWarningLevel)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfWarningLevel);
            }
            final BigDecimal _tmpWarningLevel;
            _tmpWarningLevel = converters.parseBigDecimal(_tmp_3);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfIncomingQuantity)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfIncomingQuantity);
            }
            final BigDecimal _tmpIncomingQuantity;
            _tmpIncomingQuantity = converters.parseBigDecimal(_tmp_4);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfOutgoingQuantity)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfOutgoingQuantity);
            }
            final BigDecimal _tmpOutgoingQuantity;
            _tmpOutgoingQuantity = converters.parseBigDecimal(_tmp_5);
            final long _tmpLastSyncTime;
            // This column is read without isNull because the entity takes a primitive long here.
            _tmpLastSyncTime = _cursor.getLong(_cursorIndexOfLastSyncTime);
            // The nine arguments follow the column order id, idSku, the six quantities, then
            // lastSyncTime, and must match the constructor's parameters.
            _result = new StockStatusDb(_tmpId,_tmpIdSku,_tmpStockLevel,_tmpRsOutgoingQuantity,_tmpStockLevelDelta,_tmpWarningLevel,_tmpIncomingQuantity,_tmpOutgoingQuantity,_tmpLastSyncTime);
          } else {
            // No matching row leaves the result null rather than an empty entity.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // When the Callable is garbage-collected, o() is called on the bound statement.
        _statement.o();
      }
    });
  }

  @Override
  public h5.r_2<List<StockStatusDb>> findByIdSkus(final Set<String> idSkuList) {
    final StringBuilder _stringBuilder = u0.f_2.b();
    _stringBuilder.append(" SELECT * FROM stock_status WHERE idSku IN (");
    // The Set holds no duplicates, and its iteration order decides which index each idSku is bound
    // to. There is no ORDER BY, so the order of the result rows is not defined.
    final int _inputSize = idSkuList.size();
    u0.f_2.a(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final s0.m_2 _statement = s0.m_2.e(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : idSkuList) {
      // A null element calls p at its index. idSku IN (NULL) matches nothing, so that element adds
      // no rows.
      if (_item == null) {
        _statement.p(_argIndex);
      } else {
        _statement.j(_argIndex, _item);
      }
      _argIndex++;
    }
    return s0.n_2.a(new Callable<List<StockStatusDb>>() {
      @Override
      public List<StockStatusDb> call() {
        final Cursor _cursor = u0.c_2.b(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = u0.b_2.e(_cursor, "id");
          final int _cursorIndexOfIdSku = u0.b_2.e(_cursor, "idSku");
          final int _cursorIndexOfStockLevel = u0.b_2.e(_cursor, "stockLevel");
          final int _cursorIndexOfRsOutgoingQuantity = u0.b_2.e(_cursor, "rsOutgoingQuantity");
          final int _cursorIndexOfStockLevelDelta = u0.b_2.e(_cursor, "stockLevelDelta");
          final int _cursorIndexOfWarningLevel = u0.b_2.e(_cursor, "warningLevel");
          final int _cursorIndexOfIncomingQuantity = u0.b_2.e(_cursor, "incomingQuantity");
          final int _cursorIndexOfOutgoingQuantity = u0.b_2.e(_cursor, "outgoingQuantity");
          final int _cursorIndexOfLastSyncTime = u0.b_2.e(_cursor, "lastSyncTime");
          // The list is presized to the row count; an empty result gives an empty list, never
          // null.
          final List<StockStatusDb> _result = new ArrayList<StockStatusDb>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final StockStatusDb _item_1;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpIdSku;
            if (_cursor.isNull(_cursorIndexOfIdSku)) {
              _tmpIdSku = null;
            } else {
              _tmpIdSku = _cursor.getString(_cursorIndexOfIdSku);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfStockLevel)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfStockLevel);
            }
            final BigDecimal _tmpStockLevel;
            // Each quantity is read as text with a null check and then passed through
            // parseBigDecimal, the reverse of the bigDecimalToString step used when writing.
            _tmpStockLevel = converters.parseBigDecimal(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfRsOutgoingQuantity)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfRsOutgoingQuantity);
            }
            final BigDecimal _tmpRsOutgoingQuantity;
            _tmpRsOutgoingQuantity = converters.parseBigDecimal(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfStockLevelDelta)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfStockLevelDelta);
            }
            final BigDecimal _tmpStockLevelDelta;
            _tmpStockLevelDelta = converters.parseBigDecimal(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfWarningLevel)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfWarningLevel);
            }
            final BigDecimal _tmpWarningLevel;
            _tmpWarningLevel = converters.parseBigDecimal(_tmp_3);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfIncomingQuantity)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfIncomingQuantity);
            }
            final BigDecimal _tmpIncomingQuantity;
            _tmpIncomingQuantity = converters.parseBigDecimal(_tmp_4);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfOutgoingQuantity)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfOutgoingQuantity);
            }
            final BigDecimal _tmpOutgoingQuantity;
            _tmpOutgoingQuantity = converters.parseBigDecimal(_tmp_5);
            final long _tmpLastSyncTime;
            // This column is read directly with getLong, with no null check, as in findById.
            _tmpLastSyncTime = _cursor.getLong(_cursorIndexOfLastSyncTime);
            _item_1 = new StockStatusDb(_tmpId,_tmpIdSku,_tmpStockLevel,_tmpRsOutgoingQuantity,_tmpStockLevelDelta,_tmpWarningLevel,_tmpIncomingQuantity,_tmpOutgoingQuantity,_tmpLastSyncTime);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          // The cursor is closed in finally, so it is released even if a conversion or the
          // constructor throws.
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
  public long insertOrIgnore(final StockStatusDb stockStatus) {
    database.d();
    database.e();
    try {
      long _result;
      // The single-entity counterpart of insertAllOrIgnore, using i where the list form uses j,
      // inside the same d(), e(), C(), j() sequence.
      _result = insertAdapter.i(stockStatus);
      database.C();
      return _result;
    } finally {
      database.j();
    }
  }

  @Override
  public void update(final StockStatusDb stockStatus) {
    database.d();
    database.e();
    try {
      // Uses h for one entity where updateAll uses i for a list; both run the same ten-placeholder
      // UPDATE.
      updateAdapter.h(stockStatus);
      database.C();
    } finally {
      database.j();
    }
  }
}
