package com.torvifen.comandi.data.database

import androidx.room.q_2
import app.dao.CashRegisterDao

/**
 * Room generates the implementation, and connectedCashRegisterDao gives the only access to these tables.
 */
abstract class SessionDatabase : q_2() {
    abstract fun connectedCashRegisterDao(): CashRegisterDao

}
