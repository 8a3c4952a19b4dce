/*
 * Declares the HTTP endpoints that Retrofit turns into a client for user profiles, follow lists,
 * blocking, muting, following, post subscriptions, reports, watchlists, trending symbols, unread
 * notifications and search. Many endpoints appear twice on the same path, once returning an RxJava
 * 1 Observable and once as a suspend function, so Rx and coroutine callers reach the same server
 * call. The Observable forms need an RxJava 1 call adapter on the Retrofit instance. Relative
 * paths resolve against that instance's base URL. unsubscribeToUserPosts is the exception:
 * Retrofit uses its absolute URL as given, and @HTTP lets it send DELETE with a body, which plain
 * @DELETE would not allow. The interface holds no state, so calls need no set order.
 */
package org.pelnenex.android.activity.network.interfaces

import org.pelnenex.android.activity.model.FollowResponse
import org.pelnenex.android.activity.model.FollowUserResponse
import org.pelnenex.android.activity.model.GetBlockedUsersResponse
import org.pelnenex.android.activity.model.ReportUserRequest
import org.pelnenex.android.activity.model.SearchResponse
import org.pelnenex.android.activity.model.SubscribeRequest
import org.pelnenex.android.activity.model.SubscriberResponse
import org.pelnenex.android.activity.model.TopWatchedResponse
import org.pelnenex.android.activity.model.TrendingResponse
import org.pelnenex.android.activity.model.UnreadResponse
import org.pelnenex.android.activity.model.UpdateWatchlistRequest
import org.pelnenex.android.activity.model.UpdateWatchlistResponse
import org.pelnenex.android.activity.model.UserInformationResponse
import org.pelnenex.android.activity.model.UserProfileResponse
import org.pelnenex.android.activity.model.WatchlistResponse
import org.pelnenex.android.activity.model.onboarding.AccountsToFollowResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import rx.Observable

/**
 * Deprecated at the default warning level, so uses still compile but get a compiler warning; no
 * ReplaceWith is given, so nothing points callers to a replacement. The empty companion object
 * lets extension functions be attached to UserInterface itself.
 */
@Deprecated("")
interface UserInterface {

    @GET("streams/user/{userName}.json")
    fun getUserProfile_Legacy(
        @Path("userName") userName: String?,
        @Query("max") max: String?,
        @Query("since") since: String?,
        @Query("filter") optionalFilter: String?
    ): Observable<UserProfileResponse?>?

    @GET("streams/user/{userName}.json")
    suspend fun getUserProfile(
        @Path("userName") userName: String?,
        @Query("max") max: String?,
        @Query("since") since: String?,
        @Query("filter") optionalFilter: String?
    ): UserProfileResponse?

    @GET("graph/blocking.json")
    fun getBlockedUsers(): Observable<GetBlockedUsersResponse>?

    @GET("graph/following/{userName}.json")
    suspend fun getUserFollowing(
        @Path("userName") userName: String?,
        @Query("max") max: String?,
        @Query("since") since: String?
    ): FollowResponse

    /**
     * Uses the same paging query as getUserFollowing but on the followers path. Because the return
     * type is a non-null FollowResponse, a response with no body fails with
     * KotlinNullPointerException instead of returning null, and a non-2xx status is thrown as
     * Retrofit's HttpException. Callers must catch both rather than test the result for null.
     */
    @GET("graph/followers/{userName}.json")
    suspend fun getUserFollowers(
        @Path("userName") userName: String?,
        @Query("max") max: String?,
        @Query("since") since: String?
    ): FollowResponse

    /**
     * Takes a user ID where the two graph calls above take a user name. It reads a different path
     * and sends no max or since, so it cannot page. The reply still parses into the same
     * FollowResponse type, which the signature allows to be null.
     */
    @GET("graph/es_following/{userID}.json")
    fun getFollowingIDs(@Path("userID") userID: String?): Observable<FollowResponse?>?

    @GET("discover/who_to_follow")
    suspend fun getAccountsToFollow(@Query("max") cursor: String?): AccountsToFollowResponse?

    @GET("notifications/unread.json")
    fun getUnreadNotifications(@Query("type") type: String?): Observable<UnreadResponse?>?

    @GET("trending/symbols_enhanced.json")
    fun getTrendingEnhanced(
        @Query("regions") regions: String?,
        @Query("limit") limit: String?,
        @Query("class") category: String?,
        @Query("payloads") filter: String
    ): Observable<TrendingResponse?>?

    @GET("trending/symbols.json")
    fun getTrending(
        @Query("limit") limit: String?,
        @Query("regions") regions: String?
    ): Observable<TrendingResponse?>?

    @GET("watchlists/static_watchlist.json")
    fun getUserWatchlist(): Observable<WatchlistResponse?>?

    @GET("watchlists/top_watched.json")
    fun getTopWatched(): Observable<TopWatchedResponse?>?

    @GET("watchlists/top_watched.json")
    suspend fun topWatchedSync(): TopWatchedResponse?

    @GET("users/{id}/tooltip.json")
    fun getUserInformation(@Path("id") id: String?): Observable<UserInformationResponse?>?

    @POST("watchlists/move.json")
    fun updateWatchlist(@Body body: UpdateWatchlistRequest?): Observable<WatchlistResponse>?

    @POST("watchlists/static/symbols/create.json")
    fun addSymbol(
        @Body body: String?,
        @Query("symbols") symbols: String?
    ): Observable<UpdateWatchlistResponse?>?

    @POST("watchlists/static/symbols/create.json")
    suspend fun addSymbolSync(
        @Body body: String?, @Query("symbols") symbols: String?
    ): UpdateWatchlistResponse?

    @POST("watchlists/static/symbols/destroy.json")
    fun removeSymbol(
        @Body body: String?,
        @Query("symbols") symbols: String?
    ): Observable<UpdateWatchlistResponse?>?

    @POST("watchlists/static/symbols/destroy.json")
    suspend fun removeSymbolSync(
        @Body body: String?, @Query("symbols") symbols: String?
    ): UpdateWatchlistResponse?


    @get:GET("subscribers/subscribed.json")
    val usersSubscribedTo: Observable<SubscriberResponse>?

    @GET("search/es_users.json")
    fun getUserAutoComplete(@Query("q") query: String?): Observable<SearchResponse?>?

    @GET("search/autocomplete.json")
    fun getCombinedAutoComplete(@Query("q") query: String?): Observable<SearchResponse?>?

    // ------------------------ Blocking / Unblocking ---------------------------

    @POST("blocks/create/{userID}.json")
    fun blockUser(
        @Body body: String?,
        @Path("userID") userID: String?
    ): Observable<Any?>?

    @POST("blocks/create/{userID}.json")
    suspend fun blockUserSuspend(@Body body: String?, @Path("userID") userID: String?): Any?

    @POST("blocks/destroy/{userID}.json")
    fun unblockUser(
        @Body body: String?,
        @Path("userID") userID: String?
    ): Observable<Any?>?

    @POST("blocks/destroy/{userID}.json")
    suspend fun unblockUserSuspend(@Body body: String?, @Path("userID") userID: String?): Any?

    // ------------------------ Muting / Unmuting ---------------------------

    @POST("mutes/create/{userID}.json")
    suspend fun muteUserSuspend(@Body body: String?, @Path("userID") userID: String?): Any?

    @POST("mutes/create/{userID}.json")
    fun muteUser(
        @Body body: String?,
        @Path("userID") userID: String?
    ): Observable<Any?>?

    @POST("mutes/destroy/{userID}.json")
    fun unmuteUser(
        @Body body: String?,
        @Path("userID") userID: String?
    ): Observable<Any?>?

    @POST("mutes/destroy/{userID}.json")
    suspend fun unmuteUserSuspend(@Body body: String?, @Path("userID") userID: String?): Any?

    @POST("subscribers/subscribe.json")
    fun subscribeToUserPosts(
        @Body body: SubscribeRequest?
    ): Observable<Any?>?


    @HTTP(method = "DELETE", path = "https://api.example/api/2/subscribers/unsubscribe.json", hasBody = true)
    fun unsubscribeToUserPosts(
        @Body body: SubscribeRequest?
    ): Observable<Any?>?

    @POST("moderation/report.json")
    suspend fun reportUserSuspend(@Body reportUserRequest: ReportUserRequest?): Any?

    @POST("moderation/report.json")
    fun reportUser(@Body reportUserRequest: ReportUserRequest?): Observable<Any?>?

    @POST("friendships/create/{userID}.json")
    fun followUser(
        @Body body: String?,
        @Path("userID") userID: String?
    ): Observable<FollowUserResponse?>?

    @POST("friendships/create/{userID}.json")
    suspend fun follow(@Body body: String?, @Path("userID") userID: String): FollowUserResponse?

    @POST("friendships/destroy/{userID}.json")
    fun unfollowUser(
        @Body body: String?,
        @Path("userID") userID: String?
    ): Observable<FollowUserResponse?>?

    @POST("friendships/destroy/{userID}.json")
    suspend fun unfollow(@Body body: String?, @Path("userID") userID: String): FollowUserResponse?

    companion object
}
