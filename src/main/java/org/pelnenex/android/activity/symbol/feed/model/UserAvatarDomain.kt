/*
 * Carries an avatar's URL, corner radius and badge settings for one user.
 */
package org.pelnenex.android.activity.symbol.feed.model

/**
 * textSize is the only field with a default, which is 8.
 */
data class UserAvatarDomain
(val avatarUrl: String?,
    val cornerRadius: Float,
    val textSize: Float = 8f,
    val isEdgeSubscriber: Boolean,
    val showPlusTierBadge: Boolean,
    val plusTierType: Int
)
