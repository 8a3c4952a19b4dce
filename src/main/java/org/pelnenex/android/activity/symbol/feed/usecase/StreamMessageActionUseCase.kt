/*
 * Declares the actions a user can take on a stream message: sharing, reporting, unliking,
 * resharing, blocking, following, muting, deleting, dismissing announcements, voting on and
 * updating polls, handling message updates and opening media. Most return a UIState for the caller
 * to render. shareMessage instead returns menu items, and getShareLink is synchronous and may
 * return null.
 */
package org.pelnenex.android.activity.symbol.feed.usecase

import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.coversation.domain.ThreadedMetaDataDomain
import org.pelnenex.android.activity.poll.domian.PollDomain
import org.pelnenex.android.activity.symbol.feed.model.AnnouncementDomain
import org.pelnenex.android.activity.symbol.feed.model.MessageDomain
import org.pelnenex.android.activity.symbol.feed.model.MessageMetaDataDomain
import org.pelnenex.android.activity.symbol.feed.model.MessageUpdateEventType
import org.pelnenex.android.activity.symbol.feed.model.ReShareMessageDomain
import org.pelnenex.android.activity.symbol.feed.model.ShareMessageLinkDomain
import org.pelnenex.android.activity.symbol.feed.model.StreamMediaDomain
import org.pelnenex.android.activity.symbol.feed.model.StreamMessageMenuItem

/**
 * Contextual behavior that can occur on messages within the stream
 */
interface StreamMessageActionUseCase {
    /**
     * Returns the menu entries for the message at selectedMessagePosition; currentSymbol may be
     * null.
     */
    suspend fun shareMessage(
        selectedMessagePosition: Int,
        messageMetaDataDomain: MessageMetaDataDomain,
        currentSymbol: String?
    ): List<StreamMessageMenuItem>

    suspend fun reportMessage(messageId: Long): UIState

    suspend fun reportUser(messageMetaDataDomain: MessageMetaDataDomain): UIState

    /**
     * threadedMetaDataDomain is nullable here and in reshareMessage, so these actions can be
     * requested for a message without threaded metadata.
     */
    suspend fun unlikeMessage(
        position: Int,
        messageMetaDataDomain: MessageMetaDataDomain,
        threadedMetaDataDomain: ThreadedMetaDataDomain?
    ): UIState

    fun getShareLink(
        messageMetaDataDomain: MessageMetaDataDomain
    ): ShareMessageLinkDomain?

    suspend fun reshareMessage(
        position: Int,
        messageMetaDataDomain: MessageMetaDataDomain,
        threadedMetaDataDomain: ThreadedMetaDataDomain?,
        reShareDomain: ReShareMessageDomain?
    ): UIState

    suspend fun blockUser(
        messageMetaDataDomain: MessageMetaDataDomain
    ): UIState

    /**
     * Follow and unfollow take the row position. FollowUserErrorProvider and
     * UnfollowUserErrorProvider also carry a position in their error states.
     */
    suspend fun followUser(
        messageMetaDataDomain: MessageMetaDataDomain,
        position: Int
    ): UIState

    suspend fun unfollowUser(
        messageMetaDataDomain: MessageMetaDataDomain,
        position: Int
    ): UIState

    suspend fun muteUser(
        messageMetaDataDomain: MessageMetaDataDomain
    ): UIState

    suspend fun deleteMessage(
        selectedMessagePosition: Int,
        messageMetaDataDomain: MessageMetaDataDomain
    ): UIState

    /**
     * Both the announcement and the symbol id are nullable, so a call may supply neither.
     */
    suspend fun dismissAnnouncement(
        selectedMessagePosition: Int,
        announcementDomain: AnnouncementDomain?,
        symbolId: Long?
    ): UIState

    suspend fun votePoll(
        messageWithPoll: MessageDomain,
        pollId: Int,
        choiceId: Int,
    ): UIState

    suspend fun handleMessageUpdate(
        messageDomain: MessageDomain,
        eventType: MessageUpdateEventType
    ): UIState

    suspend fun updatePoll(
        messageDomain: MessageDomain,
        pollDomain: PollDomain
    ): UIState

    /**
     * selectedPosition is passed alongside the full media list rather than as a single item.
     */
    suspend fun openMediaGallery(
        streamMediaList: List<StreamMediaDomain>,
        selectedPosition: Int
    ): UIState
}
