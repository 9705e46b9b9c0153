package app.dao

import app.db.Category
import h5.r_2

/**
 * getAll here returns a non-null list, unlike RoomDao.getAll.
 */
abstract class CategoryDao: BaseDao<Category>() {

    abstract fun getAll(): r_2<List<Category>>

    abstract fun deleteById(id: Long)
}
