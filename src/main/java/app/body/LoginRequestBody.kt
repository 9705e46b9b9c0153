package app.body

import app.message.Message

/**
 * password is the only nullable field; the other three must be non-null.
 */
data class LoginRequestBody(
    val idUser: String,
    val password: String?,
    val deviceID: String,
    val deviceName: String
) : Message.MessageBody
