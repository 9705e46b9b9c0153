/*
 * Supplies one to three pager pages: the categories fragment always, plus items and SKU fragments
 * according to two flags whose setters refresh the pager at once.
 */
package adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.navigation2.CategoriesFragment
import app.navigation2.ItemsFragment
import app.navigation2.SkusFragment

class OrderTabPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

    var showExtraTab1 : Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var showExtraTab2 : Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getCount(): Int {
        // The count depends only on how many flags are set, not which, so with only showExtraTab2
        // on the second page is ItemsFragment.
        return 1 + (if (showExtraTab1) 1 else 0) + (if (showExtraTab2) 1 else 0)
    }

    /**
     * FragmentPagerAdapter calls this only when no fragment exists yet for a position, so each
     * call builds a fresh instance.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> CategoriesFragment()
            1 -> ItemsFragment()
            2 -> SkusFragment()
            else -> {
                throw UnsupportedOperationException("invalid case")
            }
        }
    }
}
