// Stands in for the removed Kotlin Android Extensions plugin: the views of
// res/layout/fragment_course_choice_items.xml that the code uses, each looked up by its id as the plugin did.
package kotlinx.android.synthetic.main.fragment_course_choice_items

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.comandi.R

val Fragment.rvCourseChoices: RecyclerView get() = requireView().findViewById(R.id.rvCourseChoices)
