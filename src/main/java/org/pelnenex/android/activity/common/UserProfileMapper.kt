/*
 * Declares mapping from UserV2 to a nullable UserProfile, or to a UserProfileDomain that also
 * takes a custom-badges flag.
 */
package org.pelnenex.android.activity.common

import org.pelnenex.android.activity.home.model.UserV2
import org.pelnenex.android.activity.model.UserProfile
import org.pelnenex.android.activity.user.domain.UserProfileDomain

interface UserProfileMapper {
    fun toUserProfile(inputUser: UserV2?): UserProfile?
    fun toUserProfileDomain(
        userProfile: UserV2,
        customBadgesEnabled: Boolean
    ): UserProfileDomain
}
