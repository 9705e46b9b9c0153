/*
 * Reads and writes CourseDb rows in the courses table. The constructor builds three SQL holders
 * once: an insert and an update that bind a course's eight fields in column order, and a delete
 * keyed on lastSyncTime. Each write method wraps its work between the same e() and j() calls on
 * the database, with C() reached only when the work returns without throwing and j() run in
 * finally. The two readers bind their argument at once and pass a Callable that opens a new cursor
 * on every call, builds CourseDb objects column by column and closes the cursor before returning.
 */
package app.dao;

import android.database.Cursor;

import app.db.CourseDb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class CourseDaoImpl extends CourseDao {
  /**
   * Every adapter and reader here is built on this one instance, and each query's cursor is opened
   * through it.
   */
  private final androidx.room.q_2 database;

  private final s0.h_2<CourseDb> insertAdapter;

  private final s0.g_2<CourseDb> updateAdapter;

  private final s0.o_2 deleteStatement;

  public CourseDaoImpl(final androidx.room.q_2 database) {
    this.database = database;
    // INSERT OR IGNORE makes SQLite skip a course whose row would break a key or constraint, such
    // as a duplicate key, instead of replacing the stored row or failing the batch.
    this.insertAdapter = new s0.h_2<CourseDb>(database) {
      @Override
      public String d() {
        return "INSERT OR IGNORE INTO `courses` (`id`,`idItem`,`description`,`max`,`min`,`position`,`orderTicketCourseNumber`,`lastSyncTime`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void g(final w0.n_2 statement, final CourseDb entity) {
        // Placeholders 1 to 8 follow the column list in the SQL; only the three text fields branch
        // on null, and the five numeric fields go straight to z().
        if (entity.getId() == null) {
          statement.p(1);
        } else {
          statement.j(1, entity.getId());
        }
        if (entity.getIdItem() == null) {
          statement.p(2);
        } else {
          statement.j(2, entity.getIdItem());
        }
        if (entity.getDescription() == null) {
          statement.p(3);
        } else {
          statement.j(3, entity.getDescription());
        }
        statement.z(4, entity.getMax());
        statement.z(5, entity.getMin());
        statement.z(6, entity.getPosition());
        statement.z(7, entity.getOrderTicketCourseNumber());
        statement.z(8, entity.getLastSyncTime());
      }
    };
    // UPDATE OR IGNORE rewrites all eight columns of the row whose id matches; if the new values
    // would break a constraint, SQLite leaves that row as it was and carries on.
    this.updateAdapter = new s0.g_2<CourseDb>(database) {
      @Override
      public String d() {
        return "UPDATE OR IGNORE `courses` SET `id` = ?,`idItem` = ?,`description` = ?,`max` = ?,`min` = ?,`position` = ?,`orderTicketCourseNumber` = ?,`lastSyncTime` = ? WHERE `id` = ?";
      }

      @Override
      public void g(final w0.n_2 statement, final CourseDb entity) {
        if (entity.getId() == null) {
          statement.p(1);
        } else {
          statement.j(1, entity.getId());
        }
        if (entity.getIdItem() == null) {
          statement.p(2);
        } else {
          statement.j(2, entity.getIdItem());
        }
        if (entity.getDescription() == null) {
          statement.p(3);
        } else {
          statement.j(3, entity.getDescription());
        }
        statement.z(4, entity.getMax());
        statement.z(5, entity.getMin());
        statement.z(6, entity.getPosition());
        statement.z(7, entity.getOrderTicketCourseNumber());
        statement.z(8, entity.getLastSyncTime());
        // Placeholder 9 is the WHERE key and receives the same id as placeholder 1, so an update
        // writes the stored id back unchanged and never moves a row to a new id.
        if (entity.getId() == null) {
          statement.p(9);
        } else {
          statement.j(9, entity.getId());
        }
      }
    };
    // Removes synced rows whose sync time differs from the given one
    this.deleteStatement = new s0.o_2(database) {
      @Override
      public String d() {
        // Rows stamped 0 are never matched; for example with ? = 500, rows stamped 0 and 500 are
        // kept and a row stamped 400 is deleted.
        return "DELETE FROM courses WHERE lastSyncTime != 0 AND lastSyncTime != ?";
      }
    };
  }

  /**
   * Lists no converter classes for this DAO; the returned list is empty and immutable.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * The whole batch goes through one adapter call between one e() and j(); C() is reached only
   * when that call returns normally, and j() runs in finally either way.
   */
  @Override
  public List<Long> insertAllOrIgnore(final List<? extends CourseDb> courseList) {
    database.d();
    database.e();
    try {
      final List<Long> _result = insertAdapter.j(courseList);
      database.C();
      return _result;
    } finally {
      database.j();
    }
  }

  /**
   * Same bracketing as insertAllOrIgnore but with the update adapter; an empty list still makes
   * the d(), e(), C() and j() calls.
   */
  @Override
  public void updateAll(final List<? extends CourseDb> courseList) {
    database.d();
    database.e();
    try {
      updateAdapter.i(courseList);
      database.C();
    } finally {
      database.j();
    }
  }

  /**
   * Runs the base class's upsertAll between e() and j(); unlike the other writes here it makes no
   * d() call first, and C() is skipped if the base method throws.
   */
  @Override
  public void upsertAll(final List<? extends CourseDb> courseList) {
    database.e();
    try {
      super.upsertAll(courseList);
      database.C();
    } finally {
      database.j();
    }
  }

  /**
   * The id is bound when course() is called, so every later run of the returned query uses that
   * same id.
   */
  @Override
  public h5.i_2<CourseDb> course(final String id) {
    final String _sql = "SELECT * FROM courses WHERE id = ?";
    final s0.m_2 _statement = s0.m_2.e(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.p(_argIndex);
    } else {
      _statement.j(_argIndex, id);
    }
    return h5.i_2.c(new Callable<CourseDb>() {
      @Override
      public CourseDb call() {
        // A new cursor is opened on each call(), so running the Callable again re-reads the table.
        final Cursor _cursor = u0.c_2.b(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = u0.b_2.e(_cursor, "id");
          final int _cursorIndexOfIdItem = u0.b_2.e(_cursor, "idItem");
          final int _cursorIndexOfDescription = u0.b_2.e(_cursor, "description");
          final int _cursorIndexOfMax = u0.b_2.e(_cursor, "max");
          final int _cursorIndexOfMin = u0.b_2.e(_cursor, "min");
          final int _cursorIndexOfPosition = u0.b_2.e(_cursor, "position");
          final int _cursorIndexOfOrderTicketCourseNumber = u0.b_2.e(_cursor, "orderTicketCourseNumber");
          final int _cursorIndexOfLastSyncTime = u0.b_2.e(_cursor, "lastSyncTime");
          final CourseDb _result;
          // Only the first row is read; with no match the Callable returns null rather than
          // throwing.
          if (_cursor.moveToFirst()) {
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
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            // The numeric columns have no null branch; they are read directly with getInt, and
            // lastSyncTime with getLong.
            final int _tmpMax;
            _tmpMax = _cursor.getInt(_cursorIndexOfMax);
            final int _tmpMin;
            _tmpMin = _cursor.getInt(_cursorIndexOfMin);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final int _tmpOrderTicketCourseNumber;
            _tmpOrderTicketCourseNumber = _cursor.getInt(_cursorIndexOfOrderTicketCourseNumber);
            final long _tmpLastSyncTime;
            _tmpLastSyncTime = _cursor.getLong(_cursorIndexOfLastSyncTime);
            _result = new CourseDb(_tmpId,_tmpIdItem,_tmpDescription,_tmpMax,_tmpMin,_tmpPosition,_tmpOrderTicketCourseNumber,_tmpLastSyncTime);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup or read throws.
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
   * Rows come back sorted by position ascending; courses that share a position have no fixed order
   * between them.
   */
  @Override
  public h5.r_2<List<CourseDb>> courseListById(final String itemId) {
    final String _sql = "SELECT * FROM courses WHERE idItem = ? ORDER BY position ASC";
    final s0.m_2 _statement = s0.m_2.e(_sql, 1);
    int _argIndex = 1;
    if (itemId == null) {
      _statement.p(_argIndex);
    } else {
      _statement.j(_argIndex, itemId);
    }
    return s0.n_2.a(new Callable<List<CourseDb>>() {
      @Override
      public List<CourseDb> call() {
        final Cursor _cursor = u0.c_2.b(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = u0.b_2.e(_cursor, "id");
          final int _cursorIndexOfIdItem = u0.b_2.e(_cursor, "idItem");
          final int _cursorIndexOfDescription = u0.b_2.e(_cursor, "description");
          final int _cursorIndexOfMax = u0.b_2.e(_cursor, "max");
          final int _cursorIndexOfMin = u0.b_2.e(_cursor, "min");
          final int _cursorIndexOfPosition = u0.b_2.e(_cursor, "position");
          final int _cursorIndexOfOrderTicketCourseNumber = u0.b_2.e(_cursor, "orderTicketCourseNumber");
          final int _cursorIndexOfLastSyncTime = u0.b_2.e(_cursor, "lastSyncTime");
          // The list is presized to the cursor's row count and is empty, never null, when no
          // course matches.
          final List<CourseDb> _result = new ArrayList<CourseDb>(_cursor.getCount());
          // moveToNext starts from before the first row, so the loop visits each row once.
          while (_cursor.moveToNext()) {
            final CourseDb _item;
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
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final int _tmpMax;
            _tmpMax = _cursor.getInt(_cursorIndexOfMax);
            final int _tmpMin;
            _tmpMin = _cursor.getInt(_cursorIndexOfMin);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final int _tmpOrderTicketCourseNumber;
            _tmpOrderTicketCourseNumber = _cursor.getInt(_cursorIndexOfOrderTicketCourseNumber);
            final long _tmpLastSyncTime;
            _tmpLastSyncTime = _cursor.getLong(_cursorIndexOfLastSyncTime);
            _item = new CourseDb(_tmpId,_tmpIdItem,_tmpDescription,_tmpMax,_tmpMin,_tmpPosition,_tmpOrderTicketCourseNumber,_tmpLastSyncTime);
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
   * The sync time is bound at placeholder 1 before e(); the statement from a() is passed back to
   * f() in finally, after j(), whether or not the delete throws.
   */
  @Override
  public void deleteOutdated(final long syncTime) {
    database.d();
    final w0.n_2 _stmt = deleteStatement.a();
    int _argIndex = 1;
    _stmt.z(_argIndex, syncTime);
    database.e();
    try {
      _stmt.l();
      database.C();
    } finally {
      database.j();
      deleteStatement.f(_stmt);
    }
  }

  /**
   * Single-course form of insertAllOrIgnore, returning the adapter's long result for that one row.
   */
  @Override
  public long insertOrIgnore(final CourseDb course) {
    database.d();
    database.e();
    try {
      long _result;
      _result = insertAdapter.i(course);
      database.C();
      return _result;
    } finally {
      database.j();
    }
  }

  /**
   * Single-course form of updateAll, under the same d(), e(), C(), j() bracketing.
   */
  @Override
  public void update(final CourseDb course) {
    database.d();
    database.e();
    try {
      updateAdapter.h(course);
      database.C();
    } finally {
      database.j();
    }
  }
}
