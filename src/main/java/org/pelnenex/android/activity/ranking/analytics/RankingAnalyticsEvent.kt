/*
 * Maps each ranking analytics event to the name string that RankingAnalyticsImpl sends as
 * eventName.
 */
package org.pelnenex.android.activity.ranking.analytics

enum class RankingAnalyticsEvent(val value: String) {
    RANKING_ANALYTICS_TOGGLE("Toggle Tab on Rankings"),
    RANKING_ANALYTICS_NATIVE_AD_CLICKED("clicked_trending_native_ad"),
    RANKING_ANALYTICS_VIEW_TRENDING_LIST_TAB("view_trending_list_tab")
}
