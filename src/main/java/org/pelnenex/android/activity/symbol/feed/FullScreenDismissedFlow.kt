/*
 * Presents an untyped flow as a flow of dismissed-video events, casting each value as it passes
 * through.
 */
package org.pelnenex.android.activity.symbol.feed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.pelnenex.android.activity.globaleventflow.model.STAppEvents

internal class FullScreenDismissedFlow(
    private val source: Flow<Any?>,
) : Flow<STAppEvents.FullScreenVideoDismissed> {
    override suspend fun collect(collector: FlowCollector<STAppEvents.FullScreenVideoDismissed>) {
        // Each collect call starts a new collection of the source, so the source must emit only
        // dismissed-video events.
        source.collect(FullScreenDismissedCollector(collector))
    }
}
