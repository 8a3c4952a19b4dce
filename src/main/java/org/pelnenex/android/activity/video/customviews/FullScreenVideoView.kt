/*
 * Shows one pooled video player fullscreen, with its own controller, a sound toggle, a playback
 * time label and a close button. bind stores the ids, empties the shared cachedUrls collection and
 * posts setupPlayer. setupPlayer reuses the VideoPlayerPool player bound to stableId, or acquires
 * and loads a new one. It then attaches that player to the PlayerView, unmutes it and starts
 * playback. The player's progress callback drives the time label, and controller visibility shows
 * or hides the sound button and label together. Closing detaches the player, may pause it, asks
 * the pool to sync mute state and calls onDismiss; releasePlayer and resume are for the host.
 */
package org.pelnenex.android.activity.video.customviews

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.media3.ui.PlayerView
import dagger.hilt.android.AndroidEntryPoint
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.databinding.FragmentFullScreenVideoViewBinding
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.video.player.VideoPlayer
import org.pelnenex.android.activity.video.prefetch.VideoCacheAndFactories
import org.pelnenex.android.activity.video.prefetch.VideoPrefetcher
import org.pelnenex.android.activity.video.util.AppFocusCoordinator
import org.pelnenex.android.activity.video.util.VideoPlayerPool

/**
 * Extends the Hilt-generated base class, so the view gets field injection only when its host
 * Activity is also a Hilt entry point.
 */
@AndroidEntryPoint
class FullScreenVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Hilt_FullScreenVideoView(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the layout becomes a child of this view during
     * construction, before bind is ever called.
     */
    val binding: org.pelnenex.android.activity.databinding.FragmentFullScreenVideoViewBinding =
        org.pelnenex.android.activity.databinding.FragmentFullScreenVideoViewBinding.inflate(
            LayoutInflater.from(context), this, true
        )

    /**
     * Kept in step with the player: setupPlayer sets it to false, and each sound-button tap flips
     * it.
     */
    private var isMuted = true
    /**
     * Stays 0 until bind runs, so releasePlayer called before bind looks up pool entry 0.
     */
    private var stableId: Long = 0L
    private var videoUrl: String = ""
    private var thumbnailUrl: String = ""
    private var visibilityListener: androidx.media3.ui.PlayerView.ControllerVisibilityListener? = null

    // Cleared when the pooled player was not already playing when the fullscreen opened;
    // closing the view then pauses the player.
    private var pauseOnDetach: Boolean = true

    fun bind(
        stableId: Long,
        videoUrl: String,
        thumbnailUrl: String,
        prefetcher: VideoPrefetcher,
        onDismiss: () -> Unit,
    ) {
        this.stableId     = stableId
        this.videoUrl     = videoUrl
        this.thumbnailUrl = thumbnailUrl

        // Every bind empties this shared collection before the player is set up.
        VideoCacheAndFactories.cachedUrls.clear()

        // Posting defers setup past the current layout pass; setupPlayer re-checks attachment and
        // does nothing if the view is still detached.
        binding.root.post {
            setupPlayer(binding, stableId, videoUrl, thumbnailUrl, prefetcher, this, onDismiss)
        }
    }

    /**
     * Does not return the player to the pool. It disables video, stops time-label updates by
     * dropping the progress callback, and unhooks the PlayerView. The player stays bound to
     * stableId, so a later setupPlayer finds and reuses it.
     */
    fun releasePlayer() {
        val oldPlayer = VideoPlayerPool.getBoundPlayer(stableId)
        oldPlayer?.setVideoEnabled(false)

        binding.videoPlayerView.apply {
            oldPlayer?.progressCallback = null
            player = null
        }
    }

    /**
     * Plays whatever player the PlayerView currently holds. After close or releasePlayer that is
     * null, so the call does nothing.
     */
    fun resume() {
        binding.videoPlayerView.post { playPlayer(this) }
    }

    // ── Setup ─────────────────────────────────────────────────────────────────

    private fun setupPlayer(
        binding: FragmentFullScreenVideoViewBinding,
        stableId: Long,
        videoUrl: String,
        thumbnailUrl: String,
        prefetcher: VideoPrefetcher,
        view: FullScreenVideoView,
        onDismiss: () -> Unit,
    ) {
        // Guards against a post that runs after the view has left the window.
        if (!binding.root.isAttachedToWindow) return

        // Reusing the bound player keeps its current media and position. Otherwise a player is
        // acquired with stableId in both arguments, prefetched and loaded to start as soon as it
        // is ready.
        val player = VideoPlayerPool.getBoundPlayer(stableId) ?: run {
            val key = videoUrl to thumbnailUrl
            val source = prefetcher.getMediaItem(videoUrl)
            VideoPlayerPool.acquire(stableId, stableId).also { p ->
                prefetcher.prefetch(listOf(key))
                p.load(key, source, playWhenReady = true)
            }
        }

        if (!player.isPlaying) {
            // Not playing yet: stop the other pool players and remember to pause on close.
            VideoPlayerPool.stopAll()
            pauseOnDetach = false
        }

        val playerView = binding.videoPlayerView

        player.attachView(playerView)
        VideoPlayerPool.reportPlayback(stableId)

        // Fullscreen always opens audible, whatever the mute state was before. The field is set
        // too, so the first tap mutes.
        isMuted = false
        player.setMuted(false)
        player.player?.play()

        player.progressCallback = { position -> updateTimeLabel(binding, view, position) }
        player.setVideoEnabled(true)

        // Hide PlayerView's own prev/next/settings buttons.
        playerView.findViewById<View>(R.id.exo_prev)?.hide()
        playerView.findViewById<View>(R.id.exo_next)?.hide()
        playerView.findViewById<View>(R.id.exo_settings)?.hide()

        // The controller is hidden right away and then shown on a later post once attached. While
        // shown, it hides after 2500 ms or on touch.
        playerView.apply {
            useController              = true
            controllerAutoShow         = true
            controllerHideOnTouch      = true
            controllerShowTimeoutMs    = 2500
            hideController()
        }

        playerView.post { showControllerWhenAttached(binding, playerView) }

        val listener = PlayerView.ControllerVisibilityListener { visibility ->
            onControllerVisibilityChanged(binding, visibility)
        }
        visibilityListener = listener
        playerView.setControllerVisibilityListener(listener)

        // playButton acts as the sound toggle; its icon starts as sound-on to match the unmuted
        // start.
        val audioToggle = binding.playButton
        audioToggle.setImageResource(R.drawable.ic_video_sound_on)
        audioToggle.setOnClickListener { onSoundToggle(view, player, audioToggle, it) }

        AppFocusCoordinator.setOverlayAudible(true)

        // imageView acts as the close button.
        binding.imageView.setOnClickListener { onCloseClick(view, onDismiss, it) }

        // Style caption text to match the fullscreen UI text style
        playerView.subtitleView?.apply {
            // Cues use a fixed 16 sp size because embedded styles and font sizes are ignored. The
            // 50 px bottom padding lifts them off the edge.
            setFixedTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            setApplyEmbeddedStyles(false)
            setApplyEmbeddedFontSizes(false)
            setPadding(0, 0, 0, 50)
        }

    }

    // ── Helpers ───────────────────────────────────────────────────────────────

    private fun formatTime(ms: Long?): String {
        // Null shows a placeholder. For example, 3 725 000 ms gives 3725 s, which is 1 h, 2 min
        // and 5 s, formatted as "1:02:05". 65 000 ms has no hours and gives "1:05".
        if (ms == null) return "--:--"
        val totalSeconds = ms / 1000
        val seconds = (totalSeconds % 60).toInt()
        val minutes = ((totalSeconds / 60) % 60).toInt()
        val hours   = (totalSeconds / 3600).toInt()
        return if (hours > 0) String.format("%d:%02d:%02d", hours, minutes, seconds)
        else String.format("%d:%02d", minutes, seconds)
    }

    private fun updateTimeLabel(
        binding: FragmentFullScreenVideoViewBinding,
        view: FullScreenVideoView,
        position: Long?,
    ) {
        // titleText shows the playback position, not a title.
        binding.titleText.text = formatTime(position)
    }

    private fun playPlayer(view: FullScreenVideoView) {
        view.binding.videoPlayerView.player?.play()
    }

    private fun showControllerWhenAttached(
        binding: FragmentFullScreenVideoViewBinding,
        playerView: PlayerView,
    ) {
        if (!binding.root.isAttachedToWindow) return
        // Runs from a post, so it re-checks attachment before showing the controller.
        playerView.showController()
    }

    // ── Click handlers ────────────────────────────────────────────────────────

    private fun onControllerVisibilityChanged(
        binding: FragmentFullScreenVideoViewBinding,
        visibility: Int,
    ) {
        val isVisible = visibility == View.VISIBLE
        // Uses GONE rather than INVISIBLE, so the layout reflows while the controller is hidden.
        binding.playButton.visibility  = if (isVisible) View.VISIBLE else View.GONE
        binding.titleText.visibility   = if (isVisible) View.VISIBLE else View.GONE
    }


    private fun onSoundToggle(
        view: FullScreenVideoView,
        player: VideoPlayer,
        audioToggle: AppCompatImageButton,
        clicked: View,
    ) {
        isMuted = !isMuted
        player.setMuted(isMuted)
        audioToggle.setImageResource(
            if (isMuted) R.drawable.ic_video_sound_off else R.drawable.ic_video_sound_on
        )
        // Tells the focus coordinator the overlay is audible exactly when it is unmuted.
        AppFocusCoordinator.setOverlayAudible(!isMuted)
    }

    private fun onCloseClick(view: FullScreenVideoView, onDismiss: () -> Unit, clicked: View) {
        val pv = view.binding.videoPlayerView
        // Pause only if the player was not already playing when the fullscreen opened.
        if (!view.pauseOnDetach) pv.player?.pause()
        // The surface is cleared before the PlayerView lets go of the player. The pool then syncs
        // mute state, which fullscreen changed, and only after that is the host dismissed.
        pv.player?.clearVideoSurface()
        pv.player = null
        VideoPlayerPool.syncMuted()
        onDismiss()
    }

}
