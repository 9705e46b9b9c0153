/*
 * Maps MessageDb objects to rows of the messages table and back, over one RoomDatabase. Each write
 * method asserts, begins a transaction, runs an adapter or one of the three shared statements,
 * marks success and ends the transaction in finally, so a throw before the mark commits nothing.
 * Each read binds its arguments at once and returns a wrapper around a Callable whose call() runs
 * the query and maps the cursor. Type and date pass through the shared TypeConverters on the way
 * in and out, and unread and live are kept as 1 or 0.
 */
package app.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import app.converters.TypeConverters;
import app.db.MessageDb;
import h5.i_2;
import h5.r_2;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import s0.f_2;
import s0.g_2;
import s0.h_2;
import s0.m_2;
import s0.o_2;
import u0.b_2;
import u0.c_2;
import w0.n_2;

/**
 * Holds two adapters and three reusable statements, all built once in the constructor over the
 * same database and reused by every call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MessageDaoImpl extends MessageDao {
  // The one database behind every assertion, transaction and cursor query in this class; the
  // adapters and statements are built against it too.
  private final RoomDatabase __db;

  private final h_2<MessageDb> __insertionAdapterOfMessageDb;

  private final g_2<MessageDb> __updateAdapterOfMessageDb;

  // Shared by both adapters and all three readers, so a stored type or date is parsed back by the
  // same instance that wrote it.
  private final TypeConverters __converters = new TypeConverters();

  // Each of these statements is taken with a() at the start of its method and given back with f()
  // in finally, after endTransaction, so it returns even when execution throws.
  private final o_2 __preparedStmtOfDeleteOlderThan;

  private final o_2 __preparedStmtOfUpdateCount;

  private final o_2 __preparedStmtOfUpdateFlag;

  public MessageDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessageDb = new h_2<MessageDb>(__db) {
      @Override
      public String d() {
        // A row that would break a constraint such as a uniqueness rule is skipped by SQLite
        // rather than failing the statement, and the other rows of a batch still go in. The nine
        // placeholders follow the column list, so g must bind indices 1 to 9 in the same order.
        return "INSERT OR IGNORE INTO `messages` (`id`,`type`,`date`,`description`,`idSenderECR`,`idReceiverUser`,`unread`,`notificationId`,`live`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void g(n_2 stmt, MessageDb value) {
        // Each nullable field takes the p branch when null and j or z otherwise; only idSenderECR,
        // unread and live are bound without a null check.
        if (value.getId() == null) {
          stmt.p(1);
        } else {
          stmt.j(1, value.getId());
        }
        // Type and date are converted before binding, and a null from the converter is handled
        // like a null field. The read paths undo these steps with parseMessageType and longToDate.
        final String _tmp_1 = __converters.messageTypeToString(value.getType());
        if (_tmp_1 == null) {
          stmt.p(2);
        } else {
          stmt.j(2, _tmp_1);
        }
        final Long _tmp_2 = __converters.dateToLong(value.getDate());
        if (_tmp_2 == null) {
          stmt.p(3);
        } else {
          stmt.z(3, _tmp_2);
        }
        if (value.getDescription() == null) {
          stmt.p(4);
        } else {
          stmt.j(4, value.getDescription());
        }
        stmt.z(5, value.getIdSenderECR());
        if (value.getIdReceiverUser() == null) {
          stmt.p(6);
        } else {
          stmt.j(6, value.getIdReceiverUser());
        }
        final int _tmp_6;
        // True is stored as 1 and false as 0. unreadMessageCount counts rows with unread = 1 and
        // the readers treat any nonzero value as true, so this encoding must not change.
        _tmp_6 = value.getUnread() ? 1 : 0;
        stmt.z(7, _tmp_6);
        if (value.getNotificationId() == null) {
          stmt.p(8);
        } else {
          stmt.z(8, value.getNotificationId());
        }
        final int _tmp_8;
        _tmp_8 = value.getLive() ? 1 : 0;
        stmt.z(9, _tmp_8);
      }
    };
    this.__updateAdapterOfMessageDb = new g_2<MessageDb>(__db) {
      @Override
      public String d() {
        // Placeholder 10 is the WHERE key and is bound from the same getId() as placeholder 1, so
        // the row is found by its own id and keeps it. An id not yet stored matches nothing and no
        // row is added.
        return "UPDATE OR IGNORE `messages` SET `id` = ?,`type` = ?,`date` = ?,`description` = ?,`idSenderECR` = ?,`idReceiverUser` = ?,`unread` = ?,`notificationId` = ?,`live` = ? WHERE `id` = ?";
      }

      @Override
      public void g(n_2 stmt, MessageDb value) {
        if (value.getId() == null) {
          stmt.p(1);
        } else {
          stmt.j(1, value.getId());
        }
        final String _tmp_1 = __converters.messageTypeToString(value.getType());
        if (_tmp_1 == null) {
          stmt.p(2);
        } else {
          stmt.j(2, _tmp_1);
        }
        final Long _tmp_2 = __converters.dateToLong(value.getDate());
        if (_tmp_2 == null) {
          stmt.p(3);
        } else {
          stmt.z(3, _tmp_2);
        }
        if (value.getDescription() == null) {
          stmt.p(4);
        } else {
          stmt.j(4, value.getDescription());
        }
        stmt.z(5, value.getIdSenderECR());
        if (value.getIdReceiverUser() == null) {
          stmt.p(6);
        } else {
          stmt.j(6, value.getIdReceiverUser());
        }
        final int _tmp_6;
        _tmp_6 = value.getUnread() ? 1 : 0;
        stmt.z(7, _tmp_6);
        if (value.getNotificationId() == null) {
          stmt.p(8);
        } else {
          stmt.z(8, value.getNotificationId());
        }
        final int _tmp_8;
        _tmp_8 = value.getLive() ? 1 : 0;
        stmt.z(9, _tmp_8);
        // This must keep repeating the id from index 1. If the two differed, the row found by
        // index 10 would be rewritten under the id from index 1.
        if (value.getId() == null) {
          stmt.p(10);
        } else {
          stmt.j(10, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteOlderThan = new o_2(__db) {
      @Override
      public String d() {
        // A NULL argument makes date < NULL unknown for every row, so nothing is deleted; rows
        // whose own date is NULL are never deleted either.
        final String _query = "DELETE FROM messages WHERE date < ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCount = new o_2(__db) {
      @Override
      public String d() {
        final String _query = "UPDATE messages SET notificationId = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFlag = new o_2(__db) {
      @Override
      public String d() {
        // updateFlag sets this to 1 or 0, the same encoding the adapters use.
        final String _query = "UPDATE messages SET unread = ? WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insertAllOrIgnore(final List<? extends MessageDb> messageDbs) {
    // The check comes before beginTransaction, so a call from a suspending transaction throws
    // without opening one. The batch then shares one transaction: a throw from j skips
    // setTransactionSuccessful, and endTransaction rolls back the rows already written.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfMessageDb.j(messageDbs);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<? extends MessageDb> messageDbs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every row is updated under one transaction, so a failure partway through leaves none of
      // the batch applied.
      __updateAdapterOfMessageDb.i(messageDbs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrIgnore(final MessageDb messageDb) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The value i yields for this single row is passed straight back to the caller once success
      // is marked.
      long _result = __insertionAdapterOfMessageDb.i(messageDb);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final MessageDb messageDb) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The row is matched by id through the update adapter, so a message that is not yet stored
      // stays absent.
      __updateAdapterOfMessageDb.h(messageDb);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteOlderThan(final Date date) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken and bound before beginTransaction. It goes back in finally
    // after endTransaction, whether or not l succeeds.
    final n_2 _stmt = __preparedStmtOfDeleteOlderThan.a();
    int _argIndex = 1;
    // The cutoff goes through the same dateToLong as stored dates, so both sides of date < ? use
    // one scale. A null from the converter takes the p branch.
    final Long _tmp_0 = __converters.dateToLong(date);
    if (_tmp_0 == null) {
      _stmt.p(_argIndex);
    } else {
      _stmt.z(_argIndex, _tmp_0);
    }
    __db.beginTransaction();
    try {
      _stmt.l();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOlderThan.f(_stmt);
    }
  }

  @Override
  public i_2<MessageDb> message(final String id) {
    // The id is bound when message() is called, and every later call() reads with that same bound
    // statement.
    final String _sql = "SELECT * FROM messages WHERE id = ?";
    final m_2 _statement = m_2.e(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.p(_argIndex);
    } else {
      _statement.j(_argIndex, id);
    }
    _argIndex++;
    return i_2.c(new Callable<MessageDb>() {
      @Override
      public MessageDb call() {
        // Column positions are found by name, so a change in the SELECT * column order does not
        // shift the reads.
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = b_2.e(_cursor, "id");
          final int _cursorIndexOfType = b_2.e(_cursor, "type");
          final int _cursorIndexOfDate = b_2.e(_cursor, "date");
          final int _cursorIndexOfDescription = b_2.e(_cursor, "description");
          final int _cursorIndexOfIdSenderECR = b_2.e(_cursor, "idSenderECR");
          final int _cursorIndexOfIdReceiverUser = b_2.e(_cursor, "idReceiverUser");
          final int _cursorIndexOfUnread = b_2.e(_cursor, "unread");
          final int _cursorIndexOfNotificationId = b_2.e(_cursor, "notificationId");
          final int _cursorIndexOfLive = b_2.e(_cursor, "live");
          final MessageDb _result;
          // Only the first row is mapped; with no match the result is null.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final MessageDb.MessageType _tmpType;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfType);
            }
            _tmpType = __converters.parseMessageType(_tmp_1);
            final Date _tmpDate;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfDate);
            }
            _tmpDate = __converters.longToDate(_tmp_2);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            // idSenderECR is read with getInt and no isNull check, matching the write side, which
            // binds it without one.
            final int _tmpIdSenderECR;
            _tmpIdSenderECR = _cursor.getInt(_cursorIndexOfIdSenderECR);
            final String _tmpIdReceiverUser;
            if (_cursor.isNull(_cursorIndexOfIdReceiverUser)) {
              _tmpIdReceiverUser = null;
            } else {
              _tmpIdReceiverUser = _cursor.getString(_cursorIndexOfIdReceiverUser);
            }
            final boolean _tmpUnread;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfUnread);
            // Any nonzero stored value gives true, here and for live below; the adapters write
            // only 1 or 0.
            _tmpUnread = _tmp_6 != 0;
            final Integer _tmpNotificationId;
            if (_cursor.isNull(_cursorIndexOfNotificationId)) {
              _tmpNotificationId = null;
            } else {
              // A NULL column gives null here, not 0.
              _tmpNotificationId = _cursor.getInt(_cursorIndexOfNotificationId);
            }
            final boolean _tmpLive;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfLive);
            _tmpLive = _tmp_8 != 0;
            _result = new MessageDb(_tmpId,_tmpType,_tmpDate,_tmpDescription,_tmpIdSenderECR,_tmpIdReceiverUser,_tmpUnread,_tmpNotificationId,_tmpLive);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when this Callable is finalized, not after call(), so the
      // same bound statement serves each run of call().
      @Override
      protected void finalize() {
        _statement.o();
      }
    });
  }

  @Override
  public r_2<List<MessageDb>> messageList() {
    // Rows are sorted by the stored date long, largest first. SQLite sorts NULL below every value,
    // so rows with a NULL date come last.
    final String _sql = "SELECT * FROM messages ORDER BY date DESC";
    final m_2 _statement = m_2.e(_sql, 0);
    return s0.n_2.a(new Callable<List<MessageDb>>() {
      @Override
      public List<MessageDb> call() {
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = b_2.e(_cursor, "id");
          final int _cursorIndexOfType = b_2.e(_cursor, "type");
          final int _cursorIndexOfDate = b_2.e(_cursor, "date");
          final int _cursorIndexOfDescription = b_2.e(_cursor, "description");
          final int _cursorIndexOfIdSenderECR = b_2.e(_cursor, "idSenderECR");
          final int _cursorIndexOfIdReceiverUser = b_2.e(_cursor, "idReceiverUser");
          final int _cursorIndexOfUnread = b_2.e(_cursor, "unread");
          final int _cursorIndexOfNotificationId = b_2.e(_cursor, "notificationId");
          final int _cursorIndexOfLive = b_2.e(_cursor, "live");
          // The list is sized to the cursor's row count; an empty table gives an empty list, never
          // null.
          final List<MessageDb> _result = new ArrayList<MessageDb>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MessageDb _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final MessageDb.MessageType _tmpType;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfType);
            }
            _tmpType = __converters.parseMessageType(_tmp_1);
            final Date _tmpDate;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfDate);
            }
            _tmpDate = __converters.longToDate(_tmp_2);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final int _tmpIdSenderECR;
            _tmpIdSenderECR = _cursor.getInt(_cursorIndexOfIdSenderECR);
            final String _tmpIdReceiverUser;
            if (_cursor.isNull(_cursorIndexOfIdReceiverUser)) {
              _tmpIdReceiverUser = null;
            } else {
              _tmpIdReceiverUser = _cursor.getString(_cursorIndexOfIdReceiverUser);
            }
            final boolean _tmpUnread;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfUnread);
            _tmpUnread = _tmp_6 != 0;
            final Integer _tmpNotificationId;
            if (_cursor.isNull(_cursorIndexOfNotificationId)) {
              _tmpNotificationId = null;
            } else {
              _tmpNotificationId = _cursor.getInt(_cursorIndexOfNotificationId);
            }
            final boolean _tmpLive;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfLive);
            _tmpLive = _tmp_8 != 0;
            _item = new MessageDb(_tmpId,_tmpType,_tmpDate,_tmpDescription,_tmpIdSenderECR,_tmpIdReceiverUser,_tmpUnread,_tmpNotificationId,_tmpLive);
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
  public r_2<Integer> unreadMessageCount() {
    // COUNT(*) yields one row even for an empty table, with the value 0 when no message is unread.
    final String _sql = "SELECT COUNT(*) FROM messages WHERE unread = 1";
    final m_2 _statement = m_2.e(_sql, 0);
    return s0.n_2.a(new Callable<Integer>() {
      @Override
      public Integer call() {
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          // A missing row or a NULL count throws instead of returning null, with a message built
          // from _statement.d().
          if(_result == null) {
            throw new f_2("Query returned empty result set: " + _statement.d());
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
  public void updateCount(final String id, final Integer notificationId) {
    __db.assertNotSuspendingTransaction();
    final n_2 _stmt = __preparedStmtOfUpdateCount.a();
    int _argIndex = 1;
    if (notificationId == null) {
      _stmt.p(_argIndex);
    } else {
      _stmt.z(_argIndex, notificationId);
    }
    _argIndex = 2;
    if (id == null) {
      _stmt.p(_argIndex);
    } else {
      _stmt.j(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.l();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCount.f(_stmt);
    }
  }

  @Override
  public void updateFlag(final String id, final boolean unread) {
    // unread is encoded as 1 or 0 like the adapters, so unreadMessageCount counts the row only
    // when unread is true.
    __db.assertNotSuspendingTransaction();
    final n_2 _stmt = __preparedStmtOfUpdateFlag.a();
    int _argIndex = 1;
    final int _tmp_0 = unread ? 1 : 0;
    _stmt.z(_argIndex, _tmp_0);
    _argIndex = 2;
    if (id == null) {
      _stmt.p(_argIndex);
    } else {
      _stmt.j(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.l();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFlag.f(_stmt);
    }
  }

  // Returns an empty list; the conversions in this class go through the __converters field
  // directly.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
