/*
 * Shows an article URL in a WebView, seeds it with session, theme and platform cookies, and turns
 * links to in-app screens into native navigation instead of web loads. The article arrives as a
 * parcelable argument read in onCreate. onViewReady then sets up the toolbar, menu, buttons and
 * WebView before loading the URL. Clicked links from shouldOverrideUrlLoading and URL changes seen
 * in progress callbacks both go through handleRedirect, which records a
 * transitionType/transitionData pair that navigateToTransitionTarget consumes and then clears.
 * Destroying the view destroys the WebView, detaches the toolbar and removes all cookies.
 */
package org.pelnenex.android.activity.articleviewer

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import org.pelnenex.android.activity.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.android.activity.activity.STApplication
import org.pelnenex.android.activity.articleviewer.domain.ArticleData
import org.pelnenex.android.activity.articleviewer.viewmodel.ArticleViewModel
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.compose.analytics.ComposeAnalyticsLocation
import org.pelnenex.android.activity.databinding.ArticleViewerWebviewLayoutBinding
import org.pelnenex.android.activity.globaleventflow.GlobalEventBus
import org.pelnenex.android.activity.globaleventflow.model.STAppEvents
import org.pelnenex.android.activity.home.customviews.watchlist.model.WatchListUIState
import org.pelnenex.android.activity.streams.community.CommunityParentContainerFragment
import org.pelnenex.android.activity.theme.ThemeManager
import org.pelnenex.android.activity.util.GeneralUtils
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.show
import org.pelnenex.android.activity.util.extensions.showShortToastResource
import timber.log.Timber

/**
 * Hosts a WebView to load article content and provides basic navigation controls.
 */
@AndroidEntryPoint
class ArticleViewerFragment : Hilt_ArticleViewerFragment<ArticleViewerWebviewLayoutBinding>() {

    /**
     * Supplies the theme mode that getThemeName turns into the x-force-theme cookie; Hilt fills it
     * by injection.
     */
    @Inject
    lateinit var themeManager: ThemeManager

    /**
     * URL last seen by the page-start, click or progress callbacks; the progress callback treats
     * any differing view URL as a new navigation to check.
     */
    private var lastUrl: String? = null

    /**
     * Becomes true in onPageFinished; while false, onProgressChanged skips redirect detection, so
     * the first load is never intercepted there.
     */
    private var pageFinished = false

    /**
     * Screen key set by handleRedirect and read by navigateToTransitionTarget; null means no
     * in-app target, which makes handleRedirect return false.
     */
    private var transitionType: String? = null

    /**
     * Argument for the chosen screen (symbol, message id, username, ranking or market path); stays
     * null or empty for screens that take none.
     */
    private var transitionData: String? = null

    /**
     * Clears all WebView cookies.
     */
    private fun clearCookies(): CookieManager {
        val cookieManager = CookieManager.getInstance()
        // Passing null skips the completion callback; flush then persists the emptied store.
        cookieManager.removeAllCookies(null)
        cookieManager.flush()
        return cookieManager
    }

    /**
     * Sets the session, theme and platform cookies for the given URL.
     */
    private fun setWebCookies(
        url: String,
        isDarkModeEnabled: Boolean,
    ) {
        val cookieManager = CookieManager.getInstance()
        // The value returned by the ViewModel's getArticleUrl is sent as the access_token cookie,
        // and only when it is non-null.
        val alreadyStoredToken = viewModel.getArticleUrl()
        // Pass the stored access token to the web page
        if (alreadyStoredToken != null) {
            val finalToken = alreadyStoredToken
            cookieManager.setCookie(url, "access_token=$finalToken; path=/")
        }
        // These flags are set on every call, each with path=/ so they cover every path of the
        // URL's host.
        cookieManager.setCookie(url, "x-stwebview=true; path=/")
        cookieManager.setCookie(url, "x-force-theme=${getThemeName()}; path=/")
        cookieManager.setCookie(url, "x-stwebview-dark=$isDarkModeEnabled; path=/")
        cookieManager.setCookie(url, "x-st-platform=Android; path=/")
        // Flushes so the cookies are stored before onViewReady issues the first loadUrl.
        cookieManager.flush()
    }

    /**
     * Gets the current theme name as a string.
     *
     * @return "dark" for theme modes 1 and 2, "light" otherwise
     */
    private fun getThemeName(): String = when (themeManager.getThemeMode()) {
        1, 2 -> "dark"
        else -> "light"
    }

    /**
     * Sets the toolbar as the support action bar and handles navigation clicks.
     */
    private fun setupToolbar() {
        // Only an AppCompatActivity can take the toolbar as action bar; otherwise the toolbar
        // stays standalone but still gets the navigation listener below.
        val activity = activity as? AppCompatActivity
        if (activity != null) {
            activity.setSupportActionBar(binding.toolbar)
            activity.supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
            }
        }
        binding.toolbar.setNavigationOnClickListener { onToolbarNavigate(it) }
    }

    private fun onToolbarNavigate(view: View) {
        // Pops the activity's back stack directly, unlike the back callback, which first walks
        // WebView history.
        activity?.supportFragmentManager?.popBackStack()
    }

    /**
     * Detaches the toolbar from the activity.
     */
    private fun clearToolbar() {
        // Removes the listener and the action bar binding so the activity does not keep this
        // fragment's toolbar after its view is gone.
        binding.toolbar.setNavigationOnClickListener(null)
        (activity as? AppCompatActivity)?.apply {
            setSupportActionBar(null)
        }
    }

    /**
     * Configures cookies, settings and clients of the WebView.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        // Cookies are set only for a non-empty article URL, and before the first loadUrl in
        // onViewReady.
        val articleUrl = viewModel.articleData?.url.orEmpty()
        if (articleUrl.isNotEmpty()) {
            setWebCookies(articleUrl, isDarkModeEnabled())
        }
        binding.webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        binding.webView.webViewClient = CustomWebViewClient()
        binding.webView.webChromeClient = object : android.webkit.WebChromeClient() {
            override fun onProgressChanged(
                view: android.webkit.WebView?,
                newProgress: Int,
            ) {
                // Progress callbacks also fire for URL changes that never reach
                // shouldOverrideUrlLoading, such as script-driven navigation; comparing with
                // lastUrl after the first finished page catches those.
                val currentUrl = view?.url
                if (currentUrl != lastUrl && pageFinished) {
                    Timber.tag(TAG).d("🔄 JS/AJAX Redirect Detected: $currentUrl")
                    val isSameDomain =
                        handleRedirect(
                            redirectUrl = currentUrl,
                            newUri = currentUrl?.let { Uri.parse(it) },
                        )
                    // Recording the URL before acting stops later progress events for the same URL
                    // from handling it again.
                    lastUrl = currentUrl
                    if (isSameDomain) {
                        // Stop loading to prevent actual page navigation
                        view?.stopLoading()
                        // Go back in WebView history to avoid being stuck
                        view?.goBack()
                        // Runs after goBack returns the WebView to the previous page; the native
                        // screen opens and the transition fields are cleared.
                        navigateToTransitionTarget()
                    }
                }
            }
        }
    }

    /**
     * Maps an in-app URL to a transition target and returns whether one was found.
     */
    private fun handleRedirect(
        redirectUrl: String?,
        newUri: Uri?,
    ): Boolean {
        // A null URL leaves the transition fields untouched and reports no target.
        if (redirectUrl == null) {
            return handleNullRedirect()
        }
        // Only URLs on the social host are mapped, and news-articles pages are excluded so they
        // keep loading in the WebView. Branches are tested in order, so a URL containing both
        // /symbol/ and /message/ becomes a symbol target.
        if (redirectUrl.contains("https://social.example") &&
            !redirectUrl.contains("https://social.example/news-articles/")
        ) {
            val parts = redirectUrl.split("/").toTypedArray()
            if (redirectUrl.contains("/symbol/")) {
                transitionType = "SYMBOL FRAGMENT"
                // Everything after /symbol/ becomes the data, including any query string;
                // .../symbol/XYZ gives XYZ.
                transitionData = redirectUrl.split("/symbol/")[1]
            } else if (redirectUrl.contains("/message/")) {
                try {
                    transitionType = "FULL SCREEN MESSAGE FRAGMENT"
                    if (parts.size > 5) {
                        transitionData =
                            if (parts[5].contains("?")) {
                                parts[5].split("?")[0]
                            } else {
                                parts[5]
                            }
                    }
                } catch (e: Exception) {
                    Timber.tag(TAG).e(e)
                    GeneralUtils.logException(e)
                }
            } else if (redirectUrl.contains("/messages")) {
                transitionType = "DIRECT OVERVIEW FRAGMENT"
                transitionData = null
            } else if (redirectUrl.contains("/rankings")) {
                transitionType = "RANKINGS_FRAGMENT"
                // Only a single segment after the host passes data; deeper or shallower paths pass
                // an empty string.
                transitionData = if (parts.size == 5) parts[4] else ""
            } else if (redirectUrl.contains("/sentiment")) {
                transitionType = "MARKETS_FRAGMENT"
                // A market path may carry one or two segments: .../sentiment/a gives a,
                // .../sentiment/a/b gives a/b, and a bare .../sentiment gives an empty string.
                transitionData =
                    if (parts.size == 5) {
                        parts[4]
                    } else if (parts.size > 5) {
                        parts[4] + "/" +
                            parts[5]
                    } else {
                        ""
                    }
            } else if (redirectUrl.contains("/stream")) {
                transitionType = "PUBLIC STREAMS FRAGMENT"
                transitionData = if (parts.size == 5) parts[4] else ""
            } else if (redirectUrl.contains("/who-to-follow")) { // Who to follow screen
                transitionType = "ACCOUNTS_TO_FOLLOW_FRAGMENT"
            } else if (redirectUrl.contains("/watchlist/edit")) { // Watchlist edit
                transitionType = "SEARCH_FRAGMENT"
            } else if (redirectUrl.contains("/discover")) { // Discover screen
                transitionType = "EXPLORE_FRAGMENT"
            } else if (redirectUrl.contains("subscriptions")) { // Plus related screens
                // The target depends on the global subscription flags at the moment the link is
                // handled.
                transitionType =
                    if (STApplication.hasPlus || STApplication.hasPremium) {
                        "PLUS_DETAILS_FRAGMENT"
                    } else {
                        "NEW_PLUS_MARKETING_FRAGMENT"
                    }
            } else if (newUri?.getQueryParameters("deep_link_value")
                    ?.isNotEmpty() == true
            ) {
                // Resolve the URL wrapped in the deep link parameter
                newUri?.getQueryParameter("deep_link_value")?.let { innerUrl ->
                    handleRedirect(
                        redirectUrl = innerUrl,
                        newUri = null,
                    )
                }
            } else if (parts.size == 4 && // profile url
                USERNAME_REGEX.matches(parts[3])
            ) {
                GeneralUtils.logMessage("NEW_INTENT_URI_PROFILE")
                transitionType = "USER PROFILE FRAGMENT"
                transitionData = parts[3]
            }
            // The deep-link branch sets the fields through its recursive call, whose result is
            // ignored, so this one check covers both direct and wrapped URLs.
            return transitionType != null
        } else {
            // Any other host returns false, so shouldOverrideUrlLoading lets the WebView load it
            // normally.
            Timber.tag(TAG).w("Redirection URL is not from deeplink")
            return false
        }
    }

    private fun navigateToTransitionTarget() {
        // Does nothing when no target was found, but the fields are still cleared below.
        transitionType?.let { type ->
            val mainActivity = activity as? MainActivity

            // Each key maps to one MainActivity call. When the host is not a MainActivity, the
            // safe calls skip navigation, but the transition is still consumed.
            when (type) {
                "USER PROFILE FRAGMENT" -> mainActivity?.goToUserProfile(transitionData)
                "NOTIFICATIONS FRAGMENT" -> mainActivity?.openNotifications(null)
                "SEARCH_FRAGMENT" -> mainActivity?.openSearch(this, "arg_search_equity_crypto", false)
                "PUBLIC STREAMS FRAGMENT" -> mainActivity?.showFragment(CommunityParentContainerFragment(), this, true, true, "PUBLIC STREAMS FRAGMENT")
                "NEW_PLUS_MARKETING_FRAGMENT" -> mainActivity?.openPlusMarketing()
                "EXPLORE_FRAGMENT" -> mainActivity?.openExplore()
                "ACCOUNTS_TO_FOLLOW_FRAGMENT" -> mainActivity?.openAccountsToFollow()
                "MARKETS_FRAGMENT" -> mainActivity?.openMarketsFromDeeplink(transitionData)
                "PLUS_DETAILS_FRAGMENT" -> mainActivity?.openPlusDetails()
                "SYMBOL FRAGMENT" -> {
                    Timber.tag(TAG).i("Go to symbol page from ArticleViewerFragment with transitionData: $transitionData")
                    mainActivity?.handleSymbolDeeplink(transitionData)
                }

                "DIRECT OVERVIEW FRAGMENT" -> mainActivity?.openDirectOverview(null)
                "RANKINGS_FRAGMENT" -> {
                    Timber.tag(TAG).i("gotoMarketsRankingResolver")
                    mainActivity?.gotoMarketsRanking(transitionData)
                }
                "FULL SCREEN MESSAGE FRAGMENT" -> mainActivity?.goToMessage(transitionData)
                "BROWSER_FRAGMENT" -> mainActivity?.goToBrowser(transitionData)
                else -> Unit
            }
        }
        // reset values for transitions
        resetTransitionData()
    }

    private fun handleNullRedirect(): Boolean {
        Timber.tag(TAG).w("Redirection URL is null")
        return false
    }

    /**
     * Clearing after every navigation stops a later redirect from reusing an older target, because
     * handleRedirect judges success only by transitionType being non-null.
     */
    private fun resetTransitionData() {
        transitionType = null
        transitionData = null
        Timber.tag(TAG).i("Resetting transition data")
    }

    /**
     * Wires up UI interactions for the two buttons (symbol watch / CTA).
     */
    private fun setupButtons() {
        // Each button is shown only when its data is present; otherwise its visibility is left as
        // the layout sets it.
        viewModel.articleData?.symbol?.let { symbol ->
            binding.primaryButton.apply {
                show()
                // The label uses the symbol as given, with any leading $, while onWatchlistClick
                // strips that prefix.
                text = getString(R.string.watch_symbol, symbol)
                setOnClickListener { onWatchlistClick(symbol, it) }
            }
        }
        viewModel.articleData?.ctaUrl?.let { url ->
            binding.secondaryButton.apply {
                show()
                text = viewModel.articleData?.ctaText
                setOnClickListener { onCtaClick(url, it) }
            }
        }
    }

    /**
     * Adds the article's symbol to the watchlist.
     */
    private fun onWatchlistClick(symbol: String, view: View) {
        // removePrefix drops one leading $, so $XYZ is sent as XYZ and XYZ stays unchanged; the
        // outcome arrives later through uiState.
        viewModel.addSymbolToWatchList(symbol.removePrefix("$"), 0)
    }

    /**
     * Handles the CTA button by loading the provided URL inside the WebView.
     */
    private fun onCtaClick(url: String, view: View) {
        // The CTA page loads through the same client, so links clicked on it are still routed
        // through handleRedirect.
        binding.webView.loadUrl(url)
    }

    /**
     * Collects ViewModel UI events and reflects them in the view.
     */
    private fun observeUiState() {
        // Bound to the view lifecycle, so updates stop when the view is destroyed and resume for a
        // new view.
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            handleUiState(state)
        }
    }

    /**
     * Applies state changes from the ViewModel to button and progress UI.
     */
    private fun handleUiState(state: UIState) {
        // Loading shows the spinner, and each result branch hides it again; states not listed here
        // are ignored.
        when (state) {
            is UIState.Loading -> binding.progressBar.show()
            is WatchListUIState.WatchListUIStateSuccess -> {
                // The event is posted only when the response carries symbolDTOV2, but tracking,
                // the toast and the button update run either way.
                state.domain.symbolDTOV2?.let {
                    GlobalEventBus.postEvent(STAppEvents.AddSymbolToWatchlistV2(it))
                }
                viewModel.trackWatchListAdd(state.domain.symbol)
                context.showShortToastResource(R.string.symbol_added_to_watchlist)
                binding.primaryButton.apply {
                    text = getString(R.string.watchlist_added, viewModel.articleData?.symbol)
                    this@ArticleViewerFragment.context?.let { setTextColor(ContextCompat.getColor(it, R.color.regent_gray)) }
                    // Disabling the button after success keeps the same symbol from being added
                    // again from this screen.
                    isEnabled = false
                }
                binding.progressBar.hide()
            }
            is WatchListUIState.WatchlistFullError -> {
                binding.progressBar.hide()
                context.showShortToastResource(R.string.watch_list_max_limit)
            }
            is UIState.Error -> {
                binding.progressBar.hide()
                context.showShortToastResource(R.string.error_generic)
            }
        }
    }

    /**
     * Hooks up the toolbar menu items (share flow).
     */
    private fun setupMenu() {
        // Tied to viewLifecycleOwner with RESUMED, so the share item appears only while this
        // fragment is resumed and is removed with its view.
        activity?.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.fragment_article_viewer_menu, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return when (menuItem.itemId) {
                    R.id.action_share -> {
                        // Returning true marks the share item as handled; other items return false
                        // and are left to other providers.
                        openInMainActivity()
                        true
                    }
                    else -> false
                }
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    /**
     * Closes the viewer and opens compose with the article URL.
     */
    private  fun openInMainActivity(){
        // The viewer is popped first; with a null article URL nothing else happens.
        parentFragmentManager.popBackStack()
        val url = viewModel.articleData?.url
        if (url != null) {
            (activity as? MainActivity)?.let {
                it.openComposeFragment(url, ComposeAnalyticsLocation.ARTICLE_VIEWER)
            }
        }
    }

    /**
     * Checks whether night mode is currently active (used for cookie flag).
     */
    private fun isDarkModeEnabled(): Boolean {
        // Masks the night bits of uiMode, so only UI_MODE_NIGHT_YES gives true and NIGHT_NO or
        // NIGHT_UNDEFINED give false; this is the device setting, separate from the ThemeManager
        // mode used for x-force-theme.
        val nightModeFlags = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        return nightModeFlags == Configuration.UI_MODE_NIGHT_YES
    }

    /**
     * Inflates with attachToParent false, because a fragment returns its view unattached.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ArticleViewerWebviewLayoutBinding = ArticleViewerWebviewLayoutBinding.inflate(inflater, container, false)

    /**
     * WebViewClient that tracks page progress and intercepts in-app links.
     */
    inner class CustomWebViewClient : android.webkit.WebViewClient() {
        override fun onPageFinished(
            view: android.webkit.WebView?,
            url: String?,
        ) {
            super.onPageFinished(view, url)
            binding.progressBar.hide()
            Timber.tag(TAG).d("🏁 Page Finished: $url")
            // Marks a finished page, which turns on redirect checks in onProgressChanged from then
            // on.
            pageFinished = true
        }

        override fun onPageStarted(
            view: android.webkit.WebView?,
            url: String?,
            favicon: android.graphics.Bitmap?,
        ) {
            super.onPageStarted(view, url, favicon)
            binding.progressBar.show()
            // Each started load becomes the reference URL, so the progress callback ignores the
            // ordinary load that follows.
            lastUrl = url
        }

        override fun shouldOverrideUrlLoading(
            view: android.webkit.WebView?,
            request: android.webkit.WebResourceRequest?,
        ): Boolean {
            val url = request?.url?.toString()
            Timber.tag(TAG).d("🖱️ Clicked URL: $url")
            // A null request URL leaves loading to the WebView.
            return if (url != null) {
                val isSameDomain =
                        handleRedirect(
                            redirectUrl = url,
                            newUri = Uri.parse(url),
                        )
                // Update state tracking
                lastUrl = url
                // Returning true cancels the WebView navigation and opens the native screen
                // instead; false lets the WebView load the link.
                if (isSameDomain) {
                    // Stop loading to prevent actual page navigation
                    view?.stopLoading()
                    navigateToTransitionTarget()
                }
                isSameDomain
            } else {
                false
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered in onAttach with the fragment as lifecycle owner, so the callback is removed
        // when the fragment is destroyed.
        registerBackCallback()
    }

    private fun registerBackCallback() {
        (activity as? ComponentActivity)?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Back first walks WebView history and closes the viewer only when there is
                    // none.
                    if (binding.webView.canGoBack()) {
                        binding.webView.goBack()
                    } else {
                        parentFragmentManager.popBackStack()
                    }
                }
            },
        )
    }

    /**
     * Reads the article data from the fragment arguments.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Without arguments, articleData keeps whatever the ViewModel already holds. From API
            // 33 the typed getParcelable overload is used, and older releases fall back to the
            // untyped one with the same key.
            viewModel.articleData =
                if (android.os.Build.VERSION.SDK_INT >=
                    android.os.Build.VERSION_CODES.TIRAMISU
                ) {
                    it.getParcelable(ARG_ARTICLE, ArticleData::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelable(ARG_ARTICLE)
                }
        }
    }

    override fun onViewReady(
        view: android.view.View,
        savedInstanceState: Bundle?,
    ) {
        // Setup runs before the URL check, so cookies and clients are in place before loadUrl.
        setupToolbar()
        setupMenu()
        setupButtons()
        setupWebView()
        // hideBottomBar hides the whole button row, even when a symbol or CTA was set up above.
        if (viewModel.articleData?.hideBottomBar == true) {
            binding.buttonLayout.hide()
        }
        val url = viewModel.articleData?.url.orEmpty()
        // With an empty URL there is nothing to show: a generic error toast appears and the viewer
        // pops itself.
        if (url.isEmpty()) {
            context?.let { it.showShortToastResource(R.string.error_generic) }
            parentFragmentManager.popBackStack()
            return
        }
        binding.webView.loadUrl(url)
        // UI state is observed only once a load has started; the empty-URL path returns before
        // this.
        observeUiState()
    }

    override fun onDestroyView() {
        // Stop loading and destroy the WebView before teardown.
        binding.webView.apply {
            // Stops and destroys the WebView before the toolbar and cookie cleanup and before
            // super.onDestroyView.
            stopLoading()
            destroy()
        }
        clearToolbar()
        // Removes every cookie in the shared CookieManager, the access token included, so none
        // outlive this view; the next viewer sets them again in setupWebView.
        clearCookies()
        super.onDestroyView()
    }

    companion object {
        /**
         * The key shared by newInstance, which writes it, and onCreate, which reads it.
         */
        private const val ARG_ARTICLE = "articleData"

        // Matches a username path segment of a profile URL
        private val USERNAME_REGEX = Regex("\\A(?=.*[A-Za-z_])(\\w+){3,24}+\\z")

        private val TAG =
            "ArticleViewerFragment"

        // Factory method to create instances with bundled data
        fun newInstance(article: ArticleData): ArticleViewerFragment =
            ArticleViewerFragment().apply {
                // Stored as arguments so the article is kept when the fragment is recreated and is
                // read back in onCreate.
                arguments =
                    Bundle().apply {
                        putParcelable(ARG_ARTICLE, article)
                    }
            }
    }

    /**
     * ViewModel scoped to this fragment.
     */
    private val viewModel by viewModels<ArticleViewModel>()

}
