/*
 * Bundles twelve boolean switches for message display into one immutable value; every switch
 * defaults to false, so a no-argument constructor turns all of them off.
 */
package org.pelnenex.android.activity.symbol.feed.model

/**
 * Named arguments let a caller enable only some switches, and copy() derives a changed set while
 * leaving the original untouched.
 */
data class MessageDomainFF(
    val isPricePredictionEnabled: Boolean = false,
    val isEdgeAvatarEnabled: Boolean = false,
    val isCreatePricePredictionButtonEnabled: Boolean = false,
    val isCompanyRepresentativeBadgeEnabled: Boolean = false,
    val isMultipleMediaEnabled: Boolean = false,
    val isMultiPricePillsEnabled: Boolean = false,
    val isCustomUserBadgesEnabled: Boolean = false,
    val isLogosOnCashtagsInStreamsEnabled: Boolean = false,
    val isFollowButtonOnAnchoredMessageEnabled: Boolean = false,
    val isPinnedPostsOnSymbolPageEnabled: Boolean = false,
    val isDescriptionForPollEnabledInConversation: Boolean = false,
    val isVideoInStreamsEnabled: Boolean = false
)
