/*
 * Event names for the two outcomes of a RevenueCat purchase attempt.
 */
package org.pelnenex.android.activity.subscriptions.analytics

enum class RevenueCatPurchaseAnalyticsEvent(val value: String) {
    REVENUECAT_PURCHASE_SUCCESS("revenuecat_purchase_success"),
    REVENUECAT_PURCHASE_FAILED("revenuecat_purchase_failure")
}
