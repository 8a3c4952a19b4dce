/*
 * Shows a symbol's news articles in a vertical list, starting at a chosen article, with a toolbar
 * that has a share menu. The caller must call setArticleData before the view is created, because
 * onViewCreated reads the stored list and index once and closes the fragment if they are missing
 * or out of range. The share item opens a bottom tray whose row positions, taken from
 * buildShareOptions, choose between composing a post, copying the link and a system share sheet.
 * Hiding the fragment removes the menu provider, and showing it again rebuilds the toolbar and
 * menu; destroying the view tears down the adapter, tray and toolbar.
 */
package org.pelnenex.android.activity.ui.fragment.News

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.android.activity.analytics.Analytics
import org.pelnenex.android.activity.compose.analytics.ComposeAnalyticsLocation
import org.pelnenex.android.activity.compose.model.ComposeSource
import org.pelnenex.android.activity.compose.ui.ComposeFragmentV2
import org.pelnenex.android.activity.model.news.StockArticle
import org.pelnenex.android.activity.symbol.feed.model.SymbolDomain
import org.pelnenex.android.activity.symbol.root.news.share.ShareNewsAdapterAttributes
import org.pelnenex.android.activity.symbol.root.news.share.ShareNewsBottomSheetAdapter
import org.pelnenex.android.activity.ui.adapter.News.NewsWireAdapter
import org.pelnenex.android.activity.ui.customviews.bottomtraydialog.BottomTrayDialog
import org.pelnenex.android.activity.ui.customviews.toolbar.PelnenexToolbar
import org.pelnenex.android.activity.util.CustomSnackBar
import org.pelnenex.android.activity.util.GeneralUtils
import org.pelnenex.android.activity.util.copyToClipboard
import org.pelnenex.android.activity.util.extensions.showShortToast
import timber.log.Timber

class NewsWireFragment : Fragment() {
    /**
     * Set only by setArticleData; if it is still null when the view is created, the fragment pops
     * itself.
     */
    private var articles: ArrayList<StockArticle>? = null
    /**
     * Position of the opened article in articles; it drives the analytics, every share action and
     * the adapter's starting point.
     */
    private var articleIndex = 0
    private var symbolDomain: SymbolDomain? = null

    private var refreshLayout: SwipeRefreshLayout? = null
    private lateinit var recyclerView: RecyclerView
    private var emptyLayout: RelativeLayout? = null
    private var adapter: NewsWireAdapter? = null

    private lateinit var stToolbar: PelnenexToolbar
    /**
     * Kept so it can be removed on hide or teardown; it is null once removed.
     */
    private var menuProvider: MenuProvider? = null
    /**
     * Holds at most one tray, because showShareTray dismisses any earlier one before creating a
     * new one.
     */
    private var bottomTrayDialog: BottomTrayDialog? = null

    init {
        GeneralUtils.logMessage("NewsWireFragment init")
    }

    /**
     * Stores the articles to show and the selected position, and logs the article-open event.
     */
    fun setArticleData(
        articles: ArrayList<StockArticle>, symbolDomain: SymbolDomain,
        articleIndex: Int, from: String?
    ) {
        // articleIndex must be a valid position here, since the analytics lookups below index the
        // list directly.
        this.articles = articles
        this.symbolDomain = symbolDomain
        this.articleIndex = articleIndex
        val eventParams = HashMap<String, String?>()
        eventParams["Context"] = from
        eventParams["Symbol"] = symbolDomain.symbol
        eventParams["News Article ID"] = articles[articleIndex].id.toString()
        eventParams["News Article Text"] = articles[articleIndex].title
        Analytics.logNavigationEvent("News Article Open", eventParams)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_news_wire, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        stToolbar = view.findViewById(R.id.toolbar)
        refreshLayout = view.findViewById(R.id.refresh_layout)
        recyclerView = view.findViewById(R.id.recyclerview)
        emptyLayout = view.findViewById(R.id.empty_layout)
        // The toolbar and menu are set up before the data check, so they exist even when the
        // fragment pops itself just below.
        setupToolbar()
        setupMenuProvider()
        // Covers a fragment created without setArticleData, or with an index at or past the end
        // (index 3 with 3 articles): the user gets a toast, the back stack is popped and no
        // adapter is built.
        if (articles == null || articleIndex >= articles!!.size) {
            showToast("Unable to retrieve news article")
            if (activity != null) activity?.supportFragmentManager?.popBackStack()
            return
        }
        adapter = NewsWireAdapter(
            this
        )
        recyclerView.adapter = adapter
        val layoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = layoutManager
        recyclerView.itemAnimator = DefaultItemAnimator()
        var itemDecor: DividerItemDecoration? = null
        // The divider takes its orientation from the layout manager, which is vertical for a
        // default LinearLayoutManager.
        val currentLayoutManager = recyclerView.layoutManager as LinearLayoutManager?
        if (currentLayoutManager != null) {
            itemDecor =
                DividerItemDecoration(context, currentLayoutManager.orientation)
        }
        itemDecor?.let { recyclerView.addItemDecoration(it) }
        if (refreshLayout != null) {
            // Pull-to-refresh loads nothing; the listener only clears the spinner straight away.
            refreshLayout!!.setOnRefreshListener { stopRefreshing() }
        }
        adapter?.setData(articles, articleIndex, symbolDomain)
    }

    override fun onDestroyView() {
        Timber.tag("NewsWireFragment").i("onDestroyView")
        // Detaching and dropping the adapter means a later onViewCreated builds a fresh one.
        adapter?.detach()
        adapter = null
        refreshLayout?.setOnRefreshListener(null)
        // onDestroy calls dismissBottomTray again, which does no harm because it does nothing when
        // the tray is already null.
        dismissBottomTray()
        teardownToolbar()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        dismissBottomTray()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // On hide, only the menu is removed. On show, the toolbar becomes the activity's action
        // bar again and a new provider is added.
        if (hidden) {
            removeMenuProvider()
        } else {
            setupToolbar()
            setupMenuProvider()
        }
    }

    private fun setupToolbar() {
        // With no activity, the action-bar setup is skipped, but the navigation listener below is
        // still set.
        activity?.let {
            stToolbar.setBackHitAction {
                onBackHit()
            }
            (it as AppCompatActivity).setSupportActionBar(stToolbar.getToolbar())
            if (it.supportActionBar != null) {
                it.supportActionBar?.setDisplayHomeAsUpEnabled(true)
                it.supportActionBar?.setDisplayShowHomeEnabled(true)
                // The title falls back to an empty string when no symbol was supplied.
                val title = symbolDomain?.displaySymbol ?: ""
                it.supportActionBar?.title = title
            }
        }
        stToolbar.getToolbar().setNavigationOnClickListener { onNavigateUp() }
    }

    /**
     * Undoes setupToolbar, so the activity no longer uses this fragment's toolbar as its action
     * bar after the view is gone.
     */
    private fun teardownToolbar() {
        removeMenuProvider()
        stToolbar.getToolbar().setNavigationOnClickListener(null)
        (activity as? AppCompatActivity)?.setSupportActionBar(null)
    }

    /**
     * Each call creates a new provider. It is tied to viewLifecycleOwner at RESUMED, so its items
     * show only while the view is resumed, and it is removed when the view is destroyed.
     */
    private fun setupMenuProvider() {
        if (activity == null) return
        menuProvider = object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.news_wire_menu, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Only the share id is consumed; any other id returns false, so other menu
                // handlers can take it.
                return when (menuItem.itemId) {
                    R.id.share -> {
                        onShareMenuSelected()
                        true
                    }

                    else -> false
                }
            }
        }
        activity?.addMenuProvider(menuProvider!!, viewLifecycleOwner, Lifecycle.State.RESUMED)
        // Rebuilds the options menu so the share item appears at once.
        activity?.invalidateOptionsMenu()
    }

    private fun removeMenuProvider() {
        // The early return makes repeated calls harmless, such as a hide followed by
        // onDestroyView.
        if (menuProvider == null || activity == null) return
        try {
            activity?.removeMenuProvider(menuProvider!!)
            menuProvider = null
            activity?.invalidateOptionsMenu()
        } catch (e: Exception) {
            Timber.tag("NewsWireFragment").d(e, "Error removing menu provider")
        }
    }

    private fun onBackHit() {
        activity?.supportFragmentManager?.popBackStack()
    }

    private fun onNavigateUp() {
        activity?.supportFragmentManager?.popBackStack()
    }

    private fun onShareMenuSelected() {
        showShareTray()
    }

    private fun showShareTray() {
        dismissBottomTray()
        val options = buildShareOptions()
        bottomTrayDialog = BottomTrayDialog(R.drawable.bottom_tray_background)
        bottomTrayDialog?.let {
            // The tray adapter is rebuilt with fresh options each time the tray opens.
            val adapter = ShareNewsBottomSheetAdapter(trayListener).apply {
                setShareOptions(options)
            }
            it.setAdapter(adapter)
            it.show(parentFragmentManager, "tray")
        }
    }

    /**
     * The index is the row position in buildShareOptions: 0 composes, 1 copies the link, and any
     * other index opens the system share sheet. Reordering that list changes which action each row
     * runs.
     */
    private val trayListener = object : BottomTrayDialog.BottomTrayListener {
        override fun onItemSelected(index: Int, data: Any?) {
            dismissBottomTray()
            when (index) {
                0 -> openCompose()
                1 -> openArticleUrl()
                else -> shareArticle()
            }
        }
    }

    private fun openCompose() {
        // Pre-fills compose with the article URL plus a trailing space. It is pushed only when the
        // fragment is attached and the host is a MainActivity.
        val composeFragment = ComposeFragmentV2.newInstance(
            type = 10,
            source = ComposeSource.EXTERNAL,
            initialString = articles!![articleIndex].url + " ",
            composeAnalyticsLocation = ComposeAnalyticsLocation.SYMBOL_PAGE,
        )
        if (isAdded) {
            (activity as? MainActivity)?.showFragment(
                composeFragment,
                this,
                true,
                true,
                "COMPOSE FRAGMENT"
            )
        }
        // The listener has already dismissed the tray, so this call normally finds nothing to do.
        dismissBottomTray()
    }

    private fun openArticleUrl() {
        // getOrNull skips the copy when the list is null or the index is out of range.
        val url = articles?.getOrNull(articleIndex)?.url
        if (url != null) {
            context?.let { url.copyToClipboard(it, "NewsUrl") }
        }
        // The snackbar is shown whether or not a URL was copied.
        view?.let {
            CustomSnackBar.makeSnackbarFromResource(
                it, R.string.link_copied, R.drawable.ic_snackbar_link, R.drawable.snackbar_background)
                .show()
        }
    }

    /**
     * The order of these rows is the index contract read by trayListener; only the last two rows
     * pass a tint.
     */
    private fun buildShareOptions(): List<ShareNewsAdapterAttributes> {
        return buildList {
            add(ShareNewsAdapterAttributes(R.string.share_news_to_stream, R.drawable.ic_share_to_stream))
            add(ShareNewsAdapterAttributes(R.string.copy_link, R.drawable.ic_share_copy_link, R.color.share_option_tint))
            add(ShareNewsAdapterAttributes(R.string.share_news_via, R.drawable.ic_share_via, R.color.share_option_tint))
        }
    }

    private fun shareArticle() {
        // Sends only the URL as plain text, wrapped in a chooser titled with the share-via string.
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.putExtra(Intent.EXTRA_TEXT, articles!![articleIndex].url)
        shareIntent.type = "text/plain"
        // FLAG_ACTIVITY_NEW_TASK is set because the intent is started from a Context rather than
        // an Activity.
        shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        val eventParams = HashMap<String, String?>()
        eventParams["Context"] = "Article Detail"
        // The symbol falls back to an empty string when no symbol is set.
        eventParams["Symbol"] = symbolDomain?.symbol ?: ""
        eventParams["News Article ID"] = articles!![articleIndex].id
        eventParams["News Article Text"] = articles!![articleIndex].title
        Analytics.logNavigationEvent("News Event Share", eventParams)
        dismissBottomTray()
        context?.startActivity(
            Intent.createChooser(
                shareIntent,
                context?.getString(R.string.share_news_via)
            )
        )
    }

    private fun dismissBottomTray() {
        try {
            // The adapter is cleared first. The dialog is dismissed only if it is showing and the
            // activity is not finishing. dismissAllowingStateLoss still works after state has been
            // saved, as it may have been by onDestroy.
            bottomTrayDialog?.setAdapter(null)
            bottomTrayDialog?.let { tray ->
                val dialog = tray.dialog
                if (dialog != null && dialog.isShowing &&
                    (activity == null || !activity!!.isFinishing)
                ) {
                    tray.dismissAllowingStateLoss()
                }
            }
            // The reference is dropped whether or not a dismiss was needed. If an exception is
            // thrown before this line, it is logged and the reference is kept.
            bottomTrayDialog = null
        } catch (e: Exception) {
            Timber.tag("NewsWireFragment").d(e, "Error dismissing bottom sheet dialog")
        }
    }

    private fun stopRefreshing() {
        refreshLayout?.isRefreshing = false
    }

    private fun showToast(message: String?) {
        // Does nothing for a null message or a detached fragment.
        if (message != null && context != null) {
            context?.showShortToast(message)
        }
    }

    companion object
}
