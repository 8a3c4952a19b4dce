/*
 * Handles socket events that remove an earnings call: posts the UI state the use case returns,
 * then posts the removed stock's symbol to the shared model's audio-muted stream.
 */
package org.pelnenex.android.activity.earningscall.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.earningscall.model.socket.EarningsCallSocketRemoveData

class ObserveSocketRemoveEventsCollector(private val model: EarningsCallSharedViewModel) : FlowCollector<EarningsCallSocketRemoveData> {
    override suspend fun emit(value: EarningsCallSocketRemoveData) {
        with(model) {
            val state: UIState = earningsCallUseCase.onEventRemoved(value)
            mutableUiState.postValue(state)
            mutableAudioMuted.postValue(value.stock.symbol)
        }
    }
}
