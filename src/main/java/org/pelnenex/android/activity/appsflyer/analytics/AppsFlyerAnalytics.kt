package org.pelnenex.android.activity.appsflyer.analytics

import com.mparticle.AttributionError

/**
 * Reports attribution results and errors as analytics events through one tracker.
 */
interface AppsFlyerAnalytics {
    /**
     * Tracks attribution result on launch
     */
    fun trackAppsFlyerResultOnLaunch(attributionResultData: String, appsFlyerEvent: AppsFlyerEvent)


    /**
     * Tracks any AppsFlyer related errors
     */
    fun trackAppsFlyerError(attributionError: AttributionError)
}
