/*
 * Shows one community "latest" message stream (following, watchlist, trending or suggested) in a
 * RecyclerView, with inline video playback, pagination and pull-to-refresh. Three view-model
 * LiveData sources drive the list: the first page replaces the adapter, "since" results are added
 * on top, and extra pages replace the adapter's messages. Each state also switches shimmer,
 * spinner, empty views and compose button through updateLoadingState. A VideoStreamScrollListener
 * picks the video to play from scroll position, and lifecycle, hidden-state and full-screen
 * callbacks block, unblock or force its updates. The global event bus ties this screen to the
 * full-screen player through videoPairId.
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
import org.pelnenex.android.activity.common.UIState.EmailNotVerifiedError
import org.pelnenex.android.activity.common.UIState.ServerError
import org.pelnenex.android.activity.common.UIState.UnAuthorizedError
import org.pelnenex.android.activity.common.UIState.UserSuspendedError
import org.pelnenex.android.activity.coversation.util.PriceUtil
import org.pelnenex.android.activity.databinding.CommunityStreamFragmentBinding
import org.pelnenex.android.activity.globaleventflow.GlobalEventBus
import org.pelnenex.android.activity.base.stream.getItemIdAt
import org.pelnenex.android.activity.base.stream.getVideoPairAt
import org.pelnenex.android.activity.symbol.feed.model.MessageDomain
import org.pelnenex.android.activity.globaleventflow.model.STAppEvents
import org.pelnenex.android.activity.managers.ColorManager
import org.pelnenex.android.activity.priceprediction.socket.attach
import org.pelnenex.android.activity.socket.STSocketV3
import org.pelnenex.android.activity.streams.community.adapter.CommunityStreamAdapterV2
import org.pelnenex.android.activity.streams.community.uistate.CommunityUIState.CommunityStreamEmpty
import org.pelnenex.android.activity.streams.community.uistate.CommunityUIState.CommunityStreamSuccess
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
class CommunityLatestStreamFragmentV2 : Hilt_CommunityLatestStreamFragmentV2<CommunityStreamFragmentBinding>(), BaseStreamFragmentV2Interface {
	/**
	 * Rebuilt on each first-page load by showStream and cleared in onDestroyView. Callers treat
	 * null as an empty list (messageCount defaults to 0).
	 */
	private var communityStreamAdapter: CommunityStreamAdapterV2? = null
	/**
	 * Created in setUpRecyclerView. Lifecycle and full-screen code toggles its blocked state so
	 * playback only changes while this screen is in front.
	 */
	private var scrollListener: VideoStreamScrollListener? = null
	/**
	 * False until the first page is shown. It makes updateLoadingState use the shimmer for the
	 * first load and a spinner over the list after that.
	 */
	private var streamLoaded = false
	/**
	 * Guard against repeated page requests. The scroll listener sets it, and every non-loading
	 * branch of onStreamUpdate clears it.
	 */
	private var refreshPending = false
	private var fullScreenOpen = false
	@Inject lateinit var symbolUtilsV2: SymbolUtilsV2
	@Inject lateinit var messageUtilsV2: MessageUtilsV2
	@Inject lateinit var priceUtil: PriceUtil
	@Inject lateinit var stSocketV3: STSocketV3
	@Inject lateinit var prefetcher: VideoPrefetcher
	private val communityViewModel by viewModels<CommunityViewModel>()
	private val videoSharedViewModel by activityViewModels<VideoSharedViewModel>()
	private var videoLocation: VideoLocation? = null
	/**
	 * Matches full-screen dismiss events to this fragment. It is set in onCreate and persisted in
	 * onSaveInstanceState, so a recreated fragment keeps the same id.
	 */
	private lateinit var videoPairId: String
	/**
	 * Also written by newInstance. onCreate reads it back from arguments because a fragment
	 * recreated by the system skips newInstance and would fall back to FOLLOWING.
	 */
	private var streamType: CommunityLatestStreamType = CommunityLatestStreamType.FOLLOWING

	companion object {
		fun newInstance(communityType: CommunityLatestStreamType, videoPairId: String): CommunityLatestStreamFragmentV2 {
			return CommunityLatestStreamFragmentV2().apply {
				streamType = communityType
				arguments = bundleOf("ARG_VIDEO_PAIR_ID" to videoPairId, "ARG_STREAM_TYPE" to communityType)
			}
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		(arguments?.getSerializable("ARG_STREAM_TYPE") as? CommunityLatestStreamType)?.let { streamType = it }
		// Lookup order is saved state, then arguments, then a fresh random UUID. Only the first
		// two keep the id stable across recreation.
		videoPairId = savedInstanceState?.getString("ARG_VIDEO_PAIR_ID")
			?: arguments?.getString("ARG_VIDEO_PAIR_ID")
					?: UUID.randomUUID().toString()
	}

	/**
	 * Observers are registered before setUpViews, which triggers the first load. The initial
	 * Loading state therefore reaches observeInitialState.
	 */
	override fun onViewReady(view: View, savedInstanceState: Bundle?) {
		observeInitialState()
		observeStreamUpdates()
		observeRefreshState()
		observeMutedVideo()
		setUpRecyclerView()
		setUpViews()
		observeVideoAnalytics()
		observeFullScreenViewDismissed()
	}

	/**
	 * Only collects while STARTED. A dismiss event posted while the fragment is stopped is not
	 * seen, and onResume's scheduleVideoScroll covers that case.
	 */
	private fun observeFullScreenViewDismissed() {
		viewLifecycleOwner.lifecycleScope.launch {
			viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
				GlobalEventBus.listenSpecific<STAppEvents.FullScreenVideoDismissed>().collect { event ->
					if (event.videoScreenPairId == videoPairId) onFullScreenViewDismissed()
				}
			}
		}
	}

	/**
	 * Handles first-page results. Each error branch also ends loading, so the shimmer never stays
	 * up after a failure.
	 */
	private fun observeInitialState() {
		communityViewModel.latestStreamData.observe(viewLifecycleOwner) {
			when (it) {
				is UIState.Loading -> {
					updateLoadingState(true)
				}

				is CommunityStreamSuccess -> {
					showStream(it.streamList)
					updateLoadingState(false)
				}

				is CommunityStreamEmpty -> {
					updateLoadingState(false)
					showEmptyState(it.shouldEnableFollowButton)
				}

				is UserSuspendedError -> {
					updateLoadingState(false)
					(activity as MainActivity?)?.displaySuspensionPopup(it.message)
				}

				is EmailNotVerifiedError -> {
					updateLoadingState(false)
					(activity as MainActivity?)?.displayEmailVerificationPopup()
				}

				is UnAuthorizedError -> {
					updateLoadingState(false)
					(activity as MainActivity?)?.signOut(true)
				}

				is ServerError -> {
					updateLoadingState(false)
					context?.showShortToastResource(R.string.error_server_message)
				}
			}
		}
	}

	/**
	 * A new adapter is created each time rather than reused. The scroll listener's lambdas read
	 * recyclerView.adapter at call time, so they follow the replacement.
	 */
	private fun showStream(messages: List<MessageDomain>) {
		communityStreamAdapter = CommunityStreamAdapterV2(streamMessageCellUIUtility)
		binding.streamRecyclerView.adapter = communityStreamAdapter
		communityStreamAdapter?.replaceStreamMessages(messages.toMutableList())
		WeakReference(this).get()?.let { fragment ->
			WeakReference(binding.streamRecyclerView).get()?.let { recyclerView ->
				attach(
					fragment,
					recyclerView,
					symbolUtilsV2,
					messageUtilsV2,
					priceUtil,
					stSocketV3 = stSocketV3,
				)
			}
		}
		updateLoadingState(false)
		// From here on, non-pull loading shows the spinner over the list instead of hiding the
		// list behind the shimmer.
		streamLoaded = true
		// cast so the view extension is used rather than the FAB's own show()
		(binding.btnCompose as View).show()
	}

	/**
	 * Each branch only acts when the adapter holds no messages; a missing adapter counts as 0.
	 * Stream types other than FOLLOWING and WATCHLIST show no empty view, only the end of loading.
	 */
	private fun showEmptyState(enableFollowButton: Boolean) {
		if (streamType == CommunityLatestStreamType.FOLLOWING &&
			(communityStreamAdapter?.messageCount ?: 0) == 0
		) {
			binding.noContentImage.setImageResource(R.drawable.default_empty_bull)
			binding.noContentText.setText(R.string.follow_empty_title)

			binding.noContentLayout.show()
			binding.noContentImage.show()
			binding.noContentText.show()
			updateLoadingState(false)
			// When the follow action is off, the subtitle that serves as the follow button is
			// removed, not just left without a listener.
			if (enableFollowButton) {
				binding.subtitleText.setOnClickListener {
					openAccountsToFollow()
					communityViewModel.logOnboardingEvent(CommunityLatestStreamType.FOLLOWING)
				}
			} else {
				binding.subtitleText.visibility = View.GONE
			}
		}
		if (streamType == CommunityLatestStreamType.WATCHLIST &&
			(communityStreamAdapter?.messageCount ?: 0) == 0
		) {
			binding.noWatchlistLayout.visibility = View.VISIBLE
			updateLoadingState(false)
			binding.button.setOnClickListener {
				openSearchEquityCrypto()
			}
		}
	}

	/**
	 * Pagination results go to onStreamUpdate, which resets the pending flag so the next scroll to
	 * the end can request another page.
	 */
	private fun observeStreamUpdates() {
		communityViewModel.latestLoadingData.observe(viewLifecycleOwner) { onStreamUpdate(it) }
	}

	/**
	 * Pull-to-refresh results. New messages are added and the list jumps to position 0 so they are
	 * visible. An empty result just stops loading.
	 */
	private fun observeRefreshState() {
		communityViewModel.latestSinceData.observe(viewLifecycleOwner) {
			when (it) {
				is UIState.Loading -> {
					// isPullToRefresh = true takes the shimmer branch of updateLoadingState even
					// after the stream has loaded.
					updateLoadingState(true, true)
				}

				is CommunityStreamSuccess -> {
					communityStreamAdapter?.addStreamMessages(it.streamList.toMutableList())
					updateLoadingState(false)
					binding.streamRecyclerView.scrollToPosition(0)
				}

				is CommunityStreamEmpty -> {
					updateLoadingState(false)
				}

				is UserSuspendedError -> {
					updateLoadingState(false)
					(activity as MainActivity?)?.displaySuspensionPopup(it.message)
				}

				is EmailNotVerifiedError -> {
					updateLoadingState(false)
					(activity as MainActivity?)?.displayEmailVerificationPopup()
				}

				is UnAuthorizedError -> {
					updateLoadingState(false)
					(activity as MainActivity?)?.signOut(true)
				}

				is ServerError -> {
					updateLoadingState(false)
					context?.showShortToastResource(R.string.error_server_message)
				}
			}
		}
	}

	/**
	 * Loading and null fall through to the empty else branch. Until a result or error arrives,
	 * refreshPending stays true and no further page is requested.
	 */
	private fun onStreamUpdate(uiState: UIState?) {
		when (uiState) {
			is CommunityStreamSuccess -> {
				communityStreamAdapter?.setStreamMessages(uiState.streamList.toMutableList())
				updateLoadingState(false)
				setPendingRefresh(false)
			}

			is CommunityStreamEmpty -> {
				updateLoadingState(false)
				setPendingRefresh(false)
			}

			is UserSuspendedError -> {
				updateLoadingState(false)
				(activity as MainActivity?)?.displaySuspensionPopup(uiState.message)
				setPendingRefresh(false)
			}

			is EmailNotVerifiedError -> {
				updateLoadingState(false)
				(activity as MainActivity?)?.displayEmailVerificationPopup()
				setPendingRefresh(false)
			}

			is UnAuthorizedError -> {
				updateLoadingState(false)
				(activity as MainActivity?)?.signOut(true)
				setPendingRefresh(false)
			}

			is ServerError -> {
				updateLoadingState(false)
				context?.showShortToastResource(R.string.error_server_message)
				setPendingRefresh(false)
			}
			else -> {
			}
		}
	}

	/**
	 * Applies the shared mute state to every video cell while STARTED, so all players in this list
	 * follow one mute setting.
	 */
	private fun observeMutedVideo() {
		viewLifecycleOwner.lifecycleScope.launch {
			viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
				VideoPlayerPool.mutedFlow.collect { muted ->
					communityStreamAdapter?.setVideoMuted(muted)
				}
			}
		}
	}

	/**
	 * Milestones are only tracked while RESUMED, and are dropped when videoLocation is null (an
	 * unmapped stream type).
	 */
	private fun observeVideoAnalytics() {
		viewLifecycleOwner.lifecycleScope.launch {
			viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
				GlobalEventBus.listenSpecific<STAppEvents.VideoMilestoneEvent>().collect { event ->
					videoLocation?.let { videoSharedViewModel.trackMilestone(event.videoMilestone, it) }
				}
			}
		}
	}

	/**
	 * Called from onResume so the shared video view model always holds the location of the tab now
	 * in front. A null mapping leaves the previous location in place.
	 */
	private fun updateVideoLocation() {
		videoLocation = when (streamType) {
			CommunityLatestStreamType.FOLLOWING -> VideoLocation.STREAMS_FOLLOWING
			CommunityLatestStreamType.WATCHLIST -> VideoLocation.STREAMS_WATCHLIST
			CommunityLatestStreamType.TRENDING -> VideoLocation.STREAMS_TRENDING
			CommunityLatestStreamType.SUGGESTED -> VideoLocation.STREAMS_SUGGESTED
			else -> null
		}
		videoLocation?.let {
			videoSharedViewModel.setLocation(it)
		}
	}

	private fun setUpRecyclerView() {
		context?.let {
			val lm = LinearLayoutManager(it)
			val recyclerView = binding.streamRecyclerView
			recyclerView.apply {
				layoutManager = lm
				// No item animator, so list updates are not animated.
				itemAnimator = null
				addOnScrollListener(object : RecyclerView.OnScrollListener() {
					override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
						super.onScrolled(recyclerView, dx, dy)
						// Triggers on the last item, for example index 19 in a 20-item list. The
						// pending flag stops the many onScrolled calls of one fling from sending
						// duplicate requests.
						if (!isRefreshPending() && lm.findLastVisibleItemPosition() == lm.itemCount - 1) {
							setPendingRefresh(true)
							communityViewModel.getAdditionalLatestMessagesV2(streamType)
						}
					}
				})
			}
			videoSharedViewModel.isAvailable()
			// The lambdas map an adapter position to a video pair and an item id, letting the
			// listener prefetch and choose which video plays.
			val sl = VideoStreamScrollListener(
				recyclerView,
				prefetcher,
				{ pos -> (recyclerView.adapter as CommunityStreamAdapterV2).getVideoPairAt(pos) },
				{ pos -> (recyclerView.adapter as CommunityStreamAdapterV2).getItemIdAt(pos) },
			)
			scrollListener = sl
			recyclerView.addOnScrollListener(sl)
			// Posted so the first pass over visible items runs after layout. The zero-delta
			// onScrolled starts playback without any user scroll.
			recyclerView.post {
				if (recyclerView.isAttachedToWindow) {
					sl.onScrolled(recyclerView, 0, 0)
				}
			}
		}
	}

	private fun setUpViews() {
		binding.swipeRefresh.setOnRefreshListener {
			refreshStream()
		}
		binding.btnCompose.apply {
			// The compose button's tint pair depends on the theme so the icon keeps contrast on
			// both backgrounds.
			if (isDarkTheme()) {
				backgroundTintList = ColorStateList.valueOf(
					ContextCompat.getColor(context, R.color.light_blue_color)
				)
				imageTintList = ColorStateList.valueOf(
					ContextCompat.getColor(context, R.color.black_color)
				)
			} else {
				backgroundTintList = ColorStateList.valueOf(
					ContextCompat.getColor(context, R.color.dark_blue_color)
				)
				imageTintList = ColorStateList.valueOf(
					ContextCompat.getColor(context, R.color.white_color)
				)
			}
			setOnClickListener { onComposeClicked(it) }
		}
		// Rounded 2dp rectangle in the app blue, used as the background of the follow-accounts
		// subtitle.
		val gd = GradientDrawable()

		gd.cornerRadius = generalUtilsV2.dpToPixels(2f).toFloat()
		gd.shape = GradientDrawable.RECTANGLE
		gd.setColor(ColorManager.STColors.ST_BLUE.color)

		binding.subtitleText.background = gd

		// Reset before the load so the first Loading state shows the shimmer instead of the
		// spinner.
		streamLoaded = false
		reloadStream()
	}

	private fun refreshStream() {
		communityViewModel.getLatestMessagesSinceV2(streamType)
	}

	fun setPendingRefresh(pendingRefresh: Boolean) {
		this.refreshPending = pendingRefresh
	}

	fun isRefreshPending() = refreshPending

	/**
	 * Empty views from an earlier empty result are hidden so they do not cover the new load.
	 */
	fun reloadStream() {
		communityViewModel.getLatestMessageStreamV2(streamType)
		hideEmptyViews()
	}

	fun hideEmptyViews() {
		binding.apply {
			noContentImage.hide()
			noContentLayout.hide()
			noContentText.hide()
			noWatchlistLayout.hide()
		}
	}

	private fun onComposeClicked(v: View) {
		openCompose(communityViewModel.getAnalyticsLocation(streamType))
	}

	/**
	 * Three outcomes. Loading after the stream is shown (not pull-to-refresh) shows the swipe
	 * spinner and wait indicator over the list. Any other loading hides the list and compose
	 * button behind the shimmer. Not loading restores the list and compose button.
	 */
	fun updateLoadingState(loading: Boolean, isPullToRefresh: Boolean = false) {
		if (loading) {
			if (streamLoaded && !isPullToRefresh) {
				binding.apply {
					swipeRefresh.isRefreshing = true
					waitIndicator.visibility = View.VISIBLE
					shimmerLayout.shimmerFrameLayout.hide()
				}
			} else {
				binding.apply {
					waitIndicator.visibility = View.GONE
					streamRecyclerView.hide()
					shimmerLayout.shimmerFrameLayout.show()
					(btnCompose as View).hide()
				}
			}
		} else {
			binding.apply {
				waitIndicator.visibility = View.GONE
				streamRecyclerView.show()
				shimmerLayout.shimmerFrameLayout.hide()
				(btnCompose as View).show()
			}
		}
		// Ends the pull-to-refresh spinner on every finished state, including errors.
		if (!loading && binding.swipeRefresh.isRefreshing) {
			binding.swipeRefresh.isRefreshing = false
		}
	}

	/**
	 * Uses rootFragment when present, so stream actions are hosted by the enclosing fragment.
	 */
	override val fragment: Fragment get() = rootFragment ?: this

	override fun createFragmentInterface(): BaseStreamFragmentV2Interface =
		WeakReference(this).get() as BaseStreamFragmentV2Interface

	override val analyticsLocation: SymbolFeedAnalyticsLocation
		get() = communityViewModel.getAnalyticsLocation(streamType)

	/**
	 * The stream type's own value stands in as the symbol for this feed.
	 */
	override val streamSymbol: String?
		get() = streamType.value

	override val streamAdapter: StreamAdapterV2?
		get() = communityStreamAdapter

	// Read by the stream's flow collectors (ObserveFullScreenViewDismissed, ObserveMutedVideo,
	// VideoAnalyticsCollector) and RecyclerViewScrollListener.
	internal fun peekVideoPairId() = videoPairId
	internal fun triggerVideoReset() = onFullScreenViewDismissed()
	internal fun peekStreamAdapter() = communityStreamAdapter
	internal fun peekVideoLocation() = videoLocation
	internal fun peekVideoSharedViewModel() = videoSharedViewModel
	internal fun peekCommunityViewModel() = communityViewModel
	internal fun peekStreamType() = streamType

	/**
	 * Clears the full-screen flag and unblocks the scroll listener, then re-runs video selection
	 * so inline playback resumes.
	 */
	private fun onFullScreenViewDismissed() {
		fullScreenOpen = false
		scrollListener?.setBlockUpdates(false)
		scheduleVideoScroll()
	}

	private fun scheduleVideoScroll() {
		// No rescheduling while a full-screen player is on top. Its dismissal event brings control
		// back here.
		if (videoSharedViewModel.isFullScreenOnTop) return
		val recyclerView = binding.streamRecyclerView
		recyclerView.post {
			// The fragment may be detached, have lost its view or been hidden before the posted
			// task runs.
			if (!isAdded || view == null || isHidden) return@post
			val animator = recyclerView.itemAnimator
			// When animations are running, the update waits for them to finish so the listener
			// sees final item positions.
			if (animator != null && animator.isRunning) {
				animator.isRunning {
					dispatchVideoScrollUpdate()
				}
			} else {
				scrollListener?.setBlockUpdates(false)
				scrollListener?.forceUpdate()
			}
		}
	}

	private fun dispatchVideoScrollUpdate() {
		if (!isAdded || view == null || isHidden) return
		scrollListener?.setBlockUpdates(false)
		scrollListener?.forceUpdate()
	}

	/**
	 * Covers both dedicated video cells and message cells that carry a video. Only attached
	 * children are visited, so recycled holders are not touched.
	 */
	private fun releaseVisibleVideoHolders() {
		val recyclerView = binding.streamRecyclerView
		for (i in 0 until recyclerView.childCount) {
			val holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i))
			(holder as? VideoStreamViewHolder)?.releaseVideoPlayer()
			(holder as? BaseStreamMessageViewHolder)
				?.takeIf { it.hasVideo() }
				?.releaseVideoPlayer()
		}
	}

	override fun openFullScreenVideo(videoDomain: VideoDomain) {
		// openFullScreenVideo needs videoPairId, which is only set in onCreate.
		if (::videoPairId.isInitialized) {
			// Blocks inline updates while full screen is open. Release happens in
			// onFullScreenViewDismissed when the matching dismiss event arrives.
			scrollListener?.setBlockUpdates(true)
			fullScreenOpen = true
			GlobalEventBus.postEvent(
				STAppEvents.OpenFullScreenVideoRequest(
					videoScreenPairId = videoPairId,
					videoDomain = videoDomain,
					prefetcher = prefetcher,
				)
			)
		}
	}

	/**
	 * Hiding stops every pooled player and releases visible holders. Showing again lets
	 * scheduleVideoScroll choose a video afresh.
	 */
	override fun onHiddenChanged(hidden: Boolean) {
		if (!hidden) {
			scheduleVideoScroll()
		} else {
			VideoPlayerPool.stopAll()
			releaseVisibleVideoHolders()
		}
		super.onHiddenChanged(hidden)
	}

	override fun onPause() {
		super.onPause()
		VideoPlayerPool.stopAll()
		// Blocked so scroll callbacks while paused cannot restart playback. onResume clears the
		// block.
		scrollListener?.setBlockUpdates(true)
	}

	override fun onResume() {
		super.onResume()
		// Tab-scroll callback is rebuilt on each resume and cleared in onDestroyView.
		scrollCallback = communityViewModel.createTabAnimation {
			scrollParentContainer(it)
		}
		scrollListener?.setBlockUpdates(false)
		scheduleVideoScroll()
		updateVideoLocation()
	}

	override fun onStop() {
		scrollListener?.pauseCurrent()
		// Prefetches are cancelled on stop, and the scroll listener starts new ones after resume.
		prefetcher.cancelAll()
		super.onStop()
	}

	override fun onDestroyView() {
		// Playback is reset and holders released while the adapter and children are still
		// attached. After the adapter is set to null there are no holders left to release.
		scrollListener?.resetCurrentPlayback()
		releaseVisibleVideoHolders()
		VideoPlayerPool.reset()
		val recyclerView = binding.streamRecyclerView
		scrollListener?.let { recyclerView.removeOnScrollListener(it) }
		scrollListener = null
		// Cached holders and the adapter are dropped because the fragment can outlive its view,
		// and both keep views alive.
		recyclerView.recycledViewPool.clear()
		recyclerView.adapter = null
		scrollCallback = null
		communityStreamAdapter = null
		super.onDestroyView()
	}

	override fun onSaveInstanceState(outState: Bundle) {
		// Saves the pair id so onCreate restores the same id and full-screen events still match
		// after recreation.
		outState.putString("ARG_VIDEO_PAIR_ID", videoPairId)
		super.onSaveInstanceState(outState)
	}

	override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CommunityStreamFragmentBinding =
		CommunityStreamFragmentBinding.inflate(inflater, container, false)
}
