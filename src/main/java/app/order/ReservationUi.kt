package app.order

import app.db.TableDb

/**
 * Mappable item for low-level data [Reservation]
 */
data class ReservationUi(
  val reservation: Reservation,
  val tableList: List<TableDb>,
)
