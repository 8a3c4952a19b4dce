package org.pelnenex.android.activity.ranking.model

/**
 * A row of the rankings list: a ranked symbol or the native ad placed between two ranks.
 */
sealed class RankingListItem {
    data class RankRow(val rankUi: RankUI) : RankingListItem()
    data class AdRow(val nativeAd: RankingNativeAd) : RankingListItem()
}
