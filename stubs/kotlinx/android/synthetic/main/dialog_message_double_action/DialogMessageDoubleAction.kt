// Stands in for the removed Kotlin Android Extensions plugin: the views of
// res/layout/dialog_message_double_action.xml that the code uses, each looked up by its id as the plugin did.
package kotlinx.android.synthetic.main.dialog_message_double_action

import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.torvifen.comandi.R

val Fragment.tvTitle: TextView get() = requireView().findViewById(R.id.tvTitle)
val Fragment.tvMessage: TextView get() = requireView().findViewById(R.id.tvMessage)
val Fragment.btnLeftAction: Button get() = requireView().findViewById(R.id.btnLeftAction)
val Fragment.btnRightAction: Button get() = requireView().findViewById(R.id.btnRightAction)
