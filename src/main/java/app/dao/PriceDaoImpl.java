/*
 * Reads and writes PriceDb rows through Room's RoomDatabase API. Each write method opens a
 * transaction, calls setTransactionSuccessful only after its statement returns and calls
 * endTransaction in finally, so a write that throws is rolled back; all of them except upsertAll
 * first call assertNotSuspendingTransaction. The two readers take a set of ids, bind one argument
 * per element, and return what s0.n_2.a builds from a Callable that runs the query and turns every
 * matching row into a PriceDb each time it is called.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import app.converters.TypeConverters;
import app.db.PriceDb;
import h5.r_2;
import s0.g_2;
import s0.h_2;
import s0.m_2;
import s0.o_2;
import u0.b_2;
import u0.c_2;
import u0.f_2;
import w0.n_2;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Room DAO for the prices table. Both adapters bind the eight columns in the order they are listed
 * in their SQL. The two BigDecimal fields go through the TypeConverters instance as strings, so both
 * write paths and both readers depend on the same converter pair.
 */
public final class PriceDaoImpl extends PriceDao {
  /**
   * Every adapter and reader is built on this database, and each write's transaction is opened on
   * it.
   */
  private final RoomDatabase __db;

  private final h_2<PriceDb> __insertionAdapterOfPriceDb;

  private final g_2<PriceDb> __updateAdapterOfPriceDb;

  private final o_2 __preparedStmtOfDeleteOutdated;

  /**
   * Created as a field initializer, so it exists before the constructor body builds the adapters;
   * each DAO instance has its own converter.
   */
  private final TypeConverters __converter = new TypeConverters();

  public PriceDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR IGNORE makes SQLite skip a price whose row would break a key or constraint rather
    // than overwriting the stored price.
    this.__insertionAdapterOfPriceDb = new h_2<PriceDb>(__db) {
      @Override
      public String d() {
        return "INSERT OR IGNORE INTO `prices` (`id`,`idItem`,`idSku`,`idOptionValueBinding`,`price`,`percentagePrice`,`idSalesMode`,`lastSyncTime`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void g(n_2 statement, PriceDb value) {
        if (value.getId() == null) {
          statement.p(1);
        } else {
          statement.j(1, value.getId());
        }
        if (value.getIdItem() == null) {
          statement.p(2);
        } else {
          statement.j(2, value.getIdItem());
        }
        if (value.getIdSku() == null) {
          statement.p(3);
        } else {
          statement.j(3, value.getIdSku());
        }
        if (value.getIdOptionValueBinding() == null) {
          statement.p(4);
        } else {
          statement.j(4, value.getIdOptionValueBinding());
        }
        // Placeholder 5 takes its null branch whenever bigDecimalToString returns null, so the
        // converter, not a direct check on getPrice(), decides; placeholder 6 works the same way
        // for percentagePrice.
        final String _tmp = __converter.bigDecimalToString(value.getPrice());
        if (_tmp == null) {
          statement.p(5);
        } else {
          statement.j(5, _tmp);
        }
        final String _tmp_1 = __converter.bigDecimalToString(value.getPercentagePrice());
        if (_tmp_1 == null) {
          statement.p(6);
        } else {
          statement.j(6, _tmp_1);
        }
        if (value.getIdSalesMode() == null) {
          statement.p(7);
        } else {
          statement.j(7, value.getIdSalesMode());
        }
        // lastSyncTime goes straight to z() with no null branch; it is the value deleteOutdated
        // compares against.
        statement.z(8, value.getLastSyncTime());
      }
    };
    // UPDATE OR IGNORE rewrites all eight columns of the row whose id matches, leaving that row
    // unchanged if the new values would break a constraint.
    this.__updateAdapterOfPriceDb = new g_2<PriceDb>(__db) {
      @Override
      public String d() {
        return "UPDATE OR IGNORE `prices` SET `id` = ?,`idItem` = ?,`idSku` = ?,`idOptionValueBinding` = ?,`price` = ?,`percentagePrice` = ?,`idSalesMode` = ?,`lastSyncTime` = ? WHERE `id` = ?";
      }

      @Override
      public void g(n_2 statement, PriceDb value) {
        if (value.getId() == null) {
          statement.p(1);
        } else {
          statement.j(1, value.getId());
        }
        if (value.getIdItem() == null) {
          statement.p(2);
        } else {
          statement.j(2, value.getIdItem());
        }
        if (value.getIdSku() == null) {
          statement.p(3);
        } else {
          statement.j(3, value.getIdSku());
        }
        if (value.getIdOptionValueBinding() == null) {
          statement.p(4);
        } else {
          statement.j(4, value.getIdOptionValueBinding());
        }
        final String _tmp = __converter.bigDecimalToString(value.getPrice());
        if (_tmp == null) {
          statement.p(5);
        } else {
          statement.j(5, _tmp);
        }
        final String _tmp_1 = __converter.bigDecimalToString(value.getPercentagePrice());
        if (_tmp_1 == null) {
          statement.p(6);
        } else {
          statement.j(6, _tmp_1);
        }
        if (value.getIdSalesMode() == null) {
          statement.p(7);
        } else {
          statement.j(7, value.getIdSalesMode());
        }
        statement.z(8, value.getLastSyncTime());
        // Placeholder 9 is the WHERE key and gets the same id as placeholder 1, so the update
        // keeps the stored id.
        if (value.getId() == null) {
          statement.p(9);
        } else {
          statement.j(9, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteOutdated = new o_2(__db) {
      @Override
      public String d() {
        // With ? = 500, prices stamped 0 or 500 stay and one stamped 400 is deleted; rows stamped
        // 0 never match.
        final String _query = "DELETE FROM prices WHERE lastSyncTime != 0 AND lastSyncTime != ?";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteOutdated(final long lastSyncTime) {
    // Room's check that this blocking call is not made inside a suspending transaction; it runs
    // before the statement is taken or the transaction starts.
    __db.assertNotSuspendingTransaction();
    final n_2 _stmt = __preparedStmtOfDeleteOutdated.a();
    int _argIndex = 1;
    _stmt.z(_argIndex, lastSyncTime);
    __db.beginTransaction();
    try {
      _stmt.l();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement from a() goes back through f() only after endTransaction, on both the normal
      // and the exception path.
      __preparedStmtOfDeleteOutdated.f(_stmt);
    }
  }

  @Override
  public List<Long> insertAllOrIgnore(final List<? extends PriceDb> prices) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the adapter throws partway through the list, setTransactionSuccessful is skipped and
      // endTransaction rolls back the prices already inserted in this call.
      List<Long> _result = __insertionAdapterOfPriceDb.j(prices);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<? extends PriceDb> prices) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPriceDb.i(prices);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsertAll(final List<? extends PriceDb> prices) {
    // runs the base implementation inside one transaction
    __db.beginTransaction();
    // upsertAll is the one write here without assertNotSuspendingTransaction; if super.upsertAll
    // throws, setTransactionSuccessful is skipped and endTransaction rolls the work back.
    try {
      super.upsertAll(prices);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The SQL text depends on how many ids are passed, so it is rebuilt on each call; ids are bound
   * at indexes 1 to n in the set's iteration order, so a set iterating as "a", "b" puts "a" at 1
   * and "b" at 2.
   */
  @Override
  public r_2<List<PriceDb>> pricesByIdItem(final Set<String> itemIds) {
    final StringBuilder _stringBuilder = f_2.b();
    _stringBuilder.append("SELECT * FROM prices WHERE idItem IN (");
    final int _inputSize = itemIds.size();
    f_2.a(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count is just the set size; for an empty set it is 0 and the binding loop never
    // runs.
    final int _argCount = 0 + _inputSize;
    final m_2 _statement = m_2.e(_sql, _argCount);
    // binds one argument per id
    int _argIndex = 1;
    for (String _item : itemIds) {
      if (_item == null) {
        _statement.p(_argIndex);
      } else {
        _statement.j(_argIndex, _item);
      }
      _argIndex++;
    }
    // Arguments are fixed now, but no cursor is opened until call() runs, and each call() opens a
    // new one.
    return s0.n_2.a(new Callable<List<PriceDb>>() {
      @Override
      protected void finalize() {
        _statement.o();
      }

      @Override
      public List<PriceDb> call() throws Exception {
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = b_2.e(_cursor, "id");
          final int _cursorIndexOfIdItem = b_2.e(_cursor, "idItem");
          final int _cursorIndexOfIdSku = b_2.e(_cursor, "idSku");
          final int _cursorIndexOfIdOptionValueBinding = b_2.e(_cursor, "idOptionValueBinding");
          final int _cursorIndexOfPrice = b_2.e(_cursor, "price");
          final int _cursorIndexOfPercentagePrice = b_2.e(_cursor, "percentagePrice");
          final int _cursorIndexOfIdSalesMode = b_2.e(_cursor, "idSalesMode");
          final int _cursorIndexOfLastSyncTime = b_2.e(_cursor, "lastSyncTime");
          // The query has no ORDER BY, so rows arrive in whatever order SQLite yields; the list is
          // presized to the row count and is empty, not null, when nothing matches.
          final List<PriceDb> _result = new ArrayList<PriceDb>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PriceDb _item_1;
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
            // A NULL price column is passed to parseBigDecimal as null rather than skipped, so the
            // converter alone decides what a missing price becomes; percentagePrice below is
            // handled the same way.
            final BigDecimal _tmpPrice;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPrice);
            }
            _tmpPrice = __converter.parseBigDecimal(_tmp);
            final BigDecimal _tmpPercentagePrice;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPercentagePrice)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfPercentagePrice);
            }
            _tmpPercentagePrice = __converter.parseBigDecimal(_tmp_1);
            final String _tmpIdSalesMode;
            if (_cursor.isNull(_cursorIndexOfIdSalesMode)) {
              _tmpIdSalesMode = null;
            } else {
              _tmpIdSalesMode = _cursor.getString(_cursorIndexOfIdSalesMode);
            }
            // lastSyncTime has no null branch and is read with getLong.
            final long _tmpLastSyncTime;
            _tmpLastSyncTime = _cursor.getLong(_cursorIndexOfLastSyncTime);
            // Constructor arguments follow the table's column order, the same order the adapters
            // bind at placeholders 1 to 8.
            _item_1 = new PriceDb(_tmpId,_tmpIdItem,_tmpIdSku,_tmpIdOptionValueBinding,_tmpPrice,_tmpPercentagePrice,_tmpIdSalesMode,_tmpLastSyncTime);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even if a read or a conversion throws.
          _cursor.close();
        }
      }
    });
  }

  /**
   * Same shape as pricesByIdItem, but it filters on idSku. Keep the two readers in step when columns
   * change.
   */
  @Override
  public r_2<List<PriceDb>> pricesByIdSku(final Set<String> skuIds) {
    final StringBuilder _stringBuilder = f_2.b();
    _stringBuilder.append("SELECT * FROM prices WHERE idSku IN (");
    // The set size is the argument count, and the loop below binds exactly that many arguments,
    // one per sku id.
    final int _inputSize = skuIds.size();
    f_2.a(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final m_2 _statement = m_2.e(_sql, _argCount);
    // binds one argument per id
    int _argIndex = 1;
    for (String _item : skuIds) {
      if (_item == null) {
        _statement.p(_argIndex);
      } else {
        _statement.j(_argIndex, _item);
      }
      _argIndex++;
    }
    return s0.n_2.a(new Callable<List<PriceDb>>() {
      @Override
      protected void finalize() {
        _statement.o();
      }

      @Override
      public List<PriceDb> call() throws Exception {
        // Each call() runs the query again against the table as it stands, through a fresh cursor.
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = b_2.e(_cursor, "id");
          final int _cursorIndexOfIdItem = b_2.e(_cursor, "idItem");
          final int _cursorIndexOfIdSku = b_2.e(_cursor, "idSku");
          final int _cursorIndexOfIdOptionValueBinding = b_2.e(_cursor, "idOptionValueBinding");
          final int _cursorIndexOfPrice = b_2.e(_cursor, "price");
          final int _cursorIndexOfPercentagePrice = b_2.e(_cursor, "percentagePrice");
          final int _cursorIndexOfIdSalesMode = b_2.e(_cursor, "idSalesMode");
          final int _cursorIndexOfLastSyncTime = b_2.e(_cursor, "lastSyncTime");
          final List<PriceDb> _result = new ArrayList<PriceDb>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PriceDb _item_1;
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
            _tmpPrice = __converter.parseBigDecimal(_tmp);
            final BigDecimal _tmpPercentagePrice;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPercentagePrice)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfPercentagePrice);
            }
            _tmpPercentagePrice = __converter.parseBigDecimal(_tmp_1);
            final String _tmpIdSalesMode;
            if (_cursor.isNull(_cursorIndexOfIdSalesMode)) {
              _tmpIdSalesMode = null;
            } else {
              _tmpIdSalesMode = _cursor.getString(_cursorIndexOfIdSalesMode);
            }
            final long _tmpLastSyncTime;
            _tmpLastSyncTime = _cursor.getLong(_cursorIndexOfLastSyncTime);
            _item_1 = new PriceDb(_tmpId,_tmpIdItem,_tmpIdSku,_tmpIdOptionValueBinding,_tmpPrice,_tmpPercentagePrice,_tmpIdSalesMode,_tmpLastSyncTime);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Single-price form of insertAllOrIgnore in its own transaction, returning the adapter's long
   * result for that price.
   */
  @Override
  public long insertOrIgnore(final PriceDb price) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfPriceDb.i(price);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Single-price form of updateAll; an update that throws is rolled back by endTransaction.
   */
  @Override
  public void update(final PriceDb price) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPriceDb.h(price);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
