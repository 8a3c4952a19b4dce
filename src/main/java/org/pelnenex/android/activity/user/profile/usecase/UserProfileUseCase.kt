/*
 * Declares the suspend operations behind a user profile screen: loading a profile by user name or
 * from a legacy UserV2, follow, block, mute, report and subscription actions, and stream paging.
 * Only followUser and unFollowUser require a non-null id; the other id-based calls accept null.
 */
package org.pelnenex.android.activity.user.profile.usecase

import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.home.model.UserV2
import org.pelnenex.android.activity.network.api.StreamRetrievalType
import org.pelnenex.android.activity.ui.fragment.User.FollowFragment
import org.pelnenex.android.activity.user.domain.UserProfileStreamTypeV2

/**
 * Each call returns the UIState its Impl builds (isCurrentUser a Boolean).
 */
interface UserProfileUseCase {

    suspend fun getUserProfile(userName: String?): UIState

    suspend fun blockUser(userId: Int?): UIState

    suspend fun unBlockUser(userId: Int?): UIState

    suspend fun subscribeToPost(userId: Int?, isSubscribed: Boolean?): UIState

    suspend fun muteUser(userId: Int?): UIState

    suspend fun reportUser(userId: Int?): UIState

    suspend fun followUser(userId: Int): UIState

    suspend fun getLegacyUserProfile(userProfile: UserV2?, followType: FollowFragment.FollowType?): UIState

    suspend fun isCurrentUser(userName: String?): Boolean

    suspend fun unFollowUser(userId: Int): UIState

    /**
     * UserProfileStreamViewModel calls this from an IO coroutine, passing its nid as param and its
     * limit as streamRetrievalType.
     */
    suspend fun fetchUserProfileStream(
        userName: String?,
        userId: Int?,
        streamRetrievalType: StreamRetrievalType?,
        param: Long?,
        userProfileStreamType: UserProfileStreamTypeV2?
    ): UIState

    suspend fun unMuteUser(userId: Int?): UIState
}
