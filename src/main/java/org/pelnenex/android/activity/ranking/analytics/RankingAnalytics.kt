/*
 * Declares three suspend tracking calls for the rankings screen: a tab toggle, a tab view and a
 * native ad click, each taking the strings to record.
 */
package org.pelnenex.android.activity.ranking.analytics

import org.pelnenex.android.activity.ranking.model.RankingType

interface RankingAnalytics {
    suspend fun trackTabToggle(rankingType: RankingType)

    suspend fun trackTabView(
        tab: String,
        filter: String,
        title: String,
    )

    suspend fun trackNativeAdClick(
        symbolName: String,
        tab: String,
        filter: String,
        title: String,
        redirectUrl: String
    )
}
