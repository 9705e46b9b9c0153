/*
 * A room with an id and name, plus optional sales mode and cover charge ids.
 */
package api.model

data class RoomNw(
        val id: String,
        val name: String,
        val idSalesMode: String?,
        val idCoverCharge: String?
)
