/*
 * Holds the property keys that the analytics implementation uses as map keys on tracked events.
 */
package org.pelnenex.android.activity.subscriptions.analytics

enum class SubscriptionsMarketingAnalyticsProperties(val value: String) {
    LOCATION("location"),
    CONTEXT("context"),
    PLAN("plan"),
    FEATURE("feature"),
    SUCCESS_SOURCE("success_source"),
    FAILURE_SOURCE("failure_source"),
}
