/*
 * Maps ItemDb objects to and from rows of the SQLite table items through Room. Writes use two
 * adapters built in the constructor, an INSERT OR IGNORE and an UPDATE OR IGNORE, which bind the
 * same 17 columns by position, plus one shared DELETE for rows stamped with another sync time;
 * each write method opens its own transaction around its statement. Reads bind their arguments at
 * once into a pooled RoomSQLiteQuery and defer the query into a Callable, so the cursor is opened
 * only when the Maybe or Single handed to i_2 or r_2 is subscribed. Every read turns a row into an
 * ItemDb the same way, passing taxRate through the shared TypeConverters field.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.converters.TypeConverters;
import app.db.ItemDb;

import io.reactivex.Maybe;
import io.reactivex.Single;
import h5.i_2;
import h5.r_2;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ItemDaoImpl extends ItemDao {
  // The one database that every statement, transaction and query in this DAO runs against. It is
  // set once in the constructor and the adapters below are bound to it.
  private final RoomDatabase __db;

  // Holds the INSERT OR IGNORE statement for items. It is used by both insertOrIgnore and
  // insertAllOrIgnore, so a change to its SQL or its bind order affects both the single and the
  // batch path.
  private final EntityInsertionAdapter<ItemDb> __insertionAdapterOfItemDb;

  // This one TypeConverters instance turns taxRate into text on every write and back into a BigDecimal
  // on every read in this DAO.
  private final TypeConverters __converter = new TypeConverters();

  // Holds the UPDATE OR IGNORE statement keyed on id. It is shared by update and updateAll; its
  // bind method fills 18 slots, one more than the insert adapter, because the id appears again in
  // the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<ItemDb> __updateAdapterOfItemDb;

  // Compiled once and reused by deleteOutdated through acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteStaleItems;

  // Builds the three statement holders against the same database. Each takes its SQL from
  // createQuery, so the SQL text and the bind methods below must stay in step: a placeholder added
  // without a matching bind call, or bound at the wrong index, shifts every later column.
  public ItemDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfItemDb = new EntityInsertionAdapter<ItemDb>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the index each bind call must use: id is 1, taxRate 8,
        // lastSyncTime 12 and keySortStarredPositionDescription 17. OR IGNORE means that a row
        // which would break a table constraint, such as an id that already exists, is skipped
        // without an error instead of replacing the stored row.
        return "INSERT OR IGNORE INTO `items` (`id`,`idCategory`,`description`,`color`,`menu`,`multivariant`,`soldByWeight`,`taxRate`,`position`,`starred`,`starredPosition`,`lastSyncTime`,`queryDescription`,`soldOnlyInComposition`,`composition`,`keySortPositionDescription`,`keySortStarredPositionDescription`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ItemDb value) {
        // Nullable strings are bound as SQL NULL rather than as an empty string, so reads can tell
        // a missing id, category or description apart from an empty one.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getIdCategory() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIdCategory());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getColor() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getColor());
        }
        final int _tmp;
        // Booleans are stored as 1 or 0. The readers below treat any nonzero integer as true, so a
        // stored 2 would still read back as true.
        _tmp = value.getMenu() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getMultivariant() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getSoldByWeight() ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
        final String _tmp_3;
        // taxRate is stored as text produced by the shared converter. If the converter returns
        // null, which it may for a null BigDecimal, slot 8 gets NULL instead of the string.
        _tmp_3 = __converter.bigDecimalToString(value.getTaxRate());
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_3);
        }
        // position is an Integer. A null is written as NULL rather than 0, which lets the readers
        // rebuild a null position instead of confusing it with position 0.
        if (value.getPosition() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getPosition());
        }
        final int _tmp_4;
        _tmp_4 = value.getStarred() ? 1 : 0;
        stmt.bindLong(10, _tmp_4);
        // starredPosition follows the same rule as position: NULL for a null Integer, otherwise
        // the value widened to long.
        if (value.getStarredPosition() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getStarredPosition());
        }
        // lastSyncTime is a primitive and is always bound. A value of 0 protects the row from
        // deleteOutdated.
        stmt.bindLong(12, value.getLastSyncTime());
        // queryDescription is the column that the LIKE searches below match against, so what is
        // stored here decides which items those searches find.
        if (value.getQueryDescription() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getQueryDescription());
        }
        final int _tmp_5;
        _tmp_5 = value.getSoldOnlyInComposition() ? 1 : 0;
        stmt.bindLong(14, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.getComposition() ? 1 : 0;
        stmt.bindLong(15, _tmp_6);
        // The two sort keys are plain text columns that the list queries use in ORDER BY. They are
        // stored from the entity as given and are not computed here.
        if (value.getKeySortPositionDescription() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getKeySortPositionDescription());
        }
        if (value.getKeySortStarredPositionDescription() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getKeySortStarredPositionDescription());
        }
      }
    };
    this.__updateAdapterOfItemDb = new EntityDeletionOrUpdateAdapter<ItemDb>(__db) {
      @Override
      public String createQuery() {
        // Writes every column of the row whose id equals slot 18. OR IGNORE skips an update that
        // would break a constraint instead of failing. If no row has that id, nothing changes and
        // no row is inserted, which keeps update separate from insert.
        return "UPDATE OR IGNORE `items` SET `id` = ?,`idCategory` = ?,`description` = ?,`color` = ?,`menu` = ?,`multivariant` = ?,`soldByWeight` = ?,`taxRate` = ?,`position` = ?,`starred` = ?,`starredPosition` = ?,`lastSyncTime` = ?,`queryDescription` = ?,`soldOnlyInComposition` = ?,`composition` = ?,`keySortPositionDescription` = ?,`keySortStarredPositionDescription` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ItemDb value) {
        // Slot 1 sets id, and slot 18 below picks the row by the same getId value. Together they
        // rewrite the id with its own value, so this adapter cannot change an item's id.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getIdCategory() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIdCategory());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getColor() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getColor());
        }
        final int _tmp;
        _tmp = value.getMenu() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getMultivariant() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getSoldByWeight() ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
        final String _tmp_3;
        // The same converter call as on insert, so a taxRate written by update reads back the same
        // way as one written by insert.
        _tmp_3 = __converter.bigDecimalToString(value.getTaxRate());
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_3);
        }
        if (value.getPosition() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getPosition());
        }
        final int _tmp_4;
        _tmp_4 = value.getStarred() ? 1 : 0;
        stmt.bindLong(10, _tmp_4);
        if (value.getStarredPosition() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getStarredPosition());
        }
        // lastSyncTime is rewritten on every update. An update that carries 0 makes the row immune
        // to deleteOutdated, and one with an old stamp exposes it to the next deleteOutdated call.
        stmt.bindLong(12, value.getLastSyncTime());
        if (value.getQueryDescription() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getQueryDescription());
        }
        final int _tmp_5;
        _tmp_5 = value.getSoldOnlyInComposition() ? 1 : 0;
        stmt.bindLong(14, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.getComposition() ? 1 : 0;
        stmt.bindLong(15, _tmp_6);
        if (value.getKeySortPositionDescription() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getKeySortPositionDescription());
        }
        if (value.getKeySortStarredPositionDescription() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getKeySortStarredPositionDescription());
        }
        // This is the WHERE value. A null id binds NULL, and because id = NULL is never true in
        // SQL, such an update matches no row.
        if (value.getId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteStaleItems = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes rows whose lastSyncTime is neither 0 nor the bound value. For example, with rows
        // stamped 0, 150 and 200, binding 200 deletes only the 150 row. Binding 0 instead deletes
        // every row with a nonzero stamp.
        final String _query = "DELETE FROM items WHERE lastSyncTime != 0 AND lastSyncTime != ?";
        return _query;
      }
    };
  }

  // No converter has to be supplied to the database for this DAO, because TypeConverters is created as
  // a field above.
  public static List<Class<?>> getRequiredConverters() {
    // Room asks for this list when it sets up the database; an empty list means no converter
    // instance has to be registered for this DAO.
    return Collections.emptyList();
  }

  @Override
  public List<Long> insertAllOrIgnore(final List<? extends ItemDb> items) {
    // Room's check that the call is not made inside a suspending transaction. It runs before the
    // transaction opens, so a misplaced call fails before any row is written.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one entry per item, in list order: the SQLite rowid of the new row, or -1 when OR
      // IGNORE skipped it. For three items where the second id already exists, the result looks
      // like [rowid, -1, rowid]. The rowid is SQLite's internal number, not the string id column.
      final List<Long> _result = __insertionAdapterOfItemDb.insertAndReturnIdsList(items);
      // The transaction is marked successful only after every item has been processed. If an
      // insert throws, endTransaction in finally rolls back the whole batch, so no item from the
      // list stays inserted.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Writes through the update adapter (UPDATE OR IGNORE), not an insert.
  @Override
  public void updateAll(final List<? extends ItemDb> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the UPDATE once per item inside the single transaction, so either all updates commit
      // or none do. Items whose id has no row are skipped; the count of changed rows that
      // handleMultiple returns is discarded here.
      __updateAdapterOfItemDb.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsertAll(final List<? extends ItemDb> items) {
    // Wraps the inherited upsertAll in one transaction, so everything super.upsertAll writes
    // commits together or is rolled back together when it throws.
    __db.beginTransaction();
    try {
      // Whatever the parent method calls on this DAO, such as insertAllOrIgnore or updateAll, runs
      // inside the transaction opened here instead of committing on its own.
      super.upsertAll(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteOutdated(final long lastSyncTime) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled DELETE. The release in finally must follow every acquire, or later
    // calls can't reuse the statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteStaleItems.acquire();
    int _argIndex = 1;
    // The argument is bound before the transaction opens. Only the execution itself is inside it.
    _stmt.bindLong(_argIndex, lastSyncTime);
    __db.beginTransaction();
    try {
      // Runs the delete once. The number of removed rows is returned by executeUpdateDelete but is
      // not passed on to the caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // The transaction ends before the statement is released, and both happen in finally, so the
      // statement goes back to the holder even when the delete throws.
      __db.endTransaction();
      __preparedStmtOfDeleteStaleItems.release(_stmt);
    }
  }

  @Override
  public i_2<ItemDb> item(final String id) {
    // Looks up by the string id column. If several rows matched, only the first would be used,
    // since the cursor reads just one row below.
    final String _sql = "SELECT * FROM items WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and because id = NULL is never true, the returned Maybe then completes
    // without an item.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The argument is bound now, but the query runs inside the Callable on each subscription, and
    // every subscription reuses the same bound statement. With Maybe.fromCallable, returning null
    // completes the Maybe empty instead of emitting an error.
    return new i_2<>(Maybe.fromCallable(new Callable<ItemDb>() {
      @Override
      public ItemDb call() throws Exception {
        // Opens the cursor on the subscribing thread. false asks Room not to copy the cursor, and
        // null means no cancellation signal is used.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name, so the physical column order behind SELECT *
          // doesn't matter; a missing column throws before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "idCategory");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfMenu = CursorUtil.getColumnIndexOrThrow(_cursor, "menu");
          final int _cursorIndexOfMultivariant = CursorUtil.getColumnIndexOrThrow(_cursor, "multivariant");
          final int _cursorIndexOfSoldByWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "soldByWeight");
          final int _cursorIndexOfTaxRate = CursorUtil.getColumnIndexOrThrow(_cursor, "taxRate");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfStarred = CursorUtil.getColumnIndexOrThrow(_cursor, "starred");
          final int _cursorIndexOfStarredPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "starredPosition");
          final int _cursorIndexOfLastSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSyncTime");
          final int _cursorIndexOfQueryDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "queryDescription");
          final int _cursorIndexOfSoldOnlyInComposition = CursorUtil.getColumnIndexOrThrow(_cursor, "soldOnlyInComposition");
          final int _cursorIndexOfComposition = CursorUtil.getColumnIndexOrThrow(_cursor, "composition");
          final int _cursorIndexOfKeySortPositionDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "keySortPositionDescription");
          final int _cursorIndexOfKeySortStarredPositionDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "keySortStarredPositionDescription");
          final ItemDb _result;
          // Reads only the first row. An empty cursor leads to the null result below, which the
          // Maybe turns into an empty completion.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpIdCategory;
            if (_cursor.isNull(_cursorIndexOfIdCategory)) {
              _tmpIdCategory = null;
            } else {
              _tmpIdCategory = _cursor.getString(_cursorIndexOfIdCategory);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpColor;
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
            }
            final boolean _tmpMenu;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfMenu);
            // Any nonzero stored value becomes true, matching the 1 or 0 that the adapters write.
            _tmpMenu = _tmp != 0;
            final boolean _tmpMultivariant;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfMultivariant);
            _tmpMultivariant = _tmp_1 != 0;
            final boolean _tmpSoldByWeight;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSoldByWeight);
            _tmpSoldByWeight = _tmp_2 != 0;
            final String _tmp_3;
            // A NULL taxRate column is passed as null to parseBigDecimal. What it returns for null
            // comes from TypeConverters, not from this method.
            if (_cursor.isNull(_cursorIndexOfTaxRate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfTaxRate);
            }
            final BigDecimal _tmpTaxRate;
            // Each read goes through the same converter instance as the writes, so text written by
            // bigDecimalToString is what parseBigDecimal receives.
            _tmpTaxRate = __converter.parseBigDecimal(_tmp_3);
            final Integer _tmpPosition;
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null;
            } else {
              // Nullable integers check isNull first, because reading NULL with getInt would give
              // a number and lose the difference between no position and position 0.
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            }
            final boolean _tmpStarred;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfStarred);
            _tmpStarred = _tmp_4 != 0;
            final Integer _tmpStarredPosition;
            if (_cursor.isNull(_cursorIndexOfStarredPosition)) {
              _tmpStarredPosition = null;
            } else {
              _tmpStarredPosition = _cursor.getInt(_cursorIndexOfStarredPosition);
            }
            final long _tmpLastSyncTime;
            // lastSyncTime is a primitive long and is read without a null check, matching the
            // insert path that always binds it.
            _tmpLastSyncTime = _cursor.getLong(_cursorIndexOfLastSyncTime);
            final String _tmpQueryDescription;
            if (_cursor.isNull(_cursorIndexOfQueryDescription)) {
              _tmpQueryDescription = null;
            } else {
              _tmpQueryDescription = _cursor.getString(_cursorIndexOfQueryDescription);
            }
            final boolean _tmpSoldOnlyInComposition;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfSoldOnlyInComposition);
            _tmpSoldOnlyInComposition = _tmp_5 != 0;
            final boolean _tmpComposition;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfComposition);
            _tmpComposition = _tmp_6 != 0;
            final String _tmpKeySortPositionDescription;
            if (_cursor.isNull(_cursorIndexOfKeySortPositionDescription)) {
              _tmpKeySortPositionDescription = null;
            } else {
              _tmpKeySortPositionDescription = _cursor.getString(_cursorIndexOfKeySortPositionDescription);
            }
            final String _tmpKeySortStarredPositionDescription;
            if (_cursor.isNull(_cursorIndexOfKeySortStarredPositionDescription)) {
              _tmpKeySortStarredPositionDescription = null;
            } else {
              _tmpKeySortStarredPositionDescription = _cursor.getString(_cursorIndexOfKeySortStarredPositionDescription);
            }
            // The constructor takes all 17 values by position. Swapping two arguments of the same
            // type, such as the two sort keys, would still compile but would mix up the fields.
            _result = new ItemDb(_tmpId,_tmpIdCategory,_tmpDescription,_tmpColor,_tmpMenu,_tmpMultivariant,_tmpSoldByWeight,_tmpTaxRate,_tmpPosition,_tmpStarred,_tmpStarredPosition,_tmpLastSyncTime,_tmpQueryDescription,_tmpSoldOnlyInComposition,_tmpComposition,_tmpKeySortPositionDescription,_tmpKeySortStarredPositionDescription);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed in finally, even when reading a column or building the ItemDb
          // throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }));
  }

  @Override
  public r_2<List<ItemDb>> itemsByIds(final Set<String> ids) {
    // Builds the IN list at call time, with one placeholder per id. For example, three ids give
    // "SELECT * FROM items WHERE id IN (?,?,?)".
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM items WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count must equal the number of placeholders so that acquire reserves exactly
    // one slot per id.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound in the set's iteration order, starting at index 1. The order doesn't matter
    // for IN, and a null element binds NULL, which matches no row.
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // RxRoom.createSingle emits the list the Callable returns. The list is never null, so an id
    // set with no matching rows gives an empty list rather than an error.
    return new r_2<>(RxRoom.createSingle(new Callable<List<ItemDb>>() {
      @Override
      public List<ItemDb> call() throws Exception {
        // There is no ORDER BY, so the rows come back in whatever order SQLite returns them, not
        // in the order of the id set.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "idCategory");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfMenu = CursorUtil.getColumnIndexOrThrow(_cursor, "menu");
          final int _cursorIndexOfMultivariant = CursorUtil.getColumnIndexOrThrow(_cursor, "multivariant");
          final int _cursorIndexOfSoldByWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "soldByWeight");
          final int _cursorIndexOfTaxRate = CursorUtil.getColumnIndexOrThrow(_cursor, "taxRate");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfStarred = CursorUtil.getColumnIndexOrThrow(_cursor, "starred");
          final int _cursorIndexOfStarredPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "starredPosition");
          final int _cursorIndexOfLastSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSyncTime");
          final int _cursorIndexOfQueryDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "queryDescription");
          final int _cursorIndexOfSoldOnlyInComposition = CursorUtil.getColumnIndexOrThrow(_cursor, "soldOnlyInComposition");
          final int _cursorIndexOfComposition = CursorUtil.getColumnIndexOrThrow(_cursor, "composition");
          final int _cursorIndexOfKeySortPositionDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "keySortPositionDescription");
          final int _cursorIndexOfKeySortStarredPositionDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "keySortStarredPositionDescription");
          // The list is sized to the cursor's row count, so adding every row needs no regrowth.
          final List<ItemDb> _result = new ArrayList<ItemDb>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ItemDb _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpIdCategory;
            if (_cursor.isNull(_cursorIndexOfIdCategory)) {
              _tmpIdCategory = null;
            } else {
              _tmpIdCategory = _cursor.getString(_cursorIndexOfIdCategory);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpColor;
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
            }
            final boolean _tmpMenu;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfMenu);
            _tmpMenu = _tmp != 0;
            final boolean _tmpMultivariant;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfMultivariant);
            _tmpMultivariant = _tmp_1 != 0;
            final boolean _tmpSoldByWeight;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSoldByWeight);
            _tmpSoldByWeight = _tmp_2 != 0;
            final String _tmp_3;
            // The same null check as in item: a NULL column becomes a null string before it
            // reaches the converter.
            if (_cursor.isNull(_cursorIndexOfTaxRate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfTaxRate);
            }
            final BigDecimal _tmpTaxRate;
            _tmpTaxRate = __converter.parseBigDecimal(_tmp_3);
            final Integer _tmpPosition;
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null;
            } else {
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            }
            final boolean _tmpStarred;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfStarred);
            _tmpStarred = _tmp_4 != 0;
            final Integer _tmpStarredPosition;
            if (_cursor.isNull(_cursorIndexOfStarredPosition)) {
              _tmpStarredPosition = null;
            } else {
              _tmpStarredPosition = _cursor.getInt(_cursorIndexOfStarredPosition);
            }
            final long _tmpLastSyncTime;
            _tmpLastSyncTime = _cursor.getLong(_cursorIndexOfLastSyncTime);
            final String _tmpQueryDescription;
            if (_cursor.isNull(_cursorIndexOfQueryDescription)) {
              _tmpQueryDescription = null;
            } else {
              _tmpQueryDescription = _cursor.getString(_cursorIndexOfQueryDescription);
            }
            final boolean _tmpSoldOnlyInComposition;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfSoldOnlyInComposition);
            _tmpSoldOnlyInComposition = _tmp_5 != 0;
            final boolean _tmpComposition;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfComposition);
            _tmpComposition = _tmp_6 != 0;
            final String _tmpKeySortPositionDescription;
            if (_cursor.isNull(_cursorIndexOfKeySortPositionDescription)) {
              _tmpKeySortPositionDescription = null;
            } else {
              _tmpKeySortPositionDescription = _cursor.getString(_cursorIndexOfKeySortPositionDescription);
            }
            final String _tmpKeySortStarredPositionDescription;
            if (_cursor.isNull(_cursorIndexOfKeySortStarredPositionDescription)) {
              _tmpKeySortStarredPositionDescription = null;
            } else {
              _tmpKeySortStarredPositionDescription = _cursor.getString(_cursorIndexOfKeySortStarredPositionDescription);
            }
            // Each row becomes a fresh ItemDb. Duplicate ids in the input set still produce each
            // matching row only once, because IN tests membership.
            _item = new ItemDb(_tmpId,_tmpIdCategory,_tmpDescription,_tmpColor,_tmpMenu,_tmpMultivariant,_tmpSoldByWeight,_tmpTaxRate,_tmpPosition,_tmpStarred,_tmpStarredPosition,_tmpLastSyncTime,_tmpQueryDescription,_tmpSoldOnlyInComposition,_tmpComposition,_tmpKeySortPositionDescription,_tmpKeySortStarredPositionDescription);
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
    }));
  }

  @Override
  public r_2<List<ItemDb>> itemListByIdCategory(final String idCategory) {
    // Leaves out rows flagged soldOnlyInComposition and sorts by the text key
    // keySortPositionDescription. Sorting is by string comparison, and in SQLite's ascending order
    // rows whose key is NULL come first.
    final String _sql = "SELECT * FROM items WHERE soldOnlyInComposition = 0 AND idCategory = ? ORDER BY keySortPositionDescription";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null category binds NULL, and because idCategory = NULL is never true, the Single then
    // emits an empty list.
    if (idCategory == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idCategory);
    }
    // The category is bound once here, so every subscription to the returned Single queries the
    // same category.
    return new r_2<>(RxRoom.createSingle(new Callable<List<ItemDb>>() {
      @Override
      public List<ItemDb> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "idCategory");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfMenu = CursorUtil.getColumnIndexOrThrow(_cursor, "menu");
          final int _cursorIndexOfMultivariant = CursorUtil.getColumnIndexOrThrow(_cursor, "multivariant");
          final int _cursorIndexOfSoldByWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "soldByWeight");
          final int _cursorIndexOfTaxRate = CursorUtil.getColumnIndexOrThrow(_cursor, "taxRate");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfStarred = CursorUtil.getColumnIndexOrThrow(_cursor, "starred");
          final int _cursorIndexOfStarredPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "starredPosition");
          final int _cursorIndexOfLastSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSyncTime");
          final int _cursorIndexOfQueryDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "queryDescription");
          final int _cursorIndexOfSoldOnlyInComposition = CursorUtil.getColumnIndexOrThrow(_cursor, "soldOnlyInComposition");
          final int _cursorIndexOfComposition = CursorUtil.getColumnIndexOrThrow(_cursor, "composition");
          final int _cursorIndexOfKeySortPositionDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "keySortPositionDescription");
          final int _cursorIndexOfKeySortStarredPositionDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "keySortStarredPositionDescription");
          // Rows are added in cursor order, which here is the ORDER BY order of the SQL, so the
          // list keeps that order.
          final List<ItemDb> _result = new ArrayList<ItemDb>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ItemDb _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpIdCategory;
            if (_cursor.isNull(_cursorIndexOfIdCategory)) {
              _tmpIdCategory = null;
            } else {
              _tmpIdCategory = _cursor.getString(_cursorIndexOfIdCategory);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpColor;
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
            }
            final boolean _tmpMenu;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfMenu);
            _tmpMenu = _tmp != 0;
            final boolean _tmpMultivariant;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfMultivariant);
            _tmpMultivariant = _tmp_1 != 0;
            final boolean _tmpSoldByWeight;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSoldByWeight);
            _tmpSoldByWeight = _tmp_2 != 0;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfTaxRate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfTaxRate);
            }
            final BigDecimal _tmpTaxRate;
            // taxRate is rebuilt by the shared converter, the same as in every other read of this
            // DAO.
            _tmpTaxRate = __converter.parseBigDecimal(_tmp_3);
            final Integer _tmpPosition;
            // A NULL position stays null in the ItemDb instead of becoming 0.
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null;
            } else {
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            }
            final boolean _tmpStarred;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfStarred);
            _tmpStarred = _tmp_4 != 0;
            final Integer _tmpStarredPosition;
            if (_cursor.isNull(_cursorIndexOfStarredPosition)) {
              _tmpStarredPosition = null;
            } else {
              _tmpStarredPosition = _cursor.getInt(_cursorIndexOfStarredPosition);
            }
            final long _tmpLastSyncTime;
            _tmpLastSyncTime = _cursor.getLong(_cursorIndexOfLastSyncTime);
            final String _tmpQueryDescription;
            if (_cursor.isNull(_cursorIndexOfQueryDescription)) {
              _tmpQueryDescription = null;
            } else {
              _tmpQueryDescription = _cursor.getString(_cursorIndexOfQueryDescription);
            }
            final boolean _tmpSoldOnlyInComposition;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfSoldOnlyInComposition);
            _tmpSoldOnlyInComposition = _tmp_5 != 0;
            final boolean _tmpComposition;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfComposition);
            _tmpComposition = _tmp_6 != 0;
            final String _tmpKeySortPositionDescription;
            if (_cursor.isNull(_cursorIndexOfKeySortPositionDescription)) {
              _tmpKeySortPositionDescription = null;
            } else {
              _tmpKeySortPositionDescription = _cursor.getString(_cursorIndexOfKeySortPositionDescription);
            }
            final String _tmpKeySortStarredPositionDescription;
            if (_cursor.isNull(_cursorIndexOfKeySortStarredPositionDescription)) {
              _tmpKeySortStarredPositionDescription = null;
            } else {
              _tmpKeySortStarredPositionDescription = _cursor.getString(_cursorIndexOfKeySortStarredPositionDescription);
            }
            // The ItemDb is built with the same 17 arguments in the same order as in every other
            // reader; a column change must be made in each of them.
            _item = new ItemDb(_tmpId,_tmpIdCategory,_tmpDescription,_tmpColor,_tmpMenu,_tmpMultivariant,_tmpSoldByWeight,_tmpTaxRate,_tmpPosition,_tmpStarred,_tmpStarredPosition,_tmpLastSyncTime,_tmpQueryDescription,_tmpSoldOnlyInComposition,_tmpComposition,_tmpKeySortPositionDescription,_tmpKeySortStarredPositionDescription);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor closes whether the mapping finishes or throws; the statement itself stays
          // bound until finalize.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }));
  }

  // Applies the same filter and order as itemListByIdCategory, narrowed by a LIKE on queryDescription,
  // not on description. The pattern is used exactly as passed and no wildcards are added. So
  // "cola" matches only a queryDescription equal to "cola" (ignoring ASCII case), while "%cola%"
  // matches any queryDescription that contains it.
  @Override
  public r_2<List<ItemDb>> itemListByIdCategoryAndQuery(final String idCategory,
      final String description) {
    final String _sql = "SELECT * FROM items WHERE soldOnlyInComposition = 0 AND idCategory = ? AND queryDescription LIKE ? ORDER BY keySortPositionDescription";
    // Two slots are reserved: index 1 for the category and index 2 for the LIKE pattern, in the
    // order the placeholders appear in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (idCategory == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idCategory);
    }
    // The index is set outright instead of incremented, so the pattern always lands in slot 2,
    // after the category.
    _argIndex = 2;
    if (description == null) {
      // A null pattern binds NULL, and LIKE NULL is never true, so no row matches even when the
      // category has items.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, description);
    }
    return new r_2<>(RxRoom.createSingle(new Callable<List<ItemDb>>() {
      @Override
      public List<ItemDb> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "idCategory");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfMenu = CursorUtil.getColumnIndexOrThrow(_cursor, "menu");
          final int _cursorIndexOfMultivariant = CursorUtil.getColumnIndexOrThrow(_cursor, "multivariant");
          final int _cursorIndexOfSoldByWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "soldByWeight");
          final int _cursorIndexOfTaxRate = CursorUtil.getColumnIndexOrThrow(_cursor, "taxRate");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfStarred = CursorUtil.getColumnIndexOrThrow(_cursor, "starred");
          final int _cursorIndexOfStarredPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "starredPosition");
          final int _cursorIndexOfLastSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSyncTime");
          final int _cursorIndexOfQueryDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "queryDescription");
          final int _cursorIndexOfSoldOnlyInComposition = CursorUtil.getColumnIndexOrThrow(_cursor, "soldOnlyInComposition");
          final int _cursorIndexOfComposition = CursorUtil.getColumnIndexOrThrow(_cursor, "composition");
          final int _cursorIndexOfKeySortPositionDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "keySortPositionDescription");
          final int _cursorIndexOfKeySortStarredPositionDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "keySortStarredPositionDescription");
          // Matches are returned in keySortPositionDescription order, the same order as the
          // unfiltered category list.
          final List<ItemDb> _result = new ArrayList<ItemDb>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ItemDb _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpIdCategory;
            if (_cursor.isNull(_cursorIndexOfIdCategory)) {
              _tmpIdCategory = null;
            } else {
              _tmpIdCategory = _cursor.getString(_cursorIndexOfIdCategory);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpColor;
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
            }
            final boolean _tmpMenu;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfMenu);
            _tmpMenu = _tmp != 0;
            final boolean _tmpMultivariant;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfMultivariant);
            _tmpMultivariant = _tmp_1 != 0;
            final boolean _tmpSoldByWeight;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSoldByWeight);
            _tmpSoldByWeight = _tmp_2 != 0;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfTaxRate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfTaxRate);
            }
            final BigDecimal _tmpTaxRate;
            // Conversion of taxRate happens per row, so an unparsable stored value affects only
            // the subscription that reads that row.
            _tmpTaxRate = __converter.parseBigDecimal(_tmp_3);
            final Integer _tmpPosition;
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null;
            } else {
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            }
            final boolean _tmpStarred;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfStarred);
            _tmpStarred = _tmp_4 != 0;
            final Integer _tmpStarredPosition;
            if (_cursor.isNull(_cursorIndexOfStarredPosition)) {
              _tmpStarredPosition = null;
            } else {
              _tmpStarredPosition = _cursor.getInt(_cursorIndexOfStarredPosition);
            }
            final long _tmpLastSyncTime;
            _tmpLastSyncTime = _cursor.getLong(_cursorIndexOfLastSyncTime);
            final String _tmpQueryDescription;
            if (_cursor.isNull(_cursorIndexOfQueryDescription)) {
              _tmpQueryDescription = null;
            } else {
              _tmpQueryDescription = _cursor.getString(_cursorIndexOfQueryDescription);
            }
            final boolean _tmpSoldOnlyInComposition;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfSoldOnlyInComposition);
            _tmpSoldOnlyInComposition = _tmp_5 != 0;
            final boolean _tmpComposition;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfComposition);
            _tmpComposition = _tmp_6 != 0;
            final String _tmpKeySortPositionDescription;
            if (_cursor.isNull(_cursorIndexOfKeySortPositionDescription)) {
              _tmpKeySortPositionDescription = null;
            } else {
              _tmpKeySortPositionDescription = _cursor.getString(_cursorIndexOfKeySortPositionDescription);
            }
            final String _tmpKeySortStarredPositionDescription;
            if (_cursor.isNull(_cursorIndexOfKeySortStarredPositionDescription)) {
              _tmpKeySortStarredPositionDescription = null;
            } else {
              _tmpKeySortStarredPositionDescription = _cursor.getString(_cursorIndexOfKeySortStarredPositionDescription);
            }
            _item = new ItemDb(_tmpId,_tmpIdCategory,_tmpDescription,_tmpColor,_tmpMenu,_tmpMultivariant,_tmpSoldByWeight,_tmpTaxRate,_tmpPosition,_tmpStarred,_tmpStarredPosition,_tmpLastSyncTime,_tmpQueryDescription,_tmpSoldOnlyInComposition,_tmpComposition,_tmpKeySortPositionDescription,_tmpKeySortStarredPositionDescription);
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
    }));
  }

  @Override
  public r_2<List<ItemDb>> itemListByIdOrIdCategory(final Set<String> ids,
      final Set<String> categoryIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Builds "(id IN (...) OR idCategory IN (...))" with two placeholder runs. For example, ids
    // {a, b} and categories {c} give "(id IN (?,?) OR idCategory IN (?))" with three arguments.
    _stringBuilder.append("SELECT * FROM items WHERE (id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") OR idCategory IN (");
    final int _inputSize_1 = categoryIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    // The parentheses make menu = 0 apply to both branches: a row listed by id is still dropped
    // when its menu flag is set. Unlike the other list queries, this one doesn't filter on
    // soldOnlyInComposition.
    _stringBuilder.append(")) AND menu = 0 ORDER BY keySortPositionDescription");
    final String _sql = _stringBuilder.toString();
    // The total argument count is the size of both sets added together: three in the example
    // above.
    final int _argCount = 0 + _inputSize + _inputSize_1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // The ids fill slots 1 through the size of ids, in set iteration order.
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Category arguments start right after the last id slot. With two ids the first category goes
    // into slot 3, which matches the position of its placeholder in the SQL.
    _argIndex = 1 + _inputSize;
    // Each category is bound in set iteration order; a null entry binds NULL and matches nothing.
    for (String _item_1 : categoryIds) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_1);
      }
      _argIndex ++;
    }
    // The Single wraps the whole OR query, so a row that matches both by id and by category still
    // appears only once in the list.
    return new r_2<>(RxRoom.createSingle(new Callable<List<ItemDb>>() {
      @Override
      public List<ItemDb> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "idCategory");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfMenu = CursorUtil.getColumnIndexOrThrow(_cursor, "menu");
          final int _cursorIndexOfMultivariant = CursorUtil.getColumnIndexOrThrow(_cursor, "multivariant");
          final int _cursorIndexOfSoldByWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "soldByWeight");
          final int _cursorIndexOfTaxRate = CursorUtil.getColumnIndexOrThrow(_cursor, "taxRate");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfStarred = CursorUtil.getColumnIndexOrThrow(_cursor, "starred");
          final int _cursorIndexOfStarredPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "starredPosition");
          final int _cursorIndexOfLastSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSyncTime");
          final int _cursorIndexOfQueryDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "queryDescription");
          final int _cursorIndexOfSoldOnlyInComposition = CursorUtil.getColumnIndexOrThrow(_cursor, "soldOnlyInComposition");
          final int _cursorIndexOfComposition = CursorUtil.getColumnIndexOrThrow(_cursor, "composition");
          final int _cursorIndexOfKeySortPositionDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "keySortPositionDescription");
          final int _cursorIndexOfKeySortStarredPositionDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "keySortStarredPositionDescription");
          // The result keeps the ORDER BY order of the SQL, sorted by keySortPositionDescription
          // across all matched categories together.
          final List<ItemDb> _result = new ArrayList<ItemDb>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ItemDb _item_2;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpIdCategory;
            if (_cursor.isNull(_cursorIndexOfIdCategory)) {
              _tmpIdCategory = null;
            } else {
              _tmpIdCategory = _cursor.getString(_cursorIndexOfIdCategory);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpColor;
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
            }
            final boolean _tmpMenu;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfMenu);
            _tmpMenu = _tmp != 0;
            final boolean _tmpMultivariant;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfMultivariant);
            _tmpMultivariant = _tmp_1 != 0;
            final boolean _tmpSoldByWeight;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSoldByWeight);
            _tmpSoldByWeight = _tmp_2 != 0;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfTaxRate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfTaxRate);
            }
            final BigDecimal _tmpTaxRate;
            _tmpTaxRate = __converter.parseBigDecimal(_tmp_3);
            final Integer _tmpPosition;
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null;
            } else {
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            }
            final boolean _tmpStarred;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfStarred);
            _tmpStarred = _tmp_4 != 0;
            final Integer _tmpStarredPosition;
            if (_cursor.isNull(_cursorIndexOfStarredPosition)) {
              _tmpStarredPosition = null;
            } else {
              _tmpStarredPosition = _cursor.getInt(_cursorIndexOfStarredPosition);
            }
            final long _tmpLastSyncTime;
            _tmpLastSyncTime = _cursor.getLong(_cursorIndexOfLastSyncTime);
            final String _tmpQueryDescription;
            if (_cursor.isNull(_cursorIndexOfQueryDescription)) {
              _tmpQueryDescription = null;
            } else {
              _tmpQueryDescription = _cursor.getString(_cursorIndexOfQueryDescription);
            }
            final boolean _tmpSoldOnlyInComposition;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfSoldOnlyInComposition);
            _tmpSoldOnlyInComposition = _tmp_5 != 0;
            final boolean _tmpComposition;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfComposition);
            _tmpComposition = _tmp_6 != 0;
            final String _tmpKeySortPositionDescription;
            if (_cursor.isNull(_cursorIndexOfKeySortPositionDescription)) {
              _tmpKeySortPositionDescription = null;
            } else {
              _tmpKeySortPositionDescription = _cursor.getString(_cursorIndexOfKeySortPositionDescription);
            }
            final String _tmpKeySortStarredPositionDescription;
            if (_cursor.isNull(_cursorIndexOfKeySortStarredPositionDescription)) {
              _tmpKeySortStarredPositionDescription = null;
            } else {
              _tmpKeySortStarredPositionDescription = _cursor.getString(_cursorIndexOfKeySortStarredPositionDescription);
            }
            // _item_2 is named apart from the loop variables _item and _item_1 above, which are
            // still in scope in this method.
            _item_2 = new ItemDb(_tmpId,_tmpIdCategory,_tmpDescription,_tmpColor,_tmpMenu,_tmpMultivariant,_tmpSoldByWeight,_tmpTaxRate,_tmpPosition,_tmpStarred,_tmpStarredPosition,_tmpLastSyncTime,_tmpQueryDescription,_tmpSoldOnlyInComposition,_tmpComposition,_tmpKeySortPositionDescription,_tmpKeySortStarredPositionDescription);
            _result.add(_item_2);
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
    }));
  }

  @Override
  public r_2<List<ItemDb>> itemListByQuery(final String description) {
    // Searches across all categories, leaving out soldOnlyInComposition rows, and sorts by
    // keySortStarredPositionDescription even though starred is not filtered.
    final String _sql = "SELECT * FROM items WHERE soldOnlyInComposition = 0 AND queryDescription LIKE ? ORDER BY keySortStarredPositionDescription";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null pattern binds NULL, so the returned list is empty.
    if (description == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, description);
    }
    return new r_2<>(RxRoom.createSingle(new Callable<List<ItemDb>>() {
      @Override
      public List<ItemDb> call() throws Exception {
        // The LIKE runs inside the query on each subscription, with the pattern fixed at the time
        // of this call.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "idCategory");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfMenu = CursorUtil.getColumnIndexOrThrow(_cursor, "menu");
          final int _cursorIndexOfMultivariant = CursorUtil.getColumnIndexOrThrow(_cursor, "multivariant");
          final int _cursorIndexOfSoldByWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "soldByWeight");
          final int _cursorIndexOfTaxRate = CursorUtil.getColumnIndexOrThrow(_cursor, "taxRate");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfStarred = CursorUtil.getColumnIndexOrThrow(_cursor, "starred");
          final int _cursorIndexOfStarredPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "starredPosition");
          final int _cursorIndexOfLastSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSyncTime");
          final int _cursorIndexOfQueryDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "queryDescription");
          final int _cursorIndexOfSoldOnlyInComposition = CursorUtil.getColumnIndexOrThrow(_cursor, "soldOnlyInComposition");
          final int _cursorIndexOfComposition = CursorUtil.getColumnIndexOrThrow(_cursor, "composition");
          final int _cursorIndexOfKeySortPositionDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "keySortPositionDescription");
          final int _cursorIndexOfKeySortStarredPositionDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "keySortStarredPositionDescription");
          final List<ItemDb> _result = new ArrayList<ItemDb>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ItemDb _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpIdCategory;
            if (_cursor.isNull(_cursorIndexOfIdCategory)) {
              _tmpIdCategory = null;
            } else {
              _tmpIdCategory = _cursor.getString(_cursorIndexOfIdCategory);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpColor;
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
            }
            final boolean _tmpMenu;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfMenu);
            _tmpMenu = _tmp != 0;
            final boolean _tmpMultivariant;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfMultivariant);
            _tmpMultivariant = _tmp_1 != 0;
            final boolean _tmpSoldByWeight;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSoldByWeight);
            _tmpSoldByWeight = _tmp_2 != 0;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfTaxRate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfTaxRate);
            }
            final BigDecimal _tmpTaxRate;
            // taxRate again goes through the shared converter instance, so all reads of this DAO
            // agree on the format.
            _tmpTaxRate = __converter.parseBigDecimal(_tmp_3);
            final Integer _tmpPosition;
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null;
            } else {
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            }
            final boolean _tmpStarred;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfStarred);
            _tmpStarred = _tmp_4 != 0;
            final Integer _tmpStarredPosition;
            // A NULL starredPosition stays null, matching the insert path, which writes NULL for a
            // null value.
            if (_cursor.isNull(_cursorIndexOfStarredPosition)) {
              _tmpStarredPosition = null;
            } else {
              _tmpStarredPosition = _cursor.getInt(_cursorIndexOfStarredPosition);
            }
            final long _tmpLastSyncTime;
            _tmpLastSyncTime = _cursor.getLong(_cursorIndexOfLastSyncTime);
            final String _tmpQueryDescription;
            if (_cursor.isNull(_cursorIndexOfQueryDescription)) {
              _tmpQueryDescription = null;
            } else {
              _tmpQueryDescription = _cursor.getString(_cursorIndexOfQueryDescription);
            }
            final boolean _tmpSoldOnlyInComposition;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfSoldOnlyInComposition);
            _tmpSoldOnlyInComposition = _tmp_5 != 0;
            final boolean _tmpComposition;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfComposition);
            _tmpComposition = _tmp_6 != 0;
            final String _tmpKeySortPositionDescription;
            if (_cursor.isNull(_cursorIndexOfKeySortPositionDescription)) {
              _tmpKeySortPositionDescription = null;
            } else {
              _tmpKeySortPositionDescription = _cursor.getString(_cursorIndexOfKeySortPositionDescription);
            }
            final String _tmpKeySortStarredPositionDescription;
            if (_cursor.isNull(_cursorIndexOfKeySortStarredPositionDescription)) {
              _tmpKeySortStarredPositionDescription = null;
            } else {
              _tmpKeySortStarredPositionDescription = _cursor.getString(_cursorIndexOfKeySortStarredPositionDescription);
            }
            _item = new ItemDb(_tmpId,_tmpIdCategory,_tmpDescription,_tmpColor,_tmpMenu,_tmpMultivariant,_tmpSoldByWeight,_tmpTaxRate,_tmpPosition,_tmpStarred,_tmpStarredPosition,_tmpLastSyncTime,_tmpQueryDescription,_tmpSoldOnlyInComposition,_tmpComposition,_tmpKeySortPositionDescription,_tmpKeySortStarredPositionDescription);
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
    }));
  }

  @Override
  public r_2<List<ItemDb>> itemListStarred() {
    // Returns every starred item that is not soldOnlyInComposition, sorted by the starred sort
    // key. starred = 1 matches only the value 1 the adapters write, unlike the reads, which treat
    // any nonzero value as true.
    final String _sql = "SELECT * FROM items WHERE soldOnlyInComposition = 0 AND starred = 1 ORDER BY keySortStarredPositionDescription";
    // acquire with 0 reserves no argument slots, because the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Each subscription reads the table fresh, so starred changes made after this call show up on
    // the next subscription.
    return new r_2<>(RxRoom.createSingle(new Callable<List<ItemDb>>() {
      @Override
      public List<ItemDb> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "idCategory");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfMenu = CursorUtil.getColumnIndexOrThrow(_cursor, "menu");
          final int _cursorIndexOfMultivariant = CursorUtil.getColumnIndexOrThrow(_cursor, "multivariant");
          final int _cursorIndexOfSoldByWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "soldByWeight");
          final int _cursorIndexOfTaxRate = CursorUtil.getColumnIndexOrThrow(_cursor, "taxRate");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfStarred = CursorUtil.getColumnIndexOrThrow(_cursor, "starred");
          final int _cursorIndexOfStarredPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "starredPosition");
          final int _cursorIndexOfLastSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSyncTime");
          final int _cursorIndexOfQueryDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "queryDescription");
          final int _cursorIndexOfSoldOnlyInComposition = CursorUtil.getColumnIndexOrThrow(_cursor, "soldOnlyInComposition");
          final int _cursorIndexOfComposition = CursorUtil.getColumnIndexOrThrow(_cursor, "composition");
          final int _cursorIndexOfKeySortPositionDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "keySortPositionDescription");
          final int _cursorIndexOfKeySortStarredPositionDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "keySortStarredPositionDescription");
          final List<ItemDb> _result = new ArrayList<ItemDb>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ItemDb _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpIdCategory;
            if (_cursor.isNull(_cursorIndexOfIdCategory)) {
              _tmpIdCategory = null;
            } else {
              _tmpIdCategory = _cursor.getString(_cursorIndexOfIdCategory);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpColor;
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
            }
            final boolean _tmpMenu;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfMenu);
            _tmpMenu = _tmp != 0;
            final boolean _tmpMultivariant;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfMultivariant);
            _tmpMultivariant = _tmp_1 != 0;
            final boolean _tmpSoldByWeight;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSoldByWeight);
            _tmpSoldByWeight = _tmp_2 != 0;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfTaxRate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfTaxRate);
            }
            final BigDecimal _tmpTaxRate;
            // The converted taxRate is the same BigDecimal conversion as in the other readers.
            _tmpTaxRate = __converter.parseBigDecimal(_tmp_3);
            final Integer _tmpPosition;
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null;
            } else {
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            }
            final boolean _tmpStarred;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfStarred);
            _tmpStarred = _tmp_4 != 0;
            final Integer _tmpStarredPosition;
            if (_cursor.isNull(_cursorIndexOfStarredPosition)) {
              _tmpStarredPosition = null;
            } else {
              _tmpStarredPosition = _cursor.getInt(_cursorIndexOfStarredPosition);
            }
            final long _tmpLastSyncTime;
            // lastSyncTime comes back as stored, including 0 for rows that deleteOutdated leaves
            // alone.
            _tmpLastSyncTime = _cursor.getLong(_cursorIndexOfLastSyncTime);
            final String _tmpQueryDescription;
            if (_cursor.isNull(_cursorIndexOfQueryDescription)) {
              _tmpQueryDescription = null;
            } else {
              _tmpQueryDescription = _cursor.getString(_cursorIndexOfQueryDescription);
            }
            final boolean _tmpSoldOnlyInComposition;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfSoldOnlyInComposition);
            _tmpSoldOnlyInComposition = _tmp_5 != 0;
            final boolean _tmpComposition;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfComposition);
            _tmpComposition = _tmp_6 != 0;
            final String _tmpKeySortPositionDescription;
            if (_cursor.isNull(_cursorIndexOfKeySortPositionDescription)) {
              _tmpKeySortPositionDescription = null;
            } else {
              _tmpKeySortPositionDescription = _cursor.getString(_cursorIndexOfKeySortPositionDescription);
            }
            final String _tmpKeySortStarredPositionDescription;
            if (_cursor.isNull(_cursorIndexOfKeySortStarredPositionDescription)) {
              _tmpKeySortStarredPositionDescription = null;
            } else {
              _tmpKeySortStarredPositionDescription = _cursor.getString(_cursorIndexOfKeySortStarredPositionDescription);
            }
            _item = new ItemDb(_tmpId,_tmpIdCategory,_tmpDescription,_tmpColor,_tmpMenu,_tmpMultivariant,_tmpSoldByWeight,_tmpTaxRate,_tmpPosition,_tmpStarred,_tmpStarredPosition,_tmpLastSyncTime,_tmpQueryDescription,_tmpSoldOnlyInComposition,_tmpComposition,_tmpKeySortPositionDescription,_tmpKeySortStarredPositionDescription);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // As in the other readers, the pooled statement is released only when this Callable is
        // collected.
        _statement.release();
      }
    }));
  }

  // Returns starred items whose queryDescription matches the LIKE pattern, with the same exclusion
  // and order as itemListStarred. A null pattern matches nothing.
  @Override
  public r_2<List<ItemDb>> itemListStarredAndQuery(final String description) {
    // Adds starred = 1 to the LIKE filter, so an item must be both starred and matched by the
    // pattern.
    final String _sql = "SELECT * FROM items WHERE soldOnlyInComposition = 0 AND starred = 1 AND queryDescription LIKE ? ORDER BY keySortStarredPositionDescription";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (description == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The pattern is bound exactly as passed, so any % or _ inside it acts as a LIKE wildcard.
      _statement.bindString(_argIndex, description);
    }
    return new r_2<>(RxRoom.createSingle(new Callable<List<ItemDb>>() {
      @Override
      public List<ItemDb> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "idCategory");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfMenu = CursorUtil.getColumnIndexOrThrow(_cursor, "menu");
          final int _cursorIndexOfMultivariant = CursorUtil.getColumnIndexOrThrow(_cursor, "multivariant");
          final int _cursorIndexOfSoldByWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "soldByWeight");
          final int _cursorIndexOfTaxRate = CursorUtil.getColumnIndexOrThrow(_cursor, "taxRate");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfStarred = CursorUtil.getColumnIndexOrThrow(_cursor, "starred");
          final int _cursorIndexOfStarredPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "starredPosition");
          final int _cursorIndexOfLastSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSyncTime");
          final int _cursorIndexOfQueryDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "queryDescription");
          final int _cursorIndexOfSoldOnlyInComposition = CursorUtil.getColumnIndexOrThrow(_cursor, "soldOnlyInComposition");
          final int _cursorIndexOfComposition = CursorUtil.getColumnIndexOrThrow(_cursor, "composition");
          final int _cursorIndexOfKeySortPositionDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "keySortPositionDescription");
          final int _cursorIndexOfKeySortStarredPositionDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "keySortStarredPositionDescription");
          // Rows come back in keySortStarredPositionDescription order, the same order as the
          // unfiltered starred list.
          final List<ItemDb> _result = new ArrayList<ItemDb>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ItemDb _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpIdCategory;
            if (_cursor.isNull(_cursorIndexOfIdCategory)) {
              _tmpIdCategory = null;
            } else {
              _tmpIdCategory = _cursor.getString(_cursorIndexOfIdCategory);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpColor;
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
            }
            final boolean _tmpMenu;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfMenu);
            _tmpMenu = _tmp != 0;
            final boolean _tmpMultivariant;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfMultivariant);
            _tmpMultivariant = _tmp_1 != 0;
            final boolean _tmpSoldByWeight;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSoldByWeight);
            _tmpSoldByWeight = _tmp_2 != 0;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfTaxRate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfTaxRate);
            }
            final BigDecimal _tmpTaxRate;
            _tmpTaxRate = __converter.parseBigDecimal(_tmp_3);
            final Integer _tmpPosition;
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null;
            } else {
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            }
            final boolean _tmpStarred;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfStarred);
            _tmpStarred = _tmp_4 != 0;
            final Integer _tmpStarredPosition;
            if (_cursor.isNull(_cursorIndexOfStarredPosition)) {
              _tmpStarredPosition = null;
            } else {
              _tmpStarredPosition = _cursor.getInt(_cursorIndexOfStarredPosition);
            }
            final long _tmpLastSyncTime;
            _tmpLastSyncTime = _cursor.getLong(_cursorIndexOfLastSyncTime);
            final String _tmpQueryDescription;
            if (_cursor.isNull(_cursorIndexOfQueryDescription)) {
              _tmpQueryDescription = null;
            } else {
              _tmpQueryDescription = _cursor.getString(_cursorIndexOfQueryDescription);
            }
            final boolean _tmpSoldOnlyInComposition;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfSoldOnlyInComposition);
            _tmpSoldOnlyInComposition = _tmp_5 != 0;
            final boolean _tmpComposition;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfComposition);
            _tmpComposition = _tmp_6 != 0;
            final String _tmpKeySortPositionDescription;
            if (_cursor.isNull(_cursorIndexOfKeySortPositionDescription)) {
              _tmpKeySortPositionDescription = null;
            } else {
              _tmpKeySortPositionDescription = _cursor.getString(_cursorIndexOfKeySortPositionDescription);
            }
            final String _tmpKeySortStarredPositionDescription;
            if (_cursor.isNull(_cursorIndexOfKeySortStarredPositionDescription)) {
              _tmpKeySortStarredPositionDescription = null;
            } else {
              _tmpKeySortStarredPositionDescription = _cursor.getString(_cursorIndexOfKeySortStarredPositionDescription);
            }
            // The ItemDb is built with the same positional mapping as every other reader.
            _item = new ItemDb(_tmpId,_tmpIdCategory,_tmpDescription,_tmpColor,_tmpMenu,_tmpMultivariant,_tmpSoldByWeight,_tmpTaxRate,_tmpPosition,_tmpStarred,_tmpStarredPosition,_tmpLastSyncTime,_tmpQueryDescription,_tmpSoldOnlyInComposition,_tmpComposition,_tmpKeySortPositionDescription,_tmpKeySortStarredPositionDescription);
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
    }));
  }

  @Override
  public long insertOrIgnore(final ItemDb items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite rowid of the new row, or -1 when OR IGNORE skipped it because it would
      // break a constraint, such as an existing id. The rowid is not the string id.
      final long _result = __insertionAdapterOfItemDb.insertAndReturnId(items);
      // The transaction commits only when the insert returns normally; if it throws, finally ends
      // the transaction without success.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ItemDb items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Updates the row with the item's id in its own transaction. If no row has that id, nothing
      // is written and no error is raised; the count of changed rows is discarded.
      __updateAdapterOfItemDb.handle(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
