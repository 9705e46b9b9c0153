/*
 * Table record in a room, optionally under a parent table, with seat count and next reservation
 * id.
 */
package app.db

data class TableDb(
    val id: String,
    val idRoom: String,
    val idParent: String?,
    val name: String,
    val seatsAvailable: Int,
    val hasChild: Boolean,
    val idNextReservation: String?,
    val lastSyncTime: Long
)
