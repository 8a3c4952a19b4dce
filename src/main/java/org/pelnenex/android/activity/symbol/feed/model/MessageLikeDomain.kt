package org.pelnenex.android.activity.symbol.feed.model

/**
 * recentLikes holds the latest likes shown on the message.
 */
data class MessageLikeDomain(
    val likeCount: Int,
    val likedByUser: Boolean,
    val recentLikes: List<RecentLikeDomain>?
)
