/*
 * Room entity for a named room, keyed by a string id.
 */
package app.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The sales mode and cover charge references may be null.
 */
@Entity(tableName="rooms")
data class RoomDb (
    @PrimaryKey val id: String,
    val name: String,
    val idSalesMode: String?,
    val idCoverCharge: String?,
    val lastSyncTime: Long
) {
}
