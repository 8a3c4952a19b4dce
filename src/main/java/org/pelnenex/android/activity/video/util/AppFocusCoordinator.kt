/*
 * Holds audio focus while either video playback or the overlay is audible, and calls
 * AudioFocusHelper only when the combined state flips. Repeated calls with an unchanged value
 * return early and never reach it.
 */
package org.pelnenex.android.activity.video.util

import org.pelnenex.android.activity.earningscall.service.AudioFocusHelper

/**
 * Centralized audio focus coordinator: holds focus while video playback or overlay audio is audible.
 */
object AppFocusCoordinator {

    private var playbackAudible = false
    private var overlayAudible = false
    private var focusRequested = false

    fun setPlaybackAudible(audible: Boolean) {
        if (playbackAudible == audible) return
        playbackAudible = audible
        updateFocus()
    }

    fun setOverlayAudible(audible: Boolean) {
        if (overlayAudible == audible) return
        overlayAudible = audible
        updateFocus()
    }

    private fun updateFocus() {
        val shouldHold = playbackAudible || overlayAudible
        // focusRequested remembers the last request, so the overlay turning audible while playback
        // already holds focus makes no second request.
        if (shouldHold == focusRequested) return
        focusRequested = shouldHold
        if (shouldHold) {
            AudioFocusHelper.requestAudioFocus()
        } else {
            AudioFocusHelper.abandonAudioFocus()
        }
    }
}
