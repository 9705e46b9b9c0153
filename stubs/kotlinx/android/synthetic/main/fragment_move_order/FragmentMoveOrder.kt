// Stands in for the removed Kotlin Android Extensions plugin: the views of
// res/layout/fragment_move_order.xml that the code uses, each looked up by its id as the plugin did.
package kotlinx.android.synthetic.main.fragment_move_order

import android.widget.Button
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.torvifen.comandi.R

val Fragment.toolbar: Toolbar get() = requireView().findViewById(R.id.toolbar)
val Fragment.tabs: TabLayout get() = requireView().findViewById(R.id.tabs)
val Fragment.recycler_view: RecyclerView get() = requireView().findViewById(R.id.recycler_view)
val Fragment.button: Button get() = requireView().findViewById(R.id.button)
val Fragment.loading_layout: FrameLayout get() = requireView().findViewById(R.id.loading_layout)
