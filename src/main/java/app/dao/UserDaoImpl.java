/*
 * Reads and writes rows of the users table through Room: inserts and updates that skip conflicting
 * rows, a bulk delete keyed on lastSyncTime, a lookup of one user by id and a lookup of many users
 * by an id list. Each write method opens its own transaction on the shared RoomDatabase and
 * commits only when the adapter call returns normally; every write except upsertAll first asserts
 * that no suspending transaction is running. The constructor builds the three statement holders
 * once, and the insert and update holders bind a UserDb's four fields in the same column order.
 * The two reads bind their ids at once but query the database only when the returned Callable
 * runs.
 */
package app.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import app.db.UserDb;
import h5.i_2;
import h5.r_2;
import java.util.ArrayList;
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
public final class UserDaoImpl extends UserDao {
  // Every statement and transaction in this class runs on this database. It is supplied by the
  // caller and never replaced.
  private final RoomDatabase __db;

  // Built once in the constructor and shared by insertOrIgnore and insertAllOrIgnore. Its SQL
  // comes from the d override and its bindings from the g override below.
  private final h_2<UserDb> __insertionAdapterOfUserDb;

  // Shared by update and updateAll. Its bindings must stay in step with the five placeholders of
  // its SQL.
  private final g_2<UserDb> __updateAdapterOfUserDb;

  // Holds the single-placeholder DELETE. deleteOutdated takes a statement from it and hands that
  // statement back when done.
  private final o_2 __preparedStmtOfDeleteOutdated;

  public UserDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Columns are bound by position, 1 to 4, in the order the SQL names them. Adding a column
    // means changing the SQL text and g together, or values land in the wrong columns.
    this.__insertionAdapterOfUserDb = new h_2<UserDb>(__db) {
      @Override
      public String d() {
        return "INSERT OR IGNORE INTO `users` (`id`,`username`,`passwordRequired`,`lastSyncTime`) VALUES (?,?,?,?)";
      }

      @Override
      public void g(n_2 stmt, UserDb value) {
        // A null id takes the p branch and any other id goes through j; username below follows the
        // same rule.
        if (value.getId() == null) {
          stmt.p(1);
        } else {
          stmt.j(1, value.getId());
        }
        if (value.getUsername() == null) {
          stmt.p(2);
        } else {
          stmt.j(2, value.getUsername());
        }
        final int _tmp_2;
        // true is stored as 1 and false as 0. user() and users() read the column back as true for
        // any nonzero value.
        _tmp_2 = value.getPasswordRequired() ? 1 : 0;
        stmt.z(3, _tmp_2);
        stmt.z(4, value.getLastSyncTime());
      }
    };
    this.__updateAdapterOfUserDb = new g_2<UserDb>(__db) {
      @Override
      public String d() {
        // The id appears twice: position 1 rewrites it and position 5 selects the row, and both
        // come from the same getId(). A row is therefore matched by its current id and keeps that
        // id. OR IGNORE makes SQLite skip a row that would break a constraint instead of failing
        // the whole statement.
        return "UPDATE OR IGNORE `users` SET `id` = ?,`username` = ?,`passwordRequired` = ?,`lastSyncTime` = ? WHERE `id` = ?";
      }

      @Override
      public void g(n_2 stmt, UserDb value) {
        if (value.getId() == null) {
          stmt.p(1);
        } else {
          stmt.j(1, value.getId());
        }
        if (value.getUsername() == null) {
          stmt.p(2);
        } else {
          stmt.j(2, value.getUsername());
        }
        final int _tmp_2;
        _tmp_2 = value.getPasswordRequired() ? 1 : 0;
        stmt.z(3, _tmp_2);
        stmt.z(4, value.getLastSyncTime());
        if (value.getId() == null) {
          stmt.p(5);
        } else {
          stmt.j(5, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteOutdated = new o_2(__db) {
      @Override
      public String d() {
        // Keeps rows whose lastSyncTime is 0 and rows equal to the argument, and deletes the rest.
        // With stored values 0, 5 and 7 and an argument of 7, only the row holding 5 is deleted.
        final String _query = "DELETE FROM users WHERE lastSyncTime != 0 AND lastSyncTime != ?";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insertAllOrIgnore(final List<? extends UserDb> userDbs) {
    // Room's check fails fast here if the caller is inside a suspending transaction, before any
    // transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfUserDb.j(userDbs);
      // Success is marked only after the adapter returns. If it throws, endTransaction runs
      // without the mark and the whole batch rolls back, so no partial list is written.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<? extends UserDb> userDbs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every element is updated inside the one transaction opened above. A failure on any element
      // undoes the earlier ones too.
      __updateAdapterOfUserDb.i(userDbs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrIgnore(final UserDb userDb) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The single-row insert uses the same INSERT OR IGNORE holder as the batch, so a conflicting
      // user is skipped here as well.
      long _result = __insertionAdapterOfUserDb.i(userDb);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final UserDb userDb) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUserDb.h(userDb);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteOutdated(final long lastSyncTime) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins. It is handed back with f in the
    // finally block, after endTransaction, so it is returned even when execution throws.
    final n_2 _stmt = __preparedStmtOfDeleteOutdated.a();
    int _argIndex = 1;
    // lastSyncTime fills the only placeholder, position 1.
    _stmt.z(_argIndex, lastSyncTime);
    __db.beginTransaction();
    try {
      _stmt.l();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOutdated.f(_stmt);
    }
  }

  @Override
  public i_2<UserDb> user(final String id) {
    final String _sql = "SELECT * FROM users WHERE id = ?";
    final m_2 _statement = m_2.e(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.p(_argIndex);
    } else {
      _statement.j(_argIndex, id);
    }
    _argIndex++;
    // No rows are read here. Each run of the Callable opens a new cursor, so the caller sees the
    // table as it is at that moment.
    return i_2.c(new Callable<UserDb>() {
      @Override
      public UserDb call() {
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = b_2.e(_cursor, "id");
          final int _cursorIndexOfUsername = b_2.e(_cursor, "username");
          final int _cursorIndexOfPasswordRequired = b_2.e(_cursor, "passwordRequired");
          final int _cursorIndexOfLastSyncTime = b_2.e(_cursor, "lastSyncTime");
          final UserDb _result;
          // Only the first row is used. With no matching row the Callable returns null instead of
          // building a UserDb.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            final boolean _tmpPasswordRequired;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfPasswordRequired);
            _tmpPasswordRequired = _tmp_2 != 0;
            final long _tmpLastSyncTime;
            // getLong needs no null check, since lastSyncTime is kept as a primitive long; the
            // same holds for passwordRequired above.
            _tmpLastSyncTime = _cursor.getLong(_cursorIndexOfLastSyncTime);
            _result = new UserDb(_tmpId,_tmpUsername,_tmpPasswordRequired,_tmpLastSyncTime);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing in finally keeps a failed column read from leaking the cursor.
          _cursor.close();
        }
      }

      // The statement's o() runs only when this Callable is garbage-collected, not after each
      // query, so the bound statement lives as long as the Callable.
      @Override
      protected void finalize() {
        _statement.o();
      }
    });
  }

  @Override
  public r_2<List<UserDb>> users(final List<String> ids) {
    final StringBuilder _stringBuilder = u0.f_2.b();
    _stringBuilder.append("SELECT * FROM users WHERE id IN (");
    // One placeholder per id. A list of three ids gives three bound arguments at positions 1 to 3,
    // in list order. A null list throws at size().
    final int _inputSize0 = ids.size();
    u0.f_2.a(_stringBuilder, _inputSize0);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // An empty list yields zero arguments and an empty IN clause.
    final int _argCount = 0 + _inputSize0;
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
    return s0.n_2.a(new Callable<List<UserDb>>() {
      @Override
      public List<UserDb> call() {
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = b_2.e(_cursor, "id");
          final int _cursorIndexOfUsername = b_2.e(_cursor, "username");
          final int _cursorIndexOfPasswordRequired = b_2.e(_cursor, "passwordRequired");
          final int _cursorIndexOfLastSyncTime = b_2.e(_cursor, "lastSyncTime");
          // The list is sized from the cursor count so it never has to grow. Rows come back in
          // whatever order SQLite returns them, because the query sets none, and an id listed
          // twice still matches its row once.
          final List<UserDb> _result = new ArrayList<UserDb>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UserDb _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            final boolean _tmpPasswordRequired;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfPasswordRequired);
            _tmpPasswordRequired = _tmp_2 != 0;
            final long _tmpLastSyncTime;
            _tmpLastSyncTime = _cursor.getLong(_cursorIndexOfLastSyncTime);
            _item = new UserDb(_tmpId,_tmpUsername,_tmpPasswordRequired,_tmpLastSyncTime);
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
  public void upsertAll(final List<? extends UserDb> userDbs) {
    __db.beginTransaction();
    try {
      // The inherited upsertAll runs inside this one transaction, so all of its writes commit
      // together or none do.
      super.upsertAll(userDbs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // Reports that this DAO needs no type converters.
    return Collections.emptyList();
  }
}
