/*
 * Passes only FullScreenVideoDismissed events on to the downstream collector and drops every other
 * STAppEvents value. FullScreenVideoDismissedTypeFlow creates one for each collection.
 */
package org.pelnenex.android.activity.symbol.feed

import kotlinx.coroutines.flow.FlowCollector
import org.pelnenex.android.activity.globaleventflow.model.STAppEvents

class FullScreenVideoDismissedTypeCollector(
    private val downstream: FlowCollector<STAppEvents>
) : FlowCollector<STAppEvents> {
    override suspend fun emit(value: STAppEvents) {
        if (value is STAppEvents.FullScreenVideoDismissed) {
            downstream.emit(value)
        }
    }
}
