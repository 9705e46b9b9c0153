// Stands in for the removed Kotlin Android Extensions plugin: the views of
// res/layout/fragment_menu_compile.xml that the code uses, each looked up by its id as the plugin did.
package kotlinx.android.synthetic.main.fragment_menu_compile

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.torvifen.comandi.R

/**
 * Every getter here calls findViewById again on each access, with no per-fragment view cache. It
 * also throws IllegalStateException from requireView() when the fragment has no view. This is
 * unlike the Kotlin Android Extensions plugin, which cached views by id and gave null for a
 * fragment without a view.
 */
val Fragment.toolbarLower: Toolbar get() = requireView().findViewById(R.id.toolbarLower)
val Fragment.tabs: ViewPager get() = requireView().findViewById(R.id.tabs)
val Fragment.listView: RecyclerView get() = requireView().findViewById(R.id.listView)
val Fragment.priceEditLayout: LinearLayout get() = requireView().findViewById(R.id.priceEditLayout)
val Fragment.priceEditText: EditText get() = requireView().findViewById(R.id.priceEditText)
val Fragment.resetButton: Button get() = requireView().findViewById(R.id.resetButton)
val Fragment.closeButton: Button get() = requireView().findViewById(R.id.closeButton)
val Fragment.infoGroup: Group get() = requireView().findViewById(R.id.infoGroup)
val Fragment.overlay: FrameLayout get() = requireView().findViewById(R.id.overlay)
val Fragment.separatorView: View get() = requireView().findViewById(R.id.separatorView)
val Fragment.splitter: View get() = requireView().findViewById(R.id.splitter)
val Fragment.guideLine: Guideline get() = requireView().findViewById(R.id.guideLine)
