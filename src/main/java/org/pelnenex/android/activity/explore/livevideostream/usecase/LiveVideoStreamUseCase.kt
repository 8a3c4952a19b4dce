/*
 * A contract for loading the live stream and merging later socket updates into it.
 */
package org.pelnenex.android.activity.explore.livevideostream.usecase

import org.pelnenex.android.activity.earningscall.model.socket.EarningsCallMappedSocketConnectionCounts
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.earningscall.model.EarningsCallRemainingTimeWithSymbol
import org.pelnenex.android.activity.explore.livevideostream.domian.LiveVideoStreamUIState

interface LiveVideoStreamUseCase {

    /**
     * The return type is UIState rather than LiveVideoStreamUIState, so callers must handle states
     * beyond the two live stream ones.
     */
    suspend fun getLiveVideoStreamDomain(): UIState

    suspend fun updateConnectionCounts(connectionCounts: Map<String, EarningsCallMappedSocketConnectionCounts>): LiveVideoStreamUIState

    suspend fun updateCountdown(countdownData: EarningsCallRemainingTimeWithSymbol): LiveVideoStreamUIState
}
