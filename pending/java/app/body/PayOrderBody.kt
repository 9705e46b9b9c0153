package app.body

import app.message.Message.MessageBody
import api.model.UpdateOrder

/**
 * Pairs a token with the order to pay; this class validates neither field.
 */
data class PayOrderBody(
    val token: String,
    val order: UpdateOrder
) : MessageBody
