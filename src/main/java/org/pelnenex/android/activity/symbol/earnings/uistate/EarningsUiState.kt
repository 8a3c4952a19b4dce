/*
 * Sealed set of states for the earnings screen. Two data states carry an optional banner, a
 * history list and optional latest data, and a payload-free object marks failure. Because the
 * class is sealed, a when over it can be exhaustive.
 */
package org.pelnenex.android.activity.symbol.earnings.uistate

import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.symbol.earnings.model.EarningsBanner
import org.pelnenex.android.activity.symbol.earnings.model.EarningsDisplayData
import org.pelnenex.android.activity.symbol.earnings.model.EarningsLatestDataDomain

sealed class EarningsUiState : UIState {

    /**
     * Has the same fields as EarningsSuccessUiState, so observers can tell the two apart only by
     * their type.
     */
    data class EarningsTabChangeUiState(
        val earningsBanner: EarningsBanner?,
        val earningsHistory: List<EarningsDisplayData>,
        val earningsLatestDataDomain: EarningsLatestDataDomain?,
    ) : EarningsUiState()

    data class EarningsSuccessUiState(
        val earningsBanner: EarningsBanner?,
        val earningsHistory: List<EarningsDisplayData>,
        val earningsLatestDataDomain: EarningsLatestDataDomain?,
    ) : EarningsUiState()

    /**
     * A singleton with no payload, so every failure emission is the same instance and compares
     * equal.
     */
    object EarningsFailure : EarningsUiState()

}
