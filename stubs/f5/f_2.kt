// Adapter: the app's short name for dagger.android.support.DaggerFragment, with the short
// Fragment members the code uses. The lifecycle methods that subclasses override (E0 = onAttach,
// H0 = onCreate, L0 = onCreateView, g1 = onViewCreated, B0 = onActivityCreated, e1 = onResume,
// f1 = onStop) are open and call the real super method; the real ones hand on to them. The short
// names follow the order of the real names, so f1 is onStart or onStop (onPause would come before
// e1); the splash screen's teardown in f1 makes it onStop.
package f5

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import dagger.android.support.DaggerFragment

abstract class f_2 : DaggerFragment() {
    override fun onAttach(context: Context) = E0(context)
    open fun E0(context: Context) = super.onAttach(context)
    override fun onCreate(savedInstanceState: Bundle?) = H0(savedInstanceState)
    open fun H0(savedInstanceState: Bundle?) = super.onCreate(savedInstanceState)
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        L0(inflater, container, savedInstanceState)
    open fun L0(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        super.onCreateView(inflater, container, savedInstanceState)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = g1(view, savedInstanceState)
    open fun g1(view: View, savedInstanceState: Bundle?) = super.onViewCreated(view, savedInstanceState)
    @Suppress("OVERRIDE_DEPRECATION")
    override fun onActivityCreated(savedInstanceState: Bundle?) = B0(savedInstanceState)
    @Suppress("DEPRECATION")
    open fun B0(savedInstanceState: Bundle?) = super.onActivityCreated(savedInstanceState)
    override fun onResume() = e1()
    open fun e1() = super.onResume()
    override fun onStop() = f1()
    open fun f1() = super.onStop()

    fun D(): FragmentActivity? = activity
    fun I(): FragmentManager = childFragmentManager
    fun J(): Context? = context
    fun e0(): Resources = resources
    fun k0(resId: Int): String = getString(resId)
    fun l0(resId: Int, vararg formatArgs: Any?): String = getString(resId, *formatArgs)
    fun L1(): Context = requireContext()
    fun o0(): View? = view
}
