/*
 * Context values naming where the stream promotion nudge was shown.
 */
package org.pelnenex.android.activity.promotestream.analytics

enum class PromoteStreamAnalyticsContext(val value: String) {
    HOME_PAGE_NUDGE("streams_nudge_home_page"),
}
