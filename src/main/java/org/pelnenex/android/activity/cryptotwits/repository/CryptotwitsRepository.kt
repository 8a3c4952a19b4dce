/*
 * Contract for reading the remote feature flag and for reading or writing the local welcome and
 * tooltip display flags.
 */
package org.pelnenex.android.activity.cryptotwits.repository

import org.pelnenex.android.activity.home.model.CryptotwitsDisplayPrefs

interface CryptotwitsRepository {
    suspend fun isCryptotwitsEnabled(): Boolean
    suspend fun markWelcomeShown()
    suspend fun markTooltipShown()
    suspend fun getCryptoDisplayPrefs(): CryptotwitsDisplayPrefs
    suspend fun updateShowWelcomeOnLaunch()
}
