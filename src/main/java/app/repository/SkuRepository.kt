/*
 * Implements ReportQuery by turning SkuDb rows from skuDao into Sku objects that carry their item,
 * prices and optional stock status. Each public method fetches rows and hands them to an enrich
 * helper. That helper requests three things through r_2.B: items by id (itemDao rows combined with
 * the currency and item prices), SKU prices keyed by SKU id, and stock statuses for SKUs that have
 * a status id. A build helper then joins these per row through toSku. Option-filtered queries
 * first keep only the SKU ids found in every requested option's rows, and empty id sets return an
 * empty map at once.
 */
package app.repository

import app.db.ItemDb
import app.db.SkuDb
import app.db.SkuOptionValueDb
import app.dao.ItemDao
import app.dao.SkuDao
import app.dao.SkuOptionValueDao
import app.error.ItemNotFoundException
import app.order.Currency
import app.order.Item
import app.order.Price
import app.order.Sku
import app.order.StockStatus
import data.access.BatchQuery
import data.access.LookupRepository
import data.access.ReportQuery
import data.access.StatusSource
import io.reactivex.Scheduler
import h5.r_2

/**
 * One priceRepository serves two lookups: queryBatch, keyed by item id, for item prices, and
 * queryBatchAlt, keyed by SKU id, for SKU prices. stockStatusRepository is queried with SKU ids,
 * not status ids.
 */
class SkuRepository(
        private val databaseScheduler: Scheduler,
        private val skuDao: SkuDao,
        private val itemDao: ItemDao,
        private val skuOptionValueDao: SkuOptionValueDao,
        private val priceRepository: BatchQuery,
        private val currencyRepository: StatusSource,
        private val stockStatusRepository: LookupRepository
) : ReportQuery {

    /**
     * Returns a map from item id to Item; it holds only ids whose rows itemDao returns.
     */
    private fun loadItemsByIds(idItemSet: Set<String>): r_2<Map<String, Item>> {
        // An empty set returns an empty map through r_2.l, so itemDao, currency and price lookups
        // are never called for it.
        return if (idItemSet.isNotEmpty()) {
            itemDao.itemsByIds(idItemSet)
                    .u(databaseScheduler)
                    .h { itemList -> loadItemsForSkus(idItemSet, itemList) }
        } else {
            r_2.l(mapOf<String, Item>())
        }
    }

    private fun loadItemsForSkus(
            idItemSet: Set<String>,
            itemList: List<ItemDb>
    ): r_2<Map<String, Item>> {
        // Currency and the item prices for the whole id set are fetched once and shared by every
        // item in itemList.
        return r_2.C(
                currencyRepository.getCurrency(),
                priceRepository.queryBatch(idItemSet)
        ) { currency: Currency, priceListMap: Map<String, List<Price>> ->
            mapItemsWithPrices(itemList, currency, priceListMap)
        }
    }

    private fun mapItemsWithPrices(
            itemList: List<ItemDb>,
            currency: Currency,
            priceListMap: Map<String, List<Price>>
    ): Map<String, Item> {
        // An item absent from priceListMap gets an empty price list rather than failing. If two
        // rows shared an id, toMap would keep the later one.
        return itemList.map { itemDb ->
            itemDb.id to toItem(itemDb, currency, priceListMap[itemDb.id].orEmpty())
        }.toMap()
    }

    /**
     * The stock lookup gets an empty set when the SKU has no idStockStatus; otherwise it gets the
     * SKU's own id. stockStatusMap then lacks the key, and toSku receives null.
     */
    private fun loadSkuDetails(idSku: String, skuDb: SkuDb): r_2<Sku> {
        return r_2.B(
                loadItemsByIds(setOf(skuDb.idItem)),
                priceRepository.queryBatchAlt(setOf(idSku)),
                stockStatusRepository.mapLookups(if (skuDb.idStockStatus == null) setOf() else setOf(skuDb.id))
        ) { itemListMap: Map<String, Item>,
            priceListMap: Map<String, List<Price>>,
            stockStatusMap: Map<String, StockStatus> ->
            buildSkuFromMaps(skuDb, itemListMap, priceListMap, stockStatusMap)
        }
    }

    private fun buildSkuFromMaps(
            skuDb: SkuDb,
            itemListMap: Map<String, Item>,
            priceListMap: Map<String, List<Price>>,
            stockStatusMap: Map<String, StockStatus>
    ): Sku {
        // This fails with a NullPointerException when no item came back for idItem, for example
        // when the SKU's item row does not exist.
        val item = itemListMap[skuDb.idItem]!!
        val prices = priceListMap[skuDb.id].orEmpty()
        return toSku(skuDb, item, prices, stockStatusMap[skuDb.id])
    }

    /**
     * Loads every SKU of one item. The price and stock sets are built from the rows actually
     * returned, so an empty list sends empty sets to all three lookups.
     */
    private fun enrichSkus(skuDbList: List<SkuDb>): r_2<List<Sku>> {
        return r_2.B(
                loadItemsByIds(skuDbList.map { it.idItem }.toSet()),
                priceRepository.queryBatchAlt(skuDbList.map { it.id }.toSet()),
                stockStatusRepository.mapLookups(skuDbList.filter { it.idStockStatus != null }.map { it.id }.toSet())
        ) { itemListMap: Map<String, Item>,
            priceListMap: Map<String, List<Price>>,
            stockStatusMap: Map<String, StockStatus> ->
            buildSkuDetails(skuDbList, itemListMap, priceListMap, stockStatusMap)
        }
    }

    private fun buildSkuDetails(
            skuDbList: List<SkuDb>,
            itemListMap: Map<String, Item>,
            priceListMap: Map<String, List<Price>>,
            stockStatusMap: Map<String, StockStatus>
    ): List<Sku> {
        // Output order and length follow skuDbList one to one; the maps only supply data per row.
        return skuDbList.map { skuDb ->
            val item = itemListMap[skuDb.idItem]!!
            val prices = priceListMap[skuDb.id].orEmpty()
            toSku(skuDb, item, prices, stockStatusMap[skuDb.id])
        }
    }

    /**
     * Has the same three lookups as enrichSkus; only the rows differ, since they come from the
     * item-and-query search.
     */
    private fun enrichSkusForQuery(skuDbList: List<SkuDb>): r_2<List<Sku>> {
        return r_2.B(
                loadItemsByIds(skuDbList.map { it.idItem }.toSet()),
                priceRepository.queryBatchAlt(skuDbList.map { it.id }.toSet()),
                stockStatusRepository.mapLookups(skuDbList.filter { it.idStockStatus != null }.map { it.id }.toSet())
        ) { itemListMap: Map<String, Item>,
            priceListMap: Map<String, List<Price>>,
            stockStatusMap: Map<String, StockStatus> ->
            buildSkuDetailsForQuery(skuDbList, itemListMap, priceListMap, stockStatusMap)
        }
    }

    private fun buildSkuDetailsForQuery(
            skuDbList: List<SkuDb>,
            itemListMap: Map<String, Item>,
            priceListMap: Map<String, List<Price>>,
            stockStatusMap: Map<String, StockStatus>
    ): List<Sku> {
        // As in the other builders, a SKU whose item did not load throws here, and that failure
        // ends the whole list, not just the one row.
        return skuDbList.map { skuDb ->
            val item = itemListMap[skuDb.idItem]!!
            val prices = priceListMap[skuDb.id].orEmpty()
            toSku(skuDb, item, prices, stockStatusMap[skuDb.id])
        }
    }

    // An SKU matches only if it appears in the result of every requested option.
    private fun matchingSkuIds(mapSkuOptionValueList: Array<Any>): Set<String> {
        // Counts rows per idSku across all option lists. Example: two options returning [A, B] and
        // [B, C] give A=1, B=2, C=1.
        val skuCountMap =
                mapSkuOptionValueList.flatMap { it as List<SkuOptionValueDb> }
                        .groupingBy(SkuOptionValueDb::idSku)
                        .eachCount()
        // Only counts equal to the number of lists survive, so with the example above only B is
        // kept. With no options, the array is empty and the result is an empty set.
        val matchingSkuCounts =
                skuCountMap.filter { (_, count) -> count == mapSkuOptionValueList.size }
        val skuIdSet = matchingSkuCounts.keys
        return skuIdSet
    }

    private fun searchSkusByQuery(
            idItem: String,
            query: String,
            idSkuSet: Set<String>
    ): r_2<List<Sku>> {
        // The query is wrapped in % on both sides, giving the DAO a contains-pattern rather than
        // an exact value. The search is limited to idItem and to the ids matched by option.
        return skuDao.skuListByIdItemAndQueryAndIds(idItem, "%$query%", idSkuSet)
                .u(databaseScheduler)
                .h { skuDbList -> enrichSearchedSkus(skuDbList) }
    }

    private fun enrichSearchedSkus(
            skuDbList: List<SkuDb>
    ): r_2<List<Sku>> {
        // Combines the searched rows with items, SKU prices and stock statuses in the same way as
        // the other enrich helpers.
        return r_2.B(
                loadItemsByIds(skuDbList.map { it.idItem }.toSet()),
                priceRepository.queryBatchAlt(skuDbList.map { it.id }.toSet()),
                stockStatusRepository.mapLookups(skuDbList.filter { it.idStockStatus != null }.map { it.id }.toSet())
        ) { itemListMap: Map<String, Item>,
            priceListMap: Map<String, List<Price>>,
            stockStatusMap: Map<String, StockStatus> ->
            buildSearchedSkuDetails(skuDbList, itemListMap, priceListMap, stockStatusMap)
        }
    }

    private fun buildSearchedSkuDetails(
            skuDbList: List<SkuDb>,
            itemListMap: Map<String, Item>,
            priceListMap: Map<String, List<Price>>,
            stockStatusMap: Map<String, StockStatus>
    ): List<Sku> {
        return skuDbList.map { skuDb ->
            val item = itemListMap[skuDb.idItem]!!
            val prices = priceListMap[skuDb.id].orEmpty()
            toSku(skuDb, item, prices, stockStatusMap[skuDb.id])
        }
    }

    /**
     * Collects rows that may belong to several items, so loadItemsByIds may receive more than one
     * id here.
     */
    private fun enrichAndGroupSkus(skuDbList: List<SkuDb>): r_2<Map<String, List<Sku>>> {
        return r_2.B(
                loadItemsByIds(skuDbList.map { it.idItem }.toSet()),
                priceRepository.queryBatchAlt(skuDbList.map { it.id }.toSet()),
                stockStatusRepository.mapLookups(skuDbList.filter { it.idStockStatus != null }.map { it.id }.toSet())
        ) { itemListMap: Map<String, Item>,
            priceListMap: Map<String, List<Price>>,
            stockStatusMap: Map<String, StockStatus> ->
            groupSkusByItemKey(
                    skuDbList,
                    itemListMap,
                    priceListMap,
                    stockStatusMap
            )
        }
    }

    private fun groupSkusByItemKey(
            skuDbList: List<SkuDb>,
            itemListMap: Map<String, Item>,
            priceListMap: Map<String, List<Price>>,
            stockStatusMap: Map<String, StockStatus>
    ): Map<String, List<Sku>> {
        // Every row is converted first, and grouping comes after, so a missing item fails the
        // whole call before any grouping happens.
        val skuList = skuDbList.map { skuDb ->
            val item = itemListMap[skuDb.idItem]!!
            val prices = priceListMap[skuDb.id].orEmpty()
            toSku(skuDb, item, prices, stockStatusMap[skuDb.id])
        }
        // Groups by item.id, which equals skuDb.idItem because the item was looked up by that key.
        // Items with no SKU rows get no entry, and each list keeps skuDbList order.
        val skuListMap = skuList.groupBy { it.item.id }
        return skuListMap
    }

    // An SKU matches only if it appears in the result of every requested option.
    private fun matchingSkuIdsForItems(mapSkuOptionValueList: Array<Any>): Set<String> {
        // Uses the same count rule as matchingSkuIds: with three options, an SKU needs three
        // matching rows to be kept.
        val skuCountMap =
                mapSkuOptionValueList.flatMap { it as List<SkuOptionValueDb> }
                        .groupingBy(SkuOptionValueDb::idSku)
                        .eachCount()
        val matchingSkuCounts =
                skuCountMap.filter { (_, count) -> count == mapSkuOptionValueList.size }
        val skuIdSet = matchingSkuCounts.keys
        return skuIdSet
    }

    private fun loadSkusByItemAndIds(
            idItem: String,
            idSkuSet: Set<String>
    ): r_2<List<Sku>> {
        // The DAO is given both the item id and the matched SKU ids, so an SKU must satisfy both
        // conditions.
        return skuDao.skuListByIdItemAndIds(idItem, idSkuSet)
                .u(databaseScheduler)
                .h { skuDbList -> enrichSkusByOptions(skuDbList) }
    }

    private fun enrichSkusByOptions(skuDbList: List<SkuDb>): r_2<List<Sku>> {
        return r_2.B(
                loadItemsByIds(skuDbList.map { it.idItem }.toSet()),
                priceRepository.queryBatchAlt(skuDbList.map { it.id }.toSet()),
                stockStatusRepository.mapLookups(skuDbList.filter { it.idStockStatus != null }.map { it.id }.toSet())
        ) { itemListMap: Map<String, Item>,
            priceListMap: Map<String, List<Price>>,
            stockStatusMap: Map<String, StockStatus> ->
            buildSkuDetailsByOptions(
                    skuDbList,
                    itemListMap,
                    priceListMap,
                    stockStatusMap
            )
        }
    }

    private fun buildSkuDetailsByOptions(
            skuDbList: List<SkuDb>,
            itemListMap: Map<String, Item>,
            priceListMap: Map<String, List<Price>>,
            stockStatusMap: Map<String, StockStatus>
    ): List<Sku> {
        return skuDbList.map { skuDb ->
            val item = itemListMap[skuDb.idItem]!!
            val prices = priceListMap[skuDb.id].orEmpty()
            toSku(skuDb, item, prices, stockStatusMap[skuDb.id])
        }
    }

    private fun enrichSkusByIds(
            idSkuSet: Set<String>,
            skuDbList: List<SkuDb>
    ): r_2<Map<String, Sku>> {
        // Prices are requested for the caller's whole idSkuSet, not just the ids that were found.
        // Prices for ids with no row are fetched but never used.
        return r_2.B(
                loadItemsByIds(skuDbList.map { it.idItem }.toSet()),
                priceRepository.queryBatchAlt(idSkuSet),
                stockStatusRepository.mapLookups(skuDbList.filter { it.idStockStatus != null }.map { it.id }.toSet())
        ) { itemListMap: Map<String, Item>,
            priceListMap: Map<String, List<Price>>,
            stockStatusMap: Map<String, StockStatus> ->
            skuDetailsMapByIds(
                    skuDbList,
                    itemListMap,
                    priceListMap,
                    stockStatusMap
            )
        }
    }

    private fun skuDetailsMapByIds(
            skuDbList: List<SkuDb>,
            itemListMap: Map<String, Item>,
            priceListMap: Map<String, List<Price>>,
            stockStatusMap: Map<String, StockStatus>
    ): Map<String, Sku> {
        // The map is keyed by SKU id, so requested ids that have no row are simply absent from the
        // result.
        return skuDbList.map { skuDb ->
            val id = skuDb.id
            val item = itemListMap[skuDb.idItem]!!
            val prices = priceListMap[skuDb.id].orEmpty()
            id to toSku(skuDb, item, prices, stockStatusMap[skuDb.id])
        }.toMap()
    }

    private fun toItem(itemDb: ItemDb, currency: Currency, prices: List<Price>): Item {
        // The currency and prices come from the caller; the list after prices is always passed
        // empty here.
        return Item(
                itemDb.id,
                itemDb.idCategory,
                itemDb.description,
                itemDb.color,
                itemDb.menu,
                itemDb.multivariant,
                itemDb.soldByWeight,
                itemDb.taxRate,
                currency,
                itemDb.soldOnlyInComposition,
                itemDb.composition,
                prices,
                listOf(),
                itemDb.keySortPositionDescription,
                itemDb.keySortStarredPositionDescription
        )
    }

    private fun toSku(skuDb: SkuDb, item: Item, prices: List<Price>, stockStatus: StockStatus?): Sku {
        return Sku(skuDb.id, skuDb.description, item, prices, stockStatus)
    }

    /**
     * Runs one findByOptionValueIds per entry of optionValue; the map keys are ignored and only
     * the value sets are sent. The combined results reach matchingSkuIds as an array, and the ids
     * it keeps feed the text search.
     */
    override fun queryReport(
            idItem: String,
            query: String,
            optionValue: Map<String, Set<String>>
    ): r_2<List<Sku>> {
        return r_2.D(optionValue.values.map {
            skuOptionValueDao.findByOptionValueIds(it)
                    .u(databaseScheduler)
        }) { os -> matchingSkuIds(os) }
                .h { idSkuSet -> searchSkusByQuery(idItem, query, idSkuSet) }
    }

    override fun mapByKeys(idSkuSet: Set<String>): r_2<Map<String, Sku>> {
        // An empty set returns an empty map at once, without calling skuDao.
        return if (idSkuSet.isNotEmpty()) {
            skuDao.skuListByIds(idSkuSet)
                    .u(databaseScheduler)
                    .h { skuDbList -> enrichSkusByIds(idSkuSet, skuDbList) }
        } else {
            r_2.l(mapOf<String, Sku>())
        }
    }

    override fun listByParent(idItem: String): r_2<List<Sku>> {
        return skuDao.skuListByIdItem(idItem)
                .u(databaseScheduler)
                .h { skuDbList -> enrichSkus(skuDbList) }
    }

    override fun getSku(idSku: String): r_2<Sku> {
        // Unlike the other queries, this one passes databaseScheduler to f, then hands g an r_2
        // built from an ItemNotFoundException, before the row reaches loadSkuDetails.
        return skuDao
                .sku(idSku)
                .f(databaseScheduler)
                .g(r_2.f(ItemNotFoundException("idSku not found")))
                .h { skuDb ->
                    loadSkuDetails(idSku, skuDb)
                }
    }

    override fun listFiltered(idItem: String, optionValue: Map<String, Set<String>>): r_2<List<Sku>> {
        // Follows the same option-matching path as queryReport, but with no text query: the SKUs
        // come from loadSkusByItemAndIds.
        return r_2.D(optionValue.values.map {
            skuOptionValueDao.findByOptionValueIds(it)
                    .u(databaseScheduler)
        }) { os -> matchingSkuIdsForItems(os) }
                .h { idSkuSet ->
                    loadSkusByItemAndIds(idItem, idSkuSet)
                }
    }

    override fun listBetween(idItem: String, query: String): r_2<List<Sku>> {
        // Uses the same contains-pattern as searchSkusByQuery, with no option filtering, so every
        // SKU of the item whose text matches is returned.
        return skuDao.skuListByIdItemAndQuery(idItem, "%$query%")
                .u(databaseScheduler)
                .h { skuDbList -> enrichSkusForQuery(skuDbList) }
    }

    override fun groupByKeys(idItemSet: Set<String>): r_2<Map<String, List<Sku>>> {
        // An empty set returns an empty map, so skuListByIdItems is never called with no ids.
        return if (idItemSet.isNotEmpty()) {
            skuDao
                    .skuListByIdItems(idItemSet)
                    .u(databaseScheduler)
                    .h { skuDbList -> enrichAndGroupSkus(skuDbList) }
        } else {
            r_2.l(mapOf<String, List<Sku>>())
        }
    }

}
