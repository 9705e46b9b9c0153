package app.dao

import app.db.CourseDb
import h5.i_2
import h5.r_2

abstract class CourseDao: BaseDao<CourseDb>() {

    abstract fun course(id: String): i_2<CourseDb?>

    abstract fun courseListById(itemId: String): r_2<List<CourseDb>>

    /**
     * Takes the Long sync time, while course takes a String id.
     */
    abstract fun deleteOutdated(lastSyncTime: Long)
}
