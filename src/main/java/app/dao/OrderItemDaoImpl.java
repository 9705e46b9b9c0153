/*
 * Maps order items to and from rows of the SQLite table order_items through Room. The constructor
 * builds two adapters that hold the insert and update SQL and bind all 28 fields by position. They
 * store booleans as 1 or 0 and turn BigDecimal values into text through the shared converter. The
 * write methods run those adapters, or the base class's upsertAll, inside a begin,
 * mark-successful, end transaction. The two read methods build and bind their query when they are
 * called, but the cursor only opens when the callable behind the returned Single runs, and each
 * row then becomes an OrderItemDb again through the same conversions in reverse.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import app.converters.TypeConverters;
import app.db.OrderItemDb;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RxRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityDeletionOrUpdateAdapter;
import h5.r_2;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Reads and writes `order_items` rows for OrderItemDb. Every write runs inside a database
 * transaction. Every list read returns a Single (r_2) that queries through the database when its
 * callable runs.
 */
public final class OrderItemDaoImpl extends OrderItemDao {
  /**
   * Shared by both adapters, every write transaction and both query callables; the callables
   * capture it, so a query runs against this same database whenever it is executed, however long
   * after the read method returned.
   */
  private final RoomDatabase database;

  /**
   * Built once in the constructor and reused by insertOrIgnore and insertAllOrIgnore, so both
   * single and batch inserts share one statement text and one binder.
   */
  private final EntityInsertionAdapter<OrderItemDb> insertAdapter;

  /**
   * Converts the five BigDecimal columns (weight, price, variation, percentageVariation,
   * componentPrice) in both directions; it is a plain field created here, and
   * getRequiredConverters accordingly lists no converter classes.
   */
  private final TypeConverters converter = new TypeConverters();

  /**
   * Used by update and updateAll; it issues one UPDATE per item, matched on the item's id.
   */
  private final EntityDeletionOrUpdateAdapter<OrderItemDb> updateAdapter;

  /**
   * Only stores the database and creates the two adapter objects; nothing is executed against the
   * database here.
   */
  public OrderItemDaoImpl(RoomDatabase database) {
    this.database = database;
    // The column list, the 28 placeholders and the bind indexes 1 to 28 below follow one order, so
    // adding or moving a column means changing the SQL and this binder together.
    this.insertAdapter = new EntityInsertionAdapter<OrderItemDb>(database) {
      @Override
      public String createQuery() {
        // OR IGNORE makes SQLite skip a row that would violate a constraint instead of raising an
        // error, so one conflicting item does not abort the surrounding transaction.
        return "INSERT OR IGNORE INTO `order_items` (`id`,`idSku`,`idSalesMode`,`idUser`,`idOrder`,`idMenuOrderItem`,`idMenuCourse`,`idOrderTag`,`quantity`,`menu`,`updated`,`menuNumber`,`multiplier`,`weight`,`paidQuantity`,`live`,`price`,`course`,`preparedQuantity`,`rowNumber`,`note`,`created`,`lastSyncTime`,`variation`,`percentageVariation`,`variationType`,`composition`,`componentPrice`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called once per item; each nullable reference field binds SQL NULL when absent and its
      // value otherwise, and every index from 1 to 28 is bound on each call.
      @Override
      public void bind(SupportSQLiteStatement stmt, OrderItemDb value) {
        // Indexes 1 to 8 are the id and the seven other id columns, all plain text with the same
        // null-or-string pattern.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getIdSku() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIdSku());
        }
        if (value.getIdSalesMode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIdSalesMode());
        }
        if (value.getIdUser() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIdUser());
        }
        if (value.getIdOrder() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIdOrder());
        }
        if (value.getIdMenuOrderItem() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIdMenuOrderItem());
        }
        if (value.getIdMenuCourse() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIdMenuCourse());
        }
        if (value.getIdOrderTag() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getIdOrderTag());
        }
        // The primitive fields quantity, paidQuantity, course, preparedQuantity, rowNumber and
        // lastSyncTime are always bound with a value and never as NULL.
        stmt.bindLong(9, value.getQuantity());
        final int _tmp;
        // Booleans are stored as integers, true as 1 and false as 0; the readers below turn any
        // nonzero value back into true.
        _tmp = value.getMenu() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getUpdated() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        // menuNumber and multiplier are boxed Integers, so null binds NULL and any value widens to
        // long for bindLong.
        if (value.getMenuNumber() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getMenuNumber());
        }
        if (value.getMultiplier() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getMultiplier());
        }
        final String _tmp_2;
        // The converter's output, not the BigDecimal itself, is tested for null, so whatever
        // string it returns is exactly what lands in the column; price, variation,
        // percentageVariation and componentPrice follow the same pattern.
        _tmp_2 = converter.bigDecimalToString(value.getWeight());
        if (_tmp_2 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_2);
        }
        stmt.bindLong(15, value.getPaidQuantity());
        final int _tmp_3;
        _tmp_3 = value.getLive() ? 1 : 0;
        // live uses the same 1/0 encoding as menu and updated.
        stmt.bindLong(16, _tmp_3);
        final String _tmp_4;
        _tmp_4 = converter.bigDecimalToString(value.getPrice());
        if (_tmp_4 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_4);
        }
        // course is bound as a plain number, which is what getOrderItemsByOrderId sorts on.
        stmt.bindLong(18, value.getCourse());
        stmt.bindLong(19, value.getPreparedQuantity());
        stmt.bindLong(20, value.getRowNumber());
        // note is free text; null becomes SQL NULL and an empty string stays an empty string.
        if (value.getNote() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getNote());
        }
        final int _tmp_5;
        _tmp_5 = value.getCreated() ? 1 : 0;
        stmt.bindLong(22, _tmp_5);
        // lastSyncTime is a long and goes straight to bindLong with no narrowing.
        stmt.bindLong(23, value.getLastSyncTime());
        final String _tmp_6;
        _tmp_6 = converter.bigDecimalToString(value.getVariation());
        if (_tmp_6 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_6);
        }
        final String _tmp_7;
        _tmp_7 = converter.bigDecimalToString(value.getPercentageVariation());
        if (_tmp_7 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_7);
        }
        // variationType is stored as text as-is, with no converter step.
        if (value.getVariationType() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getVariationType());
        }
        final int _tmp_8;
        _tmp_8 = value.getComposition() ? 1 : 0;
        stmt.bindLong(27, _tmp_8);
        final String _tmp_9;
        // componentPrice is the last of the 28 columns; the binder ends here, matching the
        // placeholder count of the insert SQL.
        _tmp_9 = converter.bigDecimalToString(value.getComponentPrice());
        if (_tmp_9 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_9);
        }
      }
    };
    // The update statement carries 29 placeholders: 28 for the SET list in the insert's column
    // order and one more for the WHERE key.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<OrderItemDb>(database) {
      @Override
      public String createQuery() {
        // OR IGNORE here means an update that would violate a constraint leaves that row unchanged
        // without raising an error; an item whose id matches no row changes nothing.
        return "UPDATE OR IGNORE `order_items` SET `id` = ?,`idSku` = ?,`idSalesMode` = ?,`idUser` = ?,`idOrder` = ?,`idMenuOrderItem` = ?,`idMenuCourse` = ?,`idOrderTag` = ?,`quantity` = ?,`menu` = ?,`updated` = ?,`menuNumber` = ?,`multiplier` = ?,`weight` = ?,`paidQuantity` = ?,`live` = ?,`price` = ?,`course` = ?,`preparedQuantity` = ?,`rowNumber` = ?,`note` = ?,`created` = ?,`lastSyncTime` = ?,`variation` = ?,`percentageVariation` = ?,`variationType` = ?,`composition` = ?,`componentPrice` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderItemDb value) {
        // Indexes 1 to 28 mirror the insert binder exactly, so a new column must go into both
        // binders and both SQL strings at the same position.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getIdSku() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIdSku());
        }
        if (value.getIdSalesMode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIdSalesMode());
        }
        if (value.getIdUser() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIdUser());
        }
        if (value.getIdOrder() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIdOrder());
        }
        if (value.getIdMenuOrderItem() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIdMenuOrderItem());
        }
        if (value.getIdMenuCourse() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIdMenuCourse());
        }
        if (value.getIdOrderTag() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getIdOrderTag());
        }
        // Same primitive handling as on insert: these six numeric fields are always written, even
        // when zero.
        stmt.bindLong(9, value.getQuantity());
        final int _tmp;
        _tmp = value.getMenu() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getUpdated() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        if (value.getMenuNumber() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getMenuNumber());
        }
        if (value.getMultiplier() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getMultiplier());
        }
        // Weight, and the four other BigDecimal fields after it, go through bigDecimalToString
        // just as on insert, so inserted and updated rows hold the same text form.
        final String _tmp_2;
        _tmp_2 = converter.bigDecimalToString(value.getWeight());
        if (_tmp_2 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_2);
        }
        stmt.bindLong(15, value.getPaidQuantity());
        final int _tmp_3;
        _tmp_3 = value.getLive() ? 1 : 0;
        stmt.bindLong(16, _tmp_3);
        final String _tmp_4;
        _tmp_4 = converter.bigDecimalToString(value.getPrice());
        if (_tmp_4 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_4);
        }
        stmt.bindLong(18, value.getCourse());
        stmt.bindLong(19, value.getPreparedQuantity());
        stmt.bindLong(20, value.getRowNumber());
        if (value.getNote() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getNote());
        }
        final int _tmp_5;
        _tmp_5 = value.getCreated() ? 1 : 0;
        stmt.bindLong(22, _tmp_5);
        // The update rewrites lastSyncTime along with every other column; no column is left out of
        // the SET list.
        stmt.bindLong(23, value.getLastSyncTime());
        final String _tmp_6;
        _tmp_6 = converter.bigDecimalToString(value.getVariation());
        if (_tmp_6 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_6);
        }
        final String _tmp_7;
        _tmp_7 = converter.bigDecimalToString(value.getPercentageVariation());
        if (_tmp_7 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_7);
        }
        if (value.getVariationType() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getVariationType());
        }
        final int _tmp_8;
        _tmp_8 = value.getComposition() ? 1 : 0;
        stmt.bindLong(27, _tmp_8);
        final String _tmp_9;
        _tmp_9 = converter.bigDecimalToString(value.getComponentPrice());
        if (_tmp_9 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_9);
        }
        // WHERE `id` = ?
        if (value.getId() == null) {
          // The id is bound twice, at 1 and 29, with the same value, so SET rewrites the key with
          // itself; a null id binds NULL here, and `id = NULL` is never true, so such an item
          // updates no row.
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getId());
        }
      }
    };
  }

  /**
   * Room asks for the converter classes it must supply to this DAO; none are needed because the
   * converter is a field created above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Returns one row id per input item in list order; an item skipped by OR IGNORE gets -1, so
   * inserting [A, B] where B conflicts gives [row id of A, -1]. An empty list writes nothing.
   */
  @Override
  public List<Long> insertAllOrIgnore(List<? extends OrderItemDb> orderItems) {
    // Room's check that this blocking transaction is not started from inside a suspending one; it
    // throws instead of continuing.
    database.assertNotSuspendingTransaction();
    // All items share one transaction, so an exception partway through leaves none of them
    // written.
    database.beginTransaction();
    List<Long> _result;
    try {
      _result = insertAdapter.insertAndReturnIdsList(orderItems);
      // Marks the commit only after every item was handled; if the adapter throws, this line is
      // skipped and endTransaction rolls back.
      database.setTransactionSuccessful();
    } finally {
      // Runs in finally so the transaction always ends, committing or rolling back, even while an
      // exception propagates to the caller.
      database.endTransaction();
    }
    return _result;
  }

  /**
   * Runs one UPDATE per item inside a single transaction; the affected-row count from
   * handleMultiple is not returned.
   */
  @Override
  public void updateAll(List<? extends OrderItemDb> orderItems) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // A failure on any item skips setTransactionSuccessful, so updates already applied to
      // earlier items in the list are rolled back too.
      updateAdapter.handleMultiple(orderItems);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Wraps the base class's upsertAll in a transaction, so writes it performs on this database from
   * this thread commit together, or are rolled back if it throws.
   */
  @Override
  public void upsertAll(List<? extends OrderItemDb> orderItemDbList) {
    database.beginTransaction();
    try {
      // The base implementation does the actual work; this override only supplies the transaction
      // around it.
      super.upsertAll(orderItemDbList);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public r_2<List<OrderItemDb>> getByMenuOrderItemIds(Set<String> idMenuOrderItems) {
    // The IN list is sized to the set: three ids give `IN (?,?,?)` with arguments bound at 1, 2
    // and 3 in the set's iteration order; an empty set gives `IN ()` with no arguments.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM order_items WHERE idMenuOrderItem IN (");
    final int _inputSize = idMenuOrderItems.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // No fixed parameters come before the list, so the argument count is just the set size.
    final int _argCount = 0 + _inputSize;
    // The query object comes from Room's shared pool; it is released in finalize below rather than
    // when the cursor closes, because the callable may run it again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : idMenuOrderItems) {
      // A null element binds NULL, and `idMenuOrderItem IN (NULL)` is never true, so that element
      // matches no rows.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Nothing is read yet: the callable captures the bound statement and queries only when the
    // Single invokes it; the Single is passed to the r_2 constructor.
    return new r_2<>(RxRoom.createSingle(new Callable<List<OrderItemDb>>() {
      @Override
      public List<OrderItemDb> call() {
        // Opens the cursor when the callable runs; the finally below closes it even if reading or
        // converting a row throws.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Each column index is looked up by name once, before the loop, so reading does not
          // depend on the column order that SELECT * returns.
          final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
          final int _cursorIndexOfIdSku = CursorUtil.getColumnIndex(_cursor, "idSku");
          final int _cursorIndexOfIdSalesMode = CursorUtil.getColumnIndex(_cursor, "idSalesMode");
          final int _cursorIndexOfIdUser = CursorUtil.getColumnIndex(_cursor, "idUser");
          final int _cursorIndexOfIdOrder = CursorUtil.getColumnIndex(_cursor, "idOrder");
          final int _cursorIndexOfIdMenuOrderItem = CursorUtil.getColumnIndex(_cursor, "idMenuOrderItem");
          final int _cursorIndexOfIdMenuCourse = CursorUtil.getColumnIndex(_cursor, "idMenuCourse");
          final int _cursorIndexOfIdOrderTag = CursorUtil.getColumnIndex(_cursor, "idOrderTag");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndex(_cursor, "quantity");
          final int _cursorIndexOfMenu = CursorUtil.getColumnIndex(_cursor, "menu");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndex(_cursor, "updated");
          final int _cursorIndexOfMenuNumber = CursorUtil.getColumnIndex(_cursor, "menuNumber");
          final int _cursorIndexOfMultiplier = CursorUtil.getColumnIndex(_cursor, "multiplier");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndex(_cursor, "weight");
          final int _cursorIndexOfPaidQuantity = CursorUtil.getColumnIndex(_cursor, "paidQuantity");
          final int _cursorIndexOfLive = CursorUtil.getColumnIndex(_cursor, "live");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndex(_cursor, "price");
          final int _cursorIndexOfCourse = CursorUtil.getColumnIndex(_cursor, "course");
          final int _cursorIndexOfPreparedQuantity = CursorUtil.getColumnIndex(_cursor, "preparedQuantity");
          final int _cursorIndexOfRowNumber = CursorUtil.getColumnIndex(_cursor, "rowNumber");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndex(_cursor, "note");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndex(_cursor, "created");
          final int _cursorIndexOfLastSyncTime = CursorUtil.getColumnIndex(_cursor, "lastSyncTime");
          final int _cursorIndexOfVariation = CursorUtil.getColumnIndex(_cursor, "variation");
          final int _cursorIndexOfPercentageVariation = CursorUtil.getColumnIndex(_cursor, "percentageVariation");
          final int _cursorIndexOfVariationType = CursorUtil.getColumnIndex(_cursor, "variationType");
          final int _cursorIndexOfComposition = CursorUtil.getColumnIndex(_cursor, "composition");
          final int _cursorIndexOfComponentPrice = CursorUtil.getColumnIndex(_cursor, "componentPrice");
          // Pre-sized to the row count, so the list does not grow while rows are added.
          final List<OrderItemDb> _result = new ArrayList<OrderItemDb>(_cursor.getCount());
          // Rows come back in whatever order SQLite yields, since this query has no ORDER BY.
          while(_cursor.moveToNext()) {
            final OrderItemDb _item;
            final String _tmpId;
            // Every text column is null-checked before reading, so a stored NULL stays null in the
            // object.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpIdSku;
            if (_cursor.isNull(_cursorIndexOfIdSku)) {
              _tmpIdSku = null;
            } else {
              _tmpIdSku = _cursor.getString(_cursorIndexOfIdSku);
            }
            final String _tmpIdSalesMode;
            if (_cursor.isNull(_cursorIndexOfIdSalesMode)) {
              _tmpIdSalesMode = null;
            } else {
              _tmpIdSalesMode = _cursor.getString(_cursorIndexOfIdSalesMode);
            }
            final String _tmpIdUser;
            if (_cursor.isNull(_cursorIndexOfIdUser)) {
              _tmpIdUser = null;
            } else {
              _tmpIdUser = _cursor.getString(_cursorIndexOfIdUser);
            }
            final String _tmpIdOrder;
            if (_cursor.isNull(_cursorIndexOfIdOrder)) {
              _tmpIdOrder = null;
            } else {
              _tmpIdOrder = _cursor.getString(_cursorIndexOfIdOrder);
            }
            final String _tmpIdMenuOrderItem;
            if (_cursor.isNull(_cursorIndexOfIdMenuOrderItem)) {
              _tmpIdMenuOrderItem = null;
            } else {
              _tmpIdMenuOrderItem = _cursor.getString(_cursorIndexOfIdMenuOrderItem);
            }
            final String _tmpIdMenuCourse;
            if (_cursor.isNull(_cursorIndexOfIdMenuCourse)) {
              _tmpIdMenuCourse = null;
            } else {
              _tmpIdMenuCourse = _cursor.getString(_cursorIndexOfIdMenuCourse);
            }
            final String _tmpIdOrderTag;
            if (_cursor.isNull(_cursorIndexOfIdOrderTag)) {
              _tmpIdOrderTag = null;
            } else {
              _tmpIdOrderTag = _cursor.getString(_cursorIndexOfIdOrderTag);
            }
            final int _tmpQuantity;
            // Primitive columns are read without an isNull check, unlike the text and Integer
            // columns.
            _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
            final boolean _tmpMenu;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfMenu);
            // Reverse of the binder's encoding: a stored 1 gives true, 0 gives false, and any
            // other nonzero value such as 2 also gives true.
            _tmpMenu = _tmp != 0;
            final boolean _tmpUpdated;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfUpdated);
            _tmpUpdated = _tmp_1 != 0;
            final Integer _tmpMenuNumber;
            // Integer fields keep a stored NULL as null instead of turning it into 0.
            if (_cursor.isNull(_cursorIndexOfMenuNumber)) {
              _tmpMenuNumber = null;
            } else {
              _tmpMenuNumber = _cursor.getInt(_cursorIndexOfMenuNumber);
            }
            final Integer _tmpMultiplier;
            if (_cursor.isNull(_cursorIndexOfMultiplier)) {
              _tmpMultiplier = null;
            } else {
              _tmpMultiplier = _cursor.getInt(_cursorIndexOfMultiplier);
            }
            final BigDecimal _tmpWeight;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfWeight)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfWeight);
            }
            // The stored text, or null, goes back through the converter; a round trip depends on
            // parseBigDecimal accepting what bigDecimalToString wrote.
            _tmpWeight = converter.parseBigDecimal(_tmp_2);
            final int _tmpPaidQuantity;
            _tmpPaidQuantity = _cursor.getInt(_cursorIndexOfPaidQuantity);
            final boolean _tmpLive;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfLive);
            _tmpLive = _tmp_3 != 0;
            final BigDecimal _tmpPrice;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfPrice);
            }
            _tmpPrice = converter.parseBigDecimal(_tmp_4);
            final int _tmpCourse;
            _tmpCourse = _cursor.getInt(_cursorIndexOfCourse);
            final int _tmpPreparedQuantity;
            _tmpPreparedQuantity = _cursor.getInt(_cursorIndexOfPreparedQuantity);
            final int _tmpRowNumber;
            _tmpRowNumber = _cursor.getInt(_cursorIndexOfRowNumber);
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final boolean _tmpCreated;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfCreated);
            _tmpCreated = _tmp_5 != 0;
            final long _tmpLastSyncTime;
            // Read as long, matching the bindLong on write, so values beyond int range come back
            // intact.
            _tmpLastSyncTime = _cursor.getLong(_cursorIndexOfLastSyncTime);
            final BigDecimal _tmpVariation;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfVariation)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfVariation);
            }
            _tmpVariation = converter.parseBigDecimal(_tmp_6);
            final BigDecimal _tmpPercentageVariation;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfPercentageVariation)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfPercentageVariation);
            }
            _tmpPercentageVariation = converter.parseBigDecimal(_tmp_7);
            final String _tmpVariationType;
            if (_cursor.isNull(_cursorIndexOfVariationType)) {
              _tmpVariationType = null;
            } else {
              _tmpVariationType = _cursor.getString(_cursorIndexOfVariationType);
            }
            final boolean _tmpComposition;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfComposition);
            _tmpComposition = _tmp_8 != 0;
            final BigDecimal _tmpComponentPrice;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfComponentPrice)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfComponentPrice);
            }
            _tmpComponentPrice = converter.parseBigDecimal(_tmp_9);
            // The constructor arguments follow the SQL column order, 28 in all; a new column must
            // be read above and passed here at its matching position.
            _item = new OrderItemDb(_tmpId,_tmpIdSku,_tmpIdSalesMode,_tmpIdUser,_tmpIdOrder,_tmpIdMenuOrderItem,_tmpIdMenuCourse,_tmpIdOrderTag,_tmpQuantity,_tmpMenu,_tmpUpdated,_tmpMenuNumber,_tmpMultiplier,_tmpWeight,_tmpPaidQuantity,_tmpLive,_tmpPrice,_tmpCourse,_tmpPreparedQuantity,_tmpRowNumber,_tmpNote,_tmpCreated,_tmpLastSyncTime,_tmpVariation,_tmpPercentageVariation,_tmpVariationType,_tmpComposition,_tmpComponentPrice);
            _result.add(_item);
          }
          // When no row matches, the result is an empty list, never null.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the query to its pool once the callable is collected.
      @Override
      protected void finalize() {
        // Runs only when the callable is collected; until then the pooled query stays bound to
        // this callable's arguments.
        _statement.release();
      }
    }));
  }

  /**
   * Returns only items of the given order whose idMenuOrderItem is NULL, sorted by course
   * ascending, so rows with course 2 and 1 come back as 1 then 2; rows with equal course have no
   * guaranteed order between them.
   */
  @Override
  public r_2<List<OrderItemDb>> getOrderItemsByOrderId(String id) {
    // ISNULL is SQLite's postfix form of IS NULL, selecting rows that have no idMenuOrderItem.
    final String _sql = "SELECT * FROM order_items WHERE idOrder = ? AND idMenuOrderItem ISNULL ORDER BY course ASC";
    // One fixed parameter, the order id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL; `idOrder = NULL` is never true, so the Single then yields an empty
    // list.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Same deferred pattern as the other read: the query runs only when the Single invokes the
    // callable, with the id bound above.
    return new r_2<>(RxRoom.createSingle(new Callable<List<OrderItemDb>>() {
      @Override
      public List<OrderItemDb> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column lookup by name happens again for each run of the callable, not once per DAO.
          final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
          final int _cursorIndexOfIdSku = CursorUtil.getColumnIndex(_cursor, "idSku");
          final int _cursorIndexOfIdSalesMode = CursorUtil.getColumnIndex(_cursor, "idSalesMode");
          final int _cursorIndexOfIdUser = CursorUtil.getColumnIndex(_cursor, "idUser");
          final int _cursorIndexOfIdOrder = CursorUtil.getColumnIndex(_cursor, "idOrder");
          final int _cursorIndexOfIdMenuOrderItem = CursorUtil.getColumnIndex(_cursor, "idMenuOrderItem");
          final int _cursorIndexOfIdMenuCourse = CursorUtil.getColumnIndex(_cursor, "idMenuCourse");
          final int _cursorIndexOfIdOrderTag = CursorUtil.getColumnIndex(_cursor, "idOrderTag");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndex(_cursor, "quantity");
          final int _cursorIndexOfMenu = CursorUtil.getColumnIndex(_cursor, "menu");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndex(_cursor, "updated");
          final int _cursorIndexOfMenuNumber = CursorUtil.getColumnIndex(_cursor, "menuNumber");
          final int _cursorIndexOfMultiplier = CursorUtil.getColumnIndex(_cursor, "multiplier");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndex(_cursor, "weight");
          final int _cursorIndexOfPaidQuantity = CursorUtil.getColumnIndex(_cursor, "paidQuantity");
          final int _cursorIndexOfLive = CursorUtil.getColumnIndex(_cursor, "live");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndex(_cursor, "price");
          final int _cursorIndexOfCourse = CursorUtil.getColumnIndex(_cursor, "course");
          final int _cursorIndexOfPreparedQuantity = CursorUtil.getColumnIndex(_cursor, "preparedQuantity");
          final int _cursorIndexOfRowNumber = CursorUtil.getColumnIndex(_cursor, "rowNumber");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndex(_cursor, "note");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndex(_cursor, "created");
          final int _cursorIndexOfLastSyncTime = CursorUtil.getColumnIndex(_cursor, "lastSyncTime");
          final int _cursorIndexOfVariation = CursorUtil.getColumnIndex(_cursor, "variation");
          final int _cursorIndexOfPercentageVariation = CursorUtil.getColumnIndex(_cursor, "percentageVariation");
          final int _cursorIndexOfVariationType = CursorUtil.getColumnIndex(_cursor, "variationType");
          final int _cursorIndexOfComposition = CursorUtil.getColumnIndex(_cursor, "composition");
          final int _cursorIndexOfComponentPrice = CursorUtil.getColumnIndex(_cursor, "componentPrice");
          // Sized from the cursor's row count before the loop, as in the other read.
          final List<OrderItemDb> _result = new ArrayList<OrderItemDb>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OrderItemDb _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpIdSku;
            if (_cursor.isNull(_cursorIndexOfIdSku)) {
              _tmpIdSku = null;
            } else {
              _tmpIdSku = _cursor.getString(_cursorIndexOfIdSku);
            }
            final String _tmpIdSalesMode;
            if (_cursor.isNull(_cursorIndexOfIdSalesMode)) {
              _tmpIdSalesMode = null;
            } else {
              _tmpIdSalesMode = _cursor.getString(_cursorIndexOfIdSalesMode);
            }
            final String _tmpIdUser;
            if (_cursor.isNull(_cursorIndexOfIdUser)) {
              _tmpIdUser = null;
            } else {
              _tmpIdUser = _cursor.getString(_cursorIndexOfIdUser);
            }
            final String _tmpIdOrder;
            if (_cursor.isNull(_cursorIndexOfIdOrder)) {
              _tmpIdOrder = null;
            } else {
              _tmpIdOrder = _cursor.getString(_cursorIndexOfIdOrder);
            }
            final String _tmpIdMenuOrderItem;
            if (_cursor.isNull(_cursorIndexOfIdMenuOrderItem)) {
              _tmpIdMenuOrderItem = null;
            } else {
              _tmpIdMenuOrderItem = _cursor.getString(_cursorIndexOfIdMenuOrderItem);
            }
            final String _tmpIdMenuCourse;
            if (_cursor.isNull(_cursorIndexOfIdMenuCourse)) {
              _tmpIdMenuCourse = null;
            } else {
              _tmpIdMenuCourse = _cursor.getString(_cursorIndexOfIdMenuCourse);
            }
            final String _tmpIdOrderTag;
            if (_cursor.isNull(_cursorIndexOfIdOrderTag)) {
              _tmpIdOrderTag = null;
            } else {
              _tmpIdOrderTag = _cursor.getString(_cursorIndexOfIdOrderTag);
            }
            final int _tmpQuantity;
            // quantity is an int here and on write, where it is bound through bindLong.
            _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
            final boolean _tmpMenu;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfMenu);
            _tmpMenu = _tmp != 0;
            final boolean _tmpUpdated;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfUpdated);
            _tmpUpdated = _tmp_1 != 0;
            final Integer _tmpMenuNumber;
            if (_cursor.isNull(_cursorIndexOfMenuNumber)) {
              _tmpMenuNumber = null;
            } else {
              _tmpMenuNumber = _cursor.getInt(_cursorIndexOfMenuNumber);
            }
            final Integer _tmpMultiplier;
            if (_cursor.isNull(_cursorIndexOfMultiplier)) {
              _tmpMultiplier = null;
            } else {
              _tmpMultiplier = _cursor.getInt(_cursorIndexOfMultiplier);
            }
            final BigDecimal _tmpWeight;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfWeight)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfWeight);
            }
            _tmpWeight = converter.parseBigDecimal(_tmp_2);
            final int _tmpPaidQuantity;
            _tmpPaidQuantity = _cursor.getInt(_cursorIndexOfPaidQuantity);
            final boolean _tmpLive;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfLive);
            _tmpLive = _tmp_3 != 0;
            final BigDecimal _tmpPrice;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfPrice);
            }
            _tmpPrice = converter.parseBigDecimal(_tmp_4);
            final int _tmpCourse;
            _tmpCourse = _cursor.getInt(_cursorIndexOfCourse);
            final int _tmpPreparedQuantity;
            _tmpPreparedQuantity = _cursor.getInt(_cursorIndexOfPreparedQuantity);
            final int _tmpRowNumber;
            _tmpRowNumber = _cursor.getInt(_cursorIndexOfRowNumber);
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final boolean _tmpCreated;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfCreated);
            _tmpCreated = _tmp_5 != 0;
            final long _tmpLastSyncTime;
            // lastSyncTime keeps its full long width, as on write.
            _tmpLastSyncTime = _cursor.getLong(_cursorIndexOfLastSyncTime);
            final BigDecimal _tmpVariation;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfVariation)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfVariation);
            }
            _tmpVariation = converter.parseBigDecimal(_tmp_6);
            final BigDecimal _tmpPercentageVariation;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfPercentageVariation)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfPercentageVariation);
            }
            _tmpPercentageVariation = converter.parseBigDecimal(_tmp_7);
            final String _tmpVariationType;
            if (_cursor.isNull(_cursorIndexOfVariationType)) {
              _tmpVariationType = null;
            } else {
              _tmpVariationType = _cursor.getString(_cursorIndexOfVariationType);
            }
            final boolean _tmpComposition;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfComposition);
            _tmpComposition = _tmp_8 != 0;
            final BigDecimal _tmpComponentPrice;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfComponentPrice)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfComponentPrice);
            }
            _tmpComponentPrice = converter.parseBigDecimal(_tmp_9);
            // Builds the item with every converted field in the same 28-argument order used by the
            // other read, so both readers must change together.
            _item = new OrderItemDb(_tmpId,_tmpIdSku,_tmpIdSalesMode,_tmpIdUser,_tmpIdOrder,_tmpIdMenuOrderItem,_tmpIdMenuCourse,_tmpIdOrderTag,_tmpQuantity,_tmpMenu,_tmpUpdated,_tmpMenuNumber,_tmpMultiplier,_tmpWeight,_tmpPaidQuantity,_tmpLive,_tmpPrice,_tmpCourse,_tmpPreparedQuantity,_tmpRowNumber,_tmpNote,_tmpCreated,_tmpLastSyncTime,_tmpVariation,_tmpPercentageVariation,_tmpVariationType,_tmpComposition,_tmpComponentPrice);
            _result.add(_item);
          }
          // Rows arrive sorted by course because of the ORDER BY clause; the loop keeps that
          // order.
          return _result;
        } finally {
          // Closing in finally frees the cursor whether the loop finishes or throws.
          _cursor.close();
        }
      }

      // Returns the query to its pool once the callable is collected.
      @Override
      protected void finalize() {
        // Until this runs, the pooled query stays held by the callable, so each call to
        // getOrderItemsByOrderId takes its own query object.
        _statement.release();
      }
    }));
  }

  /**
   * Inserts one item in its own transaction and returns its new row id, or -1 when OR IGNORE skips
   * it.
   */
  @Override
  public long insertOrIgnore(OrderItemDb orderItemDb) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    long _result;
    try {
      // The same adapter as the batch insert, so one item goes through the same 28-column binding.
      _result = insertAdapter.insertAndReturnId(orderItemDb);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
    return _result;
  }

  /**
   * Updates the row whose id equals that of oi; no row changes when no id matches or when the new
   * values would violate a constraint.
   */
  @Override
  public void update(OrderItemDb oi) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handle returns the affected-row count, which this method does not pass on.
      updateAdapter.handle(oi);
      database.setTransactionSuccessful();
    } finally {
      // Always ends the transaction; if handle threw, the update is rolled back before the
      // exception reaches the caller.
      database.endTransaction();
    }
  }
}
