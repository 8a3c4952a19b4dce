/*
 * Contract that turns mParticle attribution callbacks into an optional deep link string or an
 * error report.
 */
package org.pelnenex.android.activity.appsflyer.utils

import com.mparticle.AttributionError
import com.mparticle.AttributionResult

/**
 * Interface for processing AppsFlyer attribution results.
 */
interface AppsFlyerHelper {
    fun processAttributionResult(attributionResult: AttributionResult): String?
    fun onAttributionError(attributionError: AttributionError)
}
