package org.pelnenex.android.activity.symbol.feed

import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.android.activity.base.stream.BaseStreamFragmentV2Interface
import org.pelnenex.android.activity.common.SymbolUtilsV2
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.databinding.FragmentSymbolFeedsBinding
import org.pelnenex.android.activity.model.symbol.SymbolPrices
import org.pelnenex.android.activity.network.api.StreamRetrievalType
import org.pelnenex.android.activity.symbol.feed.model.MessageDomain
import org.pelnenex.android.activity.symbol.feed.uistate.SymbolChartUiState
import org.pelnenex.android.activity.symbol.feed.uistate.SymbolFeedTabUiState
import org.pelnenex.android.activity.symbol.feed.uistate.SymbolFeedUIState
import org.pelnenex.android.activity.symbol.feed.viewmodel.SymbolFeedsViewModelV2
import org.pelnenex.android.activity.symbol.root.uistate.SocketDataUiState
import org.pelnenex.android.activity.symbol.root.uistate.SocketSymbolPriceUiState
import org.pelnenex.android.activity.symbol.root.uistate.SymbolRootUIState
import org.pelnenex.android.activity.subscriptions.uistate.PurchaseSubscriptionUiState
import org.pelnenex.android.activity.symbol.sentiment.isSentimentEnabledFor
import org.pelnenex.android.activity.ui.customviews.chart.Period

@AndroidEntryPoint
class SymbolFeedsFragmentV2 : Hilt_SymbolFeedsFragmentV2<FragmentSymbolFeedsBinding>(),
    BaseStreamFragmentV2Interface {

    /**
     * Reading this before assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var symbolName: String
    private var symbolPrices: SymbolPrices? = null
    private var streamTitle: String? = null
    private var lastMessageId: Long = -1L

    @Inject
    lateinit var symbolUtils: SymbolUtilsV2
    private val feedsViewModel by viewModels<SymbolFeedsViewModelV2>()
    /**
     * This is the period passed with every chart update, starting at one day.
     */
    private var chartPeriod: Period = Period.ONE_DAY
    private var feedMessages: List<MessageDomain> = emptyList()
    /**
     * Tracks which of the three sources has finished, with a success or an error. A missing key
     * means that source has not reported yet.
     */
    private var dataLoadedFlags = HashMap<DataLoaded, Boolean>()

    private var showSentiment = false
    private var isSentimentSupported: Boolean = false
    private var hasLoadedOnce = false
    private var isFirstStart = true

    private val removeAdsListener = RemoveAdsListenerImpl()
    private val sentimentInfoListener = SentimentInfoListenerImpl()
    private val sentimentAnalyticsListener = SentimentAnalyticsListenerV2Impl()

    /**
     * These are the three independent loads whose completion is recorded in dataLoadedFlags.
     */
    private enum class DataLoaded { PRICE, SENTIMENT, MESSAGES }

    /**
     * Registers every observer against viewLifecycleOwner, so each is removed when the view is
     * destroyed. It must run only while a view exists, and after symbolName is set, because line
     * 326 reads it.
     */
    private fun setSymbolFeedsFragmentObservers() {
        // Symbol root view model
        rootViewModel.D0().observe(viewLifecycleOwner) { rootUiState ->
            when (rootUiState) {
                is SymbolRootUIState.SymbolDataWithPriceSuccess -> {
                    isLoading = false
                    // A null features object or flag skips this block entirely. A false flag is
                    // still passed to g0, but nothing else happens.
                    rootUiState.data.symbolData?.features?.hasTrendingMessages?.let {
                        symbolViewModelV2.g0(it)
                        if (it) {
                            if (::symbolStreamAdapterV2.isInitialized) {
                                symbolStreamAdapterV2.J0(it)
                            }
                            // A messages refresh is triggered here only when V() has no active
                            // observers.
                            if (symbolViewModelV2.V().hasActiveObservers().not()) {
                                triggerMessagesRefresh()
                            }
                        }
                    }

                    symbolViewModelV2.j0(rootUiState.data.symbolData)
                    applySymbolResponse(rootUiState.data)
                    symbolViewModelV2.Q(
                        symbolName,
                        rootUiState.data.symbolData,
                        symbolViewModelV2.D()
                    )

                    rootUiState.data.symbolData?.let {
                        pollTabbedViewModel.f(it.pollResponse, it.discussions?.earningsSummaryV1)
                    }
                }
                is UIState.UserSuspendedError -> {
                    isLoading = false
                    (activity as? MainActivity)?.showUserSuspendedError(rootUiState.message)
                }
                is UIState.EmailNotVerifiedError -> {
                    isLoading = false
                    (activity as? MainActivity)?.showEmailNotVerified()
                }
                is UIState.UnAuthorizedError -> {
                    isLoading = false
                    (activity as? MainActivity)?.showUnauthorized(true)
                }
                is UIState.ServerError -> {
                    isLoading = false
                    (activity as? MainActivity)?.showErrorMessage("Error retrieving stock data")
                }
                is UIState.Loading -> {
                    isLoading = true
                }
                else -> {
                    isLoading = false
                }
            }

        }

        // Symbol poll view models
        pollViewModel.g().observe(viewLifecycleOwner) {
            if (it != null) {
                // Poll updates that arrive before the adapter is initialized are dropped, not
                // buffered.
                if (::symbolStreamAdapterV2.isInitialized) {
                    symbolStreamAdapterV2.updatePolls(
                        it,
                        pollActionListener,
                        earningsListener,
                        DiscussionTabChangeListener(this)
                    )
                }
            }
        }

        pollViewModel.h().observe(viewLifecycleOwner) {
            if (it != null) {
                openComposeForMessage(it)
            }
        }

        // Symbol feed view models
        feedsViewModel.S().observe(viewLifecycleOwner) { uiState ->
            when (uiState) {
                is UIState.Loading -> {
                    isLoading = true
                }

                is SymbolFeedUIState.SymbolFeedsMessageSuccessV2 -> {
                    // The success state must carry a "messages" entry holding a list of
                    // MessageDomain. A missing entry or a value of another type throws at this
                    // cast.
                    val messageList = uiState.params["messages"] as List<MessageDomain>
                    if (symbolViewModelV2.E()) {
                        symbolStreamAdapterV2.K0(SymbolFeedTabUiState.LatestTab)
                    }

                    // The "type" entry must hold a StreamRetrievalType, for the same reason as the
                    // "messages" cast.
                    val streamRetrievalType = uiState.params["type"] as StreamRetrievalType
                    when (streamRetrievalType) {
                        StreamRetrievalType.LIMIT -> {
                            onListAdsLoaded(uiState.messages)
                            symbolStreamAdapterV2.G0(messageList)
                            if (!keepScrollPosition) {
                                binding.symbolStreamRecyclerView.smoothScrollToPosition(
                                    symbolStreamAdapterV2.j0() - 1
                                )
                            }
                            shouldGateSentiment = false
                            mPrimisAdShown = false
                            updateSocketSymbols(false)
                            mPausedStreamCount = 0
                            // After a full LIMIT reload, the past-top state follows whether the
                            // new-post pill is suppressed.
                            mScrolledPastTop = isNewPostPillSuppressed
                        }

                        StreamRetrievalType.MAX -> {
                            onListAdsLoaded(uiState.messages)
                            pushMessages(messageList)
                            mPrimisAdShown = false
                        }

                        StreamRetrievalType.SINCE -> {
                            // An empty SINCE batch returns early from the lambda, so the shared
                            // bookkeeping at line 199 is skipped. That is why the MESSAGES flag
                            // and isLoading are set here as well.
                            if (messageList.isEmpty()) {
                                updateSocketSymbols(false)
                                dataLoadedFlags[DataLoaded.MESSAGES] = true
                                isLoading = false
                                return@observe
                            }
                            // When the first visible item is at or above position j0(), and the
                            // new-post pill is not suppressed, the pill is hidden, the counters
                            // are reset and a fresh LIMIT load of "30" is requested. Otherwise the
                            // batch is only counted and the feed refreshed.
                            if (linearLayoutManager.findFirstVisibleItemPosition() <= symbolStreamAdapterV2.j0()) {
                                if (!isNewPostPillSuppressed) {
                                    showNewPostPill(false)
                                    binding.newPostNotification.y = 0f
                                    mPausedStreamCount = 0
                                    mPrimisAdShown = true
                                    symbolViewModelV2.F(symbolName, StreamRetrievalType.LIMIT, "30")
                                } else {
                                    // mPausedStreamCount takes the batch size only when the batch
                                    // is larger than mPendingPostCount. A smaller batch leaves the
                                    // count unchanged.
                                    if (messageList.size > mPendingPostCount) {
                                        mPausedStreamCount = messageList.size
                                    }
                                    refreshFeed()
                                    mPrimisAdShown = false
                                    updateSocketSymbols(false)
                                }
                            } else {
                                if (messageList.size > mPendingPostCount) {
                                    mPausedStreamCount = messageList.size
                                }
                                refreshFeed()
                                mPrimisAdShown = false
                                updateSocketSymbols(false)
                            }
                        }

                        else -> Unit
                    }
                    // This runs after every retrieval type, including the types that fall to else,
                    // but not after the empty-SINCE early return.
                    dataLoadedFlags[DataLoaded.MESSAGES] = true
                    isLoading = false
                }

                is SymbolFeedUIState.SymbolFeedError, is UIState.ServerError -> {
                    dataLoadedFlags[DataLoaded.MESSAGES] = true
                    isLoading = false
                    // The "no messages" placeholder is shown only when the adapter exists and i0()
                    // reports zero or fewer items.
                    if (::symbolStreamAdapterV2.isInitialized && symbolStreamAdapterV2.i0() <= 0) {
                        symbolStreamAdapterV2.E0(
                            org.pelnenex.android.activity.R.string.no_messages_on_this_stream
                        )
                    }
                    onStreamLoaded()
                }
                is UIState.UserSuspendedError -> {
                    // A suspended user marks all three sources as loaded, since none of them will
                    // deliver data after this.
                    dataLoadedFlags[DataLoaded.PRICE] = true
                    dataLoadedFlags[DataLoaded.SENTIMENT] = true
                    dataLoadedFlags[DataLoaded.MESSAGES] = true
                    isLoading = false
                    (activity as? MainActivity)?.showUserSuspendedError(uiState.message)
                }
                is UIState.EmailNotVerifiedError -> {
                    // This branch marks messages as loaded but leaves isLoading unchanged. The
                    // UnAuthorized branch below changes neither.
                    dataLoadedFlags[DataLoaded.MESSAGES] = true
                    (activity as? MainActivity)?.showEmailNotVerified()
                }
                is UIState.UnAuthorizedError -> {
                    (activity as? MainActivity)?.showUnauthorized(true)
                }
                else -> {
                    dataLoadedFlags[DataLoaded.MESSAGES] = true
                    isLoading = false
                    onStreamLoaded()
                }
            }
        }

        rootViewModel.N0().observe(viewLifecycleOwner) {
            // A refresh fires only when the emitted value is true and the fragment is currently
            // visible.
            if (isVisible && it) {
                onBecameVisibleRefresh()
            }
        }

        // Listen to the web socket message
        rootViewModel.G0().observe(viewLifecycleOwner){ socketDataUiState ->
            if (socketDataUiState is SocketDataUiState.MessageReceivedSuccessV2 && isTrendingTabSelected().not()) {
                handleSocketMessage(socketDataUiState.message)
            }
        }
        rootViewModel.H0().observe(viewLifecycleOwner) { socketSymbolPriceUiState ->
            if (socketSymbolPriceUiState is SocketSymbolPriceUiState.SocketSymbolPriceReceived) {
                // Socket price updates that arrive before the adapter is initialized are
                // discarded.
                if (::symbolStreamAdapterV2.isInitialized) {
                    symbolStreamAdapterV2.updateFromSocket(socketSymbolPriceUiState.symbolPrice)
                }
            }
        }

        // Chart Observers
        feedsViewModel.B().observe(viewLifecycleOwner) { symbolChartUiState ->
            when (symbolChartUiState) {
                is SymbolChartUiState.SymbolChartDataSuccess -> {
                    if (::symbolStreamAdapterV2.isInitialized) {
                        // ArrayList(feedMessages) gives the adapter its own mutable copy of the
                        // current message list.
                        symbolStreamAdapterV2.updateChartData(
                            symbolChartUiState.chartData,
                            chartPeriod,
                            isFirstLoad,
                            isChartVisible,
                            ArrayList(feedMessages),
                            hasSocialData,
                            showSentiment
                        )
                    }
                    dataLoadedFlags[DataLoaded.PRICE] = true
                    isLoading = false
                }

                is SymbolChartUiState.SymbolChartDataEmpty -> {
                    symbolStreamAdapterV2.updateChartData(
                        null,
                        chartPeriod,
                        isFirstLoad,
                        isChartVisible,
                        ArrayList(feedMessages),
                        hasSocialData,
                        showSentiment
                    )
                    dataLoadedFlags[DataLoaded.PRICE] = true
                    isLoading = false
                }
                is UIState.ServerError -> {
                    symbolStreamAdapterV2.updateChartData(
                        null,
                        chartPeriod,
                        isFirstLoad,
                        isChartVisible,
                        ArrayList(feedMessages),
                        hasSocialData,
                        showSentiment
                    )
                    // A chart server error also marks SENTIMENT as loaded, not just PRICE.
                    dataLoadedFlags[DataLoaded.SENTIMENT] = true
                    dataLoadedFlags[DataLoaded.PRICE] = true
                    isLoading = false
                }
                is UIState.UserSuspendedError -> {
                    dataLoadedFlags[DataLoaded.PRICE] = true
                    dataLoadedFlags[DataLoaded.SENTIMENT] = true
                    dataLoadedFlags[DataLoaded.MESSAGES] = true
                    isLoading = false
                    (activity as? MainActivity)?.showUserSuspendedError(symbolChartUiState.message)
                }
                is UIState.EmailNotVerifiedError -> {
                    dataLoadedFlags[DataLoaded.PRICE] = true
                    isLoading = false
                    (activity as? MainActivity)?.showEmailNotVerified()
                }
                is UIState.UnAuthorizedError -> {
                    (activity as? MainActivity)?.showUnauthorized(true)
                }
                is UIState.Loading -> {
                    isLoading = true
                }
                else -> {
                    dataLoadedFlags[DataLoaded.PRICE] = true
                    isLoading = false
                }
            }
        }

        // Sentiment observers are attached only when both checks pass. Otherwise no observer
        // registered in this method sets the SENTIMENT flag on success.
        if (symbolName.isSentimentEnabledFor() && isSentimentSupported) {
            observeSentimentData()
        }

        // Observe purchase subscription
        purchaseSubscriptionViewModel.g()
            .observe(viewLifecycleOwner) { purchaseSubscriptionUiState ->
                when (purchaseSubscriptionUiState) {
                    is PurchaseSubscriptionUiState.PurchaseSubscriptionSharedSuccess -> {
                        // After a successful purchase, price, sentiment and the symbol's other
                        // data are requested again.
                        triggerPriceRefresh()
                        triggerSentimentRefresh()
                        symbolViewModelV2.K(symbolName)
                        symbolViewModelV2.M()
                    }
                }
            }
        feedsViewModel.P().observe(viewLifecycleOwner) { symbolFeedUIStateV2 ->
            when (symbolFeedUIStateV2) {
                is SymbolFeedUIState.SymbolBannerMaxAd -> {
                    symbolStreamAdapterV2.setMaxBannerAd(symbolFeedUIStateV2.ad)
                }
                is SymbolFeedUIState.SymbolBannerGAMAd -> {
                    symbolStreamAdapterV2.setGamBannerAd(symbolFeedUIStateV2.ad)
                }
                else -> {}
            }
        }
    }
}
