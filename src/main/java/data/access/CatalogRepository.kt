/*
 * Declares lookups of Item lists: all items, or those filtered by id, by channel and role, by
 * category, by owner, or by sets of channels and roles.
 */
package data.access

import app.order.Item
import h5.r_2

interface CatalogRepository {
    fun listCatalog(): r_2<List<Item>>
    fun findCatalog(id: String): r_2<List<Item>>
    fun findCatalogRange(channel: String, role: String): r_2<List<Item>>
    fun listByCategory(category: String): r_2<List<Item>>
    fun listByOwner(owner: String): r_2<List<Item>>
    fun listByIds(channel: Set<String>, role: Set<String>): r_2<List<Item>>
}
