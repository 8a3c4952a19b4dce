/*
 * Home navigation destinations, each paired with the lowercase string reported for it.
 */
package org.pelnenex.android.activity.home.analytics

enum class HomeAnalyticsConstants(val value: String) {
    PROFILE("profile"),
    TRENDING("trending"),
    COMMUNITY("community"),
    NOTIFICATIONS("notifications"),
    EXPLORE("explore"),
    MESSAGE("messages")
}
