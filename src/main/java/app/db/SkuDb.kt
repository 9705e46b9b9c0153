/*
 * Room entity for the Sku table, keyed by id in column idEcrSku and linked to an item through
 * idItem; code, position and idStockStatus may be null.
 */
package app.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "Sku",
    indices = [
        Index(value = ["idEcrSku"], unique = true)
    ]
)
data class SkuDb(
    @PrimaryKey
    @ColumnInfo(name = "idEcrSku")
    val id: String,
    val idItem: String,
    val description: String,
    val code: String?,
    val position: Int?,
    val idStockStatus: String?,
    val lastSyncTime: Long
)
