/*
 * Turns one network failure into a single analytics event. The six inputs go into a map keyed by
 * the NetworkErrorAnalyticsProperties strings, and the map is handed to AnalyticsManager as a
 * "network_error" event.
 */
package org.pelnenex.android.activity.network.v2.analytics

import org.pelnenex.android.activity.analytics.AnalyticsEvent
import org.pelnenex.android.activity.analytics.AnalyticsManager

class NetworkErrorAnalyticsImpl(private val analyticsManager: AnalyticsManager) :
    NetworkErrorAnalytics {
    override fun logNetworkError(
        httpCode: Int?, url: String?, apiErrorCode: String?,
        httpErrorMessage: String?, apiErrorMessage: String?, networkResponseBody: String?
    ) {
        // Null arguments stay in the map as null values instead of being dropped, so every event
        // carries all six keys.
        val properties: Map<String, Any?> = mapOf(
            NetworkErrorAnalyticsProperties.HTTP_CODE.value to httpCode,
            NetworkErrorAnalyticsProperties.URL.value to url,
            NetworkErrorAnalyticsProperties.API_ERROR_CODE.value to apiErrorCode,
            NetworkErrorAnalyticsProperties.HTTP_ERROR_MESSAGE.value to httpErrorMessage,
            NetworkErrorAnalyticsProperties.API_ERROR_MESSAGE.value to apiErrorMessage,
            NetworkErrorAnalyticsProperties.API_RESPONSE_BODY.value to networkResponseBody
        )

        // No deduplication happens in this method, so each repeated failure produces another
        // event.
        val event = AnalyticsEvent("network_error", properties, "Other")
        analyticsManager.trackEvent(event)
    }

    companion object {

    }
}
