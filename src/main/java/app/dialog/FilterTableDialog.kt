/*
 * A dialog that asks for a filter string, prefilled with a table name, and hands the confirmed
 * text to a Listener. newInstance puts the name into the arguments bundle, onCreate reads it back,
 * and onViewCreated writes it into the edit field and wires the two buttons. Confirm closes the
 * dialog and passes the field's current text to the listener chosen in onAttach. Cancel only
 * closes it, so the listener is not called.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import com.torvifen.comandi.R
import androidx.fragment.app.DialogFragment

class FilterTableDialog : DialogFragment() {

    private var tableName: String? = null
    private lateinit var listener: Listener

    interface Listener {
        fun onFilterConfirmed(filter: String)
    }

    companion object {
        private const val ARG_TABLE_NAME = "table_name"

        /**
         * The name goes into the fragment arguments, which the framework restores when it
         * recreates the fragment. A null name is stored as null.
         */
        fun newInstance(tableName: String?): FilterTableDialog {
            return FilterTableDialog().also {
                it.arguments = Bundle().also { args ->
                    args.putString(ARG_TABLE_NAME, tableName)
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment takes precedence over the host as listener
        when {
            parentFragment is Listener -> listener = parentFragment as Listener
            context is Listener -> listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requires creation through newInstance, because a missing arguments bundle throws here. A
        // missing key just leaves tableName null.
        tableName = arguments!!.getString(ARG_TABLE_NAME)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.dialog_filter_table, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tableName = requireView().findViewById<EditText>(R.id.edtTableName)
        // A null table name shows as an empty field rather than the text "null".
        tableName.setText(this.tableName ?: "")
        val closeView = requireView().findViewById<Button>(R.id.btnCancel)
        closeView.setOnClickListener { view ->
            onCloseClicked(view)
        }
        val confirmView = requireView().findViewById<Button>(R.id.btnConfirm)
        confirmView.setOnClickListener { view ->
            onConfirmClicked(view)
        }
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun onConfirmClicked(view: View) {
        dismiss()

        val edit = requireView().findViewById<EditText>(R.id.edtTableName)
        // The raw text is passed untrimmed, so a cleared field reaches the listener as an empty
        // string.
        listener.onFilterConfirmed(edit.text.toString())
    }
}
