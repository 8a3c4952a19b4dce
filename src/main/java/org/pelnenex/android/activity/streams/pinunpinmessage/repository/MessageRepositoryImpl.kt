package org.pelnenex.android.activity.streams.pinunpinmessage.repository

import javax.inject.Inject
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2
import org.pelnenex.android.activity.featureflag.model.UpdateFlagResponse
import org.pelnenex.android.activity.home.model.ResponseV2
import org.pelnenex.android.activity.model.Response as ApiResponse
import org.pelnenex.android.activity.network.interfaces.MessageInterface
import org.pelnenex.android.activity.streams.pinunpinmessage.model.MessageActionResponseDTO
import org.pelnenex.android.activity.streams.pinunpinmessage.model.PinMessageRequest
import org.pelnenex.android.activity.streams.pinunpinmessage.model.PinUnPinMessageResponse
import org.pelnenex.android.activity.symbol.feed.model.AnnouncementRequestV2
import org.pelnenex.android.activity.model.Response

/**
 * Each method only forwards to MessageInterface. Nothing here catches exceptions, so any failure
 * thrown by the service reaches the caller.
 */
class MessageRepositoryImpl @Inject constructor(
    private val messageService: MessageInterface,
    private val featureFlagManagerV2: FeatureFlagManagerV2
) : MessageRepository {
    override suspend fun isPinUnpinFeatureEnabled(): UpdateFlagResponse {
        // The flag key must match the key defined on the feature flag service exactly, or the
        // lookup will not find this flag.
        return featureFlagManagerV2.refreshFeatureFlag(
            "GROWTH-2154-pin-unpin-post"
        )
    }

    override suspend fun pinMessageV2(messageId: Long): Response<ApiResponse> {
        return messageService.pinMessageV2(messageId = messageId)
    }

    override suspend fun pinMessageToSymbol(
        messageId: Long,
        symbolId: Long
    ): Response<ApiResponse> {
        // The repository's symbolId goes out as stockId, serialized as stock_id.
        val request = PinMessageRequest(
            messageId = messageId,
            stockId = symbolId
        )
        return messageService.pinMessageToSymbol(pinMessageRequest = request)
    }

    override suspend fun unPinMessageV2(): Response<ApiResponse> {
        return messageService.unPinMessageV2()
    }

    override suspend fun pinMessageV1(messageId: Long): ResponseV2 {
        return messageService.reportMessageV2(messageId = messageId)
    }

    override suspend fun unpinMessageV1(messageId: Long): ResponseV2 {
        return messageService.unLikeMessageV2(messageId = messageId)
    }

    override suspend fun fetchMessage(messageId: Long): Response<MessageActionResponseDTO> {
        return messageService.likeMessageV2(messageId = messageId)
    }

    override suspend fun unpinMessage(): Response<PinUnPinMessageResponse> {
        return messageService.unpinMessage()
    }

    override suspend fun unpinMessageFromSymbol(symbolId: Long): Response<PinUnPinMessageResponse> {
        return messageService.unpinMessageFromSymbol(stockId = symbolId)
    }

    /**
     * The String id is passed through unchanged, with no conversion to the Long ids used by the
     * other calls.
     */
    override suspend fun unpinMessageByStringId(messageId : String): Response<ApiResponse> =
        messageService.unPinMessage(messageId = messageId)

    override suspend fun deleteMessage(messageId: Long): Response<ApiResponse> =
        messageService.deleteMessageV2(messageId = messageId)

    override suspend fun dismissAnnouncement(announcementRequestV2: AnnouncementRequestV2): Response<ApiResponse> =
        messageService.dismissAnnouncementV2(announcementRequestV2 = announcementRequestV2)

    companion object
}
