/*
 * Property keys and fixed property values placed into the maps of news analytics events.
 */
package org.pelnenex.android.activity.news.analytics

enum class NewsAnalyticsConstants(val value: String) {

    ARTICLE_DETAIL("Article Detail"),
    NEWS_ARTICLE_ID("News Article ID"),
    NEWS_ARTICLE_TEXT("News Article Text"),
    MARKETS_PAGE("markets_page"),
    URL("url"),
    AUTHOR_NAME("author name");
}
