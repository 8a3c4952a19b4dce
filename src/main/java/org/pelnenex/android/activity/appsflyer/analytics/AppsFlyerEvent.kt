package org.pelnenex.android.activity.appsflyer.analytics

/**
 * value is sent as the analytics event name, so changing it changes what is reported.
 */
enum class AppsFlyerEvent(
    val value: String,
) {

    // Conversion result for this user. Is only applicable for first launch
    APPS_FLYER_CONVERSION_RESULT_ON_FIRST_LAUNCH("apps_flyer_conversion_result_on_first_launch"),

    // Attribution result data of this user when the app is opened
    APPS_FLYER_APP_OPEN_ATTRIBUTION_RESULT_ON_LAUNCH("apps_flyer_app_open_attribution_result_on_launch"),

    // Any AppsFlyer related errors
    APPS_FLYER_ERROR("apps_flyer_error")
}
