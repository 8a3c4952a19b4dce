/*
 * Wraps one lazily built ExoPlayer so a screen can load a media item, play, pause, mute, and bind
 * or unbind a PlayerView. initPlayer must run before anything else; until then, every call that
 * goes through the nullable player does nothing. Player listeners feed state back into this class.
 * Playback and play-when-ready changes drive updatePlaybackTracking, which runs a 500 ms
 * main-thread loop that reports remaining time only while the player is playing into a view
 * attached to a window. The first rendered frame sets firstFrameRendered and fires
 * firstFrameCallback. Ended playback seeks to zero and plays again, so items loop, and release
 * resets the same instance for reuse rather than freeing it.
 */
package org.pelnenex.android.activity.video.player

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper

import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.ui.PlayerView

import com.facebook.drawee.backends.pipeline.Fresco

import java.lang.ref.WeakReference

import org.pelnenex.android.activity.video.model.VideoDomain
import org.pelnenex.android.activity.video.prefetch.VideoCacheAndFactories

class VideoPlayer(
  private val context: Context,
) {
  /**
   * Bound to the main looper, so every progress tick and progressCallback invocation runs on the
   * main thread.
   */
  private val handler = Handler(Looper.getMainLooper())

  interface PlayerListener {
    fun onPlayWhenReadyChanged(
      playWhenReady: Boolean,
      reason: Int,
    )

    fun onPlaybackStateChanged(
      isPlaying: Boolean,
      state: Int,
    )

    fun onError(error: String)
  }

  /**
   * Applied in initPlayer with handleAudioFocus set to false, so the player does not request or
   * react to audio focus itself.
   */
  private val audioAttributes = AudioAttributes.Builder()
    .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
    .setUsage(C.USAGE_MEDIA)
    .build()

  /**
   * Stays null until initPlayer runs, and release does not set it back to null, so the same
   * instance is reused after a release.
   */
  var player: ExoPlayer? = null
    private set

  private var listener: PlayerListener? = null
  /**
   * A weak reference lets a discarded view be collected even while this player outlives it.
   */
  private var viewRef: WeakReference<PlayerView>? = null

  /**
   * Falls back to 1 when there is no player; isAudible is still false then, because isPlaying is
   * false.
   */
  private val volume: Float get() = player?.volume ?: 1f
  val isPlaying: Boolean get() = player?.isPlaying ?: false
  /**
   * The first element is the key load uses to skip reloading. The second element, when present, is
   * evicted from Fresco and added to cachedUrls on the first rendered frame.
   */
  var currentUrl: Pair<String, String?>? = null
    private set

  /**
   * Cleared by load on a new key and by release, then set again by the first-frame listener.
   */
  var firstFrameRendered: Boolean = false

  var firstFrameCallback: (() -> Unit)? = null

  private var progressRunnable: Runnable? = null
  var progressCallback: ((Long?) -> Unit)? = null

  var videoWidth: Int = 0
  var videoHeight: Int = 0

  /**
   * Returns null while the duration is unknown or not positive. For example, a duration of 30_000
   * at position 12_500 gives 17_500, and a position past the duration gives 0 because of
   * coerceAtLeast.
   */
  val remainingDuration: Long?
    get() = player?.let {
      val duration = it.contentDuration
      if (duration == C.TIME_UNSET || duration <= 0) return null
      (duration - it.contentPosition).coerceAtLeast(0L)
    }

  var domain: VideoDomain? = null

  /**
   * The null check keeps a second loop from starting. The runnable reposts itself every 500 ms,
   * and the first tick runs as soon as the handler gets to it.
   */
  private fun startProgressUpdates() {
    if (progressRunnable != null) return
    progressRunnable = object : Runnable {
      override fun run() {
        progressCallback?.invoke(remainingDuration)
        handler.postDelayed(this, 500)
      }
    }
    handler.post(progressRunnable!!)
  }

  /**
   * Removing the pending callback ends the loop, and clearing the field lets startProgressUpdates
   * build a fresh one.
   */
  private fun stopProgressUpdates() {
    progressRunnable?.let { handler.removeCallbacks(it) }
    progressRunnable = null
  }

  fun setVideoEnabled(enabled: Boolean) {
    val tracks = player ?: return
    tracks.trackSelectionParameters =
      tracks.trackSelectionParameters
        .buildUpon()
        .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, !enabled)
        .build()
  }

  /**
   * Called from each player listener, so ticks run only while the player is actually playing and
   * the view is on a window.
   */
  fun updatePlaybackTracking() {
    val p = player ?: return
    if (p.isPlaying && isViewAttached()) {
      startProgressUpdates()
    } else {
      stopProgressUpdates()
    }
  }

  /**
   * Hands the view whatever player exists now, so attaching before initPlayer leaves the view with
   * no player.
   */
  fun attachView(playerView: PlayerView) {
    viewRef = WeakReference(playerView)
    playerView.player = player
  }

  fun isAudible(): Boolean = isPlaying && volume > 0f

  /**
   * Also drops progressCallback, so it must be set again after the next attach for ticks to be
   * seen.
   */
  fun detachView() {
    viewRef?.get()?.player = null
    stopProgressUpdates()
    progressCallback = null
  }

  /**
   * False once the view has been collected or removed from its window.
   */
  fun isViewAttached(): Boolean = viewRef?.get()?.isAttachedToWindow == true

  fun pause() {
    player?.pause()
  }

  fun play() {
    player?.play()
  }

  /**
   * playWhenReady is applied before the same-key check, so repeating the current key only changes
   * play state. A new second element under the same first element is ignored, and currentUrl keeps
   * the old pair.
   */
  fun load(
    url: Pair<String, String?>,
    mediaItem: MediaItem,
    playWhenReady: Boolean,
  ) {
    player?.playWhenReady = playWhenReady
    if (currentUrl?.first == url.first) return
    currentUrl = url
    firstFrameRendered = false

    player?.apply {
      setMediaItem(mediaItem)
      prepare()
    }
  }

  /**
   * Stops playback, rewinds, and empties the playlist but keeps the ExoPlayer. All callbacks and
   * the current key are cleared, so the next load of any key prepares again.
   */
  fun release() {
    viewRef = null
    player?.apply {
      stop()
      seekTo(0)
      clearMediaItems()
      playWhenReady = false
    }
    firstFrameRendered = false
    currentUrl = null
    firstFrameCallback = null
    stopProgressUpdates()
    progressCallback = null
  }

  /**
   * Volume is either 0 or 1, so a muted player reports isAudible as false.
   */
  fun setMuted(mute: Boolean) {
    player?.volume = if (mute) 0f else 1f
  }

  /**
   * Returns at once if a player exists, so repeated calls are harmless.
   */
  fun initPlayer() {
    if (player != null) return

    // Playback starts after 1 s of media is buffered, including after a rebuffer, and at most 50 s
    // is kept ahead. Time thresholds are preferred over byte thresholds.
    val loadControl =
      DefaultLoadControl
        .Builder()
        .setBufferDurationsMs(
          /* minBufferMs = */ 1_000,
          /* maxBufferMs = */ 50_000,
          /* bufferForPlaybackMs = */ 1_000,
          /* bufferForPlaybackAfterRebufferMs = */ 1_000,
        ).setPrioritizeTimeOverSizeThresholds(
          /* prioritizeTimeOverSizeThresholds = */ true,
        ).build()

    // The media source factory getter throws IllegalStateException unless
    // VideoCacheAndFactories.init has already run.
    player =
      ExoPlayer
        .Builder(context)
        .setAudioAttributes(audioAttributes, false)
        .setLoadControl(loadControl)
        .setMediaSourceFactory(VideoCacheAndFactories.mediaSourceFactory)
        .build()
        .apply {
          addListener(
            object : Player.Listener {

              override fun onIsPlayingChanged(isPlaying: Boolean) {
                updatePlaybackTracking()
              }
              override fun onPlayWhenReadyChanged(
                playWhenReady: Boolean,
                reason: Int,
              ) {
                listener?.onPlayWhenReadyChanged(playWhenReady, reason)
                updatePlaybackTracking()
              }

              // isPlaying is reported as true only when the player is READY and playWhenReady is
              // set. On ENDED the player rewinds and plays, which makes every item loop.
              override fun onPlaybackStateChanged(playbackState: Int) {
                listener?.onPlaybackStateChanged(
                  isPlaying = playbackState == Player.STATE_READY && playWhenReady,
                  state = playbackState,
                )
                if (playbackState == Player.STATE_ENDED) {
                  seekTo(0)
                  play()
                }
                updatePlaybackTracking()
              }

              // A fallback text is used when the exception has no message.
              override fun onPlayerError(error: PlaybackException) {
                listener?.onError(error.message ?: "Unknown error")
              }

              override fun onTracksChanged(tracks: androidx.media3.common.Tracks) {
                val hasVideo = tracks.groups.any { group ->
                  group.type == C.TRACK_TYPE_TEXT && group.isSelected
                }
                this@VideoPlayer.hasVideoTrack = hasVideo
              }

              // The size stays 0 by 0 until the first size event arrives, and release does not
              // reset it.
              override fun onVideoSizeChanged(videoSize: androidx.media3.common.VideoSize) {
                this@VideoPlayer.videoWidth = videoSize.width
                this@VideoPlayer.videoHeight = videoSize.height
              }
            },
          )
        }.apply {
          // setForceLowestBitrate makes selection pick the lowest-bitrate track that also passes
          // the size and bitrate caps.
          trackSelectionParameters =
            trackSelectionParameters
              .buildUpon()
              // Cap the video size at 1280×1280
              .setMaxVideoSize(1280, 1280)
              // Cap bitrate at 800 kbps
              .setMaxVideoBitrate(800_000)
              .setForceLowestBitrate(true)
              .build()

          // Runs for the first frame of each item and reads currentUrl at that moment, so it acts
          // on the key in effect when the frame renders.
          addAnalyticsListener(
            object : AnalyticsListener {
              override fun onRenderedFirstFrame(eventTime: AnalyticsListener.EventTime, output: Any, renderTimeMs: Long) {
                currentUrl?.second?.let {
                  val uri = Uri.parse(it)
                  Fresco.getImagePipeline().evictFromCache(uri)
                  VideoCacheAndFactories.cachedUrls.add(it)
                }
              }
            },
          )

          addListener(
            object : Player.Listener {
              // Runs alongside the analytics listener; firstFrameRendered is set before the
              // callback, so the callback sees true.
              override fun onRenderedFirstFrame() {
                firstFrameRendered = true
                firstFrameCallback?.invoke()
              }
            },
          )
        }
  }

  var hasVideoTrack: Boolean = false
}
