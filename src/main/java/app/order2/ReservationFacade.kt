/*
 * Returns the reservations matching an optional query, taken as is from the profile repository.
 */
package app.order2

import app.order.ReservationUi
import data.access.ProfileRepository
import h5.r_2

class ReservationFacade(
    private val reservationRepository: ProfileRepository,
) {

    fun fetchReservations(query: String?): r_2<List<ReservationUi>> {
        return reservationRepository.listProfiles(query)
    }

}
