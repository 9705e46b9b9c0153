/*
 * A reservation with an id, a ReservationStatus from ReservationDb and a required start Date, plus
 * optional answers, name, contact, search text, note and guest count.
 */
package api.model

import app.db.ReservationDb.ReservationStatus
import java.util.Date

data class ReservationNw(
        val id: String,
        val status: ReservationStatus,
        val answers: List<ReservationAnswerNW>?,
        val name: String?,
        val contact: String?,
        val search: String?,
        val note: String?,
        val guests: Int?,
        val startDate: Date
)
