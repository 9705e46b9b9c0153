/*
 * Binds a course header row in the order list. It shows the course number, and only the current
 * course shows the seats and course-select buttons. Taps on those buttons report the course number
 * to the adapter's Listener.
 */
package app.order.ui

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.torvifen.comandi.R.id as ResourceIds
import com.torvifen.comandi.R

class CourseHolder(
	view: View,
	private val listener: OrderItemAdapter.Listener
) : OrderItemAdapter.OrderViewHolder(view) {
	
	override fun bindHeader(course: Int, isCurrent: Boolean) {
		itemView.findViewById<TextView>(ResourceIds.courseNumberText).text = itemView.context.getString(
			R.string.CourseNumber,
			course
		)
		
		val text = itemView.findViewById<Button>(ResourceIds.seatsButton)
		text.visibility = if (isCurrent) View.VISIBLE else View.GONE
		
		val ico = itemView.findViewById<Button>(ResourceIds.selectCourseButton)
		ico.visibility = if (isCurrent) View.VISIBLE else View.GONE
		
		// The listeners are set even while the buttons are hidden, and each new one replaces the
		// one from an earlier bind of this recycled holder.
		text.setOnClickListener {
			listener.onSeatsChanged(course)
		}
		
		ico.setOnClickListener {
			listener.onCourseSelected(course)
		}
	}

}
