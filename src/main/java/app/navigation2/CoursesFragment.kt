/*
 * Lists the order's courses in a vertical list. A tap sets a CourseChoiceState for that course on
 * OrderEditorViewModel, which is shared through the parent fragment. The adapter is a field
 * created together with the fragment. loadCourses fills it from getCourses, and onViewCreated
 * attaches it to each newly created RecyclerView.
 */
package app.navigation2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.CourseAdapter
import decoration.ListDividerDecoration
import com.torvifen.comandi.R.id as ResourceIds
import app.order.Course
import app.ui.fragments.ErrorHandlingFragment
import app.ui.model.CourseChoiceState
import app.viewmodel.OrderEditorViewModel
import com.torvifen.comandi.R

class CoursesFragment : ErrorHandlingFragment() {

    private lateinit var viewModel: OrderEditorViewModel

    /**
     * The listener reads the lateinit viewModel only on a click, which needs a view and therefore
     * comes after onCreate has set it.
     */
    private val coursesAdapter = CourseAdapter(object : CourseAdapter.CourseListener {
        override fun onCourseClick(course: Course) {
            viewModel.setCourseChoiceQuery(CourseChoiceState(course))
        }
    })

    private fun loadCourses() {
        // While getCourses holds null, the adapter keeps its previous list.
        viewModel.getCourses().value?.let { coursesAdapter.setCourses(it) }
    }




    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Fills the adapter from what the view model already holds once the view exists; later
        // changes arrive through the observer.
        loadCourses()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The parent fragment is the owner, so this shares the OrderEditorViewModel instance with
        // other fragments using that owner.
        viewModel = ViewModelProvider(requireParentFragment(), viewModelFactory).get(OrderEditorViewModel::class.java)

        viewModel.getCourses().observe(this) {
            loadCourses()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_courses, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val separatorDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.separetor_small)
        // Dividers are also drawn before the first row and after the last one; the 0 is passed to
        // ListDividerDecoration as it stands.
        val dividerItemDecoration = ListDividerDecoration(separatorDrawable!!, 0, showFirstDivider = true, showLastDivider = true)

        requireView().findViewById<RecyclerView>(ResourceIds.recyclerView).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(ResourceIds.recyclerView).setHasFixedSize(true)
        // The decoration is added once per created view, so a recreated view gets its own single
        // set of dividers.
        requireView().findViewById<RecyclerView>(ResourceIds.recyclerView).addItemDecoration(dividerItemDecoration)
        requireView().findViewById<RecyclerView>(ResourceIds.recyclerView).adapter = coursesAdapter
    }


}
