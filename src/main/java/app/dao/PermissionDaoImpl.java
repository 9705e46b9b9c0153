/*
 * Stores PermissionDb rows in the permissions table, keyed by an integer uid, and reads them back
 * per user. Writes wrap an adapter or the delete statement in one transaction that ends in
 * finally, so a throw before setTransactionSuccessful commits nothing. upsertAll runs the
 * superclass version inside a transaction of its own, so what it writes commits or fails together.
 * permissionsByUserId binds its argument at once and leaves the query to a Callable whose call()
 * maps each row to a PermissionDb.
 */
package app.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import app.db.PermissionDb;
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

/**
 * Owns one insert adapter, one update adapter and one delete statement, each built once in the
 * constructor over the same database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PermissionDaoImpl extends PermissionDao {
  private final RoomDatabase __db;

  private final h_2<PermissionDb> __insertionAdapterOfPermissionDb;

  private final g_2<PermissionDb> __updateAdapterOfPermissionDb;

  // Shared across calls to deleteOutdated. It is taken with a(), bound, and given back with f() in
  // finally.
  private final o_2 __preparedStmtOfDeleteOutdated;

  public PermissionDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPermissionDb = new h_2<PermissionDb>(__db) {
      @Override
      public String d() {
        // nullif sends a uid of 0 as NULL and any other uid as it is. A uid of 0 never lands as a
        // literal 0, while a uid of 7 is stored as 7. Under OR IGNORE a skipped row leaves the
        // stored row unchanged.
        return "INSERT OR IGNORE INTO `permissions` (`uid`,`id`,`idUser`,`permission`,`lastSyncTime`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void g(n_2 stmt, PermissionDb value) {
        // uid is a primitive bound through z with no null branch; the text fields take the p
        // branch when null.
        stmt.z(1, value.getUid());
        if (value.getId() == null) {
          stmt.p(2);
        } else {
          stmt.j(2, value.getId());
        }
        if (value.getIdUser() == null) {
          stmt.p(3);
        } else {
          stmt.j(3, value.getIdUser());
        }
        if (value.getPermission() == null) {
          stmt.p(4);
        } else {
          stmt.j(4, value.getPermission());
        }
        stmt.z(5, value.getLastSyncTime());
      }
    };
    this.__updateAdapterOfPermissionDb = new g_2<PermissionDb>(__db) {
      @Override
      public String d() {
        // Placeholder 6 is the WHERE key and is bound from getUid() just as placeholder 1 is, so a
        // row is matched by its own uid. An object whose uid is not stored changes nothing.
        return "UPDATE OR IGNORE `permissions` SET `uid` = ?,`id` = ?,`idUser` = ?,`permission` = ?,`lastSyncTime` = ? WHERE `uid` = ?";
      }

      @Override
      public void g(n_2 stmt, PermissionDb value) {
        stmt.z(1, value.getUid());
        if (value.getId() == null) {
          stmt.p(2);
        } else {
          stmt.j(2, value.getId());
        }
        if (value.getIdUser() == null) {
          stmt.p(3);
        } else {
          stmt.j(3, value.getIdUser());
        }
        if (value.getPermission() == null) {
          stmt.p(4);
        } else {
          stmt.j(4, value.getPermission());
        }
        stmt.z(5, value.getLastSyncTime());
        stmt.z(6, value.getUid());
      }
    };
    this.__preparedStmtOfDeleteOutdated = new o_2(__db) {
      @Override
      public String d() {
        // Rows stamped 0 are always kept, and any other stamp that differs from the argument is
        // deleted, whether earlier or later. With 200 as the argument, stamps 0 and 200 stay while
        // 100 and 300 go.
        final String _query = "DELETE FROM permissions WHERE lastSyncTime != 0 AND lastSyncTime != ?";
        return _query;
      }
    };
  }

  @Override
  public void deleteOutdated(final long lastSyncTime) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before beginTransaction and given back after endTransaction in
    // finally, so it returns even if l throws.
    final n_2 _stmt = __preparedStmtOfDeleteOutdated.a();
    int _argIndex = 1;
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
  public List<Long> insertAllOrIgnore(final List<? extends PermissionDb> permissionDbs) {
    __db.assertNotSuspendingTransaction();
    // The batch shares one transaction, so a throw from j rolls back the rows already inserted.
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfPermissionDb.j(permissionDbs);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<? extends PermissionDb> permissionDbs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPermissionDb.i(permissionDbs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrIgnore(final PermissionDb permissionDb) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfPermissionDb.i(permissionDb);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final PermissionDb permissionDb) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPermissionDb.h(permissionDb);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public r_2<List<PermissionDb>> permissionsByUserId(final String userId) {
    // userId is bound when permissionsByUserId is called, and every later call() reuses that bound
    // statement.
    final String _sql = "SELECT * FROM permissions WHERE idUser = ?";
    final m_2 _statement = m_2.e(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.p(_argIndex);
    } else {
      _statement.j(_argIndex, userId);
    }
    _argIndex++;
    return s0.n_2.a(new Callable<List<PermissionDb>>() {
      @Override
      public List<PermissionDb> call() {
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = b_2.e(_cursor, "uid");
          final int _cursorIndexOfId = b_2.e(_cursor, "id");
          final int _cursorIndexOfIdUser = b_2.e(_cursor, "idUser");
          final int _cursorIndexOfPermission = b_2.e(_cursor, "permission");
          final int _cursorIndexOfLastSyncTime = b_2.e(_cursor, "lastSyncTime");
          final List<PermissionDb> _result = new ArrayList<PermissionDb>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PermissionDb _item;
            final int _tmpUid;
            // uid and lastSyncTime are read into primitives with no isNull check, matching the
            // write side, which binds both without one.
            _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpIdUser;
            if (_cursor.isNull(_cursorIndexOfIdUser)) {
              _tmpIdUser = null;
            } else {
              _tmpIdUser = _cursor.getString(_cursorIndexOfIdUser);
            }
            final String _tmpPermission;
            if (_cursor.isNull(_cursorIndexOfPermission)) {
              _tmpPermission = null;
            } else {
              _tmpPermission = _cursor.getString(_cursorIndexOfPermission);
            }
            final long _tmpLastSyncTime;
            _tmpLastSyncTime = _cursor.getLong(_cursorIndexOfLastSyncTime);
            _item = new PermissionDb(_tmpUid,_tmpId,_tmpIdUser,_tmpPermission,_tmpLastSyncTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when this Callable is finalized, not at the end of call().
      @Override
      protected void finalize() {
        _statement.o();
      }
    });
  }

  // Unlike the other writes, this method makes no assertNotSuspendingTransaction call. Writes made
  // on this database inside super.upsertAll join this transaction and commit only if it returns
  // normally.
  @Override
  public void upsertAll(final List<? extends PermissionDb> permissionDbs) {
    __db.beginTransaction();
    try {
      super.upsertAll(permissionDbs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns an empty list; this class uses no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
