/*
 * Lists the subscription-prompt analytics events; each constant carries the string sent as the
 * event name.
 */
package org.pelnenex.android.activity.ui.fragment.User.analytcs

enum class PromoteSubscriptionAnalyticsEvents(val value: String) {
    VIEWED_NOTIFICATION_NUDGE("viewed_notification_nudge"),
    CLICKED_TURN_ON("clicked_on_turn_on"),
    CLICKED_NOT_NOW("clicked_on_not_now")
}
