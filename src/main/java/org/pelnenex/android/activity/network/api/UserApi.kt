/*
 * Forwards follow, block, mute, report and list calls to UserInterface on the shared Retrofit
 * instance. The list calls pass the user name along with the max and since strings straight
 * through.
 */
package org.pelnenex.android.activity.network.api

import org.pelnenex.android.activity.model.ReportUserRequest
import org.pelnenex.android.activity.network.NetworkManager
import org.pelnenex.android.activity.network.interfaces.UserInterface

@Deprecated("")
object UserApi {
  private val userInterface: UserInterface = NetworkManager
      .getRetrofit()
      .create(UserInterface::class.java)


  /**
   * Every block, follow, mute and reverse call here passes the same empty first argument, so only
   * the user id varies between calls.
   */
  suspend fun blockUser(userId: String) = userInterface.blockUserSuspend("", userId)

  suspend fun followUser(userId: String) = userInterface.follow("", userId)

  suspend fun fetchUserFollowers(userName: String?, max: String?, since: String?) =
      userInterface.getUserFollowers(userName, max, since)

  suspend fun fetchUserFollowing(userName: String?, max: String?, since: String?) =
      userInterface.getUserFollowing(userName, max, since)

  /**
   * Despite its name, this calls getUserProfile, adding a filter string to the same user name, max
   * and since arguments that the follower lists take.
   */
  suspend fun fetchUserFilteredStatuses(
    userName: String?,
    max: String?,
    since: String?,
    filter: String
  ) = userInterface.getUserProfile(userName, max, since, filter)

  suspend fun muteUser(userId: String?) = userInterface.muteUserSuspend("", userId)

  suspend fun reportUser(request: ReportUserRequest) = userInterface.reportUserSuspend(request)

  suspend fun unblockUser(userId: String?) = userInterface.unblockUserSuspend("", userId)

  suspend fun unfollowUser(userId: String) = userInterface.unfollow("", userId)

  suspend fun unmuteUser(userId: String?) = userInterface.unmuteUserSuspend("", userId)
}
