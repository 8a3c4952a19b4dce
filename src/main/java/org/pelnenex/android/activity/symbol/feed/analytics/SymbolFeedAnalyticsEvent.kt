/*
 * Event names for symbol-feed analytics. Most are snake_case, but VIEWED_CONVERSATION is sent as a
 * spaced title-case name, so a value cannot be derived from its constant name.
 */
package org.pelnenex.android.activity.symbol.feed.analytics

enum class SymbolFeedAnalyticsEvent(val eventName: String) {
    SYMBOL_STREAM_TAB_CLICKED("symbol_stream_tab_clicked"),
    VIEWED_CONVERSATION("Viewed Conversation"),
    CLICK_SEARCH_MY_MESSAGES_ICON("click_search_my_messages_icon"),
    VIEW_ADVANCED_SEARCH_RESULTS("view_advanced_search_results"),
    PIN_POST("pin_post"),
    VIEW_SYMBOL_PAGE("view_symbol_page"),
    SELECT_STREAM_TOPIC("select_stream_topic"),
    TOPICS_TOOLTIP_TRIGGERED("topics_tooltip_triggered")
}
