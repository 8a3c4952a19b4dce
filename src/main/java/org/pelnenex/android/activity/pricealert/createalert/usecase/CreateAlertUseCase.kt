package org.pelnenex.android.activity.pricealert.createalert.usecase

import org.pelnenex.android.activity.common.UIState

/**
 * Every result is a UIState (mostly CreateAlertUIState). Amounts such as value and otherValue are
 * passed as Strings, not numbers.
 */
interface CreateAlertUseCase {

    suspend fun checkAlertLimit(alertsCount: Int): UIState

    suspend fun isSaveEnabled(isPushEnabled: Boolean, isEmailEnabled: Boolean, value: String?, otherValue: String?): UIState

    suspend fun createAlert(
        symbol: String?, symbolMic: String?, signal: String, condition: String,
        value: String, otherValue: String?, isEmailActive: Boolean, isPushActive: Boolean
    ): UIState

    suspend fun getAlertSettings(): UIState
    suspend fun getSignals(): UIState
    suspend fun getConditionsForSignal(signal: String?): UIState
}
