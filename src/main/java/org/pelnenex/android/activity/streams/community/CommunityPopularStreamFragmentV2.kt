/*
 * Shows one community popular message stream, chosen by streamType, as a paged list with inline
 * video playback and live price-prediction updates. onViewReady registers the observers and then
 * builds the list and views, and setUpViews issues the first page request through the view model.
 * Each state the view model emits on popularData then drives showMessages, showLoading or an empty
 * or error view. Video playback is run by a VideoStreamScrollListener that the lifecycle callbacks
 * pause, block, unblock and recheck. Full-screen requests go out on GlobalEventBus tagged with
 * videoPairId, and only dismissals carrying that same id restore playback here. The loadingMore
 * and streamReady flags are shared between the scroll trigger, the state observer and showLoading.
 */
package org.pelnenex.android.activity.streams.community

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.android.activity.base.stream.BaseStreamFragmentV2Interface
import org.pelnenex.android.activity.common.MessageUtilsV2
import org.pelnenex.android.activity.common.SymbolUtilsV2
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.coversation.util.PriceUtil
import org.pelnenex.android.activity.databinding.CommunityStreamFragmentBinding
import org.pelnenex.android.activity.globaleventflow.GlobalEventBus
import org.pelnenex.android.activity.globaleventflow.model.STAppEvents
import org.pelnenex.android.activity.managers.ColorManager
import org.pelnenex.android.activity.priceprediction.socket.attach
import org.pelnenex.android.activity.base.stream.getItemIdAt
import org.pelnenex.android.activity.base.stream.getVideoPairAt
import org.pelnenex.android.activity.symbol.feed.model.MessageDomain
import org.pelnenex.android.activity.socket.STSocketV3
import org.pelnenex.android.activity.streams.community.adapter.CommunityStreamAdapterV2
import org.pelnenex.android.activity.streams.community.uistate.CommunityUIState
import org.pelnenex.android.activity.streams.community.viewmodel.CommunityViewModel
import org.pelnenex.android.activity.symbol.feed.adapter.StreamAdapterV2
import org.pelnenex.android.activity.symbol.feed.analytics.SymbolFeedAnalyticsLocation
import org.pelnenex.android.activity.symbol.feed.viewholder.BaseStreamMessageViewHolder
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.show
import org.pelnenex.android.activity.util.extensions.showShortToastResource
import org.pelnenex.android.activity.video.adapter.streaming.VideoStreamScrollListener
import org.pelnenex.android.activity.video.adapter.streaming.VideoStreamViewHolder
import org.pelnenex.android.activity.video.analytics.VideoLocation
import org.pelnenex.android.activity.video.model.VideoDomain
import org.pelnenex.android.activity.video.prefetch.VideoPrefetcher
import org.pelnenex.android.activity.video.util.VideoPlayerPool
import org.pelnenex.android.activity.video.viewmodel.VideoSharedViewModel
import java.lang.ref.WeakReference
import java.util.UUID

@AndroidEntryPoint
class CommunityPopularStreamFragmentV2 :
    Hilt_CommunityPopularStreamFragmentV2<CommunityStreamFragmentBinding>(),
    BaseStreamFragmentV2Interface {

    @Inject
    lateinit var symbolUtilsV2: SymbolUtilsV2

    @Inject
    lateinit var messageUtilsV2: MessageUtilsV2

    @Inject
    lateinit var priceUtil: PriceUtil

    @Inject
    lateinit var stSocketV3: STSocketV3

    @Inject
    lateinit var prefetcher: VideoPrefetcher

    /**
     * Scoped to this fragment, while videoSharedViewModel is scoped to the activity and so is
     * shared with other fragments of the same activity.
     */
    internal val viewModel: CommunityViewModel by viewModels()
    private val videoSharedViewModel: VideoSharedViewModel by activityViewModels()

    /**
     * Used when no stream type argument is present; onCreate replaces it with the value stored in
     * the arguments.
     */
    internal var streamType: CommunityPopularStreamType =
        CommunityPopularStreamType.WATCHLIST
    /**
     * True while a next-page request is in flight; it also makes showLoading pick the spinner over
     * the shimmer.
     */
    private var loadingMore: Boolean = false
    private var adapter: CommunityStreamAdapterV2? = null
    /**
     * Stays false until the first page has been shown by showMessages, so a load started before
     * then shows the full-screen shimmer.
     */
    private var streamReady: Boolean = false

    private var scrollListener: VideoStreamScrollListener? = null
    /**
     * Set when a full-screen request is posted and cleared in resetVideoState when the matching
     * dismissal arrives.
     */
    private var fullScreenOpen: Boolean = false
    /**
     * Set in onCreate and kept across recreation in onSaveInstanceState; it pairs this list with
     * the full-screen player it opens.
     */
    private lateinit var videoPairId: String

    fun setLoadingMore(loadingMore: Boolean) { this.loadingMore = loadingMore }
    fun isLoadingMore(): Boolean = loadingMore

    /**
     * Requests the first page (isFetchMore = false), so the view model starts a fresh list rather
     * than appending.
     */
    fun loadStream() {
        viewModel.getPopularMessageByStreamTypeV2(streamType = streamType, isFetchMore = false)
        hideEmptyState()
    }

    fun hideEmptyState() {
        binding.noContentImage.hide()
        binding.noContentLayout.hide()
        binding.noContentText.hide()
        binding.noWatchlistLayout.hide()
    }

    /**
     * Observers are registered before setUpViews, so they are in place when its loadStream call
     * starts emitting states.
     */
    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        observeViewModelState()
        observeMutedVideo()
        setUpRecyclerView()
        setUpViews()
        observeVideoAnalytics()
        observeFullScreenViewDismissed()
    }

    /**
     * The weak reference is read back at once, so the result is this fragment itself.
     */
    override fun createFragmentInterface(): BaseStreamFragmentV2Interface {
        return WeakReference(this).get() as BaseStreamFragmentV2Interface
    }

    /**
     * Falls back to this fragment when rootFragment is null.
     */
    override val fragment: Fragment get() = this.rootFragment ?: this

    override val pageIndex: Int get() = super<BaseStreamFragmentV2Interface>.pageIndex

    override val analyticsLocation: SymbolFeedAnalyticsLocation get() =
        viewModel.getAnalyticsLocation(type = streamType)

    override val streamSymbol: String get() = streamType.value

    override val streamAdapter: StreamAdapterV2? get() = adapter

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CommunityStreamFragmentBinding = CommunityStreamFragmentBinding.inflate(inflater, container, false)

    /**
     * Reads the stream type only when the argument casts to CommunityPopularStreamType; otherwise
     * the default stays.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (arguments?.getSerializable(ARG_STREAM_TYPE) as? CommunityPopularStreamType)?.let { streamType = it }
        // Saved state comes first, then arguments, then a new random UUID. After recreation the
        // saved id wins, so the pairing with an open full-screen player survives.
        videoPairId = savedInstanceState?.getString(ARG_VIDEO_PAIR_ID)
            ?: arguments?.getString(ARG_VIDEO_PAIR_ID)
            ?: UUID.randomUUID().toString()
    }

    private fun setUpRecyclerView() {
        val layoutManager = LinearLayoutManager(context)
        val list = binding.streamRecyclerView
        list.layoutManager = layoutManager
        // With no item animator, scheduleVideoCheck always finds a null animator and rechecks
        // playback at once.
        list.itemAnimator = null
        // Requests the next page once the end of the list is reached
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // With itemCount 20, lastVisible 19 matches itemCount - 1 and triggers the next
                // page; lastVisible 18 does not.
                val lastVisible = layoutManager.findLastVisibleItemPosition()
                // loadingMore keeps a page request from being sent again on every scroll event. It
                // is cleared when CommunityStreamMoreMessagesSuccess or a server error arrives.
                if (!isLoadingMore() && lastVisible == layoutManager.itemCount - 1) {
                    setLoadingMore(true)
                    viewModel.getPopularMessageByStreamTypeV2(streamType = streamType, isFetchMore = true)
                }
            }
        })

        videoSharedViewModel.setLocation(VideoLocation.STREAMS_POPULAR)
        // The lambdas read list.adapter at call time, so they follow the new adapter that
        // showMessages installs on each full refresh.
        val scroll = VideoStreamScrollListener(
            recyclerView = list,
            prefetcher = prefetcher,
            getVideoUrl = { pos ->
                (list.adapter as CommunityStreamAdapterV2).getVideoPairAt(position = pos)
            },
            getStableId = { pos ->
                (list.adapter as CommunityStreamAdapterV2).getItemIdAt(position = pos)
            }
        )
        scrollListener = scroll
        list.addOnScrollListener(scroll)
        // Posting runs the first visibility check after layout, so a video already on screen can
        // start without any user scroll. The attach check skips it when the view has left the
        // window first.
        list.post {
            if (list.isAttachedToWindow) {
                scroll.onScrolled(list, dx = 0, dy = 0)
            }
        }
    }

    private fun setUpViews() {
        binding.noContentLayout.visibility = View.GONE
        // Pull-to-refresh reloads the first page but, unlike loadStream, leaves any empty-state
        // views as they are.
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.getPopularMessageByStreamTypeV2(
                streamType = streamType, isFetchMore = false
            )
        }

        // The compose button's background and icon tints are chosen by the current theme.
        binding.btnCompose.apply {
            if (isDarkTheme()) {
                backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(context, R.color.st_grey_foreground_dark)
                )
                imageTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(context, R.color.st_blue_dark)
                )
            } else {
                backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(context, R.color.st_blue)
                )
                imageTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(context, R.color.st_white)
                )
            }
            setOnClickListener {
                this@CommunityPopularStreamFragmentV2.openCompose(
                    type =
                        viewModel.getAnalyticsLocation(
                            type =
                                this@CommunityPopularStreamFragmentV2.streamType
                        )
                )
            }
        }

        // A rectangle with 2dp rounded corners, filled with the blue from ColorManager, becomes
        // the subtitle's background.
        val shape = GradientDrawable()
        shape.cornerRadius = generalUtilsV2.dpToPixels(2f).toFloat()
        shape.shape = GradientDrawable.RECTANGLE
        shape.setColor(
            ColorManager.STColors.ST_BLUE.color
        )
        binding.subtitleText.background = shape

        // Reset before loading so that showLoading shows the shimmer, not the refresh spinner, for
        // this first request.
        streamReady = false
        loadStream()
    }

    private fun observeViewModelState() {
        viewModel.popularData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is UIState.Loading -> {
                    showLoading(true)
                }

                is CommunityUIState.CommunityStreamSuccess -> {
                    // A full result rebuilds the adapter through showMessages instead of updating
                    // the existing one.
                    showMessages(state.streamList)
                    showLoading(false)
                }

                is CommunityUIState.CommunityStreamMoreMessagesSuccess -> {
                    // The next page goes to the existing adapter; if no adapter exists yet, the
                    // page is dropped. Clearing loadingMore lets the scroll trigger fire again.
                    adapter?.setStreamMessages(state.streamList.toMutableList())
                    showLoading(false)
                    loadingMore = false
                }

                is CommunityUIState.CommunityStreamEmpty -> {
                    // Only the watchlist stream shows an empty view; for other stream types
                    // showNoWatchlist does nothing.
                    showLoading(false)
                    showNoWatchlist()
                }

                is UIState.UserSuspendedError -> {
                    // Each account error stops loading and hands off to the host activity,
                    // provided it is a MainActivity.
                    showLoading(false)
                    (activity as MainActivity?)?.displaySuspensionPopup(
                        message = state.message
                    )
                }

                is UIState.EmailNotVerifiedError -> {
                    showLoading(false)
                    (activity as MainActivity?)?.displayEmailVerificationPopup()
                }

                is UIState.UnAuthorizedError -> {
                    showLoading(false)
                    (activity as MainActivity?)?.signOut(true)
                }

                is UIState.ServerError -> {
                    showLoading(false)
                    // Clearing loadingMore here lets a failed page request be retried by
                    // scrolling.
                    loadingMore = false
                    context.showShortToastResource(R.string.server_error_msg)
                }

                is UIState.NoMorePaginationData -> {
                    // loadingMore is not cleared here, so the scroll listener sends no further
                    // page requests once pagination has ended.
                    showLoading(false)
                }
            }
        }
    }

    /**
     * Milestones are tracked only while the view is resumed and are tagged with the
     * popular-streams location.
     */
    private fun observeVideoAnalytics() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                GlobalEventBus.listenSpecific<STAppEvents.VideoMilestoneEvent>().collect { event ->
                    videoSharedViewModel.trackMilestone(event.videoMilestone, VideoLocation.STREAMS_POPULAR)
                }
            }
        }
    }

    /**
     * Dismissals carrying another screen's pair id are ignored, so only the player this list
     * opened restores playback here.
     */
    private fun observeFullScreenViewDismissed() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                GlobalEventBus.eventFlow.collect { event ->
                    if (event is STAppEvents.FullScreenVideoDismissed && event.videoScreenPairId == videoPairId) {
                        resetVideoState()
                    }
                }
            }
        }
    }

    /**
     * Applies the pool-wide mute state to the current adapter while the view is started.
     */
    private fun observeMutedVideo() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                VideoPlayerPool.mutedFlow.collect { muted ->
                    adapter?.setVideoMuted(muted)
                }
            }
        }
    }

    /**
     * Two loading styles exist. When streamReady and loadingMore are both true (a next page), the
     * list stays visible with a spinner. Otherwise, such as the first load or a pull-to-refresh
     * where loadingMore is false, the list and compose button are hidden behind the shimmer.
     * Passing false restores the list, the compose button and a stopped swipe spinner.
     */
    fun showLoading(showLoading: Boolean) {
        if (showLoading) {
            val shouldShowRefresh = streamReady && loadingMore
            if (shouldShowRefresh) {
                binding.swipeRefresh.isRefreshing = true
                binding.waitIndicator.visibility = View.VISIBLE
                binding.shimmerLayout.shimmerFrameLayout.hide()
            } else {
                binding.waitIndicator.visibility = View.GONE
                binding.streamRecyclerView.hide()
                binding.shimmerLayout.shimmerFrameLayout.show()
                binding.btnCompose.hide()
            }
        } else {
            binding.waitIndicator.visibility = View.GONE
            binding.streamRecyclerView.show()
            binding.shimmerLayout.shimmerFrameLayout.hide()
            binding.btnCompose.show()
        }

        // The swipe spinner is cleared only once loading ends.
        if (!showLoading && binding.swipeRefresh.isRefreshing) {
            binding.swipeRefresh.isRefreshing = false
        }
    }

    private fun showMessages(messageList: List<MessageDomain>) {
        // Each full result builds a new adapter, which drops any paged items held by the previous
        // one.
        val listAdapter = CommunityStreamAdapterV2(streamMessageCellUIUtility)
        adapter = listAdapter
        binding.streamRecyclerView.adapter = listAdapter
        listAdapter.replaceStreamMessages(messageList.toMutableList())

        // Begin real-time price-prediction socket listener
        val fragment = WeakReference(this).get()
        if (fragment != null) {
            val recyclerView = WeakReference(binding.streamRecyclerView).get()
            if (recyclerView != null) {
                // Connects price-prediction socket updates to the rows of the newly set list.
                attach(
                    fragment = fragment,
                    recyclerView = recyclerView,
                    symbolUtilsV2 = symbolUtilsV2,
                    messageUtilsV2 = messageUtilsV2,
                    priceUtil = priceUtil,
                    stSocketV3 = stSocketV3
                )
            }
        }

        showLoading(false)
        // Set only after the first list is shown; from then on, next-page loads use the inline
        // spinner.
        streamReady = true
        binding.btnCompose.show()
    }

    private fun showNoWatchlist() {
        if (streamType == CommunityPopularStreamType.WATCHLIST) {
            // The empty view appears only when no messages are shown, so an empty refresh does not
            // cover an existing list.
            if (adapter == null || adapter?.messageCount == 0) {
                showLoading(false)
                binding.noWatchlistLayout.show()
                binding.button.setOnClickListener {
                    this@CommunityPopularStreamFragmentV2.openSearchEquityCrypto()
                }
            }
        }
    }

    /**
     * When hidden, every pooled player is stopped and the players of the attached rows are
     * released. When shown again, a deferred recheck resumes whichever video is visible.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            scheduleVideoCheck()
        } else {
            VideoPlayerPool.stopAll()
            releaseVisibleHolders()
        }
        super.onHiddenChanged(hidden)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Keeps the pair id so that a dismissal from the full-screen player still matches after
        // recreation.
        outState.putString(ARG_VIDEO_PAIR_ID, videoPairId)
        super.onSaveInstanceState(outState)
    }

    override fun onStop() {
        // Pauses the current video and cancels pending prefetches when the fragment is no longer
        // visible.
        scrollListener?.pauseCurrent()
        prefetcher.cancelAll()
        super.onStop()
    }

    override fun onPause() {
        super.onPause()
        VideoPlayerPool.stopAll()
        // Blocks scroll-driven playback while paused; onResume and scheduleVideoCheck unblock it.
        scrollListener?.setBlockUpdates(true)
    }

    override fun onResume() {
        super.onResume()
        // Rebuilds the tab-animation callback on every resume; onDestroyView clears it.
        scrollCallback =
            viewModel.createTabAnimation(
                animateTab = { scrollParentContainer(scrollDirection = it) }
            )

        scrollListener?.setBlockUpdates(false)
        scheduleVideoCheck()
        videoSharedViewModel.setLocation(location = VideoLocation.STREAMS_POPULAR)
    }

    /**
     * Playback is reset and rows are released while the adapter is still attached, because
     * releaseVisibleHolders needs the live child holders. Only then are the listener, recycled
     * views and adapter detached and view-bound references cleared.
     */
    override fun onDestroyView() {
        scrollListener?.resetCurrentPlayback()
        releaseVisibleHolders()
        VideoPlayerPool.reset()
        val list = binding.streamRecyclerView
        scrollListener?.let { list.removeOnScrollListener(it) }
        scrollListener = null
        list.recycledViewPool.clear()
        list.adapter = null
        scrollCallback = null
        adapter = null
        super.onDestroyView()
    }

    override fun openFullScreenVideo(videoDomain: VideoDomain) {
        // onCreate always sets the id, so this guard only blocks calls made before onCreate.
        if (::videoPairId.isInitialized) {
            // Scroll updates stay blocked while full screen is open, until resetVideoState
            // unblocks them on a matching dismissal.
            scrollListener?.setBlockUpdates(true)
            fullScreenOpen = true
            GlobalEventBus.postEvent(
                event = STAppEvents.OpenFullScreenVideoRequest(
                    videoScreenPairId = videoPairId,
                    videoDomain = videoDomain,
                    prefetcher = prefetcher
                )
            )
        }
    }

    private fun scheduleVideoCheck() {
        // Returns at once when the shared video view model reports isAvailable() as true, and no
        // playback recheck is scheduled.
        if (videoSharedViewModel.isAvailable()) return
        val list = binding.streamRecyclerView
        list.post {
            // By the time the posted block runs, the fragment may be detached, without a view, or
            // hidden, and any of these cancels the recheck.
            if (!isAdded || view == null || isHidden) return@post
            val animator = list.itemAnimator
            if (animator != null && animator.isRunning) {
                // If item animations are running, the recheck waits for the animator's finish
                // callback and checks the same conditions again.
                animator.isRunning {
                    if (!isAdded || view == null || isHidden) return@isRunning
                    scrollListener?.setBlockUpdates(false)
                    scrollListener?.forceUpdate()
                }
            } else {
                scrollListener?.setBlockUpdates(false)
                scrollListener?.forceUpdate()
            }
        }
    }

    private fun releaseVisibleHolders() {
        val list = binding.streamRecyclerView
        // Only rows currently attached to the RecyclerView are visited; recycled rows that are off
        // screen are not touched.
        for (idx in 0 until list.childCount) {
            val holder = list.getChildViewHolder(list.getChildAt(idx))
            if (holder is VideoStreamViewHolder) {
                holder.releaseVideoPlayer()
            }
            // Message rows release a player only when they report that they hold a video.
            if (holder is BaseStreamMessageViewHolder && holder.hasVideo()) {
                holder.releaseVideoPlayer()
            }
        }
    }

    private fun resetVideoState() {
        // Clears the full-screen flag, unblocks scroll updates and rechecks which video should
        // play.
        fullScreenOpen = false
        scrollListener?.setBlockUpdates(false)
        scheduleVideoCheck()
    }

    companion object {
        /**
         * Sets streamType directly and also stores it in the arguments, because a fragment
         * recreated by the system gets only the arguments back.
         */
        fun newInstance(
            communityType: CommunityPopularStreamType,
            videoPairId: String
        ): CommunityPopularStreamFragmentV2 {
            val fragment = CommunityPopularStreamFragmentV2()
            // streamType is also an argument, so a recreated fragment reads it back in onCreate.
            fragment.streamType = communityType
            fragment.arguments = bundleOf(ARG_VIDEO_PAIR_ID to videoPairId, ARG_STREAM_TYPE to communityType)
            return fragment
        }

        private const val ARG_VIDEO_PAIR_ID = "ARG_VIDEO_PAIR_ID"
        private const val ARG_STREAM_TYPE = "ARG_STREAM_TYPE"
    }

}
