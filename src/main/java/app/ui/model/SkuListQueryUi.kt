/*
 * Item with optional query text and a set of option values per key, empty by default.
 */
package app.ui.model

import app.order.Item

data class SkuListQueryUi(
    val item: Item,
    val query: String?,
    val optionValueMap: Map<String, Set<String>> = emptyMap()
)
