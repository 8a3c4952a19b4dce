/*
 * Builds the Explore overview screen as one vertical list made of separate section adapters joined
 * in a ConcatAdapter: trending symbols, a live video stream, top discussion posts, an earnings
 * carousel, accounts to follow, today's earnings and a paged news feed. Each section has its own
 * view model, and the observers attached in onViewReady push that model's states into the matching
 * adapter. STSocketV3 flows are fanned out to the trending and today's-earnings models, and their
 * per-item updates come back through those same observers. User actions arrive through listener
 * callbacks that hold this fragment in a WeakReference and call its public methods, which call
 * view models, open screens on MainActivity or post a tab-navigation fragment result. Adapters are
 * built for each view and released in onDestroyView, and the section fetches run again whenever
 * the fragment is shown after being hidden.
 */
package org.pelnenex.android.activity.explore

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import javax.inject.Inject
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.android.activity.common.GeneralUtilsV2
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.databinding.FragmentOverviewBinding
import org.pelnenex.android.activity.earningscall.analytics.EarningsCallClickLiveEventUnit
import org.pelnenex.android.activity.earningscall.analytics.EarningsCallEventStatus
import org.pelnenex.android.activity.earningscall.analytics.EarningsCallLocationProperties
import org.pelnenex.android.activity.earningscall.model.EarningsCallCTA
import org.pelnenex.android.activity.earningscall.model.EarningsCallEventStreamDomain
import org.pelnenex.android.activity.earningscall.model.EarningsCallInitializationDomain
import org.pelnenex.android.activity.earningscall.uistate.EarningsCallUIState
import org.pelnenex.android.activity.earningscall.viewmodel.EarningsCallCountdownViewModel
import org.pelnenex.android.activity.earningscall.viewmodel.EarningsCallSharedViewModel
import org.pelnenex.android.activity.earningscall.viewmodel.EarningsCallSymbolWithDataViewModel
import org.pelnenex.android.activity.explore.accountstofollow.AccountToFollowUIState
import org.pelnenex.android.activity.explore.accountstofollow.AccountsToFollowAdapterV2
import org.pelnenex.android.activity.explore.accountstofollow.AccountsToFollowUserDomain
import org.pelnenex.android.activity.explore.accountstofollow.AccountsToFollowViewModelV2
import org.pelnenex.android.activity.explore.accountstofollow.TrendingDisclosureAlertDialog
import org.pelnenex.android.activity.explore.earningscarousel.adapter.EarningsCarouselAdapterV2
import org.pelnenex.android.activity.explore.earningscarousel.domain.EarningsCarouselUIState
import org.pelnenex.android.activity.explore.earningscarousel.viewmodel.EarningsCarouselViewModel
import org.pelnenex.android.activity.explore.listeners.AccountsToFollowAdapterListenerCallback
import org.pelnenex.android.activity.explore.listeners.EarningsCarouselClickHandler
import org.pelnenex.android.activity.explore.listeners.EarningsCarouselInterfaceCallback
import org.pelnenex.android.activity.explore.listeners.LiveVideoStreamAdapterListenerCallback
import org.pelnenex.android.activity.explore.listeners.NewsOverviewAdapterListenerCallback
import org.pelnenex.android.activity.earningscall.model.EarningsCallState
import org.pelnenex.android.activity.explore.listeners.TodaysEarningsAdapterListenerCallback
import org.pelnenex.android.activity.explore.listeners.TopPostAdapterListenerCallback
import org.pelnenex.android.activity.explore.listeners.TrendingAdapterListenerCallback
import org.pelnenex.android.activity.explore.livevideostream.adapter.LiveVideoStreamAdapterV2
import org.pelnenex.android.activity.explore.livevideostream.domian.LiveVideoStreamUIState
import org.pelnenex.android.activity.explore.livevideostream.viewmodel.LiveVideoStreamViewModel
import org.pelnenex.android.activity.explore.news.ExploreNewsViewModel
import org.pelnenex.android.activity.explore.news.NewsPagingAdapter
import org.pelnenex.android.activity.explore.todaysearnings.adapter.TodaysEarningsAdapter
import org.pelnenex.android.activity.explore.todaysearnings.domain.TodaysEarningsSocketUIState
import org.pelnenex.android.activity.explore.todaysearnings.domain.TodaysEarningsUIState
import org.pelnenex.android.activity.explore.todaysearnings.viewmodel.TodaysEarningsViewModel
import org.pelnenex.android.activity.explore.toppost.adapter.TopPostAdapter
import org.pelnenex.android.activity.explore.toppost.domain.TopDiscussionState
import org.pelnenex.android.activity.explore.toppost.viewmodel.TopDiscussionViewModel
import org.pelnenex.android.activity.home.customviews.watchlist.adapter.FilterBottomSheetAdapter
import org.pelnenex.android.activity.home.trending.analytics.TrendingAnalyticsEvents
import org.pelnenex.android.activity.home.trending.analytics.TrendingAnalyticsEventsProperty
import org.pelnenex.android.activity.home.trending.domain.FilterDomainItem
import org.pelnenex.android.activity.home.trending.domain.TrendingDomainUIState
import org.pelnenex.android.activity.home.trending.viewmodel.TrendingViewModel
import org.pelnenex.android.activity.home.trendingv2.TrendingAdapterV2
import org.pelnenex.android.activity.home.trendingv2.TrendingSummariesAdapterV2
import org.pelnenex.android.activity.home.utils.SparklineUIUtility
import org.pelnenex.android.activity.news.domian.NewsUI
import org.pelnenex.android.activity.socket.STSocketV3
import org.pelnenex.android.activity.ui.customviews.bottomtraydialog.BottomTrayDialog
import org.pelnenex.android.activity.ui.fragment.Discover.analytics.WhoToFollowAnalyticsEvents
import org.pelnenex.android.activity.ui.fragment.Discover.analytics.WhoToFollowAnalyticsLocation
import org.pelnenex.android.activity.util.extensions.openBrowser
import org.pelnenex.android.activity.util.extensions.showShortToast
import org.pelnenex.android.activity.util.extensions.showShortToastResource
import org.pelnenex.android.activity.articleviewer.domain.ArticleData
import timber.log.Timber

/**
 * Implements EarningsCarouselClickHandler so carousel rows can report symbol, view-all and info
 * clicks back here; the generic binding type is the one inflated by createBinding.
 */
@AndroidEntryPoint
class ExploreOverviewFragment :
    Hilt_ExploreOverviewFragment<FragmentOverviewBinding>(),
    EarningsCarouselClickHandler {

    companion object {
        /**
         * Plain factory that sets no arguments bundle, so every instance starts from the same
         * empty state.
         */
        fun create(): ExploreOverviewFragment {
            return ExploreOverviewFragment()
        }
    }

    @Inject
    lateinit var generalUtilsV2: GeneralUtilsV2

    @Inject
    lateinit var sparklineUIUtility: SparklineUIUtility

    /**
     * Holds whichever of TrendingAdapterV2 or TrendingSummariesAdapterV2 setupAdapters picked.
     * Because it is typed as a plain adapter, every caller tries both casts with as? and only the
     * matching one runs. Between clearAdapters and the next setupAdapters it is null, and those
     * calls then do nothing.
     */
    private var activeTrendingAdapter: RecyclerView.Adapter<*>? = null

    // ViewModels
    private val trendingViewModel: TrendingViewModel by activityViewModels()
    /**
     * Unlike trendingViewModel above and earningsCallSharedViewModel below, which come from
     * activityViewModels and so are shared with the activity's other fragments and outlive this
     * one, these models are scoped to this fragment instance.
     */
    private val accountsToFollowViewModel: AccountsToFollowViewModelV2 by viewModels()
    private val topDiscussionViewModel: TopDiscussionViewModel by viewModels()
    private val earningsCarouselViewModel: EarningsCarouselViewModel by viewModels()
    /**
     * Activity-scoped, so currentSymbol, the stream list and the player connection map seen here
     * are the same ones other screens of the activity read and change.
     */
    private val earningsCallSharedViewModel: EarningsCallSharedViewModel by activityViewModels()
    private val earningsCallSymbolViewModel: EarningsCallSymbolWithDataViewModel by viewModels()
    private val liveVideoStreamViewModel: LiveVideoStreamViewModel by viewModels()
    private val earningsCallCountdownViewModel: EarningsCallCountdownViewModel by viewModels()
    private val todaysEarningsViewModel: TodaysEarningsViewModel by viewModels()
    private val exploreNewsViewModel: ExploreNewsViewModel by viewModels()

    /**
     * Copied once in onCreate and read by setupAdapters to choose the trending adapter type.
     * Nothing in this class writes it again, so a later change to isSummaryFlag only affects a new
     * fragment instance.
     */
    private var isSummaryMode = false
    /**
     * Rebuilt by every setupAdapters call and set to null in clearAdapters, so it only lives as
     * long as one view.
     */
    private var concatAdapter: ConcatAdapter? = null
    /**
     * Kept so that dismissTray can close an open filter sheet before a new one is shown and when
     * the view is destroyed.
     */
    private var bottomTrayDialog: BottomTrayDialog? = null
    /**
     * Kept for the same reason: showTrendingDisclosure and onDestroyView close it through
     * dismissDisclosureDialog.
     */
    private var disclosureDialog: AlertDialog? = null
    private var topPostAdapter: TopPostAdapter? = null

    // Adapters
    private var earningsCarouselAdapter: EarningsCarouselAdapterV2? = null
    private var accountsToFollowAdapter: AccountsToFollowAdapterV2? = null
    private var liveVideoStreamAdapter: LiveVideoStreamAdapterV2? = null
    private var todaysEarningsAdapter: TodaysEarningsAdapter? = null
    private var newsPagingAdapter: NewsPagingAdapter? = null
    /**
     * Set only when the view is restored from saved state. The first LiveVideoStreamSuccess
     * consumes it by opening the player, and empty or error stream states clear it so that a later
     * success does not open a stale stream.
     */
    private var pendingStreamOpen = false


    @Inject
    lateinit var stSocketV3: STSocketV3


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentOverviewBinding {
        // attachToRoot is false because the container attaches the returned view itself.
        return FragmentOverviewBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        generalUtilsV2.logCrashlytics("ExploreOverviewFragment")
        Timber.tag("ExploreOverviewFragment").d("onCreate")
        // This runs before onViewReady, so setupAdapters already sees the mode that matches the
        // activity-scoped trendingViewModel.
        isSummaryMode = trendingViewModel.isSummaryFlag
    }

    override fun onDestroyView() {
        Timber.tag("ExploreOverviewFragment").i("onDestroyView")
        // All teardown runs before super.onDestroyView while binding is still reachable, and
        // clearAdapters reads binding.recyclerView.
        dismissTray()
        dismissDisclosureDialog()
        clearAdapters()
        // newsPagingAdapter is not handled in clearAdapters, so its reference is dropped here on
        // its own.
        newsPagingAdapter = null
        // With the overview's rows gone, the socket symbol set for today's earnings is handed back
        // as only the trending and index symbols. The second parameter is left at its default,
        // unlike the explicit true or false passed in observeTodaysEarnings.
        todaysEarningsViewModel.setSocketSymbols(trendingViewModel.getTrendingIndexSymbols())
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Timber.tag("ExploreOverviewFragment").d("onHiddenChanged hidden: $hidden")
        // Fetch data only when fragment becomes visible
        if (!hidden) {
            // This repeats the section fetches that onViewReady makes and also refreshes trending
            // data. Hiding the fragment fetches nothing, and the adapters keep showing their last
            // state.
            fetchInitialData()
        }
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        Timber.tag("ExploreOverviewFragment").d("onViewBinded")
        // After a state restore, open the live stream again once it has loaded
        if (savedInstanceState != null) {
            // A saved state means an activity or process recreation, so the stream that was open
            // is reopened once observeLiveVideoStream receives a success.
            pendingStreamOpen = true
        }
        // The order matters. Adapters must exist before the RecyclerView is given the
        // ConcatAdapter, and the observers write into those adapters, so they are attached after
        // both.
        setupAdapters()
        setupRecyclerView()
        observeTrendingData()
        observeSocketFlows()
        observeAccountsToFollow()
        observeTopDiscussion()
        observeEarningsCarousel()
        observeSymbolEarningsCall()
        observeLiveVideoStream()
        observeRemainingTime()
        observeLiveStreamMap()
        observeEarningsStreams()
        observeTodaysEarnings()
        // Fetches start only after every observer is attached, so their first results reach the
        // new adapters. Trending data is not fetched here: the activity-scoped trendingViewModel
        // replays its latest uiState to the newly attached observer, as LiveData does.
        refreshAccountsToFollow()
        resetTopDiscussion()
        clearEarningsState()
        resetLiveVideoStream()
        setTodaysEarningsLimit()
        // The news adapter is added last, after the RecyclerView already holds the ConcatAdapter,
        // so the news feed always appears below today's earnings.
        setupNewsAdapter()
    }

    fun openEarningsTab() {
        // The result goes to the parent fragment manager under the navigate_tab_request key.
        // Whatever listener is registered there picks the tab from position 2 and the name
        // EARNINGS, and the reason string only describes the trigger.
        setFragmentResult(
            "navigate_tab_request",
            bundleOf(
                "tab_position" to 2,
                "tab_name" to "EARNINGS",
                "reason" to "user_clicked_earnings_button"
            )
        )

    }

    fun openNewsTab() {
        // Same request key as openEarningsTab, with position 1 and the name NEWS.
        setFragmentResult(
            "navigate_tab_request",
            bundleOf(
                "tab_position" to 1,
                "tab_name" to "NEWS",
                "reason" to "user_clicked_news_button"
            )
        )
    }

    fun isSummaryMode(): Boolean {
        // Reports the mode fixed in onCreate, not the live value of
        // trendingViewModel.isSummaryFlag.
        return isSummaryMode
    }

    fun refreshTrendingData() {
        // Passes no filterOption, so the view model's own current filter applies. The result
        // reaches the trending adapter through observeTrendingData.
        trendingViewModel.fetchTrendingSymbolsWithPriceAndIndex()
    }

    fun loadTopPost(postId: Long) {
        // Only passes the post id to trackTopPostClick; this method does not navigate anywhere.
        topDiscussionViewModel.trackTopPostClick(postId)
    }

    /**
     * Follow a user via ViewModel.
     */
    fun followUser(user: AccountsToFollowUserDomain) {
        // The outcome comes back asynchronously on followResult, which observeAccountsToFollow
        // turns into a row update and a toast.
        accountsToFollowViewModel.followUser(user)
    }

    override fun onSymbolClicked(symbol: String) {
        // Carousel rows only carry a symbol, so the earnings call data is fetched first.
        // observeSymbolEarningsCall then opens the player through handleCarouselCta when the fetch
        // succeeds.
        loadSymbolEarnings(symbol)
    }

    fun onEarningsCallClicked(earningsCallInitializationDomain: EarningsCallInitializationDomain) {
        // Live stream rows already hold a full EarningsCallInitializationDomain, so no fetch is
        // needed before acting on its CTA.
        handleLiveStreamCta(earningsCallInitializationDomain)
    }

    /**
     * Opens a fixed external site through MainActivity; if the host is some other activity type,
     * the safe cast makes this a no-op.
     */
    override fun onCarouselViewAllClicked() {
        (activity as? MainActivity)?.openExternalWebsite("https://quartr.com")
    }

    override fun onCarouselInfoClicked() {
        openEarningsTab()
    }

    fun trackTrendingEvent(
        event: TrendingAnalyticsEvents,
        filter: String? = null,
        context: TrendingAnalyticsEventsProperty,
        isSummaryOn: Boolean = false
    ) {
        // filter defaults to null and isSummaryOn to false when callers omit them.
        trendingViewModel.trackTrendingEvent(
            event = event,
            filter = filter,
            context = context,
            isSummaryOn = isSummaryOn
        )
    }

    fun openNewsArticle(newsUI: NewsUI) {
        // First try to get the full article data
        val articleData = exploreNewsViewModel.getArticleData(newsUI)
        // A null result means the view model has no fuller data for this item, so the fallback
        // carries only the url and symbol taken from the NewsUI.
        if (articleData != null) {
            (activity as MainActivity?)?.openArticle(articleData)
        } else {
            // Fallback to basic article data if we don't have full data
            val fallbackArticleData = ArticleData(
                url = newsUI.url,
                symbol = newsUI.symbol
            )
            (activity as MainActivity?)?.openArticle(fallbackArticleData)
        }
    }

    fun trackWhoToFollow(
        whoToFollowAnalyticsEvents: WhoToFollowAnalyticsEvents,
        whoToFollowAnalyticsLocation: WhoToFollowAnalyticsLocation
    ) {
        // Plain pass-through so that adapter callbacks can log analytics without holding the view
        // model.
        accountsToFollowViewModel.trackAnalytics(whoToFollowAnalyticsEvents, whoToFollowAnalyticsLocation)
    }

    fun refreshAccountsToFollow() {
        // forceRefresh makes this reload on every call, whether from onViewReady or
        // fetchInitialData, and asks for a page of 8 accounts; the loading, success and error
        // states arrive in observeAccountsToFollow.
        accountsToFollowViewModel.loadAccounts(forceRefresh = true, pageSize = 8)
    }

    private fun setupAdapters() {
        Timber.tag("ExploreOverviewFragment").d("Setting up adapters")
        // With isolated view types, each child adapter can reuse the same view type numbers as the
        // others without one section's view holders being handed to another section.
        val adapterConfig = ConcatAdapter.Config.Builder()
            .setIsolateViewTypes(true)
            .build()
        concatAdapter = ConcatAdapter(adapterConfig)

        // Top Trending Symbols
        val trendingAdapter: RecyclerView.Adapter<*> = if (isSummaryMode) {
            // Both trending adapters get the same callback; only the summaries variant is built
            // without sparklineUIUtility.
            TrendingSummariesAdapterV2(TrendingAdapterListenerCallback(WeakReference(this)))
        } else {
            TrendingAdapterV2(TrendingAdapterListenerCallback(WeakReference(this)), sparklineUIUtility)
        }
        activeTrendingAdapter = trendingAdapter
        // Sections appear on screen in the order they are added: trending, live stream, top posts,
        // carousel, accounts, today's earnings, with news appended later by setupNewsAdapter.
        concatAdapter?.addAdapter(trendingAdapter)

        // Live Video Stream
        val liveAdapter = LiveVideoStreamAdapterV2(LiveVideoStreamAdapterListenerCallback(WeakReference(this)))
        liveVideoStreamAdapter = liveAdapter
        concatAdapter?.addAdapter(liveAdapter)

        // Top Discussion
        val postAdapter = TopPostAdapter(TopPostAdapterListenerCallback(WeakReference(this)), generalUtilsV2)
        topPostAdapter = postAdapter
        concatAdapter?.addAdapter(postAdapter)

        // Earnings Carousel
        val carouselAdapter = EarningsCarouselAdapterV2(EarningsCarouselInterfaceCallback(WeakReference(this)), true)
        earningsCarouselAdapter = carouselAdapter
        concatAdapter?.addAdapter(carouselAdapter)

        // Accounts to Follow
        val accountsAdapter = AccountsToFollowAdapterV2(AccountsToFollowAdapterListenerCallback(WeakReference(this)), generalUtilsV2)
        accountsToFollowAdapter = accountsAdapter
        concatAdapter?.addAdapter(accountsAdapter)

        // Today's Earnings
        val earningsAdapter = TodaysEarningsAdapter(TodaysEarningsAdapterListenerCallback(WeakReference(this)))
        todaysEarningsAdapter = earningsAdapter
        concatAdapter?.addAdapter(earningsAdapter)

        Timber.tag("ExploreOverviewFragment").d("Adapters setup complete - adapter count: ${concatAdapter?.adapters?.size}")
    }

    private fun setupNewsAdapter() {
        // Unlike the other sections, this adapter is built and observed in one place, because its
        // data comes as PagingData rather than as a UI state.
        val adapter = NewsPagingAdapter(NewsOverviewAdapterListenerCallback(WeakReference(this)))
        concatAdapter?.addAdapter(adapter)
        newsPagingAdapter = adapter
        // submitData is tied to the view's lifecycle, so a paging load stops when the view is
        // destroyed; the LiveData observer likewise detaches with viewLifecycleOwner.
        exploreNewsViewModel.getPagedNewsLiveData().observe(viewLifecycleOwner) { pagingData ->
            adapter.submitData(viewLifecycleOwner.lifecycle, pagingData)
        }
        // The first failing stage wins, checked in this order: source append, source prepend,
        // mediator append, mediator prepend. For example, if source append is NotLoading and the
        // combined append is Error, that error is picked. Refresh errors never reach the toast
        // below.
        adapter.loadStateFlow.asLiveData().observe(viewLifecycleOwner) { loadStates ->
            // Refresh states need no handling here
            when (loadStates.refresh) {
                is LoadState.Loading -> Unit
                is LoadState.NotLoading -> Unit
                is LoadState.Error -> Unit
            }
            // The elvis chain stops at the first non-null Error. Only whether one exists matters,
            // because the toast below does not use its contents.
            val errorState: LoadState.Error? = when (val appendState = loadStates.source.append) {
                is LoadState.Error -> appendState
                else -> null
            } ?: when (val prependState = loadStates.source.prepend) {
                is LoadState.Error -> prependState
                else -> null
            } ?: when (val appendState = loadStates.append) {
                is LoadState.Error -> appendState
                else -> null
            } ?: when (val prependState = loadStates.prepend) {
                is LoadState.Error -> prependState
                else -> null
            }

            if (errorState != null) {
                // context is null when the fragment is detached, and in that case no toast is
                // shown.
                context?.showShortToastResource(R.string.news_api_error)
            }
        }
    }


    private fun setupRecyclerView() {
        Timber.tag("ExploreOverviewFragment").d("Setting up RecyclerView")
        binding.recyclerView.apply {
            // A single vertical LinearLayoutManager stacks every section, so horizontal sections
            // such as the carousel must scroll inside their own rows.
            layoutManager = LinearLayoutManager(context)
            adapter = concatAdapter
            // With no item animator, the frequent per-row updates from socket prices and countdown
            // ticks rebind in place without change animations.
            itemAnimator = null
        }
        Timber.tag("ExploreOverviewFragment").d("RecyclerView adapter set - adapter: ${binding.recyclerView.adapter}")
    }

    /**
     * Releases the adapters and clears their references.
     */
    private fun clearAdapters() {
        // Clear RecyclerView adapter first
        binding.recyclerView.adapter = null
        // Clear trending adapter
        (activeTrendingAdapter as? TrendingAdapterV2)?.release()
        (activeTrendingAdapter as? TrendingSummariesAdapterV2)?.release()
        // Only one of the two casts above can match, because activeTrendingAdapter holds a single
        // instance.
        activeTrendingAdapter = null
        // Clear earnings carousel adapter
        earningsCarouselAdapter?.clear()
        earningsCarouselAdapter = null
        // Clear top discussions adapter
        topPostAdapter?.reset()
        topPostAdapter = null
        // Clear live video stream adapter
        liveVideoStreamAdapter?.release()
        liveVideoStreamAdapter = null
        // The countdown feeds only the live stream row, so its timers stop together with that
        // adapter. A new view starts them again when a PRE_CHAT stream loads without countdown
        // data.
        earningsCallCountdownViewModel.stopTimers()
        // Clear today's earnings adapter
        todaysEarningsAdapter?.clear()
        todaysEarningsAdapter = null
        // Clear accounts to follow adapter
        accountsToFollowAdapter?.reset()
        accountsToFollowAdapter = null
        // The next onViewReady builds a new ConcatAdapter, so the released children are never
        // attached again.
        concatAdapter = null
    }

    private fun showFilterSheet(title: String, adapter: RecyclerView.Adapter<*>) {
        // Only one filter sheet is tracked at a time, so any previous sheet is closed first.
        dismissTray()
        val overviewDialog = BottomTrayDialog(R.drawable.icon_filter, title)
        overviewDialog.setAdapter(adapter)
        // Showing a DialogFragment after state is saved would throw, so in that case the sheet is
        // silently not shown.
        if (!parentFragmentManager.isStateSaved && !parentFragmentManager.isDestroyed) {
            overviewDialog.show(parentFragmentManager, "OverviewFilterBottomSheetMenu")
        }
        // The reference is stored even when the sheet was not shown, which lets dismissTray clear
        // it either way.
        bottomTrayDialog = overviewDialog
    }


    // ========== OBSERVERS ==========

    private fun observeTrendingData() {
        trendingViewModel.uiState.observe(viewLifecycleOwner) { uiState ->
            when (uiState) {
                is UIState.Loading -> {
                    // When isSummaryEnabled is true, the current rows stay visible during the
                    // reload instead of being replaced by a placeholder. The success and error
                    // branches reset the flag to false, so the next load shows the placeholder
                    // again.
                    if (!trendingViewModel.isSummaryEnabled) {
                        (activeTrendingAdapter as? TrendingAdapterV2)?.showLoading()
                        (activeTrendingAdapter as? TrendingSummariesAdapterV2)?.showLoading()
                    }
                }
                is UIState.Error, is UIState.ServerError -> {
                    (activeTrendingAdapter as? TrendingAdapterV2)?.showError()
                    (activeTrendingAdapter as? TrendingSummariesAdapterV2)?.showError()
                    // An error also turns off summary mode, so the next Loading state shows
                    // placeholders.
                    trendingViewModel.setSummaryEnabled(false)
                    context?.showShortToastResource(R.string.server_error)
                }
                is TrendingDomainUIState.TrendingDomainUIStateSuccess -> {
                    (activeTrendingAdapter as? TrendingAdapterV2)?.setItems(
                        uiState.trendingIndexCombinedDomain.trendingDomain,
                        uiState.trendingIndexCombinedDomain.showFilterInIndex,
                        trendingViewModel.isSummaryEnabled
                    )
                    (activeTrendingAdapter as? TrendingSummariesAdapterV2)?.setItems(
                        uiState.trendingIndexCombinedDomain.trendingDomain,
                        uiState.trendingIndexCombinedDomain.showFilterInIndex,
                        trendingViewModel.isSummaryEnabled
                    )
                    // The index symbols come first and the trending symbols follow. This combined
                    // list is what getTrendingIndexSymbols later hands to
                    // todaysEarningsViewModel.setSocketSymbols.
                    trendingViewModel.setTrendingIndexSymbols(
                        uiState.trendingIndexCombinedDomain.indexSocketList + uiState.trendingIndexCombinedDomain.trendingSocketList
                    )
                    trendingViewModel.setSummaryEnabled(false)
                }

                else -> Unit
            }
        }

        // Each emitted list is also cached in trendingViewModel.symbolList, and showFilterOptions
        // builds its sheet from that cache. Before the first emission, the sheet shows whatever
        // the view model already held.
        trendingViewModel.symbols.observe(viewLifecycleOwner) { symbolList ->
            (activeTrendingAdapter as? TrendingAdapterV2)?.setFilterOptions(symbolList, trendingViewModel.isSummaryEnabled)
            (activeTrendingAdapter as? TrendingSummariesAdapterV2)?.setFilterOptions(symbolList, trendingViewModel.isSummaryEnabled)
            trendingViewModel.symbolList = symbolList
        }

        // Socket ticks update one row by position instead of resending the whole list; other
        // update types on this LiveData are ignored.
        trendingViewModel.updates.observe(viewLifecycleOwner) { uiState ->
            if (uiState is TrendingDomainUIState.TrendingDomainSocketUpdate) {
                Timber.tag("ExploreOverviewFragment").d("Socket Price Live Data: ${uiState.trendingDomain.symbolPrice}")
                (activeTrendingAdapter as? TrendingAdapterV2)?.updateItem(uiState.trendingDomain, uiState.position)
                (activeTrendingAdapter as? TrendingSummariesAdapterV2)?.updateItem(uiState.trendingDomain, uiState.position)
            }
        }
    }

    private fun observeAccountsToFollow() {
        // Loading, success and error states all go to the accounts adapter; any other state is
        // only logged.
        accountsToFollowViewModel.accounts.observe(viewLifecycleOwner) { uiState ->
            when (uiState) {
                is UIState.Loading -> {
                    accountsToFollowAdapter?.showLoading()
                }

                is AccountToFollowUIState.AccountToFollowUIStateSuccess -> {
                    accountsToFollowAdapter?.showUsers(uiState.page.accountsToFollowUserDomain, uiState.page.hasMoreItem)
                }

                is UIState.Error, is UIState.ServerError -> {
                    accountsToFollowAdapter?.showError()
                    context?.showShortToastResource(R.string.accounts_to_follow_load_error)
                }
                else -> {
                    Timber.tag("ExploreOverviewFragment").d("Unhandled state in accountsToFollowLiveData: $uiState")
                }
            }
        }

        accountsToFollowViewModel.followResult.observe(viewLifecycleOwner) { uiState ->
            when (uiState) {
                is AccountToFollowUIState.FollowUnFollowSuccess -> {
                    accountsToFollowAdapter?.updateUser(uiState.user, false)
                    // Only a user whose followButtonState is true after the update gets the
                    // followed toast, so an unfollow updates the row silently.
                    if (uiState.user.followButtonState) {
                        context?.getString(R.string.user_followed, uiState.user.name)?.let { message ->
                            context?.showShortToast(message)
                        }
                    }
                }
                is AccountToFollowUIState.FollowUnFollowError -> {
                    // The user carried by the error state is written back to the row using
                    // updateUser's default second argument, and a generic update error toast
                    // follows.
                    accountsToFollowAdapter?.updateUser(uiState.user)
                    context?.showShortToastResource(R.string.update_stream_sub_error)
                }
            }
        }
    }

    private fun observeEarningsCarousel() {
        // The carousel is narrowed to the symbol currently joined in the shared model. For
        // example, "" becomes null and shows every item, while "AAPL" is passed through as the
        // filter.
        earningsCarouselViewModel.carouselState.observe(viewLifecycleOwner) { uiState ->
            when (uiState) {
                is EarningsCarouselUIState.EarningsCarouselSuccess -> {
                    val currentSymbol = earningsCallSharedViewModel.currentSymbol
                    val symbolFilter = if (currentSymbol.isNotEmpty()) currentSymbol else null
                    earningsCarouselAdapter?.updateData(uiState.domain.carouselItems, symbolFilter)
                }
                is EarningsCarouselUIState.EarningsCarouselEmpty -> {
                    earningsCarouselAdapter?.updateData(emptyList(), null)
                }
                is UIState.Error -> {
                    Timber.tag("ExploreOverviewFragment").d("Earnings carousel error ignored")
                }
            }
        }

        // Joining or leaving a call elsewhere in the activity updates the carousel's joined
        // markers without reloading its data.
        earningsCallSharedViewModel.currentSymbolLiveData.observe(viewLifecycleOwner) { symbol ->
            earningsCarouselAdapter?.updateJoinedSymbols(symbol)
        }
    }

    private fun loadSymbolEarnings(symbol: String) {
        earningsCallSymbolViewModel.getSymbolEarningsCallData(symbol)
    }

    private fun observeSymbolEarningsCall() {
        // Only a successful fetch started by onSymbolClicked acts; loading and error states are
        // dropped without feedback.
        earningsCallSymbolViewModel.data.observe(viewLifecycleOwner) { uiState ->
            if (uiState is EarningsCallUIState.GetSymbolEarningsCallDataSuccess) {
                handleCarouselCta(uiState.response)
            }
        }
    }

    private fun observeLiveVideoStream() {
        liveVideoStreamViewModel.liveState.observe(viewLifecycleOwner) { uiState ->
            when (uiState) {
                is LiveVideoStreamUIState.LiveVideoStreamSuccess -> {
                    // The domain is set on every success, including the countdown-tick successes,
                    // so the row always reflects the latest state.
                    liveVideoStreamAdapter?.setDomain(uiState.domain)
                    // The countdown starts only for upcoming streams, once, when the stream loads (its
                    // ticks come back as successes carrying countdownData). The symbol is passed as
                    // empty and it runs down the time left to the stream's start.
                    if (uiState.domain.videoStreamData.state == EarningsCallState.PRE_CHAT && uiState.domain.countdownData == null) {
                        earningsCallCountdownViewModel.startCountdownTimer(
                            symbol = "",
                            startTimeDifference = uiState.domain.videoStreamData.startTimeDifference
                        )
                    }
                    // Consumed on the first success after a restore, so later successes from
                    // countdown ticks do not reopen the player.
                    if (pendingStreamOpen) {
                        (activity as? MainActivity)?.startEarningsCallPlayer(uiState.domain.videoStreamData, null, false)
                        pendingStreamOpen = false
                    }
                }

                is LiveVideoStreamUIState.LiveVideoStreamEmpty -> {
                    // An empty result removes the row and stops any running countdown, so no ticks
                    // continue for a stream that is gone.
                    liveVideoStreamAdapter?.setDomain(null)
                    earningsCallCountdownViewModel.stopTimers()
                    pendingStreamOpen = false
                }

                is UIState.Error -> {
                    // An error only clears the row and the pending reopen; it does not stop the
                    // timers the way the empty branch does.
                    Timber.tag("ExploreOverviewFragment").d("Live video stream error ignored")
                    liveVideoStreamAdapter?.setDomain(null)
                    pendingStreamOpen = false
                }
            }
        }
    }

    private fun observeEarningsStreams() {
        // The stream list from the shared model is written into the same carousel adapter as
        // carouselState. Whichever of the two arrives last sets the carousel's contents, with the
        // same symbol filter rule as observeEarningsCarousel.
        earningsCallSharedViewModel.uiState.observe(viewLifecycleOwner) { uiState ->
            if (uiState is EarningsCallUIState.EarningsCallGetStreamsSuccess) {
                val currentSymbol = earningsCallSharedViewModel.currentSymbol
                val symbolFilter = if (currentSymbol.isNotEmpty()) currentSymbol else null
                // Only EarningsCallEventStreamDomain entries are kept; any other element types in
                // the response are dropped.
                earningsCarouselAdapter?.updateData(uiState.response.filterIsInstance<EarningsCallEventStreamDomain>(), symbolFilter)
            }
        }
    }

    private fun handleCarouselCta(domain: EarningsCallInitializationDomain) {
        // Only the upcoming and live earnings-tab CTAs open the player, and each logs a join event
        // with the matching PRE_CHAT or LIVE status first. Any other CTA opens nothing.
        when (domain.cta) {
            EarningsCallCTA.UP_SYMB_EARN_TAB -> {
                earningsCallSharedViewModel.clickJoinLiveEvent(
                    location = EarningsCallLocationProperties.EXPLORE_PAGE,
                    unit = EarningsCallClickLiveEventUnit.CAROUSEL,
                    symbol = domain.symbolDomain.symbol,
                    eventType = domain.eventType,
                    eventStatus = EarningsCallEventStatus.PRE_CHAT,
                    eventId = domain.analyticsSponsorName,
                    title = domain.title
                )
                (activity as? MainActivity)?.startEarningsCallPlayer(domain, null, false)

            }

            EarningsCallCTA.LIVE_SYMB_EARN_TAB -> {
                earningsCallSharedViewModel.clickJoinLiveEvent(
                    location = EarningsCallLocationProperties.EXPLORE_PAGE,
                    unit = EarningsCallClickLiveEventUnit.CAROUSEL,
                    symbol = domain.symbolDomain.symbol,
                    eventType = domain.eventType,
                    eventStatus = EarningsCallEventStatus.LIVE,
                    eventId = domain.analyticsSponsorName,
                    title = domain.title
                )
                (activity as? MainActivity)?.startEarningsCallPlayer(domain, null, false)
            }

            else -> Unit
        }
        // The sponsorship is forwarded for every CTA, including those that open nothing.
        earningsCallSharedViewModel.updateSponsorship(domain.sponsorship)
    }

    private fun handleLiveStreamCta(domain: EarningsCallInitializationDomain) {
        // This matches handleCarouselCta step for step, except that the analytics unit is
        // LIVE_STREAMS instead of CAROUSEL.
        when (domain.cta) {
            EarningsCallCTA.UP_SYMB_EARN_TAB -> {
                earningsCallSharedViewModel.clickJoinLiveEvent(
                    location = EarningsCallLocationProperties.EXPLORE_PAGE,
                    unit = EarningsCallClickLiveEventUnit.LIVE_STREAMS,
                    symbol = domain.symbolDomain.symbol,
                    eventType = domain.eventType,
                    eventStatus = EarningsCallEventStatus.PRE_CHAT,
                    eventId = domain.analyticsSponsorName,
                    title = domain.title
                )
                (activity as? MainActivity)?.startEarningsCallPlayer(domain, null, false)
            }
            EarningsCallCTA.LIVE_SYMB_EARN_TAB -> {
                earningsCallSharedViewModel.clickJoinLiveEvent(
                    location = EarningsCallLocationProperties.EXPLORE_PAGE,
                    unit = EarningsCallClickLiveEventUnit.LIVE_STREAMS,
                    symbol = domain.symbolDomain.symbol,
                    eventType = domain.eventType,
                    eventStatus = EarningsCallEventStatus.LIVE,
                    eventId = domain.analyticsSponsorName,
                    title = domain.title
                )
                (activity as? MainActivity)?.startEarningsCallPlayer(domain, null, false)
            }
            else -> Unit
        }
        earningsCallSharedViewModel.updateSponsorship(domain.sponsorship)
    }

    private fun observeTopDiscussion() {
        // Only success changes the top posts adapter; loading and error leave the rows as they
        // were, and unexpected states are logged.
        topDiscussionViewModel.liveData.observe(viewLifecycleOwner) { uiState ->
            when (uiState) {
                is UIState.Loading -> Unit
                is TopDiscussionState.Success -> {
                    topPostAdapter?.updateTopPosts(uiState.data.messages)
                }
                is UIState.Error, is UIState.ServerError -> Unit
                else -> Timber.tag("ExploreOverviewFragment").d("Unhandled state in topDiscussionLiveData: $uiState")
            }
        }
    }

    private fun resetTopDiscussion() {
        // Despite the reset name, this only starts a new fetch; the adapter is not cleared first.
        topDiscussionViewModel.fetchTopDiscussions()
    }

    private fun setTodaysEarningsLimit(earningLimit: Int = 5) {
        // Called with the default of 5 from onViewReady and with an explicit 5 from
        // fetchInitialData.
        todaysEarningsViewModel.fetchTodaysEarnings(earningLimit)
    }

    /**
     * Refresh-related helpers
     */
    private fun clearEarningsState() {
        // Both loads end up in the carousel adapter, one through carouselState and one through the
        // shared model's stream list.
        earningsCarouselViewModel.fetchEarningsCarouselData()
        earningsCallSharedViewModel.loadEarningsCallEventStreams()
    }

    private fun observeLiveStreamMap() {
        // Each map update goes to the view model as well as to the visible adapter, so both hold
        // the same connection counts.
        earningsCallSharedViewModel.playerDataMap().observe(viewLifecycleOwner) { connectionEventMap ->
            liveVideoStreamViewModel.updateConnectionCounts(connectionEventMap)
            liveVideoStreamAdapter?.updateConnectionCounts(connectionEventMap)
        }
    }

    private fun observeRemainingTime() {
        // Each countdown tick also goes to both: the view model turns it into countdownData, and
        // the adapter updates the row directly.
        earningsCallCountdownViewModel.getCountdownTime().observe(viewLifecycleOwner) { remainingTime ->
            liveVideoStreamViewModel.updateCountdownData(remainingTime)
            liveVideoStreamAdapter?.updateCountdown(remainingTime)
        }
    }

    private fun resetLiveVideoStream() {
        liveVideoStreamViewModel.fetchLiveVideoStreamData()
    }

    private fun observeSocketFlows() {
        // One chart price update is given to both models, and each decides whether the symbol
        // belongs to its section.
        stSocketV3.chartFlow.asLiveData().observe(viewLifecycleOwner) { update ->
            trendingViewModel.onTrendingSymbolPriceDataReceived(update)
            todaysEarningsViewModel.onTodaysEarningsSymbolPriceDataReceived(update)
        }
        // Notification events are passed only to the trending model's earnings-call event
        // handling.
        stSocketV3.notificationsFlow.asLiveData().observe(viewLifecycleOwner) { update ->
            trendingViewModel.onEarningsCallEventReceived(update)
        }
        // The connection state values are passed as remove events to the trending model.
        stSocketV3.connectionStateFlow.asLiveData().observe(viewLifecycleOwner) { removeData ->
            trendingViewModel.onEarningsCallRemoveEventReceived(removeData)
        }
    }

    private fun observeTodaysEarnings() {
        // Success and empty both set the socket symbols from the trending list, differing only in
        // whether earnings symbols are tracked. This keeps trending prices subscribed even when
        // there are no earnings today.
        todaysEarningsViewModel.state.observe(viewLifecycleOwner) { uiState ->
            when (uiState) {
                is UIState.Loading -> Unit
                is TodaysEarningsUIState.TodaysEarningsSuccess -> {
                    Timber.tag("ExploreOverviewFragment").i("TodaysEarningsSuccess received")
                    todaysEarningsAdapter?.setData(uiState.domain)
                    todaysEarningsViewModel.setSocketSymbols(trendingViewModel.getTrendingIndexSymbols(), shouldTrackEarnings = true)

                }
                is TodaysEarningsUIState.TodaysEarningsEmpty -> {
                    Timber.tag("ExploreOverviewFragment").i("TodaysEarningsEmpty received")
                    todaysEarningsViewModel.setSocketSymbols(trendingViewModel.getTrendingIndexSymbols(), shouldTrackEarnings = false)
                }
                is UIState.Error, is UIState.ServerError -> Timber.tag("ExploreOverviewFragment").w("UIState.ServerError or UIState.Error")
                else -> Timber.tag("ExploreOverviewFragment").w("Unhandled state in todaysEarningsLiveData: $uiState")
            }
        }
        // Price ticks for today's earnings update one row by symbol; other socket states are
        // ignored.
        todaysEarningsViewModel.socketState.observe(viewLifecycleOwner) { socketState ->
            when (socketState) {
                is TodaysEarningsSocketUIState.TodaysEarningsSocketUpdate -> {
                    Timber.tag("ExploreOverviewFragment").d("TodaysEarnings Socket Update received for symbol: ${socketState.symbol}")
                    todaysEarningsAdapter?.updateItem(socketState.earningsItem, socketState.symbol)
                }
                else -> Unit
            }
        }
    }

    // ========== DIALOG MANAGEMENT ==========

    private fun dismissTray() {
        try {
            // Dismissing after state is saved, or on a destroyed manager, is skipped; the finally
            // block clears the reference either way.
            if (bottomTrayDialog != null && !parentFragmentManager.isStateSaved && !parentFragmentManager.isDestroyed) {
                bottomTrayDialog?.dismissAllowingStateLoss()
            }
        } catch (e: Exception) {
            Timber.tag("ExploreOverviewFragment").d(e, "Error dismissing dialog")
        } finally {
            bottomTrayDialog = null
        }
    }

    private fun dismissDisclosureDialog() {
        try {
            // dismiss is attempted whatever the dialog's state, and any exception is logged and
            // swallowed so that teardown continues.
            disclosureDialog?.dismiss()
        } catch (e: Exception) {
            Timber.tag("ExploreOverviewFragment").d(e, "Error dismissing disclosure dialog")
        } finally {
            disclosureDialog = null
        }
    }

    fun showFilterOptions() {
        // The sheet is built from the cached symbolList that the symbols observer fills.
        val filterUserAdapter = FilterBottomSheetAdapter(trendingViewModel.symbolList, object : FilterBottomSheetAdapter.FilterBottomSheetAdapterListener {
            override fun onFilterSelected(filterDomainItem: FilterDomainItem) {
                // Picking the filter that is already selected just closes the sheet, with no save,
                // refetch or analytics.
                if (filterDomainItem.selected) {
                    dismissTray()
                    return
                }

                // The order is save the choice, refresh the option list, then fetch trending with
                // the new filter passed explicitly, so the fetch does not depend on the save
                // having finished.
                trendingViewModel.saveFilterOption(filterDomainItem.filterOption)
                trendingViewModel.fetchFilterOptionsByUserExperience()
                trendingViewModel.fetchTrendingSymbolsWithPriceAndIndex(filterOption = filterDomainItem.filterOption)

                trendingViewModel.trackTrendingEvent(
                    event = TrendingAnalyticsEvents.CHANGE_TRENDING_FILTER,
                    filter = filterDomainItem.filterOption.filterName,
                    context = TrendingAnalyticsEventsProperty.EXPLORE,
                )
                dismissTray()
            }
        })

        // If the fragment is detached, the title falls back to an empty string instead of failing.
        val title = context?.getString(R.string.filter) ?: ""
        showFilterSheet(title, filterUserAdapter)
    }

    fun showTrendingDisclosure() {
        // Any dialog already open is closed first, so at most one disclosure dialog is tracked.
        dismissDisclosureDialog()
        // A fragment that is not attached, or is being removed, cannot safely show a dialog, so
        // nothing is shown.
        if (!isAdded || isDetached || isRemoving) return
        context?.let { ctx ->
            disclosureDialog =
                TrendingDisclosureAlertDialog.showDialog(ctx) {
                    showDisclosureLink()
                }
        }
    }

    private fun showDisclosureLink() {
        // getString needs an attached fragment; this only runs from the dialog callback that
        // showTrendingDisclosure created while it was attached.
        val link = getString(R.string.disclosure_link)
        val subject = getString(R.string.disclosures)
        openBrowser(link, subject)
    }

    /**
     * This mirrors the fetches in onViewReady and also refreshes trending data, whose results
     * reach the existing adapters through observers that are already attached.
     */
    private fun fetchInitialData() {
        clearEarningsState()
        resetLiveVideoStream()
        setTodaysEarningsLimit(5)
        resetTopDiscussion()
        refreshAccountsToFollow()
        refreshTrendingData()
    }

}
