/*
 * Binds the row showing the current course, formatting its number with the CourseNumber string.
 */
package app.order.ui

import android.view.View
import android.widget.TextView
import com.torvifen.comandi.R.id as ResourceIds
import com.torvifen.comandi.R

class CourseNumberHolder(view: View) : OrderItemAdapter.OrderViewHolder(view) {
	
	override fun bindCurrentCourse(course: Int) {
		itemView.findViewById<TextView>(ResourceIds.currentCourseText).text = itemView.context.getString(
			R.string.CourseNumber,
			course
		)
	}

}
