/*
 * A reservation question's id and text, with an optional order value.
 */
package api.model

data class ReservationQuestionNw(val id: String, val question: String, val order: Int?)
