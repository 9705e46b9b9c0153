// Stands in for the removed Kotlin Android Extensions plugin: the views of
// res/layout/fragment_menu_entry_compile.xml that the code uses, each looked up by its id as the plugin did.
package kotlinx.android.synthetic.main.fragment_menu_entry_compile

import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.torvifen.comandi.R

val Fragment.toolbar: Toolbar get() = requireView().findViewById(R.id.toolbar)
val Fragment.edtNote: EditText get() = requireView().findViewById(R.id.edtNote)
val Fragment.tabLayout: TabLayout get() = requireView().findViewById(R.id.tabLayout)
val Fragment.recyclerModifiers: RecyclerView get() = requireView().findViewById(R.id.recyclerModifiers)
val Fragment.btnSave: Button get() = requireView().findViewById(R.id.btnSave)
val Fragment.groupContent: Group get() = requireView().findViewById(R.id.groupContent)
val Fragment.layoutProgress: FrameLayout get() = requireView().findViewById(R.id.layoutProgress)
