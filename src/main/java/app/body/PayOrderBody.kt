/*
 * Bundles a token with an UpdateOrderNw as the message body for paying an order.
 */
package app.body

import app.message.Message.MessageBody
import api.model.UpdateOrderNw

data class PayOrderBody(
    val token: String,
    val order: UpdateOrderNw
) : MessageBody
