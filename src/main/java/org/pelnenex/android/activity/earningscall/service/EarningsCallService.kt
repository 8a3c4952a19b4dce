/*
 * Retrofit implements each suspend method as an HTTP call. The paths are relative, so they resolve
 * against the base URL of the Retrofit instance that creates this service. Every return type is
 * nullable.
 */
package org.pelnenex.android.activity.earningscall.service

import org.pelnenex.android.activity.earningscall.model.EarningsCallChatMessage
import org.pelnenex.android.activity.earningscall.model.EarningsCallChatMessages
import org.pelnenex.android.activity.earningscall.model.EarningsCallEventStreams
import org.pelnenex.android.activity.earningscall.model.EarningsCallReaction
import org.pelnenex.android.activity.earningscall.model.SendEarningsCallChatMessage
import org.pelnenex.android.activity.earningscall.model.socket.EarningsCallSocketReaction
import org.pelnenex.android.activity.earningscall.model.videoevents.VideoEventStreams
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Live events: the streams (earnings calls, company calls, video events), a call's chat timeline,
 * and posting chat messages and reactions to a call.
 */
interface EarningsCallService {

    @GET("event_streams.json")
    suspend fun getEarningsCallEventStreams(): EarningsCallEventStreams?

    @GET("event_streams/video.json")
    suspend fun getVideoEventStreams(): VideoEventStreams?

    @GET("event_streams/{callId}/timeline.json")
    suspend fun getEarningsCallChatMessages(@Path("callId") callId: String): EarningsCallChatMessages?

    @POST("event_streams/{callId}/messages.json")
    suspend fun sendEarningsCallChatMessage(
        @Path("callId") callId: String,
        @Body message: SendEarningsCallChatMessage
    ): EarningsCallChatMessage?

    @POST("event_streams/{callId}/reactions.json")
    suspend fun sendEarningsCallReaction(
        @Path("callId") callId: String,
        @Body reaction: EarningsCallReaction
    ): EarningsCallSocketReaction?
}
