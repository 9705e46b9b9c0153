package app.dao

import app.db.ReservationQuestion
import h5.r_2

abstract class ReservationQuestionDao2: BaseDao<ReservationQuestion>() {

    /**
     * Takes a List, so the same id may appear more than once.
     */
    abstract fun getByIds(ids: List<String>): r_2<List<ReservationQuestion>>
}
