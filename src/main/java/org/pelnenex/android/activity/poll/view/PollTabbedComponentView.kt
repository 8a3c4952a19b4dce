/*
 * Hosts a tab strip with a poll view and an AI summary view, and switches between the two as tabs
 * are chosen. setData stores the list of tab domains, whose order must match tab positions.
 * handleTabSelected, reached through PollTabSelectionListener, reads the entry at the selected
 * position, expands and shows its view, hides the other, and reports the tab to tabListener.
 * cleanup removes all tabs and the stored listener and clears the data, after which selections do
 * nothing until setData is called again.
 */
package org.pelnenex.android.activity.poll.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.tabs.TabLayout
import org.pelnenex.android.activity.databinding.CommonDiscussableTabItemBinding
import org.pelnenex.android.activity.earningssummary.model.DiscussionTabListener
import org.pelnenex.android.activity.poll.analytics.DiscussionAnalyticsProperties
import org.pelnenex.android.activity.poll.domian.DiscussableDomain
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.show
import timber.log.Timber

class PollTabbedComponentView : ConstraintLayout {

    private var tabListener: DiscussionTabListener? = null
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null
    private var data: List<DiscussableDomain>? = null

    private val binding: CommonDiscussableTabItemBinding

    companion object {
        private const val TAG = "PollTabbedComponentView"
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = CommonDiscussableTabItemBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    /**
     * Example: with data [poll, summary] and tab position 1, the summary view is expanded and
     * shown, the poll view is hidden, and the listener gets 1, the summary's discussionMessageId
     * and the earnings-summary type. A position beyond the list's size throws an index exception.
     */
    internal fun handleTabSelected(tab: TabLayout.Tab?) {
        // Copied to a local so that the null check allows a smart cast on the mutable property.
        val currentData = data
        if (currentData != null && tab != null) {
            Timber.tag(TAG).i("onTabSelected: position=${tab.position}")
            val domain = currentData[tab.position]
            val messageId: String?
            val discussionType: DiscussionAnalyticsProperties
            when (domain) {
                is DiscussableDomain.PollTabDomain -> {
                    // Null when the poll has no message, and then passed on as null.
                    messageId = domain.pollDomain.message?.discussionId
                    discussionType = DiscussionAnalyticsProperties.DISCUSSION_TYPE_POLL
                    binding.pollView.apply {
                        forceUpdateExpandedState(true)
                        show()
                    }
                    binding.aiSummaryView.hide()
                }
                is DiscussableDomain.AISummaryTabDomain -> {
                    messageId = domain.aiSummaryDomain.summary.discussionMessageId
                    discussionType =
                        DiscussionAnalyticsProperties.DISCUSSION_TYPE_EARNINGS_SUMMARY
                    binding.aiSummaryView.apply {
                        forceUpdateExpandedState(true)
                        show()
                    }
                    binding.pollView.hide()
                }
            }
            // Called only after the views are switched, and every branch assigns both vals.
            tabListener?.onDiscussionTabSelected(
                tab.position,
                messageId,
                discussionType
            )
        }
    }

    fun cleanup() {
        binding.tabLayout.removeAllTabs()
        tabSelectedListener?.let {
            binding.tabLayout.removeOnTabSelectedListener(it)
        }
        // Cleared after removal so that a repeated cleanup skips the removal.
        tabSelectedListener = null
        data = null
        Timber.tag(TAG).i("PollTabbedComponentView cleanup called")
    }

    fun setData(
        newData: List<DiscussableDomain>?,
    ) {
        // Logs whether any entry is expanded, or null for null data. No tabs or views are rebuilt
        // here.
        Timber.tag(TAG).i("expanded state with new Data is: ${newData?.any { it.isExpanded }}")
        data = newData
    }
}
