package app.dao

import app.db.ReservationDb
import h5.i_2
import h5.r_2

abstract class ReservationDao: BaseDao<ReservationDb>() {

    abstract fun deleteStaleReservations(lastSyncTime: Long)

    abstract fun reservationById(id: String): i_2<ReservationDb?>

    abstract fun reservationsByIds(ids: List<String>): r_2<List<ReservationDb>>

    abstract fun reservations(): r_2<List<ReservationDb>>

    /**
     * The search text comes as a String and is matched anywhere in the search column.
     */
    abstract fun reservationsFor(query: String): r_2<List<ReservationDb>>
}
