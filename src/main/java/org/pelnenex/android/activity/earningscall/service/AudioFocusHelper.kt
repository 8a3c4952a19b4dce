package org.pelnenex.android.activity.earningscall.service

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import org.pelnenex.android.activity.activity.STApplication

/**
 * Takes and gives back the audio focus for the app's own playback (earnings call and video
 * overlay), so other apps duck or pause while it plays.
 */
object AudioFocusHelper {

    private var focusRequest: AudioFocusRequest? = null

    private val audioManager: AudioManager
        get() = STApplication.appContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    fun requestAudioFocus(): Boolean {
        val request = focusRequest ?: AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build()
            )
            .build()
            .also { focusRequest = it }
        return audioManager.requestAudioFocus(request) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
    }

    fun abandonAudioFocus() {
        focusRequest?.let { audioManager.abandonAudioFocusRequest(it) }
        focusRequest = null
    }
}
