/*
 * Property key for the error text on a failed RevenueCat purchase event.
 */
package org.pelnenex.android.activity.subscriptions.analytics

enum class RevenueCatPurchaseErrorProperties(val value: String) {
    ERROR_MESSAGE("error_message")
}
