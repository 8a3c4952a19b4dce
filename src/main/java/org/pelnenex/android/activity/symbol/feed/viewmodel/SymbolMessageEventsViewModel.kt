/*
 * Turns message-update callbacks into one stream of UI events: each handler wraps its arguments in
 * a StreamMessageEventsUiState object and emits it on a shared flow that screens collect.
 */
package org.pelnenex.android.activity.symbol.feed.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

import org.pelnenex.android.activity.symbol.feed.model.MessageUpdateEventType
import org.pelnenex.android.activity.symbol.feed.model.PollUpdateForMessageDomain
import org.pelnenex.android.activity.symbol.feed.uistate.StreamMessageEventsUiState

@HiltViewModel
class SymbolMessageEventsViewModel @Inject constructor() : ViewModel() {

    /**
     * With no replay and no buffer, an event emitted while nothing collects is dropped, and emit
     * suspends until every current collector takes it.
     */
    private val eventFlow = MutableSharedFlow<Any>()
    val events: Flow<Any> = eventFlow

    fun onMessageUpdateEvent(messageId: Long, eventType: MessageUpdateEventType) {
        // Launching lets the caller return at once while emit waits; the coroutine is cancelled
        // when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.Default) {
            eventFlow.emit(StreamMessageEventsUiState.MessageUpdateEvent(messageId, eventType))
        }
    }

    fun onMessageUpdateWithPollEvent(pollUpdateForMessageDomain: PollUpdateForMessageDomain) {
        viewModelScope.launch(Dispatchers.Default) {
            eventFlow.emit(StreamMessageEventsUiState.MessageUpdateEventWithPoll(pollUpdateForMessageDomain))
        }
    }

}
