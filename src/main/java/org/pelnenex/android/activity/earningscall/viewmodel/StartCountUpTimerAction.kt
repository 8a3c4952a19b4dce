/*
 * Posts a refreshed earnings call state from the use case to the shared model's UI state.
 */
package org.pelnenex.android.activity.earningscall.viewmodel

class StartCountUpTimerAction(private val model: EarningsCallSharedViewModel) {
    suspend fun run() {
        model.mutableUiState.postValue(model.earningsCallUseCase.refreshEarningsCall())
    }
}
