/*
 * Builds one profile stream fragment for each ViewPager2 page. The tab count comes from the
 * constructor, and each page gets a stream type and a key derived from videoPairId and its
 * position.
 */
package org.pelnenex.android.activity.user.profile.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import org.pelnenex.android.activity.user.UserProfileStreamFragmentV2
import org.pelnenex.android.activity.user.domain.UserProfileStreamTypeV2

class UserProfileViewPagerAdapter(
    parentFragment: Fragment,
    private val numOfTabs: Int,
    private val videoPairId: String,
) : FragmentStateAdapter(parentFragment) {

    override fun createFragment(position: Int): Fragment {
        // For example, videoPairId "abc" at position 1 gives "abc:tab=1", so each tab gets a
        // distinct key.
        val stableStreamKey = "$videoPairId:tab=$position"
        // Position 0 is filtered and 1 is all. Any other position is liked, so a numOfTabs above 3
        // repeats the liked stream.
        return when (position) {
            0 -> UserProfileStreamFragmentV2.Companion.newInstance(
                userProfileStreamType = UserProfileStreamTypeV2.PROFILE_STREAM_TYPE_FILTERED,
                videoPairId = stableStreamKey
            )
            1 -> UserProfileStreamFragmentV2.Companion.newInstance(
                userProfileStreamType = UserProfileStreamTypeV2.PROFILE_STREAM_TYPE_ALL,
                videoPairId = stableStreamKey
            )
            else -> UserProfileStreamFragmentV2.Companion.newInstance(
                userProfileStreamType = UserProfileStreamTypeV2.PROFILE_STREAM_TYPE_LIKED,
                videoPairId = stableStreamKey
            )
        }
    }

    override fun getItemCount(): Int = numOfTabs

    companion object
}
