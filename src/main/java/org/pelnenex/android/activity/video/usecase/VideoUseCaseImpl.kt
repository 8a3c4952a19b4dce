/*
 * Forwards mute reads and toggles to the repository, then passes each resulting state to
 * VideoPlayerPool.setMuted, so even a plain isMuted query pushes the stored state to the pool.
 */
package org.pelnenex.android.activity.video.usecase

import javax.inject.Inject
import org.pelnenex.android.activity.video.repository.VideoRepository
import org.pelnenex.android.activity.video.util.VideoPlayerPool

class VideoUseCaseImpl @Inject constructor(
    private val videoRepository: VideoRepository
) : VideoUseCase {

    private val locationKey = "video_location_key"



    override fun isMuted(): Boolean {
        val isMuted = videoRepository.isMuted()
        VideoPlayerPool.setMuted(isMuted)
        return isMuted
    }

    override fun toggleMute() {
        val newMuteState = videoRepository.toggleMute()
        VideoPlayerPool.setMuted(newMuteState)
    }

}
