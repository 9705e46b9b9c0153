/*
 * Holds a category's id, description, an optional position that may be null, and a last sync time
 * stored as a Long.
 */
package app.db

data class CategoryDb(
    val id: String,
    val description: String,
    val position: Int?,
    val lastSyncTime: Long
)
