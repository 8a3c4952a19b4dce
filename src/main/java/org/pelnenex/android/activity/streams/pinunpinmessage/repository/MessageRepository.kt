/*
 * Declares the suspend operations for pinning, unpinning, fetching and deleting messages and for
 * dismissing announcements, plus the feature flag check. Several pin and unpin variants exist side
 * by side, keyed by a Long id, a String id, a symbol id or no id at all. Most results are
 * nullable, so callers must handle a null reply; apart from the Boolean check, only
 * unPinMessageV2, pinMessageV1 and dismissAnnouncement declare non-null results.
 */
package org.pelnenex.android.activity.streams.pinunpinmessage.repository

import org.pelnenex.android.activity.streams.pinunpinmessage.model.MessageActionResponseDTO
import org.pelnenex.android.activity.streams.pinunpinmessage.model.PinUnPinMessageResponse
import org.pelnenex.android.activity.symbol.feed.model.AnnouncementRequestV2
import okhttp3.ResponseBody
import org.pelnenex.android.activity.symbol.feed.model.DeleteMessageResponseDTO
import org.pelnenex.android.activity.symbol.feed.model.DismissAnnouncementDTO
import org.pelnenex.android.activity.symbol.feed.model.PinUnPinMessageResponseV2
import retrofit2.Response

interface MessageRepository {
    suspend fun isPinUnpinFeatureEnabled(): Boolean

    /**
     * pinMessageV2 sends only the message id, while pinMessageToSymbol also sends a symbol id.
     */
    suspend fun pinMessageV2(
        messageId : Long
    ): PinUnPinMessageResponseV2?

    suspend fun pinMessageToSymbol(
        messageId: Long,
        symbolId: Long
    ): PinUnPinMessageResponseV2?

    suspend fun unPinMessageV2(): PinUnPinMessageResponseV2

    suspend fun pinMessageV1(messageId : Long): MessageActionResponseDTO

    /**
     * unpinMessageV1 takes the message id, unlike unpinMessage and unPinMessageV2, which take
     * none.
     */
    suspend fun unpinMessageV1(messageId : Long): MessageActionResponseDTO?

    suspend fun fetchMessage(messageId : Long): MessageActionResponseDTO?

    suspend fun unpinMessage(): PinUnPinMessageResponse?

    suspend fun unpinMessageFromSymbol(symbolId: Long): Response<ResponseBody>?

    suspend fun unpinMessageByStringId(messageId: String): PinUnPinMessageResponse?

    suspend fun deleteMessage(messageId: Long): DeleteMessageResponseDTO?

    suspend fun dismissAnnouncement(
        announcementRequestV2: AnnouncementRequestV2
    ): DismissAnnouncementDTO
}
