/*
 * Lists courses, one row each, with text built from the description and the course's quantity
 * limits. A tapped row passes its course to the listener. There is one view type, and setCourses
 * replaces the whole list and redraws it.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.comandi.R.id as ResourceIds
import app.order.Course
import com.torvifen.comandi.R

class CourseAdapter(private val listener: CourseListener) :
    RecyclerView.Adapter<CourseAdapter.CourseViewHolder>() {

    interface CourseListener {
        fun onCourseClick(course: Course)
    }

    class CourseViewHolder(
        view: View, private val listener: CourseListener
    ) : RecyclerView.ViewHolder(view) {

        fun bind(course: Course) {
            itemView.findViewById<TextView>(ResourceIds.textCourse).apply {
                // Picks one of four strings. min == max == 0 gives course_optional. min == max > 0
                // gives course_exact with that number. min 0 with a different max gives
                // course_max. Otherwise course_min_max is used; for example, min 1 and max 3 pass
                // description, 1 and 3.
                if (course.minQuantity == course.maxQuantity) {
                    if (course.minQuantity == 0) text =
                        context.getString(R.string.course_optional, course.description)
                    else text = context.getString(R.string.course_exact, course.description, course.minQuantity)
                } else {
                    if (course.minQuantity == 0) text =
                        context.getString(R.string.course_max, course.description, course.maxQuantity)
                    else text =
                        context.getString(R.string.course_min_max, course.description, course.minQuantity, course.maxQuantity)
                }
            }
            // Rebinding replaces the listener, so a recycled row reports its current course.
            itemView.setOnClickListener { listener.onCourseClick(course) }
        }
    }

    private var courses = emptyList<Course>()

    override fun getItemCount() = courses.size

    override fun onBindViewHolder(holder: CourseViewHolder, position: Int) {
        holder.bind(courses[position])
    }

    /**
     * Every row uses the same layout, so viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseViewHolder {
        return CourseViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.listitem_course, parent, false),
            listener
        )
    }

    /**
     * Replaces all courses and redraws every row.
     */
    fun setCourses(items: List<Course>) {
        courses = items
        notifyDataSetChanged()
    }
}
