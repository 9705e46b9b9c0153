package api.model

import db.OrderPayment

fun OrderPaymentNw.toDb(): OrderPayment {
    // valueOf throws IllegalArgumentException if the db enum lacks a same-named constant.
    return OrderPayment(id, idOrder, amount, change, OrderPayment.PaymentType.valueOf(paymentType.toString()))
}
