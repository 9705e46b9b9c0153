/*
 * Stores and reads reservation questions in the reservation_question table. The constructor builds
 * an INSERT OR IGNORE helper and an UPDATE OR IGNORE helper over the shared db handle, each
 * binding id, question and order. The write methods call e() before their helper call, reach C()
 * only when it returns, and call j() in finally on every path. reservationQuestionsByIds binds one
 * argument per id up front, then defers the query to a Callable that turns each row into a
 * ReservationQuestionDb, sorted by the order column.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.q_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.db.ReservationQuestionDb;
import h5.r_2;
import s0.g_2;
import s0.h_2;
import s0.m_2;
import u0.b_2;
import u0.c_2;
import u0.f_2;
import w0.n_2;

public final class ReservationQuestionDaoImpl extends ReservationQuestionDao {
  /**
   * Both adapters are built on this handle, and every transaction call and cursor below goes
   * through it.
   */
  private final q_2 db;

  private final h_2<ReservationQuestionDb> insertAdapter;

  private final g_2<ReservationQuestionDb> updateAdapter;

  public ReservationQuestionDaoImpl(final q_2 db) {
    this.db = db;
    this.insertAdapter = new h_2<ReservationQuestionDb>(db) {
      @Override
      public String d() {
        // The order column is backquoted because ORDER is an SQL keyword; left unquoted, the
        // statement would not parse.
        return "INSERT OR IGNORE INTO `reservation_question` (`id`,`question`,`order`) VALUES (?,?,?)";
      }

      @Override
      public void g(n_2 statement, ReservationQuestionDb entity) {
        if (entity.getId() == null) {
          statement.p(1);
        } else {
          statement.j(1, entity.getId());
        }
        if (entity.getQuestion() == null) {
          statement.p(2);
        } else {
          statement.j(2, entity.getQuestion());
        }
        // order is the only non-string column. A null calls p, and any other value goes through z
        // rather than j.
        if (entity.getOrder() == null) {
          statement.p(3);
        } else {
          statement.z(3, entity.getOrder());
        }
      }
    };
    this.updateAdapter = new g_2<ReservationQuestionDb>(db) {
      @Override
      public String d() {
        // id appears twice, once in SET and once in WHERE. For id "q1", both index 1 and index 4
        // receive "q1", so the row keeps its id. A null id cannot match in WHERE, so nothing is
        // updated.
        return "UPDATE OR IGNORE `reservation_question` SET `id` = ?,`question` = ?,`order` = ? WHERE `id` = ?";
      }

      @Override
      public void g(n_2 statement, ReservationQuestionDb entity) {
        if (entity.getId() == null) {
          statement.p(1);
        } else {
          statement.j(1, entity.getId());
        }
        if (entity.getQuestion() == null) {
          statement.p(2);
        } else {
          statement.j(2, entity.getQuestion());
        }
        if (entity.getOrder() == null) {
          statement.p(3);
        } else {
          statement.z(3, entity.getOrder());
        }
        if (entity.getId() == null) {
          statement.p(4);
        } else {
          statement.j(4, entity.getId());
        }
      }
    };
  }

  @Override
  public List<Long> insertAllOrIgnore(final List<? extends ReservationQuestionDb> questions) {
    // d() runs before e(). C() is reached only if the adapter call returns without throwing, and
    // j() runs in finally either way. updateAll, insertOrIgnore and update all follow the same
    // pattern.
    db.d();
    db.e();
    try {
      final List<Long> _result = insertAdapter.j(questions);
      db.C();
      return _result;
    } finally {
      db.j();
    }
  }

  @Override
  public void updateAll(final List<? extends ReservationQuestionDb> questions) {
    db.d();
    db.e();
    try {
      // The whole list goes through one adapter call between e() and j(), so every update shares
      // that single block.
      updateAdapter.i(questions);
      db.C();
    } finally {
      db.j();
    }
  }

  @Override
  public void upsertAll(final List<? extends ReservationQuestionDb> questions) {
    db.e();
    try {
      // Any writes the superclass body makes run between this e() and j(), and C() is reached only
      // if the body returns without throwing.
      super.upsertAll(questions);
      db.C();
    } finally {
      db.j();
    }
  }

  @Override
  public r_2<List<ReservationQuestionDb>> reservationQuestionsByIds(final List<String> ids) {
    final StringBuilder _sb = f_2.b();
    _sb.append("SELECT * FROM reservation_question WHERE id IN (");
    final int _inputSize = ids.size();
    f_2.a(_sb, _inputSize);
    // Results come back sorted by order, not in the sequence of the ids passed in. Rows with a
    // null order sort first in SQLite.
    _sb.append(") ORDER BY `order` ASC");
    final String _sql = _sb.toString();
    // One argument per list element, so duplicate ids each take an index, but a matching row is
    // still returned only once.
    final int _argCount = 0 + _inputSize;
    final m_2 _statement = m_2.e(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _statement.p(_argIndex);
      } else {
        _statement.j(_argIndex, _item);
      }
      _argIndex++;
    }
    return s0.n_2.a(new Callable<List<ReservationQuestionDb>>() {
      @Override
      public List<ReservationQuestionDb> call() {
        Cursor _cursor = c_2.b(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = b_2.e(_cursor, "id");
          final int _cursorIndexOfQuestion = b_2.e(_cursor, "question");
          final int _cursorIndexOfOrder = b_2.e(_cursor, "order");
          final List<ReservationQuestionDb> _result = new ArrayList<ReservationQuestionDb>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ReservationQuestionDb _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpQuestion;
            if (_cursor.isNull(_cursorIndexOfQuestion)) {
              _tmpQuestion = null;
            } else {
              _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
            }
            final Integer _tmpOrder;
            // A NULL order becomes a null Integer, and any other value is boxed from getInt, so a
            // missing order stays distinct from 0.
            if (_cursor.isNull(_cursorIndexOfOrder)) {
              _tmpOrder = null;
            } else {
              _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            }
            // Arguments are passed in the order id, question, order, matching the constructor's
            // parameters.
            _item = new ReservationQuestionDb(_tmpId,_tmpQuestion,_tmpOrder);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // When the Callable is garbage-collected, o() is called on the bound statement.
        _statement.o();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insertOrIgnore(ReservationQuestionDb obj) {
    long _result;
    db.d();
    db.e();
    try {
      // The single-entity counterpart of insertAllOrIgnore, using i in place of j, inside the same
      // d(), e(), C(), j() sequence.
      _result = this.insertAdapter.i(obj);
      db.C();
      return _result;
    } finally {
      db.j();
    }
  }

  @Override
  public void update(ReservationQuestionDb obj) {
    db.d();
    db.e();
    try {
      // Uses h for one entity where updateAll uses i for a list; both run the same UPDATE text and
      // four bindings.
      this.updateAdapter.h(obj);
      db.C();
    } finally {
      db.j();
    }
  }
}
