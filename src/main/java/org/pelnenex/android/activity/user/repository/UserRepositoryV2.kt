/*
 * Declares the suspending user operations: watchlist reads and edits, profile and liked-message
 * streams, follow, mute, block and report actions, account and trending suggestions, post
 * subscriptions, unread counts and one Boolean switch. Every method is suspend, so callers must
 * invoke them from a coroutine or another suspend function.
 */
package org.pelnenex.android.activity.user.repository

import org.pelnenex.android.activity.home.customviews.watchlist.model.UpdateWatchlistRequestDTO
import org.pelnenex.android.activity.home.customviews.watchlist.model.UpdateWatchlistResponseDTO
import org.pelnenex.android.activity.home.customviews.watchlist.model.WatchlistResponseDTO
import org.pelnenex.android.activity.home.model.UnreadResponseDTO
import org.pelnenex.android.activity.home.trending.dto.TrendingSymbolsResponse
import org.pelnenex.android.activity.model.ReportUserRequest
import org.pelnenex.android.activity.explore.accountstofollow.AccountsToFollowResponseV2
import org.pelnenex.android.activity.model.FollowUserResponse
import org.pelnenex.android.activity.model.UpdateWatchlistResponse
import org.pelnenex.android.activity.model.onboarding.AccountsToFollowResponse
import org.pelnenex.android.activity.user.accountstofollow.model.AccountsToFollowMLResponse
import org.pelnenex.android.activity.user.dto.ReportUserResponse
import org.pelnenex.android.activity.user.dto.StreamResponseV2
import org.pelnenex.android.activity.user.dto.UserActionResponseV2
import org.pelnenex.android.activity.user.dto.UserProfileResponseV2

interface UserRepositoryV2 {
    suspend fun getUserWatchlist(): WatchlistResponseDTO
    suspend fun removeSymbol(empty: String, symbols: String): UpdateWatchlistResponse
    suspend fun addToWatchlist(empty: String, symbols: String): UpdateWatchlistResponseDTO
    suspend fun updateWatchlist(request: UpdateWatchlistRequestDTO): WatchlistResponseDTO
    suspend fun removeSymbolV2(empty: String, symbols: String): UpdateWatchlistResponseDTO
    /**
     * max, since and filter default to null, so a call may pass only userName; implementations
     * inherit these defaults.
     */
    suspend fun getUserProfile(
        userName: String,
        max: Long? = null,
        since: Long? = null,
        filter: String? = null
    ): UserProfileResponseV2

    /**
     * Both arguments are nullable here, unlike the non-null Int ids taken by the V2 follow, mute
     * and block actions.
     */
    suspend fun getLikedMessages(userId: Int?, max: Long?): StreamResponseV2
    /**
     * The leading empty parameter defaults to an empty string in all six V2 user actions, so
     * callers must name userId, as in followUserV2(userId = 42).
     */
    suspend fun followUserV2(empty: String = "", userId: Int): UserActionResponseV2
    suspend fun unfollowUserV2(empty: String = "", userId: Int): UserActionResponseV2
    suspend fun getAccountsToFollowNew(): AccountsToFollowMLResponse
    suspend fun getAccountsToFollow(max: String?): AccountsToFollowResponse
    suspend fun getAccountsToFollowV2(max: String?): AccountsToFollowResponseV2
    /**
     * regions and limit may be null while symbolClass and payloads are required; every argument is
     * a String, including limit.
     */
    suspend fun getEnhancedTrendingSymbols(
        regions: String?,
        symbolClass: String,
        payloads: String,
        limit: String?
    ): TrendingSymbolsResponse

    suspend fun reportUserV2(request: ReportUserRequest): ReportUserResponse
    suspend fun unMuteUserV2(empty: String = "", userId: Int): UserActionResponseV2
    suspend fun muteUserV2(empty: String = "", userId: Int): UserActionResponseV2
    suspend fun unblockUserV2(empty: String = "", userId: Int): UserActionResponseV2
    suspend fun blockUserV2(empty: String = "", userId: Int): UserActionResponseV2
    /**
     * Both subscription calls return Any, so callers get no typed result to read.
     */
    suspend fun unsubscribeFromUserPosts(userId: Int): Any
    suspend fun subscribeToUserPosts(userId: Int): Any
    /**
     * In the older follow pair, userId is a nullable String and empty has no default, so both
     * arguments must be given.
     */
    suspend fun unfollowUser(empty: String, userId: String?): FollowUserResponse
    suspend fun followUser(empty: String, userId: String?): FollowUserResponse
    suspend fun getUnreadNotifications(type: String): UnreadResponseDTO
    suspend fun isUserCustomBadgesEnabled(): Boolean
}
