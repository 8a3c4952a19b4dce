/*
 * States for the crypto info screen: show or hide the claim-your-project prompt, or success
 * carrying the info plus optional stats and price rows.
 */
package org.pelnenex.android.activity.symbol.crypto.model

import org.pelnenex.android.activity.common.UIState

sealed class CryptoInfoUIState : UIState {

    object HideClaimYourProject : CryptoInfoUIState()
    object ShowClaimYourProject : CryptoInfoUIState()

    data class CryptoInfoSuccess(
        val cryptoInfo: CryptoInfoDomain,
        val cryptoStats: List<CryptoStats>?,
        val cryptoGlobalPrice: List<CryptoStats>?,
    ) : CryptoInfoUIState()
}
