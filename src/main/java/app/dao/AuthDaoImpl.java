/*
 * Saves and reads the session row in the auth_info table. The constructor wraps the shared q_2 in
 * insertAdapter, which holds the INSERT OR REPLACE statement and binds an AuthInfoDb to it. insert
 * runs that adapter between db.e and db.j. authInfoDb returns an i_2 built from a Callable that
 * reruns the LIMIT 1 query each time it is called and maps the first row, if any, to AuthInfoDb.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.q_2;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.db.AuthInfoDb;
import h5.i_2;
import s0.h_2;
import s0.m_2;
import u0.b_2;
import u0.c_2;
import w0.n_2;

/**
 * Holds the stored session. authInfoDb reads at most one row.
 */
public final class AuthDaoImpl implements AuthDao {
  private final q_2 db;

  private final h_2<AuthInfoDb> insertAdapter;

  public AuthDaoImpl(final q_2 db) {
    this.db = db;
    this.insertAdapter = new h_2<AuthInfoDb>(db) {
      @Override
      public String d() {
        // With OR REPLACE, a row that breaks a uniqueness constraint replaces the stored row
        // instead of making the insert fail.
        return "INSERT OR REPLACE INTO `auth_info` (`idUser`,`sessionToken`,`unique`) VALUES (?,?,?)";
      }

      @Override
      public void g(n_2 statement, AuthInfoDb entity) {
        // Null fields go through p with their parameter index and non-null ones through j, so j
        // never receives a null id or token.
        if (entity.getIdUser() == null) {
          statement.p(1);
        } else {
          statement.j(1, entity.getIdUser());
        }
        if (entity.getSessionToken() == null) {
          statement.p(2);
        } else {
          statement.j(2, entity.getSessionToken());
        }
        // unique is bound with z on every insert, with no null branch.
        statement.z(3, entity.getUnique());
      }
    };
  }

  @Override
  public void insert(AuthInfoDb entity) {
    // d and e run before the write, and j in the finally block runs even when h throws, so each e
    // is matched by a j.
    db.d();
    db.e();
    try {
      this.insertAdapter.h(entity);
      // C is reached only if h returns normally.
      db.C();
    } finally {
      db.j();
    }
  }

  @Override
  public i_2<AuthInfoDb> authInfoDb() {
    final String _sql = "SELECT * FROM auth_info LIMIT 1";
    // Built once per authInfoDb call with no arguments, then reused on every run of the Callable.
    final m_2 _statement = m_2.e(_sql, 0);
    return i_2.c(new Callable<AuthInfoDb>() {
      @Override
      public AuthInfoDb call() {
        // Each run opens a fresh cursor, and the finally block closes it even if reading a column
        // throws.
        Cursor _cursor = c_2.b(db, _statement, false, null);
        try {
          final int _cursorIndexOfIdUser = b_2.e(_cursor, "idUser");
          final int _cursorIndexOfSessionToken = b_2.e(_cursor, "sessionToken");
          final int _cursorIndexOfUnique = b_2.e(_cursor, "unique");
          final AuthInfoDb _result;
          // An empty table makes call() return null instead of an AuthInfoDb.
          if(_cursor.moveToFirst()) {
            final String _tmpIdUser;
            // isNull is checked first so that a SQL NULL becomes a Java null instead of going
            // through getString.
            if (_cursor.isNull(_cursorIndexOfIdUser)) {
              _tmpIdUser = null;
            } else {
              _tmpIdUser = _cursor.getString(_cursorIndexOfIdUser);
            }
            final String _tmpSessionToken;
            if (_cursor.isNull(_cursorIndexOfSessionToken)) {
              _tmpSessionToken = null;
            } else {
              _tmpSessionToken = _cursor.getString(_cursorIndexOfSessionToken);
            }
            final int _tmpUnique;
            // unique is read straight into an int with no null check.
            _tmpUnique = _cursor.getInt(_cursorIndexOfUnique);
            _result = new AuthInfoDb(_tmpIdUser,_tmpSessionToken,_tmpUnique);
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
        // Calls o on the statement only when the Callable is finalized, not after each query.
        _statement.o();
      }
    });
  }

  /**
   * Returns an empty list, so no converters are declared as required.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
