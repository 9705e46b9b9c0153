/*
 * Shows a bottom sheet that lets the user pick one of four table sort orders with radio buttons.
 * newInstance stores the current order in the arguments, and onCreate reads it back. onViewCreated
 * checks the matching radio button, and the first change of selection reports the chosen order to
 * the Listener and closes the sheet.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torvifen.comandi.R
import app.order.TableSortOrder

class SortTablesStatusDialog: BottomSheetDialogFragment() {

    interface Listener {
        fun onSortSelected(sort: TableSortOrder)
    }

    private var listener: Listener? = null

    /**
     * A parent fragment takes precedence over the host context. With neither, the listener stays
     * as it was, and a selection only dismisses the sheet.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parent = parentFragment
        this.listener = when {
            parent is Listener -> {
                parent
            }
            context is Listener -> {
                context
            }
            else -> {
                this.listener
            }
        }
    }

    private lateinit var sort: TableSortOrder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The order is stored as text: a missing key falls back to AscendingForName, while a name
        // that valueOf does not know throws. arguments!! requires the fragment to come from
        // newInstance.
        val sort = arguments!!.getString(SORT_KEY, TableSortOrder.AscendingForName.toString())
        this.sort = TableSortOrder.valueOf(sort)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.dialog_sort_tables_status, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any other TableSortOrder value leaves every radio button unchecked.
        when (sort) {
            TableSortOrder.AscendingForName -> requireView().findViewById<RadioButton>(R.id.rdbNameAsc).isChecked = true
            TableSortOrder.DescendingForName -> requireView().findViewById<RadioButton>(R.id.rdbNameDesc).isChecked = true
            TableSortOrder.AscendingForSeatsAvailable -> requireView().findViewById<RadioButton>(R.id.rdbSeatsAvailableAsc).isChecked = true
            TableSortOrder.DescendingForSeatsAvailable -> requireView().findViewById<RadioButton>(R.id.rdbSeatsAvailableDesc).isChecked = true
            else -> {}
        }

        // The listener is attached after the initial check, so restoring the current order does
        // not itself report a selection.
        requireView().findViewById<RadioGroup>(R.id.radioGroup).setOnCheckedChangeListener { group, checkedId ->
            onSortChecked(group, checkedId)
        }
    }

    /**
     * Builds the sheet with the app's bottom sheet theme instead of the default dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
    }

    /**
     * An id outside the four known buttons reports nothing but still dismisses.
     */
    private fun onSortChecked(group: RadioGroup, rdbId:Int) {
        when (rdbId) {
            R.id.rdbNameAsc -> {
                listener?.onSortSelected(TableSortOrder.AscendingForName)
            }
            R.id.rdbNameDesc -> {
                listener?.onSortSelected(TableSortOrder.DescendingForName)
            }
            R.id.rdbSeatsAvailableAsc -> {
                listener?.onSortSelected(TableSortOrder.AscendingForSeatsAvailable)
            }
            R.id.rdbSeatsAvailableDesc -> {
                listener?.onSortSelected(TableSortOrder.DescendingForSeatsAvailable)
            }
        }
        dismiss()
    }

    companion object {
        private val SORT_KEY = "sort"

        fun newInstance(sort: TableSortOrder) : SortTablesStatusDialog {
            val frag = SortTablesStatusDialog()
            val args = Bundle()
            // The text produced by toString here must be one that valueOf in onCreate accepts.
            args.putString(SORT_KEY, sort.toString())
            frag.arguments = args
            return frag
        }
    }

}
