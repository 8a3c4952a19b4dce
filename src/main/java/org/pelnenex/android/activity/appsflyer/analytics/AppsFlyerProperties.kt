/*
 * Keys for the single property attached to each AppsFlyer analytics event.
 */
package org.pelnenex.android.activity.appsflyer.analytics

enum class AppsFlyerProperties(val value: String) {
    ATTRIBUTION_RESULT_DATA("attribution_result_data"),
    ATTRIBUTION_ERROR("attribution_error")
}
