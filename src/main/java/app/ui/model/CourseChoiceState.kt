package app.ui.model

import app.order.Course

/** The course whose choices are listed, with the text they are searched by. */
data class CourseChoiceState(
    val course: Course,
    val query: String? = null
)
