/*
 * Builds StockStatus objects from stored rows, each carrying the live outgoing movements that
 * point at it. Stored movements are merged with those on the current menu and current order,
 * deduplicated by id and grouped by idStockStatus in loadOutgoingMovementsMap, which all three
 * lookup methods share. DAO calls are placed on databaseScheduler. mapLookups keys its results by
 * idSku, while getLookup and findLookup return a single status by its own id.
 */
package app.repository

import app.db.StockStatusDb
import app.dao.OutgoingMovementDao
import app.dao.StockStatusDao
import app.error.ItemNotFoundException
import app.order.OutgoingMovement
import app.order.StockStatus
import app.util.Optional
import data.access.LookupRepository
import data.access.OrderService
import data.access.TokenService
import io.reactivex.Scheduler
import h5.r_2

class StockStatusRepository(
    private val databaseScheduler: Scheduler,
    private val stockStatusDao: StockStatusDao,
    private val outgoingMovementDao: OutgoingMovementDao,
    private val currentOrderRepository: OrderService,
    private val currentMenuRepository: TokenService,
) : LookupRepository {

    /**
     * Returns a map from idStockStatus to live movements. Only stored rows are limited to
     * idStockStatusSet; menu and order movements are merged whole, so the map can hold keys
     * outside the set, which callers ignore by looking up only their own ids.
     */
    private fun loadOutgoingMovementsMap(
        idStockStatusSet: Set<String>,
    ): r_2<Map<String, List<OutgoingMovement>>> =
        outgoingMovementDao.findByStockStatusIds(idStockStatusSet)
            .u(databaseScheduler)
            .h { outgoingMovementItemList ->
                currentOrderRepository.getCurrentOrder()
                    .m { it.outgoingMovementList }
                    .q(listOf())
                    .h { currentOrderOutgoingMovementList ->
                        currentMenuRepository.getCurrentMenu()
                            .m { it.outgoingMovementList }
                            .q(listOf())
                            .m { currentMenuOutgoingMovementList ->
                                // eliminate duplicates
                                (currentMenuOutgoingMovementList + currentOrderOutgoingMovementList + outgoingMovementItemList.map { outgoingMovementItem ->
                                    OutgoingMovement(
                                        outgoingMovementItem.id,
                                        outgoingMovementItem.idOrderItem,
                                        outgoingMovementItem.idStockStatus,
                                        outgoingMovementItem.quantity,
                                        outgoingMovementItem.live
                                    )

                                }).distinctBy {
                                    // distinctBy keeps the first occurrence of each id, and the
                                    // concatenation order puts menu entries ahead of order entries
                                    // and both ahead of stored rows. Example: if id m1 is stored
                                    // with live=true but is on the menu with live=false, the menu
                                    // copy is kept and the filter below then drops it.
                                    it.id
                                }.filter {
                                    // filter only live outgoingmovements
                                    it.live
                                }.groupBy { outgoingMovement ->
                                    // group by stockStatus id
                                    outgoingMovement.idStockStatus
                                }
                            }
                    }

            }

    private fun createStockStatusItem(
        stockStatusItem: StockStatusDb,
        outgoingMovementList: List<OutgoingMovement>,
    ): StockStatus =
        StockStatus(
            stockStatusItem.id,
            stockStatusItem.stockLevel,
            stockStatusItem.rsOutgoingQuantity,
            stockStatusItem.stockLevelDelta,
            stockStatusItem.warningLevel,
            stockStatusItem.incomingQuantity,
            stockStatusItem.outgoingQuantity,
            outgoingMovementList
        )

    /**
     * A null id yields an absent Optional without touching the DAO.
     */
    override fun findLookup(idStockStatus: String?): r_2<Optional<StockStatus>> =
        if (idStockStatus == null) {
            r_2.l(Optional.absent())
        } else {
            getLookup(idStockStatus)
                .m { Optional.of(it) }
        }

    /**
     * An empty set returns an empty map with no query. Keys are idSku; if two rows share an idSku,
     * toMap keeps the later one.
     */
    override fun mapLookups(idSkuSet: Set<String>): r_2<Map<String, StockStatus>> =
        if (idSkuSet.isNotEmpty()) {
            stockStatusDao.findByIdSkus(idSkuSet)
                .u(databaseScheduler)
                .h { stockStatusItemList ->
                    loadOutgoingMovementsMap(
                        stockStatusItemList.map { stockStatusItem ->
                            stockStatusItem.id
                        }.toHashSet()
                    )
                        .m { outgoingMovementMap ->
                            stockStatusItemList.map { stockStatusItem ->
                                stockStatusItem.idSku to
                                        createStockStatusItem(
                                            stockStatusItem,
                                            outgoingMovementMap.getOrElse(
                                                stockStatusItem.id
                                            ) { listOf() })
                            }.toMap()
                        }
                }
        } else r_2.l(mapOf())


    /**
     * A status with no live movements gets an empty list rather than null.
     */
    override fun getLookup(idStockStatus: String): r_2<StockStatus> =
        stockStatusDao.findById(idStockStatus)
            .f(databaseScheduler)
            .g(r_2.f(ItemNotFoundException("idStockStatus not found")))
            .h { stockStatusItem ->
                loadOutgoingMovementsMap(setOf(stockStatusItem.id))
                    .m { outgoingMovementMap ->
                        createStockStatusItem(
                            stockStatusItem,
                            outgoingMovementMap[stockStatusItem.id] ?: listOf()
                        )
                    }
            }

}
