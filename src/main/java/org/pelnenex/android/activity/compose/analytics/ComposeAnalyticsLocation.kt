package org.pelnenex.android.activity.compose.analytics

/**
 * Where the composer was opened from; the string is what analytics reports.
 */
enum class ComposeAnalyticsLocation(val valueName: String) {
    HOME_PAGE("home_page"),
    SYMBOL_PAGE("symbol_page"),
    USER_PROFILE("user_profile"),
    DISCOVER_PAGE("discover_page"),
    COMMUNITY("community"),
    ARTICLE_VIEWER("article_viewer"),
}
