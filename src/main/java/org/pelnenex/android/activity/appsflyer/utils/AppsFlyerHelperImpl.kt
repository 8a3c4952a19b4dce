/*
 * Extracts a deep link from mParticle AppsFlyer attribution parameters and records analytics along
 * the way. processAttributionResult picks one of two paths by flag keys, install conversion first
 * and app open second. Each path applies its own gate, first launch or not deferred, before
 * extractDeepLink tries deep_link_value, af_dp and link in that order. The helper keeps no state
 * between calls, and errors pass straight to the analytics wrapper.
 */
package org.pelnenex.android.activity.appsflyer.utils

import com.mparticle.AttributionError
import com.mparticle.AttributionResult
import org.json.JSONObject
import org.pelnenex.android.activity.appsflyer.analytics.AppsFlyerAnalytics
import org.pelnenex.android.activity.appsflyer.analytics.AppsFlyerEvent
import org.pelnenex.android.activity.util.extensions.orElseCompute
import timber.log.Timber

class AppsFlyerHelperImpl(
    private val appsFlyerAnalytics: AppsFlyerAnalytics
) : AppsFlyerHelper {

    override fun onAttributionError(attributionError: AttributionError) {
        // Forwarded unchanged, with no logging or retry here.
        appsFlyerAnalytics.trackAppsFlyerError(attributionError)
    }

    /**
     * Returns the deep link carried by an AppsFlyer attribution result, or null.
     */
    override fun processAttributionResult(attributionResult: AttributionResult): String? {
        // Stays null unless a path below finds a non-blank link.
        var appsFlyerAttributionResult : String? = null

        val attributionData: JSONObject? = attributionResult.parameters

        // Null parameters skip both branches and fall through to the null log below.
        if (attributionData != null) {

            // Install conversion result
            if (attributionData.has(APPSFLYER_INSTALL_CONVERSION_RESULT_KEY) &&
                attributionData.getBoolean(APPSFLYER_INSTALL_CONVERSION_RESULT_KEY)){
                Timber.tag("AppsFlyer").d("Processing $APPSFLYER_INSTALL_CONVERSION_RESULT_KEY")
                // Install conversion wins: when its flag is true, the app-open flag is never read.
                // getBoolean throws JSONException if the value is neither a boolean nor a
                // "true"/"false" string.
                appsFlyerAttributionResult =
                    processFirstLaunchConversion(attributionData,attributionResult.toString())
            }
            
            // App open attribution result
            else if (attributionData.has(APPSFLYER_APP_OPEN_ATTRIBUTION_RESULT_KEY) &&
                attributionData.getBoolean(APPSFLYER_APP_OPEN_ATTRIBUTION_RESULT_KEY)){
                Timber.tag("AppsFlyer").d("Processing $APPSFLYER_APP_OPEN_ATTRIBUTION_RESULT_KEY")
                // Unlike the install path, the app-open event is tracked before the deferred check
                // and regardless of its outcome.
                appsFlyerAnalytics.trackAppsFlyerResultOnLaunch(
                    attributionResult.toString(),
                    AppsFlyerEvent.APPS_FLYER_APP_OPEN_ATTRIBUTION_RESULT_ON_LAUNCH
                )
                appsFlyerAttributionResult = processAppOpenAttribution(
                    attributionData, attributionResult.toString())
            }
        }
       // The fallback passed to orElseCompute only logs and returns null, so no default link is
       // ever substituted.
       return appsFlyerAttributionResult.orElseCompute { logNullAttributionResult() }
    }

    private fun processFirstLaunchConversion(
        attributionData: JSONObject,
        trackingString: String
    ): String? {

        // A missing is_first_launch counts as not first launch, so neither the event nor a link is
        // produced.
        if (attributionData.has(APPSFLYER_IS_FIRST_LAUNCH) &&
            attributionData.getBoolean(APPSFLYER_IS_FIRST_LAUNCH)){
            Timber.tag("AppsFlyer").d("Processing First launch")
            appsFlyerAnalytics.trackAppsFlyerResultOnLaunch(
                trackingString,
                AppsFlyerEvent.APPS_FLYER_CONVERSION_RESULT_ON_FIRST_LAUNCH
            )
            return extractDeepLink(attributionData)
        }else{
            Timber.tag("AppsFlyer").d("Not First launch")
            return null
        }
    }

    private fun processAppOpenAttribution(
        attributionData: JSONObject,
        trackingString: String
    ): String? {

        // Only an explicit is_deferred=false proceeds; a missing key is handled like deferred data
        // and returns null.
        if (attributionData.has(APPSFLYER_IS_DEFERRED_KEY) &&
            !attributionData.getBoolean(APPSFLYER_IS_DEFERRED_KEY)){
            Timber.tag("AppsFlyer").d("Processing not $APPSFLYER_IS_DEFERRED_KEY")
            return extractDeepLink(attributionData)
        }else{
            Timber.tag("AppsFlyer").d("Deferred data so not processing deep link")
            return null
        }
    }

    private fun extractDeepLink(
        attributionData: JSONObject
    ): String? {

        // Priority order is deep_link_value, then af_dp, then link, skipping blank values. For
        // example, {deep_link_value: "  ", af_dp: "promo", link: "other"} returns "promo".
        // getString turns non-string values into their text form.
        if (attributionData.has(APPS_FLYER_DEEP_LINK_VALUE) &&
            attributionData.getString(APPS_FLYER_DEEP_LINK_VALUE).isNotBlank()){
            Timber.tag("AppsFlyer").d("Processing $APPS_FLYER_DEEP_LINK_VALUE")
            return attributionData.getString(APPS_FLYER_DEEP_LINK_VALUE)
        }
        else if (attributionData.has(APPS_FLYER_DEEP_LINK_PATTERN) &&
            attributionData.getString(APPS_FLYER_DEEP_LINK_PATTERN).isNotBlank()){
            Timber.tag("AppsFlyer").d("Processing $APPS_FLYER_DEEP_LINK_PATTERN")
            Timber.tag("AppsFlyer").d("Processing $APPS_FLYER_DEEP_LINK_PATTERN")
            return attributionData.getString(APPS_FLYER_DEEP_LINK_PATTERN)
        }
        else if (attributionData.has(APPS_FLYER_LINK) &&
            attributionData.getString(APPS_FLYER_LINK).isNotBlank()){
            Timber.tag("AppsFlyer").d("Processing $APPS_FLYER_LINK")
            return attributionData.getString(APPS_FLYER_LINK)
        }else{
            Timber.tag("AppsFlyer").d("No data available to process deep link")
            return null
        }
    }

    companion object {
        private const val APPSFLYER_INSTALL_CONVERSION_RESULT_KEY = "MPARTICLE_APPSFLYER_INSTALL_CONVERSION_RESULT"
        private const val APPSFLYER_APP_OPEN_ATTRIBUTION_RESULT_KEY = "MPARTICLE_APPSFLYER_APP_OPEN_ATTRIBUTION_RESULT"
        private const val APPSFLYER_IS_FIRST_LAUNCH = "is_first_launch"
        private const val APPSFLYER_IS_DEFERRED_KEY = "is_deferred"
        private const val APPS_FLYER_DEEP_LINK_VALUE = "deep_link_value"
        private const val APPS_FLYER_DEEP_LINK_PATTERN = "af_dp"
        private const val APPS_FLYER_LINK = "link"
        private const val APPS_FLYER_ATTRIBUTION_RESULT_NULL_MESSAGE = "Attribution Result is null"

        /**
         * Kept in the companion because it needs no instance state; its String? return type lets
         * it serve as the null fallback.
         */
        private fun logNullAttributionResult():String?{
           Timber.tag("AppsFlyer").d(APPS_FLYER_ATTRIBUTION_RESULT_NULL_MESSAGE)
            return null
        }
    }

}
