/*
 * Names where a failed purchase was detected; trackPurchaseFailure sends it as FAILURE_SOURCE.
 */
package org.pelnenex.android.activity.subscriptions.analytics

enum class SubscriptionsPurchaseFailureSource(val value: String) {
    CHARGEBEE_FAILURE("chargebee_failure"),
    REVENUE_CAT_FAILURE("revenuecat_failure"),
    VERIFY_USER_API("verify_user_api"),
}
