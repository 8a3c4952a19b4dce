package org.pelnenex.android.activity.symbol.feed.model

/**
 * recentLikes is List<*>, so callers must check or cast each element themselves.
 */
data class MessageLikeDomain(
    val likeCount: Int,
    val likedByUser: Boolean,
    val recentLikes: List<*>?
)
