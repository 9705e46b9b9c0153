/*
 * Builds real Room databases through DatabaseModule under Robolectric and runs the DAO queries
 * that the tables, menu and message screens rely on, against rows each test inserts. Every
 * database a test opens goes through open, which records it in opened so closeDatabases can close
 * it, and forces the file to be created or validated at once. Every Room call goes through io,
 * which runs it on a worker thread and blocks for its result. Two tests prepare the database file
 * with raw SQLite first: one resets the version to 0 so Room checks the schema, and one plants an
 * old version-1 file.
 */
package app.di

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import androidx.room.RoomDatabase
import app.db.CategoryDb
import app.db.ItemDb
import app.db.MessageDb
import app.db.OrderDb
import app.db.RoomDb
import app.db.TableDb
import app.db.UserDb
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.math.BigDecimal
import java.util.Date

/**
 * The three databases as DatabaseModule opens them for the app, and the queries the jobs rest on.
 * Room refuses database work on the main thread, so every call runs on a worker through [io].
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DatabaseModuleTest {
    /**
     * Robolectric's application supplies the database paths, so every test writes to the same
     * sandboxed files.
     */
    private val application: Application = RuntimeEnvironment.getApplication()
    private val module = DatabaseModule()
    private val opened = mutableListOf<RoomDatabase>()

    /**
     * Single.fromCallable runs the block on an io thread and blockingGet waits for it and rethrows
     * its error. T is bounded by Any because an RxJava 2 Single cannot carry null.
     */
    private fun <T : Any> io(block: () -> T): T = Single.fromCallable(block).subscribeOn(Schedulers.io()).blockingGet()

    /**
     * Reading writableDatabase makes Room create, migrate or validate the file now, so a schema
     * problem fails inside open instead of at the first query.
     */
    private fun <D : RoomDatabase> open(database: D): D = database.also { opened += it; io { it.openHelper.writableDatabase } }

    @After
    fun closeDatabases() = opened.forEach { it.close() }

    @Test
    fun eachDatabaseOpensAndItsTablesMatchItsImplementation() {
        for ((name, provide) in listOf<Pair<String, () -> RoomDatabase>>(
            "app.db" to { module.provideAppDatabase(application) },
            "session.db" to { module.provideSessionDatabase(application) },
            "user.db" to { module.provideUserDatabase(application) },
        )) {
            // The first open creates the file and its tables; close releases it so raw SQLite can
            // reopen it.
            open(provide()).close()
            // Room checks every table against its _Impl only for a file it did not create itself:
            // a file that already holds tables but reports version 0.
            SQLiteDatabase.openDatabase(application.getDatabasePath(name).path, null, SQLiteDatabase.OPEN_READWRITE)
                .use { it.version = 0 }
            // This second open must not throw; it fails if any table in the file differs from what
            // Room expects.
            open(provide())
        }
    }

    @Test
    fun tablesScreenListsTheTablesOfARoomByOrderStatus() {
        val db = open(module.provideUserDatabase(application))
        val tableDao = db.getTableDao()
        io {
            // The orders below name user u1, and the occupied-table query returns that user's
            // name, Anna, as user.
            db.getRoomDao().upsertAll(listOf(RoomDb("r1", "Sala", null, null, 1), RoomDb("r2", "Terrazza", null, null, 1)))
            db.getUserDao().upsertAll(listOf(UserDb("u1", "Anna", false, 1)))
            // t4 carries t1 in its third field and is expected in none of the three lists below,
            // though it is in room r1 and has no order.
            tableDao.upsertAll(listOf(
                TableDb("t1", "r1", null, "B", 4, false, null, 1),
                TableDb("t2", "r1", null, "A", 2, false, null, 1),
                TableDb("t3", "r2", null, "C", 6, false, null, 1),
                TableDb("t4", "r1", "t1", "B1", 2, false, null, 1),
            ))
            // o1 makes t1 occupied; o3 sits on t3 in room r2, so no r1 list may contain it.
            db.getOrderDao().upsertAll(listOf(order("o1", "t1"), order("o3", "t3")))
        }

        val occupied = io { tableDao.getOccupiedTablesAscendingNameAndRoom("r1").blockingGet() }
        assertEquals(listOf("t1"), occupied.map { it.id })
        assertEquals("Anna", occupied[0].user)
        assertEquals(BigDecimal("12.50"), occupied[0].amount)
        assertEquals(OrderDb.OrderStatus.SERVED, occupied[0].status)
        // Only t2 is free: t1 has an order, t3 is in r2 and t4 is left out.
        assertEquals(listOf("t2"), io { tableDao.getFreeTablesAscendingNameAndRoom("r1").blockingGet() }.map { it.id })
        // This list takes occupied and free tables alike: t1 with 4 seats comes before t2 with 2.
        assertEquals(listOf("t1", "t2"), io { tableDao.getTablesDescendingSeatsAndRoom("r1").blockingGet() }.map { it.id })
    }

    @Test
    fun tableSyncUpdatesKnownTablesAndDropsTablesTheServerNoLongerSends() {
        val db = open(module.provideUserDatabase(application))
        val tableDao = db.getTableDao()
        io {
            // Both tables carry 100 in their last field.
            tableDao.upsertAll(listOf(TableDb("t1", "r1", null, "A", 2, false, null, 100), TableDb("t2", "r1", null, "B", 2, false, null, 100)))
            // Same id t1, so the row is replaced: new name A2, 4 seats and 200 in the last field.
            tableDao.upsertAll(listOf(TableDb("t1", "r1", null, "A2", 4, false, null, 200)))
            // Removes every table whose last field is not 200, which here is t2 alone.
            tableDao.deleteStaleTables(200)
        }

        assertEquals(listOf("A2" to 4), io { tableDao.tables().blockingGet() }.map { it.name to it.seatsAvailable })
    }

    @Test
    fun itemsOfACategoryLeaveOutItemsSoldOnlyInCompositionAndComeHighestPositionFirst() {
        val db = open(module.provideUserDatabase(application))
        val itemDao = db.getItemDao()
        io {
            db.getCategoryDao().upsertAll(listOf(CategoryDb("c1", "Pizze", 1, 1), CategoryDb("c2", "Bibite", 2, 1)))
            // i3 is flagged as sold only in composition and i4 belongs to c2, so neither may
            // appear for c1.
            itemDao.upsertAll(listOf(item("i1", "c1", "Margherita", 1, false), item("i2", "c1", "Diavola", 2, false),
                item("i3", "c1", "Impasto", 3, true), item("i4", "c2", "Acqua", 1, false)))
        }

        // Higher position first: Diavola (2) before Margherita (1).
        assertEquals(listOf("i2", "i1"), io { itemDao.itemListByIdCategory("c1").blockingGet() }.map { it.id })
    }

    @Test
    fun unreadMessageCountFollowsTheUnreadFlag() {
        val db = open(module.provideUserDatabase(application))
        val messageDao = db.getMessageDao()
        io {
            // Two of the three messages start unread.
            messageDao.insertAllOrIgnore(listOf(message("m1", true), message("m2", true), message("m3", false)))
            // Clearing the flag on m1 leaves only m2 unread, so the count below is 1.
            messageDao.updateFlag("m1", false)
        }

        assertEquals(1, io { messageDao.unreadMessageCount().blockingGet() })
    }

    @Test
    fun aUserDbOlderThanTheMigrationsReachIsRecreatedEmpty() {
        // Creates user.db by hand with version 1 and one row, before Room has ever opened it.
        application.getDatabasePath("user.db").apply { parentFile!!.mkdirs() }.let { file ->
            SQLiteDatabase.openOrCreateDatabase(file, null).use {
                it.execSQL("CREATE TABLE users (id TEXT NOT NULL PRIMARY KEY, username TEXT NOT NULL)")
                it.execSQL("INSERT INTO users VALUES ('u1', 'Anna')")
                it.version = 1
            }
        }
        // Room has to accept this file without throwing; the empty result below shows that the row
        // u1 did not survive.
        val db = open(module.provideUserDatabase(application))

        assertEquals(emptyList<UserDb>(), io { db.getUserDao().users(listOf("u1")).blockingGet() })
    }

    /**
     * Both orders are SERVED, belong to user u1 and have an amount of 12.50, the values the
     * occupied-table query returns.
     */
    private fun order(id: String, idTable: String) = OrderDb(id, idTable, null, "u1", null, null, null, true, 2, Date(0), null,
        OrderDb.OrderStatus.SERVED, OrderDb.TicketStatus.PROCESSED, null, BigDecimal("12.50"), null, null, null, null, 0, 0, 0, 1,
        null, null, null, null, null, null, null)

    /**
     * Only id, category, description, position and the onlyInComposition flag vary; the lowercased
     * description fills another text field.
     */
    private fun item(id: String, idCategory: String, description: String, position: Int, onlyInComposition: Boolean) =
        ItemDb(id, idCategory, description, "#fff", false, false, false, BigDecimal("22"), position, false, null, 1,
            description.lowercase(), onlyInComposition, false)

    /**
     * Every message is GENERIC and dated at epoch; only the id and the unread flag vary.
     */
    private fun message(id: String, unread: Boolean) =
        MessageDb(id, MessageDb.MessageType.GENERIC, Date(0), "testo", 1, "u1", unread, null, true)
}
