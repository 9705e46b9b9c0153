package app.db

import app.order.OrderPayment

/**
 * Converts the stored data model to domain model
 */
fun OrderPaymentDb.toDo(): OrderPayment =
        OrderPayment(
                id,
                idOrder,
                amount,
                change,
                OrderPayment.PaymentType.valueOf(paymentType.toString())
        )
