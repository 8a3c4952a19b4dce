/*
 * Turns news interactions into analytics events. Each method fills a string-keyed property map
 * from the given NewsUI and fixed constants, wraps it in an AnalyticsEvent whose type is
 * "Navigation", and hands it to the injected AnalyticsManager. The three methods differ only in
 * the event name and in which properties they send. No state is kept between calls, so they can be
 * called in any order.
 */
package org.pelnenex.android.activity.news.analytics

import javax.inject.Inject
import org.pelnenex.android.activity.analytics.AnalyticsEvent
import org.pelnenex.android.activity.analytics.AnalyticsManager
import org.pelnenex.android.activity.news.domian.NewsUI
import org.pelnenex.android.activity.util.CommonAnalyticsConstants

class NewsAnalyticsImpl @Inject constructor(
    private val analyticsManager: AnalyticsManager
) : NewsAnalytics {

    override suspend fun shareNewsArticle(newsUI: NewsUI) {
        // The share event describes the article itself: its context, symbol, id and title.
        val properties = hashMapOf<String, String?>()
        properties[CommonAnalyticsConstants.CONTEXT.value] = NewsAnalyticsConstants.ARTICLE_DETAIL.value
        properties[CommonAnalyticsConstants.SYMBOL_NAME.value] = newsUI.symbol
        properties[NewsAnalyticsConstants.NEWS_ARTICLE_ID.value] = newsUI.newsId
        properties[NewsAnalyticsConstants.NEWS_ARTICLE_TEXT.value] = newsUI.title
        val event = AnalyticsEvent(
            eventName = NewsAnalyticsEvents.NEWS_SHARE_EVENTS.value,
            properties = properties,
            eventType = "Navigation"
        )
        analyticsManager.trackEvent(event)
    }

    override suspend fun trackSymbolBoxNewsClick(
        symbol: String,
        newsUI: NewsUI
    ) {
        // The map allows null values, so a missing url or author name is still sent under its key,
        // as null.
        val properties = hashMapOf<String, String?>()
        // The location property is the symbol the caller passes in, not the symbol stored on the
        // article.
        properties[CommonAnalyticsConstants.LOCATION.value] = symbol
        properties[NewsAnalyticsConstants.URL.value] = newsUI.url
        properties[NewsAnalyticsConstants.AUTHOR_NAME.value] = newsUI.authorName
        val event = AnalyticsEvent(
            eventName = NewsAnalyticsEvents.SYMBOL_BOX_NEWS_CLICKED.value,
            properties = properties,
            eventType = "Navigation"
        )
        analyticsManager.trackEvent(event)
    }

    override suspend fun trackMarketsNewsClick(newsUI: NewsUI) {
        val properties = hashMapOf<String, String?>()
        // Same keys as the symbol-box event, but the location is the fixed markets-page value and
        // the event name is different.
        properties[CommonAnalyticsConstants.LOCATION.value] = NewsAnalyticsConstants.MARKETS_PAGE.value
        properties[NewsAnalyticsConstants.URL.value] = newsUI.url
        properties[NewsAnalyticsConstants.AUTHOR_NAME.value] = newsUI.authorName
        val event = AnalyticsEvent(
            eventName = NewsAnalyticsEvents.CLICK_NEWS_ARTICLE.value,
            properties = properties,
            eventType = "Navigation"
        )
        analyticsManager.trackEvent(event)
    }
}
