/*
 * Retypes an app-event flow as a dismissal flow; each collect subscribes to the source once and
 * routes every value through DismissedEventCollector.
 */
package org.pelnenex.android.activity.user

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.pelnenex.android.activity.globaleventflow.model.STAppEvents

class DismissedEventFlow(
    private val source: Flow<STAppEvents>,
) : Flow<STAppEvents.FullScreenVideoDismissed> {

    override suspend fun collect(collector: FlowCollector<STAppEvents.FullScreenVideoDismissed>) {
        source.collect(DismissedEventCollector(collector))
    }
}
