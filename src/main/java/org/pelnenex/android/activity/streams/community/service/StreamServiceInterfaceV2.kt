/*
 * Describes the HTTP endpoints for streams with Retrofit annotations: each suspend method maps to
 * a GET path. Path values are substituted into the URL, and Query values are appended as
 * parameters. Retrofit leaves a null query value out of the request, which lets one method serve
 * several paging modes. Return types are non-null, so a failed call surfaces as a thrown exception
 * instead of a null result.
 */
package org.pelnenex.android.activity.streams.community.service

import org.pelnenex.android.activity.coversation.dto.ConversationStreamResponse
import org.pelnenex.android.activity.streams.model.CommunityStreamResponseV2
import org.pelnenex.android.activity.streams.model.PopularStreamResponseV2
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface StreamServiceInterfaceV2 {
    /**
     * For example, streamType "abc" with since 10 and everything else null becomes GET
     * streams/abc.json?since=10.
     */
    @GET("streams/{streamType}.json")
    suspend fun getCommunityMessagesV2(
        @Path("streamType") streamType: String?,
        @Query("since") since: Long? = null,
        @Query("max") max: Long? = null,
        @Query("filter") filter: String? = null,
        @Query("limit") limit: Int? = null,
        @Query("class") clazz: String? = null,
        @Query("regions") regions: String? = null,
    ): CommunityStreamResponseV2

    /**
     * This path also serves getAdditionalWatchlistStreamV2 and getLatestWatchlistStreamV2. The
     * three differ only in sending no bound, a max, or a since.
     */
    @GET("streams/watchlist/{watchlistID}.json")
    suspend fun getWatchlistStreamV2(@Path("watchlistID") watchlistId: Int?): CommunityStreamResponseV2

    @GET("messages/show/{messageID}.json")
    suspend fun getConversationStream(
        @Path("messageID") messageId: String?,
        @Query("recent") recent: String?,
        @Query("conversation") conversation: String?,
    ): ConversationStreamResponse


    @GET("streams/watchlist/{watchlistID}.json")
    suspend fun getAdditionalWatchlistStreamV2(
        @Path("watchlistID") watchlistId: Int?,
        @Query("max") max: Long?,
    ): CommunityStreamResponseV2

    @GET("streams/group/cmt_stream.json")
    suspend fun getCmtStream(
        @Query("limit") limit: Int?,
        @Query("max") max: Long?,
        @Query("since") since: Long?,
    ): CommunityStreamResponseV2

    /**
     * clazz is sent under the query name "class", which is a reserved word in Kotlin.
     */
    @GET("trending_messages/{streamType}.json")
    suspend fun getPopularTrendingMessagesByStreamTypeV2(
        @Path("streamType") streamType: String,
        @Query("limit") limit: Int,
        @Query("page_num") pageNum: Int,
        @Query("class") clazz: String?,
        @Query("regions") regions: String?,
        @Query("filter") filter: String?,
    ): PopularStreamResponseV2

    @GET("trending_messages/region/{region}")
    suspend fun getPopularTrendingMessagesByRegionV2(
        @Path("region") region: String,
        @Query("limit") limit: Int,
        @Query("page_num") pageNum: Int
    ): PopularStreamResponseV2

    @GET("streams/watchlist/{watchlistID}.json")
    suspend fun getLatestWatchlistStreamV2(
        @Path("watchlistID") watchlistId: Int?,
        @Query("since") since: Long?
    ): CommunityStreamResponseV2
    companion object {

    }
}
