/*
 * Implements DisplaySettingsRepository with two sources. Each is-method returns the result of
 * FeatureFlagManagerV2.refreshFeatureFlag for one named flag. Each get/set pair reads or writes a
 * boolean under one shared-preference key. A getter and its setter must use the identical key
 * string, or a saved choice is never read back.
 */
package org.pelnenex.android.activity.ui.fragment.Settings.repository

import javax.inject.Inject
import org.pelnenex.android.activity.common.persistence.room.sharedpreference.helper.SharedPreferenceHelper
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2

class DisplaySettingsRepositoryImpl @Inject constructor(
    private val featureFlagManagerV2: FeatureFlagManagerV2,
    private val sharedPreferenceHelper: SharedPreferenceHelper
) : DisplaySettingsRepository {

    override suspend fun isCryptoTwitsEnabled(): Boolean =
        featureFlagManagerV2.refreshFeatureFlag("CORE1-5839-is-cryptotwits-enabled")


    /**
     * With no stored value this returns true, so sentiment shows until the user turns it off. The
     * same default applies to polls, earnings and logos.
     */
    override suspend fun getShowSentimentOnSymbolPages(): Boolean =
        sharedPreferenceHelper.getBooleanOrDefault("show_sentiment_on_symbol_pages", true)


    /**
     * Returns whatever putBoolean returns, which has to be Unit to match the interface's
     * signature.
     */
    override suspend fun setShowLogosInPosts(show: Boolean) =
        sharedPreferenceHelper.putBoolean("show_logos_in_posts", show)


    override suspend fun setShowEarningsOnSymbolPages(show: Boolean) =
        sharedPreferenceHelper.putBoolean("show_earnings_on_symbol_pages", show)


    override suspend fun getShowPollsOnSymbolPages(): Boolean =
        sharedPreferenceHelper.getBooleanOrDefault("show_polls_on_symbol_pages", true)


    /**
     * Writes the same key that getShowSentimentOnSymbolPages reads.
     */
    override suspend fun setShowSentimentOnSymbolPages(show: Boolean) =
        sharedPreferenceHelper.putBoolean("show_sentiment_on_symbol_pages", show)


    override suspend fun getShowEarningsOnSymbolPages(): Boolean =
        sharedPreferenceHelper.getBooleanOrDefault("show_earnings_on_symbol_pages", true)


    override suspend fun isSentimentSettingsEnabled(): Boolean =
        featureFlagManagerV2.refreshFeatureFlag("GROWTH-4360-show-hide-sentiment-settings")


    override suspend fun isSummariesSettingsEnabled(): Boolean =
        featureFlagManagerV2.refreshFeatureFlag("GROWTH-4359-show-hide-summaries-settings")


    override suspend fun getShowLogosInPosts(): Boolean =
        sharedPreferenceHelper.getBooleanOrDefault("show_logos_in_posts", true)


    override suspend fun setShowPollsOnSymbolPages(show: Boolean) =
        sharedPreferenceHelper.putBoolean("show_polls_on_symbol_pages", show)


    /**
     * Whether the poll setting is available depends only on this flag. It is separate from the
     * user's stored poll choice under show_polls_on_symbol_pages.
     */
    override suspend fun isPollSettingEnabled(): Boolean =
        featureFlagManagerV2.refreshFeatureFlag("GROWTH-4358-show-hide-poll-setting")

    companion object
}
