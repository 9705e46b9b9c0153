/*
 * ReservationQuestion holds a question's id, text and optional order. Equality and hashing use all
 * three fields.
 */
package app.order

class ReservationQuestion(
    val id: String,
    val question: String,
    val order: Int?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReservationQuestion) return false

        if (id != other.id) return false
        if (question != other.question) return false
        // order is a nullable Int compared by value, so two questions that both lack an order are
        // equal on this field.
        if (order != other.order) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + question.hashCode()
        // A null order adds 0, the same as an order of 0, though equals still tells the two apart.
        result = 31 * result + (order?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ReservationQuestion(id=$id, question=$question, order=$order)"
    }
}
