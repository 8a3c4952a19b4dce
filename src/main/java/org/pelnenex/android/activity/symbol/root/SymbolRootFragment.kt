/*
 * Renders the screen for one ticker: a header with price, change, pre- and after-hours data,
 * watchers and either a rank or the 52-week range, a tabbed pager, an optional trade partnership
 * button, an ad and earnings-call calls to action. onViewCreated registers LiveData observers on
 * the fragment's own view models and on activity-scoped earnings-call and sentiment view models,
 * subscribes the ticker to the price socket, then sends requests whose answers come back through
 * those observers. Socket prices, chart scrubbing, period changes and app bar changes each arrive
 * as separate UI states and are drawn into the header. Earnings-call data is kept in
 * earningsCallDomain, and each isEarningsCtaEnabled emission picks which CTA view to show.
 * observeStateContext is changed by lifecycle callbacks and join clicks and read when earnings
 * data arrives, to decide whether the player starts.
 */
package org.pelnenex.android.activity.symbol.root

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.doOnAttach
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.account.ui.EmailVerifyPopupFragment
import org.pelnenex.android.activity.account.uistate.EmailVerificationPopupType
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.android.activity.activity.STApplication
import org.pelnenex.android.activity.articleviewer.domain.ArticleData
import org.pelnenex.android.activity.common.TooltipManager
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.compose.analytics.ComposeAnalyticsLocation
import org.pelnenex.android.activity.databinding.FragmentSymbolRootBinding
import org.pelnenex.android.activity.earningscall.adapter.ShareEarningsReportCTAAdapter
import org.pelnenex.android.activity.earningscall.adapter.ShareEarningsReportCTAAdapterAttributes
import org.pelnenex.android.activity.earningscall.analytics.EarningsCallClickLiveEventUnit
import org.pelnenex.android.activity.earningscall.analytics.EarningsCallEventStatus
import org.pelnenex.android.activity.earningscall.analytics.EarningsCallLocationProperties
import org.pelnenex.android.activity.earningscall.analytics.EarningsCallReportType
import org.pelnenex.android.activity.earningscall.customeviews.SymbolScreenEarningsReportCTA
import org.pelnenex.android.activity.earningscall.customeviews.SymbolScreenLiveEarningsView
import org.pelnenex.android.activity.earningscall.model.EarningsCallCTA
import org.pelnenex.android.activity.earningscall.model.EarningsCallEventType
import org.pelnenex.android.activity.earningscall.model.EarningsCallInitializationDomain
import org.pelnenex.android.activity.earningscall.model.EarningsCallReportStyle
import org.pelnenex.android.activity.earningscall.model.UpcomingEventSymbolCTAListener
import org.pelnenex.android.activity.earningscall.model.sponsorship.EarningsCallSponsorshipDomain
import org.pelnenex.android.activity.earningscall.uistate.EarningsCallUIState
import org.pelnenex.android.activity.earningscall.viewmodel.EarningsCallCountdownViewModel
import org.pelnenex.android.activity.earningscall.viewmodel.EarningsCallSharedViewModel
import org.pelnenex.android.activity.earningscall.viewmodel.EarningsCallSymbolWithDataViewModel
import org.pelnenex.android.activity.entitlements.analytics.EntitlementsAnalyticsLocation
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManager
import org.pelnenex.android.activity.globaleventflow.GlobalEventBus
import org.pelnenex.android.activity.globaleventflow.model.STAppEvents
import org.pelnenex.android.activity.home.customviews.watchlist.model.WatchListUIState
import org.pelnenex.android.activity.managers.StreamAdsManager
import org.pelnenex.android.activity.model.symbol.CorporateAction
import org.pelnenex.android.activity.model.symbol.Symbol
import org.pelnenex.android.activity.model.symbol.SymbolAttributesWithPrice
import org.pelnenex.android.activity.model.symbol.SymbolPrices
import org.pelnenex.android.activity.news.domian.NewsUI
import org.pelnenex.android.activity.news.domian.NewsUIState
import org.pelnenex.android.activity.pricealert.PriceAlertsActivity
import org.pelnenex.android.activity.pricealert.uistate.AlertsTokenUiState
import org.pelnenex.android.activity.pricealert.uistate.PriceAlertsUIState
import org.pelnenex.android.activity.socket.STSocket
import org.pelnenex.android.activity.subscriptions.SubscriptionMarketingPageFragment
import org.pelnenex.android.activity.subscriptions.analytics.SubscriptionsMarketingAnalyticsLocation
import org.pelnenex.android.activity.symbol.crypto.viewmodel.CryptoInfoViewModel
import org.pelnenex.android.activity.symbol.earnings.utils.isEarningsEnabledForTheSymbol
import org.pelnenex.android.activity.symbol.feed.analytics.SymbolFeedAnalyticsLocation
import org.pelnenex.android.activity.symbol.fundamentals.data.Fundamentals
import org.pelnenex.android.activity.symbol.fundamentals.uistate.SymbolFundamentalsUIState
import org.pelnenex.android.activity.symbol.root.model.CombinedRank
import org.pelnenex.android.activity.symbol.root.model.FormattedPriceDetails
import org.pelnenex.android.activity.symbol.root.model.FormattedPricePercentageChangeData
import org.pelnenex.android.activity.symbol.root.model.SymbolTab
import org.pelnenex.android.activity.symbol.root.model.SymbolTabForCrypto
import org.pelnenex.android.activity.symbol.root.model.SymbolTabForCryptoWithSentiment
import org.pelnenex.android.activity.symbol.root.model.SymbolTabForCryptoWithSentimentAndStats
import org.pelnenex.android.activity.symbol.root.model.SymbolTabForCryptoWithStats
import org.pelnenex.android.activity.symbol.root.model.SymbolTabType
import org.pelnenex.android.activity.symbol.root.model.SymbolTabWithEarnings
import org.pelnenex.android.activity.symbol.root.model.SymbolTabWithSentimentAndEarnings
import org.pelnenex.android.activity.symbol.root.model.SymbolTabsEnum
import org.pelnenex.android.activity.symbol.root.model.SymbolTabwithSentiment
import org.pelnenex.android.activity.symbol.root.uistate.ScrubbingDataUiState
import org.pelnenex.android.activity.symbol.root.uistate.SocketSymbolPriceUiState
import org.pelnenex.android.activity.symbol.root.uistate.SymbolRootUIState
import org.pelnenex.android.activity.symbol.root.viewmodel.SymbolRootViewModel
import org.pelnenex.android.activity.symbol.sentiment.isSentimentEnabled
import org.pelnenex.android.activity.symbol.sentimentV2.viewmodel.SentimentV2SharedViewModel
import org.pelnenex.android.activity.symbol.util.SymbolRankUtil
import org.pelnenex.android.activity.symbol.whytrending.WhyTrendingBottomDialogFragment
import org.pelnenex.android.activity.symbol.whytrending.domain.TrendingRankDomain
import org.pelnenex.android.activity.theme.ThemeManager
import org.pelnenex.android.activity.tradepartnership.dialog.TradePartnershipHTMLDialogFragment
import org.pelnenex.android.activity.tradepartnership.model.TradePartnershipType
import org.pelnenex.android.activity.ui.customviews.SearchSelectorView
import org.pelnenex.android.activity.ui.customviews.bottomtraydialog.BottomTrayDialog
import org.pelnenex.android.activity.ui.customviews.chart.Period
import org.pelnenex.android.activity.ui.fragment.Compose.ComposeFragment
import org.pelnenex.android.activity.ui.fragment.WatchlistTrendingFragment
import org.pelnenex.android.activity.ui.fragment.trendingdisclosure.TrendingDisclosureDialogFragment
import org.pelnenex.android.activity.util.CustomSnackBar
import org.pelnenex.android.activity.util.GeneralUtils
import org.pelnenex.android.activity.util.SymbolUtils
import org.pelnenex.android.activity.util.delegates.lazyUnsafe
import org.pelnenex.android.activity.util.delegates.lazyUnsafeArg
import org.pelnenex.android.activity.util.extensions.anyMatch
import org.pelnenex.android.activity.util.extensions.copyToClipboard
import org.pelnenex.android.activity.util.extensions.setGone
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.orElseCompute
import org.pelnenex.android.activity.util.extensions.setRoundedCorners
import org.pelnenex.android.activity.util.extensions.showShortToastResource
import org.pelnenex.android.activity.util.extensions.show
import org.pelnenex.android.activity.util.shareLink
import org.pelnenex.android.activity.util.view.AppBarLayoutVerticalOffsetListener
import org.pelnenex.android.activity.util.view.AppBarStateChangeListener
import org.pelnenex.android.activity.util.viewbinding.viewBinding
import timber.log.Timber
import java.lang.ref.WeakReference
import java.util.Locale
import javax.inject.Inject

/**
 * Hilt entry point. The generated base class is given the layout id, and binding binds to that
 * view. The fragment is itself the listener for app bar expansion, the search selector and all
 * three kinds of earnings CTA, so every setListener(this@SymbolRootFragment) call routes CTA
 * clicks back into the overrides below.
 */
@AndroidEntryPoint
class SymbolRootFragment :
  Hilt_SymbolRootFragment(R.layout.fragment_symbol_root),
  AppBarLayoutVerticalOffsetListener,
  SearchSelectorView.SearchSelectorReadyListener,
  UpcomingEventSymbolCTAListener,
  SymbolScreenLiveEarningsView.LiveEarningsSymbolCTAListener,
  SymbolScreenEarningsReportCTA.EarningsReportCTAListener {

  /**
   * Market identifier of the ticker. It is null until a symbol data state arrives and is set both
   * in handleAllData and in bindSymbolData. The pager adapter and the price alerts screen both
   * read it.
   */
  private var symbolMic: String? = null
  /**
   * Assigned in initViews. selectEarningsTab checks isInitialized because it is public and may be
   * called before the view exists. onDestroyView uses it directly, so it expects initViews to have
   * run.
   */
  private lateinit var viewPager: ViewPager2
  /**
   * Kept so onDestroyView can clear the refresh and child-scroll callbacks that initViews
   * installs.
   */
  private var swipeRefresh: SwipeRefreshLayout? = null
  /**
   * True while a chart is being scrubbed. While it is set, onAppBarExpanded keeps pull to refresh
   * off whatever the app bar does. It is written by handleScrubbingData and by the market cap
   * chart scrubbing observer.
   */
  private var scrubbing = false
  /**
   * Copied from each successful symbol data state before the pager is built. Together with
   * isSentimentEnabled it decides whether a tab layout with a sentiment tab is chosen.
   */
  private var hasSentiment = false
  /**
   * Rebuilt on each setPagerAdapter call. It is registered on the pager only through the one-shot
   * layout listener in that method, and it is unregistered in onDestroyView.
   */
  private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
  /**
   * Created on first use in showTrendingTooltip, then closed and nulled in onDestroyView so no
   * tooltip outlives the view.
   */
  private var tooltipManager: TooltipManager? = null
  /**
   * Activity-scoped instance, fetched in onCreate so it exists before any observer in
   * onViewCreated uses it. It is shared with other screens of the same activity, which is how
   * socket events, joined call ids and remove events reach this screen.
   */
  private lateinit var earningsCallViewModel: EarningsCallSharedViewModel
  /**
   * Set in onPause and read and cleared in onResume. Because of this, only a resume that follows a
   * pause marks the next earnings result as coming from the background. The first resume after
   * creation does not.
   */
  private var wasPaused = false
  /**
   * The latest earnings call known for this ticker. It is filled from symbol data, socket events,
   * earnings state results and the YouTube views. While it is null, the CTA, timer and
   * connection-count observers do nothing, and openEarningsCall ignores taps.
   */
  private var earningsCallDomain: EarningsCallInitializationDomain? = null
  /**
   * Passed to trackSponsorshipClick when a join is requested. It is updated from symbol data and
   * from every successful earnings call state.
   */
  private var sponsorshipDomain: EarningsCallSponsorshipDomain? = null
  /**
   * Mirrors tooltipsState. bindTrendingRank shows the trending tooltip once while this is true and
   * then sets it back to false.
   */
  private var showToolTips = false
  /**
   * Injected by Hilt, so it can only be read after attach. isCryptoThemeEnabled and
   * showCorporateAction depend on it.
   */
  @Inject lateinit var themeManager: ThemeManager
  /**
   * When true, onDestroyView releases stream ads even if other symbol screens are still in the
   * activity.
   */
  private var streamAdsOverride = false

  /**
   * Valid only while the fragment's view exists. Every handler that touches it runs from
   * viewLifecycleOwner observers or from view callbacks.
   */
  private val binding by viewBinding(FragmentSymbolRootBinding::bind)
  /**
   * Read lazily from the arguments. newInstance stores it uppercased, so comparisons with socket
   * event symbols, removed-event symbols and watchlist entries use the uppercase ticker.
   */
  private val symbolName: String by lazyUnsafeArg(KEY_SYMBOL_NAME)
  /**
   * Defaults to an empty string. bindTrendingRank checks it for "/whyitstrending", and it is also
   * passed to setupShowStocksFundamentals.
   */
  private val uri: String by lazyUnsafeArg(KEY_SYMBOL_URI)

  /**
   * The last period received from a period change state. It selects the label of the time
   * selector.
   */
  private var period: Period = Period.ONE_DAY

  /**
   * Rounded rectangles used behind the corporate action message. initViews sets their colour and
   * corners, and showCorporateAction picks one based on the theme id.
   */
  private val blackBackground = GradientDrawable()
  private val whiteBackground = GradientDrawable()

  /**
   * The latest price values. bindSymbolData replaces the whole object, while socket price states
   * overwrite last, change and percentChange one field at a time.
   */
  private var prices: SymbolPrices = SymbolPrices()

  private val viewModel by viewModels<SymbolRootViewModel>()
  private val sentimentViewModel by activityViewModels<SentimentV2SharedViewModel>()
  private val countdownViewModel by viewModels<EarningsCallCountdownViewModel>()
  private val symbolWithDataViewModel by viewModels<EarningsCallSymbolWithDataViewModel>()
  private val cryptoInfoViewModel by viewModels<CryptoInfoViewModel>()

  /**
   * How long the trending tooltip stays visible, in milliseconds (7000 ms, that is seven seconds).
   */
  private val tooltipDuration = 7000L

  // When true, the 52-week fundamentals are shown in place of the rank
  private var symbolRankingEnabled: Boolean = true

  /**
   * A single shared instance. The starting values (false, false, null) mean the player is not
   * forced and the result is not treated as a background refresh. Join clicks set
   * forcePlayerStart, while saved state and resume-after-pause set fromBackground.
   * observeEarningsCallState reads these flags but never changes them.
   */
  private val observeStateContext = ObserveEarningsCallStateContext(false, false, null)

  /**
   * Computed once, on first read, which happens in initViews after Hilt injection. A theme change
   * while the fragment is alive is therefore not picked up here.
   */
  private val isCryptoThemeEnabled: Boolean by lazy {
    themeManager.isCryptoThemeEnabled()
  }

  /**
   * Set to the deep-link value by newInstance and reset to NORMAL after each earnings call state
   * is handled. Only the first earnings result after opening from a deep link can start the player
   * on that basis.
   */
  private var launchContext: SymbolScreenLaunchContext = SymbolScreenLaunchContext.NORMAL

  /**
   * Registered as a field initializer, so the launcher exists before the fragment is created, as
   * the activity result API requires. The result is delivered to onAlertsResult.
   */
  private val alertsLauncher = registerForActivityResult(
    ActivityResultContracts.StartActivityForResult()
  ) { result ->
    onAlertsResult(result)
  }

  /**
   * Created once, so the same instance is added in onResume and removed in onPause. Removal
   * matches by identity.
   */
  private val appBarStateListener: AppBarStateChangeListener by lazyUnsafe {
    object : AppBarStateChangeListener() {
      override fun onStateChanged(appBarLayout: AppBarLayout, state: AppBarStateChangeListener.State) {
        onAppBarStateChanged(state)
      }
    }
  }

  /**
   * Only a RESULT_OK with data changes the badge. The "alertsCount" extra defaults to 0. For
   * example, a count of 3 shows the badge with "3", while 0 or a missing extra hides it. When the
   * price alerts feature flag is off, the badge is hidden whatever count came back.
   */
  private fun onAlertsResult(result: ActivityResult) {
    if (result.resultCode == Activity.RESULT_OK) {
      result.data?.let {
        val alertsCount = it.getIntExtra("alertsCount", 0)
        with(binding.symbolToolbar) {
          if (FeatureFlagManager.isPriceAlertsEnabled) {
            with(alertNotificationBadge) {
              if (alertsCount > 0) {
                show()
                text = alertsCount.toString()
              } else {
                hide()
              }
            }
          } else {
            alertNotificationBadge.hide()
          }
        }
      }
    }
  }

  companion object {
    private const val KEY_SYMBOL_NAME = "key.symbol.name"
    private const val KEY_SYMBOL_URI = "key.symbol.uri"
    private const val TAG = "SymbolRootFragment"
    private const val EARNINGS_CALL_TAG = "Earnings Call Symbol Page"

    /**
     * Normalises the incoming symbol text. Every "?" becomes "/", and if there are at least two
     * parts, the first part is the ticker. For example, "aapl?earningscall" becomes
     * "aapl/earningscall", gives the ticker "AAPL" and sets the deep-link context. "tsla/feed"
     * gives "TSLA" with the normal context. "msft" has no separator and stays whole as "MSFT".
     */
    @JvmStatic
    fun newInstance(symbolName: String, uri: String = ""): SymbolRootFragment {
      val fragment = SymbolRootFragment()
      val extraParts = symbolName.replace("?", "/")
      val split = extraParts.split("/")
      var tickerName = extraParts
      if (split.size >= 2) {
        tickerName = split[0]
        // Only these three second segments mark an earnings call deep link. Any other suffix is
        // dropped and the context stays NORMAL.
        if (split[1] == "earningscall" || split[1] == "companycall" || split[1] == "event") {
          fragment.launchContext = SymbolScreenLaunchContext.EARNINGS_CALL_DEEP_LINK
        }
      }

      // Locale.ROOT makes the uppercasing independent of the device language, so the same input
      // always gives the same ticker.
      fragment.arguments =
        bundleOf(KEY_SYMBOL_NAME to tickerName.uppercase(Locale.ROOT), KEY_SYMBOL_URI to uri)

      return fragment
    }
  }

  /**
   * Registering here ties the back callback to this fragment's lifecycle. It is active only while
   * the fragment is started and is removed when the fragment is destroyed.
   */
  override fun onAttach(context: Context) {
    super.onAttach(context)
    registerBackHandler()
  }

  /**
   * Both result listeners are keyed by strings on the parent fragment manager and scoped to this
   * fragment's lifecycle. Only results posted under these exact keys reach them.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    Timber.tag(TAG).i("onCreate")
    parentFragmentManager.setFragmentResultListener(
      "SHARE_YOUR_THOUGHTS_CLICKED", this
    ) { _, _ ->
      openComposeWithTicker(SymbolFeedAnalyticsLocation.WHY_ITS_TRENDING)
    }
    parentFragmentManager.setFragmentResultListener(
      "VIEW_ALL_CLICKED", this
    ) { _, _ ->
      (activity as MainActivity?)?.callWhyTrendingViewer()
    }

    // ViewModelProvider with the activity as owner returns the activity-scoped instance, the same
    // one other fragments of the activity see.
    earningsCallViewModel = ViewModelProvider(requireActivity()).get(EarningsCallSharedViewModel::class.java)
  }

  /**
   * Order matters here. initViews has to run first because it assigns viewPager and the refresh
   * layout that later observers use. observeViewModel registers the symbol data observer before it
   * sends the symbol data request.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initViews()
    observeViewModel()
    connectSocket()
    observeStockRank()
    observeSymbolRankingFeatureFlag()
    observeEarningsCallEventUpdate()
    observeJoinedCallIdChanged()
    observeWatchlistActionLiveData()
    viewModel.sendActionPullSymbolNews()
    viewModel.sendActionGetSymbolTabOptions()
    checkForAppUpdate()
    // On recreation the next earnings result is treated as a background refresh with no forced
    // player. This is set before observeEarningsCallState is registered, so the first delivered
    // state already sees these flags.
    if (savedInstanceState != null) {
      observeStateContext.forcePlayerStart = false
      observeStateContext.fromBackground = true
      observeStateContext.initialTimeRemaining = null
    }
    observeEarningsCallState()
    observeSymbolScreenEarningsCallCTAEnabled()
    observeRemoveEvent()
    observeSTNews()
    observeMarketCapChartScrubbed()
    observerShowToolTips()
    Timber.tag(TAG).i("onViewCreated")
  }

  /**
   * Teardown happens before super. It removes the ticker from the price stream, detaches the
   * refresh callbacks, and releases stream ads when the main activity lists no SymbolRootFragment
   * or when the override is set. It then unregisters the pager callback and drops the adapter so
   * the pager's pages are not kept past the view.
   */
  override fun onDestroyView() {
    Timber.tag(TAG).i("onDestroyView")

    val socketSymbol = viewModel.getMainSymbol()
    // If getMainSymbol returns null, there is no stream subscription to remove and the socket is
    // left alone.
    socketSymbol?.let {
      STSocket.removeFromSymbolStream(it)
    }

    swipeRefresh?.apply {
      setOnRefreshListener(null)
      setOnChildScrollUpCallback(null)
    }

    val mainActivity = STApplication.mainActivity
    // Without a main activity there is nothing to count, so the ads are released unconditionally.
    if (mainActivity != null) {
      if (mainActivity.supportFragmentManager.fragments.count { it is SymbolRootFragment } == 0 || streamAdsOverride) {
        // No Symbol Roots left on the stack, releasing stream ads
        StreamAdsManager.releaseAds()
      }
    } else {
      StreamAdsManager.releaseAds()
    }

    pageChangeCallback?.let {
      viewPager.unregisterOnPageChangeCallback(it)
    }
    viewPager.adapter = null
    tooltipManager?.close()
    tooltipManager = null

    super.onDestroyView()
  }

  /**
   * Runs when a fragment transaction shows or hides this fragment. On becoming visible, with a
   * view present, it re-requests news and symbol data so the header catches up.
   */
  override fun onHiddenChanged(hidden: Boolean) {
    if (!hidden && view != null) {
      viewModel.sendActionPullSymbolNews()
      viewModel.sendActionGetSymbolData(symbolName)
    }
  }

  /**
   * Saves the trending values in the view model and stops app bar tracking while the fragment is
   * not resumed.
   */
  override fun onPause() {
    super.onPause()
    Timber.tag(TAG).i("onPause")

    viewModel.updateCalculatedTrendingValues()
    binding.appBarLayout.removeOnOffsetChangedListener(appBarStateListener)
    wasPaused = true
  }

  /**
   * Re-adds the app bar listener and fetches earnings call data on every resume. The result goes
   * through observeEarningsCallState, with fromBackground set when the fragment was paused in
   * between.
   */
  override fun onResume() {
    super.onResume()
    Timber.tag(TAG).i("onResume")

    viewModel.getCalculatedTrendingValues()
    binding.appBarLayout.addOnOffsetChangedListener(appBarStateListener)
    if (wasPaused) {
      observeStateContext.forcePlayerStart = false
      observeStateContext.fromBackground = true
      observeStateContext.initialTimeRemaining = null
    }
    symbolWithDataViewModel.fetchEarningsCallData(symbolName)
    wasPaused = false
  }

  /**
   * Public entry for jumping to the earnings tab without animation. It does nothing before the
   * view is built or while the adapter is not a SymbolPagerAdapter.
   */
  fun selectEarningsTab() {
    if (::viewPager.isInitialized) {
      if (viewPager.adapter != null && viewPager.adapter is SymbolPagerAdapter) {
        val earningsTabPosition = (viewPager.adapter as SymbolPagerAdapter).getTabPosition(SymbolTabsEnum.EARNINGS)
        viewPager.setCurrentItem(earningsTabPosition, false)
      }
    }
  }

  fun setStreamAdsOverride(streamAdsOverride: Boolean) {
    this.streamAdsOverride = streamAdsOverride
  }

  /**
   * Back presses pop the parent fragment manager's back stack, so this screen closes instead of
   * the activity's default back handling running.
   */
  private fun registerBackHandler() {
    activity?.apply {
      onBackPressedDispatcher.addCallback(this@SymbolRootFragment, object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
          Timber.tag(TAG).i("handleOnBackPressed")
          parentFragmentManager.popBackStack()
        }
      })
    }
  }

  /**
   * Wires up the header, toolbar, floating button, refresh layout and ranking widgets once per
   * view. The search selector gets a weak reference to this fragment as its ready listener.
   */
  private fun initViews() {
    searchSelectorView = requireView().findViewById(R.id.searchSelector)
    searchSelectorView.setSearchSelectorReadyListener(WeakReference(this))
    searchOverlayView = binding.searchOverlay
    searchOverlayView.visibility = View.GONE
    // Tapping the overlay closes the search selector, but only while the selector is visible.
    searchOverlayView.setOnClickListener {
      if (searchSelectorView.visibility == View.VISIBLE) {
        toggleSearchSelector(false)
      }
    }

    swipeRefresh = requireView().findViewById(R.id.srlSymbolRoot)
    viewPager = requireView().findViewById(R.id.symbolViewPager)
    // Swiping between pages is disabled, so pages change only through tab taps or setCurrentItem
    // calls.
    viewPager.isUserInputEnabled = false
    blackBackground.apply {
      shape = GradientDrawable.RECTANGLE
      setColor(Color.BLACK)
      cornerRadius = GeneralUtils.densityIndependentPixels
    }
    whiteBackground.apply {
      shape = GradientDrawable.RECTANGLE
      setColor(Color.WHITE)
      cornerRadius = GeneralUtils.densityIndependentPixels
    }
    binding.viewSymbolDetails.corporateActionMessage.visibility = View.GONE
    with(binding) {
      fab.apply {
        // The crypto theme uses a yellow button with a dark icon. Every other theme uses blue with
        // a white icon.
        if (isCryptoThemeEnabled) {
          backgroundTintList =
              ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_yellow_1))
          imageTintList =
              ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_dark_grey_1))
        } else {
          backgroundTintList =
              ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_blue_3))
          imageTintList =
              ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_white_1))
        }
        // Opens compose prefilled with the ticker and without a feed analytics location.
        setOnClickListener {
          openComposeWithTicker()
        }
      }
      symbolToolbar.apply {
        // Sends the tap through the activity's back dispatcher, which reaches the callback added
        // in registerBackHandler and pops the back stack.
        backButton.setOnClickListener {
          requireActivity().onBackPressed()
          Timber.tag(TAG).i("backButton clicked")
        }
        setOnWatchButtonListener {
          onWatchButtonClick()
          Timber.tag(TAG).i("onWatchButtonClick")
        }
        // Hidden here and shown again only by updateTradeButtonsPosition for non-Gemini
        // partnerships.
        tradeButtonsBuffer.visibility = View.GONE
      }
      srlSymbolRoot.apply {
        // A pull refreshes news and the stock rank. The spinner is turned off in handleAllData
        // when a symbol data state arrives.
        setOnRefreshListener {
          viewModel.sendActionPullSymbolNews()
          viewModel.sendActionGetSymbolStockRank()
          Timber.tag(TAG).i("setOnRefreshListener")
        }

        // Only on the feed tab does the view model decide whether the child can still scroll up.
        // On any other tab false is returned, so a pull at the top always starts a refresh.
        setOnChildScrollUpCallback { _, _ ->
          Timber.tag(TAG).i("setOnChildScrollUpCallback")
          if (symbolViewPager.currentItem == (symbolViewPager.adapter as? SymbolPagerAdapter)?.getTabPosition(SymbolTabsEnum.FEED)) {
            viewModel.canChildScrollUp()
          } else {
            false
          }
        }
      }

      viewSymbolDetails.stDataContainer.apply {
        // Rounding waits for layout so the view has its final size.
        showRanking.doOnLayout {
          it.setRoundedCorners(75F)
        }
        showRanking.setOnClickListener {
          Timber.tag(TAG).i("showRanking clicked")
          (activity as MainActivity).callWhyTrendingViewer()
        }
        // Opens the trending disclosure dialog through the activity's fragment manager. The dialog
        // is skipped when the fragment is detached.
        infoIcon.setOnClickListener {
          Timber.tag(TAG).i("infoIcon clicked")
          val trendingInfoFragment = TrendingDisclosureDialogFragment.newInstance(true)
          activity?.supportFragmentManager?.let {
            trendingInfoFragment.show(it, null)
          }
        }
      }
    }
  }

  /**
   * Each selected-tab emission rebuilds the pager adapter and attaches a new tab mediator with the
   * same inputs. It is registered from handleAllData only while shouldShowFundamentalsTab is true.
   */
  private fun observerTabSelectionLiveData(isEarningsEnabled: Boolean, isCryptoDataSectionEnabled: Boolean) {
    viewModel.symbolScreenSelectedTab.observe(viewLifecycleOwner) { tab ->
      setPagerAdapter(tab, isEarningsEnabled, isCryptoDataSectionEnabled)
      setupTabMediator(isEarningsEnabled, isCryptoDataSectionEnabled)
    }
  }

  /**
   * Chooses a tab layout type and installs a new adapter for it. For crypto, the choice depends on
   * sentiment, then on the data section: both gives SymbolTabForCryptoWithSentimentAndStats, and
   * neither gives SymbolTabForCrypto. For other tickers, sentiment with earnings gives
   * SymbolTabWithSentimentAndEarnings, sentiment alone gives SymbolTabwithSentiment, earnings
   * alone gives SymbolTabWithEarnings, and otherwise SymbolTab is used.
   */
  private fun setPagerAdapter(symbolTab: SymbolTabsEnum, isEarningsEnabled: Boolean, isCryptoDataSectionEnabled: Boolean) {
    var tabOptions: SymbolTabType = SymbolTab
    // The callback captures tabOptions by reference. Even though it is created before tabOptions
    // is decided, onPageSelected sees the final value assigned below.
    pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
      override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
        // Pull to refresh is allowed only while the pager is idle, so a page transition cannot
        // trigger a refresh.
        binding.srlSymbolRoot.isEnabled = state == ViewPager2.SCROLL_STATE_IDLE
      }
      // Each tab type puts the feed at its own position, so every branch compares with that type's
      // own FEED ordinal. The floating compose button is visible only on the feed, and the title
      // of the selected tab is reported to the view model.
      override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        when (tabOptions) {
          SymbolTabwithSentiment -> {
            with(binding.fab) {
              visibility = if (position == SymbolTabwithSentiment.FEED.ordinal) {
                View.VISIBLE
              } else {
                View.GONE
              }
            }
            viewModel.sendActionSymbolScreenTabChanged(
              getString(SymbolTabwithSentiment.getTitleRes(position))
            )
          }
          SymbolTabForCryptoWithSentiment -> {
            with(binding.fab) {
              visibility = if (position == SymbolTabForCryptoWithSentiment.FEED.ordinal) {
                View.VISIBLE
              } else {
                View.GONE
              }
            }
            viewModel.sendActionSymbolScreenTabChanged(
              getString(SymbolTabForCryptoWithSentiment.getTitleRes(position))
            )
          }
          SymbolTabForCryptoWithSentimentAndStats -> {
            with(binding.fab) {
              visibility = if (position == SymbolTabForCryptoWithSentimentAndStats.FEED.ordinal) {
                View.VISIBLE
              } else {
                View.GONE
              }
            }
            viewModel.sendActionSymbolScreenTabChanged(
              getString(SymbolTabForCryptoWithSentimentAndStats.getTitleRes(position))
            )
          }
          SymbolTabForCrypto -> {
            with(binding.fab) {
              visibility = if (position == SymbolTabForCrypto.FEED.ordinal) {
                View.VISIBLE
              } else {
                View.GONE
              }
            }
            viewModel.sendActionSymbolScreenTabChanged(
              getString(SymbolTabForCrypto.getTitleRes(position))
            )
          }
          SymbolTabForCryptoWithStats -> {
            with(binding.fab) {
              visibility = if (position == SymbolTabForCryptoWithStats.FEED.ordinal) {
                View.VISIBLE
              } else {
                View.GONE
              }
            }
            viewModel.sendActionSymbolScreenTabChanged(
              getString(SymbolTabForCryptoWithStats.getTitleRes(position))
            )
          }
          SymbolTabWithSentimentAndEarnings -> {
            with(binding.fab) {
              visibility = if (position == SymbolTabWithSentimentAndEarnings.FEED.ordinal) {
                View.VISIBLE
              } else {
                View.GONE
              }
            }
            viewModel.sendActionSymbolScreenTabChanged(
              getString(SymbolTabWithSentimentAndEarnings.getTitleRes(position))
            )
          }
          SymbolTabWithEarnings -> {
            with(binding.fab) {
              visibility = if (position == SymbolTabWithEarnings.FEED.ordinal) {
                View.VISIBLE
              } else {
                View.GONE
              }
            }
            viewModel.sendActionSymbolScreenTabChanged(
              getString(SymbolTabWithEarnings.getTitleRes(position))
            )
          }
          else -> {
            with(binding.fab) {
              visibility = if (position == SymbolTab.FEED.ordinal) {
                View.VISIBLE
              } else {
                View.GONE
              }
            }
            viewModel.sendActionSymbolScreenTabChanged(
              getString(SymbolTab.getTitleRes(position))
            )
          }
        }
      }
    }
    val isCrypto: Boolean = SymbolUtils.isCrypto(symbolName)
    if (isCrypto) {
      tabOptions = if (isSentimentEnabled(symbolName) && hasSentiment) {
        if (isCryptoDataSectionEnabled) {
          SymbolTabForCryptoWithSentimentAndStats
        } else {
          SymbolTabForCryptoWithSentiment
        }
      } else {
        if (isCryptoDataSectionEnabled) {
          SymbolTabForCryptoWithStats
        } else {
          SymbolTabForCrypto
        }
      }
    } else if (isSentimentEnabled(symbolName) && hasSentiment) {
      // isEarningsEnabledForTheSymbol combines the ticker with the flag from the symbol data
      // state. Only when both pass is an earnings tab included.
      tabOptions = if (isEarningsEnabledForTheSymbol(symbolName, isEarningsEnabled)) {
        SymbolTabWithSentimentAndEarnings
      } else {
        SymbolTabwithSentiment
      }
    } else if (isEarningsEnabledForTheSymbol(symbolName, isEarningsEnabled)) {
      tabOptions = SymbolTabWithEarnings
    }

    with(binding.symbolViewPager) {
      // The adapter receives the tab type and the current symbolMic and hasSentiment values.
      // handleAllData sets both of those before this observer is registered.
      adapter = SymbolPagerAdapter(
        this@SymbolRootFragment, symbolName, symbolMic, tabOptions, hasSentiment, isCryptoDataSectionEnabled
      )
      // On this path the requested tab is selected once the pager is attached, with smooth
      // scrolling, and then the view model flag is cleared.
      if (viewModel.shouldShowFundamentalsTab) {
        doOnAttach {
          setCurrentItem(tabOptions.getPosition(symbolTab), true)
        }
        viewModel.setShouldShowStocksFundamentalsTab(false)
        // The listener removes itself on its first call, so the page change callback is registered
        // once per adapter build, after the pager has been laid out.
        addOnLayoutChangeListener(object :
          View.OnLayoutChangeListener {
          override fun onLayoutChange(
            v: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
          ) {
            v.removeOnLayoutChangeListener(this)
            pageChangeCallback?.let {
              binding.symbolViewPager.registerOnPageChangeCallback(it)
            }
          }
        })
      }
      // Keeps up to three pages on each side of the current page alive, so switching tabs does not
      // recreate them.
      offscreenPageLimit = 3
    }
  }

  /**
   * Recomputes the same tab type from the same inputs as setPagerAdapter so that tab titles line
   * up with the adapter's pages. A new mediator is attached on every call.
   */
  private fun setupTabMediator(isEarningsEnabled: Boolean, isCryptoDataSectionEnabled: Boolean) {
    with(binding) {
      TabLayoutMediator(tabLayout, symbolViewPager) { tab, position ->
        val isCrypto: Boolean = SymbolUtils.isCrypto(symbolName)
        val tabOptions: SymbolTabType = if (isCrypto) {
          if (isSentimentEnabled(symbolName) && hasSentiment) {
            if (isCryptoDataSectionEnabled) {
              SymbolTabForCryptoWithSentimentAndStats
            } else {
              SymbolTabForCryptoWithSentiment
            }
          } else {
            if (isCryptoDataSectionEnabled) {
              SymbolTabForCryptoWithStats
            } else {
              SymbolTabForCrypto
            }
          }
        } else if (isSentimentEnabled(symbolName) && hasSentiment) {
          if (isEarningsEnabledForTheSymbol(symbolName, isEarningsEnabled)) {
            SymbolTabWithSentimentAndEarnings
          } else {
            SymbolTabwithSentiment
          }
        } else if (isEarningsEnabledForTheSymbol(symbolName, isEarningsEnabled)) {
          SymbolTabWithEarnings
        } else {
          SymbolTab
        }
        tab.text = getString(tabOptions.getTitleRes(position))
      }.attach()
    }
  }

  /**
   * Opens the subscription marketing page, tagged with the symbol page location, through the main
   * activity's animated transition.
   */
  private fun showSubscriptionMarketing() {
    activity?.let {
      (it as MainActivity).animateActivity(
        SubscriptionMarketingPageFragment.newInstance(SubscriptionsMarketingAnalyticsLocation.SYMBOL_PAGE),
        this, true, true, "MARKETING_PAGE_FRAGMENT"
      )
    }
  }

  /**
   * Creates the tooltip manager on first use and anchors the message to the trending view in the
   * toolbar. It then records that the tooltip was shown and sends an analytics action. It does
   * nothing when the fragment has no context.
   */
  private fun showTrendingTooltip() {
    this.context?.let {
      if (tooltipManager == null) {
        tooltipManager = TooltipManager(it)
      }
      val message = getString(R.string.trending_tooltip_message, symbolName)
      tooltipManager?.showTrendingTooltip(
        binding.symbolToolbar.trendingViewContainer,
        message,
        tooltipDuration
      )
      viewModel.sendActionSaveIsTrendingShown()
      viewModel.sendActionTrendingInfoButtonPressed(symbolName)
    }
  }

  /**
   * Shows the why-trending bottom sheet for the given rank, themed by the crypto flag, on the
   * parent fragment manager.
   */
  private fun showWhyTrending(trendingRankDomain: TrendingRankDomain) {
    val name = "SearchBySymbolsBottomSheetDialogFragment"
    val fragment = WhyTrendingBottomDialogFragment.newInstance(trendingRankDomain, isCryptoThemeEnabled)
    WeakReference(parentFragmentManager)
      .get()
      ?.let {
        fragment.show(parentFragmentManager, name)
      }
  }

  /**
   * Asks the main activity to check for an in-app update. This is skipped when the activity is not
   * available.
   */
  private fun checkForAppUpdate() {
    Timber.tag("InAppUpdate").d("Checking for update")

    (activity as MainActivity?)?.checkInAppUpdate()
  }

  /**
   * Registers the header observers. Fundamentals are drawn only while symbolRankingEnabled is
   * true. On a fundamentals error or server error, the 52-week labels are shown with "--"
   * placeholders and the rank spinner is hidden. Suspension, unverified email and unauthorised
   * states are handed to the main activity.
   */
  private fun observeViewModel() {
    viewModel.fundamentalsUiState.observe(viewLifecycleOwner) { uiState ->
      when (uiState) {
        is SymbolFundamentalsUIState.SymbolFundamentalsSuccess -> {
          if (symbolRankingEnabled) {
            bindFundamentals(uiState.symbolFundamentals.fundamentals)
          }
        }

        is SymbolFundamentalsUIState.SymbolFullFundamentalsError, is UIState.ServerError -> {
          with(binding.viewSymbolDetails) {
            trendingRankOr52wkHighLabel.text = getText(R.string.wk_high_52)
            weekLowOrNewWatchersRankLabel.text = getText(R.string.wk_low_52)
            weekLowOrNewWatcherRank.text = "--"
            weekHighOrTrendingRank.text = "--"
            rankProgressbar.visibility = View.GONE
          }
        }

        is UIState.UserSuspendedError -> {
          STApplication.mainActivity?.showUserSuspended(uiState.suspendMessage)
        }

        is UIState.EmailNotVerifiedError -> {
          STApplication.mainActivity?.showEmailNotVerifiedAlertDialog()
        }

        is UIState.UnAuthorizedError -> STApplication.mainActivity?.logout(true)

        else -> {}
      }
    }

    viewModel.symbolDataUiState.observe(viewLifecycleOwner) { uiState ->
      handleAllData(uiState)
    }
    // Sent after the observer above is registered, so the response is handled by handleAllData.
    viewModel.sendActionGetSymbolData(symbolName)

    viewModel.getPriceUiState.observe(viewLifecycleOwner) { uiState ->
      handleSocketPriceData(uiState)
    }

    viewModel.scrubbingDataUiState.observe(viewLifecycleOwner) { uiState ->
      handleScrubbingData(uiState)
    }

    viewModel.priceDetailsUiState.observe(viewLifecycleOwner) { uiState ->
      handlePriceDetails(uiState)
    }

    viewModel.periodChangeUiState.observe(viewLifecycleOwner) { uiState ->
      handlePeriodChange(uiState)
    }

    viewModel.appBarStateUiState.observe(viewLifecycleOwner) { uiState ->
      handleAppBarStateChange(uiState)
    }

    // Sets the initial watch state from the signed-in user's watchlist. Without a user the toolbar
    // keeps its default state.
    STApplication.getCurrentUser()?.let {
      setWatchButtonState(it.watchlist.symbols)
    }
    observePriceAlertCount()
    observeTradeButtonsPositionLiveData()

    // When the shared sentiment view model requests its tab, the pager jumps to the sentiment
    // position without animation. This only happens once a SymbolPagerAdapter is installed.
    sentimentViewModel.tabSelectResult.observe(viewLifecycleOwner) {
      if (viewPager.adapter != null && viewPager.adapter is SymbolPagerAdapter) {
        val sentimentPosition = (viewPager.adapter as SymbolPagerAdapter).getTabPosition(SymbolTabsEnum.SENTIMENT)
        viewModel.sendActionSentimentTabSelected()
        viewPager.setCurrentItem(sentimentPosition, false)
      }
    }
  }

  /**
   * Only AppBarStateChanged states change the toolbar subtitle. Other states are ignored.
   */
  private fun handleAppBarStateChange(uiState: UIState) {
    Timber.tag(TAG).i("handleAppBarStateChange")
    if (uiState is SocketSymbolPriceUiState.AppBarStateChanged) {
      Timber.tag(TAG).i("AppBarStateChanged")
      updateSubtitle(uiState.subTitle, uiState.subTitleColor)
    }
  }

  /**
   * subTitleColor is a colour resource id and is resolved against the current context.
   */
  private fun updateSubtitle(subTitle: String, subTitleColor: Int) {
    with(binding.symbolToolbar) {
      setSubtitle(subTitle)
      setSubtitleColor(ContextCompat.getColor(requireContext(), subTitleColor))
    }
  }

  /**
   * Redraws the header from the formatted values and then copies the raw last, change and percent
   * change into prices. Other states are ignored.
   */
  private fun handleSocketPriceData(uiState: UIState) {
    Timber.tag(TAG).i("handleSocketPriceData")
    if (uiState is SocketSymbolPriceUiState.SocketSymbolPriceReceived) {
      Timber.tag(TAG).i("SocketSymbolPriceReceived")
      updateViewsOnPricesChange(uiState.formattedPriceDetails, uiState.formattedStockPrice, uiState.formattedPricePercentageChangeData)
      prices.last = uiState.prices.last
      prices.change = uiState.prices.change
      prices.percentChange = uiState.prices.percentChange
    }
  }

  /**
   * Text size depends on screen density: density 1.5 or lower uses 12 dip, anything higher uses 14
   * dip. For example, density 1.5 with ONE_WEEK gives 12 dip and the "past week" label. ONE_DAY
   * makes the selector INVISIBLE, which keeps its space, and forces 14 dip on both views.
   */
  private fun handlePeriodChange(uiState: UIState) {
    if (uiState is SocketSymbolPriceUiState.SocketSymbolPeriodChange) {
      Timber.tag(TAG).i("handlePeriodChange : SocketSymbolPeriodChange")
      period = uiState.period
      with(binding.viewSymbolDetails) {
        timeSelectorSpinner.visibility = View.VISIBLE
        val textSizePercent = if (GeneralUtils.density.toDouble() <= 1.5) {
          12F
        } else {
          14F
        }
        percentageTimelineTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizePercent)
        timeSelectorSpinner.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizePercent)
        when (period) {
          Period.ONE_DAY -> {
            timeSelectorSpinner.visibility = View.INVISIBLE
            percentageTimelineTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14F)
            timeSelectorSpinner.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14F)
          }
          Period.ONE_WEEK -> {
            timeSelectorSpinner.text = getString(R.string.chart_symbol_timeframe_past_week)
          }
          Period.ONE_MONTH -> {
            timeSelectorSpinner.text = getString(R.string.chart_symbol_timeframe_past_month)
          }
          Period.THREE_MONTH -> {
            timeSelectorSpinner.text = getString(R.string.chart_symbol_timeframe_past_three_months)
          }
          Period.SIX_MONTH -> {
            timeSelectorSpinner.text = getString(R.string.chart_symbol_timeframe_past_six_months)
          }
          Period.ONE_YEAR -> {
            timeSelectorSpinner.text = getString(R.string.chart_symbol_timeframe_past_year)
          }
          Period.ALL_TIME -> {
            timeSelectorSpinner.text = getString(R.string.chart_symbol_timeframe_all)
          }
          Period.FIVE_YEAR -> {
            timeSelectorSpinner.text = getString(R.string.chart_symbol_timeframe_past_five_years)
          }
          Period.YEAR_TO_DATE -> {
            timeSelectorSpinner.text = getString(R.string.chart_symbol_timeframe_ytd)
          }
          else -> {}
        }
      }
      // The change text is redrawn after the label so it matches the new period.
      updateStockPriceChangeData(uiState.formattedPricePercentageChangeData)
    }
  }

  /**
   * Price details replace the percent-change row. Pull to refresh and pager input are turned off
   * while the details are shown.
   */
  private fun handlePriceDetails(uiState: UIState) {
    if (uiState is SocketSymbolPriceUiState.SocketSymbolPriceDetailsChange) {
      Timber.tag(TAG).i("handlePriceDetails : SocketSymbolPriceDetailsChange")
      with(binding) {
        viewSymbolDetails.stockPriceDetailsContainer.visibility = View.VISIBLE
        viewSymbolDetails.percentageChangeContainer.visibility = View.INVISIBLE
        srlSymbolRoot.isEnabled = false
        symbolViewPager.isUserInputEnabled = false
        viewSymbolDetails.stockPriceDetailsContainer.updateUI(uiState.formattedStockPriceDetails, symbolName)
      }
    }
  }

  /**
   * A null scrubbing price means the scrub ended. The flag is cleared, the percent-change row
   * comes back and the method returns. A non-null price marks scrubbing, disables pull to refresh
   * and hides the data section through the view model. Re-enabling refresh is left to
   * onAppBarExpanded and the pager's idle state.
   */
  private fun handleScrubbingData(uiState: UIState) {
    if (uiState is ScrubbingDataUiState.ScrubbingOnChanged) {
      Timber.tag(TAG).i("handleScrubbingData : ScrubbingOnChanged")
      val scrubbingPrice = uiState.data
      val priceUnSubscribed = uiState.priceUnSubscribed
      if (scrubbingPrice.isPriceNull) {
        scrubbing = false
        with(binding.viewSymbolDetails) {
          percentageChangeContainer.visibility = View.VISIBLE
          stockPriceDetailsContainer.visibility = View.GONE
        }
        // When the price stream is unsubscribed, the header keeps its current change text.
        if (!priceUnSubscribed) {
          updateStockPriceChangeData(uiState.formattedPricePercentageChangeData)
        }
        return
      }
      with(binding.viewSymbolDetails) {
        percentageChangeContainer.visibility = View.VISIBLE
        stockPriceDetailsContainer.visibility = View.GONE
      }

      scrubbingPrice.price?.let {
        it.toDouble()
        binding.srlSymbolRoot.isEnabled = false
        // This is true on this path, since the null-price case already returned above.
        scrubbing = !scrubbingPrice.isPriceNull
        viewModel.updateStDataVisibility(scrubbing)
      }

      if (!priceUnSubscribed) {
        updateStockPriceChangeData(uiState.formattedPricePercentageChangeData)
      }

      // The last price text is shown only when it is present and the price stream is subscribed.
      if (!priceUnSubscribed) {
        uiState.lastPriceUpdated?.let {
          binding.viewSymbolDetails.stockPrice.text = it
        }
      }
    }
  }

  /**
   * On success, hasSentiment and symbolMic are set before the tab observer is registered, because
   * the pager adapter reads them. Then the alert button, rank, prices, corporate action, earnings
   * domain, partnership button and ad are bound. Every error branch stops the refresh spinner and
   * hands the error to the main activity.
   */
  private fun handleAllData(uiState: UIState) {
    if (uiState is SymbolRootUIState.SymbolDataWithPriceSuccess) {
      hasSentiment = uiState.hasSentiment
      symbolMic = uiState.symbolData.symbolData?.symbolMic

      if (viewModel.shouldShowFundamentalsTab) {
        observerTabSelectionLiveData(uiState.isEarningsEnabled, uiState.isCryptoDataSectionEnabled)
        viewModel.setupShowStocksFundamentals(uri)
      }

      updateAlertButton(uiState.isPriceAlertSupported, uiState.symbolData.symbolData?.symbolMic)
      bindTrendingRank(uiState.trendingRankData)

      binding.symbolToolbar.tradeButtonsBuffer.visibility = View.GONE
      updateStockPrice(uiState.formattedStockPrice)
      updatePreAfterHours(uiState.formattedPriceDetails)
      updateStockPriceChangeData(uiState.pricePercentChange)
      uiState.symbolData.symbolData?.corporateAction?.let {
        showCorporateAction(it)
      }
      // A domain in the symbol data replaces the stored one and asks the shared view model to
      // refresh the CTA, which leads to the isEarningsCtaEnabled observer choosing a view.
      uiState.earningsCallDomain?.let {
        earningsCallDomain = it
        sponsorshipDomain = it.sponsorship
        earningsCallViewModel.sendActionRefreshSymbolCta()
      }
      bindSymbolData(uiState.symbolData.symbolData)

      // Becomes true only for a Gemini partnership that has a button URL. Other partnership types
      // leave it false even when their button is shown.
      var hasTradePartnership = false
      uiState.tradePartnership?.let { tradePartnership ->
        tradePartnership.buttonUrl?.let { buttonUrl ->
          if (tradePartnership.partnership == TradePartnershipType.GEMINI) {
            binding.tradePartnershipImageButton.setGone()
            with(binding.symbolToolbar.binding.geminiTV) {
              show()
              // Without a partnership symbol the default Gemini label is used. Otherwise the
              // symbol is put into the label.
              text = if (tradePartnership.symbol == null) {
                getString(R.string.gemini_trade_button_default)
              } else {
                getString(R.string.gemini_trade_button_prepend, tradePartnership.symbol)
              }
              setOnClickListener {
                (activity as MainActivity?)?.openUrl(tradePartnership.buttonUrl)
                viewModel.sendActionTradeButtonClicked(symbolName)
              }
            }
            hasTradePartnership = true
          } else {
            // For other partnerships, the button position is computed by the view model from the
            // toolbar's watch toggle. observeTradeButtonsPositionLiveData then moves the button
            // and shows it. A tap opens the HTML dialog only when both the partnership type and
            // modalHtml are present.
            updateTradeButtonsPosition()
            with(binding) {
              symbolToolbar.binding.geminiTV.setGone()
              with(tradePartnershipImageButton) {
                setImageURI(buttonUrl)
                tradePartnership.partnership?.let { partnershipType ->
                  tradePartnership.modalHtml?.let { html ->
                    setOnClickListener {
                      if (activity != null) {
                        TradePartnershipHTMLDialogFragment.newInstance(partnershipType, symbolName, html)
                          .showNow(parentFragmentManager, "TradePartnershipHTMLDialogFragment")
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }

      // apply returns the ad binding, so helixAdBinding is non-null exactly when the state carries
      // an ad. In that case the ad is shown, and its view is reported when it is bound.
      val helixAdBinding = uiState.symbolAd?.let { adDomain ->
        binding.helixSymbolPageAd.apply {
          root.show()
          root.setOnClickListener {
            (activity as MainActivity?)?.openUrl(adDomain.url)
            viewModel.sendActionHelixAdClicked(symbolName)
          }
          adTitle.text = getString(adDomain.titleRes, adDomain.titleArg)
          adCta.text = getString(adDomain.ctaRes)
          viewModel.sendActionHelixAdViewed(symbolName)
        }
      }
      val hasHelixAd = helixAdBinding != null
      // When there is no ad, it is hidden and reported as unavailable.
      helixAdBinding.orElseCompute {
        binding.helixSymbolPageAd.root.setGone()
        viewModel.sendActionHelixAdUnavailable(symbolName)
      }

      // The stock data in the view model is not updated from a state that arrives during a pull to
      // refresh. The spinner is then cleared in both cases.
      if (!binding.srlSymbolRoot.isRefreshing) {
        viewModel.updateStockData(uiState.symbolData.symbolData, earningsCallDomain, hasTradePartnership, hasHelixAd)
      }
      binding.srlSymbolRoot.isRefreshing = false
    } else if (uiState is UIState.ServerError) {
      binding.srlSymbolRoot.isRefreshing = false
      STApplication.mainActivity?.showErrorToast(getString(R.string.error_retrieving_stock_data))
    } else if (uiState is UIState.UserSuspendedError) {
      binding.srlSymbolRoot.isRefreshing = false
      STApplication.mainActivity?.showUserSuspended(uiState.suspendMessage)
    } else if (uiState is UIState.EmailNotVerifiedError) {
      binding.srlSymbolRoot.isRefreshing = false
      STApplication.mainActivity?.showEmailNotVerifiedAlertDialog()
    } else if (uiState is UIState.UnAuthorizedError) {
      binding.srlSymbolRoot.isRefreshing = false
      STApplication.mainActivity?.logout(true)
    }
  }

  /**
   * Forwards app bar state to the view model, which answers through appBarStateUiState with the
   * subtitle to show.
   */
  private fun onAppBarStateChanged(state: AppBarStateChangeListener.State) {
    viewModel.setAppBarState(state)
  }

  /**
   * Redraws change, pre- and after-hours data and price. If the app bar is collapsed, COLLAPSED is
   * pushed again so the view model can emit a subtitle built from the new price.
   */
  private fun updateViewsOnPricesChange(
    formattedPriceDetails: FormattedPriceDetails?,
    formattedStockPrice: String,
    formattedPricePercentageChangeData: FormattedPricePercentageChangeData
  ) {
    Timber.tag(TAG).i("updateViewsOnPricesChange")
    updateStockPriceChangeData(formattedPricePercentageChangeData)
    updatePreAfterHours(formattedPriceDetails)
    updateStockPrice(formattedStockPrice)
    if (appBarStateListener.isCollapsed()) {
      viewModel.setAppBarState(AppBarStateChangeListener.State.COLLAPSED)
    }
  }

  private fun updateStockPrice(formattedStockPrice: String) {
    Timber.tag(TAG).i("updateStockPrice")
    binding.viewSymbolDetails.stockPrice.text = formattedStockPrice
  }

  /**
   * The colour in the data is a colour resource id and is resolved here.
   */
  private fun updateStockPriceChangeData(formattedPricePercentageChangeData: FormattedPricePercentageChangeData) {
    Timber.tag(TAG).i("updateStockPriceChangeData")
    with(binding.viewSymbolDetails.percentageTimelineTextView) {
      text = formattedPricePercentageChangeData.percentChangeText
      setTextColor(ContextCompat.getColor(requireContext(), formattedPricePercentageChangeData.percentChangeColor))
    }
  }

  /**
   * The let block ends with Unit so it returns a non-null value. orElseCompute therefore runs only
   * when the details are null, and in that case the pre-market header is hidden.
   */
  private fun updatePreAfterHours(formattedPriceDetails: FormattedPriceDetails?) {
    formattedPriceDetails?.let {
      Timber.tag(TAG).i("FormattedPriceDetails")
      binding.viewSymbolDetails.preMarketHeader.show()
      with(binding.viewSymbolDetails) {
        preMarketPrice.text = it.stTimeText
        preMarketLabel.text = getString(it.netChangeText)
        val color = ContextCompat.getColor(requireContext(), it.colorText.mPositiveColor)
        preMarketChange.setTextColor(color)
        preMarketChange.text = it.colorText.mPercentageValue
        preMarketIcon.setImageResource(it.drawableRes)
      }
      Unit
    }.orElseCompute {
      Timber.tag(TAG).i("FormattedPriceDetails null")
      binding.viewSymbolDetails.preMarketHeader.hide()
    }
  }

  /**
   * A null symbol leaves the header untouched. Otherwise the watcher count, title and subtitle are
   * set (an empty subtitle when there is no title), symbolMic is updated, and prices is replaced
   * only when price data is present.
   */
  private fun bindSymbolData(symbolData: SymbolAttributesWithPrice?) {
    if (symbolData != null) {
      with(binding) {
        with(viewSymbolDetails) {
          containerWatchers.visibility = View.VISIBLE
          watchersLabel.text = getText(R.string.watchers)
          watchCount.text = SymbolUtils.formatWatchersCount(symbolData.watchlistCount)
          watchCount.show()
          watchersLabel.show()
        }
        symbolToolbar.setSubtitle(symbolData.title ?: "")
        symbolToolbar.setTitle(symbolName)
        symbolMic = symbolData.symbolMic
        symbolData.priceData?.let {
          prices = it
        }
      }
    }
  }

  /**
   * Reuses the 52-week widgets to show the new-watchers rank. A locked rank shows a lock icon that
   * opens the paywall. An unlocked rank shows the formatted rank and clears the lock's click
   * listener.
   */
  private fun showCombinedRank(combinedRank: CombinedRank) {
    with(binding.viewSymbolDetails) {
      containerWatchers.setBackgroundResource(R.drawable.widget_border)
      stDataContainer.root.show()
      rankProgressbar.hide()
      watchCount.show()
      watchersLabel.show()
      trendingRankOr52wkHighLabel.setGone()
      weekLowOrNewWatchersRankLabel.text = getText(R.string.new_watchers_rank)
      if (combinedRank.isLocked) {
        weekLowOrNewWatcherRank.setGone()
        rankLockImage.show()
        rankLockImage.setOnClickListener {
          viewModel.sendActionPaywallClicked(EntitlementsAnalyticsLocation.SYMBOL_PAGE_ST_DATA)
          showSubscriptionMarketing()
        }
      } else {
        rankLockImage.setGone()
        rankLockImage.setOnClickListener(null)
        weekLowOrNewWatcherRank.text = SymbolRankUtil.formatRank(requireContext(), combinedRank.rank)
      }
      weekHighOrTrendingRank.setGone()
    }
  }

  /**
   * Public toggle for the loader shown while scrubbing data loads.
   */
  fun setScrubbingLoading(loading: Boolean) {
    binding.viewSymbolLoader.showLoading(loading)
  }

  /**
   * Records that the report PDF was opened from the results CTA, then hands the link to any app
   * that can view it.
   */
  override fun onPdfRequested(pdfLink: String, reportType: EarningsCallReportType) {
    earningsCallViewModel.trackOpenReportPdf(EarningsCallLocationProperties.EARNINGS_RESULTS_CTA, reportType)
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(pdfLink)))
  }

  /**
   * Opens a tray with two items. Position 0 copies the earnings results link, and any other
   * position shares it. The link is built when an item is clicked, and the tray is dismissed after
   * either action.
   */
  override fun earningsReportCTAShareClicked() {
    Timber.tag(EARNINGS_CALL_TAG).i("Share report clicked")
    earningsCallViewModel.sendActionClickEarningsReportCta()

    val tray = BottomTrayDialog(R.drawable.watchlist_symbols_divider)
    val adapter = ShareEarningsReportCTAAdapter().apply {
      items = listOf(
        ShareEarningsReportCTAAdapterAttributes(
          R.string.copy_link,
          R.drawable.ic_link,
          R.color.day_night_compose_tint_icon
        ),
        ShareEarningsReportCTAAdapterAttributes(
          R.string.share_via,
          R.drawable.ic_share,
          R.color.day_night_compose_tint_icon
        )
      )

      setOnCtaItemClickListener {
        val link = earningsCallViewModel.getEarningsResultsLink(symbolName)

        when (it) {
          0 -> {
            Timber.tag(EARNINGS_CALL_TAG).i("Copy report to Clipboard")
            copyShareLink(link)
          }
          else -> {
            Timber.tag(EARNINGS_CALL_TAG).i("Show share options for report")
            tray.activity?.shareLink(link)
          }
        }
        tray.dismiss()
      }
    }

    tray.setContentAdapter(adapter)
    tray.show(parentFragmentManager, "tray")
  }

  /**
   * Copies the link through the main activity. The snackbar is shown only below Android 13,
   * because from 13 on the system shows its own confirmation when the clipboard changes.
   */
  private fun copyShareLink(shareLink: String) {
    if (activity != null) {
      val mainActivity = (activity as MainActivity)
      mainActivity.copyToClipboard(shareLink)

      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
        view?.let {
          CustomSnackBar.make(
            it,
            R.string.link_copied,
            R.drawable.ic_blue_check,
            R.drawable.ic_chart_close
          ).show()
        }
      }
    }
  }

  /**
   * Opens the earnings call viewer with the upcoming CTA location. Nothing happens without a
   * stored domain.
   */
  override fun onUpcomingCtaClicked() {
    openEarningsCall(EarningsCallLocationProperties.UPCOMING_CTA)
  }

  /**
   * Public accessor for the uppercase ticker this screen shows.
   */
  fun getSymbolLabel(): String {
    return symbolName
  }

  /**
   * Opens the earnings call viewer with the live CTA location.
   */
  override fun onSecondaryAction() {
    openEarningsCall(EarningsCallLocationProperties.LIVE_CTA)
  }

  /**
   * Marks the next earnings result as a forced player start, carrying the pre-chat time remaining,
   * then refetches. The player is started in observeEarningsCallState when that data arrives. The
   * click is tracked with the PRE_CHAT status, followed by a sponsorship click.
   */
  override fun onPrechatJoinRequested(
    earningsCallInitializationDomain: EarningsCallInitializationDomain,
    prechatInitialTimeRemaining: String
  ) {
    Timber.tag(EARNINGS_CALL_TAG).i("Pre-chat join clicked")
    observeStateContext.forcePlayerStart = true
    observeStateContext.fromBackground = false
    observeStateContext.initialTimeRemaining = prechatInitialTimeRemaining
    symbolWithDataViewModel.fetchEarningsCallData(symbolName)
    earningsCallViewModel.sendActionClickLiveEventCtaOrPromotion(
      EarningsCallLocationProperties.SYMBOL_PAGE,
      EarningsCallClickLiveEventUnit.SYMBOL_CTA,
      symbolName,
      earningsCallInitializationDomain.eventType,
      EarningsCallEventStatus.PRE_CHAT,
      earningsCallInitializationDomain.eventId,
      earningsCallInitializationDomain.eventName
    )
    earningsCallViewModel.trackSponsorshipClick(sponsorshipDomain)
  }

  /**
   * Pull to refresh follows app bar expansion, except while scrubbing, when it stays off.
   */
  override fun onAppBarExpanded(value: Boolean) {
    if (scrubbing) {
      binding.srlSymbolRoot.isEnabled = false
    } else {
      binding.srlSymbolRoot.isEnabled = value
    }
  }

  /**
   * Same as the pre-chat join, but with the LIVE status and no time remaining passed to the
   * player.
   */
  override fun onJoinRequested(earningsCallInitializationDomain: EarningsCallInitializationDomain) {
    Timber.tag(EARNINGS_CALL_TAG).i("Live join clicked")
    observeStateContext.forcePlayerStart = true
    observeStateContext.fromBackground = false
    observeStateContext.initialTimeRemaining = null
    symbolWithDataViewModel.fetchEarningsCallData(symbolName)
    earningsCallViewModel.sendActionClickLiveEventCtaOrPromotion(
      EarningsCallLocationProperties.SYMBOL_PAGE,
      EarningsCallClickLiveEventUnit.SYMBOL_CTA,
      symbolName,
      earningsCallInitializationDomain.eventType,
      EarningsCallEventStatus.LIVE,
      earningsCallInitializationDomain.eventId,
      earningsCallInitializationDomain.eventName
    )
    earningsCallViewModel.trackSponsorshipClick(sponsorshipDomain)
  }

  // Start the player for the returned earnings call when a join was requested or a deep link opened the screen
  private fun observeEarningsCallState() {
    // A success stores the sponsorship and refreshes the CTA. For a background refresh it also
    // adopts the domain and restarts the countdown when the event is upcoming. A forced start or a
    // deep-link launch starts the player only for upcoming or live CTAs. A null stream hides all
    // five CTAs.
    symbolWithDataViewModel.earningsCallState.observe(viewLifecycleOwner) {
      val stateContext = observeStateContext
      when (it) {
        is EarningsCallUIState.GetSymbolEarningsCallDataSuccess -> {
          earningsCallViewModel.sendActionRefreshSymbolCta()
          sponsorshipDomain = it.domain.sponsorship
          if (stateContext.fromBackground) {
            earningsCallDomain = it.domain
            if (it.domain.cta == EarningsCallCTA.UP_SYMB_EARN_TAB) {
              countdownViewModel.startCountdown(symbolName, it.domain.eventTime)
            }
          }
          if (stateContext.forcePlayerStart || launchContext == SymbolScreenLaunchContext.EARNINGS_CALL_DEEP_LINK) {
            when (it.domain.cta) {
              EarningsCallCTA.UP_SYMB_EARN_TAB, EarningsCallCTA.LIVE_SYMB_EARN_TAB -> {
                startExoPlayer(it.domain, stateContext.initialTimeRemaining)
                earningsCallViewModel.trackSponsorshipClick(it.domain.sponsorship)
              }
              else -> {}
            }
          }
        }
        is EarningsCallUIState.GetSymbolEarningsCallNullStream -> {
          // No stream: hide every earnings call cta
          with(binding) {
            upcomingCTA.setGone()
            youTubeEventUpcomingCTA.setGone()
            youTubeEventLiveCTA.setGone()
            liveCTA.setGone()
            reportCTA.setGone()
          }
        }
        else -> {}
      }
      // Reset after every state, including errors and null streams. The deep-link start can
      // therefore only happen on the first delivered state.
      launchContext = SymbolScreenLaunchContext.NORMAL
    }
  }

  /**
   * Opens the earnings call viewer with the stored domain's CTA, type, call id and name. Nothing
   * happens without a domain.
   */
  private fun openEarningsCall(location: EarningsCallLocationProperties) {
    earningsCallDomain?.let {
      (activity as MainActivity?)?.callEarningsCallViewer(symbolName, it.cta, location, it.eventType, it.callId, it.eventName)
    }
  }

  /**
   * Hides the other CTAs, then returns early if the live view is already shown. Repeated emissions
   * therefore do not reinitialise it, register observers again or restart the count-up. The second
   * initialize argument tells whether this call is the one currently joined.
   */
  private fun showEarningsCallLiveView(domain: EarningsCallInitializationDomain) {
    with(binding) {
      upcomingCTA.setGone()
      reportCTA.setGone()
      youTubeEventUpcomingCTA.setGone()
      youTubeEventLiveCTA.setGone()

      if (liveCTA.isVisible) {
        return
      }

      liveCTA.initialize(domain, domain.callId == earningsCallViewModel.getCurrentCallId())
      liveCTA.setListener(this@SymbolRootFragment)
      observeEarningsCallCountupTimer()
      observeEarningsCallConnectionCounts()
      countdownViewModel.startCountup(symbolName, domain.eventTime)
    }
  }

  /**
   * Same pattern as the live view. The countdown starts before its observer is registered, and the
   * observer routes ticks to upcomingCTA for company and earnings calls.
   */
  private fun showEarningsCallUpcomingView(domain: EarningsCallInitializationDomain) {
    with(binding) {
      liveCTA.setGone()
      reportCTA.setGone()
      youTubeEventUpcomingCTA.setGone()
      youTubeEventLiveCTA.setGone()

      if (upcomingCTA.isVisible) {
        return
      }

      upcomingCTA.initialize(domain, domain.callId == earningsCallViewModel.getCurrentCallId())
      upcomingCTA.setListener(this@SymbolRootFragment)
      countdownViewModel.startCountdown(symbolName, domain.eventTime)
      observeEarningsCallCountdownTimer()
      observeEarningsCallConnectionCounts()
    }
  }

  /**
   * The domain is stored first so the countdown and connection observers, which read
   * earningsCallDomain, route to the YouTube views.
   */
  private fun showYouTubeUpcomingView(domain: EarningsCallInitializationDomain) {
    earningsCallDomain = domain
    with(binding) {
      upcomingCTA.setGone()
      liveCTA.setGone()
      reportCTA.setGone()
      youTubeEventLiveCTA.setGone()

      if (youTubeEventUpcomingCTA.isVisible) {
        return
      }

      youTubeEventUpcomingCTA.initialize(domain)
      youTubeEventUpcomingCTA.setListener(this@SymbolRootFragment)
      countdownViewModel.startCountdown(symbolName, domain.eventTime)
      observeEarningsCallCountdownTimer()
      observeEarningsCallConnectionCounts()
    }
  }

  /**
   * Starts both the countdown and the count-up, but only the count-up observer is registered here,
   * so the live YouTube view receives elapsed time.
   */
  private fun showYouTubeLiveView(domain: EarningsCallInitializationDomain) {
    earningsCallDomain = domain
    with(binding) {
      upcomingCTA.setGone()
      liveCTA.setGone()
      reportCTA.setGone()
      youTubeEventUpcomingCTA.setGone()

      if (youTubeEventLiveCTA.isVisible) {
        return
      }

      youTubeEventLiveCTA.initialize(domain)
      youTubeEventLiveCTA.setListener(this@SymbolRootFragment)
      countdownViewModel.startCountdown(symbolName, domain.eventTime)
      observeEarningsCallCountupTimer()
      observeEarningsCallConnectionCounts()
      countdownViewModel.startCountup(symbolName, domain.eventTime)
    }
  }

  /**
   * A report style of GONE hides the report CTA. Otherwise the CTA is initialised once and keeps
   * its state on later emissions.
   */
  private fun showReportCTAView(domain: EarningsCallInitializationDomain) {
    with(binding) {
      upcomingCTA.setGone()
      youTubeEventUpcomingCTA.setGone()
      youTubeEventLiveCTA.setGone()
      liveCTA.setGone()
      if (domain.report.reportStyle == EarningsCallReportStyle.GONE) {
        reportCTA.setGone()
      } else {
        if (reportCTA.isVisible) {
          return
        }
        reportCTA.initialize(domain)
        reportCTA.setListener(this@SymbolRootFragment)
      }
    }
  }

  /**
   * The deep-link flag is read here, before observeEarningsCallState resets launchContext, because
   * this call runs inside that observer.
   */
  private fun startExoPlayer(domain: EarningsCallInitializationDomain, initialTimeRemaining: String?) {
    activity?.let { mainActivity ->
      Timber.tag(EARNINGS_CALL_TAG).i("Start exoplayer from symbol screen")
      (mainActivity as MainActivity).callExoPlayer(domain, initialTimeRemaining, launchContext == SymbolScreenLaunchContext.EARNINGS_CALL_DEEP_LINK)
    }
  }

  /**
   * Shows the news row. The source image is set only when a URL exists. A tap opens the article
   * when article data exists, and records the click either way.
   */
  private fun bindNews(news: NewsUI) {
    with(binding.symbolNews) {
      root.show()
      news.newsSourceImageUrl?.let {
        newsImage.setImageURI(it)
      }
      newsTitle.text = news.htmlTitle
      newsAuthorTime.text = root.context.getString(
        R.string.author_and_time,
        news.newsSource,
        news.timeSincePublished
      )
      root.setOnClickListener {
        news.articleData?.let {
          openArticle(it)
        }
        viewModel.sendActionSymbolStreamNewsRowClicked(symbolName, news)
      }
    }
  }

  private fun openArticle(articleData: ArticleData) {
    (activity as MainActivity?)?.callArticleViewer(articleData)
  }

  /**
   * Prices that are missing or not numeric become null before being formatted by SymbolUtils. The
   * rank labels are reused to show the 52-week high and low, and the lock icon is hidden.
   */
  private fun bindFundamentals(fundamentals: Fundamentals?) {
    val lowPriceLast52Weeks = fundamentals?.lowPriceLast52Weeks?.toDoubleOrNull()
    val highPriceLast52Weeks = fundamentals?.highPriceLast52Weeks?.toDoubleOrNull()

    with(binding.viewSymbolDetails) {
      rankProgressbar.hide()
      watchCount.show()
      watchersLabel.show()
      trendingRankOr52wkHighLabel.text = getText(R.string.wk_high_52)
      weekLowOrNewWatchersRankLabel.text = getText(R.string.wk_low_52)
      rankLockImage.setGone()
      weekLowOrNewWatcherRank.text = SymbolUtils.getFloatingstrSymb(symbolName, lowPriceLast52Weeks)
      weekHighOrTrendingRank.text = SymbolUtils.getFloatingstrSymb(symbolName, highPriceLast52Weeks)
    }
  }

  /**
   * Routes countdown ticks by event type. Company and earnings calls go to the upcoming CTA, and
   * video streams go to the YouTube upcoming CTA. Other types, and ticks with no stored domain,
   * are ignored.
   */
  private fun observeEarningsCallCountdownTimer() {
    countdownViewModel.countdownTimer.observe(viewLifecycleOwner) {
      earningsCallDomain?.let { domain ->
        when (domain.eventType) {
          EarningsCallEventType.COMPANY_CALL, EarningsCallEventType.EARNINGS_CALL -> {
            binding.upcomingCTA.setCountdown(it.remainingTime)
          }
          EarningsCallEventType.VIDEO_STREAM -> {
            binding.youTubeEventUpcomingCTA.setCountdown(it.remainingTime)
          }
          else -> {}
        }
      }
    }
  }

  /**
   * Routes count-up ticks the same way, to the live CTA or the live YouTube CTA.
   */
  private fun observeEarningsCallCountupTimer() {
    countdownViewModel.countupTimer.observe(viewLifecycleOwner) {
      earningsCallDomain?.let { domain ->
        when (domain.eventType) {
          EarningsCallEventType.COMPANY_CALL, EarningsCallEventType.EARNINGS_CALL -> {
            binding.liveCTA.setCountup(it.remainingTime)
          }
          EarningsCallEventType.VIDEO_STREAM -> {
            binding.youTubeEventLiveCTA.setCountup(it.remainingTime)
          }
          else -> {}
        }
      }
    }
  }

  /**
   * Null counts are ignored, and only CTAs that are currently visible get the new connection
   * counts.
   */
  private fun observeEarningsCallConnectionCounts() {
    earningsCallViewModel.connectionCountChange.observe(viewLifecycleOwner) {
      earningsCallDomain?.let { domain ->
        it?.let { counts ->
          with(binding) {
            when (domain.eventType) {
              EarningsCallEventType.COMPANY_CALL, EarningsCallEventType.EARNINGS_CALL -> {
                if (upcomingCTA.isVisible) {
                  upcomingCTA.updateCounts(counts)
                }
                if (liveCTA.isVisible) {
                  liveCTA.updateCounts(counts)
                }
              }
              EarningsCallEventType.VIDEO_STREAM -> {
                if (youTubeEventUpcomingCTA.isVisible) {
                  youTubeEventUpcomingCTA.updateCounts(counts)
                }
                if (youTubeEventLiveCTA.isVisible) {
                  youTubeEventLiveCTA.updateCounts(counts)
                }
              }
              else -> {}
            }
          }
        }
      }
    }
  }

  /**
   * A null rank leaves the trending view as it is. A suppressed rank hides its text but keeps the
   * icon. The tooltip is posted so it runs after the current layout pass. A uri containing
   * "/whyitstrending" opens the sheet on every bind.
   */
  private fun bindTrendingRank(trendingRankDomain: TrendingRankDomain?) {
    if (trendingRankDomain != null) {
      with(binding.symbolToolbar) {
        trendingViewContainer.show()
        if (isCryptoThemeEnabled) {
          setTrendingIconDrawable(R.drawable.ic_trending)
        } else {
          setTrendingIconDrawable(R.drawable.ic_trending_blue)
        }

        rankingText.text = getString(
          R.string.rank_score,
          trendingRankDomain.rank
        )
        if (trendingRankDomain.isSuppressed) {
          rankingText.setGone()
        }
        if (showToolTips) {
          this.binding.root.post {
            showTrendingTooltip()
            showToolTips = false
          }
        }
        if (uri.contains("/whyitstrending")) {
          showWhyTrending(trendingRankDomain)
        }

        trendingViewContainer.setOnClickListener {
          showWhyTrending(trendingRankDomain)
          it.isHapticFeedbackEnabled = true
          it.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        }
      }
    }
  }

  /**
   * Only socket events for this ticker replace the stored domain and trigger a CTA refresh. The
   * comparison is with the uppercase symbolName.
   */
  private fun observeEarningsCallEventUpdate() {
    earningsCallViewModel.refreshSocketEvent.observe(viewLifecycleOwner) {
      if (it is EarningsCallUIState.EarningsCallSocketEventSuccess) {
        if (it.domain.symbol == symbolName) {
          earningsCallDomain = it.domain
          earningsCallViewModel.sendActionRefreshSymbolCta()
        }
      }
    }
  }

  /**
   * Passes the joined call id to the company call CTAs so they can reflect which call is joined.
   * The YouTube CTAs are not updated here.
   */
  private fun observeJoinedCallIdChanged() {
    earningsCallViewModel.joinedCallId.observe(viewLifecycleOwner) {
      with(binding) {
        upcomingCTA.updateCall(it)
        liveCTA.updateCall(it)
      }
    }
  }

  /**
   * A remove event for this ticker hides the upcoming, live and report CTAs.
   */
  private fun observeRemoveEvent() {
    earningsCallViewModel.removeLiveEvent.observe(viewLifecycleOwner) {
      if (it == symbolName) {
        with(binding) {
          upcomingCTA.setGone()
          liveCTA.setGone()
          reportCTA.setGone()
        }
      }
    }
  }

  /**
   * Market cap chart scrubbing sets the same flag as price scrubbing and toggles the data section
   * through the view model.
   */
  private fun observeMarketCapChartScrubbed() {
    viewModel.getMarketCapChartScrubbed().observe(viewLifecycleOwner) {
      scrubbing = it
      viewModel.updateStDataVisibility(it)
    }
  }

  /**
   * Only the first entry of a successful news list is shown in the header row.
   */
  private fun observeSTNews() {
    viewModel.getSymbolNewsUiState.observe(viewLifecycleOwner) { uiState ->
      if (uiState is NewsUIState.NewsUIStateSuccess) {
        bindNews(uiState.news.newsList[0] as NewsUI)
      }
    }
  }

  /**
   * On success, the combined rank replaces the 52-week widgets. On any error, ranking is turned
   * back on and fundamentals are pulled, so the header falls back to the 52-week range.
   */
  private fun observeStockRank() {
    viewModel.stockRankUiState.observe(viewLifecycleOwner) { uiState ->
      if (uiState is UIState.Success) {
        val rank = uiState.data as CombinedRank
        showCombinedRank(rank)
      } else if (uiState is UIState.ServerError || uiState is UIState.Error) {
        symbolRankingEnabled = true
        viewModel.sendActionPullSymbolFundamentals(symbolName)
      }
    }
  }

  /**
   * Prefills compose with the cashtag followed by a space. For example, "AAPL" becomes "$AAPL ".
   */
  private fun openComposeWithTicker(symbolFeedAnalyticsLocation: SymbolFeedAnalyticsLocation? = null) {
    val fragment = ComposeFragment()
    fragment.setComposeAnalyticsLocation(ComposeAnalyticsLocation.SYMBOL_PAGE)
    fragment.setSymbolFeedAnalyticsLocation(symbolFeedAnalyticsLocation)
    fragment.setPrefilledMessage(3, "\$$symbolName ", null, "Ticker")
    (activity as MainActivity?)?.animateActivity(fragment, this, true, true, "COMPOSE FRAGMENT")
  }

  /**
   * Theme id 0 gets a black background with white text. Any other id gets a white background with
   * black text.
   */
  private fun showCorporateAction(corporateAction: CorporateAction) {
    with(binding.viewSymbolDetails.corporateActionMessage) {
      if (themeManager.selectedThemeId == 0) {
        background = blackBackground
        setTextColor(Color.WHITE)
      } else {
        background = whiteBackground
        setTextColor(Color.BLACK)
      }
      text = corporateAction.message
      visibility = View.VISIBLE
    }
  }

  /**
   * The flag is inverted into symbolRankingEnabled. When it is true, the subscription check runs,
   * and fundamentals are fetched but not drawn because symbolRankingEnabled is false. When it is
   * false, fundamentals are fetched and drawn.
   */
  private fun observeSymbolRankingFeatureFlag() {
    viewModel.symbolScreenRankingFeatureFlag.observe(viewLifecycleOwner) {
      symbolRankingEnabled = !it
      if (it == true) {
        viewModel.sendActionCheckIsSubscribed(symbolName)
        viewModel.sendActionPullSymbolFundamentals(symbolName)
      } else if (it == false) {
        viewModel.sendActionPullSymbolFundamentals(symbolName)
      }
    }
  }

  /**
   * The observer is registered only if price alerts are enabled when the view is created. A token
   * success triggers the count request, and an expired token triggers a token refresh.
   */
  private fun observePriceAlertCount() {
    if (FeatureFlagManager.isPriceAlertsEnabled) {
      viewModel.priceAlertsUiState.observe(viewLifecycleOwner) { state ->
        when (state) {
          is PriceAlertsUIState.GetPriceAlertsCountByTickerSuccess -> {
            with(binding.symbolToolbar.alertNotificationBadge) {
              show()
              text = state.data.toString()
            }
          }
          is PriceAlertsUIState.GetPriceAlertsCountByTickerEmpty -> {
            binding.symbolToolbar.alertNotificationBadge.hide()
          }
          is AlertsTokenUiState.FetchRemoteAlertTokenSuccess -> {
            viewModel.sendActionGetPriceAlertCountByTicker(symbolName)
          }
          is UIState.AuthoriseTokenExpired -> {
            viewModel.sendActionRefreshNewsFeedAuthToken()
          }
          else -> {}
        }
      }
    }
  }

  /**
   * Each emission chooses a CTA from the stored domain. Upcoming and live CTAs pick either the
   * call view or the YouTube view by event type. The results CTA applies only to earnings calls.
   * NONE and the two tab-only CTAs hide every CTA. Any other combination leaves the views
   * unchanged.
   */
  private fun observeSymbolScreenEarningsCallCTAEnabled() {
    earningsCallViewModel.isEarningsCtaEnabled.observe(viewLifecycleOwner) {
      earningsCallDomain?.let { domain ->
        when (domain.cta) {
          EarningsCallCTA.UP_SYMB_EARN_TAB -> {
            when (domain.eventType) {
              EarningsCallEventType.COMPANY_CALL, EarningsCallEventType.EARNINGS_CALL -> {
                showEarningsCallUpcomingView(domain)
              }
              EarningsCallEventType.VIDEO_STREAM -> {
                showYouTubeUpcomingView(domain)
              }
              else -> {}
            }
          }
          EarningsCallCTA.LIVE_SYMB_EARN_TAB -> {
            when (domain.eventType) {
              EarningsCallEventType.COMPANY_CALL, EarningsCallEventType.EARNINGS_CALL -> {
                showEarningsCallLiveView(domain)
              }
              EarningsCallEventType.VIDEO_STREAM -> {
                showYouTubeLiveView(domain)
              }
              else -> {}
            }
          }
          EarningsCallCTA.RES_SYMB_EARN_TAB -> {
            when (domain.eventType) {
              EarningsCallEventType.EARNINGS_CALL -> {
                showReportCTAView(domain)
              }
              else -> {}
            }
          }
          EarningsCallCTA.NONE, EarningsCallCTA.RES_EARN_TAB, EarningsCallCTA.UP_EARN_TAB -> {
            // Hide any cta
            with(binding) {
              upcomingCTA.setGone()
              youTubeEventUpcomingCTA.setGone()
              youTubeEventLiveCTA.setGone()
              liveCTA.setGone()
              reportCTA.setGone()
            }
          }
          else -> {}
        }
      }
    }
  }

  /**
   * Loading states are ignored. A successful add publishes a global event, updates the view model
   * and shows a toast, while a success without a symbol shows the generic error. Removal follows
   * the same pattern with the returned symbol.
   */
  private fun observeWatchlistActionLiveData() {
    viewModel.addToWatchlistUiState.observe(viewLifecycleOwner) { state ->
      if (state !is UIState.Loading) {
        if (state is WatchListUIState.WatchListUIStateSuccess) {
          state.data.symbolDto?.let { symbolDto ->
            GlobalEventBus.publish(STAppEvents.AddSymbolToWatchlistV2(symbolDto))
            viewModel.sendActionAddToWatchList(symbolDto.symbol)
            context?.showShortToastResource(R.string.add_to_watchlist)
          }.orElseCompute {
            context?.showShortToastResource(R.string.trade_generic_error_message)
          }
        } else if (state is UIState.Error) {
          context?.showShortToastResource(R.string.trade_generic_error_message)
        }
      }
    }

    viewModel.removeFromWatchlistUiState.observe(viewLifecycleOwner) { state ->
      if (state !is UIState.Loading) {
        if (state is WatchListUIState.WatchListUIStateSuccess) {
          GlobalEventBus.publish(STAppEvents.RemoveSymbolFromWatchlist(state.data.symbol))
          viewModel.sendActionRemoveFromWatchlist(state.data.symbol)
          context?.showShortToastResource(R.string.remove_from_watchlist)
        } else if (state is UIState.Error) {
          context?.showShortToastResource(R.string.trade_generic_error_message)
        }
      }
    }
  }

  /**
   * Reads the toggle's position and height and the button's height at call time. If layout has not
   * happened yet, these values are 0. The view model emits the resulting offset to
   * tradeButtonsPosition.
   */
  private fun updateTradeButtonsPosition() {
    with(binding) {
      symbolToolbar.tradeButtonsBuffer.show()
      val toggleY = symbolToolbar.watchlistToggleButton.y
      val toggleHeight = symbolToolbar.watchlistToggleButton.height
      val tradeButtonHeight = tradePartnershipImageButton.height
      viewModel.calculateTradeButtonsPosition(toggleY, toggleHeight, tradeButtonHeight)
    }
  }

  /**
   * Applies the computed offset as the button's absolute y and then shows it.
   */
  private fun observeTradeButtonsPositionLiveData() {
    viewModel.tradeButtonsPosition.observe(viewLifecycleOwner) { offset ->
      with(binding.tradePartnershipImageButton) {
        y = offset
        show()
      }
    }
  }

  private fun observerShowToolTips() {
    viewModel.tooltipsState.observe(viewLifecycleOwner) {
      showToolTips = it
    }
  }

  /**
   * The toolbar's watch state decides between removing and adding. The watchlist API goes through
   * the view model. Otherwise the trending fragment found by tag is updated, and for an add only
   * when the ticker already appears in the user's watchlist. If that fragment is missing, the
   * non-API paths do nothing.
   */
  private fun onWatchButtonClick() {
    val watchlistTrending = parentFragmentManager.findFragmentByTag("WATCHLIST ROOMS FRAGMENT") as WatchlistTrendingFragment?
    if (binding.symbolToolbar.isWatching) {
      if (viewModel.isWatchlistApiEnabled()) {
        viewModel.removeSymbolFromWatchlist(symbolName)
      } else {
        watchlistTrending?.removeSymbolItem(symbolName, "Ticker")
      }
    } else if (viewModel.isWatchlistApiEnabled()) {
      viewModel.addSymbolToWatchlist(symbolName)
    } else {
      val watchlistSymbols = STApplication.getCurrentUser().watchlist.symbols
      watchlistSymbols?.let {
        for (i in it.indices) {
          if (it[i].symbol == symbolName) {
            watchlistTrending?.updateSymbol(it[i].symbol, "Ticker")
            return
          }
        }
      }
    }
  }

  /**
   * A null list leaves the toggle unchanged. Otherwise the toggle shows whether any entry matches
   * the ticker.
   */
  private fun setWatchButtonState(symbols: List<Symbol>?) {
    symbols ?: return
    val contains = symbols.anyMatch { symbol: Symbol -> symbol.symbol == symbolName }
    binding.symbolToolbar.isWatching = contains
  }

  /**
   * Replaces the socket's symbol set with this ticker alone, then connects.
   */
  private fun connectSocket() {
    STSocket.setSocketSymbols(setOf(symbolName))
    STSocket.connectToSocket()
  }

  /**
   * The saved count comes from the badge text when the badge is visible, and is 0 otherwise. For
   * example, a visible "4" gives 4, and a hidden badge gives 0. Verified users send navigation
   * analytics and open the alerts screen, or get an error toast when the ticker or mic is empty.
   * Unverified users get the email verification popup.
   */
  private fun onPriceAlertClick(symbolMic: String?) {
    val alertNotificationBadge = binding.symbolToolbar.alertNotificationBadge
    val savedAlertsCountToInt = alertNotificationBadge.takeIf { it.isVisible }?.text?.toString()?.toIntOrNull() ?: 0
    if (STApplication.getCurrentUser().emailVerified) {
      viewModel.sendActionNavigateIntent(symbolName, savedAlertsCountToInt, alertNotificationBadge.isVisible, true)
      if (symbolName.isEmpty() || symbolMic.isNullOrEmpty()) {
        context?.showShortToastResource(R.string.text_generic_error)
      } else {
        if (activity != null) {
          val intent = Intent(activity, PriceAlertsActivity::class.java)
          intent.putExtra("symbol", symbolName)
          intent.putExtra("symbol_mic", symbolMic)
          alertsLauncher.launch(intent)
        }
      }
    } else {
      viewModel.sendActionNavigateIntent(symbolName, savedAlertsCountToInt, alertNotificationBadge.isVisible, false)
      EmailVerifyPopupFragment.newInstance(
        EmailVerificationPopupType.CustomType,
        getString(R.string.text_create_alert),
        STApplication.getCurrentUser()?.email ?: ""
      ).showNow(parentFragmentManager, "EmailVerifyPopupFragment")
    }
  }

  /**
   * The button is shown only when the ticker supports alerts and the button flag is on. The count
   * request is sent only when alerts are enabled as well. The click listener keeps the mic passed
   * in at bind time.
   */
  private fun updateAlertButton(isPriceAlertSupported: Boolean, symbolMic: String?) {
    val alertButton = binding.symbolToolbar.alertButton
    if (isPriceAlertSupported && FeatureFlagManager.isPriceAlertButtonEnabled) {
      alertButton.show()
      alertButton.setOnClickListener {
        onPriceAlertClick(symbolMic)
      }
      if (FeatureFlagManager.isPriceAlertsEnabled) {
        viewModel.sendActionGetPriceAlertCountByTicker(symbolName)
      }
      return
    }
    alertButton.hide()
  }

  /**
   * Mutable holder read by observeEarningsCallState. A single instance lives in
   * observeStateContext, and its fields are changed in place rather than the object being
   * replaced.
   */
  data class ObserveEarningsCallStateContext(
    var forcePlayerStart: Boolean,
    var fromBackground: Boolean,
    var initialTimeRemaining: String?
  )

  /**
   * NORMAL for ordinary opens. EARNINGS_CALL_DEEP_LINK lets the first earnings result start the
   * player and is passed on to callExoPlayer.
   */
  enum class SymbolScreenLaunchContext {
    NORMAL,
    EARNINGS_CALL_DEEP_LINK
  }
}
