/*
 * Shows one ranking list as a paged RecyclerView and keeps live socket prices flowing to the rows
 * currently on screen. The list is built by applyFilter from the ranking type, a page size chosen
 * by the pagination-blocked flag, the filter from the shared market tab view model and the
 * parent's ad state. It is rebuilt only when one of the filter or page size changes. Each settled
 * scroll, inserted page or return to view sends the visible positions' symbols to the view model's
 * socket connection. Quotes then travel from the socket to the view model and from there to the
 * adapter. Row callbacks reach the fragment through a weak reference, so taps, watchlist toggles,
 * ad clicks and unlock requests do nothing once the fragment is gone.
 */
package org.pelnenex.android.activity.ranking

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.doOnNextLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.databinding.FragmentRankingV2Binding
import org.pelnenex.android.activity.globaleventflow.GlobalEventBus
import org.pelnenex.android.activity.globaleventflow.model.STAppEvents
import org.pelnenex.android.activity.home.customviews.watchlist.model.WatchListUIState
import org.pelnenex.android.activity.home.trending.domain.FilterOption
import org.pelnenex.android.activity.market.viewmodel.MarketSharedFilterTabViewModel
import org.pelnenex.android.activity.ranking.adapter.RankingPageAdapter
import org.pelnenex.android.activity.ranking.adapter.RankingPageAdapterListener
import org.pelnenex.android.activity.ranking.model.RankingType
import org.pelnenex.android.activity.ranking.viewmodel.RankingAdsSharedViewModel
import org.pelnenex.android.activity.ranking.viewmodel.RankingViewModelV2
import org.pelnenex.android.activity.socket.STSocketV3
import org.pelnenex.android.activity.subscriptions.analytics.SubscriptionsMarketingAnalyticsLocation
import org.pelnenex.android.activity.subscriptions.uistate.PurchaseSubscriptionUiState
import org.pelnenex.android.activity.subscriptions.viewmodel.PurchaseSubscriptionSharedViewModel
import org.pelnenex.android.activity.ranking.model.RankingListItem
import org.pelnenex.android.activity.symbol.feed.model.SymbolDomain
import org.pelnenex.android.activity.ui.fragment.trendingdisclosure.TrendingDisclosureDialogFragment
import org.pelnenex.android.activity.util.extensions.showShortToastResource

@AndroidEntryPoint
class RankingFragmentV2: Hilt_RankingFragmentV2<FragmentRankingV2Binding>() {

    private val rankingViewModel: RankingViewModelV2 by viewModels()

    private val purchaseViewModel: PurchaseSubscriptionSharedViewModel by activityViewModels()

    @Inject
    lateinit var stSocketV3: STSocketV3

    /**
     * Holds the latest value from getPaginationBlockedLiveData; when true, applyFilter uses the
     * small page size (10), otherwise the large one (20).
     */
    private var isPremium: Boolean = false

    /**
     * Set by newInstance, or restored in onCreate from the "Type" ordinal argument after
     * recreation; TOP_GAINERS_V2 and TOP_LOSERS_V2 skip all scroll-driven socket updates.
     */
    private var rankingType =
        RankingType.TRENDING_V2

    /**
     * Last ranking type reported as selected by the market tab flow; onScrollSettled only
     * subscribes when it equals rankingType, so only the selected tab's fragment drives the
     * socket.
     */
    private var pendingRankingType: RankingType =
        RankingType.TRENDING_V2

    private var viewBindedCallback: (() -> Unit)? = null

    private val marketFilterViewModel: MarketSharedFilterTabViewModel by activityViewModels()

    /**
     * Records whether dataObserver and scrollListener were registered, so onDestroyView
     * unregisters them only in that case.
     */
    private var scrollListenerAttached: Boolean = false

    private var selectedFilter: FilterOption? = null

    /**
     * Current paged stream; null means no list has been requested for this view, which forces
     * applyFilter to build one.
     */
    private var pagingLiveData: LiveData<PagingData<RankingListItem>>? = null

    /**
     * Scoped to the parent fragment, so sibling ranking fragments under the same parent share one
     * ad state; requireParentFragment throws if there is no parent.
     */
    private val adsViewModel: RankingAdsSharedViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    private val pageSizeSmall = 10
    private val pageSizeLarge = 20

    /**
     * Page size of the current stream, compared in applyFilter to detect a change from the
     * pagination-blocked flag.
     */
    private var currentPageSize = pageSizeLarge

    /**
     * The adapter keeps this listener, and the fragment only through the weak reference, so the
     * adapter does not hold the fragment alive.
     */
    private val listener: RankingPageAdapterListener =
        RankingPageAdapterListenerImpl(WeakReference(this@RankingFragmentV2))

    private val adapter: RankingPageAdapter = RankingPageAdapter(listener)

    /**
     * Forwards every app bar offset to the parent through the "send_animation_offset" fragment
     * result; it is attached in onResume and detached in onPause.
     */
    private val offsetListener =
        AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            parentFragmentManager.setFragmentResult(
                "send_animation_offset",
                bundleOf("animation_offset" to verticalOffset)
            )
        }

    private val dataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeChanged(
            positionStart: Int,
            itemCount: Int
        ) {
        }

        override fun onChanged() {
        }

        override fun onItemRangeInserted(
            positionStart: Int,
            itemCount: Int
        ) {
            // Newly inserted pages shift which symbols are visible, so the socket is resubscribed
            // to the visible range once the list has laid them out.
            binding.recyclerView.doOnNextLayout { onScrollSettled() }
        }

        override fun onItemRangeRemoved(
            positionStart: Int,
            itemCount: Int
        ) {
        }
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(
            recyclerView: RecyclerView,
            newState: Int
        ) {
            super.onScrollStateChanged(recyclerView, newState)
            when (newState) {
                // Only the idle state triggers a resubscribe, so a fling subscribes once where it
                // stops rather than on every frame.
                RecyclerView.SCROLL_STATE_IDLE -> onScrollSettled()
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentRankingV2Binding =
        FragmentRankingV2Binding.inflate(inflater, container, false)

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // When the fragment is shown again, visible symbols are resubscribed, except for the
        // gainers and losers lists.
        if (!hidden &&
            rankingType != RankingType.TOP_GAINERS_V2 &&
            rankingType != RankingType.TOP_LOSERS_V2
        ) {
            onScrollSettled()
        }
    }

    override fun onViewReady(
        view: View,
        savedInstanceState: Bundle?
    ) {
        viewBindedCallback = { showTrendingDisclosureDialog() }

        scrollListenerAttached = false

        // Each new flag value reapplies the current filter, so a changed page size reloads the
        // list; before any filter is chosen nothing loads.
        rankingViewModel.getPaginationBlockedLiveData().observe(viewLifecycleOwner) {
            isPremium = it
            selectedFilter?.let { filter -> applyFilter(filter) }
        }

        val title = rankingType.toDisplayMessage()
        binding.headerText.setText(title)

        with(binding.recyclerView) {
            adapter = this@RankingFragmentV2.adapter

            // Gainers and losers lists get no scroll tracking, and the socket subscription is
            // cleared with an empty list instead.
            if (rankingType != RankingType.TOP_GAINERS_V2 &&
                rankingType != RankingType.TOP_LOSERS_V2
            ) {
                adapter?.registerAdapterDataObserver(dataObserver)
                addOnScrollListener(scrollListener)
                scrollListenerAttached = true
            } else {
                stSocketV3.subscribeSymbols(emptyList())
            }
        }

        observeLoadStates()
        observeWatchlistState()
        observeSubscriptionState()
        observeMarketTabFilter()
        observeQuotes()
        observePriceUpdates()
        observeMarketTabSelected()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Asks the view model for the pagination-blocked flag early, so the value may already be
        // there when onViewReady observes it.
        rankingViewModel.isPaginationBlocked()

        if (savedInstanceState != null) {
            // The type is stored as an enum ordinal, e.g. TRENDING_V2's ordinal maps back through
            // values(); reordering RankingType would restore the wrong type.
            arguments?.getInt("Type")?.let { rankingTypePosition ->
                rankingType = RankingType.values()[rankingTypePosition]
            }
        }
    }

    private fun showTrendingDisclosureDialog() {
        val fragment = TrendingDisclosureDialogFragment.newInstance(true)
        // Returns without showing anything if the fragment is not attached to an activity.
        fragment.show(activity?.supportFragmentManager ?: return, null)
    }

    override fun onDestroy() {
        // Done in onDestroy rather than onDestroyView because the adapter is a fragment field that
        // outlives each view.
        adapter.clearListener()
        super.onDestroy()
    }

    override fun onDestroyView() {
        viewBindedCallback = null

        with(binding.recyclerView) {
            if (scrollListenerAttached) {
                adapter?.unregisterAdapterDataObserver(dataObserver)
                removeOnScrollListener(scrollListener)
            }
            // Detaching the adapter lets the old RecyclerView and its views be released while the
            // adapter itself is kept for the next view.
            this.adapter = null
        }

        pagingLiveData?.removeObservers(viewLifecycleOwner)
        // Clearing the stream, filter and page size makes the first applyFilter on a new view
        // always rebuild the list.
        pagingLiveData = null
        selectedFilter = null
        currentPageSize = pageSizeLarge

        super.onDestroyView()
    }

    private fun observeLoadStates() {
        // The spinner follows only the refresh state; append and prepend loading never show it.
        adapter.loadStateFlow.asLiveData().observe(viewLifecycleOwner) { state ->
            when (state.refresh) {
                is LoadState.Loading -> showLoading(true)
                else -> showLoading(false)
            }

            // Takes the first error in this order: source append, source prepend, combined append,
            // prepend, then refresh; any one of them shows a single server error toast for that
            // emission.
            val errorState =
                state.source.append as? LoadState.Error
                    ?: state.source.prepend as? LoadState.Error
                    ?: state.append as? LoadState.Error
                    ?: state.prepend as? LoadState.Error
                    ?: state.refresh as? LoadState.Error

            errorState?.let {
                context?.showShortToastResource(R.string.server_error)
            }
        }
    }

    private fun observeWatchlistState() {
        rankingViewModel.getAddWatchListLiveData().observe(viewLifecycleOwner) { state ->
            when (state) {
                is UIState.Loading -> {
                    showLoading(true)
                }

                is WatchListUIState.WatchListUIStateSuccess -> {
                    showLoading(false)
                    val position = state.domain.position
                    val symbol = state.domain.symbol
                    // Highlights the row by the adapter position that was passed with the toggle,
                    // then tracks the add.
                    adapter.setItemHighlighted(position)
                    rankingViewModel.trackWatchListAdd(symbol)
                    // The global add event is posted only when the result carries symbolDTOV2; the
                    // toast shows either way.
                    state.domain.symbolDTOV2?.let { globalSymbolId ->
                        GlobalEventBus.postEvent(
                            STAppEvents.AddSymbolToWatchlistV2(
                                globalSymbolId
                            )
                        )
                    }
                    context.showShortToastResource(R.string.symbol_added_to_watchlist_toast)
                }

                is WatchListUIState.WatchlistFullError -> {
                    showLoading(false)
                    context.showShortToastResource(R.string.watchlist_full_error)
                }

                is UIState.Error -> {
                    showLoading(false)
                    context.showShortToastResource(R.string.server_error)
                }
            }
        }
        rankingViewModel.getRemoveWatchListLiveData().observe(viewLifecycleOwner) { state ->
            when (state) {
                is UIState.Loading -> {
                    showLoading(true)
                }

                is WatchListUIState.WatchListUIStateSuccess -> {
                    showLoading(false)
                    val position = state.domain.position
                    val symbol = state.domain.symbol
                    // Unlike the add branch, the remove event is always posted, keyed by the plain
                    // symbol.
                    adapter.clearItemHighlight(position)
                    rankingViewModel.trackWatchListRemove(symbol)
                    context.showShortToastResource(R.string.symbol_removed_from_watchlist_toast)
                    GlobalEventBus.postEvent(
                        STAppEvents.RemoveSymbolFromWatchlist(
                            state.domain.symbol
                        )
                    )
                }

                is UIState.Error -> {
                    showLoading(false)
                    context.showShortToastResource(R.string.server_error)
                }
            }
        }
    }

    private fun observeSubscriptionState() {
        purchaseViewModel.liveUiState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is PurchaseSubscriptionUiState.PurchaseSubscriptionSharedSuccess -> {
                    // After a purchase the flag is requested again; with a filter, applyFilter
                    // reloads only if the filter or page size differs, and without one the adapter
                    // refreshes.
                    rankingViewModel.isPaginationBlocked()
                    selectedFilter?.let { applyFilter(it) }
                        ?: adapter.refresh()
                }

                else -> Unit
            }
        }
    }

    private fun observeMarketTabFilter() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs on the view lifecycle scope and stops when the view is destroyed;
            // null filters are ignored.
            marketFilterViewModel.selectedFilterFlow.collect { selectedFilter ->
                selectedFilter?.let { applyFilter(it) }
            }
        }
    }

    private fun observeQuotes() {
        // Raw socket chart updates go to the view model, which turns them into price updates
        // consumed by observePriceUpdates.
        stSocketV3.chartFlow.asLiveData().observe(viewLifecycleOwner) {
            rankingViewModel.processSocketUpdate(it)
        }
    }

    private fun observePriceUpdates() {
        rankingViewModel.getSocketPriceLiveData().observe(viewLifecycleOwner) {
            adapter.notifyPriceUpdate(it)
        }
    }

    private fun observeMarketTabSelected() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Every tab change updates pendingRankingType; only the fragment whose type matches
            // the selection resubscribes right away.
            marketFilterViewModel.rankingTypeFlow.collect { rankingType ->
                rankingType?.let {
                    pendingRankingType = rankingType

                    if (this@RankingFragmentV2.rankingType == rankingType) {
                        onScrollSettled()
                    }
                }
            }
        }
    }

    private fun showLoading(isLoading: Boolean) {
        with(binding) {
            if (isLoading) {
                waitIndicator.visibility = View.VISIBLE
            } else {
                waitIndicator.visibility = View.GONE
            }
        }
    }

    // Reloads the paged list only when the filter or the page size has changed.
    private fun applyFilter(filterOption: FilterOption) {
        // Example: with isPremium true and a list loaded at 20, the size becomes 10, which
        // differs, so the list reloads even with the same filter.
        val pageSize = if (isPremium) {
            pageSizeSmall
        } else {
            pageSizeLarge
        }

        if (pagingLiveData == null || selectedFilter != filterOption || currentPageSize != pageSize) {
            currentPageSize = pageSize
            // The old stream's observers are removed first so two streams never submit data to the
            // same adapter.
            pagingLiveData?.removeObservers(viewLifecycleOwner)
            pagingLiveData = rankingViewModel.getPaginatedRankingLiveData(
                rankingType,
                pageSize,
                filterOption,
                adsViewModel.adState
            )
            selectedFilter = filterOption
            // submitData is bound to the view lifecycle so paging stops with the view.
            pagingLiveData?.observe(viewLifecycleOwner) { pagingData ->
                adapter.submitData(viewLifecycleOwner.lifecycle, pagingData)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        binding.appBar.addOnOffsetChangedListener(offsetListener)
        // Each resume expands the app bar with animation, which also sends fresh offsets through
        // offsetListener.
        binding.appBar.setExpanded(true, true)
    }

    override fun onPause() {
        super.onPause()
        binding.appBar.removeOnOffsetChangedListener(offsetListener)
    }

    // Connects the socket to the symbols currently visible in the list.
    private fun onScrollSettled() {
        if (rankingType == pendingRankingType) {
            // Runs on the view lifecycle scope, so it ends when the view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                with(binding) {
                    (recyclerView.layoutManager as? LinearLayoutManager)?.let {
                        val start = it.findFirstVisibleItemPosition()
                        val end = it.findLastVisibleItemPosition()
                        // NO_POSITION appears when the list is empty or not laid out, and then no
                        // subscription is sent. Example: first visible 3 and last 7 map positions
                        // 3, 4, 5, 6 and 7 to their symbols.
                        if (start != RecyclerView.NO_POSITION && end != RecyclerView.NO_POSITION) {
                            rankingViewModel.connectSocket(
                                adapter.mapSymbolPositions(
                                    (start..end).toList()
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Every callback first resolves the weak reference and does nothing if the fragment has been
     * collected; navigation also needs the host activity to be a MainActivity.
     */
    private class RankingPageAdapterListenerImpl(
        private val fragmentRef: WeakReference<RankingFragmentV2>
    ) : RankingPageAdapterListener {
        override fun onSymbolClick(symbolDomain: SymbolDomain) {
            (fragmentRef.get()?.activity as? MainActivity)?.openSymbolFromDomain(symbolDomain)
        }

        override fun onWatchlistToggle(
            symbolDomain: SymbolDomain,
            isPartOfWatchlist: Boolean,
            position: Int
        ) {
            // The current watchlist state decides the action: a symbol already in the list is
            // removed, otherwise it is added, and both carry the row position used later for
            // highlighting.
            fragmentRef.get()?.rankingViewModel?.let {
                if (isPartOfWatchlist) {
                    it.removeSymbolFromWatchList(symbolDomain.symbol, position)
                } else {
                    it.addSymbolToWatchList(symbolDomain.symbol, position)
                }
            }
        }

        override fun onAdClick(
            symbolDomain: SymbolDomain,
            title: String,
            redirectUrl: String
        ) {
            // A non-empty redirect URL opens the external browser; an empty one opens the symbol
            // screen instead.
            fragmentRef.get()?.let { fragment ->
                if (redirectUrl.isNotEmpty()) {
                    (fragment.activity as? MainActivity)?.openExternalBrowser(Uri.parse(redirectUrl))
                } else {
                    (fragment.activity as? MainActivity)?.openSymbolFromDomain(symbolDomain)
                }
                // The click is tracked in both cases, with an empty filter name when no filter has
                // been chosen.
                fragment.rankingViewModel.trackNativeAdClicked(
                    symbolDomain.symbol,
                    fragment.rankingType.customAdType,
                    fragment.selectedFilter?.filterName.orEmpty(),
                    title,
                    redirectUrl
                )
            }
        }

        override fun onUnlockRequested() {
            fragmentRef.get()?.let {
                // Gating analytics are sent only when the view model returns a location for this
                // ranking type; the marketing page opens regardless.
                val entitlementsLocation = it.rankingViewModel
                    .getEntitlementsLocation(it.rankingType)
                if (entitlementsLocation != null) {
                    it.rankingViewModel.trackClickOnMarketListsGating(
                        entitlementsLocation
                    )
                }
                it.showMarketingPage(
                    SubscriptionsMarketingAnalyticsLocation.MARKET_PAGE
                )
            }
        }
    }

    companion object {

        /**
         * Sets rankingType directly for the new instance and also stores its ordinal under "Type",
         * which onCreate reads back after recreation.
         */
        fun newInstance(rankingType: RankingType): RankingFragmentV2 = RankingFragmentV2().also {
            it.rankingType = rankingType
            val arguments = Bundle()
            arguments.putInt("Type", rankingType.ordinal)
            it.arguments = arguments
        }
    }
}
