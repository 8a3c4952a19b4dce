/*
 * Builds a fresh page fragment for each explore tab item, which FragmentStateAdapter keeps under
 * the parent fragment; only the news page receives the news type.
 */
package org.pelnenex.android.activity.explore

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import org.pelnenex.android.activity.explore.earningscalendar.EarningsCalendarFragmentV2
import org.pelnenex.android.activity.explore.news.NewsExploreFragment
import org.pelnenex.android.activity.news.domian.NewsType

class ExploreParentPagerAdapter(
    parentFragment: Fragment,
    private val newsType: NewsType,
    private val exploreItems: List<ExploreTabDomainItem>
) : FragmentStateAdapter(parentFragment) {
    override fun getItemCount(): Int = exploreItems.size

    override fun createFragment(position: Int): Fragment {
        // The when is exhaustive over ExploreTab, so a new tab value must be handled here to
        // compile.
        return when (exploreItems[position].tab) {
            ExploreTab.OVERVIEW -> ExploreOverviewFragment()
            ExploreTab.NEWS -> NewsExploreFragment.newInstance(newsType)
            ExploreTab.EARNINGS -> EarningsCalendarFragmentV2.newInstance()
        }
    }
}
