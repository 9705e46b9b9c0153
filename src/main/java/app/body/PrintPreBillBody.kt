/*
 * Pairs a token with an UpdateOrderNw to form the message body for printing a pre-bill.
 */
package app.body

import app.message.Message.MessageBody
import api.model.UpdateOrderNw

data class PrintPreBillBody(
    val token: String,
    val order: UpdateOrderNw
) : MessageBody
