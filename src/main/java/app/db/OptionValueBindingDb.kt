/*
 * Record binding an option value to an item or a category, with a default flag.
 */
package app.db

data class OptionValueBindingDb(
    val id: String,
    val idOptionValue: String,
    val idItem: String?,
    val idCategory: String?,
    val isDefault: Boolean,
    val lastSyncTime: Long
)
