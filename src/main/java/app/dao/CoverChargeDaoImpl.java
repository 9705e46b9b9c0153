/*
 * Stores and reads cover-charge rows in the cover_charges table through a RoomDatabase, with price
 * kept as converted text and lastSyncTime as a number. The constructor builds three SQL templates
 * once: an insert that skips conflicting rows, an update keyed by id, and a delete of synced rows
 * stamped with another time. The write methods reuse these templates. Each write runs between
 * beginTransaction and endTransaction with setTransactionSuccessful in between, so a batch that
 * throws part-way is rolled back as a whole. The two reads bind their query up front and return a
 * Callable that opens a cursor, maps each row back into CoverChargeDb and closes the cursor on
 * every run.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import app.converters.TypeConverters;

import app.db.CoverChargeDb;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class CoverChargeDaoImpl extends CoverChargeDao {
  /**
   * Every adapter, template and query below works against this one database object, so all of
   * their transactions open and close on it.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR IGNORE template that both insertOrIgnore and insertAllOrIgnore use.
   */
  private final s0.h_2<CoverChargeDb> __insertionAdapterOfCoverChargeDb;

  private final s0.g_2<CoverChargeDb> __updateAdapterOfCoverChargeDb;

  /**
   * Template for deleteOutdated; its SQL matches any nonzero lastSyncTime that differs from the
   * argument, newer as well as older.
   */
  private final s0.o_2 __preparedStmtOfDeleteOlderThan;

  /**
   * One converter instance handles price in both directions: bigDecimalToString on write and
   * parseBigDecimal on read. The two must stay inverses of each other, or a stored price will not
   * read back unchanged.
   */
  private final TypeConverters __typeConverters = new TypeConverters();

  public CoverChargeDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCoverChargeDb = new s0.h_2<CoverChargeDb>(__db) {
      @Override
      public String d() {
        // OR IGNORE makes SQLite skip a row that would break a table constraint, such as a
        // duplicate key, instead of failing the statement, so the stored row stays as it was.
        return "INSERT OR IGNORE INTO `cover_charges` (`id`,`description`,`price`,`lastSyncTime`) VALUES (?,?,?,?)";
      }

      @Override
      public void g(final w0.n_2 statement, final CoverChargeDb entity) {
        // Parameters follow the column list of the SQL: 1 id, 2 description, 3 price, 4
        // lastSyncTime. Each nullable field takes its own branch when it is null.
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
        // Price is converted first, and the null check is made on the converted text rather than
        // on the BigDecimal.
        _tmp = __typeConverters.bigDecimalToString(entity.getPrice());
        if (_tmp == null) {
          statement.p(3);
        } else {
          statement.j(3, _tmp);
        }
        // lastSyncTime is a plain long with no null branch; a value of 0 marks rows that
        // deleteOutdated always keeps.
        statement.z(4, entity.getLastSyncTime());
      }
    };
    this.__updateAdapterOfCoverChargeDb = new s0.g_2<CoverChargeDb>(__db) {
      @Override
      public String d() {
        // OR IGNORE here leaves a row unchanged when the new values would break a constraint,
        // rather than raising an error.
        return "UPDATE OR IGNORE `cover_charges` SET `id` = ?,`description` = ?,`price` = ?,`lastSyncTime` = ? WHERE `id` = ?";
      }

      @Override
      public void g(final w0.n_2 statement, final CoverChargeDb entity) {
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
        _tmp = __typeConverters.bigDecimalToString(entity.getPrice());
        if (_tmp == null) {
          statement.p(3);
        } else {
          statement.j(3, _tmp);
        }
        statement.z(4, entity.getLastSyncTime());
        // Index 5 is the placeholder in the WHERE clause and receives the id again, so the update
        // targets the row that already carries this id.
        if (entity.getId() == null) {
          statement.p(5);
        } else {
          statement.j(5, entity.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteOlderThan = new s0.o_2(__db) {
      @Override
      public String d() {
        // With argument 500, rows at 0 and 500 stay, while rows at 300 or 700 are deleted.
        final String _query = "DELETE FROM cover_charges WHERE lastSyncTime != 0 AND lastSyncTime != ?";
        return _query;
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

  /**
   * Fails fast if called inside a suspending transaction, then inserts the whole list under one
   * blocking transaction.
   */
  @Override
  public List<Long> insertAllOrIgnore(final List<? extends CoverChargeDb> coverChargeDbList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If any row throws, endTransaction runs without the success mark, and the rows of the batch
      // inserted before it are rolled back as well.
      final List<Long> _result = __insertionAdapterOfCoverChargeDb.j(coverChargeDbList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<? extends CoverChargeDb> coverChargeDbList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCoverChargeDb.i(coverChargeDbList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsertAll(final List<? extends CoverChargeDb> coverChargeDbList) {
    // Runs the inherited implementation inside one transaction
    __db.beginTransaction();
    try {
      super.upsertAll(coverChargeDbList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Binds id immediately, but the SELECT only runs when the returned object invokes call(). Each
   * run yields the first matching row, or null when none matches.
   */
  @Override
  public h5.i_2<CoverChargeDb> coverChargeById(final String id) {
    final String _sql = "SELECT * from cover_charges WHERE id = ?";
    final s0.m_2 _statement = s0.m_2.e(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.p(_argIndex);
    } else {
      _statement.j(_argIndex, id);
    }
    return h5.i_2.c(new Callable<CoverChargeDb>() {
      @Override
      public CoverChargeDb call() {
        // The cursor opened here is closed in the finally below, even when mapping a row throws.
        final Cursor _cursor = u0.c_2.b(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, so the column order of SELECT *
          // does not affect the mapping.
          final int _cursorIndexOfId = u0.b_2.e(_cursor, "id");
          final int _cursorIndexOfDescription = u0.b_2.e(_cursor, "description");
          final int _cursorIndexOfPrice = u0.b_2.e(_cursor, "price");
          final int _cursorIndexOfLastSyncTime = u0.b_2.e(_cursor, "lastSyncTime");
          final CoverChargeDb _result;
          // Only the first row is read; if more rows shared the id, the rest would be ignored.
          if (_cursor.moveToFirst()) {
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
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPrice);
            }
            final BigDecimal _tmpPrice;
            _tmpPrice = __typeConverters.parseBigDecimal(_tmp);
            final long _tmpLastSyncTime;
            // lastSyncTime is read with no null check, matching the primitive long it is written
            // from.
            _tmpLastSyncTime = _cursor.getLong(_cursorIndexOfLastSyncTime);
            _result = new CoverChargeDb(_tmpId,_tmpDescription,_tmpPrice,_tmpLastSyncTime);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement built outside call() is shared by every run of this Callable, so its o()
      // call is tied to the Callable being collected, not to any single run.
      @Override
      protected void finalize() {
        _statement.o();
      }
    });
  }

  /**
   * Returns every row of the table. The SQL has no ORDER BY, so the order is whatever SQLite
   * yields, and a fresh list is built on each call().
   */
  @Override
  public h5.r_2<List<CoverChargeDb>> coverCharges() {
    final String _sql = "SELECT * from cover_charges";
    final s0.m_2 _statement = s0.m_2.e(_sql, 0);
    return s0.n_2.a(new Callable<List<CoverChargeDb>>() {
      @Override
      public List<CoverChargeDb> call() {
        final Cursor _cursor = u0.c_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = u0.b_2.e(_cursor, "id");
          final int _cursorIndexOfDescription = u0.b_2.e(_cursor, "description");
          final int _cursorIndexOfPrice = u0.b_2.e(_cursor, "price");
          final int _cursorIndexOfLastSyncTime = u0.b_2.e(_cursor, "lastSyncTime");
          // getCount presizes the list; an empty table gives an empty list, never null.
          final List<CoverChargeDb> _result = new ArrayList<CoverChargeDb>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CoverChargeDb _item;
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
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPrice);
            }
            final BigDecimal _tmpPrice;
            _tmpPrice = __typeConverters.parseBigDecimal(_tmp);
            final long _tmpLastSyncTime;
            _tmpLastSyncTime = _cursor.getLong(_cursorIndexOfLastSyncTime);
            _item = new CoverChargeDb(_tmpId,_tmpDescription,_tmpPrice,_tmpLastSyncTime);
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

  /**
   * The value is bound before the transaction opens. Because the SQL compares with exact
   * inequality, passing 0 deletes every row whose lastSyncTime is nonzero.
   */
  @Override
  public void deleteOutdated(final long lastSyncTime) {
    // Removes synced rows whose lastSyncTime differs from the given one
    __db.assertNotSuspendingTransaction();
    // The statement is taken from the holder field and passed back through f in the finally block,
    // after endTransaction, whether the delete succeeded or threw.
    final w0.n_2 _stmt = __preparedStmtOfDeleteOlderThan.a();
    int _argIndex = 1;
    _stmt.z(_argIndex, lastSyncTime);
    __db.beginTransaction();
    try {
      _stmt.l();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOlderThan.f(_stmt);
    }
  }

  /**
   * Single-row version of insertAllOrIgnore, run in its own transaction; a conflicting row is
   * skipped by OR IGNORE rather than raising an error.
   */
  @Override
  public long insertOrIgnore(final CoverChargeDb onlineItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfCoverChargeDb.i(onlineItem);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Matches the row by the entity's id; if no row has that id, nothing changes and no error is
   * raised.
   */
  @Override
  public void update(final CoverChargeDb coverChargeDb) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCoverChargeDb.h(coverChargeDb);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
