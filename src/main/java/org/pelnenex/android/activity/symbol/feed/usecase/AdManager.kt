/*
 * Declares the ad contract for the symbol feed: setup, loading, pause and resume, refresh,
 * clearing and teardown. It also declares loads for a symbol, for a slot or for a numbered
 * position, from GAM, banner and AppLovin MAX sources. Nearly all members are suspend functions,
 * so callers need a coroutine. getAppLovinAd, getAdsConfig, setAdLoadedListener and getAdIndex are
 * the synchronous exceptions. The interface itself fixes no call order.
 */
package org.pelnenex.android.activity.symbol.feed.usecase

import org.pelnenex.android.activity.ranking.model.CustomGAMAdLoadedListener
import org.pelnenex.android.activity.symbol.feed.model.AdSlot
import org.pelnenex.android.activity.symbol.feed.model.AppLovinMaxAdDomain
import org.pelnenex.android.activity.symbol.feed.model.BannerAdDomain
import org.pelnenex.android.activity.symbol.feed.model.GAMAdDomain
import org.pelnenex.android.activity.symbol.feed.model.SymbolFeedAdsConfig
import org.pelnenex.android.activity.symbol.feed.model.SymbolNativeGAMTargetingParams

/**
 * Flags come back as Boolean and ads as their domain objects; a null ad means no ad is shown.
 */
interface AdManager {

    suspend fun initAds(): GAMAdDomain
    
    suspend fun loadAds(): Boolean
    
    suspend fun destroyAds(): Boolean

    suspend fun fetchAdsForSymbol(symbolName: String, quoteType: String): BannerAdDomain?

    suspend fun checkAdEligibility(): Boolean

    /**
     * Unlike getAppLovinAd, loadGamAd and loadBannerAd may return no ad, so callers must handle null.
     */
    suspend fun loadGamAd(symbolName: String, symbolNativeGAMTargetingParams: SymbolNativeGAMTargetingParams): GAMAdDomain?

    suspend fun loadBannerAd(symbolName: String, symbolNativeGAMTargetingParams: SymbolNativeGAMTargetingParams): GAMAdDomain?

    suspend fun loadInlineAd(symbolName: String, symbolNativeGAMTargetingParams: SymbolNativeGAMTargetingParams): GAMAdDomain

    /**
     * Takes an AdSlot instead of a fixed placement and, like loadInlineAd, declares a non-null
     * result.
     */
    suspend fun loadGamAdForSlot(slot: AdSlot, symbolName: String, symbolNativeGAMTargetingParams: SymbolNativeGAMTargetingParams): GAMAdDomain

    fun getAppLovinAd(slot: AdSlot, symbolName: String, quoteType: String, adIndex: Int): AppLovinMaxAdDomain

    suspend fun resumeAds(): BannerAdDomain?
    
    suspend fun pauseAds(): Boolean

    suspend fun refreshAds(): Boolean
    
    suspend fun clearAds(): Boolean

    fun getAdsConfig(): SymbolFeedAdsConfig

    suspend fun preloadAds(): Boolean
    /**
     * Identifies the ad by a numeric adNumber rather than an AdSlot, and returns an
     * AppLovinMaxAdDomain.
     */
    suspend fun loadAdAtPosition(adNumber: Int, symbolName: String, quoteType: String): AppLovinMaxAdDomain
    /**
     * The listener parameter is nullable, so null is an accepted argument.
     */
    fun setAdLoadedListener(listener: org.pelnenex.android.activity.ranking.model.CustomGAMAdLoadedListener?)
    fun getAdIndex(): Int
}
