/*
 * Loads alert history into observable UI state and forwards history analytics events, running each
 * call as a coroutine in viewModelScope on the injected IO dispatcher. The screen calls
 * loadAlertsHistory and observes alerts; pending work is cancelled when the ViewModel is cleared.
 */
package org.pelnenex.android.activity.pricealert.alertshistory.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.common.CoroutineDispatcherProvider
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.pricealert.alertshistory.analytics.AlertsHistoryAnalytics
import org.pelnenex.android.activity.pricealert.alertshistory.usecase.AlertsHistoryUseCase

@HiltViewModel
class AlertsHistoryViewModel @Inject constructor(
    private val alertsHistoryUseCase: AlertsHistoryUseCase,
    private val alertsHistoryAnalytics: AlertsHistoryAnalytics,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider
) : ViewModel() {

    private val _alerts = MutableLiveData<UIState>()
    val alerts = _alerts

    fun loadAlertsHistory() {
        viewModelScope.launch(context = coroutineDispatcherProvider.ioDispatcher) {
            // postValue is needed because this runs off the main thread; if several loads post in
            // quick succession, observers may see only the latest state.
            _alerts.postValue(alertsHistoryUseCase.getAlertsHistoryData())
        }
    }

    /**
     * The page number goes to the analytics logger unchanged.
     */
    fun trackAlertHistoryPageViewed(page: Int) {
        viewModelScope.launch(context = coroutineDispatcherProvider.ioDispatcher) {
            alertsHistoryAnalytics.logHistoryViewed(page)
        }
    }

    fun trackManageAlertsFailed() {
        viewModelScope.launch(context = coroutineDispatcherProvider.ioDispatcher) {
            alertsHistoryAnalytics.logHistoryFailed()
        }
    }

}
