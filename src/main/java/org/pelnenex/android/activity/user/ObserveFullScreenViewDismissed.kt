/*
 * Bus events are filtered to dismissals, cast, matched to this fragment's pair id, and then
 * trigger resumeAfterFullScreen.
 */
package org.pelnenex.android.activity.user

import org.pelnenex.android.activity.globaleventflow.GlobalEventBus

internal suspend fun UserProfileStreamFragmentV2.observeFullScreenViewDismissed() = with(this) {
    FullScreenVideoDismissedFilter(
        DismissedEventFlow(SpecificEventFlow(GlobalEventBus.eventFlow)),
        this,
    ).collect(FullScreenDismissedCollector(this))
}
