package app.body

import app.message.Message

/**
 * password and deviceID may be null (a user without password, a device without id); idUser and
 * deviceName must be non-null.
 */
data class LoginRequestBody(
    val idUser: String,
    val password: String?,
    val deviceID: String?,
    val deviceName: String
) : Message.MessageBody
