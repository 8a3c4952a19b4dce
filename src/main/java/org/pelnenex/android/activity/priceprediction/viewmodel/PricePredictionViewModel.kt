/*
 * Exposes a price-prediction screen's state as LiveData backed by private mutable holders. Each
 * public call launches a coroutine in viewModelScope, asks PricePredictionUseCase for a result and
 * posts that result back to observers.
 */
package org.pelnenex.android.activity.priceprediction.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.priceprediction.usecase.PricePredictionUseCase

@HiltViewModel
class PricePredictionViewModel @Inject constructor(private val useCase: PricePredictionUseCase) :
    ViewModel() {

    private val _uiState = MutableLiveData<UIState>()
    val state: LiveData<UIState> = _uiState

    private val _createFlag = MutableLiveData<Boolean>()
    val createFlag: LiveData<Boolean> = _createFlag

    fun fetchCreatePricePredictionFlag() {
        viewModelScope.launch {
            _createFlag.postValue(useCase.isCreatePricePredictionEnabled())
        }
    }

    fun isValidSecurity(security: String) {
        // This is set synchronously, so observers see Loading before the use case runs; unlike
        // postValue, setting value requires the main thread.
        _uiState.value = UIState.Loading()
        viewModelScope.launch {
            _uiState.postValue(useCase.validateSecurityAndFetchDetails(security))
        }
    }
}
