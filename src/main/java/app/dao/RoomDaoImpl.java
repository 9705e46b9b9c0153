/*
 * Stores and reads rows of the rooms table. The insert and update adapters bind the five columns
 * in declared order. deleteStatement removes rows whose sync time differs from the current one,
 * and roomList reads every room, ordered by name, into RoomDb objects. Each write runs in its own
 * transaction that commits only when the statement returns without throwing.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import app.db.RoomDb;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomDaoImpl extends RoomDao {
  private final RoomDatabase database;

  private final s0.h_2<RoomDb> insertAdapter;

  private final s0.g_2<RoomDb> updateAdapter;

  // Built once in the constructor and reused by every deleteOutdated call.
  private final s0.o_2 deleteStatement;

  public RoomDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new s0.h_2<RoomDb>(database) {
      @Override
      public String d() {
        // OR IGNORE skips a room whose insert would break a constraint, such as an existing id,
        // instead of replacing it.
        return "INSERT OR IGNORE INTO `rooms` (`id`,`name`,`idSalesMode`,`idCoverCharge`,`lastSyncTime`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void g(w0.n_2 stmt, RoomDb entity) {
        if (entity.getId() == null) {
          stmt.p(1);
        } else {
          stmt.j(1, entity.getId());
        }
        if (entity.getName() == null) {
          stmt.p(2);
        } else {
          stmt.j(2, entity.getName());
        }
        if (entity.getIdSalesMode() == null) {
          stmt.p(3);
        } else {
          stmt.j(3, entity.getIdSalesMode());
        }
        if (entity.getIdCoverCharge() == null) {
          stmt.p(4);
        } else {
          stmt.j(4, entity.getIdCoverCharge());
        }
        // The sync time is bound directly, with no null branch.
        stmt.z(5, entity.getLastSyncTime());
      }
    };
    this.updateAdapter = new s0.g_2<RoomDb>(database) {
      @Override
      public String d() {
        return "UPDATE OR IGNORE `rooms` SET `id` = ?,`name` = ?,`idSalesMode` = ?,`idCoverCharge` = ?,`lastSyncTime` = ? WHERE `id` = ?";
      }

      @Override
      public void g(w0.n_2 stmt, RoomDb entity) {
        if (entity.getId() == null) {
          stmt.p(1);
        } else {
          stmt.j(1, entity.getId());
        }
        if (entity.getName() == null) {
          stmt.p(2);
        } else {
          stmt.j(2, entity.getName());
        }
        if (entity.getIdSalesMode() == null) {
          stmt.p(3);
        } else {
          stmt.j(3, entity.getIdSalesMode());
        }
        if (entity.getIdCoverCharge() == null) {
          stmt.p(4);
        } else {
          stmt.j(4, entity.getIdCoverCharge());
        }
        stmt.z(5, entity.getLastSyncTime());
        // Placeholder 6 repeats the id that is set at placeholder 1, so the update rewrites only
        // the row that already has this id.
        if (entity.getId() == null) {
          stmt.p(6);
        } else {
          stmt.j(6, entity.getId());
        }
      }
    };
    this.deleteStatement = new s0.o_2(database) {
      @Override
      public String d() {
        // Rows with lastSyncTime 0 are always kept. Given 500, rows at 0 and 500 stay and a row at
        // 400 is deleted.
        final String _query = "DELETE FROM rooms WHERE lastSyncTime != 0 AND lastSyncTime != ?";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<Long> insertAllOrIgnore(final List<? extends RoomDb> rooms) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      List<Long> _result = insertAdapter.j(rooms);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<? extends RoomDb> rooms) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      updateAdapter.i(rooms);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  // The writes made by the superclass method share one transaction and commit together.
  @Override
  public void upsertAll(final List<? extends RoomDb> rooms) {
    database.beginTransaction();
    try {
      super.upsertAll(rooms);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  // Removes synced rooms whose sync time differs from the given one.
  @Override
  public void deleteOutdated(final long lastSyncTime) {
    database.assertNotSuspendingTransaction();
    // The statement from deleteStatement has the sync time bound at 1 and is executed inside a
    // transaction. In the finally block it is passed back to deleteStatement after endTransaction,
    // whether or not execution threw.
    final w0.n_2 _stmt = deleteStatement.a();
    int _argIndex = 1;
    _stmt.z(_argIndex, lastSyncTime);
    database.beginTransaction();
    try {
      _stmt.l();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteStatement.f(_stmt);
    }
  }

  @Override
  public h5.r_2<List<RoomDb>> roomList() {
    // This is a single read, so it runs without a transaction. In SQLite's ascending order, rooms
    // with a NULL name come first.
    final String _sql = "SELECT * from rooms ORDER BY name";
    final s0.m_2 _statement = s0.m_2.e(_sql, 0);
    return s0.n_2.a(new Callable<List<RoomDb>>() {
      @Override
      protected void finalize() {
        _statement.o();
      }

      @Override
      public List<RoomDb> call() {
        // Because the query uses SELECT *, the column positions are looked up by name rather than
        // fixed.
        final Cursor _cursor = u0.c_2.b(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = u0.b_2.e(_cursor, "id");
          final int _cursorIndexOfName = u0.b_2.e(_cursor, "name");
          final int _cursorIndexOfIdSalesMode = u0.b_2.e(_cursor, "idSalesMode");
          final int _cursorIndexOfIdCoverCharge = u0.b_2.e(_cursor, "idCoverCharge");
          final int _cursorIndexOfLastSyncTime = u0.b_2.e(_cursor, "lastSyncTime");
          final List<RoomDb> _result = new ArrayList<RoomDb>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RoomDb _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpIdSalesMode;
            if (_cursor.isNull(_cursorIndexOfIdSalesMode)) {
              _tmpIdSalesMode = null;
            } else {
              _tmpIdSalesMode = _cursor.getString(_cursorIndexOfIdSalesMode);
            }
            final String _tmpIdCoverCharge;
            if (_cursor.isNull(_cursorIndexOfIdCoverCharge)) {
              _tmpIdCoverCharge = null;
            } else {
              _tmpIdCoverCharge = _cursor.getString(_cursorIndexOfIdCoverCharge);
            }
            final long _tmpLastSyncTime;
            // The sync time is read as a primitive long; the string columns above keep null for
            // NULL.
            _tmpLastSyncTime = _cursor.getLong(_cursorIndexOfLastSyncTime);
            _item = new RoomDb(_tmpId,_tmpName,_tmpIdSalesMode,_tmpIdCoverCharge,_tmpLastSyncTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  // Inserts one room inside its own transaction and returns the long that the adapter gives for
  // it.
  @Override
  public long insertOrIgnore(final RoomDb room) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      long _result = insertAdapter.i(room);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  // Updates one room inside its own transaction, matching it on its current id.
  @Override
  public void update(final RoomDb room) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      updateAdapter.h(room);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
