/*
 * Forwards only FullScreenVideoDismissed events and drops all others, keeping the general
 * STAppEvents type for the downstream collector.
 */
package org.pelnenex.android.activity.user

import kotlinx.coroutines.flow.FlowCollector
import org.pelnenex.android.activity.globaleventflow.model.STAppEvents

class SpecificEventCollector(
    private val collector: FlowCollector<STAppEvents>,
) : FlowCollector<STAppEvents> {

    override suspend fun emit(value: STAppEvents) {
        if (value is STAppEvents.FullScreenVideoDismissed) {
            collector.emit(value)
        }
    }
}
