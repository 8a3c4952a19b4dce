/*
 * Immutable snapshot of a user profile, held in display-ready form. The join date and the
 * following and followers counts are already strings, while the subscriber count stays an Int.
 * Nullable fields mark optional details. Edge styling sits in a nested EdgeSubscriptionDomain, and
 * badges are a nullable list kept beside the useCustomBadges flag.
 */
package org.pelnenex.android.activity.user.domain

import org.pelnenex.android.activity.custombadges.model.UserBadgeDomain

data class UserProfileDomain(
    val userId:Int,
    val userName: String,
    val profileName: String,
    val avatarUrl: String?,
    val userBio: String?,
    val location: String?,
    val joinDateFormatted: String,
    val followingCount: String,
    val followersCount: String,
    val websiteUrl: String?,
    val tradingStrategyDisplayText: String?,
    val shouldShowVerifiedBadge: Boolean,
    val hasEdgeSubscription: Boolean,
    val edgeSubscriptionDomain: EdgeSubscriptionDomain?,
    val plusTier: String?,
    val isFollower: Boolean,
    val isFollowing: Boolean,
    val isMuting:Boolean,
    val isSubscribed: Boolean,
    val subscribersCount: Int,
    val companyRepresentativeSymbol: String?,
    val badges: List<UserBadgeDomain>?,
    val useCustomBadges: Boolean
)
