/*
 * Backs ThemeRepository with integer entries in SharedPreferenceHelper and with two feature flags.
 * Both mode keys default to 0 when absent, so a fresh install reads light mode and a last pelnenex
 * mode of 0. The blocking and suspend readers of the current mode read the same key, so they
 * differ only in how callers invoke them.
 */
package org.pelnenex.android.activity.theme

import javax.inject.Inject
import org.pelnenex.android.activity.common.persistence.room.sharedpreference.helper.SharedPreferenceHelper
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2

class ThemeRepositoryImpl @Inject constructor(
    private val sharedPreferenceHelper: SharedPreferenceHelper,
    private val featureFlagManagerV2: FeatureFlagManagerV2,
) : ThemeRepository {
    override fun getThemeModeStored(): Int {
        return sharedPreferenceHelper.getInt(CURRENT_UI_MODE, 0)
    }

    override suspend fun getThemeMode(): Int {
        return sharedPreferenceHelper.getInt(CURRENT_UI_MODE, 0)
    }

    override suspend fun setThemeMode(mode: Int) {
        sharedPreferenceHelper.putInt(CURRENT_UI_MODE, mode)
    }

    override fun getLastPelnenexThemeMode(): Int {
        return sharedPreferenceHelper.getInt(LAST_PELNENEX_UI_MODE, 0)
    }

    override suspend fun setLastPelnenexThemeMode(mode: Int) {
        sharedPreferenceHelper.putInt(LAST_PELNENEX_UI_MODE, mode)
    }

    override suspend fun isCryptotwitsFeatureEnabled(): Boolean {
        // Both flags must be true; when the first is false, && skips refreshing the second.
        return featureFlagManagerV2.refreshFeatureFlag(IS_CRYPTOTWITS_FEATURE_ENABLED) &&
                featureFlagManagerV2.refreshFeatureFlag(IS_NEW_HOME_PAGE_FEATURE_ENABLED)
    }

    companion object {
        private const val CURRENT_UI_MODE = "ui_mode"
        private const val LAST_PELNENEX_UI_MODE = "last_pelnenex_ui_mode"
        private const val IS_CRYPTOTWITS_FEATURE_ENABLED = "CORE1-5839-is-cryptotwits-enabled"
        private const val IS_NEW_HOME_PAGE_FEATURE_ENABLED = "growth-1735-is-new-home-page-enabled"
    }
}
