/*
 * Stores SkuDb rows in the SQLite table skus through a Room database and reads them back. The
 * constructor builds two statement adapters that hold the INSERT OR IGNORE and UPDATE OR IGNORE
 * texts and copy an entity's seven fields into numbered parameters. The write methods run those
 * adapters between beginTransaction and endTransaction on the shared __db. Each read method binds
 * its arguments into a statement at once and wraps the query in a Callable. The Callable runs the
 * query only when it is called, turns the cursor rows into SkuDb objects and then closes the
 * cursor. Every list query sorts by position, then description.
 */
package app.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import app.db.SkuDb;
import h5.i_2;
import h5.r_2;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import s0.g_2;
import s0.h_2;
import s0.m_2;
import u0.b_2;
import u0.c_2;
import w0.n_2;

/**
 * The only state is the database and two adapters, all fixed in the constructor, so one instance
 * can serve every query and write without per-call setup.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SkuDaoImpl extends SkuDao {
  // Every read and write in this class goes through this one database, and both adapters are built
  // against it too.
  private final RoomDatabase __db;

  // Shared by insertAllOrIgnore and insertOrIgnore, so both paths use the same statement text and
  // the same parameter layout.
  private final h_2<SkuDb> __insertionAdapterOfSkuDb;

  // Shared by updateAll and update, which differ only in whether one entity or a list is passed
  // on.
  private final g_2<SkuDb> __updateAdapterOfSkuDb;

  public SkuDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // In g, parameters are numbered 1 to 7 in the exact column order of the INSERT text.
    // Reordering either side would put values into the wrong columns.
    this.__insertionAdapterOfSkuDb = new h_2<SkuDb>(__db) {
      @Override
      public String d() {
        // With OR IGNORE, SQLite skips a row that breaks a constraint and carries on with the
        // statement instead of failing, so a batch can be only partly written without any
        // exception.
        return "INSERT OR IGNORE INTO `skus` (`id`,`idItem`,`description`,`code`,`position`,`idStockStatus`,`lastSyncTime`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void g(n_2 stmt, SkuDb value) {
        // Each nullable getter is tested first, and the null and non-null cases go to different
        // calls that use the same parameter index.
        if (value.getId() == null) {
          stmt.p(1);
        } else {
          stmt.j(1, value.getId());
        }
        if (value.getIdItem() == null) {
          stmt.p(2);
        } else {
          stmt.j(2, value.getIdItem());
        }
        if (value.getDescription() == null) {
          stmt.p(3);
        } else {
          stmt.j(3, value.getDescription());
        }
        if (value.getCode() == null) {
          stmt.p(4);
        } else {
          stmt.j(4, value.getCode());
        }
        // position is the one numeric nullable field, so its non-null value goes through the same
        // call as lastSyncTime instead of the call used for the string columns.
        if (value.getPosition() == null) {
          stmt.p(5);
        } else {
          stmt.z(5, value.getPosition());
        }
        if (value.getIdStockStatus() == null) {
          stmt.p(6);
        } else {
          stmt.j(6, value.getIdStockStatus());
        }
        // lastSyncTime has no null branch. This matches the read side, which always takes it from
        // the cursor as a long.
        stmt.z(7, value.getLastSyncTime());
      }
    };
    this.__updateAdapterOfSkuDb = new g_2<SkuDb>(__db) {
      @Override
      public String d() {
        // The SET list writes id as well, so the text has eight placeholders: seven for the
        // columns and an eighth for the WHERE match. OR IGNORE skips a row whose new values would
        // break a constraint.
        return "UPDATE OR IGNORE `skus` SET `id` = ?,`idItem` = ?,`description` = ?,`code` = ?,`position` = ?,`idStockStatus` = ?,`lastSyncTime` = ? WHERE `id` = ?";
      }

      @Override
      public void g(n_2 stmt, SkuDb value) {
        if (value.getId() == null) {
          stmt.p(1);
        } else {
          stmt.j(1, value.getId());
        }
        if (value.getIdItem() == null) {
          stmt.p(2);
        } else {
          stmt.j(2, value.getIdItem());
        }
        if (value.getDescription() == null) {
          stmt.p(3);
        } else {
          stmt.j(3, value.getDescription());
        }
        if (value.getCode() == null) {
          stmt.p(4);
        } else {
          stmt.j(4, value.getCode());
        }
        if (value.getPosition() == null) {
          stmt.p(5);
        } else {
          stmt.z(5, value.getPosition());
        }
        if (value.getIdStockStatus() == null) {
          stmt.p(6);
        } else {
          stmt.j(6, value.getIdStockStatus());
        }
        stmt.z(7, value.getLastSyncTime());
        // Index 8 fills the WHERE clause with the same id that index 1 writes. An entity therefore
        // updates only the row that already carries its id and leaves that id unchanged.
        if (value.getId() == null) {
          stmt.p(8);
        } else {
          stmt.j(8, value.getId());
        }
      }
    };
  }

  @Override
  public List<Long> insertAllOrIgnore(final List<? extends SkuDb> skuDbs) {
    // This is Room's guard against running this blocking write inside a suspending transaction. It
    // comes before beginTransaction, so a failed check never opens a transaction.
    __db.assertNotSuspendingTransaction();
    // The whole list goes into one transaction, so either every row this call writes is committed
    // or, if the adapter throws partway, all of them are rolled back.
    __db.beginTransaction();
    try {
      // The list comes back only after the transaction is marked successful. Because return runs
      // the finally block first, endTransaction has already closed the transaction when the caller
      // receives it.
      List<Long> _result = __insertionAdapterOfSkuDb.j(skuDbs);
      // setTransactionSuccessful is reached only when the adapter returns normally. endTransaction
      // then commits, and on any exception it rolls back instead.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<? extends SkuDb> skuDbs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The update adapter handles the whole list inside this single transaction. Rows whose id
      // matches nothing or whose update is ignored add no error.
      __updateAdapterOfSkuDb.i(skuDbs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrIgnore(final SkuDb skuDb) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // This uses the same OR IGNORE insert as the list version, so a conflicting single row is
      // skipped rather than raised as an exception.
      long _result = __insertionAdapterOfSkuDb.i(skuDb);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final SkuDb skuDb) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An entity whose id is not in the table changes nothing, and the method still completes
      // normally.
      __updateAdapterOfSkuDb.h(skuDb);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public i_2<SkuDb> sku(final String id) {
    // SELECT * returns every column. The Callable below finds columns by name, so their order in
    // the table does not matter here.
    final String _sql = "SELECT * FROM skus WHERE id = ?";
    final m_2 _statement = m_2.e(_sql, 1);
    int _argIndex = 1;
    // A null id takes its own branch rather than going into the string call, and the same pattern
    // repeats for every bound argument in this class.
    if (id == null) {
      _statement.p(_argIndex);
    } else {
      _statement.j(_argIndex, id);
    }
    _argIndex++;
    // The statement is bound now but runs only when the Callable is called. Every later call of
    // the Callable runs the same bound statement again.
    return i_2.c(new Callable<SkuDb>() {
      @Override
      public SkuDb call() {
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
        try {
          // The seven column indices are worked out once per call, before any row is read, and the
          // same values then serve the row mapping.
          final int _cursorIndexOfId = b_2.e(_cursor, "id");
          final int _cursorIndexOfIdItem = b_2.e(_cursor, "idItem");
          final int _cursorIndexOfDescription = b_2.e(_cursor, "description");
          final int _cursorIndexOfCode = b_2.e(_cursor, "code");
          final int _cursorIndexOfPosition = b_2.e(_cursor, "position");
          final int _cursorIndexOfIdStockStatus = b_2.e(_cursor, "idStockStatus");
          final int _cursorIndexOfLastSyncTime = b_2.e(_cursor, "lastSyncTime");
          final SkuDb _result;
          // Only the first row is read and any further rows are ignored. With no matching row the
          // Callable returns null instead of throwing.
          if(_cursor.moveToFirst()) {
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
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            // Checking isNull first keeps a NULL position as a null Integer, distinct from a
            // stored zero.
            final Integer _tmpPosition;
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null;
            } else {
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            }
            final String _tmpIdStockStatus;
            if (_cursor.isNull(_cursorIndexOfIdStockStatus)) {
              _tmpIdStockStatus = null;
            } else {
              _tmpIdStockStatus = _cursor.getString(_cursorIndexOfIdStockStatus);
            }
            final long _tmpLastSyncTime;
            // There is no null check because SkuDb takes lastSyncTime as a primitive long.
            _tmpLastSyncTime = _cursor.getLong(_cursorIndexOfLastSyncTime);
            // The constructor arguments follow the same column order as the adapters, so a new
            // column has to be added in all three places.
            _result = new SkuDb(_tmpId,_tmpIdItem,_tmpDescription,_tmpCode,_tmpPosition,_tmpIdStockStatus,_tmpLastSyncTime);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing in finally releases the cursor even when reading a column or building the
          // SkuDb throws.
          _cursor.close();
        }
      }

      // finalize runs only when the garbage collector reclaims this Callable, so o() is tied to
      // the Callable's lifetime and not to any single call.
      @Override
      protected void finalize() {
        _statement.o();
      }
    });
  }

  @Override
  public r_2<List<SkuDb>> skuListByIds(final Set<String> ids) {
    // The SQL is assembled at run time because the length of the IN list depends on how many ids
    // are passed.
    final StringBuilder _stringBuilder = u0.f_2.b();
    _stringBuilder.append("SELECT * FROM skus WHERE id IN (");
    // ids must not be null, since size() on a null set throws NullPointerException before any SQL
    // is built.
    final int _inputSize0 = ids.size();
    u0.f_2.a(_stringBuilder, _inputSize0);
    // In ascending order SQLite sorts NULLs first, so skus with no position come before numbered
    // ones. Ties on position are broken by description.
    _stringBuilder.append(") ORDER BY position, description");
    final String _sql = _stringBuilder.toString();
    // There is one bound argument per set element. For a set of three ids, _argCount is 3 and the
    // ids take indices 1, 2 and 3 in the set's iteration order.
    final int _argCount = 0 + _inputSize0;
    final m_2 _statement = m_2.e(_sql, _argCount);
    int _argIndex = 1;
    // The binding order follows the set's iterator. This does not change the result, because IN
    // ignores order and the rows are sorted by ORDER BY.
    for (String _item : ids) {
      if (_item == null) {
        _statement.p(_argIndex);
      } else {
        _statement.j(_argIndex, _item);
      }
      _argIndex++;
    }
    return s0.n_2.a(new Callable<List<SkuDb>>() {
      @Override
      public List<SkuDb> call() {
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = b_2.e(_cursor, "id");
          final int _cursorIndexOfIdItem = b_2.e(_cursor, "idItem");
          final int _cursorIndexOfDescription = b_2.e(_cursor, "description");
          final int _cursorIndexOfCode = b_2.e(_cursor, "code");
          final int _cursorIndexOfPosition = b_2.e(_cursor, "position");
          final int _cursorIndexOfIdStockStatus = b_2.e(_cursor, "idStockStatus");
          final int _cursorIndexOfLastSyncTime = b_2.e(_cursor, "lastSyncTime");
          // getCount sizes the list up front. An empty result gives an empty list, never null.
          final List<SkuDb> _result = new ArrayList<SkuDb>(_cursor.getCount());
          // A fresh cursor sits before the first row, so moveToNext visits every row from the
          // first, and the loop stops after the last.
          while(_cursor.moveToNext()) {
            final SkuDb _item;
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
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final Integer _tmpPosition;
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null;
            } else {
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            }
            final String _tmpIdStockStatus;
            if (_cursor.isNull(_cursorIndexOfIdStockStatus)) {
              _tmpIdStockStatus = null;
            } else {
              _tmpIdStockStatus = _cursor.getString(_cursorIndexOfIdStockStatus);
            }
            final long _tmpLastSyncTime;
            _tmpLastSyncTime = _cursor.getLong(_cursorIndexOfLastSyncTime);
            // Each row becomes a new SkuDb in the order the query sorted the rows.
            _item = new SkuDb(_tmpId,_tmpIdItem,_tmpDescription,_tmpCode,_tmpPosition,_tmpIdStockStatus,_tmpLastSyncTime);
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
  public r_2<List<SkuDb>> skuListByIdItem(final String itemId) {
    // The SQL is fixed here because there is exactly one argument, the item id.
    final String _sql = "SELECT * FROM skus WHERE idItem = ? ORDER BY position, description";
    final m_2 _statement = m_2.e(_sql, 1);
    int _argIndex = 1;
    // A null itemId takes its own branch instead of the string call.
    if (itemId == null) {
      _statement.p(_argIndex);
    } else {
      _statement.j(_argIndex, itemId);
    }
    _argIndex++;
    // As with every list query here, the Callable can be called many times, and each call runs the
    // query again and builds a new list.
    return s0.n_2.a(new Callable<List<SkuDb>>() {
      @Override
      public List<SkuDb> call() {
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = b_2.e(_cursor, "id");
          final int _cursorIndexOfIdItem = b_2.e(_cursor, "idItem");
          final int _cursorIndexOfDescription = b_2.e(_cursor, "description");
          final int _cursorIndexOfCode = b_2.e(_cursor, "code");
          final int _cursorIndexOfPosition = b_2.e(_cursor, "position");
          final int _cursorIndexOfIdStockStatus = b_2.e(_cursor, "idStockStatus");
          final int _cursorIndexOfLastSyncTime = b_2.e(_cursor, "lastSyncTime");
          final List<SkuDb> _result = new ArrayList<SkuDb>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SkuDb _item;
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
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final Integer _tmpPosition;
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null;
            } else {
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            }
            final String _tmpIdStockStatus;
            if (_cursor.isNull(_cursorIndexOfIdStockStatus)) {
              _tmpIdStockStatus = null;
            } else {
              _tmpIdStockStatus = _cursor.getString(_cursorIndexOfIdStockStatus);
            }
            final long _tmpLastSyncTime;
            _tmpLastSyncTime = _cursor.getLong(_cursorIndexOfLastSyncTime);
            // Null-valued columns become null fields, except lastSyncTime, which always comes back
            // as a long.
            _item = new SkuDb(_tmpId,_tmpIdItem,_tmpDescription,_tmpCode,_tmpPosition,_tmpIdStockStatus,_tmpLastSyncTime);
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
  public r_2<List<SkuDb>> skuListByIdItems(final Set<String> itemIds) {
    // Same shape as skuListByIds, but it matches on idItem, so it returns the skus of several
    // items in one sorted list.
    final StringBuilder _stringBuilder = u0.f_2.b();
    _stringBuilder.append("SELECT * FROM skus WHERE idItem IN (");
    final int _inputSize0 = itemIds.size();
    u0.f_2.a(_stringBuilder, _inputSize0);
    _stringBuilder.append(") ORDER BY position, description");
    final String _sql = _stringBuilder.toString();
    // For two item ids, _argCount is 2 and they take indices 1 and 2.
    final int _argCount = 0 + _inputSize0;
    final m_2 _statement = m_2.e(_sql, _argCount);
    int _argIndex = 1;
    // itemIds must not be null. Its elements fill the placeholders in iteration order.
    for (String _item : itemIds) {
      if (_item == null) {
        _statement.p(_argIndex);
      } else {
        _statement.j(_argIndex, _item);
      }
      _argIndex++;
    }
    return s0.n_2.a(new Callable<List<SkuDb>>() {
      @Override
      public List<SkuDb> call() {
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = b_2.e(_cursor, "id");
          final int _cursorIndexOfIdItem = b_2.e(_cursor, "idItem");
          final int _cursorIndexOfDescription = b_2.e(_cursor, "description");
          final int _cursorIndexOfCode = b_2.e(_cursor, "code");
          final int _cursorIndexOfPosition = b_2.e(_cursor, "position");
          final int _cursorIndexOfIdStockStatus = b_2.e(_cursor, "idStockStatus");
          final int _cursorIndexOfLastSyncTime = b_2.e(_cursor, "lastSyncTime");
          final List<SkuDb> _result = new ArrayList<SkuDb>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SkuDb _item;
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
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final Integer _tmpPosition;
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null;
            } else {
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            }
            final String _tmpIdStockStatus;
            if (_cursor.isNull(_cursorIndexOfIdStockStatus)) {
              _tmpIdStockStatus = null;
            } else {
              _tmpIdStockStatus = _cursor.getString(_cursorIndexOfIdStockStatus);
            }
            final long _tmpLastSyncTime;
            _tmpLastSyncTime = _cursor.getLong(_cursorIndexOfLastSyncTime);
            // Skus from different items come out mixed together in the single
            // position-then-description order, not grouped by item.
            _item = new SkuDb(_tmpId,_tmpIdItem,_tmpDescription,_tmpCode,_tmpPosition,_tmpIdStockStatus,_tmpLastSyncTime);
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
  public r_2<List<SkuDb>> skuListByIdItemAndIds(final String itemId, final Set<String> ids) {
    final StringBuilder _stringBuilder = u0.f_2.b();
    // The fixed item id placeholder comes before the IN list, which sets the order in which the
    // arguments have to be bound.
    _stringBuilder.append("SELECT * FROM skus WHERE idItem = ? AND id IN (");
    final int _inputSize1 = ids.size();
    u0.f_2.a(_stringBuilder, _inputSize1);
    _stringBuilder.append(") ORDER BY position, description");
    final String _sql = _stringBuilder.toString();
    // The one extra argument is itemId. For itemId plus two ids, _argCount is 3: itemId at index 1
    // and the ids at indices 2 and 3.
    final int _argCount = 1 + _inputSize1;
    final m_2 _statement = m_2.e(_sql, _argCount);
    int _argIndex = 1;
    // itemId is bound first, at index 1, to match its placeholder, which comes before the IN list.
    if (itemId == null) {
      _statement.p(_argIndex);
    } else {
      _statement.j(_argIndex, itemId);
    }
    _argIndex++;
    // The loop starts at index 2 because the increment after itemId already moved past index 1.
    for (String _item : ids) {
      if (_item == null) {
        _statement.p(_argIndex);
      } else {
        _statement.j(_argIndex, _item);
      }
      _argIndex++;
    }
    return s0.n_2.a(new Callable<List<SkuDb>>() {
      @Override
      public List<SkuDb> call() {
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = b_2.e(_cursor, "id");
          final int _cursorIndexOfIdItem = b_2.e(_cursor, "idItem");
          final int _cursorIndexOfDescription = b_2.e(_cursor, "description");
          final int _cursorIndexOfCode = b_2.e(_cursor, "code");
          final int _cursorIndexOfPosition = b_2.e(_cursor, "position");
          final int _cursorIndexOfIdStockStatus = b_2.e(_cursor, "idStockStatus");
          final int _cursorIndexOfLastSyncTime = b_2.e(_cursor, "lastSyncTime");
          final List<SkuDb> _result = new ArrayList<SkuDb>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SkuDb _item;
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
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final Integer _tmpPosition;
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null;
            } else {
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            }
            final String _tmpIdStockStatus;
            if (_cursor.isNull(_cursorIndexOfIdStockStatus)) {
              _tmpIdStockStatus = null;
            } else {
              _tmpIdStockStatus = _cursor.getString(_cursorIndexOfIdStockStatus);
            }
            final long _tmpLastSyncTime;
            _tmpLastSyncTime = _cursor.getLong(_cursorIndexOfLastSyncTime);
            // A row is returned only if it matches both the item and one of the given ids.
            _item = new SkuDb(_tmpId,_tmpIdItem,_tmpDescription,_tmpCode,_tmpPosition,_tmpIdStockStatus,_tmpLastSyncTime);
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
  public r_2<List<SkuDb>> skuListByIdItemAndQuery(final String itemId, final String query) {
    // query is used as the LIKE pattern exactly as passed, with no wildcards added here, so the
    // caller must supply % for a substring match. By default SQLite's LIKE ignores case only for
    // ASCII letters.
    final String _sql = "SELECT * FROM skus WHERE idItem = ? AND description LIKE ? ORDER BY position, description";
    // There are exactly two fixed placeholders: itemId at index 1 and the pattern at index 2.
    final m_2 _statement = m_2.e(_sql, 2);
    int _argIndex = 1;
    if (itemId == null) {
      _statement.p(_argIndex);
    } else {
      _statement.j(_argIndex, itemId);
    }
    _argIndex++;
    // A null query takes its own branch rather than being turned into a match-all pattern.
    if (query == null) {
      _statement.p(_argIndex);
    } else {
      _statement.j(_argIndex, query);
    }
    _argIndex++;
    return s0.n_2.a(new Callable<List<SkuDb>>() {
      @Override
      public List<SkuDb> call() {
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = b_2.e(_cursor, "id");
          final int _cursorIndexOfIdItem = b_2.e(_cursor, "idItem");
          final int _cursorIndexOfDescription = b_2.e(_cursor, "description");
          final int _cursorIndexOfCode = b_2.e(_cursor, "code");
          final int _cursorIndexOfPosition = b_2.e(_cursor, "position");
          final int _cursorIndexOfIdStockStatus = b_2.e(_cursor, "idStockStatus");
          final int _cursorIndexOfLastSyncTime = b_2.e(_cursor, "lastSyncTime");
          final List<SkuDb> _result = new ArrayList<SkuDb>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SkuDb _item;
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
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final Integer _tmpPosition;
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null;
            } else {
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            }
            final String _tmpIdStockStatus;
            if (_cursor.isNull(_cursorIndexOfIdStockStatus)) {
              _tmpIdStockStatus = null;
            } else {
              _tmpIdStockStatus = _cursor.getString(_cursorIndexOfIdStockStatus);
            }
            final long _tmpLastSyncTime;
            _tmpLastSyncTime = _cursor.getLong(_cursorIndexOfLastSyncTime);
            // Each row has already passed both the item filter and the description pattern.
            _item = new SkuDb(_tmpId,_tmpIdItem,_tmpDescription,_tmpCode,_tmpPosition,_tmpIdStockStatus,_tmpLastSyncTime);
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
  public r_2<List<SkuDb>> skuListByIdItemAndQueryAndIds(final String itemId, final String query, final Set<String> ids) {
    final StringBuilder _stringBuilder = u0.f_2.b();
    // This combines all three filters: item, description pattern and an explicit id list. The
    // bound arguments must follow that order.
    _stringBuilder.append("SELECT * FROM skus WHERE idItem = ? AND description LIKE ? AND id IN (");
    final int _inputSize2 = ids.size();
    u0.f_2.a(_stringBuilder, _inputSize2);
    _stringBuilder.append(") ORDER BY position, description");
    final String _sql = _stringBuilder.toString();
    // For two ids, _argCount is 4: itemId at index 1, query at index 2 and the ids at indices 3
    // and 4.
    final int _argCount = 2 + _inputSize2;
    final m_2 _statement = m_2.e(_sql, _argCount);
    int _argIndex = 1;
    if (itemId == null) {
      _statement.p(_argIndex);
    } else {
      _statement.j(_argIndex, itemId);
    }
    _argIndex++;
    if (query == null) {
      _statement.p(_argIndex);
    } else {
      _statement.j(_argIndex, query);
    }
    _argIndex++;
    // The ids start at index 3 because itemId and query took indices 1 and 2.
    for (String _item : ids) {
      if (_item == null) {
        _statement.p(_argIndex);
      } else {
        _statement.j(_argIndex, _item);
      }
      _argIndex++;
    }
    return s0.n_2.a(new Callable<List<SkuDb>>() {
      @Override
      public List<SkuDb> call() {
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = b_2.e(_cursor, "id");
          final int _cursorIndexOfIdItem = b_2.e(_cursor, "idItem");
          final int _cursorIndexOfDescription = b_2.e(_cursor, "description");
          final int _cursorIndexOfCode = b_2.e(_cursor, "code");
          final int _cursorIndexOfPosition = b_2.e(_cursor, "position");
          final int _cursorIndexOfIdStockStatus = b_2.e(_cursor, "idStockStatus");
          final int _cursorIndexOfLastSyncTime = b_2.e(_cursor, "lastSyncTime");
          final List<SkuDb> _result = new ArrayList<SkuDb>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SkuDb _item;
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
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final Integer _tmpPosition;
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null;
            } else {
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            }
            final String _tmpIdStockStatus;
            if (_cursor.isNull(_cursorIndexOfIdStockStatus)) {
              _tmpIdStockStatus = null;
            } else {
              _tmpIdStockStatus = _cursor.getString(_cursorIndexOfIdStockStatus);
            }
            final long _tmpLastSyncTime;
            _tmpLastSyncTime = _cursor.getLong(_cursorIndexOfLastSyncTime);
            // The mapping is the same as in the other queries, so a schema change has to be made
            // in each copy.
            _item = new SkuDb(_tmpId,_tmpIdItem,_tmpDescription,_tmpCode,_tmpPosition,_tmpIdStockStatus,_tmpLastSyncTime);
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
  public void upsertAll(final List<? extends SkuDb> skuDbs) {
    // The inherited upsertAll runs between beginTransaction and endTransaction, so its work is
    // committed only if it returns without throwing.
    __db.beginTransaction();
    try {
      // The logic is the superclass's. This override only adds the surrounding transaction.
      super.upsertAll(skuDbs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The list is empty because every column is bound and read as a string, an integer or a long, so
  // no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
