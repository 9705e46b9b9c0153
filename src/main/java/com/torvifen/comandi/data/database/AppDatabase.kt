package com.torvifen.comandi.data.database

import androidx.room.q_2
import app.dao.SettingsDao

/**
 * Room generates the implementation, and settingsDao gives the only access to these tables.
 */
abstract class AppDatabase : q_2() {
    abstract fun settingsDao(): SettingsDao

}
