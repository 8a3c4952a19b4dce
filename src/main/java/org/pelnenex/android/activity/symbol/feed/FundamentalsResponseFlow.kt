package org.pelnenex.android.activity.symbol.feed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.symbol.fundamentals.uistate.FundamentalDomain

/**
 * Unwraps each state to its fundamentals; the source must emit only success states, as after
 * SuccessStateFilterFlow.
 */
internal class FundamentalsResponseFlow(private val source: Flow<UIState>) : Flow<FundamentalDomain?> {
    override suspend fun collect(collector: FlowCollector<FundamentalDomain?>) {
        source.collect(FundamentalsResponseCollector(collector))
    }
}
