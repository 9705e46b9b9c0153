/*
 * Table list query holding an optional room id, null by default.
 */
package app.ui.model

data class TableListQueryUi(
    val idRoom: String? = null
)
