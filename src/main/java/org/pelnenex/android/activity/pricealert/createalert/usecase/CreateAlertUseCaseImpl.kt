/*
 * Produces the UI states for a price-alert creation screen: it fetches alert settings, offers
 * signals, conditions and values, decides whether saving is enabled and submits the alert.
 * getAlertSettings must run first, because it caches the settings and the current and maximum
 * alert counts that the other methods read. Until then, getSignals and getConditionsForSignal
 * answer with a server error and createAlert fails. The settings map ids to display names. The
 * user picks names, and createAlert maps them back to ids. A feature flag decides whether
 * non-price indicators and crossing operators are offered.
 */
package org.pelnenex.android.activity.pricealert.createalert.usecase

import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManager
import org.pelnenex.android.activity.network.v2.NetworkStateHandler
import org.pelnenex.android.activity.pricealert.createalert.model.AlertRequestModel
import org.pelnenex.android.activity.pricealert.createalert.model.CreateAlertRequest
import org.pelnenex.android.activity.pricealert.createalert.model.PriceAlertSettings
import org.pelnenex.android.activity.pricealert.createalert.repository.CreateAlertRepository
import org.pelnenex.android.activity.pricealert.createalert.uistate.CreateAlertUIState
import org.pelnenex.android.activity.util.extensions.orElseCompute

class CreateAlertUseCaseImpl @Inject constructor(
    private val networkStateHandler: NetworkStateHandler,
    private val createAlertRepository: CreateAlertRepository
) : CreateAlertUseCase {

    /**
     * Set by getAlertSettings and null until it succeeds, or when the repository returns something
     * other than PriceAlertSettings.
     */
    private var priceAlertSettings: PriceAlertSettings? = null
    /**
     * Both counts start at 0 and are overwritten from the loaded settings; checkAlertLimit and
     * createAlert compare and update them.
     */
    private var currentAlertCount: Int = 0
    private var maxAlertCount: Int = 0

    override suspend fun getAlertSettings() = networkStateHandler.doGetData {
        // The safe cast turns an unexpected result type into null, which ends in the ServerError
        // branch below.
        priceAlertSettings = createAlertRepository.getAlertSettings() as? PriceAlertSettings
        priceAlertSettings?.let {
            currentAlertCount = it.settings.currentAlertNum
            maxAlertCount = it.settings.alertMaxNum

            // With 3 of 5 alerts used, the signal list is returned; with 5 of 5, or a maximum of
            // 0, the limit state is returned instead.
            if (currentAlertCount < maxAlertCount) {
                if (FeatureFlagManager.instance.nonPriceIndicatorEnabled)
                    CreateAlertUIState.SignalSuccess(it.settings.indicators.values.toList())
                else {
                    // With the flag off, only indicators whose names start with "Price", ignoring
                    // case, are offered, so "price change" stays but "SMA 50" is dropped.
                    val signals = it.settings.indicators.values.filter { signal ->
                        signal.startsWith("Price", true)
                    }
                    CreateAlertUIState.SignalSuccess(signals)
                }
            } else
                CreateAlertUIState.AlertLimitReached
        }.orElseCompute { UIState.ServerError() }
    }

    override suspend fun getSignals(): UIState =
        priceAlertSettings?.let {
            if (FeatureFlagManager.instance.nonPriceIndicatorEnabled)
                CreateAlertUIState.ConditionSuccess(it.settings.operators.values.toList())
            else {
                // With the flag off, operators starting with "Crosses" in any case, such as
                // "crosses above", are removed from the conditions.
                val signals = it.settings.operators.values.filter { signal ->
                    !signal.startsWith("Crosses", true)
                }
                CreateAlertUIState.ConditionSuccess(signals)
            }
        }.orElseCompute { UIState.ServerError() }

    override suspend fun isSaveEnabled(
        isPushEnabled: Boolean,
        isEmailEnabled: Boolean,
        value: String?,
        otherValue: String?
    ) =
        if ((isEmailEnabled || isPushEnabled) && !value.isNullOrEmpty()) {
            // For example, push on, value "other (enter value)" and an empty otherValue disables
            // saving, while any typed otherValue enables it.
            if (value.equals(OTHER_VALUE, true)) {
                if (!otherValue.isNullOrEmpty())
                    CreateAlertUIState.EnableSaveAlert
                else
                    CreateAlertUIState.DisableSaveAlert
            } else
                CreateAlertUIState.EnableSaveAlert
        }
        else
            CreateAlertUIState.DisableSaveAlert

    override suspend fun checkAlertLimit(alertsCount: Int): UIState {
        //This condition is used to check if alert count has exceeded the limit and then call alerts again to update view
        return if (currentAlertCount == maxAlertCount && alertsCount < maxAlertCount)
            CreateAlertUIState.CallAlertSettingsApi
        else {
            currentAlertCount = alertsCount
            CreateAlertUIState.NoActionState
        }
    }

    override suspend fun getConditionsForSignal(signal: String?): UIState =
        priceAlertSettings?.let {
            if (FeatureFlagManager.instance.nonPriceIndicatorEnabled) {
                // The chosen signal is left out and the free-entry option goes first, so
                // indicators {a: "Price", b: "SMA 50"} with signal "Price" yield ["Other (Enter
                // Value)", "SMA 50"].
                val conditions = it.settings.indicators.filterNot { filter ->
                    filter.value == signal
                }.values.toMutableList()
                conditions.add(0, OTHER_VALUE)
                CreateAlertUIState.ValueSuccess(conditions.toList())
            } else
                CreateAlertUIState.OtherValue
        }.orElseCompute { UIState.ServerError() }

    override suspend fun createAlert(
        symbol: String?,
        symbolMic: String?,
        signal: String, condition:
        String, value: String,
        otherValue: String?,
        isEmailActive: Boolean,
        isPushActive: Boolean
    ): UIState {
        try {
            // A request is only built when both symbol fields are present and settings are cached;
            // otherwise the save fails without a network call.
            val alertRequest = if (symbol != null && symbolMic != null)
                priceAlertSettings?.let {
                    // Display names are mapped back to ids by taking the first key with that
                    // value; an unmatched name gives an empty id.
                    val signalId = it.settings.indicators.filterValues { value ->
                        value == signal
                    }.keys.firstOrNull() ?: ""
                    val conditionId = it.settings.operators.filterValues { value ->
                        value == condition
                    }.keys.firstOrNull() ?: ""
                    // The free-entry choice sends the typed number as a Double; any other value is
                    // looked up as an indicator id.
                    val valueId = if (value.equals("Other (Enter Value)", true))
                        otherValue!!.toDouble()
                    else it.settings.indicators.filterValues { indicator ->
                        indicator == value
                    }.keys.firstOrNull() ?: ""
                    val alertRequestModel = AlertRequestModel(
                        indicator = signalId,
                        operand = valueId,
                        operator = conditionId
                    )
                    val request = CreateAlertRequest(
                        ticker = symbol ?: return CreateAlertUIState.SaveAlertFailed,
                        tickerMic = symbolMic ?: return CreateAlertUIState.SaveAlertFailed,
                        trigger = alertRequestModel,
                        isEmailActive = isEmailActive,
                        isPushActive = isPushActive
                    )
                    return@let request
                } ?: return CreateAlertUIState.SaveAlertFailed
            else
                return CreateAlertUIState.SaveAlertFailed
            // The first lambda supplies SaveAlertFailed as the handler's alternative result.
            return networkStateHandler.doGetData({ CreateAlertUIState.SaveAlertFailed }) {
                val response = createAlertRepository.createAlert(alertRequest)
                if (response != null) {
                    // A non-null response counts as saved, so with 4 of 5 alerts the count becomes
                    // 5 and the limit-reached success is returned.
                    currentAlertCount++
                    if (currentAlertCount >= maxAlertCount)
                        CreateAlertUIState.SaveAlertSuccessWithLimitReached
                    else
                        CreateAlertUIState.SaveAlertSuccess
                } else CreateAlertUIState.SaveAlertFailed
            }
        } catch (cancellation: CancellationException) {
            // Cancellation is rethrown so the coroutine stops instead of reporting a failed save.
            throw cancellation
        } catch (throwable: Throwable) {
            // Failures while building the request end as a failed save
            return CreateAlertUIState.SaveAlertFailed
        }
    }

    companion object {
        /**
         * The free-entry option: placed first in the value list and requiring otherValue before
         * save is enabled.
         */
        private const val OTHER_VALUE = "Other (Enter Value)"
    }
}
