/*
 * Backs the manage-alerts screen: each public method launches a coroutine in viewModelScope that
 * calls a use case or analytics tracker, and data calls post their result to LiveData. Alert lists
 * go to alerts, while delete results and alert-token refresh results share actionResults, typed
 * Any, so observers must tell them apart by value. deleteAlert stores the alert before launching
 * so that getSelectedAlert can return it when the result arrives. The coroutines are cancelled
 * when the ViewModel is cleared.
 */
package org.pelnenex.android.activity.pricealert.managealert.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.pricealert.managealert.analytics.ManageAlertAnalytics
import org.pelnenex.android.activity.pricealert.managealert.usecase.ManageAlertsUseCase
import org.pelnenex.android.activity.pricealert.model.PriceAlert
import org.pelnenex.android.activity.pricealert.usecase.AlertsTokenUseCase

@HiltViewModel
class ManageAlertsViewModel @Inject constructor(private var manageAlertsUseCase: ManageAlertsUseCase,
                                                private val alertsTokenUseCase: AlertsTokenUseCase,
                                                private val manageAlertAnalytics: ManageAlertAnalytics) : ViewModel() {

    private var selectedAlert: PriceAlert? = null

    private val alertsLiveData = MutableLiveData<Any>()
    val alerts = alertsLiveData

    /**
     * postValue keeps only the latest pending value, so a delete result and a token result posted
     * close together may reach observers as just the last one.
     */
    private val actionResultData = MutableLiveData<Any>()
    val actionResults = actionResultData


    fun loadAlerts(symbol: String) {
        viewModelScope.launch(Dispatchers.IO) {
            alertsLiveData.postValue(manageAlertsUseCase.getManageAlertsData(symbol))
        }
    }

    fun deleteAlert(priceAlert: PriceAlert) {
        selectedAlert = priceAlert

        viewModelScope.launch(Dispatchers.IO) {
            actionResultData.postValue(manageAlertsUseCase.deleteAlert(priceAlert.id))
        }
    }

    fun getSelectedAlert(): PriceAlert? = selectedAlert

    fun refreshAlertToken() {
        // Runs on viewModelScope's main dispatcher, unlike the other data calls, which move to
        // Dispatchers.IO.
        viewModelScope.launch {
            actionResultData.postValue(alertsTokenUseCase.getRemoteAlertsToken())
        }
    }

    /**
     * Analytics calls are fire-and-forget, and nothing is posted back.
     */
    fun trackDeleteAlertClicked(symbolName: String, alertId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            manageAlertAnalytics.trackDeleteAlertClicked(symbolName, alertId)
        }
    }

    fun trackDeleteAlertConfirm(symbolName: String, alertId: String) {
        viewModelScope.launch {
            manageAlertAnalytics.trackDeleteAlertConfirmed(symbolName, alertId)
        }
    }

    fun trackManageAlertPageViewed(pageViewed: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            manageAlertAnalytics.trackPageView(pageViewed)
        }
    }

    fun trackManageAlertsFailed() {
        viewModelScope.launch(Dispatchers.IO) {
            manageAlertAnalytics.trackPageFailed()
        }
    }
}
