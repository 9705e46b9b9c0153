/*
 * Message body pairing a token with an UpdateOrderNw order.
 */
package app.body

import api.model.UpdateOrderNw
import app.message.Message

data class LeaveTableBody(val token: String, val order: UpdateOrderNw) : Message.MessageBody
