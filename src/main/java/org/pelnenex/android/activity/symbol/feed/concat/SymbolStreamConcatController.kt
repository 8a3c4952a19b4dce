package org.pelnenex.android.activity.symbol.feed.concat

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.earningscall.customeviews.SymbolScreenEarningsReportCTAV2
import org.pelnenex.android.activity.earningscall.customeviews.SymbolScreenLiveEarningsViewV2
import org.pelnenex.android.activity.earningscall.model.EarningsCallInitializationDomain
import org.pelnenex.android.activity.earningscall.model.EarningsCallRemainingTimeWithSymbol
import org.pelnenex.android.activity.earningscall.model.UpcomingEventSymbolCTAListener
import org.pelnenex.android.activity.earningscall.model.socket.EarningsCallMappedSocketConnectionCounts
import org.pelnenex.android.activity.earningssummary.model.EarningsSummaryListener
import org.pelnenex.android.activity.news.domian.NewsUI
import org.pelnenex.android.activity.poll.view.BasePollView
import org.pelnenex.android.activity.symbol.feed.concat.modules.MessageStreamAdapter
import org.pelnenex.android.activity.symbol.feed.concat.modules.MessageStreamShimmerAdapter
import org.pelnenex.android.activity.symbol.feed.concat.modules.SymbolBannerModuleAdapter
import org.pelnenex.android.activity.symbol.feed.concat.modules.SymbolChartModuleAdapter
import org.pelnenex.android.activity.symbol.feed.concat.modules.SymbolDetailsModuleAdapter
import org.pelnenex.android.activity.symbol.feed.concat.modules.SymbolEarningsCallModuleAdapter
import org.pelnenex.android.activity.symbol.feed.concat.modules.SymbolEarningsSummaryModuleAdapter
import org.pelnenex.android.activity.symbol.feed.concat.modules.SymbolFundamentalsQuickStatsModuleAdapter
import org.pelnenex.android.activity.symbol.feed.concat.modules.SymbolHeaderSeparatorModuleAdapter
import org.pelnenex.android.activity.symbol.feed.concat.modules.SymbolHelixAdModuleAdapter
import org.pelnenex.android.activity.symbol.feed.concat.modules.SymbolPollModuleAdapter
import org.pelnenex.android.activity.symbol.feed.concat.modules.SymbolSTNewsModuleAdapter
import org.pelnenex.android.activity.symbol.feed.concat.modules.SymbolSentimentModuleAdapter
import org.pelnenex.android.activity.symbol.feed.concat.modules.SymbolTabsModuleAdapter
import org.pelnenex.android.activity.symbol.feed.concat.modules.SymbolTopicsModuleAdapter
import org.pelnenex.android.activity.symbol.feed.concat.modules.SymbolWhyItsTrendingModuleAdapter
import org.pelnenex.android.activity.symbol.feed.concat.modules.state.SymbolChartModuleState
import org.pelnenex.android.activity.symbol.feed.concat.modules.state.SymbolChartPreferences
import org.pelnenex.android.activity.symbol.feed.concat.modules.state.SymbolSentimentModuleState
import org.pelnenex.android.activity.symbol.feed.concat.modules.state.SymbolTabsModuleState
import org.pelnenex.android.activity.symbol.feed.interfaces.NavigationActions
import org.pelnenex.android.activity.symbol.feed.listeners.EarningsCallLiveEventListener
import org.pelnenex.android.activity.symbol.feed.listeners.RemoveAdsListener
import org.pelnenex.android.activity.symbol.feed.listeners.SymbolDetailsCellListener
import org.pelnenex.android.activity.symbol.feed.listeners.SymbolHelixAdListener
import org.pelnenex.android.activity.symbol.feed.listeners.SymbolSTNewsListener
import org.pelnenex.android.activity.symbol.feed.listeners.TrendingSymbolFeedListener
import org.pelnenex.android.activity.symbol.feed.listeners.WhyItsTrendingListener
import org.pelnenex.android.activity.symbol.feed.model.BannerAdDomain
import org.pelnenex.android.activity.symbol.feed.model.GAMAdDomain
import org.pelnenex.android.activity.symbol.feed.model.SymbolEarningsSummaryDomain
import org.pelnenex.android.activity.symbol.feed.model.SymbolFundamentalsQuickStatsDomain
import org.pelnenex.android.activity.symbol.feed.model.SymbolPollDomain
import org.pelnenex.android.activity.symbol.feed.model.SymbolScreenConfigData
import org.pelnenex.android.activity.symbol.feed.model.SymbolTopicsDomain
import org.pelnenex.android.activity.symbol.feed.utils.StreamMessageCellUIUtility
import org.pelnenex.android.activity.symbol.root.model.HelixSymbolAdDomain
import org.pelnenex.android.activity.symbol.root.uistate.SymbolDetailsDomain
import org.pelnenex.android.activity.symbol.sentimentV2.listeners.SentimentInfoListener
import org.pelnenex.android.activity.symbol.whytrending.domain.TrendingRankDomain
import org.pelnenex.android.activity.ui.customviews.chart.SymbolChartView

/**
 * Owns the symbol stream's [ConcatAdapter] and the module adapters registered in it.
 *
 * - [clear] detaches all module adapters from the stream
 */
class SymbolStreamConcatController(
    private val symbolName: String,
    private val configData: SymbolScreenConfigData,
    private val navigationActions: NavigationActions,
    private val streamMessageCellUIUtility: StreamMessageCellUIUtility,
    private val symbolDetailsCellListener: SymbolDetailsCellListener?,
    private val symbolHelixAdListener: SymbolHelixAdListener?,
    private val symbolSTNewsListener: SymbolSTNewsListener?,
    private val whyItsTrendingListener: WhyItsTrendingListener,
    private val trendingSymbolFeedListener: TrendingSymbolFeedListener?,
    private val removeAdsListener: RemoveAdsListener?,
    private val earningsCallLiveEventListener: EarningsCallLiveEventListener?,
    private val upcomingEventSymbolCtaListener: UpcomingEventSymbolCTAListener?,
    private val liveEarningsSymbolCTAListener: SymbolScreenLiveEarningsViewV2.LiveEarningsSymbolCTAListener?,
    private val earningsReportCtaListener: SymbolScreenEarningsReportCTAV2.EarningsReportCTAListener?,
    private val chartViewListener: SymbolChartView.ChartViewListener?,
    private val sentimentInfoListener: SentimentInfoListener?,
    private val isCryptoThemeEnabled: Boolean,
    private val hasSocialData: Boolean
) {
    enum class SymbolStreamModule {
        WHY_ITS_TRENDING,
        DETAILS,
        EARNINGS_CALL,
        HELIX_AD,
        ST_NEWS,
        HEADER_SEPARATOR,
        CHART,
        SENTIMENT,
        FUNDAMENTALS_QUICK_STATS,
        POLL,
        EARNINGS_SUMMARY,
        TOPICS,
        TABS,
        BANNERS,
        MESSAGES
    }

    /**
     * Insertion order must match the order adapters are added to the concat adapter, because the
     * offset lookups walk this map and treat its order as the on-screen order. The enum's
     * declaration order does not set the layout; for example, BANNERS is registered before POLL
     * and SENTIMENT after EARNINGS_SUMMARY.
     */
    private val moduleAdapters = LinkedHashMap<SymbolStreamModule, RecyclerView.Adapter<*>>()
    /**
     * Isolated view types give each module adapter its own view-type space, so two modules can
     * return the same view-type number without sharing view holders.
     */
    private val concatAdapter = ConcatAdapter(
        ConcatAdapter.Config.Builder().setIsolateViewTypes(true).build()
    )
    /**
     * The shimmer is kept outside moduleAdapters, so it is never returned by a module getter and
     * its rows are not added by the offset lookups.
     */
    private var shimmerAdapter: MessageStreamShimmerAdapter? = null

    /**
     * Registers all module adapters and builds the stream order at setup time.
     */
    init {
        // Kotlin runs property initializers and init blocks in source order, so this block must
        // stay below moduleAdapters and concatAdapter; placed above them, registration would run
        // before either exists.
        addModuleAdapters()
    }

    /**
     * Registers an adapter and appends it to the stream.
     */
    private fun registerModule(module: SymbolStreamModule, adapter: RecyclerView.Adapter<*>) {
        // Map and stream are updated together so their orders stay equal. Each module is meant to
        // be registered once; registering it again would replace the map entry while the earlier
        // adapter stays in the concat adapter.
        moduleAdapters[module] = adapter
        concatAdapter.addAdapter(adapter)
    }

    /**
     * Constructs and registers all module adapters in stream order.
     */
    private fun addModuleAdapters() {
        // Registration order here is the vertical order of the stream, from top to bottom.
        registerModule(
            SymbolStreamModule.WHY_ITS_TRENDING,
            SymbolWhyItsTrendingModuleAdapter(whyItsTrendingListener)
        )
        registerModule(
            SymbolStreamModule.DETAILS,
            SymbolDetailsModuleAdapter(symbolDetailsCellListener)
        )
        registerModule(
            SymbolStreamModule.EARNINGS_CALL,
            SymbolEarningsCallModuleAdapter(
                earningsCallLiveEventListener,
                upcomingEventSymbolCtaListener,
                liveEarningsSymbolCTAListener,
                earningsReportCtaListener
            )
        )
        registerModule(
            SymbolStreamModule.HELIX_AD,
            SymbolHelixAdModuleAdapter(symbolHelixAdListener)
        )
        registerModule(
            SymbolStreamModule.ST_NEWS,
            SymbolSTNewsModuleAdapter(symbolSTNewsListener)
        )
        registerModule(
            SymbolStreamModule.HEADER_SEPARATOR,
            SymbolHeaderSeparatorModuleAdapter()
        )
        // No chart module is registered when the config hides the chart.
        if (!configData.shouldHideChart) {
            // When the chart is skipped, CHART has no map entry, so getChartAdapter returns null
            // and the chart setters do nothing.
            registerModule(
                SymbolStreamModule.CHART,
                SymbolChartModuleAdapter(
                    symbolName,
                    configData,
                    isCryptoThemeEnabled,
                    chartViewListener
                )
            )
        }
        registerModule(
            SymbolStreamModule.FUNDAMENTALS_QUICK_STATS,
            SymbolFundamentalsQuickStatsModuleAdapter(navigationActions)
        )
        registerModule(
            SymbolStreamModule.BANNERS,
            SymbolBannerModuleAdapter(removeAdsListener, streamMessageCellUIUtility)
        )
        registerModule(
            SymbolStreamModule.POLL,
            SymbolPollModuleAdapter()
        )
        registerModule(
            SymbolStreamModule.EARNINGS_SUMMARY,
            SymbolEarningsSummaryModuleAdapter()
        )
        // Sentiment needs a visible chart and social data.
        if (!configData.shouldHideChart && hasSocialData) {
            // When the sentiment module is skipped, setSentimentState does nothing, because
            // getSentimentAdapter returns null.
            registerModule(
                SymbolStreamModule.SENTIMENT,
                SymbolSentimentModuleAdapter(sentimentInfoListener)
            )
        }
        registerModule(
            SymbolStreamModule.TOPICS,
            SymbolTopicsModuleAdapter(symbolName, configData.symbolScreenFeatureFlagData.isTopicsEnabled)
        )
        registerModule(
            SymbolStreamModule.TABS,
            SymbolTabsModuleAdapter(navigationActions, trendingSymbolFeedListener)
        )
        // Messages are registered last, so every other module sits above the message rows.
        registerModule(
            SymbolStreamModule.MESSAGES,
            MessageStreamAdapter(streamMessageCellUIUtility)
        )
    }

    /**
     * Attaches the shared stream adapter to the recycler view.
     */
    fun attachRecyclerView(recyclerView: RecyclerView) {
        // The same concat adapter is set on every view passed in, so module state is kept across
        // re-attachment.
        recyclerView.adapter = concatAdapter
    }

    /**
     * Returns the stream position where the given module starts, or null when it is not registered.
     */
    fun getModuleOffset(module: SymbolStreamModule): Int? {
        // The offset is computed on each call from the current item counts, because modules can
        // grow or shrink as data is bound. Example: with WHY_ITS_TRENDING at 0 items, DETAILS at 1
        // and EARNINGS_CALL at 2, HELIX_AD starts at 0 + 1 + 2 = 3.
        var offset = 0
        for ((candidateModule, adapter) in moduleAdapters) {
            // A module that was never registered, such as CHART when it is hidden, is never
            // matched and gives null.
            if (candidateModule == module) return offset
            offset += adapter.itemCount
        }
        return null
    }

    /**
     * Returns the known stream offset where message rows begin.
     */
    fun getMessagesOffset(): Int {
        // This counts only registered modules that come before MESSAGES. Shimmer rows are not
        // added.
        var offset = 0
        for ((candidateModule, adapter) in moduleAdapters) {
            // If MESSAGES is missing, the loop runs to the end and returns the sum of all module
            // item counts. After clear, the map is empty, so the result is 0.
            if (candidateModule == SymbolStreamModule.MESSAGES) break
            offset += adapter.itemCount
        }
        return offset
    }

    /**
     * Shows the loading shimmer above message content by inserting it into the concat adapter.
     */
    fun showShimmer() {
        // A second call while a shimmer is present does nothing, so at most one shimmer is ever in
        // the stream.
        if (shimmerAdapter != null) return
        // A new shimmer adapter is built for each show, because removeShimmer drops the previous
        // one.
        val shimmerAdapter = MessageStreamShimmerAdapter()
        this.shimmerAdapter = shimmerAdapter
        val messagesAdapter = moduleAdapters[SymbolStreamModule.MESSAGES]
        // Inserting at the index of the message adapter places the shimmer directly above the
        // message rows and shifts messages down one slot. When the message adapter is absent,
        // indexOf returns -1. This covers a null lookup after clear.
        val messagesIndex = concatAdapter.adapters.indexOf(messagesAdapter)
        if (messagesIndex >= 0) {
            concatAdapter.addAdapter(messagesIndex, shimmerAdapter)
        } else {
            // With no message adapter in the stream, the shimmer goes at the end instead.
            concatAdapter.addAdapter(shimmerAdapter)
        }
    }

    /**
     * Binds or clears the current Helix ad.
     */
    fun bindHelixAd(domain: HelixSymbolAdDomain?) {
        // Passing null goes to the adapter just like a payload; the controller does not filter it.
        getHelixAdAdapter()?.setAd(domain)
    }

    /**
     * Binds or clears the banner ad row.
     */
    fun bindBannerAd(domain: BannerAdDomain?) {
        getBannerAdapter()?.setBannerAd(domain)
    }

    /**
     * Binds or clears the current GAM ad payload.
     */
    fun bindGamAd(domain: GAMAdDomain?) {
        // Banner ads and GAM ads share the BANNERS module adapter.
        getBannerAdapter()?.setGamAd(domain)
    }

    /**
     * Clears only the earnings summary module.
     */
    fun clearEarningsSummary() {
        getEarningsSummaryAdapter()?.clear()
    }

    /**
     * Clears only the poll module.
     */
    fun clearPoll() {
        getPollAdapter()?.clear()
    }

    /**
     * Clears the current topic selection from the topics module.
     */
    fun resetTopics() {
        getTopicsAdapter()?.clearSelectedTopic()
    }

    /**
     * Refreshes the current poll card.
     */
    fun resetPoll() {
        // This calls refresh on the poll adapter, unlike clearPoll, which calls clear.
        getPollAdapter()?.refresh()
    }

    /**
     * Binds an earnings summary payload and its listener.
     */
    fun bindEarningsSummary(
        domain: SymbolEarningsSummaryDomain?,
        earningsSummaryListener: EarningsSummaryListener?
    ) {
        getEarningsSummaryAdapter()?.updateSummary(domain, earningsSummaryListener)
    }

    /**
     * Binds a poll payload and the listener that owns action callbacks.
     */
    fun bindPoll(
        domain: SymbolPollDomain?,
        pollActionListener: BasePollView.PollViewActionsListener?
    ) {
        getPollAdapter()?.updatePoll(domain, pollActionListener)
    }

    /**
     * Expands or collapses the earnings summary row in the stream.
     */
    fun setEarningsSummaryExpanded(isExpanded: Boolean) {
        getEarningsSummaryAdapter()?.setExpanded(isExpanded)
    }

    /**
     * Expands or collapses the poll row in the stream.
     */
    fun setPollExpanded(isExpanded: Boolean) {
        getPollAdapter()?.setExpanded(isExpanded)
    }

    /**
     * Returns the current earnings-summary model payload when available.
     */
    fun getEarningsSummaryDomain(): SymbolEarningsSummaryDomain? {
        return getEarningsSummaryAdapter()?.summary
    }

    /**
     * Returns the current poll model payload when available.
     */
    fun getPollDomain(): SymbolPollDomain? {
        return getPollAdapter()?.getPollDomain()
    }

    /**
     * Applies a model-only poll update.
     */
    fun setPollDomain(domain: SymbolPollDomain) {
        // The domain is not nullable here, while bindPoll accepts null and also takes a listener.
        getPollAdapter()?.setPollDomain(domain)
    }

    /**
     * Binds the current News payload to the dedicated News module.
     */
    fun bindNews(newsUI: NewsUI?) {
        getNewsAdapter()?.setNews(newsUI)
    }

    /**
     * Applies the latest sentiment-module state.
     */
    fun setSentimentState(sentimentState: SymbolSentimentModuleState) {
        getSentimentAdapter()?.setModuleState(sentimentState)
    }

    /**
     * Applies the latest chart-module state.
     */
    fun setChartState(state: SymbolChartModuleState) {
        getChartAdapter()?.updateState(state)
    }

    /**
     * Applies the latest chart preferences to the stream.
     */
    fun setChartPreferences(
        preferences: SymbolChartPreferences,
        shouldNotify: Boolean = true
    ) {
        // shouldNotify is passed unchanged to the chart adapter; the default is true.
        getChartAdapter()?.updatePreferences(preferences, shouldNotify)
    }

    /**
     * Pushes the current tab selection state into the tab module.
     */
    fun setTabsState(state: SymbolTabsModuleState) {
        getTabsAdapter()?.setModuleState(state)
    }

    /**
     * Applies the topic list, initial selected topic id, and selection listener to the topics module.
     */
    fun setTopics(
        domain: SymbolTopicsDomain?,
        selectedTopicId: String?,
        shouldScrollToSelectedTopic: Boolean = false,
        onTopicSelected: ((topicId: String?, topicTitle: String, position: Int) -> Unit)?
    ) {
        getTopicsAdapter()?.setTopics(
            domain = domain,
            selectedTopicId = selectedTopicId,
            shouldScrollToSelectedTopic = shouldScrollToSelectedTopic,
            onTopicSelected = onTopicSelected
        )
    }

    /**
     * Applies the current why-its-trending module model payload.
     */
    fun setTrendingRank(trendingRankDomain: TrendingRankDomain?) {
        getWhyItsTrendingAdapter()?.setTrendingRank(trendingRankDomain)
    }

    /**
     * Applies the current Symbol Details snapshot to the details module.
     */
    fun setDetailsDomain(symbolDetailsDomain: SymbolDetailsDomain) {
        getDetailsAdapter()?.updateDetails(symbolDetailsDomain)
    }

    /**
     * Applies the current Earnings Call UI model to the dedicated Earnings Call module.
     */
    fun initEarningsCall(domain: EarningsCallInitializationDomain?) {
        getEarningsCallAdapter()?.updateDomain(domain)
    }

    /**
     * Applies remaining-time updates to the dedicated Earnings Call module.
     */
    fun setEarningsCallRemainingTime(earningsCallRemainingTimeWithSymbol: EarningsCallRemainingTimeWithSymbol) {
        getEarningsCallAdapter()?.updateRemainingTime(earningsCallRemainingTimeWithSymbol)
    }

    /**
     * Applies earnings-call data map updates to the dedicated Earnings Call module.
     */
    fun setEarningsCallData(data: Map<String, EarningsCallMappedSocketConnectionCounts>?) {
        getEarningsCallAdapter()?.updateEventData(data)
    }

    /**
     * Applies the current earnings-call id to the dedicated Earnings Call module.
     */
    fun setEarningsCallId(earningsCallId: String?) {
        getEarningsCallAdapter()?.setEarningsCallId(earningsCallId)
    }

    /**
     * Applies the current Symbol Quick Stats model payload to the dedicated module.
     */
    fun setQuickStats(domain: SymbolFundamentalsQuickStatsDomain?) {
        getQuickStatsAdapter()?.updateDomain(domain)
    }

    /**
     * Detaches the topics selection listener, removes the shimmer and all module adapters from the stream.
     */
    fun clear() {
        // The topic selection listener is detached before the adapters are removed, so the topics
        // adapter no longer holds the callback passed to setTopics.
        getTopicsAdapter()?.clearTopicSelectionListener()
        // The shimmer is tracked separately from moduleAdapters, so the loop below would not
        // remove it.
        removeShimmer()
        for (adapter in moduleAdapters.values) {
            concatAdapter.removeAdapter(adapter)
        }
        // After the map is emptied, every getter returns null, so all bind and set calls become
        // no-ops. Nothing here registers the modules again.
        moduleAdapters.clear()
    }

    /**
     * Removes the active shimmer adapter from the stream when present.
     */
    fun removeShimmer() {
        // This does nothing when no shimmer is shown.
        val shimmerAdapter = this.shimmerAdapter ?: return
        concatAdapter.removeAdapter(shimmerAdapter)
        // Resetting the field lets a later showShimmer insert a new shimmer.
        this.shimmerAdapter = null
    }

    /**
     * Returns the message adapter registered in the stream controller.
     */
    fun getMessageAdapter(): MessageStreamAdapter? =
        moduleAdapters[SymbolStreamModule.MESSAGES] as? MessageStreamAdapter

    /**
     * Returns the poll adapter registered in the stream controller.
     */
    fun getPollAdapter(): SymbolPollModuleAdapter? =
        moduleAdapters[SymbolStreamModule.POLL] as? SymbolPollModuleAdapter

    /**
     * Returns the helix adapter registered in the stream controller.
     */
    fun getHelixAdAdapter(): SymbolHelixAdModuleAdapter? =
        moduleAdapters[SymbolStreamModule.HELIX_AD] as? SymbolHelixAdModuleAdapter

    /**
     * Returns the banner adapter registered in the stream controller.
     */
    fun getBannerAdapter(): SymbolBannerModuleAdapter? =
        moduleAdapters[SymbolStreamModule.BANNERS] as? SymbolBannerModuleAdapter

    /**
     * Returns the earnings-summary adapter registered in the stream controller.
     */
    fun getEarningsSummaryAdapter(): SymbolEarningsSummaryModuleAdapter? =
        moduleAdapters[SymbolStreamModule.EARNINGS_SUMMARY] as? SymbolEarningsSummaryModuleAdapter

    /**
     * Returns the Earnings Call adapter registered in the stream controller.
     */
    fun getEarningsCallAdapter(): SymbolEarningsCallModuleAdapter? =
        moduleAdapters[SymbolStreamModule.EARNINGS_CALL] as? SymbolEarningsCallModuleAdapter

    /**
     * Returns the details adapter registered in the stream controller.
     */
    fun getDetailsAdapter(): SymbolDetailsModuleAdapter? =
        moduleAdapters[SymbolStreamModule.DETAILS] as? SymbolDetailsModuleAdapter

    /**
     * Returns the quick-stats adapter registered in the stream controller.
     */
    fun getQuickStatsAdapter(): SymbolFundamentalsQuickStatsModuleAdapter? =
        moduleAdapters[SymbolStreamModule.FUNDAMENTALS_QUICK_STATS] as? SymbolFundamentalsQuickStatsModuleAdapter

    /**
     * Returns the STNews adapter registered in the stream controller.
     */
    fun getNewsAdapter(): SymbolSTNewsModuleAdapter? =
        moduleAdapters[SymbolStreamModule.ST_NEWS] as? SymbolSTNewsModuleAdapter

    /**
     * Returns the sentiment adapter registered in the stream controller.
     */
    fun getSentimentAdapter(): SymbolSentimentModuleAdapter? =
        moduleAdapters[SymbolStreamModule.SENTIMENT] as? SymbolSentimentModuleAdapter

    /**
     * Returns the chart adapter registered in the stream controller.
     */
    fun getChartAdapter(): SymbolChartModuleAdapter? =
        moduleAdapters[SymbolStreamModule.CHART] as? SymbolChartModuleAdapter

    /**
     * Returns the tabs adapter registered in the stream controller.
     */
    fun getTabsAdapter(): SymbolTabsModuleAdapter? =
        moduleAdapters[SymbolStreamModule.TABS] as? SymbolTabsModuleAdapter

    /**
     * Returns the topics adapter registered in the stream controller.
     */
    fun getTopicsAdapter(): SymbolTopicsModuleAdapter? =
        moduleAdapters[SymbolStreamModule.TOPICS] as? SymbolTopicsModuleAdapter

    /**
     * Returns the why-its-trending adapter registered in the stream controller.
     */
    fun getWhyItsTrendingAdapter(): SymbolWhyItsTrendingModuleAdapter? =
        moduleAdapters[SymbolStreamModule.WHY_ITS_TRENDING] as? SymbolWhyItsTrendingModuleAdapter
}
