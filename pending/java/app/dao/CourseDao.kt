package app.dao

import app.db.CourseDb
import h5.i_2
import h5.r_2

abstract class CourseDao: BaseDao<CourseDb>() {

    abstract fun getById(id: String): i_2<CourseDb?>

    abstract fun getByMenuId(menuId: String): r_2<List<CourseDb>>

    /**
     * Takes the Long row id, while getById takes a String id.
     */
    abstract fun deleteById(id: Long)
}
