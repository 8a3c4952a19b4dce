/*
 * Holds chart settings for the UI: writes go out through the use case in a background coroutine,
 * and reads are pushed into a LiveData. Reading does not return a value, so callers observe
 * settingsState and then call retrieveRetainedChartSettings. Both kinds of coroutine run in
 * viewModelScope and are cancelled when the view model is cleared.
 */
package org.pelnenex.android.activity.ui.customviews.chart.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.ui.customviews.chart.model.RetainedChartSettings
import org.pelnenex.android.activity.ui.customviews.chart.model.RetainedChartSettingsData
import org.pelnenex.android.activity.ui.customviews.chart.usecase.RetainedChartSettingsUseCase
import javax.inject.Inject

@HiltViewModel
class RetainedChartSettingsViewModel
@Inject constructor(private val useCase: RetainedChartSettingsUseCase) : ViewModel() {
    private val settingsLiveData = MutableLiveData<RetainedChartSettings?>()
    val settingsState: LiveData<RetainedChartSettings?> = settingsLiveData

    fun storeRetainedChartSettings(settings: RetainedChartSettings) {
        // Runs on the IO dispatcher and does not update settingsState, so observers see newly
        // stored settings only after another retrieve.
        viewModelScope.launch(Dispatchers.IO) {
            useCase.storeRetainedChartSettings(RetainedChartSettingsData(0, settings))
        }
    }

    fun retrieveRetainedChartSettings() {
        viewModelScope.launch {
            // postValue hands the result to the main thread whichever thread the coroutine resumes
            // on. A null result is posted as well, so observers must handle null.
            settingsLiveData.postValue(useCase.retrieveRetainedChartSettings())
        }
    }
}
