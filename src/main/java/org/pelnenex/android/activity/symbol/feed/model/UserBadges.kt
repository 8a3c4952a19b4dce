package org.pelnenex.android.activity.symbol.feed.model

import org.pelnenex.android.activity.custombadges.model.UserBadgeDomain

/**
 * customUserBadges holds the user's custom badges, in the order the server sent them.
 */
data class UserBadges (
    val companyRepresentativeText: String?,
    val shouldShowVerifiedBadge: Boolean,
    val isCustomUserBadgesEnabled: Boolean,
    val customUserBadges: List<UserBadgeDomain>?
)
