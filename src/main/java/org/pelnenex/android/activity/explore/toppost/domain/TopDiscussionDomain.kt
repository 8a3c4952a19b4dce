/*
 * Display-ready record for one top discussion post, with counts already formatted as strings and
 * media fields nullable.
 */
package org.pelnenex.android.activity.explore.toppost.domain

/**
 * hasMedia is stored, not computed from mediaUrl, so whoever builds this must keep them
 * consistent.
 */
data class TopDiscussionDomain(
    val id: Long,
    val username: String,
    val avatarUrl: String,
    val postContent: String,
    val highlightedSymbol: String,
    val formattedLikeCount: String,
    val formattedCommentCount: String,
    val position: Int,
    val mediaUrl: String?,
    val mediaType: String?,
    val hasMedia: Boolean
)
