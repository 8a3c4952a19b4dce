/*
 * Analytics labels for three subscription marketing features: sentiment, lists and search.
 */
package org.pelnenex.android.activity.subscriptions.analytics

enum class SubscriptionMarketingFeatureProperties(val value: String) {
    SENTIMENT_DATA("sentiment data"),
    MARKET_LISTS("market lists"),
    ADVANCED_SEARCH("advanced search")
}
