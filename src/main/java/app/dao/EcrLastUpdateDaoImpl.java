/*
 * Keeps EcrLastUpdateDb rows in the ecr_last_update table, where the BigDecimal field is stored as
 * text through a TypeConverters instance held by the DAO. The constructor prepares one insert
 * statement and one update statement. Each write wraps its statement in its own transaction, which
 * commits only once setTransactionSuccessful is reached. getLastUpdate reads at most one row and
 * parses the text back into a BigDecimal, and upsert runs the superclass's logic in a single
 * transaction.
 */
package app.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import app.converters.TypeConverters;
import app.db.EcrLastUpdateDb;
import h5.i_2;
import java.math.BigDecimal;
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
public final class EcrLastUpdateDaoImpl extends EcrLastUpdateDao {
  private final RoomDatabase __db;

  private final h_2<EcrLastUpdateDb> __insertionAdapterOfEcrLastUpdateDb;

  private final g_2<EcrLastUpdateDb> __updateAdapterOfEcrLastUpdateDb;

  // This one converter instance serves both the binding code and the read in getLastUpdate.
  private final TypeConverters __converters = new TypeConverters();

  public EcrLastUpdateDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEcrLastUpdateDb = new h_2<EcrLastUpdateDb>(__db) {
      @Override
      public String d() {
        return "INSERT OR IGNORE INTO `ecr_last_update` (`ecrLastUpdate`,`unique`) VALUES (?,?)";
      }

      @Override
      public void g(n_2 stmt, EcrLastUpdateDb value) {
        // The BigDecimal goes through bigDecimalToString first, so the column holds text and the
        // null check applies to the converted String, not to the BigDecimal.
        final String _tmp_0 = __converters.bigDecimalToString(value.getEcrLastUpdate());
        if (_tmp_0 == null) {
          stmt.p(1);
        } else {
          stmt.j(1, _tmp_0);
        }
        stmt.z(2, value.getUnique());
      }
    };
    this.__updateAdapterOfEcrLastUpdateDb = new g_2<EcrLastUpdateDb>(__db) {
      @Override
      public String d() {
        // Rows are matched on unique, and unique itself is rewritten to the same value. For unique
        // 1 the statement reads SET ecrLastUpdate = ?, unique = 1 WHERE unique = 1.
        return "UPDATE OR IGNORE `ecr_last_update` SET `ecrLastUpdate` = ?,`unique` = ? WHERE `unique` = ?";
      }

      @Override
      public void g(n_2 stmt, EcrLastUpdateDb value) {
        final String _tmp_0 = __converters.bigDecimalToString(value.getEcrLastUpdate());
        if (_tmp_0 == null) {
          stmt.p(1);
        } else {
          stmt.j(1, _tmp_0);
        }
        stmt.z(2, value.getUnique());
        // The third placeholder is the WHERE match. A value whose unique is not stored leaves the
        // table untouched, and OR IGNORE skips an update that would break a constraint.
        stmt.z(3, value.getUnique());
      }
    };
  }

  @Override
  public List<Long> insertAllOrIgnore(final List<? extends EcrLastUpdateDb> ecrLastUpdateDbs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfEcrLastUpdateDb.j(ecrLastUpdateDbs);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<? extends EcrLastUpdateDb> ecrLastUpdateDbs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfEcrLastUpdateDb.i(ecrLastUpdateDbs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // A single insert using the same transaction pattern, where OR IGNORE skips a conflict instead
  // of raising it.
  @Override
  public long insertOrIgnore(final EcrLastUpdateDb ecrLastUpdateDb) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfEcrLastUpdateDb.i(ecrLastUpdateDb);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final EcrLastUpdateDb ecrLastUpdateDb) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfEcrLastUpdateDb.h(ecrLastUpdateDb);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public i_2<EcrLastUpdateDb> getLastUpdate() {
    // LIMIT 1 with no ORDER BY yields at most one row, with no rule for which one.
    final String _sql = "SELECT * FROM ecr_last_update LIMIT 1";
    final m_2 _statement = m_2.e(_sql, 0);
    return i_2.c(new Callable<EcrLastUpdateDb>() {
      @Override
      public EcrLastUpdateDb call() {
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfEcrLastUpdate = b_2.e(_cursor, "ecrLastUpdate");
          final int _cursorIndexOfUnique = b_2.e(_cursor, "unique");
          final EcrLastUpdateDb _result;
          if(_cursor.moveToFirst()) {
            final BigDecimal _tmpEcrLastUpdate;
            final String _tmp_0;
            // A NULL column gives a null String, which is still passed to parseBigDecimal rather
            // than handled here.
            if (_cursor.isNull(_cursorIndexOfEcrLastUpdate)) {
              _tmp_0 = null;
            } else {
              _tmp_0 = _cursor.getString(_cursorIndexOfEcrLastUpdate);
            }
            _tmpEcrLastUpdate = __converters.parseBigDecimal(_tmp_0);
            final int _tmpUnique;
            _tmpUnique = _cursor.getInt(_cursorIndexOfUnique);
            _result = new EcrLastUpdateDb(_tmpEcrLastUpdate,_tmpUnique);
          } else {
            // No row means a null result.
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
  public void upsert(final EcrLastUpdateDb ecrLastUpdateDb) {
    __db.beginTransaction();
    try {
      // The superclass's upsert happens inside this transaction, so it commits as one unit or
      // rolls back if it throws.
      super.upsert(ecrLastUpdateDb);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
