/*
 * Closed set of list queries; ByQuery requires text, while ByCategory and ByStarred default it to
 * null.
 */
package app.ui.model

import app.order.Category

sealed class ListQueryUi {

    data class ByCategory(
        val category: Category,
        val query: String? = null
    ) : ListQueryUi()

    data class ByQuery(
        val query: String
    ) : ListQueryUi()

    data class ByStarred(
        val query: String? = null
    ) : ListQueryUi()

}
