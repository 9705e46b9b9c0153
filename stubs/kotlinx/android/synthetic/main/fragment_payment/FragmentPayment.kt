// Stands in for the removed Kotlin Android Extensions plugin: the views of
// res/layout/fragment_payment.xml that the code uses, each looked up by its id as the plugin did.
package kotlinx.android.synthetic.main.fragment_payment

import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.comandi.R

val Fragment.toolbar: Toolbar get() = requireView().findViewById(R.id.toolbar)
val Fragment.recycler: RecyclerView get() = requireView().findViewById(R.id.recycler)
val Fragment.tvTotal: TextView get() = requireView().findViewById(R.id.tvTotal)
val Fragment.tvRemaining: TextView get() = requireView().findViewById(R.id.tvRemaining)
val Fragment.etEmail: EditText get() = requireView().findViewById(R.id.etEmail)
val Fragment.btnConfirm: Button get() = requireView().findViewById(R.id.btnConfirm)
val Fragment.btnConfirmBill: Button get() = requireView().findViewById(R.id.btnConfirmBill)
val Fragment.btnConfirmReceipt: Button get() = requireView().findViewById(R.id.btnConfirmReceipt)
val Fragment.progressLayout: FrameLayout get() = requireView().findViewById(R.id.progressLayout)
