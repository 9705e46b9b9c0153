package app.util

import android.app.Application
import app.order.OrderPayment
import java.math.BigDecimal
import java.util.UUID
import io.reactivex.schedulers.Schedulers

/**
 * Pushes non-null payment device results into a shared subject exposed as transactionResults, and
 * builds payment requests from an OrderPayment.
 */
class TransactionRepository(private val application: Application) {
    private val transactionResultSubject: g6.a_2<PaymentDeviceResult> = g6.a_2.N()

    val transactionResults: h5.l_2<PaymentDeviceResult>
        get() = transactionResultSubject.L().K(Schedulers.io())

    fun publishTransactionResult(result: PaymentDeviceResult?) {
        when (result) {
            null -> return
            else -> transactionResultSubject.d(result)
        }
    }

    companion object {
        fun createPaymentRequest(orderPayment: OrderPayment): app.nexi.NexiPayment =
            with(orderPayment) {
                app.nexi.NexiPayment().apply {
                    n(UUID.randomUUID().toString())
                    // An amount equal to BigDecimal(0) is not passed on.
                    if (amount != BigDecimal(0)) {
                        // Converts to hundredths. For example, 12.34 becomes 1234, and toLong
                        // drops any further fraction, so 12.345 also becomes 1234.
                        l((amount * BigDecimal(100)).toLong())
                    }
                    // The currency code is passed only when currency is non-null.
                    currency?.let { m(it.code) }
                }
            }
    }
}
