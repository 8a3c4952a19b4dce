package org.pelnenex.android.activity.symbol.feed

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import java.util.HashMap
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.android.activity.activity.STApplication
import org.pelnenex.android.activity.advancedsearch.ui.SearchResultsFragment
import org.pelnenex.android.activity.base.stream.BaseStreamFragmentV2Interface
import org.pelnenex.android.activity.databinding.FragmentSymbolFeedsBinding
import org.pelnenex.android.activity.model.symbol.SymbolPrices
import org.pelnenex.android.activity.symbol.feed.adapter.SymbolStreamAdapterV2
import org.pelnenex.android.activity.symbol.feed.analytics.TrendingPostTriggerLocation
import org.pelnenex.android.activity.symbol.feed.interfaces.NavigationActions
import org.pelnenex.android.activity.symbol.feed.listeners.RemoveAdsListener
import org.pelnenex.android.activity.symbol.feed.viewmodel.SymbolFeedsViewModelV2
import org.pelnenex.android.activity.symbol.sentiment.analytics.SentimentAnalyticsEvent
import org.pelnenex.android.activity.symbol.sentiment.analytics.SentimentAnalyticsLocation
import org.pelnenex.android.activity.symbol.sentiment.analytics.SentimentAnalyticsView
import org.pelnenex.android.activity.symbol.sentiment.viewmodel.SymbolSentimentViewModel
import org.pelnenex.android.activity.symbol.sentimentV2.SentimentDialogV2Fragment
import org.pelnenex.android.activity.symbol.sentimentV2.data.SentimentDomainV2Type
import org.pelnenex.android.activity.symbol.sentimentV2.listeners.SentimentInfoListener
import org.pelnenex.android.activity.ui.customviews.bottomtraydialog.BottomTrayDialog
import org.pelnenex.android.activity.ui.customviews.chart.Period
import org.pelnenex.android.activity.ui.customviews.chart.SymbolChartView
import org.pelnenex.android.activity.ui.customviews.chart.options.ChartOptionsAdapter
import org.pelnenex.android.activity.ui.customviews.chart.options.ChartType
import org.pelnenex.android.activity.ui.customviews.chart.options.MarketCapType
import org.pelnenex.android.activity.ui.customviews.pricedetails.PriceDetails

@AndroidEntryPoint
class SymbolFeedsFragmentV2 : Hilt_SymbolFeedsFragmentV2<FragmentSymbolFeedsBinding>(), BaseStreamFragmentV2Interface {

    /**
     * feedVm is scoped to this fragment, while rootVM and sentimentVM are activity-scoped and
     * shared with other fragments in the same activity.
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

        override fun openSearch() {
            val fragment = fragmentRef.get() ?: return
            val viewModel = fragment.feedVm
            viewModel.onMyMessagesClicked(fragment.symbolName)
            val userName = STApplication.getUser().userName
            // Logged before the search screen opens, so the event is recorded even when navigation
            // is skipped.
            viewModel.logNavigationEvent(
                "myMessages",
                userName,
                fragment.symbolName,
                "symbolPage",
            )

            // The activity is cast to MainActivity; a detached fragment (null activity) skips
            // navigation, while any other activity type throws ClassCastException.
            val searchFragment = SearchResultsFragment.newInstance(STApplication.getUser().userName, fragment.symbolName)
            (fragment.activity as MainActivity?)?.openFragment(
                searchFragment,
                fragment.parentFragment,
                true,
                true,
                "SEARCH_RESULTS_FRAGMENT",
            )
        }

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

        override fun onPeriodSelected(period: Period) {
            val fragment = fragmentRef.get() ?: return
            fragment.chartPeriod = period

            // symbolStreamAdapterV2 is lateinit, so settings are only re-read once the adapter
            // exists; prices reload either way.
            if (fragment::symbolStreamAdapterV2.isInitialized) {
                fragment.symbolStreamAdapterV2.getChartSettings()?.let { settings ->
                    fragment.autoRefresh = settings.drawLine
                    // This flag also picks MARKET_CAP or PRICE the next time the chart options
                    // tray opens.
                    fragment.hasPricing = settings.drawMarketCap
                    fragment.loadSentimentMarker(settings.sentimentTypes)
                }
                // Clear only after the settings are read, since getChartSettings would otherwise
                // see the cleared state.
                fragment.symbolStreamAdapterV2.clearChartState()
            }

            fragment.loadStreamPrices()
        }

        override fun onSentimentSelected(sentimentType: SymbolChartView.SentimentType) {
            val fragment = fragmentRef.get() ?: return
            fragment.sentimentVM.getUserSentiment(fragment.symbolName, fragment.chartPeriod, sentimentType)
            // The sentiment request goes out before the marketing page is triggered.
            fragment.triggerMarketingPage()
        }

        override fun onChartOptionsClicked() {
            val fragment = fragmentRef.get() ?: return
            val bottomTray = BottomTrayDialog(
                title = fragment.context?.getString(R.string.chart_settings),
                showClose = true,
            )

            // LINE is offered until a candlestick type is picked once; onTypeSelected then clears
            // isFirstLoad and later trays offer CANDLESTICK.
            val chartType = if (fragment.isFirstLoad) {
                ChartType.LINE
            } else {
                ChartType.CANDLESTICK
            }

            val marketCapType = if (fragment.hasPricing) {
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
            // Maps the chart's sentiment type to its analytics view: sentiment gives SENTIMENT,
            // any other type gives MESSAGE_VOLUME.
            val sentimentType = if (sentimentType == SymbolChartView.SentimentType.sentiment) {
                SentimentAnalyticsView.SENTIMENT
            } else {
                SentimentAnalyticsView.MESSAGE_VOLUME
            }

            // Unlike onPeriodSelected, this does not clear chart state or reload prices; it only
            // syncs period, line and markers from the adapter.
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
            // The dialog is shown only while the fragment is attached to an activity.
            fragment.activity?.supportFragmentManager?.let {
                sentimentFragment.show(it, null)
            }
        }

        override fun onSentimentReset() {
            val fragment = fragmentRef.get() ?: return
            fragment.sentimentVM.onSentimentReset(fragment.symbolName)
            // Notify after the reset so observers read the updated sentiment state.
            fragment.sentimentViewModel.notifySentimentChanged()
        }

        override fun onSentimentDismissed() {
            val fragment = fragmentRef.get() ?: return
            fragment.sentimentVM.onSentimentDismissed(fragment.symbolName)
            fragment.sentimentViewModel.notifySentimentChanged()
        }
    }

    /**
     * Holds the tray and the fragment directly; it lives only as long as the tray's adapter.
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
            // The tray stays open and shows loading until the retried sentiment request returns;
            // the retry always asks for SentimentType.sentiment over the current chartPeriod.
            tray.setIsLoading(true)
            fragment.sentimentVM.getUserSentiment(fragment.symbolName, fragment.chartPeriod, SymbolChartView.SentimentType.sentiment)
        }

        override fun onTypeSelected(type: SymbolChartView.ChartType) {
            // isFirstLoad only ever goes from true to false here, so picking line later does not
            // bring LINE back as the tray's default.
            if (type == SymbolChartView.ChartType.candlestick && fragment.isFirstLoad) {
                fragment.isFirstLoad = false
            }
            // binding is null once the view is gone, so chart calls become no-ops instead of
            // failing.
            fragment.binding?.chartView?.updateChartType(type)
            dismiss()
        }

        override fun onMarketCapToggle(type: SymbolChartView.MarketCapType) {
            fragment.binding?.chartView?.setMarketCapType(type)
            dismiss()
        }

        /**
         * No dismiss here, so several sentiment layers can be toggled in one tray session.
         */
        override fun onSentimentVisibilityChanged(type: SymbolChartView.SentimentType, value: Boolean) {
            fragment.binding?.chartView?.onSentimentVisibilityChanged(type, value)
        }

        override fun dismiss() {
            tray.hide()
        }
    }

    private class SentimentAnalyticsListenerV2Impl(fragmentRef: SymbolFeedsFragmentV2) : SymbolStreamAdapterV2.SentimentAnalyticsListenerV2 {
        private val fragmentRef = WeakReference(fragmentRef)

        /**
         * Shown maps to SENTIMENT_LEARN_MORE_CLICKED and hidden to SENTIMENT_DISCLAIMER_CLICKED,
         * matching the dialog callbacks in onInfoClicked.
         */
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
         * symbolName is lateinit and set only here, not through arguments, so the fragment must be
         * built with newInstance before any listener reads symbolName.
         */
        fun newInstance(symbolName: String, hasSocialData: Boolean): SymbolFeedsFragmentV2 {
            val fragment = SymbolFeedsFragmentV2()
            fragment.symbolName = symbolName
            fragment.hasSocialData = hasSocialData
            return fragment
        }
    }
}
