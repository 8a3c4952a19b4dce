package org.pelnenex.android.activity.user.profile.usecase

import org.pelnenex.android.activity.home.model.UserV2
import org.pelnenex.android.activity.network.api.StreamRetrievalType
import org.pelnenex.android.activity.ui.fragment.User.FollowFragment
import org.pelnenex.android.activity.user.domain.UserProfileStreamTypeV2

/**
 * Every call returns Any?, so callers must check the runtime type of the result before using it.
 */
interface UserProfileUseCase {

    /**
     * Only getUserProfile and unMuteUser require a non-null id; the other id-based calls accept a
     * null id.
     */
    suspend fun getUserProfile(userId: Int): Any?

    suspend fun blockUser(userId: Int?): Any?

    suspend fun unBlockUser(userId: Int?): Any?

    suspend fun subscribeToPost(userId: Int?, isSubscribed: Boolean?): Any?

    suspend fun muteUser(userId: Int?): Any?

    suspend fun reportUser(userName: String?): Any?

    suspend fun followUser(userId: Int?): Any?

    suspend fun getFollowList(userProfile: UserV2, followType: FollowFragment.FollowType): Any?

    suspend fun getLikedMessages(userName: String?): Any?

    suspend fun unFollowUser(userId: Int?): Any?

    suspend fun fetchUserProfileStream(
        userName: String?,
        userId: Int?,
        streamRetrievalType: StreamRetrievalType,
        param: Long?,
        userProfileStreamType: UserProfileStreamTypeV2
    ): Any?

    suspend fun unMuteUser(userId: Int): Any?
}
