package org.pelnenex.android.activity.symbol.feed.model

import org.pelnenex.android.R
import org.pelnenex.android.activity.model.Message
import org.pelnenex.android.activity.video.model.VideoCellRenderType

//metaData
data class MessageMetaDataDomain(
    val messageId: Long,
    var optimisticMessageMetaDataDomain: OptimisticMessageMetaDataDomain? = null,
    val userId: Int? = -1,
    val userName: String? = "",

    val pinMessageDomain: PinMessageDomain? = null,
    val structurableSymbol: SymbolDomain?,
    val isChartAttached: Boolean,
    val tagged: String?,
    val symbols: String,
    val isLinkPresent: Boolean,
    val topics: String,
    var likes: Int = 0,
    val reshares: Int = 0,
    val replies: Int = 0,
    val messageType: String,
    val timestamp: String,
    val characters: Int,
    val hasMentions: Boolean,
    val symbolDomains: List<SymbolDomain>?,
    val listOfLinkMetaDataDomain: List<LinkMetaDataDomain>,
    val announcementDomain: AnnouncementDomain? = null,

    var message: Message,
    val messagePriceDomain: MessagePriceDomain? = null,
    val messageMultiPriceDomain: MultipriceDetailDialogDomain? = null,

    var likeLabel: Int = -1, //  StringRes
    val shareLabel: Int = -1, //  StringRes

    var isShowLike: Boolean = false,
    val isShowShare: Boolean = false,

    val mutedByYou: Boolean = false,
    val blockedByAuthor: Boolean = false,
    val blockedByYou: Boolean = false,
    val deleted: Boolean = false,

    val isMultipleMediaEnabled: Boolean = false,
    val disucssableMetaDataDomain: DiscussableMetaDataDomain? = null,
    val shouldShowMenu: Boolean = true,
    val isShowFollowButton: Boolean = false,

    var isUserAlreadyFollowing: Boolean = false,
    val isFollowButtonOnAnchoredMessageEnabled: Boolean = false,
    val showReplySortBar: Boolean = false,
    val replySortLabelResId: Int = R.string.button_replysort_feed_msg_likes, //StringRes
    val videoCellRenderType: VideoCellRenderType? = null,
)
