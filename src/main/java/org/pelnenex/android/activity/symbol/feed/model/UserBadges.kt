package org.pelnenex.android.activity.symbol.feed.model

/**
 * customUserBadges has untyped elements, so readers must check each item's type before use.
 */
data class UserBadges (
    val companyRepresentativeText: String?,
    val shouldShowVerifiedBadge: Boolean,
    val isCustomUserBadgesEnabled: Boolean,
    val customUserBadges: List<*>?
)
