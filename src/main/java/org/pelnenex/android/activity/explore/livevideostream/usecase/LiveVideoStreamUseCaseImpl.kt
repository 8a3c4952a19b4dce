/*
 * Loads the current earnings call stream through EarningsCallUseCase and keeps it only when the
 * call is in PRE_CHAT or LIVE. Countdown and connection count updates are merged into that cached
 * copy. Every method returns the resulting state, so callers can redraw from it.
 * getLiveVideoStreamDomain runs its work inside networkStateHandler.doGetData and returns whatever
 * that gives back.
 */
package org.pelnenex.android.activity.explore.livevideostream.usecase

import org.pelnenex.android.activity.earningscall.model.socket.EarningsCallMappedSocketConnectionCounts
import org.pelnenex.android.activity.common.UIState
import javax.inject.Inject
import org.pelnenex.android.activity.earningscall.model.EarningsCallRemainingTimeWithSymbol
import org.pelnenex.android.activity.earningscall.model.EarningsCallState
import org.pelnenex.android.activity.earningscall.uistate.EarningsCallUIState
import org.pelnenex.android.activity.earningscall.usecase.EarningsCallUseCase
import org.pelnenex.android.activity.explore.livevideostream.domian.LiveVideoStreamDomain
import org.pelnenex.android.activity.explore.livevideostream.domian.LiveVideoStreamUIState
import org.pelnenex.android.activity.network.v2.NetworkStateHandler

class LiveVideoStreamUseCaseImpl @Inject constructor(
    private val earningsCallUseCase: EarningsCallUseCase,
    private val networkStateHandler: NetworkStateHandler,
) : LiveVideoStreamUseCase {

    /**
     * Last PRE_CHAT or LIVE stream, with updates merged into it; null when no such stream is
     * loaded. Updates and fetches run at once on IO threads, so each read-copy-write holds this
     * object's lock.
     */
    private var domain: LiveVideoStreamDomain? = null

    override suspend fun updateConnectionCounts(connectionCounts: Map<String, EarningsCallMappedSocketConnectionCounts>): LiveVideoStreamUIState {
        // The copy and the write-back happen under one lock, so two updates cannot each copy the
        // same old domain and lose the other's field. With no domain loaded, nothing is stored and
        // Empty is returned.
        val updated = synchronized(this) { domain?.copy(connectionCounts = connectionCounts).also { domain = it } }
        return updated?.let {
            LiveVideoStreamUIState.LiveVideoStreamSuccess(it)
        } ?: LiveVideoStreamUIState.LiveVideoStreamEmpty
    }

    override suspend fun updateCountdown(countdownData: EarningsCallRemainingTimeWithSymbol): LiveVideoStreamUIState {
        // The same locked read-copy-write as updateConnectionCounts, touching only the countdown.
        val updated = synchronized(this) { domain?.copy(countdownData = countdownData).also { domain = it } }
        return updated?.let {
            LiveVideoStreamUIState.LiveVideoStreamSuccess(it)
        } ?: LiveVideoStreamUIState.LiveVideoStreamEmpty
    }

    override suspend fun getLiveVideoStreamDomain(): UIState {
        return networkStateHandler.doGetData {
            // If the initial state fails to load, Empty is returned and the cached domain is left
            // as it was.
            if (!earningsCallUseCase.loadInitialState()){
                return@doGetData LiveVideoStreamUIState.LiveVideoStreamEmpty
            }
            when (val videoEventStreams = earningsCallUseCase.getVideoEventStreams()) {
                is EarningsCallUIState.EarningsCallVideoEventStreamsSuccess -> {
                    // Example: a response in PRE_CHAT or LIVE replaces the cached stream. Any
                    // other state, or a reply that is not a success, clears the cache, so later
                    // updates return Empty.
                    when (videoEventStreams.response.state) {
                        EarningsCallState.PRE_CHAT, EarningsCallState.LIVE -> synchronized(this) {
                            // Keeps the countdown and connection counts already received for the stream
                            domain = LiveVideoStreamDomain(videoEventStreams.response, domain?.countdownData, domain?.connectionCounts)
                            // The !! cannot fail, because domain was assigned a new object just
                            // above, inside the same lock.
                            return@doGetData LiveVideoStreamUIState.LiveVideoStreamSuccess(domain!!)
                        }
                        else -> synchronized(this) {
                            domain = null
                            return@doGetData LiveVideoStreamUIState.LiveVideoStreamEmpty
                        }
                    }
                }
                else -> synchronized(this) {
                    domain = null
                    return@doGetData LiveVideoStreamUIState.LiveVideoStreamEmpty
                }
            }
        }
    }
}
