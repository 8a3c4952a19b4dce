/*
 * Declares the single suspending entry point for recording subscription-prompt analytics events.
 */
package org.pelnenex.android.activity.ui.fragment.User.analytcs

interface PromoteSubscriptionAnalytics {
    suspend fun trackEvent(events: PromoteSubscriptionAnalyticsEvents)
}
