/*
 * Stores option bindings in the option_bindings table and reads them back together with their
 * options from the options table. Writes go through two reusable statement adapters. One runs
 * INSERT OR IGNORE and the other runs UPDATE OR IGNORE keyed by id, and each write method runs
 * inside its own transaction. Each of the four reads selects the bindings of one binding type for
 * one category or item. It collects the distinct option ids in a first pass over the cursor, loads
 * the matching options with batched IN queries, then makes a second pass that pairs each binding
 * with its option list. The read statement is bound when the method is called, but the queries run
 * only when the returned Single is subscribed.
 */
package app.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.booking.OptionSet;
import app.converters.TypeConverters;
import app.db.OptionBindingDb;
import app.db.OptionDb;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import h5.r_2;

/**
 * Implements the abstract OptionBindingDao on one database handle; every public method begins and
 * ends its own transaction around its work.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OptionBindingDaoImpl extends OptionBindingDao {
  // Database handle used by both adapters, the relation loader and every query; all transactions
  // here are begun and ended on it.
  private final RoomDatabase __db;

  // Because of OR IGNORE, a row that would break a constraint of the table is skipped instead of
  // raising an error.
  private final EntityInsertionAdapter<OptionBindingDb> __insertionAdapterOfOptionBindingDb;

  // Because of OR IGNORE, an update that would break a constraint leaves that row unchanged
  // instead of failing the transaction.
  private final EntityDeletionOrUpdateAdapter<OptionBindingDb> __updateAdapterOfOptionBindingDb;

  // Converts between OptionBindingDb.BindingType and its stored text; both adapters use it when
  // writing and every query uses it when reading the bindingType column.
  private final TypeConverters __typeConverters = new TypeConverters();

  public OptionBindingDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOptionBindingDb = new EntityInsertionAdapter<OptionBindingDb>(__db) {
      @Override
      public String createQuery() {
        // The seven columns, in this order, are the placeholder positions that bind() below fills;
        // reordering one side without the other would store values in the wrong columns.
        return "INSERT OR IGNORE INTO `option_bindings` (`id`,`idOption`,`idItem`,`idCategory`,`bindingType`,`position`,`lastSyncTime`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OptionBindingDb value) {
        // Nullable text fields bind SQL NULL explicitly, since bindString does not take a null
        // value.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getIdOption() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIdOption());
        }
        if (value.getIdItem() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIdItem());
        }
        if (value.getIdCategory() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIdCategory());
        }
        // The enum is stored as the string the converter returns; a null result is written as
        // NULL.
        final String _tmp = __typeConverters.bindingTypeToString(value.getBindingType());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        // position and lastSyncTime are primitives, so they are always bound as numbers and never
        // as NULL.
        stmt.bindLong(6, value.getPosition());
        stmt.bindLong(7, value.getLastSyncTime());
      }
    };
    this.__updateAdapterOfOptionBindingDb = new EntityDeletionOrUpdateAdapter<OptionBindingDb>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 7 set every column, including id itself, and placeholder 8 picks the
        // row. For example, an object with id "a" rewrites the row where id = "a" and sets its id
        // back to "a".
        return "UPDATE OR IGNORE `option_bindings` SET `id` = ?,`idOption` = ?,`idItem` = ?,`idCategory` = ?,`bindingType` = ?,`position` = ?,`lastSyncTime` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OptionBindingDb value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getIdOption() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIdOption());
        }
        if (value.getIdItem() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIdItem());
        }
        if (value.getIdCategory() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIdCategory());
        }
        final String _tmp = __typeConverters.bindingTypeToString(value.getBindingType());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        stmt.bindLong(6, value.getPosition());
        stmt.bindLong(7, value.getLastSyncTime());
        // The WHERE key is the same getId() value bound at position 1; a null id binds NULL, and
        // id = NULL matches no row in SQL, so nothing is updated.
        if (value.getId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getId());
        }
      }
    };
  }

  // Fills each list in the map with the options whose id is its key; larger maps are queried in chunks of 999 keys.
  private void __fetchRelationshipOptionAsOptionDb(
      final ArrayMap<String, ArrayList<OptionDb>> _map) {
    // One key set supplies both the placeholder count and the values bound to them, so the two
    // stay in step.
    final Set<String> __mapKeySet = _map.keySet();
    // With no keys there is nothing to look up, and an empty IN () list is never built.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Batches of 999 keep each statement within SQLite's long-standing default limit of 999 bound
    // parameters.
    if (_map.size() > 999) {
      ArrayMap<String, ArrayList<OptionDb>> _tmpInnerMap = new ArrayMap<String, ArrayList<OptionDb>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The sub-map holds the same list objects as the outer map, so options added during the
        // recursive call land in the caller's lists. For example, 2500 keys are sent as chunks of
        // 999, 999 and then the remaining 502.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipOptionAsOptionDb(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<OptionDb>>(999);
          _tmpIndex = 0;
        }
      }
      // Sends the last partial chunk. When the size is an exact multiple of 999 the counter is
      // back at 0, so no empty call is made.
      if (_tmpIndex > 0) {
        __fetchRelationshipOptionAsOptionDb(_tmpInnerMap);
      }
      // The chunked calls have already filled every list, so the single-query path below must not
      // also run for the full map.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`description`,`lastSyncTime` FROM `options` WHERE `id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One argument per key and no other parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      // A null key is bound as NULL, which an IN list never matches, so its list stays empty.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the result has no id column, the loader returns and leaves the lists as they are.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed indices rely on the SELECT naming id, description and lastSyncTime in exactly
      // that order.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfDescription = 1;
      final int _cursorIndexOfLastSyncTime = 2;
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          // Rows whose id is not a key of this map are skipped; a key with no matching row keeps
          // an empty list.
          final ArrayList<OptionDb> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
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
            final long _tmpLastSyncTime;
            _tmpLastSyncTime = _cursor.getLong(_cursorIndexOfLastSyncTime);
            final OptionDb _item_1 = new OptionDb(_tmpId,_tmpDescription,_tmpLastSyncTime);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // The cursor is closed on every exit, including the early return and any exception while
      // reading.
      _cursor.close();
    }
  }

  // Returns an empty list because the only converter this class uses is the TypeConverters
  // instance it creates itself.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<Long> insertAllOrIgnore(final List<? extends OptionBindingDb> listOfOptionBinding) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfOptionBindingDb.insertAndReturnIdsList(listOfOptionBinding);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<? extends OptionBindingDb> options) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfOptionBindingDb.handleMultiple(options);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsertAll(final List<? extends OptionBindingDb> options) {
    __db.beginTransaction();
    try {
      super.upsertAll(options);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public r_2<List<OptionSet>> getFeatureBindingsByCategory(final String idCategory) {
    // The filter compares against the stored text 'FEATURE', so it matches only rows whose
    // bindingType column holds exactly that string.
    final String _sql = "SELECT * FROM option_bindings WHERE idCategory = ? AND bindingType = 'FEATURE'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null category binds NULL, and idCategory = NULL matches no row, so the emitted list is
    // empty.
    if (idCategory == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idCategory);
    }

    // The callable runs on each subscription, and each run reuses the statement bound above; r_2
    // receives the resulting Single.
    return new r_2<>(RxRoom.createSingle(new Callable<List<OptionSet>>() {
      @Override
      public List<OptionSet> call() throws Exception {
        // One transaction spans both the binding query and the option lookup, so they read the
        // same database state.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfIdOption = CursorUtil.getColumnIndexOrThrow(_cursor, "idOption");
            final int _cursorIndexOfIdItem = CursorUtil.getColumnIndexOrThrow(_cursor, "idItem");
            final int _cursorIndexOfIdCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "idCategory");
            final int _cursorIndexOfBindingType = CursorUtil.getColumnIndexOrThrow(_cursor, "bindingType");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfLastSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSyncTime");
            final ArrayMap<String, ArrayList<OptionDb>> _collectionOption = new ArrayMap<String, ArrayList<OptionDb>>();
            // First pass: creates one empty list per distinct non-null idOption. For example, rows
            // with idOption "x", "y", "x" yield the keys "x" and "y".
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfIdOption)) {
                final String _tmpKey = _cursor.getString(_cursorIndexOfIdOption);
                ArrayList<OptionDb> _tmpOptionCollection = _collectionOption.get(_tmpKey);
                if (_tmpOptionCollection == null) {
                  _tmpOptionCollection = new ArrayList<OptionDb>();
                  _collectionOption.put(_tmpKey, _tmpOptionCollection);
                }
              }
            }
            // Rewinds to before the first row so that the second pass starts again at row 0;
            // without this, moveToNext would return false at once.
            _cursor.moveToPosition(-1);
            // Must run after the first pass, which creates the keys, and before the second pass,
            // which reads the filled lists.
            __fetchRelationshipOptionAsOptionDb(_collectionOption);
            // The list is presized to the row count, because each row yields exactly one
            // OptionSet.
            final List<OptionSet> _result = new ArrayList<OptionSet>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final OptionSet _item;
              final OptionBindingDb _tmpOptionBinding;
              // A binding object is built unless every column of the row is NULL, in which case
              // optionBinding is null; one non-null column is enough to build it.
              if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfIdOption) && _cursor.isNull(_cursorIndexOfIdItem) && _cursor.isNull(_cursorIndexOfIdCategory) && _cursor.isNull(_cursorIndexOfBindingType) && _cursor.isNull(_cursorIndexOfPosition) && _cursor.isNull(_cursorIndexOfLastSyncTime))) {
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpIdOption;
                if (_cursor.isNull(_cursorIndexOfIdOption)) {
                  _tmpIdOption = null;
                } else {
                  _tmpIdOption = _cursor.getString(_cursorIndexOfIdOption);
                }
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
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfBindingType)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getString(_cursorIndexOfBindingType);
                }
                final OptionBindingDb.BindingType _tmpBindingType;
                // The stored text, which may be null, is turned back into the enum by the same
                // converter that wrote it.
                _tmpBindingType = __typeConverters.parseBindingType(_tmp);
                final int _tmpPosition;
                // position is read with getInt, while lastSyncTime below is read with getLong,
                // matching the int and long fields of OptionBindingDb.
                _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                final long _tmpLastSyncTime;
                _tmpLastSyncTime = _cursor.getLong(_cursorIndexOfLastSyncTime);
                _tmpOptionBinding = new OptionBindingDb(_tmpId,_tmpIdOption,_tmpIdItem,_tmpIdCategory,_tmpBindingType,_tmpPosition,_tmpLastSyncTime);
              } else {
                _tmpOptionBinding = null;
              }
              // Rows that share an idOption get the same list object from the map. For example,
              // rows 0 and 2 with idOption "x" share one list, so changing that list through one
              // OptionSet also changes it in the other.
              ArrayList<OptionDb> _tmpOptionCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfIdOption)) {
                final String _tmpKey_1 = _cursor.getString(_cursorIndexOfIdOption);
                _tmpOptionCollection_1 = _collectionOption.get(_tmpKey_1);
              }
              // A null idOption gets a fresh empty list, so option is never null.
              if (_tmpOptionCollection_1 == null) {
                _tmpOptionCollection_1 = new ArrayList<OptionDb>();
              }
              _item = new OptionSet();
              _item.optionBinding = _tmpOptionBinding;
              _item.option = _tmpOptionCollection_1;
              _result.add(_item);
            }
            // The transaction is marked successful only after every row is mapped; if an exception
            // is thrown first, the finally block ends the transaction without that mark.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The statement is released only when this callable is finalized, not after each run,
      // because a later subscription runs the same statement again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }));
  }

  @Override
  public r_2<List<OptionSet>> getFeatureBindingsByItem(final String idItem) {
    final String _sql = "SELECT * FROM option_bindings WHERE idItem = ? AND bindingType = 'FEATURE'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (idItem == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idItem);
    }

    return new r_2<>(RxRoom.createSingle(new Callable<List<OptionSet>>() {
      @Override
      public List<OptionSet> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfIdOption = CursorUtil.getColumnIndexOrThrow(_cursor, "idOption");
            final int _cursorIndexOfIdItem = CursorUtil.getColumnIndexOrThrow(_cursor, "idItem");
            final int _cursorIndexOfIdCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "idCategory");
            final int _cursorIndexOfBindingType = CursorUtil.getColumnIndexOrThrow(_cursor, "bindingType");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfLastSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSyncTime");
            final ArrayMap<String, ArrayList<OptionDb>> _collectionOption = new ArrayMap<String, ArrayList<OptionDb>>();
            // Collecting the keys before any lookup lets all options be fetched with batched IN
            // queries instead of one query per binding.
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfIdOption)) {
                final String _tmpKey = _cursor.getString(_cursorIndexOfIdOption);
                ArrayList<OptionDb> _tmpOptionCollection = _collectionOption.get(_tmpKey);
                if (_tmpOptionCollection == null) {
                  _tmpOptionCollection = new ArrayList<OptionDb>();
                  _collectionOption.put(_tmpKey, _tmpOptionCollection);
                }
              }
            }
            // The cursor has to be rewound here, or the mapping loop below would see no rows.
            _cursor.moveToPosition(-1);
            __fetchRelationshipOptionAsOptionDb(_collectionOption);
            final List<OptionSet> _result = new ArrayList<OptionSet>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final OptionSet _item;
              final OptionBindingDb _tmpOptionBinding;
              // This all-NULL check only decides whether optionBinding is null; an OptionSet is
              // added for the row either way.
              if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfIdOption) && _cursor.isNull(_cursorIndexOfIdItem) && _cursor.isNull(_cursorIndexOfIdCategory) && _cursor.isNull(_cursorIndexOfBindingType) && _cursor.isNull(_cursorIndexOfPosition) && _cursor.isNull(_cursorIndexOfLastSyncTime))) {
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpIdOption;
                if (_cursor.isNull(_cursorIndexOfIdOption)) {
                  _tmpIdOption = null;
                } else {
                  _tmpIdOption = _cursor.getString(_cursorIndexOfIdOption);
                }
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
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfBindingType)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getString(_cursorIndexOfBindingType);
                }
                final OptionBindingDb.BindingType _tmpBindingType;
                _tmpBindingType = __typeConverters.parseBindingType(_tmp);
                final int _tmpPosition;
                _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                final long _tmpLastSyncTime;
                _tmpLastSyncTime = _cursor.getLong(_cursorIndexOfLastSyncTime);
                _tmpOptionBinding = new OptionBindingDb(_tmpId,_tmpIdOption,_tmpIdItem,_tmpIdCategory,_tmpBindingType,_tmpPosition,_tmpLastSyncTime);
              } else {
                _tmpOptionBinding = null;
              }
              ArrayList<OptionDb> _tmpOptionCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfIdOption)) {
                final String _tmpKey_1 = _cursor.getString(_cursorIndexOfIdOption);
                // The list comes from the map filled by the relation loader, so it holds every
                // option row whose id matched this idOption.
                _tmpOptionCollection_1 = _collectionOption.get(_tmpKey_1);
              }
              if (_tmpOptionCollection_1 == null) {
                _tmpOptionCollection_1 = new ArrayList<OptionDb>();
              }
              _item = new OptionSet();
              _item.optionBinding = _tmpOptionBinding;
              _item.option = _tmpOptionCollection_1;
              _result.add(_item);
            }
            // Committing here after read-only work only ends the transaction normally; no data is
            // changed.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Keeps the bound statement alive for as long as the Single may still be subscribed.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }));
  }

  @Override
  public r_2<List<OptionSet>> getOptionalBindingsByCategory(final String idCategory) {
    // Because the type is a literal in the SQL, a stored value spelled differently, such as in
    // lower case, is not matched.
    final String _sql = "SELECT * FROM option_bindings WHERE idCategory = ? AND bindingType = 'OPTIONAL'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (idCategory == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idCategory);
    }

    return new r_2<>(RxRoom.createSingle(new Callable<List<OptionSet>>() {
      @Override
      public List<OptionSet> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfIdOption = CursorUtil.getColumnIndexOrThrow(_cursor, "idOption");
            final int _cursorIndexOfIdItem = CursorUtil.getColumnIndexOrThrow(_cursor, "idItem");
            final int _cursorIndexOfIdCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "idCategory");
            final int _cursorIndexOfBindingType = CursorUtil.getColumnIndexOrThrow(_cursor, "bindingType");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfLastSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSyncTime");
            // Keys are option ids, not binding ids, so bindings that point to the same option
            // share one entry.
            final ArrayMap<String, ArrayList<OptionDb>> _collectionOption = new ArrayMap<String, ArrayList<OptionDb>>();
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfIdOption)) {
                final String _tmpKey = _cursor.getString(_cursorIndexOfIdOption);
                ArrayList<OptionDb> _tmpOptionCollection = _collectionOption.get(_tmpKey);
                if (_tmpOptionCollection == null) {
                  _tmpOptionCollection = new ArrayList<OptionDb>();
                  _collectionOption.put(_tmpKey, _tmpOptionCollection);
                }
              }
            }
            _cursor.moveToPosition(-1);
            // When no row has a non-null idOption, the map is empty and the loader returns without
            // querying.
            __fetchRelationshipOptionAsOptionDb(_collectionOption);
            final List<OptionSet> _result = new ArrayList<OptionSet>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final OptionSet _item;
              final OptionBindingDb _tmpOptionBinding;
              if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfIdOption) && _cursor.isNull(_cursorIndexOfIdItem) && _cursor.isNull(_cursorIndexOfIdCategory) && _cursor.isNull(_cursorIndexOfBindingType) && _cursor.isNull(_cursorIndexOfPosition) && _cursor.isNull(_cursorIndexOfLastSyncTime))) {
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpIdOption;
                if (_cursor.isNull(_cursorIndexOfIdOption)) {
                  _tmpIdOption = null;
                } else {
                  _tmpIdOption = _cursor.getString(_cursorIndexOfIdOption);
                }
                // idItem and idCategory are read independently, so a row may carry either one,
                // both, or neither.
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
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfBindingType)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getString(_cursorIndexOfBindingType);
                }
                final OptionBindingDb.BindingType _tmpBindingType;
                _tmpBindingType = __typeConverters.parseBindingType(_tmp);
                final int _tmpPosition;
                _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                final long _tmpLastSyncTime;
                _tmpLastSyncTime = _cursor.getLong(_cursorIndexOfLastSyncTime);
                _tmpOptionBinding = new OptionBindingDb(_tmpId,_tmpIdOption,_tmpIdItem,_tmpIdCategory,_tmpBindingType,_tmpPosition,_tmpLastSyncTime);
              } else {
                _tmpOptionBinding = null;
              }
              ArrayList<OptionDb> _tmpOptionCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfIdOption)) {
                final String _tmpKey_1 = _cursor.getString(_cursorIndexOfIdOption);
                _tmpOptionCollection_1 = _collectionOption.get(_tmpKey_1);
              }
              if (_tmpOptionCollection_1 == null) {
                // A row whose idOption matched no stored option keeps the empty list the map
                // already holds; this branch runs only when idOption is NULL.
                _tmpOptionCollection_1 = new ArrayList<OptionDb>();
              }
              _item = new OptionSet();
              _item.optionBinding = _tmpOptionBinding;
              _item.option = _tmpOptionCollection_1;
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }));
  }

  @Override
  public r_2<List<OptionSet>> getOptionalBindingsByItem(final String itemId) {
    final String _sql = "SELECT * FROM option_bindings WHERE idItem = ? AND bindingType = 'OPTIONAL'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null itemId binds NULL, which the equality test never matches, so subscribers get an empty
    // list.
    if (itemId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemId);
    }

    return new r_2<>(RxRoom.createSingle(new Callable<List<OptionSet>>() {
      @Override
      public List<OptionSet> call() throws Exception {
        __db.beginTransaction();
        try {
          // Any exception from the query or the mapping reaches subscribers as an error of the
          // Single, after the cursor is closed and the transaction is ended.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfIdOption = CursorUtil.getColumnIndexOrThrow(_cursor, "idOption");
            final int _cursorIndexOfIdItem = CursorUtil.getColumnIndexOrThrow(_cursor, "idItem");
            final int _cursorIndexOfIdCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "idCategory");
            final int _cursorIndexOfBindingType = CursorUtil.getColumnIndexOrThrow(_cursor, "bindingType");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfLastSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSyncTime");
            final ArrayMap<String, ArrayList<OptionDb>> _collectionOption = new ArrayMap<String, ArrayList<OptionDb>>();
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfIdOption)) {
                final String _tmpKey = _cursor.getString(_cursorIndexOfIdOption);
                ArrayList<OptionDb> _tmpOptionCollection = _collectionOption.get(_tmpKey);
                if (_tmpOptionCollection == null) {
                  _tmpOptionCollection = new ArrayList<OptionDb>();
                  _collectionOption.put(_tmpKey, _tmpOptionCollection);
                }
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipOptionAsOptionDb(_collectionOption);
            // Result rows keep the order in which the cursor returns them; the SQL has no ORDER
            // BY, so the position column is not used to sort them.
            final List<OptionSet> _result = new ArrayList<OptionSet>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final OptionSet _item;
              final OptionBindingDb _tmpOptionBinding;
              if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfIdOption) && _cursor.isNull(_cursorIndexOfIdItem) && _cursor.isNull(_cursorIndexOfIdCategory) && _cursor.isNull(_cursorIndexOfBindingType) && _cursor.isNull(_cursorIndexOfPosition) && _cursor.isNull(_cursorIndexOfLastSyncTime))) {
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpIdOption;
                if (_cursor.isNull(_cursorIndexOfIdOption)) {
                  _tmpIdOption = null;
                } else {
                  _tmpIdOption = _cursor.getString(_cursorIndexOfIdOption);
                }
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
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfBindingType)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getString(_cursorIndexOfBindingType);
                }
                final OptionBindingDb.BindingType _tmpBindingType;
                _tmpBindingType = __typeConverters.parseBindingType(_tmp);
                final int _tmpPosition;
                _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                final long _tmpLastSyncTime;
                _tmpLastSyncTime = _cursor.getLong(_cursorIndexOfLastSyncTime);
                _tmpOptionBinding = new OptionBindingDb(_tmpId,_tmpIdOption,_tmpIdItem,_tmpIdCategory,_tmpBindingType,_tmpPosition,_tmpLastSyncTime);
              } else {
                _tmpOptionBinding = null;
              }
              ArrayList<OptionDb> _tmpOptionCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfIdOption)) {
                final String _tmpKey_1 = _cursor.getString(_cursorIndexOfIdOption);
                _tmpOptionCollection_1 = _collectionOption.get(_tmpKey_1);
              }
              if (_tmpOptionCollection_1 == null) {
                _tmpOptionCollection_1 = new ArrayList<OptionDb>();
              }
              _item = new OptionSet();
              _item.optionBinding = _tmpOptionBinding;
              _item.option = _tmpOptionCollection_1;
              _result.add(_item);
            }
            // Marks the transaction successful only after every row has been mapped.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }));
  }

  @Override
  public long insertOrIgnore(final OptionBindingDb optionBinding) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfOptionBindingDb.insertAndReturnId(optionBinding);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final OptionBindingDb optionBinding) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfOptionBindingDb.handle(optionBinding);
      // Without this mark, endTransaction would roll the update back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
