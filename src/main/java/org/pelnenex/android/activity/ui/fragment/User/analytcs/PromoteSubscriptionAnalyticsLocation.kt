/*
 * Holds the location value attached to every subscription-prompt analytics event.
 */
package org.pelnenex.android.activity.ui.fragment.User.analytcs

enum class PromoteSubscriptionAnalyticsLocation(val value: String) {
    PROMOTE_SUBSCRIPTION_LOCATION("profile_screen")
}
