/*
 * Room entity storing a connected cash register's address, port and names.
 */
package app.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Unless set, unique is 0 for every row, so such rows share one key.
 */
@Entity(tableName="connected_cash_register")
data class ConnectedCashRegisterDb (
    val id: Int,
    val name: String,
    val address: String,
    val port: Int,
    val cnSalesPointName: String,
    @PrimaryKey val unique: Int = 0
) {
}
