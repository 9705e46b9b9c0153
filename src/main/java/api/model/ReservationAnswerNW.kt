/*
 * Links a response text to the id of the reservation question it answers.
 */
package api.model

data class ReservationAnswerNW(val response: String, val idReservationQuestion: String)
