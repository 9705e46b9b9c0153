/*
 * Sealed result type whose nested PostMessagesNw variant adds a list of MessageNw to the shared
 * id.
 */
package api.model

sealed class PostMessagesResult(open val id: Int) {
    data class PostMessagesNw(override val id: Int, val messageList: List<MessageNw>) : PostMessagesResult(id)
}
