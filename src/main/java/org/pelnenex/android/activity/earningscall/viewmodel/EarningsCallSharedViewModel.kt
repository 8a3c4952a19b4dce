/*
 * Connects the earnings call player screen to EarningsCallUseCase and the analytics trackers. User
 * actions and socket events go to the use case or a tracker, and the results are posted to
 * LiveData that the screen reads through getter methods. The setters write call context into saved
 * state, and most tracking methods read it back, using an empty string or NONE when a key is
 * missing. Two socket collectors start at construction and run for the view model's lifetime. A
 * main-looper handler calls refreshEarningsCall every 30 seconds after a non-empty stream result
 * and stops on an empty or failed result or when uiState has no observers.
 */
package org.pelnenex.android.activity.earningscall.viewmodel

import android.graphics.PointF
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.common.SingleLiveData
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.earningscall.analytics.EarningsCallAnalytics
import org.pelnenex.android.activity.earningscall.analytics.EarningsCallAnalyticsEventType
import org.pelnenex.android.activity.earningscall.analytics.EarningsCallClickLiveEventUnit
import org.pelnenex.android.activity.earningscall.analytics.EarningsCallEventStatus
import org.pelnenex.android.activity.earningscall.analytics.EarningsCallLocationProperties
import org.pelnenex.android.activity.earningscall.analytics.EarningsCallReportType
import org.pelnenex.android.activity.earningscall.analytics.EarningsCallSponsorshipAnalytics
import org.pelnenex.android.activity.earningscall.analytics.EarningsCallSponsorshipContext
import org.pelnenex.android.activity.earningscall.customeviews.playerviewpager.EarningsCallPlayerTab
import org.pelnenex.android.activity.earningscall.model.EarningsCallCTA
import org.pelnenex.android.activity.earningscall.model.EarningsCallEventType
import org.pelnenex.android.activity.earningscall.model.EarningsCallReaction
import org.pelnenex.android.activity.earningscall.model.EarningsCallReportDomain
import org.pelnenex.android.activity.earningscall.model.EarningsCallState
import org.pelnenex.android.activity.earningscall.model.PLAYER_LEAVE_CONTEXT
import org.pelnenex.android.activity.earningscall.model.SendEarningsCallChatMessage
import org.pelnenex.android.activity.earningscall.model.EarningsCallInitializationDomainPrice
import org.pelnenex.android.activity.earningscall.model.socket.EarningsCallMappedSocketConnectionCounts
import org.pelnenex.android.activity.earningscall.model.socket.EarningsCallMappedSocketReactionEvent
import org.pelnenex.android.activity.earningscall.model.socket.EarningsCallSocketEventUpdate
import org.pelnenex.android.activity.earningscall.model.reactions.ReactionAnimationParameters
import org.pelnenex.android.activity.earningscall.model.socket.EarningsCallSocketReaction
import org.pelnenex.android.activity.earningscall.model.sponsorship.EarningsCallSponsorshipDomain
import org.pelnenex.android.activity.earningscall.uistate.EarningsCallUIState
import org.pelnenex.android.activity.earningscall.usecase.EarningsCallUseCase
import org.pelnenex.android.activity.home.customviews.watchlist.analytics.WatchlistAnalytics
import org.pelnenex.android.activity.home.customviews.watchlist.analytics.WatchlistAnalyticsConstants
import org.pelnenex.android.activity.home.customviews.watchlist.analytics.WatchlistUpdateSource
import org.pelnenex.android.activity.home.customviews.watchlist.usecase.WatchListUseCase
import org.pelnenex.android.activity.socket.STSocketV3
import org.pelnenex.android.activity.symbol.feed.analytics.UserActionAnalytics
import org.pelnenex.android.activity.symbol.feed.analytics.UserActionSourceAnalyticsProperty
import org.pelnenex.android.activity.symbol.feed.model.SymbolDomain
import org.pelnenex.android.activity.symbol.quoteapi.model.SymbolQuoteV2PriceDTO

/**
 * Shared view model for the earnings call player. The call context (symbol, period, CTA, event
 * type, title, joined call id, tab, flags) lives in the SavedStateHandle so it survives process
 * recreation. Results reach the screen through LiveData and are set with postValue from coroutines
 * started on Dispatchers.IO.
 */
@HiltViewModel
class EarningsCallSharedViewModel @Inject constructor(
    private val earningsCallUseCase: EarningsCallUseCase,
    private val watchListUseCase: WatchListUseCase,
    private val watchlistAnalytics: WatchlistAnalytics,
    private val analytics: EarningsCallAnalytics,
    private val userActionAnalytics: UserActionAnalytics,
    private val sponsorshipAnalytics: EarningsCallSponsorshipAnalytics,
    private val stSocketV3: STSocketV3,
    private val state: SavedStateHandle
) : ViewModel() {

    /**
     * Delay between count-up refreshes, 30_000 ms, and also the delay before the first tick after
     * startCountUpTimer.
     */
    private val pollIntervalMillis = 30_000L
    /**
     * Non-null only while the polling loop is scheduled. startCountUpTimer checks it so it never
     * starts a second loop, and stopCountUpTimer clears it.
     */
    private var countUpHandler: Handler? = null
    /**
     * Assigned each time startCountUpTimer creates a new handler. countUpTick re-posts this same
     * instance to keep the loop going.
     */
    private lateinit var countUpPollingRunnable: Runnable

    private val _playerTab = MutableLiveData<EarningsCallPlayerTab>()
    private val playerTab: LiveData<EarningsCallPlayerTab> = _playerTab

    private val _enabled = MutableLiveData<Boolean>()
    private val enabled: LiveData<Boolean> = _enabled

    private val _messages = MutableLiveData<UIState>()
    private val chatMessages: LiveData<UIState> = _messages

    private val _callEvents = MutableLiveData<UIState>()
    private val callEvents: LiveData<UIState> = _callEvents

    private val _chatCleared = MutableLiveData<UIState>()
    private val chatCleared: LiveData<UIState> = _chatCleared

    private val _sendChatResult = MutableLiveData<UIState>()
    private val sendChatResult: LiveData<UIState> = _sendChatResult

    /**
     * Raw counts exactly as passed to updateSocketMap, before the use case maps them.
     */
    private val _connectionCounts = MutableLiveData<Map<String, Int>>()
    val connectionCounts: LiveData<Map<String, Int>> = _connectionCounts

    /**
     * Mapped counts from updateConnectionCounts. playerDataMap exposes them, and they also feed
     * the carousel refresh.
     */
    private val _playerDataMap = MutableLiveData<Map<String, EarningsCallMappedSocketConnectionCounts>>()

    private val _joinedCallId = MutableLiveData<String?>()
    private val joinedCallId: LiveData<String?> = _joinedCallId

    private val _eventUpdate = MutableLiveData<UIState>()
    private val eventUpdate: LiveData<UIState> = _eventUpdate

    private val _blockUser = MutableLiveData<UIState>()
    private val blockUser: LiveData<UIState> = _blockUser

    private val _reaction = MutableLiveData<EarningsCallMappedSocketReactionEvent?>()
    private val reaction: LiveData<EarningsCallMappedSocketReactionEvent?> = _reaction

    private val _reactionList = MutableLiveData<List<ReactionAnimationParameters>>()
    private val reactionAnimations: LiveData<List<ReactionAnimationParameters>> = _reactionList

    private val _reactionResult = MutableLiveData<UIState>()
    private val reactionResult: LiveData<UIState> = _reactionResult

    /**
     * Shared by stream loads, the polling refresh, applied event updates, connection-count
     * refreshes and socket removal events. With postValue, observers get only the last value
     * posted before the main thread runs.
     */
    private val _uiState = MutableLiveData<UIState>()
    val uiState: LiveData<UIState> = _uiState

    /**
     * Mirrors the saved current_symbol for observers. It is posted from setCallState, so it lags
     * the saved value slightly.
     */
    private val _currentSymbol = MutableLiveData<String?>()
    val currentSymbolLiveData: LiveData<String?> = _currentSymbol

    private val _earningsCallCta = MutableLiveData<EarningsCallCTA>()
    private val cta: LiveData<EarningsCallCTA> = _earningsCallCta

    private val _isInCall = MutableLiveData<Boolean>()
    private val callState: LiveData<Boolean> = _isInCall

    private val _report = MutableLiveData<EarningsCallReportDomain?>()
    private val report: LiveData<EarningsCallReportDomain?> = _report

    private val _sponsorship = MutableLiveData<EarningsCallSponsorshipDomain?>()
    private val sponsorship: LiveData<EarningsCallSponsorshipDomain?> = _sponsorship

    private val _watchlistResult = MutableLiveData<UIState>()
    private val watchlistResult: LiveData<UIState> = _watchlistResult

    /**
     * Pulsed with Unit by triggerRefresh; observers receive it through getRefreshSignal.
     */
    private val _refresh = SingleLiveData<Unit>()
    private val refresh: LiveData<Unit> = _refresh

    /**
     * Carries the Boolean from loadMessageRange that doesRangeContainSponsorshipMessage requests.
     */
    private val _sponsorshipMessage = SingleLiveData<Boolean>()
    private val sponsorshipMessage: LiveData<Boolean> = _sponsorshipMessage

    private val _price = MutableLiveData<EarningsCallInitializationDomainPrice>()
    private val price: LiveData<EarningsCallInitializationDomainPrice> = _price

    /**
     * Set by updateMuteState without a coroutine and read through getAudioMuted.
     */
    private val _audioMuted = MutableLiveData<Boolean>()
    private val audioMuted: LiveData<Boolean> = _audioMuted

    /**
     * Returns false until toggleTimestamp first stores the flag.
     */
    private fun readChatTimestampState(): Boolean {
        return state["chat_timestamp_state"] ?: false
    }

    /**
     * Both collectors start when the view model is built, so chat and connection-state events are
     * mapped and posted even before initialize runs. They stop only when viewModelScope is
     * cancelled.
     */
    init {
        observeSocketChatEvents()
        observeSocketRemoveEvents()
    }

    private fun observeSocketChatEvents(){
        viewModelScope.launch(Dispatchers.IO) {
            // The use case maps each chat item from the socket flow, and the result is posted to
            // callEvents, which getCallEvents exposes.
            stSocketV3.getChatFlow().collect {
                _callEvents.postValue(earningsCallUseCase.onChatMessageReceived(it))
            }
        }
    }

    private fun observeSocketRemoveEvents() {
        viewModelScope.launch(Dispatchers.IO) {
            // onEventRemoved maps each connection-state value, and the result replaces uiState, so
            // it competes with stream and refresh results posted there.
            stSocketV3.connectionStateFlow.collect {
                _uiState.postValue(earningsCallUseCase.onEventRemoved(it))
            }
        }
    }
    /**
     * Starts or stops polling based on a stream result; both callers run it before posting that
     * same result to uiState. Example: a success with an empty response stops polling, a non-empty
     * one starts it if it isn't already running, a failure stops it, and any other state leaves
     * the timer as it is.
     */
    private fun handleUiState(result: UIState) {
        when (result) {
            is EarningsCallUIState.EarningsCallGetStreamsSuccess -> {
                if (result.response.isEmpty()){
                    stopCountUpTimer()
                } else {
                    startCountUpTimer()
                }
            }
            is EarningsCallUIState.EarningsCallGetStreamsFailure -> {
                stopCountUpTimer()
            }
            else -> {}
        }
    }

    /**
     * Synchronized on the view model, so two IO coroutines cannot both see a null handler. The
     * handler is bound to the main looper, so countUpTick runs on the main thread even when
     * started from Dispatchers.IO, and a call while the loop is running changes nothing.
     */
    @Synchronized
    private fun startCountUpTimer() {
        if (countUpHandler == null) {
            countUpHandler = Handler(Looper.getMainLooper())
            countUpPollingRunnable = Runnable { countUpTick() }

            countUpHandler?.postDelayed(countUpPollingRunnable, pollIntervalMillis)
        }
    }

    @Synchronized
    private fun stopCountUpTimer(){
        // Removes every pending callback and message, then drops the handler so the next
        // startCountUpTimer builds a fresh handler and runnable.
        countUpHandler?.removeCallbacksAndMessages(null)
        countUpHandler = null
    }

    // Keeps polling only while someone still observes the carousel state.
    @Synchronized
    private fun countUpTick() {
        // The refresh runs in its own coroutine and the reschedule below does not wait for it, so
        // ticks stay 30 s apart however long refreshEarningsCall takes.
        viewModelScope.launch(Dispatchers.IO) {
            _uiState.postValue(earningsCallUseCase.refreshEarningsCall())
        }

        // hasObservers runs on the main thread the handler uses. Once nothing observes uiState,
        // this tick ends the loop instead of posting the next one.
        if (uiState.hasObservers()) {
            countUpHandler?.postDelayed(countUpPollingRunnable, pollIntervalMillis)
        } else {
            stopCountUpTimer()
        }
    }

    /**
     * Called from updateSocketMap. The refreshed carousel is posted to uiState without going
     * through handleUiState, so it never starts or stops polling.
     */
    private fun updateCarouselWithConnectionCounts(connectionCounts: Map<String, EarningsCallMappedSocketConnectionCounts>) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = earningsCallUseCase.refreshConnectionCounts(connectionCounts)
            _uiState.postValue(result)
        }
    }

    /**
     * Observers get the result through watchlistState. Analytics for the add is a separate call,
     * trackWatchListAdd, which this method does not make.
     */
    fun addToWatchlist(symbol: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val watchlistResult = watchListUseCase.addSymbol("", symbol, 0)
            _watchlistResult.postValue(watchlistResult as UIState)
        }
    }


    /**
     * Posts the Boolean from startChat to enabled, which canShowPlayer exposes. Until that
     * arrives, enabled holds no value.
     */
    fun initialize() {
        viewModelScope.launch(Dispatchers.IO) {
            val startChatResult = earningsCallUseCase.startChat()
            _enabled.postValue(startChatResult)
        }
    }

    fun canShowPlayer(): LiveData<Boolean> = enabled

    fun trackUserAction(
        userId: Int,
        source: UserActionSourceAnalyticsProperty,
        userName: String,
        location: EarningsCallLocationProperties?,
        symbol: String?,
        eventType: EarningsCallEventType?,
        title: String?
    ) {
        // The analytics event is sent before the status update, in the same coroutine. The result
        // of updateUserStatus is read through getBlockUser.
        viewModelScope.launch(Dispatchers.IO) {
            userActionAnalytics.blockUser(source, userName, location, symbol, eventType, title)
            val blockUserResult = earningsCallUseCase.updateUserStatus(userId)
            _blockUser.postValue(blockUserResult)
        }
    }

    /**
     * False until setCallState stores a value.
     */
    fun isCallActive(): Boolean = state["is_in_call"] ?: false

    /**
     * Posts the result of the use case's reconnectSocket to chatCleared, which getChatCleared
     * exposes.
     */
    fun clearChatMessages() {
        viewModelScope.launch(Dispatchers.IO) {
            val clearChatResult = earningsCallUseCase.reconnectSocket()
            _chatCleared.postValue(clearChatResult)
        }
    }

    /**
     * Compares against the saved symbol, which reads as an empty string when none is stored.
     * Example: after setCallState(true, "X", ...), isInCallFor("X") is true and isInCallFor("Y")
     * is false; after setCallState(false, ...), every symbol gives false.
     */
    fun isInCallFor(symbol: String): Boolean = isCallActive() && symbol == currentSymbol

    fun clickJoinLiveEvent(
        location: EarningsCallLocationProperties,
        unit: EarningsCallClickLiveEventUnit?,
        symbol: String,
        eventType: EarningsCallEventType,
        eventStatus: EarningsCallEventStatus,
        eventId: String?,
        title: String
    ) {
        // Uses only the caller's values and nothing from saved state, so it can be tracked before
        // setCallState stores the call context.
        viewModelScope.launch(Dispatchers.IO) {
            analytics.trackJoinLiveEvent(
                location,
                unit,
                symbol,
                eventType,
                eventStatus,
                eventId,
                title
            )
        }
    }

    fun trackReaction() {
        viewModelScope.launch(Dispatchers.IO) {
            // Analytics reads the context saved by setCallState. Missing keys fall back to an
            // empty string for text and NONE for the CTA and event type.
            analytics.trackBullBearReaction(
                symbol = state["current_symbol"] ?: "",
                cta = state["earnings_event"]
                    ?: EarningsCallCTA.NONE,
                eventType = state["event_type"]
                    ?: EarningsCallEventType.NONE,
                title = state["title"] ?: ""
            )
        }
    }

    fun trackLeave(
        location: PLAYER_LEAVE_CONTEXT
    ) {
        // Symbol, event type and title come from saved state with the same fallbacks as
        // trackReaction; the caller supplies only the leave location.
        viewModelScope.launch(Dispatchers.IO) {
            analytics.trackLeaveEvent(
                location,
                state["current_symbol"] ?: "",
                state["event_type"]
                    ?: EarningsCallEventType.NONE,
                state["title"] ?: ""
            )
        }
    }


    fun trackReportsSlidesClick(
        location: EarningsCallLocationProperties,
        reportType: EarningsCallReportType
    ) {
        // The period comes from earnings_period saved by setCallState, and is empty when unset.
        viewModelScope.launch(Dispatchers.IO) {
            analytics.trackReportsSlideButton(
                location = location,
                symbol = state["current_symbol"] ?: "",
                reportType = reportType,
                period = state["earnings_period"] ?: ""
            )
        }
    }

    /**
     * Makes two use-case calls in order within one coroutine. The mapped update goes to
     * eventUpdate first, read through socketEventState; then the result of applyEventUpdate
     * adjusts polling through handleUiState and replaces uiState.
     */
    fun onSocketEventUpdate(eventUpdate: EarningsCallSocketEventUpdate) {
        viewModelScope.launch(Dispatchers.IO) {
            val mappedResult = earningsCallUseCase.onEventUpdated(eventUpdate)
            _eventUpdate.postValue(mappedResult)

            val result = earningsCallUseCase.applyEventUpdate(eventUpdate)
            handleUiState(result)
            _uiState.postValue(result)

        }

    }

    fun clickShowHideTimestampsEvent() {
        viewModelScope.launch(Dispatchers.IO) {
            // The flag is read inside the coroutine, so the event reports whatever value is saved
            // when the coroutine runs. The order of this call relative to toggleTimestamp decides
            // which value is sent.
            val currentTimestampState = readChatTimestampState()

            analytics.trackShowHideTimestamps(
                currentTimestampState,
                state["current_symbol"] ?: "",
                state["event_type"]
                    ?: EarningsCallEventType.NONE
            )
        }
    }

    fun clickSponsorshipEvent(
        sponsorshipContext: EarningsCallSponsorshipContext,
        eventType: EarningsCallAnalyticsEventType,
        sponsorName: String
    ) {
        // Only the symbol comes from saved state; the context, event type and sponsor name come
        // from the caller.
        viewModelScope.launch(Dispatchers.IO) {
            sponsorshipAnalytics.trackClick(
                sponsorshipContext,
                state["current_symbol"] ?: "",
                eventType,
                sponsorName
            )
        }
    }

    fun clickViewMoreDataEvent() {
        viewModelScope.launch(Dispatchers.IO) {
            // Uses the saved symbol, period and CTA, falling back to empty strings and NONE before
            // setCallState runs.
            analytics.trackViewMoreData(
                symbol = state["current_symbol"] ?: "",
                period = state["earnings_period"] ?: "",
                cta = state["earnings_event"]
                    ?: EarningsCallCTA.NONE
            )
        }
    }

    /**
     * Reads saved state directly, so it reflects toggleTimestamp at once instead of waiting for a
     * posted value.
     */
    fun isChatTimestampShown(): Boolean {
        return readChatTimestampState()
    }

    fun trackUserProfileOpen() {
        viewModelScope.launch(Dispatchers.IO) {
            analytics.trackViewUserProfile(
                symbol = state["current_symbol"] ?: "",
                eventType = state["event_type"]
                    ?: EarningsCallEventType.NONE
            )
        }
    }

    /**
     * The filter runs on the caller's thread before any coroutine starts, and checks against the
     * symbol saved at call time.
     */
    fun updateQuote(response: SymbolQuoteV2PriceDTO) {
        // Only quotes of the symbol in the current call reach the player.
        if (response.symbol == null || response.symbol != currentSymbol) return
        viewModelScope.launch(Dispatchers.IO) {
            _price.postValue(earningsCallUseCase.onQuotePriceUpdated(response))
        }
    }

    fun price(): LiveData<EarningsCallInitializationDomainPrice> = price

    fun trackShare(symbol: String, cta: EarningsCallCTA, location: EarningsCallLocationProperties, eventType: EarningsCallEventType, title: String) {
        viewModelScope.launch(Dispatchers.IO) {
            analytics.trackCopyLinkToEvent(symbol, cta, location, eventType, title)
        }
    }

    fun updateSponsorship(earningsCallSponsorship: EarningsCallSponsorshipDomain?) {
        // Calls postValue directly, so any thread may call it; a null is posted as it is.
        _sponsorship.postValue(earningsCallSponsorship)
    }

    fun copyLinkToEarningsResultEvent() {
        viewModelScope.launch(Dispatchers.IO) {
            analytics.trackCopyLinkToEarningsResults(
                symbol = state["current_symbol"] ?: "",
                period = state["earnings_period"] ?: ""
            )
        }
    }

    fun setExpanded(isExpanded: Boolean) {
        // Stored only in saved state. isPlayerExpanded reads it back and returns false before the
        // first call; trackExpand sends the matching analytics separately.
        state["is_expanded"] = isExpanded
    }

    fun dismissSponsorshipBannerEvent(eventType: EarningsCallAnalyticsEventType, sponsorName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            sponsorshipAnalytics.trackDismissBanner(
                state["current_symbol"] ?: "",
                eventType,
                sponsorName
            )
        }
    }

    /**
     * Writes the call context to saved state synchronously, so getters and tracking methods see it
     * as soon as this returns. currentSymbolLiveData and getReport receive the symbol and report
     * later through postValue, and the report itself is not saved. Passing isInCall false also
     * asks the use case to disconnect the socket in a separate coroutine.
     */
    fun setCallState(
        isInCall: Boolean,
        symbol: String?,
        period: String?,
        earningsCTA: EarningsCallCTA,
        report: EarningsCallReportDomain?,
        eventType: EarningsCallEventType?,
        title: String?
    ) {
        state["current_symbol"] = symbol
        state["is_in_call"] = isInCall
        state["earnings_period"] = period
        state["earnings_event"] = earningsCTA
        state["event_type"] = eventType
        state["title"] = title
        viewModelScope.launch(Dispatchers.IO) {
            _currentSymbol.postValue(symbol)
            _report.postValue(report)
        }

        if(!isInCall) {
            viewModelScope.launch(Dispatchers.IO) {
                earningsCallUseCase.disconnectSocket()
            }
        }
    }

    fun viewSponsorshipMessageEvent(
        eventType: EarningsCallAnalyticsEventType, sponsorName: String
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            sponsorshipAnalytics.trackViewMessage(
                state["current_symbol"] ?: "",
                eventType,
                sponsorName
            )
        }
    }

    /**
     * Returns nothing. The Boolean that loadMessageRange computes for start and end arrives
     * through getSponsorshipMessage.
     */
    fun doesRangeContainSponsorshipMessage(
        start: Int,
        end: Int
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = earningsCallUseCase.loadMessageRange(start, end)
            _sponsorshipMessage.postValue(result)
        }
    }

    /**
     * Sends only the message length, never the text, together with the saved call context.
     */
    fun trackChatMessage(messageLength: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            analytics.trackSendChatMessage(
                symbol = state["current_symbol"] ?: "",
                cta = state["earnings_event"]
                    ?: EarningsCallCTA.NONE,
                characterCount = messageLength,
                eventType = state["event_type"]
                    ?: EarningsCallEventType.NONE,
                title = state["title"] ?: ""
            )
        }
    }

    fun trackPlayerTabClick(
        tab: EarningsCallPlayerTab
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            analytics.trackPlayerTabClick(
                tab,
                symbol = state["current_symbol"] ?: "",
                period = state["earnings_period"] ?: "",
                cta = state["earnings_event"]
                    ?: EarningsCallCTA.NONE,
            )
        }
    }

    /**
     * The send result is exposed through suspensionState.
     */
    fun sendChatMessage(callId: String, message: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val sendChatResult =
                earningsCallUseCase.sendEarningsCallChatMessage(
                    callId,
                    SendEarningsCallChatMessage(message)
                )
            _sendChatResult.postValue(sendChatResult)
        }
    }

    fun trackExpand(isExpanded: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            analytics.trackExpandCollapsePlayer(
                isExpanded,
                symbol = state["current_symbol"] ?: "",
                eventType = state["event_type"]
                    ?: EarningsCallEventType.NONE
            )
        }
    }

    /**
     * The send result is exposed through getReactionResult. Reactions arriving from the socket
     * come back separately through onSocketReaction.
     */
    fun sendReaction(callId: String, reaction: EarningsCallReaction) {
        viewModelScope.launch(Dispatchers.IO) {
            val reactionResult =
                earningsCallUseCase.sendEarningsCallReaction(callId, reaction)
            _reactionResult.postValue(reactionResult)
        }
    }

    fun watchlistState(): LiveData<UIState> = watchlistResult

    /**
     * Returns the CTA saved by setCallState, or NONE before that.
     */
    fun getEarningsCallCta(): EarningsCallCTA =
        state["earnings_event"]
            ?: EarningsCallCTA.NONE

    /**
     * Posts the tab for selectedTab observers and saves it, so currentTab returns it at once and
     * after recreation.
     */
    fun setPlayerTab(tab: EarningsCallPlayerTab) {
        _playerTab.postValue(tab)
        state["current_player_tab"] = tab
    }

    /**
     * Runs synchronously on the caller's thread, unlike the coroutine-based methods around it.
     */
    fun getReactionOptions() = earningsCallUseCase.getCurrentMessages()

    fun setActiveSession(eventId: String?) {
        // The id is saved before the post, so currentEventCode reflects it immediately.
        state["joined_earnings_call"] = eventId
        viewModelScope.launch(Dispatchers.IO) {
            _joinedCallId.postValue(eventId)
        }
    }

    /**
     * Returns CHAT until setPlayerTab has stored a tab.
     */
    fun currentTab(): EarningsCallPlayerTab {
         return state["current_player_tab"]
            ?: EarningsCallPlayerTab.CHAT
    }

    fun trackShareReportsSlides(
        location: EarningsCallLocationProperties,
        reportType: EarningsCallReportType
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            analytics.trackShareReportSlides(
                location,
                symbol = state["current_symbol"] ?: "",
                reportType = reportType,
                period = state["earnings_period"] ?: ""
            )
        }
    }

    /**
     * Empty when no symbol is saved or setCallState stored null.
     */
    val currentSymbol: String
        get() = state["current_symbol"] ?: ""

    fun getSponsorshipMessage(): LiveData<Boolean> = sponsorshipMessage

    fun triggerRefresh() {
        // Posts Unit so that getRefreshSignal observers can reload; the view model itself does
        // nothing more here.
        _refresh.postValue(Unit)
    }

    /**
     * Needs both a joined event code from setActiveSession and a saved event type. If either is
     * missing, nothing is posted and chatState keeps its previous value.
     */
    fun getEarningsCallChatMessages() {
        viewModelScope.launch(Dispatchers.IO) {
            currentEventCode()?.let { eventKey ->
                getEventType()?.let { eventType ->
                    val result = earningsCallUseCase.handleEventStatus(eventKey, eventType)
                    _messages.postValue(result)
                }
            }
        }
    }

    /**
     * The saved flag flips synchronously, so isChatTimestampShown returns the new value right
     * away. Example: the first call turns the unset flag, read as false, into true.
     */
    fun toggleTimestamp() {
        val current = readChatTimestampState()
        state.set("chat_timestamp_state", !current)
        viewModelScope.launch(Dispatchers.IO) {
            _isInCall.postValue(readChatTimestampState())
        }
    }

    fun updateMuteState(isMuted: Boolean, callState: EarningsCallState) {
        // The mute value is posted before analytics starts. The call state comes from the caller,
        // while the symbol, event type and title come from saved state.
        _audioMuted.postValue(isMuted)
        viewModelScope.launch(Dispatchers.IO) {
            analytics.trackAudioMute(
                isMuted,
                symbol = state["current_symbol"] ?: "",
                eventType = state["event_type"]
                    ?: EarningsCallEventType.NONE,
                callState,
                title = state["title"] ?: ""
            )
        }
    }

    fun trackViewEarningsFullResultsEvent(symbol: String, period: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Uses the caller's symbol and period rather than the saved ones.
            analytics.trackViewFullResults(symbol, period)
        }
    }

    fun trackWatchListAdd(symbol: String) {
        viewModelScope.launch(Dispatchers.IO) {
            watchlistAnalytics.trackWatchlistChange(
                symbol,
                WatchlistAnalyticsConstants.ADD,
                WatchlistUpdateSource.EARNINGS_CALL
            )
        }
    }

    /**
     * Loads the streams, lets handleUiState start or stop polling, then posts the same result.
     * Together with onSocketEventUpdate, this is the only path that can start the count-up loop.
     */
    fun loadEarningsCallEventStreams() {
        viewModelScope.launch(Dispatchers.IO) {
            val result = earningsCallUseCase.getEarningsCallEventStreams()
            handleUiState(result)
            _uiState.postValue(result)
        }
    }

    fun socketEventState(): LiveData<UIState> = eventUpdate

    /** Connection counts by call id, mapped for the player views. */
    fun playerDataMap(): LiveData<Map<String, EarningsCallMappedSocketConnectionCounts>> = _playerDataMap

    fun updateSocketMap(connectionCounts: Map<String, Int>) {
        viewModelScope.launch(Dispatchers.IO) {
            // The raw counts are posted for the legacy Discover list; the use case's mapped counts go
            // to the player views, the live-video strip and the carousel refresh. The refresh runs in a separate coroutine, so the counts
            // usually reach observers before the updated carousel does.
            val updatedCountsState = earningsCallUseCase.updateConnectionCounts(connectionCounts)
            _connectionCounts.postValue(connectionCounts)
            _playerDataMap.postValue(updatedCountsState)
            updateCarouselWithConnectionCounts(updatedCountsState)
        }
    }

    fun onSocketReaction(reaction: EarningsCallSocketReaction) {
        viewModelScope.launch(Dispatchers.IO) {
            // The mapped event, or null, is posted as it is and read through mappedReactionEvent.
            val updatedReactionState = earningsCallUseCase.onReactionReceived(reaction)
            _reaction.postValue(updatedReactionState)
        }
    }

    fun updateReport(symbol: String, report: EarningsCallReportDomain?) {
        // Drops the report unless a call is active for this symbol, so a report for any other
        // symbol never reaches getReport.
        if (isInCallFor(symbol)) {
            viewModelScope.launch(Dispatchers.IO) {
                _report.postValue(report)
            }
        }
    }

    fun reactionList(): LiveData<List<ReactionAnimationParameters>> = reactionAnimations

    fun mappedReactionEvent(): LiveData<EarningsCallMappedSocketReactionEvent?> = reaction

    fun getReport(): LiveData<EarningsCallReportDomain?> = report

    fun selectedTab(): LiveData<EarningsCallPlayerTab> = playerTab

    fun sponsorship(): LiveData<EarningsCallSponsorshipDomain?> = sponsorship

    fun getEarningsPeriod(): String =
        state["earnings_period"] ?: ""

    /**
     * Null until setCallState stores a type; getEarningsCallChatMessages does nothing while it is
     * null.
     */
    fun getEventType(): EarningsCallEventType? =
        state["event_type"]


    fun isPlayerExpanded(): Boolean = state["is_expanded"]
        ?: false

    fun getJoinedCallId(): LiveData<String?> = joinedCallId

    /**
     * Null until setActiveSession stores an id; passing null to setActiveSession clears it again.
     */
    fun currentEventCode(): String? =
        state["joined_earnings_call"]

    /** True while in a call whose joined event is [eventCode]. */
    fun isCurrentEvent(eventCode: String?): Boolean =
        isCallActive() && eventCode != null && eventCode == currentEventCode()

    fun setPlayerStartPosition(startPosition: PointF) {
        viewModelScope.launch(Dispatchers.IO) {
            // The use case turns the start point into the list of reaction animations, which is
            // posted for reactionList observers.
            val result = earningsCallUseCase.updateStartPosition(startPosition)
            _reactionList.postValue(result)
        }
    }

    fun getAudioMuted(): LiveData<Boolean> = audioMuted

    fun suspensionState(): LiveData<UIState> = sendChatResult

    fun getReactionResult(): LiveData<UIState> = reactionResult

    fun shareText(
        symbol: String,
        region: SymbolDomain?,
        eventType: EarningsCallEventType,
        eventKey: String?
    ): String {
        // An explicit eventKey takes precedence; otherwise the saved joined id is used, or an
        // empty string if none is set. Example: after setActiveSession("abc"), shareText(...,
        // eventKey = null) passes "abc" to buildEventKey.
        val key = eventKey ?: state.get<String>("joined_earnings_call").orEmpty()
        return earningsCallUseCase.buildEventKey(symbol, region, eventType, key)
    }

    fun getRefreshSignal(): LiveData<Unit> = refresh

    /**
     * Runs synchronously on the caller's thread and does not touch saved state.
     */
    fun getEarningsCallTitle(symbol: String, region: SymbolDomain?): String =
        earningsCallUseCase.formatSymbolLabel(symbol, region)

    fun getCta(): LiveData<EarningsCallCTA> = cta

    fun getCallState(): LiveData<Boolean> = callState

    fun getCallEvents(): LiveData<UIState> = callEvents

    fun chatState(): LiveData<UIState> = chatMessages

    fun getChatCleared(): LiveData<UIState> = chatCleared



    fun getBlockUser(): LiveData<UIState> = blockUser

    companion object

}
