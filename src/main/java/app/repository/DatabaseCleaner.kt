/*
 * Clears database tables in response to service signals. start clears only the user database,
 * while stop clears both the user and session databases. Each call wraps its clearing work in a
 * lambda passed to a_2.l and chains the result with the database scheduler.
 */
package app.repository

import com.torvifen.comandi.data.database.SessionDatabase
import com.torvifen.comandi.data.database.UserDatabase
import data.access.SignalService
import h5.a_2
import io.reactivex.Scheduler

class DatabaseCleaner(
    private val databaseScheduler: Scheduler,
    private val userDatabase: UserDatabase,
    private val sessionDatabase: SessionDatabase,
) : SignalService {

    private fun clearAllTables() {
        userDatabase.clearAllTables()
        sessionDatabase.clearAllTables()
    }

    private fun clearUserTables() {
        userDatabase.clearAllTables()
    }

    override fun start(): a_2 {
        return a_2.l {
            // Session tables are kept on start and are cleared only by stop.
            clearUserTables()
        }.y(databaseScheduler)
    }

    override fun stop(): a_2 {
        return a_2.l {
            clearAllTables()
        }.y(databaseScheduler)
    }
}
