/*
 * Feeds a ViewPager2 inside parentFragment with one CommunityPopularStreamFragmentV2 page per
 * entry in listOfTabs, in list order.
 */
package org.pelnenex.android.activity.streams.community.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import org.pelnenex.android.activity.streams.community.CommunityPopularStreamFragmentV2
import org.pelnenex.android.activity.streams.community.CommunityPopularStreamType

class CommunityPopularStateAdapter(
    private val parentFragment: Fragment,
    private val listOfTabs: List<CommunityPopularStreamType>,
    private val videoPairId: String,
) : FragmentStateAdapter(parentFragment) {
    /**
     * Position stays below getItemCount, so indexing listOfTabs is in range; the second argument
     * differs per page and per adapter, e.g. videoPairId "v1" at position 0 gives
     * "v1:communityPopular:tab=0".
     */
    override fun createFragment(position: Int): Fragment =
        CommunityPopularStreamFragmentV2.newInstance(
            listOfTabs[position],
            "$videoPairId:communityPopular:tab=$position",
        )

    override fun getItemCount(): Int = listOfTabs.size
}
