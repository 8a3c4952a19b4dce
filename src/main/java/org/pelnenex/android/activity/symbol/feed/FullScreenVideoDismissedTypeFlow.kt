/*
 * Narrows an app event flow to FullScreenVideoDismissed events by wrapping each collector in
 * FullScreenVideoDismissedTypeCollector. The element type stays STAppEvents, so later stages still
 * have to cast.
 */
package org.pelnenex.android.activity.symbol.feed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.pelnenex.android.activity.globaleventflow.model.STAppEvents

class FullScreenVideoDismissedTypeFlow(
    private val upstream: Flow<STAppEvents>
) : Flow<STAppEvents> {
    override suspend fun collect(collector: FlowCollector<STAppEvents>) {
        upstream.collect(FullScreenVideoDismissedTypeCollector(downstream = collector))
    }
}
