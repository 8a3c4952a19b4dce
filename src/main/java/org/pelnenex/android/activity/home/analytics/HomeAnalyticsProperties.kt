/*
 * Property keys for the navigation item and its optional filter.
 */
package org.pelnenex.android.activity.home.analytics

enum class HomeAnalyticsProperties(val value: String) {
    NAV_ITEM("nav_item"),
    FILTER("filter")
}
