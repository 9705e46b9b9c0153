/*
 * Reads and writes rows of the reservation table through Room. The constructor builds one insert
 * adapter, one update adapter and one shared delete statement, all on the same RoomDatabase. Each
 * write method opens a transaction, runs one of these helpers, marks the transaction successful
 * and ends it in a finally block, so a throw rolls the change back. Each read method binds its
 * arguments into a RoomSQLiteQuery first and hands a Callable to i_2.c or n_2.a. The cursor is
 * only opened when that Callable's call() runs, and each row is rebuilt into a ReservationDb one
 * column at a time through stringToStatus and the shared converter.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.converters.TypeConverters;
import app.db.ReservationDb;
import h5.i_2;
import h5.r_2;
import s0.n_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps ReservationDb objects to and from the nine columns of the `reservation` table. The status is
 * stored as its enum name, and startDate goes through TypeConverters in both directions.
 */
public final class ReservationDaoImpl extends ReservationDao {
  /**
   * Shared by every adapter, statement and query below; every transaction begins and ends on this
   * instance.
   */
  private final RoomDatabase database;

  /**
   * Binds the nine values in the order of the INSERT column list; it is built once and reused by
   * both insertOrIgnore and insertAllOrIgnore.
   */
  private final EntityInsertionAdapter<ReservationDb> insertionAdapter;

  /**
   * Binds the same nine values as the insert adapter, then the id again as a tenth argument for
   * the WHERE clause; update and updateAll both use it.
   */
  private final EntityDeletionOrUpdateAdapter<ReservationDb> updateAdapter;

  /**
   * Acquired and released around each deleteStaleReservations call, so one DELETE statement is
   * reused across calls.
   */
  private final SharedSQLiteStatement deleteStatement;

  /**
   * One instance serves the startDate binding in both adapters and the startDate parsing in all
   * four readers.
   */
  private final TypeConverters converter = new TypeConverters();

  /**
   * Builds all three write helpers against the same database, so they run inside that database's
   * transactions alongside the read queries.
   */
  public ReservationDaoImpl(RoomDatabase database1) {
    this.database = database1;
    this.insertionAdapter = new EntityInsertionAdapter<ReservationDb>(database1) {
      @Override
      public String createQuery() {
        // With OR IGNORE, SQLite skips a row that would break a constraint instead of failing the
        // statement, so one clashing reservation does not abort the rest of a batch.
        return "INSERT OR IGNORE INTO `reservation` (`id`,`status`,`name`,`contact`,`search`,`note`,`guests`,`startDate`,`lastSyncTime`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReservationDb entity) {
        // Each nullable field binds SQL NULL when absent. The argument numbers 1 to 9 must stay in
        // step with the column list in createQuery.
        if (entity.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getId());
        }
        if (entity.getStatus() == null) {
          stmt.bindNull(2);
        } else {
          // The enum is stored as the text of its constant name, so NEAR is stored as NEAR;
          // stringToStatus reverses this on read.
          stmt.bindString(2, statusToString(entity.getStatus()));
        }
        if (entity.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getName());
        }
        if (entity.getContact() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getContact());
        }
        if (entity.getSearch() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getSearch());
        }
        if (entity.getNote() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getNote());
        }
        if (entity.getGuests() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, entity.getGuests());
        }
        final Long _tmp;
        // A null result from the converter is stored as NULL in startDate; readers turn NULL back
        // into a null Long before calling longToDate.
        _tmp = converter.dateToLong(entity.getStartDate());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp);
        }
        // lastSyncTime is a primitive long, so it is always bound and has no NULL branch;
        // deleteStaleReservations treats the value 0 specially.
        stmt.bindLong(9, entity.getLastSyncTime());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<ReservationDb>(database1) {
      @Override
      public String createQuery() {
        // SET writes the id back to itself and WHERE matches on it, so an entity only changes the
        // row that already has its id. An entity whose id has no row changes nothing, and no row
        // is added.
        return "UPDATE OR IGNORE `reservation` SET `id` = ?,`status` = ?,`name` = ?,`contact` = ?,`search` = ?,`note` = ?,`guests` = ?,`startDate` = ?,`lastSyncTime` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReservationDb entity) {
        if (entity.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getId());
        }
        if (entity.getStatus() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, statusToString(entity.getStatus()));
        }
        if (entity.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getName());
        }
        if (entity.getContact() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getContact());
        }
        if (entity.getSearch() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getSearch());
        }
        if (entity.getNote() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getNote());
        }
        if (entity.getGuests() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, entity.getGuests());
        }
        final Long _tmp;
        _tmp = converter.dateToLong(entity.getStartDate());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp);
        }
        stmt.bindLong(9, entity.getLastSyncTime());
        // Argument 10 feeds WHERE id = ?. A null id binds NULL, and because id = NULL is never
        // true in SQL, no row is updated.
        if (entity.getId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, entity.getId());
        }
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(database1) {
      @Override
      public String createQuery() {
        // Rows with lastSyncTime 0 are never deleted. For example, with the argument 500 and rows
        // at 0, 500 and 300, only the row at 300 is removed.
        return "DELETE FROM reservation WHERE lastSyncTime != 0 AND lastSyncTime != ?";
      }
    };
  }

  /**
   * Maps each of the three constants to its own name. A null status gives null, though both
   * adapters already bind NULL before calling this.
   */
  private String statusToString(ReservationDb.ReservationStatus _value) {
    if (_value == null) {
      return null;
    }
    switch(_value) {
      case FAR:
      return "FAR";
      case NEAR:
      return "NEAR";
      case EXPIRED:
      return "EXPIRED";
      default:
      // A constant not listed in the cases reaches this branch, and the exception makes the whole
      // bind fail.
      throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: "
              + _value);
    }
  }

  /**
   * Matches the stored text exactly and case-sensitively: FAR, NEAR and EXPIRED map back to their
   * constants, a null string yields null, and any other text, such as far, throws.
   */
  private ReservationDb.ReservationStatus stringToStatus(String _value) {
    if (_value == null) {
      return null;
    }
    switch(_value) {
      case "FAR":
      return ReservationDb.ReservationStatus.FAR;
      case "NEAR":
      return ReservationDb.ReservationStatus.NEAR;
      case "EXPIRED":
      return ReservationDb.ReservationStatus.EXPIRED;
      default:
      // The exception leaves the reader's call() after its finally block closes the cursor, so one
      // row with a bad status fails the whole result.
      throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * Returns an empty list; the only converter this class uses is the TypeConverters instance it
   * builds itself in the converter field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<Long> insertAllOrIgnore(List<? extends ReservationDb> reservations) {
    // Room's check that this call is not running inside a suspending transaction, made before any
    // blocking work starts.
    this.database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Returns one row ID per input entity, in input order. A row skipped by OR IGNORE gives -1,
      // so three inputs where the second clashes yield a list shaped like [a, -1, b].
      List<Long> _result = insertionAdapter.insertAndReturnIdsList(reservations);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction runs even on a throw; if setTransactionSuccessful was not reached, every
      // row of the list is rolled back.
      database.endTransaction();
    }
  }

  @Override
  public void updateAll(List<? extends ReservationDb> reservations) {
    this.database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Runs the UPDATE once per entity inside this one transaction, so either all the updates
      // commit or, if one throws, none do.
      updateAdapter.handleMultiple(reservations);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void upsertAll(List<? extends ReservationDb> reservations) {
    // The inherited upsertAll runs inside this transaction, so the database work it does on this
    // database commits only if it returns without throwing.
    database.beginTransaction();
    try {
      super.upsertAll(reservations);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  // Removes synced rows whose lastSyncTime differs from the given value
  @Override
  public void deleteStaleReservations(long notSyncedFilter) {
    this.database.assertNotSuspendingTransaction();
    // The shared statement is taken and bound before the transaction starts; the release in the
    // finally block returns it even if the delete throws.
    final SupportSQLiteStatement _stmt = deleteStatement.acquire();
    // A filter of 0 deletes every row whose lastSyncTime is not 0, because the second condition
    // then only repeats the first.
    _stmt.bindLong(1, notSyncedFilter);
    database.beginTransaction();
    try {
      // The count of deleted rows returned here is not used.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteStatement.release(_stmt);
    }
  }

  @Override
  public i_2<ReservationDb> reservationById(String id) {
    // The ORDER BY only matters if several rows share the id; moveToFirst below then takes the one
    // with the earliest startDate.
    final String _sql = "SELECT * FROM reservation WHERE id = ? ORDER BY startDate ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and id = NULL matches no row, so the Callable then returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The arguments are bound now, but the query runs only when call() runs. call() may run more
    // than once, because the statement is not released after a call.
    return i_2.c(new Callable<ReservationDb>() {
      @Override
      public ReservationDb call() {
        // The false argument means the cursor is not copied before it is read; no cancellation
        // signal is passed.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column indices are looked up by name once per call, so the mapping does not depend on
          // column order; a missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfContact = CursorUtil.getColumnIndexOrThrow(_cursor, "contact");
          final int _cursorIndexOfSearch = CursorUtil.getColumnIndexOrThrow(_cursor, "search");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfGuests = CursorUtil.getColumnIndexOrThrow(_cursor, "guests");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfLastSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSyncTime");
          final ReservationDb _result;
          // Only the first row is read; an empty result gives null.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final ReservationDb.ReservationStatus _tmpStatus;
            // status has no isNull check: the fetched string goes straight to stringToStatus,
            // which returns null for a null string.
            _tmpStatus = stringToStatus(_cursor.getString(_cursorIndexOfStatus));
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpContact;
            if (_cursor.isNull(_cursorIndexOfContact)) {
              _tmpContact = null;
            } else {
              _tmpContact = _cursor.getString(_cursorIndexOfContact);
            }
            final String _tmpSearch;
            if (_cursor.isNull(_cursorIndexOfSearch)) {
              _tmpSearch = null;
            } else {
              _tmpSearch = _cursor.getString(_cursorIndexOfSearch);
            }
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final Integer _tmpGuests;
            if (_cursor.isNull(_cursorIndexOfGuests)) {
              _tmpGuests = null;
            } else {
              _tmpGuests = _cursor.getInt(_cursorIndexOfGuests);
            }
            final Long _tmpStartDate;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmpStartDate = null;
            } else {
              _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
            }
            final Date _tmpStartDate1;
            // A NULL startDate reaches longToDate as a null Long.
            _tmpStartDate1 = converter.longToDate(_tmpStartDate);
            final long _tmpLastSyncTime;
            // Read into a primitive long with no isNull check, matching the always-bound value on
            // write.
            _tmpLastSyncTime = _cursor.getLong(_cursorIndexOfLastSyncTime);
            // The constructor arguments follow the same nine-column order as the insert.
            _result = new ReservationDb(_tmpId,_tmpStatus,_tmpName,_tmpContact,_tmpSearch,_tmpNote,_tmpGuests,_tmpStartDate1,_tmpLastSyncTime);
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
        // Returns the query to Room's pool only when the Callable is finalized, which keeps the
        // bound arguments available for every call() before that.
        _statement.release();
      }
    });
  }

  @Override
  public r_2<List<ReservationDb>> reservationsByIds(List<String> ids) {
    // Builds the IN list to fit the input: three ids give IN (?,?,?) and three bound arguments.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(" SELECT * FROM reservation WHERE id IN (");
    // ids must not be null; its size fixes both the number of placeholders and the argument count.
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY startDate ASC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Arguments are numbered from 1 in list order. A null entry binds NULL, which matches no row.
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    return n_2.a(new Callable<List<ReservationDb>>() {
      @Override
      public List<ReservationDb> call() {
        // Unlike the other readers, this query runs inside a transaction, which is marked
        // successful only after every row has been mapped.
        database.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(database, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfContact = CursorUtil.getColumnIndexOrThrow(_cursor, "contact");
            final int _cursorIndexOfSearch = CursorUtil.getColumnIndexOrThrow(_cursor, "search");
            final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
            final int _cursorIndexOfGuests = CursorUtil.getColumnIndexOrThrow(_cursor, "guests");
            final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
            final int _cursorIndexOfLastSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSyncTime");
            // The list's capacity is set to the row count, so adding rows never resizes it.
            final List<ReservationDb> _result = new ArrayList<ReservationDb>(_cursor.getCount());
            // An id repeated in the input still yields its matching row only once, because IN only
            // tests membership.
            while(_cursor.moveToNext()) {
              final ReservationDb _item_1;
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              final ReservationDb.ReservationStatus _tmpStatus;
              _tmpStatus = stringToStatus(_cursor.getString(_cursorIndexOfStatus));
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpContact;
              if (_cursor.isNull(_cursorIndexOfContact)) {
                _tmpContact = null;
              } else {
                _tmpContact = _cursor.getString(_cursorIndexOfContact);
              }
              final String _tmpSearch;
              if (_cursor.isNull(_cursorIndexOfSearch)) {
                _tmpSearch = null;
              } else {
                _tmpSearch = _cursor.getString(_cursorIndexOfSearch);
              }
              final String _tmpNote;
              if (_cursor.isNull(_cursorIndexOfNote)) {
                _tmpNote = null;
              } else {
                _tmpNote = _cursor.getString(_cursorIndexOfNote);
              }
              final Integer _tmpGuests;
              if (_cursor.isNull(_cursorIndexOfGuests)) {
                _tmpGuests = null;
              } else {
                _tmpGuests = _cursor.getInt(_cursorIndexOfGuests);
              }
              final Long _tmpStartDate;
              if (_cursor.isNull(_cursorIndexOfStartDate)) {
                _tmpStartDate = null;
              } else {
                _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
              }
              final Date _tmpStartDate1;
              _tmpStartDate1 = converter.longToDate(_tmpStartDate);
              final long _tmpLastSyncTime;
              _tmpLastSyncTime = _cursor.getLong(_cursorIndexOfLastSyncTime);
              _item_1 = new ReservationDb(_tmpId,_tmpStatus,_tmpName,_tmpContact,_tmpSearch,_tmpNote,_tmpGuests,_tmpStartDate1,_tmpLastSyncTime);
              _result.add(_item_1);
            }
            // If mapping throws, for example on an unknown status, this line is skipped and
            // endTransaction rolls back, although nothing was written.
            database.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          database.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public r_2<List<ReservationDb>> reservations() {
    // Returns every row with the earliest startDate first. Rows with a NULL startDate come before
    // all others, because SQLite sorts NULL first in ascending order.
    final String _sql = "SELECT * FROM reservation ORDER BY startDate ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return n_2.a(new Callable<List<ReservationDb>>() {
      @Override
      public List<ReservationDb> call() {
        // No transaction here: the single SELECT is read directly and the cursor is closed in
        // finally.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfContact = CursorUtil.getColumnIndexOrThrow(_cursor, "contact");
          final int _cursorIndexOfSearch = CursorUtil.getColumnIndexOrThrow(_cursor, "search");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfGuests = CursorUtil.getColumnIndexOrThrow(_cursor, "guests");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfLastSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSyncTime");
          // An empty table gives an empty list, never null.
          final List<ReservationDb> _result = new ArrayList<ReservationDb>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ReservationDb _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final ReservationDb.ReservationStatus _tmpStatus;
            _tmpStatus = stringToStatus(_cursor.getString(_cursorIndexOfStatus));
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpContact;
            if (_cursor.isNull(_cursorIndexOfContact)) {
              _tmpContact = null;
            } else {
              _tmpContact = _cursor.getString(_cursorIndexOfContact);
            }
            final String _tmpSearch;
            if (_cursor.isNull(_cursorIndexOfSearch)) {
              _tmpSearch = null;
            } else {
              _tmpSearch = _cursor.getString(_cursorIndexOfSearch);
            }
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final Integer _tmpGuests;
            if (_cursor.isNull(_cursorIndexOfGuests)) {
              _tmpGuests = null;
            } else {
              _tmpGuests = _cursor.getInt(_cursorIndexOfGuests);
            }
            final Long _tmpStartDate;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmpStartDate = null;
            } else {
              _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
            }
            final Date _tmpStartDate1;
            _tmpStartDate1 = converter.longToDate(_tmpStartDate);
            final long _tmpLastSyncTime;
            _tmpLastSyncTime = _cursor.getLong(_cursorIndexOfLastSyncTime);
            _item = new ReservationDb(_tmpId,_tmpStatus,_tmpName,_tmpContact,_tmpSearch,_tmpNote,_tmpGuests,_tmpStartDate1,_tmpLastSyncTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public r_2<List<ReservationDb>> reservationsFor(String pattern) {
    // The pattern is wrapped in % on both sides, so it matches anywhere in search: ab matches
    // xaby. SQLite's default LIKE ignores case for ASCII letters. An empty pattern matches every
    // non-NULL search, and a null pattern makes the LIKE NULL, which matches nothing. Any % or _
    // inside the pattern acts as a wildcard, since no ESCAPE is given.
    final String _sql = "SELECT * FROM reservation WHERE search LIKE '%' || ? || '%' ORDER BY startDate ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (pattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pattern);
    }
    // The row mapping below is the same as in reservations(); only the bound filter differs.
    return n_2.a(new Callable<List<ReservationDb>>() {
      @Override
      public List<ReservationDb> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfContact = CursorUtil.getColumnIndexOrThrow(_cursor, "contact");
          final int _cursorIndexOfSearch = CursorUtil.getColumnIndexOrThrow(_cursor, "search");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfGuests = CursorUtil.getColumnIndexOrThrow(_cursor, "guests");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfLastSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSyncTime");
          final List<ReservationDb> _result = new ArrayList<ReservationDb>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ReservationDb _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final ReservationDb.ReservationStatus _tmpStatus;
            _tmpStatus = stringToStatus(_cursor.getString(_cursorIndexOfStatus));
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpContact;
            if (_cursor.isNull(_cursorIndexOfContact)) {
              _tmpContact = null;
            } else {
              _tmpContact = _cursor.getString(_cursorIndexOfContact);
            }
            final String _tmpSearch;
            if (_cursor.isNull(_cursorIndexOfSearch)) {
              _tmpSearch = null;
            } else {
              _tmpSearch = _cursor.getString(_cursorIndexOfSearch);
            }
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final Integer _tmpGuests;
            if (_cursor.isNull(_cursorIndexOfGuests)) {
              _tmpGuests = null;
            } else {
              _tmpGuests = _cursor.getInt(_cursorIndexOfGuests);
            }
            final Long _tmpStartDate;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmpStartDate = null;
            } else {
              _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
            }
            final Date _tmpStartDate1;
            _tmpStartDate1 = converter.longToDate(_tmpStartDate);
            final long _tmpLastSyncTime;
            _tmpLastSyncTime = _cursor.getLong(_cursorIndexOfLastSyncTime);
            _item = new ReservationDb(_tmpId,_tmpStatus,_tmpName,_tmpContact,_tmpSearch,_tmpNote,_tmpGuests,_tmpStartDate1,_tmpLastSyncTime);
            _result.add(_item);
          }
          // Rows whose search is NULL never appear, because NULL LIKE anything is not true.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public long insertOrIgnore(ReservationDb reservation) {
    // Same check as the list writers, for a single entity.
    this.database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Returns the new row ID, or -1 when OR IGNORE skipped the row because of a constraint
      // clash.
      long _result = insertionAdapter.insertAndReturnId(reservation);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void update(ReservationDb reservation) {
    this.database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Runs one UPDATE OR IGNORE; an entity whose id has no matching row changes nothing and
      // raises no error.
      updateAdapter.handle(reservation);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
