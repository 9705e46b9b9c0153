// Stands in for the removed Kotlin Android Extensions plugin: the views of
// res/layout/fragment_tables_status.xml that the code uses, each looked up by its id as the plugin did.
package kotlinx.android.synthetic.main.fragment_tables_status

import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.torvifen.comandi.R

/**
 * Before onCreateView or after onDestroyView these getters throw from requireView instead of
 * giving null as the plugin's accessors did, and no lookup is kept between accesses.
 */
val Fragment.navigationView: NavigationView get() = requireView().findViewById(R.id.navigationView)
val Fragment.drawerLayout: DrawerLayout get() = requireView().findViewById(R.id.drawerLayout)
val Fragment.toolbar: Toolbar get() = requireView().findViewById(R.id.toolbar)
val Fragment.tabLayout: TabLayout get() = requireView().findViewById(R.id.tabLayout)
val Fragment.recyclerView: RecyclerView get() = requireView().findViewById(R.id.recyclerView)
val Fragment.swipeRefreshLayout: SwipeRefreshLayout get() = requireView().findViewById(R.id.swipeRefreshLayout)
val Fragment.btnTableName: Button get() = requireView().findViewById(R.id.btnTableName)
val Fragment.fabReservations: FloatingActionButton get() = requireView().findViewById(R.id.fabReservations)
val Fragment.groupZoom: Group get() = requireView().findViewById(R.id.groupZoom)
val Fragment.layoutProgress: FrameLayout get() = requireView().findViewById(R.id.layoutProgress)
val Fragment.txtVersion: TextView get() = requireView().findViewById(R.id.txtVersion)
