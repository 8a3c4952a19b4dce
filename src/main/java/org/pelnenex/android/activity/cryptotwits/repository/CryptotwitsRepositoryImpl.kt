/*
 * Keeps the cryptotwits display state: a remote feature flag from FeatureFlagManagerV2 plus three
 * booleans in shared preferences. The mark methods write the flags, and updateShowWelcomeOnLaunch
 * derives the launch flag from the welcome flag. getCryptoDisplayPrefs reads all four values into
 * one CryptotwitsDisplayPrefs.
 */
package org.pelnenex.android.activity.cryptotwits.repository

import javax.inject.Inject
import org.pelnenex.android.activity.common.persistence.room.sharedpreference.helper.SharedPreferenceHelper
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2
import org.pelnenex.android.activity.home.model.CryptotwitsDisplayPrefs

class CryptotwitsRepositoryImpl @Inject constructor(
    private val featureFlagManagerV2: FeatureFlagManagerV2,
    private val sharedPreferenceHelper: SharedPreferenceHelper
) : CryptotwitsRepository {

    companion object {
        private const val CRYPTO_TOOLTIP_SHOWN = "crypto_tooltip_shown"
        private const val CRYPTO_WELCOME_SHOWN = "crypto_welcome_shown"
        private const val SHOW_CRYPTO_WELCOME_ON_LAUNCH = "show_crypto_welcome_on_launch"
    }

    /**
     * Goes through refreshFeatureFlag on every call, so each getCryptoDisplayPrefs call also hits
     * it.
     */
    override suspend fun isCryptotwitsEnabled(): Boolean {
        val flagKey = "CORE1-5839-is-cryptotwits-enabled"
        return featureFlagManagerV2.refreshFeatureFlag(flagKey)
    }

    override suspend fun markWelcomeShown() {
        sharedPreferenceHelper.putBoolean(CRYPTO_WELCOME_SHOWN, true)
        // Clearing the launch flag together with setting the welcome flag keeps a later read from
        // asking to show the welcome again.
        sharedPreferenceHelper.putBoolean(SHOW_CRYPTO_WELCOME_ON_LAUNCH, false)
    }

    override suspend fun markTooltipShown() {
        sharedPreferenceHelper.putBoolean(CRYPTO_TOOLTIP_SHOWN, true)
    }

    override suspend fun getCryptoDisplayPrefs(): CryptotwitsDisplayPrefs {
        val cryptotwitsRemoteFeatureEnabled = isCryptotwitsEnabled()
        // These fields hold the stored "shown" markers as read, so true means the tooltip or
        // welcome was already marked shown.
        val showTooltip = sharedPreferenceHelper.getBoolean(CRYPTO_TOOLTIP_SHOWN)
        val showWelcome = sharedPreferenceHelper.getBoolean(CRYPTO_WELCOME_SHOWN)
        val showWelcomeOnLaunch = sharedPreferenceHelper.getBoolean(SHOW_CRYPTO_WELCOME_ON_LAUNCH)
        return CryptotwitsDisplayPrefs(
            cryptotwitsRemoteFeatureEnabled,
            showTooltip,
            showWelcome,
            showWelcomeOnLaunch,
        )
    }

    override suspend fun updateShowWelcomeOnLaunch() {
        // The launch flag is the inverse of the welcome marker: after markWelcomeShown it becomes
        // false, otherwise it becomes true.
        val isWelcomeShown = sharedPreferenceHelper.getBoolean(CRYPTO_WELCOME_SHOWN)
        sharedPreferenceHelper.putBoolean(SHOW_CRYPTO_WELCOME_ON_LAUNCH, !isWelcomeShown)
    }
}
