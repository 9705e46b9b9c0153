/*
 * Stores and reads reservation answers in the reservation_answer table through one shared
 * RoomDatabase handle. The constructor builds three statement helpers over that handle: an INSERT
 * OR IGNORE and an UPDATE OR IGNORE that each bind the four columns of a ReservationAnswerDb, and
 * a DELETE keyed on idReservation. Each write method runs its helper call inside beginTransaction
 * and endTransaction, and marks the transaction successful only after the call returns, so an
 * exception rolls the whole call back. The two queries bind their arguments at once, then hand
 * s0.n_2.a a Callable that runs the SQL and maps every cursor row to a new ReservationAnswerDb.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import app.db.ReservationAnswerDb;
import h5.r_2;
import s0.g_2;
import s0.h_2;
import s0.m_2;
import s0.o_2;
import u0.b_2;
import u0.c_2;
import u0.f_2;
import w0.n_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class ReservationAnswerDaoImpl extends ReservationAnswerDao {
  /**
   * Every adapter is built on this handle in the constructor, and every transaction and cursor
   * below goes through it, so all work here runs against the same database.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused by insertAllOrIgnore and insertOrIgnore; its d() supplies the INSERT
   * text and its g() fills the four placeholders of each entity.
   */
  private final h_2<ReservationAnswerDb> __insertionAdapterOfReservationAnswer;

  /**
   * Shared by updateAll and update; the same d() and g() pair serves both the list form and the
   * single-entity form.
   */
  private final g_2<ReservationAnswerDb> __updateAdapterOfReservationAnswer;

  /**
   * Carries only the DELETE text; deleteAnswersByReservation binds its one argument itself on each
   * call.
   */
  private final o_2 __deleteAdapter;

  public ReservationAnswerDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReservationAnswer = new h_2<ReservationAnswerDb>(__db) {
      @Override
      public String d() {
        // OR IGNORE is SQLite's conflict clause: a row that would break a constraint is skipped
        // without an error. For example, inserting an answer whose id already exists leaves the
        // stored row as it was, and the rest of the batch still runs.
        return "INSERT OR IGNORE INTO `reservation_answer` (`id`,`idReservation`,`response`,`idReservationQuestion`) VALUES (?,?,?,?)";
      }

      @Override
      public void g(n_2 statement, ReservationAnswerDb value) {
        // Placeholders are numbered from 1 in column-list order. For each nullable field, p is
        // called with the index when the value is null and j with the value otherwise, so these
        // checks must stay in the same order as the columns in d().
        if (value.getId() == null) {
          statement.p(1);
        } else {
          statement.j(1, value.getId());
        }
        if (value.getIdReservation() == null) {
          statement.p(2);
        } else {
          statement.j(2, value.getIdReservation());
        }
        if (value.getResponse() == null) {
          statement.p(3);
        } else {
          statement.j(3, value.getResponse());
        }
        if (value.getIdReservationQuestion() == null) {
          statement.p(4);
        } else {
          statement.j(4, value.getIdReservationQuestion());
        }
      }
    };
    this.__updateAdapterOfReservationAnswer = new g_2<ReservationAnswerDb>(__db) {
      @Override
      public String d() {
        // The id is both assigned and matched, so it needs two placeholders. With id "r1", index 1
        // and index 5 both receive "r1", so the row keeps its id and only the other three columns
        // change.
        return "UPDATE OR IGNORE `reservation_answer` SET `id` = ?,`idReservation` = ?,`response` = ?,`idReservationQuestion` = ? WHERE `id` = ?";
      }

      @Override
      public void g(n_2 statement, ReservationAnswerDb value) {
        if (value.getId() == null) {
          statement.p(1);
        } else {
          statement.j(1, value.getId());
        }
        if (value.getIdReservation() == null) {
          statement.p(2);
        } else {
          statement.j(2, value.getIdReservation());
        }
        if (value.getResponse() == null) {
          statement.p(3);
        } else {
          statement.j(3, value.getResponse());
        }
        if (value.getIdReservationQuestion() == null) {
          statement.p(4);
        } else {
          statement.j(4, value.getIdReservationQuestion());
        }
        // Index 5 feeds the WHERE clause. A null id calls p here, and because id = NULL is never
        // true in SQL, such an entity updates no row.
        if (value.getId() == null) {
          statement.p(5);
        } else {
          statement.j(5, value.getId());
        }
      }
    };
    this.__deleteAdapter = new o_2(__db) {
      @Override
      public String d() {
        // With a null argument the condition becomes idReservation = NULL, which matches no rows,
        // so answers with a null idReservation are never removed by this statement.
        final String _query = "DELETE FROM reservation_answer WHERE idReservation = ?";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list; every column in this class is bound with j or p and read with
   * getString, with no converter in between.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<Long> insertAllOrIgnore(final List<? extends ReservationAnswerDb> reservationAnswers) {
    // This check runs before beginTransaction. setTransactionSuccessful is reached only if the
    // adapter call returns, so if any entity in the list throws, endTransaction rolls back the
    // rows already inserted from it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One adapter call handles the whole list, so every insert shares this single transaction,
      // and the returned list is passed back unchanged.
      List<Long> _result = __insertionAdapterOfReservationAnswer.j(reservationAnswers);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<? extends ReservationAnswerDb> answers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes through one call inside the transaction, so a failure partway leaves
      // none of the updates applied.
      __updateAdapterOfReservationAnswer.i(answers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsertAll(final List<? extends ReservationAnswerDb> reservationAnswers) {
    // runs the base implementation inside one transaction
    __db.beginTransaction();
    try {
      // If the superclass body calls this object's own write methods, their begin and end pairs
      // nest inside this one, and this outer endTransaction decides whether all of their changes
      // are kept.
      super.upsertAll(reservationAnswers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAnswersByReservation(final String reservationId) {
    __db.assertNotSuspendingTransaction();
    // The statement is obtained and its single placeholder at index 1 is bound before the
    // transaction starts; only the execution runs inside it.
    final n_2 _stmt = __deleteAdapter.a();
    int _argIndex = 1;
    if (reservationId == null) {
      _stmt.p(_argIndex);
    } else {
      _stmt.j(_argIndex, reservationId);
    }
    __db.beginTransaction();
    try {
      // If l() throws, setTransactionSuccessful is skipped and endTransaction rolls the delete
      // back.
      _stmt.l();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // This runs after endTransaction in the same finally block, so the statement taken from a()
      // is passed back through f() on success and on failure alike.
      __deleteAdapter.f(_stmt);
    }
  }

  @Override
  public r_2<List<ReservationAnswerDb>> reservationAnswers(final String reservationId) {
    // Rows are sorted by the answer text. SQLite ranks NULL below every other value, so answers
    // with a null response come first.
    final String _sql = "SELECT * FROM reservation_answer WHERE idReservation = ? ORDER BY response ASC";
    // The count 1 matches the single placeholder in the SQL above.
    final m_2 _statement = m_2.e(_sql, 1);
    int _argIndex = 1;
    if (reservationId == null) {
      _statement.p(_argIndex);
    } else {
      _statement.j(_argIndex, reservationId);
    }
    // The argument is bound now, on the caller's thread. The SQL itself runs only inside call(),
    // whenever that is invoked.
    return s0.n_2.a(new Callable<List<ReservationAnswerDb>>() {
      @Override
      protected void finalize() {
        _statement.o();
      }

      @Override
      public List<ReservationAnswerDb> call() throws Exception {
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop, and reused for every
          // row, so the mapping does not depend on the column order that SELECT * returns.
          final int _cursorIndexOfId = b_2.e(_cursor, "id");
          final int _cursorIndexOfIdReservation = b_2.e(_cursor, "idReservation");
          final int _cursorIndexOfResponse = b_2.e(_cursor, "response");
          final int _cursorIndexOfIdReservationQuestion = b_2.e(_cursor, "idReservationQuestion");
          // The list is presized to the row count; a query with no matches returns an empty list,
          // never null.
          final List<ReservationAnswerDb> _result = new ArrayList<ReservationAnswerDb>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ReservationAnswerDb _item;
            final String _tmpId;
            // Each column is checked with isNull first, so a SQL NULL becomes a null field rather
            // than depending on what getString returns for it.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpIdReservation;
            if (_cursor.isNull(_cursorIndexOfIdReservation)) {
              _tmpIdReservation = null;
            } else {
              _tmpIdReservation = _cursor.getString(_cursorIndexOfIdReservation);
            }
            final String _tmpResponse;
            if (_cursor.isNull(_cursorIndexOfResponse)) {
              _tmpResponse = null;
            } else {
              _tmpResponse = _cursor.getString(_cursorIndexOfResponse);
            }
            final String _tmpIdReservationQuestion;
            if (_cursor.isNull(_cursorIndexOfIdReservationQuestion)) {
              _tmpIdReservationQuestion = null;
            } else {
              _tmpIdReservationQuestion = _cursor.getString(_cursorIndexOfIdReservationQuestion);
            }
            // Arguments go in the order id, idReservation, response, idReservationQuestion, and
            // must stay in that order if the constructor changes.
            _item = new ReservationAnswerDb(_tmpId,_tmpIdReservation,_tmpResponse,_tmpIdReservationQuestion);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally, so it is released even if a lookup or the constructor
          // throws.
          _cursor.close();
        }
      }
    });
  }

  @Override
  public r_2<List<ReservationAnswerDb>> reservationAnswersByIds(
      final List<String> reservationIds) {
    // Unlike reservationAnswers, this query has no ORDER BY, so result order is not defined. The
    // parameter is a List, so duplicate ids are possible and each gets its own placeholder. For
    // example, ["a", "a"] binds two arguments, yet IN still returns each matching row once.
    final StringBuilder _stringBuilder = f_2.b();
    _stringBuilder.append(" SELECT * FROM reservation_answer WHERE idReservation IN (");
    final int _inputSize = reservationIds.size();
    // The same _inputSize passed here is used below as the statement's argument count and as the
    // number of indexes bound, which keeps the SQL and the bindings in step.
    f_2.a(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The IN list is the only parameterized part of the query, so the argument count equals the
    // number of ids; an empty list gives zero and binds nothing.
    final int _argCount = 0 + _inputSize;
    final m_2 _statement = m_2.e(_sql, _argCount);
    // binds one argument per id
    int _argIndex = 1;
    for (String _item : reservationIds) {
      if (_item == null) {
        // A null id calls p at its index. SQL IN never matches NULL, so that entry adds no rows.
        _statement.p(_argIndex);
      } else {
        _statement.j(_argIndex, _item);
      }
      _argIndex++;
    }
    return s0.n_2.a(new Callable<List<ReservationAnswerDb>>() {
      @Override
      protected void finalize() {
        _statement.o();
      }

      @Override
      public List<ReservationAnswerDb> call() throws Exception {
        // The query runs through the same handle as the writes, and the row mapping below is the
        // same as in reservationAnswers.
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = b_2.e(_cursor, "id");
          final int _cursorIndexOfIdReservation = b_2.e(_cursor, "idReservation");
          final int _cursorIndexOfResponse = b_2.e(_cursor, "response");
          final int _cursorIndexOfIdReservationQuestion = b_2.e(_cursor, "idReservationQuestion");
          final List<ReservationAnswerDb> _result = new ArrayList<ReservationAnswerDb>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ReservationAnswerDb _item_1;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpIdReservation;
            if (_cursor.isNull(_cursorIndexOfIdReservation)) {
              _tmpIdReservation = null;
            } else {
              _tmpIdReservation = _cursor.getString(_cursorIndexOfIdReservation);
            }
            final String _tmpResponse;
            if (_cursor.isNull(_cursorIndexOfResponse)) {
              _tmpResponse = null;
            } else {
              _tmpResponse = _cursor.getString(_cursorIndexOfResponse);
            }
            final String _tmpIdReservationQuestion;
            if (_cursor.isNull(_cursorIndexOfIdReservationQuestion)) {
              _tmpIdReservationQuestion = null;
            } else {
              _tmpIdReservationQuestion = _cursor.getString(_cursorIndexOfIdReservationQuestion);
            }
            _item_1 = new ReservationAnswerDb(_tmpId,_tmpIdReservation,_tmpResponse,_tmpIdReservationQuestion);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * This is the single-entity form of insertAllOrIgnore. It uses the adapter's i, and the long
   * that i returns is passed back once the transaction is marked successful.
   */
  @Override
  public long insertOrIgnore(final ReservationAnswerDb answer) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfReservationAnswer.i(answer);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ReservationAnswerDb answer) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // This uses h for one entity where updateAll uses i for a list; both run the same UPDATE
      // with the same five bindings.
      __updateAdapterOfReservationAnswer.h(answer);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
