/*
 * Backs a stock-symbol feed screen: each public load method launches a coroutine, usually on
 * Dispatchers.Default, that calls a use case and posts the result to a LiveData the screen
 * observes. Callers first store state through setters: symbol attributes, fundamentals, feed
 * filters, topic and deeplink URI. Later loads read these fields when they start, so setters must
 * run before the loads that depend on them. The plain message feed and the trending feeds are
 * mutually exclusive: starting one cancels the other's job, and a call is dropped while its own
 * job is still active. Chart notifications schedule a delayed refresh signal through a conflated
 * channel, and the analytics methods only fire a tracking call.
 */
package org.pelnenex.android.activity.symbol.feed.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlin.random.Random

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.discussable.analytics.DiscussableAnalytics
import org.pelnenex.android.activity.model.MessageTab
import org.pelnenex.android.activity.model.symbol.SymbolAttributesWithPrice
import org.pelnenex.android.activity.model.symbol.SymbolRegion
import org.pelnenex.android.activity.network.api.StreamRetrievalType
import org.pelnenex.android.activity.poll.analytics.DiscussionAnalyticsProperties
import org.pelnenex.android.activity.settings.displaysettings.usecase.DisplaySettingsUseCase
import org.pelnenex.android.activity.streams.pinunpinmessage.usecase.MessagePinUnpinUseCase
import org.pelnenex.android.activity.symbol.feed.analytics.StreamMessageActionAnalytics
import org.pelnenex.android.activity.symbol.feed.analytics.StreamMessageAdapterVersion
import org.pelnenex.android.activity.symbol.feed.analytics.StreamMessageAnalytics
import org.pelnenex.android.activity.symbol.feed.analytics.StreamMessageAnalyticsLocation
import org.pelnenex.android.activity.symbol.feed.analytics.StreamMessageSourceAnalyticsProperty
import org.pelnenex.android.activity.symbol.feed.analytics.SymbolFeedAnalytics
import org.pelnenex.android.activity.symbol.feed.analytics.SymbolFeedAnalyticsLocation
import org.pelnenex.android.activity.symbol.feed.model.ChartNotificationDTO
import org.pelnenex.android.activity.symbol.feed.model.MessageMetaDataDomain
import org.pelnenex.android.activity.symbol.feed.model.PostSentimentFilterTypes
import org.pelnenex.android.activity.symbol.feed.model.SymbolScreenConfigData
import org.pelnenex.android.activity.symbol.feed.model.SymbolTopicsDomain
import org.pelnenex.android.activity.symbol.feed.uistate.SymbolFeedDeeplinkEvent
import org.pelnenex.android.activity.symbol.feed.uistate.SymbolFeedTabUiState
import org.pelnenex.android.activity.symbol.feed.usecase.SymbolChartUseCase
import org.pelnenex.android.activity.symbol.feed.usecase.SymbolFeedDeeplinkUseCase
import org.pelnenex.android.activity.symbol.feed.usecase.SymbolFeedUseCase
import org.pelnenex.android.activity.symbol.feed.usecase.SymbolFeedsMessageUseCaseV2
import org.pelnenex.android.activity.symbol.fundamentals.data.FundamentalsResponseV2
import org.pelnenex.android.activity.symbol.fundamentals.uistate.FundamentalDomain
import org.pelnenex.android.activity.symbol.fundamentals.usecase.QuickFundamentalsStateUseCase
import org.pelnenex.android.activity.symbol.quoteapi.model.SymbolQuoteV2PriceDTO
import org.pelnenex.android.activity.ui.customviews.chart.Period
import org.pelnenex.android.activity.ui.customviews.chart.analytics.ChartOptionsAnalytics
import org.pelnenex.android.activity.ui.customviews.chart.model.ChartTimezone
import org.pelnenex.android.activity.ui.customviews.chart.options.ChartHoursType
import org.pelnenex.android.activity.ui.customviews.chart.options.MarketCapType

import timber.log.Timber

/**
 * Built by Hilt with its use cases and analytics trackers injected; all the fields below live as
 * long as the ViewModel.
 */
@HiltViewModel
class SymbolFeedsViewModelV2 @Inject constructor(
    private val symbolFeedUseCase: SymbolFeedUseCase,
    private val symbolFeedsMessageUseCaseV2: SymbolFeedsMessageUseCaseV2,
    private val symbolChartUseCase: SymbolChartUseCase,
    private val symbolFeedDeeplinkUseCase: SymbolFeedDeeplinkUseCase,
    private val symbolFeedAnalytics: SymbolFeedAnalytics,
    private val streamMessageAnalytics: StreamMessageAnalytics,
    private val discussableAnalytics: DiscussableAnalytics,
    private val streamMessageActionAnalytics: StreamMessageActionAnalytics,
    private val chartOptionsAnalytics: ChartOptionsAnalytics,
    private val messagePinUnpinUseCase: MessagePinUnpinUseCase,
    private val quickFundamentalsStateUseCase: QuickFundamentalsStateUseCase,
    private val displaySettingsUseCase: DisplaySettingsUseCase
) : ViewModel() {


    /**
     * Receives Loading synchronously from loadMessages, then the message response via postValue
     * once the fetch returns.
     */
    private val _loadingLiveData = MutableLiveData<UIState>()
    val loadingLiveData: MutableLiveData<UIState>
        get() = _loadingLiveData

    /**
     * Holds whatever symbolChartUseCase.fetchChart returns, hence the untyped value.
     */
    private val _chartLiveData = MutableLiveData<Any?>()
    val chartLiveData: LiveData<Any?>
        get() = _chartLiveData
    /**
     * Only one chart fetch runs at a time. A new loadChart cancels this job, and cancellation
     * takes effect at the fetch's suspension points, so an older result is normally not posted
     * after a newer request.
     */
    private var chartJob: Job? = null
    /**
     * Set to null by clearDeeplinkEvent once an event is consumed, so a re-attached observer does
     * not handle the same event twice.
     */
    private val _deeplinkEventLiveData = MutableLiveData<SymbolFeedDeeplinkEvent?>()
    val deeplinkEventLiveData: LiveData<SymbolFeedDeeplinkEvent?>
        get() = _deeplinkEventLiveData


    // Emits when a chart refresh has been scheduled and its delay has passed
    private val _symbolFlow = Channel<Unit>(Channel.CONFLATED)
    /**
     * With a conflated channel, several signals sent before collection collapse into one pending
     * Unit, and receiveAsFlow hands each element to only one collector.
     */
    val symbolFlow: Flow<Unit> = _symbolFlow.receiveAsFlow()

    private val _tabUiStateLiveData = MutableLiveData<UIState>()
    val tabUiStateLiveData: MutableLiveData<UIState>
        get() = _tabUiStateLiveData
    private val _screenConfigLiveData = MutableLiveData<SymbolScreenConfigData>()
    val screenConfigLiveData: MutableLiveData<SymbolScreenConfigData>
        get() = _screenConfigLiveData
    private val _sentimentGateLiveData = MutableLiveData<Boolean>()
    val sentimentGateLiveData: MutableLiveData<Boolean>
        get() = _sentimentGateLiveData
    /**
     * Starts as GenericUIState, so observers get a value before computeQuickStats posts its first
     * result.
     */
    private val _genericUiStateLiveData = MutableLiveData<UIState>(UIState.GenericUIState)
    val genericUiStateLiveData: LiveData<UIState>
        get() = _genericUiStateLiveData
    private val _trendingLiveData = MutableLiveData<UIState>()
    val trendingLiveData: MutableLiveData<UIState>
        get() = _trendingLiveData
    private val _bannerAdLiveData = MutableLiveData<Any?>()
    val bannerAdLiveData: MutableLiveData<Any?>
        get() = _bannerAdLiveData
    /**
     * First value is the trending-symbols flag and second the trending-topics flag, both from
     * loadSubscriberAdFlags.
     */
    private val _subscriberAdLiveData = MutableLiveData<Pair<Boolean, Boolean>>()
    val subscriberAdLiveData: LiveData<Pair<Boolean, Boolean>>
        get() = _subscriberAdLiveData
    private var messagesJob: Job? = null
    private var trendingJob: Job? = null
    /**
     * Topic of the trending-topic load in flight; lets a repeat request for the same topic be
     * ignored while its job is active.
     */
    private var trendingTopicId: String? = null
    private val _sentimentPreferenceLiveData = MutableLiveData<Any>()
    val sentimentPreferenceLiveData: LiveData<Any>
        get() = _sentimentPreferenceLiveData
    /**
     * Pending delayed chart refresh; replaced on each accepted notification and cleared by
     * cancelChartRefresh.
     */
    private var chartRefreshJob: Job? = null

    /**
     * Stays null until setSymbolAttributes receives a non-null symbol. Until then every chart
     * notification fails the symbol check, and analytics receive a null symbol.
     */
    private var symbolName: String? = null
    private var symbolId: Long? = null // Used for pin/unpin requests
    private var symbolAttributes: SymbolAttributesWithPrice? = null
    private var fundamentals: FundamentalDomain? = null
    private var topicId: String? = null
    private var storedTabUiState: UIState? = null
    private var topicsDomain: SymbolTopicsDomain? = null
    /**
     * Kept only in memory, so it resets whenever a new ViewModel is created.
     */
    private var topicsTooltipShown = false
    private var adFlag = false

    // Feed filter state
    private var messageTab: MessageTab = MessageTab.ALL
    /**
     * These filters are read when loadMessages launches its job, so setFeedFilters must run before
     * loadMessages for a change to apply.
     */
    private var sentimentFilterType: PostSentimentFilterTypes =
        PostSentimentFilterTypes.ALL_POSTS
    private var hideLinks: Boolean = false
    private var hideGifs: Boolean = false
    private var hideMultipleCashtags: Boolean = false
    /**
     * Recorded by pinMessageToSymbol before the request completes and read later by
     * trackPinPostAnalytics.
     */
    private var pinnedMessageId: Long? = null
    private val _pinResultLiveData = MutableLiveData<UIState>()
    val pinResultLiveData: LiveData<UIState>
        get() = _pinResultLiveData

    // Deeplink
    private var deeplinkUri: String? = null
    /**
     * Once true, processDeeplinkIfNeeded does nothing until setDeeplinkUri receives a different
     * URI or force is set.
     */
    private var deeplinkHandled: Boolean = false
    private var deeplinkJob: Job? = null

    /**
     * Starts as the latest tab and is replaced by loadSelectedTab or updateSelectedTab;
     * getTabUiState returns it.
     */
    private var currentTabUiState: UIState = SymbolFeedTabUiState.LatestTab

    /**
     * Only setSymbolAttributes calls this, so the name and id are always updated together.
     */
    private fun setSymbolInfo(symbol: String, id: Long) {
        symbolName = symbol
        symbolId = id
    }

    fun postStreamTabClicked(symbolFeedTabUiState: UIState) {
        viewModelScope.launch(Dispatchers.Default) {
            symbolFeedAnalytics.trackSymbolStreamTabClicked(symbolFeedTabUiState)
        }
    }

    /**
     * Posts the screen configuration that symbolFeedUseCase.loadSymbolFeed returns for the given
     * symbol.
     */
    fun loadSymbolScreenConfig(symbolName: String) {
        viewModelScope.launch(Dispatchers.Default) {
            val data = symbolFeedUseCase.loadSymbolFeed(symbolName)
            _screenConfigLiveData.postValue(data)
        }
    }

    /**
     * Replaces the current tab with the one loadFeedHeader returns, then posts it.
     */
    fun loadSelectedTab() {
        viewModelScope.launch(Dispatchers.Default) {
            currentTabUiState = symbolFeedUseCase.loadFeedHeader()
            _tabUiStateLiveData.postValue(getTabUiState())
        }
    }

    /**
     * Updates the in-memory tab and posts it immediately. When shouldSaveDropDownTab is false the
     * use case is not called, so only memory and the LiveData change.
     */
    fun updateSelectedTab(symbolFeedTabUiState: UIState, shouldSaveDropDownTab: Boolean = true) {
        currentTabUiState = symbolFeedTabUiState
        _tabUiStateLiveData.postValue(symbolFeedTabUiState)
        if (!shouldSaveDropDownTab) {
            return
        }

        viewModelScope.launch(Dispatchers.Default) {
            symbolFeedUseCase.loadFeedState(symbolFeedTabUiState)
        }
    }

    /**
     * The two fetches run one after the other in the same coroutine, and a single Pair is posted
     * only after both finish.
     */
    fun loadSubscriberAdFlags() {
        viewModelScope.launch(Dispatchers.Default) {
            val trendingSymbols = symbolFeedsMessageUseCaseV2.fetchTrendingSymbols()
            val trendingTopics = symbolFeedsMessageUseCaseV2.fetchTrendingTopics()
            _subscriberAdLiveData.postValue(Pair(trendingSymbols, trendingTopics))
        }
    }

    /**
     * Posts whatever fetchSymbolDetailMessages returns for this symbol, attributes and
     * fundamentals as the banner value.
     */
    fun loadSymbolBannerAd(
        symbol: String,
        symbolAttributes: SymbolAttributesWithPrice?,
        fundamental: FundamentalsResponseV2?
    ) {
        viewModelScope.launch(Dispatchers.Default) {
            val durableBanner = symbolFeedsMessageUseCaseV2.fetchSymbolDetailMessages(symbol, symbolAttributes, fundamental)
            _bannerAdLiveData.postValue(durableBanner)
        }
    }

    fun setTopicsDomain(symbolTopicsDomain: SymbolTopicsDomain?) {
        topicsDomain = symbolTopicsDomain
    }

    /**
     * Repeating the same URI without force keeps the handled flag. For example,
     * setDeeplinkUri("x") twice leaves a handled link handled, while force = true resets it and
     * cancels any in-flight job.
     */
    fun setDeeplinkUri(uri: String?, force: Boolean = false) {
        if (force || deeplinkUri != uri) {
            deeplinkUri = uri
            deeplinkHandled = false
            deeplinkJob?.cancel()
        }
    }

    /**
     * Skips when the link is already handled or a previous attempt is still running. The use case
     * reads deeplinkUri as it is when the coroutine runs, not when this method was called.
     */
    fun processDeeplinkIfNeeded(
        symbolTopicsDomain: SymbolTopicsDomain?,
        isTopicsEnabled: Boolean?
    ) {
        if (deeplinkHandled) return
        val existing = deeplinkJob
        if (existing?.isActive == true) return
        deeplinkJob = viewModelScope.launch(Dispatchers.Default) {
            val event = symbolFeedDeeplinkUseCase(
                deeplinkUri,
                symbolTopicsDomain,
                isTopicsEnabled
            )
            // LiveData.value and the handled flag are written on the main thread, because setValue
            // must run there.
            withContext(Dispatchers.Main) {
                if (event != null) {
                    _deeplinkEventLiveData.value = event
                    deeplinkHandled = true
                } else {
                    // A null event for a non-blank URI leaves the flag false, so a later call with
                    // other topics data can try again; a blank or null URI is treated as done.
                    if (deeplinkUri.isNullOrBlank()) {
                        deeplinkHandled = true
                    }
                }
            }
        }
    }

    /**
     * Uses setValue, so the caller must be on the main thread.
     */
    fun clearDeeplinkEvent() {
        _deeplinkEventLiveData.value = null
    }

    // Sentiment
    fun loadSentimentGate(symbolName: String) {
        viewModelScope.launch(Dispatchers.Default) {
            val feed = symbolFeedUseCase.loadSymbolFeed(symbolName)
            _sentimentGateLiveData.postValue(
                feed.symbolScreenGatingData.shouldGateSentiment
            )
        }
    }

    /**
     * Posts whatever getDisplayPreferences returns, which is why the LiveData is typed as Any.
     */
    fun refreshShowSentimentPreference() {
        viewModelScope.launch(Dispatchers.Default) {
            _sentimentPreferenceLiveData.postValue(
                displaySettingsUseCase.getDisplayPreferences()
            )
        }
    }

    fun getTabUiState(): UIState {
        return currentTabUiState
    }

    /**
     * The symbol match ignores case, so "aapl" matches a stored "AAPL", but the type must equal
     * "NEW_SESSION" exactly.
     */
    fun handleChartNotification(chartNotificationDTO: ChartNotificationDTO) {
        if (!chartNotificationDTO.symbol.equals(symbolName, ignoreCase = true)) {
            Timber.tag("SymbolFeedsViewModelV2").i(
                "Chart notification ignored: symbol mismatch (got=${chartNotificationDTO.symbol}, expected=$symbolName)"
            )
            return
        }
        if (chartNotificationDTO.type != "NEW_SESSION") {
            Timber.tag("SymbolFeedsViewModelV2").i(
                "Chart notification ignored as type is not new session"
            )
            return
        }
        Timber.tag("SymbolFeedsViewModelV2").i(
            "Chart notification conditions met — scheduling refresh with random delay."
        )
        // Cancelling the pending refresh means a burst of notifications produces one signal, after
        // the delay drawn for the last one.
        chartRefreshJob?.cancel()
        // The upper bound is exclusive, so the delay falls between 1,000 and 20,000 ms inclusive.
        val delayMs = Random.nextLong(1_000L, 20_001L)
        // No dispatcher is given, so this runs on viewModelScope's main dispatcher. Sending to a
        // conflated channel never suspends.
        chartRefreshJob = viewModelScope.launch {
            delay(delayMs)
            _symbolFlow.send(Unit)
        }
    }

    /**
     * Drops the pending refresh so no signal is sent; the job is also nulled so a later cancel
     * does nothing.
     */
    fun cancelChartRefresh() {
        chartRefreshJob?.cancel()
        chartRefreshJob = null
    }

    /**
     * Sets all feed filter fields at once.
     */
    fun setFeedFilters(
        tab: MessageTab,
        type: PostSentimentFilterTypes,
        hideLinks: Boolean,
        hideGifs: Boolean,
        hideMultipleCashtags: Boolean
    ) {
        // Only stores the values and starts no reload; the next loadMessages call picks them up.
        this.sentimentFilterType = type
        this.messageTab = tab
        this.hideLinks = hideLinks
        this.hideGifs = hideGifs
        this.hideMultipleCashtags = hideMultipleCashtags
    }

    /**
     * Cancels any trending load. While a messages job is active, further calls are dropped even if
     * they ask for a different page through last.
     */
    fun loadMessages(symbol: String, type: StreamRetrievalType, last: String) {
        trendingJob?.cancel()
        val existing = messagesJob
        if (existing?.isActive == true) return
        // Set synchronously with setValue, so this method must be called on the main thread.
        _loadingLiveData.value = UIState.Loading()
        messagesJob = viewModelScope.launch(Dispatchers.Default) {
            val response = symbolFeedsMessageUseCaseV2.fetchFilteredMessages(
                symbol,
                messageTab,
                sentimentFilterType,
                hideLinks,
                hideGifs,
                hideMultipleCashtags,
                type,
                last,
                getFundamentals()?.fundamentals
            )
            _loadingLiveData.postValue(response)
        }
    }

    /**
     * Cancels the messages job and passes retryAttempts, which defaults to 30, straight through to
     * the use case. Like loadMessages, it must be called on the main thread.
     */
    fun loadTrendingMessages(symbol: String, retryAttempts: Int = 30, cancelOnParentCancellation: Boolean = false) {
        messagesJob?.cancel()
        val existing = trendingJob
        if (existing?.isActive == true) return
        _trendingLiveData.value = UIState.Loading()
        trendingJob = viewModelScope.launch(Dispatchers.Default) {
            val trendingMessages = symbolFeedsMessageUseCaseV2.fetchSymbolMessages(
                symbol,
                retryAttempts,
                cancelOnParentCancellation,
                getFundamentals()?.fundamentals,
                getSymbolAttributes()
            )
            _trendingLiveData.postValue(trendingMessages)
        }
    }

    /**
     * If the same topic is already loading the call is ignored; a different topic cancels the
     * running job. For example, with topic "A" active, a call for "B" cancels A and records B.
     */
    fun loadTrendingTopicMessages(topicId: String, cancelOnParentCancellation: Boolean) {
        messagesJob?.cancel()
        val existing = trendingJob
        if (existing?.isActive == true) {
            if (trendingTopicId == topicId) return
            trendingJob?.cancel()
        }
        val currentJob = trendingJob
        if (currentJob?.isActive == true) return
        _trendingLiveData.value = UIState.Loading()
        trendingTopicId = topicId
        val newJob = viewModelScope.launch(Dispatchers.Default) {
            val topicsResponse = symbolFeedsMessageUseCaseV2.fetchTopicMessages(
                topicId, cancelOnParentCancellation
            )
            _trendingLiveData.postValue(topicsResponse)
        }
        // Stored before the completion handler is attached, so the identity check inside the
        // handler sees this job as the current one.
        trendingJob = newJob
        // This handler runs on any completion, whether success, failure or cancellation, and may
        // run on any thread. When an old job is cancelled, trendingTopicId already names the new
        // topic. Only the job still stored in trendingJob may clear it, so it is not wiped.
        newJob.invokeOnCompletion { cause ->
            if (trendingJob === newJob) clearTrendingTopicOnFailure(topicId, cause)
        }
    }

    fun getTopicId(): String? = topicId
    fun getSymbolAttributes(): SymbolAttributesWithPrice? = symbolAttributes
    fun getFundamentals(): FundamentalDomain? = fundamentals

    /**
     * Passing null clears the attributes but leaves symbolName and symbolId at their previous
     * values.
     */
    fun setSymbolAttributes(attributes: SymbolAttributesWithPrice?) {
        symbolAttributes = attributes
        attributes?.let {
            val sym = it.symbol
            if (sym != null) setSymbolInfo(sym, it.id.toLong())
        }
    }

    /**
     * Read when loadMessages or loadTrendingMessages launches, so it must be set before those
     * calls to be included.
     */
    fun setFundamentals(newFundamentals: FundamentalDomain?) {
        fundamentals = newFundamentals
    }

    fun setAdFlag(value: Boolean) {
        adFlag = value
    }

    fun isAdFlag(): Boolean = adFlag

    /**
     * Kept apart from currentTabUiState; this method only stores the value and getStoredTabUiState
     * returns it.
     */
    fun setStoredTabUiState(tabUiState: UIState?) {
        storedTabUiState = tabUiState
    }

    fun getStoredTabUiState(): UIState? = storedTabUiState

    fun setTopicId(id: String?) {
        topicId = id
    }

    fun getTopicsDomain(): SymbolTopicsDomain? = topicsDomain

    /**
     * The cause is not read, so the topic is cleared after any completion, but only when no newer
     * topic has replaced it. It may run on any thread.
     */
    private fun clearTrendingTopicOnFailure(topicId: String, failableCause: Throwable?) {
        if (trendingTopicId == topicId) {
            trendingTopicId = null
        }
    }

    fun trackTopicsTooltipTriggered(symbol: String) {
        viewModelScope.launch(Dispatchers.Default) {
            symbolFeedAnalytics.trackTopicsTooltipTriggered(symbol)
        }
    }

    /**
     * Only calls loadFeedFooter; the in-memory flag is set separately through
     * markTopicsTooltipFlag.
     */
    fun markTopicsTooltipShown() {
        viewModelScope.launch(Dispatchers.Default) {
            symbolFeedUseCase.loadFeedFooter()
        }
    }

    fun markTopicsTooltipFlag() {
        topicsTooltipShown = true
    }
    fun isTopicsTooltipShownFlag(): Boolean = topicsTooltipShown

    /**
     * Cancels any earlier chart job before launching, so only the latest request should post to
     * chartLiveData.
     */
    fun loadChart(
        symbol: String,
        period: Period,
        region: SymbolRegion,
        loadingDialog: String,
        chartTimezone: ChartTimezone,
        showCashtagText: Boolean
    ) {
        chartJob?.cancel()
        chartJob = viewModelScope.launch(Dispatchers.Default) {
            val result = symbolChartUseCase.fetchChart(
                symbol, period, region, loadingDialog, chartTimezone, showCashtagText
            )
            _chartLiveData.postValue(result)
        }
    }

    /**
     * Runs synchronously on the caller's thread, unlike the other analytics helpers.
     */
    fun getFeedAnalyticsLocation(symbolFeedTabUiState: UIState): SymbolFeedAnalyticsLocation  {
        return symbolFeedUseCase.getAnalyticsLocation(symbolFeedTabUiState)
    }

    fun trackClickShareDiscussionButton(
        discussableId: String?,
        symbol: String,
        discussionType: DiscussionAnalyticsProperties
    ) {
        // No dispatcher is given, so the tracking call starts on the main dispatcher.
        viewModelScope.launch {
            discussableAnalytics.trackShareDiscussionClick(
                discussableId,
                symbol,
                discussionType
            )
        }
    }

    fun trackClickDiscussionCommentsButton(
        discussableId: String?,
        symbol: String,
        discussionType: DiscussionAnalyticsProperties
    ) {
        viewModelScope.launch {
            discussableAnalytics.trackDiscussionCommentsClick(
                discussableId,
                symbol,
                discussionType
            )
        }
    }

    fun trackClickSearchMyMessagesIcon(symbol: String) {
        viewModelScope.launch(Dispatchers.Default) {
            symbolFeedAnalytics.trackSearchMyMessagesClick(symbol)
        }
    }

    fun trackShareMessageAction(
        source: StreamMessageSourceAnalyticsProperty,
        location: String,
        messageMetaData: MessageMetaDataDomain,
        hasImage: Boolean
    ) {
        viewModelScope.launch {
            streamMessageActionAnalytics.trackMessageActionOther(
                source,
                location,
                messageMetaData,
                hasImage
            )
        }
    }

    /**
     * Sends nothing unless both a pinned message id and a symbol name are known, so it must follow
     * pinMessageToSymbol.
     */
    fun trackPinPostAnalytics() {
        viewModelScope.launch(Dispatchers.Default) {
            val postId = pinnedMessageId
            val symbol = symbolName
            if (postId != null && symbol != null) {
                symbolFeedAnalytics.trackPinPost(symbol, postId.toString())
            }
        }
    }

    /**
     * Records the id and posts Loading before the request, so the id is kept even if the pin
     * fails. A null symbolId is passed through unchanged.
     */
    fun pinMessageToSymbol(messageId: Long?) {
        viewModelScope.launch(Dispatchers.Default) {
            pinnedMessageId = messageId
            _pinResultLiveData.postValue(UIState.Loading())
            val pinMessage = messagePinUnpinUseCase.pinMessageToSymbol(messageId, symbolId)
            _pinResultLiveData.postValue(pinMessage)
        }
    }

    /**
     * Does nothing when symbolId is null, and posts no Loading state before the result, unlike
     * pinMessageToSymbol.
     */
    fun unpinMessage() {
        viewModelScope.launch(Dispatchers.Default) {
            symbolId?.let {
                val unpinMessage = messagePinUnpinUseCase.unpinMessageFromSymbol(it)
                _pinResultLiveData.postValue(unpinMessage)
            }
        }
    }

    /**
     * The stored symbolName is sent, and it may still be null if no attributes have been set.
     */
    fun trackSelectStreamTopic(
        topicLabel: String,
        position: Int,
        isLoggedIn: Boolean
    ) {
        viewModelScope.launch(Dispatchers.Default) {
            symbolFeedAnalytics.trackStreamTopicSelected(
                topicLabel,
                position,
                SymbolFeedAnalyticsLocation.SYMBOL_FEED,
                symbolName,
                isLoggedIn
            )
        }
    }

    fun trackViewAdvancedSearchResults(
        type: String,
        user: String,
        symbol: String,
        context: String
    ) {
        viewModelScope.launch(Dispatchers.Default) {
            symbolFeedAnalytics.trackViewAdvancedSearch(
                type,
                user,
                symbol,
                context
            )
        }
    }

    fun trackMarketCapChartOption(marketCapType: MarketCapType) {
        viewModelScope.launch(Dispatchers.Default) {
            chartOptionsAnalytics.trackMetricUpdate(marketCapType)
        }
    }

    fun trackChartTimezoneOption(selectedTimezone: ChartTimezone) {
        viewModelScope.launch(Dispatchers.Default) {
            chartOptionsAnalytics.trackTimezoneUpdate(selectedTimezone)
        }
    }

    fun trackChartHoursOption(symbol: String, selectedChartHoursType: ChartHoursType) {
        viewModelScope.launch(Dispatchers.Default) {
            chartOptionsAnalytics.trackMarketHoursToggle(symbol, selectedChartHoursType)
        }
    }

    /**
     * The result replaces the value on genericUiStateLiveData, the same LiveData that starts as
     * GenericUIState.
     */
    fun computeQuickStats(
        symbol: String?,
        symbolFundamentalScalar: FundamentalDomain,
        quote: SymbolQuoteV2PriceDTO?
    ) {
        viewModelScope.launch(Dispatchers.Default) {
            val uiState = quickFundamentalsStateUseCase.buildQuickStats(symbol, symbolFundamentalScalar, quote)
            _genericUiStateLiveData.postValue(uiState)
        }
    }

    /**
     * Forwards the adapter version and location to the stream message tracker on a background
     * dispatcher.
     */
    fun trackStreamAdapterVersion(
        streamMessageAdapterVersion: StreamMessageAdapterVersion,
        location: StreamMessageAnalyticsLocation
    ) {
        viewModelScope.launch(Dispatchers.Default) {
            streamMessageAnalytics.trackStreamMessages(streamMessageAdapterVersion, location)
        }
    }

    companion object
}
