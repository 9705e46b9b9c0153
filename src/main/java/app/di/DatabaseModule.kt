/*
 * Builds the app's three Room databases and hands their DAOs to Dagger. Each database provider
 * opens its own file from the Application context, and each DAO provider takes one of those
 * databases as a parameter, so Dagger creates a database before the first DAO drawn from it.
 * SettingsDao comes from AppDatabase, CashRegisterDao from SessionDatabase, and every other DAO
 * from UserDatabase. Only UserDatabase registers schema migrations, which the three Migration
 * fields supply.
 */
package app.di

import android.app.Application
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.dao.AuthDao
import app.dao.OptionDao
import app.dao.BaseOrderLockDao
import app.dao.BaseTableDao
import app.dao.CashRegisterDao
import app.dao.CategoryDao
import app.dao.ConfigDao
import app.dao.CourseChoiceDao
import app.dao.CourseDao
import app.dao.CoverChargeDao
import app.dao.CurrencyDao
import app.dao.EcrLastUpdateDao
import app.dao.ItemDao
import app.dao.MessageDao
import app.dao.OptionBindingDao
import app.dao.OptionValueBindingDao
import app.dao.OptionValueDao
import app.dao.OrderDao
import app.dao.OrderItemDao
import app.dao.OrderItemOptionValueDao
import app.dao.OrderTagDao
import app.dao.OutgoingMovementDao
import app.dao.PermissionDao
import app.dao.PriceDao
import app.dao.ReservationAnswerDao
import app.dao.ReservationDao
import app.dao.ReservationQuestionDao
import app.dao.RoomDao
import app.dao.SalesModeDao
import app.dao.SettingsDao
import app.dao.SkuDao
import app.dao.SkuOptionValueDao
import app.dao.StockStatusDao
import app.dao.UserDao
import com.torvifen.comandi.data.database.AppDatabase
import com.torvifen.comandi.data.database.SessionDatabase
import com.torvifen.comandi.data.database.UserDatabase
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Every binding here is a singleton, so it lives as long as the application process.
 */
@Module
class DatabaseModule {

    /**
     * Moves user.db from schema 1 to 2 by rebuilding permissions rather than altering it, since
     * SQLite's ALTER TABLE cannot add a primary key or foreign key to an existing table: rename
     * the old table, create the new shape, copy the rows, drop the old one.
     */
    private val migration1To2 = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE permissions RENAME TO permissions_old")
            // SQLite index names are unique across the whole database and the index follows the
            // renamed table, so the old index must go before the new table's index can reuse the
            // same name.
            database.execSQL("DROP  INDEX index_permissions_idUser")
            // The new table adds a uid key and cascades deletes from users, so a removed user's
            // permissions go with it.
            database.execSQL("CREATE TABLE IF NOT EXISTS permissions (uid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, id TEXT NOT NULL, idUser TEXT NOT NULL, permission TEXT NOT NULL, lastSyncTime INTEGER NOT NULL, FOREIGN KEY(idUser) REFERENCES users(id) ON UPDATE NO ACTION ON DELETE CASCADE )")
            database.execSQL("CREATE  INDEX index_permissions_idUser ON permissions (idUser)")
            // uid is left out of the column list so AUTOINCREMENT numbers the copied rows, for
            // example 1, 2, 3 for three old rows; if any of the four copied columns is absent from
            // the old table, the statement fails.
            database.execSQL("INSERT INTO permissions(id, idUser, permission, lastSyncTime) SELECT id, idUser, permission, lastSyncTime FROM permissions_old")
            // Dropped only after the copy, so no row is lost between the two tables.
            database.execSQL("DROP TABLE permissions_old")
        }
    }

    /**
     * Moves schema 2 to 3: creates order_locks and its indexes, then adds nullable columns to
     * config and orders and a defaulted column to option_value_bindings.
     */
    private val migration2To3 = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Deleting a user removes that user's locks; deleting a room is not carried to its
            // locks (NO ACTION).
            database.execSQL("CREATE TABLE IF NOT EXISTS order_locks (id TEXT NOT NULL, idUser TEXT NOT NULL, idDevice TEXT NOT NULL, deviceDesc TEXT, ownerIdDevice TEXT, type TEXT NOT NULL, operation TEXT NOT NULL, state TEXT NOT NULL, lockTime INTEGER NOT NULL, payment TEXT, idRoom TEXT, PRIMARY KEY(id), FOREIGN KEY(idUser) REFERENCES users(id) ON UPDATE NO ACTION ON DELETE CASCADE, FOREIGN KEY(idRoom) REFERENCES rooms(id) ON UPDATE NO ACTION ON DELETE NO ACTION)")
            database.execSQL("CREATE  INDEX index_order_locks_idUser ON order_locks (idUser)")
            database.execSQL("CREATE  INDEX index_order_locks_idRoom ON order_locks (idRoom)")
            database.execSQL("ALTER TABLE config ADD paymentsVisibility TEXT")
            // With foreign keys enforced, SQLite accepts an added REFERENCES column only when its
            // default is NULL, which holds here; ON DELETE SET NULL makes removing a lock clear
            // idOrderLock on its orders instead of deleting them.
            database.execSQL("ALTER TABLE orders ADD idOrderLock TEXT REFERENCES order_locks(id) ON DELETE SET NULL")
            database.execSQL("CREATE  INDEX index_orders_idOrderLock ON orders (idOrderLock)")
            // SQLite rejects adding a NOT NULL column without a non-null default, so DEFAULT 0 is
            // required; every existing binding reads 0.
            database.execSQL("ALTER TABLE option_value_bindings ADD isDefault INTEGER NOT NULL DEFAULT 0")
        }
    }

    /**
     * Moves schema 3 to 4 by adding the same three nullable text columns to orders and to
     * order_items; existing rows read null in each.
     */
    private val migration3To4 = object : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE orders ADD variation TEXT")
            database.execSQL("ALTER TABLE orders ADD percentageVariation TEXT")
            database.execSQL("ALTER TABLE orders ADD variationType TEXT")

            database.execSQL("ALTER TABLE order_items ADD variation TEXT")
            database.execSQL("ALTER TABLE order_items ADD percentageVariation TEXT")
            database.execSQL("ALTER TABLE order_items ADD variationType TEXT")
        }
    }


    @Provides
    @Singleton
    fun provideAppDatabase(application: Application): AppDatabase {

        // No migrations or fallback are registered, so if app.db's stored version differs from
        // AppDatabase's declared one, Room throws when opening it.
        return Room.databaseBuilder(application, AppDatabase::class.java, "app.db")
            .build()
    }

    @Provides
    @Singleton
    fun provideSettingsDao(db: AppDatabase): SettingsDao {
        // The only binding drawn from AppDatabase.
        return db.settingsDao()
    }

    @Provides
    @Singleton
    fun provideUserDatabase(application: Application): UserDatabase {

        // Room chains the registered steps up to UserDatabase's version, e.g. a version 2 file
        // runs migration2To3 then migration3To4; when no chain exists from the stored version, the
        // fallback drops and recreates the tables, losing their rows.
        return Room.databaseBuilder(application, UserDatabase::class.java, "user.db")
            .addMigrations(migration1To2, migration2To3, migration3To4)
            .fallbackToDestructiveMigration()
            .build()
    }


    @Provides
    @Singleton
    fun provideSessionDatabase(application: Application): SessionDatabase {

        // A separate file with no migrations, so its schema version and upgrades are independent
        // of user.db.
        return Room.databaseBuilder(application, SessionDatabase::class.java, "session.db")
            .build()
    }

    @Provides
    @Singleton
    fun provideReservationDao(db: UserDatabase): ReservationDao {
        return db.getReservationDao()
    }

    @Provides
    @Singleton
    fun provideReservationQuestionDao(db: UserDatabase): ReservationQuestionDao {
        return db.getReservationQuestionDao()
    }

    @Provides
    @Singleton
    fun provideRoomDao(db: UserDatabase): RoomDao {
        return db.getRoomDao()
    }

    @Provides
    @Singleton
    fun provideSalesModeDao(db: UserDatabase): SalesModeDao {
        return db.getSalesModeDao()
    }


    @Provides
    @Singleton
    fun provideSkuDao(db: UserDatabase): SkuDao {
        return db.getSkuDao()
    }

    @Provides
    @Singleton
    fun provideSkuOptionValueDao(db: UserDatabase): SkuOptionValueDao {
        return db.getSkuOptionValueDao()
    }

    @Provides
    @Singleton
    fun provideStockStatusDao(db: UserDatabase): StockStatusDao {
        return db.getStockStatusDao()
    }

    @Provides
    @Singleton
    fun provideBaseTableDao(db: UserDatabase): BaseTableDao {
        return db.getTableDao()
    }

    @Provides
    @Singleton
    fun provideUserDao(db: UserDatabase): UserDao {
        return db.getUserDao()
    }

    @Provides
    @Singleton
    fun provideAuthDao(db: UserDatabase): AuthDao {
        return db.getAuthInfoDao()
    }

    @Provides
    @Singleton
    fun provideCategoryDao(db: UserDatabase): CategoryDao {
        return db.getCategoryDao()
    }

    @Provides
    @Singleton
    fun provideConfigDao(db: UserDatabase): ConfigDao {
        return db.getConfigDao()
    }

    @Provides
    @Singleton
    fun provideCashRegisterDao(db: SessionDatabase): CashRegisterDao {
        // The only binding drawn from SessionDatabase, so this DAO's data lives in session.db,
        // apart from the user.db tables.
        return db.connectedCashRegisterDao()
    }

    @Provides
    @Singleton
    fun provideCourseChoiceDao(db: UserDatabase): CourseChoiceDao {
        return db.getCourseChoiceDao()
    }

    @Provides
    @Singleton
    fun provideCourseDao(db: UserDatabase): CourseDao {
        return db.getCourseDao()
    }

    @Provides
    @Singleton
    fun provideCoverChargeDao(db: UserDatabase): CoverChargeDao {
        return db.getCoverChargeDao()
    }

    @Provides
    @Singleton
    fun provideCurrencyDao(db: UserDatabase): CurrencyDao {
        return db.getCurrencyDao()
    }

    @Provides
    @Singleton
    fun provideEcrLastUpdateDao(db: UserDatabase): EcrLastUpdateDao {
        return db.getEcrLastUpdateDao()
    }

    @Provides
    @Singleton
    fun provideItemDao(db: UserDatabase): ItemDao {
        return db.getItemDao()
    }

    @Provides
    @Singleton
    fun provideMessageDao(db: UserDatabase): MessageDao {
        return db.getMessageDao()
    }

    @Provides
    @Singleton
    fun provideOptionBindingDao(db: UserDatabase): OptionBindingDao {
        return db.getOptionBindingDao()
    }

    @Provides
    @Singleton
    fun provideOptionDao(db: UserDatabase): OptionDao {
        return db.getOptionDao()
    }

    @Provides
    @Singleton
    fun provideOptionValueBindingDao(db: UserDatabase): OptionValueBindingDao {
        return db.getOptionValueBindingDao()
    }

    @Provides
    @Singleton
    fun provideOptionValueDao(db: UserDatabase): OptionValueDao {
        return db.getOptionValueDao()
    }

    @Provides
    @Singleton
    fun provideOrderDao(db: UserDatabase): OrderDao {
        return db.getOrderDao()
    }

    @Provides
    @Singleton
    fun provideOrderItemDao(db: UserDatabase): OrderItemDao {
        return db.getOrderItemDao()
    }

    @Provides
    @Singleton
    fun provideOrderItemOptionValueDao(db: UserDatabase): OrderItemOptionValueDao {
        return db.getOrderItemOptionValueDao()
    }

    @Provides
    @Singleton
    fun provideBaseOrderLockDao(db: UserDatabase): BaseOrderLockDao {
        return db.getOrderLockDao()
    }

    @Provides
    @Singleton
    fun provideOrderTagDao(db: UserDatabase): OrderTagDao {
        return db.getOrderTagDao()
    }

    @Provides
    @Singleton
    fun provideOutgoingMovementDao(db: UserDatabase): OutgoingMovementDao {
        return db.getOutgoingMovementDao()
    }

    @Provides
    @Singleton
    fun providePermissionDao(db: UserDatabase): PermissionDao {
        return db.getPermissionDao()
    }

    @Provides
    @Singleton
    fun providePriceDao(db: UserDatabase): PriceDao {
        return db.getPriceDao()
    }

    @Provides
    @Singleton
    fun provideReservationAnswerDao(db: UserDatabase): ReservationAnswerDao {
        // Dagger resolves each DAO type through exactly one provider, so a second provider of the
        // same type in the graph is a duplicate-binding error.
        return db.getReservationAnswerDao()
    }
}
