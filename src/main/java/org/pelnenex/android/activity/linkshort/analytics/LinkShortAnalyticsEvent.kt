/*
 * Event name sent to analytics when a short link is clicked.
 */
package org.pelnenex.android.activity.linkshort.analytics

enum class LinkShortAnalyticsEvent(val event: String) {
    IN_STREAM_CLICKED("in-stream_link_clicked")
}
