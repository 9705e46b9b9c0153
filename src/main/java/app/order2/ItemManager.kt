/*
 * Forwards item queries to CatalogRepository without filtering or caching of its own. Each method
 * passes its arguments to exactly one repository call and returns that call's result unchanged.
 */
package app.order2

import app.order.Item
import data.access.CatalogRepository
import h5.r_2

class ItemManager(private val itemRepository: CatalogRepository) {

    fun getItemsByCategory(idCategory: String): r_2<List<Item>> =
        itemRepository.findCatalog(idCategory)

    fun searchItemsInCategory(idCategory: String, query: String): r_2<List<Item>> =
        itemRepository.findCatalogRange(idCategory, query)

    fun searchItems(query: String): r_2<List<Item>> =
        itemRepository.listByCategory(query)

    fun getAllItems(): r_2<List<Item>> = itemRepository.listCatalog()

    fun searchItemsByName(query: String): r_2<List<Item>> =
        itemRepository.listByOwner(query)
}
