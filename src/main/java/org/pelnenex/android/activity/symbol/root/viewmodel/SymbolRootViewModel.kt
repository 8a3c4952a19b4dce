/*
 * Backs the symbol page by holding the current symbol and exposing one LiveData per screen
 * section. Each section is filled by a coroutine on viewModelScope, usually on
 * Dispatchers.Default, that calls a use case and posts the result. getAllData is the central entry
 * point. It records the symbol, loads symbol data with price, copies derived facts into fields,
 * primes socketDataUseCase and may pre-fill contract specs. Later socket, chart and scrubbing
 * callbacks pass that stored symbol and chart timezone to socketDataUseCase, so they depend on
 * getAllData having run first. Two ad-tracking paths keep a viewed flag in SavedStateHandle.
 */
package org.pelnenex.android.activity.symbol.root.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import org.pelnenex.android.activity.common.SingleLiveData
import org.pelnenex.android.activity.common.SymbolUtilsV2
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.earningscall.model.EarningsCallInitializationDomain
import org.pelnenex.android.activity.home.customviews.watchlist.analytics.WatchlistAnalytics
import org.pelnenex.android.activity.home.customviews.watchlist.analytics.WatchlistAnalyticsConstants
import org.pelnenex.android.activity.home.customviews.watchlist.analytics.WatchlistUpdateSource
import org.pelnenex.android.activity.home.customviews.watchlist.model.FormattedPriceV2
import org.pelnenex.android.activity.home.customviews.watchlist.usecase.WatchListUseCase
import org.pelnenex.android.activity.markethours.model.MarketHours
import org.pelnenex.android.activity.model.symbol.SymbolAttributesWithPrice
import org.pelnenex.android.activity.news.analytics.NewsAnalytics
import org.pelnenex.android.activity.news.domian.NewsUI
import org.pelnenex.android.activity.news.usecase.NewsUseCase
import org.pelnenex.android.activity.optimisticMessage.model.OptimisticMessage
import org.pelnenex.android.activity.optimisticMessage.usecase.OptimisticPostingUseCase
import org.pelnenex.android.activity.poll.analytics.DiscussionAnalyticsProperties
import org.pelnenex.android.activity.poll.analytics.DiscussionState
import org.pelnenex.android.activity.poll.domian.DiscussableDomain
import org.pelnenex.android.activity.poll.usecase.DiscussableUseCase
import org.pelnenex.android.activity.pricealert.usecase.AlertsTokenUseCase
import org.pelnenex.android.activity.pricealert.usecase.SymbolPriceAlertsCountUseCase
import org.pelnenex.android.activity.symbol.about.AboutUIState
import org.pelnenex.android.activity.symbol.feed.analytics.SymbolFeedAnalyticsLocation
import org.pelnenex.android.activity.symbol.feed.model.MessageDTOV2
import org.pelnenex.android.activity.symbol.feed.model.SelectedFilters
import org.pelnenex.android.activity.symbol.feed.usecase.SymbolFeedUseCase
import org.pelnenex.android.activity.symbol.fundamentals.ContractSpecsUIState
import org.pelnenex.android.activity.symbol.fundamentals.uistate.SymbolFundamentalsUIState
import org.pelnenex.android.activity.symbol.fundamentals.usecase.SymbolFundamentalUseCase
import org.pelnenex.android.activity.symbol.quoteapi.model.SessionType
import org.pelnenex.android.activity.symbol.quoteapi.model.SymbolQuoteV2PriceDTO
import org.pelnenex.android.activity.symbol.root.analytics.GeminiAdAnalytics
import org.pelnenex.android.activity.symbol.root.analytics.HelixSymbolAdAnalytics
import org.pelnenex.android.activity.symbol.root.model.SymbolTabTypeV2
import org.pelnenex.android.activity.symbol.root.uistate.SymbolRootUIState
import org.pelnenex.android.activity.symbol.root.usecase.DiscussableAnalyticsParameters
import org.pelnenex.android.activity.symbol.root.usecase.SocketDataUseCase
import org.pelnenex.android.activity.symbol.root.usecase.SymbolRootAnalytics
import org.pelnenex.android.activity.symbol.root.usecase.SymbolRootUseCase
import org.pelnenex.android.activity.ui.customviews.chart.Period
import org.pelnenex.android.activity.ui.customviews.chart.model.ChartTimezone
import org.pelnenex.android.activity.ui.customviews.pricedetails.PriceDetails
import org.pelnenex.android.activity.user.domain.UserProfileDomain
import org.pelnenex.android.activity.util.extensions.orElseCompute
import timber.log.Timber

/**
 * Hilt constructs this class and supplies the SavedStateHandle, so values written to it belong to
 * this screen's saved state rather than to one instance.
 */
@HiltViewModel
class SymbolRootViewModel @Inject constructor(
    private val symbolRootUseCase: SymbolRootUseCase,
    private val symbolRootAnalytics: SymbolRootAnalytics,
    private val symbolFundamentalUseCase: SymbolFundamentalUseCase,
    private val newsUseCase: NewsUseCase,
    internal val socketDataUseCase: SocketDataUseCase,
    private val symbolPriceAlertsCountUseCase: SymbolPriceAlertsCountUseCase,
    private val alertsTokenUseCase: AlertsTokenUseCase,
    private val symbolFeedUseCase: SymbolFeedUseCase,
    private val optimisticPostingUseCase: OptimisticPostingUseCase,
    private val newsAnalytics: NewsAnalytics,
    private val discussableUseCase: DiscussableUseCase,
    private val watchListUseCase: WatchListUseCase,
    private val watchlistAnalytics: WatchlistAnalytics,
    private val helixSymbolAdAnalytics: HelixSymbolAdAnalytics,
    private val geminiAdAnalytics: GeminiAdAnalytics,
    private val savedStateHandle: SavedStateHandle,
    private val symbolUtilsV2: SymbolUtilsV2
) : ViewModel() {

    /**
     * Set only when getAllData receives a success result. It is null until then, or when the quote
     * carries no quote type.
     */
    var quoteType: String? = null
        private set

    /**
     * Derived in getAllData from quoteType and the response symbol through symbolUtilsV2. It
     * decides whether contract specs from the initial quote are pre-posted.
     */
    var isFuturesSymbol: Boolean = false
        private set

    /**
     * True when the loaded root domain's tab list contains CONTRACT_SPECS. It stays false until a
     * successful load, and a later failed load does not reset it.
     */
    var hasContractSpecsTab: Boolean = false
        private set
    /**
     * The current symbol used by socket, chart and scrubbing calls. It is empty until getAllData
     * runs. getAllData first stores the requested name, then replaces it with the symbol from the
     * response. fetchContractSpecs returns early while it is empty.
     */
    internal var symbol = ""
    var isInitialized = true

    /**
     * SavedStateHandle keys recording whether each ad event has been tracked, so the checks below
     * skip repeat tracking even after the instance is recreated from saved state.
     */
    private val geminiAdViewedKey = "gemini_ad_viewed"
    private val helixAdViewedKey = "helix_ad_viewed"

    /**
     * Typed as Any because the value is whatever socketDataUseCase.applyQuoteUpdate returns.
     * Observers of this and the other Any-typed states must check the runtime type.
     */
    private val _priceState = MutableLiveData<Any>()
    val priceState: LiveData<Any> get() = _priceState

    private val _messageState = MutableLiveData<Any>()
    val messageState: LiveData<Any> get() = _messageState

    /**
     * Starts false. reloadSymbolData and setRefreshing write it through value, so both must be
     * called on the main thread.
     */
    private val _refreshing = MutableLiveData(false)
    val refreshing: LiveData<Boolean> get() = _refreshing

    internal val _scrubbingState = MutableLiveData<UIState>()
    val scrubbingState: LiveData<UIState> get() = _scrubbingState

    private val _priceDetailsState = MutableLiveData<Any>()
    val priceDetailsState: LiveData<Any> get() = _priceDetailsState

    /**
     * getAllData sets UIState.Loading here synchronously and later posts the result of
     * getSymbolDataWithPrice. loadAboutFromFundamentals reads the current value to find company
     * reps.
     */
    private val _symbolDataState = MutableLiveData<UIState>()
    val symbolDataState: MutableLiveData<UIState> get() = _symbolDataState

    private val _periodState = MutableLiveData<Any>()
    val periodState: LiveData<Any> get() = _periodState

    private val _fundamentalsState = MutableLiveData<UIState>()
    val fundamentalsState: LiveData<UIState> get() = _fundamentalsState

    private val _aboutState = MutableLiveData<AboutUIState>()
    val aboutState: LiveData<AboutUIState> get() = _aboutState

    private val _articlesState = MutableLiveData<UIState>()
    val articlesState: LiveData<UIState> get() = _articlesState

    /**
     * Shared by getPriceAlertsCount and refreshAlertToken, so observers receive both alert counts
     * and alert tokens here and must tell them apart by type.
     */
    private val _priceAlertsState = MutableLiveData<Any>()
    val priceAlertsState: LiveData<Any> get() = _priceAlertsState

    /**
     * Filled by setTab directly or by the default tab from getDefaultTabOnSymbolPageV2. With
     * postValue, several posts made before the main thread runs deliver only the last.
     */
    private val _tabState = MutableLiveData<SymbolTabTypeV2>()
    val tabState: LiveData<SymbolTabTypeV2> get() = _tabState

    private val _watchlistEnabled = MutableLiveData<Boolean>()
    val watchlistEnabledState: LiveData<Boolean> get() = _watchlistEnabled

    /**
     * Posted only when socketDataUseCase.processMessage accepts an optimistic message.
     */
    private val _optimisticMessageState = SingleLiveData<Any>()
    val optimisticMessageEvents: SingleLiveData<Any> get() = _optimisticMessageState

    private val _refreshEvent = SingleLiveData<Unit>()
    val refreshEvent: LiveData<Unit> get() = _refreshEvent

    /**
     * A replay of 1 hands the latest URI to any new collector. With DROP_OLDEST and one extra
     * slot, tryEmit in emitUri is never rejected. For example, emitting A then B before anyone
     * collects leaves a new collector with B only.
     */
    private val _uriFlow = MutableSharedFlow<String>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val uriFlow: SharedFlow<String> = _uriFlow.asSharedFlow()

    private val _watchlistAddState = MutableLiveData<Any>()
    val watchlistAddState: LiveData<Any> get() = _watchlistAddState

    private val _watchlistRemoveState = MutableLiveData<Any>()
    val watchlistRemoveState: LiveData<Any> get() = _watchlistRemoveState

    private val _prefetchState = MutableLiveData<Any>()
    val prefetchState: LiveData<Any> get() = _prefetchState

    var canScrollUp = true

    /**
     * Starts at LATEST_TAB, which isDefaultFeedLocation counts as a default location.
     */
    var feedLocation: SymbolFeedAnalyticsLocation = SymbolFeedAnalyticsLocation.LATEST_TAB

    private val _newsState = MutableLiveData<Any>()
    val newsState: LiveData<Any> get() = _newsState

    /**
     * Starts at MARKET. getAllData replaces it with the timezone from a successful load, and
     * setChartTimezoneValue lets the screen change it. onPriceReceived passes the current value
     * into each quote update.
     */
    private var chartTimezone = ChartTimezone.MARKET

    /**
     * Filled two ways. getAllData posts Success with mapped specs from the initial quote for
     * futures symbols, and fetchContractSpecs loads them separately when no Success is held yet.
     */
    private val _contractSpecsState = MutableLiveData<ContractSpecsUIState>()
    val contractSpecsState: LiveData<ContractSpecsUIState> get() = _contractSpecsState

    /**
     * The watchlist flag lookup starts as soon as the view model is created, before any symbol is
     * loaded.
     */
    init {
        fetchNewWatchlistFeatureFlag()
    }

    /**
     * Builds the about-section state off the main thread. Either argument may be null, and
     * generateCompanyDescription decides how null is handled.
     */
    private fun createAboutFragmentData(
        description: String?,
        companyReps: List<UserProfileDomain>?
    ) {
        viewModelScope.launch(Dispatchers.Default) {
            _aboutState.postValue(
                symbolRootUseCase.generateCompanyDescription(
                    description, companyReps
                )
            )
        }
    }

    /**
     * setWatchlistEnabled posts rather than sets, which is why it can be called from this
     * Default-dispatcher coroutine.
     */
    private fun fetchNewWatchlistFeatureFlag() {
        viewModelScope.launch(Dispatchers.Default) {
            setWatchlistEnabled(watchListUseCase.isNewWatchlistEnabled())
        }
    }

    /**
     * For example, null, TRENDING_TAB and LATEST_TAB give true, and every other location gives
     * false.
     */
    fun isDefaultFeedLocation(symbolFeedAnalyticsLocation: SymbolFeedAnalyticsLocation?): Boolean {
        return symbolFeedAnalyticsLocation == null ||
                symbolFeedAnalyticsLocation == SymbolFeedAnalyticsLocation.TRENDING_TAB ||
                symbolFeedAnalyticsLocation == SymbolFeedAnalyticsLocation.LATEST_TAB
    }

    /**
     * Posts rather than sets, so observers see the tab only after the main thread processes the
     * post.
     */
    fun setTab(symbolTabType: SymbolTabTypeV2) {
        _tabState.postValue(symbolTabType)
    }

    /**
     * Written only through setTabChangedByUser; this class never resets it on its own.
     */
    var isTabChangedByUser = false
        private set

    fun setTabChangedByUser(changedByUser: Boolean) {
        isTabChangedByUser = changedByUser
    }

    private val _openChatEvent = SingleLiveData<Unit>()
    val openChatEvent: LiveData<Unit> get() = _openChatEvent

    fun openChat() {
        _openChatEvent.postValue(Unit)
    }

    /**
     * Null market hours are ignored. Non-null ones trigger a full reload of the stored symbol
     * through getAllData, which sets Loading through value and so needs the main thread.
     */
    fun onMarketHoursReceived(marketHours: MarketHours?) {
        if (marketHours != null) {
            getAllData(symbol)
        }
    }

    /**
     * Passes the socket message and the stored symbol to socketDataUseCase and posts whatever it
     * returns. Messages arriving before getAllData carry an empty symbol.
     */
    fun onMessageReceivedV2(message: MessageDTOV2) {
        viewModelScope.launch(Dispatchers.Default) {
            _messageState.postValue(
                socketDataUseCase.handleNewMessage(
                    symbol,
                    message
                )
            )
        }
    }

    /**
     * Passes the chart's new period, its price and percent change, and the stored symbol to
     * socketDataUseCase, then posts the result into periodState. period and priceFormatted may be
     * null.
     */
    fun onPeriodChangedV2(
        period: Period?,
        price: Double,
        priceFormatted: FormattedPriceV2?,
        changePercent: Double
    ) {
        viewModelScope.launch(Dispatchers.Default) {
            _periodState.postValue(
                socketDataUseCase.updateChartPeriodChange(
                    period,
                    price,
                    priceFormatted,
                    changePercent,
                    symbol
                )
            )
        }
    }

    /**
     * Reads chartTimezone when the coroutine runs, so a timezone changed through
     * setChartTimezoneValue or getAllData applies to later quotes.
     */
    fun onPriceReceived(symbolQuoteV2PriceDTO: SymbolQuoteV2PriceDTO) {
        viewModelScope.launch(Dispatchers.Default) {
            _priceState.postValue(socketDataUseCase.applyQuoteUpdate(symbol, symbolQuoteV2PriceDTO, chartTimezone))
        }
    }

    /**
     * Only clears the analytics session; no state in this class changes.
     */
    fun onSentimentTabOpened() {
        symbolRootAnalytics.clearSession()
    }

    /**
     * Uses its own symbol argument, which may be null, and leaves the stored symbol untouched.
     */
    fun prefetchSymbolData(symbol: String?) {
        viewModelScope.launch(Dispatchers.Default) {
            _prefetchState.postValue(symbolRootUseCase.getPrefetchSymbolData(symbol))
        }
    }

    /**
     * Nothing is posted when processMessage returns false. Otherwise the mapped optimistic message
     * is posted as an event.
     */
    fun processOptimisticMessageWithFiltersV2(
        optimisticMessage: OptimisticMessage
    ) {
        viewModelScope.launch(Dispatchers.Default) {
            if (socketDataUseCase.processMessage(optimisticMessage)) {
                _optimisticMessageState.postValue(optimisticPostingUseCase.mapOptimisticMessage(optimisticMessage))
            }
        }
    }

    /**
     * Sets refreshing synchronously, then reloads the stored symbol. Called before getAllData, it
     * reloads with an empty name.
     */
    fun reloadSymbolData() {
        _refreshing.value = true
        getAllData(symbol)
    }

    /**
     * The token result lands in the same LiveData as the alert counts.
     */
    fun refreshAlertToken() {
        viewModelScope.launch(Dispatchers.Default) {
            _priceAlertsState.postValue(alertsTokenUseCase.getRemoteAlertsToken())
        }
    }

    /**
     * Posts the result of removeSymbol into watchlistRemoveState. The symbol argument is
     * independent of the stored symbol.
     */
    fun removeSymbolFromWatchlist(symbol: String) {
        viewModelScope.launch(Dispatchers.Default) {
            _watchlistRemoveState.postValue(
                watchListUseCase.removeSymbol(
                    "",
                    symbol,
                    -1
                )
            )
        }
    }

    /**
     * Only emits the refresh event; no data is reloaded here.
     */
    fun triggerRefresh() {
        _refreshEvent.postValue(Unit)
    }

    /**
     * Posts the result of addSymbol into watchlistAddState. The symbol argument is independent of
     * the stored symbol.
     */
    fun addSymbolToWatchlist(symbol: String) {
        viewModelScope.launch(Dispatchers.Default) {
            _watchlistAddState.postValue(
                watchListUseCase.addSymbol(
                    "",
                    symbol,
                    -1
                )
            )
        }
    }

    /**
     * Does nothing when priceRepresentativeDto is null. Otherwise, off the main thread, it
     * converts the poll response and earnings summaries into discussable domains and derives
     * analytics parameters from the first domain only. It then gathers symbol attributes and the
     * feed location and reports the page load.
     */
    fun sendSymbolAnalytics(
        priceRepresentativeDto: SymbolAttributesWithPrice?,
        data: EarningsCallInitializationDomain?,
        isFirstTimeSymbol: Boolean,
        isSymbolDataFetchedFromCache: Boolean
    ) {
        priceRepresentativeDto?.let {
            viewModelScope.launch(Dispatchers.Default) {
                // With no poll response the list is empty, so the first domain is null and no
                // discussion parameters are sent.
                val discussableDomains = it.pollResponse?.let { pollResponse ->
                    discussableUseCase.convertToDomains(
                        pollResponse,
                        it.discussions?.earningsSummaryV1.orEmpty(),
                    )
                }.orEmpty()

                val discussableDomain: DiscussableDomain? = discussableDomains.firstOrNull()
                // A poll tab yields poll parameters only while pollResponse is present. An AI
                // summary tab always yields earnings-summary parameters. In both cases the
                // expanded flag picks EXPANDED or COLLAPSED.
                val discussableAnalyticsParameters: DiscussableAnalyticsParameters? = when (discussableDomain) {
                    is DiscussableDomain.PollTabDomain -> {
                            // isDiscussion reflects whether the poll response carries a
                            // discussion, while hasPoll is always true in this branch.
                            it.pollResponse?.let { pollResponse ->
                                DiscussableAnalyticsParameters(
                                    isDiscussion = pollResponse.discussion != null,
                                    hasPoll = true,
                                    discussionMessageId = discussableDomain.pollDomain.discussionDomain?.discussionMessageId
                                        ?: "",
                                    discussionType = DiscussionAnalyticsProperties.DISCUSSION_TYPE_POLL,
                                    pollId = discussableDomain.pollDomain.id,
                                    discussionState = if (discussableDomain.isExpanded) {
                                        DiscussionState.EXPANDED
                                    } else {
                                        DiscussionState.COLLAPSED
                                    }
                                )
                            }.orElseCompute {
                            null
                        }
                    }

                    is DiscussableDomain.AISummaryTabDomain -> {
                        // An AI summary counts as a discussion without a poll, so pollId is null.
                        DiscussableAnalyticsParameters(
                            isDiscussion = true,
                            hasPoll = false,
                            discussionMessageId = discussableDomain.aiSummaryDomain.message.discussionMessageId ?: "",
                            discussionType = DiscussionAnalyticsProperties.DISCUSSION_TYPE_EARNINGS_SUMMARY,
                            pollId = null,
                            discussionState = if (discussableDomain.isExpanded) {
                                DiscussionState.EXPANDED
                            } else {
                                DiscussionState.COLLAPSED
                            }
                        )
                    }

                    null -> null
                }
                // The stored symbol is read once at this point, so a getAllData that runs later
                // cannot change which symbol this event reports.
                val currentSymbol = symbol
                val symbolAttributes = socketDataUseCase.getSymbolAttributes()
                // The feed header is loaded here only to derive the analytics location passed to
                // trackSymbolPageLoad.
                val feedHeaderDto = symbolFeedUseCase.loadFeedHeader()
                val symbolFeedAnalyticsLocation = symbolFeedUseCase.getAnalyticsLocation(feedHeaderDto)

                symbolRootAnalytics.trackSymbolPageLoad(
                    currentSymbol,
                    symbolAttributes,
                    symbolFeedAnalyticsLocation,
                    data,
                    discussableAnalyticsParameters,
                    isFirstTimeSymbol,
                    isSymbolDataFetchedFromCache,
                )
            }
        }
    }

    /**
     * Tracks the trade-button click only while the saved flag is not true, and a missing flag
     * counts as not viewed. The flag is written inside the coroutine, after tracking.
     */
    fun clickGeminiTradeButtonEvent(
        symbol: String
    ) {
        val adShown = savedStateHandle.get<Boolean>(geminiAdViewedKey)
        if (adShown != true) {
            viewModelScope.launch(Dispatchers.Default) {
                geminiAdAnalytics.trackTradeButtonClick(symbol)
                savedStateHandle.set(geminiAdViewedKey, true)
            }
        }
    }

    /**
     * Unlike the view event below, ad clicks are tracked on every call with no saved flag.
     */
    fun clickHelixAdEvent(
        symbol: String
    ) {
        viewModelScope.launch(Dispatchers.Default) {
            helixSymbolAdAnalytics.trackClickAd(symbol)
        }
    }

    /**
     * A plain field write with no posting; the next onPriceReceived picks up the value.
     */
    fun setChartTimezoneValue(chartTimezone: ChartTimezone) {
        this.chartTimezone = chartTimezone
    }

    /**
     * Stores the filters in socketDataUseCase only; nothing is reloaded or posted here.
     */
    fun setSelectedFilters(selectedFilters: SelectedFilters) {
        socketDataUseCase.setFeedFilters(selectedFilters)
    }

    /**
     * The Boolean from tryEmit is discarded, since the flow's buffer settings keep the emit from
     * being rejected.
     */
    fun emitUri(uriString: String) {
        _uriFlow.tryEmit(uriString)
    }

    /**
     * Requires getAllData to have set a symbol. If getAllData already posted Success from the
     * initial quote, no request is made. Otherwise Loading is set through value, so this must run
     * on the main thread, and the use case result then replaces it.
     */
    fun fetchContractSpecs() {
        if (symbol.isEmpty()) return
        val alreadyLoaded = contractSpecsState.value
        if (alreadyLoaded is ContractSpecsUIState.Success) {
            Timber.tag("SymbolRootViewModel")
                .d("fetchContractSpecs: already loaded from initial price fetch, skipping API call")
            return
        }
        Timber.tag("SymbolRootViewModel").d("fetchContractSpecs: symbol=$symbol")
        _contractSpecsState.value = ContractSpecsUIState.Loading
        viewModelScope.launch(Dispatchers.Default) {
            val result =
                symbolRootUseCase.getContractSpecs(symbol)
            Timber.tag("SymbolRootViewModel").d("fetchContractSpecs result: $result")
            _contractSpecsState.postValue(result)
        }
    }

    /**
     * Forwards the previous close to socketDataUseCase only; nothing is posted.
     */
    fun updatePreviousClose(
        previousClose: Double,
        previousCloseFormatted: FormattedPriceV2?
    ) {
        socketDataUseCase.updatePreviousClose(previousClose, previousCloseFormatted)
    }

    fun setRefreshing(refreshing: Boolean) {
        _refreshing.value = refreshing
    }

    /**
     * Uses its own symbol argument and posts to newsState, which is separate from articlesState.
     */
    fun fetchTopSTNewsForSymbol(symbol: String) {
        viewModelScope.launch(Dispatchers.Default) {
            _newsState.postValue(newsUseCase.fetchArticlesForSymbol(symbol))
        }
    }

    /**
     * Only flips the scrubbing flag in socketDataUseCase. The UI state comes from
     * setScrubbingOnChanged and setScrubbingOnReleasedV2.
     */
    fun setScrubbing(isScrubbing: Boolean) {
        socketDataUseCase.setScrubbing(isScrubbing)
    }

    /**
     * Passes the scrubbed price, previous close, percent change, session and market state, plus
     * the stored symbol, to updatePriceData and posts the result to scrubbingState.
     */
    fun setScrubbingOnChanged(
        currentPrice: Double?,
        currentPriceFormatted: FormattedPriceV2?,
        previousClose: Double,
        previousCloseFormatted: FormattedPriceV2?,
        todayPercentChange: Double,
        isMarketOpen: Boolean,
        sessionType: SessionType?,
        isSessionPriceExtended: Boolean
    ) {
        viewModelScope.launch(Dispatchers.Default) {
            _scrubbingState.postValue(
                socketDataUseCase.updatePriceData(
                    currentPrice,
                    currentPriceFormatted,
                    previousClose,
                    previousCloseFormatted,
                    todayPercentChange,
                    isMarketOpen,
                    symbol,
                    sessionType,
                    isSessionPriceExtended
                )
            )
        }
    }

    /**
     * When scrubbing ends, posts the quote refreshed for the stored symbol into the same
     * scrubbingState, replacing the scrubbed values.
     */
    fun setScrubbingOnReleasedV2() {
        viewModelScope.launch(Dispatchers.Default) {
            _scrubbingState.postValue(socketDataUseCase.refreshQuote(symbol))
        }
    }

    /**
     * Must run on the main thread, because Loading is set through value; this way observers see
     * Loading before any posted result. Inside the coroutine, fields and socketDataUseCase are
     * filled before symbolDataState is posted. Observers reacting to success can therefore already
     * read quoteType, isFuturesSymbol and hasContractSpecsTab. On failure only the result is
     * posted and earlier field values stay.
     */
    fun getAllData(symbolName: String) {
        symbol = symbolName
        _symbolDataState.value = UIState.Loading()
        viewModelScope.launch(Dispatchers.Default) {
            val symbolData = symbolRootUseCase.getSymbolDataWithPrice(symbolName)
            if (symbolData is SymbolRootUIState.SymbolDataWithPriceSuccessV2) {
                // Replaces the requested name with the symbol from the response, so later calls
                // use the returned form.
                symbol = symbolData.detailsDomain.symbolDomain.symbol
                chartTimezone = symbolData.chartTimezone
                quoteType = symbolData.quote?.quoteType
                // Depends on quoteType having been set on the line above.
                isFuturesSymbol = symbolUtilsV2.isQuoteTypeMatch(
                    quoteType,
                    symbolData.detailsDomain.symbolDomain.symbol
                )
                hasContractSpecsTab = symbolData.rootDomain.tabs.contains(SymbolTabTypeV2.CONTRACT_SPECS)
                Timber.tag("SymbolRootViewModel")
                    .d(
                        "symbol=${symbolData.detailsDomain.symbolDomain.symbol} " +
                        "quoteType=${symbolData.quote?.quoteType} " +
                        "isFuturesSymbol=$isFuturesSymbol"
                    )
                // Primes socketDataUseCase with the initial attributes, quote and
                // percentage-change data before any observer reacts to the success state.
                socketDataUseCase.buildSymbolData(
                    symbolData.attributesWithPriceResponse,
                    symbolData.quote,
                    symbolData.detailsDomain.stockPriceDetails.formattedPricePercentageChangeData
                )
            }
            _symbolDataState.postValue(symbolData)
            // Contract specs are pre-posted only for futures symbols whose quote carries specs,
            // which lets fetchContractSpecs skip its request. For example, a futures symbol
            // without specs posts nothing here, so fetchContractSpecs will request them.
            if (symbolData is SymbolRootUIState.SymbolDataWithPriceSuccessV2) {
                val specs = symbolData.quote?.contractSpecs

                if (isFuturesSymbol && specs != null) {
                    val list = symbolRootUseCase.mapContractSpecs(specs)
                    _contractSpecsState.postValue(ContractSpecsUIState.Success(list))
                }
            }
        }
    }

    /**
     * Unlike the other scrubbing methods, this uses the passed symbolName rather than the stored
     * symbol. priceDetails may be null.
     */
    fun setScrubbingPriceDetailsV2(priceDetails: PriceDetails?, symbolName: String) {
        viewModelScope.launch(Dispatchers.Default) {
            _priceDetailsState.postValue(socketDataUseCase.updatePriceDetails(symbolName, priceDetails))
        }
    }

    /**
     * This and the tracking methods below only launch analytics calls and post nothing.
     */
    fun trackAlertIconClicked(
        symbolName: String,
        alertCount: Int,
        hasAlerts: Boolean,
        isFooter: Boolean
    ) {
        viewModelScope.launch(Dispatchers.Default) {
            symbolRootAnalytics.trackAlertTap(symbolName, alertCount, hasAlerts, isFooter)
        }
    }

    /**
     * The chat button click is reported through trackSymbolShare.
     */
    fun trackChatButtonClicked(symbolName: String) {
        viewModelScope.launch(Dispatchers.Default) {
            symbolRootAnalytics.trackSymbolShare(symbolName)
        }
    }

    /**
     * Looks up the default tab for the given name and posts it to tabState, where it can overwrite
     * a tab set through setTab.
     */
    fun getDefaultTabOnSymbolPageV2(symbolName: String?) {
        viewModelScope.launch(Dispatchers.Default) {
            _tabState.postValue(symbolRootUseCase.getSymbolDataByUri(symbolName))
        }
    }

    fun trackNewsClicked(symbol: String, newsUI: NewsUI) {
        viewModelScope.launch(Dispatchers.Default) {
            newsAnalytics.trackSymbolBoxNewsClick(symbol, newsUI)
        }
    }

    fun trackSymbolPageTabClicked(selectedTab: String) {
        viewModelScope.launch(Dispatchers.Default) {
            symbolRootAnalytics.trackTabSelected(selectedTab)
        }
    }

    /**
     * Launches without a dispatcher, so it runs on viewModelScope's main dispatcher. It reports
     * the stored symbol rather than an argument.
     */
    fun trackSymbolRepresentativeClicked() {
        viewModelScope.launch {
            symbolRootAnalytics.trackRepresentativeClicked(symbol)
        }
    }

    fun trackWatchListAdd(symbol: String) {
        viewModelScope.launch(Dispatchers.Default) {
            watchlistAnalytics.trackWatchlistChange(
                symbol = symbol,
                action = WatchlistAnalyticsConstants.ADD,
                source = WatchlistUpdateSource.TICKER
            )
        }
    }

    fun trackWatchListRemove(symbol: String) {
        viewModelScope.launch(Dispatchers.Default) {
            watchlistAnalytics.trackWatchlistChange(
                symbol = symbol,
                action = WatchlistAnalyticsConstants.REMOVE,
                source = WatchlistUpdateSource.TICKER
            )
        }
    }

    /**
     * Does nothing unless the held fundamentals value is SymbolFundamentalsSuccess, so it must
     * follow a finished getStockFullFundamentals. Company reps are added only when symbol data is
     * a success; otherwise null is passed.
     */
    fun loadAboutFromFundamentals() {
        val fundamentalsState = fundamentalsState.value
        if (fundamentalsState is SymbolFundamentalsUIState.SymbolFundamentalsSuccess) {
            val businessDescription = fundamentalsState.fundamentalDomain
                ?.fundamentals?.businessDescription
            val symbolDataState = symbolDataState.value
            val companyReps =
                if (symbolDataState is SymbolRootUIState.SymbolDataWithPriceSuccessV2)
                    symbolDataState.companyReps
                else null
            createAboutFragmentData(
                businessDescription, companyReps
            )
        }
    }

    /**
     * Sets Loading synchronously, so it must be called on the main thread; the count then replaces
     * it.
     */
    fun getPriceAlertsCount(ticker: String) {
        _priceAlertsState.value = UIState.Loading()
        viewModelScope.launch(Dispatchers.Default) {
            _priceAlertsState.postValue(
                symbolPriceAlertsCountUseCase.getPriceAlertsCountByTicker(
                    ticker
                )
            )
        }
    }

    /**
     * Posts, so it can be called from any thread, including the init lookup.
     */
    fun setWatchlistEnabled(enabled: Boolean) {
        _watchlistEnabled.postValue(enabled)
    }

    /**
     * Uses the same saved-flag pattern as the trade button. The view is tracked only while the
     * flag is not true, and the flag is set inside the coroutine after tracking.
     */
    fun viewHelixAdEvent(symbol: String) {
        val adShown = savedStateHandle.get<Boolean>(helixAdViewedKey)
        if (adShown != true) {
            viewModelScope.launch(Dispatchers.Default) {
                helixSymbolAdAnalytics.trackViewAd(symbol)
                savedStateHandle.set(helixAdViewedKey, true)
            }
        }
    }

    /**
     * Loading is set synchronously. symbols may be null, and limit is passed unchanged as a string
     * to fetchStockArticles.
     */
    fun getStockArticles(symbols: List<String>?, noCache: Boolean, limit: String) {
        _articlesState.value = UIState.Loading()
        viewModelScope.launch(Dispatchers.Default) {
            _articlesState.postValue(newsUseCase.fetchStockArticles(symbols, noCache, limit))
        }
    }

    /**
     * A null symbol is sent as an empty string via orEmpty, and data may be null.
     * loadAboutFromFundamentals reads the success result posted here.
     */
    fun getStockFullFundamentals(symbol: String?, data: SymbolQuoteV2PriceDTO?) {
        _fundamentalsState.value = UIState.Loading()
        viewModelScope.launch(Dispatchers.Default) {
            _fundamentalsState.postValue(
                symbolFundamentalUseCase.getSymbolFullFundamentals(
                    symbol.orEmpty(),
                    data
                )
            )
        }
    }

    companion object
}
