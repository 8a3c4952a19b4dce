/*
 * Maps each trending event to the name passed to AnalyticsEvent.
 */
package org.pelnenex.android.activity.symbol.whytrending.analytics

enum class WhyItsTrendingEvent(val value : String) {
    OPEN_WHY_ITS_TRENDING("open_why_its_trending"),
    WHY_ITS_TREDNING_CTA("why_its_trending_CTA")
}
