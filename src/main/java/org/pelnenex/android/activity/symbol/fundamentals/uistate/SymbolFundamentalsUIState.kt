/*
 * UI states for a full-fundamentals load: success carrying an optional domain, or one shared error
 * object.
 */
package org.pelnenex.android.activity.symbol.fundamentals.uistate

import org.pelnenex.android.activity.common.UIState

sealed class SymbolFundamentalsUIState : UIState {

    data class SymbolFundamentalsSuccess(val fundamentalDomain: FundamentalDomain?) : SymbolFundamentalsUIState()

    object SymbolFullFundamentalsError : SymbolFundamentalsUIState()
}
