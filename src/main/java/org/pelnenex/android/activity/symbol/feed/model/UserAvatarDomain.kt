package org.pelnenex.android.activity.symbol.feed.model

/**
 * Corner radius is in pixels and text size in sp; text size defaults to 8.
 */
data class UserAvatarDomain
(val avatarUrlSsl: String?,
    val cornerRadiusPx: Float,
    val textSizeSP: Float = 8f,
    val isEdgeSubscriber: Boolean,
    val showPlusTierBadge: Boolean,
    val plusTierType: Int
)
