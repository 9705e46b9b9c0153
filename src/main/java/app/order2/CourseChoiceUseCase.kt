/*
 * Looks up the choices for one course by passing the course id to searchTags unchanged.
 */
package app.order2

import app.order.CourseChoice
import data.access.TagSearch

class CourseChoiceUseCase(
    private val courseChoiceRepository: TagSearch
) {

    fun getCourseChoices(idCourse: String): h5.r_2<List<CourseChoice>> {
        return courseChoiceRepository.searchTags(idCourse)
    }

}
