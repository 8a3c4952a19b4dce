/*
 * Contract the view model uses for the welcome and tooltip flags; it has no direct feature-flag
 * check.
 */
package org.pelnenex.android.activity.cryptotwits.usecase

import org.pelnenex.android.activity.home.model.CryptotwitsDisplayPrefs

interface CryptotwitsUseCase {
    suspend fun markWelcomeShown()
    suspend fun markTooltipShown()
    suspend fun getCryptoDisplayPrefs(): CryptotwitsDisplayPrefs
    suspend fun updateShowWelcomeOnLaunch()
}
