/*
 * Connects the single `settings` table to an SQLite open helper and to the enclosing database
 * class. createOpenHelper gives the helper an anonymous callback that creates the table, drops it
 * and notifies listeners, records the opened handle, and checks the live table against the
 * expected columns. The remaining overrides name `settings` as the only tracked table, empty it in
 * clearAllTables, declare no auto-migrations and hand out one lazily created SettingsDao.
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

import app.dao.SettingsDao;
import app.dao.SettingsDaoImpl;

public final class AppDatabase_Impl extends AppDatabase {
  private volatile SettingsDao _settingsDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    final r_2 _openCallback = new r_2(config, new r_2.a_2(1) {
      @Override
      public void a(final j_2 db) {
        // Every column is NOT NULL and `unique` is the sole primary key; IF NOT EXISTS lets the
        // statement run without failing on a file that already has the table.
        db.h("CREATE TABLE IF NOT EXISTS `settings` (`askSeatsNumber` INTEGER NOT NULL, `showStarred` INTEGER NOT NULL, `homePageLayout` TEXT NOT NULL, `homePageGridColumns` INTEGER NOT NULL, `compileOrderLayoutDivider` REAL NOT NULL, `compileOrderGridColumns` INTEGER NOT NULL, `compileOrderGridTextStyle` INTEGER NOT NULL, `compileOrderGridTextSize` INTEGER NOT NULL, `compileOrderAskSkuFilter` INTEGER NOT NULL, `deviceName` TEXT NOT NULL, `unique` INTEGER NOT NULL, PRIMARY KEY(`unique`))");
        db.h("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites the row with the same id instead of adding a second one;
        // its hash literal is the same one passed to r_2 after this callback.
        db.h("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ab5a4f63dfd457c24f5084a99d883b54')");
      }

      @Override
      public void b(final j_2 db) {
        // The table and all its rows are dropped before each registered callback gets
        // onDestructiveMigration; a null callback list skips the notifications.
        db.h("DROP TABLE IF EXISTS `settings`");
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      protected void c(final j_2 db) {
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void d(final j_2 db) {
        // The handle is stored before u(db) and the onOpen listeners run, so the field is already
        // set when they are called.
        AppDatabase_Impl.this.mDatabase = db;
        AppDatabase_Impl.this.u(db);
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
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
        // Expected layout of `settings`: eleven columns with their SQL types, each marked true,
        // and `unique` alone given 1 as the fourth argument, in line with it being the primary key
        // in the CREATE statement; the foreign-key and index sets stay empty.
        final HashMap<String, g_2.a_2> _columnsSettings = new HashMap<String, g_2.a_2>(11);
        _columnsSettings.put("askSeatsNumber", new g_2.a_2("askSeatsNumber", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("showStarred", new g_2.a_2("showStarred", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("homePageLayout", new g_2.a_2("homePageLayout", "TEXT", true, 0, null, 1));
        _columnsSettings.put("homePageGridColumns", new g_2.a_2("homePageGridColumns", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("compileOrderLayoutDivider", new g_2.a_2("compileOrderLayoutDivider", "REAL", true, 0, null, 1));
        _columnsSettings.put("compileOrderGridColumns", new g_2.a_2("compileOrderGridColumns", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("compileOrderGridTextStyle", new g_2.a_2("compileOrderGridTextStyle", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("compileOrderGridTextSize", new g_2.a_2("compileOrderGridTextSize", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("compileOrderAskSkuFilter", new g_2.a_2("compileOrderAskSkuFilter", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("deviceName", new g_2.a_2("deviceName", "TEXT", true, 0, null, 1));
        _columnsSettings.put("unique", new g_2.a_2("unique", "INTEGER", true, 1, null, 1));
        final HashSet<g_2.b_2> _foreignKeysSettings = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesSettings = new HashSet<g_2.d_2>(0);
        final g_2 _infoSettings = new g_2("settings", _columnsSettings, _foreignKeysSettings, _indicesSettings);
        final g_2 _existingSettings = g_2.a(db, "settings");
        // Compared with the table read from the live database under the same name; a mismatch
        // returns false with a message naming the entity class and printing both layouts, and a
        // match returns true with no message.
        if (!_infoSettings.equals(_existingSettings)) {
          return new r_2.b_2(false, "settings(com.torvifen.comandi.data.database.model.SettingsDb).\n"
                  + " Expected:\n" + _infoSettings + "\n"
                  + " Found:\n" + _existingSettings);
        }
        return new r_2.b_2(true, null);
      }
    }, "ab5a4f63dfd457c24f5084a99d883b54", "8ebd49e36d432689717feee830e188a1");
    // The helper takes its name and context from the configuration and sends its lifecycle events
    // to the callback above, while the configuration's factory chooses which helper is created.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected n_2 createInvalidationTracker() {
    // With no shadow tables or views, `settings` is the only table handed to n_2.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new n_2(this, _shadowTablesMap, _viewTables, "settings");
  }

  @Override
  public void clearAllTables() {
    super.c();
    final j_2 _db = super.m().E();
    // The DELETE sits in try so the finally steps run even if it throws; they end with a full WAL
    // checkpoint, whose result is closed at once, and, only when _db.u() is false, a VACUUM that
    // rebuilds the file to return freed space.
    try {
      super.e();
      _db.h("DELETE FROM `settings`");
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
    // Only SettingsDao is registered, keyed by its interface and paired with the classes
    // SettingsDaoImpl reports.
    _typeConvertersMap.put(SettingsDao.class, SettingsDaoImpl.getRequiredConverters());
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
    // No auto-migration specs or migrations are declared; the list from Arrays.asList is
    // fixed-size, so it cannot be added to.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  @Override
  public SettingsDao settingsDao() {
    // Double-checked locking on the volatile field: the first call locks and creates
    // SettingsDaoImpl, the second check stops two racing threads from each creating one, and later
    // calls return the cached instance without locking.
    if (_settingsDao != null) {
      return _settingsDao;
    } else {
      synchronized(this) {
        if(_settingsDao == null) {
          _settingsDao = new SettingsDaoImpl(this);
        }
        return _settingsDao;
      }
    }
  }
}
