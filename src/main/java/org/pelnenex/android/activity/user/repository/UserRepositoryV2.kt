package org.pelnenex.android.activity.user.repository

import org.pelnenex.android.activity.explore.accountstofollow.AccountsToFollowResponseV2
import org.pelnenex.android.activity.home.customviews.watchlist.model.UpdateWatchlistRequestDTO
import org.pelnenex.android.activity.home.customviews.watchlist.model.UpdateWatchlistResponseDTO
import org.pelnenex.android.activity.home.customviews.watchlist.model.WatchlistResponseDTO
import org.pelnenex.android.activity.home.model.UnreadResponseDTO
import org.pelnenex.android.activity.home.trending.dto.TrendingSymbolsResponse
import org.pelnenex.android.activity.model.ReportUserRequest
import org.pelnenex.android.activity.user.dto.UserActionResponseV2

/**
 * The defaults declared here apply to every implementation, because overrides cannot redeclare
 * them. followUserV2(userId = 5) therefore passes "" as empty.
 */
interface UserRepositoryV2 {
    /**
     * Every result is Any?, so callers must cast. Only getEnhancedTrendingSymbols promises a
     * non-null result.
     */
    suspend fun getUserWatchlist(): WatchlistResponseDTO
    suspend fun removeSymbol(empty: String, symbols: String): Any?
    suspend fun addToWatchlist(empty: String, symbols: String): UpdateWatchlistResponseDTO
    suspend fun updateWatchlist(request: UpdateWatchlistRequestDTO): WatchlistResponseDTO
    suspend fun removeSymbolV2(empty: String, symbols: String): UpdateWatchlistResponseDTO
    suspend fun getUserProfile(
        userName: String,
        max: Long? = null,
        since: Long? = null,
        filter: String? = null
    ): Any?

    suspend fun getLikedMessages(userId: Int?, max: Long?): Any?
    suspend fun followUserV2(empty: String = "", userId: Int): UserActionResponseV2?
    suspend fun unfollowUserV2(empty: String = "", userId: Int): UserActionResponseV2?
    suspend fun getAccountsToFollowNew(): Any?
    suspend fun getAccountsToFollow(max: String): Any?
    suspend fun getAccountsToFollowV2(max: String?): AccountsToFollowResponseV2?
    suspend fun getEnhancedTrendingSymbols(
        regions: String,
        symbolClass: String,
        payloads: String,
        limit: String?
    ): TrendingSymbolsResponse

    /**
     * The V2 mute, block and follow calls take the id as an Int. unfollowUser and followUser take
     * it as a String.
     */
    suspend fun reportUserV2(request: ReportUserRequest): Any?
    suspend fun unMuteUserV2(empty: String = "", userId: Int): Any?
    suspend fun muteUserV2(empty: String = "", userId: Int): Any?
    suspend fun unblockUserV2(empty: String = "", userId: Int): Any?
    suspend fun blockUserV2(empty: String = "", userId: Int): Any?
    suspend fun unsubscribeFromUserPosts(userId: Int): Any?
    suspend fun subscribeToUserPosts(userId: Int): Any?
    suspend fun unfollowUser(empty: String, userId: String): Any?
    suspend fun followUser(empty: String, userId: String): Any?
    suspend fun getUnreadNotifications(type: String): UnreadResponseDTO
    suspend fun isUserCustomBadgesEnabled(): Boolean
}
