/*
 * Callback fired when a discussion tab is chosen, giving its index, id and analytics type.
 */
package org.pelnenex.android.activity.earningssummary.model

import org.pelnenex.android.activity.poll.analytics.DiscussionAnalyticsProperties

interface DiscussionTabListener {
    fun onDiscussionTabSelected(
        tab: Int,
        discussionId: String,
        discussionType: DiscussionAnalyticsProperties
    )
}
