/*
 * Maps an OrderPaymentNw to an OrderPaymentDb, and valueOf throws if no payment type name matches.
 */
package api.model

import app.db.OrderPaymentDb

fun OrderPaymentNw.toDb(): OrderPaymentDb {
    return OrderPaymentDb(id, idOrder, amount, change, OrderPaymentDb.PaymentType.valueOf(paymentType.toString()))
}
