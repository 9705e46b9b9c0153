/*
 * Connects the single `connected_cash_register` table to an SQLite open helper and to the
 * enclosing session database class. The anonymous callback in createOpenHelper creates or drops
 * the table, stores the opened handle and checks the stored columns against the expected ones. The
 * other overrides track only this table, empty it in clearAllTables, declare no auto-migrations
 * and lazily create one CashRegisterDao.
 */
package com.torvifen.comandi.data.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.n_2;
import androidx.room.r_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import u0.g_2;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import w0.j_2;

import app.dao.CashRegisterDao;
import app.dao.CashRegisterDaoImpl;

public final class SessionDatabase_Impl extends SessionDatabase {
  private volatile CashRegisterDao _connectedCashRegisterDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    final r_2 _openCallback = new r_2(config, new r_2.a_2(1) {
      @Override
      public void a(final j_2 db) {
        // Six NOT NULL columns with `unique` rather than `id` as the primary key, so two rows may
        // share an `id` as long as their `unique` values differ.
        db.h("CREATE TABLE IF NOT EXISTS `connected_cash_register` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `address` TEXT NOT NULL, `port` INTEGER NOT NULL, `cnSalesPointName` TEXT NOT NULL, `unique` INTEGER NOT NULL, PRIMARY KEY(`unique`))");
        db.h("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash literal matches the first string given to r_2 below; OR REPLACE keeps a single
        // row for this id when the statement runs again.
        db.h("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '55c7092991abd2e7944da88fdc8aa474')");
      }

      @Override
      public void b(final j_2 db) {
        // Dropping the table loses every stored register row before each registered callback is
        // told through onDestructiveMigration; a null list skips that.
        db.h("DROP TABLE IF EXISTS `connected_cash_register`");
        if (SessionDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = SessionDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            SessionDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      protected void c(final j_2 db) {
        if (SessionDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = SessionDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            SessionDatabase_Impl.this.mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void d(final j_2 db) {
        // The handle is assigned before u(db) and the onOpen listeners, so it is already set when
        // they run.
        SessionDatabase_Impl.this.mDatabase = db;
        SessionDatabase_Impl.this.u(db);
        if (SessionDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = SessionDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            SessionDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void e(final j_2 db) {
      }

      @Override
      public void f(final j_2 db) {
        u0.c_2.a(db);
      }

      @Override
      protected r_2.b_2 g(final j_2 db) {
        // Expected layout: six columns, each marked true, with `unique` the only one given 1 as
        // the fourth argument, matching the primary key above, while `id` gets 0 like the rest; no
        // foreign keys or indices are expected.
        final HashMap<String, g_2.a_2> _columnsConnectedCashRegister = new HashMap<String, g_2.a_2>(6);
        _columnsConnectedCashRegister.put("id", new g_2.a_2("id", "INTEGER", true, 0, null, 1));
        _columnsConnectedCashRegister.put("name", new g_2.a_2("name", "TEXT", true, 0, null, 1));
        _columnsConnectedCashRegister.put("address", new g_2.a_2("address", "TEXT", true, 0, null, 1));
        _columnsConnectedCashRegister.put("port", new g_2.a_2("port", "INTEGER", true, 0, null, 1));
        _columnsConnectedCashRegister.put("cnSalesPointName", new g_2.a_2("cnSalesPointName", "TEXT", true, 0, null, 1));
        _columnsConnectedCashRegister.put("unique", new g_2.a_2("unique", "INTEGER", true, 1, null, 1));
        final HashSet<g_2.b_2> _foreignKeysConnectedCashRegister = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesConnectedCashRegister = new HashSet<g_2.d_2>(0);
        final g_2 _infoConnectedCashRegister = new g_2("connected_cash_register", _columnsConnectedCashRegister, _foreignKeysConnectedCashRegister, _indicesConnectedCashRegister);
        final g_2 _existingConnectedCashRegister = g_2.a(db, "connected_cash_register");
        // Any difference from the table read back under the same name returns false with a message
        // naming the entity class and printing the expected and found layouts; otherwise the
        // result is true with no message.
        if (!_infoConnectedCashRegister.equals(_existingConnectedCashRegister)) {
          return new r_2.b_2(false, "connected_cash_register(com.torvifen.comandi.data.database.model.ConnectedCashRegisterDb).\n"
                  + " Expected:\n" + _infoConnectedCashRegister + "\n"
                  + " Found:\n" + _existingConnectedCashRegister);
        }
        return new r_2.b_2(true, null);
      }
    }, "55c7092991abd2e7944da88fdc8aa474", "f408d44dae8425810c78748ccbedff17");
    // Name and context come from the configuration, the callback above receives the helper's
    // events, and the configuration's factory creates the helper itself.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected n_2 createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // With empty shadow-table and view maps, `connected_cash_register` is the only table passed to
    // n_2.
    return new n_2(this, _shadowTablesMap, _viewTables, "connected_cash_register");
  }

  @Override
  public void clearAllTables() {
    super.c();
    final j_2 _db = super.m().E();
    // Because the DELETE is inside try, the finally steps still run if it throws: a full WAL
    // checkpoint whose result is closed straight away, then a VACUUM only when _db.u() is false.
    try {
      super.e();
      _db.h("DELETE FROM `connected_cash_register`");
      super.C();
    } finally {
      super.j();
      _db.G("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.u()) {
        _db.h("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // CashRegisterDao is the one DAO listed, paired with the converter classes its implementation
    // reports.
    _typeConvertersMap.put(CashRegisterDao.class, CashRegisterDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // The empty spec set and this fixed-size empty list declare that no auto-migrations exist.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  @Override
  public CashRegisterDao connectedCashRegisterDao() {
    // The volatile field is read without the lock on the fast path; only the first callers lock,
    // and the recheck inside ensures one CashRegisterDaoImpl even when threads race.
    if (_connectedCashRegisterDao != null) {
      return _connectedCashRegisterDao;
    } else {
      synchronized(this) {
        if(_connectedCashRegisterDao == null) {
          _connectedCashRegisterDao = new CashRegisterDaoImpl(this);
        }
        return _connectedCashRegisterDao;
      }
    }
  }
}
