/*
 * Pairs a table's basic fields with its required room id and name, plus three nullable ids.
 */
package app.booking

data class TableWithRoomInfoDb(
    val id:String,
    val name: String,
    val seatsAvailable: Int,
    val hasChild: Boolean,
    val idRoom: String,
    val nameRoom: String,
    val idSalesModeRoom: String?,
    val idCoverChargeRoom:String?,
    val idNextReservation:String?
)
