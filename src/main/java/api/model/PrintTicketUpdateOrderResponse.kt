/*
 * Bundles an updated order with its ecrLastUpdate value and an optional list of stock statuses.
 */
package api.model

import java.math.BigDecimal

data class PrintTicketUpdateOrderResponse(
    val order: OrderNw,
    val ecrLastUpdate: BigDecimal,
    val stockStatusList: List<StockStatusNw>?,
) {
    override fun toString(): String =
        "PrintTicketUpdateOrderResponseNw(order=$order, ecrLastUpdate=$ecrLastUpdate" +
            ", stockStatusList=$stockStatusList)"
}
