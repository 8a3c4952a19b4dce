/*
 * Loads suggested accounts from the user repository and follows or unfollows one of them. Each
 * call goes through the network state handler, so thrown failures become error states. Fetched
 * users are trimmed and mapped into domain items that start unfollowed and unblocked. A toggle
 * takes the action to perform from the item's followButtonState and sends the matching request. On
 * success it updates the current user's followingIds; on failure it flips the button back and
 * clears the blocked flag.
 */
package org.pelnenex.android.activity.explore.accountstofollow

import javax.inject.Inject
import org.pelnenex.android.activity.activity.STApplication
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.home.model.UserV2
import org.pelnenex.android.activity.model.Cursor
import org.pelnenex.android.activity.network.v2.NetworkStateHandler
import org.pelnenex.android.activity.user.dto.UserActionResponseV2
import org.pelnenex.android.activity.user.repository.UserRepositoryV2

class AccountToFollowUseCaseImplV2 @Inject constructor(
    private val userRepositoryV2: UserRepositoryV2,
    private val networkStateHandler: NetworkStateHandler
) : AccountToFollowUseCaseV2 {

    override suspend fun getAccountsToFollow(max: String?, takeDefault: Int): UIState {
        return networkStateHandler.doGetData({ throwable ->
            UIState.Error(throwable)
        }) {
            val response = userRepositoryV2.getAccountsToFollowV2(max)

            val apiUsers = response?.users
            if (apiUsers != null) {
                // A takeDefault of zero or less keeps every returned user. The more-users check
                // uses the untrimmed count, so 12 returned with takeDefault 5 yields 5 users and
                // still reports more.
                val usersToTake = if (takeDefault > 0) apiUsers.take(takeDefault) else apiUsers
                // More than 8 returned users means further accounts are available
                val domain = buildAccountsToFollowDomain(usersToTake, response?.cursor, apiUsers.size > 8)
                AccountToFollowUIState.AccountToFollowUIStateSuccess(domain)
            } else {
                // A response without a user list becomes a server error, not an empty success.
                UIState.ServerError()
            }
        }
    }

    override suspend fun toggleFollowUser(user: AccountsToFollowUserDomain): UIState {
        // followButtonState is read as the action to send: true follows, false unfollows.
        val shouldFollow = user.followButtonState
        val userId = user.id
        // On a thrown error the button is toggled back, so the item shows its state from before
        // the tap.
        return networkStateHandler.doGetData({ throwable ->
            resetUserFlags(user)
            AccountToFollowUIState.FollowUnFollowError(user)
        }) {
            val response = sendFollowRequest(userId, shouldFollow)

            // Success needs a returned user; otherwise the flags are reset just as for a thrown
            // error.
            if (response != null && response.user != null) {
                updateFollowingIds(userId, shouldFollow)
                user.isFollowActionBlocked = false
                AccountToFollowUIState.FollowUnFollowSuccess(user)
            } else {
                resetUserFlags(user)
                AccountToFollowUIState.FollowUnFollowError(user)
            }
        }
    }

    private fun buildAccountsToFollowDomain(users: List<UserV2>, cursor: Cursor?, hasMoreUsers: Boolean): AccountsToFollowDomain {
        val domainUsers = users.map { user ->
            AccountsToFollowUserDomain(
                user.name ?: "",
                user.username,
                user.id,
                user.avatarUrlSsl ?: "",
                user.official == true,
                user.companyRepresentative != null,
                followButtonState = false,
                isFollowActionBlocked = false
            )
        }
        return AccountsToFollowDomain(domainUsers, cursor, hasMoreUsers)
    }

    private suspend fun sendFollowRequest(userId: Int, shouldFollow: Boolean): UserActionResponseV2? {
        return if (shouldFollow) {
            userRepositoryV2.followUserV2("", userId)
        } else {
            userRepositoryV2.unfollowUserV2("", userId)
        }
    }

    private fun resetUserFlags(user: AccountsToFollowUserDomain) {
        user.toggleFollowButton()
        user.isFollowActionBlocked = false
    }

    private fun updateFollowingIds(userId: Int, isNowFollowing: Boolean) {
        val currentUser = STApplication.getCurrentUser()
        if (currentUser != null) {
            // If followingIds is null, the local list is left untouched.
            currentUser.followingIds?.let { followingIds ->
                if (isNowFollowing) {
                    followingIds.add(userId)
                } else {
                    followingIds.remove(userId)
                }
            }
        }
    }
}
