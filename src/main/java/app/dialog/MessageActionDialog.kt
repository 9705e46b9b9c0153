/*
 * Shows a message dialog with one button and reports the press to whichever host implements
 * Listener. newInstance packs the title, optional message, button label, optional extras Bundle
 * and cancelability into the fragment arguments. onAttach picks the receiver. onViewCreated reads
 * the arguments back, binds the layout and wires the button to dismiss the dialog and then call
 * onActionSelected with the fragment tag and the extras.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.torvifen.comandi.R
import kotlinx.android.synthetic.main.dialog_message_action.*

class MessageActionDialog : DialogFragment() {

    interface Listener {
        fun onActionSelected(tag: String?, extras: Bundle?)
    }

    private var listener: Listener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A parent fragment that implements Listener is chosen over the hosting context; if
        // neither implements it, listener stays null and a click only dismisses the dialog.
        when {
            parentFragment is Listener -> listener = parentFragment as Listener
            context is Listener -> listener = context
        }
    }

    companion object {
        private val titleKey = "title"
        private val messageKey = "message"
        private val actionKey = "action"
        private val bundleKey = "bundle"

        fun newInstance(title: String, message: String?, action: String, cancelable: Boolean, extras: Bundle? = null): MessageActionDialog {
            return MessageActionDialog().apply {
                arguments = Bundle().apply {
                    putString(MessageActionDialog.titleKey, title)
                    // A null message leaves the key absent, and onViewCreated uses that absence to
                    // hide tvMessage.
                    message?.let { putString(MessageActionDialog.messageKey, it) }
                    putString(MessageActionDialog.actionKey, action)
                    extras?.let { putBundle(MessageActionDialog.bundleKey, it) }
                }
                isCancelable = cancelable
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_message_action, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireArguments throws if the dialog was not built through newInstance, which always
        // sets arguments.
        with (requireArguments()) {
            tvTitle.text = getString(titleKey)
            if (containsKey(messageKey))
                tvMessage.run {
                    visibility = View.VISIBLE
                    text = getString(messageKey)
                }
            else tvMessage.visibility = View.GONE

            btnPositive.text = getString(actionKey)
            // The extras Bundle, or null when none was passed, is captured once here and handed to
            // the listener unchanged on click.
            getBundle(bundleKey).also { extras ->
                btnPositive.setOnClickListener {
                    dismiss()
                    listener?.onActionSelected(tag, extras)
                }
            }
        }
    }
}
