/*
 * Persists order tags in the order_tags table and reads them back either as OrderTagDb rows or as
 * app.order.OrderTag objects. The constructor prepares an INSERT OR IGNORE and an UPDATE OR IGNORE
 * keyed by id, and the single-row and list writers reuse them, each inside its own RoomDatabase
 * transaction. The two queries bind their arguments immediately and return Callables that run the
 * SELECT, map each cursor row and close the cursor on every call. position is stored and read as a
 * plain int, while seatsNumber keeps null apart from zero on both the write and the read path.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import app.db.OrderTagDb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

public final class OrderTagDaoImpl extends OrderTagDao {
  private final RoomDatabase __db;

  /**
   * Insert template shared by insertOrIgnore and insertAllOrIgnore; a row that breaks a
   * constraint, such as a duplicate key, is skipped instead of failing.
   */
  private final s0.h_2<OrderTagDb> __insertionAdapterOfOrderTag;

  private final s0.g_2<OrderTagDb> __updateAdapterOfOrderTag;

  public OrderTagDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrderTag = new s0.h_2<OrderTagDb>(__db) {
      @Override
      public String d() {
        // The column list fixes the parameter indexes used in g below: id 1, description 2,
        // position 3, idOrder 4, seatsNumber 5.
        return "INSERT OR IGNORE INTO `order_tags` (`id`,`description`,`position`,`idOrder`,`seatsNumber`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void g(final w0.n_2 statement, final OrderTagDb entity) {
        // Each String field is checked for null separately; none is assumed to be present.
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
        // position is a primitive int, so it has no null branch and always reaches the statement
        // as a number.
        statement.z(3, entity.getPosition());
        if (entity.getIdOrder() == null) {
          statement.p(4);
        } else {
          statement.j(4, entity.getIdOrder());
        }
        // Null takes its own branch rather than being unboxed, which would throw a
        // NullPointerException. The queries below restore null through isNull, so a missing seat
        // count stays distinct from 0.
        if (entity.getSeatsNumber() == null) {
          statement.p(5);
        } else {
          statement.z(5, entity.getSeatsNumber());
        }
      }
    };
    this.__updateAdapterOfOrderTag = new s0.g_2<OrderTagDb>(__db) {
      @Override
      public String d() {
        // Indexes 1 to 5 follow the SET list, and index 6 is the WHERE placeholder, which receives
        // the same id again so the matching row is updated in place.
        return "UPDATE OR IGNORE `order_tags` SET `id` = ?,`description` = ?,`position` = ?,`idOrder` = ?,`seatsNumber` = ? WHERE `id` = ?";
      }

      @Override
      public void g(final w0.n_2 statement, final OrderTagDb entity) {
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
        statement.z(3, entity.getPosition());
        if (entity.getIdOrder() == null) {
          statement.p(4);
        } else {
          statement.j(4, entity.getIdOrder());
        }
        if (entity.getSeatsNumber() == null) {
          statement.p(5);
        } else {
          statement.z(5, entity.getSeatsNumber());
        }
        if (entity.getId() == null) {
          statement.p(6);
        } else {
          statement.j(6, entity.getId());
        }
      }
    };
  }

  /**
   * Reports no converter classes; none of this table's columns go through a converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<Long> insertAllOrIgnore(final List<? extends OrderTagDb> orderTags) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole list, so a throw on any tag rolls back the tags of the
      // batch written before it.
      final List<Long> _result = __insertionAdapterOfOrderTag.j(orderTags);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Each tag is matched by its own id; tags whose id is in no row are passed over without error,
   * and the whole list commits together.
   */
  @Override
  public void updateAll(final List<? extends OrderTagDb> orderTags) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfOrderTag.i(orderTags);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsertAll(final List<? extends OrderTagDb> orderTags) {
    // Runs the inherited implementation inside one transaction
    __db.beginTransaction();
    try {
      // Every insert and update the inherited method makes becomes visible at once when
      // endTransaction commits.
      super.upsertAll(orderTags);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the tags of one order sorted by position ascending; for example, positions 2, 0 and 1
   * come back as 0, 1, 2. The SQL gives ties no fixed order.
   */
  @Override
  public h5.r_2<List<OrderTagDb>> findByOrderId(final String idOrder) {
    final String _sql = "SELECT * FROM order_tags WHERE idOrder = ? ORDER BY position ASC";
    final s0.m_2 _statement = s0.m_2.e(_sql, 1);
    int _argIndex = 1;
    if (idOrder == null) {
      _statement.p(_argIndex);
    } else {
      _statement.j(_argIndex, idOrder);
    }
    return s0.n_2.a(new Callable<List<OrderTagDb>>() {
      @Override
      public List<OrderTagDb> call() {
        final Cursor _cursor = u0.c_2.b(__db, _statement, false, null);
        try {
          // Columns are resolved by name once per run, before the row loop.
          final int _cursorIndexOfId = u0.b_2.e(_cursor, "id");
          final int _cursorIndexOfDescription = u0.b_2.e(_cursor, "description");
          final int _cursorIndexOfPosition = u0.b_2.e(_cursor, "position");
          final int _cursorIndexOfIdOrder = u0.b_2.e(_cursor, "idOrder");
          final int _cursorIndexOfSeatsNumber = u0.b_2.e(_cursor, "seatsNumber");
          final List<OrderTagDb> _result = new ArrayList<OrderTagDb>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item_id;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item_id = null;
            } else {
              _item_id = _cursor.getString(_cursorIndexOfId);
            }
            final String _item_description;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _item_description = null;
            } else {
              _item_description = _cursor.getString(_cursorIndexOfDescription);
            }
            final int _item_position;
            // position is read with getInt and no null check, matching how it is written.
            _item_position = _cursor.getInt(_cursorIndexOfPosition);
            final String _item_idOrder;
            if (_cursor.isNull(_cursorIndexOfIdOrder)) {
              _item_idOrder = null;
            } else {
              _item_idOrder = _cursor.getString(_cursorIndexOfIdOrder);
            }
            final Integer _item_seatsNumber;
            if (_cursor.isNull(_cursorIndexOfSeatsNumber)) {
              _item_seatsNumber = null;
            } else {
              _item_seatsNumber = _cursor.getInt(_cursorIndexOfSeatsNumber);
            }
            final OrderTagDb _item;
            // OrderTagDb takes its arguments in table column order: id, description, position,
            // idOrder, seatsNumber.
            _item = new OrderTagDb(_item_id,_item_description,_item_position,_item_idOrder,_item_seatsNumber);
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

  /**
   * Builds the IN list when the method is called, because its length depends on the set. With
   * three ids the argument count is 3, and they are bound at indexes 1, 2 and 3 in the set's
   * iteration order.
   */
  @Override
  public h5.r_2<List<app.order.OrderTag>> findByIds(final Set<String> ids) {
    final StringBuilder _stringBuilder = u0.f_2.b();
    _stringBuilder.append(" SELECT * FROM order_tags WHERE id IN (");
    final int _inputSize = ids.size();
    u0.f_2.a(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The zero term means no fixed parameters come before the list, so the list starts at index 1.
    final int _argCount = 0 + _inputSize;
    final s0.m_2 _statement = s0.m_2.e(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _statement.p(_argIndex);
      } else {
        _statement.j(_argIndex, _item);
      }
      _argIndex++;
    }
    return s0.n_2.a(new Callable<List<app.order.OrderTag>>() {
      @Override
      public List<app.order.OrderTag> call() {
        // This read runs inside a transaction. The success mark is set just before returning, the
        // cursor closes in the inner finally, and endTransaction runs in the outer finally after
        // it.
        __db.beginTransaction();
        try {
          final Cursor _cursor = u0.c_2.b(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = u0.b_2.e(_cursor, "id");
            final int _cursorIndexOfDescription = u0.b_2.e(_cursor, "description");
            final int _cursorIndexOfPosition = u0.b_2.e(_cursor, "position");
            final int _cursorIndexOfIdOrder = u0.b_2.e(_cursor, "idOrder");
            final int _cursorIndexOfSeatsNumber = u0.b_2.e(_cursor, "seatsNumber");
            final List<app.order.OrderTag> _result = new ArrayList<app.order.OrderTag>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final String _item_id;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _item_id = null;
              } else {
                _item_id = _cursor.getString(_cursorIndexOfId);
              }
              final String _item_description;
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _item_description = null;
              } else {
                _item_description = _cursor.getString(_cursorIndexOfDescription);
              }
              final int _item_position;
              _item_position = _cursor.getInt(_cursorIndexOfPosition);
              final String _item_idOrder;
              if (_cursor.isNull(_cursorIndexOfIdOrder)) {
                _item_idOrder = null;
              } else {
                _item_idOrder = _cursor.getString(_cursorIndexOfIdOrder);
              }
              final Integer _item_seatsNumber;
              if (_cursor.isNull(_cursorIndexOfSeatsNumber)) {
                _item_seatsNumber = null;
              } else {
                _item_seatsNumber = _cursor.getInt(_cursorIndexOfSeatsNumber);
              }
              final app.order.OrderTag _item_1;
              // OrderTag takes id, idOrder, position, description, seatsNumber, a different order
              // from OrderTagDb. idOrder and description are both Strings, so swapping them here
              // would compile and silently mix the two fields.
              _item_1 = new app.order.OrderTag(_item_id,_item_idOrder,_item_position,_item_description,_item_seatsNumber);
              _result.add(_item_1);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.o();
      }
    });
  }

  @Override
  public long insertOrIgnore(final OrderTagDb orderTag) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Single-row insert in its own transaction; a tag that conflicts is skipped by OR IGNORE
      // rather than raising an error.
      final long _result = __insertionAdapterOfOrderTag.i(orderTag);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final OrderTagDb orderTag) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Matches the row by the tag's id; if no row has that id, nothing changes.
      __updateAdapterOfOrderTag.h(orderTag);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
