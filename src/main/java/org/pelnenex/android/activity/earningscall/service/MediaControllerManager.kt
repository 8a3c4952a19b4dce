package org.pelnenex.android.activity.earningscall.service

import android.content.ComponentName
import android.net.Uri
import androidx.core.content.ContextCompat
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import com.google.common.util.concurrent.ListenableFuture
import org.pelnenex.android.activity.activity.STApplication
import timber.log.Timber

/**
 * The app's one controller of the earnings-call media session
 * ([EarningsCallMediaSessionService]): plays a call's audio stream, mutes it and reports its
 * position to the transcript.
 */
object MediaControllerManager {

    enum class MuteState { MUTED, UNMUTED }

    var muteState: MuteState = MuteState.UNMUTED
        private set

    private var controllerFuture: ListenableFuture<MediaController>? = null
    private var controller: MediaController? = null

    /** Runs [action] on the controller, connecting to the session service first if needed. */
    private fun withController(action: (MediaController) -> Unit) {
        controller?.let {
            action(it)
            return
        }
        val context = STApplication.appContext
        val future = controllerFuture ?: MediaController.Builder(
            context,
            SessionToken(context, ComponentName(context, EarningsCallMediaSessionService::class.java))
        ).buildAsync().also { controllerFuture = it }
        future.addListener({
            controller = runCatching { future.get() }
                .onFailure {
                    Timber.tag("MediaControllerManager").e(it, "Media controller not connected")
                    if (controllerFuture === future) controllerFuture = null
                }
                .getOrNull()
            controller?.let(action)
        }, ContextCompat.getMainExecutor(context))
    }

    private fun volumeFor(state: MuteState) = if (state == MuteState.MUTED) 0f else 1f

    fun play(audioUrl: String?, eventCode: String?, periodId: String?, thumbnailUrl: String?) {
        if (audioUrl.isNullOrEmpty()) return
        val mediaItem = MediaItem.Builder()
            .setUri(audioUrl)
            .setMediaId(eventCode ?: audioUrl)
            .setMediaMetadata(
                MediaMetadata.Builder()
                    .setTitle(eventCode)
                    .setSubtitle(periodId)
                    .setArtworkUri(thumbnailUrl?.let { Uri.parse(it) })
                    .build()
            )
            .build()
        withController {
            it.setMediaItem(mediaItem)
            it.volume = volumeFor(muteState)
            it.prepare()
            it.play()
        }
    }

    /** Plays the current call's audio again from its start. */
    fun replay() {
        withController {
            it.seekTo(0)
            it.play()
        }
    }

    fun stop() {
        controller?.stop()
    }

    fun toggleMute() {
        muteState = if (muteState == MuteState.MUTED) MuteState.UNMUTED else MuteState.MUTED
        controller?.volume = volumeFor(muteState)
    }

    /** Playback position in milliseconds; 0 with no connected controller. */
    fun getCurrentPosition(): Long = controller?.currentPosition ?: 0L

    /** Back in the foreground, reconnects to a session that kept playing without a controller. */
    fun setAppInForeground(inForeground: Boolean) {
        if (inForeground && controller == null) {
            withController { muteState = if (it.volume == 0f) MuteState.MUTED else MuteState.UNMUTED }
        }
    }

    /** Disconnects the controller; the session service ends once nothing plays. */
    fun release() {
        controllerFuture?.let { MediaController.releaseFuture(it) }
        controllerFuture = null
        controller = null
    }

    fun destroy() {
        controller?.stop()
        release()
        muteState = MuteState.UNMUTED
    }
}
