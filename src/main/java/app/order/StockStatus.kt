package app.order

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The stock availability of a warehouse item.
 */
data class StockStatus(
    val id: String,
    val stockLevel: BigDecimal,
    val rsOutgoingQuantity: BigDecimal,
    val stockLevelDelta: BigDecimal,
    val warningLevel: BigDecimal?,
    val incomingQuantity: BigDecimal,
    val outgoingQuantity: BigDecimal,
    val outgoingMovementList: List<OutgoingMovement>
) {
    /**
     * Current stock level considering the list of outgoing movements.
     *
     * @return Stock availability.
     */
    fun getAvailableStock(): BigDecimal {
        var totMovementsQuantity = BigDecimal(0)
        outgoingMovementList.forEach {
            // Each partial sum is rounded to 3 decimals. An empty list gives 0.
            totMovementsQuantity = (totMovementsQuantity + it.quantity).setScale(3, RoundingMode.HALF_UP)
        }
        // Result is stockLevel + stockLevelDelta + rsOutgoingQuantity − movements, rounded to 3
        // decimals at each step. For example, 10 + 0 + 2 − 3.5 = 8.500.
        var availableStock = (this.stockLevel + this.stockLevelDelta).setScale(3, RoundingMode.HALF_UP)
        availableStock = (availableStock + this.rsOutgoingQuantity).setScale(3, RoundingMode.HALF_UP)
        availableStock = (availableStock + totMovementsQuantity.negate()).setScale(3, RoundingMode.HALF_UP)
        return availableStock
    }

    /**
     * Retrieves the stock status.
     *
     * @return [StockState.EMPTY] in case there is no stock left,
     * [StockState.WARNING] in case the stock is under the warning level and
     * [StockState.AVAILABLE] in any other case.
     */
    fun getStatus(): StockState {
        val available = getAvailableStock()
        val warning = this.warningLevel
        // Zero or negative stock is EMPTY and is checked before the warning level.
        return if (available <= BigDecimal.ZERO) {
            StockState.EMPTY
        } else if (warning != null && warning > available) {
            StockState.WARNING
        } else {
            StockState.AVAILABLE
        }
    }

    /**
     * Represents the state of a stock.
     *
     * The stock could be [AVAILABLE], [EMPTY], or [WARNING].
     */
    enum class StockState {
        AVAILABLE, WARNING, EMPTY
    }
}
