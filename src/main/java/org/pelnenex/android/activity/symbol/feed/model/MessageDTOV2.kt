package org.pelnenex.android.activity.symbol.feed.model

import android.graphics.Bitmap
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import org.pelnenex.android.activity.home.model.UserV2
import org.pelnenex.android.activity.video.model.VideoDomain

@Keep
data class MessageDTOV2(
    val id: Long,
    val body: String?,
    @SerializedName("created_at")
    val createdAt: String?,
    val user: UserV2?,
    val source: MessageSourceDTO?,
    val symbols: List<SymbolDTOV2>?,
    val structurable: StructurableDTO?,
    val prices: List<MessagePriceDTO>?,
    val conversation: ConversationDTO?,
    val links: List<MessageLinkDTO>?,
    @SerializedName("mentioned_users")
    val mentionedUsers: List<String>?,
    val likes: MessageLikeDTO?,
    val reshares: ReSharesDTO?,
    @SerializedName("reshare_message")
    val resharesMessage: MessageResharesDTO?,
    val entities: Entities?,
    @SerializedName("liked_by_self")
    val likedBySelf: Boolean = false,
    @SerializedName("reshared_by_self")
    val resharedBySelf: Boolean = false,

    @SerializedName("announcement_id")
    val announcementId: Long? = null,

    @SerializedName("announcement_display_text")
    val announcementDisplayText: String? = null,

    @SerializedName("announcement_display_hex")
    val announcementDisplayHex: String? = null,

    var optimisticMessageId: String? = null,
    val optimisticChartImage: Bitmap? = null,

    @SerializedName("blocked_by_author")
    val isBlockedByAuthor: Boolean? = false,


    @SerializedName("blocked_by_self")
    val isBlockedBySelf: Boolean? = false,

    @SerializedName("muted_by_self")
    val isMutedBySelf: Boolean? = false,

    @SerializedName("deleted")
    val isDeleted: Boolean? = false,

    @SerializedName("discussion_type")
    val discussionType: String? = null,

    val discussion: Boolean = false,

    @SerializedName("discussion_id")
    val discussionId: String? = null,

    @SerializedName("tokenized_body")
    val tokenizedBody: List<TokenizedEntry>? = null,

    var videoParams: VideoDomain? = null
)

fun MediaTypeDTO?.toApiValue(): String? =
    when (this) {
        MediaTypeDTO.IMAGE -> "image"
        MediaTypeDTO.VIDEO -> "video"
        MediaTypeDTO.GIF -> "gif"
        null -> null
    }
