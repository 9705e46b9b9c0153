/*
 * Fills a course header row's single text view with the course description, the entry count and,
 * when one is set, the maximum quantity.
 */
package app.menu

import android.view.View
import android.widget.TextView
import com.torvifen.comandi.R.id as ResourceIds
import app.menu.MenuAdapter.MenuViewHolder
import app.order.Course
import com.torvifen.comandi.R

class CourseHeaderViewHolder(itemView: View) : MenuViewHolder(itemView) {

    override fun bindCourse(course: Course, courseEntriesCount: Int) {
        // Zero selects the optional string, which takes no maximum: 3 entries with max 2 pass 3
        // and 2, but with max 0 only 3 is passed.
        if (course.maxQuantity != 0) {
            itemView.findViewById<TextView>(ResourceIds.courseText).text = itemView.context.getString(
                R.string.menu_course_header_max,
                course.description,
                courseEntriesCount,
                course.maxQuantity
            )
        } else {
            itemView.findViewById<TextView>(ResourceIds.courseText).text = itemView.context.getString(
                R.string.menu_course_header_optional,
                course.description,
                courseEntriesCount
            )
        }
    }

}
