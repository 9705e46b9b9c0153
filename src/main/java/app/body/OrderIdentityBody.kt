/*
 * Message body of a token and order ids. It is a plain class, so equality compares references.
 */
package app.body

import app.message.Message

class OrderIdentityBody(
    val token: String,
    val idOrder: String,
    val idTable: String,
    val orderCode: String
) : Message.MessageBody
