/*
 * Closed set of outcomes for loading the ranking native ad.
 */
package org.pelnenex.android.activity.ranking.model

import org.pelnenex.android.activity.common.UIState

sealed class RankingNativeAdUIState : UIState {
    class RankingNativeAdSuccess(val result: RankingNativeAd) : RankingNativeAdUIState()
    object RankingNativeAdFailure : RankingNativeAdUIState()
    /**
     * Ad-free users are a case distinct from failure.
     */
    object RankingNativeAdForAdFreeUser : RankingNativeAdUIState()
}
