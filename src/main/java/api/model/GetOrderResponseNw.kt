/*
 * Bundles one order with a decimal ecrLastUpdate value and optional stock statuses.
 */
package api.model

import java.math.BigDecimal

data class GetOrderResponseNw(
    val order: OrderNw,
    val ecrLastUpdate: BigDecimal,
    val stockStatusList: List<StockStatusNw>?
)
