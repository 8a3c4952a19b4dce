/*
 * Declares the Retrofit endpoints for message streams, watchlist streams, threaded conversations,
 * single-thread details, trending messages and announcement dismissal, all as suspend functions.
 * They resolve against the base URL set where the service is built. Responses are parsed by the
 * Gson converter attached there, so Message objects go through its custom deserializer. Several
 * methods share one path and differ only in which cursor query parameter they send.
 */
package org.pelnenex.android.activity.streams

import org.pelnenex.android.activity.model.AnnouncementRequest
import org.pelnenex.android.activity.model.StreamResponse
import org.pelnenex.android.activity.streams.model.PopularStreamResponse
import org.pelnenex.android.activity.threadedmessage.dto.ThreadedMessageResponse
import org.pelnenex.android.activity.ui.fragment.User.dto.ThreadedConversationResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

@Deprecated("")
interface StreamsInterfaceV2ApiService {

    /**
     * getLatestMessages, getAdditionalMessages and getPublicStream hit the same URL: the first
     * sends since, the second max and the third neither. Retrofit leaves out a query parameter
     * whose value is null, but it throws if a path value is null.
     */
    @GET("streams/{streamType}.json")
    suspend fun getLatestMessages(
        @Path("streamType") streamType: String?,
        @Query("since") messageId: String?
    ): StreamResponse

    @GET("streams/{streamType}.json")
    suspend fun getAdditionalMessages(
        @Path("streamType") streamType: String?,
        @Query("max") messageId: String?
    ): StreamResponse

    @GET("streams/{streamType}.json")
    suspend fun getPublicStream(
        @Path("streamType") streamType: String?
    ): StreamResponse

    /**
     * These follow the same pattern as the stream methods above: plain, since and max variants of
     * one watchlist URL.
     */
    @GET("streams/watchlist/{watchlistID}.json")
    suspend fun getWatchlistStream(
        @Path("watchlistID") watchlistID: String?
    ): StreamResponse

    @GET("streams/watchlist/{watchlistID}.json")
    suspend fun getLatestWatchlistStream(
        @Path("watchlistID") watchlistID: String?,
        @Query("since") messageId: String?
    ): StreamResponse

    @GET("streams/watchlist/{watchlistID}.json")
    suspend fun getAddtlWatchlistStream(
        @Path("watchlistID") watchlistID: String?,
        @Query("max") messageId: String?
    ): StreamResponse

    /**
     * Threaded endpoints page with starting_after instead of since or max, and a null value leaves
     * that parameter out of the request.
     */
    @GET("streams/v2/following")
    suspend fun getThreadedCommunityLatestStream(
        @Query("starting_after") startingAfter: String?
    ): ThreadedConversationResponse

    @POST("streams/dismiss_announcement.json")
    suspend fun dismissAnnouncement(
        @Body request: AnnouncementRequest?
    ): Any

    @GET("user_streams/{userID}")
    suspend fun getThreadedUserStream(
        @Path("userID") userID: String?,
        @Query("starting_after") startingAfter: String?
    ): ThreadedConversationResponse

    @GET("threads/v1/{messageID}.json")
    suspend fun getThreadedMessageDetails(
        @Path("messageID") messageId: String,
        @Query("starting_after") startingAfter: String?,
        @Query("starting_before") startingBefore: String?,
        @Query("recent") recent: String?,
        @Query("conversation") conversation: String?,
    ): ThreadedMessageResponse

    /**
     * Trending endpoints page by limit and page_num. Both are non-null Int, so both are always
     * sent.
     */
    @GET("trending_messages/{streamType}.json")
    suspend fun getPopularTrendingMessagesByStreamType(
        @Path("streamType") streamType: String,
        @Query("limit") limit: Int
        , @Query("page_num") pageNum: Int
    ): PopularStreamResponse

    @GET("trending_messages/region/{region}")
    suspend fun getPopularTrendingMessagesByRegion(
        @Path("region") region: String,
        @Query("limit") limit: Int
        , @Query("page_num") pageNum: Int
    ): PopularStreamResponse

    companion object
}
