/*
 * Stores CourseChoiceDb rows and lists them for one course id.
 */
package app.dao

import app.db.CourseChoiceDb
import h5.r_2

abstract class CourseChoiceDao: BaseDao<CourseChoiceDb>() {

    abstract fun courseChoices(courseId: String): r_2<List<CourseChoiceDb>>
}
