package data.access

import app.order.Course
import h5.r_2

/**
 * Both methods take a String id; listing returns a list of courses.
 */
interface AccountRepository {
    fun getCourses(idItem: String): r_2<List<Course>>
    fun getCourse(idCourse: String): r_2<Course>
}
