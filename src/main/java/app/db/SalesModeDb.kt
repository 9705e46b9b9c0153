/*
 * Room entity describing a sales mode, keyed by a string id.
 */
package app.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.math.BigDecimal

/**
 * taxRate is a nullable BigDecimal.
 */
@Entity(tableName="sales_modes")
data class SalesModeDb (
    @PrimaryKey val id: String,
    val description: String,
    val taxRate: BigDecimal?,
    val lastSyncTime: Long
) {
}
