/*
 * Room entity for SkuOptionValue rows, each pairing one idOptionValue with one idSku under its own
 * key in column idEcrSkuOptionValue.
 */
package app.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "SkuOptionValue",
    indices = [
        Index(value = ["idEcrSkuOptionValue"], unique = true)
    ]
)
data class SkuOptionValueDb(
    @PrimaryKey
    @ColumnInfo(name = "idEcrSkuOptionValue")
    val id: String,
    val idOptionValue: String,
    val idSku: String,
    val lastSyncTime: Long
)
