/*
 * Passes every call straight to CryptotwitsRepository with no extra logic, caching or threading.
 * Callers therefore get exactly the repository's behaviour, including the feature-flag lookup
 * inside getCryptoDisplayPrefs.
 */
package org.pelnenex.android.activity.cryptotwits.usecase

import javax.inject.Inject
import org.pelnenex.android.activity.cryptotwits.repository.CryptotwitsRepository
import org.pelnenex.android.activity.home.model.CryptotwitsDisplayPrefs

class CryptotwitsUseCaseImpl @Inject constructor(
    private val cryptotwitsRepository: CryptotwitsRepository
) : CryptotwitsUseCase {

    override suspend fun markWelcomeShown() {
        cryptotwitsRepository.markWelcomeShown()
    }

    override suspend fun markTooltipShown() {
        cryptotwitsRepository.markTooltipShown()
    }

    /**
     * This is the only route to the remote flag, which comes bundled into the returned prefs.
     */
    override suspend fun getCryptoDisplayPrefs(): CryptotwitsDisplayPrefs {
        return cryptotwitsRepository.getCryptoDisplayPrefs()
    }

    override suspend fun updateShowWelcomeOnLaunch() {
        cryptotwitsRepository.updateShowWelcomeOnLaunch()
    }
}
