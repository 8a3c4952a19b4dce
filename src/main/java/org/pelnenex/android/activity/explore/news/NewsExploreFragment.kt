/*
 * Shows a tabbed news screen that lists articles for six news types, one tab per type. onViewReady
 * puts the paged source type first, builds the tabs and the regular adapter, and routes every
 * view-model result into renderUiState before setupTabs selects the starting tab. Selecting a tab
 * stores its position in the view model and calls loadNewsForType, which either switches the list
 * to the paging adapter or attaches the regular adapter and asks the view model to fetch. Clicks
 * come back through weakly held callbacks and open either an article or a NewsWire list.
 * onDestroyView detaches the listener and adapters so the next view builds fresh ones.
 */
package org.pelnenex.android.activity.explore.news

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import javax.inject.Inject
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.android.activity.articleviewer.domain.ArticleData
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.databinding.FragmentNewsExploreBinding
import org.pelnenex.android.activity.model.news.StockArticle
import org.pelnenex.android.activity.news.adapter.NewsAdapterV2
import org.pelnenex.android.activity.news.adapter.NewsAdapterV2ListenerCallback
import org.pelnenex.android.activity.news.adapter.NewsArticleClickHandler
import org.pelnenex.android.activity.news.adapter.NewsItemClickListenerCallBack
import org.pelnenex.android.activity.news.adapter.STNewsPagingAdapter
import org.pelnenex.android.activity.news.domian.NewsType
import org.pelnenex.android.activity.news.domian.NewsUI
import org.pelnenex.android.activity.news.domian.NewsUIState
import org.pelnenex.android.activity.news.viewmodel.NewsViewModelV2
import org.pelnenex.android.activity.ranking.model.RankingType
import org.pelnenex.android.activity.symbol.feed.model.SymbolDomain
import org.pelnenex.android.activity.theme.ThemeManager
import org.pelnenex.android.activity.ui.fragment.News.NewsWireFragment
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.orElseCompute
import org.pelnenex.android.activity.util.extensions.show
import org.pelnenex.android.activity.util.extensions.showShortToastResource
import timber.log.Timber

@AndroidEntryPoint
class NewsExploreFragment : Hilt_NewsExploreFragment<FragmentNewsExploreBinding>(), NewsArticleClickHandler {

    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null
    @Inject
    lateinit var themeManager: ThemeManager
    private val viewModel: NewsViewModelV2 by viewModels()
    /**
     * Set only on first creation from the fragment argument; on a view rebuilt on the same
     * instance it keeps its value, so onViewReady resets the tab to it again.
     */
    private var selectedNewsType: NewsType? = null
    private var newsAdapter: NewsAdapterV2? = null
    private var newsPagingAdapter: STNewsPagingAdapter? = null
    /**
     * Tab i shows newsTypes[i]; onViewReady prepends ST_SOURCE_NEWS once, giving six entries, and
     * the contains check stops a rebuilt view from adding it twice.
     */
    private val newsTypes = mutableListOf(
        NewsType.WATCHLIST_NEWS, NewsType.TRENDING_NEWS, NewsType.MOST_ACTIVE_NEWS,
        NewsType.CRYPTO_NEWS, NewsType.INDEX_NEWS
    )

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentNewsExploreBinding =
        FragmentNewsExploreBinding.inflate(inflater, container, false)

    /**
     * Runs before super.onDestroyView while binding is still used here; nulling newsPagingAdapter
     * makes showPagingAdapter create it again and register its observers on the new
     * viewLifecycleOwner.
     */
    override fun onDestroyView() {
        tabSelectedListener?.let { binding.tabLayout.removeOnTabSelectedListener(it) }
        tabSelectedListener = null
        newsPagingAdapter?.clearItemClickListener()
        newsPagingAdapter = null
        newsAdapter?.clearListener()
        newsAdapter = null
        super.onDestroyView()
    }

    /**
     * All six view-model LiveData sources feed this one renderer, so whichever emits last decides
     * what the list shows.
     */
    private fun renderUiState(uiState: UIState) {
        binding.emptyTextView.hide()
        when (uiState) {
            is UIState.Loading -> {
                binding.emptyTextView.hide()
                setLoadingVisible(true)
            }

            is NewsUIState.NewsUIStateSuccess -> {
                setLoadingVisible(false)
                // The safe cast drops success data while the paging adapter is attached, though
                // the list is still shown and the spinner hidden.
                binding.newsRecyclerView.show()
                (binding.newsRecyclerView.adapter as? NewsAdapterV2)?.setData(uiState.domain)
            }

            is NewsUIState.NewsUIStateEmpty -> {
                setLoadingVisible(false)
                binding.newsRecyclerView.hide()
                binding.emptyTextView.show()
            }

            is UIState.ServerError, is UIState.Error -> {
                // Errors only hide the spinner and toast; the list keeps whatever it showed
                // before.
                setLoadingVisible(false)
                context.showShortToastResource(R.string.server_error_generic)
            }
        }
    }

    override fun onNewsItemClick(newsUI: NewsUI) {
        viewModel.trackArticleClick(newsUI)
        Timber.tag("NewsExploreFragment")
            .d("NewsExploreFragment: Switching to Article Viewer for PelneNex news")
        // When the item has no articleData, a minimal ArticleData is built from its url and symbol
        // instead.
        newsUI.articleData?.let { articleData ->
            (activity as MainActivity?)?.openArticle(articleData)
        } ?: (activity as MainActivity?)?.openArticle(
            ArticleData(
                url = newsUI.url,
                symbol = newsUI.symbol,
            )
        )
    }

    private fun setSelectedNewsType(type: NewsType) {
        selectedNewsType = type
    }

    private fun setTabSelectedState(tab: TabLayout.Tab, isSelected: Boolean) {
        tab.customView?.findViewById<TextView?>(R.id.newsTabTitle)?.isSelected = isSelected
    }

    private fun populateTabs() {
        binding.tabLayout.removeAllTabs()
        // Adds one blank tab per type, in list order; titles and custom views come later in
        // setupTabs, and removeAllTabs first keeps repeated calls from piling up tabs.
        newsTypes.forEach { _ -> binding.tabLayout.addTab(binding.tabLayout.newTab()) }
    }

    private fun setLoadingVisible(visible: Boolean) {
        if (visible) binding.progressIndicator.visibility = View.VISIBLE else binding.progressIndicator.visibility = View.GONE
    }

    private fun showDefaultAdapter() {
        binding.newsRecyclerView.adapter = newsAdapter
    }

    private fun showPagingAdapter() {
        // On the first visit to the paging tab, the adapter is created and wired to the paged
        // articles and its load states; later visits refresh it instead.
        if (newsPagingAdapter == null) {
            // The callback holds the fragment through a WeakReference, so the adapter does not
            // keep it strongly reachable.
            newsPagingAdapter = STNewsPagingAdapter(NewsItemClickListenerCallBack(WeakReference(this@NewsExploreFragment)))
            viewModel.getPagedArticles().observe(viewLifecycleOwner) { pagingData ->
                newsPagingAdapter?.submitData(viewLifecycleOwner.lifecycle, pagingData)
            }
            // Load states are observed as LiveData tied to the view lifecycle, so handleLoadStates
            // stops with the view.
            newsPagingAdapter?.loadStateFlow?.asLiveData()?.observe(viewLifecycleOwner) { states ->
                handleLoadStates(states)
            }
        } else {
            // Selecting the tab again reloads its first page, as the other tabs fetch anew.
            newsPagingAdapter?.refresh()
        }
        binding.emptyTextView.hide()
        binding.newsRecyclerView.show()
        binding.newsRecyclerView.adapter = newsPagingAdapter
    }

    /**
     * Only the refresh state drives the spinner; a refresh error hides it and shows a toast.
     */
    private fun handleLoadStates(states: CombinedLoadStates) {
        when (val refresh = states.refresh) {
            is LoadState.Loading -> setLoadingVisible(true)
            is LoadState.NotLoading -> setLoadingVisible(false)
            is LoadState.Error -> {
                setLoadingVisible(false)
                context.showShortToastResource(R.string.server_error_generic)
            }
        }

        // Takes the first append or prepend error, checking source states before the combined
        // ones, so at most one extra toast is shown per update.
        val error = (states.source.append as? LoadState.Error)
            ?: (states.source.prepend as? LoadState.Error)
            ?: (states.append as? LoadState.Error)
            ?: (states.prepend as? LoadState.Error)
        error?.let { context.showShortToastResource(R.string.server_error_generic) }
    }

    private fun setupTabs() {
        newsTypes.forEachIndexed { index, newsType ->
            binding.tabLayout.getTabAt(index)?.let { tab ->
                val customView = LayoutInflater.from(requireContext()).inflate(R.layout.layout_tab_item, null)
                val tabTitle = customView.findViewById<TextView>(R.id.newsTabTitle)
                tabTitle.text = getString(newsType.titleResId)
                tabTitle.isSelected = tab.isSelected
                tab.customView = customView
            }
        }

        tabSelectedListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    setTabSelectedState(it, true)
                    val position = it.position
                    viewModel.setTabPosition(position)
                    // The position indexes newsTypes directly, because populateTabs added tabs in
                    // the same order.
                    loadNewsForType(newsTypes[position])
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let { setTabSelectedState(it, false) }
            }

            // Reselection does nothing, so tapping the current tab does not reload it.
            override fun onTabReselected(tab: TabLayout.Tab?) = Unit
        }

        binding.tabLayout.addOnTabSelectedListener(tabSelectedListener!!)

        val defaultTabIndex = getDefaultTabIndex()
        // The stored position is read with the theme-based default passed in, then capped at
        // lastIndex (5) so it cannot address a tab that does not exist.
        val selectedIndex = viewModel.getTabPosition(defaultTabIndex).coerceAtMost(newsTypes.lastIndex)

        binding.tabLayout.getTabAt(selectedIndex)?.let { tab ->
            if (tab.isSelected) {
                setTabSelectedState(tab, true)
                loadNewsForType(newsTypes[selectedIndex])
            } else {
                // Selecting another tab fires onTabSelected, which saves the position and loads
                // its news.
                binding.tabLayout.selectTab(tab)
            }
        }
    }

    private fun loadNewsForType(type: NewsType) {
        when (type) {
            // The paged source type uses the paging adapter and no view-model fetch; every other
            // type reattaches the regular adapter before fetching, so renderUiState's cast finds
            // it.
            NewsType.ST_SOURCE_NEWS -> showPagingAdapter()
            else -> {
                showDefaultAdapter()
                when (type) {
                    NewsType.WATCHLIST_NEWS -> viewModel.fetchWatchlistStockNews()
                    NewsType.TRENDING_NEWS -> viewModel.fetchArticlesByRankingType(RankingType.TRENDING)
                    NewsType.MOST_ACTIVE_NEWS -> viewModel.fetchArticlesByRankingType(RankingType.MOST_ACTIVE)
                    NewsType.CRYPTO_NEWS -> viewModel.fetchCryptoArticles()
                    NewsType.ST_SOURCE_NEWS -> Unit
                    NewsType.INDEX_NEWS -> viewModel.fetchIndexArticles()
                }
            }
        }
    }

    /**
     * Dark mode starts on the crypto tab, index 4 in the six-entry list; otherwise it starts on
     * tab 0.
     */
    private fun getDefaultTabIndex(): Int {
        return if (themeManager.isSystemDarkMode()) {
            newsTypes.indexOf(NewsType.CRYPTO_NEWS)
        } else {
            0
        }
    }

    /**
     * Climbs parentFragment links to the topmost fragment, which is passed to showFragment along
     * with the new NewsWire fragment.
     */
    private fun getRootFragment(): Fragment {
        var fragment: Fragment = this
        while (fragment.parentFragment != null){
            fragment = fragment.parentFragment!!
        }
        return fragment
    }

    /**
     * The NewsWire fragment receives its own copy of the article list, the symbol, the clicked
     * position and this fragment's name as the source.
     */
    private fun openNewsWire(list: ArrayList<StockArticle>, symbolDomain: SymbolDomain, position: Int) {
        viewModel.showMessage("NewsWire from NewsExploreFragment")

        val fragment = NewsWireFragment()
        fragment.setArticleData(list, symbolDomain, position, "NewsExploreFragment")
        (activity as? MainActivity)?.showFragment(fragment, getRootFragment(), false, true, "NEWSWIRE_FRAGMENT")
    }

    private fun openArticle(article: ArticleData) {
        val activity = (activity as MainActivity?)

        activity?.openArticle(article)
    }

    companion object {
        const val DEFAULT_NEWS_TYPE = "DEFAULT_NEWS_TYPE"

        /**
         * The type is stored under DEFAULT_NEWS_TYPE and read back in onViewReady on first
         * creation.
         */
        fun newInstance(newsType: NewsType): NewsExploreFragment {
            val fragment = NewsExploreFragment()
            val args = Bundle()
            args.putParcelable(DEFAULT_NEWS_TYPE, newsType)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            val type = arguments?.let { args ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    args.getParcelable(DEFAULT_NEWS_TYPE, NewsType::class.java)
                } else {
                    args.getParcelable<Parcelable>(DEFAULT_NEWS_TYPE) as? NewsType
                }
            } ?: NewsType.WATCHLIST_NEWS
            setSelectedNewsType(type)
        }

        val stSource = NewsType.ST_SOURCE_NEWS
        if (!newsTypes.contains(stSource)) newsTypes.add(0, stSource)
        // Set from the argument on first creation, so the tab is reset to the chosen type's
        // index in the six-entry list; a type not in the list falls back to tab 0.
        selectedNewsType?.let {
            // With the type from the argument, e.g. CRYPTO_NEWS maps to index 4 of the six
            // entries, and a type not in the list maps to 0.
            val defaultTab = if (newsTypes.indexOf(it) != -1) newsTypes.indexOf(it) else 0
            viewModel.setTabPosition(defaultTab)
        }
        populateTabs()
        newsAdapter = NewsAdapterV2(NewsAdapterV2ListenerCallback(WeakReference(this@NewsExploreFragment)))
        binding.newsRecyclerView.adapter = newsAdapter
        viewModel.stockArticles.observe(viewLifecycleOwner) { uiState -> renderUiState(uiState) }
        viewModel.cryptoArticles.observe(viewLifecycleOwner) { uiState -> renderUiState(uiState) }
        viewModel.indexArticles.observe(viewLifecycleOwner) { uiState -> renderUiState(uiState) }
        viewModel.rankingArticles.observe(viewLifecycleOwner) { uiState -> renderUiState(uiState) }
        viewModel.watchlistArticles.observe(viewLifecycleOwner) { uiState -> renderUiState(uiState) }
        viewModel.sourceArticles.observe(viewLifecycleOwner) { uiState -> renderUiState(uiState) }
        // Runs last, after tabs, adapter and observers exist, because selecting the starting tab
        // triggers a load right away.
        setupTabs()
    }

    override fun onArticleClick(
        articles: List<StockArticle>, articleClick: NewsUI?,
        symbolDomain: SymbolDomain,
        position: Int
    ) {
        // An empty list is ignored; otherwise the item at position opens directly when it has
        // articleData, or the whole list opens in NewsWire when it does not.
        if (articles.isNotEmpty()) {
            val article = articles[position].articleData
            article?.let {
                openArticle(it)
                articleClick?.let { click -> viewModel.trackArticleClick(click) }
                // Yields non-null Unit rather than the null that articleClick?.let gives when
                // there is no click, so the chain's result reflects only whether articleData was
                // present.
                Unit
            }.orElseCompute {
                openNewsWire(ArrayList(articles), symbolDomain, position)
            }
        }
    }
}
