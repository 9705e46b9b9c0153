package app.order

/**
 * Currency is not carried over, and valueOf throws if no same-named constant exists.
 */
fun app.order.OrderPayment.toLocalPayment() = app.db.OrderPayment(
    id,
    idOrder,
    amount,
    change,
    app.db.OrderPayment.PaymentType.valueOf(paymentType.toString())
)

fun app.order.OrderPayment.toRemotePayment() = app.remote.OrderPayment(
    id,
    idOrder,
    amount,
    change,
    app.remote.OrderPayment.PaymentType.valueOf(paymentType.toString())
)
