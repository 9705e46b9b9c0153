/*
 * Holds a reservation question's text with an order value that may be null.
 */
package app.db

data class ReservationQuestionDb(
    val id: String,
    val question: String,
    val order: Int?
)
