/*
 * Declares Retrofit calls that read message streams (general, liked, topic, watchlist and event)
 * and one message's detail, all returned as RxJava 1 Observables. A separate suspend call
 * dismisses an announcement. Each stream group shares one path and varies only by whether a since
 * or max query is added. With a null cursor, the since or max variant therefore sends the same
 * request as the plain one.
 */
package org.pelnenex.android.activity.network.interfaces

import org.pelnenex.android.activity.model.AnnouncementRequest
import org.pelnenex.android.activity.model.EventStream
import org.pelnenex.android.activity.model.MessageDetailResponse
import org.pelnenex.android.activity.model.StreamResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import rx.Observable

/**
 * Every stream path carries an id or type segment; Retrofit throws for a null path value before
 * any request is made, even though the parameters are declared nullable.
 */
@Deprecated("Deprecated")
interface StreamsInterface {
    /**
     * getMessageDetail adds recent and conversation as optional queries, and null ones are
     * omitted. getLatestLiked binds its streamType parameter to the userID path, so the value
     * passed fills the user segment. getEventMessages parses into EventStream, while
     * getAdditionalEventMessages parses the same path into StreamResponse. dismissAnnouncement
     * returns Any, so no model is mapped.
     */
    @GET("streams/{streamType}.json")
    fun getLatestMessages(
        @Path("streamType") streamType: String?, @Query("since") since: String?,
    ): Observable<StreamResponse>?

    @GET("streams/{streamType}.json")
    fun getAdditionalMessages(
        @Path("streamType") streamType: String?,
        @Query("max") max: String?,
    ): Observable<StreamResponse>?

    @GET("streams/{streamType}.json")
    fun getPublicStream(@Path("streamType") streamType: String?): Observable<StreamResponse>?

    @GET("messages/show/{messageID}.json")
    fun getMessageDetail(
        @Path("messageID") messageId: String?,
        @Query("recent") recent: String?,
        @Query("conversation") conversation: String?,
    ): Observable<MessageDetailResponse>?

    //start: liked messages
    @GET("streams/user/liked/{userID}.json")
    fun getLikedMessages(@Path("userID") userId: String?): Observable<StreamResponse>?

    @GET("streams/user/liked/{userID}.json")
    fun getLatestLiked(
        @Path("userID") streamType: String?,
        @Query("since") since: String?,
    ): Observable<StreamResponse>?

    @GET("streams/user/liked/{userID}.json")
    fun getAdditionalLikedMessages(
        @Path("userID") userId: String?,
        @Query("max") maxId: String?,
    ): Observable<StreamResponse>?
    //end: liked messages

    //start: topic message stream
    @GET("streams/topic/{topic}.json")
    fun getTopicStream(@Path("topic") topic: String?): Observable<StreamResponse>?

    @GET("streams/topic/{topic}.json")
    fun getLatestTopicStream(
        @Path("topic") topic: String?, @Query("since") since: String?,
    ): Observable<StreamResponse>?

    @GET("streams/topic/{topic}.json")
    fun getAdditionalTopicStream(
        @Path("topic") topic: String?,
        @Query("max") max: String?,
    ): Observable<StreamResponse>?
    //end: topic message stream

    //start: watchlist stream
    @GET("streams/watchlist/{watchlistID}.json")
    fun getWatchlistStream(@Path("watchlistID") watchlistId: String?): Observable<StreamResponse>?

    @GET("streams/watchlist/{watchlistID}.json")
    fun getLatestWatchlistStream(
        @Path("watchlistID") watchlistId: String?, @Query("since") since: String?,
    ): Observable<StreamResponse>?

    @GET("streams/watchlist/{watchlistID}.json")
    fun getAddtlWatchlistStream(
        @Path("watchlistID") watchlistId: String?,
        @Query("max") max: String?,
    ): Observable<StreamResponse>?
    //end: watchlist stream

    //start: event stream
    @GET("streams/event/{eventId}.json")
    fun getEventMessages(@Path("eventId") eventId: String?): Observable<EventStream>?

    @GET("streams/event/{eventId}.json")
    fun getAdditionalEventMessages(
        @Path("eventId") eventId: String?,
        @Query("max") max: String?,
    ): Observable<StreamResponse>?
    //end: event stream

    //dismiss announcement
    @POST("streams/dismiss_announcement.json")
    suspend fun dismissAnnouncement(@Body request: AnnouncementRequest?): Any
}
