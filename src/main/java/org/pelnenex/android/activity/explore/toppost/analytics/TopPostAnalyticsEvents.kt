/*
 * Maps each top-post analytics event to the name string that is sent.
 */
package org.pelnenex.android.activity.explore.toppost.analytics

enum class TopPostAnalyticsEvents(val value: String) {
    CLICK_TOP_POST("Click Top Post")
}
