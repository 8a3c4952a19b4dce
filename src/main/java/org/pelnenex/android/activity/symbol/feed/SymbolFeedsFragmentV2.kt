/*
 * Hosts a symbol page's feed: one RecyclerView, driven by SymbolStreamAdapterV2, that carries the
 * price chart, sentiment, polls, ads, quick predictions and the message stream. applyScreenConfig
 * builds the adapter, wires the list and registers observers on the feed, root, sentiment, poll,
 * subscription and optimistic-posting view models. Each observer pushes its state into the adapter
 * and marks in dataLoadedFlags whether price, sentiment or messages are done, so
 * updateLoadingState can hide the parent's spinner and the shimmer. Live messages come over
 * STSocket and are either added to the adapter or counted into the new-posts pill while the stream
 * is paused. Posts being sent appear as placeholders until the API or socket answers. Small
 * listener classes hold the fragment through a WeakReference and forward adapter, chart, poll and
 * earnings events back to it.
 */
package org.pelnenex.android.activity.symbol.feed

import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.shimmer.ShimmerFrameLayout
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.android.activity.activity.STApplication
import org.pelnenex.android.activity.advancedsearch.ui.SearchResultsFragment
import org.pelnenex.android.activity.base.stream.BaseStreamFragmentV2
import org.pelnenex.android.activity.base.stream.BaseStreamFragmentV2Interface
import org.pelnenex.android.activity.common.MessageUtilsV2
import org.pelnenex.android.activity.common.StreamMessageUIUtils
import org.pelnenex.android.activity.common.SymbolUtilsV2
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.common.model.MessageErrorType
import org.pelnenex.android.activity.compose.analytics.ComposeAnalyticsLocation
import org.pelnenex.android.activity.databinding.FragmentSymbolFeedsBinding
import org.pelnenex.android.activity.discussable.adapter.ShareDiscussableAdapter
import org.pelnenex.android.activity.discussable.adapter.ShareDiscussableAdapterAttributes
import org.pelnenex.android.activity.discussable.dialog.DiscussableInfoDialogFragment
import org.pelnenex.android.activity.earningssummary.model.EarningsSummaryListener
import org.pelnenex.android.activity.managers.SharedPreferencesManager
import org.pelnenex.android.activity.model.Message
import org.pelnenex.android.activity.model.symbol.SymbolPrices
import org.pelnenex.android.activity.model.v2.PreferenceV2
import org.pelnenex.android.activity.network.api.StreamRetrievalType
import org.pelnenex.android.activity.optimisticMessage.uiState.OptimisticMessageData
import org.pelnenex.android.activity.optimisticMessage.viewmodel.OptimisticPostingViewModel
import org.pelnenex.android.activity.poll.analytics.DiscussionAnalyticsProperties
import org.pelnenex.android.activity.poll.domian.DiscussableDomain
import org.pelnenex.android.activity.poll.domian.PollDomain
import org.pelnenex.android.activity.poll.domian.SubmitPollUIState
import org.pelnenex.android.activity.poll.view.BasePollView
import org.pelnenex.android.activity.poll.viewmodel.PollTabbedComponentViewModel
import org.pelnenex.android.activity.priceprediction.domain.QuickPricePredictionUIState
import org.pelnenex.android.activity.priceprediction.socket.PricePredictionsSocketListenerDelegate
import org.pelnenex.android.activity.socket.STSocket
import org.pelnenex.android.activity.subscriptions.SubscriptionMarketingPageFragment
import org.pelnenex.android.activity.subscriptions.analytics.SubscriptionsMarketingAnalyticsLocation
import org.pelnenex.android.activity.subscriptions.uistate.PurchaseSubscriptionUiState
import org.pelnenex.android.activity.subscriptions.viewmodel.PurchaseSubscriptionSharedViewModel
import org.pelnenex.android.activity.symbol.feed.adapter.StreamAdapterV2
import org.pelnenex.android.activity.symbol.feed.adapter.SymbolStreamAdapterV2
import org.pelnenex.android.activity.symbol.feed.analytics.StreamMessageAdapterVersion
import org.pelnenex.android.activity.symbol.feed.analytics.StreamMessageAnalyticsLocation
import org.pelnenex.android.activity.symbol.feed.analytics.StreamMessageSourceAnalyticsProperty
import org.pelnenex.android.activity.symbol.feed.analytics.SymbolFeedAnalyticsLocation
import org.pelnenex.android.activity.symbol.feed.analytics.TrendingPostTriggerLocation
import org.pelnenex.android.activity.symbol.feed.interfaces.NavigationActions
import org.pelnenex.android.activity.symbol.feed.interfaces.QuickPredictActions
import org.pelnenex.android.activity.symbol.feed.listeners.RemoveAdsListener
import org.pelnenex.android.activity.symbol.feed.listeners.TrendingSymbolFeedListener
import org.pelnenex.android.activity.symbol.feed.model.DiscussableDomainType
import org.pelnenex.android.activity.symbol.feed.model.MessageDomain
import org.pelnenex.android.activity.symbol.feed.model.MessageMetaDataDomain
import org.pelnenex.android.activity.symbol.feed.model.SelectedFilters
import org.pelnenex.android.activity.symbol.feed.model.SymbolScreenConfigData
import org.pelnenex.android.activity.symbol.feed.uistate.StreamMessageEventsUiState
import org.pelnenex.android.activity.symbol.feed.uistate.SymbolChartUiState
import org.pelnenex.android.activity.symbol.feed.uistate.SymbolFeedTabUiState
import org.pelnenex.android.activity.symbol.feed.uistate.SymbolFeedUIState
import org.pelnenex.android.activity.symbol.feed.viewmodel.SymbolFeedsViewModelV2
import org.pelnenex.android.activity.symbol.feed.viewmodel.TrendingPostViewModel
import org.pelnenex.android.activity.symbol.fundamentals.data.FundamentalsResponse
import org.pelnenex.android.activity.symbol.fundamentals.uistate.SymbolFundamentalsUIState
import org.pelnenex.android.activity.symbol.root.SymbolRootFragment
import org.pelnenex.android.activity.symbol.root.model.SentimentChartResponse
import org.pelnenex.android.activity.symbol.root.model.SymbolAttributesWithPriceResponse
import org.pelnenex.android.activity.symbol.root.uistate.SocketDataUiState
import org.pelnenex.android.activity.symbol.root.uistate.SocketSymbolPriceUiState
import org.pelnenex.android.activity.symbol.root.uistate.SymbolRootUIState
import org.pelnenex.android.activity.symbol.root.viewmodel.SymbolRootViewModel
import org.pelnenex.android.activity.symbol.sentiment.analytics.SentimentAnalyticsEvent
import org.pelnenex.android.activity.symbol.sentiment.analytics.SentimentAnalyticsLocation
import org.pelnenex.android.activity.symbol.sentiment.analytics.SentimentAnalyticsView
import org.pelnenex.android.activity.symbol.sentiment.isSentimentEligible
import org.pelnenex.android.activity.symbol.sentiment.isSentimentEnabledFor
import org.pelnenex.android.activity.symbol.sentiment.viewmodel.SymbolSentimentViewModel
import org.pelnenex.android.activity.symbol.sentimentV2.SentimentDialogV2Fragment
import org.pelnenex.android.activity.symbol.sentimentV2.data.SentimentDomainV2Type
import org.pelnenex.android.activity.symbol.sentimentV2.listeners.SentimentInfoListener
import org.pelnenex.android.activity.symbol.sentimentV2.uistate.SentimentVariantUiState
import org.pelnenex.android.activity.symbol.sentimentV2.viewmodel.SentimentV2SharedViewModel
import org.pelnenex.android.activity.theme.ThemeManager
import org.pelnenex.android.activity.ui.customviews.MotionRestrictedRecyclerView
import org.pelnenex.android.activity.ui.customviews.bottomtraydialog.BottomTrayDialog
import org.pelnenex.android.activity.ui.customviews.chart.Period
import org.pelnenex.android.activity.ui.customviews.chart.SymbolChartView
import org.pelnenex.android.activity.ui.customviews.chart.model.RetainedChartSettings
import org.pelnenex.android.activity.ui.customviews.chart.options.ChartOptionsAdapter
import org.pelnenex.android.activity.ui.customviews.chart.options.ChartType
import org.pelnenex.android.activity.ui.customviews.chart.options.MarketCapType
import org.pelnenex.android.activity.ui.customviews.chart.viewmodel.RetainedChartSettingsViewModel
import org.pelnenex.android.activity.ui.customviews.pricedetails.PriceDetails
import org.pelnenex.android.activity.ui.fragment.Compose.ComposeFragment
import org.pelnenex.android.activity.ui.fragment.FullScreenChartFragment
import org.pelnenex.android.activity.util.CustomSnackBar
import org.pelnenex.android.activity.util.FragmentTitleForAnalytics
import org.pelnenex.android.activity.util.SymbolUtils
import org.pelnenex.android.activity.util.extensions.copyToClipboard
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.hideView
import org.pelnenex.android.activity.util.extensions.orElseCompute
import org.pelnenex.android.activity.util.extensions.show
import org.pelnenex.android.activity.util.extensions.showToast
import org.pelnenex.android.activity.util.extensions.showToastMessage
import org.pelnenex.android.activity.util.extensions.showView
import timber.log.Timber


/**
 * Hilt-injected fragment that renders one symbol's feed. It implements
 * BaseStreamFragmentV2Interface so shared stream code can reach its adapter, host fragment and
 * analytics location. symbolName must be set before any view work runs, either by newInstance or
 * by onCreate restoring saved state, because many methods read it as a lateinit.
 */
@AndroidEntryPoint
class SymbolFeedsFragmentV2 :
    Hilt_SymbolFeedsFragmentV2<FragmentSymbolFeedsBinding>(),
    BaseStreamFragmentV2Interface {

    /**
     * Lifecycle-safe [RemoveAdsListener] that holds a weak reference to the hosting fragment.
     */
    private class RemoveAdsListenerImpl(
        fragmentRef: SymbolFeedsFragmentV2
    ) : RemoveAdsListener {

        /**
         * Only a weak reference is kept, so a remove-ads callback that arrives after the fragment
         * is collected is dropped without effect.
         */
        private val fragmentRef = WeakReference(fragmentRef)

        override fun onRemoveAds() {
            fragmentRef.get()?.triggerMarketingPage()
        }
    }

    private lateinit var symbolName: String
    /**
     * -1 means the symbol id is not yet known. applySymbolResponse fills it in, and
     * updateSocketSymbols and onDestroyView touch the socket symbol stream only once it differs
     * from -1.
     */
    private var symbolId: Long = -1
    /**
     * Taken from the new-post pill's top margin in applyScreenConfig, as a float pixel value.
     */
    private var chartScrollOffset = 0f
    private var scrollPosition = 0
    /**
     * While true, handleSocketMessage neither inserts nor counts incoming socket messages.
     */
    private var isLoadingMore = false
    private var feedMessages: List<Any> = emptyList()
    private var dataLoadedFlags = hashMapOf<Any, Any>()
    private var currentFilters = SelectedFilters()
    /**
     * Lets onResume skip its refresh on the very first resume; inflateBinding sets it back to true
     * whenever a new view is created.
     */
    private var firstLoad = true
    /**
     * Reset to true by inflateBinding; the companion's setShouldGateSentiment is the only other
     * writer.
     */
    private var awaitingFirstPage = true

    private lateinit var symbolStreamAdapterV2: SymbolStreamAdapterV2
    /**
     * These are the defaults until applyScreenConfig reads retained chart settings. drawMarketCap
     * is also refreshed from the adapter's chart settings whenever a chart period is picked.
     */
    private var drawLine = true
    private var drawMarketCap = false

    private var hasSocialData = false

    /**
     * Cached from the last symbol response. loadSymbolData requests prices and sentiment only
     * while this is non-null.
     */
    private var symbolPrices: SymbolPrices? = null
    private var exchange: String? = null
    private var hasPricing = false
    private var isViewInitialized = false
    private var isRefreshPending = false
    private var isFeedReady = false
    private var chartReloadNeeded = false
    private var isTrendingLoaded = false
    /**
     * Period used for price and sentiment requests. It starts at one day and follows the user's
     * period selection on the chart.
     */
    private var chartPeriod = Period.ONE_DAY

    @Inject
    lateinit var symbolUtils: SymbolUtilsV2

    @Inject
    lateinit var messageUtils: MessageUtilsV2

    @Inject
    lateinit var themeManager: ThemeManager
    /**
     * Read once on first use, so the theme flag is fixed for the life of this fragment instance.
     */
    private val isCryptoThemeEnabled by lazy { themeManager.isCryptoThemeEnabled() }

    /**
     * Casts whatever layout manager the RecyclerView holds. It must be a LinearLayoutManager, and
     * the binding must exist by the first access.
     */
    private val recyclerViewLinearLayoutManager: LinearLayoutManager by lazy {
        binding.symbolStreamRecyclerView.layoutManager as LinearLayoutManager
    }

    /**
     * Scoped to this fragment, so poll state lives only as long as the fragment does.
     */
    private val pollViewModel by viewModels<PollTabbedComponentViewModel>()

    /**
     * These listener classes keep the fragment only through a WeakReference, so handing them to
     * the adapter does not keep the fragment alive on its own.
     */
    private val quickPredictActions = QuickPredictActionsImpl(this)
    private val navigationActions = NavigationActionsImpl(this)
    private val removeAdsListener = RemoveAdsListenerImpl(this)
    private val chartViewListener = ChartViewListenerImpl(this)
    private val sentimentInfoListener = SentimentInfoListenerImpl(this)
    private val sentimentAnalyticsListener = SentimentAnalyticsListenerV2Impl(this)
    private val trendingSymbolFeedListener = TrendingSymbolFeedListenerImpl(this)
    private val pollActionListener = PollActionListenerImpl(WeakReference(this))
    private val earningsListener = EarningsSummaryListenerImpl(WeakReference(this))

    private val symbolFeedsViewModel by viewModels<SymbolFeedsViewModelV2>()

    /**
     * Owned by the parent fragment, so the feed and its parent share one instance.
     * requireParentFragment throws if this fragment has no parent when the view model is first
     * read.
     */
    private val symbolRootViewModel by viewModels<SymbolRootViewModel>(
        ownerProducer = { requireParentFragment() }
    )

    private val symbolSentimentViewModel by viewModels<SymbolSentimentViewModel>()

    private val trendingPostViewModel by viewModels<TrendingPostViewModel>()

    /**
     * Activity-scoped, so state posted to it by other fragments of the same activity also reaches
     * this feed.
     */
    private val purchaseSubscriptionSharedViewModel by activityViewModels<PurchaseSubscriptionSharedViewModel>()

    private val sentimentV2SharedViewModel by activityViewModels<SentimentV2SharedViewModel>()

    private val chartSettingsViewModel by viewModels<RetainedChartSettingsViewModel>()

    /**
     * Activity-scoped and shared with other fragments of the activity, so optimistic post events
     * started elsewhere are observed here.
     */
    private val optimisticPostingViewModel by activityViewModels<OptimisticPostingViewModel>()

    /**
     * Each of these three lambdas forwards a click in the sentiment dialog to the sentiment view
     * model as one analytics event: the infographic icon, learn more, or the disclaimer.
     */
    private val sentimentDialogAnalyticsListener: (SentimentAnalyticsView?, SentimentAnalyticsLocation) -> Unit =
        { view, location ->
            symbolSentimentViewModel.trackSentimentEvent(
                SentimentAnalyticsEvent.SOCIAL_INFOGRAPHIC_ICON_CLICKED, view, location
            )
        }

    private val sentimentDialogLearnMoreClickedListener: (SentimentAnalyticsView?, SentimentAnalyticsLocation) -> Unit =
        { view, location ->
            symbolSentimentViewModel.trackSentimentEvent(
                SentimentAnalyticsEvent.SENTIMENT_LEARN_MORE_CLICKED, view, location
            )
        }

    private val sentimentDialogDisclaimerClickedListener: (SentimentAnalyticsView?, SentimentAnalyticsLocation) -> Unit =
        { view, location ->
            symbolSentimentViewModel.trackSentimentEvent(
                SentimentAnalyticsEvent.SENTIMENT_DISCLAIMER_CLICKED, view, location
            )
        }

    /**
     * Passes the current name, prices, exchange and flags to the chart before showing it under the
     * parent fragment with tag CHART_FRAGMENT. When the fragment is detached, the nullable cast
     * gives null and nothing opens.
     */
    private fun openFullScreenChart() {
        val fullScreen = FullScreenChartFragment()
        fullScreen.setChartData(
            symbolName,
            symbolPrices,
            exchange,
            isFeedReady,
            hasSocialData
        )
        (activity as MainActivity?)?.showFragment(fullScreen, parentFragment, true, true, "CHART_FRAGMENT")
    }

    /**
     * Uses a safe cast, so on any host other than MainActivity the call is ignored.
     */
    private fun openDiscussion(
        messageID: String,
        discussableType: DiscussableDomainType,
        symbolFeedAnalyticsLocation: SymbolFeedAnalyticsLocation
    ) {
        (activity as? MainActivity)?.openMessageDetail(messageID, null, discussableType, symbolFeedAnalyticsLocation)
    }

    /**
     * Does nothing on the trending tab. Otherwise the pill is made transparent first, and the
     * reload is posted 100 ms later on the main looper with the pill passed along.
     */
    private fun fadeInTitle() {
        if (isTrendingTabSelected()) return

        binding.newPostNotification.apply newPostNotification@{
            alpha = 0f
            Handler(Looper.getMainLooper()).postDelayed({
                this@SymbolFeedsFragmentV2.retryLoadFeed(this@newPostNotification)
            }, FADE_ANIMATION_DELAY)
        }
    }

    companion object {
        /**
         * Delay in milliseconds before fadeInTitle starts the reload.
         */
        private const val FADE_ANIMATION_DELAY = 100L

        /**
         * Arguments are written into fields, not a Bundle. After recreation they come back only
         * through onSaveInstanceState and onCreate.
         */
        fun newInstance(symbolName: String, hasSocialData: Boolean) = SymbolFeedsFragmentV2().apply {
            this.symbolName = symbolName
            this.hasSocialData = hasSocialData
        }
    }

    /**
     * Keeps chart gestures and list scrolling apart: while the RecyclerView intercepts a touch,
     * the chart inside the adapter is disabled, and it is enabled again when the touch is
     * released.
     */
    private val motionListener = object : MotionRestrictedRecyclerView.InterceptedTouchListener {
        override fun onTouchReleased() {
            symbolStreamAdapterV2.setChartEnabled(true)
        }

        override fun onTouchIntercepted() {
            symbolStreamAdapterV2.setChartEnabled(false)
        }

        override fun onTouchEvent(event: MotionEvent?) {}
    }


    private lateinit var symbolName: String
    private var hasPricing = false
    /**
     * Resolved to the theme flag on first read through isCryptoTheme().
     */
    private val isCryptoThemeEnabled: Lazy<Boolean>
    private var hasTrackedView = false

    private var chartScrollOffset = 0f
    private var isLoadingMore = false
    private var scrollPosition = 0
    private var drawMarketCap = false
    private var pendingReload = false
    private lateinit var symbolStreamAdapterV2: SymbolStreamAdapterV2
    private var hasSocialData = false
    private var isFeedReady = false

    private var chartReloadNeeded = false

    private val quickPredictActions: QuickPredictActionsImpl

    private var symbolId = -1L
    private var chartPeriod: Period = Period.ONE_DAY
    private var drawLine = true
    private var feedMessages: List<*> = emptyList<Any>()

    /**
     * Per-part completion flags read by updateLoadingState; a key that was never written counts as
     * not loaded.
     */
    private var dataLoadedFlags: HashMap<DataLoaded, Boolean> = hashMapOf()
    private var awaitingFirstPage = true

    private val removeAdsListener: RemoveAdsListenerImpl
    private val chartViewListener: ChartViewListenerImpl
    private val sentimentInfoListener: SentimentInfoListenerImpl
    private val sentimentAnalyticsListener: SentimentAnalyticsListenerV2Impl
    private val trendingSymbolFeedListener: TrendingSymbolFeedListenerImpl
    private val navigationActions: NavigationActionsImpl
    private val symbolRootViewModelLazy: Lazy<*>

    /**
     * Callbacks passed straight into the adapter's constructor in applyScreenConfig.
     */
    private val onQuickPredictAction: (Any?, Any?) -> Unit
    private val onFiltersChanged: (Any?, Any?) -> Unit
    private val onCTAAction: (Any?, Any?) -> Unit

    /**
     * The three parts whose loading is tracked. The parent's spinner is hidden only once all three
     * are marked done.
     */
    private enum class DataLoaded {
        PRICE,
        SENTIMENT,
        MESSAGES
    }

    /**
     * Weak-reference forwarder for the adapter's remove-ads action. It opens the subscription
     * marketing page only if the fragment is still reachable.
     */
    private class RemoveAdsListenerImpl(fragmentRef: SymbolFeedsFragmentV2) :
        RemoveAdsListener {
        private val fragmentWeakRef = WeakReference(fragmentRef)
        override fun onRemoveAds() {
            fragmentWeakRef.get()?.showMarketingPage()
        }
    }

    // Runs once the new-posts pill is hidden: resets paging and reloads the latest messages.
    private fun onPillHidden(pill: TextView) {
        // Paging and scroll state are reset so the reload starts from the top of the stream.
        isLoadingMore = false
        scrollPosition = 0
        pill.alpha = 0f
        (parentFragment as SymbolRootFragment?)?.showLoading(true)
        // Fetches the newest 30 messages. LIMIT with "30" is the first-page request used
        // throughout this class, while SINCE and MAX take a message id instead.
        symbolFeedsViewModel.fetchMessages(symbolName, StreamRetrievalType.LIMIT, "30")
    }

    /**
     * Sets up the feed once the screen config is known. Retained chart settings win over defaults,
     * and screen flags go to the feed view model. After that the order matters: the adapter is
     * built before setupRecyclerView attaches it, fundamentals are applied only after it exists,
     * and the load flags are reset before the observers that set them are registered.
     */
    private fun applyScreenConfig(
        symbolScreenConfigData: SymbolScreenConfigData,
        retainedChartSettings: RetainedChartSettings?,
        fundamentals: FundamentalsResponse?
    ) {

        // With no retained settings, this gives a one-day period, line drawing on, market cap off
        // and an empty feedMessages list. feedMessages holds the retained sentiment types and is
        // later handed to the chart.
        chartPeriod = retainedChartSettings?.getPeriod() ?: Period.ONE_DAY
        drawLine = retainedChartSettings?.drawLine ?: true
        drawMarketCap = retainedChartSettings?.drawMarketCap ?: false
        feedMessages = retainedChartSettings?.sentimentTypes ?: emptyList<Any>()
        isFeedReady = symbolScreenConfigData.screenFlags.isFeedReady
        chartReloadNeeded = symbolScreenConfigData.screenFlags.chartReloadNeeded
        symbolFeedsViewModel.setFundamentals(fundamentals)
        symbolFeedsViewModel.setSentimentEnabled(symbolScreenConfigData.screenFlags.isSentimentEnabled)
        symbolFeedsViewModel.setPredictionEnabled(symbolScreenConfigData.screenFlags.isPredictionEnabled)
        hasSocialData = symbolScreenConfigData.screenFlags.hasSocialData

        // The tab observer is registered before initSelectedTab. It forwards states only once the
        // adapter, built further down, is initialised.
        observeSelectedTabState()
        symbolFeedsViewModel.initSelectedTab()

        // When the view model asks for it, filters come from user preferences and trending posts
        // are loaded. The preference observer then reports the filters through onFiltersChanged.
        // Otherwise the first page is fetched directly.
        if (symbolFeedsViewModel.shouldInitFromPreferences()) {
            initFromPreferences()
            observeUserPreferences()
            trendingPostViewModel.loadTrendingPosts()
        } else {
            symbolFeedsViewModel.fetchMessages(symbolName, StreamRetrievalType.LIMIT, "30")
        }

        // These observers are bound to viewLifecycleOwner, so they are dropped with the view and
        // must be registered again for a new one.
        observeOptimisticMessageData()
        observePollResults()
        observePollEventRaisedInStream()
        binding.apply {
            newPostNotification.text = streamMessageCellUIUtility.styleText(
                getString(R.string.pill_message)
            )
            // In the crypto theme the pill is yellow with black text; in any other theme it is
            // blue with white text.
            if (isCryptoTheme()) {
                newPostNotification.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        newPostNotification.context, R.color.color_yellow_1
                    )
                )
                newPostNotification.setTextColor(
                    newPostNotification.context.getColor(
                        R.color.black
                    )
                )
            } else {
                newPostNotification.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        newPostNotification.context, R.color.blue_rebrand_2024
                    )
                )
                newPostNotification.setTextColor(
                    newPostNotification.context.getColor(
                        R.color.white
                    )
                )
            }
            newPostNotification.setOnClickListener(::onPillClicked)
            val params =
                newPostNotification.layoutParams as ConstraintLayout.LayoutParams
            // The pill's top margin is stored in chartScrollOffset before the list is built.
            chartScrollOffset = params.topMargin.toFloat()
        }
        // Falls back to LatestTab when no tab has been selected yet.
        val currentTabType = (symbolFeedsViewModel.selectedTab.value)
            ?: SymbolFeedTabUiState.LatestTab
        // The adapter receives every listener and callback, whether the symbol is crypto, and the
        // theme flag. It must exist before setupRecyclerView and before any observer that uses it
        // without an isInitialized check.
        symbolStreamAdapterV2 = SymbolStreamAdapterV2(
            streamMessageCellUIUtility,
            removeAdsListener,
            trendingSymbolFeedListener,
            symbolScreenConfigData,
            symbolName,
            navigationActions,
            SymbolUtils.isCrypto(symbolName),
            isCryptoTheme(),
            chartViewListener,
            sentimentAnalyticsListener,
            sentimentInfoListener,
            onQuickPredictAction,
            onFiltersChanged,
            onCTAAction,
            quickPredictActions
        )
        // Must come after the adapter is created, because it attaches symbolStreamAdapterV2 to the
        // RecyclerView.
        setupRecyclerView()
        // Fundamentals are optional; when present they go straight into the adapter.
        fundamentals?.let { applyFundamentals(it) }
        // Tells the root view model which tab the feed shows, so the parent's symbol state
        // matches.
        rootViewModel.updateSymbolState(
            symbolFeedsViewModel.toSymbolStateEvent(currentTabType)
        )
        // Requests the quick prediction with the localized market-close text and a
        // close-prediction prompt formatted with the symbol name.
        symbolFeedsViewModel.loadQuickPrediction(
            symbolName,
            getString(R.string.market_close_time_text),
            getString(
                R.string.close_prediction,
                symbolName
            )
        )
        // Only a successful quick-prediction state changes the adapter; other states leave the
        // feed as it is.
        symbolFeedsViewModel.quickPredictionState.observe(viewLifecycleOwner) { quickPredictUiState ->
            if (quickPredictUiState is QuickPricePredictionUIState.QuickPredictionDataSuccess) {
                symbolStreamAdapterV2.showQuickPredict(quickPredictUiState.domain)
            }
        }

        // All three parts start as not loaded, so the spinner stays up until the price, sentiment
        // and message observers each mark their part.
        dataLoadedFlags[DataLoaded.PRICE] = false
        dataLoadedFlags[DataLoaded.SENTIMENT] = false
        dataLoadedFlags[DataLoaded.MESSAGES] = false
        setSymbolFeedsFragmentObservers()
        // Tags later stream analytics as coming from the V2 adapter on the symbol page.
        symbolFeedsViewModel.setAnalyticsSource(
            StreamMessageAdapterVersion.V2,
            StreamMessageAnalyticsLocation.SYMBOL_PAGE
        )
    }

    /**
     * The clicked view is ignored; any click on the pill simply runs fadeInTitle.
     */
    private fun onPillClicked(view: View) {
        fadeInTitle()
    }

    /**
     * Swaps the shimmer placeholder for the real list; showShimmerLoading does the reverse.
     */
    private fun hideShimmerShowRecycler() {
        binding.apply {
            streamShimmerLayout.shimmerLayoutV2.hide()
            symbolStreamRecyclerView.show()
        }
    }

    /**
     * Switches the feed between latest and trending. The messages flag is cleared first, so the
     * spinner logic waits for the new fetch. The adapter shows its shimmer if it already exists.
     */
    private fun applyTabState(symbolFeedTabUiState: UIState, fireAnalyticsEvent: Boolean) {
        rootViewModel.updateSymbolState(symbolFeedsViewModel.toSymbolStateEvent(symbolFeedTabUiState))
        dataLoadedFlags[DataLoaded.MESSAGES] = false
        // Stream will be updated after API call
        if (::symbolStreamAdapterV2.isInitialized) {
            symbolStreamAdapterV2.showShimmer()
        }

        // On the latest tab, optimistic rows are cleared before the first page is refetched, so
        // none carry over into the new list. On the trending tab, the pill is hidden
        // (animateNewPostPill and updatePausedPill never show it there) and trending messages are
        // fetched.
        if (symbolFeedTabUiState == SymbolFeedTabUiState.LatestTab) {
            optimisticPostingViewModel.clearOptimisticMessages()
            symbolFeedsViewModel.fetchMessages(
                symbolName,
                StreamRetrievalType.LIMIT,
                "30"
            )
        } else {
            with(binding.newPostNotification) {
                if (visibility == View.VISIBLE) visibility = View.GONE
            }
            symbolFeedsViewModel.fetchTrendingMessages(symbolName, forTrending = true)
        }
        // The tab-selected analytics event is tracked only when the caller asks for it.
        if (fireAnalyticsEvent) {
            symbolFeedsViewModel.trackTabSelected(symbolFeedTabUiState)
        }
    }

    /**
     * True only when the trending tab is both enabled and current. If the feature is off, a stored
     * TrendingTab still counts as not trending.
     */
    private val isTrendingTabSelected: Boolean
        get() {
            return symbolFeedsViewModel.isTrendingTabEnabled() && symbolFeedsViewModel.currentTab() == SymbolFeedTabUiState.TrendingTab
        }

    private fun isCryptoTheme(): Boolean {
        return isCryptoThemeEnabled.value
    }

    /**
     * False until the adapter exists; after that, true only when it holds at least two messages.
     */
    private fun hasMultipleItems(): Boolean {
        if (::symbolStreamAdapterV2.isInitialized) {
            return symbolStreamAdapterV2.getMessageCount() > 1
        }
        return false
    }

    /**
     * The weak reference is created and read in one step, so addFragment receives parentFragment
     * itself. The marketing page is added under it with the tag MARKETING_PAGE_FRAGMENT.
     */
    private fun showMarketingPage() {
        (activity as MainActivity?)?.addFragment(
            SubscriptionMarketingPageFragment.newInstance(SubscriptionsMarketingAnalyticsLocation.SYMBOL_PAGE),
            WeakReference(parentFragment).get(),
            true,
            true,
            "MARKETING_PAGE_FRAGMENT"
        )
    }



    private var symbolName: String? = null
    private var isTrendingTabSelected = false
    private val quickPredictActions = QuickPredictActionsImpl(this)
    private val removeAdsListener = RemoveAdsListenerImpl(this)

    @Inject
    lateinit var themeManager: ThemeManager
    private var isFeedReady = false
    private var symbolId: Long = -1L
    private var chartPeriod: Period = Period.ONE_DAY
    private var drawLine = true



    // Makes Observation on live data from View models
    private fun observeOptimisticMessageData() {

        // From Api
        optimisticPostingViewModel.optimisticMessageData.observe(this.viewLifecycleOwner) {
            // Follows a post sent from the app through its states: posted, failed, answered by the
            // API, or anything else. Any other state simply leaves optimistic state.
            when (it) {
                is OptimisticMessageData.MessagePosted -> {
                    // Only posts for this symbol that do not yet have a server message id are
                    // treated optimistically.
                    if (rootViewModel.isCurrentSymbol(it.symbol) && it.optimisticMessage.messageId == null) {
                        // While optimistic state is on, refreshStream returns early, and
                        // handleSocketMessage hands socket messages to the view model after a
                        // short delay.
                        optimisticPostingViewModel.setOptimisticState(true)
                        Timber.tag("OptimisticMessages")
                            .i("Optimistic MessagePosted received in SymbolFeedsFragmentV2 optimisticId: ${it.optimisticMessage.optimisticId}")
                        // No placeholder row is created on the trending tab, although optimistic
                        // state is still switched on.
                        if (!isTrendingTab()) {
                            rootViewModel.createOptimisticMessage(it.optimisticMessage)
                        }
                    }
                }
                is OptimisticMessageData.PostMessageApiFailure -> {
                    // On failure, the placeholder is removed (when the adapter exists and the
                    // latest tab is showing) and the user is told.
                    if (rootViewModel.isCurrentSymbol(it.symbol)) {
                        Timber.tag("OptimisticMessages").i("Making isInOptimisticState false in PostMessageApiFailure")
                        optimisticPostingViewModel.setOptimisticState(false)
                        Timber.tag("OptimisticMessages").i("Optimistic PostMessageApiFailure received in SymbolFeedsFragment optimisticId: ${it.optimisticId}")
                        if (::symbolStreamAdapterV2.isInitialized && !isTrendingTab()) {
                            symbolStreamAdapterV2.deleteOptimisticMessage(it.optimisticId)
                        }
                        // A duplicate-content error adds its own toast. The generic error toast
                        // below runs for every failure, so a duplicate post shows two toasts in a
                        // row.
                        when (it.errorType) {
                            MessageErrorType.DuplicateContentError -> {
                                context?.let { ctx ->
                                    ctx.showShortToast(
                                        getString(R.string.text_message_duplicate_error)
                                    )
                                }
                            }
                            MessageErrorType.EmailUnverifiedError -> {}
                            else -> {}
                        }
                        context?.let { ctx -> ctx.showShortToast(getString(R.string.text_message_error)) }
                    }
                }
                is OptimisticMessageData.PostMessageApiResponded -> {
                    // Responses are passed on only for this symbol, only on the latest tab, and
                    // only when messageType is not 2.
                    if (rootViewModel.isCurrentSymbol(it.symbol) && !isTrendingTab() && it.messageType != 2) {
                        Timber.tag("OptimisticMessages")
                            .i("Optimistic PostMessageApiResponded received in SymbolFeedsFragment optimisticId: ${it.optimisticId}  messageId: ${it.message.id}")
                        optimisticPostingViewModel.handlePostMessageApiResponded(it)
                    }
                }
                else -> {
                    Timber.tag("OptimisticMessages").i("Making isInOptimisticState false in else")
                    optimisticPostingViewModel.setOptimisticState(false)
                }
            }
        }

        // Placeholder messages produced by the root view model are inserted into the adapter; a
        // null value is ignored.
        rootViewModel.optimisticMessageDomain.observe(this.viewLifecycleOwner) {
            it?.let { it1 ->
                Timber.tag("OptimisticMessages")
                    .i("Adding OptimisticMessage to adapter in SymbolFeedsFragmentV2 optimisticId: ${it1.data?.metaData?.optimisticMessageMetaData?.optimisticId}")
                if (::symbolStreamAdapterV2.isInitialized) {
                    symbolStreamAdapterV2.addOptimisticMessage(
                        messageDomain = it1
                    )
                }
            }
        }

        // From API
        optimisticPostingViewModel.optimisticMessageApiResponse.observe(this.viewLifecycleOwner) {
            it?.let { it1 ->
                Timber.tag("OptimisticMessages").i("OptimisticMessageDomainAPIResponse received in SymbolFeedsFragmentV2 optimisticId: ${it1.data?.metaData?.optimisticMessageMetaData?.optimisticId}")
                optimisticPostingViewModel.onOptimisticMessageResponse(it1)
            }
        }

        // From API
        optimisticPostingViewModel.optimisticMessageDomainResponse.observe(this.viewLifecycleOwner) {
            it?.let { it1 ->
                Timber.tag("OptimisticMessages").i("OptimisticMessageDomainAPIResponse received in SymbolfeedsFragment optimisticId: ${it1.data?.metaData?.optimisticMessageMetaData?.optimisticId}")
                optimisticPostingViewModel.onOptimisticMessageResponse(it1)
            }
        }

        // From Socket
        optimisticPostingViewModel.socketMessage.observe(this.viewLifecycleOwner) {
            it?.let { it1 ->
                Timber.tag("OptimisticMessages").i("SocketMessage received in SymbolFeedsFragment messageId: ${it1.data?.metaData?.messageId}")

                if (::symbolStreamAdapterV2.isInitialized) {
                    val optimisticMessagePosition =
                        symbolStreamAdapterV2.optimisticMessagePosition()
                    Timber.tag("OptimisticMessages")
                        .i("optimisticMessagePosition in list: $optimisticMessagePosition")
                    if (optimisticMessagePosition != -1) {
                        Timber.tag("OptimisticMessages")
                            .i("Updating socket optimistic message to adapterV2")
                        symbolStreamAdapterV2.updateMessage(
                            optimisticMessagePosition,
                            item = it1
                        )
                    } else {
                        Timber.tag("OptimisticMessages")
                            .i("Adding socket optimistic message to adapterV2")
                        symbolStreamAdapterV2.addMessage(
                            messageDomain = it1
                        )
                    }
                    Timber.tag("OptimisticMessages")
                        .i("Making isInOptimisticState false in socketMessage observer")
                    optimisticPostingViewModel.setOptimisticState(false)
                }
            }
        }

        // The pair carries the message and a flag. True deletes the placeholder by its optimistic
        // id; false removes the original message. Optimistic state is cleared either way.
        optimisticPostingViewModel.replaceOrDeleteMessage.observe(this.viewLifecycleOwner) {
            it?.let { it1 ->
                Timber.tag("OptimisticMessages")
                    .i("ReplaceOrDeleteMessage received in SymbolFeedsFragment messageId: ${it1.first.data?.metaData?.messageId}")
                if (::symbolStreamAdapterV2.isInitialized) {
                    if (it1.second) {
                        symbolStreamAdapterV2.deleteOptimisticMessage(
                            it1.first.data?.metaData?.optimisticMessageMetaData?.optimisticId.toString()
                        )
                    } else {
                        symbolStreamAdapterV2.removeOriginalMessage(it1.first)
                    }
                }
                Timber.tag("OptimisticMessages").i("Making isInOptimisticState false in replaceOrDeleteMessage")
                optimisticPostingViewModel.setOptimisticState(false)
            }
        }
    }

    /**
     * Converts the stream view model's event flow to LiveData so it follows the view lifecycle.
     * Only poll-update events are forwarded, to the root view model.
     */
    private fun observePollEventRaisedInStream() {
        streamViewModel.streamMessageEvents.asLiveData().observe(viewLifecycleOwner) {
            if (it is StreamMessageEventsUiState.MessageUpdateEventWithPoll) {
                rootViewModelV2.updatePoll(it.message.poll)
            }
        }
    }


    /**
     * Static helpers that write this fragment's private state from outside the instance.
     */
    companion object {
        /**
         * Writes awaitingFirstPage.
         */
        fun setShouldGateSentiment(feed: SymbolFeedsFragmentV2, value: Boolean) {
            feed.awaitingFirstPage = value
        }

        /**
         * Writes drawMarketCap.
         */
        fun setFeedLoading(feed: SymbolFeedsFragmentV2, value: Boolean) { feed.drawMarketCap = value }
        fun setTrendingLoaded(feed: SymbolFeedsFragmentV2, value: Boolean) { feed.isTrendingLoaded = value }
        /**
         * Writes isLoadingMore, which makes handleSocketMessage ignore incoming socket messages
         * while it is true.
         */
        fun setPrimisAdShown(feed: SymbolFeedsFragmentV2, value: Boolean) { feed.isLoadingMore = value }
        /**
         * Only redraws the paused-posts pill; nothing is fetched.
         */
        fun refreshFeed(feed: SymbolFeedsFragmentV2) { feed.updatePausedPill() }
    }

    private var exchange: String? = null

    private var scrollPosition: Int = 0
    private var isLoadingMore: Boolean = false
    private var drawLine: Boolean = true
    private var drawMarketCap: Boolean = true

    private lateinit var symbolName: String
    private var isFeedReady: Boolean = false
    private var isTrendingLoaded: Boolean = false

    private var awaitingFirstPage: Boolean = false

    // Parts of the screen whose data has finished loading.
    private enum class DataLoaded { PRICE, SENTIMENT, MESSAGES }

    /**
     * Reacts to vote submissions. On success and on error, the adapter receives the discussables
     * carried by the state. Success also passes the first PollTabDomain among them, with the
     * symbol name and feed location, to the poll view model; error shows a toast built from that
     * poll. Both paths expect such a poll to be in the list.
     */
    private fun observePollResults() {
        getPollViewModel().j().observe(
            viewLifecycleOwner
        ) { uiState: UIState? ->
            if (uiState is SubmitPollUIState.SubmitPollUIStateSuccess) {
                if (::symbolStreamAdapterV2.isInitialized) {
                    symbolStreamAdapterV2.L0(uiState.a())
                }
                val discussedPollDomain: PollDomain = ((uiState.a()
                    ?.firstOrNull { it is DiscussableDomain.PollTabDomain }) as DiscussableDomain.PollTabDomain).d()
                getPollTabbedViewModel(this).o(
                    discussedPollDomain,
                    symbolName, SymbolFeedAnalyticsLocation.SYMBOL_FEED
                )
            } else if (uiState is SubmitPollUIState.SubmitPollUIStateError) {
                val discussedPollDomain: PollDomain = ((uiState.a()
                    ?.firstOrNull { it is DiscussableDomain.PollTabDomain }) as DiscussableDomain.PollTabDomain).d()
                if (::symbolStreamAdapterV2.isInitialized) {
                    symbolStreamAdapterV2.L0(uiState.a())
                }
                showToast(context, discussedPollDomain.e())
            } else if (uiState is SubmitPollUIState.SubmitPollUIStatePollNoMatchForMessage) {
                // do nothing
            } else {
                // Any other state, including null, also goes to the adapter and shows the generic
                // error toast.
                if (::symbolStreamAdapterV2.isInitialized) {
                    symbolStreamAdapterV2.r0()
                }
                showToast(context, R.string.text_generic_error)
            }
        }
    }

    /**
     * Mirrors the selected tab into the adapter. When the state is TrendingTab but
     * feedViewModelOf(this).E() is false, LatestTab is passed instead. States that arrive before
     * the adapter exists are dropped.
     */
    private fun observeSelectedTabState() {
        getFeedsViewModel().J().observe(viewLifecycleOwner) { tabUiState ->
            if (::symbolStreamAdapterV2.isInitialized) {
                if (tabUiState == SymbolFeedTabUiState.TrendingTab && !feedViewModelOf(this).E()) {
                    symbolStreamAdapterV2.x0(SymbolFeedTabUiState.LatestTab)
                } else {
                    symbolStreamAdapterV2.x0(tabUiState)
                }
            }
        }
    }

    /**
     * Only a false value has any effect. The adapter is used without an isInitialized check, so
     * this observer must be registered after the adapter is built.
     */
    private fun observeShouldGateSentiment() {
        getFeedsViewModel().L().observe(viewLifecycleOwner) { shouldGate ->
            if (!shouldGate) {
                symbolStreamAdapterV2.p0()
                onSentimentUngated(this)
            }
        }
    }

    /**
     * Passes both halves of the emitted pair to the adapter. It also uses the adapter unchecked,
     * so it needs the adapter already built.
     */
    private fun observeShouldShowPrimisAdForSubscriber() {
        getFeedsViewModel().N().observe(viewLifecycleOwner) {
            symbolStreamAdapterV2.o0(it.first,it.second)
        }
    }


    /**
     * Handles trending-message states. Every terminal state except unauthorized marks messages as
     * loaded, and most also clear the loading state. Error and server-error states additionally
     * run onStreamLoaded and show the trending-unavailable toast.
     */
    private fun observeTrendingData() {
        getFeedsViewModel().V().observe(
            viewLifecycleOwner
        ) { uiState: UIState ->
            if (uiState is UIState.Loading) {
                setLoadingState(true)
            } else if (uiState is SymbolFeedUIState.SymbolTrendingMessagesFetchedV2) {
                getDataLoadedFlags()[DataLoaded.MESSAGES] = true
                setLoadingState(false)
                onListAdsLoaded(uiState.a())
                if (::symbolStreamAdapterV2.isInitialized) {
                    symbolStreamAdapterV2.K0(SymbolFeedTabUiState.TrendingTab)
                    symbolStreamAdapterV2.P0(uiState)
                }
            } else if (uiState is SymbolFeedUIState.SymbolFeedError) {
                getDataLoadedFlags()[DataLoaded.MESSAGES] = true
                setLoadingState(false)
                if (::symbolStreamAdapterV2.isInitialized) {
                    symbolStreamAdapterV2.K0(SymbolFeedTabUiState.TrendingTab)
                    symbolStreamAdapterV2.P0(uiState)
                }
                onStreamLoaded()
                context?.let {
                    showToastMessage(it, getString(R.string.text_trending_unavailable_message))
                }
            } else if (uiState is UIState.ServerError) {
                getDataLoadedFlags()[DataLoaded.MESSAGES] = true
                setLoadingState(false)
                if (::symbolStreamAdapterV2.isInitialized) {
                    symbolStreamAdapterV2.K0(SymbolFeedTabUiState.TrendingTab)
                    symbolStreamAdapterV2.P0(uiState)
                }
                onStreamLoaded()
                context?.let {
                    showToastMessage(it, getString(R.string.text_trending_unavailable_message))
                }
            } else if (uiState is UIState.UserSuspendedError) {
                // A suspended user marks all three parts as loaded, so the spinner can clear,
                // before the activity shows the suspension.
                getDataLoadedFlags()[DataLoaded.PRICE] = true
                getDataLoadedFlags()[DataLoaded.SENTIMENT] = true
                getDataLoadedFlags()[DataLoaded.MESSAGES] = true
                setLoadingState(false)
                (activity as MainActivity?)?.p0(uiState.b())
            } else if (uiState is UIState.EmailNotVerifiedError) {
                // Email-not-verified marks messages loaded but leaves the loading state unchanged.
                getDataLoadedFlags()[DataLoaded.MESSAGES] = true
                (activity as MainActivity?)?.n0()
            } else if (uiState is UIState.UnAuthorizedError) {
                (activity as MainActivity?)?.P2(true)
            } else {
                getDataLoadedFlags()[DataLoaded.MESSAGES] = true
                setLoadingState(false)
                onStreamLoaded()
            }
        }
    }

    /**
     * Turns the user's preference load into filters. Success uses the default streams from
     * PreferenceV2, while error or server error uses j(null); both results go through
     * onFiltersChanged.
     */
    private fun observeUserPreferences() {
        getTrendingPostViewModel().i().observe(
            viewLifecycleOwner
        ) { uiState: UIState? ->
            if (uiState is UIState.Success) {
                setLoadingState(false)
                val domain = uiState.a() as PreferenceV2
                onFiltersChanged(trendingViewModelOf(this).j(domain.getDefaultStreams()))
            } else if (uiState is UIState.Loading) {
                setLoadingState(true)
            } else if (uiState is UIState.Error || uiState is UIState.ServerError) {
                setLoadingState(false)
                onFiltersChanged(trendingViewModelOf(this).j(null))
            }
        }
    }


    /**
     * Number of socket messages held back while the stream is paused. updatePausedPill shows it in
     * the pill.
     */
    private var pausedStreamCount: Int = 0

    /**
     * Acts as the paused flag in handleSocketMessage: once true, new socket messages are counted
     * instead of inserted. inflateBinding clears it, initFromPreferences sets it to the
     * suppress-pill preference, and scrolling past the header sets it.
     */
    private var bindingInitialized = false

    private var hasPricing: Boolean = false
    private var symbolId: Long = -1L
    private var symbolStreamAdapterV2: SymbolStreamAdapterV2? = null
    private var feedMessages: List<MessageDomain> = emptyList()


    private var isFeedReady: Boolean = false
    private var isLoadingMore: Boolean = false

    private enum class DataLoaded { PRICE, SENTIMENT, MESSAGES }

    private var symbolPrices: SymbolPrices? = null
    private var symbolName: String? = null

    private var exchange: String? = null

    private var currentFilters: SelectedFilters = SelectedFilters()


    private var dataLoadedFlags = HashMap<DataLoaded, Boolean>()

    private var chartPeriod: Period = Period.ONE_DAY
    private var chartScrollOffset = 0f

    private val sentimentAnalyticsListener = SentimentAnalyticsListenerV2Impl()

    /**
     * Feeds sentiment chart states into the adapter. Loading calls updateLoadingState(true), which
     * changes nothing, so only success and error affect the spinner, and each of those marks
     * sentiment as loaded.
     */
    private fun observeSentimentData() {
        sentimentViewModel.sentimentChartData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is UIState.Loading -> {
                    symbolStreamAdapterV2!!.updateSentimentState(showShimmerViews = false, showRetryCta = false)
                    updateLoadingState(true)
                }

                is UIState.Success -> {
                    val response = state.data as SentimentChartResponse
                    symbolStreamAdapterV2!!.setSentimentChart(response)
                    dataLoadedFlags[DataLoaded.SENTIMENT] = true
                    updateLoadingState(false)
                }

                is UIState.Error -> {
                    dataLoadedFlags[DataLoaded.SENTIMENT] = true
                    updateLoadingState(false)
                    // On error the adapter keeps its shimmer views and offers a retry.
                    symbolStreamAdapterV2!!.updateSentimentState(showShimmerViews = true, showRetryCta = true)
                }

                else -> {}
            }
        }

        // Only a successful variant state reaches the adapter.
        sentimentViewModel.sentimentVariantData.observe(viewLifecycleOwner) { state ->
            if (state is SentimentVariantUiState.Success) {
                symbolStreamAdapterV2!!.setSentimentVariant(state.data)
            }
        }
    }

    /**
     * The weak reference is read immediately, so ads load only when the fragment currently has a
     * context.
     */
    private fun showAds(listOfAppLovinAds: List<*>) {
        WeakReference(context).get()?.let {
            adsManager.loadAds(listOfAppLovinAds, it)
        }
    }


    /**
     * Refreshes whichever tab is showing, then reloads price and sentiment through loadSymbolData.
     * It stops early while the adapter is missing or a post is pending.
     */
    private fun refreshStream(fromHidden: Boolean = false) {
        if (symbolStreamAdapterV2 == null) return
        if (optimisticPostingViewModel.isInOptimisticState()) {
            Timber.tag("OptimisticMessages").i("refresh stopped as its in OptimisticState")
            return
        }
        // On the trending tab, a call from onHiddenChanged refreshes nothing at all, not even
        // symbol data. Otherwise trending messages reload with progress, and preferences are
        // re-read if they changed.
        if (isTrendingTabSelected()) {
            if (fromHidden) return
            feedsViewModel.loadTrendingMessages(symbolName!!, showProgress = true)
            if (feedsViewModel.isPreferencesChanged())
                initFromPreferences()
        } else if (feedsViewModel.isPreferencesChanged()) {
            initFromPreferences()
            trendingPostsViewModel.refreshTrendingPosts()
        } else {
            // With messages on screen, only newer ones are requested: a latest message with id
            // 1234 yields SINCE "1234". If that message has no messageData, nothing is fetched and
            // the flag stays false.
            if (symbolStreamAdapterV2!!.getMessageCount() > 0) {
                dataLoadedFlags[DataLoaded.MESSAGES] = false

                symbolStreamAdapterV2!!.getLatestMessage().messageData?.let { it ->
                    feedsViewModel.fetchMessages(
                        symbolName!!,
                        streamRetrievalType = StreamRetrievalType.SINCE,
                        fromIdType = it.metaData.messageId.toString()
                    )
                }

            } else {
                // An empty list shows the shimmer and requests the first 30 messages.
                showShimmerLoading()
                dataLoadedFlags[DataLoaded.MESSAGES] = false
                feedsViewModel.fetchMessages(
                    symbolName!!,
                    streamRetrievalType = StreamRetrievalType.LIMIT,
                    fromIdType = "30"
                )

            }

        }
        loadSymbolData()
    }


    /**
     * Detaches this view's observers from the optimistic-posting data and the root symbol
     * attributes. Observers registered by the other observe methods stay attached.
     */
    private fun removeObservers2() {
        Timber.tag("SymbolFeedsFragment").i("removeObservers called")
        optimisticPostingViewModel.optimisticMessageData.removeObservers(viewLifecycleOwner)
        rootViewModel.symbolAttributesData.removeObservers(viewLifecycleOwner)

        optimisticPostingViewModel.postedMessageData.removeObservers(viewLifecycleOwner)

        optimisticPostingViewModel.postErrorData.removeObservers(viewLifecycleOwner)
        optimisticPostingViewModel.postStatusData.removeObservers(viewLifecycleOwner)


    }





    /**
     * Applies filter choices. The root and feed view models always receive them. The stream is
     * refetched from the first page when the filters differ or the adapter is missing or empty;
     * otherwise only messages newer than the latest are requested.
     */
    private fun applyFilters(selectedFilters: SelectedFilters) {

        rootViewModel.setSelectedFilters(selectedFilters)
        feedsViewModel.updateFilters(
            value = selectedFilters.filter,
            isAlertsFilter = selectedFilters.alertsFilter,
            isConversationFilter = selectedFilters.conversationFilter
        )


        // Compares with ==; only a changed set replaces currentFilters.
        val isSameFilter = currentFilters == selectedFilters
        // For example, unchanged filters with 25 messages showing give false, so the SINCE branch
        // runs. Unchanged filters with an empty adapter give true and a full reload.
        val shouldRefresh = !isSameFilter || symbolStreamAdapterV2 == null || symbolStreamAdapterV2!!.getMessageCount() <= 0

        if (shouldRefresh) {
            currentFilters = selectedFilters
            // The trending tab gets no message fetch here in either branch.
            if (!isTrendingTabSelected()) {
                feedsViewModel.fetchMessages(
                    symbolName!!,
                    streamRetrievalType = StreamRetrievalType.LIMIT,
                    fromIdType = "30"
                )
            }
        } else {
            if (!isTrendingTabSelected()) {
                // Filters are unchanged: only fetch messages newer than the latest one
                symbolStreamAdapterV2!!.getLatestMessage().messageData?.let { it ->
                    feedsViewModel.fetchMessages(
                        symbolName!!,
                        streamRetrievalType = StreamRetrievalType.SINCE,
                        fromIdType = it.metaData.messageId.toString()
                    )

                }

            }
        }

        // show() is called on the pill after every filter change when it is not already VISIBLE.
        binding.run {
            if (newPostNotification.visibility != View.VISIBLE) {
                newPostNotification.show()
            }
        }
    }


    /**
     * Redraws the paused-posts pill from pausedStreamCount, and hides it on the trending tab. A
     * count of exactly 1 fades the pill in; any other count just sets full opacity. For example, a
     * count of 3 formats the text with 3 and the plural posts string.
     */
    private fun updatePausedPill() {
        val binding = this.binding
        if (isTrendingTabSelected()) {
            binding.newPostNotification.visibility = View.GONE
            return
        }
        if (pausedStreamCount == 1) {
            animateNewPostPill(true)
        } else {
            binding.newPostNotification.alpha = 1F
        }

        binding.newPostNotification.text = getString(
            R.string.play_pause_pill_message,
            pausedStreamCount,
            getString(if (pausedStreamCount == 1) R.string.post_text else R.string.posts_text)
        )
    }


    /**
     * Requires the adapter to exist.
     */
    private fun applyFundamentals(fundamentals: FundamentalsResponse) {
        symbolStreamAdapterV2!!.updateFundamentals(fundamentals)
    }

    /**
     * With a null adapter the messages are not shown.
     */
    private fun updateMessages(messages: List<MessageDomain>) {
        symbolStreamAdapterV2?.addStreamMessages(messages)
    }

    /**
     * Updates the WebSocket symbol subscriptions for the stream.
     *
     * @param priceOnly Whether to subscribe to prices only (false also subscribes to the symbol's message stream)
     */
    private fun updateSocketSymbols(priceOnly: Boolean) {
        // A fresh set holding only this symbol is passed as the socket symbols.
        val currentSymbol = HashSet<String>()
        currentSymbol.add(symbolName!!)
        STSocket.setSocketSymbols(currentSymbol)

        // Price-only clears the symbol message stream. Otherwise the symbol's id is added to it,
        // but only once the id is known.
        if (priceOnly) {
            STSocket.clearSymbolStream()
        } else if (symbolId != -1L) {
            STSocket.addToSymbolStream(symbolId.toString())
        }

        // Connect is called last, after both subscription calls.
        STSocket.connectToSocket()
    }

    /**
     * Decides what happens to a live message. While a post is pending, it is handed to the view
     * model after 150 ms. Otherwise a message already in the list is ignored, and scrolling below
     * the header pauses the stream and shows the pill. A paused stream counts the message, a live
     * one adds it, and while isLoadingMore is true it is neither counted nor added.
     */
    private fun handleSocketMessage(messageDomain: MessageDomain) {


        if (optimisticPostingViewModel.isInOptimisticState()) {
            binding.root.postDelayed(
                {
                    Timber.tag("SymbolFeedsFragmentV2")
                        .i("Process optimistic message from socket")
                    optimisticPostingViewModel.processSocketMessage(messageDomain)
                },
                150
            )
        } else {
            Timber.tag("SymbolFeedsFragmentV2").i("Check if message is already present in stream")
            symbolStreamAdapterV2?.let { adapter ->
                val messageId = messageDomain.messageData?.metaData?.messageId ?: -1L
                if (adapter.containsMessage(messageId)) {
                    Timber.tag("SymbolFeedsFragmentV2").i("Message is present in stream")
                    return
                }

                val firstVisiblePosition = layoutManager2.findFirstVisibleItemPosition()

                if (bindingInitialized.not()) {
                    // For example, with 2 header rows and the first visible item at 5, the stream
                    // pauses; at position 2 or less it stays live.
                    if (firstVisiblePosition > symbolStreamAdapterV2!!.getHeaderCount()) {
                        bindingInitialized = true
                        animateNewPostPill(true)
                    }
                }

                if (isLoadingMore.not()) {
                    if (bindingInitialized) {
                        // For example, a paused stream with a count of 0 goes to 1, so
                        // updatePausedPill fades the pill in with the singular text.
                        pausedStreamCount += 1
                        updatePausedPill()
                        Timber.tag("SymbolFeedsFragmentV2").i("Return from addSocketMessage")
                        return
                    }
                    Timber.tag("SymbolFeedsFragmentV2").i("Adding socket message to adapter")
                    symbolStreamAdapterV2!!.addMessage(messageDomain)

                }

            }
        }
    }

    private fun applySymbolResponse(response: SymbolAttributesWithPriceResponse?) {
        // A null response or missing symbolData changes nothing.
        val symbolAttributes = response?.symbolData ?: return

        symbolStreamAdapterV2?.updateSymbolAttributes(symbolAttributes = symbolAttributes)

        // Exchange, pricing flag and id are cached for the full-screen chart, saved state and
        // socket calls.
        symbolAttributes.let { data ->
            exchange = data.exchange
            hasPricing = data.hasPricing
            symbolId = data.id
        }

        // While a post is pending, the symbol's message stream stays subscribed along with prices;
        // otherwise only prices are subscribed.
        if (optimisticPostingViewModel.isInOptimisticState()) {
            updateSocketSymbols(priceOnly = false)
        } else {
            updateSocketSymbols(priceOnly = true)
        }

        // Prices must be stored before loadSymbolData runs, because it requests data only when
        // symbolPrices is non-null.
        symbolPrices = symbolAttributes.priceData
        loadSymbolData()
    }


    private val earningsListener = EarningsSummaryListenerImpl(WeakReference(this))


    private lateinit var symbolName: String
    private var symbolPrices: SymbolPrices? = null
    private var streamTitle: String? = null
    private var lastMessageId: Long = -1L

    @Inject
    lateinit var symbolUtils: SymbolUtilsV2
    private val feedsViewModel by viewModels<SymbolFeedsViewModelV2>()
    private var chartPeriod: Period = Period.ONE_DAY
    private var feedMessages: List<MessageDomain> = emptyList()
    private var dataLoadedFlags = HashMap<DataLoaded, Boolean>()

    /**
     * Passed to the chart with every chart update.
     */
    private var showSentiment = false
    /**
     * Together with isSentimentEnabledFor, decides whether observeSentimentData is registered at
     * all.
     */
    private var isSentimentSupported: Boolean = false
    private var hasLoadedOnce = false
    private var isFirstStart = true

    private val removeAdsListener = RemoveAdsListenerImpl()
    private val sentimentInfoListener = SentimentInfoListenerImpl()
    private val sentimentAnalyticsListener = SentimentAnalyticsListenerV2Impl()

    private enum class DataLoaded { PRICE, SENTIMENT, MESSAGES }

    /**
     * Registers the main observers: root symbol data, polls, the message stream, socket messages
     * and prices, chart data, sentiment, purchases and banner ads. Several of them read
     * symbolStreamAdapterV2 without a check, so this runs after the adapter is built, as
     * applyScreenConfig does.
     */
    private fun setSymbolFeedsFragmentObservers() {
        // Symbol root view model
        rootViewModel.D0().observe(viewLifecycleOwner) { rootUiState ->
            when (rootUiState) {
                is SymbolRootUIState.SymbolDataWithPriceSuccess -> {
                    isLoading = false
                    // When the symbol reports trending messages, the adapter is told. If nothing
                    // observes the stream returned by V() yet, a refresh is triggered.
                    rootUiState.data.symbolData?.features?.hasTrendingMessages?.let {
                        symbolViewModelV2.g0(it)
                        if (it) {
                            if (::symbolStreamAdapterV2.isInitialized) {
                                symbolStreamAdapterV2.J0(it)
                            }
                            if (symbolViewModelV2.V().hasActiveObservers().not()) {
                                triggerMessagesRefresh()
                            }
                        }
                    }

                    // Symbol data then goes to the feed view model and through
                    // applySymbolResponse, which caches prices and reloads price and sentiment.
                    symbolViewModelV2.j0(rootUiState.data.symbolData)
                    applySymbolResponse(rootUiState.data)
                    symbolViewModelV2.Q(
                        symbolName,
                        rootUiState.data.symbolData,
                        symbolViewModelV2.D()
                    )

                    // Poll and earnings-summary data go to the poll view model only when
                    // symbolData exists.
                    rootUiState.data.symbolData?.let {
                        pollTabbedViewModel.f(it.pollResponse, it.discussions?.earningsSummaryV1)
                    }
                }
                is UIState.UserSuspendedError -> {
                    // Each error state clears isLoading and hands its message to the activity;
                    // only Loading sets isLoading.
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
            // Non-null poll data is rendered in the adapter with the poll, earnings and tab-change
            // listeners.
            if (it != null) {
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
            // A non-null message from the poll view model opens the compose screen for it.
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
                    // The success state carries its messages and retrieval type in params, under
                    // "messages" and "type".
                    val messageList = uiState.params["messages"] as List<MessageDomain>
                    if (symbolViewModelV2.E()) {
                        symbolStreamAdapterV2.K0(SymbolFeedTabUiState.LatestTab)
                    }

                    val streamRetrievalType = uiState.params["type"] as StreamRetrievalType
                    // LIMIT replaces the first page, MAX appends older messages and SINCE handles
                    // newer ones. Any other type only marks messages as loaded.
                    when (streamRetrievalType) {
                        StreamRetrievalType.LIMIT -> {
                            onListAdsLoaded(uiState.messages)
                            symbolStreamAdapterV2.G0(messageList)
                            // Unless the scroll position should be kept, the list scrolls to the
                            // item before position j0().
                            if (!keepScrollPosition) {
                                binding.symbolStreamRecyclerView.smoothScrollToPosition(
                                    symbolStreamAdapterV2.j0() - 1
                                )
                            }
                            // A fresh first page resets gating, counters and the ad flag, and
                            // subscribes to the symbol's message stream. The scrolled-past flag
                            // takes the suppress-pill preference.
                            shouldGateSentiment = false
                            mPrimisAdShown = false
                            updateSocketSymbols(false)
                            mPausedStreamCount = 0
                            mScrolledPastTop = isNewPostPillSuppressed
                        }

                        StreamRetrievalType.MAX -> {
                            onListAdsLoaded(uiState.messages)
                            pushMessages(messageList)
                            mPrimisAdShown = false
                        }

                        StreamRetrievalType.SINCE -> {
                            // No newer messages: the socket stays subscribed, messages are marked
                            // loaded, and the method returns without reaching the shared tail
                            // below.
                            if (messageList.isEmpty()) {
                                updateSocketSymbols(false)
                                dataLoadedFlags[DataLoaded.MESSAGES] = true
                                isLoading = false
                                return@observe
                            }
                            // Near the top with the pill allowed, the pill is hidden and the first
                            // page reloaded. With the pill suppressed, or when scrolled further
                            // down, the batch only updates the count. For example, 4 new messages
                            // while the pending count is 0 set the paused count to 4.
                            if (linearLayoutManager.findFirstVisibleItemPosition() <= symbolStreamAdapterV2.j0()) {
                                if (!isNewPostPillSuppressed) {
                                    showNewPostPill(false)
                                    binding.newPostNotification.y = 0f
                                    mPausedStreamCount = 0
                                    mPrimisAdShown = true
                                    symbolViewModelV2.F(symbolName, StreamRetrievalType.LIMIT, "30")
                                } else {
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
                    // Reached by every success path except the empty SINCE return.
                    dataLoadedFlags[DataLoaded.MESSAGES] = true
                    isLoading = false
                }

                is SymbolFeedUIState.SymbolFeedError, is UIState.ServerError -> {
                    dataLoadedFlags[DataLoaded.MESSAGES] = true
                    isLoading = false
                    // An error with no messages in the adapter passes the no-messages string
                    // resource to E0.
                    if (::symbolStreamAdapterV2.isInitialized && symbolStreamAdapterV2.i0() <= 0) {
                        symbolStreamAdapterV2.E0(
                            org.pelnenex.android.activity.R.string.no_messages_on_this_stream
                        )
                    }
                    onStreamLoaded()
                }
                is UIState.UserSuspendedError -> {
                    dataLoadedFlags[DataLoaded.PRICE] = true
                    dataLoadedFlags[DataLoaded.SENTIMENT] = true
                    dataLoadedFlags[DataLoaded.MESSAGES] = true
                    isLoading = false
                    (activity as? MainActivity)?.showUserSuspendedError(uiState.message)
                }
                is UIState.EmailNotVerifiedError -> {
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

        // Refreshes only when the emitted flag is true and this fragment is visible.
        rootViewModel.N0().observe(viewLifecycleOwner) {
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

        // Sentiment observers are registered only when the symbol is sentiment-enabled and
        // sentiment is supported.
        if (symbolName.isSentimentEnabledFor() && isSentimentSupported) {
            observeSentimentData()
        }

        // Observe purchase subscription
        purchaseSubscriptionViewModel.g()
            .observe(viewLifecycleOwner) { purchaseSubscriptionUiState ->
                when (purchaseSubscriptionUiState) {
                    is PurchaseSubscriptionUiState.PurchaseSubscriptionSharedSuccess -> {
                        // After a successful purchase, price and sentiment are refreshed, then the
                        // feed view model's K is called with the symbol name and M with no
                        // arguments.
                        triggerPriceRefresh()
                        triggerSentimentRefresh()
                        symbolViewModelV2.K(symbolName)
                        symbolViewModelV2.M()
                    }
                }
            }
        // Banner ads of either kind are placed in the adapter; other states are ignored.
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

    private lateinit var symbolName: String
    private var bindingInitialized: Boolean = false
    /**
     * Compared with the size of a SINCE batch; a larger batch replaces the paused count.
     * refreshFeed and initFromPreferences reset it to 0.
     */
    private var pendingPostCount = 0
    /**
     * Mirrors the suppress-new-post-pill preference read by initFromPreferences.
     */
    private var newPostPillSuppressed: Boolean = false
    lateinit var symbolUtils: SymbolUtilsV2
    private lateinit var symbolStreamAdapterV2: SymbolStreamAdapterV2

    private var symbolId: Long = -1L

    private var dataLoadedFlags = HashMap<DataLoaded, Boolean>()

    private var isFirstLoadForRegionalContent: Boolean = true

    private lateinit var trendingSymbolFeedListener: TrendingSymbolFeedListenerImpl
    private lateinit var pollActionListener: PollActionListenerImpl


    private lateinit var symbolRootViewModelLazy: Lazy<SymbolRootViewModel>
    private lateinit var pollTabbedViewModelLazy: Lazy<PollTabbedComponentViewModel>
    private lateinit var motionListener: MotionListener

    private enum class DataLoaded {
        PRICE,
        SENTIMENT,
        MESSAGES
    }

    /**
     * Fades the pill. Asking to show it on the trending tab hides it instead. Otherwise it is made
     * visible and its alpha animates over 350 ms. Hiding waits 4 s first, so the pill is gone 4.35
     * s after the call, still VISIBLE but with alpha 0.
     */
    private fun animateNewPostPill(show: Boolean) {
        val binding = binding
        if (isTrendingTabSelected() && show) {
            binding.newPostNotification.visibility = View.GONE
            return
        }
        binding.newPostNotification.clearAnimation()
        binding.newPostNotification.visibility = View.VISIBLE
        val ofFloat = ObjectAnimator.ofFloat(binding.newPostNotification, "alpha", *floatArrayOf(if (show) 1.0f else 0.0f))
        ofFloat.duration = 350
        ofFloat.startDelay = if (show) 0L else 4000L
        ofFloat.addListener(object : AnimatorListenerAdapter() {})
        ofFloat.start()
    }

    /**
     * Builds the list with its own LinearLayoutManager, no item animator, the adapter and the
     * intercepting touch listener. A scroll listener then keeps the pill anchored and pages in
     * more messages.
     */
    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(context)
        // With no item animator, inserts and updates appear without animation.
        binding.symbolStreamRecyclerView.itemAnimator = null
        binding.symbolStreamRecyclerView.setAdapter(symbolStreamAdapterV2)
        binding.symbolStreamRecyclerView.setInterceptedTouchListener(motionListener)
        binding.symbolStreamRecyclerView.setLayoutManager(layoutManager)
        val fragment = WeakReference(this).get()
        if (fragment != null) {
            WeakReference(binding.symbolStreamRecyclerView).get()?.let {
                val messageUtils1 = messageUtils
                val symbolUtils1 = symbolUtils
                PricePredictionsSocketListenerDelegate(
                    fragment,
                    it,
                    symbolUtils1,
                    messageUtils1
                )
            }
        }
        binding.symbolStreamRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Tells the root view model whether the list can still scroll up.
                rootViewModelOf(this@SymbolFeedsFragmentV2).setCanScrollUp(recyclerView.canScrollVertically(-1))
                binding.newPostNotification.y = 0.0f
                // The visible pill is placed at the bottom of the row at position
                // getPausedStreamCount(this) when that row is on screen, and at the top otherwise.
                // For example, anchor 3 with rows 1 to 9 visible puts the pill at row 3's bottom
                // edge.
                if (binding.newPostNotification.visibility == View.VISIBLE) {
                    val anchorPosition = getPausedStreamCount(this@SymbolFeedsFragmentV2)
                    var y = 0.0f
                    if (layoutManager.findFirstVisibleItemPosition() <= anchorPosition && layoutManager.findLastVisibleItemPosition() >= anchorPosition) {
                        val findViewByPosition: View? = layoutManager.findViewByPosition(anchorPosition)
                        if (findViewByPosition != null) {
                            y = findViewByPosition.bottom.toFloat()
                        }
                    }
                    binding.newPostNotification.y = y
                }
                super.onScrolled(recyclerView, dx, dy)
                val childCount = layoutManager.childCount
                val itemCount = layoutManager.itemCount
                val findFirstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                // No paging when nothing is laid out (NO_POSITION), the list is at the very top
                // (0), the scroll is not downward (dy <= 0), or a stream load is already in
                // progress.
                if (findFirstVisibleItemPosition == RecyclerView.NO_POSITION || findFirstVisibleItemPosition == 0 || dy <= 0 || feedViewModelOf(this@SymbolFeedsFragmentV2).streamState().value
                        == UIState.Loading()
                    ) {
                    return
                }
                // Pages in when within 5 items of the end. For example, first visible 20, 8
                // children and 33 items gives 33 >= 33, so more is requested; with 40 items it
                // waits.
                if (findFirstVisibleItemPosition + childCount + 5 >= itemCount) {
                    // On the trending tab with isLoadingTrending true, the next trending page is
                    // requested without refresh.
                    if (isTrendingTabSelectedStatic(this@SymbolFeedsFragmentV2) && isLoadingTrending(this@SymbolFeedsFragmentV2)) {
                        // The parent spinner appears only when the last item is already on screen,
                        // that is, first visible plus children reaches the item count.
                        if (findFirstVisibleItemPosition + childCount >= itemCount) {
                            val parentFragment = requireParentFragment() as SymbolRootFragment?
                            parentFragment?.showLoading(true)
                        }
                        feedViewModelOf(this@SymbolFeedsFragmentV2).loadTrendingMessages(
                            symbolNameOf(this@SymbolFeedsFragmentV2), isRefresh = false
                        )
                    } else if (isLoadingTrending(this@SymbolFeedsFragmentV2)) {
                        if (findFirstVisibleItemPosition + childCount >= itemCount) {
                            val parentFragment = requireParentFragment() as SymbolRootFragment?
                            parentFragment?.showLoading(true)
                        }
                        // Older messages are requested with MAX from the last message's id; when
                        // there is no last message, nothing is requested.
                        streamAdapterOf(this@SymbolFeedsFragmentV2).messageData()
                            .lastMessage()
                            ?.let { itemProxy ->

                                feedViewModelOf(this@SymbolFeedsFragmentV2).loadMessages(
                                    symbolNameOf(this@SymbolFeedsFragmentV2),
                                    StreamRetrievalType.MAX, itemProxy.message().id().toString()
                                )
                            }
                    }
                    else {
                        // When neither branch applies, the first 30 messages are requested again.
                        feedViewModelOf(this@SymbolFeedsFragmentV2).loadMessages(
                            symbolNameOf(this@SymbolFeedsFragmentV2),
                            StreamRetrievalType.LIMIT, "30"
                        )
                    }
                }
            }
        })
    }

    /**
     * Copies a message link. Analytics are tracked only when metadata is given, and the copy needs
     * an attached MainActivity.
     */
    private fun openSharedLink(link: String, messageMetaData: MessageMetaDataDomain?) {
        if (messageMetaData != null) {
            feedsViewModel.trackLinkCopied(
                StreamMessageSourceAnalyticsProperty.TICKER,
                SymbolFeedAnalyticsLocation.SYMBOL_FEED.valueName,
                messageMetaData
            )
        }
        val activity = activity as MainActivity?
        if (activity != null) {
            activity.copyToClipboard(link)
        }
        // The snackbar is shown only below Android 13, which displays its own clipboard
        // confirmation.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            val view = view
            if (view != null) {
                CustomSnackBar.make(
                    view,
                    R.string.link_copied,
                    R.drawable.ic_blue_check,
                    R.drawable.ic_chart_close
                ).show()
            }
        }
    }

    /**
     * Turns the root view model's fundamentals LiveData into a Flow and handles error states in
     * onEach with activity dialogs. onEach runs only because the launched collect drives the flow.
     * That collection lives in viewLifecycleOwner's scope and stops when the view is destroyed.
     */
    private fun setupCombinedFlow(symbolName: String) {
        val fundamentalsFlow: Flow<UIState> = rootViewModel.fundamentalsState().asFlow().onEach { state ->
            if (state is SymbolFundamentalsUIState.SymbolFundamentalsSuccess) {
                Timber.tag("FundamentalsFlow").d("SymbolFundamentalsUIState encountered.")
            } else if (state is SymbolFundamentalsUIState.SymbolFullFundamentalsError) {
                Timber.tag("FundamentalsFlow").d("SymbolFullFundamentalsError encountered.")
            }
            else if (state is UIState.ServerError) {
                val activity = activity as? MainActivity
                activity?.showError(
                    getString(R.string.error_retrieving_stock_data)
                )
            } else if (state is UIState.UserSuspendedError) {
                val activity = activity as? MainActivity
                activity?.showUserSuspendedDialog(state.reason())
            } else if (state is UIState.EmailNotVerifiedError) {
                val activity = activity as? MainActivity
                activity?.showEmailNotVerifiedDialog()
            } else if (state is UIState.UnAuthorizedError) {
                val activity = activity as? MainActivity
                activity?.handleUnauthorized(true)
            }
        }
        val successFlow = fundamentalsFlow
            .filter { state -> state is SymbolFundamentalsUIState.SymbolFundamentalsSuccess }
            .map { state -> state as SymbolFundamentalsUIState.SymbolFundamentalsSuccess }
        viewLifecycleOwner.lifecycleScope.launch {
            successFlow.collect()
        }
    }

    /**
     * Reloads the current tab from scratch. The pill is hidden, the pending count is zeroed, the
     * regional-content flag returns to first load, symbol data is reloaded, the shimmer is shown
     * and optimistic state is reset.
     */
    private fun refreshFeed() {
        binding.newPostNotification.alpha = 0.0f
        pendingPostCount = 0
        isFirstLoadForRegionalContent = true
        feedsViewModel
        val z = isTrendingTabSelected()
        if (z) {
            feedsViewModel.loadTrendingMessages(symbolName, isRefresh = true)
        } else {
            feedsViewModel.loadMessages(
                symbolName,
                StreamRetrievalType.LIMIT,
                "30"
            )
        }
        loadSymbolData()
        showShimmerLoading()
        optimisticPostingViewModel.reset()
    }

    /**
     * showNow commits the dialog at once; nothing is shown when the fragment is detached.
     */
    private fun showDiscussableInfoDialog() {
        if (activity != null) {
            val discussableInfoDialogFragment = DiscussableInfoDialogFragment.newInstance()
            discussableInfoDialogFragment.showNow(parentFragmentManager, "DiscussableInfoDialogFragment")
        }
    }

    /**
     * Reads the suppress-pill preference. When true, the stream starts paused: socket messages are
     * counted instead of inserted, and the pill is made transparent. When false, both flags clear
     * and the stream runs live.
     */
    private fun initFromPreferences() {
        val w = SharedPreferencesManager.shouldSuppressNewPostPill()
        newPostPillSuppressed = w
        bindingInitialized = w
        pendingPostCount = 0
        if (w) {
            binding.newPostNotification.alpha = 0.0f
        }
    }

    /**
     * Only a false argument does anything. The parent's spinner hides once price, sentiment and
     * messages are all true, while the shimmer hides as soon as messages are. For example, price
     * true, messages true and sentiment missing leave the shimmer gone but the spinner still up.
     */
    private fun updateLoadingState(loading: Boolean) {
        if (!loading) {
            val priceLoaded = dataLoadedFlags[DataLoaded.PRICE] ?: false
            val sentimentLoaded = dataLoadedFlags[DataLoaded.SENTIMENT] ?: false
            val messagesLoaded = dataLoadedFlags[DataLoaded.MESSAGES] ?: false

            if (priceLoaded && sentimentLoaded && messagesLoaded) {
                // Hide the loading view once price, sentiment and messages are loaded
                val parentFragment = requireParentFragment() as SymbolRootFragment?
                parentFragment?.showLoading(false)
            }
            if (messagesLoaded) {
                hideShimmerShowRecycler()
            }
        }
    }

    /**
     * Linear scan over every item; returns the first tab-cell position, or -1 when there is none.
     */
    private fun findTabCellPosition(): Int {
        for (i in 0 until symbolStreamAdapterV2.itemCount) {
            if (symbolStreamAdapterV2.getItemViewType(i) == SymbolStreamAdapterV2.SymbolStreamViewType.TAB_CELL.value) {
                return i // Found the position of the tab cell
            }
        }
        return -1 // Not found
    }

    /**
     * Hides the list and shows the shimmer; hideShimmerShowRecycler reverses this.
     */
    private fun showShimmerLoading() {
        val binding = binding
        val streamRecycler: MotionRestrictedRecyclerView = binding.symbolStreamRecyclerView
        streamRecycler.hide()
        val streamShimmer: ShimmerFrameLayout = binding.streamShimmerLayout.shimmerLayoutV2
        streamShimmer.show()
    }

    /**
     * Accessors that let nested listener and scroll code read private state through the companion.
     */
    companion object {


        fun isNewPostPillSuppressed(fragment: SymbolFeedsFragmentV2): Boolean = fragment.newPostPillSuppressed

        fun getPendingPostCount(symbolFeedsFragment: SymbolFeedsFragmentV2): Int = symbolFeedsFragment.pendingPostCount


        fun getPollActionListener(symbolFeedsFragmentV2: SymbolFeedsFragmentV2): PollActionListenerImpl =
            symbolFeedsFragmentV2.pollActionListener

        fun getPollTabbedViewModel(symbolFeedsFragmentV2: SymbolFeedsFragmentV2): PollTabbedComponentViewModel =
            symbolFeedsFragmentV2.pollViewModel

        fun getLayoutManager3(symbolFeedsFragmentV2: SymbolFeedsFragmentV2): LinearLayoutManager =
            symbolFeedsFragmentV2.layoutManager
        fun getSentimentViewModel(symbolFeedsFragmentV2: SymbolFeedsFragmentV2): SentimentV2SharedViewModel =
            symbolFeedsFragmentV2.sentimentV2ViewModel
    }

    @Inject
    lateinit var symbolUtilsV2: SymbolUtilsV2
    private lateinit var symbolName: String
    private var exchange: String? = null
    private var symbolId = -1L
    private var hasSocialData = false
    private var hasPricing = false
    private var chartPeriod: Period = Period.ONE_DAY
    private var dataLoadedFlags: HashMap<DataLoaded, Boolean> = hashMapOf()
    private var symbolPrices: SymbolPrices? = null
    private var firstLoad = true
    private var bindingInitialized = false
    private lateinit var symbolStreamAdapterV2: SymbolStreamAdapterV2
    private var awaitingFirstPage = true

    private var feedMessages: List<Any> = emptyList()

    @Inject
    lateinit var messageUtilsV2: MessageUtilsV2

    @Inject
    lateinit var themeManager: ThemeManager

    private lateinit var layoutManagerLazy: Lazy<LinearLayoutManager>
    private lateinit var pollViewModelLazy: Lazy<PollTabbedComponentViewModel>
    private lateinit var trendingSymbolFeedListener: TrendingSymbolFeedListenerImpl
    private lateinit var optimisticPostingViewModelLazy: Lazy<OptimisticPostingViewModel>

    private lateinit var feedViewModelLazy: Lazy<SymbolFeedsViewModelV2>
    private lateinit var rootViewModelLazy: Lazy<SymbolRootViewModel>
    private lateinit var sentimentViewModelLazy: Lazy<SymbolSentimentViewModel>
    private lateinit var trendingPostViewModel: Lazy<TrendingPostViewModel>
    private lateinit var purchaseSubscriptionSharedViewModel: Lazy<PurchaseSubscriptionSharedViewModel>
    private lateinit var sentimentV2ViewModelLazy: Lazy<SentimentV2SharedViewModel>
    private lateinit var chartSettingsViewModelLazy: Lazy<RetainedChartSettingsViewModel>
    private lateinit var clickHandler: (View, Any?) -> Unit

    private var chartReloadNeeded = false
    private var isFeedReady = false

    /**
     * Runs for every new view. The paused flag is cleared, and firstLoad and awaitingFirstPage go
     * back to true, so the next onResume does not refresh on top of the initial load.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSymbolFeedsBinding {
        bindingInitialized = false
        firstLoad = true
        awaitingFirstPage = true
        return FragmentSymbolFeedsBinding.inflate(inflater, container, false)
    }

    override fun getFragmentTitle() = FragmentTitleForAnalytics.SYMBOl_FEEDS_FRAGMENT.value

    /**
     * Asks the feed view model for the location that matches its current feed.
     */
    override fun getAnalyticsLocation(): SymbolFeedAnalyticsLocation =
        feedViewModel.getAnalyticsLocation(feedViewModel.getCurrentFeed())

    /**
     * Null until applyScreenConfig builds the adapter, so callers must handle null.
     */
    override fun getAdapter(): StreamAdapterV2? =
        if (::symbolStreamAdapterV2.isInitialized) symbolStreamAdapterV2 else null

    override fun getHostFragment(): Fragment? = parentFragment

    override fun getStreamFragment(): BaseStreamFragmentV2Interface {
        // The weak reference is read at once, so this returns the fragment itself.
        return WeakReference(this).get() as BaseStreamFragmentV2Interface
    }

    /**
     * Needs symbolName already set, either from newInstance or restored in onCreate.
     */
    override fun onViewBinded(view: View, savedInstanceState: Bundle?) {
        Timber.tag("SymbolFeedsFragmentV2").i("onViewBinded called")
        setupCombinedFlow(symbolName)
    }

    /**
     * Opens compose under the parent fragment with the given message, the ticker source and the
     * symbol-feed location. It needs the parent's activity to be a MainActivity.
     */
    fun openComposeForMessage(message: Message) {
        val composeFragment = ComposeFragment()
        composeFragment.apply {
            setComposeLocation(ComposeAnalyticsLocation.SYMBOL_PAGE)
            setComposeArguments(
                0,
                null,
                message,
                StreamMessageSourceAnalyticsProperty.TICKER.propertyName,
                SymbolFeedAnalyticsLocation.SYMBOL_FEED
            )
        }
        (parentFragment?.activity as MainActivity?)?.addFragment(
            composeFragment,
            parentFragment,
            false,
            true,
            "COMPOSE FRAGMENT"
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the fields written by onSaveInstanceState. A missing name becomes an empty
        // string, so the lateinit is always set after a restore.
        savedInstanceState?.let {
            symbolName = it.getString("symbolName") ?: ""
            exchange = it.getString("exchange")
            symbolId = it.getLong("symbolId")
            hasPricing = it.getBoolean("hasPricing")
            hasSocialData = it.getBoolean("hasSocialData")
        }
        generalUtilsV2.logInfo("SYMBOL_CREATE - $symbolName")
    }

    private val sentimentV2ViewModel: SentimentV2SharedViewModel
        get() = sentimentV2ViewModelLazy.value
    private val rootViewModel: SymbolRootViewModel get() = rootViewModelLazy.value
    private val chartSettingsViewModel: RetainedChartSettingsViewModel get() = chartSettingsViewModelLazy.value
    private val optimisticPostingViewModel: OptimisticPostingViewModel get() = optimisticPostingViewModelLazy.value

    /**
     * Requests price and sentiment data when prices are known. Each part's flag is set to false
     * while its request is pending, or to true when no request will be made.
     */
    private fun loadSymbolData() {
        symbolPrices?.let {
            dataLoadedFlags[DataLoaded.PRICE] = false
            feedViewModel.loadPrices(symbolName, chartPeriod)
            sentimentViewModel.loadSentiment(symbolName)
            // Sentiment for a period is skipped for ALL_TIME unless the feed is ready. For
            // example, ALL_TIME with isFeedReady false marks sentiment as loaded without a
            // request. ONE_DAY for an eligible symbol with social data clears the flag and asks
            // with the uppercased period value.
            if (isFeedReady || chartPeriod != Period.ALL_TIME) {
                if (isSentimentEligible(symbolName) && hasSocialData) {
                    dataLoadedFlags[DataLoaded.SENTIMENT] = false
                    sentimentViewModel.loadSentimentForPeriod(symbolName, chartPeriod.value.uppercase())
                } else {
                    dataLoadedFlags[DataLoaded.SENTIMENT] = true
                }
            } else {
                dataLoadedFlags[DataLoaded.SENTIMENT] = true
            }
        }.orElseCompute {
            // Without prices there is nothing to load, so both parts count as done.
            dataLoadedFlags[DataLoaded.PRICE] = true
            dataLoadedFlags[DataLoaded.SENTIMENT] = true
        }
    }

    /**
     * Quick-prediction actions; every method returns at once if the fragment has been collected.
     */
    private class QuickPredictActionsImpl(fragmentRef: SymbolFeedsFragmentV2) : QuickPredictActions {
        private val hostFragmentRef = WeakReference(fragmentRef)

        override fun refreshFeed() {
            val fragment = hostFragmentRef.get() ?: return
            // Refreshes through the view model and then removes the quick-prediction cell; the
            // adapter must already exist.
            fragment.feedViewModel.refreshFeed()
            with(fragment) {
                symbolStreamAdapterV2.removeQuickPredict()
            }
        }

        override fun composeWithSymbol(symbol: String) {
            val fragment = hostFragmentRef.get() ?: return
            val composeFragment = ComposeFragment()
            composeFragment.setComposeLocation(ComposeAnalyticsLocation.SYMBOL_PAGE)
            // In the "$$symbol" template the first dollar sign is literal, so symbol XYZ gives
            // "$XYZ". The source "streams" and the root view model's feed location are passed with
            // it.
            composeFragment.setComposeArguments(
                14,
                "$$symbol",
                null,
                "streams",
                fragment.rootViewModel.getFeedAnalyticsLocation()
            )
            (fragment.activity as MainActivity?)?.addFragment(
                composeFragment,
                fragment.parentFragment,
                true,
                true,
                "COMPOSE FRAGMENT"
            )
        }

        override fun pauseStream() {
            val fragment = hostFragmentRef.get() ?: return
            fragment.feedViewModel.pauseStream()
        }

        override fun resumeStream() {
            val fragment = hostFragmentRef.get() ?: return
            fragment.feedViewModel.resumeStream()
        }
    }

    /**
     * Tears down in order: leave the symbol's socket stream when the id is known, clear Fresco's
     * memory caches and release adapter views. Then the recycled pool is emptied and the adapter
     * and touch listener are detached, all while the binding is still reachable. super runs last.
     */
    override fun onDestroyView() {
        Timber.tag("SymbolFeedsFragmentV2").i("onDestroyView")
        if (symbolId != -1L) {
            STSocket.removeFromSymbolStream(symbolId.toString())
        }
        Fresco.getImagePipeline().clearMemoryCaches()
        if (::symbolStreamAdapterV2.isInitialized) {
            symbolStreamAdapterV2.releaseViews()
        }
        with(binding.symbolStreamRecyclerView) {
            getRecycledViewPool().clear()
            setAdapter(null)
            setInterceptedTouchListener(null)
            removeAllViews()
        }
        StreamMessageUIUtils.clear()
        super.onDestroyView()
    }

    /**
     * When shown again, the stream is refreshed with fromHidden, which the trending tab skips, and
     * the optimistic observers are registered again. When hidden, observers are removed.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            if (::symbolName.isInitialized) {
                Timber.tag("OptimisticMessages").i("refresh called from onHiddenChanged()")
                // Guarded because symbolName is lateinit and may not be set yet.
                refreshStream(fromHidden = true)
            }
            observeOptimisticMessageData()
        } else {
            removeObservers()
        }
    }

    /**
     * Saves the adapter's chart settings before pausing, when the adapter exists and returns
     * settings.
     */
    override fun onPause() {
        Timber.tag("SymbolFeedsFragmentV2").i("onPause")
        if (::symbolStreamAdapterV2.isInitialized) {
            symbolStreamAdapterV2.getChartSettings()?.let {
                chartSettingsViewModel.saveSettings(it)
            }
        }
        super.onPause()
    }

    /**
     * Skips the first resume, while the initial load is already running; every later resume
     * refreshes the stream. For example, opening the page, going to another screen and coming back
     * gives one refresh, on the return.
     */
    override fun onResume() {
        super.onResume()
        Timber.tag("SymbolFeedsFragmentV2").i("onResume called")
        if (!firstLoad) {
            Timber.tag("SymbolFeedsFragmentV2").i("firstLoad false")
            refreshStream()
        }
        firstLoad = false
    }

    /**
     * Keys match those read back in onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("symbolName", symbolName)
        outState.putString("exchange", exchange)
        outState.putLong("symbolId", symbolId)
        outState.putBoolean("hasPricing", hasPricing)
        outState.putBoolean("hasSocialData", hasSocialData)

        super.onSaveInstanceState(outState)
    }

    private val sentimentViewModel: SymbolSentimentViewModel get() = sentimentViewModelLazy.value
    private val feedViewModel: SymbolFeedsViewModelV2 get() = feedViewModelLazy.value

    private val layoutManager: LinearLayoutManager get() = layoutManagerLazy.value

    private val purchaseSubscriptionViewModel: PurchaseSubscriptionSharedViewModel get() = purchaseSubscriptionSharedViewModel.value

    private val pollViewModel: PollTabbedComponentViewModel get() = pollViewModelLazy.value

    private enum class DataLoaded {
        PRICE, SENTIMENT, MESSAGES
    }


    /**
     * View models read by the nested listener classes; rootVM and sentimentVM are scoped to the
     * activity.
     */
    private val feedVm: SymbolFeedsViewModelV2 by viewModels()
    private lateinit var symbolName: String
    private val rootVM: SymbolRootViewModel by activityViewModels()
    private val sentimentVM: SymbolSentimentViewModel by activityViewModels()
    private var symbolPrices: SymbolPrices? = null
    private var hasPricing: Boolean = false
    private var hasSocialData: Boolean = false
    private var dataLoadedFlags: HashMap<Long, Boolean> = HashMap()

    private val quickPredictActions = QuickPredictActionsImpl(this)

    private val trendingSymbolFeedListener = TrendingSymbolFeedListenerImpl(this)

    private val navigationActions = NavigationActionsImpl(this)

    private val chartViewListener = ChartViewListenerImpl(this)

    // The fragment is held weakly so that the listener does not keep it alive.
    private class NavigationActionsImpl(fragmentRef: SymbolFeedsFragmentV2) : NavigationActions {
        private val fragmentRef = WeakReference(fragmentRef)

        // Logs the my-messages navigation, then opens search results for the current user and this
        // symbol under the parent fragment, tagged SEARCH_RESULTS_FRAGMENT.
        override fun openSearch() {
            val fragment = fragmentRef.get() ?: return
            val viewModel = fragment.feedVm
            viewModel.onMyMessagesClicked(fragment.symbolName)
            val userName = STApplication.getCurrentUser().userName
            viewModel.logNavigationEvent(
                "myMessages",
                userName,
                fragment.symbolName,
                "symbolPage",
            )

            val searchFragment = SearchResultsFragment.newInstance(STApplication.getCurrentUser().userName, fragment.symbolName)
            (fragment.activity as MainActivity?)?.openFragment(
                searchFragment,
                fragment.parentFragment,
                true,
                true,
                "SEARCH_RESULTS_FRAGMENT",
            )
        }

        // Opens the trending filter screen under the parent fragment, then logs that the filter
        // was opened from the symbol page.
        override fun openTrendingFilter() {
            val fragment = fragmentRef.get() ?: return
            (fragment.activity as MainActivity?)?.openFragment(
                TrendingPostFilterFragment(),
                fragment.parentFragment,
                true,
                true,
                "TRENDING_POST_FILTER_FRAGMENT",
            )

            // Track Analytics
            fragment.trendingVM.logFilterOpened(TrendingPostTriggerLocation.SymbolPage)
        }
    }

    private class RemoveAdsListenerImpl(fragmentRef: SymbolFeedsFragmentV2) : RemoveAdsListener {
        private val fragmentRef = WeakReference(fragmentRef)

        override fun onRemoveAds() {
            val fragment = fragmentRef.get() ?: return
            fragment.triggerMarketingPage()
        }
    }

    private class ChartViewListenerImpl(fragmentRef: SymbolFeedsFragmentV2) : SymbolChartView.ChartViewListener {
        private val fragmentRef = WeakReference(fragmentRef)

        /**
         * Stores the new period and copies drawing options and sentiment markers from the
         * adapter's chart settings. It then clears the chart state and reloads prices for the new
         * period.
         */
        override fun onPeriodSelected(period: Period) {
            val fragment = fragmentRef.get() ?: return
            fragment.chartPeriod = period

            if (fragment::symbolStreamAdapterV2.isInitialized) {
                fragment.symbolStreamAdapterV2.getChartSettings()?.let { settings ->
                    fragment.autoRefresh = settings.drawLine
                    fragment.drawMarketCap = settings.drawMarketCap
                    fragment.loadSentimentMarker(settings.sentimentTypes)
                }
                fragment.symbolStreamAdapterV2.clearChartState()
            }

            fragment.loadStreamPrices()
        }

        /**
         * Requests the user's sentiment for the current period and also opens the marketing page.
         */
        override fun onSentimentSelected(sentimentType: SymbolChartView.SentimentType) {
            val fragment = fragmentRef.get() ?: return
            fragment.sentimentVM.getUserSentiment(fragment.symbolName, fragment.chartPeriod, sentimentType)
            fragment.triggerMarketingPage()
        }

        /**
         * Builds the chart-options tray from the current state and shows it with the parent
         * fragment manager.
         */
        override fun onChartOptionsClicked() {
            val fragment = fragmentRef.get() ?: return
            val bottomTray = BottomTrayDialog(
                title = fragment.context?.getString(R.string.chart_settings),
                showClose = true,
            )

            // LINE while isFirstLoad is still true. Once a candlestick choice in
            // ChartOptionsListener sets it false, the tray offers CANDLESTICK.
            val chartType = if (fragment.isFirstLoad) {
                ChartType.LINE
            } else {
                ChartType.CANDLESTICK
            }

            val marketCapType = if (fragment.drawMarketCap) {
                MarketCapType.MARKET_CAP
            } else {
                MarketCapType.PRICE
            }

            val adapter = ChartOptionsAdapter(
                chartType,
                marketCapType,
                fragment.loadingSentiment,
                fragment.isShowPrice,
                ChartOptionsListener(bottomTray, fragment),
                fragment.generalUtilsV2.isSupportedSymbol(fragment.symbolName),
            )

            bottomTray.setAdapter(adapter)
            bottomTray.show(fragment.parentFragmentManager, "tray")
        }

        /**
         * This and the following price, close, release, range, details and press callbacks are
         * forwarded unchanged to the activity-scoped root view model.
         */
        override fun onChartPriceUpdated(newPrice: Double, change: Double, percentChange: Double, singleTap: Boolean, isMarketCapChart: Boolean) {
            val fragment = fragmentRef.get() ?: return
            fragment.rootVM.onChartPriceUpdated(newPrice, change, percentChange, singleTap, isMarketCapChart)
        }

        override fun onPreviousCloseChanged(previousClose: Double) {
            val fragment = fragmentRef.get() ?: return
            fragment.rootVM.onPreviousCloseChanged(previousClose)
        }

        override fun onReleased() {
            val fragment = fragmentRef.get() ?: return
            fragment.rootVM.onChartReleased()
        }

        override fun onPriceRangeChanged(period: Period?, change: Double, percentChange: Double) {
            val fragment = fragmentRef.get() ?: return
            fragment.rootVM.onPriceRangeChanged(period, change, percentChange)
        }

        override fun onPriceDetailsChanged(priceDetails: PriceDetails?) {
            val fragment = fragmentRef.get() ?: return
            fragment.rootVM.onPriceDetailsChanged(priceDetails)
        }

        /**
         * A chart refresh reloads the whole feed.
         */
        override fun onChartRefresh() {
            val fragment = fragmentRef.get() ?: return
            fragment.reloadFeed()
        }

        override fun onChartPressed() {
            val fragment = fragmentRef.get() ?: return
            fragment.rootVM.onChartPressed()
        }

        override fun onSentimentToggled(sentimentType: SymbolChartView.SentimentType, isClicked: Boolean) {
            val fragment = fragmentRef.get() ?: return
            // The sentiment type maps to the SENTIMENT view; any other type is logged as
            // MESSAGE_VOLUME.
            val sentimentType = if (sentimentType == SymbolChartView.SentimentType.sentiment) {
                SentimentAnalyticsView.SENTIMENT
            } else {
                SentimentAnalyticsView.MESSAGE_VOLUME
            }

            // Period, drawing option and markers are resynced from the adapter's settings before
            // the event is logged.
            if (fragment::symbolStreamAdapterV2.isInitialized) {
                fragment.symbolStreamAdapterV2.getChartSettings()?.let { settings ->
                    fragment.chartPeriod = settings.period
                    fragment.autoRefresh = settings.drawLine
                    fragment.loadSentimentMarker(settings.sentimentTypes)
                }
            }

            fragment.sentimentVM.logSentimentEvent(
                SentimentAnalyticsEvent.TOGGLE_SOCIAL_DATA_OVER_CHART,
                sentimentType,
                SentimentAnalyticsLocation.ChartIndicator,
                isClicked,
                fragment.symbolName,
            )
        }
    }

    /**
     * Sentiment info actions from the feed. A click is logged and opens the sentiment dialog;
     * reset and dismiss update the activity view model and notify the fragment's sentiment view
     * model.
     */
    private class SentimentInfoListenerImpl(fragmentRef: SymbolFeedsFragmentV2) : SentimentInfoListener {
        private val fragmentRef = WeakReference(fragmentRef)

        override fun onInfoClicked(sentimentDomainV2Type: SentimentDomainV2Type, sentimentValue: Int?) {
            val fragment = fragmentRef.get() ?: return
            fragment.sentimentVM.logSentimentEvent(
                SentimentAnalyticsEvent.SOCIAL_INFOGRAPHIC_ICON_CLICKED,
                fragment.sentimentVM.getAnalyticsView(sentimentDomainV2Type),
                SentimentAnalyticsLocation.Feed,
                symbol = fragment.symbolName,
            )

            val sentimentFragment = SentimentDialogV2Fragment.newInstance(
                sentimentDomainV2Type,
                sentimentValue,
                {
                    fragment.sentimentVM.logSentimentEvent(
                        SentimentAnalyticsEvent.SENTIMENT_LEARN_MORE_CLICKED,
                        fragment.sentimentVM.getAnalyticsView(sentimentDomainV2Type),
                        SentimentAnalyticsLocation.Feed,
                    )
                },
                {
                    fragment.sentimentVM.logSentimentEvent(
                        SentimentAnalyticsEvent.SENTIMENT_DISCLAIMER_CLICKED,
                        fragment.sentimentVM.getAnalyticsView(sentimentDomainV2Type),
                        SentimentAnalyticsLocation.Feed,
                    )
                },
            )
            // Shown on the activity's fragment manager, so nothing appears when the fragment is
            // detached.
            fragment.activity?.supportFragmentManager?.let {
                sentimentFragment.show(it, null)
            }
        }

        override fun onSentimentReset() {
            val fragment = fragmentRef.get() ?: return
            fragment.sentimentVM.onSentimentReset(fragment.symbolName)
            fragment.sentimentViewModel.notifySentimentChanged()
        }

        override fun onSentimentDismissed() {
            val fragment = fragmentRef.get() ?: return
            fragment.sentimentVM.onSentimentDismissed(fragment.symbolName)
            fragment.sentimentViewModel.notifySentimentChanged()
        }
    }

    /**
     * Chart-options tray actions. Choices that change the chart close the tray; sentiment retry
     * and visibility changes keep it open.
     */
    private class ChartOptionsListener(private val tray: BottomTrayDialog, private val fragment: SymbolFeedsFragmentV2) :
        ChartOptionsListenerV2 {
        override fun onERANClick() {
            fragment.rootVM.triggerERAN()
            dismiss()
        }

        override fun onAnnouncementsClick() {
            fragment.rootVM.triggerAnnouncements()
            dismiss()
        }

        override fun onSentimentRetry() {
            // The tray shows a loading state while sentiment is requested again.
            tray.setIsLoading(true)
            fragment.sentimentVM.getUserSentiment(fragment.symbolName, fragment.chartPeriod, SymbolChartView.SentimentType.sentiment)
        }

        override fun onTypeSelected(type: SymbolChartView.ChartType) {
            // Choosing candlestick clears isFirstLoad for good, which changes the type
            // onChartOptionsClicked offers next time.
            if (type == SymbolChartView.ChartType.candlestick && fragment.isFirstLoad) {
                fragment.isFirstLoad = false
            }
            fragment.binding?.chartView?.updateChartType(type)
            dismiss()
        }

        override fun onMarketCapToggle(type: SymbolChartView.MarketCapType) {
            fragment.binding?.chartView?.setMarketCapType(type)
            dismiss()
        }

        override fun onSentimentVisibilityChanged(type: SymbolChartView.SentimentType, value: Boolean) {
            fragment.binding?.chartView?.onSentimentVisibilityChanged(type, value)
        }

        override fun dismiss() {
            tray.hide()
        }
    }

    /**
     * Adapter sentiment-analytics callbacks. Shown logs the learn-more event and hidden logs the
     * disclaimer event, both at the feed location.
     */
    private class SentimentAnalyticsListenerV2Impl(fragmentRef: SymbolFeedsFragmentV2) : SymbolStreamAdapterV2.SentimentAnalyticsListenerV2 {
        private val fragmentRef = WeakReference(fragmentRef)

        override fun onAnalyticsShown(view: SentimentAnalyticsView) {
            val fragment = fragmentRef.get() ?: return
            fragment.sentimentVM.logSentimentEvent(
                SentimentAnalyticsEvent.SENTIMENT_LEARN_MORE_CLICKED,
                view,
                SentimentAnalyticsLocation.Feed,
            )
        }

        override fun onAnalyticsHidden(view: SentimentAnalyticsView) {
            val fragment = fragmentRef.get() ?: return
            fragment.sentimentVM.logSentimentEvent(
                SentimentAnalyticsEvent.SENTIMENT_DISCLAIMER_CLICKED,
                view,
                SentimentAnalyticsLocation.Feed,
            )
        }
    }

    companion object {

        /**
         * Sets the two required fields on a new instance; they are not put into arguments.
         */
        fun newInstance(symbolName: String, hasSocialData: Boolean): SymbolFeedsFragmentV2 {
            val fragment = SymbolFeedsFragmentV2()
            fragment.symbolName = symbolName
            fragment.hasSocialData = hasSocialData
            return fragment
        }
    }



    private lateinit var symbolName: String
    private var hasSocialData: Boolean = false
    private lateinit var pollTabbedViewModelLazy: Lazy<PollTabbedComponentViewModel>
    private lateinit var clickHandler: (MessageMetaDataDomain, Intent?) -> Unit

    /**
     * Forwards tab changes from the adapter. A change applies the new UI state, and a selection is
     * stored in the feed view model.
     */
    private class TrendingSymbolFeedListenerImpl(fragmentRef: SymbolFeedsFragmentV2) :
        TrendingSymbolFeedListener {
        private val fragmentRef: WeakReference<SymbolFeedsFragmentV2> = WeakReference(fragmentRef)

        override fun onTabUiStateChanged(symbolFeedTabUiState: UIState, fireAnalyticsEvent: Boolean) {
            fragmentRef.get()?.applyUiState(symbolFeedTabUiState, fireAnalyticsEvent)

        }

        override fun onTabUiStateSelected(symbolFeedTabUiState: UIState){
            fragmentRef.get()?.feedViewModelOf()?.selectTabUiState(symbolFeedTabUiState)
        }

    }


    /**
     * Poll actions from the adapter. Each resolves the weak reference and does nothing once the
     * fragment is gone.
     */
    private class PollActionListenerImpl(val fragmentWeakRef: WeakReference<SymbolFeedsFragmentV2>) : BasePollView.PollViewActionsListener {
        /**
         * Expanding or collapsing updates the adapter and the poll view model together, so both
         * hold the same state.
         */
        override fun onExpandToggled(isExpanded: Boolean) {
            Timber.tag("SymbolFeedsFragmentV2").i("Poll Up Down Carrot Icon Clicked: ${isExpanded}")
            fragmentWeakRef.get()?.let {
                fragment -> fragment.symbolStreamAdapterV2.setPollsExpanded(isExpanded)
                fragment.getPollTabbedViewModel().setExpanded(isExpanded)
                fragment.getPollTabbedViewModel().onExpandToggled(isExpanded)
            }
        }

        override fun onPollClicked(pollDomain: PollDomain) {
            // Opens the poll's detail only when it has a discussion message id; the tap is logged
            // whenever the fragment is still reachable.
            pollDomain.discussion?.messageId?.let { pollId ->
                fragmentWeakRef.get()?.openMessageDetail(pollId, DiscussableDomainType.POLL, SymbolFeedAnalyticsLocation.SYMBOL_FEED)
            }

            fragmentWeakRef.get()?.let { fragment ->
                fragment.getPollTabbedViewModel().onPollTapped(pollDomain = pollDomain, fragmentWeakRef.get()?.symbolName ?: "")
            }
        }

        override fun onChoiceSelected(pollId: Int, choiceIndex: Int) {
            fragmentWeakRef.get()?.let { fragment -> fragment.getPollTabbedViewModel().submitVote(pollId, choiceIndex) }
        }

        override fun onPollReloadRequested() {
            fragmentWeakRef.get()?.refreshFeed()
        }

        /**
         * Logs the share, then shows a tray with two rows: index 0 copies the link and any other
         * index reshares the poll. The tray closes after either choice.
         */
        override fun onShareClicked(link: String, pollDomain: PollDomain) {
            fragmentWeakRef.get()?.feedViewModelOf()?.onShareTapped(pollDomain.id.toString(), fragmentWeakRef.get()?.symbolName ?: "", DiscussionAnalyticsProperties.DISCUSSION_TYPE_POLL)
            val trayDialog =
                BottomTrayDialog(org.pelnenex.android.activity.R.drawable.watchlist_symbols_divider)
            // Share options shown in the tray
            val rows = listOf(
                ShareDiscussableAdapterAttributes(
                    org.pelnenex.android.activity.R.string.copy_link,
                    org.pelnenex.android.activity.R.drawable.ic_link,
                    org.pelnenex.android.activity.R.color.day_night_compose_tint_icon
                ),
                ShareDiscussableAdapterAttributes(
                    org.pelnenex.android.activity.R.string.reshare,
                    org.pelnenex.android.activity.R.drawable.ic_share,
                    org.pelnenex.android.activity.R.color.day_night_compose_tint_icon
                )
            )
            val trayAdapter = ShareDiscussableAdapter(rows)
            // process tapped share actions
            trayAdapter.setOnItemClick {
                when (it) {
                    0 -> {
                        fragmentWeakRef.get()?.openMessageLink(link, pollDomain.messageMetaData)
                    }
                    else -> {
                        fragmentWeakRef.get()?.let {fragment -> fragment.getPollTabbedViewModel()?.resharePoll(pollDomain)
                        }
                    }
                }
                trayDialog.dismiss()
            }
            trayDialog.setTrayAdapter(trayAdapter)
            fragmentWeakRef.get()?.let { trayDialog.show(it.parentFragmentManager, "tray") }
        }
    }

    /**
     * Earnings-summary actions, built like the poll listener. Refresh reloads the feed, share
     * offers copy link or reshare, expand shares the poll expand state, and a tap is logged and
     * opens the detail.
     */
    private class EarningsSummaryListenerImpl(val fragmentWeakRef: WeakReference<SymbolFeedsFragmentV2>) : EarningsSummaryListener {

        override fun onEarningsSummaryRefreshRequested() {
            fragmentWeakRef.get()?.refreshFeed()
        }

        override fun onEarningsSummaryShareClicked(link: String, message: Message, domain: MessageMetaDataDomain?) {
            fragmentWeakRef.get()?.feedViewModelOf()?.onShareTapped(message.id, fragmentWeakRef.get()?.symbolName ?: "", DiscussionAnalyticsProperties.DISCUSSION_TYPE_EARNINGS_SUMMARY)
            val trayDialog =
                BottomTrayDialog(org.pelnenex.android.activity.R.drawable.watchlist_symbols_divider)
            val rows = listOf(
                ShareDiscussableAdapterAttributes(
                    org.pelnenex.android.activity.R.string.copy_link,
                    org.pelnenex.android.activity.R.drawable.ic_link,
                    org.pelnenex.android.activity.R.color.day_night_compose_tint_icon
                ),
                ShareDiscussableAdapterAttributes(
                    org.pelnenex.android.activity.R.string.reshare,
                    org.pelnenex.android.activity.R.drawable.ic_share,
                    org.pelnenex.android.activity.R.color.day_night_compose_tint_icon
                )
            )
            val trayAdapter = ShareDiscussableAdapter(rows)
            trayAdapter.setOnItemClick {
                when (it) {
                    0 -> {
                        fragmentWeakRef.get()?.openMessageLink(link, domain)
                    }
                    else -> {
                       // Here the reshare row opens compose with the summary's message.
                       fragmentWeakRef.get()?.openComposeForMessage(message)
                    }
                }
                trayDialog.dismiss()
            }
            trayDialog.setTrayAdapter(trayAdapter)
            fragmentWeakRef.get()?.let { trayDialog.show(it.parentFragmentManager, "tray") }
        }

        override fun onEarningsSummaryExpandToggled(isExpanded: Boolean) {
            Timber.tag("SymbolFeedsFragmentV2").i("Earnings Summary Up Down Carrot Icon Clicked: ${isExpanded}")
            // Uses the same expand state as polls, so both expand or collapse together.
            fragmentWeakRef.get()?.let {fragment->fragment.symbolStreamAdapterV2.setPollsExpanded(isExpanded)
                fragment.getPollTabbedViewModel().setExpanded(isExpanded)
                fragment.getPollTabbedViewModel().onExpandToggled(isExpanded)
            }
        }

        override fun onEarningsSummaryTapped(messageId: String) {
            // log discussion details tapped analytics
            fragmentWeakRef.get()?.feedViewModelOf()?.onDiscussionTapped(messageId, fragmentWeakRef.get()?.symbolName ?: "", DiscussionAnalyticsProperties.DISCUSSION_TYPE_EARNINGS_SUMMARY)
            fragmentWeakRef.get()?.let { symbolFeedsFragment ->
                symbolFeedsFragment.openMessageDetail(messageId, DiscussableDomainType.EARNINGS_SUMMARY, SymbolFeedAnalyticsLocation.SYMBOL_FEED)
            }
        }
    }

    private enum class DataLoaded {
        PRICE,
        SENTIMENT,
        MESSAGES
    }

    /**
     * Creates the fragment with the two values it needs before any view is built.
     */
    companion object {
        fun newInstance(symbolName: String, hasSocialData: Boolean): SymbolFeedsFragmentV2 {
            return SymbolFeedsFragmentV2().also {
                it.symbolName = symbolName
                it.hasSocialData = hasSocialData
            }
        }
    }
}
