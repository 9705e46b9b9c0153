package app.dao

import app.db.RoomDb
import h5.r_2

abstract class RoomDao: BaseDao<RoomDb>() {

    abstract fun deleteOutdated(lastSyncTime: Long)

    /**
     * The list itself is nullable here, unlike CategoryDao.findAllOrdered; check for null.
     */
    abstract fun roomList(): r_2<List<RoomDb>?>
}
