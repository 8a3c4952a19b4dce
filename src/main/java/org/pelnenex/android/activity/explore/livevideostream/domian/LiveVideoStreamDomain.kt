/*
 * Holds one earnings call stream together with its optional countdown and connection counts, and
 * tells whether a countdown applies.
 */
package org.pelnenex.android.activity.explore.livevideostream.domian

import org.pelnenex.android.activity.earningscall.model.socket.EarningsCallMappedSocketConnectionCounts
import org.pelnenex.android.activity.earningscall.model.EarningsCallInitializationDomain
import org.pelnenex.android.activity.earningscall.model.EarningsCallRemainingTimeWithSymbol
import org.pelnenex.android.activity.earningscall.model.EarningsCallState

data class LiveVideoStreamDomain(
    val videoStreamData: EarningsCallInitializationDomain,
    val countdownData: EarningsCallRemainingTimeWithSymbol?,
    val connectionCounts: Map<String, EarningsCallMappedSocketConnectionCounts>?) {
    private fun isPreChat(): Boolean = videoStreamData.state == EarningsCallState.PRE_CHAT

    /**
     * True only while the call is in PRE_CHAT and a countdown has been received. A LIVE call or a
     * missing countdown gives false.
     */
    fun isCountdownActive(): Boolean = isPreChat() && countdownData != null
}
