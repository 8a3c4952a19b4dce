/*
 * Drives a symbol's stream screen as one RecyclerView list: a short, ordered run of header rows
 * (chart and sentiment, banner ads, polls, quick predict, tab cell, loading shimmer) comes first,
 * and the message rows held by the StreamAdapterV2 base class follow. The activeViewTypes list is
 * the single source of header order, and its size is the offset added to every message position
 * passed to or from the base class. Header view holders for the chart, ads, poll and trending tab
 * are created once, cached in fields and returned again on later creates. Outside callers push
 * data through setter and update methods, which store it and then notify only the affected row.
 */
package org.pelnenex.android.activity.symbol.feed.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.databinding.LayoutCustomBannerViewholderBinding
import org.pelnenex.android.activity.databinding.MessagesLoadingShimmerBinding
import org.pelnenex.android.activity.databinding.PollTabbedComponentViewBinding
import org.pelnenex.android.activity.databinding.QuickPredictBoxBinding
import org.pelnenex.android.activity.databinding.StreamAdsLayoutBinding
import org.pelnenex.android.activity.databinding.SymbolChartSentimentLayoutBinding
import org.pelnenex.android.activity.databinding.SymbolStreamMessageLatestLayoutBinding
import org.pelnenex.android.activity.databinding.SymbolStreamMessageTrendingLatestLayoutBinding
import org.pelnenex.android.activity.earningssummary.model.DiscussionTabListener
import org.pelnenex.android.activity.earningssummary.model.EarningsSummaryListener
import org.pelnenex.android.activity.model.SocketStreamResponse
import org.pelnenex.android.activity.model.symbol.SymbolAttributesWithPrice
import org.pelnenex.android.activity.poll.adapter.PollTabbedComponentViewHolder
import org.pelnenex.android.activity.poll.domian.DiscussableDomain
import org.pelnenex.android.activity.poll.view.BasePollView
import org.pelnenex.android.activity.priceprediction.domain.QuickPricePredictionDomain
import org.pelnenex.android.activity.symbol.feed.interfaces.NavigationActions
import org.pelnenex.android.activity.symbol.feed.interfaces.QuickPredictActions
import org.pelnenex.android.activity.symbol.feed.listeners.RemoveAdsListener
import org.pelnenex.android.activity.symbol.feed.listeners.TrendingSymbolFeedListener
import org.pelnenex.android.activity.symbol.feed.model.BannerAdDomain
import org.pelnenex.android.activity.symbol.feed.model.ChartDataDomain
import org.pelnenex.android.activity.symbol.feed.model.GAMAdDomain
import org.pelnenex.android.activity.symbol.feed.model.MessageDomain
import org.pelnenex.android.activity.symbol.feed.model.SymbolScreenConfigData
import org.pelnenex.android.activity.symbol.feed.uistate.SymbolFeedTabUiState
import org.pelnenex.android.activity.symbol.feed.uistate.SymbolFeedUIState
import org.pelnenex.android.activity.symbol.feed.utils.StreamMessageCellUIUtility
import org.pelnenex.android.activity.symbol.feed.viewholder.BaseStreamMessageViewHolder
import org.pelnenex.android.activity.symbol.feed.viewholder.BaseStreamViewHolder
import org.pelnenex.android.activity.symbol.feed.viewholder.LatestPostViewHolder
import org.pelnenex.android.activity.symbol.feed.viewholder.QuickPredictViewHolder
import org.pelnenex.android.activity.symbol.feed.viewholder.ShimmerMessageLoadingViewHolder
import org.pelnenex.android.activity.symbol.feed.viewholder.SymbolChartViewHolder
import org.pelnenex.android.activity.symbol.feed.viewholder.SymbolFeedsBannerAdViewHolder
import org.pelnenex.android.activity.symbol.feed.viewholder.SymbolFeedsBannerGAMAdViewHolder
import org.pelnenex.android.activity.symbol.feed.viewholder.TrendingViewHolder
import org.pelnenex.android.activity.symbol.fundamentals.data.FundamentalsResponse
import org.pelnenex.android.activity.symbol.root.model.SentimentChartResponse
import org.pelnenex.android.activity.symbol.sentiment.analytics.SentimentAnalyticsView
import org.pelnenex.android.activity.symbol.sentimentV2.data.InfoDataCTA
import org.pelnenex.android.activity.symbol.sentimentV2.data.InfoDataDisclaimer
import org.pelnenex.android.activity.symbol.sentimentV2.data.SentimentInfoData
import org.pelnenex.android.activity.symbol.sentimentV2.data.SentimentVariantData
import org.pelnenex.android.activity.symbol.sentimentV2.listeners.SentimentInfoListener
import org.pelnenex.android.activity.ui.customviews.chart.Period
import org.pelnenex.android.activity.ui.customviews.chart.SymbolChartView
import org.pelnenex.android.activity.ui.customviews.chart.model.RetainedChartSettings
import org.pelnenex.android.activity.ui.customviews.chart.options.ChartType
import org.pelnenex.android.activity.ui.customviews.chart.options.MarketCapType
import org.pelnenex.android.activity.util.extensions.orElseCompute

import timber.log.Timber

/**
 * Combines the fixed header cells with the base message list. All constructor listeners and flags
 * are passed straight to the view holders this adapter builds; shouldHideChart is read only once,
 * while the initial header list is being built.
 */
class SymbolStreamAdapterV2(
    streamMessageCellUIUtility: StreamMessageCellUIUtility,
    private var removeAdsListener: RemoveAdsListener?,
    private val trendingSymbolFeedListener: TrendingSymbolFeedListener?,
    private val symbolScreenConfigData: SymbolScreenConfigData,
    private val symbolName: String,
    private val navigationActions: NavigationActions,
    private val shouldHideChart: Boolean,
    private val isCryptoThemeEnabled: Boolean,
    private val chartViewListener: SymbolChartView.ChartViewListener?,
    private val sentimentAnalyticsListenerV2: SentimentAnalyticsListenerV2?,
    private val sentimentInfoListener: SentimentInfoListener,
    private val infoIconClickListener: ((
        view: View, infoDataList: ArrayList<SentimentInfoData>
    ) -> Unit)?,
    private val sentimentLearnMoreClickListener: ((
        view: View, cta: InfoDataCTA?
    ) -> Unit)?,
    private val sentimentDisclaimerClickListener: ((
        view: View, disclaimerData: InfoDataDisclaimer
    ) -> Unit)?,
    private val quickPredictActions: QuickPredictActions
) : StreamAdapterV2(streamMessageCellUIUtility) {

    /**
     * Poll data for the poll row; while it is null the poll holder is left unbound in
     * onBindViewHolder.
     */
    private var pollItems: List<DiscussableDomain>? = null
    /**
     * Compared by reference in setFeedTabState, so the listener fires only when a different state
     * object is passed.
     */
    private var feedTabUiState: UIState = SymbolFeedTabUiState.LatestTab
    /**
     * Cached header holders. onCreateViewHolder hands the same instance back on every create, so
     * one view exists per header, and update methods can reach it without a rebind.
     */
    private var trendingViewHolder: TrendingViewHolder? = null
    private var chartViewHolder: SymbolChartViewHolder? = null
    private var pollViewHolder: PollTabbedComponentViewHolder? = null
    private var quickPredictViewHolder: QuickPredictViewHolder? = null

    /**
     * Ad holders are cached for the same reason; they are released and cleared in releaseViews.
     */
    private var bannerAdViewHolder: SymbolFeedsBannerAdViewHolder? = null
    private var gamAdViewHolder: SymbolFeedsBannerGAMAdViewHolder? = null

    /**
     * Last trending feed state, checked by hasErrorState.
     */
    private var uiState: UIState? = null
    /**
     * Read only when the TAB_CELL holder is created, to choose between the trending layout and the
     * latest-post layout.
     */
    private var hasTrendingMessages = false
    /**
     * Kept so onBindViewHolder can rebind the chart. updateFromSocket changes its price fields in
     * place.
     */
    private var symbolAttributes: SymbolAttributesWithPrice? = null
    /**
     * Must be set through setMaxBannerAd before an APP_LOVIN_MAX_BANNER_AD holder is created. This
     * holds because that view type only enters activeViewTypes inside the same setter.
     */
    private lateinit var bannerAdDomain: BannerAdDomain
    /**
     * Same rule as bannerAdDomain, enforced by setGamBannerAd for GAM_BANNER_AD.
     */
    private lateinit var bannerGAMAdDomain: GAMAdDomain
    private var quickPricePrediction: QuickPricePredictionDomain? = null
    private var pollActionListener: BasePollView.PollViewActionsListener? = null
    private var earningsSummaryListener: EarningsSummaryListener? = null
    private var discussionTabListener: DiscussionTabListener? = null
    /**
     * Passed to the poll holder on each bind, so a rebound poll row reopens on the chosen
     * discussion tab.
     */
    private var discussionTabPosition: Int = 0

    // Activated Views List
    private val activeViewTypes = mutableListOf<SymbolStreamViewType>().apply {
        // With the chart shown the list starts as [SYMBOL_CHART_SENTIMENT_CELL, TAB_CELL],
        // otherwise as [TAB_CELL]. Later inserts look up positions relative to these two entries.
        if (!shouldHideChart) {
            add(SymbolStreamViewType.SYMBOL_CHART_SENTIMENT_CELL)
        }
        add(SymbolStreamViewType.TAB_CELL)
    }

    fun setMaxBannerAd(maxBannerAd: BannerAdDomain) {
        bannerAdDomain = maxBannerAd
        // The contains check makes repeated calls update only the domain, with no second ad row;
        // an existing holder keeps the domain it was built with.
        if (!activeViewTypes.contains(SymbolStreamViewType.APP_LOVIN_MAX_BANNER_AD)) {
            // Calculate insertion position after the chart cell if available
            val insertPosition = activeViewTypes.indexOf(SymbolStreamViewType.SYMBOL_CHART_SENTIMENT_CELL).let {
                // Example: with [CHART, TAB] the chart is at 0, so the ad goes in at 1, giving
                // [CHART, MAX_AD, TAB]. With the chart hidden, [TAB] becomes [MAX_AD, TAB].
                if (it != -1) it + 1 else 0
            }
            activeViewTypes.add(insertPosition, SymbolStreamViewType.APP_LOVIN_MAX_BANNER_AD)
            notifyItemInserted(insertPosition)
        }
    }

    fun setGamBannerAd(gamAdDomain: GAMAdDomain) {
        this.bannerGAMAdDomain = gamAdDomain
        // Uses the same placement rule as the Max ad. If both ads are set, the one added later
        // sits directly after the chart, ahead of the earlier one.
        if (!activeViewTypes.contains(SymbolStreamViewType.GAM_BANNER_AD)) {
            // Calculate insertion position after the chart cell if available
            val insertPosition = activeViewTypes.indexOf(SymbolStreamViewType.SYMBOL_CHART_SENTIMENT_CELL)
                .let { if (it != -1) it + 1 else 0 }

            activeViewTypes.add(insertPosition, SymbolStreamViewType.GAM_BANNER_AD)
            notifyItemInserted(insertPosition)
        }
    }

    fun showQuickPredict(data: QuickPricePredictionDomain) {
        quickPricePrediction = data
        // A second call only refreshes the existing row, so the stored prediction is rebound in
        // place.
        val existingIndex = activeViewTypes.indexOf(SymbolStreamViewType.QUICK_PREDICT)
        if (existingIndex != -1) {
            notifyItemChanged(existingIndex)
            return
        }
        // Quick predict always sits just above the tab cell. Example: [CHART, TAB] becomes [CHART,
        // QUICK_PREDICT, TAB].
        val insertPosition = activeViewTypes.indexOf(SymbolStreamViewType.TAB_CELL)
        if (insertPosition != -1) {
            activeViewTypes.add(insertPosition, SymbolStreamViewType.QUICK_PREDICT)
            notifyItemInserted(insertPosition)
        } else {
            Timber.e("TAB_CELL is not found in activeViewTypes")
        }
    }

    /**
     * Rebinds the poll row with the current pollItems; does nothing when no poll row is active.
     */
    fun refreshPolls() {
        val pollIndex = activeViewTypes.indexOf(SymbolStreamViewType.POLL)
        if (pollIndex != -1) {
            notifyItemChanged(pollIndex)
        }
    }

    fun updatePollItems(discussableDomain: List<DiscussableDomain>?) {
        pollItems = discussableDomain
        val pollIndex = activeViewTypes.indexOf(SymbolStreamViewType.POLL)
        if (pollIndex != -1) {
            notifyItemChanged(pollIndex)
        }
    }

    fun setPollsExpanded(isExpanded: Boolean) {
        // onEach sets the flag on the same DiscussableDomain objects, and the holder then receives
        // the list directly without an adapter notify.
        pollItems = pollItems?.toMutableList()?.onEach { it.isExpanded = isExpanded }?.toList()
        pollViewHolder?.updateItems(pollItems)
    }

    fun updatePolls(
        discussableDomain: List<DiscussableDomain>,
        pollActionListener: BasePollView.PollViewActionsListener,
        earningsSummaryListener: EarningsSummaryListener?,
        discussionTabListener: DiscussionTabListener
    ) {
        pollItems = discussableDomain
        // An empty list removes the poll row. The listeners are stored only for a non-empty list,
        // so an empty call leaves earlier listeners untouched.
        if (discussableDomain.isEmpty()) {
            if (activeViewTypes.contains(SymbolStreamViewType.POLL)) {
                val pollViewIndex = activeViewTypes.indexOf(SymbolStreamViewType.POLL)
                activeViewTypes.remove(SymbolStreamViewType.POLL)
                notifyItemRemoved(pollViewIndex)
            }
            return
        } else {
            this.pollActionListener = pollActionListener
            this.earningsSummaryListener = earningsSummaryListener
            this.discussionTabListener = discussionTabListener
        }
        // The poll goes right after the Max ad, else right after the GAM ad (Max is checked
        // first), else after the chart, else at 0. Example: [CHART, MAX_AD, TAB] gives adIndex 2,
        // so the list becomes [CHART, MAX_AD, POLL, TAB].
        val adIndex = when {
            activeViewTypes.contains(SymbolStreamViewType.APP_LOVIN_MAX_BANNER_AD) -> {
                activeViewTypes.indexOf(SymbolStreamViewType.APP_LOVIN_MAX_BANNER_AD).inc()
            }

            activeViewTypes.contains(SymbolStreamViewType.GAM_BANNER_AD) -> {
                activeViewTypes.indexOf(SymbolStreamViewType.GAM_BANNER_AD).inc()
            }

            else -> {
                -1
            }
        }
        val chartIndex = activeViewTypes.indexOf(SymbolStreamViewType.SYMBOL_CHART_SENTIMENT_CELL)
        val insertPosition = if (adIndex != -1) adIndex else if (chartIndex != -1) chartIndex.inc() else 0
        // When a poll row already exists, insertPosition is unused and the row is only rebound
        // with the new items and listeners.
        if (!activeViewTypes.contains(SymbolStreamViewType.POLL)) {

            activeViewTypes.add(insertPosition, SymbolStreamViewType.POLL)
            notifyItemInserted(insertPosition)
        } else {
            notifyItemChanged(activeViewTypes.indexOf(SymbolStreamViewType.POLL))
        }
    }

    fun removeQuickPredict() {
        if (activeViewTypes.contains(SymbolStreamViewType.QUICK_PREDICT)) {
            // The index is read before removal because notifyItemRemoved needs the row's old
            // position.
            val index = activeViewTypes.indexOf(SymbolStreamViewType.QUICK_PREDICT)
            activeViewTypes.remove(SymbolStreamViewType.QUICK_PREDICT)
            notifyItemRemoved(index)
            quickPricePrediction = null
        }
    }

    /**
     * Drops holder and listener references and calls release on the chart and ad holders. After
     * this, the update methods that go through these fields do nothing until new holders are
     * created.
     */
    fun releaseViews() {
        chartViewHolder?.release()
        chartViewHolder = null
        trendingViewHolder = null
        bannerAdViewHolder?.release()
        gamAdViewHolder?.release()
        bannerAdViewHolder = null
        gamAdViewHolder = null
        removeAdsListener = null
        pollActionListener = null
        pollViewHolder = null
        earningsSummaryListener = null
        discussionTabListener = null
    }

    /**
     * Removes each banner row separately, reading its index before removal so each notify matches
     * the list at that moment. The Primis and native flags are only forwarded to the base class.
     */
    fun removeAds(shouldShowPrimisAd: Boolean, shouldShowNativeAd: Boolean) {
        if (activeViewTypes.contains(SymbolStreamViewType.APP_LOVIN_MAX_BANNER_AD)) {
            val index = activeViewTypes.indexOf(SymbolStreamViewType.APP_LOVIN_MAX_BANNER_AD)
            activeViewTypes.remove(SymbolStreamViewType.APP_LOVIN_MAX_BANNER_AD)
            notifyItemRemoved(index)
        }
        if (activeViewTypes.contains(SymbolStreamViewType.GAM_BANNER_AD)) {
            val index = activeViewTypes.indexOf(SymbolStreamViewType.GAM_BANNER_AD)
            activeViewTypes.remove(SymbolStreamViewType.GAM_BANNER_AD)
            notifyItemRemoved(index)
        }
        super.removeAdSlots(shouldShowPrimisAd, shouldShowNativeAd)
    }

    /**
     * Clears the poll listeners; updatePolls sets them again the next time it gets a non-empty
     * list.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        pollActionListener = null
        earningsSummaryListener = null
        discussionTabListener = null
    }

    fun removeOriginalMessage(originalMessage: MessageDomain) {
        // Passes the header count so the base class can turn its message index into an adapter
        // row.
        super.removeMessageFromStream(originalMessage, activeViewTypes.size)
    }

    /**
     * Adds trending messages to the stream.
     *
     * @param trendingMessages List of trending messages to display
     * @param isFreshFetch If true, replaces existing messages; if false, appends to existing
     */
    private fun addTrendingMessages(
        trendingMessages: List<MessageDomain>, isFreshFetch: Boolean
    ) {

        // A fresh fetch goes through setStreamMessages, which also drops the shimmer header;
        // paging appends after the existing messages.
        if (isFreshFetch) {
            setStreamMessages(trendingMessages)
        } else {
            super.appendMessages(trendingMessages, activeViewTypes.size)
        }
    }

    /**
     * True only for the two error state types; any other state leaves the message area unchanged
     * in updateTrendingFeed.
     */
    private fun hasErrorState() = uiState is SymbolFeedUIState.SymbolFeedError || uiState is UIState.ServerError

    fun getChartSettings(): RetainedChartSettings? {
        // Null while no chart holder exists, for example when the chart is hidden or after
        // releaseViews.
        return chartViewHolder?.getChartSettings()
    }

    /**
     * Header holders are bound from adapter fields, not from position. Only message holders use
     * the position, after it is shifted past the headers.
     */
    override fun onBindViewHolder(holder: BaseStreamViewHolder, position: Int) {
        when (holder) {
            is TrendingViewHolder -> {
                holder.bindLabel()
            }

            is SymbolFeedsBannerAdViewHolder -> {
                // Binds through the cached field, which holds the only instance of this holder
                // type created here.
                bannerAdViewHolder?.bind()
            }

            is SymbolFeedsBannerGAMAdViewHolder -> {
                holder.bind()
            }

            is SymbolChartViewHolder -> {
                holder.bindSymbolAttributes(symbolAttributes)
            }

            is QuickPredictViewHolder -> {
                // With no prediction stored, the holder keeps whatever it last showed.
                quickPricePrediction?.let { holder.showPrediction(it) }
            }

            is PollTabbedComponentViewHolder -> {
                pollItems?.let {
                    holder.bind(
                        it,
                        pollActionListener,
                        earningsSummaryListener,
                        discussionTabListener,
                        discussionTabPosition
                    )
                }
            }

            is BaseStreamMessageViewHolder -> {
                // Example: with 3 headers, adapter row 5 is message 2. The check against
                // super.getItemCount(), which counts only the base list, logs positions that fall
                // outside it instead of binding them.
                val messagePosition = position - activeViewTypes.size
                if (messagePosition >= 0 && messagePosition < super.getItemCount()) {
                    super.onBindViewHolder(holder, messagePosition)
                } else {
                    Timber.e("Invalid position: $messagePosition for messageList of size: ${super.getItemCount()}")
                }
            }
        }

    }

    /**
     * Matches on the header values of SymbolStreamViewType; any other view type is created by the
     * base class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseStreamViewHolder {
        return when {
            viewType == SymbolStreamViewType.APP_LOVIN_MAX_BANNER_AD.value -> {
                // Returns the cached holder if one exists, otherwise inflates one and caches it.
                this.bannerAdViewHolder ?: run {
                    val bannerAdBinding = LayoutCustomBannerViewholderBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                    SymbolFeedsBannerAdViewHolder(
                        bannerAdBinding,
                        this@SymbolStreamAdapterV2.bannerAdDomain,
                        this@SymbolStreamAdapterV2.removeAdsListener
                    ).also { this.bannerAdViewHolder = it }
                }
            }

            viewType == SymbolStreamViewType.GAM_BANNER_AD.value -> {
                this.gamAdViewHolder ?: run {
                    val bannerGamAdBinding = StreamAdsLayoutBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                    SymbolFeedsBannerGAMAdViewHolder(
                        bannerGamAdBinding,
                        this@SymbolStreamAdapterV2.bannerGAMAdDomain,
                        cellUIUtility,
                        removeAdsListener
                    ).also { this.gamAdViewHolder = it }
                }
            }

            viewType == SymbolStreamViewType.SYMBOL_CHART_SENTIMENT_CELL.value -> {
                // The chart holder is built once with the constructor flags and listeners. The
                // non-null assertion below relies on this branch having just filled the field.
                if (this.chartViewHolder == null) {
                    val symbolChartBinding = SymbolChartSentimentLayoutBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                    chartViewHolder = SymbolChartViewHolder(
                        symbolChartBinding,
                        symbolName,
                        symbolScreenConfigData.chartConfig.isRealTimeEnabled(),
                        isCryptoThemeEnabled,
                        chartViewListener,
                        sentimentAnalyticsListenerV2,
                        sentimentInfoListener,
                        infoIconClickListener,
                        sentimentLearnMoreClickListener,
                        sentimentDisclaimerClickListener
                    )
                }
                chartViewHolder!!
            }

            viewType == SymbolStreamViewType.TAB_CELL.value -> {
                // Only the trending variant is cached. The latest-post holder is inflated fresh on
                // each create, so hasTrendingMessages decides the layout at creation time.
                if (hasTrendingMessages) {
                    if (trendingViewHolder == null) {
                        val symbolStreamTrendingLatestBinding =
                            SymbolStreamMessageTrendingLatestLayoutBinding.inflate(
                                LayoutInflater.from(parent.context), parent, false
                            )
                        trendingViewHolder = TrendingViewHolder(
                            symbolStreamTrendingLatestBinding,
                            symbolScreenConfigData.symbolId,
                            trendingSymbolFeedListener,
                            navigationActions
                        )
                    }
                    trendingViewHolder!!
                } else {
                    val symbolStreamLatestPostBinding =
                        SymbolStreamMessageLatestLayoutBinding.inflate(
                            LayoutInflater.from(parent.context), parent, false
                        )
                    LatestPostViewHolder(symbolStreamLatestPostBinding, navigationActions)
                }
            }

            // A new holder is built on each create; the field keeps the most recent one so
            // onViewRecycled can reach it.
            viewType == SymbolStreamViewType.QUICK_PREDICT.value -> {
                val quickPredictBoxBinding = QuickPredictBoxBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                QuickPredictViewHolder(
                    quickPredictBoxBinding,
                    symbolName,
                    quickPredictActions
                ).also {
                    quickPredictViewHolder = it
                }
            }

            // Has no case in onBindViewHolder, so the shimmer row is never bound.
            viewType == SymbolStreamViewType.TAB_CHANGE_SHIMMER.value -> {
                val messagesLoadingShimmerBinding = MessagesLoadingShimmerBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ShimmerMessageLoadingViewHolder(messagesLoadingShimmerBinding)
            }

            viewType == SymbolStreamViewType.POLL.value -> {
                // Cached like the chart, so setPollsExpanded can push items straight to this
                // holder.
                if (this.pollViewHolder == null) {
                    val pollTabbedComponentViewBinding = PollTabbedComponentViewBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                    pollViewHolder = PollTabbedComponentViewHolder(pollTabbedComponentViewBinding)
                }
                pollViewHolder!!
            }

            else -> {
                super.onCreateViewHolder(parent, viewType)
            }
        }
    }

    // Updates the tab views according to the given uistate.
    fun updateTrendingState(latestFeedUIState: UIState) {
        // Has an effect only once the trending holder exists; the tab row is then rebound.
        trendingViewHolder?.let {
            it.setUiState(latestFeedUIState)
            notifyItemChanged(activeViewTypes.indexOf(SymbolStreamViewType.TAB_CELL))
        }
    }


    override fun onViewAttachedToWindow(holder: BaseStreamViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Only the Max banner gets attach and detach callbacks, through the cached field.
        if(holder is SymbolFeedsBannerAdViewHolder) bannerAdViewHolder?.onAttach()
    }

    override fun onViewDetachedFromWindow(holder: BaseStreamViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if(holder is SymbolFeedsBannerAdViewHolder) bannerAdViewHolder?.onDetach()
    }

    fun updateTrendingFeed(trendingFeedUIState: UIState) {
        // Stored first, because hasErrorState reads this field rather than the argument.
        uiState = trendingFeedUIState
        when (trendingFeedUIState) {
            is SymbolFeedUIState.SymbolTrendingMessagesFetchedV2 -> {
                this.addTrendingMessages(
                    trendingFeedUIState.messages, trendingFeedUIState.isFreshFetch
                )
            }

            else -> {
                if (hasErrorState()) {
                    // Non-message states that are not errors, such as loading, change nothing
                    // here.
                    showErrorState(R.string.no_messages_on_this_stream)
                }
            }
        }

    }

    fun updateFromSocket(socketStreamResponse: SocketStreamResponse) {
        // update is possible only if SymbolAttributes is setup
        // If Chart is not visible, we should not notify the changes since its views are not available
        symbolAttributes?.priceData?.let {
            // These writes change the shared priceData object in place. Rebinding the chart row
            // passes the same object back to the holder, so it draws the new price.
            it.percentChange = socketStreamResponse.percentChange
            it.last = socketStreamResponse.last
            it.change = socketStreamResponse.change
            it.extendedHoursType = socketStreamResponse.extendedHoursType

            // A hidden or off-screen chart is not notified, and it picks up the changed fields on
            // its next bind.
            if (chartViewHolder?.isChartVisible() == true) {
                notifyChartChanged()
            }
        }
    }

    private fun notifyChartChanged() {
        // The index check covers shouldHideChart, where the chart cell is never in the list.
        activeViewTypes.indexOf(SymbolStreamViewType.SYMBOL_CHART_SENTIMENT_CELL).takeIf { it != -1 }
            ?.let { notifyItemChanged(it) }
    }

    fun updateFundamentals(fundamentalsResponse: FundamentalsResponse) {
        // The holder keeps the data itself; the notify only redraws the row while it is visible.
        chartViewHolder?.let {
            it.updateFundamentals(fundamentalsResponse)
            if (it.isChartVisible()) {
                notifyChartChanged()
            }
        }
    }

    fun updateSymbolAttributes(symbolData: SymbolAttributesWithPrice) {
        // Stored even when no chart holder exists yet, so the first bind can show it.
        symbolAttributes = symbolData
        chartViewHolder?.let {
            it.updateSymbolAttributes(symbolData)
            if (it.isChartVisible()) {
                notifyChartChanged()
            }
        }
    }

    fun updateSentimentVariant(sentimentVariantData: SentimentVariantData) {
        chartViewHolder?.let {
            it.updateSentimentVariant(sentimentVariantData)
            if (it.isChartVisible()) {
                notifyChartChanged()
            }
        }
    }

    fun setChartType(chartType: ChartType) {
        // Forwarded only; no row is notified here.
        chartViewHolder?.setChartType(chartType)
    }

    fun setMarketCapType(marketCapType: MarketCapType) {
        chartViewHolder?.setMarketCapType(marketCapType)
    }

    fun updateChartData(
        dataPoints: ChartDataDomain?,
        currentChartPeriod: Period,
        isDrawLineChart: Boolean,
        drawMarketCap: Boolean,
        visibleSentimentTypes: ArrayList<Int>,
        is5YAndYTDChartTimeFramesEnabled: Boolean,
        isSentimentForTheAllChartPeriodEnabled: Boolean
    ) {
        // Every argument goes unchanged to the holder, which owns the chart state; a missing
        // holder drops the update.
        chartViewHolder?.let {
            it.updateChartData(
                dataPoints,
                currentChartPeriod,
                isDrawLineChart,
                drawMarketCap,
                visibleSentimentTypes,
                is5YAndYTDChartTimeFramesEnabled,
                isSentimentForTheAllChartPeriodEnabled
            )
            if (it.isChartVisible()) {
                notifyChartChanged()
            }
        }
    }

    fun resumeChart() {
        // Forwards to the holder, if one exists.
        chartViewHolder?.resumeChart()
    }

    /**
     * Gets the number of header views.
     *
     * @return Count of the header items in the adapter
     */
    val headerCount: Int
        get() = activeViewTypes.size

    /**
     * Gets the count of regular message items (excluding headers).
     *
     * @return Number of message items
     */
    val messageCount: Int
        get() = super.getStreamMessageCount()

    /**
     * Interface for handling analytics view listeners
     */
    interface SentimentAnalyticsListenerV2 {

        fun onAnalyticsShown(view: SentimentAnalyticsView)
        fun onAnalyticsHidden(view: SentimentAnalyticsView)
    }

    override fun updateMessageAt(
        position: Int, messageDomain: MessageDomain?, shouldNotifyUI: Boolean
    ) {
        // Position is relative to the message list. Example: with 3 headers, message 4 is adapter
        // row 7. A non-null message is stored at the unshifted position and sent as the change
        // payload.
        if (position >= 0) {
            val adjustedPosition = activeViewTypes.size + position
            messageDomain?.let { message ->
                super.updateAt(position, message)
                if (shouldNotifyUI) {
                    notifyItemChanged(adjustedPosition, message)
                }
            }.orElseCompute {
                if (shouldNotifyUI) {
                    notifyItemChanged(
                        adjustedPosition
                    )
                }
            }
        }
    }

    override fun insertMessageAt(
        position: Int, messageDomain: MessageDomain?, shouldNotifyUI: Boolean, extraItemsSize: Int
    ) {

    }

    override fun removeMessageAt(position: Int) {
        // The base list is updated first, so the removal notify matches the new count in
        // getItemCount.
        if (position >= 0) {
            val adjustedPosition = position.plus(activeViewTypes.size)
            super.removeAt(position)
            notifyItemRemoved(adjustedPosition)
        }
    }

    /**
     * Adds a new message to the stream.
     *
     * @param messageDomain Message to add
     */
    fun addMessage(messageDomain: MessageDomain) {
        // Each add, append and optimistic call passes the header count as the row offset that base
        // class methods use in their notifies.
        super.addMessageAt(messageDomain, activeViewTypes.size)
    }

    /**
     * Adds multiple messages to the stream.
     *
     * @param streamMessageList Messages to add
     */
    fun addStreamMessages(streamMessageList: List<MessageDomain>) {
        super.appendMessages(streamMessageList, activeViewTypes.size)
    }

    /**
     * Adds an optimistic message to the feed.
     *
     * @param optimisticMessage Optimistic message to add
     */
    fun addOptimisticMessage(optimisticMessage: MessageDomain) {
        super.addOptimistic(optimisticMessage, activeViewTypes.size)
    }

    /**
     * Deletes an optimistic message from the stream.
     *
     * @param optimisticId ID of the message to delete
     */
    fun deleteOptimisticMessage(optimisticId: String?) {
        // A null id is logged and ignored, so the base class is never asked to match a null id.
        if (optimisticId == null) {
            Timber.tag("OptimisticMessages").i(
                "deleteOptimisticMessage returned as conditions didnt pass. optimisticId:%s",
                optimisticId
            )
            return
        }
        super.deleteOptimistic(optimisticId, activeViewTypes.size)
    }


    /**
     * Sets the full list of messages to the stream.
     *
     * @param streamMessageList List of messages to set
     */
    fun setStreamMessages(streamMessageList: List<MessageDomain>) {
        // Removing the shimmer header shrinks the header count, so messages start right after the
        // last real header.
        if (activeViewTypes.contains(SymbolStreamViewType.TAB_CHANGE_SHIMMER)) {
            activeViewTypes.remove(SymbolStreamViewType.TAB_CHANGE_SHIMMER)
        }
        super.setMessages(streamMessageList)
    }

    /**
     * Clears the state of the chart view.
     **/
    fun clearChartState() {
        chartViewHolder?.clearChartState()
    }


    fun setDiscussionTabPosition(currentDiscussionTabPosition: Int) {
        // Stored only; it takes effect the next time the poll row is bound.
        this.discussionTabPosition = currentDiscussionTabPosition
    }

    /**
     * Updates the current feed tab state.
     *
     * @param symbolFeedTabUiState The new feed tab state to set
     */
    fun setFeedTabState(symbolFeedTabUiState: UIState) {
        // Uses reference inequality, so an equal but separate state object still counts as a
        // change. The listener is told no feed load is needed.
        if (feedTabUiState !== symbolFeedTabUiState) {
            feedTabUiState = symbolFeedTabUiState
            trendingSymbolFeedListener?.onTabStateChanged(symbolFeedTabUiState, isFeedLoadNeeded = false)
        }
    }

    public override fun getItemViewType(position: Int): Int {
        // Example: with 2 headers, row 1 returns the second header's value, and row 2 asks the
        // base class for message 0.
        return if (position < activeViewTypes.size) activeViewTypes[position].value
        else super.getItemViewType(position - activeViewTypes.size)
    }

    override fun getItemCount(): Int {
        // The header count plus the base class count; every shifted position in this class depends
        // on this sum.
        return activeViewTypes.size + super.getItemCount()
    }

    fun updateSentimentChart(sentimentChartResponse: SentimentChartResponse) {
        chartViewHolder?.let {
            it.updateSentimentChart(sentimentChartResponse)
            if (it.isChartVisible()) {
                notifyChartChanged()
            }
        }
    }

    /**
     * The error flag always reaches the holder; the chart row is redrawn only when the caller asks
     * for it and the chart is visible.
     */
    fun setChartApiError(isApiError: Boolean, notifyDatasetChanged: Boolean) {
        chartViewHolder?.let {
            it.setApiError(isApiError)
            if (notifyDatasetChanged) {
                if (it.isChartVisible()) {
                    notifyChartChanged()
                }
            }
        }
    }

    fun showErrorState(errorMessageID: Int) {
        // The shimmer is dropped before the header count is read, so the error is placed directly
        // after the real headers.
        if (activeViewTypes.contains(SymbolStreamViewType.TAB_CHANGE_SHIMMER)) {
            activeViewTypes.remove(SymbolStreamViewType.TAB_CHANGE_SHIMMER)
        }
        super.showError(errorMessageID, activeViewTypes.size)
    }

    fun showShimmer() {
        // The shimmer is added last, just above the messages, and the check keeps it from
        // appearing twice. No notify is sent here for the new header row.
        if (!activeViewTypes.contains(SymbolStreamViewType.TAB_CHANGE_SHIMMER)) {
            activeViewTypes.add(SymbolStreamViewType.TAB_CHANGE_SHIMMER)
        }
        super.showLoading()
    }

    fun setTrendingAvailable(hasTrendingMessages: Boolean) {
        // The flag takes effect only when a TAB_CELL holder is next created; until then the
        // existing row is just rebound.
        this.hasTrendingMessages = hasTrendingMessages
        notifyItemChanged(activeViewTypes.indexOf(SymbolStreamViewType.TAB_CELL))
    }

    fun setChartEnabled(enable: Boolean) {
        chartViewHolder?.setChartEnabled(enable)
    }

    override fun onViewRecycled(holder: BaseStreamViewHolder) {
        // Cached holders are recycled through their fields; any other holder goes to the base
        // class.
        when (holder) {
            is SymbolFeedsBannerAdViewHolder -> {
                bannerAdViewHolder?.recycle()
            }

            is SymbolFeedsBannerGAMAdViewHolder -> {
                gamAdViewHolder?.recycle()
            }

            is SymbolChartViewHolder -> {
                chartViewHolder?.recycle()
            }

            is TrendingViewHolder -> {
                trendingViewHolder?.recycle()
            }

            is QuickPredictViewHolder -> {
                quickPredictViewHolder?.recycle()
            }

            else -> {
                super.onViewRecycled(holder)
            }
        }
    }

    /**
     * The values identify header rows in getItemViewType and onCreateViewHolder. Each header
     * appears at most once in activeViewTypes, so a value maps to one row.
     */
    enum class SymbolStreamViewType(val value: Int) {
        APP_LOVIN_MAX_BANNER_AD(101), SYMBOL_CHART_SENTIMENT_CELL(
            102
        ),
        TAB_CELL(103), QUICK_PREDICT(104), TAB_CHANGE_SHIMMER(105), POLL(106), GAM_BANNER_AD(107)
    }

}
