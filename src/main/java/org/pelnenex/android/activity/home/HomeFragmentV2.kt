/*
 * Runs the home screen: one RecyclerView whose ConcatAdapter stacks index quotes, an optional
 * experience prompt, trending symbols, an optional banner ad, the watchlist header and the
 * watchlist rows, plus a toolbar with badges and navigation buttons. The fragment collects flows
 * and LiveData from several view models against the view lifecycle and pushes each state into the
 * matching adapter. STSocketV3 flows are fanned out to those view models for prices, earnings
 * events, direct messages and notifications. onViewReady registers observers and requests the home
 * config, and that config's arrival is what builds the adapters and starts the watchlist,
 * experience and ad pipelines. Watchlist removals and reorders that fail are undone from the
 * selection the view model kept, and everything built for a view is released and nulled in
 * onDestroyView.
 */
package org.pelnenex.android.activity.home

import android.Manifest
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.home.customviews.bannerad.uistate.HomeBannerAdUIState
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import javax.inject.Inject
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.android.activity.activity.STApplication
import org.pelnenex.android.activity.common.GeneralUtilsV2
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.compose.analytics.ComposeAnalyticsLocation
import org.pelnenex.android.activity.compose.model.ComposeSource
import org.pelnenex.android.activity.compose.ui.ComposeFragmentV2
import org.pelnenex.android.activity.cryptotwits.viewmodel.CryptotwitsViewModel
import org.pelnenex.android.activity.databinding.FragmentHomeV2Binding
import org.pelnenex.android.activity.model.DirectMessage
import org.pelnenex.android.activity.directmessage.ui.DirectMessageFragment
import org.pelnenex.android.activity.earningscall.model.socket.EarningsCallSocketEventUpdate
import org.pelnenex.android.activity.earningscall.model.socket.EarningsCallSocketRemoveData
import org.pelnenex.android.activity.home.analytics.HomeAnalyticsConstants
import org.pelnenex.android.activity.home.analytics.HomeAnalyticsEvents
import org.pelnenex.android.activity.home.customviews.bannerad.viewmodel.HomeBannerAdViewModel
import org.pelnenex.android.activity.home.customviews.cryptobottomsheet.CryptoBottomSheetDialog
import org.pelnenex.android.activity.home.customviews.cryptobottomsheet.CryptoWelcomeBottomSheetDialog
import org.pelnenex.android.activity.home.customviews.watchlist.adapter.FilterBottomSheetAdapter
import org.pelnenex.android.activity.home.customviews.watchlist.adapter.SortBottomSheetAdapter
import org.pelnenex.android.activity.home.customviews.watchlist.analytics.WatchlistAnalyticsEvents
import org.pelnenex.android.activity.home.customviews.watchlist.model.SortOption
import org.pelnenex.android.activity.home.customviews.watchlist.model.WatchlistDomainV2
import org.pelnenex.android.activity.home.customviews.watchlist.model.WatchlistSortDomainItem
import org.pelnenex.android.activity.home.customviews.watchlist.uistate.WatchlistUIStateV2
import org.pelnenex.android.activity.home.customviews.watchlist.viewmodel.WatchlistViewModel
import org.pelnenex.android.activity.home.domain.UnreadNotificationCountDomain
import org.pelnenex.android.activity.home.domain.UnreadNotificationCountUiState
import org.pelnenex.android.activity.home.experience.viewmodel.ExperienceChangeViewModel
import org.pelnenex.android.activity.home.model.HomeConfigDomain
import org.pelnenex.android.activity.home.trending.analytics.TrendingAnalyticsEvents
import org.pelnenex.android.activity.home.trending.analytics.TrendingAnalyticsEventsProperty
import org.pelnenex.android.activity.home.trending.domain.FilterDomainItem
import org.pelnenex.android.activity.home.trending.domain.FilterOption
import org.pelnenex.android.activity.home.trending.domain.TrendingDomainUIState
import org.pelnenex.android.activity.home.trending.viewmodel.TrendingViewModel
import org.pelnenex.android.activity.home.trendingv2.IndexAdapter
import org.pelnenex.android.activity.home.trendingv2.TrendingAdapterV2
import org.pelnenex.android.activity.home.utils.SparklineUIUtility
import org.pelnenex.android.activity.home.utils.WatchlistItemTouchHelperCallbackV2
import org.pelnenex.android.activity.home.viewmodel.HomeFragmentViewModel
import org.pelnenex.android.activity.home.watchlistv2.adapter.ExperienceChangeAdapter
import org.pelnenex.android.activity.home.watchlistv2.adapter.HomeBannerAdAdapter
import org.pelnenex.android.activity.home.watchlistv2.adapter.HomeErrorListener
import org.pelnenex.android.activity.home.watchlistv2.adapter.WatchlistHeaderAdapter
import org.pelnenex.android.activity.home.watchlistv2.adapter.WatchlistRecyclerAdapter
import org.pelnenex.android.activity.home.watchlistv2.model.WatchlistViewItem
import org.pelnenex.android.activity.home.watchlistv2.viewholder.EmptyWatchlistListener
import org.pelnenex.android.activity.home.watchlistv2.viewholder.WatchlistHeaderViewHolder
import org.pelnenex.android.activity.home.watchlistv2.viewholder.WatchlistItemViewHolder
import org.pelnenex.android.activity.managers.SharedPreferencesManager
import org.pelnenex.android.activity.model.DirectConversation
import org.pelnenex.android.activity.model.DirectMessageNotification
import org.pelnenex.android.activity.model.NotificationType
import org.pelnenex.android.activity.model.SocketNotification
import org.pelnenex.android.activity.model.User
import org.pelnenex.android.activity.socket.STSocketV3
import org.pelnenex.android.activity.streams.community.CommunityParentContainerFragment
import org.pelnenex.android.activity.subscriptions.uistate.PurchaseSubscriptionUiState
import org.pelnenex.android.activity.subscriptions.viewmodel.PurchaseSubscriptionSharedViewModel
import org.pelnenex.android.activity.symbol.feed.listeners.RemoveAdsListener
import org.pelnenex.android.activity.symbol.feed.model.SymbolDomain
import org.pelnenex.android.activity.symbol.quoteapi.model.SymbolQuoteV2PriceDTO
import org.pelnenex.android.activity.theme.ThemeManager
import org.pelnenex.android.activity.ui.customviews.bottomtraydialog.BottomTrayDialog
import org.pelnenex.android.activity.ui.customviews.onboarding.SegmentedCountrySelector
import org.pelnenex.android.activity.ui.fragment.DirectOverviewFragment
import org.pelnenex.android.activity.ui.fragment.Settings.SettingsMenuFragment
import org.pelnenex.android.activity.util.AdSDKManager
import org.pelnenex.android.activity.util.AdSDKManagerListener
import org.pelnenex.android.activity.util.CryptotwitsAnalyticsConstants
import org.pelnenex.android.activity.util.RatingsUtil
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.orElseCompute
import org.pelnenex.android.activity.util.extensions.show
import org.pelnenex.android.activity.util.extensions.showShortToast
import org.pelnenex.android.activity.util.extensions.showShortToastResource
import siftscience.android.Sift
import timber.log.Timber

@AndroidEntryPoint
class HomeFragmentV2 : Hilt_HomeFragmentV2<FragmentHomeV2Binding>() {

    /**
     * Every use in this class is a logCrashlytics breadcrumb: permission outcomes, onCreate and
     * swipe-to-refresh.
     */
    @Inject
    lateinit var generalUtilsV2: GeneralUtilsV2

    /**
     * Shared by TrendingAdapterV2 and WatchlistRecyclerAdapter, which both receive it in
     * setupAdapters.
     */
    @Inject
    lateinit var sparklineUIUtility: SparklineUIUtility

    /**
     * Drives the banner ad pipeline in initHomeBannerAdData: configuration fetch, completion
     * listener, initialisation and state checks; its listener is cleared in onDestroyView.
     */
    @Inject
    lateinit var adSDKManager: AdSDKManager

    /**
     * Its dark-mode checks choose the toolbar logo, the crypto sheet flavour and the analytics
     * value, and its theme-mode calls decide when the activity is recreated.
     */
    @Inject
    lateinit var themeManager: ThemeManager

    /**
     * Its five flows are observed in observeSocketFlows, and resume() is called whenever the
     * fragment is hidden.
     */
    @Inject
    lateinit var stSocketV3: STSocketV3

    /**
     * viewModels() scopes these to this fragment, so their state ends with it; the two
     * activityViewModels() entries are shared with the host activity and outlive a single fragment
     * instance.
     */
    private val homeViewModel: HomeFragmentViewModel by viewModels()
    private val watchlistViewModel: WatchlistViewModel by viewModels()
    /**
     * Activity-scoped, so symbolList and the summary flag read by the trending observers persist
     * across fragment recreation and may be changed by other screens of the same activity.
     */
    private val trendingViewModel: TrendingViewModel by activityViewModels()
    private val homeBannerAdViewModel: HomeBannerAdViewModel by viewModels()
    private val experienceChangeViewModel: ExperienceChangeViewModel by viewModels()
    /**
     * A purchase success posted anywhere in the activity reaches observeHomeLiveData, which
     * removes the banner ad from the list.
     */
    private val purchaseSubscriptionViewModel: PurchaseSubscriptionSharedViewModel by activityViewModels()
    private val cryptotwitsViewModel : CryptotwitsViewModel by viewModels()


    /**
     * Adapters
     */
    private var indexAdapter: IndexAdapter? = null
    /**
     * All adapter references are created in setupAdapters and nulled in onDestroyView; callers use
     * ?. so states arriving while they are null are dropped instead of touching a dead view.
     */
    private var watchlistAdapter: WatchlistRecyclerAdapter? = null
    private var watchlistHeaderAdapter: WatchlistHeaderAdapter? = null
    /**
     * Stays null for users the home config marks ad free, since setupAdapters skips it and
     * initHomeBannerAdData returns early.
     */
    private var homeBannerAdAdapter: HomeBannerAdAdapter? = null
    /**
     * Null when the config says the experience prompt was already shown, and reset to null by
     * removeExperienceAdapter once the prompt is dismissed or its update finishes.
     */
    private var experienceChangeAdapter: ExperienceChangeAdapter? = null
    private var trendingAdapter: TrendingAdapterV2? = null
    /**
     * Holds, in order, index, optional experience, trending, optional banner, watchlist header and
     * watchlist adapters; removals keep the rest of that order.
     */
    private var concatAdapter: ConcatAdapter? = null

    /**
     * Helpers
     */
    private var itemTouchHelperCallback: WatchlistItemTouchHelperCallbackV2? = null

    /**
     * Handlers
     */
    private var handler: Handler? = null

    /**
     * Ui State variables
     */
    private val isDarkTheme by lazy {
        // Lazy, so the dark-mode answer is read once, on first access in setupToolbarListeners,
        // and the action button tints keep that value for this instance.
        themeManager.isSystemDarkMode()
    }

    /**
     * Registered as property initializers because registerForActivityResult must be called before
     * the fragment is started; either outcome is only logged.
     */
    private val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                generalUtilsV2.logCrashlytics("Notification permission granted!")
            } else {
                generalUtilsV2.logCrashlytics("Notification permission denied by user!")
            }
        }

    /**
     * Launched only from requestStoragePermission, which itself runs only when notification
     * permission was already granted on API 33 and above, so a first launch that shows the
     * notification prompt does not request storage in the same pass.
     */
    private val storagePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                generalUtilsV2.logCrashlytics("File write permission granted!")
            } else {
                generalUtilsV2.logCrashlytics("File write permission denied by user!")
            }
        }

    /**
     * Callbacks from the trending section; navigation goes through the host activity, and the cast
     * to MainActivity? turns every call into a no-op when the fragment has no activity.
     */
    private val trendingListener = object : TrendingAdapterV2.TrendingAdapterListener {
        override fun onSeeAllClicked() {
            (activity as MainActivity?)?.openMarkets()
            // Opening markets is tracked with no filter and the HOME context, unlike a filter
            // change which tracks the chosen filter name.
            trendingViewModel.trackTrendingEvent(
                event = TrendingAnalyticsEvents.VIEW_ALL_TRENDING,
                filter = null,
                context = TrendingAnalyticsEventsProperty.HOME
            )
        }

        override fun onRetryClicked() {
            // Retries without a filterOption argument, whereas the trending filter sheet passes
            // the option the user picked.
            trendingViewModel.fetchTrendingSymbolsWithPriceAndIndex()
        }

        override fun onItemClicked(symbolDomain: SymbolDomain) {
            (activity as MainActivity?)?.openSymbolFromDomain(symbolDomain)
        }

        override fun onFilterClicked() {
            showTrendingFilterSheet()
        }

    }

    /**
     * Marks the experience prompt as shown before removing its adapter, so the view model records
     * the dismissal even though the row disappears immediately.
     */
    private val experienceListener = object : ExperienceChangeAdapter.ExperienceChangeViewListener {
        override fun onChangeRequested() {
            Timber.tag(TAG).i("Experience Close Clicked")
            experienceChangeViewModel.setExperienceCTAShown()
            // remove experience adapter
            removeExperienceAdapter()
        }
    }

    private val countrySelectorListener = object :
        SegmentedCountrySelector.SegmentedCountryListener {
        override fun onStateChanged(
            segmentControl: SegmentedCountrySelector?,
            state: SegmentedCountrySelector.SegmentedCountryState
        ) {
            Timber.tag(TAG).i("segmentedCountryControlClicked")
            // The selected country state is passed as is; the outcome is handled in
            // handleSearchExperienceState, which is only collected when the prompt had not been
            // shown at config time.
            experienceChangeViewModel.updateSearchExperience(state)
        }
    }

    /**
     * Last step of the ad chain: initAdSdk attaches this listener before initialising, and once
     * the SDK reports ready the banner ad is requested, its result arriving through
     * homeBannerAdFlow.
     */
    private val adManagerListener = object : AdSDKManagerListener {
        override fun onSdkInitialized() {
            Timber.tag(TAG).i("App Lovin SDK has been initialized successfully")
            // app lovin sdk initialized now we will try to load ads
            homeBannerAdViewModel.getHomeBannerAdV2()
        }
    }

    private val removeAdsListener = object : RemoveAdsListener {
        // Tapping remove ads on the banner opens the plus marketing screen rather than changing
        // any ad state here.
        override fun onRemoveAdsRequested() {
            Timber.tag(TAG).i("Home Banner Ad Remove Ads Clicked")
            (activity as MainActivity?)?.openPlusMarketing()
        }
    }

    /**
     * Row actions from the watchlist adapter are forwarded to the view model, whose replies come
     * back through removeEventsFlow and updatesFlow.
     */
    private val watchlistActionsListener =
        object : WatchlistRecyclerAdapter.WatchlistActionsListener {
            override fun onSymbolRemoved(
                position: Int,
                watchlistDomainV2: WatchlistDomainV2
            ) {
                Timber.tag(TAG)
                    .i("Removing watchlist item at position $position: ${watchlistDomainV2.symbol.symbol}")
                // Position and item go to the view model together; handleWatchlistRemoveState
                // later reads selectedPosition and getSelectedItem to report or reinsert the row.
                watchlistViewModel.removeSymbolFromWatchlist(position, watchlistDomainV2)
            }

            override fun onSymbolsSwapped(
                fromPosition: Int,
                toPosition: Int,
            ) {
                Timber.tag(TAG)
                    .i("Watchlist items swapped from $fromPosition to $toPosition")
                // Persists a reorder; if it fails, handleWatchlistUpdateState moves rows back
                // using the view model's getPendingPositions before clearing the selection.
                watchlistViewModel.updateWatchlist(fromPosition, toPosition)
            }

            override fun onListChanged() {
                // Turns swipe back on after the adapter's list changes, undoing the
                // disableItemDrag applied in setupAdapters.
                enableItemDrag()
            }
        }

    private val emptyWatchlistListener = object : EmptyWatchlistListener {
        override fun onEmptyWatchlistClick() {
            // Opens search with the same arguments as the header's edit action, so the empty state
            // and the edit button lead to the same screen.
            Timber.tag(TAG).i("Home Empty Watchlist Create Watchlist Clicked")
            (activity as MainActivity?)?.openSearch(this@HomeFragmentV2, "arg_search_equity_crypto", false)
        }
    }

    private val watchlistItemListener = object : WatchlistItemViewHolder.WatchlistItemListener {
        override fun onItemClick(watchlistDomainV2: WatchlistDomainV2) {
            Timber.tag(TAG).i("Watchlist item clicked: ${watchlistDomainV2.symbol.symbol}")
            (activity as MainActivity?)?.openSymbolFromDomain(watchlistDomainV2.symbol)
        }

        // Drag itself is gated by the touch helper's predicate; this only explains the refusal.
        // Example: sort MY_SORT with filter ALL shows nothing, while any other sort or filter
        // shows the one-button dialog.
        override fun onLongClick() {
            Timber.tag(TAG).i("Watchlist item long pressed")
            if (!isWatchlistDefaultOrder()) {
                Timber.tag(TAG).i("Watchlist drag not allowed")
                // alert dialog
                val title = getString(R.string.watchlist_drag_disabled_dialog_title)
                val message = getString(R.string.watchlist_drag_disabled_dialog_message)
                val positiveButton = getString(R.string.ok)
                showAlertDialogWithOneButton(title, message, positiveButton)
            }
        }

        override fun onUrlClick(url: String) {
            // The URL is opened first and the click tracked afterwards, both on the home view
            // model's behalf.
            Timber.tag(TAG).i("Gemini ad clicked with URL: $url")
            // Open the URL in a browser or WebView
            (activity as MainActivity?)?.openExternalWebsite(url)
            // track ad click event
            homeViewModel.trackGeminiAdClicked()
        }
    }

    /**
     * Filter and sort buttons open bottom trays that share one fragment tag, and edit opens
     * search.
     */
    private val watchlistHeaderListener = object : WatchlistHeaderViewHolder.WatchlistHeaderListener {

        override fun onEquityFilterClick() {
            showFilterSheet()
        }

        override fun onSortFilterClick() {
            showSortSheet()
        }

        override fun onEditClick() {
            (activity as MainActivity?)?.openSearch(this@HomeFragmentV2, "arg_search_equity_crypto", false)
        }
    }

    private val homeErrorListener = object : HomeErrorListener {
        override fun onError() {
            // Setting socketConnected to false makes the next Loading state show the header and
            // list placeholders, so the retry is visible before the watchlist reloads.
            Timber.tag(TAG).i("Home Error Retry Clicked")
            watchlistViewModel.socketConnected = false
            loadWatchlist()
        }
    }
    /**
     * Overridden methods
     */

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentHomeV2Binding {
        // attachToParent is false because the fragment framework adds the returned view to the
        // container itself.
        return FragmentHomeV2Binding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, not per view, so the summaries flag fetch and the theme
        // listener below are not repeated when only the view is recreated.
        generalUtilsV2.logCrashlytics("HomeFragmentV2")
        Timber.tag(TAG).d("onCreate")
        trendingViewModel.fetchTrendingSummariesFlag()

        // Listen for theme switch results
        parentFragmentManager.setFragmentResultListener(
            "switchTheme",
            this
        ) { _, bundle ->
            val action = bundle.getString("switchTheme")
            // The switcher posts its action under the "switchTheme" key; an unknown or missing
            // action matches neither branch but still reaches updateLauncherIcon.
            Timber.tag(TAG).d("Theme switch requested - dismissing dialog before recreation")

            // Dismiss any open crypto sheets before activity recreation
            dismissBottomSheets()

            // MainActivity is told the choice was manual before resetToPelnenexMode applies the
            // theme and possibly recreates the activity.
            if (action == "switchToPelnenexMode") {
                // Notify MainActivity that user manually selected this mode
                (activity as MainActivity?)?.onThemeChangedManually()
                resetToPelnenexMode()

            } else if (action == "switchToCryptotwitsMode") {
                // Welcome-on-launch and analytics are updated first, and the current mode is read
                // before setThemeMode so the comparison below sees the previous value.
                cryptotwitsViewModel.updateShowWelcomeOnLaunch()
                cryptotwitsViewModel.trackUpdateExperienceMode(CryptotwitsAnalyticsConstants.CRYPTOTWITS)
                // Get current theme mode before manual selection
                val oldThemeMode = themeManager.getDefaultThemeMode()

                // Notify MainActivity that user manually selected this mode
                (activity as MainActivity?)?.onThemeChangedManually()

                // Then set the theme mode (will trigger listener)
                themeManager.setThemeMode(AppCompatDelegate.MODE_NIGHT_YES)

                // If theme mode changed to dark, manually recreate activity
                if (oldThemeMode == AppCompatDelegate.MODE_NIGHT_NO) {
                    // Example: a previous mode of MODE_NIGHT_NO means the switch to MODE_NIGHT_YES
                    // changed the theme, so the activity is recreated here; any other previous
                    // mode leaves recreation to whatever the theme listener does.
                    Timber.tag(TAG)
                        .d("Recreating activity for dark mode theme change")
                    activity?.recreate()
                }
            }

            // rename launcher icon after theme switch and bottom sheet is properly dismissed
            (activity as MainActivity?)?.updateLauncherIcon()

        }
    }

    override fun onViewReady(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Observers are registered before the fetches they wait for: observeHomeLiveData before
        // loadCryptoDisplayPrefs, and observeHomeConfig registers its observer before requesting
        // the config that builds the list.
        Timber.tag(TAG).d("onViewBinded")
        /**Setting up views */
        requestNotificationPermission()
        setupSwipeAndCrypto()
        setupToolbarListeners()
        //live data
        observeHomeLiveData()
        // Observe socket updates for watchlist symbols.
        observeSocketSymbols()
        // observe home remote config
        observeHomeConfig()
        // track home page viewed event
        homeViewModel.trackHomePageViewed()

        // load crypto display prefs
        cryptotwitsViewModel.loadCryptoDisplayPrefs()


        // If we launched home from a deeplink, execute it here.
        callMainActivityInit()

        // observe socket flows
        observeSocketFlows()
    }

    override fun onDestroy() {
        Timber.tag(TAG).i("HomeFragmentV2 onDestroy")
        super.onDestroy()
    }

    /**
     * Order matters: sheets are dismissed while the parent manager is still usable, the banner
     * adapter is released, and pending tooltip callbacks are removed before the handler is nulled
     * so they cannot touch the destroyed binding.
     */
    override fun onDestroyView() {
        Timber.tag(TAG)
            .i("onDestroyView")
        // Dismiss any open bottom sheets to prevent context leaks
        dismissBottomSheets()
        homeBannerAdAdapter?.release()
        homeBannerAdAdapter = null
        // Passing null removes every pending callback and message, which cancels the delayed
        // tooltip hide posted in observeHomeLiveData.
        handler?.removeCallbacksAndMessages(null)
        // Unregister AppLovin listener to avoid stale references.
        adSDKManager.setListener(null)
        // Clean up watchlist header adapter
        watchlistHeaderAdapter?.releaseListener()
        watchlistHeaderAdapter = null

        watchlistAdapter?.clearListeners()
        watchlistAdapter = null
        indexAdapter = null
        experienceChangeAdapter = null
        handler = null
        itemTouchHelperCallback = null
        concatAdapter = null
        // All adapters are dropped here, so the next view is rebuilt from scratch when the home
        // config observer fires again.
        trendingAdapter?.release()
        trendingAdapter = null

        // Clear fragment result listener
        parentFragmentManager.clearFragmentResultListener("switchTheme")
        // The "switchTheme" listener registered in onCreate is cleared here, before the base class
        // tears down the view.
        super.onDestroyView()
    }

    /**
     * Called when the host shows or hides this fragment. Showing marks the ad visible, checks the
     * session, reloads the watchlist, counts and trending, and prompts for rating; hiding marks
     * the ad hidden and resumes the socket.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        Timber.tag(TAG)
            .d("onHiddenChanged hidden: $hidden")
        homeBannerAdAdapter?.setAdHidden(hidden)
        if (hidden.not()) {
            ensureUserSession()
            // showWatchlistLoading sets socketConnected to true, so the reload's Loading state
            // keeps the current rows instead of showing placeholders.
            showWatchlistLoading()
            refreshHomeData()
            reloadTrending()
            val isMainActivity = activity is MainActivity
            view?.let {
                // The rating prompt and page-view tracking run only when the view exists; the
                // activity is wrapped in a WeakReference so the rating utility does not hold it
                // strongly.
                RatingsUtil.promptForRating(WeakReference(activity))
                // track home page viewed event
                homeViewModel.trackHomePageViewed()
            }.orElseCompute {
                Timber.tag(TAG).v("onHiddenChanged view is null")
            }
        } else {
            stSocketV3.resume()
        }
    }

    override fun onPause() {
        super.onPause()
        Timber.tag(TAG)
            .i("onPause")
        // All Sift calls in the lifecycle methods are gated on STApplication.isSiftEnabled.
        if (STApplication.isSiftEnabled) Sift.pause()
    }

    override fun onResume() {
        super.onResume()
        Timber.tag(TAG)
            .i("onResume")
        // Increments on every resume of this fragment, so returning to home also counts, not only
        // cold launches.
        SharedPreferencesManager.incrementNumLaunches()
        if (STApplication.isSiftEnabled) activity?.let { Sift.resume(it) }
    }

    override fun onStart() {
        super.onStart()
        Timber.tag(TAG)
            .i("onStart")
        if (STApplication.isSiftEnabled) {
            activity?.let {
                // Sift is opened with the activity before collect is called.
                Sift.open(it)
                Sift.collect()
            }
        }
        // Counts are refreshed on every start, and also when the fragment is shown again or swiped
        // to refresh.
        refreshHomeData()
    }

    override fun onStop() {
        Timber.tag(TAG)
            .i("onStop")
        // The ad is marked hidden on stop; it is marked visible again only through
        // onHiddenChanged(false).
        homeBannerAdAdapter?.setAdHidden(true)
        if (STApplication.isSiftEnabled) Sift.close()
        super.onStop()
    }

    /**
     * Both results arrive through the notificationCount and messageCount observers in
     * observeHomeLiveData, which update the two badges.
     */
    private fun refreshHomeData() {
        // Fetching every time MainActivity is in foreground as we are making this screen as the Home screen of our MainActivity.
        homeViewModel.fetchNotificationCount()
        homeViewModel.fetchMessageNotificationCount()
    }

    /**
     * Removal happens only when the adapter is still part of the concat list; nulling it
     * afterwards makes repeated calls and later refreshExperienceView calls no-ops.
     */
    private fun removeExperienceAdapter() {
        if (experienceChangeAdapter != null && concatAdapter?.adapters?.contains(
                experienceChangeAdapter!!
            ) == true
        ) {
            concatAdapter?.removeAdapter(experienceChangeAdapter!!)
        }
        experienceChangeAdapter = null
    }

    /**
     * Does nothing for a null sheet or once the parent manager has saved state or been destroyed;
     * any exception while dismissing is logged at debug level and swallowed.
     */
    private fun dismissBottomSheet(bottomSheetDialogFragment: BottomSheetDialogFragment?) {
        try {
            bottomSheetDialogFragment?.let { sheet ->
                if (!parentFragmentManager.isStateSaved && !parentFragmentManager.isDestroyed) {
                    sheet.dismissAllowingStateLoss()
                }
            }
        } catch (e: Exception) {
            Timber.tag(TAG)
                .d(e, "Error dismissing dialog: ${bottomSheetDialogFragment?.tag}")
        }
    }

    /**
     * Looks up the two tags used by showBottomTray and showCryptoBottomSheet; sheets of other
     * types or tags are left alone.
     */
    private fun dismissBottomSheets() {
        // filter sort dialog
        (parentFragmentManager.findFragmentByTag("FilterSortBottomSheetMenu") as? BottomSheetDialogFragment)?.let { dialog ->
            dismissBottomSheet(dialog)
        }
        // crypto dialog
        (parentFragmentManager.findFragmentByTag("cryptoBottomSheetDialog") as? BottomSheetDialogFragment)?.let { dialog ->
            dismissBottomSheet(dialog)
        }
    }

    /**
     * Runs on each non-null home config. Adapters and the RecyclerView must exist before the
     * observers start, because every state handler writes through the adapter fields and would
     * drop updates while they are null.
     */
    private fun initHomeData(homeConfigDomain: HomeConfigDomain) {
        setupAdapters(homeConfigDomain)
        setupRecyclerView()
        observeTrendingData()
        observeTrending()
        // init watchlist
        initWatchlistData()
        // init experience change data
        initExperienceChangeData(homeConfigDomain)
        // init home banner ad data
        initHomeBannerAdData(homeConfigDomain)
    }

    /**
     * Each flow gets its own coroutine under repeatOnLifecycle(STARTED), so collection stops at
     * onStop and restarts at onStart; the watchlist load is requested after all four collectors
     * are launched.
     */
    private fun initWatchlistData() {
        Timber.tag(TAG).v("initWatchlistData")
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                watchlistViewModel.stateFlow
                    .onEach { uiState ->
                        handleWatchlistState(uiState)
                    }
                    .launchIn(this)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                watchlistViewModel.removeEventsFlow
                    .onEach { event ->
                        handleWatchlistRemoveState(event)
                    }
                    .launchIn(this)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                watchlistViewModel.updatesFlow
                    .onEach { event ->
                        handleWatchlistUpdateState(event)
                    }
                    .launchIn(this)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Only SymbolSocketUpdate events are acted on; any other value on this flow is
                // ignored.
                watchlistViewModel.socketEventsFlow.collect {
                    if (it is WatchlistUIStateV2.SymbolSocketUpdate) updateWatchlistItem(it.watchlistViewItem)
                }
            }
        }
        // load watchlist
        loadWatchlist()
    }


    // =======================

    /**
     * Adapters
     */

    private fun setupAdapters(homeConfigDomain: HomeConfigDomain) {
        // Isolated view types let each child adapter reuse the same view type numbers without
        // their view holders being mixed up by the ConcatAdapter.
        val config = ConcatAdapter.Config.Builder()
            .setIsolateViewTypes(true)
            .build()
        concatAdapter = ConcatAdapter(config)
        // Index taps open the symbol page directly, not through the trending listener.
        indexAdapter = IndexAdapter { symbol ->
            (activity as MainActivity?)?.openSymbolPage(symbol)
        }
        concatAdapter?.addAdapter(indexAdapter!!)
        // The experience prompt is added only when the config says it has not been shown;
        // initExperienceChangeData uses the same flag to decide whether to collect the search
        // experience flow.
        if (!homeConfigDomain.experienceCTAShown) {
            // Create and add experience change adapters
            experienceChangeAdapter =
                ExperienceChangeAdapter(experienceListener, countrySelectorListener)
            concatAdapter?.addAdapter(experienceChangeAdapter!!)
        }
        trendingAdapter = TrendingAdapterV2(trendingListener, sparklineUIUtility)
        concatAdapter?.addAdapter(trendingAdapter!!)
        // The banner adapter is created only for users not marked ad free; purchases and
        // checkIsAdFreeUser can still remove it later.
        if (!homeConfigDomain.adFreeUser) {
            homeBannerAdAdapter = HomeBannerAdAdapter(removeAdsListener)
            concatAdapter?.addAdapter(homeBannerAdAdapter!!)
        }
        watchlistHeaderAdapter = WatchlistHeaderAdapter(
            watchlistHeaderListener
        )
        concatAdapter?.addAdapter(watchlistHeaderAdapter!!)

        watchlistAdapter = WatchlistRecyclerAdapter(
            sparklineUIUtility,
            watchlistItemListener,
            watchlistActionsListener,
            homeErrorListener,
            emptyWatchlistListener
        )

        // Without a context no touch callback exists and setupRecyclerView attaches no
        // ItemTouchHelper. The lambda is evaluated on each query, so drag follows the current sort
        // and filter.
        context?.let {
            itemTouchHelperCallback = WatchlistItemTouchHelperCallbackV2(
                it,
                watchlistAdapter!!,
            ) {
                // return the watchlist sorting/filter state, with all dragging disabled if filter/sort is set
                isWatchlistDefaultOrder()
            }
        }
        // Swipe starts off while the watchlist has no data; onListChanged and
        // updateWatchlistAfterDrag turn it back on.
        disableItemDrag()
        concatAdapter?.addAdapter(watchlistAdapter!!)
    }

    private fun setupRecyclerView() {
        // Uses the concatAdapter built just before in setupAdapters; calling this first would set
        // a null adapter.
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = concatAdapter
            // Disable focus changes while scrolling to prevent need of a double tap on the first tap
            descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
            // Add touch helper for drag and swipe
            itemTouchHelperCallback?.let {
                // A new ItemTouchHelper is attached on every config emission, each built around
                // that call's callback.
                ItemTouchHelper(it).attachToRecyclerView(this)
            }
        }
    }

    private fun initExperienceChangeData(homeConfigDomain: HomeConfigDomain) {
        // The global experience event is observed on every call, while the search experience flow
        // is collected only when the prompt is still on screen.
        experienceChangeViewModel.observeExperienceChangeGlobalEvent()
        if (!homeConfigDomain.experienceCTAShown) {
            // only observe if the experience CTA has not been shown before
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    experienceChangeViewModel.searchExperienceFlow
                        .onEach { uiState ->
                            handleSearchExperienceState(uiState)
                        }
                        .launchIn(this)
                }
            }
        }
        // The global experience change only refreshes the prompt view; once the adapter was
        // removed the call does nothing.
        experienceChangeViewModel.experienceChanged.observe(viewLifecycleOwner) {
            Timber.tag(TAG)
                .d("Experience change global event received")
            // handle experience change global event if needed
            experienceChangeAdapter?.refreshExperienceView()
        }
    }

    /**
     * Ad chain: shouldShowHomeBannerAd emits on shouldShowFlow, true fetches the ad configuration,
     * its completion initialises the SDK, onSdkInitialized requests the banner, and
     * homeBannerAdFlow delivers it to the adapter. Ad-free users skip all of it, including the
     * collectors.
     */
    private fun initHomeBannerAdData(homeConfigDomain: HomeConfigDomain) {
        if (homeConfigDomain.adFreeUser) {
            // user is ad free, do not show home banner ad
            Timber.tag(TAG)
                .d("User is Ad Free")
            return
        }
        // watch for home banner ad uistate changes, init ad sdk on success
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                homeBannerAdViewModel.shouldShowFlow
                    .onEach { uiState ->
                        // initialises the ad sdk when it is enabled in the fetched configuration
                        fun initAdSdk() {
                            // get the object for configuration
                            val configuration = adSDKManager.configuration
                            // With no configuration nothing is initialised and nothing else in
                            // this chain runs.
                            if (configuration != null) {
                                // check for configuration to disable ad serving, enabled entire feature or not as per requirement
                                if (configuration.isSdkEnabled) {
                                    // The listener is attached before initialise, so the readiness
                                    // callback that requests the banner has a receiver.
                                    Timber.tag(TAG)
                                        .i("App Lovin SDK is enabled, initializing it for further operations")
                                    // attach the listener
                                    adSDKManager.setListener(adManagerListener)
                                    // initialize the sdk
                                    adSDKManager.initialise()
                                } else {
                                    Timber.tag(TAG)
                                        .i("App Lovin SDK is disabled, so we will NOT initialize it.")
                                }
                            } else {
                                // not receiving configuration, we will not initialize the sdk
                                Timber.tag(TAG)
                                    .e("App Lovin SDK is not receiving any configuration from the server. Thus, we will NOT proceed further with sdk intialisation.")
                            }
                        }

                        // Only true triggers any work; false leaves the current ad state
                        // untouched.
                        when (uiState) {
                            true -> {
                                // Ad-free status is checked again at emission time; if it now
                                // holds, the banner adapter is released and removed from the list
                                // when present.
                                if (homeViewModel.checkIsAdFreeUser()) {
                                    Timber.tag(TAG).i("Home User Is Ad Free")
                                    // Remove the ad adapter if the user is ad free
                                    homeBannerAdAdapter?.let {
                                        it.release()
                                        if (concatAdapter?.adapters?.contains(it) == true) {
                                            concatAdapter?.removeAdapter(it)
                                        }
                                    }
                                } else {
                                    Timber.tag(TAG).i("No need to init ad sdk since user is not ad free")
                                    // The completion listener is set before fetchAdConfiguration
                                    // so the fetch result has somewhere to go, and nothing is
                                    // initialised unless both the manager and adManagerListener
                                    // are present.
                                    adSDKManager.setOnConfigurationCompleteListener {
                                        // We need to check if manager and listener, both are initialized without any issue before starting the ad fetch.
                                        if (adSDKManager.managerAndListenerNotNull(
                                                adManagerListener
                                            )
                                        ) {
                                            // Ensure manager is initialized and initializing it again won't cause any side effects.
                                            if (adSDKManager.notInitializingOrSuccess()) {
                                                // A manager that is neither mid-initialisation nor
                                                // already successful can be initialised directly.
                                                initAdSdk()
                                            } else {
                                                // sdk initialisation might have failed and we need to retry it.
                                                Timber.tag(TAG)
                                                    .w("App Lovin SDK in wrong state. Trying re-initialisation")
                                                // Otherwise the current attempt is cancelled and the
                                                // state checked again: if it now qualifies
                                                // initialisation runs, if not the banner is given up
                                                // for this emission.
                                                adSDKManager.cancel()
                                                if (adSDKManager.notInitializingOrSuccess()) {
                                                    initAdSdk()
                                                } else {
                                                    Timber.tag(TAG)
                                                        .e("Failed to initialize App Lovin SDK. No ad will be shown")
                                                }
                                            }
                                        }
                                    }
                                    // now we can fetch the fresh configuration for ad sdk
                                    adSDKManager.fetchAdConfiguration()
                                }
                            }

                            else -> {
                            }
                        }
                    }
                    .launchIn(this)
            }
        }
        // watch for home banner ad uistate changes, show ad on success
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Success hands the ad to the banner adapter; HomeBannerAdNotRequired and every
                // other state only log, leaving any banner already shown in place.
                homeBannerAdViewModel.homeBannerAdFlow
                    .onEach { uiState ->
                        when (uiState) {
                            is HomeBannerAdUIState.HomeBannerAdSuccess -> {
                                Timber.tag(TAG).i("Home Banner Ad Fetched Successfully")
                                // Show the home banner ad
                                homeBannerAdAdapter?.setBannerAdDomain(uiState.homeBannerAdDomain)
                            }

                            else -> {
                                if (uiState is HomeBannerAdUIState.HomeBannerAdNotRequired) {
                                    // handle empty string response
                                    Timber.tag(TAG).i("No Home Banner Ad Available")
                                } else {
                                    Timber.tag(TAG).e("Failed to load Home Banner Ad")
                                }
                            }
                        }
                    }
                    .launchIn(this)
            }
        }
        // Started after both collectors are launched, which begins the chain described above.
        homeBannerAdViewModel.shouldShowHomeBannerAd()
    }

    private fun setupSwipeAndCrypto() {
        // when theme is dark ,we have to set up this logo for dark theme

        /**
         * If the system is in dark theme , show the dark theme image
         * Else show the default image
         */
        context?.let {
            // Dark mode picks ic_nav_pelnenex and light mode picks ct_ic_nav_pelnenex; the logo is
            // only set when a context exists.
            val drawableRes = if (themeManager.isSystemDarkMode()) {
                ContextCompat.getDrawable(it, R.drawable.ic_nav_pelnenex)
            } else {
                ContextCompat.getDrawable(it, R.drawable.ct_ic_nav_pelnenex)
            }

            binding.toolbarLayout.logoImage.setImageDrawable(drawableRes)
        }

        binding.toolbarLayout.menuButton.setOnClickListener {
            Timber.tag(TAG).i("Menu Button Clicked")
            openMenu()
            // The menu is opened before the click is tracked.
            homeViewModel.trackCommonHomePageEvents(HomeAnalyticsEvents.CLICKED_ON_MENU_ITEM)

        }

        binding.toolbarLayout.messagesButton.setOnClickListener {
            Timber.tag(TAG)
                .i("Messages Button Clicked")
            openDirectOverview()
            homeViewModel.trackClickedOnNavigationItem(HomeAnalyticsConstants.MESSAGE.value)
        }

        binding.swipeRefresh.setOnRefreshListener {
            Timber.tag(TAG).i("Home Fragment Swipe to refresh")
            generalUtilsV2.logCrashlytics("swipe_to_refresh")
            // The spinner is cleared at once rather than when data arrives. hideWatchlistLoading
            // sets socketConnected to false so the reload shows placeholders, and
            // resetTrendingFilter refetches trending with summaries off.
            binding.swipeRefresh.isRefreshing = false
            hideWatchlistLoading()
            resetTrendingFilter()
            refreshHomeData()
        }
    }

    private fun setupToolbarListeners() {
        binding.actionButton.apply {

            // Tints are chosen from the lazily read isDarkTheme, so they match the theme seen when
            // this first ran.
            if (isDarkTheme){
                backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.dark_mode_special_color_dark))
                imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.dark_mode_background_color_dark_ext_1))
            }
            else{
                backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.bg_white))
                imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.dark_mode_special_color))
            }

            setOnClickListener {
                Timber.tag(TAG)
                    .i("Watchlist Compose Floating Button Clicked")
                //track clicked on compose event
                homeViewModel.trackCommonHomePageEvents(HomeAnalyticsEvents.CLICKED_ON_POST_BUTTON)
                // The post-button click is tracked before the compose screen opens.
                openCompose()
            }
        }

        binding.firstActionText.setOnClickListener {
            Timber.tag(TAG).i("Toolbar Market Clicked")
            // Markets navigation is tracked as TRENDING together with the watchlist's current
            // filter.
            homeViewModel.trackClickedOnNavigationItem(
                HomeAnalyticsConstants.TRENDING.value,
                watchlistViewModel.getSelectedFilter()
            )
            (activity as MainActivity?)?.openMarkets()
        }

        binding.timeText.setOnClickListener {
            Timber.tag(TAG).i("Toolbar Community Clicked")
            homeViewModel.trackClickedOnNavigationItem(HomeAnalyticsConstants.COMMUNITY.value)
            openCommunity()
        }

        binding.countText.setOnClickListener {
            Timber.tag(TAG).i("Toolbar Search Clicked")
            homeViewModel.trackClickedOnNavigationItem(HomeAnalyticsConstants.EXPLORE.value)
            (activity as MainActivity?)?.openExplore()
        }

        binding.secondActionText.setOnClickListener {
            Timber.tag(TAG).i("Toolbar Notifications Clicked")
            homeViewModel.trackClickedOnNavigationItem(HomeAnalyticsConstants.NOTIFICATIONS.value)
            (activity as MainActivity?)?.openNotifications(null)
        }

        binding.thirdActionText.setOnClickListener {
            Timber.tag(TAG).i("Toolbar Profile Clicked")
            homeViewModel.trackClickedOnNavigationItem(HomeAnalyticsConstants.PROFILE.value)
            val user: User? = STApplication.getCurrentUser()
            // The profile opens only when a current user exists; otherwise the click is tracked
            // and nothing else happens.
            if (user != null) {
                (activity as MainActivity?)?.openUserProfile(user.userName)
            }
        }
    }

    // CTA
    private fun showFilterSheet() {
        // Lists watchlistViewModel.filterItems. The header always shows the tapped option; the
        // list is refiltered and tracked only when it differs from the current filter. Example:
        // current ALL and ALL tapped just dismisses the tray.
        val adapter = FilterBottomSheetAdapter(
            watchlistViewModel.filterItems,
            object : FilterBottomSheetAdapter.FilterBottomSheetAdapterListener {
                override fun onFilterSelected(filterDomainItem: FilterDomainItem) {
                    Timber.tag(TAG)
                        .i("Filter item clicked: ${filterDomainItem.filterOption.filterName}")
                    // update watchlist header adapter
                    watchlistHeaderAdapter?.updateSelectedFilter(filterDomainItem.filterOption)
                    val isSelected =
                        filterDomainItem.filterOption == watchlistViewModel.getSelectedFilter()
                    if (!isSelected) {
                        // update filtered watchlist items
                        watchlistViewModel.setFilter(filterDomainItem.filterOption)
                        watchlistViewModel.getFilteredSortedWatchlist()
                        // track filter selection
                        watchlistViewModel.trackWatchlistFilter(filterDomainItem.filterOption.filterName)
                    }
                    dismissBottomSheets()
                }
            })

        showBottomTray(
            context?.getString(R.string.home_filter_bottom_sheet_title) ?: "",
            adapter
        )
    }

    private fun showSortSheet() {
        // Lists watchlistViewModel.sortItems and mirrors the filter sheet, except that the chosen
        // sort is tracked on every selection, changed or not.
        val adapter = SortBottomSheetAdapter(
            watchlistViewModel.sortItems,
            object : SortBottomSheetAdapter.SortBottomSheetAdapterListener {
                override fun onSortSelected(watchlistSortDomainItem: WatchlistSortDomainItem) {
                    watchlistHeaderAdapter?.updateSelectedSort(watchlistSortDomainItem.option)
                    // If sort has changed, update everything
                    val isSelected =

                        watchlistSortDomainItem.option == watchlistViewModel.getSelectedSort()
                    if (!isSelected) {
                        // update watchlist
                        watchlistViewModel.setSorting(watchlistSortDomainItem.option)
                        watchlistViewModel.getFilteredSortedWatchlist()
                    }
                    watchlistViewModel.trackSortWatchlist(watchlistSortDomainItem.option.analyticsName)
                   dismissBottomSheets()
                }
            })

        showBottomTray(
            context?.getString(R.string.home_sorting_bottom_sheet_title) ?: "",
            adapter
        )
        // Counted whenever the sheet is requested, including when showBottomTray returns early
        // because a tray is already visible.
        watchlistViewModel.trackCommonWatchlistEvent(WatchlistAnalyticsEvents.CLICKED_WATCHLIST_SORT)
    }

    /**
     * Opens the community streams container through the host activity under the "PUBLIC STREAMS
     * FRAGMENT" tag.
     */
    private fun openCommunity() {
        (activity as MainActivity?)?.showFragment(
            CommunityParentContainerFragment(),
            this,
            true,
            true,
            "PUBLIC STREAMS FRAGMENT"
        )
    }

    /**
     * The watchlist filter, sort and trending filter sheets share the "FilterSortBottomSheetMenu"
     * tag, so only one tray exists at a time. A visible tray is kept and the new adapter
     * discarded; a stale one is dismissed and replaced.
     */
    private fun showBottomTray(
        title: String,
        filterSortAdapter: RecyclerView.Adapter<*>
    ) {
        // Check if already showing to prevent duplicates
        val existingDialog = parentFragmentManager.findFragmentByTag("FilterSortBottomSheetMenu") as? BottomTrayDialog
        if (existingDialog?.isAdded == true && existingDialog.isVisible) {
            Timber.tag(TAG).d("BottomTrayDialog already visible")
            return
        }

        existingDialog?.let {
            dismissBottomSheet(it)
        }

        val dialog = BottomTrayDialog(
            dividerResource = R.drawable.ic_filter_and_sort,
            headerText = title
        )

        dialog.setAdapter(filterSortAdapter)
        // The tray is shown only when the parent manager has not saved state and is not destroyed;
        // otherwise the request is dropped.
        if (!parentFragmentManager.isStateSaved && !parentFragmentManager.isDestroyed) {
            dialog.show(parentFragmentManager, "FilterSortBottomSheetMenu")
        }
    }

    private fun openCompose() {
        // Compose opens with type 10, the HOME source and the HOME_PAGE analytics location, pushed
        // through showFragment under the "COMPOSE FRAGMENT" tag.
        val composeFragment = ComposeFragmentV2.newInstance(
            type = 10,
            source = ComposeSource.HOME,
            composeAnalyticsLocation = ComposeAnalyticsLocation.HOME_PAGE
        )
        (activity as MainActivity?)?.showFragment(
            composeFragment,
            this,
            true,
            true,
            "COMPOSE FRAGMENT"
        )
    }

    private fun showTrendingFilterSheet() {
        // Lists trendingViewModel.symbolList, which the symbols observer in observeTrendingData
        // keeps current.
        val adapter = FilterBottomSheetAdapter(
            trendingViewModel.symbolList,
            object :
                FilterBottomSheetAdapter.FilterBottomSheetAdapterListener {
                override fun onFilterSelected(filterDomainItem: FilterDomainItem) {
                    // Tapping the option already selected only closes the tray, with no save,
                    // fetch or tracking.
                    if (filterDomainItem.selected) {
                        dismissBottomSheets()
                        return
                    }
                    // The option is saved first, then the filter options are refetched and
                    // trending is fetched with the new option, and the change is tracked with its
                    // filter name.
                    trendingViewModel.saveFilterOption(filterDomainItem.filterOption)
                    trendingViewModel.fetchFilterOptionsByUserExperience()
                    trendingViewModel.fetchTrendingSymbolsWithPriceAndIndex(
                        filterOption = filterDomainItem.filterOption
                    )
                    //Track Events
                    trendingViewModel.trackTrendingEvent(
                        event = TrendingAnalyticsEvents.CHANGE_TRENDING_FILTER,
                        filter = filterDomainItem.filterOption.filterName,
                        context = TrendingAnalyticsEventsProperty.HOME
                    )
                    dismissBottomSheets()
                }
            })

        showBottomTray(
            context?.getString(R.string.home_filter_bottom_sheet_title) ?: "",
            adapter,
        )
    }


    private fun openDirectOverview() {
        Timber.tag(TAG).i("Navigating to Direct Overview")
        (activity as MainActivity?)?.openDirectOverview(null)
    }

    private fun openMenu() {
        // The settings menu is pushed with an empty tag, so it cannot be found by tag like the
        // other screens opened here.
        Timber.tag(TAG).i("Navigating to Menu")
        (activity as MainActivity?)?.showFragment(
            SettingsMenuFragment.newInstance(),
            this,
            true,
            false,
            ""
        )
    }

    private fun reloadTrending() {
        // Summaries are switched on before fetching, so the Loading state keeps the current
        // content and the next success passes true to setItems before resetting the flag.
        trendingViewModel.setSummaryEnabled(true)
        trendingViewModel.fetchFilterOptionsByUserExperience()
        trendingViewModel.fetchTrendingSymbolsWithPriceAndIndex()
    }

    private fun disableItemDrag() {
        // Despite its name this only changes the callback's swipe setting; drag is governed by the
        // predicate given to the callback.
        itemTouchHelperCallback?.setSwipeEnabled(false)
    }

    private fun enableItemDrag() {
        itemTouchHelperCallback?.setSwipeEnabled(true)
    }

    /**
     * Example: MY_SORT with filter ALL returns true; MY_SORT with any other filter, or any other
     * sort, returns false.
     */
    private fun isWatchlistDefaultOrder(): Boolean {
        // Only allow swipe/drag if sort is MY_SORT and filter is ALL
        return watchlistViewModel.getSelectedSort() == SortOption.MY_SORT &&
                watchlistViewModel.getSelectedFilter() == FilterOption.ALL
    }

    /**
     * Re-enables swipe and gives the callback a fresh drag predicate, evaluated lazily so later
     * sort or filter changes apply without another call.
     */
    private fun updateWatchlistAfterDrag() {
        enableItemDrag()
        itemTouchHelperCallback?.setDragEnabled { isWatchlistDefaultOrder() }
    }

    /**
     * Shares trendingViewModel.uiState with observeTrendingData; this observer feeds only the
     * index adapter, the other feeds the trending adapter.
     */
    private fun observeTrending() {
        // Observe Trending LiveData
        trendingViewModel.uiState.observe(viewLifecycleOwner) { uiState ->
            when (uiState) {
                is TrendingDomainUIState.TrendingDomainUIStateSuccess -> {
                    indexAdapter?.setIndices(uiState.trendingIndexCombinedDomain.indexDomain)
                }

                is UIState.Loading -> {
                    // Show loading state for trending
                    if (!trendingViewModel.isSummaryEnabled)
                        // Placeholders appear only when summaries are off, so a refresh started by
                        // reloadTrending keeps the existing index rows.
                        indexAdapter?.showLoading()
                }

                is UIState.ServerError, is UIState.Error -> {
                    // Handle trending error
                    indexAdapter?.showEmpty()
                }

                else -> {} // No action needed for other states
            }
        }
        trendingViewModel.indexPrice.observe(viewLifecycleOwner) { uiState ->
            // Handle trending price updates
            if (uiState is TrendingDomainUIState.IndexDomainSocketUpdate) {
                Timber.tag(TAG).d("Index position: ${uiState.position} symbol  ${uiState.indexDomain.symbolDomain.symbol} change ${uiState.indexDomain.change}")
                // Socket ticks update a single index row at the position given in the update.
                indexAdapter?.updateIndex(uiState.indexDomain,uiState.position)
            }
        }
    }

    /**
     * Registers the trending observers before the two fetches at the end, so the first results
     * have somewhere to go.
     */
    private fun observeTrendingData() {
        // Observe Trending LiveData
        trendingViewModel.uiState.observe(viewLifecycleOwner) { uiState ->
            when (uiState) {
                is TrendingDomainUIState.TrendingDomainUIStateSuccess -> {
                    // isSummaryEnabled is read here before the reset below, so a reload started by
                    // reloadTrending passes true once and later successes pass false.
                    trendingAdapter?.setItems(
                        uiState.trendingIndexCombinedDomain.trendingDomain,
                        uiState.trendingIndexCombinedDomain.showFilterInIndex,
                        trendingViewModel.isSummaryEnabled
                    )
                    // The socket subscription list is the trending socket list followed by the
                    // index socket list.
                    trendingViewModel.setTrendingIndexSymbols(uiState.trendingIndexCombinedDomain.trendingSocketList + uiState.trendingIndexCombinedDomain.indexSocketList)
                    trendingViewModel.setSummaryEnabled(false)
                }

                is UIState.Loading -> {
                    if (!trendingViewModel.isSummaryEnabled)
                        trendingAdapter?.showLoading()
                }

                is UIState.ServerError, is UIState.Error -> {
                    // On errors the trending section shows its error view and summaries are turned
                    // off.
                    trendingAdapter?.showError()
                    trendingViewModel.setSummaryEnabled(false)
                }

                else -> {} // No action needed for other states
            }
        }

        trendingViewModel.symbols.observe(viewLifecycleOwner) { symbolList ->
            trendingAdapter?.setFilterOptions(symbolList,  trendingViewModel.isSummaryEnabled)
            // Storing the list on the view model is what showTrendingFilterSheet later reads as
            // its options.
            trendingViewModel.symbolList = symbolList

        }

        trendingViewModel.updates.observe(viewLifecycleOwner) { socketUpdate ->
            // Handle trending price updates
            if (socketUpdate is TrendingDomainUIState.TrendingDomainSocketUpdate) {
                Timber.tag(TAG).d("Socket Price Live Data: ${socketUpdate.trendingDomain.symbolDomain.symbol}")
                // Live prices update one trending row by position rather than resetting the list.
                trendingAdapter?.updateItem(socketUpdate.trendingDomain,socketUpdate.position)
            }
        }

        // Filter options are requested before trending data, matching the order used elsewhere in
        // this class.
        trendingViewModel.fetchFilterOptionsByUserExperience()
        trendingViewModel.fetchTrendingSymbolsWithPriceAndIndex()
    }

    /**
     * Called after the observers in onViewReady are registered, so a pending deeplink runs with
     * home already observing its data.
     */
    private fun callMainActivityInit() {
        (activity as MainActivity?)?.deeplinkAfterHomeLaunch()
    }

    /**
     * Both observers combine the watchlist view model's socket symbol list with the other list and
     * hand the pair to homeViewModel, but only while the fragment is visible; hidden emissions are
     * logged and dropped.
     */
    private fun observeSocketSymbols() {
        Timber.tag(TAG).i("Observing socket symbols")
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                watchlistViewModel.socketSymbolsFlow.collect { symbols ->
                    // Defensive copy of normalized symbols
                    val normalizedSymbols = symbols.map { it.uppercase() }
                    Timber.tag(TAG)
                        .i("Socket update received for symbols: $normalizedSymbols")
                    // A hidden fragment keeps the previous subscription set until an emission
                    // arrives while visible.
                    if(isVisible) {
                        // Combine watchlist and trending symbols
                        homeViewModel.setSocketSymbols(
                            watchlistViewModel.getSocketSymbolList(), symbols
                        )
                    }else Timber.tag(TAG).v("Fragment is not visible, skipping socket update")
                }
            }
        }
        trendingViewModel.trendingSymbols.observe(viewLifecycleOwner) { symbols ->
            // Defensive copy of trending symbols
            val normalizedTrendingSymbols = symbols.toList()
            Timber.tag(TAG).i("Socket update received for trending: $normalizedTrendingSymbols")
            // Same visibility rule as the watchlist flow above, with the trending list passed as
            // the second argument.
            if (isVisible) {
                // Combine watchlist and trending symbols
                homeViewModel.setSocketSymbols(
                    watchlistViewModel.getSocketSymbolList(),
                    normalizedTrendingSymbols
                )
            } else Timber.tag(TAG).v("Fragment is not visible, skipping socket update")
        }
    }


    /**
     * Each STSocketV3 flow is turned into LiveData tied to the view lifecycle and routed by type:
     * chartFlow to onTrendingPriceUpdate, notificationsFlow to onEarningsUpdate,
     * connectionStateFlow to onEarningsRemove, watchlistFlow to onDirectMessageSocket and
     * trendingFlow to onSocketNotification.
     */
    private fun observeSocketFlows() {
        // Observe socket flows for real-time updates
        stSocketV3.chartFlow
            .asLiveData()
            .observe(viewLifecycleOwner) {
                onTrendingPriceUpdate(it)
            }
        stSocketV3.notificationsFlow
            .asLiveData()
            .observe(viewLifecycleOwner) {
                onEarningsUpdate(it)
            }

        stSocketV3.connectionStateFlow
            .asLiveData()
            .observe(viewLifecycleOwner) {
                onEarningsRemove(it)
            }

        stSocketV3.watchlistFlow
            .asLiveData()
            .observe(viewLifecycleOwner) {
                onDirectMessageSocket(it)
            }

        stSocketV3.trendingFlow
            .asLiveData()
            .observe(viewLifecycleOwner) {
                onSocketNotification(it)
            }

    }

    /**
     * Wires purchases, message and notification counts, socket notifications and crypto display
     * preferences to the toolbar, badges, toasts and banner.
     */
    private fun observeHomeLiveData() {
        // Observe Purchase Success
        purchaseSubscriptionViewModel.liveUiState.observe(viewLifecycleOwner) { uiState ->
            when (uiState) {
                is PurchaseSubscriptionUiState.PurchaseSubscriptionSharedSuccess -> {
                    // remove the banner ad
                    Timber.tag(TAG).d("Purchase success, remove banner ad")
                    // After a purchase the banner adapter is released and removed from the list if
                    // it is still there.
                    homeBannerAdAdapter?.let {
                        it.release()
                        if (concatAdapter?.adapters?.contains(it) == true) {
                            concatAdapter?.removeAdapter(it)
                        }
                    }
                }

                else -> Unit
            }
        }
        // Observe unread message count.
        homeViewModel.messageCount.observe(viewLifecycleOwner) { uiState ->
            when (uiState) {
                is UnreadNotificationCountUiState.UnreadNotificationCountUiStateSuccess -> {
                    // Only success states touch the messages badge; loading and error states leave
                    // it as it was.
                    updateMessagesBadge(uiState.unreadNotificationCountDomain)
                }

                else -> {}
            }
        }
        // Observe socket notifications from the server.
        homeViewModel.socketNotification.observe(viewLifecycleOwner) { uiState ->
            when (uiState) {
                // DM notification
                is UnreadNotificationCountUiState.UnreadDirectMessageSocketNotificationUiStateSuccess -> {
                    // Direct-message notifications update the messages badge and show a toast with
                    // the sender's avatar, passing the DM notification, a null socket notification
                    // and Int.MAX_VALUE as the icon argument.
                    updateMessagesBadge(uiState.unreadNotificationCountDomain)
                    (activity as MainActivity?)?.showToastWithImage(
                        uiState.directMessageNotification.alert,
                        uiState.directMessageNotification.directMessage.user.avatarUrl,
                        uiState.directMessageNotification,
                        null,
                        Int.MAX_VALUE
                    )
                }

                // Other notifications
                is UnreadNotificationCountUiState.UnreadSocketNotificationUiStateSuccess -> {
                    // Any other socket notification updates the bell badge; a missing message or
                    // avatar is passed as an empty string.
                    updateNotificationsBadge(uiState.unreadNotificationCountDomain)
                    val socketNotification = uiState.socketNotification
                    // Generic price alerts use the activity's socket toast instead of the image
                    // toast.
                    if (socketNotification.notification?.notificationType ==
                        NotificationType.GENERIC_PRICE_ALERT
                    ) {
                        (activity as MainActivity?)?.showSocketToast(socketNotification)
                    } else {
                        // MENTION, LIKE and RESHARE pass 2 as the icon argument; every other type,
                        // and a missing notification, passes Int.MAX_VALUE.
                        val icon =
                            when (socketNotification.notification?.notificationType) {
                                NotificationType.MENTION, NotificationType.LIKE,
                                NotificationType.RESHARE,
                                    -> 2

                                null -> Int.MAX_VALUE
                                else -> Int.MAX_VALUE
                            }
                        (activity as MainActivity?)
                            ?.showToastWithImage(
                                socketNotification.notification?.message ?: "",
                                socketNotification.notification?.refUser?.avatarUrlSsl ?: "",
                                null,
                                socketNotification,
                                icon
                            )
                    }
                }
            }
        }
        // Observe unread notification count (bell icon).
        homeViewModel.notificationCount.observe(viewLifecycleOwner) { uiState ->
            when (uiState) {
                is UnreadNotificationCountUiState.UnreadNotificationCountUiStateSuccess -> {
                    updateNotificationsBadge(uiState.unreadNotificationCountDomain)
                }

                else -> {}
            }
        }
        //crypto displayed prefs
        cryptotwitsViewModel.getLiveData().observe(viewLifecycleOwner){ displayPrefs ->
            // show animation or not
            if (displayPrefs.isCryptotwitsEnabled){
                // With cryptotwits enabled, the welcome sheet takes priority over the tooltip: a
                // prefs value that shows the welcome never shows the tooltip in the same emission.
                if (displayPrefs.showCryptoWelcomeOnLaunch){
                    //show welcome popup
                    CryptoWelcomeBottomSheetDialog.newInstance().show(parentFragmentManager,"cryptoWelcomeBottomSheetDialog")
                    // Marked shown right after show(), so the welcome sheet is not offered again
                    // on later emissions.
                    cryptotwitsViewModel.markWelcomeShown()

                } else if (!displayPrefs.cryptotwitsToolTipShown){
                    binding.cryptoToolTipLayout.apply {
                        // A new main-looper Handler is stored in the handler field each time, so
                        // onDestroyView can cancel the pending hide scheduled 5000 ms later.
                        show()
                        // Dismiss tooltip after 5 seconds
                        Handler(Looper.getMainLooper())
                            .also { this@HomeFragmentV2.handler = it }
                            .postDelayed({
                                hide()
                            }, 5000)
                        // open bottom sheet
                        setOnClickListener {
                            hide()
                            // Tapping the tooltip hides it, opens the crypto sheet and tracks the
                            // current mode: CRYPTOTWITS in dark mode, PELNENEX otherwise.
                            showCryptoBottomSheet()
                            cryptotwitsViewModel.trackClickExperienceLogo(
                                if (themeManager.isSystemDarkMode()) CryptotwitsAnalyticsConstants.CRYPTOTWITS
                                else CryptotwitsAnalyticsConstants.PELNENEX
                            )
                        }
                        // Recorded as soon as the tooltip is shown, not when it is dismissed.
                        cryptotwitsViewModel.markTooltipShown()
                    }
                }
                // The logo opens the crypto sheet and hides the tooltip whenever cryptotwits is
                // enabled.
                binding.toolbarLayout.logoContainer.setOnClickListener {
                    showCryptoBottomSheet()
                    binding.cryptoToolTipLayout.hide()
                }


            }else{
                // With cryptotwits disabled the caret is hidden, and a device in dark mode is
                // switched back to the default theme.
                binding.toolbarLayout.cryptotwitsLogoCaret.hide()
                // If theme is dark, then reset the theme back to default
                if (themeManager.isSystemDarkMode()) {
                    resetToPelnenexMode()
                }
            }

        }
    }

    /**
     * Same guard as showBottomTray: a visible sheet is kept, a stale one is dismissed, and the new
     * sheet is shown only when the parent manager can still commit.
     */
    private fun showCryptoBottomSheet(){
        // check if it is already added
        val existingDialog = parentFragmentManager.findFragmentByTag("cryptoBottomSheetDialog") as? CryptoBottomSheetDialog
        if (existingDialog?.isAdded == true && existingDialog.isVisible) {
            Timber.tag(TAG).d("Crypto Bottom Sheet Dialog is already visible")
            return
        }

        existingDialog?.let {
            dismissBottomSheet(it)
        }

        // The sheet is created with the current dark-mode value, so its content reflects the theme
        // at tap time.
        val dialog = CryptoBottomSheetDialog.newInstance(themeManager.isSystemDarkMode())
        // Show the dialog fragment
        if (!parentFragmentManager.isStateSaved && !parentFragmentManager.isDestroyed) {
            dialog.show(parentFragmentManager, "cryptoBottomSheetDialog")
        }
    }

    /**
     * Resets the app back to default theme
     */
    private fun resetToPelnenexMode() {
        // Track theme switch event
        cryptotwitsViewModel.trackUpdateExperienceMode(CryptotwitsAnalyticsConstants.PELNENEX)
        // The theme is applied and tracked first; the activity is recreated only when getThemeMode
        // returns 1.
        themeManager.applyTheme()
        // recreate the activity so that the theme update takes effect
        if (themeManager.getThemeMode() == 1) {
            activity?.recreate()
        }
    }

    /**
     * Maps watchlist states to the header and list adapters; error states show error rows and then
     * hand off to the activity for popups, toasts or sign out.
     */
    private fun handleWatchlistState(uiState: UIState) {

        when (uiState) {
            is UIState.Loading -> {
                // Placeholders appear only when socketConnected is false, which homeErrorListener
                // and hideWatchlistLoading set and showWatchlistLoading clears.
                if (watchlistViewModel.socketConnected.not()) {
                    Timber.tag(TAG).i("Watchlist loading")
                    // Show loading state for watchlist
                    watchlistHeaderAdapter?.showLoading()
                    watchlistAdapter?.showLoading()
                }
            }

            is WatchlistUIStateV2.EmptyWatchlist -> {
                // An empty watchlist still counts as loaded, so any pending activity action runs.
                watchlistHeaderAdapter?.showError()
                watchlistAdapter?.showEmptyState()
                showWatchlistContent()
            }

            is WatchlistUIStateV2.WatchlistDataSuccess -> {
                // Header, rows, drag rules, socket symbols and filter-sort are updated in that
                // order, and only then may the activity run its pending action.
                Timber.tag(TAG).i("Watchlist data success")
                watchlistHeaderAdapter?.updateHeader(
                    uiState.filterSortOptions.filterList,
                    uiState.filterSortOptions.sortList,
                    uiState.shouldDisplayFilterOption
                )
                // Update watchlist items
                watchlistAdapter?.setWatchlistData(uiState.watchlistItems)
                // Drag rules are refreshed after new data so the predicate reflects the options
                // that came with it.
                updateWatchlistAfterDrag()
                // set up the socket symbol list
                watchlistViewModel.setSocketWatchlistSymbols(uiState.socketSymbolNameList)
                watchlistViewModel.applyFilterSort(uiState.filterSortOptions)
                showWatchlistContent()
            }

            is WatchlistUIStateV2.FilteredSortedWatchlistSuccess -> {
                // A filtered or sorted result updates only rows, drag rules and socket symbols;
                // the header and pending actions are left as they were.
                updateWatchlistAfterDrag()
                watchlistAdapter?.setWatchlistData(uiState.filteredWatchlistItems)
                // set up the socket symbol list
                watchlistViewModel.setSocketWatchlistSymbols(uiState.socketSymbolNameList)
            }


            // API errors
            is UIState.UserSuspendedError -> {
                // Suspension, unverified email, server errors and unauthorized responses all show
                // error rows; the activity then shows the suspension popup, the email popup, a
                // generic toast or signs out with true.
                watchlistHeaderAdapter?.showError()
                watchlistAdapter?.showError()
                (activity as MainActivity?)?.displaySuspensionPopup(
                    uiState.message
                )
            }

            is UIState.EmailNotVerifiedError -> {
                watchlistHeaderAdapter?.showError()
                watchlistAdapter?.showError()
                (activity as MainActivity?)?.displayEmailVerificationPopup()
            }

            is UIState.ServerError -> {
                watchlistHeaderAdapter?.showError()
                watchlistAdapter?.showError()
                context?.showShortToastResource(R.string.error_generic)
            }
            is UIState.UnAuthorizedError -> {
                watchlistHeaderAdapter?.showError()
                watchlistAdapter?.showError()
                (activity as MainActivity?)?.signOut(true)
            }
            else -> {}
        }
    }

    // Let MainActivity run any pending action once the watchlist has loaded
    private fun showWatchlistContent() {
        (activity as MainActivity?)?.handlePendingStAction()
    }

    /**
     * Every watchlist reload in this class goes through here, so socketConnected must be set
     * before calling it to choose whether placeholders show.
     */
    private fun loadWatchlist() {
        watchlistViewModel.getWatchlist()
    }

    /**
     * Success refetches trending for the new country and removes the prompt; errors only remove
     * the prompt, leaving trending as it was.
     */
    private fun handleSearchExperienceState(uiState: UIState) {
        when (uiState) {
            is UIState.Success<*> -> {
                Timber.tag(TAG).d("Search experience updated")
                // everything depends on search experience country
                trendingViewModel.fetchFilterOptionsByUserExperience()
                trendingViewModel.fetchTrendingSymbolsWithPriceAndIndex()
                // remove experience adapter
                removeExperienceAdapter()
            }

            is UIState.Error, is UIState.ServerError -> {
                Timber.tag(TAG).d("Search experience update failed")
                removeExperienceAdapter()
            }

            else -> Unit
        }
    }

    private fun observeHomeConfig() {
        // The observer is registered before fetchHomeConfig so the first config is received; null
        // configs are ignored and every non-null one runs initHomeData.
        homeViewModel.homeConfig.observe(viewLifecycleOwner) { homeConfigDomain ->
            // Initialize home data leans on this call
            homeConfigDomain?.let {
                initHomeData(it)
            }
        }
        homeViewModel.fetchHomeConfig()
    }

    /**
     * Requests storage write only when not already granted; both outcomes are only logged.
     */
    private fun requestStoragePermission() {
        activity?.let {
            // Check if permission is already granted
            if (ContextCompat.checkSelfPermission(
                    it,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                generalUtilsV2.logCrashlytics("File write permission already granted!")
            } else {
                // Launch the permission request
                storagePermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
    }

    /**
     * Below API 33 neither notification nor storage permission is requested from here.
     */
    private fun requestNotificationPermission() {
        // Only run this check on Android 13 (API 33) and higher.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity?.let {
                // Check if permission is already granted
                if (ContextCompat.checkSelfPermission(
                        it,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    generalUtilsV2.logCrashlytics("Notification permission already granted!")
                    requestStoragePermission()
                } else {
                    // Launch the permission request
                    notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        }
    }

    /**
     * Handles the outcome of a swipe removal; failure paths put the row back at selectedPosition
     * using getSelectedItem, and every path that reads the selection does so before
     * clearSelection.
     */
    private fun handleWatchlistRemoveState(uiState: UIState) {
        when (uiState) {
            is WatchlistUIStateV2.RemoveWatchlistSymbolSuccess -> {
                Timber.tag(TAG).i("Watchlist symbol removed successfully")
                // Remove the symbol from the adapter list

                watchlistHeaderAdapter?.updateHeader(
                    uiState.filterSortOptions.filterList,
                    uiState.filterSortOptions.sortList,
                    uiState.shouldDisplayFilterOption
                )
                watchlistAdapter?.setWatchlistData(uiState.watchlistItems)
                // update the socket symbol list
                watchlistViewModel.setSocketWatchlistSymbols(uiState.socketSymbolNameList)


                // The removed item's display symbol is read for the toast before clearSelection
                // below empties the selection; with no selected item no toast is shown.
                watchlistViewModel.getSelectedItem()?.let { removedItem ->
                    context?.showShortToast(
                        getContext()?.getString(
                            R.string.removed_from_watchlist,
                            removedItem.symbol.displaySymbol
                        ) ?: ""
                    )
                }
                updateWatchlistAfterDrag()

                watchlistViewModel.clearSelection()

                // Filter and sort are reapplied last, after the selection is cleared.
                watchlistViewModel.applyFilterSort(uiState.filterSortOptions)
            }

            is WatchlistUIStateV2.EmptyWatchlist -> {
                // Removing the last symbol shows the empty state, without the pending-action
                // handoff used by the initial load.
                Timber.tag(TAG).i("Empty watchlist after removal")
                watchlistHeaderAdapter?.showError()
                watchlistAdapter?.showEmptyState()
            }

            is WatchlistUIStateV2.RemoveWatchlistSymbolFailed -> {
                // Failure shows an error toast and reinserts the removed row where it was before
                // clearing the selection.
                Timber.tag(TAG).i("Watchlist symbol remove failed")
                // Show error message to the user
                context?.showShortToastResource(R.string.watchlist_remove_symbol_error)
                // Restore the symbol in the adapter if removal failed
                watchlistAdapter?.insertSymbol(
                    watchlistViewModel.selectedPosition,
                    watchlistViewModel.getSelectedItem()
                )
                watchlistViewModel.clearSelection()
            }

            // API errors
            is UIState.UserSuspendedError -> {
                Timber.tag(TAG).i("User suspension error in watchlist symbol remove")
                // Error responses also reinsert the row; suspension, email and unauthorized cases
                // then defer to the activity, with no toast.
                watchlistAdapter?.insertSymbol(
                    watchlistViewModel.selectedPosition,
                    watchlistViewModel.getSelectedItem()
                )
                watchlistViewModel.clearSelection()
                (activity as MainActivity?)?.displaySuspensionPopup(
                    uiState.message
                )
            }

            is UIState.EmailNotVerifiedError -> {
                Timber.tag(TAG).i("Email not verified error in watchlist symbol remove")
                watchlistAdapter?.insertSymbol(
                    watchlistViewModel.selectedPosition,
                    watchlistViewModel.getSelectedItem()
                )
                watchlistViewModel.clearSelection()
                (activity as MainActivity?)?.displayEmailVerificationPopup()
            }

            is UIState.UnAuthorizedError -> {
                Timber.tag(TAG).i("Unauthorized error in watchlist symbol remove")
                watchlistAdapter?.insertSymbol(
                    watchlistViewModel.selectedPosition,
                    watchlistViewModel.getSelectedItem()
                )
                watchlistViewModel.clearSelection()
                (activity as MainActivity?)?.signOut(true)
            }

            is UIState.ServerError -> {
                Timber.tag(TAG).i("Server error in watchlist symbol remove")
                // Server errors show the same removal error toast as an explicit failure, then
                // reinsert the row.
                context?.showShortToastResource(R.string.watchlist_remove_symbol_error)
                watchlistAdapter?.insertSymbol(
                    watchlistViewModel.selectedPosition,
                    watchlistViewModel.getSelectedItem()
                )
                watchlistViewModel.clearSelection()
            }

            else -> {}
        }
    }

    /**
     * Handles the outcome of a drag reorder or an add; every failure rolls the swap back with
     * getPendingPositions, read before clearSelection.
     */
    private fun handleWatchlistUpdateState(uiState: UIState) {
        when (uiState) {
            is WatchlistUIStateV2.WatchlistUpdateSuccess -> {
                Timber.tag(TAG).i("Watchlist update success")
                // update adapter
                watchlistAdapter?.setWatchlistData(uiState.updatedWatchlistItems, false)
                watchlistViewModel.clearSelection()
            }

            is WatchlistUIStateV2.WatchlistUpdateFailed -> {
                Timber.tag(TAG).i("Watchlist update failed")
                // Show error message to the user
                context?.showShortToastResource(R.string.error_generic)
                // The pending positions returned by the view model are passed to
                // notifySymbolsSwapped to move the rows back.
                watchlistAdapter?.notifySymbolsSwapped(watchlistViewModel.getPendingPositions())
                watchlistViewModel.clearSelection()
            }

            is WatchlistUIStateV2.AlreadyAddedToWatchlist -> {
                // Only logged; the list and selection are left untouched.
                Timber.tag(TAG).i("Already added to watchlist")
            }


            is WatchlistUIStateV2.AddToWatchlistSymbolEventSuccess -> {
                // An added symbol refreshes header, rows, socket symbols and filter-sort like a
                // fresh load, then clears any selection, without the pending-action handoff.
                Timber.tag(TAG).i("Symbol added to watchlist successfully")
                // Update the header and adapter with the new watchlist item
                watchlistHeaderAdapter?.updateHeader(
                    uiState.filterSortOptions.filterList,
                    uiState.filterSortOptions.sortList,
                    uiState.shouldDisplayFilterOption
                )
                // Update the adapter with the new watchlist item
                watchlistAdapter?.setWatchlistData(uiState.watchlistItems)
                // Update the socket symbol list
                watchlistViewModel.setSocketWatchlistSymbols(uiState.socketSymbolNameList)
                // Apply the filter and sort options
                watchlistViewModel.applyFilterSort(uiState.filterSortOptions)
                // Clear any selections made previously
                watchlistViewModel.clearSelection()
            }


            // API errors
            is UIState.UserSuspendedError -> {
                // Error responses roll back the swap first, then defer to the activity; only the
                // server error path also shows a toast.
                Timber.tag(TAG).i("User suspension error in watchlist update")
                watchlistAdapter?.notifySymbolsSwapped(watchlistViewModel.getPendingPositions())
                watchlistViewModel.clearSelection()
                (activity as MainActivity?)?.displaySuspensionPopup(
                    uiState.message
                )
            }

            is UIState.EmailNotVerifiedError -> {
                Timber.tag(TAG).i("Email not verified error in watchlist update")
                watchlistAdapter?.notifySymbolsSwapped(watchlistViewModel.getPendingPositions())
                watchlistViewModel.clearSelection()
                (activity as MainActivity?)?.displayEmailVerificationPopup()
            }

            is UIState.UnAuthorizedError -> {
                Timber.tag(TAG).i("Unauthorized error in watchlist update")
                watchlistAdapter?.notifySymbolsSwapped(watchlistViewModel.getPendingPositions())
                watchlistViewModel.clearSelection()
                (activity as MainActivity?)?.signOut(true)
            }

            is UIState.ServerError -> {
                Timber.tag(TAG).i("Server error in watchlist update")
                context?.showShortToastResource(R.string.error_generic)
                watchlistAdapter?.notifySymbolsSwapped(watchlistViewModel.getPendingPositions())
                watchlistViewModel.clearSelection()
            }

            else -> {
            }
        }
    }

    /**
     * Setting socketConnected to false makes the next Loading state show placeholders before
     * reloading.
     */
    private fun hideWatchlistLoading() {
        watchlistViewModel.socketConnected = false
        loadWatchlist()
    }

    /**
     * Setting socketConnected to true makes the next Loading state keep current rows while
     * reloading.
     */
    private fun showWatchlistLoading() {
        watchlistViewModel.socketConnected = true
        loadWatchlist()
    }

    private fun ensureUserSession() {
        // Without a current user the activity signs out with false.
        if (STApplication.getCurrentUser() == null) {
            (activity as MainActivity?)?.signOut(false)
            return
        }

    }

    private fun resetTrendingFilter() {
        // Summaries are turned off and trending is fetched again without a filter argument.
        trendingViewModel.setSummaryEnabled(false)
        trendingViewModel.fetchTrendingSymbolsWithPriceAndIndex()
    }

    private fun updateWatchlistItem(watchlistViewItem: WatchlistViewItem) {
        // Applies a single row update from the watchlist socket events flow.
        watchlistAdapter?.updateItem(watchlistViewItem)
    }

    // function to handle socket notifications

    private fun onDirectMessageSocket(notification: DirectMessageNotification) {
        // Handle real-time socket notifications for direct messages.
        Timber.tag(TAG)
            .d("Socket Direct Message Live Data: $notification")
        // The view model sees the notification only when no open DM or overview screen consumed
        // it.
        val contained = tryHandleDirectMessage(notification)
        // If not found, pass the notification to the ViewModel to emit to the live data.
        if (!contained) {
            homeViewModel.onSocketDirectMessageNotificationReceived(notification)
        }
    }

    /**
     * Attempts to handle a Direct Message Notification on the Home screen if necessary.
     *
     * @return true if a DM page contains the target message, which means we should stop trying to handle this notification.
     */
    private fun tryHandleDirectMessage(directMessageNotification: DirectMessageNotification): Boolean {
        // See if a DM page exists that contains this DM.
        val dmFragment: DirectMessageFragment? =
            parentFragmentManager.findFragmentByTag("DIRECT MESSAGE FRAGMENT") as DirectMessageFragment?

        if (dmFragment != null) {
            // Example: a DM screen open on conversation 42 takes a notification for 42 and returns
            // true; for conversation 7 the check falls through to the overview screen.
            val visibleConversationId: Int = dmFragment.conversationId
            if (visibleConversationId == directMessageNotification.directConversation.id) {
                val socketMessage = directMessageNotification.directMessage
                // The socket message is copied into a DirectMessage with body, sender and
                // recipient, and its id and creation time set afterwards.
                val message = DirectMessage(socketMessage.body, socketMessage.user, socketMessage.recipientUser).apply { id = socketMessage.id; createdAt = socketMessage.createdAt }
                dmFragment.addMessage(message)
                return true
            }
        }

        // See if we have an overview page which also needs this update.
        val overviewFragment: DirectOverviewFragment? =
            parentFragmentManager.findFragmentByTag("DIRECT OVERVIEW FRAGMENT") as DirectOverviewFragment?

        if (overviewFragment != null) {
            // The conversation object from the notification is updated in place with the new
            // message before the overview is told.
            val directConversation: DirectConversation = directMessageNotification.directConversation
            directConversation.lastDirectMessage = directMessageNotification.directMessage
            overviewFragment.onConversationUpdated(directConversation)
            return true
        }

        // Reached only when neither screen exists or the open DM screen shows another conversation
        // with no overview present.
        return false
    }

    private fun onSocketNotification(notification: SocketNotification) {
        // Handle other socket notifications here
        Timber.tag(TAG)
            .d("Socket Notification Live Data: $notification")
        // Every socket notification is forwarded; the resulting toast and badge come back through
        // homeViewModel.socketNotification.
        homeViewModel.onSocketNotificationReceived(notification)
    }

    /**
     * One price payload feeds the watchlist, the trending rows and the index rows.
     */
    private fun onTrendingPriceUpdate(updates: SymbolQuoteV2PriceDTO) {
        // Handle incoming price updates for watchlist, trending and index items.
        watchlistViewModel.onPriceDataReceived(updates)
        trendingViewModel.onTrendingSymbolPriceDataReceived(updates)
        trendingViewModel.onIndexSocketPriceReceived(updates)
    }

    /**
     * Earnings events go to both the watchlist and trending view models.
     */
    private fun onEarningsUpdate(earnings: EarningsCallSocketEventUpdate) {
        // Handle earnings updates here
        watchlistViewModel.onEarningsCallEventReceived(earnings)
        trendingViewModel.onEarningsCallEventReceived(earnings)
    }

    /**
     * Earnings removals go to the same two view models as earnings events.
     */
    private fun onEarningsRemove(it: EarningsCallSocketRemoveData) {
        // Handle earnings removals here
        watchlistViewModel.onEarningsCallRemoveEventReceived(it)
        trendingViewModel.onEarningsCallRemoveEventReceived(it)
    }

    /**
     * Visibility comes from the domain object. Example: count 12 shows count_nine_plus, count 9
     * shows "9", count 0 shows "0" when visible.
     */
    private fun updateMessagesBadge(notificationCountDomain: UnreadNotificationCountDomain) {
        binding.toolbarLayout.messagesBadge.apply {
            visibility = notificationCountDomain.visibility

            text = if (notificationCountDomain.count > 9) getString(R.string.count_nine_plus)
            else notificationCountDomain.count.toString()
        }

    }

    /**
     * Same rule as the messages badge, applied to the bell badge.
     */
    private fun updateNotificationsBadge(notificationCountDomain: UnreadNotificationCountDomain) {
        binding.badgeText.apply {
            visibility = notificationCountDomain.visibility
            text = if (notificationCountDomain.count > 9) getString(R.string.count_nine_plus)
            else notificationCountDomain.count.toString()
        }
    }

    companion object {
        /**
         * Log tag used throughout, and the value passed to Timber.tag.
         */
        private const val TAG = "HomeFragmentV2"

        /**
         * Creates the fragment with no arguments; everything it needs comes from injection and
         * view models.
         */
        fun newInstance() = HomeFragmentV2()
    }

}
