package app.dao

import app.db.RoomDb
import h5.r_2

abstract class RoomDao: BaseDao<RoomDb>() {

    abstract fun deleteById(id: Long)

    /**
     * The list itself is nullable here, unlike CategoryDao.getAll; check for null.
     */
    abstract fun getAll(): r_2<List<RoomDb>?>
}
