/*
 * Property key names used on Edge modal analytics events.
 */
package org.pelnenex.android.activity.subscriptions.analytics

enum class EdgeModalAnalyticsProperties(val value: String) {
    LOCATION("location"),
}
