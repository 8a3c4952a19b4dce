/*
 * Turns the market tab list into pager pages: the page count is the list size, and each page
 * fragment is created on demand from its tab.
 */
package org.pelnenex.android.activity.market.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import org.pelnenex.android.activity.market.model.MarketType
import org.pelnenex.android.activity.news.NewsFragment
import org.pelnenex.android.activity.ranking.RankingFragmentV2

class MarketStateAdapter(
    private val parentFragment: Fragment,
    private val listOfTabs: List<MarketType>
) : FragmentStateAdapter(
    parentFragment
) {
    /**
     * Exhaustive over sealed MarketType, so a new subtype won't compile until it gets a branch
     * here.
     */
    override fun createFragment(position: Int): Fragment = when (val type = listOfTabs[position]) {
        is MarketType.Ranking -> RankingFragmentV2.newInstance(type.rankingType)
        is MarketType.News -> NewsFragment.newInstance(type.newsType)
    }
    override fun getItemCount() = listOfTabs.size
}
