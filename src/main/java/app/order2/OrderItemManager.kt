/*
 * Edits the order item held in currentProductRepository and merges it back into the current order.
 * getOrderItemById seeds that repository from a line of the current order. The set and modifier
 * methods each load the auth info and the item, change a mutable copy and save it back to
 * currentProductRepository. updateStockForOrderItem then replaces the matching line in the order
 * and records stock movements for quantity or weight changes. It can reject changes that empty
 * stock or drop it under the warning level, saves the order, and broadcasts when movements were
 * added.
 */
package app.order2

import android.app.Application
import android.content.Intent
import app.error.StockStatusLevelEmptyException
import app.error.StockStatusLevelWarningException
import app.order.ModifierValue
import app.order.MutableOrder
import app.order.OptionValue
import app.order.OrderItem3
import app.order.OrderItemModifierValue
import app.order.OrderTag
import app.order.OutgoingMovement
import app.order.StockStatus
import app.util.RandomIdGenerator
import app.util.asMutableProduct
import app.util.toMutableOrder
import data.access.ChangeStore
import data.access.LookupRepository
import data.access.OrderService
import data.access.VersionRepository
import h5.a_2
import java.math.BigDecimal
import java.math.RoundingMode
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * authInfoRepository supplies the user passed into each item and order update;
 * currentProductRepository holds the item being edited, apart from the order kept in
 * currentOrderRepository.
 */
class OrderItemManager(
    private val application: Application,
    private val authInfoRepository: ChangeStore,
    private val currentOrderRepository: OrderService,
    private val currentProductRepository: VersionRepository,
    private val stockStatusRepository: LookupRepository,
) {
    /**
     * Merges the edited item into the current order after reading auth info, the edited item, its
     * stock status and the current order, in that nesting. checkStock only decides whether the
     * level checks run; movements are recorded either way.
     */
    @Suppress("UNUSED_PARAMETER")
    fun updateStockForOrderItem(
        checkStock: Boolean,
        orderTag: OrderTag?,
    ): a_2 {
        return authInfoRepository.listChangeSets().i { authInfo ->
            currentProductRepository.getVersion().i { orderItem ->
                stockStatusRepository.findLookup(orderItem.idStockStatus).i { opt ->
                    currentOrderRepository.getCurrentOrder().i { order ->
                        val oldOrderItem =
                            order.orderItemList.firstOrNull { it.id == orderItem.id }
                                ?: throw RuntimeException("invalid orderItem")

                        // List minus drops the first element equal to oldOrderItem and the edited
                        // item is appended, so the changed line moves to the end of the list
                        // instead of keeping its position.
                        val newOrderLines = (order.orderItemList - oldOrderItem).let {
                            it + orderItem
                        }

                        // Stays empty when the old line is not an OrderItem3, the item has no
                        // stock status, or quantity and weight are unchanged; in those cases no
                        // broadcast follows.
                        val newMovements = mutableListOf<OutgoingMovement>()

                        if (oldOrderItem is OrderItem3) {

                            val idStockStatus = orderItem.idStockStatus
                            if (idStockStatus != null) {
                                // Only quantity or weight changes touch stock; a note, price, tag
                                // or modifier change alone produces no movement.
                                if (orderItem.quantity != oldOrderItem.quantity ||
                                    orderItem.weight != oldOrderItem.weight
                                ) {
                                    // Weighed items get two movements: the old quantity times
                                    // weight, negated, and the new quantity times weight, each
                                    // rounded to three decimals half-up. A null weight counts as
                                    // zero. Example: old 2 × 0.5 gives -1.000, new 3 × 0.4 gives
                                    // 1.200, a net 0.200.
                                    if (orderItem.soldByWeight) {
                                        newMovements +=
                                            OutgoingMovement(
                                                id =
                                                    RandomIdGenerator.generateId(),
                                                idOrderItem =
                                                    oldOrderItem.id,
                                                idStockStatus = idStockStatus,
                                                quantity =
                                                    (
                                                        BigDecimal(oldOrderItem.quantity).multiply(
                                                            oldOrderItem.weight ?: BigDecimal.ZERO,
                                                        )
                                                    )
                                                        .setScale(3, RoundingMode.HALF_UP).negate(),
                                                live = true,
                                            )
                                        newMovements +=
                                            OutgoingMovement(
                                                id =
                                                    RandomIdGenerator.generateId(),
                                                idOrderItem =
                                                    orderItem.id,
                                                idStockStatus = idStockStatus,
                                                quantity =
                                                    (
                                                        BigDecimal(orderItem.quantity).multiply(
                                                            orderItem.weight ?: BigDecimal.ZERO,
                                                        )
                                                    )
                                                        .setScale(3, RoundingMode.HALF_UP),
                                                live = true,
                                            )
                                    } else {
                                        // Items sold by count get one movement for the difference
                                        // only: quantity 2 changed to 5 records 3, and 5 changed
                                        // to 2 records -3. Weight is ignored here.
                                        newMovements +=
                                            OutgoingMovement(
                                                id =
                                                    RandomIdGenerator.generateId(),
                                                idOrderItem =
                                                    orderItem.id,
                                                idStockStatus = idStockStatus,
                                                quantity =
                                                    BigDecimal(orderItem.quantity - oldOrderItem.quantity),
                                                live = true,
                                            )
                                    }
                                }
                            }
                        }

                        // Reject the change if it would empty the stock or drop it under the warning level
                        if (checkStock && opt.isPresent) {
                            // The `as` cast throws ClassCastException if the lookup result holds
                            // something other than a StockStatus.
                            val stockStatus = opt.get() as StockStatus
                            val index = stockStatus.outgoingMovementList
                            // Only pending movements for this stock status are added, and they go
                            // onto a copy. The check thus sees existing plus pending movements
                            // while the looked-up stock status object stays as it was.
                            val movements =
                                newMovements.filter { option ->
                                    option.idStockStatus == stockStatus.id
                                }
                            val orderLines =
                                stockStatus.copy(
                                    outgoingMovementList =
                                        index + movements,
                                )
                            val available = orderLines.getAvailableStock()
                            // Available stock of exactly zero passes; only a negative figure
                            // counts as empty.
                            if (available < BigDecimal.ZERO) {
                                // Thrown before saveCurrentOrder is reached, so a rejected change
                                // saves neither the order nor its movements.
                                throw StockStatusLevelEmptyException("stock level empty", stockStatus)
                            }

                            // Fires when warningLevel is strictly above what remains: with
                            // warningLevel 5, available 3 throws and available 5 does not. A null
                            // warningLevel skips this check.
                            if (orderLines.warningLevel != null && orderLines.warningLevel > available) {
                                throw StockStatusLevelWarningException(
                                    "stock level under the warning level",
                                    stockStatus,
                                )
                            }
                        }

                        // An order that is already a MutableOrder is reused as is; any other order
                        // is converted with toMutableOrder so that updateOrderItems can be called
                        // on it.
                        val mutableOrder =
                            if (order is MutableOrder) {
                                order
                            } else {
                                order.toMutableOrder()
                            }

                        // The new movements are appended after the order's existing ones, so
                        // earlier movements are kept; authInfo is passed as the user of this
                        // update.
                        val newMutableOrder =
                            mutableOrder.updateOrderItems(
                                orderItemList = newOrderLines,
                                outgoingMovementList = order.outgoingMovementList + newMovements,
                                user = authInfo,
                            )

                        currentOrderRepository.saveCurrentOrder(newMutableOrder).g {
                            // The broadcast is sent from the block given to g, and only when this
                            // call added movements; LocalBroadcastManager delivers it to receivers
                            // registered in this app process.
                            if (newMovements.isNotEmpty()) {
                                LocalBroadcastManager.getInstance(application).sendBroadcast(
                                    Intent(
                                        "EVENT_ORDER_OUTGOING_MOVEMENT_UPDATED",
                                    ),
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Changes only the item in currentProductRepository; in this class, only
     * updateStockForOrderItem copies that item into the current order.
     */
    fun setOrderItemNote(note: String?): a_2 {
        return authInfoRepository.listChangeSets().i { authInfo ->
            currentProductRepository.getVersion().i { orderItem ->
                orderItem.asMutableProduct().apply { changeNote(note, authInfo) }.let {
                    currentProductRepository.saveVersion(it)
                }
            }
        }
    }

    /**
     * Same load, change and save pattern as setOrderItemNote, applying changeOrderTag; a null tag
     * is passed through as is.
     */
    fun setOrderItemState(orderTag: OrderTag?): a_2 {
        return authInfoRepository.listChangeSets().i { authInfo ->
            currentProductRepository.getVersion().i { orderItem ->
                orderItem.asMutableProduct().apply { changeOrderTag(orderTag, authInfo) }.let {
                    currentProductRepository.saveVersion(it)
                }
            }
        }
    }

    /**
     * Same pattern, applying changePrice with the given price and the loaded user.
     */
    fun setOrderItemPrice(price: BigDecimal): a_2 {
        return authInfoRepository.listChangeSets().i { authInfo ->
            currentProductRepository.getVersion().i { orderItem ->
                orderItem.asMutableProduct().apply { changePrice(price, authInfo) }.let {
                    currentProductRepository.saveVersion(it)
                }
            }
        }
    }

    /**
     * The weight may be null; updateStockForOrderItem later counts a null weight as zero when it
     * computes stock movements.
     */
    fun setOrderItemWeight(weight: BigDecimal?): a_2 {
        return authInfoRepository.listChangeSets().i { authInfo ->
            currentProductRepository.getVersion().i { orderItem ->
                orderItem.asMutableProduct().apply { updateWeight(weight, authInfo) }.let {
                    currentProductRepository.saveVersion(it)
                }
            }
        }
    }

    /**
     * The value type is mapped by name, so valueOf throws if OptionValue.OptionValueType has no constant with
     * that name.
     */
    fun addModifierValue(modifierValue: ModifierValue): a_2 {
        // The new entry gets a fresh id and the edited item's id around the modifier's prices and
        // option value. A null modifierValueList is treated as empty.
        return authInfoRepository.listChangeSets().i { authInfo ->
            currentProductRepository.getVersion().i { orderItem ->
                OrderItemModifierValue(
                    RandomIdGenerator.generateId(),
                    orderItem.id,
                    modifierValue.price,
                    modifierValue.percentagePrice,
                    OptionValue(
                        modifierValue.value.id,
                        modifierValue.value.idOption,
                        modifierValue.value.description,
                        OptionValue.OptionValueType.valueOf(modifierValue.value.type.toString()),
                        modifierValue.value.position,
                    ),
                ).let { newModifierValue ->
                    val list = orderItem.modifierValueList ?: emptyList()
                    // Duplicates are matched on option value id and type together, so the same id
                    // with another type is still added. A match skips saving and returns a_2.e()
                    // instead.
                    if (list.firstOrNull {
                            it.value.id == newModifierValue.value.id && it.value.type == newModifierValue.value.type
                        } == null
                    ) {
                        orderItem.asMutableProduct().apply {
                            changeModifierValueList(list + newModifierValue, authInfo)
                        }.let {
                            currentProductRepository.saveVersion(it)
                        }
                    } else {
                        a_2.e()
                    }
                }
            }
        }
    }

    /**
     * Passes through listVersions of the same repository that holds the edited item.
     */
    fun getOrderItems() = currentProductRepository.listVersions()

    /**
     * Stores a line of the current order through saveVersion on the repository whose getVersion
     * the set and modifier methods read. A missing id and a line that is not an OrderItem3 throw
     * the same RuntimeException.
     */
    fun getOrderItemById(idOrderItem: String): a_2 {
        return currentOrderRepository.getCurrentOrder().i { order ->
            val orderLine =
                order.orderItemList
                    .firstOrNull { it.id == idOrderItem }
                    ?: throw RuntimeException("invalid idOrderItem")

            if (orderLine is OrderItem3) {
                currentProductRepository.saveVersion(orderLine)
            } else {
                throw RuntimeException("invalid idOrderItem")
            }
        }
    }

    /**
     * Builds the same value as addModifierValue to get the option value id and type to match.
     * valueOf throws here too when the type name has no constant.
     */
    fun removeModifierValue(modifierValue: ModifierValue): a_2 {
        return authInfoRepository.listChangeSets().i { authInfo ->
            currentProductRepository.getVersion().i { orderItem ->
                OrderItemModifierValue(
                    RandomIdGenerator.generateId(),
                    orderItem.id,
                    modifierValue.price,
                    modifierValue.percentagePrice,
                    OptionValue(
                        modifierValue.value.id,
                        modifierValue.value.idOption,
                        modifierValue.value.description,
                        OptionValue.OptionValueType.valueOf(modifierValue.value.type.toString()),
                        modifierValue.value.position,
                    ),
                ).let { newModifierValue ->
                    val list = orderItem.modifierValueList ?: emptyList()
                    // Only the first entry with matching id and type is removed, since list minus
                    // drops one equal element; further equal entries remain. No match returns
                    // a_2.e() without saving.
                    val item =
                        list.firstOrNull {
                            it.value.id == newModifierValue.value.id && it.value.type == newModifierValue.value.type
                        }

                    if (item != null) {
                        orderItem.asMutableProduct().apply {
                            changeModifierValueList(list - item, authInfo)
                        }.let {
                            currentProductRepository.saveVersion(it)
                        }
                    } else {
                        a_2.e()
                    }
                }
            }
        }
    }
}
