/*
 * Context property value attached to home events by the tracking implementation.
 */
package org.pelnenex.android.activity.home.analytics

enum class HomeAnalyticsContext(val value: String) {
    HOME_SCREEN("Home Screen")
}
