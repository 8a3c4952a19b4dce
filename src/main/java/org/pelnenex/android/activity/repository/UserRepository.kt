/*
 * Wraps UserApi calls for blocking, following, muting, reporting and listing users, mostly as
 * one-line suspend forwards with no state of their own. The three stream methods turn a
 * StreamRetrievalType and one cursor value into UserApi's two separate cursor arguments. LIMIT
 * sends neither cursor, SINCE fills the third argument and MAX fills the second. Errors from
 * UserApi are not caught here.
 */
package org.pelnenex.android.activity.repository

import org.pelnenex.android.activity.model.ReportUserRequest
import org.pelnenex.android.activity.network.api.StreamRetrievalType
import org.pelnenex.android.activity.network.api.UserApi

@Deprecated("This will be removed when all the endpoints are migrated to Retrofit")
class UserRepository {

    suspend fun blockUser(userId: String) = UserApi.blockUser(userId)
    suspend fun followUser(userId: String) = UserApi.followUser(userId)
    /**
     * Calls fetchUserFollowers with param in the slot chosen by type. For example, MAX with param
     * "42" gives fetchUserFollowers(userName, "42", null), and SINCE with "42" gives (userName,
     * null, "42"). LIMIT ignores param entirely.
     */
    suspend fun getUserStatuses(userName: String?, type: StreamRetrievalType, param: String?) =
        when (type) {
            StreamRetrievalType.LIMIT -> {
                UserApi.fetchUserFollowers(userName, null, null)
            }
            StreamRetrievalType.SINCE -> {
                UserApi.fetchUserFollowers(userName, null, param)
            }
            StreamRetrievalType.MAX -> {
                UserApi.fetchUserFollowers(userName, param, null)
            }
        }

    /**
     * Applies the same cursor mapping as getUserStatuses, but calls fetchUserFollowing.
     */
    suspend fun getUserLikes(userName: String?, type: StreamRetrievalType, param: String?) =
        when (type) {
            StreamRetrievalType.LIMIT -> {
                UserApi.fetchUserFollowing(userName, null, null)
            }
            StreamRetrievalType.SINCE -> {
                UserApi.fetchUserFollowing(userName, null, param)
            }
            StreamRetrievalType.MAX -> {
                UserApi.fetchUserFollowing(userName, param, null)
            }
        }

    /**
     * Applies the same cursor mapping and passes filter through unchanged for every type.
     */
    suspend fun getUserFilteredStatuses(
        userName: String?,
        type: StreamRetrievalType,
        param: String?,
        filter: String
    ) =
        when (type) {
            StreamRetrievalType.LIMIT -> {
                UserApi.fetchUserFilteredStatuses(userName, null, null, filter)
            }
            StreamRetrievalType.SINCE -> {
                UserApi.fetchUserFilteredStatuses(userName, null, param, filter)
            }
            StreamRetrievalType.MAX -> {
                UserApi.fetchUserFilteredStatuses(userName, param, null, filter)
            }
        }


    suspend fun muteUser(userId: String?) = UserApi.muteUser(userId)
    suspend fun reportUser(request: ReportUserRequest) =
        UserApi.reportUser(request)

    suspend fun unmuteUser(userId: String?) = UserApi.unmuteUser(userId)
    suspend fun unblockUser(userId: String?) = UserApi.unblockUser(userId)
    suspend fun unfollowUser(userId: String) = UserApi.unfollowUser(userId)

}
