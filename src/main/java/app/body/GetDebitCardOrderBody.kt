/*
 * Message body with a token, a code and a BigDecimal ecrLastUpdate.
 */
package app.body

import app.message.Message
import java.math.BigDecimal

data class GetDebitCardOrderBody(
    val token: String,
    val code: String,
    val ecrLastUpdate: BigDecimal
) : Message.MessageBody
