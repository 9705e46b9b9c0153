/*
 * Finds StockStatus by a nullable id or a plain id, or maps it over a key set.
 */
package data.access

import app.order.StockStatus
import app.util.Optional
import h5.r_2

interface LookupRepository {
    fun findLookup(id: String?): r_2<Optional<StockStatus>>
    fun mapLookups(keys: Set<String>): r_2<Map<String, StockStatus>>
    fun getLookup(id: String): r_2<StockStatus>
}
