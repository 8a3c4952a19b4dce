/*
 * Keeps only the dismissed events for this fragment's video pair and retypes the flow, wrapping
 * each collector in FullScreenVideoPairFilterCollector. Upstream must emit only
 * FullScreenVideoDismissed values, or the cast there throws.
 */
package org.pelnenex.android.activity.symbol.feed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.pelnenex.android.activity.globaleventflow.model.STAppEvents

class FullScreenVideoPairFilterFlow(
    private val upstream: Flow<STAppEvents>,
    private val fragment: SymbolFeedsFragmentV4,
) : Flow<STAppEvents.FullScreenVideoDismissed> {
    override suspend fun collect(collector: FlowCollector<STAppEvents.FullScreenVideoDismissed>) {
        upstream.collect(FullScreenVideoPairFilterCollector(downstream = collector, fragment = fragment))
    }
}
