/*
 * Fixes the key strings under which NetworkErrorAnalyticsImpl stores each field of a network_error
 * event; renaming a value changes the reported key.
 */
package org.pelnenex.android.activity.network.v2.analytics

enum class NetworkErrorAnalyticsProperties(val value: String) {
    HTTP_CODE("http_code"),
    URL("url"),
    API_ERROR_CODE("api_error_code"),
    HTTP_ERROR_MESSAGE("http_error_message"),
    API_ERROR_MESSAGE("api_error_message"),
    API_RESPONSE_BODY("api_response_body")
}
