/*
 * Shows a message dialog with two buttons and routes each press to its own Listener callback.
 * newInstance stores the title, optional message, both button labels, optional extras and
 * cancelability in the arguments. onAttach resolves the listener from the parent fragment first
 * and then from the context. onViewCreated restores the arguments and binds them to the views. It
 * gives each button a handler that dismisses before calling onLeftAction or onRightAction with the
 * fragment tag and the same extras.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.torvifen.comandi.R
import kotlinx.android.synthetic.main.dialog_message_double_action.*

class MessageDoubleActionDialog : DialogFragment() {

    interface Listener {
        fun onLeftAction(tag: String?, extras: Bundle?)
        fun onRightAction(tag: String?, extras: Bundle?)
    }

    private var listener: Listener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // If neither the parent fragment nor the context implements Listener, listener stays null
        // and both buttons only dismiss the dialog.
        when {
            parentFragment is Listener -> listener = parentFragment as Listener
            context is Listener -> listener = context
        }
    }

    companion object {
        private val titleKey = "title"
        private val messageKey = "message"
        private val leftActionKey = "leftAction"
        private val rightActionKey = "rightAction"
        private val bundleKey = "bundle"

        fun newInstance(title: String, message: String?, leftAction: String, rightAction: String, cancelable: Boolean, extras: Bundle? = null): MessageDoubleActionDialog {
            return MessageDoubleActionDialog().apply {
                arguments = Bundle().apply {
                    putString(MessageDoubleActionDialog.titleKey, title)
                    // Only a non-null message creates the key; its absence later hides tvMessage.
                    message?.let { putString(MessageDoubleActionDialog.messageKey, it) }
                    putString(MessageDoubleActionDialog.leftActionKey, leftAction)
                    putString(MessageDoubleActionDialog.rightActionKey, rightAction)
                    extras?.let { putBundle(MessageDoubleActionDialog.bundleKey, it) }
                }
                isCancelable = cancelable
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_message_double_action, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // arguments!! throws a NullPointerException unless the instance came from newInstance,
        // which always sets arguments.
        with (arguments!!) {
            tvTitle.text = getString(titleKey)
            if (containsKey(messageKey))
                tvMessage.run {
                    visibility = View.VISIBLE
                    text = getString(messageKey)
                }
            else tvMessage.visibility = View.GONE

            btnLeftAction.text = getString(leftActionKey)
            btnRightAction.text = getString(rightActionKey)
            // Both handlers share one extras reference, so the listener receives the same Bundle,
            // or null, whichever button is pressed.
            getBundle(bundleKey).also { extras ->
                btnLeftAction.setOnClickListener {
                    dismiss()
                    listener?.onLeftAction(tag, extras)
                }
                btnRightAction.setOnClickListener {
                    dismiss()
                    listener?.onRightAction(tag, extras)
                }
            }
        }
    }
}
