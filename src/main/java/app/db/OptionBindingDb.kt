/*
 * Record binding an option to an item or a category, either nullable, with type and position.
 */
package app.db

data class OptionBindingDb(
    val id: String,
    val idOption: String,
    val idItem: String?,
    val idCategory: String?,
    val bindingType: BindingType,
    val position: Int,
    val lastSyncTime: Long
) {
    enum class BindingType {
        OPTIONAL,
        FEATURE
    }
}
