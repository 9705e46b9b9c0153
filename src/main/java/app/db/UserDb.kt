/*
 * User record holding username, whether a password is required, and last sync time.
 */
package app.db

data class UserDb(
    val id: String,
    val username: String,
    val passwordRequired: Boolean,
    val lastSyncTime: Long
)
