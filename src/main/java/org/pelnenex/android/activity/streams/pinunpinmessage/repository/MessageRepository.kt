package org.pelnenex.android.activity.streams.pinunpinmessage.repository

import org.pelnenex.android.activity.featureflag.model.UpdateFlagResponse
import org.pelnenex.android.activity.home.model.ResponseV2
import org.pelnenex.android.activity.model.Response as ApiResponse
import org.pelnenex.android.activity.streams.pinunpinmessage.model.MessageActionResponseDTO
import org.pelnenex.android.activity.streams.pinunpinmessage.model.PinUnPinMessageResponse
import org.pelnenex.android.activity.symbol.feed.model.AnnouncementRequestV2
import org.pelnenex.android.activity.model.Response

/**
 * Message actions (pinning, unpinning, deleting, dismissing announcements) plus the pin/unpin
 * feature flag lookup.
 */
interface MessageRepository {
    suspend fun isPinUnpinFeatureEnabled(): UpdateFlagResponse

    suspend fun pinMessageV2(
        messageId : Long
    ): Response<ApiResponse>

    suspend fun pinMessageToSymbol(
        messageId: Long,
        symbolId: Long
    ): Response<ApiResponse>

    /**
     * Takes no message id, unlike the pin calls.
     */
    suspend fun unPinMessageV2(): Response<ApiResponse>

    suspend fun pinMessageV1(messageId : Long): ResponseV2

    suspend fun unpinMessageV1(messageId : Long): ResponseV2

    suspend fun fetchMessage(messageId : Long): Response<MessageActionResponseDTO>

    suspend fun unpinMessage(): Response<PinUnPinMessageResponse>

    /**
     * Unpins by symbol rather than by message.
     */
    suspend fun unpinMessageFromSymbol(symbolId: Long): Response<PinUnPinMessageResponse>

    /**
     * Same kind of unpin, keyed by a String id instead of a Long.
     */
    suspend fun unpinMessageByStringId(messageId: String): Response<ApiResponse>

    suspend fun deleteMessage(messageId: Long): Response<ApiResponse>

    suspend fun dismissAnnouncement(
        announcementRequestV2: AnnouncementRequestV2
    ): Response<ApiResponse>
}
