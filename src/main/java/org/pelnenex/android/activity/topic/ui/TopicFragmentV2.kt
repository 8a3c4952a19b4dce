/*
 * Shows a topic's messages in a paged RecyclerView with inline video autoplay, a compose button
 * and a full-screen video overlay. onViewReady wires the list and observers, then asks
 * TopicViewModel for the first page; its LiveData results swap the list or the empty/error text,
 * and scrolling to the bottom requests the next page keyed by the last message id. Video playback
 * is driven by a VideoStreamScrollListener and the shared VideoPlayerPool, which lifecycle
 * callbacks, hidden-state changes and the full-screen overlay pause, block, release or re-check.
 * setLoading pairs every request with a later clear from the observers.
 */
package org.pelnenex.android.activity.topic.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.android.activity.base.stream.BaseStreamFragmentV2Interface
import org.pelnenex.android.activity.base.stream.getItemIdAt
import org.pelnenex.android.activity.base.stream.getVideoPairAt
import org.pelnenex.android.activity.compose.model.ComposeSource
import org.pelnenex.android.activity.compose.ui.ComposeFragmentV2
import org.pelnenex.android.activity.databinding.FragmentTopicBinding
import org.pelnenex.android.activity.globaleventflow.GlobalEventBus
import org.pelnenex.android.activity.globaleventflow.model.STAppEvents
import org.pelnenex.android.activity.symbol.feed.adapter.StreamAdapterV2
import org.pelnenex.android.activity.symbol.feed.analytics.SymbolFeedAnalyticsLocation
import org.pelnenex.android.activity.symbol.feed.viewholder.BaseStreamMessageViewHolder
import org.pelnenex.android.activity.topic.uistate.TopicUIState
import org.pelnenex.android.activity.topic.viewmodel.TopicViewModel
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.makeInvisible
import org.pelnenex.android.activity.util.extensions.show
import org.pelnenex.android.activity.video.adapter.streaming.VideoStreamScrollListener
import org.pelnenex.android.activity.video.adapter.streaming.VideoStreamViewHolder
import org.pelnenex.android.activity.video.analytics.VideoLocation
import org.pelnenex.android.activity.video.model.VideoDomain
import org.pelnenex.android.activity.video.prefetch.VideoPrefetcher
import org.pelnenex.android.activity.video.util.VideoPlayerPool
import org.pelnenex.android.activity.video.viewmodel.VideoSharedViewModel
import timber.log.Timber

@AndroidEntryPoint
class TopicFragmentV2 : Hilt_TopicFragmentV2<FragmentTopicBinding>(),
    BaseStreamFragmentV2Interface {

    /**
     * Scoped to this fragment, so the topic's loaded pages live as long as the fragment rather
     * than its view.
     */
    private val topicViewModelDelegate: TopicViewModel by viewModels()
    /**
     * Activity-scoped, so location and milestone tracking are shared with other video screens of
     * the same activity.
     */
    private val videoViewModelDelegate: VideoSharedViewModel by activityViewModels()
    /**
     * Nulled in onDestroyView; callers use safe calls so late callbacks after the view is gone do
     * nothing.
     */
    override var streamAdapter: TopicStreamAdapter? = null
    /**
     * Created in setupRecyclerView and nulled in onDestroyView, so posted callbacks that run after
     * destruction reach no listener.
     */
    private var videoScrollListener: VideoStreamScrollListener? = null
    /**
     * Read from the "topicId" argument written by newInstance; used as toolbar title, request key
     * and compose text.
     */
    private lateinit var topicId: String

    @Inject
    lateinit var prefetcher: VideoPrefetcher

    private fun getTopicViewModel(): TopicViewModel = topicViewModelDelegate
    private fun getVideoSharedViewModel(): VideoSharedViewModel = videoViewModelDelegate

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentTopicBinding {
        return FragmentTopicBinding.inflate(inflater, container, false)
    }

    // region lifecycle
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered here with the fragment as lifecycle owner, so the dispatcher only routes back
        // presses to it while the fragment is started.
        registerBackPressedCallback()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            topicId = it.getString("topicId") ?: ""
        }
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            noContentText.hide()
            fab.setOnClickListener { handleComposeClick() }
        }

        setupToolbar()
        setupRecyclerView()
        observeTopicMessages()
        observeMoreMessages()
        observeMutedVideo()

        // The spinner is switched on after the request; the observers switch it off for any
        // result.
        getTopicViewModel().getTopicMessages(topicId)
        setLoading(true)

        observeVideoAnalytics()
    }

    /**
     * Show/hide transactions do not move the fragment through pause or stop, so playback is
     * stopped and resumed here by hand.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (hidden) {
            VideoPlayerPool.stopAll()
            releaseVideoHolders()
        } else {
            scheduleVideoCheck()
        }
    }

    override fun onStart() {
        val recyclerView = binding.streamRecyclerView
        // Posted so it runs after the next layout pass, when the list's children are measured and
        // attached.
        recyclerView.post {
            if (recyclerView.isAttachedToWindow) {
                videoScrollListener?.resetCurrentPlayback()
                // A zero-distance onScrolled call makes the video listener evaluate the currently
                // visible items without a real scroll.
                videoScrollListener?.onScrolled(binding.streamRecyclerView, 0, 0)
            }
        }
        super.onStart()
    }

    override fun onPause() {
        VideoPlayerPool.stopAll()
        super.onPause()
    }

    override fun onStop() {
        // Playback is paused and pending prefetches dropped while not visible; onStart
        // re-evaluates on return.
        stopCheckingVideoVisibility()
        prefetcher.cancelAll()
        super.onStop()
    }

    override fun onDestroyView() {
        clearActionBar()
        // Holders are released before the adapter is detached and views removed, because
        // releaseVideoHolders only walks the recycler's current children.
        videoScrollListener?.resetCurrentPlayback()
        releaseVideoHolders()
        VideoPlayerPool.reset()

        binding.streamRecyclerView.also { rv ->
            videoScrollListener?.let { rv.removeOnScrollListener(it) }
            videoScrollListener = null
            // Clearing the pool and adapter lets the view hierarchy and view holders go with the
            // destroyed view.
            rv.recycledViewPool.clear()
            rv.adapter = null
            rv.removeAllViews()
        }

        streamAdapter = null
        super.onDestroyView()
    }
    // endregion


    private fun setupToolbar() {
        (activity as AppCompatActivity?)?.let { activity ->
            activity.setSupportActionBar(binding.toolbar)
            activity.supportActionBar?.apply {
                title = topicId
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
            }
            binding.toolbar.setNavigationOnClickListener { onNavigationBack() }
        }
    }

    private fun clearActionBar() {
        // Detaches the navigation listener and the activity's action bar from this view so neither
        // keeps pointing at a destroyed toolbar.
        binding.toolbar.setNavigationOnClickListener(null)
        (activity as? AppCompatActivity)?.setSupportActionBar(null)
    }

    private fun onNavigationBack() {
        activity?.supportFragmentManager?.popBackStack()
    }


    private fun requestRefresh() {
        // Does not call setLoading(true); the observer's setLoading(false) is what stops the swipe
        // spinner.
        getTopicViewModel().getTopicMessages(topicId)
    }

    private fun scheduleVideoCheck() {
        val recyclerView = binding.streamRecyclerView
        recyclerView.post {
            // The post can run after the fragment is removed, its view destroyed or hidden, so it
            // re-checks all three before touching playback.
            if (!isAdded || view == null || isHidden) return@post
            recyclerView.itemAnimator?.let { animator ->
                if (animator.isRunning) {
                    // Defers the check until item animations finish, since visibility measured
                    // mid-animation would be off; checkVideoVisibility repeats the guard because
                    // it runs later still.
                    animator.isRunning { checkVideoVisibility() }
                    return@post
                }
            }
            videoScrollListener?.forceUpdate()
        }
    }

    private fun observeMutedVideo() {
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            // Collects only while the view is started and restarts collection on each start, so
            // mute changes are applied without running in the background.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                VideoPlayerPool.mutedFlow.collect { muted ->
                    streamAdapter?.setVideoMuted(muted)
                }
            }
        }
    }

    private fun observeTopicMessages() {
        getTopicViewModel().topicMessagesData.observe(viewLifecycleOwner) { state ->
            binding.apply {
                when (state) {
                    is TopicUIState.GetTopicMessagesSuccess -> {
                        // An empty first page hides the list and shows a message instead of an
                        // empty list.
                        if (state.response.isEmpty()) {
                            noContentText.show()
                            noContentText.text = getString(R.string.no_messages_found)
                            streamRecyclerView.makeInvisible()
                        } else {
                            noContentText.hide()
                            streamRecyclerView.show()
                            streamAdapter?.replaceMessages(state.response)
                        }
                    }

                    is TopicUIState.GetTopicMessagesFailure -> {
                        noContentText.show()
                        noContentText.text = getString(R.string.transparent_message)
                        streamRecyclerView.makeInvisible()
                    }

                    else -> Unit
                }
                // Runs for every state, including ones the when ignores, so the spinner never
                // stays on after a response.
                setLoading(false)
            }
        }
    }

    private fun observeMoreMessages() {
        getTopicViewModel().moreTopicMessagesData.observe(viewLifecycleOwner) { state ->
            binding.apply {
                // Only a success appends; any other state just clears the loading state.
                if (state is TopicUIState.GetMoreTopicMessagesSuccess) {
                    noContentText.hide()
                    streamRecyclerView.show()
                    streamAdapter?.addMessages(state.response)
                }
                setLoading(false)
            }
        }
    }

    private fun setupRecyclerView() {
        binding.apply {
            streamAdapter = TopicStreamAdapter(streamMessageCellUIUtility)
            streamRecyclerView.adapter = streamAdapter

            val layoutManager = LinearLayoutManager(context)
            streamRecyclerView.layoutManager = layoutManager

            streamRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(rv, dx, dy)
                    // Skips upward or zero scrolls and returns while the wait indicator is
                    // visible, so one page load is not started twice.
                    if (dy <= 0 || waitIndicator.isVisible) return

                    val visibleItemCount = layoutManager.childCount
                    val totalItemCount = layoutManager.itemCount
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

                    // Triggers when the last item is on screen, e.g. 5 children starting at
                    // position 15 of 20 items gives 20 >= 20; position 0 is excluded so a list
                    // that fits on one screen does not page.
                    if (firstVisibleItemPosition != RecyclerView.NO_POSITION
                        && firstVisibleItemPosition != 0
                        && (visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                    ) {
                        // The last message's id is the cursor for the next page; if the adapter or
                        // that message's metadata is null, nothing is requested.
                        streamAdapter?.let { it.getMessageAt(it.messageCount - 1) }?.message?.messageMetaDataDomain?.also { lastItem ->
                            setLoading(true)
                            getTopicViewModel().getMoreTopicMessages(
                                topicId,
                                lastItem.messageId
                            )
                        }
                    }
                }
            })

            swipeRefreshLayout.setOnRefreshListener { requestRefresh() }

            // Video scroll listener
            getVideoSharedViewModel().setLocation(VideoLocation.TOPICS_PAGE)
            // The lambdas look items up through the adapter by position, so the listener needs no
            // knowledge of the message model.
            videoScrollListener = VideoStreamScrollListener(
                recyclerView = binding.streamRecyclerView,
                prefetcher = prefetcher,
                getVideoUrl = { pos -> getVideoPairAt(streamRecyclerView, pos) },
                getStableId = { pos -> getItemIdAt(streamRecyclerView, pos) },
            ).also { listener ->
                streamRecyclerView.addOnScrollListener(listener)
                // Runs the first visibility pass after layout, so a video already in view can
                // start without the user scrolling.
                streamRecyclerView.post {
                    if (streamRecyclerView.isAttachedToWindow) listener.onScrolled(streamRecyclerView, 0, 0)
                }
            }
        }
    }

    private fun handleComposeClick() {
        // The topic id is passed as the compose text, and the compose screen is shown on top of
        // this fragment through MainActivity.
        val analyticsLocation = SymbolFeedAnalyticsLocation.TOPIC
        val fragment = ComposeFragmentV2.newInstance(
            type = 4,
            source = ComposeSource.STREAMS,
            initialString = topicId,
            symbolFeedAnalyticsLocation = analyticsLocation
        )
        (activity as MainActivity?)?.showFragment(fragment, this, true, true, "COMPOSE FRAGMENT")
    }


    private fun observeVideoAnalytics() {
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Milestones arrive for all screens on a global bus; they are recorded for the
                // topics page only while this fragment is not hidden.
                GlobalEventBus.eventFlow
                    .filterIsInstance<STAppEvents.VideoMilestoneEvent>()
                    .collect { event ->
                        if (!isHidden) getVideoSharedViewModel().trackMilestone(
                            event.videoMilestone,
                            VideoLocation.TOPICS_PAGE
                        )
                    }
            }
        }
    }

    // region recyclerView helper
    private fun getVideoPairAt(rv: RecyclerView, pos: Int): Pair<String, String?>? =
        (rv.adapter as TopicStreamAdapter).getVideoPairAt(pos)

    /**
     * Both helpers cast the recycler's adapter, so they may only be called while
     * setupRecyclerView's adapter is attached.
     */
    private fun getItemIdAt(rv: RecyclerView, pos: Int): Long? =
        (rv.adapter as TopicStreamAdapter).getItemIdAt(pos)
    // endregion


    // region BackPressedDispatcher
    private fun registerBackPressedCallback() {
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                // The first back press closes the full-screen video; only a back press without it
                // resets the player pool and leaves the screen.
                override fun handleOnBackPressed() {
                    Timber.tag("TopicFragment").i("handleOnBackPressed")
                    if (binding.fullScreenVideoView.isVisible) {
                        hideFullScreenVideo()
                        return
                    }
                    VideoPlayerPool.reset()
                    parentFragmentManager.popBackStack()
                }
            })
    }
    // endregion


    // region FullScreenVideoView
    private fun hideFullScreenVideo() {
        binding.fullScreenVideoView.apply {
            // The overlay's player is released before hiding, then list updates are unblocked and
            // a visibility check scheduled so inline playback resumes.
            releasePlayer()
            hide()
        }
        videoScrollListener?.setBlockUpdates(false)
        scheduleVideoCheck()
    }
    // endregion


    // region checkVideoVisibility
    private fun stopCheckingVideoVisibility() = videoScrollListener?.pauseCurrent()
    /**
     * Same guard as scheduleVideoCheck, needed because this runs from the animator's finished
     * callback.
     */
    private fun checkVideoVisibility() {
        if (!isAdded || view == null || isHidden) {
            return
        }
        videoScrollListener?.forceUpdate()
    }
    // endregion


    // region releaseVideoHolders
    private fun releaseVideoHolders() {
        val rv = binding.streamRecyclerView
        // Walks only attached children; holders already in the recycled pool are not reached here.
        for (i in 0 until rv.childCount) {
            val holder = rv.getChildViewHolder(rv.getChildAt(i))
            if (holder is VideoStreamViewHolder) holder.releaseVideoPlayer()
            if (holder is BaseStreamMessageViewHolder && holder.hasVideo()) holder.releaseVideoPlayer()
        }
    }
    // endregion


    override fun createFragmentInterface(): BaseStreamFragmentV2Interface =
        WeakReference(this).get() as BaseStreamFragmentV2Interface

    /**
     * Exposes this fragment, the empty-symbol string and the TOPIC location through
     * BaseStreamFragmentV2Interface.
     */
    override val fragment: Fragment get() = this

    override val streamSymbol: String get() = getString(R.string.empty)

    override val analyticsLocation: SymbolFeedAnalyticsLocation get() =
        SymbolFeedAnalyticsLocation.TOPIC

    /**
     * Updates from the scroll listener are blocked while the overlay plays, so list autoplay does
     * not run under it; back and onDismiss both undo this through hideFullScreenVideo.
     */
    override fun openFullScreenVideo(videoDomain: VideoDomain) {
        videoScrollListener?.setBlockUpdates(true)
        binding.fullScreenVideoView.bind(
            stableId = videoDomain.stableId,
            videoUrl = videoDomain.videoUrl,
            thumbnailUrl = videoDomain.thumbnailUrl,
            prefetcher = prefetcher,
            onDismiss = {
                hideFullScreenVideo()
            })
        binding.fullScreenVideoView.show()
    }

    /**
     * Drives the wait indicator and also ends any swipe-to-refresh spinner, whether loading starts
     * or stops.
     */
    fun setLoading(isLoading: Boolean) {
        binding.waitIndicator.setWaiting(isLoading)
        if (binding.swipeRefreshLayout.isRefreshing) {
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    /**
     * The "topicId" key must match the one read in onCreate.
     */
    companion object {
        fun newInstance(topicId: String) = TopicFragmentV2().apply {
            arguments = Bundle().apply {
                putString("topicId", topicId)
            }
        }
    }
}
