/*
 * Persists course_choices rows through Room. Two statement adapters turn a CourseChoiceDb into
 * bound parameters: one for an insert-or-ignore, and one for an update-or-ignore keyed by id. A
 * callable handed to RxRoom.createSingle reads one course's rows back into entities each time the
 * single is subscribed. Each write method wraps its adapter call in a transaction that commits
 * only if setTransactionSuccessful runs before endTransaction, so an exception partway through
 * rolls back every row of that call. The price field crosses the database as a string through the
 * shared TypeConverters instance, on both the write path and the read path.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import app.converters.TypeConverters;
import app.db.CourseChoiceDb;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import h5.r_2;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RxRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import s0.m_2;
import androidx.room.util.DBUtil;
import u0.b_2;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class CourseChoiceDaoImpl extends CourseChoiceDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<CourseChoiceDb> insertionAdapter;

  /**
   * One converter instance serves both adapters and the query mapper. Price is written with
   * bigDecimalToString and read with parseBigDecimal, so the two must stay inverse to each other.
   */
  private final TypeConverters converter = new TypeConverters();

  private final EntityDeletionOrUpdateAdapter<CourseChoiceDb> updateAdapter;

  public CourseChoiceDaoImpl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<CourseChoiceDb>(__db) {
      @Override
      public String createQuery() {
        // Positions 1 to 7 follow the column list order, and bind must fill exactly these
        // positions. With OR IGNORE, a row that breaks a constraint, such as an existing id, is
        // skipped instead of failing the transaction.
        return "INSERT OR IGNORE INTO `course_choices` (`id`,`idCourse`,`multiplier`,`idItem`,`idCategory`,`lastSyncTime`,`price`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CourseChoiceDb value) {
        // Nullable reference fields are bound as SQL NULL rather than passed to bindString. The
        // primitives multiplier and lastSyncTime go straight to bindLong.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getIdCourse() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIdCourse());
        }
        stmt.bindLong(3, value.getMultiplier());
        if (value.getIdItem() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIdItem());
        }
        if (value.getIdCategory() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIdCategory());
        }
        stmt.bindLong(6, value.getLastSyncTime());
        final String _tmp;
        _tmp = converter.bigDecimalToString(value.getPrice());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<CourseChoiceDb>(__db) {
      @Override
      public String createQuery() {
        // The id appears both in SET (position 1) and in WHERE (position 8) with the same value,
        // so a row is updated in place and never re-keyed. An id that matches no row changes
        // nothing.
        return "UPDATE OR IGNORE `course_choices` SET `id` = ?,`idCourse` = ?,`multiplier` = ?,`idItem` = ?,`idCategory` = ?,`lastSyncTime` = ?,`price` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CourseChoiceDb value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getIdCourse() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIdCourse());
        }
        stmt.bindLong(3, value.getMultiplier());
        if (value.getIdItem() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIdItem());
        }
        if (value.getIdCategory() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIdCategory());
        }
        stmt.bindLong(6, value.getLastSyncTime());
        final String _tmp;
        _tmp = converter.bigDecimalToString(value.getPrice());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        // Position 8 feeds the WHERE clause and must carry the same id as position 1.
        if (value.getId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getId());
        }
      }
    };
  }

  /**
   * No converter classes need to be supplied to this DAO, because it builds its own TypeConverters
   * field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Returns one row ID per input element, in list order. An element skipped by OR IGNORE yields
   * -1, which lets callers tell which rows were not inserted.
   */
  @Override
  public List<Long> insertAllOrIgnore(List<? extends CourseChoiceDb> skus) {
    // Room rejects this blocking call when the thread is inside a suspending transaction, and the
    // check runs before any transaction is opened here.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      final List<Long> _result = insertionAdapter.insertAndReturnIdsList(skus);
      // Success is marked only after the whole list is inserted, so a failure on any element
      // leaves endTransaction to roll back every insert from this call.
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Runs the update for each element in turn inside one transaction; the affected-row count is not
   * returned.
   */
  @Override
  public void updateAll(List<? extends CourseChoiceDb> choices) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      updateAdapter.handleMultiple(choices);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Wraps the inherited upsert logic in one transaction so its steps commit or roll back together.
   * Unlike the other write methods, it does not first run assertNotSuspendingTransaction.
   */
  @Override
  public void upsertAll(List<? extends CourseChoiceDb> choices) {
    db.beginTransaction();
    try {
      super.upsertAll(choices);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Builds the statement once per call. The returned single runs the query on subscription and
   * yields every row whose idCourse equals the given id, or an empty list when none match.
   */
  @Override
  public r_2<List<CourseChoiceDb>> courseChoices(String id) {
    final m_2 _statement = m_2.e("SELECT * FROM course_choices WHERE idCourse = ?", 1);
    if (id == null) {
      _statement.p(1);
    } else {
      _statement.j(1, id);
    }
    return new r_2<>(RxRoom.createSingle(new Callable<List<CourseChoiceDb>>() {
      // Runs only when the garbage collector reclaims this callable, so the prepared statement
      // outlives each run of call and serves repeated subscriptions.
      @Override
      protected void finalize() {
        _statement.o();
      }

      @Override
      public List<CourseChoiceDb> call() {
        // No cancellation signal is passed, and the finally block closes the cursor on every path,
        // including when mapping a row throws.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column positions are resolved once by name before the loop and reused for each row, so
          // the mapping does not depend on the order of the SELECT * columns.
          final int _cursorIndexOfId = b_2.e(_cursor, "id");
          final int _cursorIndexOfIdCourse = b_2.e(_cursor, "idCourse");
          final int _cursorIndexOfMultiplier = b_2.e(_cursor, "multiplier");
          final int _cursorIndexOfIdItem = b_2.e(_cursor, "idItem");
          final int _cursorIndexOfIdCategory = b_2.e(_cursor, "idCategory");
          final int _cursorIndexOfLastSyncTime = b_2.e(_cursor, "lastSyncTime");
          final int _cursorIndexOfPrice = b_2.e(_cursor, "price");
          // Presized to the row count so the list does not grow while filling.
          final List<CourseChoiceDb> _result = new ArrayList<CourseChoiceDb>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CourseChoiceDb _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpIdCourse;
            if (_cursor.isNull(_cursorIndexOfIdCourse)) {
              _tmpIdCourse = null;
            } else {
              _tmpIdCourse = _cursor.getString(_cursorIndexOfIdCourse);
            }
            final int _tmpMultiplier;
            _tmpMultiplier = _cursor.getInt(_cursorIndexOfMultiplier);
            final String _tmpIdItem;
            if (_cursor.isNull(_cursorIndexOfIdItem)) {
              _tmpIdItem = null;
            } else {
              _tmpIdItem = _cursor.getString(_cursorIndexOfIdItem);
            }
            final String _tmpIdCategory;
            if (_cursor.isNull(_cursorIndexOfIdCategory)) {
              _tmpIdCategory = null;
            } else {
              _tmpIdCategory = _cursor.getString(_cursorIndexOfIdCategory);
            }
            final long _tmpLastSyncTime;
            _tmpLastSyncTime = _cursor.getLong(_cursorIndexOfLastSyncTime);
            final BigDecimal _tmpPrice;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPrice);
            }
            // A NULL price reaches parseBigDecimal as null, and its result becomes the entity's
            // price unchanged.
            _tmpPrice = converter.parseBigDecimal(_tmp);
            _item = new CourseChoiceDb(_tmpId,_tmpIdCourse,_tmpMultiplier,_tmpIdItem,_tmpIdCategory,_tmpLastSyncTime,_tmpPrice);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    }));
  }

  /**
   * Returns the new row ID, or -1 when OR IGNORE skipped the row.
   */
  @Override
  public long insertOrIgnore(CourseChoiceDb choice) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      final long _result = insertionAdapter.insertAndReturnId(choice);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Single-row form of updateAll with the same transaction handling; the affected count is
   * discarded.
   */
  @Override
  public void update(CourseChoiceDb choice) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      updateAdapter.handle(choice);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }
}
