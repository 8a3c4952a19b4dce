/*
 * Reads and flips the stored mute setting for video playback.
 */
package org.pelnenex.android.activity.video.repository

// Repository interfaces
interface VideoRepository {
    fun isMuted(): Boolean
    fun toggleMute(): Boolean
}
