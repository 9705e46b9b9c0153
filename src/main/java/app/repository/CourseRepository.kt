package app.repository

import app.dao.CourseDao
import app.error.ItemNotFoundException
import app.order.Course
import data.access.AccountRepository
import io.reactivex.Scheduler
import h5.r_2

class CourseRepository
constructor(
    private val databaseScheduler: Scheduler,
    private val courseDao: CourseDao,
) : AccountRepository {

    // A missing course carries an ItemNotFoundException. The field mapping matches getCourses
    // and must change with it.
    override fun getCourse(idCourse: String): r_2<Course> =
        courseDao.course(idCourse)
            .f(databaseScheduler)
            .g(r_2.f(ItemNotFoundException("idCourse not found")))
            .m { courseItem ->
                Course(
                    courseItem.id,
                    courseItem.idItem,
                    courseItem.description,
                    maxQuantity = courseItem.max,
                    minQuantity = courseItem.min,
                    position = courseItem.position,
                    orderTicketCourseNumber = courseItem.orderTicketCourseNumber

                )
            }

    // Produces one Course per row, in DAO order. Any mapping change here must also be made in
    // getCourse.
    override fun getCourses(idItem: String): r_2<List<Course>> =
        courseDao.courseListById(idItem).u(databaseScheduler)
            .m { ci ->
                ci.map { courseItem ->
                    Course(
                        courseItem.id,
                        courseItem.idItem,
                        courseItem.description,
                        maxQuantity = courseItem.max,
                        minQuantity = courseItem.min,
                        position = courseItem.position,
                        orderTicketCourseNumber = courseItem.orderTicketCourseNumber
                    )
                }
            }


}
