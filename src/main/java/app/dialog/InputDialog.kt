/*
 * Shows a dialog with a title, an optional message, one labelled text field per Input and two
 * buttons, each described by an Action. newInstance packs everything into the fragment arguments.
 * onViewCreated reads them back, builds one view_input row per Input and stores each field's
 * Validator in its EditText tag. A button click can check the fields against their regular
 * expressions; if none fail, it dismisses the dialog and reports to the Listener picked in
 * onAttach.
 */
package app.dialog

import androidx.fragment.app.DialogFragment
import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.torvifen.comandi.R
import java.util.regex.Pattern

class InputDialog: DialogFragment() {

    /**
     * Describes one button: its caption and whether clicking it first runs the field validation.
     */
    data class Action(
        val text: String,
        val checkRegexp: Boolean
    ): Parcelable {
        /**
         * Reads fields in the same order writeToParcel writes them; any byte other than zero means
         * true.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readByte() != 0.toByte()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(text)
            parcel.writeByte(if (checkRegexp) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Action> {
            override fun createFromParcel(parcel: Parcel): Action {
                return Action(parcel)
            }

            override fun newArray(size: Int): Array<Action?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Holds a regular expression that the whole field text must match, and the error shown on the
     * field when it does not.
     */
    data class Validator(val regexp: String, val msg: String): Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(regexp)
            parcel.writeString(msg)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Validator> {
            override fun createFromParcel(parcel: Parcel): Validator {
                return Validator(parcel)
            }

            override fun newArray(size: Int): Array<Validator?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Describes one field row. value is preset into the field only when showValue is true, yet the
     * listener always receives it as the original value. A null validator skips the check for that
     * field.
     */
    data class Input(
        val label: String,
        val value: String,
        val showValue: Boolean,
        val hint: String,
        val inputType: Int,
        val validator: Validator? = null
    ):Parcelable{
        /**
         * The read order must mirror writeToParcel; a null validator written by writeParcelable
         * reads back as null here.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readByte() != 0.toByte(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readParcelable(Validator::class.java.classLoader)
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(label)
            parcel.writeString(value)
            parcel.writeByte(if (showValue) 1 else 0)
            parcel.writeString(hint)
            parcel.writeInt(inputType)
            parcel.writeParcelable(validator, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Input> {
            override fun createFromParcel(parcel: Parcel): Input {
                return Input(parcel)
            }

            override fun newArray(size: Int): Array<Input?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Both callbacks get the fragment tag as title, the original Input values and the current
     * field texts in Input order, plus the Bundle given to newInstance or null.
     */
    interface Listener {
        fun onLeftInputSubmitted(title: String?, inputs: List<String>, values: List<String>, bundle: Bundle?)

        fun onRightInputSubmitted(title: String?, inputs: List<String>, values: List<String>, bundle: Bundle?)
    }

    private var listener: Listener? = null

    /**
     * A parent fragment that implements Listener takes precedence over the host context. If
     * neither implements it, the previously held listener is kept, and with none a click only
     * dismisses.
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

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.dialog_input, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TextView>(R.id.txtTitle).text = requireArguments().getString("title")

        // A null message hides the message view entirely instead of showing an empty line.
        val message = requireArguments().getString("message")
        if (message != null) {
            requireView().findViewById<TextView>(R.id.txtMessage).let {
                it.visibility = View.VISIBLE
                it.text = message
            }
        } else {
            requireView().findViewById<TextView>(R.id.txtMessage).visibility = View.GONE
        }

        // The !! requires both actions to be present, as newInstance always stores them.
        val leftAction = requireArguments().getParcelable<Action>("leftAction")!!
        val rightAction = requireArguments().getParcelable<Action>("rightAction")!!
        val showKeyboard = requireArguments().getBoolean("showKeyboard")
        val bundle = requireArguments().getBundle("bundle")
        // a restored Bundle returns a plain Parcelable[], so the elements are filtered instead of cast
        val inputList = requireArguments().getParcelableArray("inputList")!!.filterIsInstance<Input>().toTypedArray()
        val edtInputList = mutableListOf<EditText>()
        val inputContainer =  requireView().findViewById<LinearLayout>(R.id.inputContainer)

        // Only the first field receives focus, and only then is the soft keyboard asked to show.
        var firstTime = true
        inputList.forEach { input ->
            val item = LayoutInflater.from(requireContext()).inflate(R.layout.view_input, inputContainer, false).let {
                it.findViewById<TextView>(R.id.txtInputLabel).text = input.label
                it.findViewById<EditText>(R.id.edtInput).let { edtInput->
                    if(input.showValue)
                        edtInput.setText(input.value)
                    edtInput.hint = input.hint
                    edtInput.inputType = input.inputType
                    // The Validator rides in the view tag so the click handlers can find it from
                    // the EditText alone.
                    edtInput.tag = input.validator
                    // Fields are collected in Input order, so the submitted texts line up index by
                    // index with the Input values.
                    edtInputList.add(edtInput)
                    if(firstTime){
                        edtInput.requestFocus()
                        firstTime = false
                        if(showKeyboard){
                            dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
                        }
                    }
                }
                return@let it
            }
            inputContainer.addView(item)
        }

        requireView().findViewById<Button>(R.id.btnLeft).text = leftAction.text
        requireView().findViewById<Button>(R.id.btnRight).text = rightAction.text
        requireView().findViewById<Button>(R.id.btnLeft).setOnClickListener {
            onLeftActionClicked(leftAction, edtInputList, inputList, bundle, it)
        }
        requireView().findViewById<Button>(R.id.btnRight).setOnClickListener {
            onRightActionClicked(rightAction, edtInputList, inputList, bundle, it)
        }

    }

    /**
     * Checks every field rather than stopping at the first failure, so each invalid field shows
     * its own error. For example, with regexp [0-9]+ and text 12a, matches() fails because the
     * whole text must match; the field shows msg and the dialog stays open. Fields with a null tag
     * are never checked.
     */
    private fun onLeftActionClicked(leftAction: Action, edtInputList: MutableList<EditText>, inputList: Array<Input>, bundle: Bundle?, view: View){
        var hasError = false
        if(leftAction.checkRegexp){
            edtInputList.forEachIndexed{ _, edtInput->
                (edtInput.tag as Validator?)?.let{ validator->
                    if(!Pattern.compile(validator.regexp).matcher(edtInput.text.toString()).matches()){
                        edtInput.error = validator.msg
                        hasError = true
                    }
                }
            }
        }

        // Only a pass with no errors dismisses the dialog and notifies the listener, which is
        // called after dismiss.
        if(!hasError){
            dismiss() // dismiss
            listener?.onLeftInputSubmitted(tag, inputList.map { input -> input.value }, edtInputList.map { edtInput -> edtInput.text.toString() }, bundle)
        }
    }

    /**
     * Follows the same flow as onLeftActionClicked, but is governed by the right Action and
     * reports through onRightInputSubmitted.
     */
    private fun onRightActionClicked(rightAction: Action, edtInputList: MutableList<EditText>, inputList: Array<Input>, bundle: Bundle?, view: View){
        var hasError = false
        if(rightAction.checkRegexp){
            edtInputList.forEachIndexed { _, edtInput->
                (edtInput.tag as Validator?)?.let{ validator->
                    if(!Pattern.compile(validator.regexp).matcher(edtInput.text.toString()).matches()){
                        edtInput.error = validator.msg
                        hasError = true
                    }
                }
            }
        }

        if(!hasError){
            dismiss() // dismiss
            listener?.onRightInputSubmitted(tag, inputList.map { input -> input.value }, edtInputList.map { edtInput -> edtInput.text.toString() }, bundle)
        }
    }

    companion object{
        /**
         * The nested bundle is stored only when given, so getBundle returns null for it later.
         * cancelable sets isCancelable directly rather than going through the arguments.
         */
        fun newInstance(title: String, message: String? = null, inputList: Array<Input>, leftAction: Action, rightAction: Action, showKeyboard: Boolean, cancelable: Boolean, bundle: Bundle? = null) : InputDialog {
            val frag = InputDialog()
            val args = Bundle()
            args.putString("title", title)
            args.putString("message", message)
            args.putParcelableArray("inputList", inputList)
            args.putParcelable("leftAction", leftAction)
            args.putParcelable("rightAction", rightAction)
            args.putBoolean("showKeyboard", showKeyboard)
            bundle?.let {
                args.putBundle("bundle", it)
            }
            frag.arguments = args
            frag.isCancelable = cancelable
            return frag
        }
    }

}
