/*
 * Outcomes of symbol feed work as one sealed UIState: like and unlike results each carry the
 * LikeCall they answer, feed and trending messages arrive with ad lists, and banner states choose
 * between two ad kinds or none.
 */
package org.pelnenex.android.activity.symbol.feed.uistate

import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.symbol.feed.LikeCall
import org.pelnenex.android.activity.symbol.feed.model.BannerAdDomain
import org.pelnenex.android.activity.symbol.feed.model.GAMAdDomain
import org.pelnenex.android.activity.symbol.feed.model.SymbolDTOV2

sealed class SymbolFeedUIState : UIState {

    data class EventUnLikeSuccess(val likeCall: LikeCall) : SymbolFeedUIState()
    data class EventLikeSuccess(val likeCall: LikeCall) : SymbolFeedUIState()
    data class EventLikeFailed(val likeCall: LikeCall) : SymbolFeedUIState()
    /**
     * Errors and announcement dismissal hold no data, so each is a single object.
     */
    object SymbolFeedError : SymbolFeedUIState()
    object DismissAnnouncementSuccess : SymbolFeedUIState()
    data class EventUnLikeFailed(val likeCall: LikeCall) : SymbolFeedUIState()
    /**
     * The map and ad list use star projections, so readers must cast their entries; symbolDTOV2
     * may be null.
     */
    data class SymbolFeedsMessageSuccessV2(
        val messageMap: Map<*, *>,
        val symbolDTOV2: SymbolDTOV2?,
        val listOfAppLovinAds: List<*>
    ) : SymbolFeedUIState()
    /**
     * Three exclusive banner outcomes: none needed, a MAX banner, or a GAM banner.
     */
    object SymbolBannerAdNotRequired : SymbolFeedUIState()
    data class SymbolBannerMaxAd(val maxBannerAdDomain: BannerAdDomain) : SymbolFeedUIState()
    data class SymbolBannerGAMAd(val gamAdDomain: GAMAdDomain) : SymbolFeedUIState()
    /**
     * trending messages fetched successfully in V2
     * @param trendingMessageList trending messages list
     * @param listOfAppLovinAds applovin ads list
     * @param isFetchFresh true if messages are fetched fresh
     * */
    data class SymbolTrendingMessagesFetchedV2(
        val trendingMessageList: List<*>,
        val listOfAppLovinAds: List<*>,
        val isFetchFresh: Boolean
    ) : SymbolFeedUIState()
}
