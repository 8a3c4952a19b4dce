package org.pelnenex.android.activity.explore.toppost.domain

/**
 * The top discussions shown on Explore, in display order.
 */
data class TopDiscussionDomains(
    val messages: List<TopDiscussionDomain>
)
