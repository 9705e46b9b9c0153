/*
 * Stored permission string for a user, with its last sync time.
 */
package app.db

data class PermissionDb(
        val uid: Int,
        val id: String,
        val idUser: String,
        val permission: String,
        val lastSyncTime: Long
)
