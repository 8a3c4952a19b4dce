package org.pelnenex.android.activity.symbol.feed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.facebook.drawee.backends.pipeline.Fresco
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import javax.inject.Inject
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.android.activity.base.stream.BaseStreamFragmentV2Interface
import org.pelnenex.android.activity.common.MessageUtilsV2
import org.pelnenex.android.activity.common.StreamMessageUIUtils
import org.pelnenex.android.activity.common.SymbolUtilsV2
import org.pelnenex.android.activity.compose.analytics.ComposeAnalyticsLocation
import org.pelnenex.android.activity.databinding.FragmentSymbolFeedsBinding
import org.pelnenex.android.activity.model.Message
import org.pelnenex.android.activity.model.symbol.SymbolPrices
import org.pelnenex.android.activity.optimisticMessage.viewmodel.OptimisticPostingViewModel
import org.pelnenex.android.activity.poll.viewmodel.PollTabbedComponentViewModel
import org.pelnenex.android.activity.socket.STSocket
import org.pelnenex.android.activity.subscriptions.viewmodel.PurchaseSubscriptionSharedViewModel
import org.pelnenex.android.activity.symbol.feed.adapter.StreamAdapterV2
import org.pelnenex.android.activity.symbol.feed.adapter.SymbolStreamAdapterV2
import org.pelnenex.android.activity.symbol.feed.analytics.StreamMessageSourceAnalyticsProperty
import org.pelnenex.android.activity.symbol.feed.analytics.SymbolFeedAnalyticsLocation
import org.pelnenex.android.activity.symbol.feed.interfaces.QuickPredictActions
import org.pelnenex.android.activity.symbol.feed.viewmodel.SymbolFeedsViewModelV2
import org.pelnenex.android.activity.symbol.feed.viewmodel.TrendingPostViewModel
import org.pelnenex.android.activity.symbol.root.viewmodel.SymbolRootViewModel
import org.pelnenex.android.activity.symbol.sentiment.isSentimentEligible
import org.pelnenex.android.activity.symbol.sentiment.viewmodel.SymbolSentimentViewModel
import org.pelnenex.android.activity.symbol.sentimentV2.viewmodel.SentimentV2SharedViewModel
import org.pelnenex.android.activity.theme.ThemeManager
import org.pelnenex.android.activity.ui.customviews.chart.Period
import org.pelnenex.android.activity.ui.customviews.chart.viewmodel.RetainedChartSettingsViewModel
import org.pelnenex.android.activity.ui.fragment.Compose.ComposeFragment
import org.pelnenex.android.activity.util.FragmentTitleForAnalytics
import org.pelnenex.android.activity.util.extensions.orElseCompute
import timber.log.Timber

@AndroidEntryPoint
class SymbolFeedsFragmentV2 : Hilt_SymbolFeedsFragmentV2<FragmentSymbolFeedsBinding>(), BaseStreamFragmentV2Interface {
    @Inject
    lateinit var symbolUtilsV2: SymbolUtilsV2
    private lateinit var symbolName: String
    private var exchange: String? = null
    private var symbolId = -1L
    private var hasSocialData = false
    private var hasPricing = false
    private var chartPeriod: Period = Period.ONE_DAY
    private var dataLoadedFlags: HashMap<DataLoaded, Boolean> = hashMapOf()
    private var symbolPrices: SymbolPrices? = null
    private var firstLoad = true
    private var bindingInitialized = false
    private lateinit var symbolStreamAdapterV2: SymbolStreamAdapterV2
    private var awaitingFirstPage = true

    private var feedMessages: List<Any> = emptyList()

    @Inject
    lateinit var messageUtilsV2: MessageUtilsV2

    @Inject
    lateinit var themeManager: ThemeManager

    private lateinit var layoutManagerLazy: Lazy<LinearLayoutManager>
    private lateinit var pollViewModelLazy: Lazy<PollTabbedComponentViewModel>
    private lateinit var trendingSymbolFeedListener: TrendingSymbolFeedListenerImpl
    private lateinit var optimisticPostingViewModelLazy: Lazy<OptimisticPostingViewModel>

    private lateinit var feedViewModelLazy: Lazy<SymbolFeedsViewModelV2>
    private lateinit var rootViewModelLazy: Lazy<SymbolRootViewModel>
    private lateinit var sentimentViewModelLazy: Lazy<SymbolSentimentViewModel>
    private lateinit var trendingPostViewModel: Lazy<TrendingPostViewModel>
    private lateinit var purchaseSubscriptionSharedViewModel: Lazy<PurchaseSubscriptionSharedViewModel>
    private lateinit var sentimentV2ViewModelLazy: Lazy<SentimentV2SharedViewModel>
    private lateinit var chartSettingsViewModelLazy: Lazy<RetainedChartSettingsViewModel>
    private lateinit var clickHandler: (View, Any?) -> Unit

    private var chartReloadNeeded = false
    private var isFeedReady = false

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSymbolFeedsBinding {
        // A new view starts from scratch: these flags go back to their first-load values so
        // onResume and the first page are handled as a fresh load, not as a return.
        bindingInitialized = false
        firstLoad = true
        awaitingFirstPage = true
        return FragmentSymbolFeedsBinding.inflate(inflater, container, false)
    }

    override fun getFragmentTitle() = FragmentTitleForAnalytics.SYMBOl_FEEDS_FRAGMENT.value

    override fun getAnalyticsLocation(): SymbolFeedAnalyticsLocation =
        feedViewModel.getAnalyticsLocation(feedViewModel.getCurrentFeed())

    /**
     * Returns null until the adapter has been created, so callers must handle a feed with no
     * adapter yet.
     */
    override fun getAdapter(): StreamAdapterV2? =
        if (::symbolStreamAdapterV2.isInitialized) symbolStreamAdapterV2 else null

    override fun getHostFragment(): Fragment? = parentFragment

    override fun getStreamFragment(): BaseStreamFragmentV2Interface {
        return WeakReference(this).get() as BaseStreamFragmentV2Interface
    }

    override fun onViewBinded(view: View, savedInstanceState: Bundle?) {
        Timber.tag("SymbolFeedsFragmentV2").i("onViewBinded called")
        // symbolName must already be set here, because reading an unset lateinit throws.
        setupCombinedFlow(symbolName)
    }

    fun openComposeForMessage(message: Message) {
        val composeFragment = ComposeFragment()
        composeFragment.apply {
            setComposeLocation(ComposeAnalyticsLocation.SYMBOL_PAGE)
            setComposeArguments(
                0,
                null,
                message,
                StreamMessageSourceAnalyticsProperty.TICKER.propertyName,
                SymbolFeedAnalyticsLocation.SYMBOL_FEED
            )
        }
        (parentFragment?.activity as MainActivity?)?.addFragment(
            composeFragment,
            parentFragment,
            false,
            true,
            "COMPOSE FRAGMENT"
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the same keys that onSaveInstanceState writes. A missing symbol name becomes an
        // empty string, not an uninitialized lateinit.
        savedInstanceState?.let {
            symbolName = it.getString("symbolName") ?: ""
            exchange = it.getString("exchange")
            symbolId = it.getLong("symbolId")
            hasPricing = it.getBoolean("hasPricing")
            hasSocialData = it.getBoolean("hasSocialData")
        }
        generalUtilsV2.logInfo("SYMBOL_CREATE - $symbolName")
    }

    private val sentimentV2ViewModel: SentimentV2SharedViewModel
        get() = sentimentV2ViewModelLazy.value
    private val rootViewModel: SymbolRootViewModel get() = rootViewModelLazy.value
    private val chartSettingsViewModel: RetainedChartSettingsViewModel get() = chartSettingsViewModelLazy.value
    private val optimisticPostingViewModel: OptimisticPostingViewModel get() = optimisticPostingViewModelLazy.value

    private fun loadSymbolData() {
        symbolPrices?.let {
            // false means the part is still loading and true means it is done or not needed.
            dataLoadedFlags[DataLoaded.PRICE] = false
            feedViewModel.loadPrices(symbolName, chartPeriod)
            sentimentViewModel.loadSentiment(symbolName)
            // Period sentiment is requested only once the feed is ready, or at once for any period
            // other than ALL_TIME. When it is skipped or not eligible, its flag is set to true so
            // that nothing waiting on all flags is blocked.
            if (isFeedReady || chartPeriod != Period.ALL_TIME) {
                if (isSentimentEligible(symbolName) && hasSocialData) {
                    dataLoadedFlags[DataLoaded.SENTIMENT] = false
                    sentimentViewModel.loadSentimentForPeriod(symbolName, chartPeriod.value.uppercase())
                } else {
                    dataLoadedFlags[DataLoaded.SENTIMENT] = true
                }
            } else {
                dataLoadedFlags[DataLoaded.SENTIMENT] = true
            }
        }.orElseCompute {
            // Without prices there is nothing to load, so both parts count as done.
            dataLoadedFlags[DataLoaded.PRICE] = true
            dataLoadedFlags[DataLoaded.SENTIMENT] = true
        }
    }

    private class QuickPredictActionsImpl(fragmentRef: SymbolFeedsFragmentV2) : QuickPredictActions {
        /**
         * Held weakly so a pending quick-predict callback does not keep a destroyed fragment
         * alive. Each action does nothing once the fragment has been collected.
         */
        private val hostFragmentRef = WeakReference(fragmentRef)

        override fun refreshFeed() {
            val fragment = hostFragmentRef.get() ?: return
            fragment.feedViewModel.refreshFeed()
            with(fragment) {
                symbolStreamAdapterV2.removeQuickPredict()
            }
        }

        override fun composeWithSymbol(symbol: String) {
            val fragment = hostFragmentRef.get() ?: return
            val composeFragment = ComposeFragment()
            composeFragment.setComposeLocation(ComposeAnalyticsLocation.SYMBOL_PAGE)
            composeFragment.setComposeArguments(
                14,
                "$$symbol",
                null,
                "streams",
                fragment.rootViewModel.getFeedAnalyticsLocation()
            )
            (fragment.activity as MainActivity?)?.addFragment(
                composeFragment,
                fragment.parentFragment,
                true,
                true,
                "COMPOSE FRAGMENT"
            )
        }

        override fun pauseStream() {
            val fragment = hostFragmentRef.get() ?: return
            fragment.feedViewModel.pauseStream()
        }

        override fun resumeStream() {
            val fragment = hostFragmentRef.get() ?: return
            fragment.feedViewModel.resumeStream()
        }
    }

    override fun onDestroyView() {
        Timber.tag("SymbolFeedsFragmentV2").i("onDestroyView")
        // symbolId stays -1 until a symbol is known, so the socket unsubscribe only runs for a
        // stream that could have been joined.
        if (symbolId != -1L) {
            STSocket.removeFromSymbolStream(symbolId.toString())
        }
        Fresco.getImagePipeline().clearMemoryCaches()
        if (::symbolStreamAdapterV2.isInitialized) {
            symbolStreamAdapterV2.releaseViews()
        }
        // The adapter, touch listener and child views are detached before super.onDestroyView(),
        // so the recycler holds no views from the view being destroyed.
        with(binding.symbolStreamRecyclerView) {
            getRecycledViewPool().clear()
            setAdapter(null)
            setInterceptedTouchListener(null)
            removeAllViews()
        }
        StreamMessageUIUtils.clear()
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            // symbolName is lateinit and may not be set yet when visibility changes, and reading
            // it then would throw.
            if (::symbolName.isInitialized) {
                Timber.tag("OptimisticMessages").i("refresh called from onHiddenChanged()")
                refreshStream(fromHidden = true)
            }
            // Observers follow visibility. They are attached when the fragment is shown and
            // removed when it is hidden, so a hidden feed gets no optimistic-message updates.
            observeOptimisticMessageData()
        } else {
            removeObservers()
        }
    }

    override fun onPause() {
        Timber.tag("SymbolFeedsFragmentV2").i("onPause")
        // Chart settings are saved only if an adapter exists. With no adapter, nothing is saved
        // and the settings already stored are kept.
        if (::symbolStreamAdapterV2.isInitialized) {
            symbolStreamAdapterV2.getChartSettings()?.let {
                chartSettingsViewModel.saveSettings(it)
            }
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        Timber.tag("SymbolFeedsFragmentV2").i("onResume called")
        // The first resume comes right after the initial load, so it skips the refresh. Every
        // later resume, such as coming back from another screen, reloads the stream.
        if (!firstLoad) {
            Timber.tag("SymbolFeedsFragmentV2").i("firstLoad false")
            refreshStream()
        }
        firstLoad = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // These keys must match the ones read in onCreate.
        outState.putString("symbolName", symbolName)
        outState.putString("exchange", exchange)
        outState.putLong("symbolId", symbolId)
        outState.putBoolean("hasPricing", hasPricing)
        outState.putBoolean("hasSocialData", hasSocialData)

        super.onSaveInstanceState(outState)
    }

    private val sentimentViewModel: SymbolSentimentViewModel get() = sentimentViewModelLazy.value
    private val feedViewModel: SymbolFeedsViewModelV2 get() = feedViewModelLazy.value

    private val layoutManager: LinearLayoutManager get() = layoutManagerLazy.value

    private val purchaseSubscriptionViewModel: PurchaseSubscriptionSharedViewModel get() = purchaseSubscriptionSharedViewModel.value

    private val pollViewModel: PollTabbedComponentViewModel get() = pollViewModelLazy.value

    private enum class DataLoaded {
        PRICE, SENTIMENT, MESSAGES
    }

}
