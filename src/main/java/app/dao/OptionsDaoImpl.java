/*
 * Writes OptionDb rows into the options table and has no readers. The constructor builds an insert
 * and an update that bind id, description and lastSyncTime in column order, plus a delete keyed on
 * lastSyncTime. Each write runs its statement between d(), e(), C() and j(), with C() reached only
 * on normal return and j() in finally; upsertAll alone skips d() and defers the work to the base
 * class.
 */
package app.dao;

import androidx.room.q_2;

import java.util.Collections;
import java.util.List;

import app.db.OptionDb;
import s0.g_2;
import s0.h_2;
import s0.o_2;
import w0.n_2;

public final class OptionsDaoImpl extends OptionDao {
  private final q_2 db;

  private final h_2<OptionDb> insertAdapter;

  private final g_2<OptionDb> updateAdapter;

  private final o_2 deleteStatement;

  public OptionsDaoImpl(final q_2 db) {
    this.db = db;
    // INSERT OR IGNORE makes SQLite skip an option whose row would break a key or constraint
    // instead of overwriting the stored one.
    this.insertAdapter = new h_2<OptionDb>(db) {
      @Override
      public String d() {
        return "INSERT OR IGNORE INTO `options` (`id`,`description`,`lastSyncTime`) VALUES (?,?,?)";
      }

      @Override
      public void g(n_2 statement, OptionDb entity) {
        if (entity.getId() == null) {
          statement.p(1);
        } else {
          statement.j(1, entity.getId());
        }
        if (entity.getDescription() == null) {
          statement.p(2);
        } else {
          statement.j(2, entity.getDescription());
        }
        statement.z(3, entity.getLastSyncTime());
      }
    };
    this.updateAdapter = new g_2<OptionDb>(db) {
      @Override
      public String d() {
        return "UPDATE OR IGNORE `options` SET `id` = ?,`description` = ?,`lastSyncTime` = ? WHERE `id` = ?";
      }

      @Override
      public void g(n_2 statement, OptionDb entity) {
        if (entity.getId() == null) {
          statement.p(1);
        } else {
          statement.j(1, entity.getId());
        }
        if (entity.getDescription() == null) {
          statement.p(2);
        } else {
          statement.j(2, entity.getDescription());
        }
        statement.z(3, entity.getLastSyncTime());
        // Placeholder 4 is the WHERE key and gets the same id as placeholder 1, so an update
        // writes the stored id back unchanged.
        if (entity.getId() == null) {
          statement.p(4);
        } else {
          statement.j(4, entity.getId());
        }
      }
    };
    this.deleteStatement = new o_2(db) {
      @Override
      public String d() {
        // With ? = 500, options stamped 0 or 500 are kept and one stamped 400 is removed; rows
        // stamped 0 never match.
        final String _query = "DELETE FROM options WHERE lastSyncTime != 0 AND lastSyncTime != ?";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insertAllOrIgnore(final List<? extends OptionDb> options) {
    db.d();
    db.e();
    try {
      final List<Long> _result = insertAdapter.j(options);
      db.C();
      return _result;
    } finally {
      db.j();
    }
  }

  @Override
  public void updateAll(final List<? extends OptionDb> options) {
    db.d();
    db.e();
    try {
      updateAdapter.i(options);
      db.C();
    } finally {
      db.j();
    }
  }

  /**
   * Unlike the other writes it makes no d() call, and if the base method throws, C() is skipped.
   */
  @Override
  public void upsertAll(final List<? extends OptionDb> options) {
    db.e();
    try {
      super.upsertAll(options);
      db.C();
    } finally {
      db.j();
    }
  }

  /**
   * The date is bound before e(); the statement from a() goes back through f() in finally, after
   * j(), on both the normal and the exception path.
   */
  @Override
  public void deleteOutdated(final long date) {
    db.d();
    final n_2 _stmt = deleteStatement.a();
    int _argIndex = 1;
    _stmt.z(_argIndex, date);
    db.e();
    try {
      _stmt.l();
      db.C();
    } finally {
      db.j();
      deleteStatement.f(_stmt);
    }
  }

  /**
   * Lists no converter classes; the returned list is empty and immutable.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insertOrIgnore(OptionDb obj) {
    long _result;
    db.d();
    db.e();
    try {
      _result = this.insertAdapter.i(obj);
      db.C();
      return _result;
    } finally {
      db.j();
    }
  }

  @Override
  public void update(OptionDb obj) {
    db.d();
    db.e();
    try {
      this.updateAdapter.h(obj);
      db.C();
    } finally {
      db.j();
    }
  }
}
