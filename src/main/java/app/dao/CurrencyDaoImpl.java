/*
 * Persists CurrencyDb rows in the currency table of the Room database passed to the constructor.
 * The constructor builds the insert and update statements once, and they are reused afterwards.
 * Each write method runs its statement inside its own transaction, which commits only after
 * setTransactionSuccessful. getCurrency reads back at most one row, and upsert runs the
 * superclass's logic under a single transaction.
 */
package app.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import app.db.CurrencyDb;
import h5.i_2;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import s0.g_2;
import s0.h_2;
import s0.m_2;
import u0.b_2;
import u0.c_2;
import w0.n_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CurrencyDaoImpl extends CurrencyDao {
  private final RoomDatabase __db;

  private final h_2<CurrencyDb> __insertionAdapterOfCurrencyDb;

  private final g_2<CurrencyDb> __updateAdapterOfCurrencyDb;

  public CurrencyDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCurrencyDb = new h_2<CurrencyDb>(__db) {
      @Override
      public String d() {
        // Because of OR IGNORE, a CurrencyDb whose insert conflicts with an existing row is
        // skipped without an error.
        return "INSERT OR IGNORE INTO `currency` (`code`,`decimals`,`lastSyncTime`,`unique`) VALUES (?,?,?,?)";
      }

      @Override
      public void g(n_2 stmt, CurrencyDb value) {
        // code is the only nullable field and gets its own null branch, while decimals,
        // lastSyncTime and unique are numbers passed directly.
        if (value.getCode() == null) {
          stmt.p(1);
        } else {
          stmt.j(1, value.getCode());
        }
        stmt.z(2, value.getDecimals());
        stmt.z(3, value.getLastSyncTime());
        stmt.z(4, value.getUnique());
      }
    };
    this.__updateAdapterOfCurrencyDb = new g_2<CurrencyDb>(__db) {
      @Override
      public String d() {
        // Rows are found by unique, not by code, so an update can change a stored currency's code
        // while keeping its row.
        return "UPDATE OR IGNORE `currency` SET `code` = ?,`decimals` = ?,`lastSyncTime` = ?,`unique` = ? WHERE `unique` = ?";
      }

      @Override
      public void g(n_2 stmt, CurrencyDb value) {
        if (value.getCode() == null) {
          stmt.p(1);
        } else {
          stmt.j(1, value.getCode());
        }
        stmt.z(2, value.getDecimals());
        stmt.z(3, value.getLastSyncTime());
        stmt.z(4, value.getUnique());
        // The fifth placeholder feeds the WHERE clause. With unique 1 the statement becomes SET
        // ... unique = 1 WHERE unique = 1, and if no row has unique 1 it changes nothing.
        stmt.z(5, value.getUnique());
      }
    };
  }

  @Override
  public List<Long> insertAllOrIgnore(final List<? extends CurrencyDb> currencyDbs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole batch is one transaction. If any insert throws, setTransactionSuccessful is
      // skipped and endTransaction rolls back the rows already written.
      List<Long> _result = __insertionAdapterOfCurrencyDb.j(currencyDbs);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<? extends CurrencyDb> currencyDbs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCurrencyDb.i(currencyDbs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrIgnore(final CurrencyDb currencyDb) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfCurrencyDb.i(currencyDb);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CurrencyDb currencyDb) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCurrencyDb.h(currencyDb);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public i_2<CurrencyDb> getCurrency() {
    // Without ORDER BY, LIMIT 1 returns whichever row SQLite reaches first.
    final String _sql = "SELECT * FROM currency LIMIT 1";
    final m_2 _statement = m_2.e(_sql, 0);
    return i_2.c(new Callable<CurrencyDb>() {
      @Override
      public CurrencyDb call() {
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCode = b_2.e(_cursor, "code");
          final int _cursorIndexOfDecimals = b_2.e(_cursor, "decimals");
          final int _cursorIndexOfLastSyncTime = b_2.e(_cursor, "lastSyncTime");
          final int _cursorIndexOfUnique = b_2.e(_cursor, "unique");
          final CurrencyDb _result;
          // moveToFirst is false on an empty table, so the result is null.
          if(_cursor.moveToFirst()) {
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final int _tmpDecimals;
            _tmpDecimals = _cursor.getInt(_cursorIndexOfDecimals);
            final long _tmpLastSyncTime;
            _tmpLastSyncTime = _cursor.getLong(_cursorIndexOfLastSyncTime);
            final int _tmpUnique;
            _tmpUnique = _cursor.getInt(_cursorIndexOfUnique);
            _result = new CurrencyDb(_tmpCode,_tmpDecimals,_tmpLastSyncTime,_tmpUnique);
          } else {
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
  public void upsert(final CurrencyDb currencyDb) {
    // The superclass's upsert runs inside this transaction, so whatever it writes commits
    // together, or is rolled back together if it throws.
    __db.beginTransaction();
    try {
      super.upsert(currencyDb);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
