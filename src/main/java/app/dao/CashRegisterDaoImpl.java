/*
 * Stores ConnectedCashRegisterDb rows in the connected_cash_register table of the Room database
 * given to the constructor. The constructor builds three statement objects once, for insert,
 * update and delete. Each write method uses one of them inside a transaction of its own, which
 * commits only when setTransactionSuccessful is reached before endTransaction. getAll is the only
 * read, and it maps at most one row back into a ConnectedCashRegisterDb. replaceAll hands off to
 * the superclass but wraps the whole call in one transaction.
 */
package app.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import app.db.ConnectedCashRegisterDb;
import h5.i_2;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import s0.g_2;
import s0.h_2;
import s0.m_2;
import s0.o_2;
import u0.b_2;
import u0.c_2;
import w0.n_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CashRegisterDaoImpl extends CashRegisterDao {
  private final RoomDatabase __db;

  private final h_2<ConnectedCashRegisterDb> __insertionAdapterOfConnectedCashRegisterDb;

  private final g_2<ConnectedCashRegisterDb> __updateAdapterOfConnectedCashRegisterDb;

  private final o_2 __preparedStmtOfDeleteAll;

  public CashRegisterDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConnectedCashRegisterDb = new h_2<ConnectedCashRegisterDb>(__db) {
      @Override
      public String d() {
        // OR IGNORE skips a row that breaks a table constraint without raising an error, so a
        // batch carries on past a conflicting entry.
        return "INSERT OR IGNORE INTO `connected_cash_register` (`id`,`name`,`address`,`port`,`cnSalesPointName`,`unique`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void g(n_2 stmt, ConnectedCashRegisterDb value) {
        // id, port and unique are passed without null checks, while name, address and
        // cnSalesPointName each take a separate branch when null.
        stmt.z(1, value.getId());
        if (value.getName() == null) {
          stmt.p(2);
        } else {
          stmt.j(2, value.getName());
        }
        if (value.getAddress() == null) {
          stmt.p(3);
        } else {
          stmt.j(3, value.getAddress());
        }
        stmt.z(4, value.getPort());
        if (value.getCnSalesPointName() == null) {
          stmt.p(5);
        } else {
          stmt.j(5, value.getCnSalesPointName());
        }
        stmt.z(6, value.getUnique());
      }
    };
    this.__updateAdapterOfConnectedCashRegisterDb = new g_2<ConnectedCashRegisterDb>(__db) {
      @Override
      public String d() {
        // SET rewrites every column, id and unique included, on the rows whose unique equals the
        // value's own unique. OR IGNORE drops an update that would break a constraint instead of
        // failing.
        return "UPDATE OR IGNORE `connected_cash_register` SET `id` = ?,`name` = ?,`address` = ?,`port` = ?,`cnSalesPointName` = ?,`unique` = ? WHERE `unique` = ?";
      }

      @Override
      public void g(n_2 stmt, ConnectedCashRegisterDb value) {
        stmt.z(1, value.getId());
        if (value.getName() == null) {
          stmt.p(2);
        } else {
          stmt.j(2, value.getName());
        }
        if (value.getAddress() == null) {
          stmt.p(3);
        } else {
          stmt.j(3, value.getAddress());
        }
        stmt.z(4, value.getPort());
        if (value.getCnSalesPointName() == null) {
          stmt.p(5);
        } else {
          stmt.j(5, value.getCnSalesPointName());
        }
        stmt.z(6, value.getUnique());
        // The seventh placeholder is the WHERE match, so it takes the same unique as the sixth. A
        // value with unique 3 runs SET unique = 3 WHERE unique = 3, and if no stored row has
        // unique 3, nothing changes and no row is added.
        stmt.z(7, value.getUnique());
      }
    };
    this.__preparedStmtOfDeleteAll = new o_2(__db) {
      @Override
      public String d() {
        final String _query = "DELETE FROM connected_cash_register";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insertAllOrIgnore(final List<? extends ConnectedCashRegisterDb> connectedCashRegisterDbs) {
    // The call guards against use from inside a suspending transaction. The adapter's work then
    // runs in one transaction, so a batch that throws partway is rolled back as a whole.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfConnectedCashRegisterDb.j(connectedCashRegisterDbs);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<? extends ConnectedCashRegisterDb> connectedCashRegisterDbs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfConnectedCashRegisterDb.i(connectedCashRegisterDbs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrIgnore(final ConnectedCashRegisterDb connectedCashRegisterDb) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfConnectedCashRegisterDb.i(connectedCashRegisterDb);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ConnectedCashRegisterDb connectedCashRegisterDb) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfConnectedCashRegisterDb.h(connectedCashRegisterDb);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public i_2<ConnectedCashRegisterDb> getAll() {
    // LIMIT 1 reads at most one row, and with no ORDER BY that is whichever row SQLite returns
    // first.
    final String _sql = "SELECT * FROM connected_cash_register LIMIT 1";
    final m_2 _statement = m_2.e(_sql, 0);
    return i_2.c(new Callable<ConnectedCashRegisterDb>() {
      @Override
      public ConnectedCashRegisterDb call() {
        // The cursor is opened each time the callable is invoked and closed in finally, even when
        // reading a column throws.
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = b_2.e(_cursor, "id");
          final int _cursorIndexOfName = b_2.e(_cursor, "name");
          final int _cursorIndexOfAddress = b_2.e(_cursor, "address");
          final int _cursorIndexOfPort = b_2.e(_cursor, "port");
          final int _cursorIndexOfCnSalesPointName = b_2.e(_cursor, "cnSalesPointName");
          final int _cursorIndexOfUnique = b_2.e(_cursor, "unique");
          final ConnectedCashRegisterDb _result;
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            // id, port and unique are read as ints without isNull checks, just as they are bound
            // without null checks on insert.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final int _tmpPort;
            _tmpPort = _cursor.getInt(_cursorIndexOfPort);
            final String _tmpCnSalesPointName;
            if (_cursor.isNull(_cursorIndexOfCnSalesPointName)) {
              _tmpCnSalesPointName = null;
            } else {
              _tmpCnSalesPointName = _cursor.getString(_cursorIndexOfCnSalesPointName);
            }
            final int _tmpUnique;
            _tmpUnique = _cursor.getInt(_cursorIndexOfUnique);
            _result = new ConnectedCashRegisterDb(_tmpId,_tmpName,_tmpAddress,_tmpPort,_tmpCnSalesPointName,_tmpUnique);
          } else {
            // An empty table yields null instead of an object.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // finalize runs only when the garbage collector reclaims the callable, so _statement.o()
      // waits until then and does not run after each call.
      @Override
      protected void finalize() {
        _statement.o();
      }
    });
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction begins and passed to f in finally after
    // endTransaction, whether execution succeeded or threw.
    final n_2 _stmt = __preparedStmtOfDeleteAll.a();
    __db.beginTransaction();
    try {
      _stmt.l();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.f(_stmt);
    }
  }

  @Override
  public void replaceAll(final ConnectedCashRegisterDb data) {
    // The superclass's replaceAll runs inside this transaction, so its steps commit together, or
    // all roll back if it throws.
    __db.beginTransaction();
    try {
      super.replaceAll(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
