/*
 * A dialog that asks for the password of one user and reports it to a Listener together with that
 * user's id. newInstance packs the id and username into the arguments, and onCreate unpacks both
 * as required non-null values. onViewCreated shows the username and wires the buttons. Confirm
 * closes the dialog and forwards the id with the typed password, while cancel closes it without
 * calling the listener.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.torvifen.comandi.R
import androidx.fragment.app.DialogFragment

class PasswordDialog: DialogFragment() {

    private lateinit var idUser: String
    private lateinit var username: String
    private lateinit var listener: Listener

    interface Listener {
        fun onPasswordEntered(idUser: String, password: String)
    }

    companion object {
        private const val ARG_ID_USER = "idUser"
        private const val ARG_USERNAME = "username"

        /**
         * Both values are stored under separate keys, and onCreate expects both to be present.
         */
        fun newInstance(idUser: String, username: String): PasswordDialog {
            return PasswordDialog().also {
                it.arguments = Bundle().also { args ->
                    args.putString(ARG_ID_USER, idUser)
                    args.putString(ARG_USERNAME, username)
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
        // Both lookups use !!, so missing arguments or a missing key throw as soon as the dialog
        // is created.
        idUser = arguments!!.getString(ARG_ID_USER)!!
        username = arguments!!.getString(ARG_USERNAME)!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.dialog_password, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val usernameView = requireView().findViewById<TextView>(R.id.txtUsername)
        // Only the username is displayed. idUser never appears in the layout and is simply echoed
        // back so the listener knows which user the password belongs to.
        usernameView.text = username
        val closeView = requireView().findViewById<Button>(R.id.btnCancel)
        closeView.setOnClickListener { view ->
            onCancelClicked(view)
        }
        val confirmView = requireView().findViewById<Button>(R.id.btnConfirm)
        confirmView.setOnClickListener { view ->
            onConfirmClicked(view)
        }
    }

    private fun onConfirmClicked(view: View) {
        dismiss()

        val passwordView = requireView().findViewById<EditText>(R.id.edtPassword)
        // The password is forwarded exactly as typed, with no trimming or length check, so an
        // empty field sends an empty string.
        val password = passwordView.text.toString()
        listener.onPasswordEntered(idUser, password)
    }

    private fun onCancelClicked(view: View) = dismiss()
}
