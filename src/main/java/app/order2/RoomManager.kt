/*
 * Exposes the room list from roomRepository.listBadges unchanged.
 */
package app.order2

import app.order.Room
import data.access.BadgeSource
import h5.r_2

class RoomManager(
    private val roomRepository: BadgeSource,
) {
    fun getRooms(): r_2<List<Room>> = roomRepository.listBadges()
}
