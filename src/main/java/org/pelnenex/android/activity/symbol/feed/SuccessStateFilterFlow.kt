/*
 * Wraps a state flow so that each collection goes through SuccessStateFilterCollector, and only
 * success states reach the caller's collector.
 */
package org.pelnenex.android.activity.symbol.feed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import org.pelnenex.android.activity.common.UIState

internal class SuccessStateFilterFlow(private val source: Flow<UIState>) : Flow<UIState> {
    override suspend fun collect(collector: FlowCollector<UIState>) {
        source.collect(SuccessStateFilterCollector(collector))
    }
}
