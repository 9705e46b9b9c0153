/*
 * Record for an option, holding its description and last sync time.
 */
package app.db

data class OptionDb(
    val id: String,
    val description: String,
    val lastSyncTime: Long
)
