/*
 * Backs the create-alert screen with one LiveData stream of UIState per piece of screen data. Each
 * public load or check method launches a coroutine in viewModelScope, calls a use case and posts
 * the result to its stream for the view to observe. The tracking methods only forward values to
 * analytics on Dispatchers.IO and publish nothing. The symbolName field is shared state:
 * loadSymbolData sets it and seeds the socket data, and onSocketPriceReceived later reads it, so
 * the symbol should be loaded before price updates are passed in.
 */
package org.pelnenex.android.activity.pricealert.createalert.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.pricealert.createalert.analytics.CreateAlertAnalytics
import org.pelnenex.android.activity.pricealert.createalert.usecase.CreateAlertUseCase
import org.pelnenex.android.activity.pricealert.usecase.AlertsTokenUseCase
import org.pelnenex.android.activity.symbol.quoteapi.model.SymbolQuoteV2PriceDTO
import org.pelnenex.android.activity.symbol.root.uistate.SymbolRootUIState
import org.pelnenex.android.activity.symbol.root.usecase.SocketDataUseCase
import org.pelnenex.android.activity.symbol.root.usecase.SymbolRootUseCase
import org.pelnenex.android.activity.ui.customviews.chart.model.ChartTimezone

@HiltViewModel
class CreateAlertViewModel @Inject constructor(
    private val createAlertUseCase: CreateAlertUseCase,
    private val alertsTokenUseCase: AlertsTokenUseCase,
    private val symbolRootUseCase: SymbolRootUseCase,
    private val socketDataUseCase: SocketDataUseCase,
    private val createAlertAnalytics: CreateAlertAnalytics,
) : ViewModel() {

    /**
     * Written by loadSymbolData and read by onSocketPriceReceived; price updates that arrive
     * before the first load are applied with this initial value.
     */
    private var symbolName: String = ""
    /**
     * This class never reassigns this field, so every quote update here is applied with
     * ChartTimezone.MARKET.
     */
    private var timezone: ChartTimezone = ChartTimezone.MARKET

    private val _alertSettings: MutableLiveData<UIState> =
        MutableLiveData()
    val mutableAlertSettings: LiveData<UIState> = _alertSettings

    private val _values: MutableLiveData<UIState> = MutableLiveData()
    val mutableValues: LiveData<UIState> = _values

    private val _saveButtonEnabled: MutableLiveData<UIState> =
        MutableLiveData()
    val saveButtonEnabled: LiveData<UIState> = _saveButtonEnabled

    /**
     * Two producers post into this stream: refreshAlertToken posts the token result and saveAlert
     * posts Loading and then the creation result. An observer has to tell these apart by the state
     * it receives.
     */
    private val _saveAlertState: MutableLiveData<UIState> = MutableLiveData()
    val saveAlertState: LiveData<UIState> = _saveAlertState

    private val _refreshSettings: MutableLiveData<UIState> = MutableLiveData()
    val refreshSettings: LiveData<UIState> = _refreshSettings

    private val _conditions: MutableLiveData<UIState> = MutableLiveData()
    val conditions: LiveData<UIState> = _conditions

    private val _symbolData: MutableLiveData<UIState> = MutableLiveData()
    /**
     * Carries the state from loadSymbolData, posted only after any socket seeding is done.
     */
    val symbolData: MutableLiveData<UIState> = _symbolData

    private val _socketPrice: MutableLiveData<UIState> = MutableLiveData()
    val socketPrice: LiveData<UIState> = _socketPrice

    fun isSaveAlertButtonEnabled(
        isSignalSelected: Boolean,
        isConditionSelected: Boolean,
        value1: String?,
        value2: String?,
    ) {
        // Each call starts its own coroutine, so rapid calls may post their results in the order
        // they finish rather than the order they were made.
        viewModelScope.launch {
            val enabled = createAlertUseCase.isSaveEnabled(
                isSignalSelected,
                isConditionSelected,
                value1,
                value2,
            )
            // postValue hands the value to the main thread, so this can run whatever dispatcher
            // the use case resumes on.
            _saveButtonEnabled.postValue(enabled)
        }
    }

    fun onSocketPriceReceived(
        symbol: SymbolQuoteV2PriceDTO?,
    ) {
        viewModelScope.launch {
            // Combines the incoming quote with the stored symbolName and timezone; a null DTO is
            // passed to the use case unchanged.
            _socketPrice.postValue(
                socketDataUseCase.applyQuoteUpdate(
                    symbolName = symbolName,
                    symbolQuoteV2PriceDTO = symbol,
                    chartTimezone = timezone
                )
            )
        }
    }

    fun refreshAlertToken() {
        viewModelScope.launch {
            // The fetched token is posted as a save-alert state, not into a stream of its own.
            val token = alertsTokenUseCase.getRemoteAlertsToken()
            _saveAlertState.postValue(token)
        }
    }

    fun saveAlert(
        symbol: String?,
        alertType: String?,
        signal: String,
        condition: String,
        value: String,
        otherValue: String,
        isRepeatedly: Boolean,
        isNotificationsEnabled: Boolean,
    ) {
        // setValue is synchronous and must run on the main thread, so observers see Loading before
        // the coroutine starts and saveAlert must be called from the main thread.
        _saveAlertState.value = UIState.Loading()
        viewModelScope.launch {
            val state = createAlertUseCase.createAlert(
                symbol,
                alertType,
                signal,
                condition,
                value,
                otherValue,
                isRepeatedly,
                isNotificationsEnabled
            )
            _saveAlertState.postValue(state)
        }
    }

    /**
     * The cases count goes to the alert-limit check, and the resulting state tells the view
     * whether to refresh its settings.
     */
    fun shouldRefreshCreateAlertSettings(cases: Int) {
        viewModelScope.launch {
            val state = createAlertUseCase.checkAlertLimit(cases)
            _refreshSettings.postValue(state)
        }
    }

    fun trackAlertConditionToggled(condition: String) {
        // Fire-and-forget: nothing is posted back, and the call is cancelled with viewModelScope
        // when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            createAlertAnalytics.trackConditionToggled(condition)
        }
    }

    fun trackAlertSignalToggled(signal: String) {
        viewModelScope.launch(Dispatchers.IO) {
            createAlertAnalytics.trackSignalToggled(signal)
        }
    }

    fun trackAlertTypeToggled(type: String, isChecked: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            createAlertAnalytics.trackTypeToggled(type, isChecked)
        }
    }

    fun trackAlertValueToggled(value: String) {
        viewModelScope.launch(Dispatchers.IO) {
            createAlertAnalytics.trackValueToggled(value)
        }
    }

    fun trackCreateAlertFailed() {
        viewModelScope.launch(Dispatchers.IO) {
            createAlertAnalytics.trackSettingsPageFailed()
        }
    }

    /**
     * The default is false, so callers that don't open the page from a popup completion can omit
     * the argument.
     */
    fun trackCreateAlertPageViewed(fromPopupCompletion: Boolean = false) {
        viewModelScope.launch(Dispatchers.IO) {
            createAlertAnalytics.trackCreatePageViewed(fromPopupCompletion)
        }
    }

    /**
     * The same seven values as saveAlert except alertType; the failed and success trackers below
     * take the same list, in the same order.
     */
    fun trackSaveAlertClicked(
        symbol: String?,
        signal: String,
        condition: String,
        value: String,
        otherValue: String,
        repeatedly: Boolean,
        isNotificationsEnabled: Boolean,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            createAlertAnalytics.trackSaveClicked(
                symbol,
                signal,
                condition,
                value,
                otherValue,
                repeatedly,
                isNotificationsEnabled,
            )
        }
    }

    fun trackSaveAlertFailed(
        symbol: String?,
        signal: String,
        condition: String,
        value: String,
        otherValue: String,
        repeatedly: Boolean,
        isNotificationsEnabled: Boolean,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            createAlertAnalytics.trackAlertCreateFailed(
                symbol,
                signal,
                condition,
                value,
                otherValue,
                repeatedly,
                isNotificationsEnabled,
            )
        }
    }

    fun saveAlertSuccessTrack(
        symbol: String?,
        signal: String,
        condition: String,
        value: String,
        otherValue: String,
        repeatedly: Boolean,
        isNotificationsEnabled: Boolean,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            createAlertAnalytics.trackAlertCreated(
                symbol,
                signal,
                condition,
                value,
                otherValue,
                repeatedly,
                isNotificationsEnabled,
            )
        }
    }

    fun loadAlertSettings() {
        // Loading is set synchronously, as in saveAlert, so the view can show progress before the
        // settings request finishes.
        _alertSettings.value = UIState.Loading()
        viewModelScope.launch {
            val value = createAlertUseCase.getAlertSettings()
            _alertSettings.postValue(value)
        }
    }

    fun loadSymbolData(symbolName: String) {
        // Stored before the coroutine launches, so socket updates that arrive while the load is
        // still running already use the new name.
        this.symbolName = symbolName
        viewModelScope.launch {
            val uiState = symbolRootUseCase.getSymbolDataWithPrice(
                symbolName = symbolName,
                extended = false,
            )

            // Seed the socket data with the initial quote before publishing the state
            if (uiState is SymbolRootUIState.SymbolDataWithPriceSuccessV2) {
                // Only the SymbolDataWithPriceSuccessV2 state is seeded; any other state skips
                // this block and is still posted below.
                val attributesWithPriceResponse = uiState.attributesWithPriceResponse
                val quote = uiState.quote
                val detailsDomain = uiState.detailsDomain
                // Reaches through the details domain for the formatted price and percentage
                // change, which the socket use case needs alongside the raw quote.
                val domain = detailsDomain.stockPriceDetails.formattedPricePercentageChangeData

                socketDataUseCase.buildSymbolData(
                    data = attributesWithPriceResponse,
                    priceData = quote,
                    formattedPricePercentageChangeData = domain,
                )
            }
            // Posted after buildSymbolData returns, so observers reacting to this state see socket
            // data that already holds the initial quote.
            _symbolData.postValue(uiState)
        }
    }

    fun loadConditionFromSignal() {
        viewModelScope.launch {
            // The result of getSignals is published on the conditions stream.
            val state = createAlertUseCase.getSignals()
            _conditions.postValue(state)
        }
    }

    fun loadValueFromSignal(signal: String) {
        viewModelScope.launch {
            // The conditions for the given signal are published on the values stream, which is
            // what the view reads as the choices for the next field.
            val state = createAlertUseCase.getConditionsForSignal(signal)
            _values.postValue(state)
        }
    }
}
