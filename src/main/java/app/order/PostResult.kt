/*
 * PostResult is a sealed result type keyed by an Int id. Its one subclass here, PostMessages,
 * carries a list of Message and compares by id and list contents.
 */
package app.order

sealed class PostResult(open val id: Int) {
    class PostMessages(override val id: Int, val messageList: List<Message>) : PostResult(id) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PostMessages) return false
            if (id != other.id) return false
            // List equality is ordered and calls Message.equals on each element.
            if (messageList != other.messageList) return false
            return true
        }

        override fun hashCode(): Int {
            // Combines the id and the list hash with the same 31 multiplier used by the other
            // classes.
            return 31 * id + messageList.hashCode()
        }

        override fun toString(): String {
            return "PostMessages(id=$id, messageList=$messageList)"
        }
    }
}
