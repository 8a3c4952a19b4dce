/*
 * Declares the Retrofit endpoints for user-facing data: discovery, trending symbols, the follow
 * graph, watchlists, search, unread notifications, profile streams, subscriptions, and block,
 * mute, follow and report actions. Retrofit generates the implementation. Each suspend method
 * sends one HTTP request and converts the response body into its declared return type. Several
 * endpoints appear twice with different return models or id types, so callers choose the shape
 * they need. The methods share no state and need no particular call order.
 */
package org.pelnenex.android.activity.user.service

import org.pelnenex.android.activity.explore.accountstofollow.AccountsToFollowResponseV2
import org.pelnenex.android.activity.home.customviews.watchlist.model.UpdateWatchlistRequestDTO
import org.pelnenex.android.activity.home.customviews.watchlist.model.UpdateWatchlistResponseDTO
import org.pelnenex.android.activity.home.customviews.watchlist.model.WatchlistResponseDTO
import org.pelnenex.android.activity.home.model.UnreadResponseDTO
import org.pelnenex.android.activity.home.trending.dto.TrendingSymbolsResponse
import org.pelnenex.android.activity.model.FollowResponse
import org.pelnenex.android.activity.model.FollowUserResponse
import org.pelnenex.android.activity.model.GetBlockedUsersResponse
import org.pelnenex.android.activity.model.ReportUserRequest
import org.pelnenex.android.activity.model.SearchResponse
import org.pelnenex.android.activity.model.SubscriberResponse
import org.pelnenex.android.activity.model.TopWatchedResponse
import org.pelnenex.android.activity.model.TrendingResponse
import org.pelnenex.android.activity.model.UpdateWatchlistResponse
import org.pelnenex.android.activity.model.UserInformationResponse
import org.pelnenex.android.activity.model.onboarding.AccountsToFollowResponse
import org.pelnenex.android.activity.user.accountstofollow.model.AccountsToFollowMLResponse
import org.pelnenex.android.activity.user.dto.ReportUserResponse
import org.pelnenex.android.activity.user.dto.StreamResponseV2
import org.pelnenex.android.activity.user.dto.UserActionResponseV2
import org.pelnenex.android.activity.user.dto.UserProfileResponseV2
import org.pelnenex.android.activity.user.dto.UserSubscribeRequest

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface UserInterfaceV2 {
    /**
     * getAccountsToFollowV2 and getAccountsToFollow call the same path and differ only in the
     * model the response is parsed into.
     */
    @GET("discover/who_to_follow")
    suspend fun getAccountsToFollowV2(
        @Query("max") max: String?,
    ): AccountsToFollowResponseV2

    @GET("discover/who_to_follow")
    suspend fun getAccountsToFollow(
        @Query("max") max: String?,
    ): AccountsToFollowResponse


    @GET("watchlists/top_watched.json")
    suspend fun getTopWatched(
    ): TopWatchedResponse

    @GET("trending/symbols.json")
    suspend fun getTrending(
        @Query("limit") limit: String?,
    ): TrendingResponse

    /**
     * Each filter is dropped when null. For example, if only limit is set to "10", the request
     * carries just limit=10.
     */
    @GET("trending/symbols_enhanced.json")
    suspend fun getEnhancedTrendingSymbols(
        @Query("regions") regions: String?,
        @Query("class") symbolClass: String?,
        @Query("payloads") payloads: String?,
        @Query("limit") limit: String?,
    ): TrendingSymbolsResponse

    @GET("graph/following/{userName}.json")
    suspend fun getUserFollowing(
        @Path("userName") username: String?,
        @Query("max") max: String?,
        @Query("since") since: String?,
    ): FollowResponse

    @GET("graph/followers/{userName}.json")
    suspend fun getUserFollowers(
        @Path("userName") username: String?,
        @Query("max") max: String?,
        @Query("since") since: String?,
    ): FollowResponse

    /**
     * The argument named userName fills the {id} segment.
     */
    @GET("users/{id}/tooltip.json")
    suspend fun getUserInformation(
        @Path("id") userName: String?,
    ): UserInformationResponse

    @GET("watchlists/static_watchlist.json")
    suspend fun getUserWatchlist(
    ): WatchlistResponseDTO

    @POST("watchlists/static/symbols/create.json")
    suspend fun addToWatchlist(
        @Body requestParams: String?,
        @Query("symbols") query: String?,
    ): UpdateWatchlistResponseDTO

    @POST("watchlists/static/symbols/destroy.json")
    suspend fun removeSymbolV2(
        @Body requestParams: String?,
        @Query("symbols") symbol: String?,
    ): UpdateWatchlistResponseDTO

    /**
     * This uses the same endpoint as removeSymbolV2 but parses the response into the older
     * UpdateWatchlistResponse model.
     */
    @POST("watchlists/static/symbols/destroy.json")
    suspend fun removeSymbol(
        @Body requestParams: String?,
        @Query("symbols") symbol: String?,
    ): UpdateWatchlistResponse

    /**
     * The request body describes the reordering, and the response returns the whole watchlist in
     * the same DTO as getUserWatchlist.
     */
    @POST("watchlists/move.json")
    suspend fun updateWatchlist(
        @Body body: UpdateWatchlistRequestDTO?,
    ): WatchlistResponseDTO

    @GET("search/autocomplete.json")
    suspend fun getCombinedAutoComplete(
        @Query("q") searchQuery: String?,
    ): SearchResponse

    @GET("search/es_users.json")
    suspend fun getUserAutoComplete(
        @Query("q") searchQuery: String?,
    ): SearchResponse

    @GET("notifications/unread.json")
    suspend fun getUnreadNotifications(
        @Query("type") searchQuery: String?,
    ): UnreadResponseDTO


    /**
     * max and since take message ids as Long to page the user's stream, and filter narrows it.
     * Each is omitted when null.
     */
    @GET("streams/user/{userName}.json")
    suspend fun getUserProfile(
        @Path("userName") userName: String?,
        @Query("max") messageId: Long?,
        @Query("since") since: Long?,
        @Query("filter") filter: String?,
    ): UserProfileResponseV2

    @HTTP(method = "DELETE", path = "https://api.market-chatter.example/api/2/subscribers/unsubscribe.json", hasBody = true)
    suspend fun unsubscribeToUserPosts(
        @Body requestParams: UserSubscribeRequest?,
    ): Any

    /**
     * The return type Any means the body is converted without a dedicated model.
     */
    @POST("subscribers/subscribe.json")
    suspend fun subscribeToUserPosts(
        @Body requestParams: UserSubscribeRequest?,
    ): Any

    @GET("subscribers/subscribed.json")
    suspend fun getUsersSubscribedTo(): SubscriberResponse

    @GET("graph/blocking.json")
    suspend fun getBlockedUsers(): GetBlockedUsersResponse

    /**
     * The Int userID is written into the path as its decimal text, for example 42 becomes
     * blocks/create/42.json.
     */
    @POST("blocks/create/{userID}.json")
    suspend fun blockUserV2(
        @Body requestParams: String,
        @Path("userID") userID: Int,
    ): UserActionResponseV2

    @POST("blocks/destroy/{userID}.json")
    suspend fun unblockUserV2(
        @Body requestParams: String,
        @Path("userID") userID: Int,
    ): UserActionResponseV2

    /**
     * muteUser and muteUserV2 share this endpoint. The older method takes a nullable String id and
     * returns Any, while the V2 method takes an Int and returns UserActionResponseV2.
     */
    @POST("mutes/create/{userID}.json")
    suspend fun muteUser(
        @Body body: String?,
        @Path("userID") userId: String?,
    ): Any

    @POST("mutes/create/{userID}.json")
    suspend fun muteUserV2(
        @Body body: String,
        @Path("userID") userId: Int,
    ): UserActionResponseV2

    @POST("mutes/destroy/{userID}.json")
    suspend fun unMuteUserV2(
        @Body body: String?,
        @Path("userID") userId: Int,
    ): UserActionResponseV2

    @POST("friendships/create/{userID}.json")
    suspend fun followUserV2(
        @Body body: String,
        @Path("userID") userId: Int,
    ): UserActionResponseV2

    /**
     * Same endpoint as followUserV2, with a String id and a FollowUserResponse result.
     */
    @POST("friendships/create/{userID}.json")
    suspend fun followUser(
        @Body body: String?,
        @Path("userID") userId: String?,
    ): FollowUserResponse

    @POST("friendships/destroy/{userID}.json")
    suspend fun unfollowUserV2(
        @Body body: String,
        @Path("userID") userId: Int,
    ): UserActionResponseV2

    @POST("friendships/destroy/{userID}.json")
    suspend fun unfollowUser(
        @Body body: String?,
        @Path("userID") userId: String?,
    ): FollowUserResponse

    /**
     * max pages backward by message id and is omitted when null.
     */
    @GET("streams/user/liked/{userID}.json")
    suspend fun getLikedMessages(
        @Path("userID") userId: Int?,
        @Query("max") max: Long?
    ): StreamResponseV2

    @POST("moderation/report.json")
    suspend fun reportUserV2(
        @Body request : ReportUserRequest
    ): ReportUserResponse

    /**
     * Same endpoint as reportUserV2, but the request may be passed as nullable and the reply is
     * untyped.
     */
    @POST("moderation/report.json")
    suspend fun reportUser(
        @Body request: ReportUserRequest?
    ): Any

    /**
     * The result is parsed into FollowResponse, the same model that the following and follower
     * lists use.
     */
    @GET("graph/es_following/{userID}.json")
    suspend fun getFollowingIDs(
        @Path("userID") userId: String?,
    ): FollowResponse

    @GET("discover/user_recommendations")
    suspend fun getAccountsToFollowNew(
    ): AccountsToFollowMLResponse

    companion object

}
