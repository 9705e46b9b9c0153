/*
 * Holds one payment against an order: its amount, change, payment type and optional currency.
 */
package app.order

import java.math.BigDecimal

data class OrderPayment(
    val id: String,
    val idOrder: String,
    val amount: BigDecimal,
    val change: BigDecimal,
    val paymentType: PaymentType,
    val currency: Currency? = null
){
    enum class PaymentType {
        CASH, CASHCARD, CREDITCARD
    }

}
