package org.pelnenex.android.activity.symbol.feed

import dagger.hilt.android.AndroidEntryPoint
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.android.activity.base.stream.BaseStreamFragmentV2Interface
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.databinding.FragmentSymbolFeedsBinding
import org.pelnenex.android.activity.model.v2.PreferenceV2
import org.pelnenex.android.activity.poll.domian.DiscussableDomain
import org.pelnenex.android.activity.poll.domian.PollDomain
import org.pelnenex.android.activity.poll.domian.SubmitPollUIState
import org.pelnenex.android.activity.symbol.feed.analytics.SymbolFeedAnalyticsLocation
import org.pelnenex.android.activity.symbol.feed.uistate.SymbolFeedTabUiState
import org.pelnenex.android.activity.symbol.feed.uistate.SymbolFeedUIState
import org.pelnenex.android.activity.util.extensions.showToast
import org.pelnenex.android.activity.util.extensions.showToastMessage

/**
 * Symbol feed screen that shows the latest and trending message streams of a symbol.
 */
@AndroidEntryPoint
class SymbolFeedsFragmentV2 :
    Hilt_SymbolFeedsFragmentV2<FragmentSymbolFeedsBinding>(),
    BaseStreamFragmentV2Interface {

    companion object {
        /**
         * These setters write private fields from outside the instance. For example,
         * setShouldGateSentiment writes awaitingFirstPage.
         */
        fun setShouldGateSentiment(feed: SymbolFeedsFragmentV2, value: Boolean) {
            feed.awaitingFirstPage = value
        }

        fun setFeedLoading(feed: SymbolFeedsFragmentV2, value: Boolean) { feed.drawMarketCap = value }
        fun setTrendingLoaded(feed: SymbolFeedsFragmentV2, value: Boolean) { feed.isTrendingLoaded = value }
        fun setPrimisAdShown(feed: SymbolFeedsFragmentV2, value: Boolean) { feed.isLoadingMore = value }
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

    private fun observePollResults() {
        getPollViewModel().j().observe(
            viewLifecycleOwner
        ) { uiState: UIState? ->
            if (uiState is SubmitPollUIState.SubmitPollUIStateSuccess) {
                // The adapter may not exist yet when results arrive. The update is then skipped,
                // but the analytics call below still runs.
                if (::symbolStreamAdapterV2.isInitialized) {
                    symbolStreamAdapterV2.L0(uiState.a())
                }
                // Analytics use the first PollTabDomain in the returned list. The cast expects one
                // to be there.
                val discussedPollDomain: PollDomain = ((uiState.a()
                    ?.firstOrNull { it is DiscussableDomain.PollTabDomain }) as DiscussableDomain.PollTabDomain).d()
                getPollTabbedViewModel(this).o(
                    discussedPollDomain,
                    symbolName, SymbolFeedAnalyticsLocation.SYMBOL_FEED
                )
            } else if (uiState is SubmitPollUIState.SubmitPollUIStateError) {
                // The poll is read before the adapter update so its message e() can be toasted
                // after the list is applied.
                val discussedPollDomain: PollDomain = ((uiState.a()
                    ?.firstOrNull { it is DiscussableDomain.PollTabDomain }) as DiscussableDomain.PollTabDomain).d()
                if (::symbolStreamAdapterV2.isInitialized) {
                    symbolStreamAdapterV2.L0(uiState.a())
                }
                showToast(context, discussedPollDomain.e())
            } else if (uiState is SubmitPollUIState.SubmitPollUIStatePollNoMatchForMessage) {
                // do nothing
            } else {
                // Any state other than success, error or no-match resets the adapter with r0 and
                // shows the generic error. No-match is ignored.
                if (::symbolStreamAdapterV2.isInitialized) {
                    symbolStreamAdapterV2.r0()
                }
                showToast(context, R.string.text_generic_error)
            }
        }
    }

    private fun observeSelectedTabState() {
        getFeedsViewModel().J().observe(viewLifecycleOwner) { tabUiState ->
            if (::symbolStreamAdapterV2.isInitialized) {
                // While E() on the feed view model is false, a Trending selection is shown on the
                // adapter as LatestTab. Other tabs pass through unchanged.
                if (tabUiState == SymbolFeedTabUiState.TrendingTab && !feedViewModelOf(this).E()) {
                    symbolStreamAdapterV2.x0(SymbolFeedTabUiState.LatestTab)
                } else {
                    symbolStreamAdapterV2.x0(tabUiState)
                }
            }
        }
    }

    private fun observeShouldGateSentiment() {
        // Only a false value acts. True leaves the adapter and the sentiment state as they are.
        getFeedsViewModel().L().observe(viewLifecycleOwner) { shouldGate ->
            if (!shouldGate) {
                symbolStreamAdapterV2.p0()
                onSentimentUngated(this)
            }
        }
    }

    private fun observeShouldShowPrimisAdForSubscriber() {
        getFeedsViewModel().N().observe(viewLifecycleOwner) {
            symbolStreamAdapterV2.o0(it.first,it.second)
        }
    }


    private fun observeTrendingData() {
        getFeedsViewModel().V().observe(
            viewLifecycleOwner
        ) { uiState: UIState ->
            if (uiState is UIState.Loading) {
                setLoadingState(true)
            } else if (uiState is SymbolFeedUIState.SymbolTrendingMessagesFetchedV2) {
                // Every finished outcome marks MESSAGES loaded, whether or not the stream
                // succeeded.
                getDataLoadedFlags()[DataLoaded.MESSAGES] = true
                setLoadingState(false)
                onListAdsLoaded(uiState.a())
                if (::symbolStreamAdapterV2.isInitialized) {
                    // The adapter is switched to TrendingTab before P0 receives the state, in each
                    // branch that binds data.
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
                // Error and server error take the same path: bind the state, finish the stream and
                // toast only while a context is attached.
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
                // A suspended user marks price, sentiment and messages loaded at once before
                // MainActivity handles the error.
                getDataLoadedFlags()[DataLoaded.PRICE] = true
                getDataLoadedFlags()[DataLoaded.SENTIMENT] = true
                getDataLoadedFlags()[DataLoaded.MESSAGES] = true
                setLoadingState(false)
                (activity as MainActivity?)?.p0(uiState.b())
            } else if (uiState is UIState.EmailNotVerifiedError) {
                // Unlike the other errors, this marks MESSAGES but leaves the loading state
                // untouched. Unauthorized sets no flags at all.
                getDataLoadedFlags()[DataLoaded.MESSAGES] = true
                (activity as MainActivity?)?.n0()
            } else if (uiState is UIState.UnAuthorizedError) {
                (activity as MainActivity?)?.P2(true)
            } else {
                // Any unlisted state still ends loading and finishes the stream.
                getDataLoadedFlags()[DataLoaded.MESSAGES] = true
                setLoadingState(false)
                onStreamLoaded()
            }
        }
    }

    private fun observeUserPreferences() {
        getTrendingPostViewModel().i().observe(
            viewLifecycleOwner
        ) { uiState: UIState? ->
            if (uiState is UIState.Success) {
                setLoadingState(false)
                val domain = uiState.a() as PreferenceV2
                // Filters come from the preference's default streams, mapped through j.
                onFiltersChanged(trendingViewModelOf(this).j(domain.getDefaultStreams()))
            } else if (uiState is UIState.Loading) {
                setLoadingState(true)
            } else if (uiState is UIState.Error || uiState is UIState.ServerError) {
                setLoadingState(false)
                // On error, filters are still applied, built by j from null instead of preference
                // defaults.
                onFiltersChanged(trendingViewModelOf(this).j(null))
            }
        }
    }

}
