/*
 * Outcome of one card payment: an approval flag, an optional payment type and optional receipt
 * text.
 */
package app.util

import app.order.OrderPayment

data class PaymentDeviceResult(
        val result: Boolean,
        val paymentType: OrderPayment.PaymentType?,
        val cardTransactionReceipt: String?
)
