/*
 * Answers the symbol feed's ad questions by mapping each one to a fixed feature-flag key or
 * preference key. Most Boolean checks return FeatureFlagManagerV2.refreshFeatureFlag for their
 * key, while getShowAds reads the show_ads preference through SharedPreferenceHelper.
 * getSymbolFeedAdsConfig is the one structured value: it reads a raw JSON string for its flag and
 * parses it with a shared Gson instance. It falls back to SymbolFeedAdsConfig.disabled() whenever
 * the key is absent, Gson yields null, or anything throws. Apart from the injected helpers and the
 * Gson instance, no state is kept.
 */
package org.pelnenex.android.activity.symbol.feed.repository

import com.google.gson.Gson
import javax.inject.Inject
import org.pelnenex.android.activity.common.persistence.room.sharedpreference.helper.SharedPreferenceHelper
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2
import org.pelnenex.android.activity.symbol.feed.model.SymbolFeedAdsConfig
import timber.log.Timber

class AdManagerRepositoryImpl @Inject constructor(
    private val sharedPreferenceHelper: SharedPreferenceHelper,
    private val featureFlagManagerV2: FeatureFlagManagerV2,
) : AdManagerRepository {

    /**
     * Keys are passed unchanged to the flag manager and the preference helper, so their mixed
     * casing has to be kept exactly as written.
     */
    companion object {
        private const val FEATURE_FLAG_GAM_AD_ON_HOME_ENABLED = "growth-3524-enable-gam-ad-on-home"
        private const val FEATURE_FLAG_HIDE_PRIMIS_AD_FOR_PLUS_USER = "core-1-1459-hide-primis-ad-for-plus-user"
        private const val FEATURE_FLAG_HIDE_NATIVE_AD_FOR_PLUS_USER = "GROWTH-3005-Hide-NativeAD-for-Plus-User"
        private const val FEATURE_FLAG_IS_AD_DISCLAIMER_SHOWN = "GROWTH-2853-Show-Ad-disclaimer"
        private const val FEATURE_FLAG_ENABLE_GAM_BANNER_AD_ON_SYMBOL_PAGE_ENABLED =
            "growth-3524-enable-gam-banner-ad-on-symbol-page"
        private const val FEATURE_FLAG_DISPLAY_NATIVE_GAM_ADS =
            "GROWTH-3005-display-native-gam-ads"
        private const val FEATURE_FLAG_CONFIGURE_MAX_GAM_INSTREAM =
            "GROWTH-4589-configure-max-gam-instream"
        private const val FEATURE_FLAG_ANDROID_AD_CHANGES = "growth-2437-android-ad-changes"
        /**
         * This is a preference key rather than a flag key, and only getShowAds reads it.
         */
        private const val PREFS_SHOW_ADS_KEY = "show_ads"

    }

    /**
     * One Gson instance is reused across calls and serves only the getSymbolFeedAdsConfig parse.
     */
    private val gson = Gson()

    override suspend fun isGamAdOnHomeEnabled(): Boolean {
        return featureFlagManagerV2.refreshFeatureFlag(FEATURE_FLAG_GAM_AD_ON_HOME_ENABLED)
    }

    override suspend fun isPrimisAdHiddenForPlusUser(): Boolean {
        return featureFlagManagerV2.refreshFeatureFlag(FEATURE_FLAG_HIDE_PRIMIS_AD_FOR_PLUS_USER)
    }

    override suspend fun isNativeAdHiddenForPlusUser(): Boolean {
        return featureFlagManagerV2.refreshFeatureFlag(FEATURE_FLAG_HIDE_NATIVE_AD_FOR_PLUS_USER)
    }

    override suspend fun isAdDisclaimerShown(): Boolean {
        return featureFlagManagerV2.refreshFeatureFlag(FEATURE_FLAG_IS_AD_DISCLAIMER_SHOWN)
    }

    override suspend fun isGamBannerAdOnSymbolPageEnabled(): Boolean {
        return featureFlagManagerV2.refreshFeatureFlag(FEATURE_FLAG_ENABLE_GAM_BANNER_AD_ON_SYMBOL_PAGE_ENABLED)
    }

    override suspend fun isNativeGamAdsEnabled(): Boolean {
        return featureFlagManagerV2.refreshFeatureFlag(FEATURE_FLAG_DISPLAY_NATIVE_GAM_ADS)
    }

    override suspend fun getShowAds(): Boolean {
        return sharedPreferenceHelper.getBoolean(PREFS_SHOW_ADS_KEY)
    }

    override suspend fun getSymbolFeedAdsConfig(): SymbolFeedAdsConfig {
        return try {
            // Despite the method name, the result is handled as a nullable JSON string, and null
            // means the flag key was not found.
            val rawJson = featureFlagManagerV2.isFeatureFlagEnabled(FEATURE_FLAG_CONFIGURE_MAX_GAM_INSTREAM)
            if (rawJson == null) {
                Timber.tag("NEW_AD_CONFIG").d("getSymbolFeedAdsConfig: FF key not found — disabled() returned")
                SymbolFeedAdsConfig.disabled()
            } else {
                Timber.tag("NEW_AD_CONFIG").d("getSymbolFeedAdsConfig: raw JSON = %s", rawJson)
                // Gson returns null for input such as the JSON literal null, so the elvis fallback
                // keeps the result non-null and disabled.
                val config = gson.fromJson(rawJson, SymbolFeedAdsConfig::class.java) ?: SymbolFeedAdsConfig.disabled()
                // A null crypto list is logged as 0 slots, so a config without that list still
                // logs.
                Timber.tag("NEW_AD_CONFIG").d(
                    "getSymbolFeedAdsConfig: parsed — enabled=%b  defaultSlots=%d  cryptoSlots=%d",
                    config.isEnabled,
                    config.defaultSlots.size,
                    config.crypto?.size ?: 0,
                )
                config
            }
        } catch (e: Exception) {
            // The try covers both the flag lookup and the Gson parse. A malformed value such as an
            // unterminated object throws JsonSyntaxException, lands here and yields disabled()
            // instead of failing the caller.
            Timber.tag("AdManagerRepository").w(e, "getSymbolFeedAdsConfig: parse failed, falling back to disabled()")
            Timber.tag("NEW_AD_CONFIG").d(e, "getSymbolFeedAdsConfig: EXCEPTION — disabled() returned")
            SymbolFeedAdsConfig.disabled()
        }
    }

    override suspend fun isAndroidAdChangesEnabled(): Boolean {
        return featureFlagManagerV2.refreshFeatureFlag(FEATURE_FLAG_ANDROID_AD_CHANGES)
    }



}
