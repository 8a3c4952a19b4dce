/*
 * Loads a symbol's earnings call data through the use case on the view model's coroutine scope and
 * publishes the resulting UI state to observers of data.
 */
package org.pelnenex.android.activity.earningscall.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.common.SingleLiveData
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.earningscall.usecase.EarningsCallSymbolWithDataUseCase

@HiltViewModel
class EarningsCallSymbolWithDataViewModel @Inject constructor(private val useCase: EarningsCallSymbolWithDataUseCase) :
    ViewModel() {

    private val mutableData = SingleLiveData<UIState>()

    val data: SingleLiveData<UIState> = mutableData

    fun getSymbolEarningsCallData(symbolName: String) {
        viewModelScope.launch {
            // postValue hands the result to the main thread, so the coroutine need not run there;
            // each call launches its own request, and results are posted in the order they finish.
            mutableData.postValue(useCase.getSymbolEarningsCallData(symbolName))
        }
    }
}
