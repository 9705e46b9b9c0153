/*
 * Links one response text to a reservation and to a reservation question by their ids.
 */
package app.db

data class ReservationAnswerDb(
    val id: String,
    val idReservation: String,
    val response: String,
    val idReservationQuestion: String,
)
