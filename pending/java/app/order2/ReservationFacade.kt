package app.order2

import app.order.ReservationUi
import data.access.ProfileRepository
import util.rx.FlowableResult

class ReservationFacade(
    private val reservationRepository: ProfileRepository,
) {

    /**
     * A null query is handed to listProfiles as is.
     */
    fun fetchReservations(query: String?): FlowableResult<List<ReservationUi>> {
        return reservationRepository.listProfiles(query)
    }

}
