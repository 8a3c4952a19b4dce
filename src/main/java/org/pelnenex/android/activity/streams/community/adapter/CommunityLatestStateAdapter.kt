/*
 * Feeds a ViewPager2 inside parentFragment with one CommunityLatestStreamFragmentV2 page per entry
 * in tabs, in list order.
 */
package org.pelnenex.android.activity.streams.community.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import org.pelnenex.android.activity.streams.community.CommunityLatestStreamFragmentV2
import org.pelnenex.android.activity.streams.community.CommunityLatestStreamType

class CommunityLatestStateAdapter(
    parentFragment: Fragment,
    private val tabs: List<CommunityLatestStreamType>,
    private val videoPairId: String,
) : FragmentStateAdapter(parentFragment) {
    /**
     * Page position indexes tabs directly, and the second argument joins videoPairId, a fixed
     * label and the position, so videoPairId "v1" at position 2 gives "v1:communityLatest:tab=2".
     */
    override fun createFragment(position: Int): Fragment =
        CommunityLatestStreamFragmentV2.newInstance(
            tabs[position],
            "$videoPairId:communityLatest:tab=$position",
        )

    override fun getItemCount(): Int = tabs.size
}
