/*
 * Turns profile-page actions (follow, unfollow, block, unblock, mute, unmute, post subscription,
 * report) and profile or stream loads into UIState results. It calls UserRepositoryV2 and the
 * threaded-conversation repository, then maps their DTOs into domain models. Each request runs
 * inside runCatching, and thrown exceptions go to NetworkStateHandler.mapThrowableToUiState with
 * GenericUIState as the use-case fallback, while null responses and non-200 statuses become
 * specific error states. Successful relationship changes also edit the in-memory current user from
 * STApplication (following ids, blocked ids, muted users), and follow or unfollow posts
 * FollowUnfollowStatusChanged on GlobalEventBus. The threaded stream path keeps a pagination
 * cursor in this instance, so a LIMIT request must load the first page before later requests can
 * page onward.
 */
package org.pelnenex.android.activity.user.profile.usecase

import javax.inject.Inject
import org.pelnenex.android.activity.activity.STApplication
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.common.UserProfileMapper
import org.pelnenex.android.activity.globaleventflow.GlobalEventBus
import org.pelnenex.android.activity.globaleventflow.model.STAppEvents
import org.pelnenex.android.activity.home.model.UserV2
import org.pelnenex.android.activity.model.ReportUserRequest
import org.pelnenex.android.activity.network.api.StreamRetrievalType
import org.pelnenex.android.activity.network.v2.NetworkStateHandler
import org.pelnenex.android.activity.symbol.feed.mapper.SymbolFeedsMapper
import org.pelnenex.android.activity.symbol.feed.repository.StreamMessageFeatureFlagRepository
import org.pelnenex.android.activity.threadedmessage.v2.dto.Cursor
import org.pelnenex.android.activity.ui.fragment.User.FollowFragment
import org.pelnenex.android.activity.ui.fragment.User.repository.UserProfileThreadedConversationMessageRepository
import org.pelnenex.android.activity.user.domain.PromoteSubscriptionDomain
import org.pelnenex.android.activity.user.domain.UserProfileStreamTypeV2
import org.pelnenex.android.activity.user.profile.threadedconversation.mapper.UserProfileThreadedConversationMapper
import org.pelnenex.android.activity.user.repository.UserProfilePageRepository
import org.pelnenex.android.activity.user.repository.UserRepositoryV2
import org.pelnenex.android.activity.user.uistate.UserProfilePageUIState
import org.pelnenex.android.activity.util.extensions.orElseCompute

import timber.log.Timber

/**
 * Holds one mutable field, the threaded-conversation cursor, so pagination state belongs to this
 * instance; every other piece of state it reads or writes is reached through
 * STApplication.getCurrentUser or the injected repositories.
 */
class UserProfileUseCaseImpl @Inject constructor(
    private val networkStateHandler: NetworkStateHandler,
    private val userRepositoryV2: UserRepositoryV2,
    private val userProfilePageRepository: UserProfilePageRepository,
    private val streamMessageFeatureFlagRepository: StreamMessageFeatureFlagRepository,
    private val userProfileMapper: UserProfileMapper,
    private val symbolFeedsMapper: SymbolFeedsMapper,
    private val userProfileThreadedConversationMessageRepository: UserProfileThreadedConversationMessageRepository,
    private val userProfileThreadedConversationMapper: UserProfileThreadedConversationMapper
) : UserProfileUseCase {

    // Pagination cursor of the last threaded conversation page
    private var cursor: Cursor? = null

    /**
     * Public but not an override; getThreadedUserConversation calls it after each non-null
     * threaded fetch. Setting null makes every later non-LIMIT threaded request return
     * NoMorePaginationData until a LIMIT request stores a new cursor.
     */
    fun setCursor(cursor: Cursor?) {
        this.cursor = cursor
    }

    /**
     * Only a non-null repository response updates local state, posts the event and reads the nudge
     * settings; a null response is turned into ServerError by the orElseCompute fallback.
     */
    override suspend fun followUser(userId: Int): UIState {
        return runCatching {
            userRepositoryV2.followUserV2(userId = userId)?.let { response ->
                val username = response.user?.username.orEmpty()
                // Prefers the id echoed back by the server and falls back to the requested id, so
                // the local list and the event still get an id when the response has no user; the
                // username then becomes an empty string.
                val followedUserId = response.user?.id ?: userId

                // The contains == false test avoids duplicates, and it also skips the add when
                // there is no current user, because null never equals false. Example: followingIds
                // [5] and following 7 gives [5, 7]; following 7 again leaves [5, 7].
                if (STApplication.getCurrentUser()?.followingIds?.contains(followedUserId) == false) {
                    STApplication.getCurrentUser()?.followingIds?.add(followedUserId)
                }

                // Posted after the local list change, so any listener that reads followingIds
                // while handling the event already sees the new id.
                GlobalEventBus.postEvent(
                    STAppEvents.FollowUnfollowStatusChanged(
                        userId = followedUserId,
                        isFollowing = true
                    )
                )

                // The nudge flag and criteria are read fresh on every successful follow and
                // returned with the username in FollowUserSuccess.
                val promotePostSubscriptionDomain = PromoteSubscriptionDomain(
                    userProfilePageRepository.isPostNotificationNudgeEnabled(),
                    userProfilePageRepository.getPostNotificationNudgeCriteria()
                )
                UserProfilePageUIState.FollowUserSuccess(username, promotePostSubscriptionDomain)
            }.orElseCompute { UIState.ServerError() }
        }.getOrElse { throwable ->
            return networkStateHandler.mapThrowableToUiState(
                throwable = throwable,
                onError = networkStateHandler::onErrorNetwork,
                useCaseThrowableHandler = { UIState.GenericUIState }
            )
        }
    }

    /**
     * A null userId and a null block response both give BlockUserError, never ServerError; on
     * success addToBlockedOrMutedUsers records the id as blocked and removes it from followingIds.
     */
    override suspend fun blockUser(userId: Int?): UIState {
        return runCatching {
            userId?.let {
                userRepositoryV2.blockUserV2(userId = it)?.let { response ->
                    addToBlockedOrMutedUsers(response.user)
                    UserProfilePageUIState.BlockUserSuccess
                } ?: run { UserProfilePageUIState.BlockUserError }
            }.orElseCompute { UserProfilePageUIState.BlockUserError }
        }.getOrElse { throwable ->
            return networkStateHandler.mapThrowableToUiState(
                throwable = throwable,
                onError = networkStateHandler::onErrorNetwork,
                useCaseThrowableHandler = { UIState.GenericUIState }
            )
        }
    }

    /**
     * Unmuting clears the id from blockedUsers and from the muted user list. The id comes from the
     * response user and falls back to -1 when the response has none; a null userId or null
     * response gives UnMuteUserError.
     */
    override suspend fun unMuteUser(userId: Int?): UIState {
        return runCatching {
            userId?.let {
                userRepositoryV2.unMuteUserV2(userId = it)?.let { response ->
                    removeFromBlockedOrMutedUsers(response.user?.id ?: -1, isUnMuteUser = true)
                    UserProfilePageUIState.UnMuteUserSuccess
                } ?: UserProfilePageUIState.UnMuteUserError
            }.orElseCompute { UserProfilePageUIState.UnMuteUserError }
        }.getOrElse { throwable ->
            return networkStateHandler.mapThrowableToUiState(
                throwable = throwable,
                onError = networkStateHandler::onErrorNetwork,
                useCaseThrowableHandler = { UIState.GenericUIState }
            )
        }
    }

    /**
     * isSubscribed is the current state, so the call toggles it: true unsubscribes, while false or
     * null subscribes. A null userId gives ServerError in both branches, and a null repository
     * response gives the matching unsubscribe or subscribe error state.
     */
    override suspend fun subscribeToPost(userId: Int?, isSubscribed: Boolean?): UIState {
        return if (isSubscribed == true) {
            runCatching {
                userId?.let { id ->
                    userRepositoryV2.unsubscribeFromUserPosts(id)?.let {
                        UserProfilePageUIState.UserUnSubscribeSuccess
                    }.orElseCompute { UserProfilePageUIState.UserUnSubscribeError }
                }.orElseCompute { UIState.ServerError() }
            }.getOrElse { throwable ->
                return networkStateHandler.mapThrowableToUiState(
                    throwable = throwable,
                    onError = networkStateHandler::onErrorNetwork,
                    useCaseThrowableHandler = { UIState.GenericUIState }
                )
            }
        } else {
            runCatching {
                userId?.let { id ->
                    userRepositoryV2.subscribeToUserPosts(id)?.let {
                        // Subscribing to posts also records the user as followed locally, using
                        // the same duplicate check as followUser; no follow event is posted here,
                        // and the unsubscribe branch leaves followingIds as it is.
                        if (STApplication.getCurrentUser()?.followingIds?.contains(id) == false) {
                            STApplication.getCurrentUser()?.followingIds?.add(id)
                        }
                        UserProfilePageUIState.UserSubscribeSuccess
                    }.orElseCompute { UserProfilePageUIState.UserSubscribeError }
                }.orElseCompute { UIState.ServerError() }
            }.getOrElse { throwable ->
                return networkStateHandler.mapThrowableToUiState(
                    throwable = throwable,
                    onError = networkStateHandler::onErrorNetwork,
                    useCaseThrowableHandler = { UIState.GenericUIState }
                )
            }
        }
    }

    /**
     * Only a body status of exactly 200 counts as success; any other status, a missing status, a
     * null response or a null userId all give ReportUserError.
     */
    override suspend fun reportUser(userId: Int?): UIState {
        return runCatching {
            userId?.let {
                // The numeric id is sent as its string form, with the source fixed to mobile.
                userRepositoryV2.reportUserV2(
                    ReportUserRequest(
                        user = it.toString(),
                        source = "mobile"
                    )
                )?.let { reportUserResponse ->
                    if (reportUserResponse.response?.status == 200) {
                        UserProfilePageUIState.ReportUserSuccess
                    } else {
                        UserProfilePageUIState.ReportUserError
                    }
                } ?: UserProfilePageUIState.ReportUserError
            }.orElseCompute { UserProfilePageUIState.ReportUserError }
        }.getOrElse { throwable ->
            return networkStateHandler.mapThrowableToUiState(
                throwable = throwable,
                onError = networkStateHandler::onErrorNetwork,
                useCaseThrowableHandler = { UIState.GenericUIState }
            )
        }
    }

    /**
     * Loads the profile and its first stream page in one request with no paging arguments. A null
     * or empty name returns ServerError early through return@runCatching; a null response, a
     * non-200 status or a missing user gives ServerError, except status 403, which gives
     * UserProfileBlocked. Example: status 200 with user null still yields User profile not found.
     */
    override suspend fun getUserProfile(userName: String?): UIState {
        return runCatching {
            if (userName.isNullOrEmpty()) {
                return@runCatching UIState.ServerError(errorMessage = "User name is null")
            }
            val response = userRepositoryV2.getUserProfile(userName)
            if (response == null || response.response?.status != 200 || response.user == null) {
                // 403 is tested inside the failure branch, so it wins over the other checks:
                // status 403 with a user body still reports UserProfileBlocked.
                if (response?.response?.status == 403) {
                    UserProfilePageUIState.UserProfileBlocked
                } else {
                    UIState.ServerError(errorMessage = "User profile not found")
                }
            } else {
                // Messages are mapped with the third mapper argument set to true and copied into a
                // mutable list so a pinned message can be inserted at index 0; no messages gives
                // null, and the success state then carries null stream messages and the pinned
                // message is not shown.
                val messageDomains = response.messages?.let {
                    symbolFeedsMapper.invoke(
                        it,
                        streamMessageFeatureFlagRepository.getMessageDomainFF(),
                        true,
                    )
                }.orElseCompute { null }?.toMutableList()

                // The pinned message is shown above the rest of the stream
                response.pinnedMessageDTOV2?.let { pinnedMessageDTOV2 ->
                    messageDomains?.add(
                        0,
                        symbolFeedsMapper.getMessageDomain(
                            messages = pinnedMessageDTOV2,
                            messageDomainFF = streamMessageFeatureFlagRepository.getMessageDomainFF(),
                            isPinnedMessage = true,
                            isPinMessageEnabled = true
                        )
                    )
                }

                // Both the raw user DTO and its domain form go into the state; the domain mapping
                // depends on whether custom badges are enabled. toList hands the state its own
                // copy of the message list.
                val userProfileDataSuccessState = UserProfilePageUIState.UserProfileDataSuccess(
                    userProfile = response.user,
                    userProfileDomain = userProfileMapper.toUserProfileDomain(
                        response.user,
                        userRepositoryV2.isUserCustomBadgesEnabled()
                    ),
                    userProfileStreamMessages = messageDomains?.toList()
                )

                userProfileDataSuccessState
            }
        }.getOrElse { throwable ->
            return networkStateHandler.mapThrowableToUiState(
                throwable = throwable,
                onError = networkStateHandler::onErrorNetwork,
                useCaseThrowableHandler = { UIState.GenericUIState }
            )
        }
    }

    /**
     * Muting records the id in blockedUsers and adds the mapped profile to the muted list, but
     * leaves followingIds untouched. A null response gives MuteUserError, while a null userId
     * gives ServerError.
     */
    override suspend fun muteUser(userId: Int?): UIState {
        return runCatching {
            userId?.let {
                userRepositoryV2.muteUserV2(userId = it)?.let { response ->
                    addToBlockedOrMutedUsers(response.user, isMuteUser = true)
                    UserProfilePageUIState.MuteUserSuccess
                }.orElseCompute { UserProfilePageUIState.MuteUserError }
            }.orElseCompute { UIState.ServerError() }
        }.getOrElse { throwable ->
            return networkStateHandler.mapThrowableToUiState(
                throwable = throwable,
                onError = networkStateHandler::onErrorNetwork,
                useCaseThrowableHandler = { UIState.GenericUIState }
            )
        }
    }

    /**
     * Works only on the passed UserV2, with no network call. For a following or followers list, a
     * count of zero or less, or a null profile or count (treated as 0), gives
     * LegacyUserProfileError. Example: FOLLOWERS with followers 0 returns the error; followers 3
     * goes on to the mapper. A null followType skips both checks.
     */
    override suspend fun getLegacyUserProfile(userProfile: UserV2?, followType: FollowFragment.FollowType?): UIState {

        if (followType == FollowFragment.FollowType.FOLLOWING && (userProfile?.following ?: 0) <= 0) {
            return UserProfilePageUIState.LegacyUserProfileError
        }
        if (followType == FollowFragment.FollowType.FOLLOWERS && (userProfile?.followers ?: 0) <= 0) {
            return UserProfilePageUIState.LegacyUserProfileError
        }

        // A null result from toUserProfile also gives the error state; otherwise the followType is
        // passed along with the mapped user.
        return userProfileMapper.toUserProfile(inputUser = userProfile)?.let { user ->
            UserProfilePageUIState.LegacyUserProfileSuccess(user, followType)
        } ?: run { UserProfilePageUIState.LegacyUserProfileError }
    }

    /**
     * Compares with the stored user name ignoring case. The result is false when there is no
     * current user or stored name, and also for a null userName, because equals with a null
     * argument returns false.
     */
    override suspend fun isCurrentUser(userName: String?): Boolean {
        return STApplication.getCurrentUser()?.userName?.equals(userName, true) == true
    }

    /**
     * Success needs a user in the response, which goes into UnBlockUserSuccess both mapped to a
     * domain model and raw. Only blockedUsers changes; the muted list stays because
     * removeFromBlockedOrMutedUsers runs with its default isUnMuteUser = false.
     */
    override suspend fun unBlockUser(userId: Int?): UIState {
        return runCatching {
            userId?.let {
                userRepositoryV2.unblockUserV2(userId = it)?.user?.let { user ->
                    removeFromBlockedOrMutedUsers(user.id)
                    UserProfilePageUIState.UnBlockUserSuccess(
                        userProfileMapper.toUserProfileDomain(
                            user,
                            userRepositoryV2.isUserCustomBadgesEnabled()
                        ), user
                    )
                } ?: run {
                    UserProfilePageUIState.UnBlockUserError
                }
            }.orElseCompute { UserProfilePageUIState.UnBlockUserError }
        }.getOrElse { throwable ->
            return networkStateHandler.mapThrowableToUiState(
                throwable = throwable,
                onError = networkStateHandler::onErrorNetwork,
                useCaseThrowableHandler = { UIState.GenericUIState }
            )
        }
    }

    /**
     * param is passed on as the timestamp to the liked and filtered paths; the threaded path
     * ignores it and pages with the stored cursor instead.
     */
    override suspend fun fetchUserProfileStream(
        userName: String?,
        userId: Int?,
        streamRetrievalType: StreamRetrievalType?,
        param: Long?,
        userProfileStreamType: UserProfileStreamTypeV2?
    ): UIState {
        Timber.tag("UserProfileUseCase").d(
            "getUserProfileStream called with userName: $userName, userId: $userId, streamRetrievalType: $streamRetrievalType, userProfileStreamType: $userProfileStreamType"
        )
        // LIKED loads liked messages by userId. ALL loads the threaded conversation by userId when
        // that feature is on, and otherwise the filtered stream by userName. Every other type,
        // null included, goes to the filtered stream, which then asks for top messages.
        return when (userProfileStreamType) {
            UserProfileStreamTypeV2.PROFILE_STREAM_TYPE_LIKED -> {
                Timber.tag("UserProfileUseCase").d("Fetching liked messages for userId: $userId")
                getLikedMessages(userId, streamRetrievalType, param)
            }

            UserProfileStreamTypeV2.PROFILE_STREAM_TYPE_ALL -> {
                if (userProfileThreadedConversationMessageRepository.isThreadedConversationEnabled()) {
                    Timber.tag("UserProfileUseCase").d("Threaded conversation is enabled for userId: $userId")
                    getThreadedMessage(userId, streamRetrievalType)
                } else {
                    Timber.tag("UserProfileUseCase").d("Threaded conversation not enabled, fetching filtered stream for userName: $userName")
                    getUserProfileFilteredStream(
                        userName = userName,
                        streamRetrievalType = streamRetrievalType,
                        timeStamp = param,
                        userProfileStreamType = userProfileStreamType
                    )
                }
            }

            else -> {
                Timber.tag("UserProfileUseCase").d("Fetching user profile filtered stream for userName: $userName")
                getUserProfileFilteredStream(
                    userName = userName,
                    streamRetrievalType = streamRetrievalType,
                    timeStamp = param,
                    userProfileStreamType = userProfileStreamType
                )
            }
        }
    }


    /**
     * LIMIT loads the first page with no starting point. Any other retrieval type, null included,
     * pages on from the stored cursor, so it needs an earlier fetch to have set one. Example: a
     * cursor with hasMoreBottom true and lastMessageId 900 asks for messages after 900;
     * hasMoreBottom false or null, or no cursor, returns NoMorePaginationData without a request.
     */
    private suspend fun getThreadedMessage(
        userID: Int?,
        streamRetrievalType: StreamRetrievalType?
    ): UIState {
        Timber.tag("UserProfileUseCase").d(
            "getThreadedMessage called for userID: $userID, streamRetrievalType: $streamRetrievalType"
        )
        return when (streamRetrievalType) {
            StreamRetrievalType.LIMIT -> {
                Timber.tag("UserProfileUseCase")
                    .d("Fetching threaded user conversation without pagination")
                getThreadedUserConversation(
                    userId = userID,
                    messageAfter = null,
                    isMaxOperation = false
                )
            }

            else -> {
                cursor?.let {
                    if (it.hasMoreBottom == true) {
                        Timber.tag("UserProfileUseCase").d(
                            "Fetching more threaded messages for userID: $userID after messageId: ${it.lastMessageId}"
                        )
                        getThreadedUserConversation(
                            userId = userID,
                            messageAfter = it.lastMessageId,
                            isMaxOperation = true
                        )
                    } else {
                        Timber.tag("UserProfileUseCase").d("No more pagination data available")
                        UIState.NoMorePaginationData
                    }
                } ?: run {
                    Timber.tag("UserProfileUseCase")
                        .d("Cursor is null, no more pagination data available")
                    UIState.NoMorePaginationData
                }
            }
        }
    }

    /**
     * isMaxOperation picks both the mapper mode and the result type: true gives
     * UserProfileStreamMoreSuccess tagged MAX, false gives UserProfileStreamSuccess tagged LIMIT,
     * whatever type the caller first asked for. So a SINCE request that pages here is reported as
     * MAX.
     */
    private suspend fun getThreadedUserConversation(
        userId: Int?,
        messageAfter: Long?,
        isMaxOperation: Boolean
    ): UIState {
        return runCatching {
            // A null repository response gives ServerError and keeps the old cursor. A non-null
            // one replaces the cursor before mapping, even when its cursor is null, and a null
            // cursor ends paging for later requests.
            userProfileThreadedConversationMessageRepository.fetchThreadedUserStream(
                userID = userId,
                startingAfter = messageAfter
            )?.let { userProfileThreadedConversationDto ->
                setCursor(userProfileThreadedConversationDto.cursor)

                userProfileThreadedConversationMapper.mapThreadedResponse(
                    threadedMessageResponse = userProfileThreadedConversationDto,
                    fetchMore = isMaxOperation
                ).let { userProfileThreadedConversationDomain ->
                    if (isMaxOperation) {
                        UserProfilePageUIState.UserProfileStreamMoreSuccess(
                            userProfileStreamMessages = userProfileThreadedConversationDomain.messages.toList(),
                            streamRetrievalType = StreamRetrievalType.MAX
                        )
                    } else {
                        UserProfilePageUIState.UserProfileStreamSuccess(
                            userProfileStreamMessages = userProfileThreadedConversationDomain.messages.toList(),
                            streamRetrievalType = StreamRetrievalType.LIMIT
                        )
                    }
                }
            } ?: run {
                UIState.ServerError()
            }
        }.getOrElse { throwable ->
            return networkStateHandler.mapThrowableToUiState(
                throwable = throwable,
                onError = networkStateHandler::onErrorNetwork,
                useCaseThrowableHandler = { UIState.GenericUIState }
            )
        }
    }

    /**
     * Only MAX sends the timestamp; every other type, LIMIT and SINCE included, sends null.
     * Example: MAX with 1700 passes 1700, LIMIT with 1700 passes null.
     */
    private suspend fun getLikedMessages(
        userId: Int?,
        streamRetrievalType: StreamRetrievalType?,
        timeStamp: Long?
    ): UIState {
        return runCatching {
            // return@runCatching leaves only the lambda, so this error state still passes through
            // getOrElse as a normal result.
            if (userId == null) {
                return@runCatching UIState.ServerError(errorMessage = "User id is null")
            }
            val dto = userRepositoryV2.getLikedMessages(
                userId,
                if (streamRetrievalType == StreamRetrievalType.MAX) timeStamp else null
            )
            // A null dto gives a null status and lands in the else branch as User profile not
            // found; 403 gives UserProfileBlocked, as in the profile load.
            when (dto?.response?.status) {
                200 -> {
                    // Unlike the profile streams, the mapper gets no third argument here, and the
                    // list gets no pinned message and no copy; a dto without messages gives null
                    // stream messages.
                    val userProfileStreamMessages = dto?.messages?.let { ist ->
                        symbolFeedsMapper.invoke(
                            ist,
                            streamMessageFeatureFlagRepository.getMessageDomainFF()
                        )
                    }.orElseCompute { null }

                    // MAX gives UserProfileStreamMoreSuccess; any other type, SINCE and null
                    // included, gives UserProfileStreamSuccess tagged with the requested type.
                    when (streamRetrievalType) {
                        StreamRetrievalType.MAX -> {
                            UserProfilePageUIState.UserProfileStreamMoreSuccess(
                                userProfileStreamMessages = userProfileStreamMessages,
                                streamRetrievalType
                            )
                        }

                        else -> {
                            UserProfilePageUIState.UserProfileStreamSuccess(
                                userProfileStreamMessages = userProfileStreamMessages,
                                streamRetrievalType
                            )
                        }
                    }
                }

                403 -> {
                    UserProfilePageUIState.UserProfileBlocked
                }

                else -> {
                    UIState.ServerError(errorMessage = "User profile not found")
                }
            }
        }.getOrElse { throwable ->
            return networkStateHandler.mapThrowableToUiState(
                throwable = throwable,
                onError = networkStateHandler::onErrorNetwork,
                useCaseThrowableHandler = { UIState.GenericUIState }
            )
        }
    }

    /**
     * The timestamp goes into the max slot for MAX and the since slot for SINCE; LIMIT and null
     * send neither. Example: SINCE with 1000 calls getUserProfile(name, null, 1000, filter). The
     * last argument comes from getStreamTypeParam: null for ALL and top for the rest.
     */
    private suspend fun getUserProfileFilteredStream(
        userName: String?,
        streamRetrievalType: StreamRetrievalType?,
        timeStamp: Long?,
        userProfileStreamType: UserProfileStreamTypeV2?
    ): UIState {
        return runCatching {
            if (userName.isNullOrEmpty()) {
                UIState.ServerError(errorMessage = "User name is null")
            } else {
                val response = userRepositoryV2.getUserProfile(
                    userName,
                    if (streamRetrievalType == StreamRetrievalType.MAX) timeStamp else null,
                    if (streamRetrievalType == StreamRetrievalType.SINCE) timeStamp else null,
                    getStreamTypeParam(userProfileStreamType)
                )
                // A null response gives a null status and ends in the else branch, just as any
                // status other than 200 or 403 does.
                when (response?.response?.status) {
                    200 -> {
                        val messageDomains = response?.messages?.let {
                            symbolFeedsMapper.invoke(
                                it,
                                streamMessageFeatureFlagRepository.getMessageDomainFF(),
                                true,
                            )
                        }.orElseCompute { null }?.toMutableList()

                        // After a 200, only LIMIT and MAX give stream states; SINCE or a null type
                        // gives the not-supported ServerError, even though the request above
                        // already went out with the since value.
                        when (streamRetrievalType) {
                            StreamRetrievalType.LIMIT -> {
                                // Only the first page carries the pinned message
                                response?.pinnedMessageDTOV2?.let {
                                    // The pinned message is inserted only when the page had
                                    // messages; with no messages the list stays null and the
                                    // pinned message is dropped.
                                    if (messageDomains != null) {
                                        messageDomains.add(
                                            0,
                                            symbolFeedsMapper.getMessageDomain(
                                                messages = it,
                                                messageDomainFF = streamMessageFeatureFlagRepository.getMessageDomainFF(),
                                                isPinnedMessage = true,
                                                isPinMessageEnabled = true
                                            )
                                        )
                                    }
                                }

                                UserProfilePageUIState.UserProfileStreamSuccess(messageDomains?.toList(), streamRetrievalType)
                            }
                            // A MAX page gets no pinned message and passes the mutable list itself
                            // instead of a toList copy.
                            StreamRetrievalType.MAX -> UserProfilePageUIState.UserProfileStreamMoreSuccess(messageDomains, streamRetrievalType)
                            else -> UIState.ServerError(errorMessage = "Stream retrieval type is not supported")
                        }
                    }
                    403 -> {
                        UserProfilePageUIState.UserProfileBlocked
                    }
                    else -> {
                        UIState.ServerError(errorMessage = "User profile not found")
                    }
                }
            }
        }.getOrElse { throwable ->
            networkStateHandler.mapThrowableToUiState(
                throwable = throwable,
                networkStateHandler::onErrorNetwork,
                { UIState.GenericUIState }
            )
        }
    }


    /**
     * Shared by block and mute. Both add the id to blockedUsers; muting also stores the mapped
     * profile in mutedUsersArray, while blocking removes the id from followingIds instead. A null
     * user records -1, and with no current user the method returns before changing anything.
     */
    private fun addToBlockedOrMutedUsers(userV2: UserV2?, isMuteUser: Boolean = false) {
        val userId = userV2?.id ?: -1

        val currentUser = STApplication.getCurrentUser() ?: return

        currentUser.blockedUsers.add(userId)
        if (isMuteUser) {
            userV2?.let {
                userProfileMapper.toUserProfile(inputUser = userV2)?.let { user ->
                    currentUser.mutedUsersArray.add(user)
                }
            }
        } else {
            currentUser.followingIds.remove(userId)
        }
    }

    /**
     * Always removes the id from blockedUsers; unmuting also drops every muted profile with that
     * id. Nothing happens when there is no current user.
     */
    private fun removeFromBlockedOrMutedUsers(userId: Int, isUnMuteUser: Boolean = false) {
        STApplication.getCurrentUser()?.apply {
            blockedUsers.remove(userId)
            if (isUnMuteUser) {
                mutedUsersArray.removeIf { user -> user.id == userId }
            }
        }
    }

    /**
     * Unlike followUser there is no presence check, since removing an absent id leaves the
     * collection unchanged. The same id fallback applies, the event is posted with isFollowing
     * false, and a null response gives ServerError.
     */
    override suspend fun unFollowUser(userId: Int): UIState {
        return runCatching {
            userRepositoryV2.unfollowUserV2(userId = userId)?.let {
                val username = it.user?.username.orEmpty()
                val followedUserId = it.user?.id ?: userId
                STApplication.getCurrentUser()?.followingIds?.remove(followedUserId)

                GlobalEventBus.postEvent(
                    STAppEvents.FollowUnfollowStatusChanged(
                        userId = followedUserId,
                        isFollowing = false
                    )
                )
                UserProfilePageUIState.UnFollowUserSuccess(username)
            }.orElseCompute { UIState.ServerError() }
        }.getOrElse { throwable ->
            return networkStateHandler.mapThrowableToUiState(
                throwable = throwable,
                onError = networkStateHandler::onErrorNetwork,
                useCaseThrowableHandler = { UIState.GenericUIState }
            )
        }
    }


    // The API filters to "top" messages for every stream type except ALL
    private fun getStreamTypeParam(userProfileStreamType: UserProfileStreamTypeV2?): String? {
        // Called only from the filtered stream path, which receives ALL only when threaded
        // conversations are off; a null stream type also maps to top.
        return when (userProfileStreamType) {
            UserProfileStreamTypeV2.PROFILE_STREAM_TYPE_ALL -> null
            else -> "top"
        }
    }

    companion object
}
