/*
 * Bundles a token with an UpdateOrderNw as the message body for saving an order.
 */
package app.body

import app.message.Message.MessageBody
import api.model.UpdateOrderNw

data class SaveOrderBody(
    val token: String,
    val order: UpdateOrderNw
) : MessageBody
