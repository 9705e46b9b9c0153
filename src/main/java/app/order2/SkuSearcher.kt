/*
 * Forwards SKU lookups for an item to ReportQuery unchanged. The lookups cover all SKUs, a text
 * query, a map of option keys to allowed value sets, or text and options together.
 */
package app.order2

import app.order.Sku
import data.access.ReportQuery
import h5.r_2

class SkuSearcher(
        private val skuRepository: ReportQuery
) {

    fun observeSkusByItem(idItem: String): r_2<List<Sku>> {
        return skuRepository.listByParent(idItem)
    }

    fun searchSkusByItem(idItem: String, query: String): r_2<List<Sku>> {
        return skuRepository.listBetween(idItem, query)
    }

    fun filterSkus(idItem: String, query: String, optionValue: Map<String, Set<String>>): r_2<List<Sku>> {
        return skuRepository.queryReport(idItem, query, optionValue)
    }

    fun observeSkusByOptions(idItem: String, optionValue: Map<String, Set<String>>): r_2<List<Sku>> {
        return skuRepository.listFiltered(idItem, optionValue)
    }

}
