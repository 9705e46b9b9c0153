/*
 * Holds one payment on an order, and toDb maps each PaymentType constant to
 * OrderPaymentDb.PaymentType by its name.
 */
package api.model

import java.math.BigDecimal

data class OrderPaymentNw(
        val id: String,
        val idOrder: String,
        val amount: BigDecimal,
        val change: BigDecimal,
        val paymentType: PaymentType) {

    enum class PaymentType {
        CASH,
        CASHCARD,
        CREDITCARD
    }
}
