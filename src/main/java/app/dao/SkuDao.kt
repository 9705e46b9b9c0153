/*
 * SkuDb store with one nullable lookup by id, plus lists keyed by id Sets, a single item id, a Set
 * of item ids, or an item id combined with query text or ids.
 */
package app.dao

import app.db.SkuDb
import h5.i_2
import h5.r_2

abstract class SkuDao: BaseDao<SkuDb>() {

    abstract fun sku(id: String): i_2<SkuDb?>

    abstract fun skuListByIds(ids: Set<String>): r_2<List<SkuDb>>

    abstract fun skuListByIdItem(itemId: String): r_2<List<SkuDb>>

    abstract fun skuListByIdItems(itemIds: Set<String>): r_2<List<SkuDb>>

    abstract fun skuListByIdItemAndIds(itemId: String, ids: Set<String>): r_2<List<SkuDb>>

    abstract fun skuListByIdItemAndQuery(itemId: String, query: String): r_2<List<SkuDb>>

    /**
     * Takes the item id, then the query text, then the id Set; the two Strings can be swapped
     * without a compile error.
     */
    abstract fun skuListByIdItemAndQueryAndIds(itemId: String, query: String, ids: Set<String>): r_2<List<SkuDb>>
}
