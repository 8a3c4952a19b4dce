/*
 * Hosts the Explore screen: a RecyclerView backed by DiscoverAdapter, fed by a DiscoverPresenter
 * and several view models. onCreate fetches the activity-scoped earnings view model. onViewCreated
 * attaches the presenter, subscribes to the RX bus and registers all view-lifecycle observers. The
 * watchlist-trending-live flag observer builds the adapter through setupRecyclerView, which then
 * asks the presenter to load data, and later LiveData emissions, presenter callbacks and bus
 * events push their results into that adapter. Two pieces of shared state shape the UI:
 * loadingStack counts open loading requests behind the progress indicator and click blocker, and
 * savedStateRestored marks a restored instance until the next video-stream emission.
 */
package org.pelnenex.android.activity.ui.fragment.Discover

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import java.util.Stack
import javax.inject.Inject
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.android.activity.activity.STApplication
import org.pelnenex.android.activity.analytics.Analytics
import org.pelnenex.android.activity.articleviewer.domain.ArticleData
import org.pelnenex.android.activity.common.GeneralUtilsV2
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.competition.analytics.CompetitionAnalyticsContext
import org.pelnenex.android.activity.competition.analytics.CompetitionAnalyticsLocation
import org.pelnenex.android.activity.competition.analytics.CompetitionAnalyticsPropertyValues
import org.pelnenex.android.activity.competition.customviews.LeaderboardWidgetView
import org.pelnenex.android.activity.competition.dialogs.CompetitionErrorDialogFragment
import org.pelnenex.android.activity.competition.dialogs.JoinedCompetitionDialogFragment
import org.pelnenex.android.activity.competition.dialogs.NotQualifiedDialogFragment
import org.pelnenex.android.activity.competition.model.CompetitionQualifications
import org.pelnenex.android.activity.competition.ui.LeaderboardFragment
import org.pelnenex.android.activity.competition.uistate.CompetitionUIState
import org.pelnenex.android.activity.competition.util.LeaderboardDisplayUtils
import org.pelnenex.android.activity.competition.viewmodel.CompetitionViewModel
import org.pelnenex.android.activity.compose.analytics.ComposeAnalyticsLocation
import org.pelnenex.android.activity.earningscall.adapter.EarningsCallCarouselAdapter
import org.pelnenex.android.activity.earningscall.adapter.viewholders.VideoStreamsItemViewHolder
import org.pelnenex.android.activity.earningscall.analytics.EarningsCallClickLiveEventUnit
import org.pelnenex.android.activity.earningscall.analytics.EarningsCallEventStatus
import org.pelnenex.android.activity.earningscall.analytics.EarningsCallLocationProperties
import org.pelnenex.android.activity.earningscall.model.EarningsCallCTA
import org.pelnenex.android.activity.earningscall.model.EarningsCallInitializationDomain
import org.pelnenex.android.activity.earningscall.model.EarningsCallState
import org.pelnenex.android.activity.earningscall.uistate.EarningsCallUIState
import org.pelnenex.android.activity.earningscall.viewmodel.EarningsCallCountdownViewModel
import org.pelnenex.android.activity.earningscall.viewmodel.EarningsCallSharedViewModel
import org.pelnenex.android.activity.earningscall.viewmodel.EarningsCallSymbolWithDataViewModel
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManager
import org.pelnenex.android.activity.globaleventflow.GlobalEventBus
import org.pelnenex.android.activity.globaleventflow.model.STAppEvents
import org.pelnenex.android.activity.home.customviews.watchlist.model.WatchListUIState
import org.pelnenex.android.activity.home.trending.FilterBottomSheetDialog
import org.pelnenex.android.activity.home.trending.FilterMenuAdapter
import org.pelnenex.android.activity.home.trending.analytics.TrendingAnalyticsEvents
import org.pelnenex.android.activity.home.trending.analytics.TrendingAnalyticsEventsProperty
import org.pelnenex.android.activity.home.trending.domain.FilterDomainItem
import org.pelnenex.android.activity.home.trending.domain.FilterOption
import org.pelnenex.android.activity.home.trending.viewmodel.TrendingViewModel
import org.pelnenex.android.activity.managers.TrendingManager
import org.pelnenex.android.activity.market.MarketParentContainerFragment
import org.pelnenex.android.activity.market.model.MarketType
import org.pelnenex.android.activity.model.SearchResponse
import org.pelnenex.android.activity.model.SocketStreamResponse
import org.pelnenex.android.activity.model.User
import org.pelnenex.android.activity.model.calendar.CalendarResponse
import org.pelnenex.android.activity.model.news.StockArticle
import org.pelnenex.android.activity.model.symbol.Symbol
import org.pelnenex.android.activity.network.WrappedResult
import org.pelnenex.android.activity.news.domian.NewsUIState
import org.pelnenex.android.activity.news.viewmodel.NewsViewModelV2
import org.pelnenex.android.activity.presenter.Discover.DiscoverPresenter
import org.pelnenex.android.activity.ranking.model.RankingType
import org.pelnenex.android.activity.search.ui.SearchFragment
import org.pelnenex.android.activity.symbol.root.SymbolRootFragment
import org.pelnenex.android.activity.symbol.root.news.share.ShareNewsAdapterAttributes
import org.pelnenex.android.activity.symbol.root.news.share.ShareNewsBottomSheetAdapter
import org.pelnenex.android.activity.theme.ThemeManager
import org.pelnenex.android.activity.ui.adapter.Discover.DiscoverAdapter
import org.pelnenex.android.activity.ui.adapter.FollowUserAdapter
import org.pelnenex.android.activity.ui.adapter.WrapContentLinearLayoutManager
import org.pelnenex.android.activity.ui.customviews.bottomtraydialog.BottomTrayDialog
import org.pelnenex.android.activity.ui.customviews.toolbar.PelnenexToolbar
import org.pelnenex.android.activity.ui.fragment.Compose.ComposeFragment
import org.pelnenex.android.activity.ui.fragment.EarningsCalendarFragment
import org.pelnenex.android.activity.ui.fragment.News.NewsWireFragment
import org.pelnenex.android.activity.ui.fragment.Rankings.RankingsFragment
import org.pelnenex.android.activity.ui.fragment.onboarding.OnboardingAccountsToFollowFragment
import org.pelnenex.android.activity.ui.fragment.trendingdisclosure.TrendingDisclosureDialogFragment
import org.pelnenex.android.activity.util.GeneralUtils
import org.pelnenex.android.activity.util.RXBus
import org.pelnenex.android.activity.util.RXSchedulers
import org.pelnenex.android.activity.util.extensions.setGone
import org.pelnenex.android.activity.util.extensions.orElseCompute
import org.pelnenex.android.activity.util.extensions.showShortToastResource
import org.pelnenex.android.activity.util.extensions.show
import org.pelnenex.android.activity.viewmodel.onboarding.AccountsToFollowViewModel
import rx.Subscription

/**
 * The listener interfaces let adapter view holders, the leaderboard widget and the earnings
 * carousel call back into this fragment. Navigation casts the host activity to MainActivity, so
 * the fragment expects to live inside it.
 */
@AndroidEntryPoint
class DiscoverFragment : Hilt_DiscoverFragment(), FollowUserAdapter.UserBlockListener,
    LeaderboardWidgetView.LeaderboardWidgetListener, EarningsCallCarouselAdapter.EarningsCallCarouselListener,
    VideoStreamsItemViewHolder.VideoEventStreamsListener {

    /**
     * Written by observeBifurcatedSearch and read when setupRecyclerView builds the adapter. An
     * adapter built before the flag arrives keeps the earlier value until setupRecyclerView runs
     * again.
     */
    var bifurcatedSearchEnabled = false

    @Inject
    lateinit var generalUtilsV2: GeneralUtilsV2

    @Inject
    lateinit var themeManager: ThemeManager

    /**
     * Obtained from ViewModelProvider(requireActivity()) in onCreate, so it is shared with other
     * fragments of the same activity. It must be set before observeAllViewModels runs, because
     * several observers read it.
     */
    private lateinit var earningsCallViewModel: EarningsCallSharedViewModel
    /**
     * The view references below are assigned in onViewCreated and stay null before then, so every
     * use goes through a safe call.
     */
    private var recyclerView: RecyclerView? = null
    private var searchLayout: ConstraintLayout? = null
    private lateinit var floatingActionButton: FloatingActionButton
    private var blockerView: View? = null
    private var progressIndicator: CircularProgressIndicator? = null
    /**
     * Created only when null, so one presenter outlives view recreation. It is attached in each
     * onViewCreated and detached in each onDestroyView.
     */
    private var presenter: DiscoverPresenter? = null
    /**
     * Replaced by a new instance on every setupRecyclerView call and null until the first call, so
     * anything pushed here before then is dropped.
     */
    private var discoverAdapter: DiscoverAdapter? = null
    /**
     * These view models are scoped to this fragment, unlike earningsCallViewModel, which is scoped
     * to the activity.
     */
    private val newsViewModel: NewsViewModelV2 by viewModels()
    private val discoverViewModel: DiscoverViewModel by viewModels()
    private val competitionViewModel: CompetitionViewModel by viewModels()
    private val earningsSymbolViewModel: EarningsCallSymbolWithDataViewModel by viewModels()
    private val earningsCountdownViewModel: EarningsCallCountdownViewModel by viewModels()
    private val trendingViewModel: TrendingViewModel by viewModels()

    private lateinit var stToolbar: PelnenexToolbar
    /**
     * Filled by observeFilters. showFilterSheet reads it, so the filters LiveData must have
     * emitted before the sheet is opened.
     */
    private lateinit var cachedFilterList: List<FilterDomainItem>

    /**
     * Created in onViewCreated only when absent or already unsubscribed, and unsubscribed in
     * onDestroyView. A recreated view therefore gets a fresh bus subscription.
     */
    private var subscription: Subscription? = null //RxJava
    /**
     * Counts outstanding loading requests. Each setLoading(true) pushes an entry and each
     * setLoading(false) pops one, and the indicator hides only when the stack becomes empty.
     */
    private val loadingStack = Stack<Boolean>()

    /**
     * Kept so that setupRecyclerView can remove the previous listener before adding a new one,
     * which leaves one scroll listener per rebuild.
     */
    private var listScrollListener: RecyclerView.OnScrollListener? = null

    /**
     * Every observer here is bound to viewLifecycleOwner, so they are dropped with the view and
     * registered again by the next onViewCreated.
     */
    private fun observeAllViewModels() {
        observeAccountsToFollow()
        observeStockArticles()
        observeLeaderboardWidgetEnabled()
        observeCompetitions()
        observeLeaderboard()
        observeSubscribe()
        observeEarningsCallState()
        observeEarningsCarouselOnExplore()
        observeVideoStreams()
        observeEarningsCountdown()
        observeConnectionCounts()
        observeWatchlistTrendingLiveEnabled()
        observeTrendingLiveIndicator()
        observeFilters()
        observeTrendingRegion()
        observeBifurcatedSearch()
        observeWatchListActions()
    }

    /**
     * Returns when the fragment is detached. showNow commits the dialog transaction synchronously
     * on the parent fragment manager.
     */
    private fun showCompetitionErrorDialog(errorType: CompetitionErrorDialogFragment.CompetitionErrorType) {
        if(activity == null) return
        CompetitionErrorDialogFragment
            .newInstance(errorType)
            .showNow(
                parentFragmentManager, "CompetitionErrorDialogFragment"
            )
    }

    /**
     * Runs on each emission of the watchlist-trending-live flag. Each run builds a fresh adapter
     * from that flag, the current bifurcatedSearchEnabled and the crypto theme, so the data held
     * by the old adapter is lost and has to be loaded again.
     */
    private fun setupRecyclerView(liveEventsIndicatorEnabled: Boolean) {
        val layoutManager = WrapContentLinearLayoutManager(context)
        discoverAdapter = DiscoverAdapter(this, liveEventsIndicatorEnabled, bifurcatedSearchEnabled, isCryptoThemeEnabled, { event, location ->
            discoverViewModel.trackWhoToFollowEvent(event, location)
        })
        recyclerView?.adapter = discoverAdapter
        recyclerView?.layoutManager = layoutManager
        // Turning off change animations stops the cross-fade that RecyclerView plays when an item
        // is rebound in place, for example on a price update.
        val itemAnimator = recyclerView?.itemAnimator as SimpleItemAnimator
        itemAnimator.supportsChangeAnimations = false
        listScrollListener?.let { recyclerView?.removeOnScrollListener(it) }
        listScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only a non-zero vertical delta counts. A callback with dy == 0, such as a purely
                // horizontal move, does not notify the adapter.
                if (Math.abs(dy) > 0) {
                    discoverAdapter?.onListScrolled()
                }
            }
        }.also { recyclerView?.addOnScrollListener(it) }
        // Reloads data into the newly built adapter, and rechecks the trending-region flag so it
        // can reach the new adapter as well.
        presenter?.loadData()
        trendingViewModel.checkTrendingRegionEnabled()
        // Removing the old observers first keeps repeated setupRecyclerView calls from stacking
        // observers that all write into whichever adapter is current.
        trendingViewModel.trendingRegionEnabled.removeObservers(viewLifecycleOwner)
        trendingViewModel.trendingRegionEnabled.observe(viewLifecycleOwner) { isEnabled ->
            discoverAdapter?.setTrendingRegionEnabled(isEnabled)
        }
    }

    /**
     * Makes the stToolbar's inner Toolbar the activity's action bar, with an up arrow and the
     * explore title. It returns without effect when the activity is missing or is not an
     * AppCompatActivity. It is run again when the fragment is unhidden, because onDestroyView
     * clears the action bar.
     */
    private fun setupToolbar() {
        val toolbar = stToolbar.findViewById<Toolbar>(R.id.toolbar)
        val activity = activity as AppCompatActivity? ?: return
        activity.setSupportActionBar(toolbar)
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        activity.supportActionBar?.title = getString(R.string.explore)
    }

    /**
     * Only UP_SYMB_EARN_TAB (tracked as PRE_CHAT) and LIVE_SYMB_EARN_TAB (tracked as LIVE) record
     * a click and open the earnings call. Any other CTA does neither of these.
     */
    private fun handleEarningsCallClick(domain: EarningsCallInitializationDomain, clickEventUnit: EarningsCallClickLiveEventUnit) {
        when (domain.cta) {
            EarningsCallCTA.UP_SYMB_EARN_TAB -> {
                earningsCallViewModel.trackLiveEventClick(EarningsCallLocationProperties.EXPLORE_PAGE, clickEventUnit, domain.symbol, domain.eventTitle, EarningsCallEventStatus.PRE_CHAT, domain.eventId, domain.startTime)
                (activity as MainActivity?)?.openEarningsCall(domain, null, false)
            }
            EarningsCallCTA.LIVE_SYMB_EARN_TAB -> {
                earningsCallViewModel.trackLiveEventClick(EarningsCallLocationProperties.EXPLORE_PAGE, clickEventUnit, domain.symbol, domain.eventTitle, EarningsCallEventStatus.LIVE, domain.eventId, domain.startTime)
                (activity as MainActivity?)?.openEarningsCall(domain, null, false)
            }
            else -> {}
        }

        // Reached for every CTA, including those that opened nothing, so the view model is told
        // the event key in all cases.
        earningsCallViewModel.onEarningsCallOpened(domain.eventKey)
    }

    /**
     * showNow adds the dialog synchronously, so the dialog is already attached when
     * setQualifications is called on the next statement.
     */
    private fun showNotQualifiedDialog(qualifications: CompetitionQualifications) {
        if(activity == null) return
        val notQualifiedDialogFragment =
            NotQualifiedDialogFragment
                .newInstance()
        notQualifiedDialogFragment.showNow(
            parentFragmentManager, "NotQualifiedDialogFragment"
        )
        notQualifiedDialogFragment.setQualifications(qualifications, null, null)
    }

    private fun showSearchResults(article: ArticleData) {
        (activity as MainActivity?)?.openArticle(article)
    }

    /**
     * Evaluated once, on first use from onViewCreated or setupRecyclerView, after Hilt has
     * injected themeManager. The result is then fixed for the lifetime of this fragment instance.
     */
    private val isCryptoThemeEnabled: Boolean by lazy { themeManager.isCryptoMode() }

    /**
     * Registered in onCreate on parentFragmentManager with this fragment as lifecycle owner,
     * before observeSubscribe can show the joined dialog on that same manager. A "Rules" result
     * opens the leaderboard and is tracked as view-leaderboard. Any other value, null included, is
     * tracked as the done button.
     */
    private fun registerJoinedResultListener() {
        parentFragmentManager.setFragmentResultListener("JoinedResultKey", this) { _, result ->
            val action = result.getString("JoinedResultKey")
            if (action == "Rules") {
                openLeaderboard()
                competitionViewModel.trackJoinedDialogAction(CompetitionAnalyticsContext.leaderboardWidget, CompetitionAnalyticsPropertyValues.viewLeaderboard, CompetitionAnalyticsLocation.explore)
            } else {
                competitionViewModel.trackJoinedDialogAction(CompetitionAnalyticsContext.leaderboardWidget, CompetitionAnalyticsPropertyValues.doneButton, CompetitionAnalyticsLocation.explore)
            }
        }
    }

    private val accountsToFollowViewModel: AccountsToFollowViewModel by viewModels()
    /**
     * Loading forwards its own flag to setLoading. Success pushes the users, when data is present,
     * and pops one loading entry. Any other result pops one entry and shows an error toast. For
     * example, Loading(true) followed by Success leaves the stack where it began.
     */
    private fun observeAccountsToFollow() {
        accountsToFollowViewModel.accountsToFollow.observe(viewLifecycleOwner) { result ->
            when (result) {
                is WrappedResult.Loading -> {
                    setLoading(result.isLoading)
                }
                is WrappedResult.Success -> {
                    result.data?.let {
                        discoverAdapter?.setAccountsToFollow(it.users)
                    }
                    setLoading(false)
                }
                else -> {
                    setLoading(false)
                    requireContext().showShortToastResource(R.string.accounts_to_follow_error)
                }
            }
        }
    }

    /**
     * Stores the flag for the next adapter build, shows or hides the search bar, and refreshes
     * live events.
     */
    private fun observeBifurcatedSearch() {
        discoverViewModel.bifurcatedSearchEnabled.observe(viewLifecycleOwner) { isEnabled ->
            bifurcatedSearchEnabled = isEnabled
            when (bifurcatedSearchEnabled) {
                true -> searchLayout?.show()
                false -> searchLayout?.setGone()
            }
            earningsCallViewModel.refreshLiveEvents()
        }
    }

    /**
     * Only a success state hands the competition list back to the view model. Every other state is
     * ignored.
     */
    private fun observeCompetitions() {
        competitionViewModel.competitions.observe(viewLifecycleOwner) {
            when (it) {
                is CompetitionUIState.CompetitionsSuccess -> {
                    competitionViewModel.onCompetitionsLoaded(it.response.competitions)
                }
                else -> {}
            }
        }
    }

    private fun observeConnectionCounts() {
        earningsCallViewModel.connectionCounts.observe(viewLifecycleOwner) { data ->
            discoverAdapter?.setConnectionCounts(data)
        }
    }

    /**
     * On a true emission this registers the stream and joined-symbol observers and then fetches
     * event streams. A false emission does nothing. The flag is rechecked in onResume and
     * onHiddenChanged.
     */
    private fun observeEarningsCarouselOnExplore() {
        earningsCallViewModel.earningsCallCarouselOnExploreEnabled.observe(viewLifecycleOwner) { enabled ->
            if (enabled) {
                observeEarningsStreams()
                observeEarningsJoinedSymbol()
                earningsCallViewModel.fetchEarningsCallEventStreams()
            }
        }
    }

    private fun observeEarningsCountdown() {
        earningsCountdownViewModel.countdown.observe(viewLifecycleOwner) { countdown ->
            discoverAdapter?.setEarningsCallCountdown(countdown)
        }
    }

    /**
     * The streams are passed together with the view model's currentJoinedSymbol, so the adapter
     * receives both in one update.
     */
    private fun observeEarningsStreams() {
        earningsCallViewModel.earningsCallEventStreams.observe(viewLifecycleOwner) {
            when (it) {
                is EarningsCallUIState.EarningsCallGetStreamsSuccess ->
                    discoverAdapter?.setEarningsCallEventStreams(it.streams, earningsCallViewModel.currentJoinedSymbol)
                else -> {}
            }
        }
    }

    private fun observeEarningsJoinedSymbol() {
        earningsCallViewModel.earningsCallJoinedSymbol.observe(viewLifecycleOwner) { symbol ->
            discoverAdapter?.setEarningsCallJoinedSymbol(symbol)
        }
    }

    /**
     * Finishes the flow started in onEarningsCallSymbolClicked. A successful fetch opens the call
     * through handleEarningsCallClick as a CAROUSEL click.
     */
    private fun observeEarningsCallState() {
        earningsSymbolViewModel.symbolEarningsCallState.observe(viewLifecycleOwner) {
            when (it) {
                is EarningsCallUIState.GetSymbolEarningsCallDataSuccess -> handleEarningsCallClick(it.initializationDomain, EarningsCallClickLiveEventUnit.CAROUSEL)
                else -> {}
            }
        }
    }

    /**
     * Caches the list before checking the adapter, so showFilterSheet has items even while no
     * adapter exists. The selected option is that of the first item marked selected, and ALL when
     * none is selected or its option is null. For example, [A unselected, B selected] gives B's
     * option.
     */
    private fun observeFilters() {
        trendingViewModel.filters.observe(viewLifecycleOwner) { filterDomainItems ->
            cachedFilterList = filterDomainItems
            val adapter = discoverAdapter ?: return@observe
            val filterSelected = (filterDomainItems.firstOrNull { it.isSelected }?.option) ?: FilterOption.ALL
            // The adapter update is posted as a later main-thread message instead of being made
            // inside the observer callback.
            Handler(Looper.getMainLooper()).post {
                adapter.setSelectedFilter(filterSelected)
            }
        }
    }

    private fun observeLeaderboard() {
        competitionViewModel.widgetLeaderboard.observe(viewLifecycleOwner) {
            when (it) {
                is CompetitionUIState.CompetitionWidgetLeaderboardSuccess -> discoverAdapter?.setLeaderboard(it.leaderboard)
                else -> {}
            }
        }
    }

    /**
     * Only a true flag fetches the weekly trading leaderboard. Its result arrives through
     * observeLeaderboard.
     */
    private fun observeLeaderboardWidgetEnabled() {
        competitionViewModel.leaderboardWidgetEnabled.observe(viewLifecycleOwner) { flag ->
            if (flag) {
                competitionViewModel.fetchLeaderboard("weekly", "trading", null, null, null)
            }
        }
    }

    /**
     * Closes the calendar loop. setCalendar asks discoverViewModel to sort against the watchlist,
     * and the sorted response is handed back to the presenter here.
     */
    private fun observeSortedCalendar() {
        discoverViewModel.sortedCalendarResponse.observe(viewLifecycleOwner) { calResponse -> presenter?.onSortedCalendarResponse(calResponse) }
    }

    /**
     * Only a success state with a non-null newsDomain pushes its articles into the adapter.
     */
    private fun observeStockArticles() {
        newsViewModel.stockArticles.observe(viewLifecycleOwner) {
            when (it) {
                is NewsUIState.NewsUIStateSuccess -> it.newsDomain?.let { it1 -> discoverAdapter?.setStockArticles(it1.articles) }
                else -> {}
            }
        }
    }

    /**
     * Called from onDestroyView so that the activity does not keep this view's toolbar as its
     * action bar after the view is gone.
     */
    private fun clearSupportActionBar() {
        (activity as? AppCompatActivity)?.setSupportActionBar(null)
    }

    /**
     * Every emission first pops one loading entry. A subscribed status records the competition and
     * shows the joined dialog, whose button result comes back through
     * registerJoinedResultListener. Any other status shows the subscribe error dialog.
     */
    private fun observeSubscribe() {
        competitionViewModel.subscribeState.observe(viewLifecycleOwner) {
            setLoading(false)
            when (it) {
                is CompetitionUIState.CompetitionSubscribeSuccess -> {
                    when (it.subscription.status) {
                        LeaderboardDisplayUtils.CompetitionSubscription.subscribed -> {
                            competitionViewModel.onCompetitionSubscribed(it.subscription.competitionId)
                            activity?.let { activity ->
                                val joinedCompetitionDialogFragment = JoinedCompetitionDialogFragment.newInstance()
                                joinedCompetitionDialogFragment.setMessage(activity.getString(R.string.leaderboard_widget_subscribe_cta_message))
                                joinedCompetitionDialogFragment.showNow(parentFragmentManager, "JoinedCompetitionDialogFragment")
                            }
                        }
                        else -> {
                            showCompetitionErrorDialog(CompetitionErrorDialogFragment.CompetitionErrorType.subscribe)
                        }
                    }
                }
                else -> {}
            }
        }
    }

    private fun observeTrendingLiveIndicator() {
        earningsCallViewModel.trendingLiveIndicatorUpdates.observe(viewLifecycleOwner) {
            // -1 is treated as no update. Every other value is forwarded to the adapter.
            if(it != -1){
                discoverAdapter?.updateTrendingLiveIndicator(it)
            }
        }
    }

    private fun observeTrendingRegion() {
        trendingViewModel.trendingRegion.observe(viewLifecycleOwner) {
        }
    }

    /**
     * Set in onViewCreated when a saved bundle exists. It is read by the next videoStreams
     * emission and reset by that emission whatever its state.
     */
    private var savedStateRestored = false

    /**
     * PRE_CHAT shows the stream and starts the countdown from its start date. LIVE shows the
     * stream without a countdown. Any other state clears it. On a restored instance a success also
     * asks MainActivity to restore the stream.
     */
    private fun observeVideoStreams() {
        earningsCallViewModel.videoStreams.observe(viewLifecycleOwner) {
            when (it) {
                is EarningsCallUIState.EarningsCallVideoEventStreamsSuccess -> {
                    when (it.videoStream.state) {
                        EarningsCallState.PRE_CHAT -> {
                            discoverAdapter?.setVideoStream(it.videoStream)
                            earningsCountdownViewModel.startCountdown("", it.videoStream.startDate)
                        }
                        EarningsCallState.LIVE -> {
                            discoverAdapter?.setVideoStream(it.videoStream)
                        }
                        else -> {
                            discoverAdapter?.setVideoStream(null)
                        }
                    }
                    if (savedStateRestored) {
                        (activity as MainActivity?)?.restoreVideoStream(it.videoStream)
                    }
                }
                else -> {}
            }
            // Reset after every emission, success or not, so only the first emission after a
            // restore can trigger restoreVideoStream.
            savedStateRestored = false
        }
    }

    /**
     * Loading does nothing. A successful add posts AddSymbolToWatchlistV2 on the global bus when
     * symbolDto exists, informs the view model and shows a toast. An error shows the generic trade
     * error toast. Any state matching none of these branches is ignored.
     */
    private fun observeWatchListActions() {
        discoverViewModel.addToWatchlistState.observe(viewLifecycleOwner) { state ->
            when {
                state is UIState.Loading -> {
                }
                state is WatchListUIState.WatchListUIStateSuccess -> {
                    state.data.symbolDto?.let { symbol ->
                        GlobalEventBus.post(STAppEvents.AddSymbolToWatchlistV2(symbol))
                    }
                    discoverViewModel.onSymbolAdded(state.data.symbol)
                    context.showShortToastResource(R.string.add_to_watchlist)
                }
                state is UIState.Error -> context.showShortToastResource(R.string.trade_generic_error_message)
            }
        }

        // Mirrors the add flow, except that the bus event carries the plain symbol string and no
        // check for a symbol object is made.
        discoverViewModel.removeFromWatchlistState.observe(viewLifecycleOwner) { state ->
            when {
                state is UIState.Loading -> {
                }
                state is WatchListUIState.WatchListUIStateSuccess -> {
                    GlobalEventBus.post(STAppEvents.RemoveSymbolFromWatchlist(state.data.symbol))
                    discoverViewModel.onSymbolRemoved(state.data.symbol)
                    context.showShortToastResource(R.string.remove_from_watchlist)
                }
                state is UIState.Error -> context.showShortToastResource(R.string.trade_generic_error_message)
            }
        }
    }

    /**
     * Each emission rebuilds the list through setupRecyclerView with the new indicator setting.
     */
    private fun observeWatchlistTrendingLiveEnabled() {
        earningsCallViewModel.watchlistTrendingLiveEventsIndicatorEnabled.observe(viewLifecycleOwner) {
            setupRecyclerView(it)
        }
    }

    // initialization --------------------------------------------------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, unlike the view observers, which are registered again
        // whenever the view is recreated.
        registerJoinedResultListener()
        earningsCallViewModel = ViewModelProvider(requireActivity()).get(EarningsCallSharedViewModel::class.java)
        // Starts loading filters before any view exists. Because the observer uses LiveData, the
        // latest value is delivered once observeFilters registers.
        trendingViewModel.loadFilters()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.fragment_discover, container, false)
    }

    // lifecycle events ------------------------------------------------------------------------------------------------------

    override fun onDestroyView() {
        // Detaches the presenter first so that later callbacks stop reaching this view. It then
        // releases the adapter, ends the bus subscription and clears the RecyclerView's adapter
        // before calling super.
        presenter?.detachView()
        discoverAdapter?.release()
        subscription?.unsubscribe()
        recyclerView?.adapter = null
        clearSupportActionBar()
        super.onDestroyView()
    }

    /**
     * onResume does not fire when a fragment is shown or hidden by a transaction, so becoming
     * visible again with a live view repeats the onResume refreshes and also reinstalls the
     * toolbar. When hidden, or when there is no view, it only logs a breadcrumb.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            if(view != null){
                accountsToFollowViewModel.fetchAccountsToFollow(true, OnboardingAccountsToFollowFragment.DISPLAY_MODE.DISCOVERY)
                generalUtilsV2.logBreadcrumb("unhide discover")
                setupToolbar()
                presenter?.loadData()
                discoverAdapter?.refreshPrices()
                trendingViewModel.refreshTrending()
                earningsCallViewModel.checkEarningsCallCarouselOnExploreEnabled()
                earningsCallViewModel.fetchVideoStreams()
            } else {
                generalUtilsV2.logBreadcrumb("discover no view")
            }
        } else {
            generalUtilsV2.logBreadcrumb("hide discover")
        }
    }

    override fun onResume() {
        super.onResume()
        // These are the same refreshes as on unhide, without the toolbar setup and the breadcrumb.
        presenter?.loadData()
        discoverAdapter?.refreshPrices()
        trendingViewModel.refreshTrending()
        accountsToFollowViewModel.fetchAccountsToFollow(true, OnboardingAccountsToFollowFragment.DISPLAY_MODE.DISCOVERY)
        earningsCallViewModel.checkEarningsCallCarouselOnExploreEnabled()
        earningsCallViewModel.fetchVideoStreams()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        discoverViewModel.loadFeatureFlags()

        // Marks a restored instance so the next video-stream emission also restores the stream in
        // MainActivity.
        if (savedInstanceState != null) {
            savedStateRestored = true
        }

        // The fetch runs only when the watchlist has at least one symbol. The request itself is
        // built from a copy of socketSymbols, not from the watchlist symbols.
        STApplication.getCurrentUser().watchlist?.let {
            val symbols = it.symbols
            if (symbols != null && symbols.size > 0) {
                newsViewModel.fetchStockArticles(ArrayList(STApplication.getCurrentUser().socketSymbols.toList()), true, "10")
            }
        }

        generalUtilsV2.logBreadcrumb("Discover")
        stToolbar = view.findViewById(R.id.stToolbar)
        setupToolbar()
        observeSortedCalendar()

        // subscribe to the rx bus so we can refresh ui in discoverAdapter
        if (subscription == null || subscription!!.isUnsubscribed) {
            // Each bus event is cast to String before dispatch, so onBusEvent expects that every
            // event on this bus is a String.
            subscription = RXBus.getBus().observeOn(RXSchedulers.MAIN_THREAD.getScheduler()).subscribe { event ->
                onBusEvent(event as String)
            }
        }

        recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        progressIndicator = view.findViewById<CircularProgressIndicator>(R.id.progress)
        blockerView = view.findViewById(R.id.blocker)

        // Swallow clicks while the blocker is shown
        blockerView?.setOnClickListener {

        }

        // Starts with nothing loading visible, while the stack keeps any entries left over from an
        // earlier view.
        progressIndicator?.visibility = View.INVISIBLE
        blockerView?.visibility = View.GONE

        // The existing presenter is reused when the view is recreated, and it is attached to this
        // fragment again.
        if (presenter == null) {
            presenter = DiscoverPresenter()
        }

        presenter?.attachView(this)

        floatingActionButton = view.findViewById(R.id.btnCompose)

        // The crypto theme gives the compose button a yellow background with a dark icon.
        // Otherwise the background is blue with a white icon.
        floatingActionButton.apply {
            if (isCryptoThemeEnabled) {
                backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_yellow_1))
                imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_dark_grey_1))
            } else {
                backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_blue_3))
                imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_white_1))
            }

            setOnClickListener(::onComposeClick)
        }

        val searchIconLayout: ConstraintLayout = view.findViewById(R.id.layout)

        val revealSearchIcon: () -> Unit = {
            searchIconLayout.show()
        }
        // Reveals the search icon layout 250 ms after view creation through the main looper.
        Handler(Looper.getMainLooper()).postDelayed(revealSearchIcon, 250L)

        // In SEARCH mode, back leaves search and then detaches and re-attaches this fragment,
        // which destroys and recreates its view and so rebuilds the list from scratch. In any
        // other mode it pops the activity's back stack.
        stToolbar.setBackHitAction {
            if (discoverAdapter?.getMode() == DiscoverAdapter.DISCOVER_MODE.SEARCH) {
                discoverAdapter?.exitSearchMode()
                val fm = parentFragmentManager
                fm.beginTransaction()
                    .detach(this)
                    .commit()
                fm.beginTransaction()
                    .attach(this)
                    .commit()
            } else {
                activity?.supportFragmentManager?.popBackStack()
            }
        }

        // Registered after the presenter is attached and the list views are found.
        observeAllViewModels()

        // Clicking the search bar opens SearchFragment. Its visibility is set later by the
        // bifurcated-search flag, which is checked only after the bar has been assigned.
        searchLayout = view.findViewById<ConstraintLayout>(R.id.searchLayout).also {
            it.setOnClickListener { onSearchClick(it) }
        }
        discoverViewModel.checkBifurcatedSearchEnabled()
    }

    /**
     * Dispatches on substrings, with the first match winning. Follow, unfollow, watchlist-added
     * and watchlist-removed events must hold a comma-separated id in their second field. For
     * example, "event_follow_user,42" marks USER "42" as followed. A refresh event repaints the
     * list and pops one loading entry one second later.
     */
    private fun onBusEvent(event: String) {
        if (event.contains(TrendingManager.refreshEventKey())) {
            discoverAdapter?.notifyDataSetChanged()
            discoverAdapter?.refreshPrices()
            recyclerView?.postDelayed({
                setLoading(false)
            }, 1000L)
        } else if (event.contains("event_follow_user")) {
            // Updating in placed followed tile
            val components = event.split(",").toTypedArray()
            discoverAdapter?.updateItemState(DiscoverAdapter.SearchResponseType.USER.type, components[1], true)
        } else if (event.contains("event_unfollow_user")) {
            // Updating in placed unfollowed tile
            val components = event.split(",").toTypedArray()
            discoverAdapter?.updateItemState(DiscoverAdapter.SearchResponseType.USER.type, components[1], false)
        } else if (event.contains("added_to_watchlist")) {
            val components = event.split(",").toTypedArray()
            discoverAdapter?.updateItemState(DiscoverAdapter.SearchResponseType.SYMBOL.type, components[1], true)
        } else if (event.contains("removed_from_watchlist")) {
            val components = event.split(",").toTypedArray()
            discoverAdapter?.updateItemState(DiscoverAdapter.SearchResponseType.SYMBOL.type, components[1], false)
        }
    }

    /**
     * Pushes one loading entry. onFollowResult pops it when the presenter reports back.
     */
    fun followOrUnfollowUser(userId: Int, userName: String, actionFollow: Boolean) {
        setLoading(true)
        if (actionFollow) {
            presenter?.followUser(userId, userName)
        } else {
            presenter?.unfollowUser(userId, userName)
        }
    }

    fun suggestUser(user: User) {
        accountsToFollowViewModel.suggestUser(user)
    }

    /**
     * These accessors return null until onViewCreated sets the views, or until setupRecyclerView
     * builds the adapter.
     */
    fun getRecyclerView(): RecyclerView? {
        return recyclerView
    }

    fun getDiscoverAdapter(): DiscoverAdapter? {
        return discoverAdapter
    }

    fun getSearchLayout(): ConstraintLayout? {
        return searchLayout
    }

    fun getPresenter(): DiscoverPresenter? {
        return presenter
    }

    /**
     * Shown on childFragmentManager, so the dialog belongs to this fragment rather than to its
     * parent.
     */
    fun showDisclosureDialog() {
        TrendingDisclosureDialogFragment.newInstance().show(childFragmentManager, "DISCLOSURE_DIALOG_FRAGMENT")
    }

    /**
     * Reads the current user's watchlist symbols. The sorted result returns through
     * observeSortedCalendar to the presenter.
     */
    fun setCalendar(calendarResponse: CalendarResponse) {
        val symbols: ArrayList<Symbol> = STApplication.getCurrentUser().watchlist.symbols
        discoverViewModel.sortCalendarResponse(calendarResponse, symbols)
    }

    /**
     * Prices are set first, so the full repaint and price refresh in applyCalendarResponse already
     * use them.
     */
    fun updateCalendarPrices(calendarResponse: CalendarResponse, calendarPrices: HashMap<*, *>) {
        discoverAdapter?.setCalendarPrices(calendarPrices)
        applyCalendarResponse(calendarResponse)
    }

    fun updateSearch(searchResponse: SearchResponse) {
        discoverAdapter?.setSearchSuggestions(searchResponse)
    }

    fun updatePrices(prices: HashMap<*, *>) {
        discoverAdapter?.setPrices(prices)
    }

    fun onSocketUpdate(socketResponse: SocketStreamResponse, trendingPosition: Int) {
        discoverAdapter?.onSocketUpdate(socketResponse, trendingPosition)
    }

    /**
     * When the watchlist API flag is on, the view model handles the add and its result comes
     * through observeWatchListActions. Otherwise the bus receives a text event, for example
     * "add_to_watchlist,AAPL,Discover" for the symbol AAPL.
     */
    fun addSymbolToWatchlist(symbol: String) {
        if (discoverViewModel.isWatchlistApiEnabled()) {
            discoverViewModel.addToWatchlist(symbol)
        } else {
            val builder: StringBuilder = StringBuilder()
            builder.append("add_to_watchlist")
            builder.append(",")
            builder.append(symbol)
            builder.append(",")
            builder.append("Discover")
            val event = builder.toString()
            RXBus.getBus().onNext(event)
        }
    }

    /**
     * This is the removal counterpart of addSymbolToWatchlist, building
     * "remove_from_watchlist,<symbol>,Discover" for the bus path.
     */
    fun removeSymbolFromWatchlist(symbol: String) {
        if (discoverViewModel.isWatchlistApiEnabled()) {
            discoverViewModel.removeFromWatchlist(symbol)
        } else {
            val builder: StringBuilder = StringBuilder()
            builder.append("remove_from_watchlist")
            builder.append(",")
            builder.append(symbol)
            builder.append(",")
            builder.append("Discover")
            val event = builder.toString()
            RXBus.getBus().onNext(event)
        }
    }

    /**
     * Marks trending for refresh before leaving the screen. The cast requires the host to be an
     * attached MainActivity.
     */
    fun openSymbol(symbol: String) {
        generalUtilsV2.logBreadcrumb("symbol from discover")
        TrendingManager.setRefreshRequired(true)
        (activity as MainActivity).addFragment(SymbolRootFragment.newInstance(symbol), this, true, true, "SYMBOL FRAGMENT")
    }

    /**
     * Opens the fixed partner page in MainActivity and records the click.
     */
    fun openPartnerLink() {
        (activity as MainActivity?)?.openUrl("https://gemini.com/partners/cryptotwits")
        discoverViewModel.trackPartnerLinkClick()
    }

    /**
     * When the article at position carries articleData, it is opened directly. Otherwise let
     * yields null and the orElseCompute block opens NewsWireFragment with the whole list at that
     * position. The position has to be a valid index into articles.
     */
    fun goToArticle(articles: ArrayList<StockArticle>, symbol: String, position: Int) {
        articles[position].articleData?.let {
            showSearchResults(it)
        }.orElseCompute {
            generalUtilsV2.logBreadcrumb("articles from discover")
            TrendingManager.setRefreshRequired(true)
            val fragment = NewsWireFragment()
            fragment.setArticles(articles, symbol, position, "Discover")
            (activity as? MainActivity)?.addFragment(fragment, this, false, true, "NEWSWIRE_FRAGMENT")
        }
    }

    fun applyFilter(selectedFilter: String) {
        presenter?.applyFilter(selectedFilter)
    }

    fun fetchPrices(symbolBatch: String) {
        presenter?.fetchPrices(symbolBatch)
    }

    fun updateIndicesFuturesPrices(symbolList: ArrayList<*>, prices: HashMap<*, *>) {
        discoverAdapter?.setIndicesFuturesPrices(symbolList, prices)
    }

    /**
     * Ignored until both the list and its adapter exist. The composer is opened with the
     * DISCOVER_PAGE analytics location.
     */
    private fun onComposeClick(view: View) {
        if (recyclerView == null || discoverAdapter == null) {
            return
        }
        val composeFragment = ComposeFragment()
        composeFragment.setAnalyticsLocation(ComposeAnalyticsLocation.DISCOVER_PAGE)
        composeFragment.setup(10, null, null, "Home")
        STApplication.showFragment(composeFragment, this, true, true, "COMPOSE FRAGMENT")
    }

    private fun onSearchClick(view: View?) {
        val fragment = SearchFragment.newInstance()
        (activity as MainActivity?)?.addFragment(fragment, this, true, true, "searchFragment")
    }

    /**
     * The share-to entry keeps its default tint, and the copy-link and share-via icons use the
     * day/night compose tint.
     */
    private fun buildShareItems() = listOf(
        ShareNewsAdapterAttributes(R.string.share_to_fe, R.drawable.ic_pelnenex),
        ShareNewsAdapterAttributes(R.string.copy_link, R.drawable.ic_link, R.color.day_night_compose_tint_icon),
        ShareNewsAdapterAttributes(R.string.share_via, R.drawable.ic_share, R.color.day_night_compose_tint_icon)
    )

    /**
     * Choosing any item in the share tray dismisses it.
     */
    fun onShareNewsClicked(article: StockArticle) {
        val dialog = BottomTrayDialog(R.drawable.watchlist_symbols_divider)

        val adapter = ShareNewsBottomSheetAdapter().apply {
            setItems(buildShareItems())
            setOnItemClickListener {
                dialog.dismiss()
            }
        }

        dialog.setAdapter(adapter)

        dialog.show(parentFragmentManager, "tray")
    }

    /**
     * Delegates to the view model, and the result may be null.
     */
    override fun isUserBlocked(userId: Int): Boolean? {
        return accountsToFollowViewModel.isUserBlocked(userId)
    }

    /**
     * Also reached from the joined dialog's "Rules" result. It records both a leaderboard screen
     * view and a navigation event from explore.
     */
    override fun openLeaderboard() {
        val fragment = LeaderboardFragment.newInstance(null)
        (activity as MainActivity?)?.addFragment(fragment, this, true, true, "LeaderboardFragment")

        competitionViewModel.trackScreenView(CompetitionAnalyticsContext.leaderboard, CompetitionAnalyticsLocation.explore)
        competitionViewModel.trackNavigation(CompetitionAnalyticsContext.explore)
    }

    /**
     * Does nothing while the adapter holds no calendar response.
     */
    override fun onViewEarningsCalendarClicked() {
        discoverAdapter?.getCalendarResponse()?.let {
            goToEarningsCalendar(it)
        }
    }

    /**
     * A null response, or a response with null earnings, shows a message and opens nothing. The
     * cast requires the host to be an attached MainActivity.
     */
    fun goToEarningsCalendar(calendarResponse: CalendarResponse?) {
        if (calendarResponse == null || calendarResponse.earnings == null) {
            STApplication.showMessage("Earnings data not available at this time.")
            return
        }

        generalUtilsV2.logBreadcrumb("earnings from discover")
        TrendingManager.setRefreshRequired(true)
        val fragment = EarningsCalendarFragment()
        fragment.setCalendarResponse(calendarResponse)
        (activity as MainActivity).addFragment(fragment, this, true, true, "EARNINGS_CALENDAR_FRAGMENT")
    }

    /**
     * Setting the response triggers a full repaint and a price refresh.
     */
    private fun applyCalendarResponse(calendarResponse: CalendarResponse) {
        discoverAdapter?.setCalendarResponse(calendarResponse)
        discoverAdapter?.notifyDataSetChanged()
        discoverAdapter?.refreshPrices()
    }

    /**
     * The stack acts as a counter. For example, true, true, false leaves one entry and the
     * indicator stays visible; a further false empties the stack and hides it. A false on an empty
     * stack is ignored.
     */
    fun setLoading(loading: Boolean) {
        if (loading) {
            loadingStack.push(true)
            progressIndicator?.setVisibility(View.VISIBLE)
            blockerView?.setVisibility(View.VISIBLE)
        } else {
            if (!loadingStack.isEmpty()) {
                loadingStack.pop()
                if (loadingStack.isEmpty()) {
                    progressIndicator?.setVisibility(View.INVISIBLE)
                    blockerView?.setVisibility(View.GONE)
                }
            }
        }
    }

    fun goToAccountsToFollow() {
        val fragment = OnboardingAccountsToFollowFragment.newInstance(0, 0, OnboardingAccountsToFollowFragment.DISPLAY_MODE.DISCOVERY)
        (activity as MainActivity?)?.addFragment(fragment, this, true, true, "ACCOUNTS_TO_FOLLOW_FRAGMENT")
    }

    /**
     * Pops the loading entry pushed by followOrUnfollowUser. On failure the adapter's follow state
     * for id is reverted, and on success a follow or unfollow toast is shown.
     */
    fun onFollowResult(id: Int, follow: Boolean, userName: String, success: Boolean) {
        setLoading(false)

        if (!success) {
            (activity as MainActivity).showToast("An error occurred.\nPlease try again.")
            discoverAdapter?.revertFollowState(id)
        } else {
            if (follow) {
                (activity as MainActivity).showToast("Now following $userName")
            } else {
                (activity as MainActivity).showToast("$userName unfollowed")
            }
        }
    }

    /**
     * The markets flag decides between the markets container, opened with the TRENDING type, and
     * RankingsFragment. VIEW_ALL_TRENDING is tracked in both cases.
     */
    fun openRankings() {
        Analytics.logScreen("Discover")
        if (FeatureFlagManager.isMarketsEnabled()) {
            val marketParentContainerFragment = MarketParentContainerFragment()
            marketParentContainerFragment.setMarketType(MarketType.fromRankingType(RankingType.TRENDING))
            (activity as MainActivity?)?.addFragment(marketParentContainerFragment, this, true, true, "MARKETS_FRAGMENT")
        } else {
            val fragment = RankingsFragment()
            (activity as MainActivity?)?.addFragment(fragment, this, true, true, "RANKINGS_FRAGMENT")
        }
        trendingViewModel.trackEvent(TrendingAnalyticsEvents.VIEW_ALL_TRENDING, null, TrendingAnalyticsEventsProperty.EXPLORE)
    }

    /**
     * Hides the keyboard using this fragment's root view. A null userName shows an alert and opens
     * nothing.
     */
    fun openUserProfile(userName: String?, openPortfolioTab: Boolean = false) {
        GeneralUtils.logBreadcrumb("profile from discover")
        TrendingManager.setRefreshRequired(true)
        hideKeyboard(view)

        if (userName != null) {
            (activity as MainActivity?)?.openUserProfile(userName, requestCode = 0, onboardingAccountsToFollowFragment = this)
        } else {
            GeneralUtils.showAlert("User Profile", "The user's profile is not available.")
        }
    }

    /**
     * Does nothing without a current competition. Otherwise it pushes a loading entry, then
     * subscribes when the user qualifies or shows the not-qualified dialog when not; null
     * qualifications lead to neither. The entry is popped before returning, so the pop from the
     * later subscribe emission meets an empty stack and is ignored.
     */
    override fun onJoinCompetitionClicked() {
        val currentCompetition = competitionViewModel.currentCompetitionId()
        currentCompetition?.let {
            setLoading(true)
            competitionViewModel.trackJoinClick(
                CompetitionAnalyticsContext.leaderboard, null,
                LeaderboardDisplayUtils.CompetitionDuration.weekly,
                competitionViewModel.qualifications(),
                CompetitionAnalyticsLocation.explore
            )
            competitionViewModel.qualifications()?.let { qualifications ->
                if (qualifications.isQualified) {
                    competitionViewModel.subscribe(it)
                } else {
                    showNotQualifiedDialog(qualifications)
                }
            }
            setLoading(false)
        }
    }

    /**
     * Tracks the click and then opens the profile, passing true for the portfolio tab.
     */
    override fun onLeaderboardUserClicked(userName: String) {
        competitionViewModel.trackUserClick(CompetitionAnalyticsContext.leaderboard, CompetitionAnalyticsLocation.explore)
        openUserProfile(userName, true)
    }

    /**
     * A null view returns without calling the input method manager.
     */
    fun hideKeyboard(view: View?) {
        if (view != null) {
            val inputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Only starts the fetch. Opening happens in observeEarningsCallState once the data arrives.
     */
    override fun onEarningsCallSymbolClicked(symbol: String) {
        earningsSymbolViewModel.fetchSymbolEarningsCallData(symbol)
    }

    /**
     * Opens directly, with LIVE_STREAMS as the click unit.
     */
    override fun onVideoEventStreamClicked(earningsCallInitializationDomain: EarningsCallInitializationDomain) {
        handleEarningsCallClick(earningsCallInitializationDomain, EarningsCallClickLiveEventUnit.LIVE_STREAMS)
    }

    /**
     * Opens the data provider's product page in MainActivity.
     */
    override fun onDataProviderClicked() {
        (activity as MainActivity?)?.openUrl("https://quartr.com/products/quartr-api?utm_source=pelnenex&utm_medium=api")
    }

    /**
     * Lists cachedFilterList. A pick dismisses the sheet and sets the adapter filter, falling back
     * to ALL when the option is null.
     */
    fun showFilterSheet() {
        val filterBottomSheetDialog = FilterBottomSheetDialog(R.drawable.watchlist_symbols_divider)
        val listener = { filterDomainItem: FilterDomainItem ->
            filterBottomSheetDialog.dismiss()
            discoverAdapter?.setSelectedFilter(filterDomainItem.option ?: FilterOption.ALL)
        }
        val adapter = FilterMenuAdapter(cachedFilterList, listener)
        filterBottomSheetDialog.setAdapter(adapter)

        WeakReference(
            parentFragmentManager
        ).get()?.also {
            filterBottomSheetDialog.show(it, "FeedsBottomSheetMenu")
        }
    }

    companion object
}
