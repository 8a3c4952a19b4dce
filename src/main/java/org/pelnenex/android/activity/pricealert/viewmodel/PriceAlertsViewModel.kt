/*
 * Runs price alert work on the IO dispatcher within viewModelScope, so that work is cancelled when
 * the ViewModel is cleared, and hands results back through LiveData. Fetching the alerts token
 * publishes Loading and then the use case's UIState on uiState, while socket notifications publish
 * their UIState on alertsToken. The two tracking methods only call the analytics dependency and
 * publish nothing.
 */
package org.pelnenex.android.activity.pricealert.viewmodel

import javax.inject.Inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.model.SocketNotification
import org.pelnenex.android.activity.pricealert.analytics.PriceAlertsAnalytics
import org.pelnenex.android.activity.pricealert.usecase.AlertsTokenUseCase
import org.pelnenex.android.activity.socket.usecase.SocketMessageNotificationUseCase

@HiltViewModel
class PriceAlertsViewModel @Inject constructor(
    private val alertsTokenUseCase: AlertsTokenUseCase,
    private val priceAlertsUseCase: PriceAlertsAnalytics,
    private val socketMessageNotificationUseCase: SocketMessageNotificationUseCase
) : ViewModel() {
    private val _alertsToken = MutableLiveData<UIState>()
    val alertsToken: LiveData<UIState> = _alertsToken
    private val _uiState = MutableLiveData<UIState>()
    val uiState: LiveData<UIState> = _uiState

    fun fetchAlertsToken() {
        // Uses value rather than postValue so observers see Loading at once, which requires
        // calling from the main thread; the later postValue from the IO coroutine replaces it.
        _uiState.value = UIState.Loading()
        viewModelScope.launch(Dispatchers.IO) {
            _uiState.postValue(alertsTokenUseCase.getRemoteAlertsToken())
        }
    }

    fun processSocketNotification(socketNotification: SocketNotification) {
        viewModelScope.launch(Dispatchers.IO) {
            // The processed notification result goes to alertsToken, not uiState, so observers of
            // the fetch state are not affected.
            _alertsToken.postValue(socketMessageNotificationUseCase(socketNotification))
        }
    }

    fun trackAlertPageViewed() {
        viewModelScope.launch(Dispatchers.IO) {
            priceAlertsUseCase.trackPageViewed()
        }
    }

    fun trackOnTabSelected(tab: String) {
        viewModelScope.launch(Dispatchers.IO) {
            priceAlertsUseCase.trackTabClicked(tab)
        }
    }
}
