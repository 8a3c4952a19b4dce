/*
 * Describes a person in search results without any JSON key mapping, holding badges as a list of
 * UserBadgeDomain rather than one CustomUserBadges object.
 */
package org.pelnenex.android.activity.search.model.dto

import androidx.annotation.Keep
import org.pelnenex.android.activity.custombadges.model.UserBadgeDomain

/**
 * When not passed, useCustomUserBadges defaults to false and badges to null.
 */
@Keep
data class SearchSectionPeopleDomain(
    val id: Int,
    val username: String,
    val name: String,
    val avatarUrl: String?,
    val companyRepresentative: Boolean,
    val official: Boolean,
    var isFollowing: Boolean,
    val useCustomUserBadges: Boolean = false,
    val badges: List<UserBadgeDomain>? = null
)
