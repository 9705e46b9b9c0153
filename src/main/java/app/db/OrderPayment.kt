package app.db

import java.math.BigDecimal

data class OrderPaymentDb(
        val id: String,
        val idOrder: String,
        val amount: BigDecimal,
        val change: BigDecimal,
        val paymentType: PaymentType
) {
    enum class PaymentType {
        CASH,
        CASHCARD,
        CREDITCARD
    }
}
