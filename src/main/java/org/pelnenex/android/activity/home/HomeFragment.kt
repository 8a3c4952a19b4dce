/*
 * Runs the home screen: it binds the watchlist, trending, index, experience-change and banner-ad
 * views to their view models, sends toolbar and button taps to MainActivity, and keeps the
 * notification and message badges current from view-model counts and socket flows. onCreate
 * registers the "switchTheme" fragment-result listener once per fragment instance. onViewReady
 * then asks for permissions, registers all observers, binds the views and only after that starts
 * loading home data and display prefs. The trending and watchlist views share one filter/sort tray
 * dialog field. That field, the crypto bottom sheet, the tooltip handler and the ad-SDK callback
 * are all released in onDestroyView.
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
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.RecyclerView
import com.applovin.sdk.AppLovinSdk
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.android.activity.activity.STApplication
import org.pelnenex.android.activity.common.GeneralUtilsV2
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.compose.analytics.ComposeAnalyticsLocation
import org.pelnenex.android.activity.cryptotwits.viewmodel.CryptotwitsViewModel
import org.pelnenex.android.activity.databinding.FragmentHomeBinding
import org.pelnenex.android.activity.directmessage.ui.DirectMessageFragment
import org.pelnenex.android.activity.home.analytics.HomeAnalyticsConstants
import org.pelnenex.android.activity.home.analytics.HomeAnalyticsEvents
import org.pelnenex.android.activity.home.customviews.bannerad.viewmodel.HomeBannerAdViewModel
import org.pelnenex.android.activity.home.customviews.cryptobottomsheet.CryptoBottomSheetDialog
import org.pelnenex.android.activity.home.customviews.cryptobottomsheet.CryptoWelcomeBottomSheetDialog
import org.pelnenex.android.activity.home.customviews.watchlist.WatchlistView
import org.pelnenex.android.activity.home.customviews.watchlist.model.WatchlistDomainV2
import org.pelnenex.android.activity.home.customviews.watchlist.viewmodel.WatchlistViewModel
import org.pelnenex.android.activity.home.domain.UnreadNotificationCountDomain
import org.pelnenex.android.activity.home.domain.UnreadNotificationCountUiState
import org.pelnenex.android.activity.home.experience.ExperienceChangeView
import org.pelnenex.android.activity.home.experience.viewmodel.ExperienceChangeViewModel
import org.pelnenex.android.activity.home.indexview.IndexViewV2
import org.pelnenex.android.activity.home.trending.TrendingView
import org.pelnenex.android.activity.home.trending.viewmodel.TrendingViewModel
import org.pelnenex.android.activity.home.utils.SparklineUIUtility
import org.pelnenex.android.activity.home.viewmodel.HomeFragmentViewModel
import org.pelnenex.android.activity.managers.SharedPreferencesManager
import org.pelnenex.android.activity.model.DirectMessageNotification
import org.pelnenex.android.activity.model.NotificationType
import org.pelnenex.android.activity.model.SocketNotification
import org.pelnenex.android.activity.model.User
import org.pelnenex.android.activity.socket.STSocketV2
import org.pelnenex.android.activity.streams.community.CommunityParentContainerFragment
import org.pelnenex.android.activity.subscriptions.uistate.PurchaseSubscriptionUiState
import org.pelnenex.android.activity.subscriptions.viewmodel.PurchaseSubscriptionSharedViewModel
import org.pelnenex.android.activity.symbol.feed.listeners.RemoveAdsListener
import org.pelnenex.android.activity.theme.ThemeManager
import org.pelnenex.android.activity.ui.customviews.bottomtraydialog.BottomTrayDialog
import org.pelnenex.android.activity.ui.fragment.Compose.ComposeFragment
import org.pelnenex.android.activity.ui.fragment.DirectOverviewFragment
import org.pelnenex.android.activity.ui.fragment.Settings.SettingsMenuFragment
import org.pelnenex.android.activity.util.AdSDKManager
import org.pelnenex.android.activity.util.CryptotwitsAnalyticsConstants
import org.pelnenex.android.activity.util.RatingsUtil
import org.pelnenex.android.activity.util.extensions.setGone
import org.pelnenex.android.activity.util.extensions.orElseCompute
import org.pelnenex.android.activity.util.extensions.show
import siftscience.android.Sift
import timber.log.Timber

/**
 * Home screen with the watchlist, trending symbols, market indices and the home banner ad.
 */
@AndroidEntryPoint
@Deprecated("")
class HomeFragment : Hilt_HomeFragment<FragmentHomeBinding>() {

    /**
     * Fragment-scoped. It supplies the unread-count and socket-notification LiveData that drive
     * both badges, and it receives every analytics event sent from this screen.
     */
    private val homeViewModel: HomeFragmentViewModel by viewModels()
    private val watchlistViewModel: WatchlistViewModel by viewModels()
    /**
     * Activity-scoped, so the index view, the trending view and the socket merge in
     * observeSocketSymbols all read the same instance, and it outlives this fragment's view.
     */
    private val trendingViewModel: TrendingViewModel by activityViewModels()
    private val homeBannerAdViewModel: HomeBannerAdViewModel by viewModels()
    private val experienceChangeViewModel: ExperienceChangeViewModel by viewModels()
    /**
     * Activity-scoped, so a purchase completed on another screen of the same activity still
     * reaches the observer in observeLiveData, which removes the banner ad.
     */
    private val purchaseSubscriptionViewModel: PurchaseSubscriptionSharedViewModel by activityViewModels()
    private val cryptotwitsViewModel: CryptotwitsViewModel by viewModels()
    /**
     * At most one filter/sort tray is kept here for both the trending and the watchlist views.
     * showFilterSortMenu dismisses the old one before replacing it, and the dismiss callbacks and
     * onDestroyView null it.
     */
    private var bottomTrayDialog: BottomTrayDialog? = null
    /**
     * Created only when the crypto tooltip is shown. Keeping it in a field lets onDestroyView drop
     * the pending hide callback so it cannot run after the view is gone.
     */
    private var handler: Handler? = null
    /**
     * Lazy so that the injected lateinit themeManager is read only on first use, in
     * setupClickListeners. The value is then fixed for this fragment instance, so the FAB tint
     * does not follow a theme switch unless the fragment is rebuilt.
     */
    private val isCryptoThemeEnabled by lazy { themeManager.isCryptotwitsTheme() }
    private var cryptoBottomSheetDialog: CryptoBottomSheetDialog? = null
    /**
     * Milliseconds the crypto tooltip stays visible before the delayed post hides it (5000 ms = 5
     * s).
     */
    private val toolTipDelay = 5000L

    /**
     * Registered as a property initializer because AndroidX requires result launchers to be
     * registered before the fragment is created. The callback only logs the outcome.
     */
    private val notificationPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) { isGranted ->
            onNotificationPermissionResult(isGranted)
        }

    /**
     * Launched only from requestStoragePermission. That runs only when the notification permission
     * is already granted, so a fresh notification grant does not lead on to a storage request
     * here.
     */
    private val storagePermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) { isGranted ->
            onStoragePermissionResult(isGranted)
        }

    /**
     * Field-injected by Hilt through the generated Hilt_HomeFragment base. Touching any of these
     * lateinit fields before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var generalUtilsV2: GeneralUtilsV2

    @Inject
    lateinit var sparklineUIUtility: SparklineUIUtility

    @Inject
    lateinit var adSDKManager: AdSDKManager

    @Inject
    lateinit var themeManager: ThemeManager

    /**
     * Passed to the banner view's loadAd. onDestroyView sets it to null and onViewReady builds a
     * new one, so each new view gets a listener and a destroyed view does not keep one.
     */
    private var removeAdsListener: RemoveAdsListener? = object : RemoveAdsListener {
        override fun onRemoveAdsClicked() {
            Timber.tag("HomeFragment").i("Home Banner Ad Remove Ads Clicked")
            openRemoveAds()
        }
    }

    /**
     * Called by the base class to build the binding. attachToParent is false because the fragment
     * manager attaches the returned view itself.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentHomeBinding.inflate(inflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        generalUtilsV2.logBreadcrumb("HomeFragment")
        Timber.tag("HomeFragment").d("onCreate")
        // Registered on the parent fragment manager with this fragment as lifecycle owner, so
        // results are delivered only while this fragment is at least started. Registering in
        // onCreate keeps the listener across view re-creation.
        parentFragmentManager.setFragmentResultListener(
            "switchTheme",
            this,
        ) { _, bundle: Bundle ->
            handleSwitchThemeResult(bundle)
        }
    }

    /**
     * Observers and view bindings are all in place before loadHomeData and loadDisplayPrefs start
     * loading, so no emitted state misses its observer. handleInitialRoute runs last, so any
     * pending navigation opens on top of a fully set-up home screen.
     */
    override fun onViewReady(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        Timber.tag("HomeFragment").d("onViewBinded")
        removeAdsListener = object : RemoveAdsListener {
            override fun onRemoveAdsClicked() {
                Timber.tag("HomeFragment").i("Home Banner Ad Remove Ads Clicked")
                openRemoveAds()
            }
        }
        // On API 33+ this may chain into the storage request. On lower APIs neither permission is
        // requested.
        requestNotificationPermission()
        observeLiveData()
        setupAllViews()
        setupClickListeners()
        setupHeader()
        observeSocketSymbols()
        observeSocketUpdate()
        homeViewModel.loadHomeData()
        cryptotwitsViewModel.loadDisplayPrefs()
        handleInitialRoute()
    }

    /**
     * Dialogs are dismissed with state loss allowed because instance state may already be saved at
     * this point. The ad-SDK listener is cleared so that a late SDK-initialized callback cannot
     * call loadAd on the released banner view. super runs last, after this cleanup.
     */
    override fun onDestroyView() {
        bottomTrayDialog?.dismissAllowingStateLoss()
        bottomTrayDialog = null
        cryptoBottomSheetDialog?.dismissAllowingStateLoss()
        cryptoBottomSheetDialog = null
        removeAdsListener = null
        handler?.removeCallbacksAndMessages(null)
        adSDKManager.setOnSdkInitializedListener(null)
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        Timber.tag("HomeFragment").d("onHiddenChanged hidden: $hidden")
        // Only the transition to visible does work, as when the fragment is re-shown after a hide
        // transaction. Hiding it does nothing here.
        if (!hidden) {
            // A signed-out user gets the sign-up prompt with false each time the screen is shown
            // again.
            if (STApplication.getCurrentUser() == null) {
                (activity as MainActivity?)?.showSignUpPrompt(false)
            }
            binding.trendingView.onShown()
            binding.watchlistView.onShown()
            refreshData()
            // The rating check and the home-data reload run only when the view still exists.
            view?.let {
                RatingsUtil.checkRatingPrompt()
                homeViewModel.loadHomeData()
            }.orElseCompute {
                Timber.tag("HomeFragment").d("onHiddenChanged view is null")
            }
        }
    }

    override fun onPause() {
        super.onPause()
        Timber.tag("HomeFragment").i("onPause")
        // Sift calls are paired to the lifecycle: open and collect on start, resume on resume,
        // pause on pause, close on stop. All of them are gated on the same isSiftEnabled flag.
        if (STApplication.isSiftEnabled) {
            Sift.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        Timber.tag("HomeFragment").i("onResume")
        // Preferences are synced before the unread counts are re-fetched, on every resume
        // including the first.
        SharedPreferencesManager.syncPreferences()
        if (STApplication.isSiftEnabled) {
            activity?.let {
                Sift.resume(it)
            }
        }
        refreshData()
    }

    override fun onStart() {
        super.onStart()
        Timber.tag("HomeFragment").i("onStart")
        if (STApplication.isSiftEnabled) {
            activity?.let {
                Sift.open(it)
                Sift.collect()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        Timber.tag("HomeFragment").i("onStop")
        if (STApplication.isSiftEnabled) {
            Sift.close()
        }
    }

    /**
     * POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older devices
     * skip both requests. When it is missing, the launcher shows the system prompt and the result
     * only gets logged.
     */
    private fun requestNotificationPermission() {
        if (activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity?.let {
                if (ContextCompat.checkSelfPermission(
                        it,
                        Manifest.permission.POST_NOTIFICATIONS,
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    generalUtilsV2
                        .logBreadcrumb("Notification permission already granted!")
                    requestStoragePermission()
                } else {
                    notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        }
    }

    private fun requestStoragePermission() {
        // Maps the activity to its permission state and then to "is denied". A null activity ends
        // the chain with no request. PERMISSION_DENIED gives true and launches the prompt, and any
        // other result just logs.
        activity?.let {
            ContextCompat.checkSelfPermission(
                it,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
            )
        }?.let {
            PackageManager.PERMISSION_DENIED == it
        }?.let {
            if (it) {
                storagePermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            } else {
                generalUtilsV2.logBreadcrumb("File write permission already granted!")
            }
        }
    }

    /**
     * Logs only; neither branch triggers any follow-up request.
     */
    private fun onNotificationPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            generalUtilsV2.logBreadcrumb("Notification permission granted!")
        } else {
            generalUtilsV2.logBreadcrumb("Notification permission denied by user!")
        }
    }

    /**
     * Logs only. A denial is not retried here, and the next check happens on the next onViewReady
     * if the notification permission is granted by then.
     */
    private fun onStoragePermissionResult(isGranted: Boolean) {
        if (isGranted) {
            generalUtilsV2.logBreadcrumb("File write permission granted!")
        } else {
            generalUtilsV2.logBreadcrumb("File write permission denied by user!")
        }
    }

    private fun setupClickListeners() {
        binding.apply {
            fabCompose.apply {
                // Reads the lazily cached theme flag. The crypto theme gives a yellow background
                // with a dark grey icon, and any other theme gives blue with a white icon.
                if (isCryptoThemeEnabled) {
                    backgroundTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_yellow_1))
                    imageTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context,
                            R.color.color_dark_grey_1,
                        ),
                    )
                } else {
                    backgroundTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_blue_3))
                    imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_white_1))
                }
                setOnClickListener {
                    onFabClicked(it)
                }
            }
            // Each toolbar handler logs, sends one HomeAnalyticsConstants value to trackClick and
            // then navigates through MainActivity. A null activity skips the navigation, but the
            // click is still tracked.
            toolbarMarket.setOnClickListener {
                onMarketClicked(it)
            }
            toolbarCommunity.setOnClickListener {
                onCommunityClicked(it)
            }
            toolbarSearch.setOnClickListener {
                onSearchClicked(it)
            }
            toolbarNotifications.setOnClickListener {
                onNotificationsClicked(it)
            }
            toolbarProfile.setOnClickListener {
                onProfileClicked(it)
            }
        }
    }

    /**
     * Tracks the post-button event before opening compose, so the event is recorded even if no
     * activity is attached to add the fragment.
     */
    private fun onFabClicked(view: View) {
        Timber.tag("HomeFragment").i("Watchlist Compose Floating Button Clicked")
        homeViewModel.trackEvent(HomeAnalyticsEvents.CLICKED_ON_POST_BUTTON)
        openComposeFragment()
    }

    private fun onMarketClicked(view: View) {
        Timber.tag("HomeFragment").i("Toolbar Market Clicked")
        // The markets button reports under the TRENDING constant.
        homeViewModel.trackClick(HomeAnalyticsConstants.TRENDING.value)
        (activity as MainActivity?)?.openMarkets()
    }

    private fun onCommunityClicked(view: View) {
        Timber.tag("HomeFragment").i("Toolbar Community Clicked")
        homeViewModel.trackClick(HomeAnalyticsConstants.COMMUNITY.value)
        openCommunity()
    }

    private fun onSearchClicked(view: View) {
        Timber.tag("HomeFragment").i("Toolbar Search Clicked")
        // The search button reports under the EXPLORE constant.
        homeViewModel.trackClick(HomeAnalyticsConstants.EXPLORE.value)
        (activity as MainActivity?)?.openSearch()
    }

    private fun onNotificationsClicked(view: View) {
        Timber.tag("HomeFragment").i("Toolbar Notifications Clicked")
        homeViewModel.trackClick(HomeAnalyticsConstants.NOTIFICATIONS.value)
        (activity as MainActivity?)?.openNotifications(null)
    }

    private fun onProfileClicked(view: View) {
        Timber.tag("HomeFragment").i("Toolbar Profile Clicked")
        homeViewModel.trackClick(HomeAnalyticsConstants.PROFILE.value)
        // With no signed-in user the click is tracked but nothing opens. Otherwise the profile is
        // opened by the current user's userName.
        val user: User? = STApplication.getCurrentUser()
        user?.let {
            (activity as MainActivity?)?.let {
                it.openUserProfile(
                    user.userName,
                )
            }
        }
    }

    private fun setupHeader() {
        binding.apply {
            // The theme is queried on every call rather than through the cached flag. If the
            // context is null the logo is left as is, but the listeners below are still attached.
            context?.let {
                if (themeManager.isCryptotwitsTheme()) {
                    homeToolbarLayout.logo.setImageDrawable(
                        ContextCompat.getDrawable(
                            it,
                            R.drawable.cryptotwits_script_logo,
                        ),
                    )
                } else {
                    homeToolbarLayout.logo.setImageDrawable(
                        ContextCompat.getDrawable(
                            it,
                            R.drawable.st_script_logo_rebrand,
                        ),
                    )
                }
            }
            homeToolbarLayout.menuButton.setOnClickListener {
                onMenuClicked(it)
            }
            homeToolbarLayout.messagesButton.setOnClickListener {
                onMessagesClicked(it)
            }
            swipeRefreshLayout.setOnRefreshListener {
                onSwipeToRefresh()
            }
        }
    }

    /**
     * Declared as a binding extension so watchlistView and trendingView resolve to the binding's
     * views. The spinner is cleared right away instead of when loading ends, then both views
     * refresh and the unread counts are re-fetched.
     */
    private fun FragmentHomeBinding.onSwipeToRefresh() {
        Timber.tag("HomeFragment").i("Home Fragment Swipe to refresh")
        generalUtilsV2.logBreadcrumb("swipe_to_refresh")
        binding.swipeRefreshLayout.isRefreshing = false
        watchlistView.refresh()
        trendingView.refresh()
        refreshData()
    }

    private fun onMenuClicked(view: View) {
        Timber.tag("HomeFragment").i("Menu Button Clicked")
        // Navigation happens before tracking, the opposite order from the post button.
        openSettingsMenu()
        homeViewModel.trackEvent(HomeAnalyticsEvents.CLICKED_ON_MENU_ITEM)
    }

    private fun onMessagesClicked(view: View) {
        Timber.tag("HomeFragment").i("Messages Button Clicked")
        openDirectOverview()
        homeViewModel.trackClick(
            HomeAnalyticsConstants.MESSAGE.value,
        )
    }

    private fun showFilterSortMenu(
        title: String,
        filterSortAdapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>,
    ) {
        // Closing the previous tray first keeps a single tray on screen, even when trending and
        // watchlist request menus one after the other.
        bottomTrayDialog?.dismissAllowingStateLoss()
        bottomTrayDialog = BottomTrayDialog(
            R.drawable.watchlist_symbols_divider,
            title,
        )
        // The adapter comes from the calling view, so that view's filter/sort logic stays inside
        // its own adapter.
        bottomTrayDialog?.apply { setAdapter(filterSortAdapter) }
        bottomTrayDialog?.show(parentFragmentManager, "FilterSortBottomSheetMenu")
    }

    /**
     * Tracks the switch and changes the theme. The activity is recreated only when getNightMode()
     * returns 1; otherwise it keeps running with the new theme setting.
     */
    private fun switchToPelnenexMode() {
        cryptotwitsViewModel.trackThemeSwitch(CryptotwitsAnalyticsConstants.PELNENEX)
        themeManager.switchToPelnenexTheme()
        if (themeManager.getNightMode() == 1) {
            activity?.recreate()
        }
    }

    /**
     * Shared by the index and trending click listeners; the watchlist view calls
     * MainActivity.openSymbol directly.
     */
    private fun openSymbol(symbol: String) {
        (activity as MainActivity?)?.openSymbol(symbol)
    }

    /**
     * Hands the message to an open conversation or overview screen; returns true if one took it.
     */
    private fun routeDirectMessage(directMessageNotification: DirectMessageNotification): Boolean {
        // Checks the open conversation first. The message is appended only when the screen's
        // conversation id equals the notification's conversation id after toInt(). For example,
        // conversation 42 open and a message for 42 gives an append and true, while a message for
        // 7 falls through to the overview check.
        val directMessageFragment =
            parentFragmentManager.findFragmentByTag(DIRECT_MESSAGE_FRAGMENT_TAG) as DirectMessageFragment?
        directMessageFragment?.let {
            val currentPeerId = it.getConversationId()
            val messagePeerId = directMessageNotification.directConversation.id?.toInt()
            if (currentPeerId == messagePeerId) {
                it.addDirectMessage(directMessageNotification.directMessage)
                return true
            }
        }
        val directOverviewFragment =
            parentFragmentManager.findFragmentByTag(DIRECT_OVERVIEW_FRAGMENT_TAG) as DirectOverviewFragment?
        directOverviewFragment?.let {
            // The notification's conversation object is changed in place, with its last message
            // set to the new one, before the overview gets it, so the overview shows the latest
            // message for that conversation.
            val directConversation = directMessageNotification.directConversation
            directConversation.lastDirectMessage = directMessageNotification.directMessage
            it.updateConversation(directConversation)
            return true
        }
        // No open messaging screen took the message, so observeSocketUpdate passes it to
        // homeViewModel instead.
        return false
    }

    /**
     * Counts above 9 show the max_count_display string instead of the number. For example, 12
     * shows that string, 9 shows "9" and 0 shows "0", with visibility taken from the domain
     * object.
     */
    private fun updateNotificationBadge(notificationCountDomain: UnreadNotificationCountDomain) {
        binding.apply {
            homeToolbarLayout.toolbarCountBadge.apply {
                visibility = notificationCountDomain.visibility
                text = if (notificationCountDomain.count > 9) {
                    getString(R.string.max_count_display)
                } else {
                    notificationCountDomain.count.toString()
                }
            }
        }
    }

    /**
     * Same cap-at-9 rule as the toolbar badge, applied to the message badge on the binding's root
     * layout.
     */
    private fun updateMessageBadge(notificationCountDomain: UnreadNotificationCountDomain) {
        binding.apply {
            countBadge.apply {
                visibility = notificationCountDomain.visibility
                text = if (notificationCountDomain.count > 9) {
                    getString(R.string.max_count_display)
                } else {
                    notificationCountDomain.count.toString()
                }
            }
        }
    }

    /**
     * Trending is bound before the index view, though both use the shared trendingViewModel. The
     * banner-ad observer is set up here, so the banner's first load starts during onViewReady.
     */
    private fun setupAllViews() {
        setupTrendingView()
        setupWatchlistView()
        setupExperienceChange()
        bindHomeBannerAd()
        setupIndexView()
    }

    /**
     * Bound to the view lifecycle. An experience change reloads only the trending view, not the
     * watchlist.
     */
    private fun setupExperienceChange() {
        binding.experienceChangeView.bind(
            experienceChangeViewModel,
            viewLifecycleOwner,
            object : ExperienceChangeView.ExperienceChangeViewListener {
                override fun onExperienceChanged() {
                    binding.trendingView.reload()
                }
            },
        )
    }

    /**
     * Bind Home Banner Ad to UI
     */
    private fun bindHomeBannerAd() {
        // Each true emission adds the banner as an observer of the fragment lifecycle, shows it,
        // and loads right away only if the AppLovin SDK is initialized and has a mediation
        // provider. If not, loading is deferred to adSDKManager's single initialized callback,
        // which onDestroyView clears. A false emission hides the banner.
        homeBannerAdViewModel.shouldLoadBannerAd.observe(viewLifecycleOwner) { shouldLoadHomeBannerAd ->
            if (shouldLoadHomeBannerAd) {
                Timber.tag("HomeFragment").d("Should Load Home Banner Ad")
                binding.homeBannerAdView.let { bannerAdView ->
                    lifecycle.addObserver(bannerAdView)
                    bannerAdView.show()
                    bannerAdView.context?.let {
                        val appLovinSdk = AppLovinSdk.getInstance(it.applicationContext)
                        if (appLovinSdk.isInitialized && appLovinSdk.mediationProvider != null) {
                            Timber.tag("HomeFragment")
                                .i("AppLovin SDK is initialized and mediation provider is not null")
                            bannerAdView.loadAd(homeBannerAdViewModel, removeAdsListener)
                        } else {
                            Timber.tag("HomeFragment")
                                .e("AppLovin SDK is not initialized or mediation provider is null")
                            // Load the ad once the ad SDK has finished initializing
                            adSDKManager.setOnSdkInitializedListener {
                                bannerAdView.loadAd(homeBannerAdViewModel, removeAdsListener)
                            }
                        }
                    }
                }
            } else {
                Timber.tag("HomeFragment").d("Should not load Home Banner Ad")
                binding.homeBannerAdView.let {
                    it.setGone()
                }
            }
        }

        // Called after the observer is registered so that the resulting decision reaches the code
        // above.
        homeBannerAdViewModel.checkShouldLoadBannerAd()
    }

    /**
     * The index view observes the fragment lifecycle, not the view lifecycle, and reads the
     * activity-scoped trending view model. Index taps go through openSymbol.
     */
    private fun setupIndexView() {
        binding.indexView.let {
            lifecycle.addObserver(it)
            it.bind(
                trendingViewModel,
                object : IndexViewV2.IndexClickListener {
                    override fun onIndexClicked(symbol: String) {
                        openSymbol(symbol)
                    }
                },
            )
        }
    }

    /**
     * Trending symbols open through openSymbol, and "see all" opens the trending page. Filter/sort
     * requests go through the shared tray field, so showing a trending menu replaces any watchlist
     * menu.
     */
    private fun setupTrendingView() {
        binding.trendingView.let { trendingView ->
            lifecycle.addObserver(trendingView)
            trendingView.bind(
                trendingViewModel,
                object : TrendingView.TrendingViewClickListener {
                    override fun onSeeAllClicked() {
                        openTrendingPage()
                    }

                    override fun onSymbolClicked(symbol: String) {
                        openSymbol(symbol)
                    }

                    override fun onDismissFilterSortMenu() {
                        bottomTrayDialog?.dismissAllowingStateLoss()
                        bottomTrayDialog = null
                    }

                    override fun onShowFilterSortMenu(
                        title: String,
                        filterSortAdapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>,
                    ) {
                        showFilterSortMenu(title, filterSortAdapter)
                    }
                },
                sparklineUtility = sparklineUIUtility,
            )
        }
    }

    /**
     * Unlike trending and index, the watchlist gets viewLifecycleOwner directly and is not added
     * as a lifecycle observer. Every callback forwards to MainActivity except the tray ones, which
     * use the shared tray field.
     */
    private fun setupWatchlistView() {
        binding.watchlistView.let { watchlistView ->
            watchlistView.bind(
                watchlistViewModel,
                sparklineUIUtility,
                viewLifecycleOwner,
                object : WatchlistView.WatchlistViewListener {
                    override fun onAddSymbolsClicked() {
                        (activity as MainActivity?)?.openAddSymbols()
                    }

                    override fun onSymbolClicked(watchlistDomainV2: WatchlistDomainV2) {
                        (activity as MainActivity?)?.openSymbol(watchlistDomainV2.symbol)
                    }

                    override fun onDismissFilterSortMenu() {
                        bottomTrayDialog?.dismissAllowingStateLoss()
                        bottomTrayDialog = null
                    }

                    override fun onShowFilterSortMenu(
                        title: String,
                        filterSortAdapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>,
                    ) {
                        showFilterSortMenu(title, filterSortAdapter)
                    }

                    override fun onSignUpRequired() {
                        (activity as MainActivity?)?.showSignUpPrompt(true)
                    }

                    override fun onShowMessage(message: String) {
                        (activity as MainActivity?)?.showMessage(message)
                    }

                    override fun onWatchlistsChanged() {
                        (activity as MainActivity?)?.refreshWatchlists()
                    }
                },
            )
        }
    }

    /**
     * Run after all setup in onViewReady, so a route waiting in MainActivity is handled once the
     * home screen is ready.
     */
    private fun handleInitialRoute() {
        (activity as MainActivity?)?.handlePendingNavigation()
    }

    /**
     * The dialog is created once and reused. The theme flag passed at creation stays fixed until
     * onDestroyView nulls the field, so later calls show it with the original flag.
     */
    private fun showCryptoBottomSheet() {
        if (cryptoBottomSheetDialog == null) {
            cryptoBottomSheetDialog =
                CryptoBottomSheetDialog.newInstance(themeManager.isCryptotwitsTheme())
        }
        cryptoBottomSheetDialog?.show(parentFragmentManager, "cryptoBottomSheetDialog")
    }

    /**
     * Only starts the two fetches. Their results reach the badges through the
     * unreadNotificationCount and unreadMessageCount observers in observeLiveData.
     */
    private fun refreshData() {
        homeViewModel.fetchUnreadNotificationCount()
        homeViewModel.fetchUnreadMessageCount()
    }

    private fun handleSwitchThemeResult(bundle: Bundle) {
        // Any unknown or missing value matches neither branch, but onThemeSwitchFinished is still
        // called below.
        when (bundle.getString("switchTheme")) {
            "switchToPelnenexMode" -> {
                (activity as MainActivity?)?.onThemeSwitchStarted()
                switchToPelnenexMode()
            }

            "switchToCryptotwitsMode" -> {
                cryptotwitsViewModel.enableCryptotwits()
                cryptotwitsViewModel.trackThemeSwitch(CryptotwitsAnalyticsConstants.CRYPTOTWITS)
                // Read before setNightMode so the check below compares against the previous mode.
                // Already being MODE_NIGHT_YES avoids a recreate, and only a switch from
                // MODE_NIGHT_NO triggers one.
                val currentNightMode = themeManager.getCurrentNightMode()
                (activity as MainActivity?)?.onThemeSwitchStarted()
                themeManager.setNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                if (currentNightMode == AppCompatDelegate.MODE_NIGHT_NO) {
                    activity?.recreate()
                }
            }
        }
        (activity as MainActivity?)?.onThemeSwitchFinished()
    }

    private fun openTrendingPage() {
        (activity as MainActivity?)?.openTrending()
    }

    /**
     * Added under PUBLIC_STREAMS_FRAGMENT_TAG with this fragment as the second argument and true
     * for both flags, the same as compose.
     */
    private fun openCommunity() {
        (activity as MainActivity?)?.addFragment(
            CommunityParentContainerFragment(),
            this,
            true,
            true,
            PUBLIC_STREAMS_FRAGMENT_TAG,
        )
    }

    /**
     * Marks the compose screen as opened from the home page and passes 10, two nulls and "Home" as
     * compose data. It is added under COMPOSE_FRAGMENT_TAG.
     */
    private fun openComposeFragment() {
        val composeFragment = ComposeFragment()
        composeFragment.setAnalyticsLocation(ComposeAnalyticsLocation.HOME_PAGE)
        composeFragment.setComposeData(
            10,
            null,
            null,
            "Home",
        )
        (activity as MainActivity?)?.addFragment(composeFragment, this, true, true, COMPOSE_FRAGMENT_TAG)
    }

    private fun openDirectOverview() {
        Timber.tag("HomeFragment").i("Navigating to Direct Overview")
        (activity as MainActivity?)?.openDirectMessages(null)
    }

    /**
     * Unlike community and compose, the settings menu is added with false as the fourth argument
     * and an empty tag.
     */
    private fun openSettingsMenu() {
        Timber.tag("HomeFragment").i("Navigating to Menu")
        (activity as MainActivity?)?.addFragment(
            SettingsMenuFragment.newInstance(),
            this,
            true,
            false,
            "",
        )
    }

    private fun openRemoveAds() {
        (activity as MainActivity?)?.openRemoveAds()
    }

    /**
     * On a successful subscription purchase, the banner ad is destroyed and its view hidden. All
     * other purchase states are ignored.
     */
    private fun observeLiveData() {
        binding.apply {
            purchaseSubscriptionViewModel.purchaseState.observe(viewLifecycleOwner) { uiState: UIState ->
                when (uiState) {
                    is PurchaseSubscriptionUiState.PurchaseSubscriptionSharedSuccess -> {
                        homeBannerAdView.destroyAd()
                        homeBannerAdView.setGone()
                    }

                    else -> {}
                }
            }
        }
        homeViewModel.apply {
            // Only success states update the toolbar badge. Failures and loading leave the last
            // shown count.
            unreadNotificationCount.observe(viewLifecycleOwner) { uiState ->
                when (uiState) {
                    is UnreadNotificationCountUiState.UnreadNotificationCountUiStateSuccess -> {
                        updateNotificationBadge(uiState.countDomain)
                    }

                    else -> {}
                }
            }
            // A direct-message state updates the message badge and shows an in-app notification
            // with the sender avatar and Int.MAX_VALUE as its last argument. A general
            // notification updates the notification badge, then either shows a price alert or
            // shows an in-app notification.
            socketNotificationState.observe(viewLifecycleOwner) { uiState ->
                when (uiState) {
                    is UnreadNotificationCountUiState.UnreadDirectMessageSocketNotificationUiStateSuccess -> {
                        updateMessageBadge(uiState.countDomain)
                        (activity as MainActivity?)?.showInAppNotification(
                            uiState.directMessageNotification.alert,
                            uiState.directMessageNotification.directMessage.user.avatarUrl,
                            uiState.directMessageNotification,
                            null,
                            Int.MAX_VALUE,
                        )
                    }

                    is UnreadNotificationCountUiState.UnreadSocketNotificationUiStateSuccess -> {
                        updateNotificationBadge(uiState.countDomain)
                        if (uiState.socketNotification.notification.notificationType == NotificationType.GENERIC_PRICE_ALERT) {
                            (activity as MainActivity?)?.showPriceAlert(uiState.socketNotification)
                        } else {
                            // Mentions, likes and reshares pass 2 as the type; every other
                            // non-price-alert type passes Int.MAX_VALUE.
                            var type: Int = Int.MAX_VALUE
                            when (uiState.socketNotification.notification.notificationType) {
                                NotificationType.MENTION, NotificationType.LIKE, NotificationType.RESHARE -> type =
                                    2

                                else -> {}
                            }
                            (activity as MainActivity?)?.showInAppNotification(
                                uiState.socketNotification.notification.alert,
                                uiState.socketNotification.notification.refUser.avatarUrlSsl,
                                null,
                                uiState.socketNotification,
                                type,
                            )
                        }
                    }

                    else -> {}
                }
            }
            // Fed by fetchUnreadMessageCount; success states update the same message badge that
            // socket direct messages update.
            unreadMessageCount.observe(viewLifecycleOwner) { uiState ->
                when (uiState) {
                    is UnreadNotificationCountUiState.UnreadNotificationCountUiStateSuccess -> {
                        updateMessageBadge(uiState.countDomain)
                    }

                    else -> {}
                }
            }
        }
        // When Cryptotwits is enabled, each emission shows at most one of two things: the welcome
        // sheet, which takes priority, or the tooltip if it has not been shown. The view model is
        // told after either one is shown. The logo tap handler is attached whenever the feature is
        // enabled.
        cryptotwitsViewModel.displayPrefs.observe(viewLifecycleOwner) { prefs ->
            if (prefs.isCryptotwitsEnabled) {
                if (prefs.shouldShowWelcome) {
                    CryptoWelcomeBottomSheetDialog.newInstance().show(
                        parentFragmentManager,
                        "cryptoWelcomeBottomSheetDialog",
                    )
                    cryptotwitsViewModel.onWelcomeBottomSheetShown()
                } else if (!prefs.isToolTipShown) {
                    binding.cryptoToolTipLayout.let {
                        it.show()
                        // A new main-thread handler replaces the field each time the tooltip is
                        // shown. The delayed post hides the tooltip after toolTipDelay unless
                        // onDestroyView removes it first.
                        handler = Handler(Looper.getMainLooper())
                        handler?.postDelayed({ it.setGone() }, toolTipDelay)
                        // Tapping the tooltip hides it, opens the crypto sheet and tracks the
                        // click under the theme active at the time of the tap.
                        it.setOnClickListener {
                            it.setGone()
                            showCryptoBottomSheet()
                            cryptotwitsViewModel.trackToolTipClicked(
                                if (themeManager.isCryptotwitsTheme()) {
                                    CryptotwitsAnalyticsConstants.CRYPTOTWITS
                                } else {
                                    CryptotwitsAnalyticsConstants.PELNENEX
                                },
                            )
                        }
                    }
                    cryptotwitsViewModel.onToolTipShown()
                }
                binding.apply {
                    homeToolbarLayout.cryptotwitsLogoLayout.setOnClickListener {
                        showCryptoBottomSheet()
                        cryptoToolTipLayout.setGone()
                    }
                }
            } else {
                // When Cryptotwits is off, the caret is hidden and a leftover Cryptotwits theme is
                // switched back to Pelnenex.
                binding.homeToolbarLayout.cryptotwitsLogoCaret.setGone()
                if (themeManager.isCryptotwitsTheme()) {
                    switchToPelnenexMode()
                }
            }
        }
    }

    /**
     * Each socket update pairs the fresh list from one view model with the other view model's
     * current list. For example, a watchlist update is sent together with
     * trendingViewModel.trendingSymbols, so homeViewModel always gets both lists.
     */
    private fun observeSocketSymbols() {
        watchlistViewModel.socketWatchlistSymbols.observe(viewLifecycleOwner) { socketWatchlistSymbols ->
            Timber.tag("HomeFragment")
                .i("Socket update received for watchlist: $socketWatchlistSymbols")
            homeViewModel.updateSocketSymbols(socketWatchlistSymbols, trendingViewModel.trendingSymbols)
        }
        trendingViewModel.socketTrendingSymbols.observe(viewLifecycleOwner) { socketTrendingSymbols ->
            Timber.tag("HomeFragment")
                .i("Socket update received for trending: $socketTrendingSymbols")
            homeViewModel.updateSocketSymbols(watchlistViewModel.watchlistSymbols, socketTrendingSymbols)
        }
    }

    /**
     * Both socket flows become LiveData observed with viewLifecycleOwner, so delivery stops when
     * the view is destroyed. Direct messages go first to open messaging screens and reach
     * homeViewModel only if none takes them. Other notifications always go to homeViewModel.
     */
    private fun observeSocketUpdate() {
        STSocketV2.getDirectMessageFlow().asLiveData()
            .observe(viewLifecycleOwner) { directMessageNotification: DirectMessageNotification ->
                Timber.tag("HomeFragment")
                    .d("Socket Direct Message Live Data: $directMessageNotification")
                if (!routeDirectMessage(directMessageNotification)) {
                    homeViewModel.onDirectMessageNotification(directMessageNotification)
                }
            }
        STSocketV2.getNotificationFlow().asLiveData()
            .observe(viewLifecycleOwner) { socketNotification: SocketNotification ->
                Timber.tag("HomeFragment")
                    .d("Socket Notification Live Data: $socketNotification")
                homeViewModel.onSocketNotification(socketNotification)
            }
    }

    /**
     * routeDirectMessage finds open messaging screens only if they were added under these same tag
     * strings. The compose and community tags are used when this fragment adds those screens.
     */
    companion object {
        private const val DIRECT_MESSAGE_FRAGMENT_TAG = "DIRECT MESSAGE FRAGMENT"
        private const val DIRECT_OVERVIEW_FRAGMENT_TAG = "DIRECT OVERVIEW FRAGMENT"
        private const val COMPOSE_FRAGMENT_TAG = "COMPOSE FRAGMENT"
        private const val PUBLIC_STREAMS_FRAGMENT_TAG = "PUBLIC STREAMS FRAGMENT"
    }
}
