/*
 * Backs MessageRepository with the MessageInterface Retrofit service and FeatureFlagManagerV2.
 * Apart from the flag check, each method forwards to one MessageInterface call and returns its
 * result unchanged. Only pinMessageToSymbol builds a request body first. Nothing is cached or
 * caught here, so every call reaches the service and any exception it throws goes straight to the
 * caller.
 */
package org.pelnenex.android.activity.streams.pinunpinmessage.repository

import javax.inject.Inject
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2
import org.pelnenex.android.activity.network.interfaces.MessageInterface
import org.pelnenex.android.activity.streams.pinunpinmessage.model.MessageActionResponseDTO
import org.pelnenex.android.activity.streams.pinunpinmessage.model.PinMessageRequest
import org.pelnenex.android.activity.streams.pinunpinmessage.model.PinUnPinMessageResponse
import org.pelnenex.android.activity.symbol.feed.model.AnnouncementRequestV2
import okhttp3.ResponseBody
import org.pelnenex.android.activity.symbol.feed.model.DeleteMessageResponseDTO
import org.pelnenex.android.activity.symbol.feed.model.DismissAnnouncementDTO
import org.pelnenex.android.activity.symbol.feed.model.PinUnPinMessageResponseV2
import retrofit2.Response

class MessageRepositoryImpl @Inject constructor(
    private val messageService: MessageInterface,
    private val featureFlagManagerV2: FeatureFlagManagerV2
) : MessageRepository {
    /**
     * Calls refreshFeatureFlag on each invocation and returns its result, so nothing in this class
     * remembers an earlier answer.
     */
    override suspend fun isPinUnpinFeatureEnabled(): Boolean {
        return featureFlagManagerV2.refreshFeatureFlag(
            "GROWTH-2154-pin-unpin-post"
        )
    }

    override suspend fun pinMessageV2(messageId: Long): PinUnPinMessageResponseV2? {
        return messageService.pinMessageV2(id = messageId)
    }

    override suspend fun pinMessageToSymbol(
        messageId: Long,
        symbolId: Long
    ): PinUnPinMessageResponseV2? {
        // symbolId travels as stockId; for example, message 42 on symbol 7 becomes a request with
        // message_id 42 and stock_id 7.
        val request = PinMessageRequest(
            messageId = messageId,
            stockId = symbolId
        )
        return messageService.pinMessageToSymbol(request = request)
    }

    override suspend fun unPinMessageV2(): PinUnPinMessageResponseV2 {
        return messageService.unPinMessageV2()
    }

    /**
     * Forwards the id to the service's reportMessageV2 call.
     */
    override suspend fun pinMessageV1(messageId: Long): MessageActionResponseDTO {
        return messageService.reportMessageV2(messageId = messageId)
    }

    override suspend fun unpinMessageV1(messageId: Long): MessageActionResponseDTO? {
        return messageService.unLikeMessageV2(messageId = messageId)
    }

    /**
     * Forwards the id to the service's likeMessageV2 call.
     */
    override suspend fun fetchMessage(messageId: Long): MessageActionResponseDTO? {
        return messageService.likeMessageV2(messageId = messageId)
    }

    override suspend fun unpinMessage(): PinUnPinMessageResponse? {
        return messageService.unpinMessage()
    }

    /**
     * Returns the whole Retrofit Response, so callers inspect the status code and body themselves.
     */
    override suspend fun unpinMessageFromSymbol(symbolId: Long): Response<ResponseBody>? {
        return messageService.unpinMessageFromSymbol(symbolId = symbolId)
    }

    /**
     * Takes the id as a String, unlike the other Long-keyed calls, and passes it as the service's
     * id argument.
     */
    override suspend fun unpinMessageByStringId(messageId : String): PinUnPinMessageResponse? =
        messageService.unPinMessage(id = messageId)

    override suspend fun deleteMessage(messageId: Long): DeleteMessageResponseDTO? =
        messageService.deleteMessageV2(messageId = messageId)

    override suspend fun dismissAnnouncement(announcementRequestV2: AnnouncementRequestV2): DismissAnnouncementDTO =
        messageService.dismissAnnouncementV2(request = announcementRequestV2)

    companion object
}
