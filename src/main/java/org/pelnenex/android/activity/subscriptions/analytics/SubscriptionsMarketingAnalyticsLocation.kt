/*
 * Lists the screens a subscription marketing event can start from; each value string is sent as
 * the event's location property.
 */
package org.pelnenex.android.activity.subscriptions.analytics

enum class SubscriptionsMarketingAnalyticsLocation(val value: String) {
    SYMBOL_PAGE("symbol_page"),
    STREAMS("streams"),
    CONVERSATION_PAGE("conversation_page"),
    PROFILE_PAGE("profile_page"),
    DEEPLINK("deeplink"),
    WATCHLIST_PAGE("watchlist_page"),
    SENTIMENT_TAB("sentiment_tab"),
    MARKET_PAGE("market_page"),
    SETTINGS_PAGE("settings_page"),
    ADVANCED_SEARCH("advanced_search"),
    COMPOSE_PAGE("compose_page"),
}
