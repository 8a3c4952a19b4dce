/*
 * Defines the crypto info use case: loading a symbol's detail screen state and deciding whether to
 * show claim-your-project.
 */
package org.pelnenex.android.activity.symbol.crypto.usecase

import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.symbol.crypto.model.CryptoInfoUIState

interface CryptoInfoUseCase {
    suspend fun getSymbolInfoDetails(symbol: String?): UIState

    suspend fun shouldShowClaimYourProject(symbol: String?): CryptoInfoUIState
}
