/*
 * On a discussion tab switch, updates the feed view model with the chosen discussion and logs the
 * switch. It then moves the stream adapter to the tab and expands polls in both the adapter and
 * the poll view model.
 */
package org.pelnenex.android.activity.symbol.feed

import org.pelnenex.android.activity.earningssummary.model.DiscussionTabListener
import org.pelnenex.android.activity.poll.analytics.DiscussionAnalyticsProperties
import timber.log.Timber

internal class DiscussionTabChangeListener(
    private val fragment: SymbolFeedsFragmentV2,
) : DiscussionTabListener {

    override fun onTabChanged(tab: Int, discussionId: String?, discussionType: DiscussionAnalyticsProperties) {
        fragment.feedViewModel.updateDiscussion(discussionId, fragment.symbolName, discussionType)
        Timber.tag("SymbolFeedsFragmentV2").i("onTabChanged: tab: $tab, discussionId: $discussionId, discussionType: $discussionType")
        // The adapter must be set, because a null adapter throws here.
        fragment.symbolStreamAdapterV2!!.apply {
            setDiscussionTabPosition(tab)
            setPollsExpanded(true)
        }
        fragment.pollTabbedViewModel.setExpanded(true)
    }
}
