package app.dao

import app.db.CategoryDb
import h5.r_2

/**
 * findAllOrdered here returns a non-null list, unlike RoomDao.roomList.
 */
abstract class CategoryDao: BaseDao<CategoryDb>() {

    abstract fun findAllOrdered(): r_2<List<CategoryDb>>

    abstract fun deleteOutdated(lastSyncTime: Long)
}
