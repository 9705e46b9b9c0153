package api.model

/**
 * A room of the hotel's PMS as the cash register sends it.
 */
data class PmsRoomNw(val id: String, val guest: String?)
