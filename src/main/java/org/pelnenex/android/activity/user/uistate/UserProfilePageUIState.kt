/*
 * Lists the outcomes the user profile page can be told about: profile loads, stream pages,
 * subscribe, mute, block, report and follow results. Each outcome is one subtype of a sealed
 * UIState. Outcomes with no payload are objects; those that hand data to the page are data classes
 * whose fields hold that data.
 */
package org.pelnenex.android.activity.user.uistate

import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.home.model.UserV2
import org.pelnenex.android.activity.model.UserProfile
import org.pelnenex.android.activity.network.api.StreamRetrievalType
import org.pelnenex.android.activity.symbol.feed.model.MessageDomain
import org.pelnenex.android.activity.ui.fragment.User.FollowFragment
import org.pelnenex.android.activity.user.domain.PromoteSubscriptionDomain
import org.pelnenex.android.activity.user.domain.UserProfileDomain

/**
 * Because the class is sealed, a when over it with no else branch must name every subtype, so
 * adding one here breaks such a when until it is handled.
 */
sealed class UserProfilePageUIState : UIState{

    /**
     * The message list is nullable, so null and an empty list are separate cases for a consumer.
     */
    data class UserProfileDataSuccess(val userProfile: UserV2, val userProfileDomain: UserProfileDomain, val userProfileStreamMessages: List<MessageDomain>?) : UserProfilePageUIState()

    data class LegacyUserProfileSuccess(val userProfile: UserProfile, val followType: FollowFragment.FollowType?) : UserProfilePageUIState()

    /**
     * Each object is a single instance, so two emissions of the same error compare equal, while
     * data classes compare by their fields.
     */
    object LegacyUserProfileError : UserProfilePageUIState()

    /**
     * This and UserProfileStreamMoreSuccess have the same fields, so only the subtype tells them
     * apart.
     */
    data class UserProfileStreamSuccess(val userProfileStreamMessages: List<MessageDomain>?, val streamRetrievalType : StreamRetrievalType?) : UserProfilePageUIState()

    data class UserProfileStreamMoreSuccess(val userProfileStreamMessages: List<MessageDomain>?, val streamRetrievalType : StreamRetrievalType?) : UserProfilePageUIState()

    object UserProfileBlocked : UserProfilePageUIState()

    object UserUnSubscribeSuccess : UserProfilePageUIState()

    object UserSubscribeSuccess : UserProfilePageUIState()

    object UserSubscribeError : UserProfilePageUIState()

    object UserUnSubscribeError : UserProfilePageUIState()

    object MuteUserSuccess: UserProfilePageUIState()

    object MuteUserError: UserProfilePageUIState()

    object UnMuteUserSuccess: UserProfilePageUIState()

    object UnMuteUserError: UserProfilePageUIState()

    object BlockUserSuccess: UserProfilePageUIState()

    object BlockUserError: UserProfilePageUIState()

    /**
     * Unlike BlockUserSuccess, this carries a UserProfileDomain and a UserV2 along with the
     * result.
     */
    data class UnBlockUserSuccess(val userProfileDomain: UserProfileDomain, val userProfile: UserV2) : UserProfilePageUIState()

    object UnBlockUserError: UserProfilePageUIState()

    object ReportUserSuccess: UserProfilePageUIState()

    object ReportUserError: UserProfilePageUIState()

    /**
     * Carries a PromoteSubscriptionDomain as well as the name, while UnFollowUserSuccess carries
     * only the name.
     */
    data class FollowUserSuccess(val userName: String, val promoteSubscriptionDomain: PromoteSubscriptionDomain) :
        UserProfilePageUIState()

    object FollowUserError : UserProfilePageUIState()

    data class UnFollowUserSuccess(val userName: String) : UserProfilePageUIState()
    object UnFollowUserError : UserProfilePageUIState()
}
