// Stands in for the removed Kotlin Android Extensions plugin: the views of
// res/layout/fragment_order_compile.xml that the code uses, each looked up by its id as the plugin did.
package kotlinx.android.synthetic.main.fragment_order_compile

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.torvifen.comandi.R

/**
 * Each access calls requireView, which throws IllegalStateException while the fragment has no
 * view, and finds the view again every time, whereas the plugin gave null then and cached the
 * views it found.
 */
val Fragment.toolbar: Toolbar get() = requireView().findViewById(R.id.toolbar)
val Fragment.tabLayout: TabLayout get() = requireView().findViewById(R.id.tabLayout)
val Fragment.viewPager: ViewPager get() = requireView().findViewById(R.id.viewPager)
val Fragment.orderRecyclerView: RecyclerView get() = requireView().findViewById(R.id.orderRecyclerView)
val Fragment.orderGroup: Group get() = requireView().findViewById(R.id.orderGroup)
val Fragment.progressOverlay: FrameLayout get() = requireView().findViewById(R.id.progressOverlay)
val Fragment.refreshButton: ImageButton get() = requireView().findViewById(R.id.refreshButton)
val Fragment.sendButton: Button get() = requireView().findViewById(R.id.sendButton)
val Fragment.cancelButton: Button get() = requireView().findViewById(R.id.cancelButton)
val Fragment.dividerHandle: View get() = requireView().findViewById(R.id.dividerHandle)
val Fragment.dividerLine: View get() = requireView().findViewById(R.id.dividerLine)
val Fragment.guideline: Guideline get() = requireView().findViewById(R.id.guideline)
