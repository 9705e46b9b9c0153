/*
 * Builds catalog Items by reading item rows from the DAO and adding to each the shared currency
 * plus per-id price and sku lists from three other sources. Every listing method follows one path:
 * it fetches rows, passes databaseScheduler to the stream, collects the row ids into a set, runs
 * the price and sku batch queries for that set and merges the three results through buildItem. The
 * category, range, text and id listings first split rows into chunks of chunkSize and append each
 * chunk's items into one list. The starred listings send all ids in a single batch.
 */
package app.repository

import app.dao.ItemDao
import app.db.ItemDb
import app.order.Currency
import app.order.Item
import app.order.Price
import app.order.Sku
import data.access.BatchQuery
import data.access.CatalogRepository
import data.access.ReportQuery
import data.access.StatusSource
import io.reactivex.Scheduler
import h5.r_2

class ItemRepository(
    private val databaseScheduler: Scheduler,
    private val itemDao: ItemDao,
    private val priceRepository: BatchQuery,
    private val currencyRepository: StatusSource,
    private val skuRepository: ReportQuery,
) : CatalogRepository {
    /**
     * Upper bound on ids per price and sku batch in the chunked listings; 650 rows become chunks
     * of 300, 300 and 50, which gives three price queries and three sku queries.
     */
    private val chunkSize = 300

    /**
     * Copies every row field unchanged and attaches the separately fetched currency, prices and
     * skus; all items built from one batch share the same currency value.
     */
    private fun buildItem(itemDb: ItemDb, currency: Currency, priceList: List<Price>, skuList: List<Sku>): Item {
        return Item(
            id = itemDb.id,
            idCategory = itemDb.idCategory,
            description = itemDb.description,
            color = itemDb.color,
            menu = itemDb.menu,
            multivariant = itemDb.multivariant,
            soldByWeight = itemDb.soldByWeight,
            taxRate = itemDb.taxRate,
            currency = currency,
            soldOnlyInComposition = itemDb.soldOnlyInComposition,
            composition = itemDb.composition,
            priceList = priceList,
            skuList = skuList,
            keySortPositionDescription = itemDb.keySortPositionDescription,
            keySortStarredPositionDescription = itemDb.keySortStarredPositionDescription
        )
    }

    /**
     * Starred rows are enriched in one batch, with no chunking, so the id set sent to the price
     * and sku sources holds the id of every starred row.
     */
    override fun listCatalog(): r_2<List<Item>> =
        itemDao
            .itemListStarred()
            .u(databaseScheduler)
            .h { list ->
                val currencyQuery = currencyRepository.getCurrency()
                // Turning the ids into a set drops repeats, so each id is requested once; the map
                // lookups below still serve every row, including repeated ones.
                val priceQuery = priceRepository.queryBatch(list.map { it.id }.toSet())
                val skuQuery = skuRepository.groupByKeys(list.map { it.id }.toSet())
                // The combiner gets one currency, one price map and one sku map, and keeps the row
                // order of list; an id absent from a map gets an empty list through orEmpty rather
                // than null.
                r_2
                    .B(currencyQuery, priceQuery, skuQuery) { currency, priceListMap, skuListMap ->
                        list.map { itemDb ->
                            buildItem(
                                itemDb = itemDb,
                                currency = currency,
                                priceList = priceListMap[itemDb.id].orEmpty(),
                                skuList = skuListMap[itemDb.id].orEmpty()
                            )
                        }
                    }
            }

    /**
     * Rows of one category are split into chunks of chunkSize and each chunk is enriched on its
     * own; an empty row list produces no chunks, leaving only the emptyList seed.
     */
    override fun findCatalog(idCategory: String): r_2<List<Item>> =
        itemDao
            .itemListByIdCategory(idCategory)
            .u(databaseScheduler)
            .j { list ->
                // produces a set of package lists
                list.chunked(chunkSize).toSet()
            }
            .n { list ->
                val currencyQuery = currencyRepository.getCurrency()
                // getCurrency is called inside this lambda, so the currency is requested on every
                // invocation, not once for the whole listing.
                val priceQuery = priceRepository.queryBatch(list.map { it.id }.toSet())
                // Ids come only from the current chunk, so each batch query receives at most
                // chunkSize ids.
                val skuQuery = skuRepository.groupByKeys(list.map { it.id }.toSet())
                // The items built for one chunk become the partial that acc + partial appends to a
                // new accumulated list.
                r_2
                    .B(currencyQuery, priceQuery, skuQuery) { currency, priceListMap, skuListMap ->
                        list.map { itemDb ->
                            buildItem(
                                itemDb = itemDb,
                                currency = currency,
                                priceList = priceListMap[itemDb.id].orEmpty(),
                                skuList = skuListMap[itemDb.id].orEmpty()
                            )
                        }
                    }
                    .w()
            }
            .D(emptyList()) { acc, partial ->
                // assemble the packages
                acc + partial
            }

    /**
     * Filters by category and by text; the query is wrapped in percent signs, so "tea" reaches the
     * DAO as "%tea%", and the rows are then chunked and enriched as in findCatalog.
     */
    override fun findCatalogRange(idCategory: String, query: String): r_2<List<Item>> =
        itemDao
            .itemListByIdCategoryAndQuery(idCategory, "%$query%")
            .u(databaseScheduler)
            .j { list ->
                // produces a set of package lists
                list.chunked(chunkSize).toSet()
            }
            .n { list ->
                val currencyQuery = currencyRepository.getCurrency()
                // Same per-chunk id set as in findCatalog, capped at chunkSize ids.
                val priceQuery = priceRepository.queryBatch(list.map { it.id }.toSet())
                val skuQuery = skuRepository.groupByKeys(list.map { it.id }.toSet())
                r_2
                    .B(currencyQuery, priceQuery, skuQuery) { currency, priceListMap, skuListMap ->
                        list.map { itemDb ->
                            buildItem(
                                itemDb = itemDb,
                                currency = currency,
                                priceList = priceListMap[itemDb.id].orEmpty(),
                                skuList = skuListMap[itemDb.id].orEmpty()
                            )
                        }
                    }
                    .w()
            }
            .D(emptyList()) { acc, partial ->
                // assemble the packages
                acc + partial
            }

    /**
     * Text-only search with the same percent-sign wrapping and chunked enrichment as
     * findCatalogRange.
     */
    override fun listByCategory(query: String): r_2<List<Item>> =
        itemDao
            .itemListByQuery("%$query%")
            .u(databaseScheduler)
            .j { list ->
                // produces a set of package lists
                list.chunked(chunkSize).toSet()
            }
            .n { list ->
                val currencyQuery = currencyRepository.getCurrency()
                val priceQuery = priceRepository.queryBatch(list.map { it.id }.toSet())
                val skuQuery = skuRepository.groupByKeys(list.map { it.id }.toSet())
                r_2
                    .B(currencyQuery, priceQuery, skuQuery) { currency, priceListMap, skuListMap ->
                        list.map { itemDb ->
                            buildItem(
                                itemDb = itemDb,
                                currency = currency,
                                priceList = priceListMap[itemDb.id].orEmpty(),
                                skuList = skuListMap[itemDb.id].orEmpty()
                            )
                        }
                    }
                    .w()
            }
            .D(emptyList()) { acc, partial ->
                // assemble the packages
                acc + partial
            }

    /**
     * Starred rows matching the wrapped query are enriched in a single batch like listCatalog, so
     * a large match sends every matching id in one price query and one sku query.
     */
    override fun listByOwner(query: String): r_2<List<Item>> =
        itemDao
            .itemListStarredAndQuery("%$query%")
            .u(databaseScheduler)
            .h { list ->
                val currencyQuery = currencyRepository.getCurrency()
                val priceQuery = priceRepository.queryBatch(list.map { it.id }.toSet())
                val skuQuery = skuRepository.groupByKeys(list.map { it.id }.toSet())
                r_2
                    .B(currencyQuery, priceQuery, skuQuery) { currency, priceListMap, skuListMap ->
                        list.map { itemDb ->
                            buildItem(
                                itemDb = itemDb,
                                currency = currency,
                                priceList = priceListMap[itemDb.id].orEmpty(),
                                skuList = skuListMap[itemDb.id].orEmpty()
                            )
                        }
                    }
            }

    /**
     * The rows come from the DAO for both sets together; the price and sku lookups use the ids of
     * the returned rows, not idSet, and are chunked as in findCatalog.
     */
    override fun listByIds(idSet: Set<String>, idCategorySet: Set<String>): r_2<List<Item>> =
        itemDao
            .itemListByIdOrIdCategory(idSet, idCategorySet)
            .u(databaseScheduler)
            .j { list ->
                // produces a set of package lists
                list.chunked(chunkSize).toSet()
            }
            .n { list ->
                val currencyQuery = currencyRepository.getCurrency()
                val priceQuery = priceRepository.queryBatch(list.map { it.id }.toSet())
                val skuQuery = skuRepository.groupByKeys(list.map { it.id }.toSet())
                r_2
                    .B(currencyQuery, priceQuery, skuQuery) { currency, priceListMap, skuListMap ->
                        list.map { itemDb ->
                            buildItem(
                                itemDb = itemDb,
                                currency = currency,
                                priceList = priceListMap[itemDb.id].orEmpty(),
                                skuList = skuListMap[itemDb.id].orEmpty()
                            )
                        }
                    }
                    .w()
            }
            .D(emptyList()) { acc, partial ->
                // assemble the packages
                acc + partial
            }
}
