package org.pelnenex.android.activity.symbol.feed.usecase

import org.pelnenex.android.activity.coversation.domain.ThreadedMetaDataDomain
import org.pelnenex.android.activity.poll.domian.PollDomain
import org.pelnenex.android.activity.symbol.feed.model.AnnouncementDomain
import org.pelnenex.android.activity.symbol.feed.model.MessageDomain
import org.pelnenex.android.activity.symbol.feed.model.MessageMetaDataDomain
import org.pelnenex.android.activity.symbol.feed.model.MessageUpdateEventType
import org.pelnenex.android.activity.symbol.feed.model.ReShareMessageDomain
import org.pelnenex.android.activity.symbol.feed.model.ShareMessageLinkDomain
import org.pelnenex.android.activity.symbol.feed.uistate.StreamMessageActionUIState

/**
 * Contextual behavior that can occur on messages within the stream
 */
interface StreamMessageActionUseCase {
    /**
     * Each action returns a Result wrapping the UI state to render. Position arguments point back
     * to the affected message in the feed list.
     */
    suspend fun shareMessage(
        selectedMessagePosition: Int,
        messageMetaDataDomain: MessageMetaDataDomain,
        currentSymbol: String
    ): Result<StreamMessageActionUIState>

    suspend fun likeMessage(
        messageMetaDataDomain: MessageMetaDataDomain,
        position: Int
    ): Result<StreamMessageActionUIState>

    suspend fun unlikeMessage(
        messageMetaDataDomain: MessageMetaDataDomain,
        position: Int
    ): Result<StreamMessageActionUIState>

    /**
     * Synchronous and unwrapped; it builds the link from metadata alone.
     */
    fun getShareLink(
        messageMetaDataDomain: MessageMetaDataDomain
    ): ShareMessageLinkDomain

    /**
     * Threaded metadata is passed so the state can also cover the message's thread.
     */
    suspend fun reshareMessage(
        position: Int,
        messageMetaDataDomain: MessageMetaDataDomain,
        threadedMetaDataDomain: ThreadedMetaDataDomain,
        reShareDomain: ReShareMessageDomain
    ): Result<StreamMessageActionUIState>

    suspend fun blockUser(
        messageMetaDataDomain: MessageMetaDataDomain
    ): Result<StreamMessageActionUIState>

    suspend fun followUser(
        selectedMessagePosition: Int,
        messageMetaDataDomain: MessageMetaDataDomain
    ): Result<StreamMessageActionUIState>

    suspend fun unfollowUser(
        messageMetaDataDomain: MessageMetaDataDomain
    ): Result<StreamMessageActionUIState>

    suspend fun muteUser(
        messageMetaDataDomain: MessageMetaDataDomain
    ): Result<StreamMessageActionUIState>

    suspend fun deleteMessage(
        position: Int,
        messageMetaDataDomain: MessageMetaDataDomain,
        threadedMetaDataDomain: ThreadedMetaDataDomain
    ): Result<StreamMessageActionUIState>

    /**
     * symbolId is nullable, so an announcement can be dismissed without a symbol context.
     */
    suspend fun dismissAnnouncement(
        selectedMessagePosition: Int,
        announcementDomain: AnnouncementDomain,
        symbolId: Long?
    ): Result<StreamMessageActionUIState>

    /**
     * pollId and choiceId name the poll and the chosen option inside messageWithPoll.
     */
    suspend fun votePoll(
        messageWithPoll: MessageDomain,
        pollId: Int,
        choiceId: Int,
    ): Result<StreamMessageActionUIState>

    /**
     * The eventType decides how the given message is updated in the stream.
     */
    suspend fun handleMessageUpdate(
        messageDomain: MessageDomain,
        eventType: MessageUpdateEventType
    ): Result<StreamMessageActionUIState>

    suspend fun getMessage(
        messageId: Long,
    ): Result<StreamMessageActionUIState>

    suspend fun updatePoll(
        messageDomain: MessageDomain,
        pollDomain: PollDomain
    ): Result<StreamMessageActionUIState>

    suspend fun openMediaGallery(
        streamMediaList: List<MediaDomain>,
        selectedPosition: Int
    ): Result<StreamMessageActionUIState>
}
