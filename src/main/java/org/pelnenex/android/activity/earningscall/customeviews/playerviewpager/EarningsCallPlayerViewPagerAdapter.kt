/*
 * Serves a mutable, caller-owned list of fragment instances to a ViewPager2, using each instance's
 * hashCode as its item id so FragmentStateAdapter can match saved state to fragments. addDataTab
 * inserts the data fragment and its tab at index 1 in both lists, keeping tab and page positions
 * aligned.
 */
package org.pelnenex.android.activity.earningscall.customeviews.playerviewpager

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import org.pelnenex.android.activity.earningscall.customeviews.playerviewpager.ui.EarningsCallDataFragment
import org.pelnenex.android.activity.earningscall.model.PlayerViewListener

class EarningsCallPlayerViewPagerAdapter(
    parentFragment: Fragment,
    private val fragments: MutableList<Fragment>,
    private val playerListener: PlayerViewListener?
) : FragmentStateAdapter(parentFragment) {

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun getItemId(position: Int): Long {
        return fragments[position].hashCode().toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        return fragments.any { fragment -> fragment.hashCode().toLong() == itemId }
    }

    fun addDataTab(playerListener: PlayerViewListener?, earningsPlayerTabs: MutableList<EarningsCallPlayerTab>) {
        // The guard prevents a second data page; inserting at index 1 needs at least one existing
        // fragment and tab.
        if(!hasDataFragment()) {
            earningsPlayerTabs.add(1, EarningsCallPlayerTab.DATA)
            fragments.add(1, EarningsCallDataFragment.newInstance(listener = playerListener))
            notifyItemInserted(1)
        }
    }

    fun hasDataFragment(): Boolean {
        return fragments.any { fragment -> fragment is EarningsCallDataFragment }
    }

    companion object {
    }

}
