/*
 * Stores and reads category rows in the categories table of a Room database. The constructor
 * builds three statement helpers: an INSERT OR IGNORE, an UPDATE OR IGNORE matched by id, and a
 * DELETE of rows whose lastSyncTime is neither 0 nor a given value. Every write method runs its
 * helper inside a transaction that commits only when no exception escapes. findAllOrdered returns
 * a Callable, so the cursor is opened and its rows mapped to CategoryDb only when call runs.
 */
package app.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import app.db.CategoryDb;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import h5.r_2;
import s0.g_2;
import s0.h_2;
import s0.m_2;
import s0.o_2;
import u0.b_2;
import u0.c_2;
import w0.n_2;

public final class CategoryDaoImpl extends app.dao.CategoryDao {
  private final RoomDatabase database;

  private final h_2<CategoryDb> insertAdapter;

  private final g_2<CategoryDb> updateAdapter;

  private final o_2 deleteAdapter;

  public CategoryDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new h_2<CategoryDb>(database) {
      @Override
      public String d() {
        // OR IGNORE makes SQLite skip a row that breaks a constraint instead of failing the
        // statement, so one clash does not stop the rest of a batch.
        return "INSERT OR IGNORE INTO `categories` (`id`,`description`,`position`,`lastSyncTime`) VALUES (?,?,?,?)";
      }

      @Override
      public void g(n_2 statement, CategoryDb entity) {
        // Placeholders follow the column order of the SQL above, counting from 1. Nullable fields
        // take the p branch when null, while lastSyncTime goes to z with no null check.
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
        if (entity.getPosition() == null) {
          statement.p(3);
        } else {
          statement.z(3, entity.getPosition());
        }
        statement.z(4, entity.getLastSyncTime());
      }
    };
    this.updateAdapter = new g_2<CategoryDb>(database) {
      @Override
      public String d() {
        // The id is bound twice. Positions 1 to 4 carry the new values and position 5 is the WHERE
        // key, and both take the same getId, so a row is found by its id and its id is rewritten
        // to the same value.
        return "UPDATE OR IGNORE `categories` SET `id` = ?,`description` = ?,`position` = ?,`lastSyncTime` = ? WHERE `id` = ?";
      }

      @Override
      public void g(n_2 statement, CategoryDb entity) {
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
        if (entity.getPosition() == null) {
          statement.p(3);
        } else {
          statement.z(3, entity.getPosition());
        }
        statement.z(4, entity.getLastSyncTime());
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
        // With rows at lastSyncTime 0, 100 and 200 and an argument of 200, only the 100 row is
        // deleted. Rows at 0 always survive this statement.
        final String _query = "DELETE FROM categories WHERE lastSyncTime != 0 AND lastSyncTime != ?";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insertAllOrIgnore(final List<? extends CategoryDb> categories) {
    // An exception skips setTransactionSuccessful, so endTransaction rolls back the whole batch.
    // Rows skipped by OR IGNORE do not throw.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      List<Long> _result = this.insertAdapter.j(categories);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<? extends CategoryDb> categories) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.updateAdapter.i(categories);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void upsertAll(final List<? extends CategoryDb> list) {
    // super.upsertAll runs inside this transaction, so all of its writes commit together or roll
    // back together.
    this.database.beginTransaction();
    try {
      super.upsertAll(list);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insertOrIgnore(final CategoryDb category) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      long _result = this.insertAdapter.i(category);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void update(final CategoryDb category) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.updateAdapter.h(category);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public r_2<List<CategoryDb>> findAllOrdered() {
    // Rows come out by position descending, with ties broken by description ascending. For
    // example, positions 5 (B), 2 (A) and 5 (C) come back as B, C, A. In SQLite a NULL position
    // sorts after all numbers under DESC.
    final String _sql = "SELECT * FROM categories ORDER BY position DESC, description";
    final m_2 _statement = m_2.e(_sql, 0);
    return s0.n_2.a(new Callable<List<CategoryDb>>() {
      @Override
      public List<CategoryDb> call() {
        final Cursor _cursor = c_2.b(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = b_2.e(_cursor, "id");
          final int _cursorIndexOfDescription = b_2.e(_cursor, "description");
          final int _cursorIndexOfPosition = b_2.e(_cursor, "position");
          final int _cursorIndexOfLastSyncTime = b_2.e(_cursor, "lastSyncTime");
          // The list is presized to the row count, so an empty table gives an empty list, not
          // null.
          final List<CategoryDb> _result = new ArrayList<CategoryDb>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CategoryDb _item;
            final String _tmpId;
            // Nullable columns are checked with isNull so that a SQL NULL becomes a Java null.
            // lastSyncTime has no such check and is read straight into a long.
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
            final Integer _tmpPosition;
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null;
            } else {
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            }
            final long _tmpLastSyncTime;
            _tmpLastSyncTime = _cursor.getLong(_cursorIndexOfLastSyncTime);
            _item = new CategoryDb(_tmpId,_tmpDescription,_tmpPosition,_tmpLastSyncTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even if building a CategoryDb throws.
          _cursor.close();
        }
      }

      // call never releases _statement, so the statement stays usable for any later call. finalize
      // is the only place it reaches o.
      @Override
      protected void finalize() {
        _statement.o();
      }
    });
  }

  @Override
  public void deleteOutdated(final long id) {
    this.database.assertNotSuspendingTransaction();
    // The statement is taken and bound before beginTransaction. The finally block passes it to f
    // after endTransaction, even when execution throws.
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
}
