/*
 * Declares the Retrofit endpoints the symbol feed repository calls: trending and regular symbol
 * streams, topic streams, announcement dismissal, and liking or unliking an event. Every function
 * is suspend, so each call waits for the response and either returns the parsed body or throws.
 * Nullable query parameters let callers leave out the ones they do not fill.
 */
package org.pelnenex.android.activity.symbol.feed.service

import org.pelnenex.android.activity.model.AnnouncementRequest
import org.pelnenex.android.activity.symbol.feed.model.SymbolStreamResponseDTO

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface SymbolFeedService {

    @GET("trending_messages/symbol/{symbol}.json")
    suspend fun getTrendingSymbolMessagesV2(
        @Path("symbol") symbol: String?,
        @Query("limit") limit: String?,
        @Query("page_num") pageNo: String?
    ): SymbolStreamResponseDTO

    /**
     * The repository fills only one of limit, max or since per call, and Retrofit drops the null
     * ones from the request.
     */
    @GET("streams/symbol/{symbol}.json")
        suspend fun getSymbolMessagesV2(
            @Path("symbol") symbol: String?,
            @Query("filter") filter: String?,
            @Query("limit") limit: String?,
            @Query("max") max: String?,
            @Query("since") since: String?
        ): SymbolStreamResponseDTO

    /**
     * Shares its path with getSymbolMessagesV2; the only difference is the query name filters
     * instead of filter.
     */
    @GET("streams/symbol/{symbol}.json")
    suspend fun getMultiSelectSymbolMessagesV2(
        @Path("symbol") symbol: String?,
        @Query("filters") filter: String?,
        @Query("limit") limit: String?,
        @Query("max") max: String?,
        @Query("since") since: String?
    ): SymbolStreamResponseDTO

    /**
     * Declares no return type, so any response body is ignored.
     */
    @POST("streams/dismiss_announcement.json")
    suspend fun dismissAnnouncement(
        @Body request: AnnouncementRequest?
    )

    @POST("events/{eventId}/like.json")
    suspend fun likeEvent(
        @Path("eventId") eventId: String?
    ): Any

    /**
     * Sent as a DELETE, with the response body read as a String.
     */
    @DELETE("events/{eventId}/unlike.json")
    suspend fun unlikeEvent(
        @Path("eventId") eventId: String?
    ): String

    @GET("trending_topics/topic/{topicId}")
    suspend fun getTrendingTopicMessages(
        @Path("topicId") topicId: String,
        @Query("page_num") pageNo: Int
    ): SymbolStreamResponseDTO

}
