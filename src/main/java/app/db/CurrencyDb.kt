/*
 * Room entity for the Currency table, holding a currency code and its count of decimals; the key
 * unique defaults to 0, so rows built with the default all share one key.
 */
package app.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "Currency"
)
data class CurrencyDb(
    @ColumnInfo(name = "currency")
    val code: String,
    val decimals: Int,
    val lastSyncTime: Long,
    @PrimaryKey
    val unique: Int = 0
)
