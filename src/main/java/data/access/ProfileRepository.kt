/*
 * Finds optional Reservations by nullable id or table id, lists ReservationUi by nullable role,
 * and fetches Reservations for given ids.
 */
package data.access

import app.order.Reservation
import app.order.ReservationUi
import app.util.Optional
import h5.r_2

interface ProfileRepository {
    fun findProfiles(id: String?): r_2<Optional<Reservation>>
    fun findReservationByTable(idTable: String?): r_2<Optional<Reservation>>
    fun listProfiles(role: String?): r_2<List<ReservationUi>>
    fun findProfilesByIds(accountIds: List<String>): r_2<List<Reservation>>
}
