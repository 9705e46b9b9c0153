package app.dao

import app.db.ReservationAnswer
import h5.r_2

abstract class ReservationAnswerDao: BaseDao<ReservationAnswer>() {

    abstract fun deleteByReservationId(reservationId: String)

    abstract fun getByReservationId(reservationId: String): r_2<List<ReservationAnswer>>

    /**
     * Takes a List, not a Set, so duplicate ids may be passed.
     */
    abstract fun getByIds(ids: List<String>): r_2<List<ReservationAnswer>>
}
