// Stands in for the removed Kotlin Android Extensions plugin: the views of
// res/layout/fragment_skus.xml that the code uses, each looked up by its id as the plugin did.
package kotlinx.android.synthetic.main.fragment_skus

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.comandi.R

val Fragment.skusRecyclerView: RecyclerView get() = requireView().findViewById(R.id.skusRecyclerView)
