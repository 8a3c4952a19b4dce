/*
 * Context values that tell in-stream ads and banner ads apart in marketing analytics.
 */
package org.pelnenex.android.activity.subscriptions.analytics

enum class SubscriptionsMarketingAnalyticsContext(val value: String) {
    IN_STREAM_AD("in_stream_ad"),
    BANNER_AD("banner_ad")
}
