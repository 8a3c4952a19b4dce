/*
 * Adapts the IMA SDK's VideoAdPlayer interface to an Android MediaPlayer that draws onto a
 * TextureView. createVideoAdPlayer builds the MediaPlayer and an anonymous VideoAdPlayer. Its
 * loadAd resets the player, sets the data source and prepares asynchronously; the prepared
 * listener mutes the player, then starts playback on the main thread. IMA callbacks are kept in
 * one shared list, which a Timer task reads to report progress every 250 ms while tracking runs.
 * Completion and errors go to those callbacks and to the optional PlayerCallback, and destruct
 * tears everything down.
 */
package tech.welraria.player.ima

import android.content.Context
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.view.Surface
import android.view.TextureView
import com.google.ads.interactivemedia.v3.api.AdPodInfo
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate
import java.io.IOException
import java.util.Timer
import java.util.TimerTask
import tech.welraria.player.R
import tech.welraria.player.interfaces.Destructible
import tech.welraria.player.utils.LoggerUtils.primisLog

class IMAPlayer(val context: Context) :
    MediaPlayer.OnVideoSizeChangedListener, TextureView.SurfaceTextureListener, Destructible {

    /**
     * Open class with empty defaults, so a caller overrides only the events it needs. onError
     * comes from load exceptions and the MediaPlayer error listener; onComplete is posted to the
     * main thread after playback completes.
     */
    open class PlayerCallback {
        open fun onError() {}
        open fun onComplete() {}
    }

    var playerCallback: PlayerCallback? = null

    /**
     * Created at construction and set to null only in destruct. Its listener is this object, so
     * the surface reaches the MediaPlayer only if createVideoAdPlayer has already run when the
     * texture becomes available.
     */
    var textureView: TextureView? = TextureView(context)
    /**
     * Listeners that IMA registers through addCallback. Add, remove and the timer's snapshot all
     * lock on this list, while the play, pause and completion loops iterate it directly.
     */
    private var adCallbacks = ArrayList<VideoAdPlayer.VideoAdPlayerCallback>(1)
    var videoPlayer: MediaPlayer? = null
    /**
     * Null until createVideoAdPlayer runs, and cleared by release and destruct; the progress task
     * skips reporting while it is null.
     */
    internal var videoAdPlayer: VideoAdPlayer? = null
    /**
     * Non-null means progress tracking is active; both startTracking and stopTracking use this as
     * their guard.
     */
    private var videoProgressTimer: Timer? = null
    /**
     * Reset to false by each loadAd and set true once prepared or on playAd. getAdProgress reports
     * not-ready while it is false, and playAd uses it to choose between onResume and onPlay.
     */
    var isAdDisplayed = false
    private var adMediaInfo : AdMediaInfo? = null
    /**
     * True only after onPrepared. If playAd arrives earlier it only sets isAdDisplayed, and
     * playback is then started by the prepared listener.
     */
    private var isPrepared = false
    /**
     * Volume in the 0..1 scale passed to MediaPlayer; getVolume scales it, e.g. 0.5 gives 50. Each
     * prepare resets it to 0.
     */
    private var adVolume = 0f
    init {
        textureView?.run {
            this.surfaceTextureListener = this@IMAPlayer
            id = R.id.primis_player_imaplayer_textureview_id
        }
        primisLog("Ima init")
    }

    /**
     * A second call while a timer exists does nothing. The task first runs 250 ms after scheduling
     * and then every 250 ms on the Timer's own thread, so it copies the callback list under the
     * lock before iterating.
     */
    private fun startTracking() {
        if (videoProgressTimer != null) {
            return
        }
        primisLog("startTracking()")
        videoProgressTimer = Timer()
        val task: TimerTask = object : TimerTask() {
            override fun run() {
                val provider = videoAdPlayer
                if (provider != null) {
                    for (callback in synchronized(adCallbacks) { adCallbacks.toList() }) {
                        callback.onAdProgress(adMediaInfo, provider.adProgress)
                    }
                }
            }
        }
        videoProgressTimer?.schedule(task, 250, 250)
    }

    /**
     * The timer is dropped after cancel because a cancelled Timer cannot schedule again; the next
     * startTracking creates a new one.
     */
    private fun stopTracking() {
        if (videoProgressTimer != null) {
            primisLog("stopTracking()")
            videoProgressTimer?.cancel()
            videoProgressTimer = null
        }
    }

    /**
     * Creates a new MediaPlayer and VideoAdPlayer on each call, attaches completion and error
     * listeners, and returns the adapter for IMA to drive.
     */
    fun createVideoAdPlayer(): VideoAdPlayer {
        primisLog("Ima createVideoAdPlayer()")
        videoPlayer = MediaPlayer()
        videoAdPlayer = object : VideoAdPlayer {
            override fun addCallback(videoAdPlayerCallback: VideoAdPlayer.VideoAdPlayerCallback) {
                primisLog("Ima videoAdPlayer addCallback()")
                synchronized(adCallbacks) { adCallbacks.add(videoAdPlayerCallback) }
            }
            override fun getAdProgress(): VideoProgressUpdate {
                // A duration of zero or less counts as not ready. Times are in milliseconds, e.g.
                // position 3000 of 15000 yields an update of (3000, 15000).
                return if (isAdDisplayed && videoPlayer != null && videoPlayer?.duration!! > 0) {
                    VideoProgressUpdate(
                        videoPlayer?.currentPosition?.toLong() ?: 0,
                        videoPlayer?.duration?.toLong() ?: 0
                    )
                } else VideoProgressUpdate.VIDEO_TIME_NOT_READY
            }

            override fun getVolume(): Int {
                primisLog("Ima getVolume(): " + (adVolume * 100).toInt())
                return (adVolume * 100).toInt()
            }

            // Stores the ad info that every later callback reports, since the play, pause and
            // completion paths pass this field rather than their own parameter.
            override fun loadAd(adMediaInfo: AdMediaInfo, adPodInfo: AdPodInfo) {
                this@IMAPlayer.adMediaInfo = adMediaInfo
                primisLog("Ima loadAd(): $adMediaInfo")
                isAdDisplayed = false
                isPrepared = false
                try {
                    // setDataSource is only valid on an idle MediaPlayer, so the
                    // player is reset before each load.
                    videoPlayer?.reset()
                    videoPlayer?.setDataSource(this@IMAPlayer.adMediaInfo?.url)
                    // Runs once preparation succeeds. It mutes both the player and adVolume, then
                    // posts the start to the main looper; start happens only if the player is not
                    // already playing, and it reports onPlay because this is the first start.
                    videoPlayer?.setOnPreparedListener { _ ->
                        primisLog("Ima ad player is prepared")
                        isPrepared = true
                        videoPlayer?.setVolume(0f, 0f)
                        adVolume = 0f
                        Handler(Looper.getMainLooper()).post {
                            try {
                                isAdDisplayed = true
                                if (videoPlayer != null && videoPlayer?.isPlaying == false) {
                                    startTracking()
                                    videoPlayer?.start()
                                    for (callback in adCallbacks) {
                                        callback.onPlay(this@IMAPlayer.adMediaInfo)
                                    }
                                    primisLog("Ima ad started to play in MediaPlayer.onPrepared()")
                                }
                            } catch (error: IllegalStateException) {
                                error.message?.let {
                                    primisLog("Ima MediaPlayer start() error: $it in onPrepared()")
                                }
                            }
                        }
                    }
                    // Returns at once; success arrives in the prepared listener and failure in the
                    // OnErrorListener.
                    videoPlayer?.prepareAsync()
                } catch (e: Exception) {
                    // Only these four exception types are logged and reported through
                    // playerCallback; any other exception propagates to the caller of loadAd.
                    when (e) {
                        is IOException,
                        is IllegalArgumentException,
                        is IllegalStateException,
                        is SecurityException -> {
                            e.message?.let {
                                primisLog("Ima media player error: $it")
                            }
                            playerCallback?.onError()
                        }
                        else -> throw e
                    }
                }
            }

            override fun pauseAd(adMediaInfo: AdMediaInfo) {
                primisLog("Ima pauseAd()")
                try {
                    // Tracking stops before pausing so no progress updates follow the pause.
                    stopTracking()
                    videoPlayer?.pause()
                    for (callback in adCallbacks) callback.onPause(this@IMAPlayer.adMediaInfo)
                    primisLog("MediaPlayer paused")
                } catch (error: IllegalStateException) {
                    error.message?.let {
                        primisLog("Ima media player pause error: $it")
                    }
                }
            }

            override fun playAd(adMediaInfo: AdMediaInfo) {
                primisLog("Ima playAd(): $adMediaInfo")
                // An ad already displayed is treated as a resume and reports onResume; otherwise
                // this is the first play and reports onPlay. In both branches the player starts
                // only if it is prepared and not playing.
                if (isAdDisplayed) {
                    try {
                        if (videoPlayer != null && videoPlayer?.isPlaying == false && isPrepared) {
                            startTracking()
                            videoPlayer?.start()
                            for (callback in adCallbacks) callback.onResume(this@IMAPlayer.adMediaInfo)
                            primisLog("Ima ad started to play")
                        }
                    } catch (error: IllegalStateException) {
                        error.message?.let {
                            primisLog("Ima media player start() error: $it")
                        }
                    }
                } else {
                    isAdDisplayed = true
                    try {
                        if (videoPlayer != null && videoPlayer?.isPlaying == false && isPrepared) {
                            startTracking()
                            videoPlayer?.start()
                            for (callback in adCallbacks) callback.onPlay(this@IMAPlayer.adMediaInfo)
                            primisLog("Ima ad started to play")
                        }
                    } catch (error: IllegalStateException) {
                        error.message?.let {
                            primisLog("Ima media player start() error: $it")
                        }
                    }
                }
            }

            // Stops the current ad, then drops the adapter reference; the MediaPlayer itself is
            // released by stopAd or destruct.
            override fun release() {
                primisLog("Ima ad player release()")
                adMediaInfo?.let { videoAdPlayer?.stopAd(it) }
                videoAdPlayer = null
            }

            override fun removeCallback(videoAdPlayerCallback: VideoAdPlayer.VideoAdPlayerCallback) {
                primisLog("Ima removeCallback(): $videoAdPlayerCallback")
                synchronized(adCallbacks) { adCallbacks.remove(videoAdPlayerCallback) }
            }

            override fun stopAd(adMediaInfo: AdMediaInfo) {
                primisLog("Ima stopAd()")
                stopTracking()
                try {
                    // Stop and release happen only while playing; a paused or not-yet-started
                    // player is left untouched.
                    if (videoPlayer != null && videoPlayer?.isPlaying == true) {
                        videoPlayer?.stop()
                        primisLog("MediaPlayer stopped")
                        videoPlayer?.release()
                        primisLog("MediaPlayer released")
                    }
                } catch (error: IllegalStateException) {
                    error.message?.let {
                        primisLog("Ima media player stop error: $it")
                    }
                }
            }

        }

        // For each callback in turn, reports final progress with position equal to duration, e.g.
        // 15000 of 15000, and then onEnded. Tracking stop and onComplete are posted to the main
        // thread afterwards.
        videoPlayer?.setOnCompletionListener { player ->
            primisLog("Ima OnCompletion - ad player completed")
            for (callback in adCallbacks) {
                callback.onAdProgress(
                    adMediaInfo,
                    VideoProgressUpdate(
                        player.duration.toLong(),
                        player.duration.toLong()
                    )
                )
                callback.onEnded(adMediaInfo)
            }
            Handler(Looper.getMainLooper()).post {
                stopTracking()
                playerCallback?.onComplete()
            }
        }

        videoPlayer?.setOnErrorListener { _, what, extra ->
            primisLog("Ima player OnErrorListener: $what, $extra")
            playerCallback?.onError()
            // Returning true also keeps MediaPlayer from calling the completion listener for this
            // error.
            return@setOnErrorListener true // indicate that we were able to handle the error
        }

        return videoAdPlayer as VideoAdPlayer
    }

    override fun destruct() {
        primisLog("Destructing: $this")
        // Order matters: the surface texture is released and the view dropped, then the current ad
        // is stopped and the adapter released, and only then is the MediaPlayer released and the
        // timer cancelled.
        textureView?.surfaceTexture?.run { release() }
        textureView = null
        adMediaInfo?.let { videoAdPlayer?.stopAd(it) }
        videoAdPlayer?.release()
        videoAdPlayer = null
        adMediaInfo = null
        videoPlayer?.release()
        videoPlayer = null
        stopTracking()
        primisLog("Destructed: $this")
    }

    override fun onSurfaceTextureAvailable(
        surfaceTexture: SurfaceTexture,
        width: Int,
        height: Int
    ) {
        val surface = Surface(surfaceTexture)
        try {
            primisLog("Ima onSurfaceTextureAvailable(): $surfaceTexture, width: $width, height: $height")
            // setSurface can throw if the player is in a bad state; that is caught here as
            // RuntimeException and printed.
            videoPlayer?.setSurface(surface)
        }
        catch (error: RuntimeException)
        {
            error.printStackTrace()
        }
    }

    override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
        primisLog("Ima onSurfaceTextureDestroyed(): $surfaceTexture")
        // Returning false means the view does not release the SurfaceTexture itself; destruct
        // releases it.
        return false
    }

    override fun onSurfaceTextureSizeChanged(
        surfaceTexture: SurfaceTexture,
        width: Int,
        height: Int
    ) {
        primisLog("Ima onSurfaceTextureSizeChanged(): $surfaceTexture, width: $width, height: $height")
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) = Unit

    /**
     * Only logs the new size.
     */
    override fun onVideoSizeChanged(mp: MediaPlayer?, width: Int, height: Int) {
        primisLog("Ima onVideoSizeChanged(): $width, $height")
    }

    fun setVolume(volume: Float) {
        // Applies the same level to both channels and records it for getVolume. The value is
        // recorded even when no player exists, and the next prepare resets it to 0.
        videoPlayer?.setVolume(volume, volume)
        adVolume = volume
        primisLog("Ima: setVolume(): $volume")
    }
}
