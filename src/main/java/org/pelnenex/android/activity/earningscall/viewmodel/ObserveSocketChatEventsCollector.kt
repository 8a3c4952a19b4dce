/*
 * Collects chat messages from the earnings call socket flow, turns each into a state through the
 * use case, and posts it to the shared model's call events.
 */
package org.pelnenex.android.activity.earningscall.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import org.pelnenex.android.activity.earningscall.model.EarningsCallChatSocketItem

class ObserveSocketChatEventsCollector(private val model: EarningsCallSharedViewModel) : FlowCollector<EarningsCallChatSocketItem> {
    override suspend fun emit(value: EarningsCallChatSocketItem) {
        with(model) {
            mutableCallEvents.postValue(earningsCallUseCase.onChatMessageReceived(value))
        }
    }
}
