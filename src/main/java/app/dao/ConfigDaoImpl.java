/*
 * Stores and reads app configuration rows in the `config` table through Room on top of a shared
 * RoomDatabase. Writes go through two statement adapters, an INSERT OR IGNORE and an UPDATE OR
 * IGNORE keyed on `unique`, which bind the same ten columns in the same order. Booleans are stored
 * as 0/1 and the payment-visibility list as text produced by TypeConverters. config() builds a
 * Callable that reads one row back into a ConfigDb each time it runs. Every write method runs
 * inside its own transaction, and upsert wraps the superclass logic so all of its steps commit or
 * roll back together.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import app.converters.TypeConverters;
import app.db.ConfigDb;
import app.db.OrderPaymentDb;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import h5.i_2;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ConfigDaoImpl extends ConfigDao {
  // Shared by both adapters and by every query and transaction below.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ConfigDb> __insertionAdapterOfConfig;

  private final EntityDeletionOrUpdateAdapter<ConfigDb> __updateAdapterOfConfig;

  // Turns paymentsVisibility into text on write and parses it back on read.
  private final TypeConverters __converters = new TypeConverters();

  public ConfigDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConfig = new EntityInsertionAdapter<ConfigDb>(__db) {
      @Override
      public String createQuery() {
        // Column order here fixes bind indexes 1 to 10 below. OR IGNORE makes a conflicting row,
        // such as a duplicate `unique`, be skipped without an error instead of failing the
        // transaction.
        return "INSERT OR IGNORE INTO `config` (`salesModeDepartment`,`idCurrentSalesMode`,`cnAlwaysShowStock`,`paymentsVisibility`,`debitCardEnabled`,`subAccountsEnabled`,`resetResearchOnProductAdd`,`reservationsEnabled`,`pmsEnabled`,`unique`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConfigDb value) {
        final int _tmp;
        // Non-null booleans are stored as integers: true binds 1 and false binds 0.
        _tmp = value.getSalesModeDepartment() ? 1 : 0;
        stmt.bindLong(1, _tmp);
        if (value.getIdCurrentSalesMode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIdCurrentSalesMode());
        }
        final int _tmp_1;
        _tmp_1 = value.getCnAlwaysShowStock() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        final String _tmp_2;
        // The list is stored as one text column, and a null result from the converter is stored as
        // SQL NULL.
        _tmp_2 = __converters.toJsonList(value.getPaymentsVisibility());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
        final int _tmp_3;
        _tmp_3 = value.getDebitCardEnabled() ? 1 : 0;
        stmt.bindLong(5, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.getSubAccountsEnabled() ? 1 : 0;
        stmt.bindLong(6, _tmp_4);
        final Integer _tmp_5;
        // The nullable Boolean keeps three states: null binds NULL, true binds 1 and false binds
        // 0.
        if (value.getResetResearchOnProductAdd() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.getResetResearchOnProductAdd() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_5);
        }
        final int _tmp_6;
        _tmp_6 = value.getReservationsEnabled() ? 1 : 0;
        stmt.bindLong(8, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.getPmsEnabled() ? 1 : 0;
        stmt.bindLong(9, _tmp_7);
        // The int key is widened to long for binding.
        stmt.bindLong(10, value.getUnique());
      }
    };
    this.__updateAdapterOfConfig = new EntityDeletionOrUpdateAdapter<ConfigDb>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR IGNORE `config` SET `salesModeDepartment` = ?,`idCurrentSalesMode` = ?,`cnAlwaysShowStock` = ?,`paymentsVisibility` = ?,`debitCardEnabled` = ?,`subAccountsEnabled` = ?,`resetResearchOnProductAdd` = ?,`reservationsEnabled` = ?,`pmsEnabled` = ?,`unique` = ? WHERE `unique` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConfigDb value) {
        // Indexes 1 to 10 mirror the insert adapter exactly, so both statements write the same
        // column values for the same ConfigDb.
        final int _tmp;
        _tmp = value.getSalesModeDepartment() ? 1 : 0;
        stmt.bindLong(1, _tmp);
        if (value.getIdCurrentSalesMode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIdCurrentSalesMode());
        }
        final int _tmp_1;
        _tmp_1 = value.getCnAlwaysShowStock() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        final String _tmp_2;
        _tmp_2 = __converters.toJsonList(value.getPaymentsVisibility());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
        final int _tmp_3;
        _tmp_3 = value.getDebitCardEnabled() ? 1 : 0;
        stmt.bindLong(5, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.getSubAccountsEnabled() ? 1 : 0;
        stmt.bindLong(6, _tmp_4);
        final Integer _tmp_5;
        if (value.getResetResearchOnProductAdd() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.getResetResearchOnProductAdd() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_5);
        }
        final int _tmp_6;
        _tmp_6 = value.getReservationsEnabled() ? 1 : 0;
        stmt.bindLong(8, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.getPmsEnabled() ? 1 : 0;
        stmt.bindLong(9, _tmp_7);
        stmt.bindLong(10, value.getUnique());
        // Index 11 feeds the WHERE clause and index 10 the SET clause, both from getUnique(), so
        // this update can never change a row's key. A ConfigDb with no matching row changes nothing,
        // and a row that would break a table constraint is skipped because of OR IGNORE.
        stmt.bindLong(11, value.getUnique());
      }
    };
  }

  // No extra converter classes have to be supplied to the database for this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<Long> insertAllOrIgnore(final List<? extends ConfigDb> configs) {
    // Checks that no suspending transaction is open before this blocking transaction starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The IDs come back in input order, and a row skipped by OR IGNORE gets -1 in its slot. For
      // example, inserting keys 1 and 1 gives a row ID and then -1.
      final List<Long> _result = __insertionAdapterOfConfig.insertAndReturnIdsList(configs);
      // Marked successful only after every row is bound and run. If anything throws,
      // endTransaction in finally rolls the whole batch back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<? extends ConfigDb> configs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the update statement once per element inside this one transaction. The count of
      // changed rows is discarded.
      __updateAdapterOfConfig.handleMultiple(configs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public i_2<ConfigDb> config() {
    // Only the first row is read, and with no ORDER BY, SQLite decides which row that is when
    // several exist.
    final String _sql = "SELECT * from config LIMIT 1";
    // The query has no arguments. The pooled statement is reused on every run of the callable and
    // returned to the pool in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Yields null when the config table is empty
    final Callable<ConfigDb> _callable = new Callable<ConfigDb>() {
      @Override
      public ConfigDb call() throws Exception {
        // Runs the query with no cancellation signal. A fresh cursor is opened on each call, so
        // repeated calls see current data.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each lookup throws if the column is missing, so a schema mismatch fails before any
          // value is read.
          final int _cursorIndexOfSalesModeDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "salesModeDepartment");
          final int _cursorIndexOfIdCurrentSalesMode = CursorUtil.getColumnIndexOrThrow(_cursor, "idCurrentSalesMode");
          final int _cursorIndexOfCnAlwaysShowStock = CursorUtil.getColumnIndexOrThrow(_cursor, "cnAlwaysShowStock");
          final int _cursorIndexOfPaymentsVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentsVisibility");
          final int _cursorIndexOfDebitCardEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "debitCardEnabled");
          final int _cursorIndexOfSubAccountsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "subAccountsEnabled");
          final int _cursorIndexOfResetResearchOnProductAdd = CursorUtil.getColumnIndexOrThrow(_cursor, "resetResearchOnProductAdd");
          final int _cursorIndexOfReservationsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "reservationsEnabled");
          final int _cursorIndexOfPmsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "pmsEnabled");
          final int _cursorIndexOfUnique = CursorUtil.getColumnIndexOrThrow(_cursor, "unique");
          final ConfigDb _result;
          if (_cursor.moveToFirst()) {
            final boolean _tmpSalesModeDepartment;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSalesModeDepartment);
            // Any non-zero integer reads as true, so a stored 2 gives true.
            _tmpSalesModeDepartment = _tmp != 0;
            final String _tmpIdCurrentSalesMode;
            if (_cursor.isNull(_cursorIndexOfIdCurrentSalesMode)) {
              _tmpIdCurrentSalesMode = null;
            } else {
              _tmpIdCurrentSalesMode = _cursor.getString(_cursorIndexOfIdCurrentSalesMode);
            }
            final boolean _tmpCnAlwaysShowStock;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCnAlwaysShowStock);
            _tmpCnAlwaysShowStock = _tmp_1 != 0;
            final List<OrderPaymentDb.PaymentType> _tmpPaymentsVisibility;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfPaymentsVisibility)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfPaymentsVisibility);
            }
            // The converter receives null when the column is NULL.
            _tmpPaymentsVisibility = __converters.parseItemList(_tmp_2);
            final boolean _tmpDebitCardEnabled;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfDebitCardEnabled);
            _tmpDebitCardEnabled = _tmp_3 != 0;
            final boolean _tmpSubAccountsEnabled;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfSubAccountsEnabled);
            _tmpSubAccountsEnabled = _tmp_4 != 0;
            final Boolean _tmpResetResearchOnProductAdd;
            final Integer _tmp_5;
            // A NULL column stays null rather than becoming false; 0 gives false and any other
            // value gives true.
            if (_cursor.isNull(_cursorIndexOfResetResearchOnProductAdd)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfResetResearchOnProductAdd);
            }
            if (_tmp_5 == null) {
              _tmpResetResearchOnProductAdd = null;
            } else {
              _tmpResetResearchOnProductAdd = _tmp_5 != 0;
            }
            final boolean _tmpReservationsEnabled;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfReservationsEnabled);
            _tmpReservationsEnabled = _tmp_6 != 0;
            final boolean _tmpPmsEnabled;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfPmsEnabled);
            _tmpPmsEnabled = _tmp_7 != 0;
            final int _tmpUnique;
            _tmpUnique = _cursor.getInt(_cursorIndexOfUnique);
            // Arguments follow the ConfigDb constructor order, which differs from nothing above:
            // it is the same order as the table columns.
            _result = new ConfigDb(_tmpSalesModeDepartment,_tmpIdCurrentSalesMode,_tmpCnAlwaysShowStock,_tmpPaymentsVisibility,_tmpDebitCardEnabled,_tmpSubAccountsEnabled,_tmpResetResearchOnProductAdd,_tmpReservationsEnabled,_tmpPmsEnabled,_tmpUnique);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is released even if a converter throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    };
    // The callable is not run here; it is handed to i_2.c and runs only when that result invokes
    // it.
    return i_2.c(_callable);
  }

  @Override
  public long insertOrIgnore(final ConfigDb config) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row ID, or -1 when OR IGNORE skipped the row.
      long _result = __insertionAdapterOfConfig.insertAndReturnId(config);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ConfigDb config) {
    // Same transaction pattern as the batch methods: no success mark means the change is rolled
    // back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A ConfigDb whose unique value matches no row updates nothing and raises no error.
      __updateAdapterOfConfig.handle(config);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(final ConfigDb config) {
    __db.beginTransaction();
    try {
      super.upsert(config);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
