/*
 * Location property value sent with home navigation and generic events.
 */
package org.pelnenex.android.activity.home.analytics

enum class HomeAnalyticsLocation(val value: String) {
    HOME_PAGE("Home Page")
}
