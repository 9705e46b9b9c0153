/*
 * Finds a NamedItem or RoomItem by id, or lists NamedItems by nullable name.
 */
package data.access

import app.order.NamedItem
import app.order.RoomItem
import h5.r_2

interface UserRepository {
    fun findUser(id: String): r_2<NamedItem>
    fun findProfile(id: String): r_2<RoomItem>
    fun listUsers(name: String?): r_2<List<NamedItem>>
}
