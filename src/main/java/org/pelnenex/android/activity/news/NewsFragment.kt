/*
 * Shows tabbed news lists and switches one RecyclerView between a plain adapter, fed by the view
 * model's LiveData states, and a paging adapter used only for ST_SOURCE_NEWS. setup reads the
 * starting type from the arguments, builds the tab list, stores the tab position in the view
 * model, attaches the observers and then selects the first type to load. Each tab selection calls
 * selectNewsType, which asks the view model to fetch, and the results come back through the
 * observers into renderUiState. Article clicks open either the article viewer or a news wire
 * fragment through MainActivity. Both adapters reach the fragment through WeakReference callbacks
 * and are released in onDestroyView.
 */
package org.pelnenex.android.activity.news

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import javax.inject.Inject
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.android.activity.articleviewer.domain.ArticleData
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.databinding.FragmentNewsBinding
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
class NewsFragment : Hilt_NewsFragment<FragmentNewsBinding>(), NewsArticleClickHandler {

    /**
     * Created on the first ST_SOURCE_NEWS selection. It is null before that and after
     * onDestroyView, and that null check is what keeps its observers from being attached twice for
     * the same view.
     */
    private var pagingAdapter: STNewsPagingAdapter? = null
    private var newsAdapter: NewsAdapterV2? = null
    /**
     * Set only on a fresh start (no saved state), either from the arguments or as WATCHLIST_NEWS.
     */
    private var selectedNewsType: NewsType? = null
    private val viewModel: NewsViewModelV2 by viewModels()

    @Inject
    lateinit var themeManager: ThemeManager

    /**
     * The list order is the tab order. setup inserts ST_SOURCE_NEWS at index 0, giving six tabs:
     * source, watchlist, trending, most active, crypto, index. The contains check stops a later
     * view recreation from inserting it again.
     */
    private val newsTypes = mutableListOf(
        NewsType.WATCHLIST_NEWS,
        NewsType.TRENDING_NEWS,
        NewsType.MOST_ACTIVE_NEWS,
        NewsType.CRYPTO_NEWS,
        NewsType.INDEX_NEWS,
    )

    /**
     * All six observer handlers forward to renderUiState. Whichever LiveData emits last decides
     * what is shown, and no handler checks the selected tab.
     */
    @Suppress("UNCHECKED_CAST")
    private fun onMainStateChanged(state: UIState) {
        renderUiState(state)
    }

    private fun onRefreshStateChanged(state: UIState) {
        renderUiState(state)
    }

    private fun onErrorStateChanged(state: UIState) {
        renderUiState(state)
    }

    @Suppress("UNCHECKED_CAST")
    private fun onFeedStateChanged(state: UIState) {
        renderUiState(state)
    }

    private fun onSecondaryStateChanged(state: UIState) {
        renderUiState(state)
    }

    private fun onPagingStateChanged(state: UIState) {
        renderUiState(state)
    }

    /**
     * The empty text is hidden first, and each branch then shows what it needs. On Success the
     * list is shown and the domain data goes to newsAdapter. On Empty the list is hidden and the
     * empty text shown. Errors hide the spinner and show a toast but leave the list as it is. Any
     * other state, including null, changes nothing further.
     */
    private fun renderUiState(uiState: UIState?) {
        binding.emptyTextView.hide()
        when (uiState) {
            is UIState.Loading -> {
                binding.emptyTextView.hide()
                showLoading(true)
            }

            is NewsUIState.NewsUIStateSuccess -> {
                showLoading(false)
                binding.newsRecyclerView.show()
                newsAdapter?.setData(uiState.domain)
            }


            is NewsUIState.NewsUIStateEmpty -> {
                showLoading(false)
                binding.newsRecyclerView.hide()
                binding.emptyTextView.show()
            }

            is UIState.ServerError,
            is UIState.Error -> {
                showLoading(false)
                context?.showShortToastResource(R.string.got_error)
            }

            else -> {}
        }
    }

    private fun setSelectedNewsType(newsType: NewsType) {
        selectedNewsType = newsType
    }

    private fun setupTabs() {
        // All tabs are removed first so a second setup does not add duplicates. Each tab index
        // equals its newsTypes index, which onTabSelected relies on.
        binding.tabLayout.removeAllTabs()
        newsTypes.forEach { newsType ->
            binding.tabLayout.addTab(
                binding.tabLayout.newTab().setText(getString(newsType.titleResId))
            )
        }
    }

    private fun showLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.waitIndicator.visibility = View.VISIBLE
        } else {
            binding.waitIndicator.visibility = View.GONE
        }
    }

    private fun showNewsAdapter() {
        // Putting newsAdapter back replaces the paging adapter if it was attached. Its content
        // then comes only from the next state that renderUiState receives.
        binding.newsRecyclerView.adapter = newsAdapter
    }

    private fun showPagingAdapter() {
        // The adapter and both of its observers are created once per view. Later selections only
        // reattach the existing adapter.
        if (pagingAdapter == null) {
            pagingAdapter =
                STNewsPagingAdapter(
                    NewsItemClickListenerCallBack(WeakReference(this))
                )

            // Observe paged data
            viewModel.getPagedArticles().observe(viewLifecycleOwner) { pagingData ->
                pagingAdapter?.submitData(viewLifecycleOwner.lifecycle, pagingData)
            }

            // Observe load state for loading indicators
            pagingAdapter?.loadStateFlow?.asLiveData()?.observe(viewLifecycleOwner) { loadStates ->
                handleLoadStates(loadStates)
            }
        }
        binding.newsRecyclerView.adapter = pagingAdapter
    }

    /**
     * The refresh state alone drives the spinner. Append and prepend errors, checked on the source
     * states first and then on the combined states, only add a toast so the rows already loaded
     * stay visible. A refresh error together with an append error shows two toasts.
     */
    private fun handleLoadStates(states: CombinedLoadStates) {
        when (states.refresh) {
            is LoadState.Loading -> showLoading(true)
            is LoadState.NotLoading -> showLoading(false)
            is LoadState.Error -> {
                showLoading(false)
                context?.showShortToastResource(R.string.got_error)
            }
        }

        // Handle pagination errors by showing a toast but keeping data visible
        val errorState = states.source.append as? LoadState.Error
            ?: states.source.prepend as? LoadState.Error
            ?: states.append as? LoadState.Error
            ?: states.prepend as? LoadState.Error

        if (errorState != null) {
            context?.showShortToastResource(R.string.got_error)
        }
    }

    private fun getDefaultTabIndex(): Int {
        // After ST_SOURCE_NEWS is inserted, CRYPTO_NEWS sits at index 4. So dark mode gives 4 and
        // light mode gives 0, the source tab. The result is passed to viewModel.getTabPosition.
        if (themeManager.isSystemDarkMode()) {
            return newsTypes.indexOf(NewsType.CRYPTO_NEWS)
        }
        return 0
    }

    private fun selectNewsType(newsType: NewsType) {
        // Only ST_SOURCE_NEWS uses the paging adapter. Every other type swaps back to newsAdapter
        // and starts a fetch, and a type with no branch here attaches the adapter without
        // fetching.
        if (newsType == NewsType.ST_SOURCE_NEWS) {
            showPagingAdapter()
        } else {
            showNewsAdapter()
            when (newsType) {
                NewsType.WATCHLIST_NEWS -> viewModel.fetchWatchlistStockNews()
                NewsType.TRENDING_NEWS -> viewModel.fetchArticlesByRankingType(RankingType.TRENDING)
                NewsType.MOST_ACTIVE_NEWS -> viewModel.fetchArticlesByRankingType(RankingType.MOST_ACTIVE)
                NewsType.CRYPTO_NEWS -> viewModel.fetchCryptoArticles()
                NewsType.INDEX_NEWS -> viewModel.fetchIndexArticles()
                else -> {}
            }
        }
    }

    /**
     * Walks up the parentFragment chain and returns the topmost fragment. openNewsWire passes it
     * to MainActivity.showFragment.
     */
    private fun getRootFragment(): Fragment {
        var parentFrag: Fragment = this

        while (parentFrag.parentFragment != null)
            parentFrag = parentFrag.parentFragment!!

        return parentFrag
    }


    /**
     * Used when the clicked article has no articleData. The list is copied into a new ArrayList,
     * and "NewsFragment" is passed as the caller label.
     */
    private fun openNewsWire(
        articles: ArrayList<StockArticle>,
        symbolDomain: SymbolDomain,
        position: Int
    ) {
        viewModel.showMessage("NewsWire from NewsFragment")
        val newswireFragment = NewsWireFragment()
        newswireFragment.setArticleData(articles, symbolDomain, position, "NewsFragment")

        (activity as MainActivity).showFragment(
            newswireFragment,
            getRootFragment(),
            false,
            isReplace = true,
            tag = "NEWSWIRE_FRAGMENT"
        )
    }


    private fun openArticle(articleData: ArticleData) {
        (activity as MainActivity?)?.openArticle(articleData = articleData)
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        setup(savedInstanceState)
    }

    private fun setup(savedInstanceState: Bundle?) {
        // The starting type is read only on a fresh start. After recreation, the tab position
        // already stored in the view model decides the tab.
        if (savedInstanceState == null) {
            val newsType = arguments?.let {
                // From API 33 the typed getParcelable overload is used, and older versions fall
                // back to the deprecated call with a cast.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    it.getParcelable(DEFAULT_NEWS_TYPE, NewsType::class.java)
                else
                    @Suppress("DEPRECATION")
                    it.getParcelable(DEFAULT_NEWS_TYPE) as? NewsType
            } ?: NewsType.WATCHLIST_NEWS
            setSelectedNewsType(newsType)
        }

        // This must run before the tab position is computed below and before setupTabs, or every
        // index would be off by one.
        if (!newsTypes.contains(NewsType.ST_SOURCE_NEWS)) newsTypes.add(0, NewsType.ST_SOURCE_NEWS)

        // Runs after the insert, so the index matches the tab position. A type missing from
        // newsTypes maps to tab 0 rather than -1.
        selectedNewsType?.let { selectedType ->
            viewModel.setTabPosition(
                if (newsTypes.indexOf(selectedType) != -1)
                    newsTypes.indexOf(selectedType)
                else
                    0
            )
        }

        setupTabs()

        newsAdapter =
            NewsAdapterV2(NewsAdapterV2ListenerCallback(WeakReference(this)))

        binding.newsRecyclerView.adapter = newsAdapter

        // Six LiveData streams all feed one renderer, so they are attached before the first fetch
        // that selectNewsType triggers.
        viewModel.run {
            stockArticles.observe(viewLifecycleOwner) { state ->
                onMainStateChanged(state)
            }

            cryptoArticles.observe(viewLifecycleOwner) { state ->
                onRefreshStateChanged(state)
            }

            indexArticles.observe(viewLifecycleOwner) { state ->
                onErrorStateChanged(state)
            }

            rankingArticles.observe(viewLifecycleOwner) { state ->
                onFeedStateChanged(state)
            }

            watchlistArticles.observe(viewLifecycleOwner) { state ->
                onSecondaryStateChanged(state)
            }

            sourceArticles.observe(viewLifecycleOwner) { state ->
                onPagingStateChanged(state)
            }
        }

        // The stored position is capped at the last index, so for example 7 becomes 5 (INDEX_NEWS)
        // instead of throwing.
        selectNewsType(newsTypes[viewModel.getTabPosition(getDefaultTabIndex()).coerceAtMost(newsTypes.lastIndex)])

        // The listener is added after the first selection. If the chosen tab is already selected,
        // select() counts as a reselection, which is ignored, so the call above is what loads it.
        setupTabSelection()
    }

    private fun setupTabSelection() {
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    val position = it.position
                    viewModel.setTabPosition(position)
                    // The tab position indexes newsTypes directly and relies on setupTabs having
                    // built the tabs in the same order.
                    val newsType = newsTypes[position]
                    selectNewsType(newsType)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }
        })

        val tabPosition = viewModel.getTabPosition(getDefaultTabIndex())
        val tabToSelect = binding.tabLayout.getTabAt(tabPosition)
        tabToSelect?.select()
    }

    override fun onArticleClick(
        articles: List<StockArticle>,
        newsUI: NewsUI?,
        symbolDomain: SymbolDomain,
        position: Int
    ) {
        // position must be a valid index into articles. The let block yields Unit, so
        // orElseCompute receives null only when articleData is missing, and that case opens the
        // news wire.
        if (articles.isNotEmpty()) {
            val articleData = articles[position].articleData
            articleData?.let {
                openArticle(articleData)
                if (newsUI != null) {
                    viewModel.trackArticleClick(newsUI)
                }
            }.orElseCompute {
                openNewsWire(
                    ArrayList(articles),
                    symbolDomain,
                    position
                )
            }
        }
    }

    override fun onDestroyView() {
        // Listeners are cleared and both adapters are dropped with the view. setup rebuilds
        // newsAdapter for the next view, and pagingAdapter is rebuilt on demand.
        pagingAdapter?.clearItemClickListener()
        pagingAdapter = null
        newsAdapter?.clearListener()
        newsAdapter = null
        super.onDestroyView()
    }

    /**
     * AppBarLayout reports 0 when fully expanded and a negative offset as it collapses, so -i is a
     * non-negative amount. For example, an offset of -120 sends 120 under "send_animation_offset".
     */
    private val offsetChangedListener = AppBarLayout.OnOffsetChangedListener { _, i ->
        parentFragmentManager.setFragmentResult(
            "send_animation_offset",
            bundleOf("animation_offset" to -i)
        )
    }

    override fun onPause() {
        super.onPause()
        // The listener is registered only while the fragment is resumed, so offsets are published
        // only then.
        binding.appBarLayout.removeOnOffsetChangedListener(offsetChangedListener)
    }

    override fun onResume() {
        super.onResume()
        binding.appBarLayout.addOnOffsetChangedListener(offsetChangedListener)
        // Expanding the bar with animation on every resume also sends offset callbacks back to the
        // listener just added.
        binding.appBarLayout.setExpanded(true, true)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentNewsBinding =
        FragmentNewsBinding.inflate(inflater, container, false)

    override fun onNewsItemClick(newsUI: NewsUI) {
        // The click is tracked before either way of opening the article.
        viewModel.trackArticleClick(newsUI)
        Timber.tag("NewsFragment").d("NewsFragment: Switching to Article Viewer for PelneNex news")

        // Prefer the article data attached to the news item
        val articleDataFromApi = newsUI.articleData
        // The attached articleData is used only when the activity is present. Otherwise the code
        // falls through to the minimal ArticleData, whose open call is skipped too when the
        // activity is null.
        if (articleDataFromApi != null) {
            val mainActivity = activity as MainActivity?
            if (mainActivity != null) {
                mainActivity.openArticle(articleDataFromApi)
                return
            }
        }
        // Fallback: create minimal article data from NewsUI
        val articleData = ArticleData(
            url = newsUI.url,
            symbol = newsUI.symbol
        )
        (activity as MainActivity?)?.openArticle(articleData)
    }

    companion object {
        private const val DEFAULT_NEWS_TYPE = "DEFAULT_NEWS_TYPE"

        /**
         * The type is stored as a parcelable under DEFAULT_NEWS_TYPE and read back in setup only
         * on a fresh start.
         */
        fun newInstance(newsType: NewsType): NewsFragment {
            val fragment = NewsFragment()
            val args = Bundle().apply {
                putParcelable(DEFAULT_NEWS_TYPE, newsType)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
