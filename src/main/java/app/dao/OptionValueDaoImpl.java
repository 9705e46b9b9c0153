/*
 * Writes option values to the option_values table of a Room database; it has no read or delete
 * methods. The constructor builds an INSERT OR IGNORE helper and an UPDATE OR IGNORE helper
 * matched by id, and both turn valueType into a String through the shared TypeConverters before
 * binding. Each write method wraps its helper call in a transaction, so a batch commits whole or
 * rolls back on an exception.
 */
package app.dao;

import androidx.room.RoomDatabase;
import app.converters.TypeConverters;
import app.db.OptionValueDb;
import java.util.Collections;
import java.util.List;
import s0.g_2;
import s0.h_2;
import w0.n_2;

public final class OptionValueDaoImpl extends app.dao.OptionValueDao {
  private final RoomDatabase database;

  private final TypeConverters converters = new TypeConverters();

  private final h_2<OptionValueDb> insertAdapter;

  private final g_2<OptionValueDb> updateAdapter;

  public OptionValueDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new h_2<OptionValueDb>(database) {
      @Override
      public String d() {
        // Six placeholders follow this column order. Unlike the String columns, position and
        // lastSyncTime are passed to z without a null check.
        return "INSERT OR IGNORE INTO `option_values` (`id`,`idOption`,`value`,`valueType`,`position`,`lastSyncTime`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void g(n_2 statement, OptionValueDb entity) {
        if (entity.getId() == null) {
          statement.p(1);
        } else {
          statement.j(1, entity.getId());
        }
        if (entity.getIdOption() == null) {
          statement.p(2);
        } else {
          statement.j(2, entity.getIdOption());
        }
        if (entity.getValue() == null) {
          statement.p(3);
        } else {
          statement.j(3, entity.getValue());
        }
        // valueType itself is not bound. The converter's String is bound instead, and a null
        // result takes the p branch just as a null String field does.
        final String _tmp;
        _tmp = converters.valueTypeToString(entity.getValueType());
        if (_tmp == null) {
          statement.p(4);
        } else {
          statement.j(4, _tmp);
        }
        statement.z(5, entity.getPosition());
        statement.z(6, entity.getLastSyncTime());
      }
    };
    this.updateAdapter = new g_2<OptionValueDb>(database) {
      @Override
      public String d() {
        return "UPDATE OR IGNORE `option_values` SET `id` = ?,`idOption` = ?,`value` = ?,`valueType` = ?,`position` = ?,`lastSyncTime` = ? WHERE `id` = ?";
      }

      @Override
      public void g(n_2 statement, OptionValueDb entity) {
        if (entity.getId() == null) {
          statement.p(1);
        } else {
          statement.j(1, entity.getId());
        }
        if (entity.getIdOption() == null) {
          statement.p(2);
        } else {
          statement.j(2, entity.getIdOption());
        }
        if (entity.getValue() == null) {
          statement.p(3);
        } else {
          statement.j(3, entity.getValue());
        }
        final String _tmp;
        _tmp = converters.valueTypeToString(entity.getValueType());
        if (_tmp == null) {
          statement.p(4);
        } else {
          statement.j(4, _tmp);
        }
        statement.z(5, entity.getPosition());
        statement.z(6, entity.getLastSyncTime());
        // Position 7 is the WHERE key and repeats the getId bound at position 1, so the row is
        // located by id and its id stays the same.
        if (entity.getId() == null) {
          statement.p(7);
        } else {
          statement.j(7, entity.getId());
        }
      }
    };
  }

  @Override
  public List<Long> insertAllOrIgnore(final List<? extends OptionValueDb> options) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      List<Long> _result = this.insertAdapter.j(options);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<? extends OptionValueDb> options) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.updateAdapter.i(options);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void upsertAll(final List<? extends OptionValueDb> options) {
    // The superclass upsertAll runs inside this transaction, so all of its writes commit together
    // or roll back together if it throws.
    this.database.beginTransaction();
    try {
      super.upsertAll(options);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insertOrIgnore(final OptionValueDb optionValue) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      long _result = this.insertAdapter.i(optionValue);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void update(final OptionValueDb optionValue) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.updateAdapter.h(optionValue);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }
}
