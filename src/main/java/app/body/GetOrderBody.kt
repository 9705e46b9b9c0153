/*
 * Message body with a token, an order id and a BigDecimal ecrLastUpdate.
 */
package app.body

import app.message.Message
import java.math.BigDecimal

data class GetOrderBody(
    val token: String,
    val idOrder: String,
    val ecrLastUpdate: BigDecimal
) : Message.MessageBody
