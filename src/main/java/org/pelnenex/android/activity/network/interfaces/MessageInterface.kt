/*
 * Declares the Retrofit endpoints for single-message actions, direct-message conversations, symbol
 * pins, announcement dismissal and new stream posts. Many actions appear twice: once as an RxJava
 * 1 Observable that runs the call only when subscribed, and once as a suspend function called from
 * a coroutine. No state is kept here. Paging is expressed only by the since or max query value a
 * caller passes. Ids are taken as nullable Strings in some variants and as Longs in others.
 */
package org.pelnenex.android.activity.network.interfaces

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import org.pelnenex.android.activity.explore.toppost.dto.FeaturedMessagesResponse
import org.pelnenex.android.activity.model.DeleteMessageResponse
import org.pelnenex.android.activity.model.DirectMessageRequest
import org.pelnenex.android.activity.model.DirectMessageResponse
import org.pelnenex.android.activity.model.GetConversationResponse
import org.pelnenex.android.activity.model.GetConversationsResponse
import org.pelnenex.android.activity.model.MessageDetailResponse
import org.pelnenex.android.activity.model.PostMessageResponse
import org.pelnenex.android.activity.model.SearchResponse
import org.pelnenex.android.activity.streams.pinunpinmessage.model.MessageActionResponseDTO
import org.pelnenex.android.activity.streams.pinunpinmessage.model.PinMessageRequest
import org.pelnenex.android.activity.streams.pinunpinmessage.model.PinUnPinMessageResponse
import org.pelnenex.android.activity.symbol.feed.model.AnnouncementRequestV2
import org.pelnenex.android.activity.symbol.feed.model.DeleteMessageResponseDTO
import org.pelnenex.android.activity.symbol.feed.model.DismissAnnouncementDTO
import org.pelnenex.android.activity.symbol.feed.model.PinUnPinMessageResponseV2

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query

import rx.Observable

interface MessageInterface {
    /**
     * Both deletes send the id as the message_id query on a DELETE with no body. For example,
     * deleteMessageV2(123) requests messages/delete_message.json?message_id=123. Retrofit drops a
     * null query value, so deleteMessage(null) sends no id at all.
     */
    @DELETE("messages/delete_message.json")
    suspend fun deleteMessageV2(@Query("message_id") messageId: Long): DeleteMessageResponseDTO?

    @DELETE("messages/delete_message.json")
    fun deleteMessage(@Query("message_id") messageId: String?): Observable<DeleteMessageResponse>?

    @Deprecated("Use suspending function instead")
    @POST("messages/like.json")
    fun likeMessage(@Body empty: String?, @Query("id") msgId: String?): Observable<MessageDetailResponse>?

    @POST("messages/like.json")
    suspend fun likeMessageCoroutine(@Body empty: String?, @Query("id") msgId: String?): MessageDetailResponse

    /**
     * The V2 like, unlike and flag calls default the body to an empty string, so callers pass only
     * the Long id, which still travels in the query. For example, likeMessageV2(messageId = 9)
     * posts to messages/like.json?id=9. The form-encoded pin calls below put the id in the body
     * instead, so pinMessageV2(9) sends id=9 as form data. The unpin calls take no id.
     */
    @POST("messages/unlike.json")
    suspend fun unLikeMessageV2(@Body empty: String = "", @Query("id") messageId: Long): MessageActionResponseDTO?

    @POST("messages/like.json")
    suspend fun likeMessageV2(@Body empty: String = "", @Query("id") messageId: Long): MessageActionResponseDTO?

    @POST("messages/unlike.json")
    fun unlikeMessage(@Body empty: String?, @Query("id") msgId: String?): Observable<MessageDetailResponse>?

    @POST("messages/unlike.json")
    suspend fun unlikeMessageCoroutine(@Body empty: String?, @Query("id") msgId: String?): MessageDetailResponse?

    @FormUrlEncoded
    @POST("messages/pin.json")
    suspend fun unPinMessage(@Field("id") id: String): PinUnPinMessageResponse?

    @FormUrlEncoded
    @POST("messages/pin.json")
    suspend fun pinMessageV2(@Field("id") id: Long): PinUnPinMessageResponseV2?

    @POST("messages/unpin.json")
    suspend fun unpinMessage(): PinUnPinMessageResponse?

    @POST("messages/unpin.json")
    suspend fun unPinMessageV2(): PinUnPinMessageResponseV2

    /**
     * Flagging follows the liking pattern: a placeholder body with the id in the query. The
     * Observable form is typed as Any, so callers get no specific model. The V2 form is a non-null
     * suspend call, which throws when the server answers with an error status.
     */
    @POST("messages/flag.json")
    fun reportMessage(@Body empty: String?, @Query("id") msgId: String?): Observable<Any>?

    @POST("messages/flag.json")
    suspend fun reportMessageV2(@Body empty: String = "", @Query("id") messageId: Long): MessageActionResponseDTO

    /**
     * The three conversations.json calls hit one path and differ only in sending nothing, max or
     * since. Because a null cursor is omitted, getAdditionalDirectMessages(null) makes the same
     * request as getDirectMessages(). Path calls such as getConversation("7") build
     * direct_messages/conversation/7.json, and Retrofit throws on a null path value instead of
     * sending.
     */
    @GET("direct_messages/search.json")
    fun getDirectMessageAutoComplete(
        @Query("q") searchQuery: String?,
    ): Observable<SearchResponse>?

    @POST("direct_messages/create.json")
    fun sendDirectMessage(
        @Body request: DirectMessageRequest?,
    ): Observable<DirectMessageResponse>?

    @GET("direct_messages/conversations.json")
    fun getDirectMessages(): Observable<GetConversationsResponse>?

    @GET("direct_messages/conversations.json")
    fun getAdditionalDirectMessages(@Query("max") max: String?): Observable<GetConversationsResponse>?

    @GET("direct_messages/conversations.json")
    fun getLatestDirectMessages(@Query("since") since: String?): Observable<GetConversationsResponse>?

    @GET("direct_messages/conversation/{convoID}.json")
    fun getConversation(@Path("convoID") convoId: String?): Observable<GetConversationResponse>?

    @GET("direct_messages/conversation/{convoID}.json")
    fun getEarlierConversation(
        @Path("convoID") convoId: String?,
        @Query("max") maxId: String?,
    ): Observable<GetConversationResponse>?

    @POST("direct_messages/conversation/{convoId}/mark_conversation_read.json")
    fun markMessageRead(@Path("convoId") convoId: String?): Observable<Any>?

    @POST("direct_messages/destroy_conversation/{convoID}.json")
    fun deleteConversation(
        @Body empty: String?,
        @Path("convoID") convoId: String?,
    ): Observable<GetConversationResponse>?

    @GET("direct_messages/find_conversation/{userId}.json")
    fun findConversation(@Path("userId") userId: String?): Observable<GetConversationResponse>?

    @GET("featured_messages")
    suspend fun getFeaturedMessages(
        @Query("regions") regions: String?
    ): FeaturedMessagesResponse

    /**
     * Pinning to a symbol posts a PinMessageRequest body. Unpinning puts the Long symbolId in the
     * path, so 5 gives company_reps/pinned_messages/5. Unpinning returns the raw Response, so the
     * caller reads the status and body itself rather than getting a parsed model.
     */
    @POST("company_reps/pinned_messages")
    suspend fun pinMessageToSymbol(
        @Body request: PinMessageRequest
    ): PinUnPinMessageResponseV2?

    @DELETE("company_reps/pinned_messages/{symbolId}")
    suspend fun unpinMessageFromSymbol(
        @Path("symbolId") symbolId: Long
    ): Response<ResponseBody>?

    @POST("streams/dismiss_announcement.json")
    suspend fun dismissAnnouncementV2(@Body request: AnnouncementRequestV2): DismissAnnouncementDTO

    /**
     * Both overloads send one multipart POST to messages/create.json. Each named RequestBody
     * becomes a part under its quoted name, and null parts are left out, so a plain post needs
     * only body. Each optimisticIdHeader entry becomes a header, and each pricePrediction entry
     * becomes a part named by its key. The first overload attaches one photo plus giphy fields;
     * the second attaches a list of media parts. Wrapping the result in Response emits error
     * replies as values rather than errors.
     */
    @Multipart
    @POST("messages/create.json")
    fun postMessageToStreamMulti(
        @HeaderMap optimisticIdHeader: Map<String, String>,
        @Part("body") body: RequestBody?,
        @Part photo: MultipartBody.Part?,
        @Part("in_reply_to_message_id") msgId: RequestBody?,
        @Part("streamable_event_id") eventId: RequestBody?,
        @Part("streamable_article_id") articleId: RequestBody?,
        @Part("streamable_list_id") listId: RequestBody?,
        @Part("highlight_id") highlightId: RequestBody?,
        @Part("reshare_message_id") reshareMsgId: RequestBody?,
        @Part("sentiment") sentiment: RequestBody?,
        @Part("sti_order_id") tradeId: RequestBody?,
        @Part("giphy_id") giphyMediaId: RequestBody?,
        @Part("giphy_width") giphyMediaWidth: RequestBody?,
        @Part("giphy_height") giphyMediaHeight: RequestBody?,
        @Part("cc_to_twitter") twitter: RequestBody?,
        @Part("cc_to_facebook") facebook: RequestBody?,
        @PartMap pricePrediction: kotlin.collections.HashMap<String, RequestBody>
    ): Observable<Response<PostMessageResponse>>?

    @Multipart
    @POST("messages/create.json")
    fun postMessageToStreamMulti(
        @HeaderMap optimisticIdHeader: Map<String, String>,
        @Part("body") body: RequestBody?,
        @Part mediaIds: List<MultipartBody.Part>?,
        @Part("in_reply_to_message_id") msgId: RequestBody?,
        @Part("streamable_event_id") eventId: RequestBody?,
        @Part("streamable_article_id") articleId: RequestBody?,
        @Part("streamable_list_id") listId: RequestBody?,
        @Part("highlight_id") highlightId: RequestBody?,
        @Part("reshare_message_id") reshareMsgId: RequestBody?,
        @Part("sentiment") sentiment: RequestBody?,
        @Part("sti_order_id") tradeId: RequestBody?,
        @Part("cc_to_twitter") twitter: RequestBody?,
        @Part("cc_to_facebook") facebook: RequestBody?,
        @PartMap pricePrediction: kotlin.collections.HashMap<String, RequestBody>
    ): Observable<Response<PostMessageResponse>>?
}
