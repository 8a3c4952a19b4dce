/*
 * Passes only fundamentals success states on to the wrapped collector and drops every other state,
 * so a later unwrapping step can cast each value without failing.
 */
package org.pelnenex.android.activity.symbol.feed

import kotlinx.coroutines.flow.FlowCollector

import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.symbol.fundamentals.uistate.SymbolFundamentalsUIState

internal class SuccessStateFilterCollector(
    private val collector: FlowCollector<UIState>,
) : FlowCollector<UIState> {
    override suspend fun emit(value: UIState) {
        if (value is SymbolFundamentalsUIState.SymbolFundamentalsSuccess) {
            collector.emit(value)
        }
    }
}
