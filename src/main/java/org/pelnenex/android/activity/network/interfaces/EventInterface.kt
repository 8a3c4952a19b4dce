/*
 * Retrofit service for liking and unliking events and for posting a message to an event. Like and
 * unlike exist both as Rx Observables and as suspend functions on the same paths: like is a POST
 * and unlike is a DELETE.
 */
package org.pelnenex.android.activity.network.interfaces

import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.pelnenex.android.activity.model.PostMessageResponse
import retrofit2.http.DELETE
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import rx.Observable

/**The interface for event retrieval and response*/
interface EventInterface {

    @POST("events/{eventId}/like.json")
    fun likeEventRX(@Path("eventId") eventId: String?): Observable<Any>?

    @DELETE("events/{eventId}/unlike.json")
    fun unlikeEventRX(@Path("eventId") eventId: String?): Observable<String>?

    @POST("events/{eventId}/like.json")
    suspend fun likeEvent(@Path("eventId") eventId: String?): Any

    @DELETE("events/{eventId}/unlike.json")
    suspend fun unlikeEvent(@Path("eventId") eventId: String?): String

    /**
     * Retrofit skips any null part, so a message can go without a photo or sentiment. The text
     * parts are RequestBody so the converter does not re-encode them, and msgId is sent as
     * streamable_event_id.
     */
    @Multipart
    @POST("messages/create.json")
    fun postEventMessage(
        @Part("body") body: RequestBody?,
        @Part photo: MultipartBody.Part?,
        @Part("streamable_event_id") msgId: RequestBody?,
        @Part("sentiment") sentiment: RequestBody?
    ): Observable<PostMessageResponse?>?
}
