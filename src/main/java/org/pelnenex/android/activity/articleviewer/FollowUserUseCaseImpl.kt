/*
 * Follows a user from the article viewer and maps the outcome to a UIState. followUser passes
 * NetworkStateHandler.doGetData a main block, an onError mapper and a throwable handler that turns
 * an HTTP 422 ApiException into an already-following success. The main block first checks the
 * current user's followingIds locally and then calls followUserV2. On a non-null response it adds
 * the followed id to that shared list and posts FollowUnfollowStatusChanged on GlobalEventBus.
 */
package org.pelnenex.android.activity.articleviewer

import javax.inject.Inject
import org.pelnenex.android.activity.activity.STApplication
import org.pelnenex.android.activity.user.dto.UserActionResponseV2
import org.pelnenex.android.activity.articleviewer.uistate.FollowUserUIState
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.globaleventflow.GlobalEventBus
import org.pelnenex.android.activity.globaleventflow.model.STAppEvents
import org.pelnenex.android.activity.network.v2.ApiException
import org.pelnenex.android.activity.network.v2.NetworkStateHandler
import org.pelnenex.android.activity.user.repository.UserRepositoryV2
import org.pelnenex.android.activity.util.extensions.orElseCompute
import timber.log.Timber

/**
 * Use case implementation for following a user from article viewer.
 */
class FollowUserUseCaseImpl @Inject constructor(
    private val userRepository: UserRepositoryV2,
    private val networkStateHandler: NetworkStateHandler
) : FollowUserUseCase {

    override suspend fun followUser(userId: Int): UIState {
        Timber.tag("FollowUserUseCaseImpl").d("followUser called | userId=$userId")
        return networkStateHandler.doGetData(
            func = {
                val currentUser = STApplication.getCurrentUser()
                if (currentUser?.followingIds?.contains(userId) == true) {
                    // No request is made when the id is already in followingIds; a null current
                    // user or null list falls through to the API call.
                    Timber.tag("FollowUserUseCaseImpl").d("followUser | already following userId=$userId (local check)")
                    return@doGetData FollowUserUIState.FollowUserSuccess(
                        userName = "",
                        isAlreadyFollowing = true
                    )
                }

                Timber.tag("FollowUserUseCaseImpl").d("followUser | calling followUserV2 API for userId=$userId")
                (userRepository.followUserV2(userId = userId) as UserActionResponseV2?)?.let { result ->
                        val userName = result.user?.username ?: ""
                        // Prefers the id returned by the server and falls back to the requested
                        // id; for example, a request for 42 with no user.id in the response uses
                        // 42.
                        val responseUserId = result.user?.id ?: userId
                        Timber.tag("FollowUserUseCaseImpl").d("followUser | API success userName=$userName responseUserId=$responseUserId")
                        // Mutates the current user's list in place so later calls take the local
                        // already-following path; the contains guard keeps the id from being added
                        // twice.
                        STApplication.getCurrentUser()?.followingIds?.let { followingIds ->
                            if (followingIds.contains(responseUserId).not()) {
                                followingIds.add(responseUserId)
                            }
                        }
                        // Posted only after the local list is updated, telling listeners that
                        // responseUserId is now followed.
                        GlobalEventBus.postEvent(
                            STAppEvents.FollowUnfollowStatusChanged(responseUserId, true)
                        )
                        Timber.tag("FollowUserUseCaseImpl").d("followUser | emitting FollowUserSuccess userName=$userName")
                        FollowUserUIState.FollowUserSuccess(
                            userName = userName
                        )
                    }
                    .orElseCompute {
                    // A null response yields FollowUserError rather than a generic error state.
                    Timber.tag("FollowUserUseCaseImpl").e("followUser | API returned null — emitting FollowUserError")
                    FollowUserUIState.FollowUserError
                }
            },
            onError = {
                Timber.tag("FollowUserUseCaseImpl").e("followUser | onError: ${it.message}")
                UIState.Error(it)
            },
            useCaseThrowableHandler = { throwable ->
                if (throwable is ApiException && throwable.httpErrorCode == HTTP_422) {
                    // Maps to the same already-following success as the local check, but without
                    // updating the local list or posting an event.
                    Timber.tag("FollowUserUseCaseImpl").d("followUser | 422 received — already following userId=$userId")
                    FollowUserUIState.FollowUserSuccess(
                        userName = "",
                        isAlreadyFollowing = true
                    )
                } else {
                    // Every other throwable that reaches this handler becomes GenericUIState.
                    UIState.GenericUIState
                }
            }
        )
    }

    companion object {
        private const val HTTP_422 = 422
    }
}
