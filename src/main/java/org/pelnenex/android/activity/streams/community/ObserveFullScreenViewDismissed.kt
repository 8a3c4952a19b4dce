/*
 * Listens on the global event flow for full-screen video dismissals, and resets this fragment's
 * video when a dismissal's pair id matches its own.
 */
package org.pelnenex.android.activity.streams.community

import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import org.pelnenex.android.activity.globaleventflow.GlobalEventBus
import org.pelnenex.android.activity.globaleventflow.model.STAppEvents

/**
 * Suspends until the flow ends or the calling coroutine is cancelled, so it needs a coroutine of
 * its own.
 */
internal suspend fun CommunityLatestStreamFragmentV2.observeFullScreenViewDismissed() {
    // The pair id is read again for each event, so the comparison always uses the current value.
    GlobalEventBus.eventFlow
        .filterIsInstance<STAppEvents.FullScreenVideoDismissed>()
        .filter {
            // Only react to dismissals of the full-screen video opened from this screen
            it.videoScreenPairId == peekVideoPairId()
        }
        .collect { triggerVideoReset() }
}
