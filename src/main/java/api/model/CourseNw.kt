/*
 * A course belonging to an item, with min/max bounds, a position, an order ticket course number
 * and an optional list of choices.
 */
package api.model

data class CourseNw(
        val id: String,
        val idItem: String,
        val descr: String,
        val max: Int,
        val min: Int,
        val position: Int,
        val orderTicketCourseNumber: Int,
        val courseChoices: List<CourseChoiceNw>?
)
