package app.dao

import app.db.Reservation
import h5.i_2
import h5.r_2

abstract class ReservationDao: BaseDao<Reservation>() {

    abstract fun deleteById(id: Long)

    abstract fun getById(id: String): i_2<Reservation?>

    abstract fun getByIds(ids: List<String>): r_2<List<Reservation>>

    abstract fun getAll(): r_2<List<Reservation>>

    /**
     * Date comes as a String here, not as a Date like MessageDao.
     */
    abstract fun getByDate(date: String): r_2<List<Reservation>>
}
