/*
 * Shows the news list for one symbol as a child of a parent fragment, sharing that parent's
 * SymbolRootViewModel. When the view is created, it builds the adapter, starts observing article
 * state and refresh requests, then asks the view model for articles. Each state it receives
 * updates the progress bar, the empty-news text or the list, or hands off to MainActivity. Item
 * clicks return through the adapter's listener callback and either open an article directly or
 * show a news wire starting at the clicked item. The adapter exists only between onViewCreated and
 * onDestroyView.
 */
package org.pelnenex.android.activity.symbol.root.news

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import java.lang.ref.WeakReference
import javax.inject.Inject
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.android.activity.articleviewer.domain.ArticleData
import org.pelnenex.android.activity.common.GeneralUtilsV2
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.databinding.FragmentSymbolNewsBinding
import org.pelnenex.android.activity.model.news.StockArticle
import org.pelnenex.android.activity.news.adapter.NewsAdapterV2
import org.pelnenex.android.activity.news.adapter.NewsAdapterV2ListenerCallback
import org.pelnenex.android.activity.news.adapter.NewsArticleClickHandler
import org.pelnenex.android.activity.news.domian.NewsUI
import org.pelnenex.android.activity.news.domian.NewsUIState
import org.pelnenex.android.activity.symbol.feed.model.SymbolDomain
import org.pelnenex.android.activity.symbol.root.viewmodel.SymbolRootViewModel
import org.pelnenex.android.activity.ui.fragment.News.NewsWireFragment
import org.pelnenex.android.activity.util.extensions.orElseCompute
import org.pelnenex.android.activity.util.extensions.setGone
import org.pelnenex.android.activity.util.extensions.show
import org.pelnenex.android.activity.util.viewbinding.viewBinding

@AndroidEntryPoint
class SymbolNewsFragment :
    Hilt_SymbolNewsFragment(R.layout.fragment_symbol_news),
    NewsArticleClickHandler {

    companion object {
        /**
         * The two keys written here must match the ones read lazily by symbolName and
         * symbolDomain; symbolDomain may be null, and the screen then falls back to symbolName.
         */
        fun newInstance(symbolName: String, symbolDomain: SymbolDomain?): SymbolNewsFragment {
            return SymbolNewsFragment().apply {
                arguments = bundleOf(
                    "key.symbol.name" to symbolName,
                    "key.symbol.domain" to symbolDomain
                )
            }
        }
    }

    @Inject
    lateinit var generalUtils: GeneralUtilsV2

    private val binding by viewBinding(FragmentSymbolNewsBinding::bind)
    private val symbolName: String by lazy(LazyThreadSafetyMode.NONE) {
        // Needs the name argument from newInstance: if it is missing, the null result fails the
        // cast to String on first access.
        arguments?.get("key.symbol.name") as String
    }

    // Missing arguments, a missing key or a value of another type all yield null
    @Suppress("DEPRECATION")
    private val symbolDomain: SymbolDomain? by lazy(LazyThreadSafetyMode.NONE) {
        val args = arguments
        val value: Any? = if (args == null || !args.containsKey("key.symbol.domain")) {
            null
        } else {
            when {
                // The reading path depends on whether SymbolDomain implements Parcelable, checked
                // by reflection at run time. Below Tiramisu, only the untyped getters exist, which
                // is why deprecation is suppressed.
                Parcelable::class.java.isAssignableFrom(SymbolDomain::class.java) ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        args.getParcelable("key.symbol.domain", SymbolDomain::class.java)
                    } else {
                        args.getParcelable<Parcelable>("key.symbol.domain")
                    }

                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
                    args.getSerializable("key.symbol.domain", Serializable::class.java)

                else -> args.getSerializable("key.symbol.domain")
            }
        }
        value as? SymbolDomain
    }
    /**
     * Scoped to the parent fragment, so articlesState and refreshing are shared with it; the
     * fragment must be hosted as a child fragment, or requireParentFragment throws.
     */
    private val viewModel: SymbolRootViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    /**
     * Nullable because it only exists while a view does; onUiState writes to it through a safe
     * call.
     */
    private var adapter: NewsAdapterV2? = null

    override fun onDestroyView() {
        // Detaches the fragment from the adapter and drops the reference before the view goes
        // away; setupAdapter builds a new one on the next onViewCreated.
        adapter?.clearListener()
        adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must be set up before the observers, because a success state that arrives
        // without it would make adapter?.setData do nothing.
        setupAdapter()
        observeUiState()
        observeRefresh()
        // Runs on every view creation, so the articles are requested again each time the view is
        // rebuilt.
        loadNews()
    }


    private fun showNewsWire(articles: List<StockArticle>, position: Int) {
        // Receives a copy of the list and the clicked index; without a symbolDomain, one is built
        // from symbolName in its first two fields and null in the rest.
        val newsWireFragment = NewsWireFragment().apply {
            setArticleData(
                articles = ArrayList(articles),
                symbolDomain = symbolDomain ?: SymbolDomain(symbolName, symbolName, null, null, null),
                articleIndex = position,
                from = "Article Detail"
            )
        }

        (activity as? MainActivity)?.showFragment(newsWireFragment, requireParentFragment(), false, true, "NEWSWIRE_FRAGMENT")
    }

    private fun openArticle(articleData: ArticleData) {
        (activity as MainActivity?)?.openArticle(articleData)
    }

    private fun setupAdapter() {
        binding.recyclerView.apply {
            // Inside apply, adapter is the RecyclerView's property; also keeps the same instance
            // in the fragment field. The fragment reaches the callback only through a
            // WeakReference.
            adapter = NewsAdapterV2(
                listener = NewsAdapterV2ListenerCallback(WeakReference(this@SymbolNewsFragment))
            ).also { this@SymbolNewsFragment.adapter = it }
        }
    }


    private fun observeRefresh() = viewModel.refreshing.observe(
        viewLifecycleOwner,
        ::onRefreshRequested
    )

    private fun onRefreshRequested(refreshState: Boolean) {
        // A refresh reloads only when the flag is true and this fragment is visible; false
        // emissions and hidden fragments are ignored.
        if (isVisible && refreshState) {
            loadNews()
        }
    }

    private fun observeUiState() = viewModel.articlesState.observe(
        viewLifecycleOwner,
        ::onUiState
    )

    /**
     * The auth-related states hand off to MainActivity and leave the progress bar untouched.
     * ServerError shows tvNoNews with whatever text it last had. Any other state is ignored.
     */
    private fun onUiState(uiState: UIState) {
        when (uiState) {
            is UIState.Loading -> {
                binding.progressBar.show()
            }

            is NewsUIState.NewsUIStateSuccess -> {
                binding.progressBar.setGone()
                binding.tvNoNews.setGone()
                adapter?.setData(uiState.domain)
            }

            is NewsUIState.NewsUIStateEmpty -> {
                binding.progressBar.setGone()
                binding.tvNoNews.apply {
                    show()
                    // For example, with no domain and symbolName "X", the message is formatted
                    // with "X".
                    val text = symbolDomain?.displaySymbol ?: symbolName
                    setText(getString(R.string.str_no_news_text, text))
                }
            }

            is UIState.UserSuspendedError -> {
                (activity as? MainActivity)?.displaySuspensionPopup(uiState.message)
            }

            is UIState.EmailNotVerifiedError -> {
                (activity as? MainActivity)?.displayEmailVerificationPopup()
            }

            is UIState.UnAuthorizedError -> {
                (activity as? MainActivity)?.signOut(true)
            }

            is UIState.ServerError -> {
                binding.progressBar.setGone()
                binding.tvNoNews.show()
            }

            else -> Unit
        }
    }

    private fun loadNews() {
        // Always asks for just this one symbol, with true and "10" passed as fixed arguments.
        viewModel.getStockArticles(
            listOf(symbolName),
            true,
            "10"
        )
    }

    override fun onNewsItemClick(newsUI: NewsUI) {
        // Prefers the item's own articleData; otherwise it opens a minimal ArticleData built from
        // the item's url and symbol.
        newsUI.articleData?.let {
            openArticle(it)
        } ?: run {
            openArticle(
                ArticleData(
                    url = newsUI.url,
                    symbol = newsUI.symbol
                )
            )
        }
    }

    override fun onArticleClick(
        articles: List<StockArticle>,
        newsUI: NewsUI?,
        symbolDomain: SymbolDomain,
        position: Int
    ) {
        // An empty list does nothing. Otherwise, the article at position opens directly if it has
        // articleData; if not, the orElseCompute block shows the news wire starting at that
        // position.
        if (articles.isNotEmpty()) {
            articles[position].articleData?.let { articleData ->
                openArticle(articleData = articleData)
            }.orElseCompute {
                showNewsWire(articles = articles, position = position)
            }
        }
    }
}
