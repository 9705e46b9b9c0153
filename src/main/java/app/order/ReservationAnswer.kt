/*
 * ReservationAnswer links one response string to its reservation id and the question it answers.
 * Equality and hashing take in the nested ReservationQuestion, so a change to the question's text
 * or order makes two answers unequal.
 */
package app.order

class ReservationAnswer(
    val id: String,
    val idReservation: String,
    val reservationQuestion: ReservationQuestion,
    val response: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReservationAnswer) return false

        if (id != other.id) return false
        if (idReservation != other.idReservation) return false
        // This delegates to ReservationQuestion.equals, which compares id, question and order.
        if (reservationQuestion != other.reservationQuestion) return false
        if (response != other.response) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + idReservation.hashCode()
        // This uses ReservationQuestion.hashCode, which reads the same fields as its equals.
        result = 31 * result + reservationQuestion.hashCode()
        result = 31 * result + response.hashCode()
        return result
    }

    override fun toString(): String {
        return "ReservationAnswer(id=$id, idReservation=$idReservation, reservationQuestion=$reservationQuestion, response=$response)"
    }
}
