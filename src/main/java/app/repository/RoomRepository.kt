/*
 * Turns each RoomDb row from the DAO into a Room carrying only its id and name.
 */
package app.repository

import app.db.RoomDb
import app.dao.RoomDao
import app.order.Room
import data.access.BadgeSource
import io.reactivex.Scheduler
import h5.r_2

class RoomRepository(
    private val databaseScheduler: Scheduler,
    private val roomDao: RoomDao,
) : BadgeSource {
    /**
     * Only id and name are carried over.
     */
    private fun toRoom(roomDb: RoomDb) = Room(
        id = roomDb.id,
        name = roomDb.name
    )

    override fun listBadges(): r_2<List<Room>> =
        roomDao
            .roomList()
            .u(databaseScheduler)
            .m { list ->
                list.map(::toRoom)
            }
}
