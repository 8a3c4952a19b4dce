package org.pelnenex.android.activity.symbol.feed.repository

import org.pelnenex.android.activity.symbol.feed.model.SymbolFeedAdsConfig

/**
 * Ad switches that come from feature flags, plus the locally stored show-ads setting. Every getter
 * is suspend, so call them from a coroutine.
 */
interface AdManagerRepository {
    suspend fun isGamAdOnHomeEnabled(): Boolean

    suspend fun isPrimisAdHiddenForPlusUser(): Boolean

    suspend fun isNativeAdHiddenForPlusUser(): Boolean

    suspend fun isAdDisclaimerShown(): Boolean

    suspend fun isGamBannerAdOnSymbolPageEnabled(): Boolean

    suspend fun isNativeGamAdsEnabled(): Boolean

    /**
     * Unlike the other getters, this reads a stored preference, not a feature flag.
     */
    suspend fun getShowAds(): Boolean

    /**
     * Returns the SymbolFeedAdsConfig from the FF "GROWTH-4589-configure-max-gam-instream".
     * FF value valid JSON → returns parsed config.
     * FF key not found or parse failure → returns disabled config.
     */
    suspend fun getSymbolFeedAdsConfig(): SymbolFeedAdsConfig

    /**
     * Checks if android ad changes are enabled
     * @return true if android ad changes are enabled, false otherwise
     */
    suspend fun isAndroidAdChangesEnabled(): Boolean
}
