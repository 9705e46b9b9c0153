/*
 * Message envelope with id, service and type. Body and success default to null.
 */
package app.message

data class Message(
    val id: Int, val service: String, val type: String,
    val body: Message.MessageBody? = null, val success: Boolean? = null
) {
    interface MessageBody
}
