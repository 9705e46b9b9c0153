/*
 * Shows a message dialog with a caller-defined list of buttons and reports which one was pressed
 * by its action id. newInstance stores the title, optional message, an array of Action values and
 * optional extras as fragment arguments, which Action supports by being Parcelable. onViewCreated
 * reads the array back and builds one button per Action, in order. Each button dismisses the
 * dialog and then calls onActionSelected with the tag, the action id and the extras. onAttach
 * resolves the listener from the parent fragment before the context.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import com.torvifen.comandi.R
import kotlinx.android.synthetic.main.dialog_message_multi_action.*

class MessageMultiActionDialog : DialogFragment() {

    interface Listener {
        fun onActionSelected(tag: String?, actionId: String, extras: Bundle?)
    }

    private var listener: Listener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        when {
            parentFragment is Listener -> listener = parentFragment as Listener
            context is Listener -> listener = context
        }
    }

    companion object {
        private val titleKey = "title"
        private val messageKey = "message"
        private val actionListKey = "action_list"
        private val bundleKey = "bundle"

        fun newInstance(title: String, message: String? = null, actionList: Array<Action>, cancelable: Boolean, extras: Bundle? = null): MessageMultiActionDialog {
            return MessageMultiActionDialog().apply {
                arguments = Bundle().apply {
                    putString(MessageMultiActionDialog.titleKey, title)
                    message?.let { putString(MessageMultiActionDialog.messageKey, it) }
                    putParcelableArray(MessageMultiActionDialog.actionListKey, actionList)
                    extras?.let { putBundle(MessageMultiActionDialog.bundleKey, it) }
                }
                isCancelable = cancelable
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_message_multi_action, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with (arguments!!) {
            tvTitle.text = getString(titleKey)
            if (containsKey(messageKey)) {
                tvMessage.run {
                    visibility = View.VISIBLE
                    text = getString(messageKey)
                }
            } else {
                tvMessage.visibility = View.GONE
            }

            val extras = getBundle(bundleKey)
            // The !! requires the array key, which newInstance always sets; each element is cast
            // back to Action, and an empty array adds no buttons.
            val actionList = getParcelableArray(actionListKey)!!.map { it as Action }
            actionList.forEach { action ->
                if(action.main) {
                    // Inflating against the container with attachToRoot false gives the view the
                    // container's layout params; addView below attaches it.
                    LayoutInflater.from(requireContext())
                        .inflate(R.layout.view_multi_action_main, llMainActionWrapper, false)
                        .also { actionView ->
                            actionView.findViewById<Button>(R.id.btnMainAction).run {
                                text = action.text
                                setOnClickListener {
                                    dismiss()
                                    // The qualified tag is needed because inside run the bare name
                                    // tag would resolve to the Button's own View tag rather than
                                    // the fragment's.
                                    listener?.onActionSelected(this@MessageMultiActionDialog.tag, action.id, extras)
                                }
                            }
                            llMainActionWrapper.addView(actionView)
                        }
                } else {
                    LayoutInflater.from(requireContext())
                        .inflate(R.layout.view_multi_action_secondary, llMainActionWrapper, false)
                        .also { actionView ->
                            actionView.findViewById<Button>(R.id.btnSecondaryAction).run {
                                text = action.text
                                setOnClickListener {
                                    dismiss()
                                    listener?.onActionSelected(this@MessageMultiActionDialog.tag, action.id, extras)
                                }
                            }
                            llMainActionWrapper.addView(actionView)
                        }
                }
            }

        }
    }

    // One button: id is passed back to the listener, text is its label and main picks the main or
    // secondary layout.
    data class Action(val id: String, val text: String, val main: Boolean) : Parcelable {

        /**
         * Fields are read in the order writeToParcel writes them, id, text, then main as a byte;
         * for example main true is written as 1 and read back as 1 != 0, which is true.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readByte() != 0.toByte()
        )

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(text)
            parcel.writeByte(if (main) 1 else 0)
        }

        /**
         * The Parcelable framework looks up this companion by the name CREATOR to rebuild Action
         * values from a parcel and to allocate arrays of them.
         */
        companion object CREATOR : Parcelable.Creator<Action> {
            override fun createFromParcel(parcel: Parcel): Action = Action(parcel)

            override fun newArray(size: Int): Array<Action?> = arrayOfNulls(size)
        }
    }
}
