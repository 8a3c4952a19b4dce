/*
 * Relays purchase subscription UI states to observers. onSubscriptionStatusUpdate emits each state
 * into a shared flow on a coroutine, and liveUiState exposes that flow as LiveData.
 */
package org.pelnenex.android.activity.subscriptions.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.subscriptions.uistate.PurchaseSubscriptionUiState
import javax.inject.Inject

@HiltViewModel
class PurchaseSubscriptionSharedViewModel @Inject constructor() : ViewModel() {

    /**
     * There is no replay, so a state emitted while liveUiState has no active collector is never
     * delivered later.
     */
    private val _purchaseSubscriptionUiState = MutableSharedFlow<PurchaseSubscriptionUiState>()
    val liveUiState: LiveData<PurchaseSubscriptionUiState> = _purchaseSubscriptionUiState.asLiveData()

    fun onSubscriptionStatusUpdate(uiState: PurchaseSubscriptionUiState) {
        // emit suspends until subscribers take the value, so it runs in viewModelScope and is
        // cancelled when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            _purchaseSubscriptionUiState.emit(uiState)
        }
    }
}
