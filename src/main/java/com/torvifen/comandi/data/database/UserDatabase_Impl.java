/*
 * Sets up the Room-backed SQLite store behind UserDatabase and hands out one data-access object
 * for each group of tables. On a first open, the delegate inside createOpenHelper creates 32
 * application tables, plus a bookkeeping table, with their indexes and foreign keys. On later
 * opens it compares the file's schema, table by table, with expected TableInfo descriptions and
 * reports the first difference. onOpen switches foreign-key enforcement on for the connection;
 * that is what makes the CASCADE and SET NULL clauses in the CREATE statements act. Each DAO
 * getter builds its implementation once under a lock on this instance, and clearAllTables empties
 * every table in one transaction, then checkpoints and compacts the file.
 */
package com.torvifen.comandi.data.database;

import android.os.Build;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.dao.AuthDao;
import app.dao.AuthDaoImpl;
import app.dao.CategoryDao;
import app.dao.CategoryDaoImpl;
import app.dao.ConfigDao;
import app.dao.ConfigDaoImpl;
import app.dao.CourseChoiceDao;
import app.dao.CourseChoiceDaoImpl;
import app.dao.CourseDao;
import app.dao.CourseDaoImpl;
import app.dao.CoverChargeDao;
import app.dao.CoverChargeDaoImpl;
import app.dao.CurrencyDao;
import app.dao.CurrencyDaoImpl;
import app.dao.EcrLastUpdateDao;
import app.dao.EcrLastUpdateDaoImpl;
import app.dao.ItemDao;
import app.dao.ItemDaoImpl;
import app.dao.MessageDao;
import app.dao.MessageDaoImpl;
import app.dao.OptionBindingDao;
import app.dao.OptionBindingDaoImpl;
import app.dao.OptionValueBindingDao;
import app.dao.OptionValueBindingDaoImpl;
import app.dao.OptionValueDao;
import app.dao.OptionValueDaoImpl;
import app.dao.OptionDao;
import app.dao.OptionsDaoImpl;
import app.dao.OrderDao;
import app.dao.OrderDaoImpl;
import app.dao.OrderItemDao;
import app.dao.OrderItemDaoImpl;
import app.dao.OrderItemOptionValueDao;
import app.dao.OrderItemOptionValueDaoImpl;
import app.dao.BaseOrderLockDao;
import app.dao.OrderLockDaoImpl;
import app.dao.OrderTagDao;
import app.dao.OrderTagDaoImpl;
import app.dao.OutgoingMovementDao;
import app.dao.OutgoingMovementDaoImpl;
import app.dao.PermissionDao;
import app.dao.PermissionDaoImpl;
import app.dao.PriceDao;
import app.dao.PriceDaoImpl;
import app.dao.ReservationAnswerDao;
import app.dao.ReservationAnswerDaoImpl;
import app.dao.ReservationDao;
import app.dao.ReservationDaoImpl;
import app.dao.ReservationQuestionDao;
import app.dao.ReservationQuestionDaoImpl;
import app.dao.RoomDao;
import app.dao.RoomDaoImpl;
import app.dao.SalesModeDao;
import app.dao.SalesModeDaoImpl;
import app.dao.SkuDao;
import app.dao.SkuDaoImpl;
import app.dao.SkuOptionValueDao;
import app.dao.SkuOptionValueDaoImpl;
import app.dao.StockStatusDao;
import app.dao.StockStatusDaoImpl;
import app.dao.BaseTableDao;
import app.dao.TableDaoImpl;
import app.dao.UserDao;
import app.dao.UserDaoImpl;

/**
 * Overrides the open-helper, invalidation-tracker, clearing, DAO and converter hooks of its
 * superclass. Each schema list below names the same 32 tables: the CREATE statements, the DROP
 * statements, the validation blocks, the tracker's table names and the DELETE statements. A table
 * added to one list has to appear in all five. Otherwise it is not created, dropped, validated,
 * observed or cleared along with the rest.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDatabase_Impl extends UserDatabase {
  // Each DAO field starts null and is written at most once, by its getter, while that getter holds
  // the lock on this instance. volatile lets the unlocked first read in the getter see a fully
  // constructed object that another thread published. Without it, a reader could observe the
  // reference before the constructor's writes.
  private volatile AuthDao _authDao;

  private volatile ConfigDao _configDao;

  private volatile CategoryDao _categoryDao;

  private volatile CourseDao _courseDao;

  private volatile CoverChargeDao _coverChargeDao;

  private volatile CourseChoiceDao _courseChoiceDao;

  private volatile CurrencyDao _currencyDao;

  private volatile EcrLastUpdateDao _ecrLastUpdateDao;

  private volatile ItemDao _itemDao;

  private volatile MessageDao _messageDao;

  private volatile UserDao _userDao;

  // Holds the OptionDao that getOptionDao builds as an OptionsDaoImpl. The field, the getter and
  // the implementation class use slightly different names, so a search for one name will not find
  // the others.
  private volatile OptionDao _optionsDao;

  private volatile OrderTagDao _orderTagDao;

  private volatile OrderItemDao _orderItemDao;

  private volatile OptionBindingDao _optionBindingDao;

  private volatile OptionValueBindingDao _optionValueBindingDao;

  private volatile OrderDao _orderDao;

  private volatile SkuOptionValueDao _skuOptionValueDao;

  private volatile OutgoingMovementDao _outgoingMovementDao;

  private volatile PermissionDao _permissionDao;

  private volatile PriceDao _priceDao;

  private volatile RoomDao _roomDao;

  private volatile SalesModeDao _salesModeDao;

  private volatile SkuDao _skuDao;

  private volatile OptionValueDao _optionValueDao;

  private volatile StockStatusDao _stockStatusDao;

  // Typed as BaseTableDao and filled by getTableDao with a TableDaoImpl. The converter map below
  // registers it under BaseTableDao.class as well, so any rename has to change the type in all
  // three places.
  private volatile BaseTableDao _tableDao;

  private volatile OrderItemOptionValueDao _orderItemOptionValueDao;

  // Typed as BaseOrderLockDao and filled with an OrderLockDaoImpl. As with the table DAO, the
  // interface type is also the key used in the required-converter map.
  private volatile BaseOrderLockDao _orderLockDao;

  private volatile ReservationDao _reservationDao;

  private volatile ReservationQuestionDao _reservationQuestionDao;

  private volatile ReservationAnswerDao _reservationAnswerDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries schema version 15. When a file stores a different version,
    // RoomOpenHelper upgrades it with the migrations supplied through the configuration before it
    // validates. The two strings passed after the delegate are identity hashes. The first one must
    // equal the value written into room_master_table by createAllTables, and the second is also
    // accepted when an existing file is checked. If neither matches what the file holds, the open
    // fails with an exception instead of reading data under the wrong schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(15) {
      // Runs only when the file has no schema yet; RoomOpenHelper then calls the delegate's
      // onCreate. Every statement uses IF NOT EXISTS, so running it again over tables that already
      // exist changes nothing. Statements may name a parent table that is created further down,
      // such as course_choices referring to courses. SQLite accepts that at CREATE time and
      // resolves foreign keys only when rows are written or deleted.
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // The primary key is the integer column named unique, so the table holds one row per
        // distinct key value that its writers use. The name is an SQL keyword, which is why it is
        // back-quoted here. Any hand-written query on auth_info, config, currency or
        // ecr_last_update must quote it the same way.
        db.execSQL("CREATE TABLE IF NOT EXISTS `auth_info` (`idUser` TEXT NOT NULL, `sessionToken` TEXT NOT NULL, `unique` INTEGER NOT NULL, PRIMARY KEY(`unique`))");
        // position is the only nullable column. Rows without a position are stored with NULL
        // rather than a default number, so callers that sort on it must allow for NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `categories` (`id` TEXT NOT NULL, `description` TEXT NOT NULL, `position` INTEGER, `lastSyncTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Composite index on (position, description). In SQLite's ascending order, NULL positions
        // come first. For example, positions NULL, 2 and 1 come out as NULL, 1, 2, with
        // description breaking ties among equal positions.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_categories_position_description` ON `categories` (`position`, `description`)");
        // Configuration columns with NOT NULL are plain flags or numbers that must always be
        // written. idCurrentSalesMode, paymentsVisibility and resetResearchOnProductAdd may be
        // NULL. idCurrentSalesMode has no foreign key, so deleting a sales mode leaves it pointing
        // at a missing row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `config` (`salesModeDepartment` INTEGER NOT NULL, `idCurrentSalesMode` TEXT, `cnAlwaysShowStock` INTEGER NOT NULL, `paymentsVisibility` TEXT, `debitCardEnabled` INTEGER NOT NULL, `subAccountsEnabled` INTEGER NOT NULL, `resetResearchOnProductAdd` INTEGER, `reservationsEnabled` INTEGER NOT NULL, `pmsEnabled` INTEGER NOT NULL, `unique` INTEGER NOT NULL, PRIMARY KEY(`unique`))");
        // Each choice belongs to one course, and deleting the course deletes its choices. idItem
        // and idCategory are only indexed, not constrained, so they can name rows that do not
        // exist. price is TEXT and nullable, so a NULL price is stored as NULL and not as zero.
        db.execSQL("CREATE TABLE IF NOT EXISTS `course_choices` (`id` TEXT NOT NULL, `idCourse` TEXT NOT NULL, `multiplier` INTEGER NOT NULL, `idItem` TEXT, `idCategory` TEXT, `lastSyncTime` INTEGER NOT NULL, `price` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`idCourse`) REFERENCES `courses`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_course_choices_idCourse` ON `course_choices` (`idCourse`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_course_choices_idItem` ON `course_choices` (`idItem`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_course_choices_idCategory` ON `course_choices` (`idCategory`)");
        // courses.idItem cascades from items, which itself cascades from categories. Deleting one
        // category therefore removes its items, the courses of those items and, one level further,
        // their course choices. max, min and the two ordering numbers are NOT NULL integers, so
        // every insert must supply them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `courses` (`id` TEXT NOT NULL, `idItem` TEXT NOT NULL, `description` TEXT NOT NULL, `max` INTEGER NOT NULL, `min` INTEGER NOT NULL, `position` INTEGER NOT NULL, `orderTicketCourseNumber` INTEGER NOT NULL, `lastSyncTime` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`idItem`) REFERENCES `items`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_courses_idItem` ON `courses` (`idItem`)");
        // price is NOT NULL TEXT. Comparisons or ORDER BY on it in SQL are textual, so '10.00'
        // sorts before '9.00'. Numeric ordering needs a cast in the query or conversion in code.
        db.execSQL("CREATE TABLE IF NOT EXISTS `cover_charges` (`id` TEXT NOT NULL, `description` TEXT NOT NULL, `price` TEXT NOT NULL, `lastSyncTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // decimals is a required integer beside the currency code. The table uses the same
        // integer-keyed layout as auth_info and config.
        db.execSQL("CREATE TABLE IF NOT EXISTS `currency` (`code` TEXT NOT NULL, `decimals` INTEGER NOT NULL, `lastSyncTime` INTEGER NOT NULL, `unique` INTEGER NOT NULL, PRIMARY KEY(`unique`))");
        // A single TEXT value per key row. The value is kept as text, not as an INTEGER timestamp,
        // so any ordering of these values in SQL is textual.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ecr_last_update` (`ecrLastUpdate` TEXT NOT NULL, `unique` INTEGER NOT NULL, PRIMARY KEY(`unique`))");
        // items.idCategory is NOT NULL and cascades, so an item cannot outlive its category while
        // foreign keys are on. Many tables cascade from items: courses, skus, option_bindings,
        // option_value_bindings and prices. Through skus the cascade reaches stock_status,
        // sku_option_values, order_items and their option values and movements. Deleting a single
        // item can therefore remove rows from order history as well.
        db.execSQL("CREATE TABLE IF NOT EXISTS `items` (`id` TEXT NOT NULL, `idCategory` TEXT NOT NULL, `description` TEXT NOT NULL, `color` TEXT NOT NULL, `menu` INTEGER NOT NULL, `multivariant` INTEGER NOT NULL, `soldByWeight` INTEGER NOT NULL, `taxRate` TEXT NOT NULL, `position` INTEGER, `starred` INTEGER NOT NULL, `starredPosition` INTEGER, `lastSyncTime` INTEGER NOT NULL, `queryDescription` TEXT NOT NULL, `soldOnlyInComposition` INTEGER NOT NULL, `composition` INTEGER NOT NULL, `keySortPositionDescription` TEXT NOT NULL, `keySortStarredPositionDescription` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`idCategory`) REFERENCES `categories`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_items_idCategory` ON `items` (`idCategory`)");
        // Only keySortPositionDescription is indexed. The parallel
        // keySortStarredPositionDescription column has no index, so queries that order by the
        // starred key sort without an index.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_items_keySortPositionDescription` ON `items` (`keySortPositionDescription`)");
        // Messages have no foreign keys. Deleting a user leaves rows whose idReceiverUser names
        // that user, and clearing or dropping the users table never touches this table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `messages` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `date` INTEGER NOT NULL, `description` TEXT NOT NULL, `idSenderECR` INTEGER NOT NULL, `idReceiverUser` TEXT NOT NULL, `unread` INTEGER NOT NULL, `notificationId` INTEGER, `live` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // idItem and idCategory are nullable, and SQLite skips a foreign-key check when the child
        // column is NULL. A binding with only idCategory set is checked against categories alone.
        // Deleting the option, or whichever of item or category is set, deletes the binding.
        db.execSQL("CREATE TABLE IF NOT EXISTS `option_bindings` (`id` TEXT NOT NULL, `idOption` TEXT NOT NULL, `idItem` TEXT, `idCategory` TEXT, `bindingType` TEXT NOT NULL, `position` INTEGER NOT NULL, `lastSyncTime` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`idOption`) REFERENCES `options`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`idItem`) REFERENCES `items`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`idCategory`) REFERENCES `categories`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_option_bindings_idOption` ON `option_bindings` (`idOption`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_option_bindings_idItem` ON `option_bindings` (`idItem`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_option_bindings_idCategory` ON `option_bindings` (`idCategory`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `options` (`id` TEXT NOT NULL, `description` TEXT NOT NULL, `lastSyncTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Same shape as option_bindings, but the required parent is an option value. Deleting an
        // option deletes its option values, which in turn deletes these bindings. It also deletes
        // the prices that point at them through idOptionValueBinding.
        db.execSQL("CREATE TABLE IF NOT EXISTS `option_value_bindings` (`id` TEXT NOT NULL, `idOptionValue` TEXT NOT NULL, `idItem` TEXT, `idCategory` TEXT, `isDefault` INTEGER NOT NULL, `lastSyncTime` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`idOptionValue`) REFERENCES `option_values`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`idItem`) REFERENCES `items`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`idCategory`) REFERENCES `categories`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_option_value_bindings_idOptionValue` ON `option_value_bindings` (`idOptionValue`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_option_value_bindings_idItem` ON `option_value_bindings` (`idItem`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_option_value_bindings_idCategory` ON `option_value_bindings` (`idCategory`)");
        // value and valueType are both required TEXT, so numeric-looking values compare textually
        // in SQL. Each value belongs to one option and disappears with it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `option_values` (`id` TEXT NOT NULL, `idOption` TEXT NOT NULL, `value` TEXT NOT NULL, `valueType` TEXT NOT NULL, `position` INTEGER NOT NULL, `lastSyncTime` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`idOption`) REFERENCES `options`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_option_values_idOption` ON `option_values` (`idOption`)");
        // Only idTable has a foreign key. The other id columns, including idUser, idSalesMode,
        // idCoverCharge, idOrderLock and idReservation, are unchecked, so those rows can be
        // deleted without touching orders. Deleting a table row deletes its order, and through the
        // order the order_items and outgoing_movements tied to it. amount is required TEXT and
        // unpaidAmount is optional TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `orders` (`id` TEXT NOT NULL, `idTable` TEXT, `code` TEXT, `idUser` TEXT, `idCoverCharge` TEXT, `idSalesMode` TEXT, `idOrderLock` TEXT, `created` INTEGER NOT NULL, `seatsBusy` INTEGER NOT NULL, `openingTime` INTEGER, `lastServiceTime` INTEGER, `status` TEXT NOT NULL, `orderTicketStatus` TEXT NOT NULL, `note` TEXT, `amount` TEXT NOT NULL, `currentCourse` INTEGER, `nextCourse` INTEGER, `waitCourse` INTEGER, `maxCourse` INTEGER, `paidCovers` INTEGER NOT NULL, `nextMenuNumber` INTEGER NOT NULL, `updateFlag` INTEGER NOT NULL, `lastSyncTime` INTEGER NOT NULL, `variation` TEXT, `percentageVariation` TEXT, `variationType` TEXT, `unpaidAmount` TEXT, `idReservation` TEXT, `externalRoomId` TEXT, `externalRoomGuest` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`idTable`) REFERENCES `tables`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // A unique index on idTable allows at most one order per table id. A second insert with
        // the same idTable fails or replaces, depending on the DAO's conflict strategy. NULL
        // values are distinct in SQLite unique indexes, so any number of orders may have no table.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_orders_idTable` ON `orders` (`idTable`)");
        // idOrder is required but has no foreign key, so deleting an order leaves its tags in
        // place. The reverse does cascade: order_items.idOrderTag refers here, so deleting a tag
        // deletes the order items filed under it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `order_tags` (`id` TEXT NOT NULL, `description` TEXT NOT NULL, `position` INTEGER NOT NULL, `idOrder` TEXT NOT NULL, `seatsNumber` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_order_tags_position_description` ON `order_tags` (`position`, `description`)");
        // Six foreign keys, all CASCADE, one of them pointing back into order_items through
        // idMenuOrderItem. Deleting a row that others reference as their menu row deletes those
        // rows too, and their own dependants in turn. Deleting a sales mode, a user or a SKU also
        // deletes every order item that names it. price, weight, componentPrice and the variation
        // values are TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `order_items` (`id` TEXT NOT NULL, `idSku` TEXT NOT NULL, `idSalesMode` TEXT, `idUser` TEXT, `idOrder` TEXT NOT NULL, `idMenuOrderItem` TEXT, `idMenuCourse` TEXT, `idOrderTag` TEXT, `quantity` INTEGER NOT NULL, `menu` INTEGER NOT NULL, `updated` INTEGER NOT NULL, `menuNumber` INTEGER, `multiplier` INTEGER, `weight` TEXT, `paidQuantity` INTEGER NOT NULL, `live` INTEGER NOT NULL, `price` TEXT NOT NULL, `course` INTEGER NOT NULL, `preparedQuantity` INTEGER NOT NULL, `rowNumber` INTEGER NOT NULL, `note` TEXT, `created` INTEGER NOT NULL, `lastSyncTime` INTEGER NOT NULL, `variation` TEXT, `percentageVariation` TEXT, `variationType` TEXT, `composition` INTEGER NOT NULL, `componentPrice` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`idSku`) REFERENCES `skus`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`idSalesMode`) REFERENCES `sales_modes`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`idUser`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`idOrder`) REFERENCES `orders`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`idMenuOrderItem`) REFERENCES `order_items`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`idOrderTag`) REFERENCES `order_tags`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_order_items_idSku` ON `order_items` (`idSku`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_order_items_idSalesMode` ON `order_items` (`idSalesMode`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_order_items_idUser` ON `order_items` (`idUser`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_order_items_idOrder` ON `order_items` (`idOrder`)");
        // SQLite looks up child rows for each deleted parent when a foreign key cascades. Indexes
        // like this on idMenuOrderItem keep those lookups from scanning the whole table on every
        // delete. idMenuCourse is indexed below too, although no foreign key is declared on it.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_order_items_idMenuOrderItem` ON `order_items` (`idMenuOrderItem`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_order_items_idMenuCourse` ON `order_items` (`idMenuCourse`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_order_items_idOrderTag` ON `order_items` (`idOrderTag`)");
        // Links an order item to a chosen option value, with an optional fixed or percentage price
        // stored as text. The link is deleted when either the order item or the option value is
        // deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `order_item_option_values` (`id` TEXT NOT NULL, `idOrderItem` TEXT NOT NULL, `idOptionValue` TEXT NOT NULL, `price` TEXT, `percentagePrice` TEXT, `lastSyncTime` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`idOrderItem`) REFERENCES `order_items`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`idOptionValue`) REFERENCES `option_values`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_order_item_option_values_idOrderItem` ON `order_item_option_values` (`idOrderItem`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_order_item_option_values_idOptionValue` ON `order_item_option_values` (`idOptionValue`)");
        // A movement is tied to an order item, an order and a stock status row, each through
        // CASCADE. Deleting an order removes its movements twice over: directly through idOrder,
        // and again through the order items that cascade from it. Both paths end in the same
        // delete. quantity is required TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `outgoing_movements` (`id` TEXT NOT NULL, `idOrderItem` TEXT NOT NULL, `idOrder` TEXT NOT NULL, `idStockStatus` TEXT NOT NULL, `quantity` TEXT NOT NULL, `live` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`idStockStatus`) REFERENCES `stock_status`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`idOrderItem`) REFERENCES `order_items`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`idOrder`) REFERENCES `orders`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_outgoing_movements_idOrderItem` ON `outgoing_movements` (`idOrderItem`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_outgoing_movements_idStockStatus` ON `outgoing_movements` (`idStockStatus`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_outgoing_movements_idOrder` ON `outgoing_movements` (`idOrder`)");
        // The primary key is uid, an AUTOINCREMENT integer that SQLite assigns, and not the TEXT
        // id. id is neither unique nor indexed, so the same id can appear on several rows.
        // Deleting a user deletes that user's permissions.
        db.execSQL("CREATE TABLE IF NOT EXISTS `permissions` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT NOT NULL, `idUser` TEXT NOT NULL, `permission` TEXT NOT NULL, `lastSyncTime` INTEGER NOT NULL, FOREIGN KEY(`idUser`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_permissions_idUser` ON `permissions` (`idUser`)");
        // All four parent columns are nullable, so each foreign key is checked only when its
        // column is set. A price row carrying only idSku is deleted with that SKU and ignores the
        // other three parents. price and percentagePrice are both optional TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `prices` (`id` TEXT NOT NULL, `idItem` TEXT, `idSku` TEXT, `idOptionValueBinding` TEXT, `price` TEXT, `percentagePrice` TEXT, `idSalesMode` TEXT, `lastSyncTime` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`idSalesMode`) REFERENCES `sales_modes`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`idItem`) REFERENCES `items`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`idSku`) REFERENCES `skus`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`idOptionValueBinding`) REFERENCES `option_value_bindings`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_prices_idSalesMode` ON `prices` (`idSalesMode`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_prices_idItem` ON `prices` (`idItem`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_prices_idSku` ON `prices` (`idSku`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_prices_idOptionValueBinding` ON `prices` (`idOptionValueBinding`)");
        // The only foreign keys in the schema that use SET NULL. Deleting a sales mode or cover
        // charge keeps the room and clears the reference. In contrast, the same sales-mode delete
        // removes the prices and order items that point at it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `rooms` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `idSalesMode` TEXT, `idCoverCharge` TEXT, `lastSyncTime` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`idSalesMode`) REFERENCES `sales_modes`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL , FOREIGN KEY(`idCoverCharge`) REFERENCES `cover_charges`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_rooms_idSalesMode` ON `rooms` (`idSalesMode`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_rooms_idCoverCharge` ON `rooms` (`idCoverCharge`)");
        // Three tables refer to sales modes. rooms keeps its rows with the reference cleared,
        // while prices and order_items lose their matching rows. config.idCurrentSalesMode and
        // orders.idSalesMode are unchecked.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sales_modes` (`id` TEXT NOT NULL, `description` TEXT NOT NULL, `taxRate` TEXT, `lastSyncTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // A SKU cascades from its item. idStockStatus here has no foreign key, while
        // stock_status.idSku does point back with CASCADE, so the link is enforced only from the
        // stock side. The (position, description) index orders NULL positions first.
        db.execSQL("CREATE TABLE IF NOT EXISTS `skus` (`id` TEXT NOT NULL, `idItem` TEXT NOT NULL, `description` TEXT NOT NULL, `code` TEXT, `position` INTEGER, `idStockStatus` TEXT, `lastSyncTime` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`idItem`) REFERENCES `items`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_skus_idItem` ON `skus` (`idItem`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_skus_position_description` ON `skus` (`position`, `description`)");
        // Joins SKUs to option values. Deleting either parent removes the join row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sku_option_values` (`id` TEXT NOT NULL, `idOptionValue` TEXT NOT NULL, `idSku` TEXT NOT NULL, `lastSyncTime` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`idOptionValue`) REFERENCES `option_values`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`idSku`) REFERENCES `skus`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_sku_option_values_idOptionValue` ON `sku_option_values` (`idOptionValue`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_sku_option_values_idSku` ON `sku_option_values` (`idSku`)");
        // Every quantity and level column is TEXT. The NOT NULL ones must always be written, and
        // only warningLevel may be NULL. Deleting a SKU deletes its stock rows, and through them
        // the outgoing_movements that refer to them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `stock_status` (`id` TEXT NOT NULL, `idSku` TEXT NOT NULL, `stockLevel` TEXT NOT NULL, `rsOutgoingQuantity` TEXT NOT NULL, `stockLevelDelta` TEXT NOT NULL, `warningLevel` TEXT, `incomingQuantity` TEXT NOT NULL, `outgoingQuantity` TEXT NOT NULL, `lastSyncTime` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`idSku`) REFERENCES `skus`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_stock_status_idSku` ON `stock_status` (`idSku`)");
        // No foreign keys. idRoom and idParent are unchecked, so deleting a room or a parent table
        // leaves these rows in place. This table is still a parent itself: deleting a row here
        // deletes the order on it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tables` (`id` TEXT NOT NULL, `idRoom` TEXT NOT NULL, `idParent` TEXT, `name` TEXT NOT NULL, `seatsAvailable` INTEGER NOT NULL, `hasChild` INTEGER NOT NULL, `idNextReservation` TEXT, `lastSyncTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Users are referenced with CASCADE by permissions, order_items and order_locks. Removing
        // one user deletes that user's permissions, locks and the order items recorded against
        // them. passwordRequired is stored as a required integer flag.
        db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`id` TEXT NOT NULL, `username` TEXT NOT NULL, `passwordRequired` INTEGER NOT NULL, `lastSyncTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Only idUser is a foreign key, and it is nullable. A lock with no user is never checked,
        // and idRoom is unchecked. lockTime is a required integer, and the payment columns are
        // optional text.
        db.execSQL("CREATE TABLE IF NOT EXISTS `order_locks` (`id` TEXT NOT NULL, `idUser` TEXT, `idDevice` TEXT NOT NULL, `deviceDesc` TEXT, `ownerIdDevice` TEXT, `type` TEXT NOT NULL, `operation` TEXT NOT NULL, `state` TEXT NOT NULL, `lockTime` INTEGER NOT NULL, `idRoom` TEXT, `payment` TEXT, `paymentEmail` TEXT, `paymentDocumentType` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`idUser`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_order_locks_idUser` ON `order_locks` (`idUser`)");
        // startDate is a required INTEGER, while name, contact, search, note and guests may be
        // NULL. The table has no foreign keys, and only reservation_answer cascades from it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `reservation` (`id` TEXT NOT NULL, `status` TEXT NOT NULL, `name` TEXT, `contact` TEXT, `search` TEXT, `note` TEXT, `guests` INTEGER, `startDate` INTEGER NOT NULL, `lastSyncTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The column named order is an SQL keyword and has to stay back-quoted in any query, as it
        // is here. It is nullable, so questions without an order value hold NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `reservation_question` (`id` TEXT NOT NULL, `question` TEXT NOT NULL, `order` INTEGER, PRIMARY KEY(`id`))");
        // Each answer cascades from its reservation. idReservationQuestion has no foreign key, so
        // deleting a question leaves answers that name it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `reservation_answer` (`id` TEXT NOT NULL, `idReservation` TEXT NOT NULL, `response` TEXT NOT NULL, `idReservationQuestion` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`idReservation`) REFERENCES `reservation`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // A unique index on idReservation allows one answer row per reservation id. A second
        // answer for the same reservation fails or replaces the first, depending on the inserting
        // DAO's conflict strategy.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_reservation_answer_idReservation` ON `reservation_answer` (`idReservation`)");
        // Bookkeeping table read by RoomOpenHelper when a file is opened. It is not among the
        // tables dropped, cleared or tracked here, so it survives dropAllTables and
        // clearAllTables.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps a single row even if creation runs again. The
        // stored hash must equal the first hash string passed to RoomOpenHelper below. If they
        // differ, later opens of the file fail the identity check.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c410524521a93b462d4ebdcd89b21506')");
      }

      // Used when the stored version cannot be migrated and the configuration allows a destructive
      // fallback; RoomOpenHelper then calls createAllTables. The bookkeeping table is not dropped
      // here, and its row is overwritten when the tables are created again.
      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `auth_info`");
        db.execSQL("DROP TABLE IF EXISTS `categories`");
        db.execSQL("DROP TABLE IF EXISTS `config`");
        db.execSQL("DROP TABLE IF EXISTS `course_choices`");
        db.execSQL("DROP TABLE IF EXISTS `courses`");
        db.execSQL("DROP TABLE IF EXISTS `cover_charges`");
        db.execSQL("DROP TABLE IF EXISTS `currency`");
        db.execSQL("DROP TABLE IF EXISTS `ecr_last_update`");
        db.execSQL("DROP TABLE IF EXISTS `items`");
        db.execSQL("DROP TABLE IF EXISTS `messages`");
        db.execSQL("DROP TABLE IF EXISTS `option_bindings`");
        db.execSQL("DROP TABLE IF EXISTS `options`");
        db.execSQL("DROP TABLE IF EXISTS `option_value_bindings`");
        db.execSQL("DROP TABLE IF EXISTS `option_values`");
        db.execSQL("DROP TABLE IF EXISTS `orders`");
        db.execSQL("DROP TABLE IF EXISTS `order_tags`");
        db.execSQL("DROP TABLE IF EXISTS `order_items`");
        db.execSQL("DROP TABLE IF EXISTS `order_item_option_values`");
        db.execSQL("DROP TABLE IF EXISTS `outgoing_movements`");
        db.execSQL("DROP TABLE IF EXISTS `permissions`");
        db.execSQL("DROP TABLE IF EXISTS `prices`");
        db.execSQL("DROP TABLE IF EXISTS `rooms`");
        db.execSQL("DROP TABLE IF EXISTS `sales_modes`");
        db.execSQL("DROP TABLE IF EXISTS `skus`");
        db.execSQL("DROP TABLE IF EXISTS `sku_option_values`");
        db.execSQL("DROP TABLE IF EXISTS `stock_status`");
        db.execSQL("DROP TABLE IF EXISTS `tables`");
        db.execSQL("DROP TABLE IF EXISTS `users`");
        db.execSQL("DROP TABLE IF EXISTS `order_locks`");
        db.execSQL("DROP TABLE IF EXISTS `reservation`");
        db.execSQL("DROP TABLE IF EXISTS `reservation_question`");
        db.execSQL("DROP TABLE IF EXISTS `reservation_answer`");
        // mCallbacks may be null when no callbacks were registered, hence the guard. Callbacks
        // hear about the destructive migration only after every table has been dropped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables on a brand-new file. It only notifies the registered callbacks
      // in list order, so a callback that seeds data sees the full empty schema.
      @Override
      protected void onCreate(final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs on every open, after creation or migration and validation have passed.
      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // Stores the open connection in the database object before anything else runs. The tracker
        // setup and the callbacks that follow can then reach it.
        mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up the invalidation tracker on this connection, so writes to the tables named in
        // createInvalidationTracker can be reported to observers.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Nothing needs to happen before migrations; the method is empty.
      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
      }

      // After each migration, removes any full-text-search sync triggers left in the file. Without
      // this, stale triggers from an old schema could survive the upgrade.
      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Runs after creation or migration, before onOpen. For each table it builds the expected
      // columns, foreign keys and indexes, reads the real ones from the file with TableInfo.read,
      // and compares them. It returns at the first table that differs, and RoomOpenHelper then
      // fails the open with the expected and found descriptions. Later tables are not checked in
      // that case. Each block below has to stay in step with the matching CREATE statement above,
      // or every open of a correctly created file fails.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
        // The map is sized to the column count, here 3, and keyed by column name, so comparison
        // does not depend on column order.
        final HashMap<String, TableInfo.Column> _columnsAuthInfo = new HashMap<String, TableInfo.Column>(3);
        // Column arguments are name, declared type, NOT NULL flag, position within the primary key
        // (0 when not part of it), and default value. NULL is used for the default because no
        // column above declares a DEFAULT.
        _columnsAuthInfo.put("idUser", new TableInfo.Column("idUser", "TEXT", true, 0, null, 1));
        _columnsAuthInfo.put("sessionToken", new TableInfo.Column("sessionToken", "TEXT", true, 0, null, 1));
        // Primary-key position 1 marks unique as the sole key column, matching PRIMARY
        // KEY(`unique`) in the CREATE statement.
        _columnsAuthInfo.put("unique", new TableInfo.Column("unique", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAuthInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAuthInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAuthInfo = new TableInfo("auth_info", _columnsAuthInfo, _foreignKeysAuthInfo, _indicesAuthInfo);
        // Reads the table's real columns, foreign keys and indexes from the open file. For a table
        // the file lacks, the result has no columns and cannot equal the expected description.
        final TableInfo _existingAuthInfo = TableInfo.read(_db, "auth_info");
        // equals compares name, columns, foreign keys and indexes. A single nullability or index
        // difference is enough to fail validation.
        if (!_infoAuthInfo.equals(_existingAuthInfo)) {
          // The message names the table and its model class, then prints the expected and found
          // descriptions one after the other, so the failing column or index can be read off by
          // comparing them.
          return new RoomOpenHelper.ValidationResult(false, "auth_info(com.torvifen.comandi.data.database.model.AuthInfoDb).\n"
                  + " Expected:\n" + _infoAuthInfo + "\n"
                  + " Found:\n" + _existingAuthInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsCategories = new HashMap<String, TableInfo.Column>(4);
        _columnsCategories.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsCategories.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columnsCategories.put("position", new TableInfo.Column("position", "INTEGER", false, 0, null, 1));
        _columnsCategories.put("lastSyncTime", new TableInfo.Column("lastSyncTime", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategories = new HashSet<TableInfo.Index>(1);
        // Index arguments are name, unique flag, column list and sort orders. Here two columns are
        // listed in order, both ascending, matching the composite CREATE INDEX above.
        _indicesCategories.add(new TableInfo.Index("index_categories_position_description", false, Arrays.asList("position", "description"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoCategories = new TableInfo("categories", _columnsCategories, _foreignKeysCategories, _indicesCategories);
        final TableInfo _existingCategories = TableInfo.read(_db, "categories");
        if (!_infoCategories.equals(_existingCategories)) {
          return new RoomOpenHelper.ValidationResult(false, "categories(com.torvifen.comandi.data.database.model.CategoryDb).\n"
                  + " Expected:\n" + _infoCategories + "\n"
                  + " Found:\n" + _existingCategories);
        }
        final HashMap<String, TableInfo.Column> _columnsConfig = new HashMap<String, TableInfo.Column>(10);
        _columnsConfig.put("salesModeDepartment", new TableInfo.Column("salesModeDepartment", "INTEGER", true, 0, null, 1));
        _columnsConfig.put("idCurrentSalesMode", new TableInfo.Column("idCurrentSalesMode", "TEXT", false, 0, null, 1));
        _columnsConfig.put("cnAlwaysShowStock", new TableInfo.Column("cnAlwaysShowStock", "INTEGER", true, 0, null, 1));
        _columnsConfig.put("paymentsVisibility", new TableInfo.Column("paymentsVisibility", "TEXT", false, 0, null, 1));
        _columnsConfig.put("debitCardEnabled", new TableInfo.Column("debitCardEnabled", "INTEGER", true, 0, null, 1));
        _columnsConfig.put("subAccountsEnabled", new TableInfo.Column("subAccountsEnabled", "INTEGER", true, 0, null, 1));
        _columnsConfig.put("resetResearchOnProductAdd", new TableInfo.Column("resetResearchOnProductAdd", "INTEGER", false, 0, null, 1));
        _columnsConfig.put("reservationsEnabled", new TableInfo.Column("reservationsEnabled", "INTEGER", true, 0, null, 1));
        _columnsConfig.put("pmsEnabled", new TableInfo.Column("pmsEnabled", "INTEGER", true, 0, null, 1));
        _columnsConfig.put("unique", new TableInfo.Column("unique", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConfig = new TableInfo("config", _columnsConfig, _foreignKeysConfig, _indicesConfig);
        final TableInfo _existingConfig = TableInfo.read(_db, "config");
        if (!_infoConfig.equals(_existingConfig)) {
          return new RoomOpenHelper.ValidationResult(false, "config(com.torvifen.comandi.data.database.model.ConfigDb).\n"
                  + " Expected:\n" + _infoConfig + "\n"
                  + " Found:\n" + _existingConfig);
        }
        final HashMap<String, TableInfo.Column> _columnsCourseChoices = new HashMap<String, TableInfo.Column>(7);
        _columnsCourseChoices.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsCourseChoices.put("idCourse", new TableInfo.Column("idCourse", "TEXT", true, 0, null, 1));
        _columnsCourseChoices.put("multiplier", new TableInfo.Column("multiplier", "INTEGER", true, 0, null, 1));
        _columnsCourseChoices.put("idItem", new TableInfo.Column("idItem", "TEXT", false, 0, null, 1));
        _columnsCourseChoices.put("idCategory", new TableInfo.Column("idCategory", "TEXT", false, 0, null, 1));
        _columnsCourseChoices.put("lastSyncTime", new TableInfo.Column("lastSyncTime", "INTEGER", true, 0, null, 1));
        _columnsCourseChoices.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCourseChoices = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey arguments are parent table, ON DELETE action, ON UPDATE action, child columns
        // and parent columns. Swapping the two action strings would make validation fail against
        // the CREATE statement.
        _foreignKeysCourseChoices.add(new TableInfo.ForeignKey("courses", "CASCADE", "NO ACTION", Arrays.asList("idCourse"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCourseChoices = new HashSet<TableInfo.Index>(3);
        _indicesCourseChoices.add(new TableInfo.Index("index_course_choices_idCourse", false, Arrays.asList("idCourse"), Arrays.asList("ASC")));
        _indicesCourseChoices.add(new TableInfo.Index("index_course_choices_idItem", false, Arrays.asList("idItem"), Arrays.asList("ASC")));
        _indicesCourseChoices.add(new TableInfo.Index("index_course_choices_idCategory", false, Arrays.asList("idCategory"), Arrays.asList("ASC")));
        final TableInfo _infoCourseChoices = new TableInfo("course_choices", _columnsCourseChoices, _foreignKeysCourseChoices, _indicesCourseChoices);
        final TableInfo _existingCourseChoices = TableInfo.read(_db, "course_choices");
        if (!_infoCourseChoices.equals(_existingCourseChoices)) {
          return new RoomOpenHelper.ValidationResult(false, "course_choices(com.torvifen.comandi.data.database.model.CourseChoiceDb).\n"
                  + " Expected:\n" + _infoCourseChoices + "\n"
                  + " Found:\n" + _existingCourseChoices);
        }
        final HashMap<String, TableInfo.Column> _columnsCourses = new HashMap<String, TableInfo.Column>(8);
        _columnsCourses.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsCourses.put("idItem", new TableInfo.Column("idItem", "TEXT", true, 0, null, 1));
        _columnsCourses.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columnsCourses.put("max", new TableInfo.Column("max", "INTEGER", true, 0, null, 1));
        _columnsCourses.put("min", new TableInfo.Column("min", "INTEGER", true, 0, null, 1));
        _columnsCourses.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
        _columnsCourses.put("orderTicketCourseNumber", new TableInfo.Column("orderTicketCourseNumber", "INTEGER", true, 0, null, 1));
        _columnsCourses.put("lastSyncTime", new TableInfo.Column("lastSyncTime", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCourses = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCourses.add(new TableInfo.ForeignKey("items", "CASCADE", "NO ACTION", Arrays.asList("idItem"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCourses = new HashSet<TableInfo.Index>(1);
        _indicesCourses.add(new TableInfo.Index("index_courses_idItem", false, Arrays.asList("idItem"), Arrays.asList("ASC")));
        final TableInfo _infoCourses = new TableInfo("courses", _columnsCourses, _foreignKeysCourses, _indicesCourses);
        final TableInfo _existingCourses = TableInfo.read(_db, "courses");
        if (!_infoCourses.equals(_existingCourses)) {
          return new RoomOpenHelper.ValidationResult(false, "courses(com.torvifen.comandi.data.database.model.CourseDb).\n"
                  + " Expected:\n" + _infoCourses + "\n"
                  + " Found:\n" + _existingCourses);
        }
        final HashMap<String, TableInfo.Column> _columnsCoverCharges = new HashMap<String, TableInfo.Column>(4);
        _columnsCoverCharges.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsCoverCharges.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columnsCoverCharges.put("price", new TableInfo.Column("price", "TEXT", true, 0, null, 1));
        _columnsCoverCharges.put("lastSyncTime", new TableInfo.Column("lastSyncTime", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCoverCharges = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCoverCharges = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCoverCharges = new TableInfo("cover_charges", _columnsCoverCharges, _foreignKeysCoverCharges, _indicesCoverCharges);
        final TableInfo _existingCoverCharges = TableInfo.read(_db, "cover_charges");
        if (!_infoCoverCharges.equals(_existingCoverCharges)) {
          return new RoomOpenHelper.ValidationResult(false, "cover_charges(com.torvifen.comandi.data.database.model.CoverChargeDb).\n"
                  + " Expected:\n" + _infoCoverCharges + "\n"
                  + " Found:\n" + _existingCoverCharges);
        }
        final HashMap<String, TableInfo.Column> _columnsCurrency = new HashMap<String, TableInfo.Column>(4);
        _columnsCurrency.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, 1));
        _columnsCurrency.put("decimals", new TableInfo.Column("decimals", "INTEGER", true, 0, null, 1));
        _columnsCurrency.put("lastSyncTime", new TableInfo.Column("lastSyncTime", "INTEGER", true, 0, null, 1));
        _columnsCurrency.put("unique", new TableInfo.Column("unique", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCurrency = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCurrency = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCurrency = new TableInfo("currency", _columnsCurrency, _foreignKeysCurrency, _indicesCurrency);
        final TableInfo _existingCurrency = TableInfo.read(_db, "currency");
        if (!_infoCurrency.equals(_existingCurrency)) {
          return new RoomOpenHelper.ValidationResult(false, "currency(com.torvifen.comandi.data.database.model.CurrencyDb).\n"
                  + " Expected:\n" + _infoCurrency + "\n"
                  + " Found:\n" + _existingCurrency);
        }
        final HashMap<String, TableInfo.Column> _columnsEcrLastUpdate = new HashMap<String, TableInfo.Column>(2);
        _columnsEcrLastUpdate.put("ecrLastUpdate", new TableInfo.Column("ecrLastUpdate", "TEXT", true, 0, null, 1));
        _columnsEcrLastUpdate.put("unique", new TableInfo.Column("unique", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEcrLastUpdate = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEcrLastUpdate = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEcrLastUpdate = new TableInfo("ecr_last_update", _columnsEcrLastUpdate, _foreignKeysEcrLastUpdate, _indicesEcrLastUpdate);
        final TableInfo _existingEcrLastUpdate = TableInfo.read(_db, "ecr_last_update");
        if (!_infoEcrLastUpdate.equals(_existingEcrLastUpdate)) {
          return new RoomOpenHelper.ValidationResult(false, "ecr_last_update(com.torvifen.comandi.data.database.model.EcrLastUpdateDb).\n"
                  + " Expected:\n" + _infoEcrLastUpdate + "\n"
                  + " Found:\n" + _existingEcrLastUpdate);
        }
        // items has 17 columns, the most of any catalogue table. The two sort-key columns are
        // required TEXT here just as in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsItems = new HashMap<String, TableInfo.Column>(17);
        _columnsItems.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsItems.put("idCategory", new TableInfo.Column("idCategory", "TEXT", true, 0, null, 1));
        _columnsItems.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columnsItems.put("color", new TableInfo.Column("color", "TEXT", true, 0, null, 1));
        _columnsItems.put("menu", new TableInfo.Column("menu", "INTEGER", true, 0, null, 1));
        _columnsItems.put("multivariant", new TableInfo.Column("multivariant", "INTEGER", true, 0, null, 1));
        _columnsItems.put("soldByWeight", new TableInfo.Column("soldByWeight", "INTEGER", true, 0, null, 1));
        _columnsItems.put("taxRate", new TableInfo.Column("taxRate", "TEXT", true, 0, null, 1));
        _columnsItems.put("position", new TableInfo.Column("position", "INTEGER", false, 0, null, 1));
        _columnsItems.put("starred", new TableInfo.Column("starred", "INTEGER", true, 0, null, 1));
        _columnsItems.put("starredPosition", new TableInfo.Column("starredPosition", "INTEGER", false, 0, null, 1));
        _columnsItems.put("lastSyncTime", new TableInfo.Column("lastSyncTime", "INTEGER", true, 0, null, 1));
        _columnsItems.put("queryDescription", new TableInfo.Column("queryDescription", "TEXT", true, 0, null, 1));
        _columnsItems.put("soldOnlyInComposition", new TableInfo.Column("soldOnlyInComposition", "INTEGER", true, 0, null, 1));
        _columnsItems.put("composition", new TableInfo.Column("composition", "INTEGER", true, 0, null, 1));
        _columnsItems.put("keySortPositionDescription", new TableInfo.Column("keySortPositionDescription", "TEXT", true, 0, null, 1));
        _columnsItems.put("keySortStarredPositionDescription", new TableInfo.Column("keySortStarredPositionDescription", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysItems = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysItems.add(new TableInfo.ForeignKey("categories", "CASCADE", "NO ACTION", Arrays.asList("idCategory"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesItems = new HashSet<TableInfo.Index>(2);
        _indicesItems.add(new TableInfo.Index("index_items_idCategory", false, Arrays.asList("idCategory"), Arrays.asList("ASC")));
        _indicesItems.add(new TableInfo.Index("index_items_keySortPositionDescription", false, Arrays.asList("keySortPositionDescription"), Arrays.asList("ASC")));
        final TableInfo _infoItems = new TableInfo("items", _columnsItems, _foreignKeysItems, _indicesItems);
        final TableInfo _existingItems = TableInfo.read(_db, "items");
        if (!_infoItems.equals(_existingItems)) {
          return new RoomOpenHelper.ValidationResult(false, "items(com.torvifen.comandi.data.database.model.ItemDb).\n"
                  + " Expected:\n" + _infoItems + "\n"
                  + " Found:\n" + _existingItems);
        }
        final HashMap<String, TableInfo.Column> _columnsMessages = new HashMap<String, TableInfo.Column>(9);
        _columnsMessages.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsMessages.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsMessages.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        _columnsMessages.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columnsMessages.put("idSenderECR", new TableInfo.Column("idSenderECR", "INTEGER", true, 0, null, 1));
        _columnsMessages.put("idReceiverUser", new TableInfo.Column("idReceiverUser", "TEXT", true, 0, null, 1));
        _columnsMessages.put("unread", new TableInfo.Column("unread", "INTEGER", true, 0, null, 1));
        _columnsMessages.put("notificationId", new TableInfo.Column("notificationId", "INTEGER", false, 0, null, 1));
        _columnsMessages.put("live", new TableInfo.Column("live", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessages = new TableInfo("messages", _columnsMessages, _foreignKeysMessages, _indicesMessages);
        final TableInfo _existingMessages = TableInfo.read(_db, "messages");
        if (!_infoMessages.equals(_existingMessages)) {
          return new RoomOpenHelper.ValidationResult(false, "messages(com.torvifen.comandi.data.database.model.MessageDb).\n"
                  + " Expected:\n" + _infoMessages + "\n"
                  + " Found:\n" + _existingMessages);
        }
        final HashMap<String, TableInfo.Column> _columnsOptionBindings = new HashMap<String, TableInfo.Column>(7);
        _columnsOptionBindings.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsOptionBindings.put("idOption", new TableInfo.Column("idOption", "TEXT", true, 0, null, 1));
        _columnsOptionBindings.put("idItem", new TableInfo.Column("idItem", "TEXT", false, 0, null, 1));
        _columnsOptionBindings.put("idCategory", new TableInfo.Column("idCategory", "TEXT", false, 0, null, 1));
        _columnsOptionBindings.put("bindingType", new TableInfo.Column("bindingType", "TEXT", true, 0, null, 1));
        _columnsOptionBindings.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
        _columnsOptionBindings.put("lastSyncTime", new TableInfo.Column("lastSyncTime", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOptionBindings = new HashSet<TableInfo.ForeignKey>(3);
        _foreignKeysOptionBindings.add(new TableInfo.ForeignKey("options", "CASCADE", "NO ACTION", Arrays.asList("idOption"), Arrays.asList("id")));
        _foreignKeysOptionBindings.add(new TableInfo.ForeignKey("items", "CASCADE", "NO ACTION", Arrays.asList("idItem"), Arrays.asList("id")));
        _foreignKeysOptionBindings.add(new TableInfo.ForeignKey("categories", "CASCADE", "NO ACTION", Arrays.asList("idCategory"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesOptionBindings = new HashSet<TableInfo.Index>(3);
        _indicesOptionBindings.add(new TableInfo.Index("index_option_bindings_idOption", false, Arrays.asList("idOption"), Arrays.asList("ASC")));
        _indicesOptionBindings.add(new TableInfo.Index("index_option_bindings_idItem", false, Arrays.asList("idItem"), Arrays.asList("ASC")));
        _indicesOptionBindings.add(new TableInfo.Index("index_option_bindings_idCategory", false, Arrays.asList("idCategory"), Arrays.asList("ASC")));
        final TableInfo _infoOptionBindings = new TableInfo("option_bindings", _columnsOptionBindings, _foreignKeysOptionBindings, _indicesOptionBindings);
        final TableInfo _existingOptionBindings = TableInfo.read(_db, "option_bindings");
        if (!_infoOptionBindings.equals(_existingOptionBindings)) {
          return new RoomOpenHelper.ValidationResult(false, "option_bindings(com.torvifen.comandi.data.database.model.OptionBindingDb).\n"
                  + " Expected:\n" + _infoOptionBindings + "\n"
                  + " Found:\n" + _existingOptionBindings);
        }
        final HashMap<String, TableInfo.Column> _columnsOptions = new HashMap<String, TableInfo.Column>(3);
        _columnsOptions.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsOptions.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columnsOptions.put("lastSyncTime", new TableInfo.Column("lastSyncTime", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOptions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOptions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOptions = new TableInfo("options", _columnsOptions, _foreignKeysOptions, _indicesOptions);
        final TableInfo _existingOptions = TableInfo.read(_db, "options");
        if (!_infoOptions.equals(_existingOptions)) {
          return new RoomOpenHelper.ValidationResult(false, "options(com.torvifen.comandi.data.database.model.OptionDb).\n"
                  + " Expected:\n" + _infoOptions + "\n"
                  + " Found:\n" + _existingOptions);
        }
        final HashMap<String, TableInfo.Column> _columnsOptionValueBindings = new HashMap<String, TableInfo.Column>(6);
        _columnsOptionValueBindings.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsOptionValueBindings.put("idOptionValue", new TableInfo.Column("idOptionValue", "TEXT", true, 0, null, 1));
        _columnsOptionValueBindings.put("idItem", new TableInfo.Column("idItem", "TEXT", false, 0, null, 1));
        _columnsOptionValueBindings.put("idCategory", new TableInfo.Column("idCategory", "TEXT", false, 0, null, 1));
        _columnsOptionValueBindings.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0, null, 1));
        _columnsOptionValueBindings.put("lastSyncTime", new TableInfo.Column("lastSyncTime", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOptionValueBindings = new HashSet<TableInfo.ForeignKey>(3);
        _foreignKeysOptionValueBindings.add(new TableInfo.ForeignKey("option_values", "CASCADE", "NO ACTION", Arrays.asList("idOptionValue"), Arrays.asList("id")));
        _foreignKeysOptionValueBindings.add(new TableInfo.ForeignKey("items", "CASCADE", "NO ACTION", Arrays.asList("idItem"), Arrays.asList("id")));
        _foreignKeysOptionValueBindings.add(new TableInfo.ForeignKey("categories", "CASCADE", "NO ACTION", Arrays.asList("idCategory"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesOptionValueBindings = new HashSet<TableInfo.Index>(3);
        _indicesOptionValueBindings.add(new TableInfo.Index("index_option_value_bindings_idOptionValue", false, Arrays.asList("idOptionValue"), Arrays.asList("ASC")));
        _indicesOptionValueBindings.add(new TableInfo.Index("index_option_value_bindings_idItem", false, Arrays.asList("idItem"), Arrays.asList("ASC")));
        _indicesOptionValueBindings.add(new TableInfo.Index("index_option_value_bindings_idCategory", false, Arrays.asList("idCategory"), Arrays.asList("ASC")));
        final TableInfo _infoOptionValueBindings = new TableInfo("option_value_bindings", _columnsOptionValueBindings, _foreignKeysOptionValueBindings, _indicesOptionValueBindings);
        final TableInfo _existingOptionValueBindings = TableInfo.read(_db, "option_value_bindings");
        if (!_infoOptionValueBindings.equals(_existingOptionValueBindings)) {
          return new RoomOpenHelper.ValidationResult(false, "option_value_bindings(com.torvifen.comandi.data.database.model.OptionValueBindingDb).\n"
                  + " Expected:\n" + _infoOptionValueBindings + "\n"
                  + " Found:\n" + _existingOptionValueBindings);
        }
        final HashMap<String, TableInfo.Column> _columnsOptionValues = new HashMap<String, TableInfo.Column>(6);
        _columnsOptionValues.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsOptionValues.put("idOption", new TableInfo.Column("idOption", "TEXT", true, 0, null, 1));
        _columnsOptionValues.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, 1));
        _columnsOptionValues.put("valueType", new TableInfo.Column("valueType", "TEXT", true, 0, null, 1));
        _columnsOptionValues.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
        _columnsOptionValues.put("lastSyncTime", new TableInfo.Column("lastSyncTime", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOptionValues = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysOptionValues.add(new TableInfo.ForeignKey("options", "CASCADE", "NO ACTION", Arrays.asList("idOption"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesOptionValues = new HashSet<TableInfo.Index>(1);
        _indicesOptionValues.add(new TableInfo.Index("index_option_values_idOption", false, Arrays.asList("idOption"), Arrays.asList("ASC")));
        final TableInfo _infoOptionValues = new TableInfo("option_values", _columnsOptionValues, _foreignKeysOptionValues, _indicesOptionValues);
        final TableInfo _existingOptionValues = TableInfo.read(_db, "option_values");
        if (!_infoOptionValues.equals(_existingOptionValues)) {
          return new RoomOpenHelper.ValidationResult(false, "option_values(com.torvifen.comandi.data.database.model.OptionValueDb).\n"
                  + " Expected:\n" + _infoOptionValues + "\n"
                  + " Found:\n" + _existingOptionValues);
        }
        // 30 columns, matching the orders CREATE statement one for one. Most are nullable, and
        // only the ones marked true here must be supplied on insert.
        final HashMap<String, TableInfo.Column> _columnsOrders = new HashMap<String, TableInfo.Column>(30);
        _columnsOrders.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsOrders.put("idTable", new TableInfo.Column("idTable", "TEXT", false, 0, null, 1));
        _columnsOrders.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, 1));
        _columnsOrders.put("idUser", new TableInfo.Column("idUser", "TEXT", false, 0, null, 1));
        _columnsOrders.put("idCoverCharge", new TableInfo.Column("idCoverCharge", "TEXT", false, 0, null, 1));
        _columnsOrders.put("idSalesMode", new TableInfo.Column("idSalesMode", "TEXT", false, 0, null, 1));
        _columnsOrders.put("idOrderLock", new TableInfo.Column("idOrderLock", "TEXT", false, 0, null, 1));
        _columnsOrders.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, 1));
        _columnsOrders.put("seatsBusy", new TableInfo.Column("seatsBusy", "INTEGER", true, 0, null, 1));
        _columnsOrders.put("openingTime", new TableInfo.Column("openingTime", "INTEGER", false, 0, null, 1));
        _columnsOrders.put("lastServiceTime", new TableInfo.Column("lastServiceTime", "INTEGER", false, 0, null, 1));
        _columnsOrders.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        _columnsOrders.put("orderTicketStatus", new TableInfo.Column("orderTicketStatus", "TEXT", true, 0, null, 1));
        _columnsOrders.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, 1));
        _columnsOrders.put("amount", new TableInfo.Column("amount", "TEXT", true, 0, null, 1));
        _columnsOrders.put("currentCourse", new TableInfo.Column("currentCourse", "INTEGER", false, 0, null, 1));
        _columnsOrders.put("nextCourse", new TableInfo.Column("nextCourse", "INTEGER", false, 0, null, 1));
        _columnsOrders.put("waitCourse", new TableInfo.Column("waitCourse", "INTEGER", false, 0, null, 1));
        _columnsOrders.put("maxCourse", new TableInfo.Column("maxCourse", "INTEGER", false, 0, null, 1));
        _columnsOrders.put("paidCovers", new TableInfo.Column("paidCovers", "INTEGER", true, 0, null, 1));
        _columnsOrders.put("nextMenuNumber", new TableInfo.Column("nextMenuNumber", "INTEGER", true, 0, null, 1));
        _columnsOrders.put("updateFlag", new TableInfo.Column("updateFlag", "INTEGER", true, 0, null, 1));
        _columnsOrders.put("lastSyncTime", new TableInfo.Column("lastSyncTime", "INTEGER", true, 0, null, 1));
        _columnsOrders.put("variation", new TableInfo.Column("variation", "TEXT", false, 0, null, 1));
        _columnsOrders.put("percentageVariation", new TableInfo.Column("percentageVariation", "TEXT", false, 0, null, 1));
        _columnsOrders.put("variationType", new TableInfo.Column("variationType", "TEXT", false, 0, null, 1));
        _columnsOrders.put("unpaidAmount", new TableInfo.Column("unpaidAmount", "TEXT", false, 0, null, 1));
        _columnsOrders.put("idReservation", new TableInfo.Column("idReservation", "TEXT", false, 0, null, 1));
        _columnsOrders.put("externalRoomId", new TableInfo.Column("externalRoomId", "TEXT", false, 0, null, 1));
        _columnsOrders.put("externalRoomGuest", new TableInfo.Column("externalRoomGuest", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrders = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysOrders.add(new TableInfo.ForeignKey("tables", "CASCADE", "NO ACTION", Arrays.asList("idTable"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesOrders = new HashSet<TableInfo.Index>(1);
        // true marks the idTable index as unique. A file where it had been created as a plain
        // index would fail validation at this point.
        _indicesOrders.add(new TableInfo.Index("index_orders_idTable", true, Arrays.asList("idTable"), Arrays.asList("ASC")));
        final TableInfo _infoOrders = new TableInfo("orders", _columnsOrders, _foreignKeysOrders, _indicesOrders);
        final TableInfo _existingOrders = TableInfo.read(_db, "orders");
        if (!_infoOrders.equals(_existingOrders)) {
          return new RoomOpenHelper.ValidationResult(false, "orders(com.torvifen.comandi.data.database.model.OrderDb).\n"
                  + " Expected:\n" + _infoOrders + "\n"
                  + " Found:\n" + _existingOrders);
        }
        final HashMap<String, TableInfo.Column> _columnsOrderTags = new HashMap<String, TableInfo.Column>(5);
        _columnsOrderTags.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsOrderTags.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columnsOrderTags.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
        _columnsOrderTags.put("idOrder", new TableInfo.Column("idOrder", "TEXT", true, 0, null, 1));
        _columnsOrderTags.put("seatsNumber", new TableInfo.Column("seatsNumber", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrderTags = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrderTags = new HashSet<TableInfo.Index>(1);
        _indicesOrderTags.add(new TableInfo.Index("index_order_tags_position_description", false, Arrays.asList("position", "description"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoOrderTags = new TableInfo("order_tags", _columnsOrderTags, _foreignKeysOrderTags, _indicesOrderTags);
        final TableInfo _existingOrderTags = TableInfo.read(_db, "order_tags");
        if (!_infoOrderTags.equals(_existingOrderTags)) {
          return new RoomOpenHelper.ValidationResult(false, "order_tags(com.torvifen.comandi.data.database.model.OrderTagDb).\n"
                  + " Expected:\n" + _infoOrderTags + "\n"
                  + " Found:\n" + _existingOrderTags);
        }
        // 28 columns, checked against the order_items CREATE statement. The six foreign keys and
        // seven indexes that follow are matched as sets, so their order of addition does not
        // matter.
        final HashMap<String, TableInfo.Column> _columnsOrderItems = new HashMap<String, TableInfo.Column>(28);
        _columnsOrderItems.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsOrderItems.put("idSku", new TableInfo.Column("idSku", "TEXT", true, 0, null, 1));
        _columnsOrderItems.put("idSalesMode", new TableInfo.Column("idSalesMode", "TEXT", false, 0, null, 1));
        _columnsOrderItems.put("idUser", new TableInfo.Column("idUser", "TEXT", false, 0, null, 1));
        _columnsOrderItems.put("idOrder", new TableInfo.Column("idOrder", "TEXT", true, 0, null, 1));
        _columnsOrderItems.put("idMenuOrderItem", new TableInfo.Column("idMenuOrderItem", "TEXT", false, 0, null, 1));
        _columnsOrderItems.put("idMenuCourse", new TableInfo.Column("idMenuCourse", "TEXT", false, 0, null, 1));
        _columnsOrderItems.put("idOrderTag", new TableInfo.Column("idOrderTag", "TEXT", false, 0, null, 1));
        _columnsOrderItems.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0, null, 1));
        _columnsOrderItems.put("menu", new TableInfo.Column("menu", "INTEGER", true, 0, null, 1));
        _columnsOrderItems.put("updated", new TableInfo.Column("updated", "INTEGER", true, 0, null, 1));
        _columnsOrderItems.put("menuNumber", new TableInfo.Column("menuNumber", "INTEGER", false, 0, null, 1));
        _columnsOrderItems.put("multiplier", new TableInfo.Column("multiplier", "INTEGER", false, 0, null, 1));
        _columnsOrderItems.put("weight", new TableInfo.Column("weight", "TEXT", false, 0, null, 1));
        _columnsOrderItems.put("paidQuantity", new TableInfo.Column("paidQuantity", "INTEGER", true, 0, null, 1));
        _columnsOrderItems.put("live", new TableInfo.Column("live", "INTEGER", true, 0, null, 1));
        _columnsOrderItems.put("price", new TableInfo.Column("price", "TEXT", true, 0, null, 1));
        _columnsOrderItems.put("course", new TableInfo.Column("course", "INTEGER", true, 0, null, 1));
        _columnsOrderItems.put("preparedQuantity", new TableInfo.Column("preparedQuantity", "INTEGER", true, 0, null, 1));
        _columnsOrderItems.put("rowNumber", new TableInfo.Column("rowNumber", "INTEGER", true, 0, null, 1));
        _columnsOrderItems.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, 1));
        _columnsOrderItems.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, 1));
        _columnsOrderItems.put("lastSyncTime", new TableInfo.Column("lastSyncTime", "INTEGER", true, 0, null, 1));
        _columnsOrderItems.put("variation", new TableInfo.Column("variation", "TEXT", false, 0, null, 1));
        _columnsOrderItems.put("percentageVariation", new TableInfo.Column("percentageVariation", "TEXT", false, 0, null, 1));
        _columnsOrderItems.put("variationType", new TableInfo.Column("variationType", "TEXT", false, 0, null, 1));
        _columnsOrderItems.put("composition", new TableInfo.Column("composition", "INTEGER", true, 0, null, 1));
        _columnsOrderItems.put("componentPrice", new TableInfo.Column("componentPrice", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrderItems = new HashSet<TableInfo.ForeignKey>(6);
        _foreignKeysOrderItems.add(new TableInfo.ForeignKey("skus", "CASCADE", "NO ACTION", Arrays.asList("idSku"), Arrays.asList("id")));
        _foreignKeysOrderItems.add(new TableInfo.ForeignKey("sales_modes", "CASCADE", "NO ACTION", Arrays.asList("idSalesMode"), Arrays.asList("id")));
        _foreignKeysOrderItems.add(new TableInfo.ForeignKey("users", "CASCADE", "NO ACTION", Arrays.asList("idUser"), Arrays.asList("id")));
        _foreignKeysOrderItems.add(new TableInfo.ForeignKey("orders", "CASCADE", "NO ACTION", Arrays.asList("idOrder"), Arrays.asList("id")));
        _foreignKeysOrderItems.add(new TableInfo.ForeignKey("order_items", "CASCADE", "NO ACTION", Arrays.asList("idMenuOrderItem"), Arrays.asList("id")));
        _foreignKeysOrderItems.add(new TableInfo.ForeignKey("order_tags", "CASCADE", "NO ACTION", Arrays.asList("idOrderTag"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesOrderItems = new HashSet<TableInfo.Index>(7);
        _indicesOrderItems.add(new TableInfo.Index("index_order_items_idSku", false, Arrays.asList("idSku"), Arrays.asList("ASC")));
        _indicesOrderItems.add(new TableInfo.Index("index_order_items_idSalesMode", false, Arrays.asList("idSalesMode"), Arrays.asList("ASC")));
        _indicesOrderItems.add(new TableInfo.Index("index_order_items_idUser", false, Arrays.asList("idUser"), Arrays.asList("ASC")));
        _indicesOrderItems.add(new TableInfo.Index("index_order_items_idOrder", false, Arrays.asList("idOrder"), Arrays.asList("ASC")));
        _indicesOrderItems.add(new TableInfo.Index("index_order_items_idMenuOrderItem", false, Arrays.asList("idMenuOrderItem"), Arrays.asList("ASC")));
        _indicesOrderItems.add(new TableInfo.Index("index_order_items_idMenuCourse", false, Arrays.asList("idMenuCourse"), Arrays.asList("ASC")));
        _indicesOrderItems.add(new TableInfo.Index("index_order_items_idOrderTag", false, Arrays.asList("idOrderTag"), Arrays.asList("ASC")));
        final TableInfo _infoOrderItems = new TableInfo("order_items", _columnsOrderItems, _foreignKeysOrderItems, _indicesOrderItems);
        final TableInfo _existingOrderItems = TableInfo.read(_db, "order_items");
        if (!_infoOrderItems.equals(_existingOrderItems)) {
          return new RoomOpenHelper.ValidationResult(false, "order_items(com.torvifen.comandi.data.database.model.OrderItemDb).\n"
                  + " Expected:\n" + _infoOrderItems + "\n"
                  + " Found:\n" + _existingOrderItems);
        }
        final HashMap<String, TableInfo.Column> _columnsOrderItemOptionValues = new HashMap<String, TableInfo.Column>(6);
        _columnsOrderItemOptionValues.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsOrderItemOptionValues.put("idOrderItem", new TableInfo.Column("idOrderItem", "TEXT", true, 0, null, 1));
        _columnsOrderItemOptionValues.put("idOptionValue", new TableInfo.Column("idOptionValue", "TEXT", true, 0, null, 1));
        _columnsOrderItemOptionValues.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, 1));
        _columnsOrderItemOptionValues.put("percentagePrice", new TableInfo.Column("percentagePrice", "TEXT", false, 0, null, 1));
        _columnsOrderItemOptionValues.put("lastSyncTime", new TableInfo.Column("lastSyncTime", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrderItemOptionValues = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysOrderItemOptionValues.add(new TableInfo.ForeignKey("order_items", "CASCADE", "NO ACTION", Arrays.asList("idOrderItem"), Arrays.asList("id")));
        _foreignKeysOrderItemOptionValues.add(new TableInfo.ForeignKey("option_values", "CASCADE", "NO ACTION", Arrays.asList("idOptionValue"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesOrderItemOptionValues = new HashSet<TableInfo.Index>(2);
        _indicesOrderItemOptionValues.add(new TableInfo.Index("index_order_item_option_values_idOrderItem", false, Arrays.asList("idOrderItem"), Arrays.asList("ASC")));
        _indicesOrderItemOptionValues.add(new TableInfo.Index("index_order_item_option_values_idOptionValue", false, Arrays.asList("idOptionValue"), Arrays.asList("ASC")));
        final TableInfo _infoOrderItemOptionValues = new TableInfo("order_item_option_values", _columnsOrderItemOptionValues, _foreignKeysOrderItemOptionValues, _indicesOrderItemOptionValues);
        final TableInfo _existingOrderItemOptionValues = TableInfo.read(_db, "order_item_option_values");
        if (!_infoOrderItemOptionValues.equals(_existingOrderItemOptionValues)) {
          return new RoomOpenHelper.ValidationResult(false, "order_item_option_values(com.torvifen.comandi.data.database.model.OrderItemOptionValueDb).\n"
                  + " Expected:\n" + _infoOrderItemOptionValues + "\n"
                  + " Found:\n" + _existingOrderItemOptionValues);
        }
        final HashMap<String, TableInfo.Column> _columnsOutgoingMovements = new HashMap<String, TableInfo.Column>(6);
        _columnsOutgoingMovements.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsOutgoingMovements.put("idOrderItem", new TableInfo.Column("idOrderItem", "TEXT", true, 0, null, 1));
        _columnsOutgoingMovements.put("idOrder", new TableInfo.Column("idOrder", "TEXT", true, 0, null, 1));
        _columnsOutgoingMovements.put("idStockStatus", new TableInfo.Column("idStockStatus", "TEXT", true, 0, null, 1));
        _columnsOutgoingMovements.put("quantity", new TableInfo.Column("quantity", "TEXT", true, 0, null, 1));
        _columnsOutgoingMovements.put("live", new TableInfo.Column("live", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOutgoingMovements = new HashSet<TableInfo.ForeignKey>(3);
        _foreignKeysOutgoingMovements.add(new TableInfo.ForeignKey("stock_status", "CASCADE", "NO ACTION", Arrays.asList("idStockStatus"), Arrays.asList("id")));
        _foreignKeysOutgoingMovements.add(new TableInfo.ForeignKey("order_items", "CASCADE", "NO ACTION", Arrays.asList("idOrderItem"), Arrays.asList("id")));
        _foreignKeysOutgoingMovements.add(new TableInfo.ForeignKey("orders", "CASCADE", "NO ACTION", Arrays.asList("idOrder"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesOutgoingMovements = new HashSet<TableInfo.Index>(3);
        _indicesOutgoingMovements.add(new TableInfo.Index("index_outgoing_movements_idOrderItem", false, Arrays.asList("idOrderItem"), Arrays.asList("ASC")));
        _indicesOutgoingMovements.add(new TableInfo.Index("index_outgoing_movements_idStockStatus", false, Arrays.asList("idStockStatus"), Arrays.asList("ASC")));
        _indicesOutgoingMovements.add(new TableInfo.Index("index_outgoing_movements_idOrder", false, Arrays.asList("idOrder"), Arrays.asList("ASC")));
        final TableInfo _infoOutgoingMovements = new TableInfo("outgoing_movements", _columnsOutgoingMovements, _foreignKeysOutgoingMovements, _indicesOutgoingMovements);
        final TableInfo _existingOutgoingMovements = TableInfo.read(_db, "outgoing_movements");
        if (!_infoOutgoingMovements.equals(_existingOutgoingMovements)) {
          return new RoomOpenHelper.ValidationResult(false, "outgoing_movements(com.torvifen.comandi.data.database.model.OutgoingMovementDb).\n"
                  + " Expected:\n" + _infoOutgoingMovements + "\n"
                  + " Found:\n" + _existingOutgoingMovements);
        }
        final HashMap<String, TableInfo.Column> _columnsPermissions = new HashMap<String, TableInfo.Column>(5);
        // uid, and not id, is the primary-key column, matching the AUTOINCREMENT key in the CREATE
        // statement.
        _columnsPermissions.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
        _columnsPermissions.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, 1));
        _columnsPermissions.put("idUser", new TableInfo.Column("idUser", "TEXT", true, 0, null, 1));
        _columnsPermissions.put("permission", new TableInfo.Column("permission", "TEXT", true, 0, null, 1));
        _columnsPermissions.put("lastSyncTime", new TableInfo.Column("lastSyncTime", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPermissions = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysPermissions.add(new TableInfo.ForeignKey("users", "CASCADE", "NO ACTION", Arrays.asList("idUser"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesPermissions = new HashSet<TableInfo.Index>(1);
        _indicesPermissions.add(new TableInfo.Index("index_permissions_idUser", false, Arrays.asList("idUser"), Arrays.asList("ASC")));
        final TableInfo _infoPermissions = new TableInfo("permissions", _columnsPermissions, _foreignKeysPermissions, _indicesPermissions);
        final TableInfo _existingPermissions = TableInfo.read(_db, "permissions");
        if (!_infoPermissions.equals(_existingPermissions)) {
          return new RoomOpenHelper.ValidationResult(false, "permissions(com.torvifen.comandi.data.database.model.PermissionDb).\n"
                  + " Expected:\n" + _infoPermissions + "\n"
                  + " Found:\n" + _existingPermissions);
        }
        final HashMap<String, TableInfo.Column> _columnsPrices = new HashMap<String, TableInfo.Column>(8);
        _columnsPrices.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsPrices.put("idItem", new TableInfo.Column("idItem", "TEXT", false, 0, null, 1));
        _columnsPrices.put("idSku", new TableInfo.Column("idSku", "TEXT", false, 0, null, 1));
        _columnsPrices.put("idOptionValueBinding", new TableInfo.Column("idOptionValueBinding", "TEXT", false, 0, null, 1));
        _columnsPrices.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, 1));
        _columnsPrices.put("percentagePrice", new TableInfo.Column("percentagePrice", "TEXT", false, 0, null, 1));
        _columnsPrices.put("idSalesMode", new TableInfo.Column("idSalesMode", "TEXT", false, 0, null, 1));
        _columnsPrices.put("lastSyncTime", new TableInfo.Column("lastSyncTime", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPrices = new HashSet<TableInfo.ForeignKey>(4);
        _foreignKeysPrices.add(new TableInfo.ForeignKey("sales_modes", "CASCADE", "NO ACTION", Arrays.asList("idSalesMode"), Arrays.asList("id")));
        _foreignKeysPrices.add(new TableInfo.ForeignKey("items", "CASCADE", "NO ACTION", Arrays.asList("idItem"), Arrays.asList("id")));
        _foreignKeysPrices.add(new TableInfo.ForeignKey("skus", "CASCADE", "NO ACTION", Arrays.asList("idSku"), Arrays.asList("id")));
        _foreignKeysPrices.add(new TableInfo.ForeignKey("option_value_bindings", "CASCADE", "NO ACTION", Arrays.asList("idOptionValueBinding"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesPrices = new HashSet<TableInfo.Index>(4);
        _indicesPrices.add(new TableInfo.Index("index_prices_idSalesMode", false, Arrays.asList("idSalesMode"), Arrays.asList("ASC")));
        _indicesPrices.add(new TableInfo.Index("index_prices_idItem", false, Arrays.asList("idItem"), Arrays.asList("ASC")));
        _indicesPrices.add(new TableInfo.Index("index_prices_idSku", false, Arrays.asList("idSku"), Arrays.asList("ASC")));
        _indicesPrices.add(new TableInfo.Index("index_prices_idOptionValueBinding", false, Arrays.asList("idOptionValueBinding"), Arrays.asList("ASC")));
        final TableInfo _infoPrices = new TableInfo("prices", _columnsPrices, _foreignKeysPrices, _indicesPrices);
        final TableInfo _existingPrices = TableInfo.read(_db, "prices");
        if (!_infoPrices.equals(_existingPrices)) {
          return new RoomOpenHelper.ValidationResult(false, "prices(com.torvifen.comandi.data.database.model.PriceDb).\n"
                  + " Expected:\n" + _infoPrices + "\n"
                  + " Found:\n" + _existingPrices);
        }
        final HashMap<String, TableInfo.Column> _columnsRooms = new HashMap<String, TableInfo.Column>(5);
        _columnsRooms.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsRooms.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsRooms.put("idSalesMode", new TableInfo.Column("idSalesMode", "TEXT", false, 0, null, 1));
        _columnsRooms.put("idCoverCharge", new TableInfo.Column("idCoverCharge", "TEXT", false, 0, null, 1));
        _columnsRooms.put("lastSyncTime", new TableInfo.Column("lastSyncTime", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRooms = new HashSet<TableInfo.ForeignKey>(2);
        // Both room foreign keys are checked with SET NULL as their delete action. This is the
        // only table where the expected action is not CASCADE.
        _foreignKeysRooms.add(new TableInfo.ForeignKey("sales_modes", "SET NULL", "NO ACTION", Arrays.asList("idSalesMode"), Arrays.asList("id")));
        _foreignKeysRooms.add(new TableInfo.ForeignKey("cover_charges", "SET NULL", "NO ACTION", Arrays.asList("idCoverCharge"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesRooms = new HashSet<TableInfo.Index>(2);
        _indicesRooms.add(new TableInfo.Index("index_rooms_idSalesMode", false, Arrays.asList("idSalesMode"), Arrays.asList("ASC")));
        _indicesRooms.add(new TableInfo.Index("index_rooms_idCoverCharge", false, Arrays.asList("idCoverCharge"), Arrays.asList("ASC")));
        final TableInfo _infoRooms = new TableInfo("rooms", _columnsRooms, _foreignKeysRooms, _indicesRooms);
        final TableInfo _existingRooms = TableInfo.read(_db, "rooms");
        if (!_infoRooms.equals(_existingRooms)) {
          return new RoomOpenHelper.ValidationResult(false, "rooms(com.torvifen.comandi.data.database.model.RoomDb).\n"
                  + " Expected:\n" + _infoRooms + "\n"
                  + " Found:\n" + _existingRooms);
        }
        final HashMap<String, TableInfo.Column> _columnsSalesModes = new HashMap<String, TableInfo.Column>(4);
        _columnsSalesModes.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsSalesModes.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columnsSalesModes.put("taxRate", new TableInfo.Column("taxRate", "TEXT", false, 0, null, 1));
        _columnsSalesModes.put("lastSyncTime", new TableInfo.Column("lastSyncTime", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSalesModes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSalesModes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSalesModes = new TableInfo("sales_modes", _columnsSalesModes, _foreignKeysSalesModes, _indicesSalesModes);
        final TableInfo _existingSalesModes = TableInfo.read(_db, "sales_modes");
        if (!_infoSalesModes.equals(_existingSalesModes)) {
          return new RoomOpenHelper.ValidationResult(false, "sales_modes(com.torvifen.comandi.data.database.model.SalesModeDb).\n"
                  + " Expected:\n" + _infoSalesModes + "\n"
                  + " Found:\n" + _existingSalesModes);
        }
        final HashMap<String, TableInfo.Column> _columnsSkus = new HashMap<String, TableInfo.Column>(7);
        _columnsSkus.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsSkus.put("idItem", new TableInfo.Column("idItem", "TEXT", true, 0, null, 1));
        _columnsSkus.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columnsSkus.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, 1));
        _columnsSkus.put("position", new TableInfo.Column("position", "INTEGER", false, 0, null, 1));
        _columnsSkus.put("idStockStatus", new TableInfo.Column("idStockStatus", "TEXT", false, 0, null, 1));
        _columnsSkus.put("lastSyncTime", new TableInfo.Column("lastSyncTime", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSkus = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSkus.add(new TableInfo.ForeignKey("items", "CASCADE", "NO ACTION", Arrays.asList("idItem"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesSkus = new HashSet<TableInfo.Index>(2);
        _indicesSkus.add(new TableInfo.Index("index_skus_idItem", false, Arrays.asList("idItem"), Arrays.asList("ASC")));
        _indicesSkus.add(new TableInfo.Index("index_skus_position_description", false, Arrays.asList("position", "description"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoSkus = new TableInfo("skus", _columnsSkus, _foreignKeysSkus, _indicesSkus);
        final TableInfo _existingSkus = TableInfo.read(_db, "skus");
        if (!_infoSkus.equals(_existingSkus)) {
          return new RoomOpenHelper.ValidationResult(false, "skus(com.torvifen.comandi.data.database.model.SkuDb).\n"
                  + " Expected:\n" + _infoSkus + "\n"
                  + " Found:\n" + _existingSkus);
        }
        final HashMap<String, TableInfo.Column> _columnsSkuOptionValues = new HashMap<String, TableInfo.Column>(4);
        _columnsSkuOptionValues.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsSkuOptionValues.put("idOptionValue", new TableInfo.Column("idOptionValue", "TEXT", true, 0, null, 1));
        _columnsSkuOptionValues.put("idSku", new TableInfo.Column("idSku", "TEXT", true, 0, null, 1));
        _columnsSkuOptionValues.put("lastSyncTime", new TableInfo.Column("lastSyncTime", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSkuOptionValues = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysSkuOptionValues.add(new TableInfo.ForeignKey("option_values", "CASCADE", "NO ACTION", Arrays.asList("idOptionValue"), Arrays.asList("id")));
        _foreignKeysSkuOptionValues.add(new TableInfo.ForeignKey("skus", "CASCADE", "NO ACTION", Arrays.asList("idSku"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesSkuOptionValues = new HashSet<TableInfo.Index>(2);
        _indicesSkuOptionValues.add(new TableInfo.Index("index_sku_option_values_idOptionValue", false, Arrays.asList("idOptionValue"), Arrays.asList("ASC")));
        _indicesSkuOptionValues.add(new TableInfo.Index("index_sku_option_values_idSku", false, Arrays.asList("idSku"), Arrays.asList("ASC")));
        final TableInfo _infoSkuOptionValues = new TableInfo("sku_option_values", _columnsSkuOptionValues, _foreignKeysSkuOptionValues, _indicesSkuOptionValues);
        final TableInfo _existingSkuOptionValues = TableInfo.read(_db, "sku_option_values");
        if (!_infoSkuOptionValues.equals(_existingSkuOptionValues)) {
          return new RoomOpenHelper.ValidationResult(false, "sku_option_values(com.torvifen.comandi.data.database.model.SkuOptionValueDb).\n"
                  + " Expected:\n" + _infoSkuOptionValues + "\n"
                  + " Found:\n" + _existingSkuOptionValues);
        }
        final HashMap<String, TableInfo.Column> _columnsStockStatus = new HashMap<String, TableInfo.Column>(9);
        _columnsStockStatus.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsStockStatus.put("idSku", new TableInfo.Column("idSku", "TEXT", true, 0, null, 1));
        _columnsStockStatus.put("stockLevel", new TableInfo.Column("stockLevel", "TEXT", true, 0, null, 1));
        _columnsStockStatus.put("rsOutgoingQuantity", new TableInfo.Column("rsOutgoingQuantity", "TEXT", true, 0, null, 1));
        _columnsStockStatus.put("stockLevelDelta", new TableInfo.Column("stockLevelDelta", "TEXT", true, 0, null, 1));
        _columnsStockStatus.put("warningLevel", new TableInfo.Column("warningLevel", "TEXT", false, 0, null, 1));
        _columnsStockStatus.put("incomingQuantity", new TableInfo.Column("incomingQuantity", "TEXT", true, 0, null, 1));
        _columnsStockStatus.put("outgoingQuantity", new TableInfo.Column("outgoingQuantity", "TEXT", true, 0, null, 1));
        _columnsStockStatus.put("lastSyncTime", new TableInfo.Column("lastSyncTime", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStockStatus = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysStockStatus.add(new TableInfo.ForeignKey("skus", "CASCADE", "NO ACTION", Arrays.asList("idSku"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesStockStatus = new HashSet<TableInfo.Index>(1);
        _indicesStockStatus.add(new TableInfo.Index("index_stock_status_idSku", false, Arrays.asList("idSku"), Arrays.asList("ASC")));
        final TableInfo _infoStockStatus = new TableInfo("stock_status", _columnsStockStatus, _foreignKeysStockStatus, _indicesStockStatus);
        final TableInfo _existingStockStatus = TableInfo.read(_db, "stock_status");
        if (!_infoStockStatus.equals(_existingStockStatus)) {
          return new RoomOpenHelper.ValidationResult(false, "stock_status(com.torvifen.comandi.data.database.model.StockStatusDb).\n"
                  + " Expected:\n" + _infoStockStatus + "\n"
                  + " Found:\n" + _existingStockStatus);
        }
        final HashMap<String, TableInfo.Column> _columnsTables = new HashMap<String, TableInfo.Column>(8);
        _columnsTables.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsTables.put("idRoom", new TableInfo.Column("idRoom", "TEXT", true, 0, null, 1));
        _columnsTables.put("idParent", new TableInfo.Column("idParent", "TEXT", false, 0, null, 1));
        _columnsTables.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsTables.put("seatsAvailable", new TableInfo.Column("seatsAvailable", "INTEGER", true, 0, null, 1));
        _columnsTables.put("hasChild", new TableInfo.Column("hasChild", "INTEGER", true, 0, null, 1));
        _columnsTables.put("idNextReservation", new TableInfo.Column("idNextReservation", "TEXT", false, 0, null, 1));
        _columnsTables.put("lastSyncTime", new TableInfo.Column("lastSyncTime", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTables = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTables = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTables = new TableInfo("tables", _columnsTables, _foreignKeysTables, _indicesTables);
        final TableInfo _existingTables = TableInfo.read(_db, "tables");
        if (!_infoTables.equals(_existingTables)) {
          return new RoomOpenHelper.ValidationResult(false, "tables(com.torvifen.comandi.data.database.model.TableDb).\n"
                  + " Expected:\n" + _infoTables + "\n"
                  + " Found:\n" + _existingTables);
        }
        final HashMap<String, TableInfo.Column> _columnsUsers = new HashMap<String, TableInfo.Column>(4);
        _columnsUsers.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsUsers.put("username", new TableInfo.Column("username", "TEXT", true, 0, null, 1));
        _columnsUsers.put("passwordRequired", new TableInfo.Column("passwordRequired", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("lastSyncTime", new TableInfo.Column("lastSyncTime", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUsers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUsers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUsers = new TableInfo("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
        final TableInfo _existingUsers = TableInfo.read(_db, "users");
        if (!_infoUsers.equals(_existingUsers)) {
          return new RoomOpenHelper.ValidationResult(false, "users(com.torvifen.comandi.data.database.model.UserDb).\n"
                  + " Expected:\n" + _infoUsers + "\n"
                  + " Found:\n" + _existingUsers);
        }
        final HashMap<String, TableInfo.Column> _columnsOrderLocks = new HashMap<String, TableInfo.Column>(13);
        _columnsOrderLocks.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsOrderLocks.put("idUser", new TableInfo.Column("idUser", "TEXT", false, 0, null, 1));
        _columnsOrderLocks.put("idDevice", new TableInfo.Column("idDevice", "TEXT", true, 0, null, 1));
        _columnsOrderLocks.put("deviceDesc", new TableInfo.Column("deviceDesc", "TEXT", false, 0, null, 1));
        _columnsOrderLocks.put("ownerIdDevice", new TableInfo.Column("ownerIdDevice", "TEXT", false, 0, null, 1));
        _columnsOrderLocks.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsOrderLocks.put("operation", new TableInfo.Column("operation", "TEXT", true, 0, null, 1));
        _columnsOrderLocks.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, 1));
        _columnsOrderLocks.put("lockTime", new TableInfo.Column("lockTime", "INTEGER", true, 0, null, 1));
        _columnsOrderLocks.put("idRoom", new TableInfo.Column("idRoom", "TEXT", false, 0, null, 1));
        _columnsOrderLocks.put("payment", new TableInfo.Column("payment", "TEXT", false, 0, null, 1));
        _columnsOrderLocks.put("paymentEmail", new TableInfo.Column("paymentEmail", "TEXT", false, 0, null, 1));
        _columnsOrderLocks.put("paymentDocumentType", new TableInfo.Column("paymentDocumentType", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrderLocks = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysOrderLocks.add(new TableInfo.ForeignKey("users", "CASCADE", "NO ACTION", Arrays.asList("idUser"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesOrderLocks = new HashSet<TableInfo.Index>(1);
        _indicesOrderLocks.add(new TableInfo.Index("index_order_locks_idUser", false, Arrays.asList("idUser"), Arrays.asList("ASC")));
        final TableInfo _infoOrderLocks = new TableInfo("order_locks", _columnsOrderLocks, _foreignKeysOrderLocks, _indicesOrderLocks);
        final TableInfo _existingOrderLocks = TableInfo.read(_db, "order_locks");
        if (!_infoOrderLocks.equals(_existingOrderLocks)) {
          return new RoomOpenHelper.ValidationResult(false, "order_locks(com.torvifen.comandi.data.database.model.OrderLockDb).\n"
                  + " Expected:\n" + _infoOrderLocks + "\n"
                  + " Found:\n" + _existingOrderLocks);
        }
        final HashMap<String, TableInfo.Column> _columnsReservation = new HashMap<String, TableInfo.Column>(9);
        _columnsReservation.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsReservation.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        _columnsReservation.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsReservation.put("contact", new TableInfo.Column("contact", "TEXT", false, 0, null, 1));
        _columnsReservation.put("search", new TableInfo.Column("search", "TEXT", false, 0, null, 1));
        _columnsReservation.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, 1));
        _columnsReservation.put("guests", new TableInfo.Column("guests", "INTEGER", false, 0, null, 1));
        _columnsReservation.put("startDate", new TableInfo.Column("startDate", "INTEGER", true, 0, null, 1));
        _columnsReservation.put("lastSyncTime", new TableInfo.Column("lastSyncTime", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReservation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReservation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReservation = new TableInfo("reservation", _columnsReservation, _foreignKeysReservation, _indicesReservation);
        final TableInfo _existingReservation = TableInfo.read(_db, "reservation");
        if (!_infoReservation.equals(_existingReservation)) {
          return new RoomOpenHelper.ValidationResult(false, "reservation(com.torvifen.comandi.data.database.model.ReservationDb).\n"
                  + " Expected:\n" + _infoReservation + "\n"
                  + " Found:\n" + _existingReservation);
        }
        final HashMap<String, TableInfo.Column> _columnsReservationQuestion = new HashMap<String, TableInfo.Column>(3);
        _columnsReservationQuestion.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsReservationQuestion.put("question", new TableInfo.Column("question", "TEXT", true, 0, null, 1));
        _columnsReservationQuestion.put("order", new TableInfo.Column("order", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReservationQuestion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReservationQuestion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReservationQuestion = new TableInfo("reservation_question", _columnsReservationQuestion, _foreignKeysReservationQuestion, _indicesReservationQuestion);
        final TableInfo _existingReservationQuestion = TableInfo.read(_db, "reservation_question");
        if (!_infoReservationQuestion.equals(_existingReservationQuestion)) {
          return new RoomOpenHelper.ValidationResult(false, "reservation_question(com.torvifen.comandi.data.database.model.ReservationQuestionDb).\n"
                  + " Expected:\n" + _infoReservationQuestion + "\n"
                  + " Found:\n" + _existingReservationQuestion);
        }
        final HashMap<String, TableInfo.Column> _columnsReservationAnswer = new HashMap<String, TableInfo.Column>(4);
        _columnsReservationAnswer.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsReservationAnswer.put("idReservation", new TableInfo.Column("idReservation", "TEXT", true, 0, null, 1));
        _columnsReservationAnswer.put("response", new TableInfo.Column("response", "TEXT", true, 0, null, 1));
        _columnsReservationAnswer.put("idReservationQuestion", new TableInfo.Column("idReservationQuestion", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReservationAnswer = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysReservationAnswer.add(new TableInfo.ForeignKey("reservation", "CASCADE", "NO ACTION", Arrays.asList("idReservation"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesReservationAnswer = new HashSet<TableInfo.Index>(1);
        // The reservation_answer index is expected to be unique, like the one on orders.idTable.
        _indicesReservationAnswer.add(new TableInfo.Index("index_reservation_answer_idReservation", true, Arrays.asList("idReservation"), Arrays.asList("ASC")));
        final TableInfo _infoReservationAnswer = new TableInfo("reservation_answer", _columnsReservationAnswer, _foreignKeysReservationAnswer, _indicesReservationAnswer);
        final TableInfo _existingReservationAnswer = TableInfo.read(_db, "reservation_answer");
        if (!_infoReservationAnswer.equals(_existingReservationAnswer)) {
          return new RoomOpenHelper.ValidationResult(false, "reservation_answer(com.torvifen.comandi.data.database.model.ReservationAnswerDb).\n"
                  + " Expected:\n" + _infoReservationAnswer + "\n"
                  + " Found:\n" + _existingReservationAnswer);
        }
        // Reached only when all 32 tables matched; the open then continues to onOpen.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c410524521a93b462d4ebdcd89b21506", "5a565deff8042c389d9923e752a9fa82");
    // Passes the context, file name and the callback built above to the SQLite layer. Per the
    // Android SQLite helper contract, a null name gives an in-memory database that disappears when
    // closed.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory chosen in the configuration builds the helper, so this class does not depend on
    // which SQLite implementation is used underneath.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Tells the tracker which tables exist so that DAO observers can be notified when rows in them
  // change.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no full-text shadow tables and no views, so each
    // name below is tracked as a plain table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Lists the same 32 tables as createAllTables. A table missing from this list would still be
    // created and used, but changes to it would never reach observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "auth_info","categories","config","course_choices","courses","cover_charges","currency","ecr_last_update","items","messages","option_bindings","options","option_value_bindings","option_values","orders","order_tags","order_items","order_item_option_values","outgoing_movements","permissions","prices","rooms","sales_modes","skus","sku_option_values","stock_status","tables","users","order_locks","reservation","reservation_question","reservation_answer");
  }

  // Deletes all rows in every table but keeps the schema. It has to run off the main thread, and
  // it runs as one transaction, so a failure part-way through rolls back every delete.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the configuration allows main-thread queries,
    // because the deletes and the VACUUM can take a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // From API level 21 the code defers foreign-key checks to commit time. Below that level it
    // switches enforcement off entirely for the duration.
    boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      // Every delete from here on is either committed together or rolled back together.
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // defer_foreign_keys resets at each commit or rollback, so it is set inside the
        // transaction it should affect. It lets tables be emptied in any order, such as categories
        // before items, without failing on references that exist only until later deletes run.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // Tables are emptied in the same order as they are created. Cascades may already have
      // removed rows from later tables, as when deleting categories empties items first; the later
      // DELETE then simply finds nothing.
      _db.execSQL("DELETE FROM `auth_info`");
      _db.execSQL("DELETE FROM `categories`");
      _db.execSQL("DELETE FROM `config`");
      _db.execSQL("DELETE FROM `course_choices`");
      _db.execSQL("DELETE FROM `courses`");
      _db.execSQL("DELETE FROM `cover_charges`");
      _db.execSQL("DELETE FROM `currency`");
      _db.execSQL("DELETE FROM `ecr_last_update`");
      _db.execSQL("DELETE FROM `items`");
      _db.execSQL("DELETE FROM `messages`");
      _db.execSQL("DELETE FROM `option_bindings`");
      _db.execSQL("DELETE FROM `options`");
      _db.execSQL("DELETE FROM `option_value_bindings`");
      _db.execSQL("DELETE FROM `option_values`");
      _db.execSQL("DELETE FROM `orders`");
      _db.execSQL("DELETE FROM `order_tags`");
      _db.execSQL("DELETE FROM `order_items`");
      _db.execSQL("DELETE FROM `order_item_option_values`");
      _db.execSQL("DELETE FROM `outgoing_movements`");
      _db.execSQL("DELETE FROM `permissions`");
      _db.execSQL("DELETE FROM `prices`");
      _db.execSQL("DELETE FROM `rooms`");
      _db.execSQL("DELETE FROM `sales_modes`");
      _db.execSQL("DELETE FROM `skus`");
      _db.execSQL("DELETE FROM `sku_option_values`");
      _db.execSQL("DELETE FROM `stock_status`");
      _db.execSQL("DELETE FROM `tables`");
      _db.execSQL("DELETE FROM `users`");
      _db.execSQL("DELETE FROM `order_locks`");
      _db.execSQL("DELETE FROM `reservation`");
      _db.execSQL("DELETE FROM `reservation_question`");
      _db.execSQL("DELETE FROM `reservation_answer`");
      // Marks the transaction for commit. If any DELETE throws first, this is skipped and
      // endTransaction rolls everything back.
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a delete threw, so the transaction never stays open on the connection.
      super.endTransaction();
      // Restores enforcement on older devices after the transaction. The cleanup below runs with
      // foreign keys back on.
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If clearAllTables was called inside an outer
      // transaction, endTransaction only closed the inner level, so compaction is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Returns the same AuthDao for the lifetime of this database object. The first caller builds it,
  // and later callers return it from the unlocked fast path.
  @Override
  public AuthDao getAuthInfoDao() {
    // Fast path without locking. The field is volatile, so once any thread has published the
    // instance it is read here fully built.
    if (_authDao != null) {
      return _authDao;
    } else {
      // All DAO getters lock on this same instance. Two threads asking for different DAOs at once
      // therefore wait for each other during first construction only.
      synchronized(this) {
        // Checks again under the lock because another thread may have built the DAO between the
        // first check and acquiring the lock. Skipping this check would create a second instance.
        if(_authDao == null) {
          // Each implementation receives this database object, so every DAO runs its queries
          // through this class's open helper and invalidation tracker.
          _authDao = new AuthDaoImpl(this);
        }
        return _authDao;
      }
    }
  }

  @Override
  public ConfigDao getConfigDao() {
    if (_configDao != null) {
      return _configDao;
    } else {
      synchronized(this) {
        if(_configDao == null) {
          _configDao = new ConfigDaoImpl(this);
        }
        return _configDao;
      }
    }
  }

  @Override
  public CategoryDao getCategoryDao() {
    if (_categoryDao != null) {
      return _categoryDao;
    } else {
      synchronized(this) {
        if(_categoryDao == null) {
          _categoryDao = new CategoryDaoImpl(this);
        }
        return _categoryDao;
      }
    }
  }

  @Override
  public CourseDao getCourseDao() {
    if (_courseDao != null) {
      return _courseDao;
    } else {
      synchronized(this) {
        if(_courseDao == null) {
          _courseDao = new CourseDaoImpl(this);
        }
        return _courseDao;
      }
    }
  }

  @Override
  public CoverChargeDao getCoverChargeDao() {
    if (_coverChargeDao != null) {
      return _coverChargeDao;
    } else {
      synchronized(this) {
        if(_coverChargeDao == null) {
          _coverChargeDao = new CoverChargeDaoImpl(this);
        }
        return _coverChargeDao;
      }
    }
  }

  @Override
  public CourseChoiceDao getCourseChoiceDao() {
    if (_courseChoiceDao != null) {
      return _courseChoiceDao;
    } else {
      synchronized(this) {
        if(_courseChoiceDao == null) {
          _courseChoiceDao = new CourseChoiceDaoImpl(this);
        }
        return _courseChoiceDao;
      }
    }
  }

  @Override
  public CurrencyDao getCurrencyDao() {
    if (_currencyDao != null) {
      return _currencyDao;
    } else {
      synchronized(this) {
        if(_currencyDao == null) {
          _currencyDao = new CurrencyDaoImpl(this);
        }
        return _currencyDao;
      }
    }
  }

  @Override
  public EcrLastUpdateDao getEcrLastUpdateDao() {
    if (_ecrLastUpdateDao != null) {
      return _ecrLastUpdateDao;
    } else {
      synchronized(this) {
        if(_ecrLastUpdateDao == null) {
          _ecrLastUpdateDao = new EcrLastUpdateDaoImpl(this);
        }
        return _ecrLastUpdateDao;
      }
    }
  }

  @Override
  public ItemDao getItemDao() {
    if (_itemDao != null) {
      return _itemDao;
    } else {
      synchronized(this) {
        if(_itemDao == null) {
          _itemDao = new ItemDaoImpl(this);
        }
        return _itemDao;
      }
    }
  }

  @Override
  public MessageDao getMessageDao() {
    if (_messageDao != null) {
      return _messageDao;
    } else {
      synchronized(this) {
        if(_messageDao == null) {
          _messageDao = new MessageDaoImpl(this);
        }
        return _messageDao;
      }
    }
  }

  @Override
  public UserDao getUserDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDaoImpl(this);
        }
        return _userDao;
      }
    }
  }

  // Built as OptionsDaoImpl although the interface is OptionDao; the converter map below uses the
  // same pairing.
  @Override
  public OptionDao getOptionDao() {
    if (_optionsDao != null) {
      return _optionsDao;
    } else {
      synchronized(this) {
        if(_optionsDao == null) {
          _optionsDao = new OptionsDaoImpl(this);
        }
        return _optionsDao;
      }
    }
  }

  @Override
  public OrderTagDao getOrderTagDao() {
    if (_orderTagDao != null) {
      return _orderTagDao;
    } else {
      synchronized(this) {
        if(_orderTagDao == null) {
          _orderTagDao = new OrderTagDaoImpl(this);
        }
        return _orderTagDao;
      }
    }
  }

  @Override
  public OrderItemDao getOrderItemDao() {
    if (_orderItemDao != null) {
      return _orderItemDao;
    } else {
      synchronized(this) {
        if(_orderItemDao == null) {
          _orderItemDao = new OrderItemDaoImpl(this);
        }
        return _orderItemDao;
      }
    }
  }

  @Override
  public OptionBindingDao getOptionBindingDao() {
    if (_optionBindingDao != null) {
      return _optionBindingDao;
    } else {
      synchronized(this) {
        if(_optionBindingDao == null) {
          _optionBindingDao = new OptionBindingDaoImpl(this);
        }
        return _optionBindingDao;
      }
    }
  }

  @Override
  public OptionValueBindingDao getOptionValueBindingDao() {
    if (_optionValueBindingDao != null) {
      return _optionValueBindingDao;
    } else {
      synchronized(this) {
        if(_optionValueBindingDao == null) {
          _optionValueBindingDao = new OptionValueBindingDaoImpl(this);
        }
        return _optionValueBindingDao;
      }
    }
  }

  @Override
  public OrderDao getOrderDao() {
    if (_orderDao != null) {
      return _orderDao;
    } else {
      synchronized(this) {
        if(_orderDao == null) {
          _orderDao = new OrderDaoImpl(this);
        }
        return _orderDao;
      }
    }
  }

  @Override
  public SkuOptionValueDao getSkuOptionValueDao() {
    if (_skuOptionValueDao != null) {
      return _skuOptionValueDao;
    } else {
      synchronized(this) {
        if(_skuOptionValueDao == null) {
          _skuOptionValueDao = new SkuOptionValueDaoImpl(this);
        }
        return _skuOptionValueDao;
      }
    }
  }

  @Override
  public OutgoingMovementDao getOutgoingMovementDao() {
    if (_outgoingMovementDao != null) {
      return _outgoingMovementDao;
    } else {
      synchronized(this) {
        if(_outgoingMovementDao == null) {
          _outgoingMovementDao = new OutgoingMovementDaoImpl(this);
        }
        return _outgoingMovementDao;
      }
    }
  }

  @Override
  public PermissionDao getPermissionDao() {
    if (_permissionDao != null) {
      return _permissionDao;
    } else {
      synchronized(this) {
        if(_permissionDao == null) {
          _permissionDao = new PermissionDaoImpl(this);
        }
        return _permissionDao;
      }
    }
  }

  @Override
  public PriceDao getPriceDao() {
    if (_priceDao != null) {
      return _priceDao;
    } else {
      synchronized(this) {
        if(_priceDao == null) {
          _priceDao = new PriceDaoImpl(this);
        }
        return _priceDao;
      }
    }
  }

  @Override
  public RoomDao getRoomDao() {
    if (_roomDao != null) {
      return _roomDao;
    } else {
      synchronized(this) {
        if(_roomDao == null) {
          _roomDao = new RoomDaoImpl(this);
        }
        return _roomDao;
      }
    }
  }

  @Override
  public SalesModeDao getSalesModeDao() {
    if (_salesModeDao != null) {
      return _salesModeDao;
    } else {
      synchronized(this) {
        if(_salesModeDao == null) {
          _salesModeDao = new SalesModeDaoImpl(this);
        }
        return _salesModeDao;
      }
    }
  }

  @Override
  public SkuDao getSkuDao() {
    if (_skuDao != null) {
      return _skuDao;
    } else {
      synchronized(this) {
        if(_skuDao == null) {
          _skuDao = new SkuDaoImpl(this);
        }
        return _skuDao;
      }
    }
  }

  @Override
  public OptionValueDao getOptionValueDao() {
    if (_optionValueDao != null) {
      return _optionValueDao;
    } else {
      synchronized(this) {
        if(_optionValueDao == null) {
          _optionValueDao = new OptionValueDaoImpl(this);
        }
        return _optionValueDao;
      }
    }
  }

  @Override
  public StockStatusDao getStockStatusDao() {
    if (_stockStatusDao != null) {
      return _stockStatusDao;
    } else {
      synchronized(this) {
        if(_stockStatusDao == null) {
          _stockStatusDao = new StockStatusDaoImpl(this);
        }
        return _stockStatusDao;
      }
    }
  }

  // Same lazy, single-instance pattern, for BaseTableDao.
  @Override
  public BaseTableDao getTableDao() {
    if (_tableDao != null) {
      return _tableDao;
    } else {
      synchronized(this) {
        if(_tableDao == null) {
          _tableDao = new TableDaoImpl(this);
        }
        return _tableDao;
      }
    }
  }

  @Override
  public OrderItemOptionValueDao getOrderItemOptionValueDao() {
    if (_orderItemOptionValueDao != null) {
      return _orderItemOptionValueDao;
    } else {
      synchronized(this) {
        if(_orderItemOptionValueDao == null) {
          _orderItemOptionValueDao = new OrderItemOptionValueDaoImpl(this);
        }
        return _orderItemOptionValueDao;
      }
    }
  }

  // Same lazy, single-instance pattern, for BaseOrderLockDao.
  @Override
  public BaseOrderLockDao getOrderLockDao() {
    if (_orderLockDao != null) {
      return _orderLockDao;
    } else {
      synchronized(this) {
        if(_orderLockDao == null) {
          _orderLockDao = new OrderLockDaoImpl(this);
        }
        return _orderLockDao;
      }
    }
  }

  // The reservation getters follow the same lazy, locked construction as the rest. Each returns
  // one instance per database object, created on first request.
  @Override
  public ReservationDao getReservationDao() {
    if (_reservationDao != null) {
      return _reservationDao;
    } else {
      synchronized(this) {
        if(_reservationDao == null) {
          _reservationDao = new ReservationDaoImpl(this);
        }
        return _reservationDao;
      }
    }
  }

  @Override
  public ReservationQuestionDao getReservationQuestionDao() {
    if (_reservationQuestionDao != null) {
      return _reservationQuestionDao;
    } else {
      synchronized(this) {
        if(_reservationQuestionDao == null) {
          _reservationQuestionDao = new ReservationQuestionDaoImpl(this);
        }
        return _reservationQuestionDao;
      }
    }
  }

  @Override
  public ReservationAnswerDao getReservationAnswerDao() {
    if (_reservationAnswerDao != null) {
      return _reservationAnswerDao;
    } else {
      synchronized(this) {
        if(_reservationAnswerDao == null) {
          _reservationAnswerDao = new ReservationAnswerDaoImpl(this);
        }
        return _reservationAnswerDao;
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation reports needing. The
  // superclass reads this map when the database is initialised, to match the type converters
  // supplied at build time. An interface missing from the map has no converter requirements
  // registered.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Keys are interface classes and values come from static methods on the implementations. An
    // implementation that needs no converters still gets an entry, with whatever list it returns.
    _typeConvertersMap.put(AuthDao.class, AuthDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CategoryDao.class, CategoryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ConfigDao.class, ConfigDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CourseChoiceDao.class, CourseChoiceDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CourseDao.class, CourseDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CoverChargeDao.class, CoverChargeDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CurrencyDao.class, CurrencyDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(EcrLastUpdateDao.class, EcrLastUpdateDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ItemDao.class, ItemDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(MessageDao.class, MessageDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(OptionBindingDao.class, OptionBindingDaoImpl.getRequiredConverters());
    // OptionDao is paired with OptionsDaoImpl here, as in getOptionDao. Changing one of them
    // without the other would register converters for a class that the getter does not build.
    _typeConvertersMap.put(OptionDao.class, OptionsDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(OptionValueBindingDao.class, OptionValueBindingDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(OptionValueDao.class, OptionValueDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(OrderDao.class, OrderDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(OrderItemDao.class, OrderItemDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(OrderItemOptionValueDao.class, OrderItemOptionValueDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(OutgoingMovementDao.class, OutgoingMovementDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(OrderTagDao.class, OrderTagDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(PermissionDao.class, PermissionDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(PriceDao.class, PriceDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(RoomDao.class, RoomDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SalesModeDao.class, SalesModeDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SkuDao.class, SkuDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SkuOptionValueDao.class, SkuOptionValueDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(StockStatusDao.class, StockStatusDaoImpl.getRequiredConverters());
    // The table and order-lock DAOs are registered under their Base-prefixed interface types, the
    // same types their getters return.
    _typeConvertersMap.put(BaseTableDao.class, TableDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UserDao.class, UserDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(BaseOrderLockDao.class, OrderLockDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ReservationDao.class, ReservationDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ReservationQuestionDao.class, ReservationQuestionDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ReservationAnswerDao.class, ReservationAnswerDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No automatic-migration specs are required, so the returned set is empty. An empty set gives
  // the superclass nothing to look up among the configuration's specs.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No automatic migrations are declared, so the list is empty. Upgrades from older versions
  // depend on Migration objects supplied through the configuration, or on the destructive fallback
  // that calls dropAllTables.
  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }
}
