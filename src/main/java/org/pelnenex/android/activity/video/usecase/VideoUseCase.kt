/*
 * Use case contract to query and flip the video mute state.
 */
package org.pelnenex.android.activity.video.usecase

interface VideoUseCase {
    fun isMuted(): Boolean
    fun toggleMute()
}
