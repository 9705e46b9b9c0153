package com.torvifen.comandi.data.database

import androidx.room.RoomDatabase
import dao.AppDao

/**
 * Room generates the implementation, and appDao gives the only access to these tables.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun appDao(): AppDao

}
