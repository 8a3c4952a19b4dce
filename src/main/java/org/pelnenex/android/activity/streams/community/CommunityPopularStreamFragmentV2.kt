package org.pelnenex.android.activity.streams.community

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import org.pelnenex.android.activity.globaleventflow.GlobalEventBus
import org.pelnenex.android.activity.globaleventflow.model.STAppEvents
import org.pelnenex.android.activity.symbol.feed.adapter.StreamAdapterV2
import org.pelnenex.android.activity.video.analytics.VideoLocation
import org.pelnenex.android.activity.video.util.VideoPlayerPool
import org.pelnenex.android.activity.video.util.VideoSharedViewModel

class CommunityPopularStreamFragmentV2 : Fragment(), MessageSummaryViewHolderV2.StreamMessageActionListener,
    TwitterCompatible {

    //region Properties
    private lateinit var videoPairId: String

    /**
     * Scoped to the activity, so this instance is shared with other fragments of the same
     * activity.
     */
    private val videoSharedViewModel: VideoSharedViewModel by activityViewModels()

    private var adapter: StreamAdapterV2? = null
    //endregion

    //region Video Logic
    private fun resetVideoState() {
    }

    private suspend fun observeFullScreenViewDismissed() {
        // Only dismissals from the full-screen view paired with this screen pass; videoPairId must
        // be set before collecting, or reading the lateinit property throws.
        GlobalEventBus.eventFlow
            .filterIsInstance<STAppEvents.FullScreenVideoDismissed>()
            .filter { it.videoScreenPairId == videoPairId }
            .collect {
                resetVideoState()
            }
    }

    private suspend fun observeMutedVideo() {
        VideoPlayerPool.mutedFlow.collect {
            // While adapter is null, mute changes are dropped rather than queued.
            adapter?.setVideoMuted(it)
        }
    }

    private suspend fun observeVideoAnalytics() {
        GlobalEventBus.eventFlow
            .filterIsInstance<STAppEvents.VideoMilestoneEvent>()
            .collect { event ->
                // Milestones are not reported while this fragment is hidden
                if (isHidden) return@collect
                // Reported under the popular-stream location.
                videoSharedViewModel.onMilestone(
                    event.videoMilestone,
                    VideoLocation.STREAMS_POPULAR
                )
            }
    }
    //endregion

}
