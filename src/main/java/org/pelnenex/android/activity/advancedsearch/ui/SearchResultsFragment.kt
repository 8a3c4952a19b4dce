/*
 * Shows paged search messages for one user name and symbol in a RecyclerView, with a month filter
 * popup, a toolbar result count and inline or full-screen video playback. onViewReady wires the
 * views, registers observers on the view models and requests the first page and the symbol counts;
 * the LiveData observers then route results into showSearchMessages and showSymbolCounts. Paging,
 * pull-to-refresh, month selection and a purchase success each call loadAdvancedSearchMessages
 * again, using cursor, selectedIndex and symbolCountsResponse as shared state. The first
 * symbol-counts response only sets the toolbar count, while later ones, requested by tapping
 * placeholderView, open the month popup. The lifecycle overrides start, pause, stop and release
 * pooled video players, so that playback follows visibility.
 */
package org.pelnenex.android.activity.advancedsearch.ui

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.RelativeLayout
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.android.activity.advancedsearch.analytics.AdvancedSearchLocation
import org.pelnenex.android.activity.advancedsearch.analytics.AdvancedSearchType
import org.pelnenex.android.activity.advancedsearch.customviews.AdvancedSearchCTAViewHolder
import org.pelnenex.android.activity.advancedsearch.model.MappedSearchMessagesResponse
import org.pelnenex.android.activity.advancedsearch.uistate.AdvancedSearchUIState
import org.pelnenex.android.activity.advancedsearch.viewmodel.AdvancedSearchViewModel
import org.pelnenex.android.activity.analytics.Analytics
import org.pelnenex.android.activity.base.stream.BaseStreamFragmentV2Interface
import org.pelnenex.android.activity.base.stream.getItemIdAt
import org.pelnenex.android.activity.base.stream.getVideoPairAt
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.databinding.FragmentSearchResultsBinding
import org.pelnenex.android.activity.globaleventflow.GlobalEventBus
import org.pelnenex.android.activity.globaleventflow.model.STAppEvents
import org.pelnenex.android.activity.model.Cursor
import org.pelnenex.android.activity.model.Search.SearchSymbolCountsResponse
import org.pelnenex.android.activity.subscriptions.SubscriptionMarketingPageFragment
import org.pelnenex.android.activity.subscriptions.analytics.SubscriptionsMarketingAnalyticsLocation
import org.pelnenex.android.activity.subscriptions.dialog.UnlockEdgeDialogFragment
import org.pelnenex.android.activity.subscriptions.uistate.PurchaseSubscriptionUiState
import org.pelnenex.android.activity.subscriptions.viewmodel.PurchaseSubscriptionSharedViewModel
import org.pelnenex.android.activity.symbol.feed.adapter.StreamAdapterV2
import org.pelnenex.android.activity.symbol.feed.analytics.SymbolFeedAnalyticsLocation
import org.pelnenex.android.activity.symbol.feed.model.SymbolDomain
import org.pelnenex.android.activity.symbol.feed.viewholder.BaseStreamMessageViewHolder
import org.pelnenex.android.activity.ui.customviews.SearchMonthlyLayout
import org.pelnenex.android.activity.util.GeneralUtils
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.makeInvisible
import org.pelnenex.android.activity.util.extensions.setGone
import org.pelnenex.android.activity.util.extensions.show
import org.pelnenex.android.activity.video.adapter.streaming.VideoStreamScrollListener
import org.pelnenex.android.activity.video.adapter.streaming.VideoStreamViewHolder
import org.pelnenex.android.activity.video.analytics.VideoLocation
import org.pelnenex.android.activity.video.model.VideoDomain
import org.pelnenex.android.activity.video.prefetch.VideoPrefetcher
import org.pelnenex.android.activity.video.util.VideoPlayerPool
import org.pelnenex.android.activity.video.viewmodel.VideoSharedViewModel
import timber.log.Timber
import java.lang.ref.WeakReference

/**
 * Hilt-injected fragment that also serves as the stream host for the adapter and as the listener
 * for the month popup's selection and close events.
 */
@AndroidEntryPoint
class SearchResultsFragment :
    Hilt_SearchResultsFragment<FragmentSearchResultsBinding>(),
    BaseStreamFragmentV2Interface,
    SearchMonthlyLayout.SearchMonthlyViewListener {

    /**
     * Scoped to this fragment, so it outlives configuration changes; onSaveInstanceState parks
     * userName and symbolDomain here and onViewReady restores them.
     */
    private val searchViewModel: AdvancedSearchViewModel by viewModels()
    /**
     * Activity-scoped, so a purchase finished on another screen reaches handlePurchaseState.
     */
    private val purchaseViewModel: PurchaseSubscriptionSharedViewModel by activityViewModels()
    private val videoSharedViewModel: VideoSharedViewModel by activityViewModels()

    @Inject
    lateinit var prefetcher: VideoPrefetcher

    /**
     * Set only by newInstance and not through an arguments bundle, so after recreation these two
     * fields come back only from searchViewModel.
     */
    private var symbolDomain: SymbolDomain? = null
    private var userName: String? = null
    private var adapter: SearchResultsAdapter? = null
    /**
     * Non-null only while the month popup is attached; onClose returns early when it is null and
     * clears it after the exit animation ends.
     */
    var monthlyLayout: SearchMonthlyLayout? = null

    /**
     * 0 means all months; any index i above 0 maps to symbolCounts[i - 1], matching the popup list
     * whose first row is "All Messages".
     */
    private var selectedIndex = 0
    private var symbolCountsResponse: SearchSymbolCountsResponse? = null
    /**
     * Cursor of the last page received; its more flag gates paging and its max is sent as the
     * start of the next page.
     */
    private var cursor: Cursor? = null
    private var loadingMore = false
    private var scrollListener: VideoStreamScrollListener? = null

    /**
     * Holds the fragment through a weak reference, so the adapter's CTA clicks do not keep a dead
     * fragment reachable.
     */
    private val edgeCtaCallback = AdvancedSearchEdgeCTAListenerCallback(WeakReference(this))

    private val animationDuration = 300L
    private val interpolator = AccelerateDecelerateInterpolator()
    /**
     * -1 means unknown and gives an empty toolbar title.
     */
    private var resultCount = -1
    /**
     * Distinguishes the first symbol-counts response, which only updates the count, from later
     * ones, which open the popup.
     */
    private var firstLoad = true

    companion object {
        /**
         * The values are kept in plain fields, so callers must build the fragment through this
         * factory.
         */
        fun newInstance(userName: String, symbolDomain: SymbolDomain) = SearchResultsFragment().apply {
            this.symbolDomain = symbolDomain
            this.userName = userName
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentSearchResultsBinding.inflate(inflater, container, false)

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        generalUtilsV2.logCrashlytics("SearchResults")

        // A non-null bundle means the fragment was recreated and the factory fields are gone; the
        // view model copies are used in their place.
        if (savedInstanceState != null) {
            userName = searchViewModel.getUserName()
            symbolDomain = searchViewModel.getStock()
        }

        binding.apply {
            symbolDomain?.let {
                emptyText.text = getString(R.string.text_search_empty_symbol, it.displaySymbol)
                emptyText.setOnClickListener { view -> openSymbolFeed(it, view) }
            }

            footerText.text = getString(R.string.text_search_footer, userName)
            footerText.setOnClickListener { v -> openUserFeed(v) }

            // The blocker stays hidden until the month popup opens, and its empty click handler
            // swallows taps meant for the list below it.
            interactionBlocker.setGone()
            interactionBlocker.setOnClickListener { view -> doNothing(view) }
            placeholderView.setOnClickListener { view -> subscribeSearch(view) }
            noMessages.makeInvisible()
        }

        setupToolbar()
        setupRecyclerView()

        setLoading(true)
        firstLoad = true

        observeMessages()
        observeSymbolCounts()
        observePurchaseState()
        observeMutedVideo()

        // First unfiltered page: no day, no cursor, and false for the last flag, whereas the
        // paging call in the scroll listener passes true.
        searchViewModel.loadAdvancedSearchMessages(userName, symbolDomain, null, null, false)
        searchViewModel.loadSymbolCounts(userName, symbolDomain)

        // The symbol-counts request runs before the analytics collector starts.
        observeVideoAnalytics()
    }

    private fun openSymbolFeed(symbol: SymbolDomain, view: View) {
        (activity as MainActivity?)?.openSymbolFromDomain(symbol)
    }

    private fun openUserFeed(view: View) {
        (activity as MainActivity?)?.openUserProfile(userName)
    }

    private fun doNothing(view: View) {
        // Intentionally empty: the blocker swallows clicks
    }

    /**
     * Requests the counts again; because firstLoad is already false by then, the response opens
     * the month popup.
     */
    private fun subscribeSearch(view: View) {
        searchViewModel.loadSymbolCounts(
            query = userName,
            domain = symbolDomain
        )
    }

    /**
     * computeResultCount runs on every page, so the toolbar count is refreshed even when the page
     * is appended; clearing loadingMore here lets the scroll listener request the next page.
     */
    private fun showSearchMessages(data: MappedSearchMessagesResponse) {
        with(binding) {
            computeResultCount()
            cursor = data.searchMessageResponse.cursor
            loadingMore = false
            // An empty or null message list shows the empty text and keeps the list laid out but
            // invisible, with the adapter left unchanged.
            if (!data.searchMessageResponse.messages.isNullOrEmpty()) {
                noMessages.hide()
                recyclerView.show()
                adapter?.setSearchResults(
                    data.searchMessageResponse.messages.orEmpty(),
                    data.isAdditional,
                    data.isGated
                )
            } else {
                noMessages.show()
                recyclerView.makeInvisible()
            }
            setLoading(false)
        }
    }

    /**
     * Example with counts [5, 3]: for index 0 the total starts at -1, becomes 7 after the loop and
     * 8 after the final +1, giving "8 Results". For index 2 it becomes 3 - 1 and then 3. A null
     * count adds 0, and with no counts response the result is 0.
     */
    private fun computeResultCount() {
        resultCount = -1
        symbolCountsResponse?.symbolCounts?.let {
            if (selectedIndex > 0) {
                resultCount = (it[selectedIndex - 1].count?.toInt() ?: 0) - 1
            } else {
                it.forEachIndexed { index, _ ->
                    resultCount += symbolCountsResponse?.symbolCounts?.get(index)?.count?.toInt()
                        ?: 0
                }
            }
        }
        resultCount += 1
        // Re-applies the toolbar so the new count shows in the title.
        setupToolbar()
    }

    private fun setupRecyclerView() {
        with(binding) {
            // Reloads the first page for the current day filter and stops the refresh spinner at
            // once rather than waiting for the response.
            refreshLayout.setOnRefreshListener { refreshResults(refreshLayout) }
            adapter = SearchResultsAdapter(streamMessageCellUIUtility, edgeCtaCallback)
            val layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = adapter
            recyclerView.layoutManager = layoutManager
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Pages load only while scrolling down, with a cursor that reports more.
                    // loadingMore stops repeat requests while the last item stays visible. It is
                    // cleared when a page arrives, or in the else branch once the last item is
                    // no longer visible.
                    if (dy > 0 && cursor != null && cursor!!.more) {
                        val totalItemCount = layoutManager.itemCount
                        if (layoutManager.findLastVisibleItemPosition() == totalItemCount - 1) {
                            // Uses the same index-to-date mapping as computeResultCount, so a
                            // paged request keeps the month filter.
                            var daySelected: String? = null
                            if (selectedIndex > 0) {
                                daySelected =
                                    symbolCountsResponse?.symbolCounts?.get(selectedIndex - 1)?.date
                            }
                            if (!loadingMore) {
                                setLoading(true)
                                searchViewModel.loadAdvancedSearchMessages(
                                    userName,
                                    symbolDomain,
                                    daySelected,
                                    cursor?.max,
                                    true
                                )
                                loadingMore = true
                            }
                        }
                    } else {
                        val totalItemCount = layoutManager.itemCount
                        if (layoutManager.findLastVisibleItemPosition() < totalItemCount - 1) {
                            loadingMore = false
                        }
                    }
                }
            })

            // Tags video analytics and playback with the search results location before the video
            // scroll listener starts.
            videoSharedViewModel.setLocation(VideoLocation.SEARCH_RESULTS_PAGE)

            // A second scroll listener that picks and prefetches the visible video, resolving URLs
            // and stable ids through the adapter.
            val listener = VideoStreamScrollListener(
                recyclerView = binding.recyclerView,
                prefetcher = prefetcher,
                getVideoUrl = { position -> getItemPairAt(recyclerView, position) },
                getStableId = { position -> getItemIdAt(recyclerView, position) }
            )
            scrollListener = listener
            binding.recyclerView.addOnScrollListener(listener)

            // Posted so it runs after the first layout, letting a video that is already visible
            // start without a user scroll.
            recyclerView.post { scrollToVisibleVideo(recyclerView, listener) }
        }
    }

    private fun getItemPairAt(rv: RecyclerView, position: Int) =
        (rv.adapter as SearchResultsAdapter).getVideoPairAt(position)

    private fun getItemIdAt(rv: RecyclerView, position: Int): Long? =
        (rv.adapter as SearchResultsAdapter).getItemIdAt(position)

    /**
     * Feeds the video listener a zero-distance scroll, which makes it re-check the visible items,
     * but only while the list is attached.
     */
    private fun scrollToVisibleVideo(
        recyclerView: RecyclerView,
        scrollListener: VideoStreamScrollListener
    ) {
        if (recyclerView.isAttachedToWindow) {
            scrollListener.onScrolled(
                recyclerView,
                0,
                0
            )
        }
    }

    private fun showMarketingPage() {
        (activity as MainActivity?)?.showFragment(
            SubscriptionMarketingPageFragment.newInstance(
                SubscriptionsMarketingAnalyticsLocation.ADVANCED_SEARCH
            ), this, true, true, "MARKETING_PAGE_FRAGMENT"
        )
    }

    /**
     * Uses the same day mapping as paging, but passes no cursor and false, so the list restarts
     * from its first page.
     */
    private fun refreshResults(layout: SwipeRefreshLayout) {
        var daySelected: String? = null
        if (selectedIndex > 0) {
            daySelected = symbolCountsResponse?.symbolCounts?.get(selectedIndex - 1)?.date
        }
        searchViewModel.loadAdvancedSearchMessages(userName, symbolDomain, daySelected, null, false)
        layout.isRefreshing = false
    }

    /**
     * The response is stored before either branch, so later paging and month selection can read
     * its dates.
     */
    private fun showSymbolCounts(data: SearchSymbolCountsResponse) {
        with(binding) {
            symbolCountsResponse = data
            if (firstLoad) {
                firstLoad = false
                computeResultCount()
            } else {
                setLoading(false)
                // The logo position inside contentLayout is offset by contentLayout's own y,
                // giving the point the popup grows from and shrinks back to.
                val logoX = imageView.x
                val logoY = imageView.y + contentLayout.y
                interactionBlocker.show()
                monthlyLayout = SearchMonthlyLayout(requireContext())
                val width = GeneralUtils.dpToPx(280f)
                // The popup is 280 dp wide and 80 percent of the fragment's height; the centre
                // values below place it in the middle of the fragment view.
                val height = (requireView().height * .8f).toInt()

                // The fragment's root view must be a ViewGroup, and RelativeLayout params are used
                // for the popup.
                val params = RelativeLayout.LayoutParams(width, height)
                (view as ViewGroup).addView(monthlyLayout, params)
                val centerX = ((requireView().width - width) / 2).toFloat()
                val centerY = ((requireView().height - height) / 2).toFloat()
                // Row 0 is the all-messages entry, and each symbol count adds one row with its
                // display date, or an empty label when that date is null.
                val listMonth = ArrayList<String>().apply {
                    add("All Messages")
                }
                data.symbolCounts?.forEach { searchSymbolCounts ->
                    listMonth.add(searchSymbolCounts.displayDate ?: "")
                }

                monthlyLayout?.apply {
                    x = logoX
                    y = logoY
                    // With the pivot at the top-left and scale 0, the popup grows out of the logo
                    // corner while the five 300 ms animators below move it to the centre.
                    pivotX = 0f
                    pivotY = 0f
                    alpha = 0f
                    scaleX = 0f
                    scaleY = 0f
                    background = ContextCompat.getDrawable(requireContext(), R.drawable.corner_round_15)
                    showMonths(listMonth, selectedIndex)
                    setSearchMonthlyViewListener(WeakReference(this@SearchResultsFragment))
                }

                ObjectAnimator.ofFloat(monthlyLayout, View.ALPHA, 1f).apply {
                    this.interpolator = this@SearchResultsFragment.interpolator
                    duration = animationDuration
                    start()
                }

                ObjectAnimator.ofFloat(monthlyLayout, View.SCALE_X, 1f).apply {
                    this.interpolator = this@SearchResultsFragment.interpolator
                    duration = animationDuration
                    start()
                }

                ObjectAnimator.ofFloat(monthlyLayout, View.SCALE_Y, 1f).apply {
                    this.interpolator = this@SearchResultsFragment.interpolator
                    duration = animationDuration
                    start()
                }

                ObjectAnimator.ofFloat(monthlyLayout, View.X, centerX).apply {
                    this.interpolator = this@SearchResultsFragment.interpolator
                    duration = animationDuration
                    start()
                }

                ObjectAnimator.ofFloat(monthlyLayout, View.Y, centerY).apply {
                    this.interpolator = this@SearchResultsFragment.interpolator
                    duration = animationDuration
                    start()
                }
            }
        }
    }

    /**
     * Skipped while a full-screen player is on top; otherwise the check is posted so it runs after
     * pending layout.
     */
    private fun refreshVideoPlayback() {
        if (videoSharedViewModel.isFullScreenOnTop) {
            return
        }
        val rv = binding.recyclerView

        rv.post {
            checkVideoPlayback(rv)
        }
    }

    private fun checkVideoPlayback(rv: RecyclerView) {
        // The posted runnable can fire after the fragment is removed, loses its view or is hidden,
        // so it does nothing in those cases.
        if (!isAdded || view == null || isHidden) return
        val anim = rv.itemAnimator
        if (anim != null && anim.isRunning) {
            // ItemAnimator.isRunning(listener) calls back once the current item animations finish,
            // so the playback update waits until items have settled.
            anim.isRunning { checkVideoPlaybackDelayed() }
            return
        }

        scrollListener?.forceUpdate()
    }

    private fun checkVideoPlaybackDelayed() {
        if (!isAdded || view == null || isHidden) return
        scrollListener?.forceUpdate()
    }

    override val streamSymbol: String get() = getString(R.string.messages_fragment_header)

    /**
     * Releases the overlay player, lifts the update block set in openFullScreenVideo and lets the
     * list pick its visible video again.
     */
    private fun hideFullScreenVideoView() {
        with(binding) {
            videoView.releasePlayer()
            videoView.hide()
            scrollListener?.setBlockUpdates(false)
            refreshVideoPlayback()
        }
    }

    /**
     * Added with this fragment as lifecycle owner, so the dispatcher uses the callback only while
     * the fragment is started and drops it when the fragment is destroyed.
     */
    private fun setupBackPressed() {
        (activity as? ComponentActivity)?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    Timber.tag("TopicFragment").i("handleOnBackPressed")
                    // Back first closes a full-screen video; only when none is showing does it
                    // reset the player pool and leave the screen.
                    if (binding.videoView.isVisible) {
                        hideFullScreenVideoView()
                    } else {
                        VideoPlayerPool.reset()
                        parentFragmentManager.popBackStack()
                    }
                }
            },
        )
    }

    /**
     * Runs from onViewReady and again from each computeResultCount; the title is empty while
     * resultCount is -1 and reads "N Results" otherwise.
     */
    private fun setupToolbar() {
        activity?.let {
            with(it as AppCompatActivity) {
                setSupportActionBar(binding.toolbar.getToolbar())
                supportActionBar?.let { actionBar ->
                    actionBar.title = if (resultCount == -1) "" else "$resultCount Results"
                    actionBar.setDisplayShowTitleEnabled(true)
                    actionBar.setDisplayShowCustomEnabled(true)
                    actionBar.setDisplayHomeAsUpEnabled(true)
                }
            }
        }
        binding.toolbar.setBackHitAction {
            activity?.supportFragmentManager?.popBackStack()
        }
    }

    /**
     * Undoes setupToolbar so the activity does not keep this fragment's toolbar after the view is
     * gone.
     */
    private fun clearToolbar() {
        binding.toolbar.clearBackHitAction()
        (activity as? AppCompatActivity)?.setSupportActionBar(null)
    }

    /**
     * Only children attached to the RecyclerView are visited; each holder is checked for both
     * video holder kinds independently.
     */
    private fun releaseVideoHolders() {
        val rv: RecyclerView = binding.recyclerView
        val childCount = rv.childCount
        for (i in 0 until childCount) {
            val holder = rv.getChildViewHolder(rv.getChildAt(i))
            if (holder is VideoStreamViewHolder)
                holder.releaseVideoPlayer()
            val sv = holder as? BaseStreamMessageViewHolder
            if (sv != null && sv.hasVideo()) {
                sv.releaseVideoPlayer()
            }
        }
    }

    private fun onFullScreenClosed() {
        hideFullScreenVideoView()
    }

    private fun observeMessages() {
        searchViewModel.messages.observe(viewLifecycleOwner) { state ->
            handleMessageState(state)
        }
    }

    /**
     * Any state other than the messages success state shows the empty text and stops the spinner.
     */
    private fun handleMessageState(state: UIState) {
        when (state) {
            is AdvancedSearchUIState.AdvancedSearchMessageSuccess -> showSearchMessages(state.response)
            else -> {
                binding.noMessages.show()
                setLoading(false)
            }
        }
    }

    /**
     * repeatOnLifecycle stops collecting below STARTED and restarts above it, so the current mute
     * state is re-applied to the adapter after each return.
     */
    private fun observeMutedVideo() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                VideoPlayerPool.mutedFlow.collect { isMuted ->
                    adapter?.setVideoMuted(isMuted)
                }
            }
        }
    }

    private fun observePurchaseState() {
        purchaseViewModel.liveUiState.observe(viewLifecycleOwner) { state ->
            handlePurchaseState(state)
        }
    }

    /**
     * A completed purchase reloads from the first page with no day and no cursor.
     */
    private fun handlePurchaseState(state: UIState) {
        when (state) {
            is PurchaseSubscriptionUiState.PurchaseSubscriptionSharedSuccess -> {
                setLoading(true)
                searchViewModel.loadAdvancedSearchMessages(
                    userName, symbolDomain, null,
                    null, false
                )
            }
        }
    }

    private fun observeSymbolCounts() {
        searchViewModel.symbolCounts.observe(viewLifecycleOwner) { state ->
            handleSymbolCountState(state)
        }
    }

    /**
     * The spinner is cleared for every counts state, not only for success.
     */
    private fun handleSymbolCountState(state: UIState) {
        when (state) {
            is AdvancedSearchUIState.AdvancedSearchSymbolCountsSuccess -> showSymbolCounts(state.response)
        }
        setLoading(false)
    }

    /**
     * Milestones are tracked only while the fragment is not hidden, so hidden instances do not
     * report events.
     */
    private fun observeVideoAnalytics() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                GlobalEventBus.eventFlow
                    .filterIsInstance<STAppEvents.VideoMilestoneEvent>()
                    .collect { event ->
                        if (!isHidden)
                            videoSharedViewModel.trackMilestone(event.videoMilestone, VideoLocation.SEARCH_RESULTS_PAGE)
                    }
            }
        }
    }

    /**
     * Listens on the parent fragment manager, the same manager the unlock dialog is shown on in
     * onMonthSelected; only the unlock value opens the marketing page and logs the click.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        parentFragmentManager.setFragmentResultListener(
            "unlockEdgeKeyResult",
            this
        ) { _, bundle: Bundle ->
            val resultSub = bundle.getString("unlockEdgeKeyResult")
            if (resultSub == "unlockEdgeResultUnlock") {
                showMarketingPage()
                searchViewModel.trackAdvancedSearchClick(
                    AdvancedSearchLocation.TIMEFRAME_SELECTION,
                    AdvancedSearchType.ANOTHER_USERS_MESSAGES
                )
            }
        }
    }

    /**
     * Back handling is registered on attach, before the view exists, and relies on binding only
     * when back is pressed.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        setupBackPressed()
    }

    /**
     * Stores the factory values in the view model before the state is saved, for onViewReady to
     * read after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        searchViewModel.setUserName(userName)
        searchViewModel.setStock(symbolDomain)
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        val rv: RecyclerView = binding.recyclerView

        rv.post {
            // Posted so the check runs after layout; it restarts playback for the visible item
            // unless a full-screen player is on top.
            if (rv.isAttachedToWindow && !videoSharedViewModel.isFullScreenOnTop) {
                scrollListener?.resetCurrentPlayback()
                scrollListener?.onScrolled(
                    binding.recyclerView, 0, 0
                )
            }
        }

        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        refreshVideoPlayback()
    }

    /**
     * All pooled players stop on pause; onResume re-selects the visible video.
     */
    override fun onPause() {
        super.onPause()
        VideoPlayerPool.stopAll()
    }

    /**
     * Hiding stops and releases players, and showing again re-selects the visible video.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            refreshVideoPlayback()
        } else {
            VideoPlayerPool.stopAll()
            releaseVideoHolders()
        }
        super.onHiddenChanged(hidden)
    }

    /**
     * Pauses the current item and drops pending prefetches whenever the fragment leaves the
     * started state.
     */
    override fun onStop() {
        scrollListener?.pauseCurrent()
        prefetcher.cancelAll()
        super.onStop()
    }

    /**
     * Players are released while the RecyclerView still has its children, before the pool reset
     * and before the adapter is detached.
     */
    override fun onDestroyView() {
        clearToolbar()

        scrollListener?.resetCurrentPlayback()
        releaseVideoHolders()
        VideoPlayerPool.reset()

        val rv: RecyclerView = binding.recyclerView

        // The listener is removed and nulled so posted checks and lifecycle calls do nothing once
        // the view is gone.
        scrollListener?.let { rv.removeOnScrollListener(it) }
        scrollListener = null

        // Clearing the pool and the adapter drops the holders the RecyclerView had kept.
        rv.recycledViewPool.clear()
        rv.adapter = null

        super.onDestroyView()
    }

    /**
     * Reverses the opening animation back to the logo and removes the popup only when the alpha
     * animator ends.
     */
    override fun onClose() {
        with(binding) {
            if (monthlyLayout == null) return
            interactionBlocker.setGone()
            val logoX = imageView.x
            val logoY = imageView.y + contentLayout.y
            val alphaAnimator = ObjectAnimator.ofFloat(monthlyLayout, View.ALPHA, 0f).apply {
                this.interpolator = this@SearchResultsFragment.interpolator
                duration = animationDuration
                start()
            }
            ObjectAnimator.ofFloat(monthlyLayout, View.SCALE_X, 0f).apply {
                this.interpolator = this@SearchResultsFragment.interpolator
                duration = animationDuration
                start()
            }
            ObjectAnimator.ofFloat(monthlyLayout, View.SCALE_Y, 0f).apply {
                this.interpolator = this@SearchResultsFragment.interpolator
                duration = animationDuration
                start()
            }
            ObjectAnimator.ofFloat(monthlyLayout, View.X, logoX).apply {
                this.interpolator = this@SearchResultsFragment.interpolator
                duration = animationDuration
                start()
            }
            ObjectAnimator.ofFloat(monthlyLayout, View.Y, logoY).apply {
                this.interpolator = this@SearchResultsFragment.interpolator
                duration = animationDuration
                start()
            }
            alphaAnimator.addListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        // The popup is removed and the field cleared only if the fragment still
                        // has a view at that moment.
                        view?.let { v ->
                            (v as ViewGroup).removeView(monthlyLayout)
                            monthlyLayout = null
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationRepeat(animation: Animator) {}
                },
            )
        }
    }

    /**
     * When isAdvancedSearchEnabled() is true, the unlock dialog is shown and true is returned
     * without applying the selection. Otherwise the index is applied and false is returned. For
     * example, index 2 sends symbolCounts[1].date as the day filter and as the analytics label,
     * while index 0 sends no day and the label "All".
     */
    override fun onMonthSelected(index: Int): Boolean {
        if (!searchViewModel.isAdvancedSearchEnabled()) {
            selectedIndex = index
            onClose()
            binding.interactionBlocker.setGone()
            var daySelected: String? = null
            var filterLabel = "All"
            if (index > 0) {
                daySelected = symbolCountsResponse?.symbolCounts?.get(index - 1)?.date
                if (daySelected != null) {
                    filterLabel = daySelected
                }
            }
            // The empty text is hidden while the filtered page loads; showSearchMessages shows it
            // again if that page has no messages.
            binding.noMessages.makeInvisible()

            Analytics.trackAdvancedSearchFilter(filterLabel)
            setLoading(true)
            searchViewModel.loadAdvancedSearchMessages(
                userName,
                symbolDomain,
                daySelected,
                null,
                false
            )
        } else {
            UnlockEdgeDialogFragment.newInstance().showNow(parentFragmentManager, "UnlockEdgeDialogFragment")
            return true
        }
        return false
    }

    override val streamAdapter: StreamAdapterV2?
        get() = adapter

    override fun createFragmentInterface(): BaseStreamFragmentV2Interface {
        return WeakReference(this).get() as BaseStreamFragmentV2Interface
    }

    override val fragment: Fragment
        get() = this

    /**
     * Shared by every load path; each loadAdvancedSearchMessages call is preceded by true and each
     * handled response ends with false.
     */
    fun setLoading(isLoading: Boolean) {
        binding.waitIndicator.setWaiting(isLoading)
    }

    override val analyticsLocation get() = SymbolFeedAnalyticsLocation.TOPIC

    /**
     * Blocks scroll-driven updates so the list does not start other videos under the overlay;
     * dismissing it goes through onFullScreenClosed.
     */
    override fun openFullScreenVideo(videoDomain: VideoDomain) {
        with(binding) {
            scrollListener?.setBlockUpdates(true)

            videoView.bind(
                stableId = videoDomain.stableId,
                videoUrl = videoDomain.videoUrl,
                thumbnailUrl = videoDomain.thumbnailUrl,
                prefetcher = prefetcher,
                onDismiss = ::onFullScreenClosed
            )
            videoView.show()
        }
    }

    /**
     * Each call reads the weak reference again, so a fragment that has been collected turns both
     * actions into no-ops.
     */
    private class AdvancedSearchEdgeCTAListenerCallback(
        private val fragmentWeakRef: WeakReference<SearchResultsFragment>
    ) : AdvancedSearchCTAViewHolder.EdgeCTAListener {
        override fun onEdgeCtaClick() {
            fragmentWeakRef.get()?.showMarketingPage()
            fragmentWeakRef.get()?.searchViewModel?.trackAdvancedSearchClick(
                AdvancedSearchLocation.FEED,
                AdvancedSearchType.ANOTHER_USERS_MESSAGES
            )
        }
    }
}
