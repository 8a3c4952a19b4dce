/*
 * Narrows a general app-event stream to the dismissal subtype by casting each value before handing
 * it downstream.
 */
package org.pelnenex.android.activity.user

import kotlinx.coroutines.flow.FlowCollector
import org.pelnenex.android.activity.globaleventflow.model.STAppEvents

class DismissedEventCollector(
    private val collector: FlowCollector<STAppEvents.FullScreenVideoDismissed>,
) : FlowCollector<STAppEvents> {

    override suspend fun emit(value: STAppEvents) {
        // The cast throws ClassCastException for any other event, so the source must carry only
        // dismissals, as SpecificEventFlow ensures.
        collector.emit(value as STAppEvents.FullScreenVideoDismissed)
    }
}
