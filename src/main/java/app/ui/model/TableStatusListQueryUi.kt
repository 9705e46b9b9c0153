/*
 * Table status query: status filter, optional room and name, and a required sort order.
 */
package app.ui.model

import app.order.Room
import app.order.TableSortOrder

data class TableStatusListQueryUi(
    val owner: StatusFilter,
    val room: Room?,
    val sort: TableSortOrder,
    val name: String?
) {

    enum class StatusFilter {
        ALL, FREE, BUSY, MINE
    }

}
