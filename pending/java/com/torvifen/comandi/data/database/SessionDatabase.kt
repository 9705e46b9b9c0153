package com.torvifen.comandi.data.database

import androidx.room.RoomDatabase
import app.dao.CashRegisterDao

/**
 * Room generates the implementation, and cashRegisterDao gives the only access to these tables.
 */
abstract class SessionDatabase : RoomDatabase() {
    abstract fun cashRegisterDao(): CashRegisterDao

}
