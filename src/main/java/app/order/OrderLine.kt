package app.order

import java.math.BigDecimal

/**
 * Represents a line in an order.
 */
interface OrderLine: OrderItem2 {
    /**
     * Amount of the line already paid.
     */
    val paidAmount: BigDecimal

    /**
     * Total of the line.
     */
    val total: BigDecimal

    /**
     * The flags related to an OrderLine object.
     */
    companion object {
        /**
         * This has the same bit value, 0x20, as Bill.FLAG_BILL_NOTE, but it is declared separately
         * for lines.
         */
        val FLAG_LIVE = 0x20
    }
}
