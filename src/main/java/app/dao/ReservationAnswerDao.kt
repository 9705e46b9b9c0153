/*
 * Stores ReservationAnswerDb rows, deletes or reads them by one reservation id, and reads answers
 * for a List of reservation ids.
 */
package app.dao

import app.db.ReservationAnswerDb
import h5.r_2

abstract class ReservationAnswerDao: BaseDao<ReservationAnswerDb>() {

    abstract fun deleteAnswersByReservation(reservationId: String)

    abstract fun reservationAnswers(reservationId: String): r_2<List<ReservationAnswerDb>>

    abstract fun reservationAnswersByIds(reservationIds: List<String>): r_2<List<ReservationAnswerDb>>
}
