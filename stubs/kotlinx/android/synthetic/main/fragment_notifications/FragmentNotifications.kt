// Stands in for the removed Kotlin Android Extensions plugin: the views of
// res/layout/fragment_notifications.xml that the code uses, each looked up by its id as the plugin did.
package kotlinx.android.synthetic.main.fragment_notifications

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.torvifen.comandi.R

val Fragment.toolbar: Toolbar get() = requireView().findViewById(R.id.toolbar)
val Fragment.tabs: TabLayout get() = requireView().findViewById(R.id.tabs)
