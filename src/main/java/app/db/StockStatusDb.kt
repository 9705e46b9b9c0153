/*
 * Room entity for StockStatus rows keyed by column idEcrStockStatus, holding BigDecimal stock
 * quantities and an optional warningLevel for one SKU.
 */
package app.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.math.BigDecimal

/**
 * The unique index is on idEcrSku rather than on the key, so at most one stock status row may
 * refer to any given SKU id.
 */
@Entity(
    tableName = "StockStatus",
    indices = [
        Index(value = ["idEcrSku"], unique = true)
    ]
)
data class StockStatusDb(
    @PrimaryKey
    @ColumnInfo(name = "idEcrStockStatus")
    val id: String,
    @ColumnInfo(name = "idEcrSku")
    val idSku: String,
    val stockLevel: BigDecimal,
    val rsOutgoingQuantity: BigDecimal,
    val stockLevelDelta: BigDecimal,
    val warningLevel: BigDecimal?,
    val incomingQuantity: BigDecimal,
    val outgoingQuantity: BigDecimal,
    val lastSyncTime: Long
)
