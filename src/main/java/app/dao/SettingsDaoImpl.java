/*
 * Writes settings rows to the settings table of a Room database and reads back the first one.
 * Inserts and updates use OR IGNORE SQL through helpers built in the constructor, and updates
 * match on the unique column. Each write runs in a transaction that commits only when no exception
 * escapes, and upsert wraps the superclass logic the same way. Booleans are stored as 1 or 0, and
 * homePageLayout passes through the shared TypeConverters as a String. settings returns a Callable
 * that maps only the first row, or yields null when the table is empty.
 */
package app.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import app.converters.TypeConverters;
import app.db.SettingsDb;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import h5.i_2;
import s0.g_2;
import s0.h_2;
import s0.m_2;
import u0.b_2;
import u0.c_2;
import w0.n_2;

public final class SettingsDaoImpl extends app.dao.SettingsDao {
  private final RoomDatabase database;

  private final TypeConverters converters = new TypeConverters();

  private final h_2<SettingsDb> insertAdapter;

  private final g_2<SettingsDb> updateAdapter;

  public SettingsDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new h_2<SettingsDb>(database) {
      @Override
      public String d() {
        return "INSERT OR IGNORE INTO `settings` (`askSeatsNumber`,`showStarred`,`homePageLayout`,`homePageGridColumns`,`compileOrderLayoutDivider`,`compileOrderGridColumns`,`compileOrderGridTextStyle`,`compileOrderGridTextSize`,`compileOrderAskSkuFilter`,`deviceName`,`unique`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void g(n_2 statement, SettingsDb entity) {
        // Booleans are written as 1L or 0L. settings reads any nonzero value back as true, so a
        // stored 2 would still read as true.
        statement.z(1, entity.getAskSeatsNumber() ? 1L : 0L);
        statement.z(2, entity.getShowStarred() ? 1L : 0L);
        final String _tmp;
        _tmp = converters.homePageLayoutToString(entity.getHomePageLayout());
        if (_tmp == null) {
          statement.p(3);
        } else {
          statement.j(3, _tmp);
        }
        statement.z(4, entity.getHomePageGridColumns());
        // compileOrderLayoutDivider is a float and goes through r, while the other numeric fields
        // use z.
        statement.r(5, entity.getCompileOrderLayoutDivider());
        statement.z(6, entity.getCompileOrderGridColumns());
        statement.z(7, entity.getCompileOrderGridTextStyle());
        statement.z(8, entity.getCompileOrderGridTextSize());
        statement.z(9, entity.getCompileOrderAskSkuFilter() ? 1L : 0L);
        if (entity.getDeviceName() == null) {
          statement.p(10);
        } else {
          statement.j(10, entity.getDeviceName());
        }
        // unique is bound like any other column here, while the update helper below also uses it
        // as its WHERE key.
        statement.z(11, entity.getUnique());
      }
    };
    this.updateAdapter = new g_2<SettingsDb>(database) {
      @Override
      public String d() {
        return "UPDATE OR IGNORE `settings` SET `askSeatsNumber` = ?,`showStarred` = ?,`homePageLayout` = ?,`homePageGridColumns` = ?,`compileOrderLayoutDivider` = ?,`compileOrderGridColumns` = ?,`compileOrderGridTextStyle` = ?,`compileOrderGridTextSize` = ?,`compileOrderAskSkuFilter` = ?,`deviceName` = ?,`unique` = ? WHERE `unique` = ?";
      }

      @Override
      public void g(n_2 statement, SettingsDb entity) {
        statement.z(1, entity.getAskSeatsNumber() ? 1L : 0L);
        statement.z(2, entity.getShowStarred() ? 1L : 0L);
        final String _tmp;
        _tmp = converters.homePageLayoutToString(entity.getHomePageLayout());
        if (_tmp == null) {
          statement.p(3);
        } else {
          statement.j(3, _tmp);
        }
        statement.z(4, entity.getHomePageGridColumns());
        statement.r(5, entity.getCompileOrderLayoutDivider());
        statement.z(6, entity.getCompileOrderGridColumns());
        statement.z(7, entity.getCompileOrderGridTextStyle());
        statement.z(8, entity.getCompileOrderGridTextSize());
        statement.z(9, entity.getCompileOrderAskSkuFilter() ? 1L : 0L);
        if (entity.getDeviceName() == null) {
          statement.p(10);
        } else {
          statement.j(10, entity.getDeviceName());
        }
        // Positions 11 and 12 both take getUnique, so the row with this unique value is found and
        // its unique column is rewritten to the same value. An entity whose unique matches no row
        // changes nothing.
        statement.z(11, entity.getUnique());
        statement.z(12, entity.getUnique());
      }
    };
  }

  @Override
  public List<Long> insertAllOrIgnore(final List<? extends SettingsDb> settings) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      List<Long> _result = this.insertAdapter.j(settings);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<? extends SettingsDb> settings) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.updateAdapter.i(settings);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public i_2<SettingsDb> settings() {
    // LIMIT 1 caps the result at one row. An empty table makes call return null rather than a
    // default SettingsDb.
    final String _sql = "SELECT * from settings LIMIT 1";
    final m_2 _statement = m_2.e(_sql, 0);
    // The cursor opens only when call runs. _statement stays captured for any later call until
    // finalize hands it to o.
    return i_2.c(new Callable<SettingsDb>() {
      @Override
      public SettingsDb call() {
        final Cursor _cursor = c_2.b(database, _statement, false, null);
        try {
          final int _cursorIndexOfAskSeatsNumber = b_2.e(_cursor, "askSeatsNumber");
          final int _cursorIndexOfShowStarred = b_2.e(_cursor, "showStarred");
          final int _cursorIndexOfHomePageLayout = b_2.e(_cursor, "homePageLayout");
          final int _cursorIndexOfHomePageGridColumns = b_2.e(_cursor, "homePageGridColumns");
          final int _cursorIndexOfCompileOrderLayoutDivider = b_2.e(_cursor, "compileOrderLayoutDivider");
          final int _cursorIndexOfCompileOrderGridColumns = b_2.e(_cursor, "compileOrderGridColumns");
          final int _cursorIndexOfCompileOrderGridTextStyle = b_2.e(_cursor, "compileOrderGridTextStyle");
          final int _cursorIndexOfCompileOrderGridTextSize = b_2.e(_cursor, "compileOrderGridTextSize");
          final int _cursorIndexOfCompileOrderAskSkuFilter = b_2.e(_cursor, "compileOrderAskSkuFilter");
          final int _cursorIndexOfDeviceName = b_2.e(_cursor, "deviceName");
          final int _cursorIndexOfUnique = b_2.e(_cursor, "unique");
          final SettingsDb _result;
          // Only the first row is mapped. When moveToFirst returns false the result set is empty,
          // which leads to the null branch.
          if(_cursor.moveToFirst()) {
            final boolean _tmpAskSeatsNumber;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAskSeatsNumber);
            // Zero reads as false and any other integer as true, the reverse of the 1L/0L writes
            // in the adapters.
            _tmpAskSeatsNumber = _tmp != 0;
            final boolean _tmpShowStarred;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfShowStarred);
            _tmpShowStarred = _tmp_1 != 0;
            final String _tmp_2;
            // A NULL homePageLayout column passes null into parseHomePageLayout, and its result
            // becomes the entity's layout.
            if (_cursor.isNull(_cursorIndexOfHomePageLayout)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfHomePageLayout);
            }
            final SettingsDb.HomePageLayout _tmpHomePageLayout;
            _tmpHomePageLayout = converters.parseHomePageLayout(_tmp_2);
            final int _tmpHomePageGridColumns;
            _tmpHomePageGridColumns = _cursor.getInt(_cursorIndexOfHomePageGridColumns);
            final float _tmpCompileOrderLayoutDivider;
            _tmpCompileOrderLayoutDivider = _cursor.getFloat(_cursorIndexOfCompileOrderLayoutDivider);
            final int _tmpCompileOrderGridColumns;
            _tmpCompileOrderGridColumns = _cursor.getInt(_cursorIndexOfCompileOrderGridColumns);
            final int _tmpCompileOrderGridTextStyle;
            _tmpCompileOrderGridTextStyle = _cursor.getInt(_cursorIndexOfCompileOrderGridTextStyle);
            final int _tmpCompileOrderGridTextSize;
            _tmpCompileOrderGridTextSize = _cursor.getInt(_cursorIndexOfCompileOrderGridTextSize);
            final boolean _tmpCompileOrderAskSkuFilter;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfCompileOrderAskSkuFilter);
            _tmpCompileOrderAskSkuFilter = _tmp_3 != 0;
            final String _tmpDeviceName;
            // deviceName is the only other column checked with isNull. Every remaining column is
            // read straight into a primitive.
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _tmpDeviceName = null;
            } else {
              _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            }
            final int _tmpUnique;
            _tmpUnique = _cursor.getInt(_cursorIndexOfUnique);
            _result = new SettingsDb(_tmpAskSeatsNumber,_tmpShowStarred,_tmpHomePageLayout,_tmpHomePageGridColumns,_tmpCompileOrderLayoutDivider,_tmpCompileOrderGridColumns,_tmpCompileOrderGridTextStyle,_tmpCompileOrderGridTextSize,_tmpCompileOrderAskSkuFilter,_tmpDeviceName,_tmpUnique);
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
        _statement.o();
      }
    });
  }

  @Override
  public long insertOrIgnore(final SettingsDb settings) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      long _result = this.insertAdapter.i(settings);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void update(final SettingsDb settings) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.updateAdapter.h(settings);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void upsert(final SettingsDb settings) {
    this.database.beginTransaction();
    try {
      super.upsert(settings);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }
}
