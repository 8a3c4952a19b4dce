/*
 * Hosts the market screen, made of a toolbar, an index view, a pager of market pages with tabs, a
 * row of filter tabs and native ad tracking. On view creation it registers child fragment result
 * listeners and asks the view model for the market types. When the list arrives, configureAdapter
 * builds the pager adapter and the secondary tabs. Filter tabs are rebuilt whenever the trending
 * view model publishes filter items, and selections go to the shared filter view model. That view
 * model's selected filter and ranking type flows feed back into the filterOption and rankingType
 * fields used for ad requests. Child pages report scroll offsets that collapse or expand the app
 * bar, and the pager position is saved to and restored from the view model.
 */
package org.pelnenex.android.activity.market

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.android.activity.common.GeneralUtilsV2
import org.pelnenex.android.activity.databinding.FragmentMarketParentContainerBinding
import org.pelnenex.android.activity.home.indexview.IndexViewV2
import org.pelnenex.android.activity.home.trending.analytics.TrendingAnalyticsEvents
import org.pelnenex.android.activity.home.trending.analytics.TrendingAnalyticsEventsProperty
import org.pelnenex.android.activity.home.trending.domain.FilterDomainItem
import org.pelnenex.android.activity.home.trending.domain.FilterOption
import org.pelnenex.android.activity.home.trending.viewmodel.TrendingViewModel
import org.pelnenex.android.activity.market.adapter.MarketStateAdapter
import org.pelnenex.android.activity.market.model.MarketType
import org.pelnenex.android.activity.market.viewmodel.MarketSharedFilterTabViewModel
import org.pelnenex.android.activity.market.viewmodel.MarketViewModel
import org.pelnenex.android.activity.ranking.model.RankingNativeAd
import org.pelnenex.android.activity.ranking.model.RankingType
import org.pelnenex.android.activity.ranking.viewmodel.RankingAdsSharedViewModel
import org.pelnenex.android.activity.socket.STSocketV3
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.show
import timber.log.Timber

@AndroidEntryPoint
class MarketParentContainerFragment : Hilt_MarketParentContainerFragment<FragmentMarketParentContainerBinding>() {

    /**
     * Request keys are matched against results that child fragments set on childFragmentManager.
     * RESULT_KEY_MARKET_SYMBOL is public so children can put the symbol under the same key.
     */
    companion object {
        private const val REQUEST_KEY_SEND_ANIMATION_OFFSET = "send_animation_offset"
        private const val RESULT_KEY_ANIMATION_OFFSET = "animation_offset"
        private const val REQUEST_KEY_NAVIGATE_TO_SYMBOL = "NAVIGATE_TO_SYMBOL"
        const val RESULT_KEY_MARKET_SYMBOL = "MARKET_SYMBOL"
    }

    @Inject
    lateinit var generalUtils: GeneralUtilsV2

    @Inject
    lateinit var stSocketV3: STSocketV3

    /**
     * MarketViewModel and RankingAdsSharedViewModel are scoped to this fragment, while the filter
     * tab and trending view models are activity scoped and so shared with other fragments of the
     * same activity.
     */
    private val marketViewModelLazy: MarketViewModel by viewModels()
    private val filterTabViewModelLazy: MarketSharedFilterTabViewModel by activityViewModels()
    private val trendingViewModelLazy: TrendingViewModel by activityViewModels()
    private val rankingAdsViewModelLazy: RankingAdsSharedViewModel by viewModels()

    enum class ScrollDirection { UP, DOWN, NONE }

    /**
     * Last offset reported by a child page; reset to 0 whenever the app bar is force-expanded, so
     * the next report is compared from the top.
     */
    private var scrollOffset = 0
    private var selectedPosition = 0
    /**
     * Can be set from outside through setMarketType; replaced by the first loaded type when it is
     * null or not in the loaded list.
     */
    private var marketType: MarketType? = null
    private var marketTypes: List<MarketType> = mutableListOf()
    /**
     * Records what this fragment last asked the app bar to do, so handleScrollOffset only calls
     * setExpanded on a change; it is never read back from the app bar itself.
     */
    private var appBarExpanded = true
    private var rankingType: RankingType? = null
    private var filterOption: FilterOption? = null
    private var nativeAd: RankingNativeAd? = null
    private var observerAttached: Boolean? = null
    /**
     * Starts true, so the first filter tab selection after the listener is installed only clears
     * the flag. This code only ever sets it to false, so every later selection updates the filter,
     * logs the event and requests an ad.
     */
    private var tabSelectionEnabled = true

    /**
     * Kept so onDestroyView and populateFilterTabs can remove exactly the listener that was added.
     */
    private var filterTabListener: TabLayout.OnTabSelectedListener? = null
    private var marketTabListener: TabLayout.OnTabSelectedListener? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentMarketParentContainerBinding.inflate(
        inflater, container, false
    )

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        // The first listener forwards a child's scroll offset to the app bar logic. The second
        // opens a symbol when a child posts one, and does nothing if the bundle has no symbol or
        // the host is not MainActivity.
        childFragmentManager.setFragmentResultListener(
            REQUEST_KEY_SEND_ANIMATION_OFFSET, this
        ) { _, bundle ->
            handleScrollOffset(bundle.getInt(RESULT_KEY_ANIMATION_OFFSET))
        }
        childFragmentManager.setFragmentResultListener(
            REQUEST_KEY_NAVIGATE_TO_SYMBOL, this
        ) { _, bundle ->
            bundle.getString(RESULT_KEY_MARKET_SYMBOL)?.let { symbol ->
                (activity as? MainActivity)?.openSymbolInFragment(symbol, this)
            }
        }
        setupToolbar()
        loadMarketTypes()
        // The index view observes the fragment lifecycle and is bound to the shared trending view
        // model and the socket; a symbol tap opens the symbol page through MainActivity.
        val indexMarketPage = binding.indexView
        lifecycle.addObserver(indexMarketPage)
        indexMarketPage.bind(
            trendingViewModelLazy,
            stSocketV3,
            object : IndexViewV2.IndexClickListener {
                override fun onSymbolClick(symbol: String) {
                    (activity as? MainActivity)?.openSymbolPage(symbol)
                }
            })
        // Restores the position stored in onSaveInstanceState into the field only;
        // configureAdapter later overwrites it from marketType.
        marketViewModelLazy.getTabPosition()?.let { position ->
            selectedPosition = position
        }
        observeMarketTabFilter()
        observeMarketTabSelected()
        // The first ad request uses the current filter, or ALL when none is selected yet.
        rankingAdsViewModelLazy.requestAd(false, filterOption ?: FilterOption.ALL)
        observeNativeAd()
    }

    override fun onDestroyView() {
        // Removes this view's toolbar from the activity and detaches both tab listeners so neither
        // keeps referring to this view.
        clearActionBar()
        filterTabListener?.let { binding.tabLayout.removeOnTabSelectedListener(it) }
        filterTabListener = null
        marketTabListener?.let { binding.secondaryTabLayout.removeOnTabSelectedListener(it) }
        marketTabListener = null
        rankingAdsViewModelLazy.clearAd()
        observerAttached = null
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            stSocketV3.resume()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // outState is not written; the position goes to the fragment-scoped view model and is read
        // back in onViewReady.
        marketViewModelLazy.setTabPosition(selectedPosition)
    }

    // region market types
    private fun loadMarketTypes() {
        // Defaults to the trending ranking when no market type was set.
        marketViewModelLazy.loadMarketTypes(
            initialMarketType = marketType ?: MarketType.Ranking(RankingType.TRENDING_V2)
        )
        // observerAttached is null until the first load, and is set back when the view is
        // destroyed. A second loadMarketTypes call on the same view therefore reloads data without
        // adding another markets observer.
        if (observerAttached == null) {
            observerAttached = true
            marketViewModelLazy.markets.observe(
                viewLifecycleOwner
            ) { marketTypes -> onMarketTypesLoaded(marketTypes) }
        }
        observeTrendingFilters()
        trendingViewModelLazy.fetchFilterOptionsByUserExperience()
    }

    private fun onMarketTypesLoaded(marketTypes: List<MarketType>) {
        // toList takes a copy, so later changes to the passed list cannot shift tab positions.
        this.marketTypes = marketTypes.toList()
        val selectedIndex = indexOfMarketType(this.marketType)
        // Example: if marketType is News and the loaded list lacks it, the index is -1 and the
        // first type becomes selected; an empty list leaves marketType null, and configureAdapter
        // then builds nothing.
        if (this.marketType == null || selectedIndex == -1) {
            this.marketType = if (this.marketTypes.isNotEmpty()) this.marketTypes[0] else null
            Timber.d("Set initialMarketType to: $marketType")
        }
        configureAdapter()
    }
    // endregion

    // region decide Fragment
    private fun configureAdapter() {
        Timber.d("configureAdapter called with marketTypes.size: ${marketTypes.size}")
        Timber.d("initialMarketType: $marketType")

        val currentMarketType = marketType
        currentMarketType?.let { marketType ->
            Timber.d("Setting up adapter with marketType: $marketType")
            binding.apply {
                // A new adapter is created on every load, so the pages are rebuilt from the
                // current marketTypes.
                viewPager.adapter = MarketStateAdapter(this@MarketParentContainerFragment, marketTypes)
                val viewPager = binding.viewPager

                // Jumps to the selected type without animation, then syncs filter visibility, the
                // subtitle, analytics and the shared ranking type; a type not found falls back to
                // index 0.
                fun applyCurrentPage() {
                    val initialIndex = indexOfMarketType(marketType).takeIf { it != -1 } ?: 0
                    selectedPosition = initialIndex
                    viewPager.setCurrentItem(initialIndex, false)
                    updateFilterTabVisibility(initialIndex)
                    updateSubtitle(initialIndex)
                    val type = getRankingTypeAt(initialIndex)
                    type?.let {
                        marketViewModelLazy.trackRankingTabSelected(it)
                        filterTabViewModelLazy.setRankingType(it)
                    }
                }

                // Page selection is deferred until the pager is attached; the attach listener
                // removes itself, so the page is applied once.
                if (viewPager.isAttachedToWindow) {
                    applyCurrentPage()
                } else {
                    viewPager.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(v: View) {
                            viewPager.removeOnAttachStateChangeListener(this)
                            applyCurrentPage()
                        }

                        override fun onViewDetachedFromWindow(v: View) = Unit
                    })
                }

                // Each rebuild starts with the app bar expanded and the scroll baseline reset.
                appBarLayout.setExpanded(true, false)
                appBarExpanded = true
                scrollOffset = 0
                // The one-shot layout listener delays registering the page callback until the
                // pager has laid out once. From then on, every page change records the position,
                // logs ranking tabs and re-expands the app bar.
                viewPager.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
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
                        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                            override fun onPageSelected(position: Int) {
                                super.onPageSelected(position)
                                selectedPosition = position
                                val selectedType: RankingType? = getRankingTypeAt(position)
                                selectedType?.let { marketViewModelLazy.trackRankingTabSelected(it) }
                                binding.appBarLayout.setExpanded(true, true)
                                appBarExpanded = true
                                scrollOffset = 0
                            }
                        })
                    }
                })
                // Keeps two pages on each side of the current one alive.
                viewPager.offscreenPageLimit = 2
                // The mediator creates one tab per adapter item and keeps tabs and pages in sync;
                // each tab's view comes from configureTab.
                TabLayoutMediator(secondaryTabLayout, viewPager) { tab, position ->
                    configureTab(tab, position)
                }.attach()
                // Selection is mirrored onto the title view's selected state, and the ranking type
                // is pushed to the shared view model, whose flow then triggers an ad request in
                // observeMarketTabSelected; non-ranking tabs push nothing.
                marketTabListener = object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        tab?.let {
                            applyTabSelectedState(tab, true)
                            updateFilterTabVisibility(tab.position)
                            updateSubtitle(tab.position)
                            val tabType = marketTypes[tab.position]
                            val rankingType = getRankingTypeOfMarket(tabType)
                            rankingType?.let { type ->
                                filterTabViewModelLazy.setRankingType(type)
                            }
                        }
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                        tab?.let { applyTabSelectedState(tab, false) }
                    }

                    override fun onTabReselected(tab: TabLayout.Tab?) {}
                }.also { listener ->
                    secondaryTabLayout.addOnTabSelectedListener(listener)
                }
            }
        }
    }

    /**
     * Linear search by equality; returns -1 for null or absent types.
     */
    private fun indexOfMarketType(targetMarketType: MarketType?): Int {
        if (targetMarketType == null) return -1
        marketTypes.forEachIndexed { index, marketType ->
            if (marketType == targetMarketType) return index
        }
        return -1
    }

    fun setMarketType(marketType: MarketType) {
        this.marketType = marketType
    }

    /**
     * Animates to the page of the given type; unlike setMarketType, it leaves marketType
     * unchanged.
     */
    fun switchMarketType(marketType: MarketType) {
        val position = indexOfMarketType(marketType)
        binding.viewPager.setCurrentItem(position, true)
    }

    /**
     * Positions past the end fall back to the first type, e.g. position 5 with 3 types yields the
     * type at index 0.
     */
    private fun getMarketTypeAt(position: Int): MarketType {
        return if (position < marketTypes.size) {
            marketTypes[position]
        } else {
            marketTypes[0]
        }
    }

    private fun getRankingTypeAt(position: Int): RankingType? {
        val marketType = getMarketTypeAt(position)
        return if (marketType is MarketType.Ranking) {
            marketType.rankingType
        } else {
            null
        }
    }

    /**
     * Same result as getRankingTypeAt, but for a type already in hand; null for anything that is
     * not Ranking.
     */
    private fun getRankingTypeOfMarket(marketType: MarketType?): RankingType? {
        if (marketType is MarketType.Ranking) {
            return marketType.rankingType
        }
        return null
    }

    /**
     * Callers here use only the title; the second value is -1 when there is no icon.
     */
    private fun getTabTitleAndIcon(marketType: MarketType): Pair<Int, Int> = when (marketType) {
        is MarketType.Ranking -> Pair(marketType.rankingType.titleResId, R.drawable.ranking_tab_background)
        is MarketType.News -> Pair(R.string.news, -1)
        else -> Pair(R.string.empty, -1)
    }

    private fun applyTabSelectedState(tab: TabLayout.Tab, isSelected: Boolean) {
        // Relies on the custom view inflated in configureTab; a tab without it is left unchanged.
        tab.customView?.findViewById<TextView>(R.id.tabTitle)?.isSelected = isSelected
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        Timber.d("Creating tab at position: $position")
        val marketType = getMarketTypeAt(position)
        Timber.d("MarketType at position $position: $marketType")

        // Inflated without a parent because the TabLayout attaches it as the tab's custom view.
        val customTab = LayoutInflater.from(requireContext())
            .inflate(R.layout.ranking_tab, null)
        val tabTitleView = customTab.findViewById<TextView>(R.id.tabTitle)
        val (titleResId, _) = getTabTitleAndIcon(marketType)
        tabTitleView.text = getString(titleResId)
        Timber.d("Tab $position text: ${getString(titleResId)}")
        tab.customView = customTab
    }

    private fun updateSubtitle(position: Int) {
        // Returns without touching the header when the fragment has no context. Otherwise it shows
        // the ranking type's message, or hides the header for non-ranking pages.
        val ctx = context ?: return
        val title = binding.headerText
        val displayMessage = getRankingTypeAt(position)?.toDisplayMessage()
            ?.let { ctx.getString(it) }

        if (displayMessage == null) {
            title.hide()
        } else {
            title.show()
            title.text = displayMessage
        }
    }
    // endregion

    // region filters
    private fun observeTrendingFilters() {
        trendingViewModelLazy.symbols.observe(viewLifecycleOwner) { filterDomain ->
            filterTabViewModelLazy.setFilterOptions(filterDomain)
            populateFilterTabs(filterDomain)
        }
    }

    private fun populateFilterTabs(filterDomain: List<FilterDomainItem>) {
        // One option is kept per enabled domain item. The listener below looks up options by tab
        // position.
        val options = ArrayList<FilterOption>(filterDomain.size)
        for (item in filterDomain) {
            if (item.enabled) options.add(item.filterOption)
        }
        context?.let { ctx ->
            binding.tabLayout.apply {
                // Tabs are rebuilt on every emission, and selectedIndex counts only enabled items.
                // For example, items A enabled, B disabled and C enabled and selected give tabs A
                // and C with selectedIndex 1, which matches options[1], which is C.
                removeAllTabs()
                var selectedIndex = 0
                filterDomain.forEach { item ->
                    if (item.enabled) {
                        addTab(newTab().setText(ctx.getString(item.filterOption.displayResId)))
                        if (item.selected) {
                            selectedIndex = tabCount - 1
                        }
                    }
                }
                // The old listener is removed first, so after a rebuild exactly one listener is
                // active and bound to the new options list.
                filterTabListener?.let { removeOnTabSelectedListener(it) }
                val listener = object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        tab?.let {
                            if (!tabSelectionEnabled) {
                                filterTabViewModelLazy.selectFilter(options[tab.position])
                                trendingViewModelLazy.trackTrendingEvent(
                                    TrendingAnalyticsEvents.CHANGE_TRENDING_FILTER,
                                    options[tab.position].filterName,
                                    TrendingAnalyticsEventsProperty.TRENDING_LISTS
                                )
                                // The ad request uses the filterOption field, which
                                // observeMarketTabFilter updates from the shared flow.
                                rankingAdsViewModelLazy.requestAd(true, filterOption = filterOption ?: FilterOption.ALL)
                            }
                            tabSelectionEnabled = false
                        }
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {}
                    override fun onTabReselected(tab: TabLayout.Tab?) {}
                }
                addOnTabSelectedListener(listener)
                filterTabListener = listener
                // TabLayout already selected the first added tab before the listener existed. So
                // the posted selection fires onTabSelected only when selectedIndex is not 0, and
                // that first callback only clears tabSelectionEnabled.
                post {
                    selectFilterTab(this, selectedIndex)
                }
            }
        }
    }


    private fun observeMarketTabFilter() {
        // Collected in the view lifecycle scope, so collection stops with the view; null values
        // leave the previous filter in place.
        viewLifecycleOwner.lifecycleScope.launch {
            filterTabViewModelLazy.selectedFilterFlow.collect { filter ->
                if (filter != null) filterOption = filter
            }
        }
    }

    private fun observeMarketTabSelected() {
        // Each non-null ranking type is stored for the ad's custom type and triggers a fresh ad
        // request with the current filter.
        viewLifecycleOwner.lifecycleScope.launch {
            filterTabViewModelLazy.rankingTypeFlow.collect { rankingType ->
                if (rankingType != null) {
                    this@MarketParentContainerFragment.rankingType = rankingType
                    rankingAdsViewModelLazy.requestAd(false, filterOption = filterOption ?: FilterOption.ALL)
                }
            }
        }
    }

    private fun updateFilterTabVisibility(position: Int) {
        val filterTabLayout = binding.tabLayout
        val marketType = marketTypes[position]
        // Filter tabs are hidden only on News pages.
        val shouldHide = marketType is MarketType.News

        if (shouldHide) filterTabLayout.hide() else filterTabLayout.show()
    }
    // endregion

    // region setup
    private fun setupToolbar() {
        // Does nothing when detached; the cast expects an AppCompatActivity host, and the back
        // action pops the activity's fragment back stack.
        activity?.let { hostActivity ->
            binding.toolbar.setBackHitAction {
                activity?.supportFragmentManager?.popBackStack()
            }
            (hostActivity as AppCompatActivity).setSupportActionBar(binding.toolbar.getToolbar())
            hostActivity.supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowTitleEnabled(true)
                title = getString(R.string.market)
            }
        }
    }

    private fun clearActionBar() {
        // Called from onDestroyView so the activity stops using this view's toolbar as its action
        // bar.
        val activity = this.activity as? AppCompatActivity
        activity?.setSupportActionBar(null)
    }
    // endregion

    // region utility helpers
    private fun handleScrollOffset(offset: Int) {
        // Example: with a last offset of 120, an offset of 200 gives DOWN and collapses an
        // expanded app bar; a later 150 gives UP and expands it; an equal offset changes nothing.
        val scrollDirection = when {
            offset > scrollOffset -> ScrollDirection.DOWN
            offset < scrollOffset -> ScrollDirection.UP
            else -> ScrollDirection.NONE
        }

        when (scrollDirection) {
            ScrollDirection.UP -> {
                if (!appBarExpanded) {
                    binding.appBarLayout.setExpanded(true, true)
                    appBarExpanded = true
                }
            }
            ScrollDirection.DOWN -> {
                if (appBarExpanded) {
                    binding.appBarLayout.setExpanded(false, true)
                    appBarExpanded = false
                }
            }
            ScrollDirection.NONE -> Unit
        }

        // The baseline moves to the latest offset whatever the direction was.
        scrollOffset = offset
    }

    private fun selectFilterTab(tabLayout: TabLayout, index: Int) {
        tabLayout.selectTab(tabLayout.getTabAt(index))
    }
    // endregion
    
    // region native ads
    private fun observeNativeAd() = rankingAdsViewModelLazy.adState.asLiveData().observe(viewLifecycleOwner) { ad ->
        nativeAd = ad
        if (ad != null) {
            sendNativeAdRequest(rankingType?.customAdType ?: "")
        }
    }

    private fun sendNativeAdRequest(customAdType: String) {
        // Tracks the trending list tab only when the stored ad may be displayed; a missing filter
        // or symbol falls back to an empty value.
        nativeAd?.takeIf { !it.shouldNotDisplayAd }?.let { ad ->
            marketViewModelLazy.trackViewTrendingListTab(
                tab = customAdType,
                filter = filterOption?.filterName ?: "",
                title = ad.symbolDomain.symbol ?: ""
            )
        }
    }
    // endregion

}
