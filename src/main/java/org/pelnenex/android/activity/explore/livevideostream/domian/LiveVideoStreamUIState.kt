/*
 * Two outcomes for the live stream section: a loaded domain, or nothing to show.
 */
package org.pelnenex.android.activity.explore.livevideostream.domian

import org.pelnenex.android.activity.common.UIState

sealed class LiveVideoStreamUIState : UIState {
    data class LiveVideoStreamSuccess(val domain: LiveVideoStreamDomain) : LiveVideoStreamUIState()
    object LiveVideoStreamEmpty : LiveVideoStreamUIState()
}
