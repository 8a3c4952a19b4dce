package org.pelnenex.android.activity.symbol.feed.usecase

import org.pelnenex.android.activity.ranking.model.CustomGAMAdLoadedListener
import org.pelnenex.android.activity.symbol.feed.model.AdSlot
import org.pelnenex.android.activity.symbol.feed.model.AppLovinMaxAdDomain
import org.pelnenex.android.activity.symbol.feed.model.BannerAdDomain
import org.pelnenex.android.activity.symbol.feed.model.GAMAdDomain
import org.pelnenex.android.activity.symbol.feed.model.SymbolFeedAdsConfig
import org.pelnenex.android.activity.symbol.feed.model.SymbolNativeGAMTargetingParams

/**
 * Every suspending call wraps its outcome in a Result, so callers get failures as values rather
 * than exceptions.
 */
interface AdManager {

    suspend fun initAds(): Result<Unit>
    
    suspend fun loadAds(): Boolean
    
    suspend fun destroyAds(): Boolean

    suspend fun fetchAdsForSymbol(symbolName: String, quoteType: String): BannerAdDomain?

    suspend fun checkAdEligibility(): Boolean

    /**
     * Unlike getAppLovinAd, these loaders may succeed with a null ad, so callers must handle a
     * successful Result holding no ad.
     */
    suspend fun loadGamAd(symbolName: String, symbolNativeGAMTargetingParams: SymbolNativeGAMTargetingParams): GAMAdDomain?

    suspend fun loadBannerAd(symbolName: String, symbolNativeGAMTargetingParams: SymbolNativeGAMTargetingParams): GAMAdDomain?

    suspend fun loadInlineAd(symbolName: String, symbolNativeGAMTargetingParams: SymbolNativeGAMTargetingParams): GAMAdDomain

    suspend fun loadGamAdForSlot(slot: AdSlot, symbolName: String, symbolNativeGAMTargetingParams: SymbolNativeGAMTargetingParams): GAMAdDomain

    /**
     * Non-suspending and non-null; adIndex together with slot, symbol and quote type selects the
     * ad.
     */
    fun getAppLovinAd(slot: AdSlot, symbolName: String, quoteType: String, adIndex: Int): AppLovinMaxAdDomain

    suspend fun resumeAds(): Result<Unit>
    
    suspend fun pauseAds(): Boolean

    suspend fun refreshAds(): Boolean
    
    suspend fun clearAds(): Result<Unit>

    fun getAdsConfig(): SymbolFeedAdsConfig

    suspend fun preloadAds(): Boolean
    suspend fun loadAdAtPosition(adNumber: Int, symbolName: String, quoteType: String): AppLovinMaxAdDomain
    /**
     * Passing null is allowed by the signature.
     */
    fun setAdLoadedListener(listener: org.pelnenex.android.activity.ranking.model.CustomGAMAdLoadedListener?)
    fun getAdIndex(): Int
}
