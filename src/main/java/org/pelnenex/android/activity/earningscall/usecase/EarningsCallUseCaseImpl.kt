/*
 * Coordinates an earnings-call screen's data: it wraps repository calls in
 * networkStateHandler.doGetData, runs results through EarningsCallDomainMapper and returns
 * EarningsCallUIState values. It keeps two caches. eventStreams is replaced by fetches, socket
 * updates, removals and connection counts. chatMessages is guarded by chatLock and replaced by the
 * history load, incoming socket messages, blocking and reconnects. handleEventStatus records the
 * eventType that later chat appends are filtered by, so it should run before live messages arrive.
 * seenSponsorshipIds tracks sponsorships already reported as visible and is reset by
 * disconnectSocket.
 */
package org.pelnenex.android.activity.earningscall.usecase

import javax.inject.Inject
import android.graphics.PointF
import org.pelnenex.android.activity.activity.STApplication
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.earningscall.domain.EarningsCallDomainMapper
import org.pelnenex.android.activity.earningscall.model.EarningsCallChatDomain
import org.pelnenex.android.activity.earningscall.model.EarningsCallChatSocketItem
import org.pelnenex.android.activity.earningscall.model.EarningsCallEventStreamDomain
import org.pelnenex.android.activity.earningscall.model.EarningsCallEventType
import org.pelnenex.android.activity.earningscall.model.socket.EarningsCallMappedSocketConnectionCounts
import org.pelnenex.android.activity.earningscall.model.EarningsCallInitializationDomain
import org.pelnenex.android.activity.earningscall.model.EarningsCallReaction
import org.pelnenex.android.activity.earningscall.model.EarningsCallState
import org.pelnenex.android.activity.earningscall.model.SendEarningsCallChatMessage
import org.pelnenex.android.activity.earningscall.model.socket.EarningsCallSocketEventUpdate
import org.pelnenex.android.activity.earningscall.model.socket.EarningsCallSocketReaction
import org.pelnenex.android.activity.earningscall.model.socket.EarningsCallSocketRemoveData
import org.pelnenex.android.activity.earningscall.model.supportedEventTypes
import org.pelnenex.android.activity.earningscall.reactionaniation.EarningsCallReactionAnimationUtil
import org.pelnenex.android.activity.earningscall.repository.EarningsCallRepository
import org.pelnenex.android.activity.earningscall.uistate.EarningsCallUIState
import org.pelnenex.android.activity.model.TrendingResponse
import org.pelnenex.android.activity.network.v2.NetworkStateHandler
import org.pelnenex.android.activity.symbol.feed.model.SymbolDomain
import org.pelnenex.android.activity.symbol.quoteapi.model.SymbolQuoteV2PriceDTO
import org.pelnenex.android.activity.user.repository.UserRepositoryV2
import org.pelnenex.android.activity.util.extensions.orElseCompute
import timber.log.Timber

class EarningsCallUseCaseImpl @Inject constructor(
    private val repository: EarningsCallRepository,
    private val networkStateHandler: NetworkStateHandler,
    private val domainMapper: EarningsCallDomainMapper,
    private val userRepository: UserRepositoryV2,
    private val reactionAnimationUtil: EarningsCallReactionAnimationUtil
) : EarningsCallUseCase {

    /**
     * Cached stream list that the socket and refresh methods build on; each writer replaces the
     * whole list and callers get a toList() copy.
     */
    private var eventStreams: List<EarningsCallEventStreamDomain> = mutableListOf()

    /**
     * Sponsorship names already reported by loadMessageRange, so each name yields true once per
     * socket session.
     */
    private var seenSponsorshipIds = mutableSetOf<String>()

    /**
     * Set by handleEventStatus and passed to appendChatMessage; it stays NONE until that call
     * runs.
     */
    private var eventType: EarningsCallEventType = EarningsCallEventType.NONE

    private var chatMessages: List<EarningsCallChatDomain> = mutableListOf()

    /**
     * Every read and write of chatMessages except onChatMessageReceived's early Sponsorship return
     * happens inside this lock, so the mapper always sees a consistent snapshot.
     */
    private val chatLock = Any()

    /**
     * Returns a copy, so later replacements of chatMessages don't change what the caller holds.
     */
    override fun getCurrentMessages(): List<EarningsCallChatDomain> = synchronized(chatLock) {
        chatMessages.toList()
    }

    override suspend fun loadInitialState(): Boolean = repository.isVideoStreamsOnExploreEnabled()

    override suspend fun stopStreams(): Boolean = repository.isEarningsCallCarouselOnExploreEnabled()

    /**
     * Two gates: the explore video flag must be on, then both the repository result and the mapper
     * result must be non-null. A null at either step gives the same failure state and log line.
     */
    override suspend fun getVideoEventStreams(): UIState {
        val canStartEvents = loadInitialState()
        if (!canStartEvents) return EarningsCallUIState.EarningsCallVideoEventStreamsFailure

        return networkStateHandler.doGetData(::getVideoStreamsError) {
            repository.getVideoEventStreams()?.let { videoEvent ->
                domainMapper.mapInitialization(videoEvent)?.let {
                    EarningsCallUIState.EarningsCallVideoEventStreamsSuccess(it)
                }.orElseCompute {
                    Timber.tag(TAG).i("get video streams - null result")
                    EarningsCallUIState.EarningsCallVideoEventStreamsFailure
                }
            }.orElseCompute {
                Timber.tag(TAG).i("get video streams - null result")
                EarningsCallUIState.EarningsCallVideoEventStreamsFailure
            }
        }
    }

    override suspend fun startChat(): Boolean = repository.isEarningsCallEnabled()

    /**
     * A successful fetch replaces the whole cache rather than merging, so earlier socket updates
     * applied to eventStreams are discarded.
     */
    override suspend fun getEarningsCallEventStreams(): UIState =
        networkStateHandler.doGetData(::getStreamsError) {
            repository.getEarningsCallEventStreams()?.let {
                eventStreams = domainMapper.mapEventStreams(it)
                EarningsCallUIState.EarningsCallGetStreamsSuccess(eventStreams.toList())
            }.orElseCompute {
                Timber.tag(TAG).i("get streams - null result")
                EarningsCallUIState.EarningsCallGetStreamsFailure
            }
        }

    /**
     * Re-maps the cached streams through mapCache without any network call.
     */
    override suspend fun refreshEarningsCall(): UIState {
        eventStreams = domainMapper.mapCache(eventStreams)
        return EarningsCallUIState.EarningsCallGetStreamsSuccess(eventStreams.toList())
    }

    override suspend fun updateStartPosition(startPosition: PointF) =
        reactionAnimationUtil.createParameters(startPosition)

    /**
     * The path suffix depends on the type: EARNINGS_CALL gives "earningscall", COMPANY_CALL gives
     * "companycall", anything else gives "event/<eventId>". For example, symbol "AAPL", a null
     * symbolDomain and EARNINGS_CALL give a key ending in "symbol/AAPL/earningscall". A non-empty
     * deeplink replaces the "symbol/<symbol>" segment.
     */
    override fun buildEventKey(
        symbol: String,
        symbolDomain: SymbolDomain?,
        eventType: EarningsCallEventType,
        eventId: String
    ): String {
        val eventPath = when (eventType) {
            EarningsCallEventType.EARNINGS_CALL -> "earningscall"
            EarningsCallEventType.COMPANY_CALL -> "companycall"
            else -> "event/$eventId"
        }
        return if (symbolDomain?.deeplink.isNullOrEmpty()) {
            "http://www.tradechat.example/symbol/$symbol/$eventPath"
        } else {
            "http://www.tradechat.example/${symbolDomain?.deeplink}/$eventPath"
        }
    }

    override suspend fun handleEventStatus(
        callId: String,
        eventType: EarningsCallEventType
    ): UIState {
        // Stored before the request, so later appends use the new type even if this fetch fails.
        this.eventType = eventType
        return networkStateHandler.doGetData(::getChatMessagesError) {
            repository.getEarningsCallChatMessages(callId)?.let {
                synchronized(chatLock) {
                    // Replaces any existing history with the server timeline filtered to the
                    // current event type.
                    chatMessages = domainMapper.filterByEventType(it.timeline, eventType)
                    EarningsCallUIState.EarningsCallGetChatMessagesSuccess(
                        chatMessages.toList()
                    )
                }
            }.orElseCompute {
                Timber.tag(TAG).i("getEarningsCallChatMessages - null messages")
                EarningsCallUIState.EarningsCallGetChatMessagesFailure
            }
        }
    }

    /**
     * Validates a socket event update without touching the cache. The feature must be enabled and
     * the type must be in supportedEventTypes. VIDEO_STREAM also needs the YouTube flag, and
     * COMPANY_CALL needs the company-calls flag. A null mapping becomes a failure;
     * applyEventUpdate is what changes eventStreams.
     */
    override suspend fun onEventUpdated(eventUpdate: EarningsCallSocketEventUpdate): UIState {
        if (!repository.isEarningsCallEnabled()) {
            return EarningsCallUIState.EarningsCallSocketEventFailure
        }
        val eventType = eventUpdate.data.eventType
        if (!supportedEventTypes.contains(eventType)) {
            return EarningsCallUIState.EarningsCallSocketEventFailure
        }
        val isYoutubeEventsOnSymbolCtasEnabled = repository.isYoutubeEventsOnSymbolCtasEnabled()
        val isCompanyCallsEnabled = repository.isCompanyCallsEnabled()
        if (eventType == EarningsCallEventType.VIDEO_STREAM && !isYoutubeEventsOnSymbolCtasEnabled) {
            return EarningsCallUIState.EarningsCallSocketEventFailure
        }
        if (eventType == EarningsCallEventType.COMPANY_CALL && !isCompanyCallsEnabled) {
            return EarningsCallUIState.EarningsCallSocketEventFailure
        }
        val eventDomain =
            domainMapper.mapSocketUpdate(eventUpdate, repository.isYoutubeEventsOnSymbolCtasEnabled())
        return eventDomain?.let {
            EarningsCallUIState.EarningsCallSocketEventSuccess(it)
        }.orElseCompute { socketEventFailure() }
    }

    /**
     * The cache changes only when the mapper returns a list; on null the old eventStreams stays
     * and a streams failure is returned.
     */
    override suspend fun applyEventUpdate(eventUpdate: EarningsCallSocketEventUpdate): UIState {
        val updatedEvents = domainMapper.applySocketUpdate(eventStreams, eventUpdate)
        return updatedEvents?.let {
            eventStreams = it
            EarningsCallUIState.EarningsCallGetStreamsSuccess(it.toList())
        }.orElseCompute { getStreamsFailure() }
    }

    /**
     * Only the sponsorship history is reset here; the chat cache is cleared separately by
     * reconnectSocket.
     */
    override suspend fun disconnectSocket() {
        seenSponsorshipIds = mutableSetOf()
    }

    /**
     * Replaces the cache with the result of filterBySymbol for the removed event's stock symbol.
     */
    override suspend fun onEventRemoved(removeEvent: EarningsCallSocketRemoveData): UIState {
        eventStreams = domainMapper.filterBySymbol(removeEvent.stock.symbol, eventStreams)
        return EarningsCallUIState.EarningsCallGetStreamsSuccess(eventStreams.toList())
    }

    override suspend fun reconnectSocket(): UIState = synchronized(chatLock) {
        chatMessages = mutableListOf()
        EarningsCallUIState.EarningsCallClearChatMessagesSuccess
    }

    /**
     * Sponsorship items from the socket are never appended. Other messages go through
     * appendChatMessage with the stored eventType. A null result leaves chatMessages unchanged and
     * reports NotAdded.
     */
    override suspend fun onChatMessageReceived(newMessage: EarningsCallChatSocketItem): UIState {
        if (newMessage is EarningsCallChatSocketItem.Sponsorship) {
            return EarningsCallUIState.EarningsCallChatMessageNotAdded
        }
        return synchronized(chatLock) {
            val messages =
                domainMapper.appendChatMessage(chatMessages.toMutableList(), newMessage, eventType)
            messages?.let {
                // The cache keeps its own copy, while the success state carries the mapper's list.
                chatMessages = it.toMutableList()
                EarningsCallUIState.EarningsCallAddChatMessageSuccess(it)
            } ?: EarningsCallUIState.EarningsCallChatMessageNotAdded
        }
    }

    /**
     * After the block call succeeds, the blocked user's messages are filtered out of the cache
     * through filterOwnMessages. The current user's following and blocked lists are then updated.
     * A null block result leaves everything unchanged.
     */
    override suspend fun updateUserStatus(userId: Int): UIState =
        networkStateHandler.doGetData(::blockUserError) {
            userRepository.blockUserV2(userId = userId)?.let {
                synchronized(chatLock) {
                    val messages = domainMapper.filterOwnMessages(chatMessages.toMutableList(), userId)
                    STApplication.getCurrentUser()?.let { user ->
                        user.followingIds?.remove(userId)
                        user.blockedUsers.add(userId)
                    }
                    chatMessages = messages
                    EarningsCallUIState.BlockUserSuccess(chatMessages.toList())
                }
            }.orElseCompute {
                Timber.tag(TAG).i("blockUser - null result")
                EarningsCallUIState.BlockUserFailure
            }
        }

    override suspend fun sendEarningsCallChatMessage(
        callId: String,
        message: SendEarningsCallChatMessage
    ): UIState {
        return networkStateHandler.doGetData(::sendChatMessageError) {
            repository.sendEarningsCallChatMessage(callId, message)?.let {
                EarningsCallUIState.SendEarningsCallChatMessageSuccess(it)
            }.orElseCompute {
                Timber.tag(TAG).i("sendEarningsCallChatMessage - null result")
                EarningsCallUIState.SendEarningsCallChatMessageFailure
            }
        }
    }

    /**
     * Both a null repository result and a network error end in EarningsCallSendReactionCompleted,
     * so the caller never receives a failure state for reactions.
     */
    override suspend fun sendEarningsCallReaction(
        callId: String,
        reaction: EarningsCallReaction
    ): UIState = networkStateHandler.doGetData(::sendReactionError) {
        if (repository.sendEarningsCallReaction(callId, reaction) == null) {
            Timber.tag(TAG).i("send reaction - null result")
        }
        EarningsCallUIState.EarningsCallSendReactionCompleted
    }

    // Returns true the first time a sponsorship inside the given index range is seen.
    override suspend fun loadMessageRange(
        firstIndex: Int,
        lastIndex: Int
    ): Boolean = synchronized(chatLock) {
        // Both bounds must be below size. An empty list, or a range where firstIndex is greater
        // than lastIndex, returns false. For example, with 5 messages and the range 1..3, an
        // unseen sponsorship at index 2 is recorded and true comes back; the same range then
        // returns false. The scan stops at the first unseen sponsorship, so a second one in the
        // range is reported on a later call.
        val size = chatMessages.size
        if (size > 0 && firstIndex + 1 <= size && lastIndex + 1 <= size) {
            for (i in firstIndex..lastIndex) {
                val message = chatMessages[i]
                if (message is EarningsCallChatDomain.Sponsorship
                    && !seenSponsorshipIds.contains(message.sponsorship.sponsorship.name)
                ) {
                    seenSponsorshipIds.add(message.sponsorship.sponsorship.name)
                    return true
                }
            }
            false
        } else {
            false
        }
    }

    /**
     * Mapping only; reactions are not cached here.
     */
    override suspend fun onReactionReceived(reaction: EarningsCallSocketReaction) =
        reaction.let { domainMapper.mapReactionEvent(it) }

    override suspend fun onQuotePriceUpdated(symbolQuoteV2PriceDTO: SymbolQuoteV2PriceDTO) =
        domainMapper.mapPrice(symbolQuoteV2PriceDTO)

    /**
     * Merges the per-key counts into the cached streams and returns the updated copy.
     */
    override suspend fun refreshConnectionCounts(connectionCounts: Map<String, EarningsCallMappedSocketConnectionCounts>): UIState {
        eventStreams = domainMapper.applyConnectionCounts(eventStreams, connectionCounts)
        return EarningsCallUIState.EarningsCallGetStreamsSuccess(eventStreams.toList())
    }

    override suspend fun updateConnectionCounts(connectionCounts: Map<String, Int>) =
        domainMapper.mapConnections(connectionCounts)

    override suspend fun setChatCollapsed(collapsed: Boolean) =
        repository.setCtaCollapsed(collapsed)

    override fun formatSymbolLabel(symbol: String, symbolDomain: SymbolDomain?) =
        if (symbolDomain?.deeplink.isNullOrEmpty()) {
            "http://www.tradechat.example/symbol/$symbol"
        } else {
            "http://www.tradechat.example/${symbolDomain?.deeplink}"
        }

    /**
     * Clears liveEvent on the first trending entry whose symbol matches and returns its index. The
     * return inside forEachIndexed exits the whole function. It returns -1 when the flag is off,
     * the symbol list is null, or nothing matches.
     */
    suspend fun clearTrendingLiveIndicator(trendingResponse: TrendingResponse, symbol: String): Int {
        if (repository.isWatchlistTrendingLiveEventsIndicatorEnabled()) {
            trendingResponse.symbols?.forEachIndexed { index, trending ->
                if (trending.symbol == symbol) {
                    trending.liveEvent = false
                    return index
                }
            }
        }
        return -1
    }

    /**
     * Same search over the current user's watchlist, which is changed in place. A null user,
     * watchlist or symbol list gives -1.
     */
    suspend fun clearWatchlistLiveIndicator(symbol: String): Int {
        if (repository.isWatchlistTrendingLiveEventsIndicatorEnabled()) {
            val user = STApplication.getCurrentUser()
            user?.watchlist?.symbols?.let { symbols ->
                symbols.forEachIndexed { index, watchlist ->
                    if (watchlist?.symbol == symbol) {
                        symbols[index]?.liveEvent = false
                        return index
                    }
                }
            }
        }
        return -1
    }

    /**
     * Sets liveEvent to true only when the update's state is LIVE, and to false for any other
     * state. position is never reassigned, so every path that doesn't find a match returns -1.
     */
    suspend fun updateTrendingLiveIndicator(
        trendingResponse: TrendingResponse,
        eventUpdate: EarningsCallSocketEventUpdate
    ): Int {
        var position = -1
        if (repository.isWatchlistTrendingLiveEventsIndicatorEnabled()) {
            trendingResponse.symbols?.forEachIndexed { index, trending ->
                if (trending.symbol == eventUpdate.data.stock.symbol) {
                    trending.liveEvent = eventUpdate.data.state == EarningsCallState.LIVE
                    return index
                }
            }
        }
        return position
    }

    /**
     * Applies the same LIVE check to the matching entry in the current user's watchlist and
     * returns its index, or -1.
     */
    suspend fun updateWatchlistLiveIndicator(eventUpdate: EarningsCallSocketEventUpdate): Int {
        var position = -1
        if (repository.isWatchlistTrendingLiveEventsIndicatorEnabled()) {
            val user = STApplication.getCurrentUser()
            user?.watchlist?.symbols?.let { symbols ->
                symbols.forEachIndexed { index, watchlist ->
                    if (watchlist.symbol == eventUpdate.data.stock.symbol) {
                        symbols[index].liveEvent =
                            eventUpdate.data.state == EarningsCallState.LIVE
                        return index
                    }
                }
            }
        }
        return position
    }

    /**
     * Each error mapper below is passed to doGetData for its operation. It logs the throwable's
     * message, with a fallback text when there is none, and returns that operation's failure
     * state.
     */
    private fun blockUserError(throwable: Throwable): UIState {
        Timber.tag(TAG).i("blockUser - network error; %s", throwable.message ?: "no message")
        return EarningsCallUIState.BlockUserFailure
    }

    private fun getChatMessagesError(throwable: Throwable): UIState {
        Timber.tag(TAG)
            .i("getEarningsCallChatMessages - network error: %s", throwable.message ?: "no message")
        return EarningsCallUIState.EarningsCallGetChatMessagesFailure
    }

    private fun getStreamsError(throwable: Throwable): UIState {
        Timber.tag(TAG).i("get streams - network error; %s", throwable.message ?: "Temporary Suspension")
        return EarningsCallUIState.EarningsCallGetStreamsFailure
    }

    private fun getVideoStreamsError(throwable: Throwable): UIState {
        Timber.tag(TAG).i("get video streams - network error; %s", throwable.message ?: "Temporary Suspension")
        return EarningsCallUIState.EarningsCallVideoEventStreamsFailure
    }

    private fun sendChatMessageError(throwable: Throwable): UIState {
        Timber.tag(TAG)
            .i("sendEarningsCallChatMessage - network error; %s", throwable.message ?: "no message")
        return EarningsCallUIState.SendEarningsCallChatMessageFailure
    }

    /**
     * Unlike the others, this one returns the completed state, matching the null-result path in
     * sendEarningsCallReaction.
     */
    private fun sendReactionError(throwable: Throwable): UIState {
        Timber.tag(TAG).i("send reaction - network error; %s", throwable.message ?: "no message")
        return EarningsCallUIState.EarningsCallSendReactionCompleted
    }

    /**
     * Used for a null mapping in onEventUpdated.
     */
    private fun socketEventFailure(): EarningsCallUIState =
        EarningsCallUIState.EarningsCallSocketEventFailure

    /**
     * Used when applySocketUpdate returns null.
     */
    private fun getStreamsFailure(): EarningsCallUIState =
        EarningsCallUIState.EarningsCallGetStreamsFailure

    companion object {
        /**
         * Tag for every log line written by this class.
         */
        private const val TAG = "EarningsCallUseCaseImpl"
    }
}
