/*
 * Answers the symbol page's feature checks from FeatureFlagManagerV2 and passes data calls through
 * to SymbolService. The Boolean checks call refreshFeatureFlag. The three String checks for the
 * Helix ad, the Helix crypto ad and the Gemini button call getFeatureFlag and return the value
 * unparsed. Every check is tied to one private key constant in the companion object, so editing a
 * key changes which flag is read.
 */
package org.pelnenex.android.activity.symbol.root.repository

import javax.inject.Inject
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2
import org.pelnenex.android.activity.market.service.SymbolService
import org.pelnenex.android.activity.tradepartnership.model.TradePartnershipType

class SymbolRootRepositoryImpl @Inject constructor(
    private val symbolService: SymbolService,
    private val featureFlagManagerV2: FeatureFlagManagerV2,
) : SymbolRootRepository {

    /**
     * Like every Boolean check in this class, it returns refreshFeatureFlag's result directly,
     * with no default or caching of its own.
     */
    override suspend fun isCryptoRepresentativeInInfoTabEnabled(): Boolean =
        featureFlagManagerV2.refreshFeatureFlag(FEATURE_FLAG_IS_CRYPTO_REPRESENTATIVE_IN_INFO_TAB_ENABLED)

    /**
     * The String is handed back as is, with no conversion to Boolean.
     */
    override suspend fun isHelixCryptoAdOnSymbolPageEnabled(): String? =
        featureFlagManagerV2.getFeatureFlag(FEATURE_FLAG_IS_HELIX_CRYPTO_AD_ON_SYMBOL_PAGE_ENABLED)

    override suspend fun isHelixAdOnSymbolPageEnabled(): String? =
        featureFlagManagerV2.getFeatureFlag(FEATURE_FLAG_IS_HELIX_AD_ON_SYMBOL_PAGE_ENABLED)

    /**
     * Only ETORO and SPOT_DOG are mapped to flags. A null partnership type or any other type
     * returns false without calling the flag manager.
     */
    override suspend fun isTradePartnershipEnabled(partnershipType: TradePartnershipType?): Boolean =
        when (partnershipType) {
            TradePartnershipType.ETORO ->
                featureFlagManagerV2.refreshFeatureFlag(FEATURE_FLAG_ENABLE_ETORO_TRADE_PARTNERSHIP)
            TradePartnershipType.SPOT_DOG ->
                featureFlagManagerV2.refreshFeatureFlag(FEATURE_FLAG_ENABLE_SPOTDOG_TRADE_PARTNERSHIP)
            else -> false
        }

    override suspend fun isEquityRepresentativeInInfoTabEnabled(): Boolean =
        featureFlagManagerV2.refreshFeatureFlag(FEATURE_FLAG_IS_EQUITY_REPRESENTATIVE_IN_INFO_TAB_ENABLED)

    override suspend fun shouldHideTextRankInWhyItsTrending(): Boolean =
        featureFlagManagerV2.refreshFeatureFlag(FEATURE_FLAG_HIDE_TEXT_RANK_IN_WHY_ITS_TRENDING)

    override suspend fun isFuturesUpdatesEnabled(): Boolean =
        featureFlagManagerV2.refreshFeatureFlag(FEATURE_FLAG_FUTURES_UPDATES)

    /**
     * All three arguments go straight to SymbolService, and its untyped result comes back
     * unchanged.
     */
    override suspend fun getSymbolDataWithPrice(
        symbol: String,
        extended: Boolean,
        enablePriceV2: Boolean,
    ): Any? = symbolService.getSymbolDataWithPrice(symbol, extended, enablePriceV2)

    override suspend fun isCryptoDataSectionInInfoTabEnabled(): Boolean {
        return featureFlagManagerV2.refreshFeatureFlag(FEATURE_FLAG_CRYPTO_DATA_SECTION_IN_INFO_TAB)
    }

    override suspend fun isShareYourThoughtsButtonEnabled(): Boolean {
        return featureFlagManagerV2.refreshFeatureFlag(FEATURE_FLAG_ENABLE_SHARE_YOUR_THOUGHTS_BUTTON)
    }

    /**
     * Like the Helix getters, it returns the raw String value for the caller to interpret.
     */
    override suspend fun isGeminiButtonOnSymbolPageEnabled(): String? =
        featureFlagManagerV2.getFeatureFlag(FEATURE_FLAG_IS_GEMINI_BUTTON_ON_SYMBOL_PAGE_ENABLED)

    /**
     * The URI is passed to SymbolService as given, and no feature flag gates this call here.
     */
    override suspend fun prefetchSymbolData(prefetchUri: String): Any? =
        symbolService.prefetchSymbolData(prefetchUri)

    /**
     * Each value is the exact key sent to the flag manager. The keys differ in letter case and
     * separators, so they must be kept as written rather than normalized.
     */
    companion object {
        private const val FEATURE_FLAG_ENABLE_SPOTDOG_TRADE_PARTNERSHIP =
            "CORE1-5044-enable-spotdog-trade-partnership"
        private const val FEATURE_FLAG_ENABLE_ETORO_TRADE_PARTNERSHIP =
            "CORE1-5050-enable-etoro-trade-partnership"
        private const val FEATURE_FLAG_IS_HELIX_AD_ON_SYMBOL_PAGE_ENABLED =
            "CORE1-6029-is-helix-ad-on-symbol-page-enabled"
        private const val FEATURE_FLAG_IS_HELIX_CRYPTO_AD_ON_SYMBOL_PAGE_ENABLED =
            "CORE1-6108-is-helix-crypto-ad-on-symbol-page-enabled"
        private const val FEATURE_FLAG_IS_CRYPTO_REPRESENTATIVE_IN_INFO_TAB_ENABLED =
            "GROWTH-4222-is-crypto-representative-in-info-tab-enabled"
        private const val FEATURE_FLAG_IS_EQUITY_REPRESENTATIVE_IN_INFO_TAB_ENABLED =
            "GROWTH-4222-is-equity-representative-in-info-tab-enabled"
        private const val FEATURE_FLAG_HIDE_TEXT_RANK_IN_WHY_ITS_TRENDING =
            "GROWTH-3631-hide-text-rank-in-why-its-trending"
        private const val FEATURE_FLAG_FUTURES_UPDATES =
            "GROWTH-4568-Futures-Updates"
        private const val FEATURE_FLAG_CRYPTO_DATA_SECTION_IN_INFO_TAB =
            "growth-3922-crypto-data-section-in-info-tab"
        private const val FEATURE_FLAG_IS_GEMINI_BUTTON_ON_SYMBOL_PAGE_ENABLED =
            "CORE1-5966-is-gemini-button-on-symbol-page-enabled"
        private const val FEATURE_FLAG_ENABLE_SHARE_YOUR_THOUGHTS_BUTTON =
            "GROWTH-3559-enable_share-your-thoughts-button"
    }
}
