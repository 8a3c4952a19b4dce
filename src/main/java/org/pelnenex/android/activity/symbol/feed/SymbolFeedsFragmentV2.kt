package org.pelnenex.android.activity.symbol.feed

import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import javax.inject.Inject
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.android.activity.base.stream.BaseStreamFragmentV2Interface
import org.pelnenex.android.activity.common.MessageUtilsV2
import org.pelnenex.android.activity.common.SymbolUtilsV2
import org.pelnenex.android.activity.databinding.FragmentSymbolFeedsBinding
import org.pelnenex.android.activity.model.symbol.SymbolPrices
import org.pelnenex.android.activity.optimisticMessage.viewmodel.OptimisticPostingViewModel
import org.pelnenex.android.activity.poll.viewmodel.PollTabbedComponentViewModel
import org.pelnenex.android.activity.subscriptions.viewmodel.PurchaseSubscriptionSharedViewModel
import org.pelnenex.android.activity.symbol.feed.adapter.SymbolStreamAdapterV2
import org.pelnenex.android.activity.symbol.feed.analytics.SymbolFeedAnalyticsLocation
import org.pelnenex.android.activity.symbol.feed.listeners.RemoveAdsListener
import org.pelnenex.android.activity.symbol.feed.model.DiscussableDomainType
import org.pelnenex.android.activity.symbol.feed.model.SelectedFilters
import org.pelnenex.android.activity.symbol.feed.viewmodel.SymbolFeedsViewModelV2
import org.pelnenex.android.activity.symbol.feed.viewmodel.TrendingPostViewModel
import org.pelnenex.android.activity.symbol.root.viewmodel.SymbolRootViewModel
import org.pelnenex.android.activity.symbol.sentiment.analytics.SentimentAnalyticsEvent
import org.pelnenex.android.activity.symbol.sentiment.analytics.SentimentAnalyticsLocation
import org.pelnenex.android.activity.symbol.sentiment.analytics.SentimentAnalyticsView
import org.pelnenex.android.activity.symbol.sentiment.viewmodel.SymbolSentimentViewModel
import org.pelnenex.android.activity.symbol.sentimentV2.viewmodel.SentimentV2SharedViewModel
import org.pelnenex.android.activity.theme.ThemeManager
import org.pelnenex.android.activity.ui.customviews.MotionRestrictedRecyclerView
import org.pelnenex.android.activity.ui.customviews.chart.Period
import org.pelnenex.android.activity.ui.fragment.FullScreenChartFragment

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
         * The listener keeps only a weak reference, so it never keeps the fragment alive; once the
         * fragment is collected, onRemoveAds does nothing.
         */
        private val fragmentRef = WeakReference(fragmentRef)

        override fun onRemoveAds() {
            fragmentRef.get()?.triggerMarketingPage()
        }
    }

    private lateinit var symbolName: String
    /**
     * -1 marks an id that has not been set.
     */
    private var symbolId: Long = -1
    private var chartScrollOffset = 0f
    private var scrollPosition = 0
    private var isLoadingMore = false
    private var feedMessages: List<Any> = emptyList()
    private var dataLoadedFlags = hashMapOf<Any, Any>()
    private var currentFilters = SelectedFilters()
    private var firstLoad = true
    private var awaitingFirstPage = true

    private lateinit var symbolStreamAdapterV2: SymbolStreamAdapterV2
    private var drawLine = true
    private var drawMarketCap = false

    private var hasSocialData = false

    private var symbolPrices: SymbolPrices? = null
    private var exchange: String? = null
    private var hasPricing = false
    private var isViewInitialized = false
    private var isRefreshPending = false
    private var isFeedReady = false
    private var chartReloadNeeded = false
    private var isTrendingLoaded = false
    private var chartPeriod = Period.ONE_DAY

    @Inject
    lateinit var symbolUtils: SymbolUtilsV2

    @Inject
    lateinit var messageUtils: MessageUtilsV2

    @Inject
    lateinit var themeManager: ThemeManager
    /**
     * Read once per fragment instance; later theme changes are not seen here.
     */
    private val isCryptoThemeEnabled by lazy { themeManager.isCryptoThemeEnabled() }

    /**
     * Cast and cached on first access, so this must first be read after the binding exists and
     * holds a LinearLayoutManager.
     */
    private val recyclerViewLinearLayoutManager: LinearLayoutManager by lazy {
        binding.symbolStreamRecyclerView.layoutManager as LinearLayoutManager
    }

    private val pollViewModel by viewModels<PollTabbedComponentViewModel>()

    /**
     * Built when the fragment is constructed, each with a reference back to it; some hold that
     * reference weakly.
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
     * Scoped to the parent fragment, so this instance is shared with the parent and its siblings;
     * requireParentFragment throws IllegalStateException if this fragment is not nested.
     */
    private val symbolRootViewModel by viewModels<SymbolRootViewModel>(
        ownerProducer = { requireParentFragment() }
    )

    private val symbolSentimentViewModel by viewModels<SymbolSentimentViewModel>()

    private val trendingPostViewModel by viewModels<TrendingPostViewModel>()

    private val purchaseSubscriptionSharedViewModel by activityViewModels<PurchaseSubscriptionSharedViewModel>()

    private val sentimentV2SharedViewModel by activityViewModels<SentimentV2SharedViewModel>()

    private val chartSettingsViewModel by viewModels<RetainedChartSettingsViewModel>()

    private val optimisticPostingViewModel by activityViewModels<OptimisticPostingViewModel>()

    /**
     * These three listeners differ only in the sentiment event they record.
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
     * Needs symbolName to be set; with no activity this does nothing, and an activity other than
     * MainActivity throws ClassCastException.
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
     * Does nothing when the host is not a MainActivity; the second argument is always null here.
     */
    private fun openDiscussion(
        messageID: String,
        discussableType: DiscussableDomainType,
        symbolFeedAnalyticsLocation: SymbolFeedAnalyticsLocation
    ) {
        (activity as? MainActivity)?.openMessageDetail(messageID, null, discussableType, symbolFeedAnalyticsLocation)
    }

    private fun fadeInTitle() {
        // The new-post banner is not shown on the trending tab.
        if (isTrendingTabSelected()) return

        binding.newPostNotification.apply newPostNotification@{
            // Hidden first, then the reload runs 100 ms later on the main thread with the banner
            // view.
            alpha = 0f
            Handler(Looper.getMainLooper()).postDelayed({
                this@SymbolFeedsFragmentV2.retryLoadFeed(this@newPostNotification)
            }, FADE_ANIMATION_DELAY)
        }
    }

    companion object {
        /**
         * In milliseconds, passed to Handler.postDelayed.
         */
        private const val FADE_ANIMATION_DELAY = 100L

        /**
         * The values are set straight on the new instance; symbolName is lateinit, so reading it
         * before it is set throws UninitializedPropertyAccessException.
         */
        fun newInstance(symbolName: String, hasSocialData: Boolean) = SymbolFeedsFragmentV2().apply {
            this.symbolName = symbolName
            this.hasSocialData = hasSocialData
        }
    }

    /**
     * Turns the chart off while the list holds the gesture and back on when it is released;
     * symbolStreamAdapterV2 must be set before touch events arrive.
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

}
