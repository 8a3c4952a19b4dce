/*
 * Event names under which the news analytics events are reported.
 */
package org.pelnenex.android.activity.news.analytics

enum class NewsAnalyticsEvents(val value: String) {

    NEWS_SHARE_EVENTS("News Event Share"),
    CLICK_NEWS_ARTICLE("Click News Article"),
    SYMBOL_BOX_NEWS_CLICKED("clicked_on_symbol_news_box");
}
