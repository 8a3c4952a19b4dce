/*
 * Retrofit interface whose suspend methods map to HTTP endpoints under direct_messages; Retrofit
 * performs each request and returns the converted response body. conversationId fills the
 * {conversationId} path segment, and maxId is sent as the max query parameter to page through a
 * conversation.
 */
package org.pelnenex.android.activity.directmessage.service

import org.pelnenex.android.activity.directmessage.model.DirectMessageConversationResponse
import org.pelnenex.android.activity.model.DirectMessageRequest
import org.pelnenex.android.activity.model.DirectMessageResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface DirectMessageService {

    /**
     * The request object becomes the request body through the converter configured on the Retrofit
     * instance.
     */
    @POST("direct_messages/create.json")
    suspend fun sendDirectMessage(@Body request: DirectMessageRequest?): DirectMessageResponse

    @POST("direct_messages/conversation/{conversationId}/mark_conversation_read.json")
    suspend fun markMessageRead(@Path("conversationId") conversationId: String?): Any

    /**
     * A null maxId leaves the max parameter out of the URL. A null conversationId makes Retrofit
     * reject the call, because path values must not be null.
     */
    @GET("direct_messages/conversation/{conversationId}.json")
    suspend fun getConversation(@Path("conversationId") conversationId: String?, @Query("max") maxId: String?): DirectMessageConversationResponse
}
