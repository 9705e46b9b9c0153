/*
 * Message body that carries only a token, so data-class equality compares that token alone.
 */
package app.body

import app.message.Message.MessageBody

data class TokenBody(
    val token: String
) : MessageBody
