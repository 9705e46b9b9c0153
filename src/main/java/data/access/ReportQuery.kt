/*
 * Queries Sku values by masked search with a limit, by key set into maps, by parent, by id, by
 * masked filter, and via listBetween.
 */
package data.access

import app.order.Sku
import h5.r_2

interface ReportQuery {
    fun queryReport(query: String, limit: String, mask: Map<String, Set<String>>): r_2<List<Sku>>
    fun mapByKeys(query: Set<String>): r_2<Map<String, Sku>>
    fun listByParent(parent: String): r_2<List<Sku>>
    fun getSku(idSku: String): r_2<Sku>
    fun listFiltered(memo: String, mask: Map<String, Set<String>>): r_2<List<Sku>>
    fun listBetween(name: String, keys: String): r_2<List<Sku>>
    fun groupByKeys(query: Set<String>): r_2<Map<String, List<Sku>>>
}
