package org.pelnenex.android.activity.pricealert.createalert.usecase

/**
 * Every result is untyped Any?, so callers cast. Amounts such as value and otherValue are passed
 * as Strings, not numbers.
 */
interface CreateAlertUseCase {

    suspend fun checkAlertLimit(alertsCount: Int): Any?

    suspend fun isSaveEnabled(isPushEnabled: Boolean, isEmailEnabled: Boolean, value: String, otherValue: String): Any?

    suspend fun createAlert(
        symbol: String, symbolMic: String, signal: String, condition: String,
        value: String, otherValue: String, isEmailActive: Boolean, isPushActive: Boolean
    ): Any?

    suspend fun getAlertSettings(): Any?
    suspend fun getSignals(): Any?
    suspend fun getConditionsForSignal(signal: String): Any?
}
