/*
 * Forwards the fundamentals carried by each success state to a downstream collector.
 */
package org.pelnenex.android.activity.symbol.feed

import kotlinx.coroutines.flow.FlowCollector

import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.symbol.fundamentals.uistate.FundamentalDomain
import org.pelnenex.android.activity.symbol.fundamentals.uistate.SymbolFundamentalsUIState

internal class FundamentalsResponseCollector(
    private val collector: FlowCollector<FundamentalDomain?>,
) : FlowCollector<UIState> {
    override suspend fun emit(value: UIState) {
        // Any state other than a success makes this cast throw, so the upstream must filter first.
        collector.emit((value as SymbolFundamentalsUIState.SymbolFundamentalsSuccess).fundamentalDomain)
    }
}
