/*
 * Stores UserDb rows, reads one nullable by id or a list for a List of ids, and deletes by sync
 * time.
 */
package app.dao

import app.db.UserDb
import h5.i_2
import h5.r_2

abstract class UserDao: BaseDao<UserDb>() {

    abstract fun deleteOutdated(lastSyncTime: Long)

    abstract fun user(id: String): i_2<UserDb?>

    abstract fun users(ids: List<String>): r_2<List<UserDb>>
}
