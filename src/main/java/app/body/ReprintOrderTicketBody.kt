/*
 * Names the order to reprint by its string id, alongside a token, as a message body.
 */
package app.body

import app.message.Message.MessageBody

data class ReprintOrderTicketBody(
    val token: String,
    val idOrder: String
) : MessageBody
