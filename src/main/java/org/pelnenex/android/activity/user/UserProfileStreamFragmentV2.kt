/*
 * Shows one of a user's profile message streams (highlights, all messages or liked) in a
 * RecyclerView inside a parent profile fragment, with paging, pin and unpin actions and inline
 * video playback. The user name, id, profile data and swipe-refresh signal come from the
 * parent-scoped profile view model. They become fetch calls on this fragment's own stream view
 * model, whose stream LiveData drives the shimmer, the empty text and the adapter. A
 * VideoStreamScrollListener, attached after the adapter, picks which visible video plays, and the
 * lifecycle callbacks, hidden changes and full-screen events block, unblock, pause or release it.
 * The videoPairId is kept across recreation and ties full-screen open and dismiss events on the
 * global event bus to this instance.
 */
package org.pelnenex.android.activity.user

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.base.stream.BaseStreamFragmentV2
import org.pelnenex.android.activity.base.stream.BaseStreamFragmentV2Interface
import org.pelnenex.android.activity.common.MessageUtilsV2
import org.pelnenex.android.activity.common.SymbolUtilsV2
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.coversation.util.PriceUtil
import org.pelnenex.android.activity.databinding.UserProfileStreamLayoutBinding
import kotlinx.coroutines.flow.filterIsInstance
import org.pelnenex.android.activity.globaleventflow.GlobalEventBus
import org.pelnenex.android.activity.globaleventflow.model.STAppEvents
import org.pelnenex.android.activity.network.api.StreamRetrievalType
import org.pelnenex.android.activity.priceprediction.socket.attach
import org.pelnenex.android.activity.socket.STSocketV3
import org.pelnenex.android.activity.streams.RePinMessageDialogFragment
import org.pelnenex.android.activity.streams.pinunpinmessage.analytics.PinUnPinMessageProperties
import org.pelnenex.android.activity.symbol.feed.adapter.StreamAdapterV2
import org.pelnenex.android.activity.symbol.feed.analytics.SymbolFeedAnalyticsLocation
import org.pelnenex.android.activity.symbol.feed.model.MenuOption
import org.pelnenex.android.activity.symbol.feed.model.StreamMessageMenuItem
import org.pelnenex.android.activity.symbol.feed.uistate.StreamMessageActionUIState
import org.pelnenex.android.activity.symbol.feed.viewholder.BaseStreamMessageViewHolder
import org.pelnenex.android.activity.user.domain.UserProfileStreamTypeV2
import org.pelnenex.android.activity.user.profile.adapter.UserProfileStreamAdapter
import org.pelnenex.android.activity.user.profile.viewmodel.UserProfileStreamViewModel
import org.pelnenex.android.activity.user.profile.viewmodel.UserProfileViewModelV2
import org.pelnenex.android.activity.user.uistate.UserProfilePageUIState
import org.pelnenex.android.activity.util.CustomSnackBar
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.orElseCompute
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
class UserProfileStreamFragmentV2 : Hilt_UserProfileStreamFragmentV2<UserProfileStreamLayoutBinding>(), BaseStreamFragmentV2Interface {

    companion object {
        private val TAG: String = UserProfileStreamFragmentV2::class.java.simpleName

        /**
         * Builds an instance with its two arguments. The stream type is stored as a Serializable
         * and read back lazily by streamType. The pair id goes under the same key that onCreate
         * and onSaveInstanceState use.
         */
        fun newInstance(
            userProfileStreamType: UserProfileStreamTypeV2,
            videoPairId: String
        ) = UserProfileStreamFragmentV2().apply {
            arguments = bundleOf("ARG_VIDEO_PAIR_ID_V4" to videoPairId).apply {
                putSerializable("userProfileStreamType", userProfileStreamType)
            }
        }
    }

    /**
     * Set in setUpRecyclerView together with the RecyclerView's own adapter. It is null until the
     * view is set up, so every caller uses a safe call.
     */
    internal var adapter: UserProfileStreamAdapter? = null
    /**
     * Guards against duplicate next-page requests. It is set true when a scroll starts a MAX
     * fetch, and reset on each success, more-success or server error from the stream and when
     * profile data supplies messages.
     */
    var loadingMore = false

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

    private var scrollListener: VideoStreamScrollListener? = null
    /**
     * True from an open-full-screen request until resumeAfterFullScreen runs for the matching
     * dismissal.
     */
    private var fullScreenVideoOpen = false

    /**
     * Identifies this fragment's video screen in full-screen events. It is set in onCreate, so
     * openFullScreenVideo checks isInitialized before using it.
     */
    internal lateinit var videoPairId: String

    /**
     * Scoped to the parent fragment, so the name, id, profile state and refresh signal are shared
     * with the enclosing profile screen. requireParentFragment throws if this fragment is not
     * hosted as a child.
     */
    private val profileViewModel by viewModels<UserProfileViewModelV2>(
        ownerProducer = {
            requireParentFragment()
        }
    )

    private val streamViewModel by viewModels<UserProfileStreamViewModel>()

    /**
     * Scoped to the activity, so the video location and milestone tracking are shared with other
     * screens in the same activity.
     */
    internal val videoSharedViewModel by activityViewModels<VideoSharedViewModel>()

    /**
     * Evaluated once, on first access. API 33 and up use the typed getSerializable overload and
     * older versions use the deprecated untyped one. Both paths cast to a non-null type, so the
     * arguments must carry the type as newInstance stores it.
     */
    private val streamType by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable("userProfileStreamType", UserProfileStreamTypeV2::class.java) as UserProfileStreamTypeV2
        } else {
            @Suppress("DEPRECATION")
            arguments?.getSerializable("userProfileStreamType") as UserProfileStreamTypeV2
        }
    }

    override fun createFragmentInterface(): BaseStreamFragmentV2Interface {
        return WeakReference(this).get() as BaseStreamFragmentV2Interface
    }

    /**
     * Reports the parent fragment, not this one, to the base stream interface.
     */
    override val fragment: Fragment get() = requireParentFragment()

    override val streamAdapter: StreamAdapterV2? get() = adapter

    /**
     * Blocks scroll-driven playback updates before posting the request, so the inline player is
     * not restarted while the full-screen view is shown. resumeAfterFullScreen lifts the block
     * when a dismiss event with this pair id arrives.
     */
    override fun openFullScreenVideo(videoDomain: VideoDomain) {
        if (::videoPairId.isInitialized) {
            scrollListener?.setBlockUpdates(true)
            fullScreenVideoOpen = true
            GlobalEventBus.postEvent(STAppEvents.OpenFullScreenVideoRequest(videoPairId, videoDomain, prefetcher))
        }
    }

    /**
     * Listens on the child fragment manager for a pin request whose message id arrives as a string
     * and is converted with toLong before pinning. loadStream registers this only for FILTERED and
     * ALL streams.
     */
    private fun registerPinResultListener() {
        childFragmentManager.setFragmentResultListener(
            "user_profile_v2_pin_message",
            this
        )
        { _, bundle ->
            bundle.getString("user_profile_v2_pinned_message_id")?.let { id ->
                streamViewModel.pinMessage(id.toLong())
            }
        }
    }

    /**
     * Order matters here. The RecyclerView and adapter exist before loadStream starts any fetch,
     * so its results find an adapter to fill. A fetch started earlier by observeRefreshState is
     * still seen, because LiveData hands its latest value to observers added later.
     */
    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        Timber.tag(TAG).d("User Profile Stream Fragment View Binded")
        observeRefreshState()
        setUpRecyclerView()
        loadStream()
        observeMutedVideo()
        observeVideoAnalytics()
        observeFullScreenViewDismissed()
        videoSharedViewModel.setLocation(VideoLocation.PROFILE)
    }

    /**
     * Nothing is set up when the fragment has no context, which leaves the adapter and scroll
     * listener null.
     */
    private fun setUpRecyclerView() {
        context?.let {
            val layoutManager = LinearLayoutManager(it)
            binding.userStreamRecyclerView.apply {
                this.layoutManager = layoutManager
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        val streamAdapter = this@UserProfileStreamFragmentV2.adapter ?: return
                        // Request the next page once the end of the list is reached
                        if (dy > 0 && !loadingMore &&
                            layoutManager.findLastVisibleItemPosition() >= streamAdapter.itemCount - 1
                        ) {
                            // For example, with 20 items, scrolling down until position 19 is
                            // visible starts a MAX fetch after the adapter's last message id.
                            // loadingMore then stays true until the stream reports a result, so
                            // further scrolls request nothing.
                            loadingMore = true
                            streamViewModel.fetchUserProfileStream(
                                profileViewModel.userName,
                                profileViewModel.userId,
                                StreamRetrievalType.MAX,
                                nid = streamAdapter.getLastMessageId(),
                                streamType = streamType
                            )
                        }
                    }
                })
                // Inside apply this assigns the RecyclerView's adapter, and the also block stores
                // the same instance in the fragment's field.
                adapter =
                    UserProfileStreamAdapter(
                        streamMessageCellUIUtility
                    ).also { streamAdapter -> this@UserProfileStreamFragmentV2.adapter = streamAdapter }
                // Hands the fragment, the list and the injected utilities and socket to attach
                // once the adapter is in place.
                WeakReference(this@UserProfileStreamFragmentV2).get()?.let { fragment ->
                    WeakReference(binding.userStreamRecyclerView).get()?.let { recyclerView ->
                        attach(
                            fragment,
                            recyclerView,
                            symbolUtilsV2,
                            messageUtilsV2,
                            priceUtil,
                            stSocketV3 = stSocketV3
                        )
                    }
                }
            }.also { rv ->
                VideoPlayerPool.clearBindings()
                // Resolves a position to a video pair and to a stable id through the adapter. The
                // cast expects the RecyclerView's adapter to be the UserProfileStreamAdapter set
                // above, which stays true until onDestroyView detaches it.
                val sl = VideoStreamScrollListener(
                    rv,
                    prefetcher,
                    getVideoUrl = { pos ->
                        (rv.adapter as UserProfileStreamAdapter).getVideoPair(pos)
                    },
                    getStableId = { pos ->
                        (rv.adapter as UserProfileStreamAdapter).getVideoId(pos)
                    }
                )
                scrollListener = sl
                rv.addOnScrollListener(sl)
                // A zero-delta onScrolled after the first layout pass lets the listener choose a
                // visible video before the user scrolls. The attach check skips this if the view
                // has already left the window.
                rv.post { if (rv.isAttachedToWindow) sl.onScrolled(rv, 0, 0) }
            }
        }
    }

    private fun loadStream() {
        observeStreamState()
        // observeStreamState is registered first so the results of the fetches below are seen.
        // FILTERED fetches at once, ALL waits for profile data and fetches only if it has no
        // messages, and LIKED waits for profile data (the loaded user's id) and has no pin handling.
        when(streamType) {
            UserProfileStreamTypeV2.PROFILE_STREAM_TYPE_FILTERED -> {
                observePinState()
                registerPinResultListener()
                showShimmer()
                streamViewModel.fetchUserProfileStream(
                    profileViewModel.userName,
                    limit = StreamRetrievalType.LIMIT,
                    nid = null,
                    streamType = streamType
                )
            }
            UserProfileStreamTypeV2.PROFILE_STREAM_TYPE_ALL -> {
                observePinState()
                registerPinResultListener()
                observeUserProfileData()
            }
            UserProfileStreamTypeV2.PROFILE_STREAM_TYPE_LIKED -> {
                showShimmer()
                // Every UserProfileDataSuccess emission starts a new LIMIT fetch with the loaded
                // user's id, including the value already held when observing begins. Other states
                // are ignored, so the shimmer stays up until a stream result arrives.
                profileViewModel.profileState.observe(viewLifecycleOwner) { data ->
                    if (data is UserProfilePageUIState.UserProfileDataSuccess) streamViewModel.fetchUserProfileStream(
                        userId = data.userProfileDomain.userId,
                        limit = StreamRetrievalType.LIMIT,
                        nid = null,
                        streamType = streamType
                    )
                }
            }
        }
    }

    /**
     * Posts a visibility check for the video scroll listener, waiting for running
     * item animations to finish first.
     */
    private fun scheduleVisibilityCheck() {
        val recyclerView = binding.userStreamRecyclerView
        recyclerView.post {
            if (isAdded && view != null && !isHidden) {
                val itemAnimator = recyclerView.itemAnimator
                if (itemAnimator != null && itemAnimator.isRunning) {
                    // This overload of isRunning calls the listener once the running animations
                    // finish. The fragment state is checked again because the fragment may have
                    // been hidden or lost its view in the meantime.
                    itemAnimator.isRunning {
                        if (isAdded && view != null && !isHidden) {
                            scrollListener?.forceUpdate()
                        }
                    }
                    // Returning here keeps the update from running twice, once now and once after
                    // the animations.
                    return@post
                }
                scrollListener?.forceUpdate()
            }
        }
    }

    /**
     * Clears the full-screen flag and unblocks updates, then rechecks which video is visible,
     * since the list may have scrolled or changed while updates were blocked.
     */
    internal fun resumeAfterFullScreen() {
        fullScreenVideoOpen = false
        scrollListener?.setBlockUpdates(false)
        scheduleVisibilityCheck()
    }

    /**
     * Collected only while the view is at least STARTED. Dismiss events that carry a different
     * pair id are ignored.
     */
    private fun observeFullScreenViewDismissed() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                GlobalEventBus.eventFlow.filterIsInstance<STAppEvents.FullScreenVideoDismissed>().collect { event ->
                    if (event.videoScreenPairId == videoPairId) {
                        resumeAfterFullScreen()
                    }
                }
            }
        }
    }

    /**
     * Applies the player pool's shared mute state to the adapter's videos, re-collecting each time
     * the view is started again.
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
     * Collects milestones only while RESUMED and drops them while the fragment is hidden. This way
     * a profile stream behind another fragment records no video progress.
     */
    private fun observeVideoAnalytics() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                GlobalEventBus.eventFlow.filterIsInstance<STAppEvents.VideoMilestoneEvent>().collect { event ->
                    if (!isHidden) videoSharedViewModel.trackMilestone(event.videoMilestone, VideoLocation.PROFILE)
                }
            }
        }
    }

    /**
     * A true value refetches the first LIMIT page for every type, LIKED included, by name and id.
     * A false value refetches only FILTERED and ALL. For example, false on a LIKED tab leaves its
     * current list as it is, and null is only logged.
     */
    private fun observeRefreshState() {
        profileViewModel.swipeRefreshState.observe(viewLifecycleOwner) { refresh ->
            Timber.tag(TAG).d("Swipe to refresh action received in User Profile Stream Fragment $refresh")
            refresh?.let {
                if (refresh) {
                    Timber.tag(TAG).d("Calling User Profile Stream through swipe to refresh is true for type ${streamType.name}")
                    showShimmer()
                    streamViewModel.fetchUserProfileStream(
                        profileViewModel.userName,
                        profileViewModel.userId,
                        StreamRetrievalType.LIMIT,
                        nid = null,
                        streamType = streamType
                    )
                } else {
                    when (streamType) {
                        UserProfileStreamTypeV2.PROFILE_STREAM_TYPE_FILTERED, UserProfileStreamTypeV2.PROFILE_STREAM_TYPE_ALL -> {
                            showShimmer()
                            Timber.tag(TAG)
                                .d("Calling User Profile Stream through swipe to refresh is false for type ${streamType.name}")
                            streamViewModel.fetchUserProfileStream(
                                profileViewModel.userName,
                                profileViewModel.userId,
                                StreamRetrievalType.LIMIT,
                                nid = null,
                                streamType = streamType
                            )
                        }

                        UserProfileStreamTypeV2.PROFILE_STREAM_TYPE_LIKED -> {}
                    }
                }
            } ?: run {
                Timber.tag(TAG)
                    .d("Swipe to refresh action received in User Profile Stream Fragment with null value")
            }
        }
    }

    /**
     * The shimmer takes the place of both the list and the empty-state text until a stream result
     * or a server error calls hideShimmer.
     */
    private fun showShimmer() {
        binding.shimmerLayout.userProfileStreamShimmerLayout.show()
        binding.userStreamRecyclerView.hide()
        binding.userProfileNoDataTv.hide()
    }

    /**
     * Only the shimmer is hidden here. Whether the list or the empty text is shown is left to the
     * caller.
     */
    private fun hideShimmer() = with(binding.shimmerLayout) {
        userProfileStreamShimmerLayout.hide()
        userProfileStreamShimmerLayout.stopShimmer()
    }

    /**
     * Used only by the ALL stream. Messages already inside the profile data go straight to the
     * adapter with no fetch, while a null or empty list shows the shimmer and fetches the first
     * LIMIT page by user name. A server error is only logged, so any shimmer already shown stays.
     */
    private fun observeUserProfileData() {
        profileViewModel.profileState.observe(viewLifecycleOwner) { data ->
            when (data) {
                is UserProfilePageUIState.UserProfileDataSuccess -> {
                    Timber.tag(TAG).d("User profile data received in Profile Stream Fragment")
                    if (!data.userProfileStreamMessages.isNullOrEmpty()) {
                        binding.userProfileNoDataTv.hide()
                        binding.userStreamRecyclerView.show()
                        loadingMore = false
                        Timber.tag(TAG)
                            .d("User Profile data has Stream messages. so no API call needed")
                        adapter?.submitMessages(data.userProfileStreamMessages)
                        hideShimmer()
                    } else {
                        showShimmer()
                        Timber.tag(TAG)
                            .d("User profile stream received with empty stream in Profile Stream Fragment")
                        streamViewModel.fetchUserProfileStream(
                            profileViewModel.userName,
                            limit = StreamRetrievalType.LIMIT,
                            nid = null,
                            streamType = streamType
                        )
                    }
                }

                is UIState.Loading -> {}
                is UIState.ServerError -> {
                    Timber.tag(TAG).e("Server error occurred: ${data.errorMessage}")
                }

                else -> {}
            }
        }
    }

    /**
     * Each pin or unpin success sends an empty fragment result so the parent can refresh, records
     * the matching analytics event and shows a check snackbar. Errors show a retry snackbar.
     * Because the observer is bound to the view lifecycle, requireView has a view whenever it
     * runs.
     */
    private fun observePinState() {
        streamViewModel.pinResult.observe(viewLifecycleOwner) { state ->
            when (state) {
                is StreamMessageActionUIState.UnpinMessageSuccess -> {
                    Timber.tag(TAG).i("Unpin message API success")
                    setFragmentResult("user_profile_v2_pin_unpin_refresh", bundleOf())
                    streamViewModel.trackPinUnPinAnalyticsEvent(PinUnPinMessageProperties.MESSAGE_UNPINNED)
                    CustomSnackBar.makeSnackbar(
                        requireView(),
                        getString(R.string.message_unpinned_success_message),
                        R.drawable.ic_check
                    ).show()
                }

                is StreamMessageActionUIState.UnpinMessageError -> {
                    Timber.tag(TAG).e("Unpin message API error")
                    CustomSnackBar.makeSnackbar(
                        requireView(),
                        getString(R.string.error_plz_try_again)
                    ).show()
                }

                is StreamMessageActionUIState.PinMessageSuccess -> {
                    Timber.tag(TAG).i("Pin message API success")
                    setFragmentResult("user_profile_v2_pin_unpin_refresh", bundleOf())
                    streamViewModel.trackPinUnPinAnalyticsEvent(PinUnPinMessageProperties.MESSAGE_PINNED)
                    CustomSnackBar.makeSnackbar(
                        requireView(),
                        getString(R.string.message_pinned_success_message),
                        R.drawable.ic_check
                    ).show()
                }

                is StreamMessageActionUIState.PinMessageError -> {
                    Timber.tag(TAG).e("Pin message API error")
                    CustomSnackBar.makeSnackbar(
                        requireView(),
                        getString(R.string.error_plz_try_again)
                    ).show()
                }

                else -> {}
            }
        }
    }

    /**
     * Handles the results of every fetch this fragment starts. A first-page success replaces the
     * list or shows the empty text, and a more-success appends to the list. Each result, including
     * a server error, resets loadingMore so paging can continue.
     */
    private fun observeStreamState() {
        streamViewModel.stream.observe(viewLifecycleOwner) { streams ->
            when (streams) {
                is UIState.Loading -> Timber.tag(TAG)
                    .d("Loading user profile stream data in User Profile Stream Fragment")

                is UserProfilePageUIState.UserProfileStreamSuccess -> {
                    Timber.tag(TAG)
                        .d("User profile stream received in Profile Stream Fragment ${streamType.name}")
                    hideShimmer()
                    loadingMore = false
                    if (!streams.userProfileStreamMessages.isNullOrEmpty()) {
                        Timber.tag(TAG).d("User Profile Stream has messages")
                        binding.userProfileNoDataTv.hide()
                        binding.userStreamRecyclerView.show()
                        adapter?.submitMessages(streams.userProfileStreamMessages ?: emptyList())
                    }else{
                        Timber.tag(TAG)
                            .d("User profile stream received with empty stream in Profile Stream Fragment")
                        binding.userProfileNoDataTv.show()
                        // The text depends on the stream type through getEmptyMessage.
                        binding.userProfileNoDataTv.text = getEmptyMessage()
                        binding.userStreamRecyclerView.hide()
                    }
                }

                is UserProfilePageUIState.UserProfileStreamMoreSuccess -> {
                    Timber.tag(TAG)
                        .d("User profile more data received in Profile Stream Fragment ${streamType.name}")
                    loadingMore = false
                    adapter?.addMessages(streams.userProfileStreamMessages ?: emptyList())
                }

                is UIState.ServerError -> {
                    loadingMore = false
                    hideShimmer()
                    Timber.tag(TAG)
                        .e("Server error occurred in user profile stream fragment: ${streams.errorMessage}")
                }

                else -> {}
            }
        }
    }

    /**
     * Inflated without attaching; the container only supplies layout parameters.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): UserProfileStreamLayoutBinding = UserProfileStreamLayoutBinding.inflate(inflater, container, false)

    /**
     * Restore the videoPairId from saved instance state or arguments, or create a new one.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state is checked first so the id survives recreation, then the newInstance
        // argument. A random UUID is used only when neither is present.
        videoPairId = savedInstanceState?.getString("ARG_VIDEO_PAIR_ID_V4")
            ?: arguments?.getString("ARG_VIDEO_PAIR_ID_V4")
            ?: UUID.randomUUID().toString()
    }

    override val analyticsLocation: SymbolFeedAnalyticsLocation get() {
        return SymbolFeedAnalyticsLocation.PROFILE
    }

    /**
     * Showing the fragment again rechecks which video is visible. Hiding it stops every pooled
     * player and releases the players in the attached holders.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            scheduleVisibilityCheck()
        } else {
            videoSharedViewModel.setLocation(VideoLocation.PROFILE)
            VideoPlayerPool.stopAll()
            releaseVideoHolders()
        }
    }

    /**
     * Return the stream title based on streamType.
     */
    override val streamSymbol: String get() = when (streamType) {
        UserProfileStreamTypeV2.PROFILE_STREAM_TYPE_FILTERED -> getString(R.string.highlights)
        UserProfileStreamTypeV2.PROFILE_STREAM_TYPE_ALL -> getString(R.string.all_messages)
        UserProfileStreamTypeV2.PROFILE_STREAM_TYPE_LIKED -> getString(R.string.liked)
    }

    /**
     * Only FILTERED and ALL have an empty-state message, and it includes the user name; every
     * other type falls to the else branch.
     */
    private fun getEmptyMessage(): String =
        when (streamType) {
            UserProfileStreamTypeV2.PROFILE_STREAM_TYPE_FILTERED -> getString(
                R.string.no_highlights_body_message,
                profileViewModel.userName
            )

            UserProfileStreamTypeV2.PROFILE_STREAM_TYPE_ALL -> getString(
                R.string.no_messages_body_message,
                profileViewModel.userName
            )

            else -> ""
        }

    /**
     * Pin and unpin are handled here and every other option goes to the base implementation. Unpin
     * passes no message id to the view model.
     */
    override fun onMenuOptionSelectedFromMenu(streamMessageMenuItem: StreamMessageMenuItem) {
        when (streamMessageMenuItem.menuOption) {
            MenuOption.PIN_POST -> {
                Timber.tag(TAG).d("Pin post ${streamMessageMenuItem.selectedMessagePosition}")
                pinMessage(streamMessageMenuItem.messageMetaDataDomain.messageId)
            }

            MenuOption.UNPIN_POST -> {
                Timber.tag(TAG).d("Unpin post ${streamMessageMenuItem.selectedMessagePosition}")
                streamViewModel.unpinMessage()
            }

            else -> {
                super.onMenuOptionSelectedFromMenu(streamMessageMenuItem)
            }
        }
    }

    /**
     * Pin a message immediately, or show a confirmation dialog first
     * if another message is already pinned (to let the user replace it).
     */
    private fun pinMessage(messageIdToPin: Long?) {
        // When the adapter reports a pinned message, the dialog's dismiss listener performs the
        // pin; otherwise the orElseCompute branch pins at once.
        adapter?.findPinnedMessage()?.let {
            RePinMessageDialogFragment().apply {
                setDismissListener {
                    streamViewModel.pinMessage(messageIdToPin)
                }
                show(this@UserProfileStreamFragmentV2.childFragmentManager, null)
            }
        } orElseCompute { streamViewModel.pinMessage(messageIdToPin) }
    }

    /**
     * The qualified super call picks the interface's implementation of pageIndex explicitly.
     */
    override val pageIndex: Int get() {
        return super<BaseStreamFragmentV2Interface>.pageIndex
    }

    /**
     * Override onPause to stop video playback when the fragment is paused
     */
    override fun onPause() {
        super.onPause()
        // Stopping every pooled player and blocking updates keeps a paused screen silent. onResume
        // undoes both and rechecks which video is visible.
        VideoPlayerPool.stopAll()
        scrollListener?.setBlockUpdates(true)
    }

    override fun onResume() {
        super.onResume()
        scrollListener?.setBlockUpdates(false)
        scheduleVisibilityCheck()
    }

    /**
     * Override onDestroyView to release resources properly
     */
    override fun onDestroyView() {
        // Playback is reset and the holders are released while the child views still exist. Only
        // then are the listener and the view pool cleared and the views removed, and super runs
        // last because the steps above still read the binding.
        scrollListener?.resetCurrentPlayback()
        releaseVideoHolders()
        VideoPlayerPool.reset()
        binding.userStreamRecyclerView.apply {
            scrollListener?.let {
                removeOnScrollListener(it)
            }
            scrollListener = null
            recycledViewPool.clear()
            // Inside apply this detaches the RecyclerView's adapter.
            adapter = null
            removeAllViews()
        }
        super.onDestroyView()
    }

    /**
     * Visits only the currently attached children. A VideoStreamViewHolder is always released,
     * while a BaseStreamMessageViewHolder is released only when it reports a video.
     */
    private fun releaseVideoHolders() {
        binding.userStreamRecyclerView.apply {
            for (i in 0 until childCount) {
                val holder = getChildViewHolder(getChildAt(i))
                (holder as? VideoStreamViewHolder)?.releaseVideoPlayer()
                (holder as? BaseStreamMessageViewHolder)?.let {
                    if (it.hasVideo()) {
                        it.releaseVideoPlayer()
                    }
                }
            }
        }
    }

    /**
     * Override onSaveInstanceState to save critical state that might need to be restored
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // Stored under the same key newInstance uses, so onCreate finds it before falling back to
        // the arguments.
        outState.putString("ARG_VIDEO_PAIR_ID_V4", videoPairId)
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        val recyclerView = binding.userStreamRecyclerView
        // Posting waits for the next layout pass. The current video is then resumed and a
        // zero-delta scroll check picks up any change in visibility.
        recyclerView.post {
            if (recyclerView.isAttachedToWindow) {
                scrollListener?.resumeCurrent()
                scrollListener?.onScrolled(recyclerView, 0, 0)
            }
        }
        super.onStart()
    }

    /**
     * Override onStop to pause video playback and cleanup resources
     */
    override fun onStop() {
        // Pauses the current player and cancels pending prefetches; onStart resumes playback and
        // lets the listener schedule again.
        scrollListener?.pauseCurrent()
        prefetcher.cancelAll()
        super.onStop()
    }
}
