/*
 * Shows one video full screen over the activity, built from the arguments that newInstance packs.
 * onAttach registers a back handler. onViewReady resets the activity-scoped view model, marks full
 * screen as on top, binds the video view and starts milestone tracking. Back presses and the
 * view's onDismiss callback both go through exitFullScreen, which clears the flag, detaches the
 * player from the view and pops the back stack. Later lifecycle steps clear the flag on removal,
 * cancel prefetches on stop and release the player when the view is destroyed.
 */
package org.pelnenex.android.activity.video.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.media3.ui.PlayerView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.databinding.FragmentFullScreenVideoBinding
import org.pelnenex.android.activity.globaleventflow.GlobalEventBus
import org.pelnenex.android.activity.globaleventflow.model.STAppEvents
import org.pelnenex.android.activity.video.analytics.VideoLocation
import org.pelnenex.android.activity.video.model.VideoDomain
import org.pelnenex.android.activity.video.prefetch.VideoPrefetcher
import org.pelnenex.android.activity.video.util.VideoPlayerPool
import org.pelnenex.android.activity.video.viewmodel.VideoSharedViewModel

@AndroidEntryPoint
class FullScreenVideoFragment : Hilt_FullScreenVideoFragment<FragmentFullScreenVideoBinding>() {

    @Inject
    lateinit var prefetcher: VideoPrefetcher

    /**
     * Scoped to the activity, so the full-screen flag and milestone tracking live beyond this
     * fragment.
     */
    private val viewModel: VideoSharedViewModel by activityViewModels()

    /**
     * Lazy reads require the arguments set by newInstance, and requireArguments throws without
     * them. A missing id reads as 0 through getLong.
     */
    private val stableId  by lazy(LazyThreadSafetyMode.NONE) { requireArguments().getLong(ARG_STABLE_ID) }
    /**
     * Fails fast with IllegalStateException when the URL argument is absent.
     */
    private val videoUrl  by lazy(LazyThreadSafetyMode.NONE) { requireArguments().getString(ARG_VIDEO_URL)
        ?: error("FullScreenVideoFragment missing argument: $ARG_VIDEO_URL") }
    private val thumbUrl  by lazy(LazyThreadSafetyMode.NONE) { requireArguments().getString(ARG_THUMB_URL) ?: "" }

    private var isPlayerVisible = true

    // When false, playback is paused on exit before the surface is cleared.
    private var playWhenReady: Boolean = true

    private var controllerVisibilityListener: PlayerView.ControllerVisibilityListener? = null

    // ── Binding factory ───────────────────────────────────────────────────────

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentFullScreenVideoBinding =
        FragmentFullScreenVideoBinding.inflate(inflater, container, false)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered with this fragment as lifecycle owner, so the dispatcher only uses the
        // callback while the fragment is started and drops it on destroy.
        registerBackCallback()
    }

    /**
     * Called once the view is ready.
     * Note: onAttach() already registered the back-press callback.
     */
    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        // reset runs before the flag is set, so the reset cannot undo the true value set next.
        viewModel.reset()
        viewModel.setFullScreenOnTop(true)

        // onDismiss takes the same exit path as the back button, so both leave the view model and
        // player in the same state.
        binding.videoView.bind(
            stableId      = stableId,
            videoUrl      = videoUrl,
            thumbnailUrl  = thumbUrl,
            prefetcher    = prefetcher,
            onDismiss = { exitFullScreen() }
        )

        observeVideoAnalytics()
    }

    override fun onResume() {
        super.onResume()
        // post delays play until the view's queued work has run. If no player is attached yet, the
        // null-safe call plays nothing.
        binding.videoView.binding.videoPlayerView.let { it.post { it.player?.play() } }
    }

    private fun registerBackCallback() {
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    exitFullScreen()
                }
            }
        )
    }

    /**
     * Reports video milestones from the global event bus as full-screen
     * playback while the view is at least STARTED.
     */
    private fun observeVideoAnalytics() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts when it
            // returns.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                GlobalEventBus.eventFlow.collect { event ->
                    if (event !is STAppEvents.VideoMilestoneEvent) return@collect
                    // Skip milestones while this fragment is hidden.
                    if (isHidden) return@collect

                    // Milestones are attributed to FULL_SCREEN_VIDEO, not to the location of the
                    // screen underneath.
                    viewModel.trackMilestone(
                        milestone = event.videoMilestone,
                        location  = VideoLocation.FULL_SCREEN_VIDEO,
                    )
                }
            }
        }
    }

    private fun exitFullScreen() {
        // The flag is cleared first, so it is already false when the back stack pops.
        viewModel.setFullScreenOnTop(false)
        val player = binding.videoView.binding.videoPlayerView
        if (!playWhenReady) player.player?.pause()
        // The surface is cleared before the player is detached, so the player stops rendering into
        // this view.
        player.player?.clearVideoSurface()
        player.player = null
        VideoPlayerPool.syncMuted()
        // Pop this fragment from the activity's fragment back stack.
        activity?.supportFragmentManager?.popBackStack()
    }

    // -------------------------------------------------------------------------
    // Cleanup
    // -------------------------------------------------------------------------

    override fun onDestroyView() {
        // The listener is cleared before the player is released, so no callback reaches a view
        // that is being torn down.
        binding.videoView.binding.videoPlayerView.setControllerVisibilityListener(null as PlayerView.ControllerVisibilityListener?)
        controllerVisibilityListener = null
        releasePlayer()
        super.onDestroyView()
    }

    override fun onPause() {
        // The flag is cleared only when the fragment is leaving or the activity is finishing.
        // Backgrounding the app keeps full screen marked as on top.
        if (isRemoving || requireActivity().isFinishing) {
            viewModel.setFullScreenOnTop(false)
        }
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
        // Pending prefetches are cancelled on each stop.
        prefetcher.cancelAll()
    }

    private fun releasePlayer() {
        // If the pool returns no player for stableId, only the view is detached.
        val exo = VideoPlayerPool.acquire(stableId)
        exo?.setVideoEnabled(false)
        val pv = binding.videoView.binding.videoPlayerView
        // The progress callback is dropped so the pooled player no longer reports into this
        // fragment.
        exo?.progressCallback = null
        pv.player = null
    }

    // -------------------------------------------------------------------------
    // Companion
    // -------------------------------------------------------------------------

    companion object {
        private const val ARG_STABLE_ID = "arg_stable_id"
        private const val ARG_VIDEO_URL = "arg_video_url"
        private const val ARG_THUMB_URL = "arg_thumb_url"

        /**
         * The bundle keys here are the ones the lazy properties read back.
         */
        fun newInstance(item: VideoDomain): FullScreenVideoFragment =
            FullScreenVideoFragment().apply {
                arguments = bundleOf(
                    ARG_STABLE_ID to item.stableId,
                    ARG_VIDEO_URL to item.videoUrl,
                    ARG_THUMB_URL  to item.thumbnailUrl,
                )
            }
    }
}
