/*
 * Holds stock figures for one SKU as BigDecimal quantities; only the warning level may be null.
 */
package api.model

import java.math.BigDecimal

data class StockStatusNw(
    val id: String,
    val idSku: String,
    val stockLevel: BigDecimal,
    val rsOutgoingQuantity: BigDecimal,
    val incomingQuantity: BigDecimal,
    val stockLevelDelta: BigDecimal,
    val warningLevel: BigDecimal?,
    val outgoingQuantity: BigDecimal
)
