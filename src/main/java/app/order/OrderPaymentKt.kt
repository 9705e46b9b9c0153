/*
 * Maps an order payment to its database and network forms. The payment type is converted by enum
 * constant name, and the conversion throws if that name is missing.
 */
package app.order

fun app.order.OrderPayment.toLocalPayment() = app.db.OrderPaymentDb(
    id,
    idOrder,
    amount,
    change,
    app.db.OrderPaymentDb.PaymentType.valueOf(paymentType.toString())
)

fun app.order.OrderPayment.toRemotePayment() = api.model.OrderPaymentNw(
    id,
    idOrder,
    amount,
    change,
    api.model.OrderPaymentNw.PaymentType.valueOf(paymentType.toString())
)
