/*
 * Sends AppsFlyer attribution results and errors to the analytics manager as events of type
 * "Other". Each method builds a one-entry property map keyed by an AppsFlyerProperties value and
 * passes the event to trackEvent on a background coroutine.
 */
package org.pelnenex.android.activity.appsflyer.analytics

import com.mparticle.AttributionError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.analytics.AnalyticsEvent
import org.pelnenex.android.activity.analytics.AnalyticsManager

class AppsFlyerAnalyticsImpl(
    private val analyticsManager: AnalyticsManager,
) : AppsFlyerAnalytics {
    /**
     * Tracks attribution result on launch
     */
    override fun trackAppsFlyerResultOnLaunch(attributionResultData: String, appsFlyerEvent: AppsFlyerEvent) {
        // Each call creates a new scope on the IO dispatcher and does not keep it. The method
        // returns before tracking finishes, and the job cannot be cancelled from here.
        CoroutineScope(Dispatchers.IO).launch {
            val properties = mapOf(
                AppsFlyerProperties.ATTRIBUTION_RESULT_DATA.value to attributionResultData
            )
            val analyticsEvent =  AnalyticsEvent(
                eventName = appsFlyerEvent.value,
                properties = properties,
                eventType = "Other"
            )
            analyticsManager.trackEvent(analyticsEvent)
        }
    }

    /**
     * Tracks any AppsFlyer related errors
     */
    override fun trackAppsFlyerError(attributionError: AttributionError) {
        CoroutineScope(Dispatchers.IO).launch {
            val properties = mapOf(
                AppsFlyerProperties.ATTRIBUTION_ERROR.value to attributionError.toString()
            )
            val analyticsEvent =  AnalyticsEvent(
                eventName = AppsFlyerEvent.APPS_FLYER_ERROR.value,
                properties = properties,
                eventType = "Other"
            )
            analyticsManager.trackEvent(analyticsEvent)
        }
    }


}
