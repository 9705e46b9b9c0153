/*
 * Asks which course an order entry belongs to, or none, and sends the choice with the entry and
 * menu ids to an OrderCompileListener found in onAttach. When course choice is enabled, it shows
 * buttons numbered 1 to maxCurse plus an add button that appends the next number. Every choice
 * button dismisses the dialog before reporting. Arguments are read with non-null assertions in
 * onViewCreated, so instances must come from newInstance.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.constraintlayout.widget.Group
import com.torvifen.comandi.R.id as ResourceIds
import com.torvifen.comandi.R
import androidx.fragment.app.DialogFragment

/**
 * A simple [DialogFragment] subclass.
 * Use the [OrderCompileUtilityDialog.newInstance] factory method to
 * create an instance of this fragment.
 */

class OrderCompileUtilityDialog : DialogFragment() {

    /**
     * Null when neither the parent fragment nor the activity implements OrderCompileListener. The
     * buttons then only dismiss the dialog.
     */
    private var listener: OrderCompileListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (parentFragment is OrderCompileListener) {
            listener = parentFragment as OrderCompileListener
        } else if (context is OrderCompileListener) {
            listener = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_order_compile_utility, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The order entry id is required and a missing value throws. The menu entry id may be null
        // and is passed along unchanged.
        val idOrderEntry = arguments!!.getString(Companion.orderEntryKey)!!
        val idMenuEntry = arguments!!.getString(Companion.menuEntryKey)
        val courseChoiceEnable = arguments!!.getBoolean(Companion.courseChoiceEnableKey)
        // A missing key reads as 0, and the loop below then adds no buttons.
        val maxCurse = arguments!!.getInt(Companion.maxCurseKey)

        if (courseChoiceEnable) {
            requireView().findViewById<Group>(ResourceIds.courseGroup).visibility = View.VISIBLE
            // With maxCurse 3 this creates buttons labelled with courses 1, 2 and 3. Zero or a
            // negative count creates none.
            for (i in 1..maxCurse) {

                // The button is inflated with the container supplying layout params but is not
                // attached yet, so it can be inserted at a chosen index.
                val view = LayoutInflater.from(requireContext()).inflate(
                    R.layout.view_course_button,
                    requireView().findViewById(ResourceIds.courseContainer),
                    false
                )

                val btn = view.findViewById<Button>(R.id.btnCourse)
                btn.text = getString(R.string.CourseNumber, i)
                btn.setOnClickListener {
                    dismiss()
                    listener?.onCourseSelected(idOrderEntry, idMenuEntry, i)
                }

                // Inserting at childCount - 1 places each button before the container's last
                // child, so that child stays at the end.
                requireView().findViewById<LinearLayout>(ResourceIds.courseContainer).addView(view, requireView().findViewById<LinearLayout>(ResourceIds.courseContainer).childCount - 1)
            }
            // The new course number is the container's child count before insertion. With one
            // fixed child and 3 course buttons the count is 4, so the new button is course 4; the
            // number stays one past the last course only while exactly one non-button child is
            // present.
            requireView().findViewById<ImageButton>(ResourceIds.addCourseButton).setOnClickListener { _ ->
                val newCourseNumber = requireView().findViewById<LinearLayout>(ResourceIds.courseContainer).childCount

                val view = LayoutInflater.from(requireContext()).inflate(
                    R.layout.view_course_button,
                    requireView().findViewById(ResourceIds.courseContainer),
                    false
                )

                val btn = view.findViewById<Button>(R.id.btnCourse)
                btn.text = getString(R.string.CourseNumber, newCourseNumber)
                btn.setOnClickListener {
                    dismiss()
                    listener?.onCourseSelected(idOrderEntry, idMenuEntry, newCourseNumber)
                }

                requireView().findViewById<LinearLayout>(ResourceIds.courseContainer).addView(view, requireView().findViewById<LinearLayout>(ResourceIds.courseContainer).childCount - 1)
            }
        }

        // Reports the entry with no course assigned.
        requireView().findViewById<Button>(ResourceIds.noCourseButton).setOnClickListener {
            dismiss()
            listener?.onNoCourseSelected(idOrderEntry, idMenuEntry)
        }

        // Closes without notifying the listener. Because the dialog is not cancelable, this is the
        // only way out without a choice.
        requireView().findViewById<Button>(ResourceIds.cancelButton).setOnClickListener {
            dismiss()
        }
    }

    interface OrderCompileListener {

        fun onNoCourseSelected(idOrderEntry: String, idMenuEntry: String?)

        fun onCourseSelected(idOrderEntry: String, idMenuEntry: String?, course: Int)
    }

    companion object {

        private const val orderEntryKey = "idOrderEntry"
        private const val menuEntryKey = "idMenuEntry"
        private const val courseChoiceEnableKey = "courseChoiceEnable"
        private const val maxCurseKey = "maxCurse"

        fun newInstance(idOrderEntry: String, idMenuEntry: String?, courseChoiceEnable: Boolean, maxCurse: Int): OrderCompileUtilityDialog {

            val fragment = OrderCompileUtilityDialog()
            val args = Bundle()
            args.putString(orderEntryKey, idOrderEntry)
            args.putString(menuEntryKey, idMenuEntry)
            args.putBoolean(courseChoiceEnableKey, courseChoiceEnable)
            args.putInt(maxCurseKey, maxCurse)
            fragment.arguments = args
            // Back presses and touches outside cannot close the dialog, so the user must press one
            // of its buttons.
            fragment.isCancelable = false
            return fragment
        }
    }
}
