/*
 * Keeps video-player state that several screens share. The player location and the
 * full-screen-on-top flag live in the SavedStateHandle, so they outlive recreation, while the mute
 * state is a StateFlow seeded from VideoUseCase. Player milestones arrive from the global event
 * bus through videoAnalyticsEvents, and trackMilestone forwards them to VideoAnalytics. A
 * milestone from the full-screen player is credited to the location last stored with setLocation,
 * so that call must come first for those milestones to be tracked.
 */
package org.pelnenex.android.activity.video.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import org.pelnenex.android.activity.globaleventflow.GlobalEventBus
import org.pelnenex.android.activity.globaleventflow.model.STAppEvents

import org.pelnenex.android.activity.video.analytics.PlayerMode
import org.pelnenex.android.activity.video.analytics.VideoAnalytics
import org.pelnenex.android.activity.video.analytics.VideoLocation
import org.pelnenex.android.activity.video.model.WatchedVideoAnalyticsDomain
import org.pelnenex.android.activity.video.usecase.VideoUseCase

@HiltViewModel
class VideoSharedViewModel @Inject constructor(
    private val videoUseCase: VideoUseCase,
    private val videoAnalytics: VideoAnalytics,
    private val state: SavedStateHandle
) : ViewModel() {

    companion object {
        private const val locationKey = "video_location_key"
        private const val fullScreenOnTopKey = "full_screen_on_top"
    }

    // Stored location of the player, unless it is the full screen player itself
    private val location: VideoLocation?
        get() = VideoLocation.fromValue(state.get<String>(locationKey))
            .takeIf { it != null && it != VideoLocation.FULL_SCREEN_VIDEO }

    /**
     * False when the flag was never set or after reset removed it.
     */
    val isFullScreenOnTop: Boolean
        get() = state.get<Boolean>(fullScreenOnTopKey) ?: false

    // True while a full-screen player is on top; stream fragments skip their video checks then.
    fun isAvailable() = isFullScreenOnTop

    /**
     * Seeded once at construction; after that, only release updates it.
     */
    private val mutedState = MutableStateFlow(videoUseCase.isMuted())
    // The stored mute preference; release toggles it.
    val isMuted: StateFlow<Boolean> = mutedState.asStateFlow()

    // Milestones the players report on the global event bus.
    val videoAnalyticsEvents: Flow<WatchedVideoAnalyticsDomain> =
        GlobalEventBus.listenSpecific<STAppEvents.VideoMilestoneEvent>().map { it.videoMilestone }

    fun trackMilestone(milestone: WatchedVideoAnalyticsDomain, location: VideoLocation) {
        // Here location is the parameter and this.location is the stored one. For example, a
        // FULL_SCREEN_VIDEO milestone with a stored location is tracked under that stored location
        // as EXPANDED. With nothing stored, or a stored full-screen value, actualLocation is null
        // and the milestone is dropped. Any other location is tracked as itself with PREVIEW.
        val actualLocation = if (location == VideoLocation.FULL_SCREEN_VIDEO) this.location else location
        actualLocation?.let {
            videoAnalytics.track(
                videoMilestoneType = milestone.milestoneType,
                videoDomain = milestone.videoDomain,
                resolution = milestone.resolution,
                captionsEnabled = milestone.captionsEnabled,
                audioEnabled = milestone.audioEnabled,
                location = it,
                playerMode = when(location) {
                    VideoLocation.FULL_SCREEN_VIDEO -> PlayerMode.EXPANDED
                    else -> PlayerMode.PREVIEW
                }
            )
        }
    }

    // Clears the full-screen flag left by an earlier full-screen session.
    fun reset() {
        state.remove<Boolean>(fullScreenOnTopKey)
    }

    fun setFullScreenOnTop(value: Boolean) {
        state[fullScreenOnTopKey] = value
    }

    fun setLocation(location: VideoLocation) {
        // Stores the string value, which the location getter maps back through
        // VideoLocation.fromValue.
        state[locationKey] = location.value
    }

    fun release() {
        videoUseCase.toggleMute()
        // Re-reads the use case instead of negating the old value, so the flow shows whatever was
        // actually stored.
        mutedState.value = videoUseCase.isMuted()
    }
}
