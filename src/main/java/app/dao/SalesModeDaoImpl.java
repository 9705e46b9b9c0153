/*
 * Stores and reads sales modes in the sales_modes table of a Room database. Writes go through
 * three helpers built in the constructor: an INSERT OR IGNORE, an UPDATE OR IGNORE matched by id,
 * and a DELETE of rows whose lastSyncTime is neither 0 nor a given value. Each runs inside a
 * transaction that commits only if no exception escapes. taxRate is a BigDecimal on the entity but
 * passes through the shared TypeConverters as a String, both when written and when read. The two
 * queries return Callables that open a cursor, map rows to SalesModeDb and close the cursor only
 * when call runs.
 */
package app.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import app.converters.TypeConverters;
import app.db.SalesModeDb;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import h5.i_2;
import h5.r_2;
import s0.g_2;
import s0.h_2;
import s0.m_2;
import s0.o_2;
import u0.b_2;
import u0.c_2;
import w0.n_2;

public final class SalesModeDaoImpl extends app.dao.SalesModeDao {
  private final RoomDatabase database;

  private final TypeConverters converters = new TypeConverters();

  private final h_2<SalesModeDb> insertAdapter;

  private final g_2<SalesModeDb> updateAdapter;

  private final o_2 deleteAdapter;

  public SalesModeDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new h_2<SalesModeDb>(database) {
      @Override
      public String d() {
        // Four placeholders follow this column order. OR IGNORE skips a row that breaks a
        // constraint instead of failing the whole statement.
        return "INSERT OR IGNORE INTO `sales_modes` (`id`,`description`,`taxRate`,`lastSyncTime`) VALUES (?,?,?,?)";
      }

      @Override
      public void g(n_2 statement, SalesModeDb entity) {
        if (entity.getId() == null) {
          statement.p(1);
        } else {
          statement.j(1, entity.getId());
        }
        if (entity.getDescription() == null) {
          statement.p(2);
        } else {
          statement.j(2, entity.getDescription());
        }
        // The tax rate is bound as the converter's String, and a null from the converter takes the
        // p branch. The read paths undo this with parseBigDecimal.
        final String _tmp;
        _tmp = converters.bigDecimalToString(entity.getTaxRate());
        if (_tmp == null) {
          statement.p(3);
        } else {
          statement.j(3, _tmp);
        }
        statement.z(4, entity.getLastSyncTime());
      }
    };
    this.updateAdapter = new g_2<SalesModeDb>(database) {
      @Override
      public String d() {
        return "UPDATE OR IGNORE `sales_modes` SET `id` = ?,`description` = ?,`taxRate` = ?,`lastSyncTime` = ? WHERE `id` = ?";
      }

      @Override
      public void g(n_2 statement, SalesModeDb entity) {
        if (entity.getId() == null) {
          statement.p(1);
        } else {
          statement.j(1, entity.getId());
        }
        if (entity.getDescription() == null) {
          statement.p(2);
        } else {
          statement.j(2, entity.getDescription());
        }
        final String _tmp;
        _tmp = converters.bigDecimalToString(entity.getTaxRate());
        if (_tmp == null) {
          statement.p(3);
        } else {
          statement.j(3, _tmp);
        }
        statement.z(4, entity.getLastSyncTime());
        // Position 5 is the WHERE key and repeats getId, so rows are matched by id and keep the
        // same id after the update.
        if (entity.getId() == null) {
          statement.p(5);
        } else {
          statement.j(5, entity.getId());
        }
      }
    };
    this.deleteAdapter = new o_2(database) {
      @Override
      public String d() {
        // Rows at lastSyncTime 0, 100 and 200 with an argument of 200 lose only the 100 row. A row
        // at 0 is never deleted by this statement.
        final String _query = "DELETE FROM sales_modes WHERE lastSyncTime != 0 AND lastSyncTime != ?";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insertAllOrIgnore(final List<? extends SalesModeDb> salesModes) {
    // Every entity is written in one transaction. An exception skips setTransactionSuccessful, so
    // endTransaction rolls back the rows already inserted.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      List<Long> _result = this.insertAdapter.j(salesModes);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<? extends SalesModeDb> salesModes) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.updateAdapter.i(salesModes);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void upsertAll(final List<? extends SalesModeDb> salesModes) {
    this.database.beginTransaction();
    try {
      super.upsertAll(salesModes);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteOutdated(final long id) {
    this.database.assertNotSuspendingTransaction();
    // The statement is bound before beginTransaction and passed to f in the finally after
    // endTransaction, so it is handed over even when execution throws.
    final n_2 _stmt = this.deleteAdapter.a();
    int _argIndex = 1;
    _stmt.z(_argIndex, id);
    this.database.beginTransaction();
    try {
      _stmt.l();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.deleteAdapter.f(_stmt);
    }
  }

  @Override
  public i_2<SalesModeDb> salesMode(final String id) {
    // At most one SalesModeDb results, because only the first row is read. A query that matches
    // nothing makes call return null rather than throw.
    final String _sql = "SELECT * from sales_modes WHERE id = ?";
    final m_2 _statement = m_2.e(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.p(_argIndex);
    } else {
      _statement.j(_argIndex, id);
    }
    // This method opens no cursor; the query runs only inside call. _statement stays captured for
    // any later call until finalize passes it to o.
    return i_2.c(new Callable<SalesModeDb>() {
      @Override
      public SalesModeDb call() {
        final Cursor _cursor = c_2.b(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = b_2.e(_cursor, "id");
          final int _cursorIndexOfDescription = b_2.e(_cursor, "description");
          final int _cursorIndexOfTaxRate = b_2.e(_cursor, "taxRate");
          final int _cursorIndexOfLastSyncTime = b_2.e(_cursor, "lastSyncTime");
          final SalesModeDb _result;
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmp;
            // A NULL taxRate column reaches parseBigDecimal as null, and whatever that returns
            // becomes the entity's tax rate.
            if (_cursor.isNull(_cursorIndexOfTaxRate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTaxRate);
            }
            final BigDecimal _tmpTaxRate;
            _tmpTaxRate = converters.parseBigDecimal(_tmp);
            final long _tmpLastSyncTime;
            // lastSyncTime is read without an isNull check, matching the primitive long the
            // constructor takes.
            _tmpLastSyncTime = _cursor.getLong(_cursorIndexOfLastSyncTime);
            _result = new SalesModeDb(_tmpId,_tmpDescription,_tmpTaxRate,_tmpLastSyncTime);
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
  public r_2<List<SalesModeDb>> salesModeList() {
    // There is no ORDER BY, so rows come back in whatever order SQLite returns them.
    final String _sql = "SELECT * from sales_modes";
    final m_2 _statement = m_2.e(_sql, 0);
    return s0.n_2.a(new Callable<List<SalesModeDb>>() {
      @Override
      public List<SalesModeDb> call() {
        final Cursor _cursor = c_2.b(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = b_2.e(_cursor, "id");
          final int _cursorIndexOfDescription = b_2.e(_cursor, "description");
          final int _cursorIndexOfTaxRate = b_2.e(_cursor, "taxRate");
          final int _cursorIndexOfLastSyncTime = b_2.e(_cursor, "lastSyncTime");
          // The list is presized to the row count, so an empty table yields an empty list, not
          // null.
          final List<SalesModeDb> _result = new ArrayList<SalesModeDb>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SalesModeDb _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfTaxRate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTaxRate);
            }
            final BigDecimal _tmpTaxRate;
            _tmpTaxRate = converters.parseBigDecimal(_tmp);
            final long _tmpLastSyncTime;
            _tmpLastSyncTime = _cursor.getLong(_cursorIndexOfLastSyncTime);
            _item = new SalesModeDb(_tmpId,_tmpDescription,_tmpTaxRate,_tmpLastSyncTime);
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
  public long insertOrIgnore(final SalesModeDb salesMode) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      long _result = this.insertAdapter.i(salesMode);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void update(final SalesModeDb salesMode) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.updateAdapter.h(salesMode);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }
}
