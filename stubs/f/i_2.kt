// Adapter: the app's short name for androidx.fragment.app.DialogFragment, with the short members
// the code uses. O0 (onDestroyView), which subclasses override, is open and calls the real super
// method; the real one hands on to it.
package f

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

open class i_2 : DialogFragment() {
    override fun onDestroyView() = O0()
    open fun O0() = super.onDestroyView()

    fun X(): Fragment? = parentFragment
    fun K1(): Bundle = requireArguments()
    fun L1(): Context = requireContext()
    fun m0(): String? = tag
    fun S1(args: Bundle?) { arguments = args }
    fun f2() = dismiss()
    fun p2(cancelable: Boolean) { isCancelable = cancelable }
    fun s2(manager: FragmentManager, tag: String?) = show(manager, tag)
}
