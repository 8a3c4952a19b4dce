/*
 * Shows one market symbol's page: a toolbar with price, watchlist and alert controls above a tab
 * pager, fed by SymbolRootViewModel and live socket prices. newInstance sets the arguments: a
 * symbol name, an optional deep-link uri and an optional preloaded SymbolDomain. onViewReady
 * builds the views, registers the LiveData observers and then starts loading, either by
 * prefetching through the uri or by fetching all data for the symbol directly. handleRootState
 * receives the loaded state, stores the symbolDomain that most later actions read, subscribes the
 * socket, fills the toolbar and builds the pager. onDestroyView undoes that view wiring, so the
 * next view starts clean.
 */
package org.pelnenex.android.activity.symbol.root

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.safedk.android.utils.Logger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.account.ui.EmailVerifyPopupFragment
import org.pelnenex.android.activity.account.uistate.EmailVerificationPopupType
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.android.activity.activity.STApplication
import org.pelnenex.android.activity.common.GeneralUtilsV2
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.compose.analytics.ComposeAnalyticsLocation
import org.pelnenex.android.activity.compose.model.ComposeSource
import org.pelnenex.android.activity.compose.ui.ComposeFragmentV2
import org.pelnenex.android.activity.databinding.FragmentSymbolRootV2Binding
import org.pelnenex.android.activity.globaleventflow.GlobalEventBus
import org.pelnenex.android.activity.globaleventflow.model.STAppEvents
import org.pelnenex.android.activity.home.customviews.watchlist.model.WatchListUIState
import org.pelnenex.android.activity.pricealert.PriceAlertsActivity
import org.pelnenex.android.activity.pricealert.uistate.AlertsTokenUiState
import org.pelnenex.android.activity.pricealert.uistate.PriceAlertsUIState
import org.pelnenex.android.activity.socket.STSocketV3
import org.pelnenex.android.activity.symbol.feed.SymbolScreenLaunchContext
import org.pelnenex.android.activity.symbol.feed.analytics.SymbolFeedAnalyticsLocation
import org.pelnenex.android.activity.symbol.feed.model.SymbolDomain
import org.pelnenex.android.activity.symbol.root.model.SymbolTabTypeV2
import org.pelnenex.android.activity.symbol.root.uistate.PrefetchSymbolUIState
import org.pelnenex.android.activity.symbol.root.uistate.ScrubbingDataUiState
import org.pelnenex.android.activity.symbol.root.uistate.SocketSymbolPriceUiState
import org.pelnenex.android.activity.symbol.root.uistate.SymbolRootUIState
import org.pelnenex.android.activity.symbol.root.viewmodel.SymbolRootViewModel
import org.pelnenex.android.activity.symbol.sentimentV2.viewmodel.SentimentV2SharedViewModel
import org.pelnenex.android.activity.symbol.whytrending.WhyTrendingBottomDialogFragment
import org.pelnenex.android.activity.symbol.whytrending.domain.TrendingRankDomain
import org.pelnenex.android.activity.theme.ThemeManager
import org.pelnenex.android.activity.tradepartnership.model.TradePartnershipType
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.show
import org.pelnenex.android.activity.util.extensions.showShortToastResource
import org.pelnenex.android.activity.video.util.VideoPlayerPool
import java.lang.ref.WeakReference
import java.util.UUID
import kotlin.LazyThreadSafetyMode
import kotlin.lazy
import timber.log.Timber

@AndroidEntryPoint
class SymbolRootFragmentV2 :
    org.pelnenex.android.activity.symbol.root.Hilt_SymbolRootFragmentV2<org.pelnenex.android.activity.databinding.FragmentSymbolRootV2Binding>() {
    // region INIT VARS

    private val symbolNameLazy by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getString(
            symbolName,
            ""
        )
    }
    /**
     * The deep-link uri, or null. When it is non-empty it sends the first load through
     * prefetchSymbolData, chooses the default tab through getDefaultTabOnSymbolPageV2 and allows
     * the why-trending sheet.
     */
    private val symbolUriLazy by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getString(
            symbolUri
        )
    }

    /**
     * The optional preloaded domain. It is used only for the first toolbar title and logo, and as
     * the first choice of symbol when no uri is given; symbolDomain takes over once data loads.
     */
    private val symbolDomainLazy by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getParcelable<SymbolDomain?>(
            symbolDomainParcelable
        )
    }
    /**
     * The ordinal of SymbolScreenLaunchContext. It is NORMAL unless newInstance found an
     * earnings-call style suffix, and it is passed unchanged to the pager adapter.
     */
    private val screenContextLazy by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getInt(
            screenContext,
            SymbolScreenLaunchContext.NORMAL.ordinal
        )
    }
    /**
     * Scoped to this fragment. The sentiment view model is scoped to the activity, so a screen in
     * another fragment can post a scroll request that observeSentimentScroll receives here.
     */
    private val rootViewModel by viewModels<SymbolRootViewModel>()
    private val sentimentSharedViewModel: SentimentV2SharedViewModel by activityViewModels()

    @Inject
    lateinit var themeManager: ThemeManager
    /**
     * Dark mode is read once on first use. A later system theme change does not reach this
     * fragment instance.
     */
    private val darkThemeLazy by lazy {
        themeManager.isSystemDarkMode()
    }

    @Inject
    lateinit var generalUtils: GeneralUtilsV2

    @Inject
    lateinit var stSocketV3: STSocketV3

    /**
     * Set on prefetch success and replaced on each SymbolDataWithPriceSuccessV2. Until then it is
     * null, so ticker, watchlist, alert, share and compose actions see a missing or empty symbol.
     */
    private var symbolDomain: SymbolDomain? = null
    private var symbolExternalId = ""
    /**
     * Created in onCreate and kept across recreation through onSaveInstanceState. The same id goes
     * to the pager adapter and into the FullScreenVideoDismissed event, which lets the two video
     * views be matched.
     */
    internal lateinit var videoScreenPairId: String
    /**
     * The tab order the pager was built with: pager position i shows symbolTabs[i]. Reset to empty
     * in onDestroyView.
     */
    private var symbolTabs: List<SymbolTabTypeV2> = emptyList()

    // endregion

    // region PRIVATE FUNCTIONS

    private fun scrollToSentimentTab() {
        // There is no adapter until handleRootState builds the pager, so a request that arrives
        // earlier does nothing.
        val pagerAdapter = binding.viewPager.adapter as? SymbolPagerAdapterV2
        pagerAdapter?.let {
            val pos = it.indexOfTab(SymbolTabTypeV2.SENTIMENT)
            // A -1 means this symbol has no sentiment tab, so nothing is tracked and the page
            // stays where it is.
            if (pos == -1) return@let
            rootViewModel.onSentimentTabOpened()
            binding.viewPager.setCurrentItem(pos, false)
        }
    }

    private fun observePriceAndMarketHours() {
        // Socket prices and market hours go to the view model unchanged; the UI reacts later
        // through priceState and priceDetailsState. asLiveData with viewLifecycleOwner stops
        // collecting while the view is gone.
        stSocketV3.chartFlow.asLiveData().observe(viewLifecycleOwner) { price ->
            rootViewModel.onPriceReceived(price)
            Timber.tag(TAG).i("onPriceReceivedV2 ${price.symbol}")
        }
        stSocketV3.getAlertsFlow().asLiveData().observe(viewLifecycleOwner) { marketHours ->
            rootViewModel.onMarketHoursReceived(marketHours)
        }
    }

    private fun observeVideoViewEvent() {
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels collection when the view drops below STARTED and restarts
            // it on return, so video events are not handled while the screen is in the background.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectVideoViewEvents()
            }
        }
    }

    private fun observeSelectedTab() {
        // After a tab chosen in the view model moves the pager, the user-changed flag is reset, so
        // the next programmatic selection is not counted as a user action.
        rootViewModel.tabState.observe(viewLifecycleOwner) { tab ->
            navigateToTab(tab)
            rootViewModel.setTabChangedByUser(false)
        }
    }

    private fun observeWatchlistState() {
        // The toolbar toggle has already changed its own state before these results arrive. The
        // failure branches set it back: to false after a failed add, and to true after a failed
        // remove.
        rootViewModel.watchlistAddState.observe(viewLifecycleOwner) { uiState ->
            when (uiState) {
                is UIState.Loading -> Unit
                is WatchListUIState.WatchListUIStateSuccess -> {
                    val watchlistData = uiState.domain.symbolDTOV2
                    // A success without a symbolDTOV2 is handled as a failed add: the toggle is
                    // set back and the failure toast is shown.
                    if (watchlistData != null) {
                        // Posted on the global bus, so other screens that hold a watchlist can add
                        // the symbol without reloading.
                        GlobalEventBus.postEvent(STAppEvents.AddSymbolToWatchlistV2(watchlistData))
                        rootViewModel.trackWatchListAdd(watchlistData.symbol)
                        context.showShortToastResource(R.string.added_to_watchlist)
                    } else {
                        binding.symbolToolbar.setAddedToWatchlist(false)
                        context.showShortToastResource(R.string.failed_to_add_watchlist)
                    }
                }

                is WatchListUIState.WatchlistFullError -> {
                    binding.symbolToolbar.setAddedToWatchlist(false)
                    context.showShortToastResource(R.string.watchlist_full)
                }

                is UIState.Error -> {
                    binding.symbolToolbar.setAddedToWatchlist(false)
                    context.showShortToastResource(R.string.failed_to_add_watchlist)
                }

                else -> {}
            }
        }
        rootViewModel.watchlistRemoveState.observe(viewLifecycleOwner) { uiState ->
            when (uiState) {
                is UIState.Loading -> Unit
                is WatchListUIState.WatchListUIStateSuccess -> {
                    // Only the symbol string is posted for a removal, unlike an add, which carries
                    // the whole DTO.
                    GlobalEventBus.postEvent(
                        STAppEvents.RemoveSymbolFromWatchlist(
                            uiState.domain.symbol
                        )
                    )
                    rootViewModel.trackWatchListRemove(uiState.domain.symbol)
                    context.showShortToastResource(R.string.removed_from_watchlist)
                }

                is UIState.Error -> {
                    binding.symbolToolbar.setAddedToWatchlist(true)
                    context.showShortToastResource(R.string.failed_to_add_watchlist)
                }

                else -> {}
            }
        }
    }

    private fun checkForInAppUpdate() {
        Timber.tag(org.pelnenex.android.activity.symbol.root.SymbolRootFragmentV2.Companion.TAG)
            .v("Checking for in app update")
        (activity as MainActivity?)?.triggerInAppUpdateCheck()
    }

    private fun observePrefetchState() {
        // Every state other than success, not only errors, falls back to loading by the plain
        // argument name. So symbolNameLazy must hold a usable ticker even for uri launches. On
        // success the resolved symbol replaces it, and the title is set before the full data
        // arrives.
        rootViewModel.prefetchState.observe(viewLifecycleOwner) { uiState ->
            if (uiState is PrefetchSymbolUIState.PrefetchSymbolSuccess) {
                symbolDomain = uiState.symbolDomain
                binding.symbolToolbar.setTitleAndLogo(uiState.symbolDomain.displaySymbol, uiState.symbolDomain.logoUrl)
                Timber.tag(TAG).i("Successfully prefetched symbol data for ${uiState.symbolDomain.symbol}")
                rootViewModel.getAllData(uiState.symbolDomain.symbol)
            } else {
                Timber.tag(TAG).e("Error in prefetching symbol data API")
                rootViewModel.getAllData(symbolNameLazy)
            }
        }
    }

    private fun observeSocketPrice() {
        // Only SocketSymbolPriceReceivedV2 updates the toolbar; any other state leaves the last
        // price shown.
        rootViewModel.priceState.observe(viewLifecycleOwner) { state ->
            when(state) {
                is SocketSymbolPriceUiState.SocketSymbolPriceReceivedV2 -> {
                    Timber.tag(org.pelnenex.android.activity.symbol.root.SymbolRootFragmentV2.Companion.TAG)
                        .i("SocketSymbolPrice Received")
                    binding.symbolToolbar.setPriceDetails(state.stockPriceDetails.toolbarPriceDetails)
                }
                else -> {}
            }
        }
    }

    private fun setUpObservers() {
        // Every handler here writes into binding views, so this runs in onViewReady after
        // setUpToolbar and setUpViews, and each handler is bound to viewLifecycleOwner.
        observePrefetchState()
        rootViewModel.symbolDataState.observe(viewLifecycleOwner) { state ->
            handleRootState(state)
        }
        observePriceAlertCount()
        observeWatchlistState()
        observeSelectedTab()
        observeSentimentScroll()
        observePriceAndMarketHours()
        observeSocketPrice()
        observeScrubbingState()
        observeChatVisibility()
        observeVideoViewEvent()
    }

    // endregion

    // region BINDING + LIFECYCLE

    override fun onViewReady(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        Timber.tag(org.pelnenex.android.activity.symbol.root.SymbolRootFragmentV2.Companion.TAG)
            .i("onViewBinded")
        // The toolbar and views come first because the observers write into them. Loading starts
        // only after all observers are registered. The in-app update check runs for every new
        // view.
        setUpToolbar()
        setUpViews()
        setUpObservers()
        initializeSymbolData()
        checkForInAppUpdate()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentSymbolRootV2Binding = FragmentSymbolRootV2Binding.inflate(inflater, container, false)

    fun setLoading(loading: Boolean) {
        // Forwarded straight to the wait indicator; called from outside this fragment.
        binding.waitIndicator.setWaiting(loading)
    }

    fun handleDeeplink(uriString: String?) {
        // Blank uris and calls made while the fragment is not added are dropped; otherwise the
        // view model receives the uri.
        if (uriString?.isNotBlank() == true && isAdded) {
            rootViewModel.emitUri(uriString)
        }
    }

    fun showWhyTrending(trendingRankDomain: TrendingRankDomain?) {
        trendingRankDomain?.let {
            // The sheet opens only when a rank is given and this screen was opened with a uri
            // containing "/whyitstrending". A launch without a uri never shows it.
            val contains = symbolUriLazy?.contains("/whyitstrending") ?: false
            if (contains) {
                showWhyTrendingDialog(it)
            }
        }
    }

    fun showEarningsTab() {
        // If the pager is not built yet or has no EARNINGS tab, navigateToTab only logs a warning.
        navigateToTab(SymbolTabTypeV2.EARNINGS)
    }

    /**
     * Returns "" until symbolDomain is loaded; getSymbolDescription below likewise returns the
     * deep link or "".
     */
    fun getSymbolTicker() = symbolDomain?.symbol ?: ""

    fun getSymbolDescription() = symbolDomain?.deeplink ?: ""

    /**
     * The symbol's external id, which deep links such as /coins/<id> carry. Returns "" until
     * symbol data is loaded.
     */
    fun symbolId() = symbolExternalId

    fun onWatchlistToggled(addToWatchlist: Boolean) {
        Timber.tag(org.pelnenex.android.activity.symbol.root.SymbolRootFragmentV2.Companion.TAG)
            .i("isAddedToWatchlist = $addToWatchlist")
        // Ignored while symbolDomain is null. Results come back through the add and remove
        // observers in observeWatchlistState.
        symbolDomain?.symbol?.let {
            if (addToWatchlist) {
                rootViewModel.addSymbolToWatchlist(it)
            } else {
                rootViewModel.removeSymbolFromWatchlist(it)
            }
        }
    }

    fun onPriceAlertsClicked(symbolMic: String?) {
        // The count comes from the toolbar badge, so a count of 0 is tracked as having no alerts.
        // Verified users get PriceAlertsActivity with symbol and mic extras, or an error toast
        // when either is empty. Unverified users are tracked with false and shown the email
        // verification popup. Nothing happens while symbolDomain is null.
        val count = binding.symbolToolbar.getPriceAlertCount()
        symbolDomain?.symbol?.let { symbol ->
            if (STApplication.getCurrentUser().emailVerified) {
                rootViewModel.trackAlertIconClicked(symbol, count, count > 0, true)
                // check symbol and symbol mic is not empty or null
                if (symbol.isEmpty() || symbolMic == null || symbolMic.isEmpty()) {
                    context.showShortToastResource(R.string.price_alerts_error)
                } else {
                    if (activity != null) {
                        val intent = Intent(activity, PriceAlertsActivity::class.java)
                        intent.putExtra("symbol", symbol)
                        intent.putExtra("symbol_mic", symbolMic)
                        priceAlertsLauncher.launch(intent)
                    }
                }
                // This return keeps the unverified path below from running for a verified user.
                return
            }
            rootViewModel.trackAlertIconClicked(symbol, count, count > 0, false)
            val popupMessage = getString(R.string.to_use_price_alerts)
            val email = STApplication.getCurrentUser()?.email ?: ""
            val emailVerifyPopupFragment =
                EmailVerifyPopupFragment.newInstance(
                    EmailVerificationPopupType.CustomType,
                    popupMessage,
                    email,
                )
            // showNow commits the popup at once, unlike show, which queues the transaction.
            emailVerifyPopupFragment.showNow(
                parentFragmentManager,
                "EmailVerifyPopupFragment",
            )
        }
    }

    fun updateFirstVisibleItem(firstVisibleItemPosition: Int) {
        Timber.tag(org.pelnenex.android.activity.symbol.root.SymbolRootFragmentV2.Companion.TAG)
            .v("firstCompletelyVisiblePosition = $firstVisibleItemPosition")
        // Forwarded to the toolbar, which reacts to the list's first visible position, as reported
        // by the caller.
        binding.symbolToolbar.onScrolled(firstVisibleItemPosition)
    }

    fun shareSymbol() {
        Timber.tag(org.pelnenex.android.activity.symbol.root.SymbolRootFragmentV2.Companion.TAG)
            .i("Symbol share clicked")
        // If data has not loaded, the null deeplink is formatted into the share text as it is.
        val deeplink = symbolDomain?.deeplink
        context?.let { ctx ->
            val sendIntent =
                Intent(Intent.ACTION_SEND).apply {
                    val text = ctx.getString(R.string.share_stock_url, deeplink)
                    putExtra(Intent.EXTRA_TEXT, text)
                    setType("text/plain")
                    setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            // The send intent is wrapped in a chooser, and startActivitySafely starts it with the
            // fragment's context.
            startActivitySafely(ctx, Intent.createChooser(sendIntent, ctx.getString(R.string.share)))
        }
    }

    // endregion

    // region FRAGMENT RESULT & LIFECYCLE

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered with this fragment as the lifecycle owner. The dispatcher runs the callback
        // only while the fragment is at least STARTED and removes it when the fragment is
        // destroyed.
        registerBackCallback()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.tag(org.pelnenex.android.activity.symbol.root.SymbolRootFragmentV2.Companion.TAG)
            .i("onCreate")
        // A new random id is made only on first creation; after recreation the saved id is
        // restored.
        videoScreenPairId = savedInstanceState?.getString(videoPairIdKey) ?: UUID.randomUUID().toString()
        // The listeners are on the parent manager with this fragment as owner, so results posted
        // by sibling sheets reach it only while it is at least STARTED.
        parentFragmentManager.setFragmentResultListener(
            SHARE_YOUR_THOUGHTS_CLICKED,
            this,
        ) { _, _ ->
            openComposeFragment(SymbolFeedAnalyticsLocation.WHY_ITS_TRENDING)
        }
        // Opening the markets screen runs 300 ms later, and only if by then the fragment is still
        // added and not detached.
        parentFragmentManager.setFragmentResultListener(
            VIEW_ALL_CLICKED,
            this,
        ) { _, _ ->
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    if (isAdded && !isDetached) {
                        (activity as? MainActivity)?.openMarketsDefault()
                    }
                },
                300,
            )
        }
    }

    override fun onDestroy() {
        // Clears the two parent-manager listeners registered in onCreate.
        parentFragmentManager.clearFragmentResultListener(SHARE_YOUR_THOUGHTS_CLICKED)
        parentFragmentManager.clearFragmentResultListener(VIEW_ALL_CLICKED)
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Remove pending callbacks to prevent memory leaks
        view?.handler?.removeCallbacksAndMessages(null)
        binding.tabLayout.handler?.removeCallbacksAndMessages(null)
        binding.symbolToolbar.getToolbar().handler?.removeCallbacksAndMessages(null)

        // Pending messages are also removed from each tab view before removeAllTabs.
        for (i in 0 until binding.tabLayout.tabCount) {
            binding.tabLayout.getTabAt(i)?.view?.handler?.removeCallbacksAndMessages(null)
        }
        binding.tabLayout.removeAllTabs()

        stSocketV3.resume()
        // The page callback is unregistered and the mediator detached before the adapter is set to
        // null, so no page or tab callback runs against the removed adapter.
        pageChangeCallback?.let {
            binding.viewPager.unregisterOnPageChangeCallback(it)
        }
        pageChangeCallback = null
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        binding.viewPager.adapter = null

        // Symbol Toolbar
        resetToolbar()

        // MISC
        symbolTabs = emptyList()
        // The refresh spinner is stopped and refresh disabled, so no reload starts for a view that
        // is being torn down.
        binding.swipeRefreshLayout.isRefreshing = false
        // Disable further refresh attempts
        binding.swipeRefreshLayout.isEnabled = false

        // Clear listeners
        binding.swipeRefreshLayout.setOnRefreshListener(null)
        binding.swipeRefreshLayout.setOnChildScrollUpCallback(null)
        binding.symbolFabComposeBtn.setOnClickListener(null)
        binding.symbolChatButton.setOnClickListener(null)

        // This is a safe cast: if the layout params are of another type, the scroll flags stay
        // unchanged.
        val params = binding.collapsingToolbar.layoutParams as? AppBarLayout.LayoutParams
        // SCROLL_FLAG_NO_SCROLL leaves the app bar fixed.
        params?.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL

        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Reloads each time the fragment is shown again while its view exists. If symbolDomain is
        // still null, the request goes out with "".
        if (!hidden && view != null) {
            rootViewModel.getAllData(symbolDomain?.symbol ?: "")
        }
    }

    override fun onResume() {
        with(binding.fullScreenVideoView) {
            // A full-screen video left visible is resumed; post defers it until after the view's
            // pending layout pass.
            if (visibility == View.VISIBLE) post { resume() }
        }
        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Keeps videoScreenPairId the same across recreation; onCreate reads it back.
        outState.putString(videoPairIdKey, videoScreenPairId)
        super.onSaveInstanceState(outState)
    }

    // endregion

    // region MISC / HELPERS

    private fun openComposeFragment(symbolFeedAnalyticsLocation: SymbolFeedAnalyticsLocation? = null) {
        // Opens the compose screen with the current symbolDomain, which may be null, and an
        // optional analytics location. WHY_ITS_TRENDING is passed when the share-your-thoughts
        // result arrives.
        val fragment =
            ComposeFragmentV2.newInstance(
                3, ComposeSource.TICKER, null, symbolDomain,
                null, null, null, symbolFeedAnalyticsLocation, ComposeAnalyticsLocation.SYMBOL_PAGE, null, null,
            )
        (activity as MainActivity?)?.showFragment(
            fragment,
            this@SymbolRootFragmentV2, true, true, "COMPOSE FRAGMENT",
        )
    }

    /**
     * Registered while the fragment is constructed, as registerForActivityResult requires
     * registration before the fragment is created. An OK result without an alertsCount extra sets
     * the badge to 0; other result codes leave the badge unchanged.
     */
    private val priceAlertsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult<Intent, ActivityResult>(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultCallback { result: ActivityResult ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // Here, no request code
                    val data = result.data

                    data?.getIntExtra("alertsCount", 0)?.let {
                        binding.symbolToolbar.setPriceAlertCount(it)
                    }
                }
            },
        )

    private fun setUpToolbar() {
        (activity as AppCompatActivity?)?.apply {
            // The title and logo come from the argument domain first, or "" and null, and are
            // replaced once data loads. The navigation icon goes through the back dispatcher, so
            // the callback from registerBackCallback decides whether to close a video or pop.
            setSupportActionBar(binding.symbolToolbar.getToolbar())
            binding.symbolToolbar.setTitleAndLogo(symbolDomainLazy?.displaySymbol ?: "", symbolDomainLazy?.logoUrl)
            val supportActionBar = supportActionBar
            if (supportActionBar != null) {
                supportActionBar.setDisplayHomeAsUpEnabled(true)
                supportActionBar.setDisplayShowTitleEnabled(false)
            }
            binding.symbolToolbar.getToolbar().setNavigationOnClickListener {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
    }

    internal fun handleRootState(uiState: UIState) {
        // Success stores the symbol and its external id, subscribes the socket price, asks for
        // fundamentals and fills the toolbar. Each error variant stops the refresh spinner and
        // hands the rest to MainActivity. Any other state is ignored.
        when (uiState) {
            is SymbolRootUIState.SymbolDataWithPriceSuccessV2 -> {
                symbolDomain = uiState.detailsDomain.symbolDomain
                symbolExternalId = uiState.attributesWithPriceResponse.symbolData?.externalId.orEmpty()
                updateSocketQuery()
                rootViewModel.getStockFullFundamentals(symbolDomain?.symbol, uiState.quote)
                binding.symbolToolbar.setSymbolToolbar(
                    symbolDomain,
                    uiState.rootDomain.isInWatchlist,
                    uiState.rootDomain.watchersCount,
                    uiState.detailsDomain.features.isPriceAlertSupported,
                    uiState.detailsDomain.stockPriceDetails.toolbarPriceDetails,
                    toolbarListener,
                )

                // The pager is rebuilt, and the default tab chosen from the uri, only when the
                // view model reports isInitialized.
                if (rootViewModel.isInitialized) {
                    setUpViewPager(uiState.detailsDomain.features.hasSocialData, uiState.rootDomain.tabs)
                    rootViewModel.getDefaultTabOnSymbolPageV2(symbolUriLazy)
                }
                updatePriceAlerts(uiState.detailsDomain.features.isPriceAlertSupported)
                updateCorporateAction(uiState.rootDomain.corporateActionMessage)

                // Analytics are sent only for loads not started by pull-to-refresh, checked before
                // the spinner is cleared below.
                if (!binding.swipeRefreshLayout.isRefreshing) {
                    val tradePartnership = uiState.detailsDomain.tradePartnership
                    rootViewModel.sendSymbolAnalytics(
                        uiState.attributesWithPriceResponse.symbolData,
                        uiState.detailsDomain.earningsCallDomain,
                        tradePartnership?.partnership == TradePartnershipType.GEMINI,
                        uiState.detailsDomain.helixAd != null,
                    )
                }
                binding.swipeRefreshLayout.isRefreshing = false
            }
            is UIState.ServerError -> {
                binding.swipeRefreshLayout.isRefreshing = false
                (activity as? MainActivity)?.showErrorToast(getString(R.string.generic_error_occurred))
            }
            is UIState.UserSuspendedError -> {
                binding.swipeRefreshLayout.isRefreshing = false
                (activity as? MainActivity)?.showErrorToast(uiState.message)
            }
            is UIState.EmailNotVerifiedError -> {
                binding.swipeRefreshLayout.isRefreshing = false
                (activity as? MainActivity)?.displayEmailVerificationPopup()
            }
            is UIState.UnAuthorizedError -> {
                binding.swipeRefreshLayout.isRefreshing = false
                (activity as? MainActivity)?.signOut(true)
            }
            else -> {}
        }
    }

    private fun updateSocketQuery() {
        Timber.tag(org.pelnenex.android.activity.symbol.root.SymbolRootFragmentV2.Companion.TAG)
            .i("set Socket query for symbol ${symbolDomain?.symbol}")
        // Subscribes a one-element list. A missing symbol subscribes "".
        stSocketV3.subscribeSymbols(listOf(symbolDomain?.symbol ?: ""))
    }

    private fun updateForTab(selectedTab: SymbolTabTypeV2) {
        // On the chart tab the compose FAB shows and the app bar collapses with scrolling. On
        // every other tab the app bar is pinned and the FAB hidden. The tab is tracked by its
        // title string.
        if (selectedTab == SymbolTabTypeV2.CHART) {
            binding.symbolFabComposeBtn.show()
            setAppBarScrollEnabled(true)
        } else {
            setAppBarScrollEnabled(false)
            binding.symbolFabComposeBtn.hide()
        }
        rootViewModel.trackSymbolPageTabClicked(getString(selectedTab.tabTitle))
    }

    private fun setAppBarScrollEnabled(enabledExpandCollapse: Boolean) {
        // SCROLL with ENTER_ALWAYS lets the toolbar scroll away with the content and come back on
        // any downward scroll; NO_SCROLL pins it. The params are assigned back so the change takes
        // effect.
        val params = binding.collapsingToolbar.layoutParams as AppBarLayout.LayoutParams
        if (enabledExpandCollapse) {
            params.scrollFlags =
                AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
        } else {
            params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
        }
        binding.collapsingToolbar.layoutParams = params
    }

    private fun observeChatVisibility() {
        rootViewModel.watchlistEnabledState.observe(viewLifecycleOwner) {
            // Only an exact true shows the chat button; false or null hides it.
            if (it == true) {
                binding.symbolChatButton.show()
            } else {
                binding.symbolChatButton.hide()
            }
        }
    }

    private fun updateCorporateAction(corporateActionMessage: String?) {
        // A null or "" message hides the banner.
        if (corporateActionMessage.isNullOrEmpty().not()) {
            binding.corporateActionContainer.show()
            binding.textView.text = corporateActionMessage
        } else {
            binding.corporateActionContainer.hide()
        }
    }

    private fun initializeSymbolData() {
        Timber.tag(org.pelnenex.android.activity.symbol.root.SymbolRootFragmentV2.Companion.TAG)
            .i("initializeSymbolData")
        // A non-empty uri wins and returns early. Otherwise the argument domain's symbol is used,
        // then the argument name. For example, with uri null, domain null and name "AAPL", this
        // calls getAllData("AAPL").
        symbolUriLazy?.takeIf { it.isNotEmpty() }?.let { uri ->
            Timber
                .tag(org.pelnenex.android.activity.symbol.root.SymbolRootFragmentV2.Companion.TAG)
                .i("fetch symbol data using deeplink $uri")
            rootViewModel.prefetchSymbolData(uri)
            return
        }
        Timber.tag(org.pelnenex.android.activity.symbol.root.SymbolRootFragmentV2.Companion.TAG)
            .i("fetch symbol data without deeplink URL and for symbol $symbolNameLazy")
        rootViewModel.getAllData(symbolDomainLazy?.symbol ?: symbolNameLazy)
    }

    private fun isDarkTheme() = darkThemeLazy

    private fun navigateToTab(symbolTabType: SymbolTabTypeV2) {
        // Example: an adapter with 5 tabs and EARNINGS at index 3 gives itemCount 5, and
        // coerceIn(0, 4) keeps 3. The pager then animates to page 3 and tab 3 is selected. With no
        // adapter, or a -1 for a missing tab, the method only logs; an itemCount of 0 returns.
        val pagerAdapter = binding.viewPager.adapter as? SymbolPagerAdapterV2
        val position = pagerAdapter?.indexOfTab(symbolTabType)

        if (position != null && position != -1) {
            val itemCount = binding.viewPager.adapter?.itemCount ?: 0
            if (itemCount == 0) return
            val safePosition = position.coerceIn(0, itemCount - 1)
            if (safePosition != position) {
                Timber.tag(TAG).w("navigateToTab clamped from $position to $safePosition")
            }
            binding.viewPager.setCurrentItem(safePosition, true)
            // The tab is selected explicitly as well as the pager page, so the tab strip matches
            // even where the mediator has not updated it yet.
            binding.tabLayout.getTabAt(safePosition)?.select()
        } else {
            Timber.tag(TAG).w("Invalid position for tab: ${symbolTabType.tabTitle}")
        }
    }

    /**
     * Holds the fragment through a WeakReference, so the toolbar listener alone does not keep the
     * fragment alive.
     */
    private val toolbarListener = SymbolToolbarV2ListenerImpl(WeakReference(this))

    private fun observeScrubbingState() {
        // A price-details change disables refresh and marks scrubbing on. Only ScrubbingOnReleased
        // in handleScrubbingState turns them back.
        rootViewModel.scrubbingState.observe(viewLifecycleOwner) { uiState ->
            handleScrubbingState(uiState)
        }
        rootViewModel.priceDetailsState.observe(viewLifecycleOwner) { uiState ->
            if (uiState is SocketSymbolPriceUiState.SocketSymbolPriceDetailsChangeV2) {
                Timber.tag(TAG).i("handlePriceDetails : SocketSymbolPriceDetailsChange")
                binding.swipeRefreshLayout.isEnabled = false
                rootViewModel.setScrubbing(true)
            }
        }
    }

    private fun updatePriceAlerts(isPriceAlertSupported: Boolean) {
        // The count is requested only for symbols that support alerts; otherwise the badge is left
        // as it is.
        if (isPriceAlertSupported) {
            rootViewModel.getPriceAlertsCount(symbolDomain?.symbol ?: "")
        }
    }

    private fun observePriceAlertCount() {
        // An expired token starts a refresh, and a successful refresh asks for the count again. A
        // success sets the badge number; an empty result hides the badge.
        rootViewModel.priceAlertsState.observe(viewLifecycleOwner) { uiState ->
            if (uiState is PriceAlertsUIState.GetPriceAlertsCountByTickerSuccess) {
                binding.symbolToolbar.setPriceAlertCount(uiState.count)
            } else if (uiState is PriceAlertsUIState.GetPriceAlertsCountByTickerEmpty) {
                binding.symbolToolbar.hidePriceAlertBadge()
            } else if (uiState is AlertsTokenUiState.FetchRemoteAlertTokenSuccess) {
                rootViewModel.getPriceAlertsCount(symbolDomain?.symbol ?: "")
            } else if (uiState is UIState.AuthoriseTokenExpired) {
                rootViewModel.refreshAlertToken()
            }
        }
    }

    private fun observeSentimentScroll() {
        sentimentSharedViewModel.navigationLiveDataPublic.observe(viewLifecycleOwner) {
            scrollToSentimentTab()
        }
    }

    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    private var tabLayoutMediator: TabLayoutMediator? = null

    private fun setUpViewPager(
        hasSocialData: Boolean,
        symbolTabs: List<SymbolTabTypeV2>,
    ) {
        // The adapter, the page callback and the mediator all use the symbolTabs list given here.
        // So pager position, tab title and tab type agree index by index.
        this.symbolTabs = symbolTabs
        pageChangeCallback =
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    // Pull-to-refresh is allowed only while the pager is idle, so a page change
                    // does not start a reload.
                    binding.swipeRefreshLayout.isEnabled = state == ViewPager2.SCROLL_STATE_IDLE
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    Timber.tag(TAG).i("onPageSelected: $position")
                    // Reads the captured parameter, the same list the adapter was built from, so
                    // the position is a valid index into it.
                    val tabType = symbolTabs[position]
                    updateForTab(tabType)
                }
            }

        with(binding.viewPager) {
            adapter =
                SymbolPagerAdapterV2(
                    this@SymbolRootFragmentV2,
                    symbolDomain,
                    hasSocialData,
                    screenContextLazy,
                    symbolTabs,
                    videoScreenPairId,
                )
            // Swiping between pages is off; pages change only through tab taps and navigateToTab.
            isUserInputEnabled = false

            // updating page change callback after the layout is attached
            addOnLayoutChangeListener(
                object : View.OnLayoutChangeListener {
                    // This one-shot listener removes itself on the first layout and then registers
                    // the page callback once. Later layouts cannot add a duplicate callback.
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int,
                    ) {
                        v.removeOnLayoutChangeListener(this)
                        pageChangeCallback?.let {
                            binding.viewPager.registerOnPageChangeCallback(it)
                        }
                    }
                },
            )
            // Keeps one page on each side of the current one alive.
            offscreenPageLimit = 1
        }
        tabLayoutMediator =
            TabLayoutMediator(
                binding.tabLayout,
                binding.viewPager,
            ) { tab: TabLayout.Tab, position: Int ->
                tab.text = getString(symbolTabs[position].tabTitle)
            }
        // attach creates the tabs from the adapter and keeps them in step with the pager until
        // onDestroyView detaches it.
        tabLayoutMediator?.attach()
    }

    private fun dismissBottomSheet(bottomSheetDialogFragment: BottomSheetDialogFragment?) {
        try {
            // Dismissal is skipped once the parent manager has saved its state or is destroyed.
            // Any exception is logged and not rethrown.
            if (bottomSheetDialogFragment != null && !parentFragmentManager.isStateSaved && !parentFragmentManager.isDestroyed) {
                bottomSheetDialogFragment.dismissAllowingStateLoss()
            }
        } catch (e: Exception) {
            Timber.tag("WhyTrendingBottomDialogFragment").e(e, "Error dismissing dialog: ${bottomSheetDialogFragment?.tag}")
        }
    }

    fun showWhyTrendingDialog(trendingRankDomain: TrendingRankDomain) {
        val fm = parentFragmentManager
        val dialog =
            fm.findFragmentByTag(
                "WhyTrendingBottomDialogFragment",
            ) as? WhyTrendingBottomDialogFragment
        // An existing sheet with this tag that is added and visible is left alone. Otherwise any
        // stale one is dismissed and a new sheet is shown, unless state is already saved, because
        // showing after a state save throws.
        if (dialog == null || !dialog.isAdded || !dialog.isVisible) {
            dismissBottomSheet(dialog)
            if (!fm.isStateSaved) {
                val sheet = WhyTrendingBottomDialogFragment.newInstance(trendingRankDomain, isDarkTheme())
                val weakFragmentManager = WeakReference(fm)
                if (weakFragmentManager.get() != null) {
                    sheet.show(fm, "WhyTrendingBottomDialogFragment")
                }
            }
        }
    }

    private fun registerBackCallback() {
        activity?.let { activity ->
            activity.onBackPressedDispatcher.addCallback(
                this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        // Back first closes a visible full-screen video. Only when no video is
                        // full-screen does it release all pooled players and pop the activity's
                        // back stack.
                        if (binding.fullScreenVideoView.visibility == View.VISIBLE) {
                            hideFullScreenVideo()
                        } else {
                            VideoPlayerPool.releaseAll()

                            this@SymbolRootFragmentV2.activity?.supportFragmentManager?.popBackStack()
                        }
                    }
                },
            )
        }
    }

    internal fun hideFullScreenVideo() {
        // Releases the full-screen player and hides the view, then posts the pair id so the
        // matching inline video can react.
        with(binding.fullScreenVideoView) {
            releasePlayer()
            hide()
        }
        GlobalEventBus.postEvent(STAppEvents.FullScreenVideoDismissed(videoScreenPairId))
    }

    private fun handleScrubbingState(uiState: UIState) {
        // A ScrubbingOnChanged with a null price change leaves refresh and scrubbing as they are.
        // A release always re-enables refresh and clears scrubbing.
        if (uiState is ScrubbingDataUiState.ScrubbingOnChanged) {
            Timber.tag(TAG).i("handleScrubbingData : ScrubbingOnChanged")
            if (uiState.scrubbingPriceChangeDomainV2 != null) {
                binding.swipeRefreshLayout.isEnabled = false
                rootViewModel.setScrubbing(true)
            }
        } else if (uiState is ScrubbingDataUiState.ScrubbingOnReleased) {
            Timber.tag(TAG).i("handleScrubbingData : ScrubbingOnStop")
            binding.swipeRefreshLayout.isEnabled = true
            rootViewModel.setScrubbing(false)
        }
    }

    private fun resetToolbar() {
        // Clears the toolbar's callbacks and the support action bar, so the activity does not keep
        // this view's toolbar after the view is gone.
        binding.symbolToolbar.clearCallbacks()
        binding.symbolToolbar.getToolbar().setNavigationOnClickListener(null)
        (activity as? AppCompatActivity)?.setSupportActionBar(null)
    }

    private fun setUpViews() {
        binding.symbolChatButton.hide()

        binding.symbolFabComposeBtn.apply {
            // The FAB colours are chosen once from the cached dark-mode value.
            if (isDarkTheme()) {
                backgroundTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(context, R.color.black_medium),
                    )
                imageTintList =
                    ColorStateList
                        .valueOf(ContextCompat.getColor(context, R.color.blue_main_dark))
            } else {
                backgroundTintList =
                    ColorStateList
                        .valueOf(ContextCompat.getColor(context, R.color.blue_main))
                imageTintList =
                    ColorStateList
                        .valueOf(ContextCompat.getColor(context, R.color.blue_pressed_dark))
            }
        }

        // FAB click opens ComposeFragment
        binding.symbolFabComposeBtn.setOnClickListener { openComposeFragment() }

        binding.swipeRefreshLayout.apply {
            setOnRefreshListener {
                rootViewModel.reloadSymbolData()
                Timber.tag(TAG).i("setOnRefreshListener")
            }
            // Returning true tells SwipeRefreshLayout that the child can still scroll up, which
            // blocks refresh. Only the chart tab asks the view model. Other tabs, or an index that
            // getOrNull does not find, return false, so a pull always refreshes there.
            setOnChildScrollUpCallback { _, _ ->
                Timber.tag(TAG).i("setOnChildScrollUpCallback")
                if (symbolTabs.getOrNull(binding.viewPager.currentItem) == SymbolTabTypeV2.CHART) {
                    rootViewModel.canScrollUp
                } else {
                    false
                }
            }
        }
        binding.symbolChatButton.setOnClickListener {
            // Moves to the chart first; tracking and opening chat happen only with a non-blank
            // symbol.
            navigateToTab(SymbolTabTypeV2.CHART)
            val symbol = symbolDomain?.symbol
            if (!symbol.isNullOrBlank()) {
                rootViewModel.trackChatButtonClicked(symbol)
                rootViewModel.openChat()
            }
        }
    }

    // endregion

    companion object {
        private const val TAG = "SymbolRootFragmentV2"

        /**
         * Argument keys. newInstance writes the same values as literal strings, so a key changed
         * here must also be changed there.
         */
        private const val symbolName = "ARG_SYMBOL_NAME"
        private const val symbolUri = "ARG_SYMBOL_URI"
        private const val symbolDomainParcelable = "ARG_SYMBOL_DOMAIN"
        private const val screenContext = "ARG_EARNINGS_CALL_SCREEN_CONTEXT"
        private const val SHARE_YOUR_THOUGHTS_CLICKED = "SHARE_YOUR_THOUGHTS_CLICKED"
        private const val VIEW_ALL_CLICKED = "VIEW_ALL_CLICKED"
        private const val videoPairIdKey = "VIDEO_PAIR_ID"

        @JvmStatic
        fun startActivitySafely(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }

        fun newInstance(
            symbolDomain: SymbolDomain? = null,
            symbolName: String,
            uri: String? = null,
        ): SymbolRootFragmentV2 {
            val f = SymbolRootFragmentV2()
            // Example: "AAPL?earningscall" becomes "AAPL/earningscall", split into ["AAPL",
            // "earningscall"], so the name stored is "AAPL" and the context is
            // EARNINGS_CALL_DEEP_LINK. "AAPL/news" keeps NORMAL with name "AAPL", and "AAPL" has
            // one part and is stored as given.
            var tempSymbol = symbolName.replace("?", "/")
            val parts = tempSymbol.split("/")
            var launchContext = SymbolScreenLaunchContext.NORMAL.ordinal

            if (parts.size >= 2) {
                tempSymbol = parts[0]
                val secondPart = parts[1]
                if (secondPart == "earningscall" || secondPart == "companycall" || secondPart == "event") {
                    launchContext = SymbolScreenLaunchContext.EARNINGS_CALL_DEEP_LINK.ordinal
                }
            }

            val b = Bundle()
            b.putString("ARG_SYMBOL_NAME", tempSymbol)
            b.putString("ARG_SYMBOL_URI", uri)
            b.putParcelable("ARG_SYMBOL_DOMAIN", symbolDomain)
            b.putInt("ARG_EARNINGS_CALL_SCREEN_CONTEXT", launchContext)
            f.arguments = b
            return f
        }
    }
}
