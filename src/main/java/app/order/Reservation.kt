/*
 * Reservation is an immutable record of one booking: its status, its answers to questions,
 * optional contact details and guest count, and a start date. Equality, hashing and toString cover
 * all nine fields in the same order.
 */
package app.order

import java.util.Date

class Reservation(
    val id: String,
    val status: app.db.ReservationDb.ReservationStatus,
    val answers: List<ReservationAnswer>,
    val name: String?,
    val contact: String?,
    val search: String?,
    val note: String?,
    val guests: Int?,
    val startDate: Date
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Reservation) return false

        if (id != other.id) return false
        if (status != other.status) return false
        // The answers must match in the same order, and each pair is compared through
        // ReservationAnswer.equals, which in turn compares its ReservationQuestion.
        if (answers != other.answers) return false
        if (name != other.name) return false
        if (contact != other.contact) return false
        if (search != other.search) return false
        if (note != other.note) return false
        if (guests != other.guests) return false
        // Date.equals compares the millisecond instant, so two dates in the same second but with
        // different milliseconds are not equal.
        if (startDate != other.startDate) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + answers.hashCode()
        // Each nullable field adds 0 when it is null, so name, contact, search, note and guests
        // stay consistent with equals.
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (contact?.hashCode() ?: 0)
        result = 31 * result + (search?.hashCode() ?: 0)
        result = 31 * result + (note?.hashCode() ?: 0)
        result = 31 * result + (guests?.hashCode() ?: 0)
        result = 31 * result + startDate.hashCode()
        return result
    }

    override fun toString(): String {
        return "Reservation(id=$id, status=$status, answers=$answers, name=$name, contact=$contact, search=$search, note=$note, guests=$guests, startDate=$startDate)"
    }
}
