/*
 * Exposes one LiveData of UIState that three entry points feed: loading the stream data, applying
 * socket connection counts and applying countdown ticks. Each call launches its own coroutine on
 * the IO dispatcher in viewModelScope, asks the use case for a complete new UIState and posts it.
 * Calls can overlap, so observers see whichever result is posted last, not call order, and work
 * stops when the view model is cleared.
 */
package org.pelnenex.android.activity.explore.livevideostream.viewmodel

import org.pelnenex.android.activity.earningscall.model.socket.EarningsCallMappedSocketConnectionCounts
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.earningscall.model.EarningsCallRemainingTimeWithSymbol
import org.pelnenex.android.activity.explore.livevideostream.usecase.LiveVideoStreamUseCase

@HiltViewModel
class LiveVideoStreamViewModel @Inject constructor(
    private val useCase: LiveVideoStreamUseCase

) : ViewModel() {

    /**
     * Kept private so only this class writes state; the screen reads it through liveState.
     */
    private val mutableLiveState = MutableLiveData<UIState>()
    val liveState : LiveData<UIState> = mutableLiveState

    /**
     * Fetches the live video stream data and publishes the result.
     */
    fun fetchLiveVideoStreamData() {
        viewModelScope.launch(Dispatchers.IO) {
            val uiState = useCase.getLiveVideoStreamDomain()
            // postValue is needed because this runs off the main thread; several posts before the
            // main thread runs reach observers as only the last one.
            mutableLiveState.postValue(uiState)
        }
    }

    /**
     * Updates connection counts and publishes results.
     */
    fun updateConnectionCounts(countMap: Map<String, EarningsCallMappedSocketConnectionCounts>) {
        viewModelScope.launch(Dispatchers.IO) {
            val uiState = useCase.updateConnectionCounts(countMap)
            mutableLiveState.postValue(uiState)
        }
    }

    /**
     * Recomputes state from a countdown value along the same IO launch-and-post path as the other
     * two updates.
     */
    fun updateCountdownData(emitCountData: EarningsCallRemainingTimeWithSymbol) {
        viewModelScope.launch(Dispatchers.IO) {
            val uiState = useCase.updateCountdown(emitCountData)
            mutableLiveState.postValue(uiState)
        }
    }
}
