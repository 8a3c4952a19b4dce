/*
 * Declares the suspend tracking calls for the create-alert screen: page view, save, creation
 * success and failure, option toggles and settings page failure.
 */
package org.pelnenex.android.activity.pricealert.createalert.analytics

interface CreateAlertAnalytics {

    suspend fun trackCreatePageViewed(hasLimitExceeded: Boolean)

    /**
     * symbolName is nullable, and CreateAlertAnalyticsImpl sends nothing for the save, created and
     * failed events when it is null. value is the chosen option text, and otherValue is the typed
     * operand used when that option is Other.
     */
    suspend fun trackSaveClicked(
        symbolName: String?,
        signal: String,
        condition: String,
        value: String,
        otherValue: String,
        isEmailActive: Boolean,
        isPushActive: Boolean
    )

    suspend fun trackAlertCreated(
        symbolName: String?,
        signal: String,
        condition: String,
        value: String,
        otherValue: String,
        isEmailActive: Boolean,
        isPushActive: Boolean
    )

    suspend fun trackValueToggled(value: String)

    suspend fun trackSignalToggled(signal: String)

    suspend fun trackConditionToggled(condition: String)

    suspend fun trackTypeToggled(type: String, isEnabled: Boolean)

    suspend fun trackSettingsPageFailed()

    suspend fun trackAlertCreateFailed(
        symbolName: String?,
        signal: String,
        condition: String,
        value: String,
        otherValue: String,
        isEmailActive: Boolean,
        isPushActive: Boolean
    )
}
