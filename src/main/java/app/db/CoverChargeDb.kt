/*
 * Room entity for the CoverCharge table, with one row per id held in column idEcrCoverCharge,
 * carrying a description and a BigDecimal price.
 */
package app.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.math.BigDecimal

@Entity(
    tableName = "CoverCharge",
    indices = [
        Index(value = ["idEcrCoverCharge"], unique = true)
    ]
)
data class CoverChargeDb(
    @PrimaryKey
    @ColumnInfo(name = "idEcrCoverCharge")
    val id: String,
    val description: String,
    val price: BigDecimal,
    val lastSyncTime: Long
)
