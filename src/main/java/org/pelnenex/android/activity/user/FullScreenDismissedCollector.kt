/*
 * Final step of the dismissal pipeline: each matching dismissal tells the profile fragment to
 * resume, and the event's contents are ignored.
 */
package org.pelnenex.android.activity.user

import kotlinx.coroutines.flow.FlowCollector
import org.pelnenex.android.activity.globaleventflow.model.STAppEvents

internal class FullScreenDismissedCollector(
    private val fragment: UserProfileStreamFragmentV2,
) : FlowCollector<STAppEvents.FullScreenVideoDismissed> {

    override suspend fun emit(value: STAppEvents.FullScreenVideoDismissed) {
        fragment.resumeAfterFullScreen()
    }
}
