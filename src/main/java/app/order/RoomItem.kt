package app.order

/** Item with the room it belongs to. */
class RoomItem(
    override val id: String,
    override val name: String,
    override val quantity: Int,
    override val active: Boolean,
    override val category: Reservation?,
    private val idRoom: String,
    private val nameRoom: String,
    val roomName: String?,
    val roomNote: String?,
) : NamedItem(id, name, quantity, active, category)
