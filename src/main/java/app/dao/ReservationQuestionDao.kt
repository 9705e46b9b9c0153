/*
 * Stores ReservationQuestionDb rows and reads them for a List of String ids.
 */
package app.dao

import app.db.ReservationQuestionDb
import h5.r_2

abstract class ReservationQuestionDao: BaseDao<ReservationQuestionDb>() {

    abstract fun reservationQuestionsByIds(ids: List<String>): r_2<List<ReservationQuestionDb>>
}
