/*
 * Message body with a token, source table and order, destination table and print flag.
 */
package app.body

import app.message.Message

data class MoveOrderBody(
    val token: String,
    val idSourceTable: String,
    val idSourceOrder: String,
    val idDestTable: String,
    val printOrderTicket: Boolean
) : Message.MessageBody
