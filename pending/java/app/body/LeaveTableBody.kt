package app.body

import api.model.UpdateOrder
import app.message.Message

/**
 * Data-class equality also compares order, using UpdateOrder's own equals.
 */
data class LeaveTableBody(val token: String, val order: UpdateOrder) : Message.MessageBody
