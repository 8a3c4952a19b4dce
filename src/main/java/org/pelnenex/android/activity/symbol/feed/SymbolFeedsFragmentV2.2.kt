package org.pelnenex.android.activity.symbol.feed

import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.android.activity.base.stream.BaseStreamFragmentV2
import org.pelnenex.android.activity.base.stream.BaseStreamFragmentV2Interface
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.databinding.FragmentSymbolFeedsBinding
import org.pelnenex.android.activity.network.api.StreamRetrievalType
import org.pelnenex.android.activity.priceprediction.domain.QuickPricePredictionUIState
import org.pelnenex.android.activity.subscriptions.SubscriptionMarketingPageFragment
import org.pelnenex.android.activity.subscriptions.analytics.SubscriptionsMarketingAnalyticsLocation
import org.pelnenex.android.activity.symbol.feed.adapter.SymbolStreamAdapterV2
import org.pelnenex.android.activity.symbol.feed.analytics.StreamMessageAdapterVersion
import org.pelnenex.android.activity.symbol.feed.analytics.StreamMessageAnalyticsLocation
import org.pelnenex.android.activity.symbol.feed.listeners.RemoveAdsListener
import org.pelnenex.android.activity.symbol.feed.model.SymbolScreenConfigData
import org.pelnenex.android.activity.symbol.feed.uistate.SymbolFeedTabUiState
import org.pelnenex.android.activity.symbol.fundamentals.data.FundamentalsResponse
import org.pelnenex.android.activity.symbol.root.SymbolRootFragment
import org.pelnenex.android.activity.ui.customviews.chart.Period
import org.pelnenex.android.activity.ui.customviews.chart.model.RetainedChartSettings
import org.pelnenex.android.activity.util.SymbolUtils
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.show

@AndroidEntryPoint
class SymbolFeedsFragmentV2 : BaseStreamFragmentV2<FragmentSymbolFeedsBinding>(),
    BaseStreamFragmentV2Interface {

    private lateinit var symbolName: String
    private var hasPricing = false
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
     * Tracks which of price, sentiment and messages have arrived; every key is reset to false
     * before the observers are attached in applyScreenConfig.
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

    private val onQuickPredictAction: (Any?, Any?) -> Unit
    private val onFiltersChanged: (Any?, Any?) -> Unit
    private val onCTAAction: (Any?, Any?) -> Unit

    private enum class DataLoaded {
        PRICE,
        SENTIMENT,
        MESSAGES
    }

    private class RemoveAdsListenerImpl(fragmentRef: SymbolFeedsFragmentV2) :
        RemoveAdsListener {
        /**
         * Held weakly so the adapter holding this listener does not keep the fragment alive; once
         * the fragment is collected, a remove-ads tap does nothing.
         */
        private val fragmentWeakRef = WeakReference(fragmentRef)
        override fun onRemoveAds() {
            fragmentWeakRef.get()?.showMarketingPage()
        }
    }

    // Runs once the new-posts pill is hidden: resets paging and reloads the latest messages.
    private fun onPillHidden(pill: TextView) {
        // Paging restarts from the top because the reload below replaces the stream with the
        // newest 30 messages.
        isLoadingMore = false
        scrollPosition = 0
        // Alpha is zeroed as well, so the pill stays invisible until something fades it back in.
        pill.alpha = 0f
        (parentFragment as SymbolRootFragment?)?.showLoading(true)
        symbolFeedsViewModel.fetchMessages(symbolName, StreamRetrievalType.LIMIT, "30")
    }

    private fun applyScreenConfig(
        symbolScreenConfigData: SymbolScreenConfigData,
        retainedChartSettings: RetainedChartSettings?,
        fundamentals: FundamentalsResponse?
    ) {

        // Without retained settings the chart falls back to one day, line drawn, market cap off
        // and no sentiment types.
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

        observeSelectedTabState()
        symbolFeedsViewModel.initSelectedTab()

        // Either the preferences path drives the first load, together with trending posts, or the
        // latest 30 messages are fetched directly.
        if (symbolFeedsViewModel.shouldInitFromPreferences()) {
            initFromPreferences()
            observeUserPreferences()
            trendingPostViewModel.loadTrendingPosts()
        } else {
            symbolFeedsViewModel.fetchMessages(symbolName, StreamRetrievalType.LIMIT, "30")
        }

        observeOptimisticMessageData()
        observePollResults()
        observePollEventRaisedInStream()
        binding.apply {
            newPostNotification.text = streamMessageCellUIUtility.styleText(
                getString(R.string.pill_message)
            )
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
            // The pill's top margin is kept as the chart scroll offset, in pixels.
            chartScrollOffset = params.topMargin.toFloat()
        }
        // Falls back to the latest tab while no tab has been selected yet.
        val currentTabType = (symbolFeedsViewModel.selectedTab.value)
            ?: SymbolFeedTabUiState.LatestTab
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
        // Must follow the adapter assignment, since the recycler setup reads the lateinit adapter.
        setupRecyclerView()
        applyFundamentals(fundamentals)
        rootViewModel.updateSymbolState(
            symbolFeedsViewModel.toSymbolStateEvent(currentTabType)
        )
        symbolFeedsViewModel.loadQuickPrediction(
            symbolName,
            getString(R.string.market_close_time_text),
            getString(
                R.string.close_prediction,
                symbolName
            )
        )
        // Registered only after the adapter exists; states other than success leave the stream
        // unchanged.
        symbolFeedsViewModel.quickPredictionState.observe(viewLifecycleOwner) { quickPredictUiState ->
            if (quickPredictUiState is QuickPricePredictionUIState.QuickPredictionDataSuccess) {
                symbolStreamAdapterV2.showQuickPredict(quickPredictUiState.domain)
            }
        }

        // Cleared before the observers are set up, so any result they deliver marks its flag true
        // afresh instead of reusing an earlier screen's state.
        dataLoadedFlags[DataLoaded.PRICE] = false
        dataLoadedFlags[DataLoaded.SENTIMENT] = false
        dataLoadedFlags[DataLoaded.MESSAGES] = false
        setSymbolFeedsFragmentObservers()
        symbolFeedsViewModel.setAnalyticsSource(
            StreamMessageAdapterVersion.V2,
            StreamMessageAnalyticsLocation.SYMBOL_PAGE
        )
    }

    private fun onPillClicked(view: View) {
        fadeInTitle()
    }

    private fun hideShimmerShowRecycler() {
        binding.apply {
            streamShimmerLayout.shimmerLayoutV2.hide()
            symbolStreamRecyclerView.show()
        }
    }

    private fun applyTabState(symbolFeedTabUiState: UIState, fireAnalyticsEvent: Boolean) {
        rootViewModel.updateSymbolState(symbolFeedsViewModel.toSymbolStateEvent(symbolFeedTabUiState))
        // A new fetch is about to replace the stream, so messages count as not loaded until it
        // returns.
        dataLoadedFlags[DataLoaded.MESSAGES] = false
        // Stream will be updated after API call
        if (::symbolStreamAdapterV2.isInitialized) {
            symbolStreamAdapterV2.showShimmer()
        }

        if (symbolFeedTabUiState == SymbolFeedTabUiState.LatestTab) {
            optimisticPostingViewModel.clearOptimisticMessages()
            symbolFeedsViewModel.fetchMessages(
                symbolName,
                StreamRetrievalType.LIMIT,
                "30"
            )
        } else {
            with(binding.newPostNotification) {
                // The new-posts pill only applies to the latest stream, so it is hidden when
                // switching to trending.
                if (visibility == View.VISIBLE) visibility = View.GONE
            }
            symbolFeedsViewModel.fetchTrendingMessages(symbolName, forTrending = true)
        }
        if (fireAnalyticsEvent) {
            symbolFeedsViewModel.trackTabSelected(symbolFeedTabUiState)
        }
    }

    private val isTrendingTabSelected: Boolean
        get() {
            // Trending counts as selected only when the trending tab is enabled as well, so a
            // leftover trending state is ignored if the feature is off.
            return symbolFeedsViewModel.isTrendingTabEnabled() && symbolFeedsViewModel.currentTab() == SymbolFeedTabUiState.TrendingTab
        }

    private fun isCryptoTheme(): Boolean {
        return isCryptoThemeEnabled.value
    }

    private fun hasMultipleItems(): Boolean {
        if (::symbolStreamAdapterV2.isInitialized) {
            // True only with at least two messages; an empty or single-item stream, or a missing
            // adapter, gives false.
            return symbolStreamAdapterV2.getMessageCount() > 1
        }
        return false
    }

    /**
     * Does nothing when the fragment is not attached to an activity.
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
}
