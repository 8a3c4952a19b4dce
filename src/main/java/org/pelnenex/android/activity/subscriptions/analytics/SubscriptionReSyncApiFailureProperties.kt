/*
 * Property keys for analytics on a failed subscription resync API call.
 */
package org.pelnenex.android.activity.subscriptions.analytics

enum class SubscriptionReSyncApiFailureProperties(val value: String) {
    HTTP_ERROR_CODE("http_error_code"),
    ERROR_MESSAGE("error_message")
}
