/*
 * Turns user actions on feed messages into UIState values for the screen. Like, re-share and reply
 * updates are worked out locally by copying the message with new counts and labels. Follow, mute,
 * block, report, delete, vote and announcement actions each wrap a nested suspend handler in
 * networkStateHandler.doGetData and map the repository reply to a success or error state. Several
 * handlers also change the current user's following, blocked and muted collections through
 * STApplication, and follow changes are posted to GlobalEventBus before the success state is
 * returned. shareMessage builds the overflow menu from the current user, feature flags and message
 * metadata.
 */
package org.pelnenex.android.activity.symbol.feed.usecase

import com.google.gson.Gson
import java.util.concurrent.CancellationException
import javax.inject.Inject
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.STApplication
import org.pelnenex.android.activity.common.GeneralUtilsV2
import org.pelnenex.android.activity.common.MessageUtilsV2
import org.pelnenex.android.activity.common.SymbolUtilsV2
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.common.UserProfileMapper
import org.pelnenex.android.activity.coversation.domain.ThreadedMetaDataDomain
import org.pelnenex.android.activity.globaleventflow.GlobalEventBus
import org.pelnenex.android.activity.globaleventflow.model.STAppEvents
import org.pelnenex.android.activity.model.ReportUserRequest
import org.pelnenex.android.activity.network.v2.EmailNotVerifiedException
import org.pelnenex.android.activity.network.v2.Generic4XXError
import org.pelnenex.android.activity.network.v2.NetworkStateHandler
import org.pelnenex.android.activity.network.v2.TokenExpiredException
import org.pelnenex.android.activity.network.v2.UnAuthorizedException
import org.pelnenex.android.activity.network.v2.UserSuspendedException
import org.pelnenex.android.activity.poll.domian.PollDomain
import org.pelnenex.android.activity.poll.dtos.UpdatedPollResponse
import org.pelnenex.android.activity.poll.dtos.VoteRequest
import org.pelnenex.android.activity.poll.mapper.PollMapper
import org.pelnenex.android.activity.poll.repository.PollRepository
import org.pelnenex.android.activity.streams.pinunpinmessage.model.MessageActionResponseDTO
import org.pelnenex.android.activity.streams.pinunpinmessage.repository.MessageRepository
import org.pelnenex.android.activity.symbol.feed.mapper.SymbolFeedsMapper
import org.pelnenex.android.activity.symbol.feed.model.AnnouncementDomain
import org.pelnenex.android.activity.symbol.feed.model.AnnouncementRequestV2
import org.pelnenex.android.activity.symbol.feed.model.FullScreenMediaDomain
import org.pelnenex.android.activity.symbol.feed.model.ImageDimen
import org.pelnenex.android.activity.symbol.feed.model.MediaTypes
import org.pelnenex.android.activity.symbol.feed.model.MenuOption
import org.pelnenex.android.activity.symbol.feed.model.MessageDomain
import org.pelnenex.android.activity.symbol.feed.model.MessageDomainFF
import org.pelnenex.android.activity.symbol.feed.model.MessageLikeDomain
import org.pelnenex.android.activity.symbol.feed.model.MessageMetaDataDomain
import org.pelnenex.android.activity.symbol.feed.model.MessagePriceDomain
import org.pelnenex.android.activity.symbol.feed.model.MessageReShareDomain
import org.pelnenex.android.activity.symbol.feed.model.MessageUpdateEventType
import org.pelnenex.android.activity.symbol.feed.model.PollUpdateForMessageDomain
import org.pelnenex.android.activity.symbol.feed.model.ReShareMessageDomain
import org.pelnenex.android.activity.symbol.feed.model.ShareMessageLinkDomain
import org.pelnenex.android.activity.symbol.feed.model.StreamMediaDomain
import org.pelnenex.android.activity.symbol.feed.model.StreamMessageMenuItem
import org.pelnenex.android.activity.symbol.feed.repository.StreamMessageFeatureFlagRepository
import org.pelnenex.android.activity.symbol.feed.uistate.FullScreenMediaUIState
import org.pelnenex.android.activity.symbol.feed.uistate.StreamMessageActionUIState
import org.pelnenex.android.activity.user.dto.UserActionResponseV2
import org.pelnenex.android.activity.user.repository.UserRepositoryV2
import org.pelnenex.android.activity.util.extensions.orElseCompute
import timber.log.Timber

/**
 * Implementation of StreamMessageActionUseCase
 * Contains all business logic for stream message actions
 */
class StreamMessageActionUseCaseImpl @Inject constructor(
    private val messageUtilsV2: MessageUtilsV2,
    private val networkStateHandler: NetworkStateHandler,
    private val messageRepository: MessageRepository,
    private val userRepositoryV2: UserRepositoryV2,
    private val streamMessageFeatureFlagRepository: StreamMessageFeatureFlagRepository,
    private val streamFeedsMapper: SymbolFeedsMapper,
    private val userProfileMapper: UserProfileMapper,
    private val pollRepository: PollRepository,
    private val pollMapper: PollMapper,
    private val generalUtilsV2: GeneralUtilsV2,
    private val symbolUtilsV2: SymbolUtilsV2,
    ) : StreamMessageActionUseCase {

    /**
     * Swaps only the poll on the wrapped message and makes no network call. If
     * messageDomain.message is null, dataDomain is also null, so the returned event carries a copy
     * with no message.
     */
    override suspend fun updatePoll(
        messageDomain: MessageDomain,
        pollDomain: PollDomain,
    ): UIState {
        val dataDomain = messageDomain.message?.copy(
            pollDomain = pollDomain,
        )
        return StreamMessageActionUIState.UpdateMessageEventWithPoll(
            messageDomain.copy(
                message = dataDomain,
            ),
        )
    }

    /**
     * The result depends only on the HTTP status inside the repository reply. Exactly 200 gives
     * ReportMessageSuccess, and any other value gives ReportMessageError.
     */
    override suspend fun reportMessage(messageId: Long): UIState {
        suspend fun doGetDataHandler(): UIState {
            val response = messageRepository.pinMessageV1(messageId)
            return when {
                // A null inner response makes status evaluate to null, and null != 200 is true. So
                // a missing response also lands in ReportMessageError rather than throwing.
                response.response?.status != 200 -> {
                    StreamMessageActionUIState.ReportMessageError
                }

                else -> {
                    StreamMessageActionUIState.ReportMessageSuccess
                }
            }
        }

        // Only func is passed here, with no onError mapper. Exceptions therefore get whatever
        // handling doGetData applies when no mapper is given, unlike reshareMessage and
        // unlikeMessage.
        return networkStateHandler.doGetData(
            func = { doGetDataHandler() },
        )
    }

    /**
     * The link is built from the author's userName and the messageId. When buildMessageUrl returns
     * null, the whole result is null and callers must handle that case.
     */
    override fun getShareLink(messageMetaDataDomain: MessageMetaDataDomain): ShareMessageLinkDomain? {
        val messageUrl = messageUtilsV2.buildMessageUrl(
            userName = messageMetaDataDomain.userName,
            messageId = messageMetaDataDomain.messageId,
        )

        return messageUrl?.let {
            ShareMessageLinkDomain(
                shareMessageLink = it,
                messageMetaDataDomain = messageMetaDataDomain,
            )
        }.orElseCompute {
            // getEmptyShareLink returns null, so a failed URL build still yields a null
            // ShareMessageLinkDomain.
            return@orElseCompute getEmptyShareLink()
        }
    }

    private fun getEmptyShareLink(): ShareMessageLinkDomain? = null

    /**
     * Converts the message's media into full-screen items for images and GIFs only, keeping their
     * input order. selectedPosition is passed through unchanged.
     */
    override suspend fun openMediaGallery(
        streamMediaList: List<StreamMediaDomain>,
        selectedPosition: Int,
    ): UIState {
        try {
            val mediaImageList = ArrayList<FullScreenMediaDomain>()
            // Any media type other than IMAGE or GIF is dropped, so the returned list can be
            // shorter than streamMediaList or empty.
            val filteredList = streamMediaList.filter { it.mediaTypeAlias == MediaTypes.IMAGE || it.mediaTypeAlias == MediaTypes.GIF}
            for (i in filteredList) {

                val mediaTypeAlias = i.mediaTypeAlias
                // Only one of these two lookups is normally filled for an entry. An IMAGE entry
                // has a null gifProviderId, and a GIF entry usually has no image URL.
                val mediaTypeUrl = i.imageMessageDomainAlias?.originalUrl
                val gifProviderId = i.gifMessageDomainAlias?.providerId

                mediaImageList.add(
                    FullScreenMediaDomain(
                        mediaTypeAlias,
                        mediaTypeUrl,
                        gifProviderId,
                        when (i.mediaTypeAlias) {
                            // Images reuse the dimensions already stored on their image domain,
                            // which may be null.
                            MediaTypes.IMAGE -> i.imageMessageDomainAlias?.imageDimen
                            // GIF dimensions come from maxWidth and height, each defaulting to 0.
                            // For example, maxWidth 480 with a null height gives ImageDimen(480,
                            // 0).
                            MediaTypes.GIF -> ImageDimen(i.gifMessageDomainAlias?.maxWidth ?: 0, i.gifMessageDomainAlias?.height ?: 0)
                            else -> {null}
                        },
                    ),
                )
            }
            return getMediaList(mediaImageList, selectedPosition)
        } catch (throwable: Throwable) {
            // Any Throwable raised while building the list is logged at debug level and turned
            // into FullScreenMediaError instead of propagating.
            Timber.tag(TAG).d("Exception while getting FullScreenMediaList: $throwable")
            return FullScreenMediaUIState.FullScreenMediaError
        }
    }

    /**
     * Wraps the built list and the untouched selectedPosition in the success state.
     */
    private fun getMediaList(
        mediaImageList: ArrayList<FullScreenMediaDomain>,
        selectedPosition: Int,
    ) = FullScreenMediaUIState.FullScreenMediaSuccess(mediaImageList, selectedPosition)

    /**
     * Pure local update with no repository call. Because when is used as an expression over the
     * enum, adding a MessageUpdateEventType value requires a new branch here before the code
     * compiles.
     */
    override suspend fun handleMessageUpdate(messageDomain: MessageDomain, eventType: MessageUpdateEventType): UIState {
        return when (eventType) {
            MessageUpdateEventType.LIKE -> toggleLikeUpdate(messageDomain)
            MessageUpdateEventType.RE_SHARE -> reShareMessageUpdate(messageDomain)
            MessageUpdateEventType.REPLY -> replyMessageUpdate(messageDomain)
        }
    }

    /**
     * Toggle like/unlike update - updates likes count and message like state
     */

    private fun toggleLikeUpdate(messageDomain: MessageDomain): UIState {
        // toggle update
        val likeState = messageDomain.message?.messageLikeDomain?.likedByUser == true
        // A missing metadata object or likes value counts as 0 likes.
        val currentCount = messageDomain.message?.messageMetaDataDomain?.likes ?: 0

        // Toggle the count: if currently liked, decrement; if currently unliked, increment
        val newCount = when (likeState) {
            // Worked values: liked with 3 likes gives 2, liked with 0 gives 0 because takeIf fails
            // and the elvis applies, and not liked with 5 gives 6.
            true -> currentCount.takeIf { it > 0 }?.minus(1) ?: 0 // Decrement when unliking, but never go below 0
            false -> currentCount + 1 // Increment when liking
        }

        // The label is singular only when newCount is exactly 1. Both 0 and counts above 1 use the
        // plural resource, and isShowLike hides the like row at 0.
        val newMessageMetaDataDomain = messageDomain.message?.messageMetaDataDomain?.let {
            it.copy(
                likes = newCount,
                likeLabel = if (newCount == 1) R.string.message_like_count_one else R.string.message_like_count_many,
                isShowLike = newCount > 0,
            )
        }

        // When the new count is 0 the like domain becomes null, which also drops recentLikes.
        // Otherwise likedByUser is flipped from the old state and recentLikes is carried over
        // unchanged.
        val newMessageLikeDomain = when (newCount > 0) {
            true -> MessageLikeDomain(
                likeCount = newCount,
                likedByUser = likeState == false,
                // toggle like state
                recentLikes = messageDomain.message?.messageLikeDomain?.recentLikes,
            )

            false -> null
        }

        // When the message has no metadata, nothing is recomputed and the original message is
        // kept. The event then carries content equal to the input.
        val data = newMessageMetaDataDomain.takeIf {
            it != null
        }?.let {
            messageDomain.message?.copy(
                messageLikeDomain = newMessageLikeDomain,
                messageMetaDataDomain = it,
            )
        }.orElseCompute {
            return@orElseCompute getLikeUpdateData(messageDomain)
        }

        // Only the inner message changes, and the outer MessageDomain keeps all its other fields
        // through copy.
        return StreamMessageActionUIState.UpdateMessageEvent(
            messageDomain = messageDomain.copy(
                message = data,
            ),
        )
    }

    private fun getLikeUpdateData(messageDomain: MessageDomain) = messageDomain.message

    /**
     * Re-share message update
     */
    private fun reShareMessageUpdate(messageDomain: MessageDomain): UIState {
        // The base count is read from messageReShareDomain.reShareCount, not from the metadata's
        // reshares field. For example, reShareCount 2 gives reshares 3 with the plural label.
        val reshareCount = messageDomain.message?.messageReShareDomain?.reShareCount ?: 0

        // The count only ever goes up here, and there is no branch that undoes a re-share.
        val newCount = reshareCount + 1

        // With a non-negative base count newCount is at least 1, so isShowShare is true and the
        // label is plural unless this is the first re-share.
        val newMessageMetaDataDomain = messageDomain.message?.messageMetaDataDomain?.let {
            it.copy(
                reshares = newCount,
                shareLabel = if (newCount == 1) R.string.message_share_count_one else R.string.message_share_count_many,
                isShowShare = newCount > 0,
            )
        }

        val data = newMessageMetaDataDomain.takeIf {
            it != null
        }?.let {
            // The re-share domain is replaced entirely, and reSharedByUser is forced to true
            // whatever it was before.
            messageDomain.message?.copy(
                messageReShareDomain = MessageReShareDomain(
                    reShareCount = reshareCount + 1,
                    reSharedByUser = true,
                ),
                messageMetaDataDomain = it,
            )
        }.orElseCompute {
            // Without metadata the message is returned unchanged, so the re-share domain is not
            // updated either.
            return@orElseCompute getReShareMessageData(messageDomain)
        }

        return StreamMessageActionUIState.UpdateMessageEvent(
            messageDomain = messageDomain.copy(
                message = data,
            ),
        )
    }

    private fun getReShareMessageData(messageDomain: MessageDomain) = messageDomain.message

    /**
     * Reply message update
     */
    private fun replyMessageUpdate(messageDomain: MessageDomain): UIState {
        // Reply counts live only in the metadata. A missing value is treated as 0, so the first
        // reply makes it 1.
        val replies = messageDomain.message?.messageMetaDataDomain?.replies ?: 0
        val newCount = replies + 1

        // Only replies changes, and no label or visibility flag is recomputed for replies.
        val newMessageMetaDataDomain = messageDomain.message?.messageMetaDataDomain?.let {
            it.copy(
                replies = newCount,
            )
        }

        val data = newMessageMetaDataDomain.takeIf {
            it != null
        }?.let {
            messageDomain.message?.copy(
                messageMetaDataDomain = it,
            )
        }.orElseCompute {
            // A message without metadata passes through unchanged.
            return@orElseCompute getReplyMessageData(messageDomain)
        }

        return StreamMessageActionUIState.UpdateMessageEvent(
            messageDomain = messageDomain.copy(
                message = data,
            ),
        )
    }

    private fun getReplyMessageData(messageDomain: MessageDomain) = messageDomain.message

    /**
     * Build message menu items
     */
    override suspend fun shareMessage(
        selectedMessagePosition: Int,
        messageMetaDataDomain: MessageMetaDataDomain,
        currentSymbol: String?,
    ): List<StreamMessageMenuItem> {
        // Builds the overflow menu in a fixed order. VIEW_DETAILS comes first when the message has
        // prices, then SHARE_MESSAGE and REPORT_POST. A pin or unpin entry is then inserted at the
        // front, and author-dependent entries are appended at the end.
        val streamMessageMenuItemList = ArrayList<StreamMessageMenuItem>()
        // Read once here and reused for the authorship, following and pin checks below.
        val currentUser = STApplication.getCurrentUser()

        val multiPriceDetailDialog = messageMetaDataDomain.messageMultiPriceDomain
        // True only when the multi-price domain exists and its prices list has at least one
        // element. A null domain, null list or empty list adds no VIEW_DETAILS item.
        if (multiPriceDetailDialog?.prices.isNullOrEmpty().not()) {
            streamMessageMenuItemList.add(
                StreamMessageMenuItem(
                    selectedMessagePosition = selectedMessagePosition,
                    menuOption = MenuOption.VIEW_DETAILS,
                    menuText = R.string.view_details,
                    messageMetaDataDomain = messageMetaDataDomain,
                ),
            )
        }

        // Add common menu options
        streamMessageMenuItemList.apply {
            add(
                StreamMessageMenuItem(
                    selectedMessagePosition = selectedMessagePosition,
                    menuOption = MenuOption.SHARE_MESSAGE,
                    menuText = R.string.share_message,
                    messageMetaDataDomain = messageMetaDataDomain,
                ),
            )
            add(
                StreamMessageMenuItem(
                    selectedMessagePosition = selectedMessagePosition,
                    menuOption = MenuOption.REPORT_POST,
                    menuText = R.string.report_post,
                    messageMetaDataDomain = messageMetaDataDomain,
                ),
            )
        }

        // Signed-out users stop here, so they see only VIEW_DETAILS (when priced), SHARE_MESSAGE
        // and REPORT_POST.
        if (currentUser == null) {
            return streamMessageMenuItemList.toList()
        }

        // Decides between other-user actions and own-message actions further down.
        val isMessageFromUser = currentUser.id == messageMetaDataDomain.userId
        val messageDomainFF = streamMessageFeatureFlagRepository.getMessageDomainFF()

        // On a symbol page, pinning depends only on the feature flag and whether the symbol is an
        // index symbol, whatever the authorship. Outside a symbol page, users may pin only their
        // own messages.
        val canPin = if (currentSymbol != null) {
            messageDomainFF.isPinnedPostsOnSymbolPageEnabled &&
                symbolUtilsV2.isIndexSymbol(currentSymbol)
        } else {
            isMessageFromUser
        }

        if (canPin) {
            // A missing pin domain is treated as not pinned, so PIN_POST is offered.
            val isPinnedByUser = messageMetaDataDomain.pinMessageDomain?.isPinnedByUser ?: false

            when {
                isPinnedByUser -> {
                    val unpinPost = StreamMessageMenuItem(
                        selectedMessagePosition = selectedMessagePosition,
                        menuOption = MenuOption.UNPIN_POST,
                        menuText = R.string.unpin_post,
                        messageMetaDataDomain = messageMetaDataDomain,
                    )
                    // Inserting at index 0 puts the pin entry ahead of VIEW_DETAILS. For a priced,
                    // pinned message the menu starts UNPIN_POST, VIEW_DETAILS, SHARE_MESSAGE,
                    // REPORT_POST.
                    streamMessageMenuItemList.add(0, unpinPost)
                }

                else -> {
                    val pinPost = StreamMessageMenuItem(
                        selectedMessagePosition = selectedMessagePosition,
                        menuOption = MenuOption.PIN_POST,
                        menuText = R.string.pin_post,
                        messageMetaDataDomain = messageMetaDataDomain,
                    )
                    streamMessageMenuItemList.add(0, pinPost)
                }
            }
        }

        when {
            isMessageFromUser.not() -> {
                // A null followingIds collection becomes an empty list, so the author counts as
                // not followed and FOLLOW_USER is offered.
                val isNotesAllowed = currentUser.followingIds?.toList().orEmpty().contains(messageMetaDataDomain.userId)
                when {
                    isNotesAllowed -> {
                        val unfollowUser = StreamMessageMenuItem(
                            selectedMessagePosition = selectedMessagePosition,
                            menuOption = MenuOption.UNFOLLOW_USER,
                            menuText = R.string.unfollow_user,
                            shouldShowUserName = true,
                            messageMetaDataDomain = messageMetaDataDomain,
                        )
                        // The follow and unfollow items set shouldShowUserName so the menu text
                        // can include the author's name.
                        streamMessageMenuItemList.add(unfollowUser)
                    }

                    else -> {
                        val followUser = StreamMessageMenuItem(
                            selectedMessagePosition = selectedMessagePosition,
                            menuOption = MenuOption.FOLLOW_USER,
                            menuText = R.string.follow_user,
                            shouldShowUserName = true,
                            messageMetaDataDomain = messageMetaDataDomain,
                        )
                        streamMessageMenuItemList.add(followUser)
                    }
                }

                // Add other user options
                streamMessageMenuItemList.apply {
                    // For another user's non-pinned message outside a symbol page, the final menu
                    // has six entries: SHARE_MESSAGE, REPORT_POST, FOLLOW or UNFOLLOW, BLOCK_USER,
                    // REPORT_USER and MUTE_USER.
                    add(
                        StreamMessageMenuItem(
                            selectedMessagePosition = selectedMessagePosition,
                            menuOption = MenuOption.BLOCK_USER,
                            menuText = R.string.block_user,
                            shouldShowUserName = true,
                            messageMetaDataDomain = messageMetaDataDomain,
                        ),
                    )
                    add(
                        StreamMessageMenuItem(
                            selectedMessagePosition = selectedMessagePosition,
                            menuOption = MenuOption.REPORT_USER,
                            menuText = R.string.report_user,
                            shouldShowUserName = true,
                            messageMetaDataDomain = messageMetaDataDomain,
                        ),
                    )
                    add(
                        StreamMessageMenuItem(
                            selectedMessagePosition = selectedMessagePosition,
                            menuOption = MenuOption.MUTE_USER,
                            menuText = R.string.mute_user,
                            shouldShowUserName = true,
                            messageMetaDataDomain = messageMetaDataDomain,
                        ),
                    )
                }
            }

            else -> {
                // Own messages never get follow, block, report-user or mute entries. DELETE_POST
                // appears only when canDeleteMessage accepts the message timestamp.
                val canUserDeleteMessage = messageUtilsV2.canDeleteMessage(
                    time = messageMetaDataDomain.timestamp,
                )

                if (canUserDeleteMessage) {
                    val deleteMessage = StreamMessageMenuItem(
                        selectedMessagePosition = selectedMessagePosition,
                        menuOption = MenuOption.DELETE_POST,
                        menuText = R.string.delete_post,
                        messageMetaDataDomain = messageMetaDataDomain,
                    )
                    streamMessageMenuItemList.add(deleteMessage)
                }
            }
        }

        // Returns a read-only copy, so later changes to the working ArrayList cannot reach
        // callers.
        return streamMessageMenuItemList.toList()
    }

    /**
     * Unfollow user
     */
    override suspend fun unfollowUser(
        messageMetaDataDomain: MessageMetaDataDomain,
        position: Int,
    ): UIState {
        // Handles the unfollow request for the message author
        suspend fun unfollowUserSuspend(): UIState {
            // A message without an author id yields UnfollowUserError right away, without any
            // network call.
            return messageMetaDataDomain.userId?.let { userId ->
                val liveFollowResponse = userRepositoryV2.unfollowUserV2(
                    empty = "",
                    userId = userId,
                )

                // A null repository reply also maps to UnfollowUserError, which carries the row
                // position so the UI can locate the affected item.
                if (liveFollowResponse != null) {
                    // The name shown on success prefers the server's username, then the message's
                    // userName, then an empty string.
                    val messageUserName = liveFollowResponse.user?.username
                        ?: messageMetaDataDomain.userName
                        ?: ""

                    // The server's id wins over the message's id. The following list is edited and
                    // the event is posted before the success state is returned, so other listeners
                    // see the change first.
                    val messageUserId = liveFollowResponse.user?.id ?: userId

                    // Update current user following list
                    STApplication.getCurrentUser()?.followingIds?.remove(messageUserId)

                    // Post event to global event bus
                    GlobalEventBus.postEvent(
                        STAppEvents.FollowUnfollowStatusChanged(
                            userId = messageUserId,
                            isFollowing = false,
                        ),
                    )

                    // Success reports only the resolved user name. The feed position is included
                    // only in the error state.
                    StreamMessageActionUIState.UnfollowUserSuccess(messageUserName)
                } else {
                    StreamMessageActionUIState.UnfollowUserError(position)
                }
            }.orElseCompute {
                StreamMessageActionUIState.UnfollowUserError(position)
            }
        }

        // Runs the nested handler through the shared network wrapper, like every other network
        // action in this class.
        return networkStateHandler
            .doGetData(
                func = { unfollowUserSuspend() },
            )
    }

    /**
     * Follow user
     */
    override suspend fun followUser(
        messageMetaDataDomain: MessageMetaDataDomain,
        position: Int,
    ): UIState {
        // Handles the follow request for the message author
        suspend fun followUserSuspend(): UIState {
            // Same flow as unfollowUser. A missing author id or a null reply gives FollowUserError
            // with the row position.
            return messageMetaDataDomain.userId?.let { userId ->
                val liveFollowResponse = userRepositoryV2.followUserV2(
                    empty = "",
                    userId = userId,
                )

                if (liveFollowResponse != null) {
                    val messageUserName = liveFollowResponse.user?.username
                        ?: messageMetaDataDomain.userName
                        ?: ""

                    // The server's id is preferred, and the message's userId is used when the
                    // reply has no user.
                    val messageUserId: Int = liveFollowResponse.user?.id ?: userId

                    // Update current user following list
                    STApplication.getCurrentUser()
                        ?.followingIds
                        ?.let { idsList ->
                            when {
                                // The id is added only when it is not already present, so a repeat
                                // follow does not create a duplicate entry. A null followingIds
                                // collection is left untouched.
                                !idsList.contains(messageUserId) -> {
                                    // The current user is fetched again from STApplication for the
                                    // add rather than reusing idsList.
                                    STApplication.getCurrentUser()
                                        ?.followingIds
                                        ?.add(messageUserId)
                                }
                            }
                        }

                    // Post event to global event bus
                    GlobalEventBus.postEvent(
                        STAppEvents.FollowUnfollowStatusChanged(
                            userId = messageUserId,
                            isFollowing = true,
                        ),
                    )

                    // The FollowUnfollowStatusChanged event with isFollowing true has already been
                    // posted by this point.
                    StreamMessageActionUIState.FollowUserSuccess(messageUserName)
                } else {
                    StreamMessageActionUIState.FollowUserError(position)
                }
            }.orElseCompute {
                StreamMessageActionUIState.FollowUserError(position)
            }
        }

        return networkStateHandler
            .doGetData(
                func = { followUserSuspend() },
            )
    }

    /**
     * Like message
     */
    override suspend fun reshareMessage(
        position: Int,
        messageMetaDataDomain: MessageMetaDataDomain,
        threadedMetaDataDomain: ThreadedMetaDataDomain?,
        reShareDomain: ReShareMessageDomain?,
    ): UIState {
        // Map Error handler
        fun doMapErrorHandler(throwable: Throwable): UIState {
            // Any failure becomes LikeUnlikeMessageError for the given position.
            return mapLikeError(position, throwable)
        }

        // Likes the message and maps the refreshed message
        suspend fun doGetDataHandler(): UIState {
            // Loads the message by id and rebuilds its domain through processLikeUnLikeMessage.
            // The caller's re-share domain is passed along so it replaces the one on the rebuilt
            // message.
            val liveLikeResponse: MessageActionResponseDTO? =
                messageRepository.fetchMessage(messageMetaDataDomain.messageId)
            return processLikeUnLikeMessage(
                messageDetailsResponse = liveLikeResponse,
                announcementDomain = messageMetaDataDomain.announcementDomain,
                pricingDomain = messageMetaDataDomain.messagePriceDomain,
                threadedMetaDataDomain = threadedMetaDataDomain,
                reShareDomain = reShareDomain,
                position = position,
            )
        }

        // Unlike reportMessage, an onError mapper is supplied, so failures map to a position-aware
        // like error.
        return networkStateHandler
            .doGetData(
                func = {
                    doGetDataHandler()
                },
                onError = { throwable ->
                    doMapErrorHandler(throwable = throwable)
                },
            )
    }

    /**
     * Mute user
     */
    override suspend fun muteUser(messageMetaDataDomain: MessageMetaDataDomain): UIState {
        // Handles the mute request for the message author
        suspend fun doGetDataHandler(): UIState {
            // A missing author id gives MuteUserError without calling the repository.
            return messageMetaDataDomain.userId?.let { userId ->
                val liveMuteUserResponse = userRepositoryV2.muteUserV2(
                    userId = userId,
                )

                if (liveMuteUserResponse != null) {
                    // isMuteUser is true, so the helper adds the mapped profile to the muted list
                    // and leaves followingIds alone.
                    val processedResponse = processBlockUserResponse(
                        messageMetaDataDomain = messageMetaDataDomain,
                        userActionResponseV2 = liveMuteUserResponse,
                        isMuteUser = true,
                    )
                    // The success state uses the id and name resolved by the helper, which already
                    // applied their fallbacks.
                    StreamMessageActionUIState.MuteUserSuccess(
                        userId = processedResponse.userId,
                        userName = processedResponse.userName,
                    )
                } else {
                    StreamMessageActionUIState.MuteUserError
                }
            }.orElseCompute {
                StreamMessageActionUIState.MuteUserError
            }
        }

        return networkStateHandler
            .doGetData(
                func = { doGetDataHandler() },
            )
    }

    /**
     * Updates the current user's blocked, muted and following lists after a block or mute
     */
    private fun processBlockUserResponse(
        messageMetaDataDomain: MessageMetaDataDomain,
        userActionResponseV2: UserActionResponseV2,
        isMuteUser: Boolean = false,
    ): BlockUserProcessedResponse {
        // The name falls back from the server's user to the message's userName, and then to an
        // empty string.
        val userName = userActionResponseV2.user?.username
            ?: messageMetaDataDomain.userName
            ?: ""

        // The id falls back from the server's user to the message's userId, and then to -1 when
        // neither has one.
        val userId = userActionResponseV2.user?.id
            ?: messageMetaDataDomain.userId
            ?: -1

        // With no signed-out-safe current user, no local list changes, but the resolved id and
        // name are still returned.
        STApplication.getCurrentUser()?.let { currentUser ->
            currentUser.blockedUsers?.add(userId)
            if (isMuteUser) {
                // The mute path adds to mutedUsersArray only when the reply contains a user to
                // map. Otherwise the muted list is left unchanged.
                userActionResponseV2.user
                    ?.let { userProfileMapper.toUserProfile(it) }
                    ?.let { currentUser.mutedUsersArray?.add(it) }
            } else {
                // The block path removes the author from followingIds.
                currentUser.followingIds?.remove(userId)
            }
        }

        // Returns the resolved id and name for the success state.
        return BlockUserProcessedResponse(userId, userName)
    }

    override suspend fun deleteMessage(
        selectedMessagePosition: Int,
        messageMetaDataDomain: MessageMetaDataDomain,
    ): UIState {
        // Handles the delete message request
        suspend fun doGetDataHandler(): UIState {
            // The delete request uses only the messageId. The position is echoed back so the UI
            // can remove the right row.
            val liveDeleteResponse =
                messageRepository.deleteMessage(messageMetaDataDomain.messageId)
            return when {
                // A missing reply, a missing inner response or any status other than 200 maps to
                // DeleteMessageError.
                liveDeleteResponse?.response == null ||
                    liveDeleteResponse.response?.status != 200 -> {
                    StreamMessageActionUIState.DeleteMessageError
                }

                else -> {
                    // The success state carries the reply's text as the message to show.
                    StreamMessageActionUIState.DeleteMessageSuccess(
                        position = selectedMessagePosition,
                        messageToDisplay = liveDeleteResponse.text,
                    )
                }
            }
        }

        return networkStateHandler
            .doGetData(
                func = { doGetDataHandler() },
            )
    }

    override suspend fun reportUser(messageMetaDataDomain: MessageMetaDataDomain): UIState {
        // Handles the report user request
        suspend fun doGetDataHandler(): UIState {
            // The author id is sent as a string together with the fixed source value "mobile".
            val reportUserRequest = ReportUserRequest(
                user = messageMetaDataDomain.userId.toString(),
                source = "mobile",
            )
            val liveReportUserResponse = userRepositoryV2.reportUserV2(
                request = reportUserRequest,
            )

            // Any non-null reply counts as success, with no status check. The name follows the
            // same fallback chain used by follow and unfollow.
            return if (liveReportUserResponse != null) {
                val messageUserName = liveReportUserResponse.user?.username
                    ?: messageMetaDataDomain.userName
                    ?: ""

                StreamMessageActionUIState.ReportUserSuccess(
                    userName = messageUserName,
                )
            } else {
                StreamMessageActionUIState.ReportUserError
            }
        }

        return networkStateHandler
            .doGetData(
                func = { doGetDataHandler() },
            )
    }

    /**
     * Block user
     */
    override suspend fun blockUser(messageMetaDataDomain: MessageMetaDataDomain): UIState {
        // Handles the block request for the message author
        suspend fun doGetDataHandler(): UIState {
            // Same flow as muteUser, but isMuteUser keeps its default of false, so the helper
            // removes the author from followingIds instead of adding to the muted list.
            return messageMetaDataDomain.userId?.let { userId ->
                val liveBlockUserResponse = userRepositoryV2.blockUserV2(
                    userId = userId,
                )

                if (liveBlockUserResponse != null) {
                    val processedResponse = processBlockUserResponse(
                        messageMetaDataDomain = messageMetaDataDomain,
                        userActionResponseV2 = liveBlockUserResponse,
                    )
                    // The id and name come from processBlockUserResponse after its fallbacks.
                    StreamMessageActionUIState.BlockUserSuccess(
                        userId = processedResponse.userId,
                        userName = processedResponse.userName,
                    )
                } else {
                    StreamMessageActionUIState.BlockUserError
                }
            }.orElseCompute {
                StreamMessageActionUIState.BlockUserError
            }
        }

        return networkStateHandler
            .doGetData(
                func = { doGetDataHandler() },
            )
    }

    /**
     * Dismisses an announcement for the current user on a given symbol and reports success with
     * the row position.
     */
    override suspend fun dismissAnnouncement(
        selectedMessagePosition: Int,
        announcementDomain: AnnouncementDomain?,
        symbolId: Long?,
    ): UIState {
        // Handles the dismiss announcement request
        suspend fun doGetDataHandler(): UIState {
            // Returns before any network call when either the announcement or the symbol id is
            // missing.
            if (announcementDomain == null || symbolId == null) {
                return StreamMessageActionUIState.AnnouncementDismissError
            }

            // A signed-out user gets AnnouncementDismissError. The request pairs the announcement
            // id, the symbol id and the user id widened to Long.
            return STApplication.getCurrentUser()?.let { currentUser ->
                val dismissAnnouncementRequestDTO = AnnouncementRequestV2(
                    announcementId = announcementDomain.id,
                    stockId = symbolId,
                    userId = currentUser.id.toLong(),
                )

                val dismissAnnouncementResponse =
                    messageRepository.dismissAnnouncement(dismissAnnouncementRequestDTO)

                when {
                    // Success requires a non-null inner response whose status is exactly 200.
                    dismissAnnouncementResponse?.response == null ||
                        dismissAnnouncementResponse.response?.status != 200 -> {
                        StreamMessageActionUIState.AnnouncementDismissError
                    }

                    else -> {
                        // The selected position is echoed back in the success state.
                        StreamMessageActionUIState.AnnouncementDismissSuccess(selectedMessagePosition)
                    }
                }
            }.orElseCompute {
                StreamMessageActionUIState.AnnouncementDismissError
            }
        }

        return networkStateHandler
            .doGetData(
                func = { doGetDataHandler() },
            )
    }

    override suspend fun votePoll(messageWithPoll: MessageDomain, pollId: Int, choiceId: Int): UIState {
        // The flags and the anchor status are read once before the request, so the success mapping
        // and mapPollError build the poll with the same values.
        val messageDomainFF = streamMessageFeatureFlagRepository.getMessageDomainFF()
        val isAnchor = messageWithPoll.message?.threadedMetaDataDomain?.isAnchor ?: false

        // Map Error handler
        fun doMapErrorHandler(throwable: Throwable): UIState {
            return mapPollError(
                messageWithPoll = messageWithPoll,
                isAnchor = isAnchor,
                messageDomainFF = messageDomainFF,
                throwable = throwable,
            )
        }

        // Submits the vote and maps the updated poll
        suspend fun doGetDataHandler(): UIState {
            // The zero-based choiceId is shifted by one, so choiceId 0 is sent as voteIndex 1 and
            // choiceId 2 as voteIndex 3.
            val liveVoteResponse = pollRepository.submitPollVote(
                voteRequest = VoteRequest(pollId = pollId, voteIndex = choiceId + 1), // choice index is sent 1-based
            )
            // A null reply returns ServerErrorWhileUpdatingMessage with the original message, so
            // the UI still has the message as it was before the vote.
            if (liveVoteResponse == null) {
                return StreamMessageActionUIState.ServerErrorWhileUpdatingMessage(messageWithPoll)
            }
            // A reply without a poll also returns the server error. Otherwise the poll is mapped
            // with no errors attached.
            val pollDomain = liveVoteResponse.poll?.let { poll ->
                pollMapper.transformDTOtoDomain(
                    pollResponseDTO = poll,
                    errors = null,
                    isAnchorMessage = isAnchor,
                    messageDomainFF = messageDomainFF,
                )
            } ?: return StreamMessageActionUIState.ServerErrorWhileUpdatingMessage(messageWithPoll)

            // Success is keyed by the message id, which is -1L when the message or its metadata is
            // missing.
            return StreamMessageActionUIState.UpdatePollMessageSuccess(
                PollUpdateForMessageDomain(
                    pollDomain = pollDomain,
                    messageId = messageWithPoll.message?.messageMetaDataDomain?.messageId ?: -1L,
                ),
            )
        }

        // Errors are passed to mapPollError through useCaseThrowableHandler rather than onError,
        // which the like handlers use.
        return networkStateHandler
            .doGetData(
                func = { doGetDataHandler() },
                useCaseThrowableHandler = { throwable ->
                    doMapErrorHandler(throwable)
                },
            )
    }

    override suspend fun unlikeMessage(
        position: Int,
        messageMetaDataDomain: MessageMetaDataDomain,
        threadedMetaDataDomain: ThreadedMetaDataDomain?,
    ): UIState {
        // Map Error handler
        fun doMapErrorHandler(throwable: Throwable): UIState {
            return mapUnLikeError(position, throwable)
        }

        // Unlikes the message and maps the refreshed message
        suspend fun doGetDataHandler(): UIState {
            // Sends the message id to the repository and rebuilds the message through the same
            // path as reshareMessage.
            val liveUnLikeResponse: MessageActionResponseDTO? =
                messageRepository.unpinMessageV1(messageMetaDataDomain.messageId)

            // reShareDomain is not passed, so its null default replaces any re-share domain on the
            // rebuilt message.
            return processLikeUnLikeMessage(
                messageDetailsResponse = liveUnLikeResponse,
                announcementDomain = messageMetaDataDomain.announcementDomain,
                pricingDomain = messageMetaDataDomain.messagePriceDomain,
                threadedMetaDataDomain = threadedMetaDataDomain,
                position = position,
            )
        }

        return networkStateHandler
            .doGetData(
                func = {
                    doGetDataHandler()
                },
                onError = { throwable ->
                    doMapErrorHandler(throwable = throwable)
                },
            )
    }

    /**
     * Rebuilds the message from the server reply and restores the caller's values. A null reply or
     * a reply without a message gives LikeUnlikeMessageError for the position.
     */
    private suspend fun processLikeUnLikeMessage(
        messageDetailsResponse: MessageActionResponseDTO?,
        announcementDomain: AnnouncementDomain?,
        pricingDomain: MessagePriceDomain?,
        threadedMetaDataDomain: ThreadedMetaDataDomain?,
        reShareDomain: ReShareMessageDomain? = null,
        position: Int,
    ): UIState {
        return messageDetailsResponse?.message?.let { messageDTO ->
            val messageDomainFF = streamMessageFeatureFlagRepository.getMessageDomainFF()
            val reMappedMessageDomain = streamFeedsMapper.getMessageDomain(
                messages = messageDTO,
                messageDomainFF = messageDomainFF,
            )

            // The caller's announcement and price domains replace those produced by the mapper,
            // even when the caller's values are null.
            reMappedMessageDomain.message?.messageMetaDataDomain?.copy(
                announcementDomain = announcementDomain,
                messagePriceDomain = pricingDomain,
            )?.let {
                // Threaded metadata and the re-share domain also come from the caller rather than
                // from the reply.
                reMappedMessageDomain.message?.copy(
                    messageMetaDataDomain = it,
                    threadedMetaDataDomain = threadedMetaDataDomain,
                    reShareMessageDomain = reShareDomain,
                )
            }.orElseCompute {
                // When the rebuilt message has no metadata, the rebuilt message is kept as-is,
                // without the caller's overrides.
                return@orElseCompute getLikeResultData(reMappedMessageDomain)
            }.let { dataDomain ->
                StreamMessageActionUIState.LikeUnlikeMessageSuccess(
                    messageDomain = reMappedMessageDomain.copy(
                        message = dataDomain,
                    ),
                    position = position,
                )
            }
        }.orElseCompute {
            // Fallback when response or message is null
            return@orElseCompute createLikeErrorState(selectedMessagePosition = position)
        }
    }

    /**
     * Every failure of reshareMessage maps to the same position-aware LikeUnlikeMessageError,
     * whatever the exception type.
     */
    private fun mapLikeError(
        selectedMessagePosition: Int,
        throwable: Throwable,
    ): UIState {
        return StreamMessageActionUIState.LikeUnlikeMessageError(
            position = selectedMessagePosition,
        )
    }

    /**
     * Maps vote failures to UI states. Auth and account exceptions and cancellation give a server
     * error that carries the original message. A 4XX error with a body is parsed to show the
     * server's poll state along with its errors. Every other case also gives the server error.
     */
    private fun mapPollError(
        messageWithPoll: MessageDomain,
        isAnchor: Boolean,
        messageDomainFF: MessageDomainFF,
        throwable: Throwable,
    ): UIState {
        return when (throwable) {
            is TokenExpiredException,
            is UnAuthorizedException,
            is EmailNotVerifiedException,
            is UserSuspendedException,
            is CancellationException,
            -> {
                StreamMessageActionUIState.ServerErrorWhileUpdatingMessage(
                    messageWithPoll,
                )
            }

            is Generic4XXError -> {
                // A 4XX error without a body has nothing to parse, so it falls back to the server
                // error.
                when (val body = throwable.responseBody) {
                    null -> {
                        StreamMessageActionUIState.ServerErrorWhileUpdatingMessage(
                            messageWithPoll,
                        )
                    }

                    else -> {
                        try {
                            val gson = Gson()
                            // The body is read as a character stream and parsed by Gson into
                            // UpdatedPollResponse.
                            val updatedPollResponse = gson.fromJson(body.charStream(), UpdatedPollResponse::class.java)
                            // The errors from the body are attached to the mapped poll. The return
                            // inside the elvis exits mapPollError directly when the parsed body
                            // has no poll.
                            val pollDomain = updatedPollResponse.poll?.let { poll ->
                                pollMapper.transformDTOtoDomain(
                                    pollResponseDTO = poll,
                                    errors = updatedPollResponse.errors,
                                    isAnchorMessage = isAnchor,
                                    messageDomainFF = messageDomainFF,
                                )
                            } ?: return StreamMessageActionUIState.ServerErrorWhileUpdatingMessage(messageWithPoll)

                            // This error state still carries a complete poll, so the UI can show
                            // the server's current poll state next to the errors.
                            StreamMessageActionUIState.UpdatePollMessageError(
                                pollUpdateForMessageDomain = PollUpdateForMessageDomain(
                                    pollDomain = pollDomain,
                                    messageId = messageWithPoll.message?.messageMetaDataDomain?.messageId ?: -1L,
                                ),
                            )
                        } catch (e: Exception) {
                            // Any parse or mapping exception is logged through the crash logger
                            // and Timber, then reduced to the same server error.
                            generalUtilsV2.logCrashlytics("Error parsing JSON: $body")
                            generalUtilsV2.logException(e)
                            Timber.tag(TAG).d("Exception while updating poll vote: $e")

                            StreamMessageActionUIState.ServerErrorWhileUpdatingMessage(
                                messageWithPoll,
                            )
                        }
                    }
                }
            }
            else -> {
                // Any throwable not matched above, including network errors, ends here.
                StreamMessageActionUIState.ServerErrorWhileUpdatingMessage(
                    messageWithPoll,
                )
            }
        }
    }

    /**
     * Fallback used by processLikeUnLikeMessage when the rebuilt message has no metadata to
     * override.
     */
    private fun getLikeResultData(messageDomain: MessageDomain) = messageDomain.message

    /**
     * Error state used when the like or unlike reply has no message to rebuild.
     */
    private fun createLikeErrorState(selectedMessagePosition: Int): StreamMessageActionUIState {
        return StreamMessageActionUIState.LikeUnlikeMessageError(
            position = selectedMessagePosition,
        )
    }

    /**
     * Same mapping as mapLikeError. Every unlike failure gives LikeUnlikeMessageError for the
     * position.
     */
    private fun mapUnLikeError(
        selectedMessagePosition: Int,
        throwable: Throwable,
    ): UIState {
        return StreamMessageActionUIState.LikeUnlikeMessageError(
            position = selectedMessagePosition,
        )
    }

    /**
     * Holds the author id and name after the response-then-message fallbacks, so the mute and
     * block success states share one resolution path.
     */
    data class BlockUserProcessedResponse(
        val userId: Int,
        val userName: String,
    )

    companion object {
        /**
         * Tag used for the Timber debug logs in openMediaGallery and mapPollError.
         */
        private const val TAG = "StreamMessageActionUseCase"
    }
}
