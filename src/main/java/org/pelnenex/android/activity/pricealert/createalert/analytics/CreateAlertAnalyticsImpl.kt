/*
 * Turns user actions on the create-alert page into AnalyticsEvent objects and passes each one to
 * the injected AnalyticsManager through trackEvent. Every method names its event from
 * PriceAlertAnalyticsConstants and tags it with event type "Other". All methods except
 * trackSettingsPageFailed also attach a property map whose context is the create-alert page. The
 * save, created and failed methods share one shape: they skip a null symbolName, reduce the email
 * and push flags to one alert type, and report the typed value instead of the option when Other
 * was chosen. The class keeps no state, so its methods can be called in any order.
 */
package org.pelnenex.android.activity.pricealert.createalert.analytics

import javax.inject.Inject
import org.pelnenex.android.activity.analytics.AnalyticsEvent
import org.pelnenex.android.activity.analytics.AnalyticsManager
import org.pelnenex.android.activity.util.CommonAnalyticsConstants
import org.pelnenex.android.activity.util.PriceAlertAnalyticsConstants

class CreateAlertAnalyticsImpl @Inject constructor(
    private val analyticsManager: AnalyticsManager
) : CreateAlertAnalytics {

    /**
     * hasLimitExceeded goes into the properties as a Boolean rather than as text, next to the page
     * context.
     */
    override suspend fun trackCreatePageViewed(hasLimitExceeded: Boolean) {
        // Build map for parameters
        val parameters = mapOf(
            CommonAnalyticsConstants.CONTEXT.value to PriceAlertAnalyticsConstants.CREATE_ALERT_PAGE.value,
            PriceAlertAnalyticsConstants.ALERT_LIMIT_EXCEEDED.value to hasLimitExceeded
        )
        val event =AnalyticsEvent(
            eventType = "Other",
            eventName = PriceAlertAnalyticsConstants.CREATE_ALERT_PAGE_VIEWED.value,
            properties = parameters
        )
        analyticsManager.trackEvent(event)
    }

    override suspend fun trackSaveClicked(
        symbolName: String?,
        signal: String,
        condition: String,
        value: String,
        otherValue: String,
        isEmailActive: Boolean,
        isPushActive: Boolean
    ) {
        // The let block runs only for a non-null symbolName, so a null name sends no event at all;
        // the name itself is later sent as the symbol name property.
        symbolName?.let {
            // Email alone maps to the email type and push alone maps to the push type. Both on or
            // both off fall through to the all type, so true/true and false/false both give
            // ALERT_TYPE_ALL.
            val alertType = when {
                isEmailActive && !isPushActive -> PriceAlertAnalyticsConstants.ALERT_TYPE_EMAIL.value
                !isEmailActive && isPushActive -> PriceAlertAnalyticsConstants.ALERT_TYPE_PUSH.value
                else -> PriceAlertAnalyticsConstants.ALERT_TYPE_ALL.value
            }
            // When the option text contains the Other label, with case ignored, the operand is the
            // typed otherValue. For example, "12.5" is sent as the Double 12.5, while "abc" fails
            // to parse and is sent as the string "abc". Otherwise the option text itself is sent,
            // so the operand property may be either a Double or a String.
            val otherText = if (value.contains("Other (Enter Value)", ignoreCase = true)) {
                runCatching { otherValue.toDouble() }.getOrElse { otherValue }
            } else {
                value
            }
            // Build map for parameters
            val parameters = mapOf(
                CommonAnalyticsConstants.CONTEXT.value to PriceAlertAnalyticsConstants.CREATE_ALERT_PAGE.value,
                CommonAnalyticsConstants.SYMBOL_NAME.value to symbolName,
                PriceAlertAnalyticsConstants.INDICATOR.value to signal,
                PriceAlertAnalyticsConstants.OPERATOR.value to condition,
                PriceAlertAnalyticsConstants.OPERAND.value to otherText,
                PriceAlertAnalyticsConstants.ALERT_TYPE.value to alertType
            )
            val event =AnalyticsEvent(
                eventType = "Other",
                eventName = PriceAlertAnalyticsConstants.SAVE_ALERT_CLICKED.value,
                properties = parameters
            )
            analyticsManager.trackEvent(event)
        }
    }

    /**
     * Builds the same property set as trackSaveClicked, but reports it under the
     * created-successfully event name.
     */
    override suspend fun trackAlertCreated(
        symbolName: String?,
        signal: String,
        condition: String,
        value: String,
        otherValue: String,
        isEmailActive: Boolean,
        isPushActive: Boolean
    ) {
        symbolName?.let {
            val alertType = when {
                isEmailActive && !isPushActive -> PriceAlertAnalyticsConstants.ALERT_TYPE_EMAIL.value
                !isEmailActive && isPushActive -> PriceAlertAnalyticsConstants.ALERT_TYPE_PUSH.value
                else -> PriceAlertAnalyticsConstants.ALERT_TYPE_ALL.value
            }
            // btnValue is typed Any so that it can hold either the option text or the parsed
            // Double.
            var btnValue: Any = value
            if (value.contains("Other (Enter Value)", ignoreCase = true))
                btnValue = otherValue.toDouble()
            // Build map for parameters
            val parameters = mapOf(
                CommonAnalyticsConstants.CONTEXT.value to PriceAlertAnalyticsConstants.CREATE_ALERT_PAGE.value,
                CommonAnalyticsConstants.SYMBOL_NAME.value to symbolName,
                PriceAlertAnalyticsConstants.INDICATOR.value to signal,
                PriceAlertAnalyticsConstants.OPERATOR.value to condition,
                PriceAlertAnalyticsConstants.OPERAND.value to btnValue,
                PriceAlertAnalyticsConstants.ALERT_TYPE.value to alertType
            )
            val event =AnalyticsEvent(
                eventType = "Other",
                eventName = PriceAlertAnalyticsConstants.ALERT_CREATED_SUCCESSFULLY.value,
                properties = parameters
            )
            analyticsManager.trackEvent(event)
        }
    }

    /**
     * The toggled option text is sent as is under the VALUE key, with no parsing of Other values.
     */
    override suspend fun trackValueToggled(value: String) {
        // Build map for parameters
        val parameters = mapOf(
            CommonAnalyticsConstants.CONTEXT.value to PriceAlertAnalyticsConstants.CREATE_ALERT_PAGE.value,
            PriceAlertAnalyticsConstants.VALUE.value to value
        )
        val event =AnalyticsEvent(
            eventType = "Other",
            eventName = PriceAlertAnalyticsConstants.ALERT_VALUE_TOGGLED.value,
            properties = parameters
        )
        analyticsManager.trackEvent(event)
    }

    /**
     * The signal is sent as is under the SIGNAL key, with the create-alert page as context.
     */
    override suspend fun trackSignalToggled(signal: String) {
        // Build map for parameters
        val parameters = mapOf(
            CommonAnalyticsConstants.CONTEXT.value to PriceAlertAnalyticsConstants.CREATE_ALERT_PAGE.value,
            PriceAlertAnalyticsConstants.SIGNAL.value to signal
        )
        val event =AnalyticsEvent(
            eventType = "Other",
            eventName = PriceAlertAnalyticsConstants.ALERT_SIGNAL_TOGGLED.value,
            properties = parameters
        )
        analyticsManager.trackEvent(event)
    }

    /**
     * The condition is sent as is under the CONDITION key, with the create-alert page as context.
     */
    override suspend fun trackConditionToggled(condition: String) {
        // Build map for parameters
        val parameters = mapOf(
            CommonAnalyticsConstants.CONTEXT.value to PriceAlertAnalyticsConstants.CREATE_ALERT_PAGE.value,
            PriceAlertAnalyticsConstants.CONDITION.value to condition
        )
        val event =AnalyticsEvent(
            eventType = "Other",
            eventName = PriceAlertAnalyticsConstants.ALERT_CONDITION_TOGGLED.value,
            properties = parameters
        )
        analyticsManager.trackEvent(event)
    }

    /**
     * The type name goes under the same VALUE key that trackValueToggled uses, so only the event
     * name tells the two events apart. isEnabled records the toggle's new state as a Boolean.
     */
    override suspend fun trackTypeToggled(type: String, isEnabled: Boolean) {
        // Build map for parameters
        val parameters = mapOf(
            CommonAnalyticsConstants.CONTEXT.value to PriceAlertAnalyticsConstants.CREATE_ALERT_PAGE.value,
            PriceAlertAnalyticsConstants.VALUE.value to type,
            PriceAlertAnalyticsConstants.IS_ENABLED.value to isEnabled
        )
        val event =AnalyticsEvent(
            eventType = "Other",
            eventName = PriceAlertAnalyticsConstants.ALERT_TYPE_TOGGLED.value,
            properties = parameters
        )
        analyticsManager.trackEvent(event)
    }

    /**
     * Only the event type and name are given, so this event carries no context or other
     * properties.
     */
    override suspend fun trackSettingsPageFailed() {
        val event =AnalyticsEvent(
            eventType = "Other",
            eventName = PriceAlertAnalyticsConstants.ALERT_SETTINGS_PAGE_FAILED.value
        )
        analyticsManager.trackEvent(event)
    }

    /**
     * Mirrors trackSaveClicked, including the lenient parse of otherValue, but reports under the
     * create-failed event name.
     */
    override suspend fun trackAlertCreateFailed(
        symbolName: String?,
        signal: String,
        condition: String,
        value: String,
        otherValue: String,
        isEmailActive: Boolean,
        isPushActive: Boolean
    ) {
        symbolName?.let {
            val alertType = when {
                isEmailActive && !isPushActive -> PriceAlertAnalyticsConstants.ALERT_TYPE_EMAIL.value
                !isEmailActive && isPushActive -> PriceAlertAnalyticsConstants.ALERT_TYPE_PUSH.value
                else -> PriceAlertAnalyticsConstants.ALERT_TYPE_ALL.value
            }
            val otherText = if (value.contains("Other (Enter Value)", ignoreCase = true)) {
                runCatching { otherValue.toDouble() }.getOrElse { otherValue }
            } else {
                value
            }
            // Build map for parameters
            val parameters = mapOf(
                CommonAnalyticsConstants.CONTEXT.value to PriceAlertAnalyticsConstants.CREATE_ALERT_PAGE.value,
                CommonAnalyticsConstants.SYMBOL_NAME.value to symbolName,
                PriceAlertAnalyticsConstants.INDICATOR.value to signal,
                PriceAlertAnalyticsConstants.OPERATOR.value to condition,
                PriceAlertAnalyticsConstants.OPERAND.value to otherText,
                PriceAlertAnalyticsConstants.ALERT_TYPE.value to alertType
            )
            val event =AnalyticsEvent(
                eventType = "Other",
                eventName = PriceAlertAnalyticsConstants.ALERT_CREATED_FAILED.value,
                properties = parameters
            )
            analyticsManager.trackEvent(event)
        }
    }
}
