/*
 * Finds a User by tag, or an optional User by id.
 */
package data.access

import app.order.User
import app.util.Optional
import h5.r_2

interface RecordRepository {
    fun findRecords(id: String): r_2<Optional<User>>
    fun findRecord(tag: String): r_2<User>
}
