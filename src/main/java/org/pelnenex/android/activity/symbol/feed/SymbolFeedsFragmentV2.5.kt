package org.pelnenex.android.activity.symbol.feed

import android.view.View
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import org.pelnenex.android.activity.base.stream.BaseStreamFragmentV2Interface
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.databinding.FragmentSymbolFeedsBinding
import org.pelnenex.android.activity.model.symbol.SymbolPrices
import org.pelnenex.android.activity.network.api.StreamRetrievalType
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.socket.STSocket
import org.pelnenex.android.activity.symbol.feed.adapter.SymbolStreamAdapterV2
import org.pelnenex.android.activity.symbol.feed.model.MessageDomain
import org.pelnenex.android.activity.symbol.feed.model.SelectedFilters
import org.pelnenex.android.activity.symbol.fundamentals.data.FundamentalsResponse
import org.pelnenex.android.activity.symbol.root.model.SentimentChartResponse
import org.pelnenex.android.activity.symbol.root.model.SymbolAttributesWithPriceResponse
import org.pelnenex.android.activity.symbol.sentimentV2.uistate.SentimentVariantUiState
import org.pelnenex.android.activity.ui.customviews.chart.Period
import org.pelnenex.android.activity.util.extensions.show
import timber.log.Timber

@AndroidEntryPoint
class SymbolFeedsFragmentV2 : Hilt_SymbolFeedsFragmentV2<FragmentSymbolFeedsBinding>(), BaseStreamFragmentV2Interface {

    private var pausedStreamCount: Int = 0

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

    private fun observeSentimentData() {
        // Loading and Error pass opposite shimmer flags to the adapter. Only Error offers the
        // retry button.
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
                    // Error also marks sentiment as loaded, so a failed chart still lets
                    // updateLoadingState(false) finish instead of leaving the loader running.
                    dataLoadedFlags[DataLoaded.SENTIMENT] = true
                    updateLoadingState(false)
                    symbolStreamAdapterV2!!.updateSentimentState(showShimmerViews = true, showRetryCta = true)
                }

                else -> {}
            }
        }

        sentimentViewModel.sentimentVariantData.observe(viewLifecycleOwner) { state ->
            if (state is SentimentVariantUiState.Success) {
                symbolStreamAdapterV2!!.setSentimentVariant(state.data)
            }
        }
    }

    private fun showAds(listOfAppLovinAds: List<*>) {
        // When the fragment has no context, for example while detached, ads are skipped.
        WeakReference(context).get()?.let {
            adsManager.loadAds(listOfAppLovinAds, it)
        }
    }


    private fun refreshStream(fromHidden: Boolean = false) {
        // A refresh is skipped while the adapter is missing or an optimistic post is pending.
        if (symbolStreamAdapterV2 == null) return
        if (optimisticPostingViewModel.isInOptimisticState()) {
            Timber.tag("OptimisticMessages").i("refresh stopped as its in OptimisticState")
            return
        }
        if (isTrendingTabSelected()) {
            // On the trending tab, a refresh triggered from hidden does nothing, and the symbol
            // data is not reloaded either.
            if (fromHidden) return
            feedsViewModel.loadTrendingMessages(symbolName!!, showProgress = true)
            if (feedsViewModel.isPreferencesChanged())
                initFromPreferences()
        } else if (feedsViewModel.isPreferencesChanged()) {
            initFromPreferences()
            trendingPostsViewModel.refreshTrendingPosts()
        } else {
            if (symbolStreamAdapterV2!!.getMessageCount() > 0) {
                // The flag is cleared even if the latest message has no messageData and no fetch
                // is made.
                dataLoadedFlags[DataLoaded.MESSAGES] = false

                // With messages already shown, only messages newer than the newest id are
                // requested (SINCE).
                symbolStreamAdapterV2!!.getLatestMessage().messageData?.let { it ->
                    feedsViewModel.fetchMessages(
                        symbolName!!,
                        streamRetrievalType = StreamRetrievalType.SINCE,
                        fromIdType = it.metaData.messageId.toString()
                    )
                }

            } else {
                // With an empty stream, shimmer is shown and the first 30 messages are requested
                // (LIMIT).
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


    private fun removeObservers2() {
        Timber.tag("SymbolFeedsFragment").i("removeObservers called")
        optimisticPostingViewModel.optimisticMessageData.removeObservers(viewLifecycleOwner)
        rootViewModel.symbolAttributesData.removeObservers(viewLifecycleOwner)

        optimisticPostingViewModel.postedMessageData.removeObservers(viewLifecycleOwner)

        optimisticPostingViewModel.postErrorData.removeObservers(viewLifecycleOwner)
        optimisticPostingViewModel.postStatusData.removeObservers(viewLifecycleOwner)


    }





    private fun applyFilters(selectedFilters: SelectedFilters) {

        rootViewModel.setSelectedFilters(selectedFilters)
        feedsViewModel.updateFilters(
            value = selectedFilters.filter,
            isAlertsFilter = selectedFilters.alertsFilter,
            isConversationFilter = selectedFilters.conversationFilter
        )


        val isSameFilter = currentFilters == selectedFilters
        // Refresh when filters changed or the stream is empty or missing. When this is false, the
        // adapter is non-null, so the !! in the else branch cannot fail.
        val shouldRefresh = !isSameFilter || symbolStreamAdapterV2 == null || symbolStreamAdapterV2!!.getMessageCount() <= 0

        if (shouldRefresh) {
            currentFilters = selectedFilters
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

        binding.run {
            if (newPostNotification.visibility != View.VISIBLE) {
                newPostNotification.show()
            }
        }
    }


    private fun updatePausedPill() {
        val binding = this.binding
        if (isTrendingTabSelected()) {
            binding.newPostNotification.visibility = View.GONE
            return
        }
        // Only the first held-back message animates the pill in. Later counts just keep it opaque.
        // For example, with a count of 3 the text uses posts_text, and with 1 it uses post_text.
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


    private fun applyFundamentals(fundamentals: FundamentalsResponse) {
        symbolStreamAdapterV2!!.updateFundamentals(fundamentals)
    }

    private fun updateMessages(messages: List<MessageDomain>) {
        symbolStreamAdapterV2?.addStreamMessages(messages)
    }

    /**
     * Updates the WebSocket symbol subscriptions for the stream.
     *
     * @param priceOnly Whether to subscribe to prices only (false also subscribes to the symbol's message stream)
     */
    private fun updateSocketSymbols(priceOnly: Boolean) {
        val currentSymbol = HashSet<String>()
        // This replaces the socket's symbol set with this single symbol.
        currentSymbol.add(symbolName!!)
        STSocket.setSocketSymbols(currentSymbol)

        if (priceOnly) {
            STSocket.clearSymbolStream()
        } else if (symbolId != -1L) {
            STSocket.addToSymbolStream(symbolId.toString())
        }

        // Connecting comes after the symbol and stream lists are set.
        STSocket.connectToSocket()
    }

    private fun handleSocketMessage(messageDomain: MessageDomain) {


        if (optimisticPostingViewModel.isInOptimisticState()) {
            // During an optimistic post, socket messages go to the view model after 150 ms rather
            // than into the adapter.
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

                // Once the first visible row is past the headers, socket messages stop being
                // inserted. This switch never turns back off here.
                if (bindingInitialized.not()) {
                    if (firstVisiblePosition > symbolStreamAdapterV2!!.getHeaderCount()) {
                        bindingInitialized = true
                        animateNewPostPill(true)
                    }
                }

                // While more messages are loading, a socket message is dropped: it is neither
                // added nor counted.
                if (isLoadingMore.not()) {
                    if (bindingInitialized) {
                        // The count drives the pill text in updatePausedPill.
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
        // A null response or a response without symbolData leaves all state unchanged.
        val symbolAttributes = response?.symbolData ?: return

        symbolStreamAdapterV2?.updateSymbolAttributes(symbolAttributes = symbolAttributes)

        symbolAttributes.let { data ->
            exchange = data.exchange
            hasPricing = data.hasPricing
            // symbolId must be set before updateSocketSymbols, which reads it.
            symbolId = data.id
        }

        // The symbol message stream is subscribed only while an optimistic post is pending.
        // Otherwise prices only.
        if (optimisticPostingViewModel.isInOptimisticState()) {
            updateSocketSymbols(priceOnly = false)
        } else {
            updateSocketSymbols(priceOnly = true)
        }

        symbolPrices = symbolAttributes.priceData
        loadSymbolData()
    }


    private val earningsListener = EarningsSummaryListenerImpl()
}
