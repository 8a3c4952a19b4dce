/*
 * Runs the chart tab of a symbol page as one RecyclerView whose rows come from a
 * SymbolStreamConcatController, built only after the first screen config arrives. onViewReady sets
 * up scroll paging, registers LiveData observers and lifecycle-bound collectors, then requests
 * that config. The config observer builds the controller, attaches the symbol-data, price, news
 * and earnings observers, and requests the feed filters; their arrival loads the selected tab's
 * messages. Message results, chart data and the other states are pushed into rows through the
 * controller. The listener objects send row events to the root view model, the shared view models,
 * the parent fragment or MainActivity. Observers reach the controller through a nullable field, so
 * a state delivered while it is null changes no row.
 */
package org.pelnenex.android.activity.symbol.feed

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.android.activity.base.stream.BaseStreamFragmentV2Interface
import org.pelnenex.android.activity.common.MessageUtilsV2
import org.pelnenex.android.activity.common.SymbolUtilsV2
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.coversation.util.PriceUtil
import org.pelnenex.android.activity.databinding.FragmentSymbolFeedsV4Binding
import org.pelnenex.android.activity.earningscall.customeviews.SymbolScreenLiveEarningsViewV2
import org.pelnenex.android.activity.earningscall.model.EarningsCallInitializationDomain
import org.pelnenex.android.activity.earningscall.model.PLAYER_LEAVE_CONTEXT
import org.pelnenex.android.activity.model.symbol.SymbolRegion
import org.pelnenex.android.activity.model.v2.PreferenceV2
import org.pelnenex.android.activity.network.api.StreamRetrievalType
import org.pelnenex.android.activity.socket.STSocketV3
import org.pelnenex.android.activity.symbol.feed.adapter.StreamAdapterV2
import org.pelnenex.android.activity.symbol.feed.analytics.SymbolFeedAnalyticsLocation
import org.pelnenex.android.activity.symbol.feed.concat.SymbolStreamConcatController
import org.pelnenex.android.activity.symbol.feed.concat.modules.MessageStreamAdapter
import org.pelnenex.android.activity.symbol.feed.concat.modules.state.SymbolChartModuleState
import org.pelnenex.android.activity.symbol.feed.concat.modules.state.SymbolChartPreferences
import org.pelnenex.android.activity.symbol.feed.concat.modules.state.SymbolTabsModuleState
import org.pelnenex.android.activity.symbol.feed.interfaces.NavigationActions
import org.pelnenex.android.activity.symbol.feed.listeners.TrendingSymbolFeedListener
import org.pelnenex.android.activity.symbol.feed.listeners.WhyItsTrendingListener
import org.pelnenex.android.activity.symbol.feed.model.MessageDomain
import org.pelnenex.android.activity.symbol.feed.model.SymbolDomain
import org.pelnenex.android.activity.symbol.feed.model.SymbolScreenConfigData
import org.pelnenex.android.activity.symbol.feed.uistate.SymbolChartUiState
import org.pelnenex.android.activity.symbol.feed.uistate.SymbolFeedTabUiState
import org.pelnenex.android.activity.symbol.feed.uistate.SymbolFeedUIState
import org.pelnenex.android.activity.symbol.feed.viewmodel.SymbolFeedsViewModelV2
import org.pelnenex.android.activity.symbol.feed.viewmodel.TrendingPostViewModel
import org.pelnenex.android.activity.symbol.quoteapi.model.SymbolQuoteV2PriceDTO
import org.pelnenex.android.activity.symbol.root.SymbolRootFragmentV2
import org.pelnenex.android.activity.symbol.root.model.SymbolTabTypeV2
import org.pelnenex.android.activity.symbol.root.uistate.ScrubbingDataUiState
import org.pelnenex.android.activity.symbol.root.uistate.SocketDataUiState
import org.pelnenex.android.activity.symbol.root.uistate.SocketSymbolPriceUiState
import org.pelnenex.android.activity.symbol.root.uistate.SymbolRootUIState
import org.pelnenex.android.activity.symbol.root.viewmodel.SymbolRootViewModel
import org.pelnenex.android.activity.theme.ThemeManager
import org.pelnenex.android.activity.video.analytics.VideoLocation
import org.pelnenex.android.activity.video.prefetch.VideoPrefetcher
import org.pelnenex.android.activity.video.viewmodel.VideoSharedViewModel
import org.pelnenex.android.activity.symbol.whytrending.domain.TrendingRankDomain
import org.pelnenex.android.activity.home.customviews.watchlist.model.FormattedPriceV2
import org.pelnenex.android.activity.symbol.quoteapi.model.SessionType
import org.pelnenex.android.activity.subscriptions.SubscriptionMarketingPageFragment
import org.pelnenex.android.activity.subscriptions.analytics.SubscriptionsMarketingAnalyticsLocation
import org.pelnenex.android.activity.ui.customviews.chart.Period
import org.pelnenex.android.activity.ui.customviews.chart.SymbolChartView
import org.pelnenex.android.activity.ui.customviews.bottomtraydialog.BottomTrayDialog
import org.pelnenex.android.activity.ui.customviews.chart.options.ChartHoursType
import org.pelnenex.android.activity.ui.customviews.chart.options.ChartOptionsAdapter
import org.pelnenex.android.activity.ui.customviews.chart.options.ChartType
import org.pelnenex.android.activity.ui.customviews.chart.options.MarketCapType
import org.pelnenex.android.activity.ui.customviews.pricedetails.PriceDetails
import org.pelnenex.android.activity.articleviewer.domain.ArticleData
import org.pelnenex.android.activity.earningscall.customeviews.SymbolScreenEarningsReportCTAV2
import org.pelnenex.android.activity.earningscall.model.UpcomingEventSymbolCTAListener
import org.pelnenex.android.activity.earningscall.viewmodel.EarningsCallCountdownViewModel
import org.pelnenex.android.activity.earningscall.viewmodel.EarningsCallSharedViewModel
import org.pelnenex.android.activity.news.domian.NewsUI
import org.pelnenex.android.activity.news.domian.NewsUIState
import org.pelnenex.android.activity.symbol.feed.listeners.EarningsCallLiveEventListener
import org.pelnenex.android.activity.symbol.feed.listeners.RemoveAdsListener
import org.pelnenex.android.activity.symbol.feed.listeners.SymbolDetailsCellListener
import org.pelnenex.android.activity.symbol.feed.listeners.SymbolSTNewsListener
import org.pelnenex.android.activity.tradepartnership.dialog.TradePartnershipHTMLDialogFragment
import org.pelnenex.android.activity.tradepartnership.model.TradePartnershipType
import org.pelnenex.android.activity.earningssummary.model.EarningsSummaryListener
import org.pelnenex.android.activity.poll.domian.PollDomain
import org.pelnenex.android.activity.poll.domian.SubmitPollUIStateV2
import org.pelnenex.android.activity.poll.view.BasePollView
import org.pelnenex.android.activity.poll.viewmodel.DiscussableComponentsViewModel
import org.pelnenex.android.activity.symbol.feed.concat.modules.state.SymbolSentimentModuleState
import org.pelnenex.android.activity.symbol.feed.model.SymbolEarningsSummaryDomain
import org.pelnenex.android.activity.symbol.feed.model.SymbolFundamentalsQuickStatsDomain
import org.pelnenex.android.activity.symbol.feed.model.SymbolPollDomain
import org.pelnenex.android.activity.symbol.fundamentals.uistate.SymbolFundamentalsUIState
import org.pelnenex.android.activity.symbol.sentiment.viewmodel.SymbolSentimentViewModel
import org.pelnenex.android.activity.symbol.sentimentV2.SentimentDialogV2Fragment
import org.pelnenex.android.activity.symbol.sentimentV2.data.SentimentDomainV2Type
import org.pelnenex.android.activity.symbol.sentimentV2.listeners.SentimentInfoListener
import org.pelnenex.android.activity.symbol.sentimentV2.uistate.SentimentVariantUiState

/**
 * The CHART tab of the symbol page: the symbol's modules (details, chart, tabs, ...) and its message
 * stream in one list, held by a [SymbolStreamConcatController].
 */
@AndroidEntryPoint
class SymbolFeedsFragmentV4 :
    Hilt_SymbolFeedsFragmentV4<FragmentSymbolFeedsV4Binding>(),
    BaseStreamFragmentV2Interface {

    @Inject
    lateinit var messageUtils: MessageUtilsV2

    @Inject
    lateinit var videoPrefetcher: VideoPrefetcher

    @Inject
    lateinit var priceUtil: PriceUtil

    @Inject
    lateinit var socket: STSocketV3

    @Inject
    lateinit var symbolUtils: SymbolUtilsV2

    @Inject
    lateinit var themeManager: ThemeManager

    /**
     * Public read-only alias that returns the injected socket itself.
     */
    val stSocketV3: STSocketV3
        get() = socket

    /**
     * Read once, on first access, through ArgSymbolDomain2 under ARG_SYMBOL_DOMAIN, the key
     * newInstance writes; null leaves symbol empty.
     */
    private val symbolDomain: SymbolDomain? by lazy(ArgSymbolDomain2(this, ARG_SYMBOL_DOMAIN, null))
    /**
     * Read lazily once under ARG_HAS_SOCIAL_DATA and handed to the controller in initializeConcat.
     */
    private val hasSocialData: Boolean by lazy(ArgBoolean3(this, ARG_HAS_SOCIAL_DATA) { true })
    /**
     * Kept as an Int because newInstance stores an Int. initializeConcat compares it with
     * EARNINGS_CALL_DEEP_LINK.ordinal to decide the starting scroll.
     */
    private val earningsCallScreenContext: Int by lazy(
        ArgInteger4(this, ARG_EARNINGS_CALL_SCREEN_CONTEXT) { SymbolScreenLaunchContext.NORMAL.ordinal }
    )
    /**
     * Read lazily once under ARG_VIDEO_PAIR_ID.
     */
    val videoPairId: String by lazy(ArgString1(this, ARG_VIDEO_PAIR_ID) { "" })

    /**
     * Empty when the argument or its symbol is null; loads, tracking calls and the controller's
     * symbol name all use this value.
     */
    val symbol: String
        get() = symbolDomain?.symbol.orEmpty()

    /**
     * Scoped to this fragment, so the other tabs of the symbol page do not share it.
     */
    val feedsViewModel by viewModels<SymbolFeedsViewModelV2>()

    val trendingPostViewModel by viewModels<TrendingPostViewModel>()

    /**
     * Shared with the symbol page and its other tabs.
     */
    val rootViewModel by viewModels<SymbolRootViewModel>(ownerProducer = { requireParentFragment() })

    /**
     * Activity-scoped, so video state set here is visible to every fragment of the same activity
     * that asks for this view model.
     */
    val videoSharedViewModel by activityViewModels<VideoSharedViewModel>()

    /**
     * Fragment-scoped countdown, started and stopped from earningsCallLiveEventListener.
     */
    val countdownViewModel by viewModels<EarningsCallCountdownViewModel>()

    /**
     * Activity-scoped, shared with every fragment of the activity that asks for it.
     */
    val earningsCallSharedViewModel by activityViewModels<EarningsCallSharedViewModel>()

    /**
     * Holds the poll and earnings-summary states and their expanded flags.
     */
    val discussableViewModel by viewModels<DiscussableComponentsViewModel>()

    val sentimentViewModel by viewModels<SymbolSentimentViewModel>()

    /**
     * Replaced by a copy on each chart change in this fragment, and each new copy is pushed to the
     * controller. As a fragment field it outlives a view, so a rebuilt view keeps the earlier
     * choices.
     */
    var chartPreferences = SymbolChartPreferences()
    /**
     * Null until the first screen config of the current view arrives; onViewReady clears it so
     * each new view gets its own controller.
     */
    var concatController: SymbolStreamConcatController? = null
    /**
     * Last quote from the symbol data, used for quick stats; it is still null if fundamentals
     * arrive before the symbol data.
     */
    var quotePrice: SymbolQuoteV2PriceDTO? = null
    /**
     * Follows the selected tab (set in observeSelectedTab) and is pushed to the shared video state
     * by onSymbolStateReset.
     */
    var videoLocation: VideoLocation? = VideoLocation.LATEST_TAB
    /**
     * Set once a page of messages has been applied.
     */
    var isFirstLoadDone = false

    /**
     * Scroll and tab-switch requests coming from the module rows; the scroll requests do nothing
     * before the controller exists.
     */
    private val navigationActions = object : NavigationActions {
        override fun openSymbolFeed() {
            // Scrolls to the offset the controller reports for the message stream.
            concatController?.let { scrollTo(it.getMessagesOffset()) }
        }

        override fun openSymbolNews() {
            // Tab changes go through the shared root view model rather than this fragment.
            rootViewModel.setTab(SymbolTabTypeV2.NEWS)
        }

        override fun openSymbolDetails() {
            rootViewModel.setTab(SymbolTabTypeV2.FUNDAMENTALS)
        }

        override fun openSymbolCharts() {
            // A null offset (no chart module) leaves the list where it is.
            concatController?.getModuleOffset(SymbolStreamConcatController.SymbolStreamModule.CHART)
                ?.let { scrollTo(it) }
        }
    }

    /**
     * The why-it's-trending row opens its sheet on the symbol page.
     */
    private val whyItsTrendingListener = object : WhyItsTrendingListener {
        // Acts only when the parent is a SymbolRootFragmentV2; otherwise the tap is ignored.
        override fun onTrendingRankSelected(trendingRankDomain: TrendingRankDomain) {
            (parentFragment as? SymbolRootFragmentV2)?.showWhyTrendingDialog(trendingRankDomain)
        }
    }

    /**
     * The chart row's callbacks: a period pick or a sentiment line toggle goes into the chart preferences (a
     * period reloads the chart); a scrub hands the touched price, its change and its candle's details to the
     * symbol page until it is released; a tap on a locked sentiment pill opens the plans page.
     */
    private val chartViewListener = object : SymbolChartView.ChartViewListener {
        // Finger lifted: the root view model leaves scrubbing, as it also does on onGestureEnd.
        override fun onReleased() = rootViewModel.setScrubbingOnReleasedV2()

        // Forwards the chart's previous close and its formatted form to the root view model.
        override fun onPreviousCloseUpdated(previousClose: Double, previousCloseFormatted: FormattedPriceV2?) =
            rootViewModel.updatePreviousClose(previousClose, previousCloseFormatted)

        // All eight scrub values go to the root view model unchanged and in the same order.
        override fun onPriceChanged(
            newPrice: Double,
            newPriceFormatted: FormattedPriceV2?,
            change: Double,
            changeFormatted: FormattedPriceV2?,
            percentChange: Double,
            singleTap: Boolean,
            sessionType: SessionType?,
            isMarketCapChart: Boolean
        ) = rootViewModel.setScrubbingOnChanged(
            newPrice, newPriceFormatted, change, changeFormatted, percentChange, singleTap, sessionType, isMarketCapChart
        )

        // A new period's change and percent change are passed, with the period, to the root view
        // model.
        override fun onPriceUpdated(period: Period?, change: Double, changeFormatted: FormattedPriceV2?, percentChange: Double) =
            rootViewModel.onPeriodChangedV2(period, change, changeFormatted, percentChange)

        // Adds this page's symbol to the scrubbed candle's details; priceDetails may be null.
        override fun onPriceDetailsSelected(priceDetails: PriceDetails?) =
            rootViewModel.setScrubbingPriceDetailsV2(priceDetails, symbol)

        // The sentiment type is not read: any locked pill opens the same plans page over the
        // parent fragment, tagged MARKETING_PAGE_FRAGMENT.
        override fun onSentimentTapped(sentimentType: SymbolChartView.SentimentType) {
            (activity as? MainActivity)?.showFragment(
                SubscriptionMarketingPageFragment.newInstance(SubscriptionsMarketingAnalyticsLocation.SYMBOL_PAGE),
                parentFragment, true, true, "MARKETING_PAGE_FRAGMENT"
            )
        }

        override fun onPeriodChanged(period: Period) {
            // Stored before onFeedOpened runs, because that method reads the period from
            // chartPreferences.
            chartPreferences = chartPreferences.copy(period = period)
            concatController?.setChartPreferences(chartPreferences)
            // Reloads the chart. For example, picking ONE_DAY requests one-day data with the
            // unchanged timezone and hours settings.
            onFeedOpened()
        }

        override fun onSentimentToggled(sentimentType: SymbolChartView.SentimentType, isClicked: Boolean) {
            // Removing the type first means an already visible type is not added twice. With A and
            // B visible, toggling B on keeps A and B; toggling B off leaves only A.
            val visible = chartPreferences.visibleSentiments - sentimentType
            chartPreferences = chartPreferences.copy(visibleSentiments = if (isClicked) visible + sentimentType else visible)
            // The controller gets the new set right away, so the chart row redraws without a
            // reload.
            concatController?.setChartPreferences(chartPreferences)
        }

        // Expand scrolls this list to the chart row rather than opening another screen.
        override fun onExpandChart() = navigationActions.openSymbolCharts()

        // Ending a gesture leaves scrubbing the same way a release does.
        override fun onGestureEnd() = rootViewModel.setScrubbingOnReleasedV2()

        override fun onCloseChart() = openChartOptions()  // the chart's options button
    }

    /**
     * The chart's options tray, set to the current chart preferences; a pick goes through [ChartViewOptionsListener].
     */
    private fun openChartOptions() {
        // A new tray is built on each open, so its options reflect the preferences at that moment.
        val tray = BottomTrayDialog(headerText = getString(R.string.chart_settings), showCloseButton = true)
        // Needs both a US region and the quote type EQUITY; missing symbol attributes count as not
        // US.
        val isUsEquity = feedsViewModel.getSymbolAttributes()?.region == SymbolRegion.US && rootViewModel.quoteType == "EQUITY"
        // The hours option is offered only when all three hold: US equity, ONE_DAY period and the
        // config's chart-hours flag true. For example, a US equity on ONE_DAY with no loaded
        // config gets no option, since a null flag is not true.
        tray.setAdapter(ChartOptionsAdapter(
            if (chartPreferences.drawLineChart) ChartType.LINE else ChartType.CANDLESTICK,
            if (chartPreferences.drawMarketCap) MarketCapType.MARKET_CAP else MarketCapType.PRICE,
            chartPreferences.chartTimezone,
            themeManager.isCryptoMode(),
            ChartViewOptionsListener(tray, this),
            symbolUtils.isCryptoSymbol(symbol),
            rootViewModel.quoteType,
            isUsEquity && chartPreferences.period == Period.ONE_DAY &&
                feedsViewModel.screenConfigLiveData.value?.symbolScreenFeatureFlagData?.isChartHoursFeatureEnabled == true,
            if (chartPreferences.isMarketHoursView) ChartHoursType.MARKET_HOURS else ChartHoursType.HOURS_24
        ))
        // Shown with the parent's fragment manager under the tag tray.
        tray.show(parentFragmentManager, "tray")
    }

    /**
     * The stream's paging: nearing its end asks for the page before its last message (the selected Popular tab or
     * topic: its next page).
     */
    private val messageStreamListener = object : MessageStreamAdapter.MessageStreamAdapterListener {
        // Checks in order: an active topic pages the topic stream, otherwise the Trending tab
        // pages trending, otherwise Latest asks for MAX messages before the anchor id. The anchor
        // is used only in that last branch.
        override fun onLoadMore(anchorMessageId: Long) {
            val topicId = feedsViewModel.getTopicId()
            when {
                topicId != null -> feedsViewModel.loadTrendingTopicMessages(topicId, false)
                feedsViewModel.getTabUiState() is SymbolFeedTabUiState.TrendingTab -> feedsViewModel.loadTrendingMessages(symbol)
                else -> feedsViewModel.loadMessages(symbol, StreamRetrievalType.MAX, anchorMessageId.toString())
            }
        }

        override fun onMessagesChanged() {
            // Only hides the empty text; it is shown again only on a feed error in
            // onMessagesState. A null controller or adapter counts as zero messages.
            if ((concatController?.getMessageAdapter()?.getMessageCount2() ?: 0) > 0) binding.emptyText.visibility = View.GONE
        }

        override fun onQueueCountChanged(newCount: Int) = Unit  // live messages join the list at once (receiveMessage's shouldQueue is false)
    }

    /**
     * The stream's Latest / Trending tabs: a pick selects that tab, whose stream the tab observer loads.
     */
    private val tabsListener = object : TrendingSymbolFeedListener {
        override fun onFeedOptionsLoaded(options: List<*>, lastSelected: UIState) = Unit  // dropdown tabs only

        // Forwarded to selectTab, where fireAnalyticsEvent decides whether the pick is tracked.
        override fun onTabStateChanged(symbolFeedTabUiState: UIState, fireAnalyticsEvent: Boolean) =
            selectTab(symbolFeedTabUiState, fireAnalyticsEvent)

        override fun onTabSelected(symbolFeedTabUiState: UIState) = Unit  // already selected through onTabStateChanged
    }

    /**
     * The live earnings-call row joins the call in the activity's player, or leaves it.
     */
    private val liveEarningsListener = object : SymbolScreenLiveEarningsViewV2.LiveEarningsSymbolCTAListener {
        // Starts the player with no countdown text; it acts only inside MainActivity.
        override fun onJoinRequested(domain: EarningsCallInitializationDomain) {
            (activity as? MainActivity)?.startEarningsCallPlayer(domain, null, false)
        }

        // Leaves the call with the collapsed player context.
        override fun onLeaveRequested() {
            (activity as? MainActivity)?.leaveEarningsCall(PLAYER_LEAVE_CONTEXT.collapsed)
        }
    }

    /**
     * The news row opens its article (or, without article data, its link) in the article viewer.
     */
    private val newsListener = object : SymbolSTNewsListener {
        // The click is tracked before the article opens, so it is tracked even when the host is
        // not MainActivity.
        override fun onNewsClicked(newsUI: NewsUI) {
            rootViewModel.trackNewsClicked(symbol, newsUI)
            (activity as? MainActivity)?.openArticle(newsUI.articleData ?: ArticleData(url = newsUI.url, symbol = newsUI.symbol))
        }
    }

    /**
     * The details row's trade link opens in the browser; a trade partnership opens its page in a dialog.
     */
    private val detailsListener = object : SymbolDetailsCellListener {
        // Only the url is used, and it opens as given.
        override fun onSymbolUrlClicked(symbol: String, url: String) {
            (activity as? MainActivity)?.goToBrowser(url)
        }

        override fun onTradePartnershipClicked(symbol: String, tradePartnershipType: TradePartnershipType, html: String) {
            // showNow commits the dialog at once, so it is showing when this call returns.
            TradePartnershipHTMLDialogFragment.newInstance(tradePartnershipType, symbol, html)
                .showNow(parentFragmentManager, "TradePartnershipHTMLDialogFragment")
        }
    }

    private val removeAdsListener = object : RemoveAdsListener {
        // Opens the plus marketing page; outside MainActivity nothing happens.
        override fun onRemoveAdsRequested() {
            (activity as? MainActivity)?.openPlusMarketing()
        }
    }

    /**
     * An upcoming call counts down to its start (the earnings-call row shows the time left); a live one needs no countdown.
     */
    private val earningsCallLiveEventListener = object : EarningsCallLiveEventListener {
        // When a call starts, the countdown timers stop.
        override fun onEarningsCallStarted(earningsCallInitializationDomain: EarningsCallInitializationDomain) =
            countdownViewModel.stopTimers()

        // Starts a countdown for this symbol from the call's startTimeDifference.
        override fun onEarningsCallEnded(earningsCallInitializationDomain: EarningsCallInitializationDomain) =
            countdownViewModel.startCountdownTimer(symbol, earningsCallInitializationDomain.startTimeDifference)

        // Reports the shared view model's current event code, which may be null.
        override fun getEarningsCallId(): String? = earningsCallSharedViewModel.currentEventCode()
    }

    /**
     * An upcoming call's row joins its pre-call chat in the player; its label opens the EARNINGS tab.
     */
    private val upcomingEarningsListener = object : UpcomingEventSymbolCTAListener {
        // Only a SymbolRootFragmentV2 parent can switch to the earnings tab.
        override fun onSymbolCtaClicked() {
            (parentFragment as? SymbolRootFragmentV2)?.showEarningsTab()
        }

        // Passes the countdown text to the player as its initial time remaining.
        override fun onCountdownUpdated(earningsCallInitializationDomain: EarningsCallInitializationDomain, initialTimeRemaining: String) {
            (activity as? MainActivity)?.startEarningsCallPlayer(earningsCallInitializationDomain, initialTimeRemaining, false)
        }
    }

    /**
     * The earnings results row opens the EARNINGS tab with the report.
     */
    private val earningsReportListener = object : SymbolScreenEarningsReportCTAV2.EarningsReportCTAListener {
        override fun onCtaClicked() {
            (parentFragment as? SymbolRootFragmentV2)?.showEarningsTab()
        }

        override fun onReportClicked(symbol: String?, period: String?) {
            // A null symbol or period is tracked as an empty string; the click then behaves like
            // the CTA.
            earningsCallSharedViewModel.trackViewEarningsFullResultsEvent(symbol.orEmpty(), period.orEmpty())
            onCtaClicked()
        }
    }

    /**
     * The poll row: a choice is voted, the arrow expands or collapses it (kept for the next polls), a symbol or link
     * opens it.
     */
    private val pollListener = object : BasePollView.PollViewActionsListener {
        override fun onExpandToggled(isExpanded: Boolean) {
            // The row is updated now and the flag is recorded in the view model too; skipping
            // either would leave the two out of step.
            concatController?.setPollExpanded(isExpanded)
            discussableViewModel.setPollExpandedState(isExpanded)
        }

        override fun onPollClicked(pollDomain: PollDomain) = Unit

        // Sends the vote; its result comes back through pollResult in
        // observeDiscussablesAndSentiment.
        override fun onChoiceSelected(pollId: Int, choiceIndex: Int) = discussableViewModel.submitPollVote(pollId, choiceIndex)

        // Opens the tapped symbol's page; it acts only inside MainActivity.
        override fun onSymbolClicked(symbol: String) {
            (activity as? MainActivity)?.openSymbolPage(symbol)
        }

        // Links go through the activity's internal deep-link handling via openUri.
        override fun onLinkClicked(link: String, pollDomain: PollDomain) = openUri(this@SymbolFeedsFragmentV4, link)

        override fun onShareClicked(link: String, pollDomain: PollDomain) = Unit
    }

    /**
     * The earnings-summary row: its report opens in the browser page, its arrow expands or collapses it.
     */
    private val earningsSummaryListener = object : EarningsSummaryListener {
        // Opens the report with an empty title.
        override fun onReportUrlClicked(url: String) {
            (activity as? MainActivity)?.openUrlWithTitle(url, "")
        }

        override fun onExpandedChanged(isExpanded: Boolean) {
            // As with the poll, both the row and the view model get the new expanded flag.
            concatController?.setEarningsSummaryExpanded(isExpanded)
            discussableViewModel.setEarningsSummeryExpandedState(isExpanded)
        }
    }

    /**
     * A tap on the sentiment card opens the sentiment explainer with the symbol's current score.
     */
    private val sentimentInfoListener = object : SentimentInfoListener {
        // Opens the explainer in the child fragment manager with no tag; the two trailing
        // arguments are null.
        override fun onDomainValueSelected(domainType: SentimentDomainV2Type, sentimentValue: Int?) =
            SentimentDialogV2Fragment.newInstance(domainType, sentimentValue, null, null).show(childFragmentManager, null)

        // The score is null when the sentiment state is not Success or has no current value.
        override fun onInfoRequested() = onDomainValueSelected(SentimentDomainV2Type.SENTIMENT,
            (sentimentViewModel.sentiment.value as? SentimentVariantUiState.Success)?.sentimentVariantData?.now?.sentimentValue)
    }

    /**
     * attachToParent is false, as a fragment's view must not be attached while it is inflated.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSymbolFeedsV4Binding =
        FragmentSymbolFeedsV4Binding.inflate(inflater, container, false)

    /**
     * The fragment serves as its own stream interface.
     */
    override fun createFragmentInterface(): BaseStreamFragmentV2Interface = this

    override val fragment: Fragment
        get() = this

    /**
     * Null until the controller is built.
     */
    override val streamAdapter: StreamAdapterV2?
        get() = concatController?.getMessageAdapter()

    override val streamSymbol: String
        get() = symbol

    /**
     * Computed on each read from the selected tab, so it follows tab switches.
     */
    override val analyticsLocation: SymbolFeedAnalyticsLocation
        get() = feedsViewModel.getFeedAnalyticsLocation(feedsViewModel.getTabUiState())

    override fun onViewReady(rootView: View, savedInstanceState: Bundle?) {
        // Cleared so that initializeConcat, which returns early on a non-null controller, builds a
        // new one bound to this view's recycler.
        concatController = null
        binding.feedRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.feedRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The cast holds because the manager set just above is a LinearLayoutManager.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // Scrolls before the controller exists neither report a position nor trigger
                // paging.
                val controller = concatController ?: return
                // The parent receives the first visible position on every scroll event.
                val firstVisible = layoutManager.findFirstVisibleItemPosition()
                (parentFragment as? SymbolRootFragmentV2)?.updateFirstVisibleItem(firstVisible)
                // dy > 0 marks a downward scroll; the controller's message offset is passed along
                // with the visible positions and the item count.
                controller.getMessageAdapter()?.maybeLoadMore(MessageStreamAdapter.ScrollInfo(
                    firstVisible, layoutManager.findLastVisibleItemPosition(),
                    layoutManager.itemCount, dy > 0, controller.getMessagesOffset()
                ))
            }
        })
        // Deep link from the argument, possibly null, stored before any load.
        feedsViewModel.setDeeplinkUri(symbolDomain?.deeplink)
        // All observers are in place before loadSymbolScreenConfig runs at the end of this method.
        observeScreenConfig()
        observeMessages()
        observeChart()
        observeSelectedTab()
        observeFeedFilters()
        // Open-chat events scroll the list to the message stream.
        rootViewModel.openChatEvent.observe(viewLifecycleOwner) { navigationActions.openSymbolFeed() }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collectors run only while the view is at least STARTED; they are cancelled on stop
            // and restarted on start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each collector gets its own child coroutine, so one suspended collect does not
                // block the others.
                launch { observeRootDeeplink(this@SymbolFeedsFragmentV4) }
                launch { observeChartRefreshTrigger(this@SymbolFeedsFragmentV4) }
                launch { observeMutedVideo(this@SymbolFeedsFragmentV4) }
                launch { observeSocketMessages(this@SymbolFeedsFragmentV4) }
                launch { observeChartNotifications(this@SymbolFeedsFragmentV4) }
                launch { observeVideoAnalytics() }
                launch {
                    FundamentalsResponseFlow(SuccessStateFilterFlow(rootViewModel.fundamentalsState.asFlow())).collect { fundamentals ->
                        fundamentals ?: return@collect
                        // Stored first so the chart state built in observeChart can include the
                        // fundamentals. Quick stats then use the latest quote, which may be null
                        // if symbol data has not arrived.
                        feedsViewModel.setFundamentals(fundamentals)
                        feedsViewModel.computeQuickStats(symbol, fundamentals, quotePrice)
                    }
                }
            }
        }
        // Requested last; its result drives initializeConcat through observeScreenConfig.
        feedsViewModel.loadSymbolScreenConfig(symbol)
    }

    private fun observeScreenConfig() {
        // Runs for every config emitted. Only the first builds the controller, but each one
        // refetches the filter preferences and reloads the chart.
        feedsViewModel.screenConfigLiveData.observe(viewLifecycleOwner) { config ->
            initializeConcat(config)
            // The filters' result is what loads the selected tab, in observeFeedFilters.
            trendingPostViewModel.getPostFilterPreferences()
            onFeedOpened()
        }
    }

    /**
     * Builds the module list once per view; a second config for the same view is ignored.
     */
    private fun initializeConcat(config: SymbolScreenConfigData) {
        // A second build would attach the symbol-data, price and news observers again, so later
        // configs stop here.
        if (concatController != null) return
        // The crypto theme flag is read once here; because of the guard above, a later theme
        // change does not rebuild the controller.
        val controller = SymbolStreamConcatController(
            symbolName = symbol,
            configData = config,
            navigationActions = navigationActions,
            streamMessageCellUIUtility = streamMessageCellUIUtility,
            symbolDetailsCellListener = detailsListener,
            symbolHelixAdListener = null,
            symbolSTNewsListener = newsListener,
            whyItsTrendingListener = whyItsTrendingListener,
            trendingSymbolFeedListener = tabsListener,
            removeAdsListener = removeAdsListener,
            earningsCallLiveEventListener = earningsCallLiveEventListener,
            upcomingEventSymbolCtaListener = upcomingEarningsListener,
            liveEarningsSymbolCTAListener = liveEarningsListener,
            earningsReportCtaListener = earningsReportListener,
            chartViewListener = chartViewListener,
            sentimentInfoListener = sentimentInfoListener,
            isCryptoThemeEnabled = themeManager.isCryptoMode(),
            hasSocialData = hasSocialData
        )
        // Assigned before the observers below attach, since they reach the controller only through
        // this field.
        concatController = controller
        controller.attachRecyclerView(binding.feedRecycler)
        // Paging and the empty-text update rely on this listener.
        controller.getMessageAdapter()?.setListener(messageStreamListener)
        // Pushes the preferences kept in the fragment, so a rebuilt view keeps the earlier chart
        // choices.
        controller.setChartPreferences(chartPreferences)
        // The shimmer stays until onMessagesState receives a success or an error.
        controller.showShimmer()
        // Observed once the controller exists: the page's data often comes before the config.
        observeSymbolData()
        observePrices()
        observeNewsAndEarningsCall()
        // Opened from an earnings call deep link: the list starts at the earnings call row.
        if (earningsCallScreenContext == SymbolScreenLaunchContext.EARNINGS_CALL_DEEP_LINK.ordinal) {
            // Null when the controller has no earnings-call row, in which case the list stays at
            // the top.
            controller.getModuleOffset(SymbolStreamConcatController.SymbolStreamModule.EARNINGS_CALL)
                ?.let { scrollTo(it) }
        }
    }

    private fun observeSymbolData() {
        // Attached first, so both observers of symbolDataState react to the same emission.
        observeDiscussablesAndSentiment()
        rootViewModel.symbolDataState.observe(viewLifecycleOwner) { state ->
            if (state is SymbolRootUIState.SymbolDataWithPriceSuccessV2) {
                // Saved in the feed view model, which the chart state, quick stats and chart
                // options read back.
                feedsViewModel.setSymbolAttributes(state.attributesWithPriceResponse.symbolData)
                // Kept for the quick-stats computation when fundamentals arrive.
                quotePrice = state.quote
                concatController?.setDetailsDomain(state.detailsDomain)
                concatController?.setTrendingRank(state.detailsDomain.trendingRankDomain)
                (parentFragment as? SymbolRootFragmentV2)?.showWhyTrending(state.detailsDomain.trendingRankDomain)
                // Passes the feed view model's current topic id along with the topics.
                concatController?.setTopics(state.detailsDomain.symbolTopicsDomain, feedsViewModel.getTopicId(), onTopicSelected = TopicSelectionListener(this))
                // Each symbol-data success initializes the earnings-call row again from its
                // domain.
                concatController?.initEarningsCall(state.detailsDomain.earningsCallDomain)
            }
        }
    }

    /**
     * The details row follows the live price, the chart's period change, a scrub (its price until released) and the
     * scrubbed candle's details.
     */
    private fun observePrices() {
        // A lambda rather than a value, so each update reads the controller's current details
        // adapter.
        val details = { concatController?.getDetailsAdapter() }
        // Only live price updates are applied; other price states are ignored.
        rootViewModel.priceState.observe(viewLifecycleOwner) { state ->
            if (state is SocketSymbolPriceUiState.SocketSymbolPriceReceivedV2) details()?.updateStockPrice(state.stockPriceDetails, state.lastUpdatedTime, state.period)
        }
        // Only period-change states update the row's price change.
        rootViewModel.periodState.observe(viewLifecycleOwner) { state ->
            if (state is SocketSymbolPriceUiState.StockPriceDetailsOnPeriodChange) details()?.updatePriceChange(
                state.formattedPricePercentageChangeData, state.formattedPricePercentageChangeDomainV2, state.marketTimeStringRes, state.period)
        }
        rootViewModel.scrubbingState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ScrubbingDataUiState.ScrubbingOnChanged -> details()?.showScrubbingPrice(state.scrubbingPriceChangeData, state.scrubbingPriceChangeDomainV2,
                    state.formattedStockPrice, state.subscriptFormattedStockPrice, state.sessionType, state.marketTimeStringRes, state.marketTimeImageRes)
                is ScrubbingDataUiState.ScrubbingOnReleased -> details()?.updateScrubbingChange(state.formattedPricePercentageChangeData,
                    state.formattedPricePercentageChangeDomainV2, state.marketTimeStringRes, state.period)
            }
        }
        // Only candle-detail changes reach the row.
        rootViewModel.priceDetailsState.observe(viewLifecycleOwner) { state ->
            if (state is SocketSymbolPriceUiState.SocketSymbolPriceDetailsChangeV2) details()?.updatePriceDetails(state.priceDetailsV2)
        }
    }

    /**
     * The symbol's latest news row, and the earnings-call row's countdown, listener counts and joined call.
     */
    private fun observeNewsAndEarningsCall() {
        // Only the first news item is bound; an error, an empty list or a loading state binds
        // null.
        rootViewModel.newsState.observe(viewLifecycleOwner) { state ->
            concatController?.bindNews((state as? NewsUIState.NewsUIStateSuccess)?.domain?.newsUI?.firstOrNull())
        }
        // Fetched after the observer is attached, so its result lands in the row.
        rootViewModel.fetchTopSTNewsForSymbol(symbol)
        // Every countdown value is pushed into the earnings-call row.
        countdownViewModel.getCountdownTime().observe(viewLifecycleOwner) { concatController?.setEarningsCallRemainingTime(it) }
        // Player data and the joined call id reach the row as they change.
        earningsCallSharedViewModel.playerDataMap().observe(viewLifecycleOwner) { concatController?.setEarningsCallData(it) }
        earningsCallSharedViewModel.getJoinedCallId().observe(viewLifecycleOwner) { concatController?.setEarningsCallId(it) }
    }

    /**
     * The symbol's poll and earnings summary (its page data carries them), its sentiment and its fundamentals' quick
     * stats, each into its row; a vote's result replaces the poll.
     */
    private fun observeDiscussablesAndSentiment() {
        // A second observer of the same LiveData; states other than success are skipped.
        rootViewModel.symbolDataState.observe(viewLifecycleOwner) { state ->
            if (state !is SymbolRootUIState.SymbolDataWithPriceSuccessV2) return@observe
            // The poll and discussions come from the symbol data, so each success derives them
            // again.
            discussableViewModel.getPollComponent(state.attributesWithPriceResponse.symbolData?.pollResponse)
            discussableViewModel.getEarningsSummaryComponent(state.attributesWithPriceResponse.symbolData?.discussions)
            // Sentiment is reloaded on each symbol-data success.
            sentimentViewModel.getSentimentDetailsV2(symbol)
        }
        // A state other than success, or data of another type, binds null.
        discussableViewModel.pollComponent.observe(viewLifecycleOwner) { state ->
            concatController?.bindPoll((state as? UIState.Success<*>)?.data as? SymbolPollDomain, pollListener)
        }
        // Both outcomes carry a poll domain to show.
        discussableViewModel.pollResult.observe(viewLifecycleOwner) { state ->
            when (state) {
                is SubmitPollUIStateV2.SubmitPollUIStateSuccess -> concatController?.setPollDomain(state.symbolPollDomain)
                is SubmitPollUIStateV2.SubmitPollUIStateError -> concatController?.setPollDomain(state.symbolPollDomain)
                else -> concatController?.resetPoll()  // the poll view leaves its loading state
            }
        }
        // A state other than success, or data of another type, binds null.
        discussableViewModel.earningsSummary.observe(viewLifecycleOwner) { state ->
            concatController?.bindEarningsSummary((state as? UIState.Success<*>)?.data as? SymbolEarningsSummaryDomain, earningsSummaryListener)
        }
        // Any state other than Success, loading included, is flagged as an API error. For example,
        // a Loading state gives null data with isSentimentApiError true.
        sentimentViewModel.sentiment.observe(viewLifecycleOwner) { state ->
            concatController?.setSentimentState(SymbolSentimentModuleState(
                sentimentVariantData = (state as? SentimentVariantUiState.Success)?.sentimentVariantData,
                isSentimentApiError = state !is SentimentVariantUiState.Success
            ))
        }
        // Quick stats are null unless the generic state is a success holding
        // SymbolFundamentalsQuickStatsDomain.
        feedsViewModel.genericUiStateLiveData.observe(viewLifecycleOwner) { state ->
            concatController?.setQuickStats((state as? UIState.Success<*>)?.data as? SymbolFundamentalsQuickStatsDomain)
        }
    }

    private fun observeMessages() {
        // Latest and Trending results share one handler, so whichever arrives is applied to the
        // same adapter.
        feedsViewModel.loadingLiveData.observe(viewLifecycleOwner) { state -> onMessagesState(state) }
        feedsViewModel.trendingLiveData.observe(viewLifecycleOwner) { state -> onMessagesState(state) }
        // A new message the socket brings (socketMessages) joins the Latest stream at the top.
        rootViewModel.messageState.observe(viewLifecycleOwner, ObserverFunctionAdapter { state ->
            if (state is SocketDataUiState.MessageReceivedSuccessV2 && feedsViewModel.getTabUiState() !is SymbolFeedTabUiState.TrendingTab) {
                // Skipped on the Trending tab; false means the message is not queued.
                concatController?.getMessageAdapter()?.receiveMessage(state.messageDomain, false)
            }
        })
    }

    private fun onMessagesState(state: UIState) {
        // Results that arrive before the controller exists are dropped, and the adapter does not
        // see them later.
        val controller = concatController ?: return
        when (state) {
            is SymbolFeedUIState.SymbolFeedsMessageSuccessV2 -> {
                controller.removeShimmer()
                // The type falls back to LIMIT when it is absent or of another type. For example,
                // a map holding only messages is treated as a LIMIT load.
                val retrievalType = state.messageMap["type"] as? StreamRetrievalType ?: StreamRetrievalType.LIMIT
                // A missing messages entry gives an empty list; entries that are not MessageDomain
                // are dropped.
                val messages = (state.messageMap["messages"] as? List<*>).orEmpty()
                    .filterIsInstance<MessageDomain>()
                controller.getMessageAdapter()?.applyMessages(messages, retrievalType)
                // Set on each successful apply, not only the first.
                isFirstLoadDone = true
            }
            is SymbolFeedUIState.SymbolTrendingMessagesFetchedV2 -> {
                controller.removeShimmer()
                // Items that are not MessageDomain are dropped.
                val messages = state.trendingMessageList
                    .filterIsInstance<MessageDomain>()
                // a later page (isFetchFresh false) goes under the messages shown
                controller.getMessageAdapter()?.applyMessages(messages, if (state.isFetchFresh) StreamRetrievalType.LIMIT else StreamRetrievalType.MAX)
                isFirstLoadDone = true
            }
            is SymbolFeedUIState.SymbolFeedError -> {
                controller.removeShimmer()
                // An error shows the empty text, while messages already in the adapter stay.
                binding.emptyText.visibility = View.VISIBLE
            }
            else -> Unit
        }
    }

    private fun observeChart() {
        // Only successes update the chart row; loading and errors leave the last chart in place.
        feedsViewModel.chartLiveData.observe(viewLifecycleOwner) { state ->
            if (state is SymbolChartUiState.SymbolChartDataSuccess) {
                // Combines the chart data with the attributes, fundamentals and futures flag held
                // at this moment; values that arrive later appear only with the next chart
                // success.
                concatController?.setChartState(
                    SymbolChartModuleState(
                        symbolAttributesWithPrice = feedsViewModel.getSymbolAttributes(),
                        fundamentalDomain = feedsViewModel.getFundamentals(),
                        chartData = state.symbolChartData,
                        isFuturesSymbol = rootViewModel.isFuturesSymbol
                    )
                )
            }
        }
    }

    /**
     * The account's feed filters (Settings' feed settings) narrow the stream and its live messages; the selected tab
     * is loaded once they are known (the defaults when they cannot be read).
     */
    private fun observeFeedFilters() {
        trendingPostViewModel.postFilterState.observe(viewLifecycleOwner) { state ->
            if (state is UIState.Loading) return@observe
            // Any non-Loading state counts; a failure passes null default streams to
            // buildSelectedFilters.
            val filters = trendingPostViewModel.buildSelectedFilters(((state as? UIState.Success<*>)?.data as? PreferenceV2)?.defaultStreams)
            feedsViewModel.setFeedFilters(filters.feedFilter, filters.sentimentFilter, filters.hideLinks, filters.hideGifs, filters.hideMultipleCashtags)
            // The root view model receives the same filter set.
            rootViewModel.setSelectedFilters(filters)
            // Loaded after the filters are set, so the first page already uses them.
            feedsViewModel.loadSelectedTab()
        }
    }

    private fun observeSelectedTab() {
        // Runs on every tab state change. The tabs row is updated only when a screen config has
        // been loaded, while the video location and the stream load happen regardless.
        feedsViewModel.tabUiStateLiveData.observe(viewLifecycleOwner) { tabState ->
            feedsViewModel.screenConfigLiveData.value?.let { config ->
                concatController?.setTabsState(SymbolTabsModuleState(
                    hasTrendingMessages = config.symbolScreenFeatureFlagData.isTrendingTabEnabled,
                    trendingLabel = config.trendingLabel,
                    selectedTabState = tabState
                ))
            }
            // Recorded so that onSymbolStateReset credits videos to the tab that is selected.
            videoLocation = if (tabState is SymbolFeedTabUiState.TrendingTab) VideoLocation.TRENDING_TAB else VideoLocation.LATEST_TAB
            // Each tab change reloads that tab's stream from the start.
            loadFeedFor(tabState)
        }
    }

    /**
     * Requests the chart for the current preferences.
     */
    fun onFeedOpened() {
        // Missing attributes default the region to US, and a missing quote type becomes an empty
        // string; the period, timezone and hours view come from chartPreferences.
        feedsViewModel.loadChart(
            symbol,
            chartPreferences.period,
            feedsViewModel.getSymbolAttributes()?.region ?: SymbolRegion.US,
            rootViewModel.quoteType.orEmpty(),
            chartPreferences.chartTimezone,
            chartPreferences.isMarketHoursView
        )
    }

    /**
     * Puts this page's video location (the selected tab's) into the shared video state, so the
     * milestones of a video opened full screen from here are credited to it.
     */
    fun onSymbolStateReset() {
        // Nothing is set when videoLocation is null.
        videoLocation?.let { videoSharedViewModel.setLocation(it) }
    }

    /**
     * Empties the stream and loads the selected tab again.
     */
    fun resetFeed() {
        concatController?.getMessageAdapter()?.appendMessages(emptyList())
        // The shimmer shows until the reload's result arrives in onMessagesState.
        concatController?.showShimmer()
        loadFeedFor(feedsViewModel.getTabUiState())
    }

    fun selectTab(tabState: UIState, isSelectedByUser: Boolean) {
        // Only user picks are posted for tracking; programmatic changes just update the tab.
        if (isSelectedByUser) {
            feedsViewModel.postStreamTabClicked(tabState)
        }
        // The tab observer in observeSelectedTab then loads the new tab's stream.
        feedsViewModel.updateSelectedTab(tabState)
    }

    fun handleTopicSelected(topicId: String?, topicName: String, position: Int) {
        // Stored first, so onLoadMore pages the topic stream while a topic is set.
        feedsViewModel.setTopicId(topicId)
        if (topicId != null) {
            // Loads with true, whereas onLoadMore passes false for further pages.
            feedsViewModel.loadTrendingTopicMessages(topicId, true)
        } else {
            // A null topic reloads the selected tab's own stream from the start.
            loadFeedFor(feedsViewModel.getTabUiState())
        }
    }

    private fun loadFeedFor(tabState: UIState) {
        if (tabState is SymbolFeedTabUiState.TrendingTab) {
            feedsViewModel.loadTrendingMessages(symbol, cancelOnParentCancellation = true)  // a fresh fetch: from page 0
        } else {
            // Latest stream: a LIMIT load with an empty anchor, unlike onLoadMore's MAX load
            // before an anchor id.
            feedsViewModel.loadMessages(symbol, StreamRetrievalType.LIMIT, "")
        }
    }

    private fun scrollTo(position: Int) {
        // A smooth scroll, so the target may still be moving into view when the call returns.
        binding.feedRecycler.smoothScrollToPosition(position)
    }

    companion object {
        /**
         * Argument keys; the lazy delegates above read values back under the same names.
         */
        private const val ARG_SYMBOL_DOMAIN = "symbol_domain"
        private const val ARG_HAS_SOCIAL_DATA = "has_social_data"
        private const val ARG_EARNINGS_CALL_SCREEN_CONTEXT = "earnings_call_screen_context"
        private const val ARG_VIDEO_PAIR_ID = "video_pair_id"

        /**
         * Builds the fragment with all four arguments in its bundle; they are read lazily on first
         * use.
         */
        fun newInstance(
            symbolDomain: SymbolDomain?,
            hasSocialData: Boolean,
            earningsCallScreenContext: Int,
            videoPairId: String
        ) = SymbolFeedsFragmentV4().apply {
            arguments = bundleOf(
                ARG_SYMBOL_DOMAIN to symbolDomain,
                ARG_HAS_SOCIAL_DATA to hasSocialData,
                ARG_EARNINGS_CALL_SCREEN_CONTEXT to earningsCallScreenContext,
                ARG_VIDEO_PAIR_ID to videoPairId
            )
        }

        /**
         * Returns the fragment's own feed view model to callers outside the class.
         */
        fun feedsViewModel(fragment: SymbolFeedsFragmentV4): SymbolFeedsViewModelV2 = fragment.feedsViewModel

        /**
         * Returns the parent-scoped root view model this fragment uses.
         */
        fun rootViewModelOf(fragment: SymbolFeedsFragmentV4): SymbolRootViewModel = fragment.rootViewModel

        /**
         * Hands a deep link the symbol page emitted to the activity.
         */
        fun openUri(fragment: SymbolFeedsFragmentV4, uri: String) {
            (fragment.activity as? MainActivity)?.triggerDeeplinkInternally(uri, Uri.parse(uri))
        }
    }
}
