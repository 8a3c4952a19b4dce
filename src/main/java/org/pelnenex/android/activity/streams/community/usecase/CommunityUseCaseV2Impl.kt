/*
 * Loads pages of community messages for the latest and popular tabs and turns each repository
 * response into a UIState. Latest tabs use id boundaries: the first load
 * (getCommunityLatestMessageOrchestrator) records sinceId and maxId. The since orchestrator then
 * asks for newer messages and moves sinceId forward, and the more orchestrator asks for older ones
 * and moves maxId back. The Following tab with threading on pages by the Cursor from the last
 * threaded response instead. Popular tabs page by a per-type index and end flag, both reset on
 * refresh. The one sinceId/maxId pair serves every latest stream type, so each since or more call
 * works from the bounds of whichever latest stream last wrote them.
 */
package org.pelnenex.android.activity.streams.community.usecase

import javax.inject.Inject
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.cryptotwits.repository.CryptotwitsRepository
import org.pelnenex.android.activity.home.customviews.watchlist.repository.WatchlistRepository
import org.pelnenex.android.activity.home.trending.domain.FilterOption
import org.pelnenex.android.activity.home.trending.usecase.TrendingFilterUtility
import org.pelnenex.android.activity.managers.Experience
import org.pelnenex.android.activity.managers.LocaleManagerUtils
import org.pelnenex.android.activity.network.v2.NetworkStateHandler
import org.pelnenex.android.activity.streams.community.CommunityLatestStreamType
import org.pelnenex.android.activity.streams.community.CommunityPopularStreamType
import org.pelnenex.android.activity.streams.community.mapper.CommunityThreadMapperV2
import org.pelnenex.android.activity.streams.community.respository.CommunityRepositoryV2
import org.pelnenex.android.activity.streams.community.uistate.CommunityUIState
import org.pelnenex.android.activity.streams.model.PopularStreamResponseV2
import org.pelnenex.android.activity.symbol.feed.mapper.SymbolFeedsMapper
import org.pelnenex.android.activity.symbol.feed.model.MessageDTOV2
import org.pelnenex.android.activity.symbol.feed.repository.StreamMessageFeatureFlagRepository
import org.pelnenex.android.activity.threadedmessage.v2.dto.Cursor
import org.pelnenex.android.activity.util.extensions.orElseCompute
import timber.log.Timber

/**
 * Holds mutable paging state, so one instance should serve one screen's sequence of calls. Results
 * come back through networkStateHandler.doGetData, with ServerError when a repository call yields
 * null.
 */
class CommunityUseCaseV2Impl @Inject constructor(
    private val communityRepository: CommunityRepositoryV2,
    private val streamMessageFeatureFlagRepository: StreamMessageFeatureFlagRepository,
    private val symbolFeedsMapper: SymbolFeedsMapper,
    private val networkStateHandler: NetworkStateHandler,
    private val threadedMessageMapper: CommunityThreadMapperV2,
    private val watchlistRepository: WatchlistRepository,
    private val localeUtility: LocaleManagerUtils,
    private val cryptotwitsRepository: CryptotwitsRepository,
    private val trendingFilterUtility: TrendingFilterUtility,
) : CommunityUseCaseV2 {

    companion object

    /**
     * The threaded Following tab's paging position, replaced on every threaded fetch and by
     * setCursor. The setter's JVM name is changed so it does not share a signature with the public
     * setCursor(Cursor?) function.
     */
    @set:JvmName("setCursorProperty") private var cursor: Cursor? = null
    /**
     * Boundary for fetching newer messages. It is set on a first load and moved forward only by
     * the since paths.
     */
    private var sinceId: Long? = null
    /**
     * Boundary for fetching older messages. It is set on a first load and moved back only by the
     * more paths.
     */
    private var maxId: Long? = null
    /**
     * Used both as the limit in filter parameters and as the page size for popular requests.
     */
    private val pageSize = 20

    /**
     * Zero-based page index per popular stream type. It goes up by one only when a response
     * reports more pages, and refresh resets it to 0.
     */
    private val pageCounters = mutableMapOf(
        CommunityPopularStreamType.ALL to 0,
        CommunityPopularStreamType.WATCHLIST to 0,
        CommunityPopularStreamType.TRENDING_SYMBOLS to 0
    )

    /**
     * True once a popular stream type's last response reported no further pages. While it is true,
     * further requests for that type return NoMorePaginationData without calling the repository.
     */
    private val endReached = mutableMapOf(
        CommunityPopularStreamType.ALL to false,
        CommunityPopularStreamType.WATCHLIST to false,
        CommunityPopularStreamType.TRENDING_SYMBOLS to false
    )

    /**
     * Determine the appropriate filter parameters based on the saved filter option
     *
     * @return [Pair] containing [FilterParams] and a debug message string
     */
    private suspend fun determineFilterParameters(): Pair<FilterParams, String> {
        // The saved filter name is used both to pick the region and as the symbol class sent to
        // the server.
        val savedFilter = trendingFilterUtility.getSavedFilterOption().filterName
        var regionString: String? = null

        // Determine the region based on the saved filter and experience
        if (savedFilter == FilterOption.CRYPTO.filterName) {
            // Crypto results are not limited to a region. For example, a saved CRYPTO filter gives
            // regions null, and any other filter gives "IN" under the India experience and "US"
            // otherwise.
            regionString = null
        } else if (localeUtility.getExperience() == Experience.India) {
            regionString = "IN"
        } else {
            regionString = "US"
        }

        // The filter is always "all" and the limit is always pageSize (20); only clazz and regions
        // vary.
        val filterParams = FilterParams(
            filter = "all",
            limit = pageSize,
            clazz = savedFilter,
            regions = regionString
        )

        // Returned only so callers can log which class and region were chosen.
        val debugMessage = "symbolClass $savedFilter regions $regionString"

        return Pair(filterParams, debugMessage)
    }

    /**
     * Data class to hold filter parameters
     */
    private data class FilterParams(
        val filter: String,
        val limit: Int,
        val clazz: String,
        val regions: String?
    )

    /**
     * Cursor values from the server take precedence. Without them, sinceId becomes the first
     * message's id and maxId the last one's. For example, ids [105, 104, 100] with no cursor give
     * sinceId 105 and maxId 100. Callers must pass a non-empty list, because first() and last()
     * throw on an empty one, and each caller checks this first.
     */
    private fun extractLimits(
        messages: List<MessageDTOV2>,
        since: Long?,
        max: Long?
    ) {
        sinceId = since ?: messages.first().id
        maxId = max ?: messages.last().id
        Timber.tag("CommunityUseCaseV2").i("extractLimitsV2: sinceV2 %s maxV2 %s", sinceId, maxId)
    }

    /**
     * A null cursor or a hasMoreBottom that is false or null both end paging. Otherwise the next
     * threaded page is requested after the cursor's lastMessageId, and that request replaces the
     * cursor in turn.
     */
    private suspend fun fetchMoreMessages(): UIState {
        cursor?.let {
            if (it.hasMoreBottom == true) {
                Timber.tag("CommunityUseCaseV2").i("fetchMoreMessages: BOTTOM %s", cursor)
                return getThreadedCommunityConversation(it.lastMessageId.toString())
            } else {
                Timber.tag("CommunityUseCaseV2").i("fetchMoreMessages:No more data %s", cursor)
                return UIState.NoMorePaginationData
            }
        }
        return UIState.NoMorePaginationData
    }

    /**
     * Filters are applied to the trending stream only when cryptotwits is enabled
     */
    private suspend fun isTrendingStreamEnabled(streamType: CommunityLatestStreamType): Boolean {
        // Stream types other than TRENDING return false without querying the repository, so they
        // never get filter parameters.
        if (streamType == CommunityLatestStreamType.TRENDING) {
            return cryptotwitsRepository.isCryptotwitsEnabled()
        }
        return false
    }

    /**
     * Helper function to check if trending symbols filtering is enabled
     */
    private suspend fun isTrendingSymbolsEnabled(streamType: CommunityPopularStreamType): Boolean {
        // Only TRENDING_SYMBOLS consults the cryptotwits flag; every other popular type is
        // requested without filters.
        if (streamType == CommunityPopularStreamType.TRENDING_SYMBOLS) {
            return cryptotwitsRepository.isCryptotwitsEnabled()
        }
        return false
    }

    /**
     * Loads the CMT page older than maxId. A null response becomes ServerError, and an empty list
     * becomes CommunityStreamEmpty with its default argument, not the who-to-follow flag the other
     * streams pass.
     */
    private suspend fun getAdditionalCmtStream(): UIState {
        return networkStateHandler.doGetData {
            val response = communityRepository.getCmtStream(max = maxId)
                ?: return@doGetData UIState.ServerError()

            val messages = response.messages ?: emptyList()
            if (messages.isEmpty()) {
                return@doGetData CommunityUIState.CommunityStreamEmpty()
            }
            // Only maxId moves back, as in the public and watchlist "more" paths.
            maxId = response.cursor?.max ?: messages.last().id
            return@doGetData CommunityUIState.CommunityStreamSuccess(
                symbolFeedsMapper.invoke(
                    messages,
                    streamMessageFeatureFlagRepository.getMessageDomainFF()
                )
            )
        }
    }

    /**
     * Routes a request for older messages by stream type. The watchlist id is looked up again on
     * every call.
     */
    private suspend fun getAdditionalMessages(streamType: CommunityLatestStreamType): UIState {
        return when (streamType) {
            CommunityLatestStreamType.WATCHLIST -> {
                getAdditionalWatchlistStream(watchlistRepository.getWatchlistId())
            }
            CommunityLatestStreamType.CMT -> {
                getAdditionalCmtStream()
            }
            else -> {
                getAdditionalPublicStream(streamType.value, isTrendingStreamEnabled(streamType))
            }
        }
    }

    /**
     * Loads the public page older than maxId. When filters are off, all four filter arguments are
     * null. maxId moves to the cursor's max, or to the last message's id if the cursor has none.
     */
    private suspend fun getAdditionalPublicStream(streamType: String, applyFilters: Boolean): UIState {
        return networkStateHandler.doGetData {
            var state: CommunityUIState? = null

            val filterParams = if (applyFilters) {
                val (params, debugMessage) = determineFilterParameters()
                Timber.tag("CommunityUseCaseV2").i("getAdditionalPublicStreamV2: $debugMessage")
                params
            } else {
                Timber.tag("CommunityUseCaseV2").i("streamType $streamType")
                null
            }

            communityRepository.getCommunityMessagesBefore(
                streamType,
                maxId,
                filterParams?.filter,
                filterParams?.limit,
                filterParams?.clazz,
                filterParams?.regions
            )?.run aslet@{
                // A null message list is treated as empty, so the empty state is returned instead
                // of ServerError.
                val messages = this.messages ?: emptyList()
                if (messages.isNullOrEmpty().not()) {
                    maxId = this.cursor?.max ?: messages.last().id
                    state = CommunityUIState.CommunityStreamSuccess(
                        symbolFeedsMapper.invoke(
                            messages,
                            streamMessageFeatureFlagRepository.getMessageDomainFF()
                        )
                    )
                } else {
                    state = CommunityUIState.CommunityStreamEmpty(communityRepository.isWhoToFollowEmptyStateEnabled())
                }
            }
            // state stays null only when the repository returned null, and orElseCompute is given
            // ServerError for that case.
            state.orElseCompute { UIState.ServerError() }
        }
    }

    /**
     * Loads the watchlist page older than maxId and moves maxId back the same way as the public
     * path.
     */
    private suspend fun getAdditionalWatchlistStream(watchlistId: Int): UIState {
        return networkStateHandler.doGetData {
            var state: CommunityUIState? = null

            // Logs the bounds as they were before this request.
            Timber.tag("CommunityUseCaseV2").i("Old extractLimitsV2: sinceV2 %s maxV2 %s", sinceId, maxId)

            communityRepository.getAdditionalWatchlistStream(watchlistId, maxId)?.run aslet@{
                val messages = this.messages ?: emptyList()
                if (messages.isNullOrEmpty().not()) {
                    maxId = this.cursor?.max ?: messages.last().id
                    state = CommunityUIState.CommunityStreamSuccess(
                        symbolFeedsMapper.invoke(
                            messages,
                            streamMessageFeatureFlagRepository.getMessageDomainFF()
                        )
                    )
                } else {
                    state = CommunityUIState.CommunityStreamEmpty(communityRepository.isWhoToFollowEmptyStateEnabled())
                }
            }
            state.orElseCompute { UIState.ServerError() }
        }
    }

    /**
     * First CMT load. On a non-empty result it sets both sinceId and maxId through extractLimits,
     * which the later since and more CMT calls rely on.
     */
    private suspend fun getCmtStream(): UIState {
        return networkStateHandler.doGetData {
            val response = communityRepository.getCmtStream()
                ?: return@doGetData UIState.ServerError()

            val messages = response.messages ?: emptyList()
            if (messages.isEmpty()) {
                return@doGetData CommunityUIState.CommunityStreamEmpty()
            }

            extractLimits(messages, response.cursor?.since, response.cursor?.max)
            return@doGetData CommunityUIState.CommunityStreamSuccess(
                symbolFeedsMapper.invoke(
                    messages,
                    streamMessageFeatureFlagRepository.getMessageDomainFF()
                )
            )
        }
    }

    /**
     * Loads CMT messages newer than sinceId. Only sinceId moves; maxId keeps the older boundary.
     */
    private suspend fun getLatestCmtStream(): UIState {
        return networkStateHandler.doGetData {
            val response = communityRepository.getCmtStream(since = sinceId)
                ?: return@doGetData UIState.ServerError()

            val messages = response.messages ?: emptyList()
            if (messages.isEmpty()) {
                return@doGetData CommunityUIState.CommunityStreamEmpty()
            }

            sinceId = response.cursor?.since ?: messages.first().id
            return@doGetData CommunityUIState.CommunityStreamSuccess(
                symbolFeedsMapper.invoke(
                    messages,
                    streamMessageFeatureFlagRepository.getMessageDomainFF()
                )
            )
        }
    }

    /**
     * Routes a request for newer messages by stream type, mirroring getAdditionalMessages.
     */
    private suspend fun getLatestMessages(streamType: CommunityLatestStreamType): UIState {
        return when (streamType) {
            CommunityLatestStreamType.WATCHLIST -> {
                getLatestWatchlistStream(watchlistRepository.getWatchlistId())
            }
            CommunityLatestStreamType.CMT -> {
                getLatestCmtStream()
            }
            else -> {
                getLatestPublicStreamSince(streamType.value, isTrendingStreamEnabled(streamType))
            }
        }
    }

    /**
     * Loads public messages newer than sinceId, with trending filters when applyFilters is true.
     */
    private suspend fun getLatestPublicStreamSince(
        streamType: String,
        applyFilters: Boolean
    ): UIState {
        return networkStateHandler.doGetData {
            var state: CommunityUIState? = null

            val filterParams = if (applyFilters) {
                val (params, debugMessage) = determineFilterParameters()
                Timber.tag("CommunityUseCaseV2").i("getLatestPublicStreamV2: $debugMessage")
                params
            } else {
                Timber.tag("CommunityUseCaseV2").i("streamType $streamType")
                null
            }

            communityRepository.getCommunityMessagesSince(
                streamType,
                sinceId,
                filterParams?.filter,
                filterParams?.limit,
                filterParams?.clazz,
                filterParams?.regions
            )?.run aslet@{
                val messages = this.messages ?: emptyList()
                if (messages.isNullOrEmpty().not()) {
                    // The new sinceId is read from the list in server order, before the reversal
                    // below.
                    sinceId = this.cursor?.since ?: messages.first().id
                    state = CommunityUIState.CommunityStreamSuccess(
                        symbolFeedsMapper.invoke(
                            messages.reversed(),
                            streamMessageFeatureFlagRepository.getMessageDomainFF()
                        )
                    )
                } else {
                    state = CommunityUIState.CommunityStreamEmpty(communityRepository.isWhoToFollowEmptyStateEnabled())
                }
            }
            state.orElseCompute { UIState.ServerError() }
        }
    }

    /**
     * Loads watchlist messages newer than sinceId and advances sinceId from the cursor's since or
     * the first message's id.
     */
    private suspend fun getLatestWatchlistStream(watchlistId: Int): UIState {
        return networkStateHandler.doGetData {
            var state: CommunityUIState? = null

            communityRepository.getLatestWatchlistStream(watchlistId, sinceId)?.run aslet@{
                val messages = this.messages ?: emptyList()
                if (messages.isNullOrEmpty().not()) {
                    sinceId = this.cursor?.since ?: messages.first().id
                    state = CommunityUIState.CommunityStreamSuccess(
                        symbolFeedsMapper.invoke(
                            messages,
                            streamMessageFeatureFlagRepository.getMessageDomainFF()
                        )
                    )
                } else {
                    state = CommunityUIState.CommunityStreamEmpty(communityRepository.isWhoToFollowEmptyStateEnabled())
                }
            }
            state.orElseCompute { UIState.ServerError() }
        }
    }

    /**
     * First load of a public stream. On a non-empty result, extractLimits sets both bounds for
     * later since and more calls.
     */
    private suspend fun getPublicStream(streamType: String, applyFilters: Boolean): UIState {
        return networkStateHandler.doGetData {
            var state: CommunityUIState? = null

            val filterParams = if (applyFilters) {
                val (params, debugMessage) = determineFilterParameters()
                Timber.tag("CommunityUseCaseV2").i("getPublicStreamV2: $debugMessage")
                params
            } else {
                Timber.tag("CommunityUseCaseV2").i("streamType $streamType")
                null
            }

            communityRepository.getLatestCommunityMessages(
                streamType,
                filterParams?.filter,
                filterParams?.limit,
                filterParams?.clazz,
                filterParams?.regions
            )?.run aslet@{
                val messages = this.messages ?: emptyList()
                if (messages.isNullOrEmpty().not()) {
                    extractLimits(messages, this.cursor?.since, this.cursor?.max)

                    state = CommunityUIState.CommunityStreamSuccess(
                        symbolFeedsMapper.invoke(
                            messages,
                            streamMessageFeatureFlagRepository.getMessageDomainFF()
                        )
                    )
                } else {
                    state = CommunityUIState.CommunityStreamEmpty(communityRepository.isWhoToFollowEmptyStateEnabled())
                }
            }
            state.orElseCompute { UIState.ServerError() }
        }
    }

    /**
     * Requests threaded Following conversations. A null messageAfter asks for the first page, and
     * a lastMessageId string asks for the page after it.
     */
    private suspend fun getThreadedCommunityConversation(messageAfter: String?): UIState {
        return networkStateHandler.doGetData {
            val response =
                communityRepository.getThreadedCommunityLatestStream(messageAfter)
            // The cursor is replaced before the null check, so a null response clears it and the
            // next fetchMoreMessages returns NoMorePaginationData.
            setCursor(response?.cursor)
            response ?: return@doGetData UIState.ServerError()

            // An empty thread list keeps the new cursor but returns the empty state.
            if (response.threads.isNullOrEmpty().not()) {
                return@doGetData CommunityUIState.CommunityStreamSuccess(
                    threadedMessageMapper.transform(
                        response
                    ).threads
                )
            } else {
                return@doGetData CommunityUIState.CommunityStreamEmpty(
                    communityRepository.isWhoToFollowEmptyStateEnabled()
                )
            }
        }
    }

    /**
     * Pages the ALL popular stream by region and page index, using the same paging maps as the
     * other popular types.
     */
    private suspend fun getTrendingMessagesByRegion(
        refresh: Boolean,
        streamType: CommunityPopularStreamType
    ): UIState {
        if (refresh) {
            pageCounters[streamType] = 0
            endReached[streamType] = false
        }

        // Unlike the filter parameters, which use "US", the non-India country code here is "ALL".
        val countryCode = if (localeUtility.getExperience() == Experience.India) "IN" else "ALL"
        // The index is read before the request. It advances only after a non-empty response that
        // reports more pages.
        val pageIndex = pageCounters[streamType] ?: 0

        return networkStateHandler.doGetData {
            if (endReached[streamType] == true) {
                return@doGetData UIState.NoMorePaginationData
            }

            var state: CommunityUIState? = null
            val popularResponse = communityRepository.getPopularTrendingMessagesByRegionV2(
                countryCode, pageSize, pageIndex
            )

            if (popularResponse != null) {
                val messages = popularResponse.messages ?: emptyList()
                if (messages.isNullOrEmpty().not()) {
                    updatePopularPaging(popularResponse, streamType)

                    val symbolFeedList = symbolFeedsMapper.invoke(
                        messages,
                        streamMessageFeatureFlagRepository.getMessageDomainFF()
                    )
                    // A refresh returns CommunityStreamSuccess and a later page returns
                    // CommunityStreamMoreMessagesSuccess, so the caller can tell a first page from
                    // a continuation.
                    state = if (refresh) {
                        CommunityUIState.CommunityStreamSuccess(symbolFeedList)
                    } else {
                        CommunityUIState.CommunityStreamMoreMessagesSuccess(symbolFeedList)
                    }
                } else {
                    // An empty page leaves the counter and end flag unchanged.
                    state = CommunityUIState.CommunityStreamEmpty(
                        communityRepository.isWhoToFollowEmptyStateEnabled()
                    )
                }
            }

            state.orElseCompute { UIState.ServerError() }
        }
    }

    /**
     * First watchlist load. On a non-empty result it sets both bounds through extractLimits.
     */
    private suspend fun getWatchlistStream(watchlistId: Int): UIState {
        // Errors on the watchlist stream fall back to an empty stream
        return networkStateHandler.doGetData({ CommunityUIState.CommunityStreamEmpty() }) {
            var state: CommunityUIState? = null

            communityRepository.getWatchlistStream(watchlistId)?.run aslet@{
                val messages = this.messages ?: emptyList()
                if (messages.isNullOrEmpty().not()) {
                    extractLimits(messages, this.cursor?.since, this.cursor?.max)

                    state = CommunityUIState.CommunityStreamSuccess(
                        symbolFeedsMapper.invoke(
                            messages,
                            streamMessageFeatureFlagRepository.getMessageDomainFF()
                        )
                    )
                } else {
                    state = CommunityUIState.CommunityStreamEmpty(communityRepository.isWhoToFollowEmptyStateEnabled())
                }
            }
            state.orElseCompute { UIState.ServerError() }
        }
    }

    /**
     * Update paging based on API response
     */
    private fun updatePopularPaging(response: PopularStreamResponseV2, streamType: CommunityPopularStreamType) {
        val popularAll = response.cursor?.more ?: false
        endReached[streamType] = popularAll.not()
        if (popularAll) {
            val currentCounter = pageCounters[streamType] ?: 0
            pageCounters[streamType] = currentCounter + 1
        }
    }

    /**
     * Returns the current end reached state for all stream types
     */
    fun getEndReached(): MutableMap<CommunityPopularStreamType, Boolean> {
        // Returns the live map, not a copy, so changes made by a caller alter the paging decisions
        // made here.
        return endReached
    }

    /**
     * Routes a first load by stream type. Every branch except the threaded one sets sinceId and
     * maxId on success.
     */
    suspend fun getMessages(streamType: CommunityLatestStreamType): UIState {
        return when (streamType) {
            CommunityLatestStreamType.WATCHLIST -> {
                getWatchlistStream(watchlistRepository.getWatchlistId())
            }
            CommunityLatestStreamType.CMT -> {
                getCmtStream()
            }
            else -> {
                getPublicStream(streamType.value, isTrendingStreamEnabled(streamType))
            }
        }
    }

    /**
     * Tabs keep the enum's declaration order. CMT is dropped when its flag is off or the
     * experience is India.
     */
    override suspend fun getLatestCommunityTabs(): List<CommunityLatestStreamType> {
        val trendingTabs = CommunityLatestStreamType.values().toList()
        val cmtFlag = communityRepository.isCmtTabEnabled()
        return if (cmtFlag.not() || localeUtility.getExperience() == Experience.India) {
            trendingTabs.filter { it != CommunityLatestStreamType.CMT }
        } else {
            trendingTabs
        }
    }

    /**
     * Overwrites the cursor used by fetchMoreMessages. Passing null ends threaded paging until the
     * next threaded fetch.
     */
    fun setCursor(cursor: Cursor?) {
        this.cursor = cursor
    }

    // The following tab pages through threaded conversations when threading is enabled
    override suspend fun getCommunityLatestMessageMoreOrchestrator(streamType: CommunityLatestStreamType): UIState {
        // FOLLOWING uses the threaded cursor only while the threading flag is on. Otherwise it
        // pages by maxId like the other latest tabs.
        return if (streamType == CommunityLatestStreamType.FOLLOWING && communityRepository.isThreadingInFollowingTabEnabled()) {
            fetchMoreMessages()
        } else {
            getAdditionalMessages(streamType)
        }
    }

    /**
     * With threading on, "since" reloads the first threaded page (messageAfter null) instead of
     * using sinceId.
     */
    override suspend fun getCommunityLatestMessageSinceOrchestrator(streamType: CommunityLatestStreamType): UIState {
        return if (streamType == CommunityLatestStreamType.FOLLOWING && communityRepository.isThreadingInFollowingTabEnabled()) {
            getThreadedCommunityConversation(null)
        } else {
            getLatestMessages(streamType)
        }
    }

    /**
     * ALL goes to the region-based request. The other types page the same way but may carry
     * trending filters. refresh resets that type's counter and end flag before the index is read.
     */
    override suspend fun getPopularMessagesByType(
        streamType: CommunityPopularStreamType,
        refresh: Boolean
    ): UIState {
        if (streamType == CommunityPopularStreamType.ALL) {
            return getTrendingMessagesByRegion(refresh, streamType)
        }

        if (refresh) {
            pageCounters[streamType] = 0
            endReached[streamType] = false
        }
        val pageIndex = pageCounters[streamType] ?: 0

        return networkStateHandler.doGetData {
            if (endReached[streamType] == true) {
                return@doGetData UIState.NoMorePaginationData
            }

            var state: CommunityUIState? = null

            val filterParams = if (isTrendingSymbolsEnabled(streamType)) {
                val (params, debugMessage) = determineFilterParameters()
                Timber.tag("CommunityUseCaseV2").i("getPopularMessagesByTypeV2: $debugMessage")
                params
            } else {
                Timber.tag("CommunityUseCaseV2").i("streamType $streamType")
                null
            }

            // The filter arguments here go in the order clazz, regions, filter, which differs from
            // the since and before calls. Only clazz, regions and filter are sent; limit goes as
            // pageSize.
            val popularResponse = communityRepository.getPopularTrendingMessagesByStreamType(
                streamType.value,
                pageSize,
                pageIndex,
                filterParams?.clazz,
                filterParams?.regions,
                filterParams?.filter
            )

            if (popularResponse != null) {
                val messages = popularResponse.messages ?: emptyList()
                if (messages.isNullOrEmpty().not()) {
                    updatePopularPaging(popularResponse, streamType)

                    val symbolFeedList = symbolFeedsMapper.invoke(
                        messages,
                        streamMessageFeatureFlagRepository.getMessageDomainFF()
                    )
                    state = if (refresh) {
                        CommunityUIState.CommunityStreamSuccess(symbolFeedList)
                    } else {
                        CommunityUIState.CommunityStreamMoreMessagesSuccess(symbolFeedList)
                    }
                } else {
                    state = CommunityUIState.CommunityStreamEmpty(
                        communityRepository.isWhoToFollowEmptyStateEnabled()
                    )
                }
            }

            state.orElseCompute { UIState.ServerError() }
        }
    }

    /**
     * Every popular type is offered, with no flag or locale filtering.
     */
    override suspend fun getPopularCommunityTabs(): List<CommunityPopularStreamType> {
        return CommunityPopularStreamType.values().toList()
    }

    /**
     * The entry point for a first load, which sets the state that the since and more orchestrators
     * read next.
     */
    override suspend fun getCommunityLatestMessageOrchestrator(streamType: CommunityLatestStreamType): UIState {
        return if (streamType == CommunityLatestStreamType.FOLLOWING && communityRepository.isThreadingInFollowingTabEnabled()) {
            getThreadedCommunityConversation(null)
        } else {
            getMessages(streamType)
        }
    }
}
