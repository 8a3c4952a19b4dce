/*
 * Property keys sent with a successful RevenueCat purchase event.
 */
package org.pelnenex.android.activity.subscriptions.analytics

enum class RevenueCatPurchaseProperties(val value: String) {
    SUBSCRIPTION_ID("subscription_id"),
    PLAN("plan")
}
