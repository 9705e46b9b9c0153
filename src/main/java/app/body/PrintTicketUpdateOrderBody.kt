/*
 * Holds a token, an UpdateOrderNw and a BigDecimal ecrLastUpdate together as one message body for
 * printing an order-update ticket.
 */
package app.body

import app.message.Message.MessageBody
import api.model.UpdateOrderNw
import java.math.BigDecimal

data class PrintTicketUpdateOrderBody(
    val token: String,
    val order: UpdateOrderNw,
    val ecrLastUpdate: BigDecimal
) : MessageBody
