package org.pelnenex.android.activity.streams.community.usecase

import javax.inject.Inject
import org.pelnenex.android.activity.activity.STApplication
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.managers.Experience
import org.pelnenex.android.activity.managers.LocaleManager
import org.pelnenex.android.activity.model.StreamResponse
import org.pelnenex.android.activity.network.v2.NetworkStateHandler
import org.pelnenex.android.activity.streams.community.CommunityLatestStreamType
import org.pelnenex.android.activity.streams.community.CommunityPopularStreamType
import org.pelnenex.android.activity.streams.community.mapper.CommunityThreadMapper
import org.pelnenex.android.activity.streams.community.respository.CommunityRepository
import org.pelnenex.android.activity.streams.model.PopularCommunityFeatureFlags
import org.pelnenex.android.activity.streams.model.PopularStreamResponse
import org.pelnenex.android.activity.ui.fragment.User.dto.Cursor

import timber.log.Timber

/**
 * Implementation of CommunityUseCase that handles all business logic for community feature.
 */
class CommunityUseCaseImpl @Inject constructor(
        private val communityRepository: CommunityRepository,
        private val networkStateHandler: NetworkStateHandler,
        private val threadedMessageMapper: CommunityThreadMapper
) : CommunityUseCase {

    // Track message IDs for pagination
    private var firstMessageId: String? = null
    /**
     * These two anchors are shared by every legacy stream type, so whichever stream loaded last
     * decides where the next latest or additional request starts. The newest ID feeds the latest
     * requests and the oldest ID feeds the additional requests.
     */
    private var lastMessageId: String? = null
    /**
     * Threaded paging state. Null means no threaded page has loaded, or the last load returned no
     * response, and fetchMoreMessages then reports no more data.
     */
    private var cursor: Cursor? = null

    // Popular stream pagination tracking
    private val pageSize = 20
    private var refreshPageSize = 50
    /**
     * Zero-based page index for each popular stream. It advances only when a response says more
     * pages exist, and a refresh resets it to 0.
     */
    private val pageNumbers = mutableMapOf(
            CommunityPopularStreamType.ALL to 0,
            CommunityPopularStreamType.WATCHLIST to 0,
            CommunityPopularStreamType.TRENDING_SYMBOLS to 0
    )
    /**
     * Once true, the stream returns NoMorePaginationData without calling the repository, until a
     * refresh clears the flag.
     */
    private val endReached = mutableMapOf(
            CommunityPopularStreamType.ALL to false,
            CommunityPopularStreamType.WATCHLIST to false,
            CommunityPopularStreamType.TRENDING_SYMBOLS to false
    )

    /**
     * Returns the current pagination end-reached state for each stream.
     * Useful for UI components to know if all data has been loaded.
     */
    fun getEndReached(): Map<CommunityPopularStreamType, Boolean> = endReached

    /**
     * Entry point for stream loading with threading support.
     * Routes to threaded loading when applicable, falls back to legacy otherwise.
     *
     * @param streamType The type of stream to load
     * @return UIState with the loaded data
     */
    override suspend fun getCommunityMessageOrchestrator(streamType: CommunityLatestStreamType): UIState {
        // Only FOLLOWING with threading enabled uses the threaded endpoint. Every other type, or
        // FOLLOWING with the flag off, uses the legacy endpoints.
        return if (streamType == CommunityLatestStreamType.FOLLOWING && communityRepository.isThreadingEnabled()) {
            // Threading enabled - use threaded endpoint
            getThreadedCommunityConversation(messageAfter = null, fetchMore = false)
        } else {
            // Non-threaded streams - use legacy
            getStream(streamType)
        }
    }

    /**
     * Get stream based on the stream type using legacy endpoints.
     */
    internal suspend fun getStream(streamType: CommunityLatestStreamType): UIState {
        return when (streamType) {
            CommunityLatestStreamType.WATCHLIST -> {
                // Without a current user, this returns an Error and makes no network request.
                STApplication.getCurrentUser()?.let { user ->
                    getWatchlistStream("" + user.watchlist.id)
                } ?: UIState.Error(Throwable("User is null"))
            }
            else -> getPublicStream(streamType.value)
        }
    }

    /**
     * Get public stream messages
     */
    private suspend fun getPublicStream(streamType: String): UIState {
        return networkStateHandler.doGetData {
            val response = communityRepository.getPublicStream(streamType)
            if (response != null) {
                updateMessageIds(response)
                UIState.Success(response)
            } else {
                UIState.ServerError()
            }
        }
    }

    /**
     * Get watchlist stream messages
     */
    private suspend fun getWatchlistStream(watchlistId: String): UIState {
        return networkStateHandler.doGetData {
            val response = communityRepository.getWatchlistStream(watchlistId)
            if (response != null) {
                updateMessageIds(response)
                UIState.Success(response)
            } else {
                UIState.ServerError()
            }
        }
    }

    /**
     * Unified entry point for latest stream loading with threading support.
     * Routes to threaded loading when applicable, falls back to legacy otherwise.
     *
     * @param streamType The type of latest stream to load
     * @return UIState with the loaded data
     */
    override suspend fun getCommunityLatestMessageOrchestrator(streamType: CommunityLatestStreamType): UIState {
        return if (streamType == CommunityLatestStreamType.FOLLOWING && communityRepository.isThreadingEnabled()) {
            // Threading enabled - use threaded endpoint
            getThreadedCommunityConversation(messageAfter = null, fetchMore = false)
        } else {
            // Non-threaded streams - use legacy
            getLatestStream(streamType)
        }
    }

    /**
     * Get latest stream based on the stream type using legacy endpoints.
     * Internal use only - prefer getCommunityLatestMessageOrchestrator() for public API.
     */
    internal suspend fun getLatestStream(streamType: CommunityLatestStreamType): UIState {
        return when (streamType) {
            CommunityLatestStreamType.WATCHLIST -> {
                STApplication.getCurrentUser()?.let { user ->
                    getLatestWatchlistStream("" + user.watchlist.id)
                } ?: UIState.Error(Throwable("User is null"))
            }
            else -> getLatestPublicStream(streamType.value)
        }
    }

    /**
     * Get latest public stream messages
     */
    private suspend fun getLatestPublicStream(streamType: String): UIState {
        return networkStateHandler.doGetData {
            // On the first load firstMessageId is still null. Later calls ask for messages newer
            // than the newest one already seen.
            val response = communityRepository.getLatestMessages(streamType, firstMessageId)
            if (response != null) {
                updateMessageIds(response)
                UIState.Success(response)
            } else {
                UIState.ServerError()
            }
        }
    }

    /**
     * Get latest watchlist stream messages
     */
    private suspend fun getLatestWatchlistStream(watchlistId: String): UIState {
        return networkStateHandler.doGetData {
            val response = communityRepository.getLatestWatchlistStream(watchlistId, firstMessageId)
            if (response != null) {
                updateMessageIds(response)
                UIState.Success(response)
            } else {
                UIState.ServerError()
            }
        }
    }

    /**
     * Update message IDs from StreamResponse
     */
    private fun updateMessageIds(response: StreamResponse) {
        // An empty page leaves both anchors unchanged, so the next latest or additional request
        // reuses the previous anchors instead of dropping them to null.
        if (response.messages.toList().isNotEmpty()) {
            // The first message in the list is taken as the newest and the last as the oldest,
            // which assumes the response is ordered newest first.
            firstMessageId = response.messages.toList().firstOrNull()?.id
            lastMessageId = response.messages.toList().lastOrNull()?.id
        }
    }

    /**
     * Get additional stream messages
     */
    private suspend fun getAdditionalPublicStream(streamType: String): UIState {
        return networkStateHandler.doGetData {
            // Pages backwards from the oldest message seen so far across the legacy streams.
            val response = communityRepository.getAdditionalMessages(streamType, lastMessageId)
            if (response != null) {
                updateMessageIds(response)
                UIState.Success(response)
            } else {
                UIState.ServerError()
            }
        }
    }

    /**
     * Get additional watchlist stream messages
     */
    private suspend fun getAdditionalWatchlistStream(watchlistId: String): UIState {
        return networkStateHandler.doGetData {
            val response = communityRepository.getAdditionalWatchlistStream(watchlistId, lastMessageId)
            if (response != null) {
                updateMessageIds(response)
                UIState.Success(response)
            } else {
                UIState.ServerError()
            }
        }
    }

    /**
     * Unified entry point for loading more stream messages with threading support.
     * Routes to threaded loading when applicable, falls back to legacy otherwise.
     *
     * @param streamType The type of latest stream to load more of
     * @return UIState with the loaded data
     */
    override suspend fun getCommunityMoreMessageOrchestrator(streamType: CommunityLatestStreamType): UIState {
        // The threaded load-more path pages from the cursor saved by the previous threaded call,
        // not from the legacy message IDs.
        return if (streamType == CommunityLatestStreamType.FOLLOWING && communityRepository.isThreadingEnabled()) {
            // Threading enabled - fetch more messages
            fetchMoreMessages()
        } else {
            // Non-threaded streams - use legacy
            getAdditionalStream(streamType)
        }
    }

    /**
     * Get additional stream messages using legacy endpoints.
     * Internal use only - prefer getCommunityMoreMessageOrchestrator() for public API.
     */
    internal suspend fun getAdditionalStream(streamType: CommunityLatestStreamType): UIState {
        return when (streamType) {
            CommunityLatestStreamType.WATCHLIST -> {
                STApplication.getCurrentUser()?.let { user ->
                    getAdditionalWatchlistStream("" + user.watchlist.id)
                } ?: UIState.Error(Throwable("User is null"))
            }
            else -> getAdditionalPublicStream(streamType.value)
        }
    }

    /**
     * Loads popular feature data from the repository.
     */
    override suspend fun loadPopularFeatures() = getPopularFeatureFlags()

    /**
     * Loads community feature availability flags.
     * Use these flags to determine if certain UI features (like Popular tabs)
     * should be displayed.
     */
    override suspend fun getPopularFeatureFlags(): PopularCommunityFeatureFlags {
        return PopularCommunityFeatureFlags(
            isPopularCommunityAllEnabled = communityRepository.isPopularAllPillEnabled(),
            isPopularCommunityEnabled = communityRepository.isPopularCommunityTabEnabled(),
            isPopularCommunityTrendingEnabled = communityRepository.isPopularTrendingEnabled()
        )
    }

    /**
     * Loads popular messages based on the specified stream type with pagination support.
     * Handles "All" stream separately, and automatically resets pagination state on refresh.
     */
    override suspend fun getPopularMessagesByType(
            streamType: CommunityPopularStreamType,
            refresh: Boolean
    ): UIState {
        // ALL goes to the region endpoint but still shares the pageNumbers and endReached entries
        // keyed by ALL.
        return if (streamType == CommunityPopularStreamType.ALL) {
            getTrendingMessagesByRegion(refresh = refresh, streamType = streamType)
        } else {
            // Handle refresh logic
            if (refresh) {
                // The reset must happen before currentPage is read below, so that a refresh always
                // requests page 0.
                pageNumbers[streamType] = 0
                endReached[streamType] = false
            }

            // The page is captured here, outside doGetData, and only moves forward when
            // updatePopularPagination sees a successful response.
            val currentPage = pageNumbers[streamType] ?: 0

            networkStateHandler.doGetData {
                if (endReached[streamType] == true) {
                    UIState.NoMorePaginationData
                } else {
                    val response = communityRepository.getPopularTrendingMessagesByStreamType(
                            streamType = streamType.value,
                            limit = pageSize,
                            pageNum = currentPage
                    )
                    if (response != null) {
                        updatePopularPagination(response, streamType)
                        UIState.Success(response)
                    } else {
                        UIState.ServerError()
                    }
                }
            }
        }
    }

    /**
     * Get the most trended messages for a specific section, filtered by region
     */
    private suspend fun getTrendingMessagesByRegion(
            refresh: Boolean,
            streamType: CommunityPopularStreamType
    ): UIState {

        if (refresh) {
            pageNumbers[streamType] = 0
            endReached[streamType] = false
        }

        // India experience requests region "IN". Every other experience requests "ALL".
        val region = if (LocaleManager.getExperience() == Experience.India) "IN" else "ALL"
        val currentPage = pageNumbers[streamType] ?: 0

        return networkStateHandler.doGetData {
            if (endReached[streamType] == true) {
                UIState.NoMorePaginationData
            } else {
                val response = communityRepository.getPopularTrendingMessagesByRegion(
                        region = region,
                        limit = pageSize,
                        pageNum = currentPage
                )
                if (response != null) {
                    updatePopularPagination(response, streamType)
                    UIState.Success(response)
                } else {
                    UIState.ServerError()
                }
            }
        }
    }

    /**
     * Updates pagination state based on the popular stream response cursor.
     * Sets the end-reached flag and increments page number if more data is available.
     */
    private fun updatePopularPagination(response: PopularStreamResponse, streamType: CommunityPopularStreamType) {
        // Example: page 0 returns more=true, so the next page is 1. A later response with
        // more=false sets endReached and leaves the page number unchanged.
        endReached[streamType] = !response.cursor.more

        if (response.cursor.more) {
            val current = pageNumbers[streamType] ?: 0
            pageNumbers[streamType] = current + 1
        }
    }

    /**
     * Threaded Community Conversation
     */
    suspend fun getThreadedCommunityConversation(
            messageAfter: String?,
            fetchMore: Boolean
    ): UIState {
        return networkStateHandler.doGetData {
            // The caller's messageAfter value is passed to the repository as messageBefore. A null
            // value requests the newest page.
            val response = communityRepository.getCommunityLatestStream(startingAfter = messageAfter)
            // The cursor is overwritten even when the response is null, which clears it and stops
            // further threaded paging until a load succeeds.
            setCursor(response?.cursor)
            if (response != null) {
                UIState.Success(threadedMessageMapper.toStreamResponse(response))
            } else {
                UIState.ServerError()
            }
        }
    }

    /**
     * Fetch more messages in the threaded community conversation.
     */
    suspend fun fetchMoreMessages(): UIState {
        // No cursor exists before the first threaded load or after a failed one, so this returns
        // NoMorePaginationData without a request.
        if (cursor == null) return UIState.NoMorePaginationData
        // Only hasMoreBottom is checked, so this paging direction loads older messages only.
        return if (cursor?.hasMoreBottom == true) {
            Timber.tag("CommunityUseCaseImpl").i("fetchMoreMessages: BOTTOM %s",cursor)
            getThreadedCommunityConversation(cursor?.lastMessageId.toString(), true)
        } else {
            Timber.tag("CommunityUseCaseImpl").i("fetchMoreMessages:No more data %s",cursor)
            UIState.NoMorePaginationData
        }
    }

    /**
     * Setting null disables fetchMoreMessages until the next successful threaded load stores a
     * cursor.
     */
    fun setCursor(cursor: Cursor?) {
        this.cursor = cursor
    }

}
