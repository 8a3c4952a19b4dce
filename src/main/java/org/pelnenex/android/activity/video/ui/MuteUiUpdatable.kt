/*
 * Callback for views that update when the mute state changes.
 */
package org.pelnenex.android.activity.video.ui

interface MuteUiUpdatable {
    fun onMuteChanged(isMuted: Boolean)
}
