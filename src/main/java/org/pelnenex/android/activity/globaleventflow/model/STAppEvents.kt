/*
 * A closed set of app-wide event types, each carrying only the data a receiver needs. Because the
 * class is sealed, a `when` over an event can cover every case without an else branch.
 */
package org.pelnenex.android.activity.globaleventflow.model

import org.pelnenex.android.activity.symbol.feed.model.SymbolDTOV2
import org.pelnenex.android.activity.video.model.VideoDomain
import org.pelnenex.android.activity.video.model.WatchedVideoAnalyticsDomain
import org.pelnenex.android.activity.video.prefetch.VideoPrefetcher

sealed class STAppEvents {
    /**
     * Has no payload, so one shared object serves every occurrence.
     */
    object ExperienceChanged : STAppEvents()

    data class VideoMilestoneEvent(val videoMilestone: WatchedVideoAnalyticsDomain) : STAppEvents()

    data class FullScreenVideoDismissed(val videoScreenPairId: String) : STAppEvents()

    data class AddSymbolToWatchlistV2(val symbolDTOV2: SymbolDTOV2) : STAppEvents()

    data class RemoveSymbolFromWatchlist(val symbol: String) : STAppEvents()

    /**
     * The prefetcher travels with the video, and source is null unless the caller passes one.
     */
    data class OpenFullScreenVideoRequest(
        val videoScreenPairId: String,
        val videoDomain: VideoDomain,
        val prefetcher: VideoPrefetcher,
        val source: String? = null
    ) : STAppEvents()

    data class FollowUnfollowStatusChanged(val userId: Int, val isFollowing: Boolean) : STAppEvents()
}
